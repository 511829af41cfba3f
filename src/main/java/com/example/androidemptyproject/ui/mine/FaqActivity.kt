/*
 * Shows fixed FAQ text through showTextPage, which fills the shared toolbar layout with a
 * scrolling text view.
 */
package com.example.androidemptyproject.ui.mine

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.androidemptyproject.R
import com.google.android.material.appbar.MaterialToolbar

class FaqActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTextPage(
            "常见问题",
            "问：记录保存在哪里？\n答：出钓、渔获、钓点和配方都只保存在本机。\n\n" +
                "问：统计里的平均值怎么算？\n答：按已结束的出钓次数平均。\n\n" +
                "问：勋章怎么解锁？\n答：在勋章墙查看每枚勋章的条件，达成后自动点亮。\n\n" +
                "问：不登录能用吗？\n答：可以，记录与百科都无需登录。"
        )
    }
}

/** Plain text page under a toolbar, for the FAQ and About screens. */
internal fun AppCompatActivity.showTextPage(title: String, body: String) {
    setContentView(R.layout.activity_simple_toolbar)
    findViewById<MaterialToolbar>(R.id.toolbar).apply {
        // this.title names the toolbar's title, since the bare title is the parameter.
        this.title = title
        setNavigationOnClickListener { finish() }
    }
    val text = TextView(this).apply {
        this.text = body
        textSize = 15f
        // setPadding takes pixels, while the textSize above is in sp.
        setPadding(48, 48, 48, 48)
    }
    // The ScrollView lets a body longer than the screen scroll; it is added to the layout's
    // content container below the toolbar.
    findViewById<ViewGroup>(R.id.content).addView(ScrollView(this).apply { addView(text) })
}
