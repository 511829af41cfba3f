/*
 * Reads fishing memo rules from a JSON asset into shared singleton state and looks up a tip for a
 * season, time and water combination. Until load succeeds, the option lists stay empty and resolve
 * returns the built-in default. load assigns the fields one after another, so a failure partway
 * through leaves the earlier ones already replaced.
 */
package com.example.androidemptyproject.encyclopedia

import android.content.Context

import org.json.JSONObject

object MemoTipRepository {
    /** 一條選單項目 */
    data class MemoOption(val id: String, val name: String)

    /**
     * Assigned only by load.
     */
    var seasons: List<MemoOption> = emptyList()
        private set
    var times: List<MemoOption> = emptyList()
        private set
    var waters: List<MemoOption> = emptyList()
        private set
    private var tips: List<Triple<String, String, String>> = emptyList()
    private var tipMap: Map<String, MemoTip> = emptyMap()
    private var defaultTip: MemoTip = MemoTip("", "rumen")

    /** 從 assets 讀取白話文規則 */
    fun load(context: Context): Boolean {
        // A missing key or malformed JSON throws inside runCatching, so load returns false instead
        // of crashing.
        return runCatching {
            val json = context.assets.open("fishing_memo_rules.json")
                .bufferedReader(Charsets.UTF_8).use { it.readText() }
            val root = JSONObject(json)

            fun parseOptions(key: String): List<MemoOption> {
                val arr = root.getJSONArray(key)
                return (0 until arr.length()).map {
                    val o = arr.getJSONObject(it)
                    MemoOption(o.getString("id"), o.getString("name"))
                }
            }

            seasons = parseOptions("seasons")
            times = parseOptions("times")
            waters = parseOptions("waters")

            val tipsArr = root.getJSONArray("tips")
            tips = (0 until tipsArr.length()).map {
                val o = tipsArr.getJSONObject(it)
                Triple(o.getString("season"), o.getString("time"), o.getString("water"))
            }
            // Ids join as season|time|water, for example "a|b|c"; if two entries share a key,
            // associate keeps the later one.
            tipMap = (0 until tipsArr.length()).associate {
                val o = tipsArr.getJSONObject(it)
                val key = "${o.getString("season")}|${o.getString("time")}|${o.getString("water")}"
                key to MemoTip(o.getString("message"), o.getString("category_id"))
            }

            val def = root.getJSONObject("default_tip")
            defaultTip = MemoTip(def.getString("message"), def.getString("category_id"))
        }.isSuccess
    }

    fun resolve(seasonId: String, timeId: String, waterId: String): MemoTip {
        // Any combination not in the rules falls back to defaultTip.
        return tipMap["$seasonId|$timeId|$waterId"] ?: defaultTip
    }
}
