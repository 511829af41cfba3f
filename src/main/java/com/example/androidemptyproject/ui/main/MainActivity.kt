/*
 * Switches between the three tab fragments in fragment_container and colors the chosen tab label.
 */
package com.example.androidemptyproject.ui.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.androidemptyproject.R

/** Launcher: three bottom tabs, 百科, 渔记 and 我的, each a fragment in fragment_container. */
class MainActivity : AppCompatActivity() {

    private val tabs = listOf(R.id.tab_category, R.id.tab_center, R.id.tab_mine)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs.forEach { id -> findViewById<TextView>(id).setOnClickListener { select(id) } }
        // Runs on every onCreate, so the 百科 tab is shown first, also after the activity is
        // recreated.
        select(R.id.tab_category)
    }

    private fun select(tabId: Int) {
        // Each tap builds a new fragment and replaces the current one, so a tab does not keep its
        // state between switches; any id other than the two listed falls to WikiFragment.
        val fragment: Fragment = when (tabId) {
            R.id.tab_center -> LogFragment()
            R.id.tab_mine -> MineFragment()
            else -> WikiFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        tabs.forEach { id ->
            val color = if (id == tabId) R.color.tab_selected else R.color.tab_unselected
            findViewById<TextView>(id).setTextColor(getColor(color))
        }
    }
}
