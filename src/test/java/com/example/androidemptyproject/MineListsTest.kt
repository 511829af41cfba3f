/*
 * Tests the lists opened from the mine tab, and BadgeCalculator's rules, under Robolectric.
 * Records are written either by opening articles through read or directly through the journal
 * repository. The list screen is then followed from its row so it shows what was stored. The
 * FreshApp rule wraps the @Before method, so each test opens the mine tab in a fresh app.
 */
package com.example.androidemptyproject

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.example.androidemptyproject.data.BadgeCalculator
import com.example.androidemptyproject.data.local.BaitRecipeEntity
import com.example.androidemptyproject.data.local.CatchEntity
import com.example.androidemptyproject.data.local.ReadProgressEntity
import com.example.androidemptyproject.data.local.SpotEntity
import com.example.androidemptyproject.data.local.TripEntity
import com.example.androidemptyproject.ui.bait.GearChecklistActivity
import com.example.androidemptyproject.ui.main.MainActivity
import com.example.androidemptyproject.ui.wiki.ArticleDetailActivity
import com.example.androidemptyproject.util.journalRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Favorites, reading history, the badge wall and the gear checklist, opened from the mine tab. */
@RunWith(RobolectricTestRunner::class)
class MineListsTest {

    private lateinit var main: MainActivity

    @Before
    fun openMineTab() {
        main = openTab(R.id.tab_mine).get()
    }

    @get:Rule
    val freshApp = FreshApp()

