/*
 * Binds trip entities to item_trip rows showing a date, the spot name, a caller-built catches
 * summary and a line with duration, status and optional bait. submit replaces the list and redraws
 * every row, and a tapped row passes its trip to onClick.
 */
package com.example.androidemptyproject.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.androidemptyproject.R
import com.example.androidemptyproject.data.local.TripEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TripAdapter(
    private var items: List<TripEntity>,
    private val catchesSummaryProvider: (TripEntity) -> String,
    private val onClick: (TripEntity) -> Unit,
) : RecyclerView.Adapter<TripAdapter.VH>() {

    /**
     * One formatter, built with the device's default locale when the adapter is created, is reused
     * for every row's date.
     */
    private val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun submit(list: List<TripEntity>) {
        items = list
        notifyDataSetChanged()
    }

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val date: TextView = v.findViewById(R.id.date)
        val spot: TextView = v.findViewById(R.id.spot)
        val catchesSummary: TextView = v.findViewById(R.id.catches_summary)
        val meta: TextView = v.findViewById(R.id.meta)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_trip, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        // dateMillis is read as epoch milliseconds and printed as year-month-day.
        holder.date.text = fmt.format(Date(item.dateMillis))
        // A blank spot name snapshot shows a fixed placeholder label instead of an empty field.
        holder.spot.text = item.spotNameSnapshot.ifBlank { "未填钓点" }
        holder.catchesSummary.text = catchesSummaryProvider(item)
        // The bait segment appears only when bait is non-blank. For example, 90 minutes with bait
        // "worm" ends the meta line with the bait suffix, while blank bait ends it after the
        // status.
        val bait = if (item.bait.isNotBlank()) " · 用饵 ${item.bait}" else ""
        holder.meta.text = "时长 ${item.durationMinutes} 分钟 · ${item.status}$bait"
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
