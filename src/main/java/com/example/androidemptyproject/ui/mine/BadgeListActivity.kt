/*
 * Builds the badge wall once in onCreate: badges come from the repository, the summary line gets
 * the unlocked count from BadgeCalculator and the total, and the badges fill a two-column grid.
 * Nothing reloads on resume, so the wall shows the state at opening.
 */
package com.example.androidemptyproject.ui.mine

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.androidemptyproject.R
import com.example.androidemptyproject.data.BadgeCalculator
import com.example.androidemptyproject.ui.adapters.BadgeGridAdapter
import com.example.androidemptyproject.util.journalRepository
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.launch

/** Badge wall: every badge, unlocked or not, and how many are unlocked. */
class BadgeListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_badge_wall)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        lifecycleScope.launch {
            val badges = journalRepository().badges()
            // badge_wall_summary takes two format arguments, unlocked count first and then the
            // total, such as 3 and 12.
            findViewById<TextView>(R.id.badge_summary).text =
                getString(R.string.badge_wall_summary, BadgeCalculator.unlockedCount(badges), badges.size)
            findViewById<RecyclerView>(R.id.badge_grid).apply {
                layoutManager = GridLayoutManager(this@BadgeListActivity, 2)
                adapter = BadgeGridAdapter(badges)
            }
        }
    }
}
