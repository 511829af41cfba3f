/*
 * Builds a statistics screen for the fishing journal. On creation, one coroutine in the activity's
 * lifecycle scope reads trips, catches, the summary and the spot count from the journal
 * repository. It derives weight rankings by species, time period and spot, plus per-trip averages,
 * through JournalStats. It then writes the totals into fixed text views and fills three ranked
 * lists. bindRankList inflates one row per entry and scales each row's bar against the largest
 * value in that list.
 */
package com.example.androidemptyproject.ui.journal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.androidemptyproject.R
import com.example.androidemptyproject.data.JournalStats
import com.example.androidemptyproject.util.journalRepository
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.launch

class StatsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stats)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // All repository reads and view writes run in one lifecycleScope coroutine, so the work is
        // cancelled if the activity is destroyed, and the views are filled only after every value
        // is ready.
        lifecycleScope.launch {
            val repo = this@StatsActivity.journalRepository()
            val trips = repo.getTrips(true)
            val catches = repo.allCatches()
            val summary = repo.summary()
            val speciesWeights = JournalStats.speciesWeights(catches)
            val periodWeights = JournalStats.periodWeights(trips, catches)
            val spotWeights = JournalStats.spotWeights(trips, catches)
            // The averages take the trip list together with the summary totals, so both come from
            // the same load.
            val avgWeightTrip = JournalStats.avgWeightPerTrip(trips, summary.totalWeightKg)
            val avgFishTrip = JournalStats.avgFishPerTrip(trips, summary.totalFish)
            val spotCount = repo.spotCount()

            findViewById<TextView>(R.id.stat_trips).text = summary.tripCount.toString()
            findViewById<TextView>(R.id.stat_fish).text = summary.totalFish.toString()
            // Weights show one decimal: 12.34 becomes "12.3".
            findViewById<TextView>(R.id.stat_weight).text = "%.1f".format(summary.totalWeightKg)
            findViewById<TextView>(R.id.stat_avg_weight).text = "%.1f".format(avgWeightTrip)
            findViewById<TextView>(R.id.stat_avg_fish).text = "%.1f".format(avgFishTrip)
            findViewById<TextView>(R.id.stat_spots).text = spotCount.toString()

            bindRankList(R.id.list_species, R.id.empty_species, speciesWeights, "kg")
            bindRankList(R.id.list_periods, R.id.empty_periods, periodWeights, "kg")
            bindRankList(R.id.list_spots, R.id.empty_spots, spotWeights, "kg")
        }
    }

    private fun bindRankList(listId: Int, emptyId: Int, rows: List<Pair<String, Double>>, unit: String) {
        val listRoot = findViewById<LinearLayout>(listId)
        val emptyView = findViewById<TextView>(emptyId)
        // Clearing first keeps a repeated bind from appending rows to the earlier ones.
        listRoot.removeAllViews()
        // An empty list leaves the container empty and shows the placeholder view instead.
        if (rows.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            return
        }
        emptyView.visibility = View.GONE
        // Bars are scaled relative to the largest value; floor avoids division by zero
        val maxValue = rows.maxOf { it.second }.coerceAtLeast(0.001)
        val inflater = LayoutInflater.from(this)
        // Only the first eight rows are shown, in the order given, but maxValue is taken over all
        // rows.
        rows.take(8).forEach { (label, value) ->
            val row = inflater.inflate(R.layout.item_stats_rank_row, listRoot, false)
            row.findViewById<TextView>(R.id.rank_label).text = label
            row.findViewById<TextView>(R.id.rank_value).text = "${String.format("%.1f", value)} $unit"
            val bar = row.findViewById<LinearProgressIndicator>(R.id.rank_bar)
            // A max of 1000 gives the bar finer steps than a percentage would.
            bar.max = 1000
            // Example: with maxValue 4.0, a value of 1.0 gives 0.25 × 1000 = 250. Negative values
            // clamp to 0, and false sets the progress without animating.
            bar.setProgressCompat(((value / maxValue) * 1000).toInt().coerceIn(0, 1000), false)
            listRoot.addView(row)
        }
    }
}
