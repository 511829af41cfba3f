/*
 * Parses the encyclopedia asset into two in-memory lists, which every query reads. byCategory,
 * byId and search filter the articles list. articleForDay maps a day number to a fixed article.
 * The other helpers estimate reading time and decode cover images from assets. articleForDay
 * throws until load has filled articles.
 */
package com.example.androidemptyproject.encyclopedia

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlin.math.ceil
import org.json.JSONArray
import org.json.JSONObject

/**
 * 钓鱼百科数据仓。从 assets/fishing_encyclopedia.json 装载到内存，
 * 提供分类、文章、每日一篇、搜索等查询接口。
 */
object EncyclopediaRepository {

    private const val ASSET_JSON = "fishing_encyclopedia.json"

    var categories: List<Category> = emptyList()
        private set

    var articles: List<Article> = emptyList()
        private set

    /** 装载数据，幂等。返回是否加载成功。 */
    fun load(context: Context): Boolean {
        // Only articles decides whether loading is done, so a failed load leaves it empty and the
        // next call tries again.
        if (articles.isNotEmpty()) return true
        // A missing asset, malformed JSON or an absent required key makes a get call throw, and
        // this turns the exception into false.
        return runCatching {
            val raw = context.assets.open(ASSET_JSON).bufferedReader().use { it.readText() }
            val root = JSONObject(raw)

            val catArr = root.getJSONArray("categories")
            categories = (0 until catArr.length()).map { i ->
                val o = catArr.getJSONObject(i)
                Category(
                    id = o.getString("id"),
                    name = o.getString("name"),
                    desc = o.optString("desc"),
                    intro = o.optString("intro"),
                    articleCount = o.getInt("article_count"),
                    cover = o.getString("cover")
                )
            }

            val artArr = root.getJSONArray("articles")
            articles = (0 until artArr.length()).map { i ->
                val o = artArr.getJSONObject(i)
                Article(
                    id = o.getString("id"),
                    categoryId = o.getString("category_id"),
                    category = o.getString("category"),
                    index = o.getInt("index"),
                    title = o.getString("title"),
                    summary = o.optString("summary"),
                    tags = o.optJSONArray("tags").toStringList(),
                    cover = o.getString("cover"),
                    content = o.getString("content"),
                    charCount = o.optInt("char_count")
                )
            }
            categories.isNotEmpty() && articles.isNotEmpty()
        }.getOrElse { false }
    }

    /** 某分类下的文章列表（全量，未分页）。 */
    fun byCategory(categoryId: String) = articles.filter { it.categoryId == categoryId }

    /**
     * Returns null when no id matches; with duplicate ids, the first one is returned.
     */
    fun byId(id: String) = articles.firstOrNull { it.id == id }

    /** 搜索：在标题 / 摘要 / 标签 / 正文中逐一匹配关键词，不区分大小写。 */
    fun search(keyword: String): List<Article> {
        val q = keyword.trim()
        // A blank or whitespace-only keyword matches nothing instead of everything.
        if (q.isEmpty()) return emptyList()
        return articles.filter { a ->
            a.title.contains(q, ignoreCase = true) ||
                a.summary.contains(q, ignoreCase = true) ||
                a.tags.any { it.contains(q, ignoreCase = true) } ||
                a.content.contains(q, ignoreCase = true)
        }
    }

    /** 根据一个种子（如当天的 epochDay）稳定地选一篇文章。 */
    fun articleForDay(epochDay: Long): Article {
        // Throws IllegalStateException if no articles are loaded.
        check(articles.isNotEmpty()) { "encyclopedia not loaded" }
        val n = articles.size
        // Adding n and taking the modulo again keeps negative seeds in range. With n = 7 and
        // epochDay = -3: -3 % 7 = -3, then -3 + 7 = 4, and 4 % 7 = 4. With epochDay = 10, the
        // index is 3.
        val idx = ((epochDay % n).toInt() + n) % n
        return articles[idx]
    }

    /** 今天的文章。 */
    fun articleForToday(): Article = articleForDay(System.currentTimeMillis() / (24L * 60 * 60 * 1000))

    /** 估算阅读时长（分钟），按每分钟 300 字。 */
    fun readingMinutes(article: Article): Int {
        val cps = 300.0
        // 650 characters gives 650 / 300 ≈ 2.17, which rounds up to 3 minutes; 0 characters gives
        // 0, which is lifted to 1.
        return (ceil(article.charCount / cps).toInt()).coerceAtLeast(1)
    }

    /** 封面加载。 */
    fun coverBitmap(context: Context, cover: String): Bitmap? = runCatching {
        // cover is an asset path; if the file is missing, the exception becomes null.
        context.assets.open(cover).use { BitmapFactory.decodeStream(it) }
    }.getOrNull()

    private fun JSONArray?.toStringList(): List<String> {
        if (this == null) return emptyList()
        return (0 until length()).map { optString(it) }
    }
}
