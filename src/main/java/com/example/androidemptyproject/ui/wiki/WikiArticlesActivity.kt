/*
 * Shows a toolbar screen listing encyclopedia articles, either search results or one category's
 * articles, chosen by extras that the companion's intent builder writes. onCreate inflates the
 * list layout into the shared toolbar layout's content container, calls the repository's load,
 * picks the article list and opens the detail screen with a tapped article's id.
 */
package com.example.androidemptyproject.ui.wiki

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.androidemptyproject.R
import com.example.androidemptyproject.encyclopedia.EncyclopediaRepository
import com.example.androidemptyproject.ui.adapters.ArticleAdapter
import com.google.android.material.appbar.MaterialToolbar

class WikiArticlesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_toolbar)

        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        // A fixed title is used when no title extra was passed.
        toolbar.title = intent.getStringExtra(EXTRA_TITLE) ?: "条目"
        toolbar.setNavigationOnClickListener { finish() }

        val content = findViewById<ViewGroup>(R.id.content)
        val view = layoutInflater.inflate(R.layout.activity_wiki_articles, content, true)
        val rv = view.findViewById<RecyclerView>(R.id.list)

        // This runs before either lookup below, each time the screen is created.
        EncyclopediaRepository.load(this)
        // The search flag decides which extra is read and the other is ignored; a missing query or
        // category becomes an empty string.
        val articles = if (intent.getBooleanExtra(EXTRA_SEARCH, false)) {
            EncyclopediaRepository.search(intent.getStringExtra(EXTRA_QUERY).orEmpty())
        } else {
            EncyclopediaRepository.byCategory(intent.getStringExtra(EXTRA_CATEGORY).orEmpty())
        }

        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = ArticleAdapter(articles) { article ->
            startActivity(ArticleDetailActivity.intent(this, article.id))
        }
    }

    companion object {
        private const val EXTRA_CATEGORY = "category"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_SEARCH = "search"
        private const val EXTRA_QUERY = "query"

        /**
         * All four extras are always written, and searchQuery defaults to empty so category
         * callers can leave it out.
         */
        fun intent(context: Context, categoryId: String, title: String, searchMode: Boolean, searchQuery: String = "") =
            Intent(context, WikiArticlesActivity::class.java).apply {
                putExtra(EXTRA_CATEGORY, categoryId)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_SEARCH, searchMode)
                putExtra(EXTRA_QUERY, searchQuery)
            }
    }
}
