/*
 * Lists spots with a count of finished trips for each. Tapping a spot opens its detail screen, and
 * the floating button opens the spot editor. The list starts with an empty adapter and is rebuilt
 * by load, which runs from onCreate and again on every onResume, so counts refresh after returning
 * from other screens.
 */
package com.example.androidemptyproject.ui.bait

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.androidemptyproject.R
import com.example.androidemptyproject.ui.adapters.SpotAdapter
import com.example.androidemptyproject.ui.spot.SpotDetailActivity
import com.example.androidemptyproject.ui.spot.SpotEditorActivity
import com.example.androidemptyproject.util.journalRepository
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.launch

class SpotListActivity : AppCompatActivity() {

    /**
     * Replaced with a new adapter on each load rather than updated in place.
     */
    private lateinit var adapter: SpotAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spot_list)

        findViewById<MaterialToolbar>(R.id.toolbar).apply {
            title = getString(R.string.banner_spot_title)
            setNavigationOnClickListener { finish() }
        }

        val recycler = findViewById<RecyclerView>(R.id.list)
        // A placeholder with no rows, so the RecyclerView has an adapter before the first load
        // finishes.
        adapter = SpotAdapter(
            emptyList(),
            { "—" },
            { spot -> startActivity(SpotDetailActivity.intent(this, spot.id)) }
        )
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter

        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            startActivity(Intent(this, SpotEditorActivity::class.java))
        }
        load()
    }

    override fun onResume() {
        super.onResume()
        // On first start, both onCreate and onResume call load, so two loads run.
        load()
    }

    private fun load() {
        lifecycleScope.launch {
            val repo = this@SpotListActivity.journalRepository()
            val spots = repo.getSpots()
            // Label each spot with its number of finished trips
            val labels = mutableMapOf<Long, String>()
            spots.forEach { spot ->
                val trips = repo.tripsForSpot(spot.id)
                // Only trips whose status is exactly "ended" are counted, so a spot with no such
                // trips shows 0.
                val ended = trips.count { it.status == "ended" }
                labels[spot.id] = "出钓 $ended 次"
            }
            // Inside launch, this is the coroutine scope, which is why the click handler names the
            // activity explicitly. Setting the new adapter rebinds every row.
            adapter = SpotAdapter(
                spots,
                { labels[it.id] ?: "—" },
                { spot -> startActivity(SpotDetailActivity.intent(this@SpotListActivity, spot.id)) }
            )
            findViewById<RecyclerView>(R.id.list).adapter = adapter
        }
    }
}
