/*
 * Fills a form from the stored spot when one exists for the id. On save it copies the typed values
 * into that spot, or into a new SpotEntity, and stores it through saveSpot before closing. The
 * loaded spot is kept so that its id and any fields the form does not show stay as they were.
 */
package com.example.androidemptyproject.ui.spot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.androidemptyproject.R
import com.example.androidemptyproject.data.local.SpotEntity
import com.example.androidemptyproject.util.journalRepository
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.slider.Slider
import kotlinx.coroutines.launch

/** Adds a spot, or edits the one whose id it is given. */
class SpotEditorActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_ID = "id"

        fun intent(context: Context, spotId: Long) =
            Intent(context, SpotEditorActivity::class.java).putExtra(EXTRA_ID, spotId)
    }

    /** The stored spot while editing; null for a new one. */
    private var spot: SpotEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spot_editor)
        val spotId = intent.getLongExtra(EXTRA_ID, 0L)
        findViewById<MaterialToolbar>(R.id.toolbar).apply {
            title = if (spotId == 0L) "新增钓点" else "编辑钓点"
            setNavigationOnClickListener { finish() }
        }
        val rating = findViewById<Slider>(R.id.rating_slider)
        lifecycleScope.launch {
            // With no stored spot for the id, the form stays blank and spot stays null, so save
            // adds a new spot.
            val s = journalRepository().getSpot(spotId) ?: return@launch
            spot = s
            field(R.id.name).setText(s.name)
            field(R.id.water).setText(s.waterType)
            field(R.id.depth).setText(s.depth)
            field(R.id.bottom).setText(s.bottom)
            field(R.id.bait).setText(s.bait)
            field(R.id.season).setText(s.season)
            field(R.id.note).setText(s.note)
            // The stored rating must fit the slider's range and step from the layout, as Slider
            // rejects other values.
            rating.value = s.rating
        }
        findViewById<View>(R.id.btn_save).setOnClickListener {
            val name = field(R.id.name).text.toString().trim()
            // The name is the only required field; the rest may be stored empty.
            if (name.isEmpty()) {
                Toast.makeText(this, "请填写钓点名称", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Copying the loaded spot keeps its id, so saveSpot replaces it; a new spot takes its
            // id from SpotEntity's defaults.
            val updated = (spot ?: SpotEntity(name = name)).copy(
                name = name,
                waterType = field(R.id.water).text.toString().trim(),
                depth = field(R.id.depth).text.toString().trim(),
                bottom = field(R.id.bottom).text.toString().trim(),
                bait = field(R.id.bait).text.toString().trim(),
                season = field(R.id.season).text.toString().trim(),
                note = field(R.id.note).text.toString().trim(),
                rating = rating.value
            )
            lifecycleScope.launch {
                journalRepository().saveSpot(updated)
                finish()
            }
        }
    }

    private fun field(id: Int): EditText = findViewById(id)
}
