/*
 * Shows one spot and the trips linked to it, and offers edit and delete. onCreate wires the
 * buttons once. onResume reads the spot again and rebuilds the summary and trip list, so changes
 * made in SpotEditorActivity appear on return.
 */
package com.example.androidemptyproject.ui.spot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.androidemptyproject.R
import com.example.androidemptyproject.ui.adapters.TripAdapter
import com.example.androidemptyproject.ui.journal.TripDetailActivity
import com.example.androidemptyproject.util.journalRepository
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.launch

/** One spot: its fields and its ended trips, with edit and delete. */
class SpotDetailActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_ID = "id"

        fun intent(context: Context, spotId: Long) =
            Intent(context, SpotDetailActivity::class.java).putExtra(EXTRA_ID, spotId)
    }

    /**
     * Taken from the intent; 0 when the extra is missing.
     */
    private var spotId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spot_detail)
        spotId = intent.getLongExtra(EXTRA_ID, 0L)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this)
        findViewById<View>(R.id.btn_edit).setOnClickListener {
            // The editor gets this spot's id, so it loads and replaces this spot.
            startActivity(SpotEditorActivity.intent(this, spotId))
        }
        findViewById<View>(R.id.btn_delete).setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("删除钓点")
                .setMessage("确定删除？该钓点的出钓记录会保留。")
                .setPositiveButton(R.string.common_confirm) { _, _ ->
                    lifecycleScope.launch {
                        // Only deleteSpot is called; trips are not touched here, and finish
                        // follows once it returns.
                        journalRepository().deleteSpot(spotId)
                        finish()
                    }
                }
                .setNegativeButton(R.string.common_cancel, null)
                .show()
        }
    }

    /** Reloads after the editor returns. */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val repo = journalRepository()
            // A missing spot, such as one just deleted or an unknown id, closes the screen instead
            // of showing empty fields.
            val spot = repo.getSpot(spotId) ?: return@launch finish()
            findViewById<MaterialToolbar>(R.id.toolbar).title = spot.name
            // Each field is on its own line, with no trailing newline after the note.
            findViewById<TextView>(R.id.summary).text = buildString {
                appendLine("水域：${spot.waterType}")
                appendLine("水深：${spot.depth}")
                appendLine("底质：${spot.bottom}")
                appendLine("用饵：${spot.bait}")
                appendLine("季节：${spot.season}")
                appendLine("评分：${spot.rating}")
                append("备注：${spot.note}")
            }
            // The trip adapter's text lambda returns the trip's method here, where LogFragment
            // gives catch totals.
            findViewById<RecyclerView>(R.id.list).adapter = TripAdapter(repo.tripsForSpot(spotId), { it.method }) { trip ->
                startActivity(TripDetailActivity.intent(this@SpotDetailActivity, trip.id))
            }
        }
    }
}
