/*
 * Works out how much water to add to a weight of dry bait from a dry:water ratio, shows the result
 * as text, and saves that text as a recipe. The ratio chips only fill the ratio field. The
 * calculate button parses both fields and writes a summary into the result view. The save button
 * reads that summary back and stores it through the journal repository, inside a coroutine tied to
 * the activity's lifecycle.
 */
package com.example.androidemptyproject.ui.bait

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.androidemptyproject.R
import com.example.androidemptyproject.data.local.BaitRecipeEntity
import com.example.androidemptyproject.util.journalRepository
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch

class MixCalculatorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mix_calculator)

        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        val input = findViewById<TextInputEditText>(R.id.input_weight)
        val ratioInput = findViewById<TextInputEditText>(R.id.input_ratio)
        val result = findViewById<TextView>(R.id.result)
        // The default ratio matches the first chip, so a calculation works without picking a chip.
        ratioInput.setText("1:0.9")

        listOf(
            "1:0.9" to "软黏拉饵",
            "1:0.75" to "通用搓饵",
            "1:0.6" to "偏硬守钓",
            "1:1.1" to "轻散雾化"
        ).forEach { (ratio, hint) ->
            val chip = Chip(this).apply {
                text = "$ratio · $hint"
                // Not checkable, so the chips act as plain buttons and leave no selected state
                // behind.
                isCheckable = false
                // Only the ratio part goes into the field, so the parser below never sees the hint
                // text.
                setOnClickListener { ratioInput.setText(ratio) }
            }
            findViewById<ChipGroup>(R.id.ratio_chips).addView(chip)
        }

        findViewById<MaterialButton>(R.id.btn_calc).setOnClickListener {
            val weight = input.text?.toString()?.toDoubleOrNull()
            // An empty, non-numeric, zero or negative weight stops here with a toast.
            if (weight == null || weight <= 0) {
                Toast.makeText(this, "请输入有效的饵料克数", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Ratio is "dry:water"; a single number is taken as the water part
            val parts = ratioInput.text?.toString()?.split(":")?.map { it.trim() }
            // For "1:0.9" the second field gives 0.9. For "0.8" there is no second field, so 0.8
            // is read from the first. For "1:abc" the second field fails, so the first field, 1,
            // is used as the water part.
            val waterPart = parts?.getOrNull(1)?.toDoubleOrNull() ?: parts?.getOrNull(0)?.toDoubleOrNull()
            if (waterPart == null) {
                Toast.makeText(this, "饵水比格式如 1:0.9", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // A single number, or a non-numeric first field as in ":0.9", falls back to 1 part dry.
            val dryPart = parts?.takeIf { it.size > 1 }?.get(0)?.toDoubleOrNull() ?: 1.0
            // Water scales the weight by water/dry. For example, 500g at "1:0.9" gives 450g water
            // and 950g total, and 500g at "2:1" gives 250g water.
            val water = weight * waterPart / dryPart
            val total = weight + water
            result.text = buildString {
                // The weight is printed as a Double, so an input of 500 shows as "500.0g".
                append("饵料　${weight}g")
                append('\n')
                append("加水约　%.1fg".format(water))
                append('\n')
                append("湿饵总量约　%.1fg".format(total))
                append('\n')
                append('\n')
                append("建议顺一个方向揉匀 30–60 秒，静置醒饵 2–3 分钟后再按现场软硬微调。")
            }
        }

        findViewById<MaterialButton>(R.id.btn_save).setOnClickListener {
            val baitWeight = input.text?.toString().orEmpty()
            val ratio = ratioInput.text?.toString().orEmpty()
            val procedure = result.text?.toString().orEmpty()
            // Saving is refused while the result text still begins with this prefix. The calculate
            // button never writes it, so any successful calculation unlocks saving.
            if (procedure.startsWith("填写参数")) {
                Toast.makeText(this, "请先计算再保存", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The coroutine is cancelled when the activity is destroyed. The confirmation toast
            // appears only after saveBaitRecipe returns.
            lifecycleScope.launch {
                val repo = this@MixCalculatorActivity.journalRepository()
                // The name uses the raw weight text rather than the parsed number, and the steps
                // hold the whole displayed result, including the advice line.
                repo.saveBaitRecipe(
                    BaitRecipeEntity(
                        name = "计算配方 ${baitWeight}g",
                        waterRatio = ratio,
                        steps = procedure
                    )
                )
                Toast.makeText(this@MixCalculatorActivity, "已保存到我的配方", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
