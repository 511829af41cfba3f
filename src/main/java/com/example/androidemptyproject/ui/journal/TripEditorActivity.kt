/*
 * Edits one trip and its catches as a single form and hands both to the repository's saveTrip,
 * which stores them together. onCreate wires the buttons, then loads the saved spots into the spot
 * picker's suggestions. When a trip exists for the given id, it also fills the fields and adds one
 * catch row per stored catch. Catch rows are plain inflated views in catchesContainer with no list
 * behind them, so save reads the values straight back from the row views. The trip field decides
 * whether save builds a new trip or copies the loaded one.
 */
package com.example.androidemptyproject.ui.journal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.androidemptyproject.R
import com.example.androidemptyproject.data.local.CatchEntity
import com.example.androidemptyproject.data.local.SpotEntity
import com.example.androidemptyproject.data.local.TripEntity
import com.example.androidemptyproject.util.journalRepository
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.launch

class TripEditorActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_ID = "id"
        private const val EXTRA_ARTICLE_TITLE = "article_title"

        /** A tripId of 0 makes a new trip; articleTitle prefills the method. */
        fun intent(context: Context, tripId: Long = 0L, articleTitle: String? = null) =
            Intent(context, TripEditorActivity::class.java)
                .putExtra(EXTRA_ID, tripId)
                .putExtra(EXTRA_ARTICLE_TITLE, articleTitle)
    }

    /** The stored trip while editing; null for a new one. */
    private var trip: TripEntity? = null
    /**
     * Saved spots, loaded in onCreate; save matches the typed name against these to set spotId.
     */
    private var spots: List<SpotEntity> = emptyList()
    private lateinit var catchesContainer: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_editor)
        val tripId = intent.getLongExtra(EXTRA_ID, 0L)
        findViewById<MaterialToolbar>(R.id.toolbar).apply {
            title = if (tripId == 0L) "记一次出钓" else "编辑行程"
            setNavigationOnClickListener { finish() }
        }
        catchesContainer = findViewById(R.id.catches_container)
        // The article title is filled in first; if a stored trip loads later, its method replaces
        // it.
        intent.getStringExtra(EXTRA_ARTICLE_TITLE)?.let { field(R.id.method).setText(it) }
        findViewById<View>(R.id.btn_add_catch).setOnClickListener { addCatchRow(null) }
        findViewById<View>(R.id.btn_save).setOnClickListener { save() }

        lifecycleScope.launch {
            val repo = journalRepository()
            spots = repo.getSpots()
            findViewById<AutoCompleteTextView>(R.id.spot_picker).setAdapter(
                ArrayAdapter(this@TripEditorActivity, android.R.layout.simple_list_item_1, spots.map { it.name })
            )
            // With no stored trip for the id, the form stays blank and trip stays null, so save
            // creates a new trip.
            val data = repo.getTripWithCatches(tripId) ?: return@launch
            trip = data.trip
            field(R.id.spot_picker).setText(data.trip.spotNameSnapshot)
            field(R.id.duration).setText(data.trip.durationMinutes.toString())
            field(R.id.method).setText(data.trip.method)
            field(R.id.bait).setText(data.trip.bait)
            field(R.id.period).setText(data.trip.timePeriod)
            field(R.id.remark).setText(data.trip.remark)
            data.catches.forEach { addCatchRow(it) }
        }
    }

    private fun field(id: Int): EditText = findViewById(id)

    /**
     * A null item adds a blank row; otherwise the row shows the catch, with an empty weight box
     * when totalWeightKg is null.
     */
    private fun addCatchRow(item: CatchEntity?) {
        val row = layoutInflater.inflate(R.layout.item_catch_editor, catchesContainer, false)
        if (item != null) {
            row.findViewById<EditText>(R.id.species).setText(item.species)
            row.findViewById<EditText>(R.id.count).setText(item.count.toString())
            row.findViewById<EditText>(R.id.weight).setText(item.totalWeightKg?.toString().orEmpty())
            row.findViewById<CheckBox>(R.id.released).isChecked = item.released
        }
        catchesContainer.addView(row)
    }

    /**
     * Every text field is trimmed. A duration that is not a whole number becomes 0, a blank or
     * non-numeric count becomes 1, and an unreadable weight becomes null. So a row with species
     * 鲫鱼, an empty count and weight 2.5 is stored as one fish weighing 2.5 kg. Every saved trip
     * gets status ended, and saveTrip replaces the tripId set on each catch with the id it gets
     * back.
     */
    private fun save() {
        val spotName = field(R.id.spot_picker).text.toString().trim()
        // A new trip is dated now; an edited one keeps its date.
        val updated = (trip ?: TripEntity(dateMillis = System.currentTimeMillis())).copy(
            // Only a saved spot's exact name links the trip to that spot.
            spotId = spots.firstOrNull { it.name == spotName }?.id,
            spotNameSnapshot = spotName,
            durationMinutes = field(R.id.duration).text.toString().toIntOrNull() ?: 0,
            method = field(R.id.method).text.toString().trim(),
            bait = field(R.id.bait).text.toString().trim(),
            timePeriod = field(R.id.period).text.toString().trim(),
            remark = field(R.id.remark).text.toString().trim(),
            status = "ended"
        )
        // Rows left without a species are not stored.
        val catches = (0 until catchesContainer.childCount).map { catchesContainer.getChildAt(it) }.map { row ->
            CatchEntity(
                tripId = updated.id,
                species = row.findViewById<EditText>(R.id.species).text.toString().trim(),
                count = row.findViewById<EditText>(R.id.count).text.toString().toIntOrNull() ?: 1,
                totalWeightKg = row.findViewById<EditText>(R.id.weight).text.toString().toDoubleOrNull(),
                released = row.findViewById<CheckBox>(R.id.released).isChecked
            )
        }.filter { it.species.isNotEmpty() }
        // finish runs only after saveTrip returns, so the screen that opened the editor sees the
        // stored trip when it resumes.
        lifecycleScope.launch {
            journalRepository().saveTrip(updated, catches)
            Toast.makeText(this@TripEditorActivity, "已保存", Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