    /**
     * Opens the article, which records a read, and presses favorite only when asked. settle()
     * after each step lets the writes finish in order.
     */
    private fun read(id: String, favorite: Boolean) {
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, ArticleDetailActivity.intent(main, id)).setup().get()
        settle()
        if (favorite) detail.findViewById<View>(R.id.btn_fav).performClick()
        settle()
    }

    /**
     * Builds the given number of trips, all dated 0, and returns the ids of the unlocked badges in
     * the order compute gives them.
     */
    private fun unlocked(reads: List<ReadProgressEntity>, trips: Int = 0, catches: List<CatchEntity> = emptyList(), spots: Int = 0, recipes: Int = 0) =
        BadgeCalculator.compute(List(trips) { TripEntity(dateMillis = 0) }, catches, spots, reads, recipes)
            .filter { it.unlocked }.map { it.id }

    @Test
    fun favoritesAndHistoryListNewestFirstAndOpenTheArticle() {
        // Before any read, the history screen shows its empty message.
        assertTrue(screen(follow<Activity>(main, R.id.row_read).get()).contains("还没有阅读记录"))
        read("rumen_01", favorite = true)
        read("yuzhong_02", favorite = false)
        read("erliao_02", favorite = true)

        val favorites = follow<Activity>(main, R.id.row_fav).get()
        val favText = screen(favorites)
        // Favorites are listed newest first, so the last favorited article's title follows the
        // screen title. yuzhong_02 was read but not favorited, so its title is absent.
        assertTrue(favText, favText.startsWith("我的收藏\n拉饵与搓饵的区别\n"))
        assertTrue(favText.contains("第一次出钓要带什么") && !favText.contains("鲤鱼怎么钓"))
        val opened = follow<Activity>(favorites, row(favorites, R.id.list, 1)).get()
        assertEquals("第一次出钓要带什么", opened.findViewById<TextView>(R.id.title).text)

        // Opening rumen_01 from the favorites above read it again. It now leads the history, ahead
        // of erliao_02 and then yuzhong_02.
        val history = screen(follow<Activity>(main, R.id.row_read).get())
        val titles = listOf("第一次出钓要带什么", "拉饵与搓饵的区别", "鲤鱼怎么钓").map { history.indexOf(it) }
        assertTrue(history, titles.all { it > 0 } && titles[0] < titles[1] && titles[1] < titles[2])
        assertTrue(history.contains("今天 "))
    }

    @Test
    fun badgeWallUnlocksBadgesFromStoredRecords() {
        val repo = main.journalRepository()
        runBlocking {
            // Three trips (one with a released catch), three spots and reads from four categories
            // on four days in a row unlock 5 of 6 badges. The recipe saved below unlocks the last
            // one.
            repeat(3) { repo.saveTrip(TripEntity(dateMillis = it.toLong()), listOf(CatchEntity(tripId = 0, species = "鲫鱼", released = it == 0))) }
            repeat(3) { repo.saveSpot(SpotEntity(name = "钓点$it")) }
            listOf("rumen_01", "taidiao_01", "erliao_01", "yuzhong_01").forEachIndexed { day, id ->
                repo.readProgressDao().mark(ReadProgressEntity(id, readAt = 86_400_000L * (19_000 + day)))
            }
        }
        var wall = follow<Activity>(main, R.id.row_badges).get()
        assertEquals("已解锁 5 / 6 枚勋章", wall.findViewById<TextView>(R.id.badge_summary).text)
        runBlocking { repo.saveBaitRecipe(BaitRecipeEntity(name = "配方")) }
        wall = follow<Activity>(main, R.id.row_badges).get()
        assertEquals("已解锁 6 / 6 枚勋章", wall.findViewById<TextView>(R.id.badge_summary).text)
        assertTrue(screen(wall).contains("四季饵\n阅读 4 个百科分类各 1 篇\n已解锁"))
    }

    @Test
    fun badgeRules() {
        // Four articles from two categories are not four categories.
        val twoCategories = listOf("rumen_01", "rumen_02", "taidiao_01", "taidiao_02").map { ReadProgressEntity(it, 0) }
        // All four reads share one day, so no streak badge unlocks either.
        assertEquals(emptyList<String>(), unlocked(twoCategories))
        // The streak counts consecutive days back from the newest read: 19000, 18999 and 18997 give 2.
        val day = 86_400_000L
        assertEquals(emptyList<String>(), unlocked(listOf(19_000L, 18_999L, 18_997L).map { ReadProgressEntity("x$it", it * day) }))
        // Three days in a row, from 19000 back to 18998, unlock reader; the gap down to 18990 does
        // not matter.
        assertEquals(listOf("reader"), unlocked(listOf(19_000L, 18_999L, 18_998L, 18_990L).map { ReadProgressEntity("x$it", it * day + 5) }))
        // Two reads on one day are one day.
        assertEquals(emptyList<String>(), unlocked(listOf(ReadProgressEntity("a", day), ReadProgressEntity("b", day + 1), ReadProgressEntity("c", 2 * day))))
        assertEquals(listOf("release"), unlocked(emptyList(), catches = listOf(CatchEntity(tripId = 1, species = "鲫鱼", released = true))))
        // The counts sit just around the thresholds. 2 trips, 3 spots and 1 recipe unlock
        // bait_start and explorer, while 3 trips and 2 spots unlock recipe_pro alone.
        assertEquals(listOf("bait_start", "explorer"), unlocked(emptyList(), trips = 2, spots = 3, recipes = 1))
        assertEquals(listOf("recipe_pro"), unlocked(emptyList(), trips = 3, spots = 2))
    }

    @Test
    fun gearChecklistKeepsChecksAddsAndDeletes() {
        val gear = follow<GearChecklistActivity>(main, R.id.row_gear).get()
        fun add(label: String) {
            type(gear.window.decorView, R.id.label to label)
            gear.findViewById<View>(R.id.btn_save).performClick()
            settle()
        }
        // A label of only a space is refused with a toast.
        add(" ")
        assertEquals("请输入物品名称", ShadowToast.getTextOfLatestToast())
        add("鱼竿")
        add("抄网")
        fun rows(a: Activity) = a.findViewById<LinearLayout>(R.id.list).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
        // The newest item is listed first, so 抄网 comes before 鱼竿. Row 1 is therefore 鱼竿, and its
        // check must survive reopening.
        assertEquals(listOf("抄网", "鱼竿"), rows(gear).map { it.findViewById<CheckBox>(R.id.check).text.toString() })
        rows(gear)[1].findViewById<CheckBox>(R.id.check).performClick()
        settle()

        val reopened = follow<GearChecklistActivity>(main, R.id.row_gear).get()
        val checks = rows(reopened).map { it.findViewById<CheckBox>(R.id.check) }
        assertEquals(listOf("抄网" to false, "鱼竿" to true), checks.map { it.text.toString() to it.isChecked })
        // Deleting updates the open list at once, without reopening.
        rows(reopened)[0].findViewById<View>(R.id.btn_delete).performClick()
        settle()
        assertEquals(listOf("鱼竿"), rows(reopened).map { it.findViewById<CheckBox>(R.id.check).text.toString() })
    }
}
