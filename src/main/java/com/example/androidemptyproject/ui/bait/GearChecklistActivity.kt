/*
 * Shows the gear checklist stored through the repository's gear-check DAO and keeps the screen in
 * step with it by rebuilding every row after each change. Adding inserts a custom item from the
 * text box, toggling writes the checked flag, and deleting removes the row by id. Each of these
 * runs in lifecycleScope and then calls load, so the database is written before the list is
 * redrawn.
 */
package com.example.androidemptyproject.ui.bait

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.androidemptyproject.R
import com.example.androidemptyproject.data.local.GearCheckEntity
import com.example.androidemptyproject.util.journalRepository
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.launch

/** Packing list for a trip: check, uncheck, add and delete items. */
class GearChecklistActivity : AppCompatActivity() {

    /**
     * Lazy, so the DAO is fetched on first use, after onCreate has begun, not while the activity
     * is being constructed.
     */
    private val dao by lazy { journalRepository().gearCheckDao() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gear_checklist)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val input = findViewById<EditText>(R.id.label)
        findViewById<View>(R.id.btn_save).setOnClickListener {
            val label = input.text.toString().trim()
            if (label.isEmpty()) {
                Toast.makeText(this, "请输入物品名称", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                dao.insert(GearCheckEntity(label = label, isCustom = true))
                input.setText("")
                load()
            }
        }
        lifecycleScope.launch { load() }
    }

    /** Redraws the rows in the DAO's order: unchecked first, newest first. */
    private suspend fun load() {
        val list = findViewById<LinearLayout>(R.id.list)
        val items = dao.getAll()
        // Old rows are cleared first, so each call shows exactly the DAO's current items with no
        // duplicates.
        list.removeAllViews()
        items.forEach { item ->
            val row = layoutInflater.inflate(R.layout.item_gear_check, list, false)
            row.findViewById<CheckBox>(R.id.check).apply {
                text = item.label
                isChecked = item.checked
                // The listener is attached after isChecked is set, so filling the row from the
                // stored value does not write it back to the database.
                setOnCheckedChangeListener { _, checked ->
                    lifecycleScope.launch {
                        dao.setChecked(item.id, checked)
                        load()
                    }
                }
            }
            row.findViewById<View>(R.id.btn_delete).setOnClickListener {
                lifecycleScope.launch {
                    dao.delete(item.id)
                    load()
                }
            }
            list.addView(row)
        }
    }
}
