/*
 * Lists trips with a one-line catch summary each and opens the editor, statistics, spot list and
 * mix calculator. The adapter is built empty in onViewCreated. Each onResume reloads trips and
 * catches, rebuilds catchMeta and submits the trips, so edits made in other screens show up on
 * return.
 */
package com.example.androidemptyproject.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.androidemptyproject.R
import com.example.androidemptyproject.ui.adapters.TripAdapter
import com.example.androidemptyproject.ui.bait.MixCalculatorActivity
import com.example.androidemptyproject.ui.bait.SpotListActivity
import com.example.androidemptyproject.ui.journal.StatsActivity
import com.example.androidemptyproject.ui.journal.TripDetailActivity
import com.example.androidemptyproject.ui.journal.TripEditorActivity
import com.example.androidemptyproject.util.journalRepository
import kotlinx.coroutines.launch

/** 渔记 tab: every trip, newest first, and the way to the editor, statistics, spots and calculator. */
class LogFragment : Fragment() {

    private lateinit var adapter: TripAdapter
    /**
     * Trip id to its summary text; the adapter's lambda reads this field when rows bind, so it is
     * rebuilt before submit.
     */
    private var catchMeta: Map<Long, String> = emptyMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_log, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = TripAdapter(emptyList(), { catchMeta[it.id] ?: "暂无渔获" }) { trip ->
            startActivity(TripDetailActivity.intent(requireContext(), trip.id))
        }
        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LogFragment.adapter
        }
        view.findViewById<View>(R.id.btn_trip).setOnClickListener {
            startActivity(TripEditorActivity.intent(requireContext()))
        }
        view.findViewById<View>(R.id.btn_stats).setOnClickListener {
            startActivity(Intent(requireContext(), StatsActivity::class.java))
        }
        view.findViewById<View>(R.id.btn_spots).setOnClickListener {
            startActivity(Intent(requireContext(), SpotListActivity::class.java))
        }
        view.findViewById<View>(R.id.shortcut_calc).setOnClickListener {
            startActivity(Intent(requireContext(), MixCalculatorActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // viewLifecycleOwner's scope ends with the view, so this load stops if the view is
        // destroyed mid-way.
        viewLifecycleOwner.lifecycleScope.launch {
            val repo = requireContext().journalRepository()
            // getTrips(false) takes trips of every status. Below, a catch's weight is
            // totalWeightKg, else singleWeightKg times count, else 0. For example, counts 3 and 2,
            // where the first has single weight 0.5 and the second total 1.2, read 渔获 5 尾 · 2.7
            // kg. Trips with no catches have no entry and fall back to 暂无渔获.
            val trips = repo.getTrips(false)
            // Per trip: fish count and total weight of its catches.
            catchMeta = repo.allCatches().groupBy { it.tripId }.mapValues { (_, catches) ->
                "渔获 ${catches.sumOf { it.count }} 尾 · ${"%.1f".format(catches.sumOf { it.totalWeightKg ?: it.singleWeightKg?.times(it.count) ?: 0.0 })} kg"
            }
            adapter.submit(trips)
            // The empty message shows only when there are no trips at all.
            view?.findViewById<View>(R.id.empty_message)?.visibility = if (trips.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
