/*
 * Opens one URL in a WebView under a toolbar. A caller passes the URL and the toolbar title
 * through start, which puts them into the launching Intent as extras. onCreate reads them back
 * once the layout is set, and the toolbar's back arrow closes the screen.
 */
package com.example.androidemptyproject.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.example.androidemptyproject.R
import com.google.android.material.appbar.MaterialToolbar

/** Shows one web page, such as the privacy policy, under a toolbar. */
class WebViewActivity : AppCompatActivity() {

    companion object {
        /**
         * The extra keys are private, so start is the only shown way to fill them under the names
         * onCreate reads.
         */
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        fun start(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        findViewById<MaterialToolbar>(R.id.toolbar).apply {
            title = intent.getStringExtra(EXTRA_TITLE) ?: getString(R.string.webview_default_title)
            setNavigationOnClickListener { finish() }
        }
        findViewById<WebView>(R.id.web_view).apply {
            // Links open inside this page rather than in a browser.
            webViewClient = WebViewClient()
            // A missing URL extra becomes an empty string rather than null, because loadUrl takes
            // a non-null String.
            loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
        }
    }
}
