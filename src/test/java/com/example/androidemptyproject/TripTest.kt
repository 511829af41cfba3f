/*
 * Robolectric tests of trips on the journal tab. Each test opens MainActivity on tab_center,
 * creates trips in the editor reached from btn_trip or from an article's btn_log, and then
 * compares the list row and the detail screen as text. The repository or the database is checked
 * as well. saveFromEditor fills the catch rows, saves, settles and requires the editor to close.
 * main.back() pauses and resumes the tab so the list reloads after each change.
 */
package com.example.androidemptyproject

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.example.androidemptyproject.data.local.SpotEntity
import com.example.androidemptyproject.ui.journal.TripEditorActivity
import com.example.androidemptyproject.ui.main.MainActivity
import com.example.androidemptyproject.ui.wiki.ArticleDetailActivity
import com.example.androidemptyproject.util.journalRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The journal tab's trip list, the trip editor and the trip detail. */
@RunWith(RobolectricTestRunner::class)
class TripTest {

    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun openJournalTab() {
        main = openTab(R.id.tab_center)
    }

    @get:Rule
    val freshApp = FreshApp()

    /**
     * Triple i goes into catch row i. A row is added only when index i has no row yet, so rows the
     * test added or an edited trip loaded are overwritten rather than duplicated.
     */
    private fun saveFromEditor(editor: Activity, vararg catches: Triple<String, String, String>) {
        val rows = editor.findViewById<LinearLayout>(R.id.catches_container)
        catches.forEachIndexed { i, (species, count, kg) ->
            if (i >= rows.childCount) editor.findViewById<View>(R.id.btn_add_catch).performClick()
            type(rows.getChildAt(i), R.id.species to species, R.id.count to count, R.id.weight to kg)
        }
        editor.findViewById<View>(R.id.btn_save).performClick()
        settle()
        // The editor finishes only when the save was accepted, so a refused save fails here.
        assertTrue(editor.isFinishing)
    }

    @Test
    fun editorTripShowsInListAndDetailAndEditsChangeBoth() {
        // The spot is saved first so that the typed "东湖" matches it and the trip gets its id.
        val spotId = runBlocking { main.get().journalRepository().saveSpot(SpotEntity(name = "东湖")) }
        val editor = follow<Activity>(main.get(), R.id.btn_trip).get()
        type(editor.window.decorView, R.id.spot_picker to "东湖", R.id.duration to "90", R.id.method to "台钓",
            R.id.bait to "蚯蚓", R.id.period to "清晨")
        editor.findViewById<View>(R.id.btn_add_catch).performClick()
        editor.findViewById<View>(R.id.btn_add_catch).performClick()
        // Marking the second catch as released is what makes the detail show "[放流]" after it.
        editor.findViewById<LinearLayout>(R.id.catches_container).getChildAt(1)
            .findViewById<CheckBox>(R.id.released).isChecked = true
        saveFromEditor(editor, Triple("鲫鱼", "3", "1.5"), Triple("鲤鱼", "1", "2"))
        assertEquals(spotId, runBlocking { main.get().journalRepository().getTrips(false) }.single().spotId)

        var list = screen(main.back())
        // The totals add up the rows: 3 + 1 = 4 fish and 1.5 + 2 = 3.5 kg. The status shows
        // "ended", and the duration shows as "90 分钟".
        assertTrue(list, list.contains("东湖\n渔获 4 尾 · 3.5 kg\n时长 90 分钟 · ended · 用饵 蚯蚓"))
        val detail = follow<Activity>(main.get(), row(main.get(), R.id.list, 0))
        var text = screen(detail.get())
        // A weight typed as "2" is shown as "2.0 kg".
        listOf("钓点：东湖", "钓法：台钓", "时段：清晨", "鲫鱼 × 3（1.5 kg）", "鲤鱼 × 1（2.0 kg） [放流]")
            .forEach { assertTrue(text, text.contains(it)) }

        val edit = follow<Activity>(detail.get(), R.id.btn_edit).get()
        type(edit.window.decorView, R.id.method to "路亚", R.id.spot_picker to "无名河湾")
        // The edit replaces the two loaded rows, so the totals become 5 + 1 = 6 fish and 2.5 + 2 =
        // 4.5 kg.
        saveFromEditor(edit, Triple("鲫鱼", "5", "2.5"), Triple("鲤鱼", "1", "2"))
        text = screen(detail.back())
        listOf("钓点：无名河湾", "钓法：路亚", "鲫鱼 × 5（2.5 kg）").forEach { assertTrue(text, text.contains(it)) }
        // A typed name that is no saved spot keeps only the name.
        assertNull(runBlocking { main.get().journalRepository().getTrips(false) }.single().spotId)
        list = screen(main.back())
        assertTrue(list, list.contains("无名河湾\n渔获 6 尾 · 4.5 kg"))
    }

    @Test
    fun deleteConfirmedRemovesTheTripAndItsCatches() {
        val editor = follow<Activity>(main.get(), R.id.btn_trip).get()
        editor.findViewById<View>(R.id.btn_add_catch).performClick()
        // One row is added for the single catch, and "3" kg is shown as "3.0 kg".
        saveFromEditor(editor, Triple("草鱼", "1", "3"))
        val detail = follow<Activity>(main.back(), row(main.get(), R.id.list, 0)).get()
        assertTrue(screen(detail).contains("草鱼 × 1（3.0 kg）"))
        detail.findViewById<View>(R.id.btn_delete).performClick()
        confirmDialog()
        assertTrue(detail.isFinishing)
        // The catches are gone along with the trip, so no orphaned rows are left in catchDao.
        assertEquals(0, runBlocking { database().catchDao().getAll() }.size)
        // With no trips left, the list shows its empty message.
        assertTrue(screen(main.back()).contains("还没有出钓记录"))
    }

    @Test
    fun tripWithoutCatchesSaysSoAndATripFromAnArticleTakesItsTitle() {
        val editor = follow<Activity>(main.get(), R.id.btn_trip).get()
        // Nothing is typed, so the trip has no catches and an empty method.
        saveFromEditor(editor)
        val detail = follow<Activity>(main.back(), row(main.get(), R.id.list, 0)).get()
        assertTrue(screen(detail).contains("暂无收获记录"))

        val article = Robolectric.buildActivity(
            ArticleDetailActivity::class.java, ArticleDetailActivity.intent(main.get(), "taidiao_01")
        ).setup().get()
        // The article's btn_log opens the trip editor with the article's title already filled in.
        val fromArticle = follow<TripEditorActivity>(article, R.id.btn_log).get()
        saveFromEditor(fromArticle)
        val methods = runBlocking { main.get().journalRepository().getTrips(false) }.map { it.method }
        // The test expects getTrips to list the article trip, which was saved last, first, and the
        // plain trip with an empty method after it.
        assertEquals(listOf("调四钓二怎么调", ""), methods)
    }
}
