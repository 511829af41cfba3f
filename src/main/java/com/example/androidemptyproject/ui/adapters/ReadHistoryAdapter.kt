/*
 * Binds article and read-timestamp pairs to item_article_read rows showing title, summary,
 * formatted read time and a cover decoded from an app asset. The list comes from the constructor
 * or from submit, which replaces it and redraws every row, and a tapped row hands its article to
 * onClick.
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
import com.example.androidemptyproject.util.ReadTimeFormat

class ReadHistoryAdapter(
    private var items: List<Pair<Article, Long>>,
    private val onClick: (Article) -> Unit,
) : RecyclerView.Adapter<ReadHistoryAdapter.VH>() {

    /**
     * Only the list reference is swapped, followed by a full rebind, so there are no per-item
     * change notifications or row animations.
     */
    fun submit(list: List<Pair<Article, Long>>) {
        items = list
        notifyDataSetChanged()
    }

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val cover: ImageView = v.findViewById(R.id.cover)
        val title: TextView = v.findViewById(R.id.title)
        val summary: TextView = v.findViewById(R.id.summary)
        val readAt: TextView = v.findViewById(R.id.read_at)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_article_read, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val (article, ts) = items[position]
        holder.title.text = article.title
        holder.summary.text = article.summary
        holder.readAt.text = ReadTimeFormat.formatReadAt(ts)
        val ctx = holder.itemView.context
        // A missing or unreadable cover asset clears the image.
        runCatching {
            // The cover field is opened as a path inside the app's assets, and use closes the
            // stream whether decoding succeeds or not.
            ctx.assets.open(article.cover).use { input ->
                holder.cover.setImageBitmap(BitmapFactory.decodeStream(input))
            }
        }.onFailure { holder.cover.setImageDrawable(null) }
        // The listener is set again on every bind, so a recycled row reports the article it
        // currently shows.
        holder.itemView.setOnClickListener { onClick(article) }
    }

    override fun getItemCount(): Int = items.size
}
