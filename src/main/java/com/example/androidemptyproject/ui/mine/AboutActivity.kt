/*
 * Shows a plain text page with the app name, a one-line description and the contact email from
 * AppConfig, using showTextPage.
 */
package com.example.androidemptyproject.ui.mine

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.androidemptyproject.config.AppConfig

class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTextPage(
            "关于",
            "${AppConfig.APP_NAME}\n\n钓鱼百科、出钓日记、钓点与饵料配比，一个本子记下每一次出钓。\n\n" +
                "联系我们：${AppConfig.CONTACT_EMAIL}"
        )
    }
}
