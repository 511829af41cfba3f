/*
 * Binds spot entities to item_spot rows showing the name, an environment line and a stats line.
 * The stats text and click handling come from caller lambdas, and submit replaces the whole list
 * before a full redraw.
 */
package com.example.androidemptyproject.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.androidemptyproject.R
import com.example.androidemptyproject.data.local.SpotEntity

class SpotAdapter(
    private var items: List<SpotEntity>,
    private val statsProvider: (SpotEntity) -> String,
    private val onClick: (SpotEntity) -> Unit,
) : RecyclerView.Adapter<SpotAdapter.VH>() {

    fun submit(list: List<SpotEntity>) {
        items = list
        notifyDataSetChanged()
    }

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val name: TextView = v.findViewById(R.id.name)
        val env: TextView = v.findViewById(R.id.env)
        val stats: TextView = v.findViewById(R.id.stats)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_spot, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        // Only non-blank water type, depth and bait are joined with a middle dot. For example,
        // "river", "" and "worm" give "river · worm", and if all three are blank the line is
        // empty.
        holder.env.text = listOf(item.waterType, item.depth, item.bait)
            .filter { it.isNotBlank() }
            .joinToString(" · ")
        // The provider is called on every bind, so the text reflects whatever it returns when the
        // row is shown or recycled.
        holder.stats.text = statsProvider(item)
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
