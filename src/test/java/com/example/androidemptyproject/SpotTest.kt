/*
 * Robolectric tests that drive the spot screens through the app's real UI and read back what those
 * screens show as newline-joined text. Each test starts on the spot list, reached from the centre
 * tab's btn_spots, and adds spots through the editor behind the fab. Trips are written straight
 * into journalRepository so their status can be chosen. FreshApp's executor counts Room work so
 * settle can wait for it, and the rule clears the database after each test.
 */
package com.example.androidemptyproject

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.example.androidemptyproject.data.local.TripEntity
import com.example.androidemptyproject.util.journalRepository
import com.google.android.material.slider.Slider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The spot list, the spot editor and the spot detail. */
@RunWith(RobolectricTestRunner::class)
class SpotTest {

    /**
     * The list stays open under the editor and the detail screens, and back() pauses and resumes
     * it so it shows the latest data.
     */
    private lateinit var spots: ActivityController<Activity>

    @Before
    fun openSpotList() {
        spots = follow(openTab(R.id.tab_center).get(), R.id.btn_spots)
    }

    @get:Rule
    val freshApp = FreshApp()

    /**
     * The editor is returned so callers can check isFinishing, which is true when the save was
     * accepted and false when it was refused.
     */
    private fun addSpot(vararg fields: Pair<Int, String>): Activity {
        val editor = follow<Activity>(spots.get(), R.id.fab).get()
        type(editor.window.decorView, *fields)
        editor.findViewById<View>(R.id.btn_save).performClick()
        settle()
        return editor
    }

    /**
     * The method is the status followed by "台钓", so the detail screen shows which trip it lists,
     * for example "ended 台钓".
     */
    private fun endedTrip(spotId: Long, status: String = "ended") = runBlocking {
        spots.get().journalRepository().saveTrip(
            TripEntity(dateMillis = System.currentTimeMillis(), spotId = spotId, method = "$status 台钓", status = status), emptyList()
        )
    }

    @Test
    fun addedSpotsListWithTheirEndedTripCounts() {
        assertTrue(addSpot(R.id.name to "东湖", R.id.water to "水库", R.id.depth to "3 米", R.id.bait to "蚯蚓").isFinishing)
        addSpot(R.id.name to "西河")
        // The test expects getSpots to list "西河", the spot added last, first.
        val (west, east) = runBlocking { spots.get().journalRepository().getSpots() }
        endedTrip(east.id)
        endedTrip(east.id)
        // This trip is a draft, so the expected count for "东湖" is 2, not 3.
        endedTrip(east.id, status = "draft")
        // "西河" shows no detail line because only its name was typed, while "东湖" shows water, depth
        // and bait joined by " · ".
        val text = screen(spots.back())
        assertTrue(text, text.contains("西河\n出钓 0 次\n东湖\n水库 · 3 米 · 蚯蚓\n出钓 2 次"))
        assertEquals("西河", west.name)
    }

    @Test
    fun detailShowsTheSpotAndItsTripsAndEditsAndDeletes() {
        addSpot(R.id.name to "东湖", R.id.bottom to "泥底")
        val id = runBlocking { spots.get().journalRepository().getSpots() }.single().id
        endedTrip(id)
        // Row 0 is the only spot, so clicking it opens that spot's detail.
        val detail = follow<Activity>(spots.back(), row(spots.get(), R.id.list, 0))
        var text = screen(detail.get())
        listOf("东湖", "底质：泥底", "ended 台钓").forEach { assertTrue(text, text.contains(it)) }

        val editor = follow<Activity>(detail.get(), R.id.btn_edit).get()
        assertEquals("东湖", editor.findViewById<TextView>(R.id.name).text.toString())
        type(editor.window.decorView, R.id.name to "东湖北岸")
        // The slider is set directly because type only fills TextViews.
        editor.findViewById<Slider>(R.id.rating_slider).value = 4f
        editor.findViewById<View>(R.id.btn_save).performClick()
        settle()
        // Resuming the detail makes it show the edited name, and the rating 4f appears as "4.0".
        text = screen(detail.back())
        listOf("东湖北岸", "底质：泥底", "评分：4.0").forEach { assertTrue(text, text.contains(it)) }

        detail.get().findViewById<View>(R.id.btn_delete).performClick()
        confirmDialog()
        assertTrue(detail.get().isFinishing)
        assertFalse(screen(spots.back()).contains("东湖"))
    }

    @Test
    fun aBlankNameIsRefused() {
        // A name of only spaces counts as blank, so the editor stays open and nothing is saved.
        val editor = addSpot(R.id.name to "  ", R.id.water to "河流")
        assertEquals("请填写钓点名称", ShadowToast.getTextOfLatestToast())
        assertFalse(editor.isFinishing)
        assertEquals(0, runBlocking { editor.journalRepository().spotCount() })
    }
}
