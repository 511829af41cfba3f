/*
 * Shows Category rows in a RecyclerView. Each bind sets name, description and a count line,
 * decodes the cover from the asset path in cover, and installs a click listener that passes that
 * category to onClick. submit swaps in a new list and rebinds every row.
 */
package com.example.androidemptyproject.ui.adapters

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.androidemptyproject.R
import com.example.androidemptyproject.encyclopedia.Category

class CategoryAdapter(
    private var items: List<Category>,
    private val onClick: (Category) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.VH>() {

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val cover: ImageView = v.findViewById(R.id.cover)
        val name: TextView = v.findViewById(R.id.name)
        val desc: TextView = v.findViewById(R.id.desc)
        val count: TextView = v.findViewById(R.id.count)
    }

    /**
     * notifyDataSetChanged redraws all visible rows without item animations, decoding each cover
     * again.
     */
    fun submit(list: List<Category>) { items = list; notifyDataSetChanged() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val c = items[position]
        holder.name.text = c.name
        holder.desc.text = c.desc
        // Reading time is estimated at two minutes per article. For example, articleCount 5 gives
        // "5 篇 · 约 10 分钟".
        holder.count.text = "${c.articleCount} 篇 · 约 ${c.articleCount * 2} 分钟"
        // A missing or undecodable cover asset clears the image so the row still binds; use
        // closes the stream.
        runCatching {
            // The cover is decoded on every bind with no caching. A null result from decodeStream
            // also leaves the image empty.
            holder.itemView.context.assets.open(c.cover).use {
                holder.cover.setImageBitmap(BitmapFactory.decodeStream(it))
            }
        }.onFailure { holder.cover.setImageDrawable(null) }
        // The listener is set on every bind, so a recycled row passes its current category.
        holder.itemView.setOnClickListener { onClick(c) }
    }

    override fun getItemCount(): Int = items.size
}
