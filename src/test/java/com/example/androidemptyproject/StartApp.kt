/*
 * Not an assertion test: it starts MainActivity under FreshApp, clicks each of the three bottom
 * tabs and prints every visible text under a header that carries the tab's label.
 */
package com.example.androidemptyproject

import android.widget.TextView
import com.example.androidemptyproject.ui.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts the app in Robolectric (App from the manifest, then MainActivity) and prints each tab's texts. */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (tab in listOf(R.id.tab_category, R.id.tab_center, R.id.tab_mine)) {
            // settle runs after each click so the tab's Room queries have finished before its
            // texts are read.
            activity.findViewById<TextView>(tab).performClick()
            settle()
            println("==== ${activity.findViewById<TextView>(tab).text} ====")
            visibleTexts(activity.window.decorView).forEach { println(it) }
        }
    }
}
