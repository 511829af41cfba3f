/*
 * Tests the encyclopedia under Robolectric: the category list on the main tab, category and search
 * result lists, the article screen's read, reading-time and favorite handling, and the rules of
 * EncyclopediaRepository. Screens are reached by clicking list rows, or by building
 * ArticleDetailActivity from its intent helper. settle() runs before any result is read.
 */
package com.example.androidemptyproject

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.androidemptyproject.encyclopedia.EncyclopediaRepository
import com.example.androidemptyproject.ui.wiki.ArticleDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The encyclopedia tab, its article lists and the article screen. */
@RunWith(RobolectricTestRunner::class)
class EncyclopediaTest {

    private val main by lazy { openTab(R.id.tab_category).get() }

    @get:Rule
    val freshApp = FreshApp()

    /**
     * Types the keyword, fires the keyboard's search action and returns the screen that action
     * opens.
     */
    private fun search(keyword: String): Activity {
        val field = main.findViewById<EditText>(R.id.search)
        field.setText(keyword)
        return follow<Activity>(main) { field.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }.get()
    }

    private fun article(id: String) =
        Robolectric.buildActivity(ArticleDetailActivity::class.java, ArticleDetailActivity.intent(main, id)).setup()

    @Test
    fun categoryOpensItsArticlesAndAnArticleOpensFromThere() {
        // Row 1 of the category list is 台钓技巧. Its list starts with the category title and holds
        // only that category's articles, so a title from another category is absent.
        val list = follow<Activity>(main, row(main, R.id.list, 1)).get()
        val text = screen(list)
        assertTrue(text, text.startsWith("台钓技巧\n调四钓二怎么调"))
        assertTrue(text.contains("看懂浮漂的顿口"))
        assertFalse(text.contains("第一次出钓要带什么"))
        val detail = follow<Activity>(list, row(list, R.id.list, 1)).get()
        assertEquals("看懂浮漂的顿口", detail.findViewById<TextView>(R.id.title).text)
    }

    @Test
    fun searchFindsAWordOnlyInTheBodyAndABlankKeywordFindsNothing() {
        // 袖钩 appears only in one article's body, so exactly one row shows. A keyword of only
        // spaces matches nothing.
        val found = search("袖钩")
        assertTrue(screen(found).contains("第一次出钓要带什么"))
        assertEquals(1, found.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
        assertEquals(0, search("   ").findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
    }

    @Test
    fun openingRecordsAReadAndTheReadButtonShowsTheTime() {
        val detail = article("taidiao_01").get()
        settle()
        // Opening the article alone marks it read: the status line shows today and exactly one
        // read record exists.
        assertTrue(detail.findViewById<TextView>(R.id.summary).text.endsWith("约 3 分钟读完"))
        val status = detail.findViewById<TextView>(R.id.tv_read_status)
        assertTrue(status.text.toString(), status.isShown && status.text.startsWith("已读 · 今天 "))
        assertEquals(listOf("taidiao_01"), runBlocking { database().readProgressDao().getAll() }.map { it.articleId })

        // The status is blanked so the check below proves the read button wrote it again.
        status.text = ""
        detail.findViewById<View>(R.id.btn_read).performClick()
        settle()
        assertEquals("已读", ShadowToast.getTextOfLatestToast())
        assertTrue(status.text.startsWith("已读 · 今天 "))
        assertEquals("已读", detail.findViewById<TextView>(R.id.btn_read).text)
    }

    @Test
    fun favoriteThenUnfavoriteIsKept() {
        val fav = { a: Activity -> a.findViewById<TextView>(R.id.btn_fav) }
        val first = article("erliao_01").get()
        fav(first).performClick()
        settle()
        assertEquals("已收藏", fav(first).text)
        // A second screen for the same article starts from the stored state, which shows the
        // favorite was kept.
        val again = article("erliao_01").get()
        settle()
        assertEquals("已收藏", fav(again).text)
        fav(again).performClick()
        settle()
        assertEquals("收藏", fav(again).text)
        assertFalse(runBlocking { database().favoriteDao().isFavorite("erliao_01") })
    }

    @Test
    fun anUnknownArticleClosesTheScreen() {
        assertTrue(article("no_such_article").get().isFinishing)
    }

    @Test
    fun repositoryRules() {
        main
        val articles = EncyclopediaRepository.articles
        // articleForDay wraps around the list in both directions: day -1 gives the last article
        // and day size gives the first.
        assertEquals(articles.last(), EncyclopediaRepository.articleForDay(-1))
        assertEquals(articles.first(), EncyclopediaRepository.articleForDay(articles.size.toLong()))
        val a = articles.first()
        // Reading time is charCount / 300 rounded up, with a floor of 1, so 0 and 300 give 1 and
        // 301 gives 2.
        assertEquals(listOf(1, 1, 2), listOf(0, 300, 301).map { EncyclopediaRepository.readingMinutes(a.copy(charCount = it)) })
        // Title, summary, tags and body are matched, ignoring case.
        assertEquals(listOf("yuzhong_01"), EncyclopediaRepository.search(" 鲫鱼的习性 ").map { it.id })
        assertEquals(listOf("taidiao_02"), EncyclopediaRepository.search("看漂").map { it.id })
        // Keywords are matched without regard to case, and every article matches P.
        assertEquals(EncyclopediaRepository.search("p"), EncyclopediaRepository.search("P"))
        assertEquals(articles.size, EncyclopediaRepository.search("P").size)
    }
}
