/*
 * Keeps the journal nickname and bio and three memo choices in MMKV's default instance. Each
 * property reads with a fixed default and writes straight through on assignment.
 */
package com.example.androidemptyproject.util

import com.tencent.mmkv.MMKV

object JournalPrefs {

    private const val KEY_NICK = "journal_nickname"
    private const val KEY_BIO = "journal_bio"
    private const val KEY_MEMO_SEASON = "memo_season"
    private const val KEY_MEMO_TIME = "memo_time"
    private const val KEY_MEMO_WATER = "memo_water"

    /**
     * With lazy, the default instance is first fetched on the first property access, not when the
     * object loads.
     */
    private val kv by lazy { MMKV.defaultMMKV() }

    var nickname: String
        get() = kv.decodeString(KEY_NICK, "佳友") ?: "佳友"
        set(value) = kv.encode(KEY_NICK, value)

    var bio: String
        get() = kv.decodeString(KEY_BIO, "写点什么吧，现在什么心情呢。") ?: ""
        set(value) = kv.encode(KEY_BIO, value)

    var memoSeason: String
        get() = kv.decodeString(KEY_MEMO_SEASON, "spring") ?: "spring"
        set(value) = kv.encode(KEY_MEMO_SEASON, value)

    var memoTime: String
        get() = kv.decodeString(KEY_MEMO_TIME, "dawn") ?: "dawn"
        set(value) = kv.encode(KEY_MEMO_TIME, value)

    var memoWater: String
        get() = kv.decodeString(KEY_MEMO_WATER, "reservoir") ?: "reservoir"
        set(value) = kv.encode(KEY_MEMO_WATER, value)
}
