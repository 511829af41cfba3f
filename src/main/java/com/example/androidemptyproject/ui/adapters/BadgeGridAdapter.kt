/*
 * Shows a grid of Badge cells that is fixed at construction. There is no method here to replace
 * the list. Each bind sets the icon, title and description. It then styles the cell by the
 * unlocked flag: a full-opacity look with the unlocked status label, or a faded look with gray
 * text and the locked status label. The same icon resource is used in both states, so the lock
 * state shows only through opacity, colors and the status label.
 */
package com.example.androidemptyproject.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.androidemptyproject.R
import com.example.androidemptyproject.data.Badge
import com.google.android.material.card.MaterialCardView

class BadgeGridAdapter(
    private val items: List<Badge>
) : RecyclerView.Adapter<BadgeGridAdapter.Holder>() {

    /**
     * Looks up the five views once per inflated cell, so binding does no further view searches.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val card: MaterialCardView = itemView.findViewById(R.id.badge_card)
        val icon: ImageView = itemView.findViewById(R.id.badge_icon)
        val title: TextView = itemView.findViewById(R.id.badge_title)
        val desc: TextView = itemView.findViewById(R.id.badge_desc)
        val status: TextView = itemView.findViewById(R.id.badge_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_badge_cell, parent, false)
        return Holder(v)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val b = items[position]
        holder.icon.setImageResource(b.iconRes)
        holder.title.text = b.title
        holder.desc.text = b.desc

        // Both branches set the same six properties: icon alpha, card alpha, title color, and
        // status text, background and text color. That way, a recycled cell never keeps the
        // previous badge's styling. A property added to one branch must also be set in the other.
        if (b.unlocked) {
            holder.icon.alpha = 1f
            holder.card.alpha = 1f
            holder.title.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_dark))
            holder.status.text = holder.itemView.context.getString(R.string.badge_unlocked)
            holder.status.setBackgroundResource(R.drawable.bg_badge_status)
            holder.status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
        } else {
            // Locked cells draw the icon at 40% opacity and the whole card at 85%.
            holder.icon.alpha = 0.4f
            holder.card.alpha = 0.85f
            holder.title.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_gray))
            holder.status.text = holder.itemView.context.getString(R.string.badge_locked)
            holder.status.setBackgroundResource(R.drawable.bg_badge_status_locked)
            holder.status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_gray))
        }
    }

    override fun getItemCount(): Int = items.size
}
