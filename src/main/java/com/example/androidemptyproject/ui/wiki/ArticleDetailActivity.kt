/*
 * Shows one encyclopedia article picked by an id extra, inflating its detail layout into a toolbar
 * shell and filling in the title, the summary with reading minutes, the HTML body and an optional
 * cover. If the id matches no loaded article, the screen closes before any view is bound.
 * Favourite state comes from the journal repository's favourite DAO, which labels the button and
 * is toggled on each tap. Opening the screen and tapping the read button both go through
 * recordRead, which saves progress, reads it back and updates the read status views.
 */
package com.example.androidemptyproject.ui.wiki

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.example.androidemptyproject.R
import com.example.androidemptyproject.data.local.FavoriteEntity
import com.example.androidemptyproject.data.local.ReadProgressEntity
import com.example.androidemptyproject.encyclopedia.EncyclopediaRepository
import com.example.androidemptyproject.ui.journal.TripEditorActivity
import com.example.androidemptyproject.util.ReadTimeFormat
import com.example.androidemptyproject.util.journalRepository
import com.google.android.material.appbar.MaterialToolbar

import kotlinx.coroutines.launch

class ArticleDetailActivity : AppCompatActivity() {

    private lateinit var btnRead: TextView
    private lateinit var tvReadStatus: TextView
    var articleId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_toolbar)
        // A missing extra becomes an empty id, so the byId lookup below decides whether the screen
        // stays open.
        articleId = intent.getStringExtra(EXTRA_ID).orEmpty()

        EncyclopediaRepository.load(this)
        // Returning here leaves btnRead and tvReadStatus unassigned, and no recordRead is launched
        // that would need them.
        val article = EncyclopediaRepository.byId(articleId) ?: run {
            finish()
            return
        }

        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.title = article.title
        toolbar.setNavigationOnClickListener { finish() }

        val container = findViewById<ViewGroup>(R.id.content)
        // The layout is inflated with attachToRoot false and then added explicitly to the content
        // container.
        val detailView = layoutInflater.inflate(R.layout.activity_article_detail, container, false)
        container.addView(detailView)

        detailView.findViewById<TextView>(R.id.title).text = article.title
        detailView.findViewById<TextView>(R.id.summary).text =
            "${article.summary}\n${getString(R.string.read_minutes, EncyclopediaRepository.readingMinutes(article))}"
        detailView.findViewById<TextView>(R.id.article_body).text =
            Html.fromHtml(article.content, Html.FROM_HTML_MODE_COMPACT)

        EncyclopediaRepository.coverBitmap(this, article.cover)?.let {
            detailView.findViewById<ImageView>(R.id.cover).setImageBitmap(it)
        }

        tvReadStatus = detailView.findViewById(R.id.tv_read_status)
        btnRead = detailView.findViewById(R.id.btn_read)
        val btnFav = detailView.findViewById<TextView>(R.id.btn_fav)

        // Sets the starting favourite label from the stored state.
        lifecycleScope.launch {
            val repo = this@ArticleDetailActivity.journalRepository()
            val isFav = repo.favoriteDao().isFavorite(articleId)
            btnFav.text = if (isFav) "已收藏" else "收藏"
        }

        btnFav.setOnClickListener {
            lifecycleScope.launch {
                val repo = this@ArticleDetailActivity.journalRepository()
                // Each tap re-queries the DAO, so the toggle follows what is stored rather than
                // the current button text.
                val isFav = repo.favoriteDao().isFavorite(articleId)
                if (!isFav) {
                    repo.favoriteDao().add(FavoriteEntity(articleId))
                    btnFav.text = "已收藏"
                } else {
                    repo.favoriteDao().remove(articleId)
                    btnFav.text = "收藏"
                }
            }
        }

        btnRead.setOnClickListener {
            lifecycleScope.launch {
                recordRead()
                Toast.makeText(this@ArticleDetailActivity, R.string.article_marked_read, Toast.LENGTH_SHORT).show()
            }
        }

        detailView.findViewById<TextView>(R.id.btn_log).setOnClickListener {
            startActivity(TripEditorActivity.intent(this, articleTitle = article.title))
        }

        // Opening the article counts as reading it; this runs after both lateinit views are
        // assigned, which updateReadUi requires.
        lifecycleScope.launch { recordRead() }
    }

    suspend fun recordRead() {
        val dao = journalRepository().readProgressDao()
        dao.mark(ReadProgressEntity(articleId))
        // Shows the readAt of the stored row matching this id, or the current time if no row
        // matches.
        val entity = dao.getAll().firstOrNull { it.articleId == articleId }
        updateReadUi(entity?.readAt ?: System.currentTimeMillis())
    }

    private fun updateReadUi(readAtMillis: Long) {
        tvReadStatus.visibility = View.VISIBLE
        tvReadStatus.text = getString(R.string.article_read_status, ReadTimeFormat.formatReadAt(readAtMillis))
        btnRead.text = getString(R.string.article_marked_read)
        // Slightly dims the button once the article is marked as read.
        btnRead.alpha = 0.85f
    }

    companion object {
        private const val EXTRA_ID = "id"

        /**
         * Builds the intent whose id extra onCreate reads back under the same key.
         */
        fun intent(context: Context, articleId: String): Intent =
            Intent(context, ArticleDetailActivity::class.java).putExtra(EXTRA_ID, articleId)
    }
}
