package com.example.androidemptyproject.ui.widget

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.androidemptyproject.R

/** Shared look of the tab pages: page background and the banner at the top. */
object TabVisuals {

    fun bindBackground(root: View, drawableRes: Int) {
        root.setBackgroundResource(drawableRes)
    }

    /** Fills a view_tab_banner_immersive banner with its picture, title and subtitle. */
    fun bindImmersiveBanner(banner: View, imageRes: Int, titleRes: Int, subtitleRes: Int) {
        banner.findViewById<ImageView>(R.id.banner_image).setImageResource(imageRes)
        banner.findViewById<TextView>(R.id.banner_title).setText(titleRes)
        banner.findViewById<TextView>(R.id.banner_subtitle).setText(subtitleRes)
    }

    /** Gives the status bar the banner's colour, so the banner reads as reaching the top edge. */
    fun applyImmersiveBreakout(activity: Activity, banner: View) {
        activity.window.statusBarColor = ContextCompat.getColor(banner.context, R.color.brand_primary_dark)
    }
}
