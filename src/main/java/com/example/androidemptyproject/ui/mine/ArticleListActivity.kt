/*
 * Lists the favorite articles or the reading history, picked by the mode extra, and opens
 * ArticleDetailActivity on a tap. onCreate fixes the mode, title and empty text and loads the
 * encyclopedia. onResume reads the stored rows, resolves each article id through
 * EncyclopediaRepository and sets a new adapter each time.
 */
package com.example.androidemptyproject.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.androidemptyproject.R
import com.example.androidemptyproject.encyclopedia.Article
import com.example.androidemptyproject.encyclopedia.EncyclopediaRepository
import com.example.androidemptyproject.ui.adapters.ArticleAdapter
import com.example.androidemptyproject.ui.adapters.ReadHistoryAdapter
import com.example.androidemptyproject.ui.wiki.ArticleDetailActivity
import com.example.androidemptyproject.util.journalRepository
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.launch

/** Favorites ("fav") or reading history ("read"), newest first. */
class ArticleListActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_MODE = "mode"

        fun intent(context: Context, mode: String) =
            Intent(context, ArticleListActivity::class.java).putExtra(EXTRA_MODE, mode)
    }

    /**
     * Only the exact mode "fav" selects favorites; any other value, or none, shows reading
     * history.
     */
    private var favorites = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_article_list)
        favorites = intent.getStringExtra(EXTRA_MODE) == "fav"
        findViewById<MaterialToolbar>(R.id.toolbar).apply {
            title = if (favorites) "我的收藏" else "阅读记录"
            setNavigationOnClickListener { finish() }
        }
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this)
        findViewById<TextView>(R.id.empty_message)
            .setText(if (favorites) R.string.empty_fav_message else R.string.empty_read_message)
        // Loaded here so byId can resolve ids in onResume, which always follows onCreate.
        EncyclopediaRepository.load(this)
    }

    /** Reloads on return, since reading or unfavoriting an article changes the list. */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val repo = journalRepository()
            val open = { article: Article -> startActivity(ArticleDetailActivity.intent(this@ArticleListActivity, article.id)) }
            val list = findViewById<RecyclerView>(R.id.list)
            // Rows whose article is no longer in the encyclopedia are skipped.
            val count = if (favorites) {
                // Favorites keep the order the DAO returns.
                val items = repo.favoriteDao().getAll().mapNotNull { EncyclopediaRepository.byId(it.articleId) }
                list.adapter = ArticleAdapter(items, open)
                items.size
            } else {
                // History is sorted here by readAt, latest first, and each article is paired with
                // its readAt for the row.
                val items = repo.readProgressDao().getAll().sortedByDescending { it.readAt }
                    .mapNotNull { read -> EncyclopediaRepository.byId(read.articleId)?.let { it to read.readAt } }
                list.adapter = ReadHistoryAdapter(items, open)
                items.size
            }
            // The empty message depends on resolved items, so it also shows when stored rows exist
            // but none of their articles can be found.
            findViewById<View>(R.id.empty_message).visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }
}
