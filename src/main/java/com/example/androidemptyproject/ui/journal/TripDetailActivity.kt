/*
 * Shows one journal trip's fields and its catches, with edit and delete actions. The trip id
 * arrives as a long extra set by the companion's intent(), and a missing extra reads as 0.
 * onCreate inflates the detail layout into the shared toolbar layout's content container and keeps
 * that view. onResume reloads from the repository each time, so returning from the editor
 * refreshes the text. Delete asks for confirmation first, then deletes the trip in a coroutine and
 * closes the screen.
 */
package com.example.androidemptyproject.ui.journal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.androidemptyproject.R
import com.example.androidemptyproject.util.journalRepository
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TripDetailActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_ID = "id"
        /**
         * Building the intent here keeps the extra key the same as the one onCreate reads.
         */
        fun intent(context: Context, tripId: Long) =
            Intent(context, TripDetailActivity::class.java).putExtra(EXTRA_ID, tripId)
    }

    private var tripId: Long = 0L
    /**
     * root is assigned in onCreate, which runs before onResume first uses it.
     */
    private lateinit var root: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tripId = intent.getLongExtra(EXTRA_ID, 0L)
        setContentView(R.layout.activity_simple_toolbar)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.title = "行程详情"
        toolbar.setNavigationOnClickListener { finish() }
        // With attachToRoot true, inflate returns the content container itself, so later lookups
        // search inside that container.
        root = layoutInflater.inflate(
            R.layout.activity_trip_detail,
            findViewById<ViewGroup>(R.id.content),
            true,
        )
        root.findViewById<TextView>(R.id.btn_edit).setOnClickListener {
            startActivity(TripEditorActivity.intent(this, tripId))
        }
        root.findViewById<TextView>(R.id.btn_delete).setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("删除行程")
                .setMessage("确定删除？相关统计与勋章将重新计算。")
                .setPositiveButton(R.string.common_confirm) { _, _ ->
                    lifecycleScope.launch {
                        // finish runs only after deleteTrip returns, so the screen closes once the
                        // deletion is done.
                        this@TripDetailActivity.journalRepository().deleteTrip(tripId)
                        finish()
                    }
                }
                .setNegativeButton(R.string.common_cancel, null)
                .show()
        }
    }

    /** Loads on every resume, so the detail shows the trip as saved by the editor. */
    override fun onResume() {
        super.onResume()
        load(root)
    }

    private fun load(root: View) {
        lifecycleScope.launch {
            val repo = this@TripDetailActivity.journalRepository()
            // If no trip is found, the views keep their current text.
            val data = repo.getTripWithCatches(tripId) ?: return@launch
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            root.findViewById<TextView>(R.id.summary).text = buildString {
                appendLine("日期：${df.format(Date(data.trip.dateMillis))}")
                appendLine("钓点：${data.trip.spotNameSnapshot}")
                appendLine("时长：${data.trip.durationMinutes} 分钟")
                appendLine("钓法：${data.trip.method}")
                appendLine("饵料：${data.trip.bait}")
                appendLine("时段：${data.trip.timePeriod}")
                appendLine("状态：${data.trip.status}")
            }
            // Each catch reads like "Carp × 3（2.5 kg）". A null weight shows "—", and released
            // catches get a tag. An empty list joins to an empty string, which ifBlank replaces
            // with the placeholder.
            val catchText = data.catches.joinToString("\n\n") { item ->
                val weight = item.totalWeightKg?.let { "%.1f kg".format(it) } ?: "—"
                "${item.species} × ${item.count}（$weight）${if (item.released) " [放流]" else ""}"
            }.ifBlank { "暂无收获记录" }
            root.findViewById<TextView>(R.id.catches).text = catchText
        }
    }
}
