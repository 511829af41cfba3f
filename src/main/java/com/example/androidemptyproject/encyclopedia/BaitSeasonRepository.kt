/*
 * Reads seasonal bait tips from a JSON asset into memory once, then answers lookups by season and
 * water id, falling back to a default tip. currentSeasonId turns the device's current month into
 * the season key that tip expects. load must run before tip, because tip dereferences defaultTip
 * with a non-null assertion.
 */
package com.example.androidemptyproject.encyclopedia

import android.content.Context
import java.util.Calendar
import org.json.JSONObject

object BaitSeasonRepository {

    private var defaultTip: BaitSeasonTip? = null
    /**
     * Each entry is season id, water id, then the tip.
     */
    private var tips: List<Triple<String, String, BaitSeasonTip>> = emptyList()

    fun load(context: Context) {
        // An asset with an empty tips array leaves this list empty, so every later call parses the
        // file again.
        if (tips.isNotEmpty()) return
        val raw = context.assets.open("bait_season_tips.json").bufferedReader().use { it.readText() }
        val root = JSONObject(raw)
        val d = root.getJSONObject("default_tip")
        defaultTip = BaitSeasonTip(
            message = d.getString("message"),
            categoryId = d.getString("category_id"),
            baitState = d.optString("bait_state", "")
        )
        val arr = root.getJSONArray("tips")
        tips = (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            Triple(
                o.getString("season"),
                o.getString("water"),
                BaitSeasonTip(
                    message = o.getString("message"),
                    categoryId = o.getString("category_id"),
                    baitState = o.optString("bait_state", "")
                )
            )
        }
    }

    /** 按当前月份映射四季 */
    fun currentSeasonId(): String {
        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3, which is spring; December,
        // January and February fall through to winter.
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        return when (month) {
            in 3..5 -> "spring"
            in 6..8 -> "summer"
            in 9..11 -> "autumn"
            else -> "winter"
        }
    }

    fun tip(seasonId: String, waterId: String): BaitSeasonTip {
        // If a season and water pair appears twice, the first one wins; with no match, the default
        // tip is used.
        return tips.firstOrNull { it.first == seasonId && it.second == waterId }?.third
            ?: defaultTip!!
    }
}
