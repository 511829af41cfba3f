/*
 * Shows Article rows in a RecyclerView. Each bind sets title and summary, decodes the cover bitmap
 * from the asset path in cover, and installs a click listener that hands that article to onClick.
 * submit swaps in a new list and redraws every row.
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
import com.example.androidemptyproject.encyclopedia.Article

class ArticleAdapter(
    private var items: List<Article>,
    private val onClick: (Article) -> Unit
) : RecyclerView.Adapter<ArticleAdapter.VH>() {

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val cover: ImageView = v.findViewById(R.id.cover)
        val title: TextView = v.findViewById(R.id.title)
        val summary: TextView = v.findViewById(R.id.summary)
    }

    /**
     * notifyDataSetChanged rebinds all visible rows without item animations. Each rebind decodes
     * the covers again.
     */
    fun submit(list: List<Article>) { items = list; notifyDataSetChanged() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_article, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val a = items[position]
        holder.title.text = a.title
        holder.summary.text = a.summary
        // Failures to open or decode the cover asset clear the image, so a bad cover path never
        // breaks binding nor shows a recycled row's old cover.
        runCatching {
            // The asset is opened and decoded on every bind, with no caching. If decodeStream
            // returns null, setImageBitmap(null) also leaves the image empty.
            holder.itemView.context.assets.open(a.cover).use {
                holder.cover.setImageBitmap(BitmapFactory.decodeStream(it))
            }
        }.onFailure { holder.cover.setImageDrawable(null) }
        // The listener is replaced on every bind, so a recycled row reports its current article,
        // not the one it showed before.
        holder.itemView.setOnClickListener { onClick(a) }
    }

    override fun getItemCount(): Int = items.size
}
