/*
 * Persists one flag in MMKV's default instance that reads false until markCompleted writes true.
 */
package com.example.androidemptyproject.util

import com.tencent.mmkv.MMKV

object OnboardingPrefs {

    private const val KEY = "feature_onboarding_completed"

    private val kv by lazy { MMKV.defaultMMKV() }

    fun isCompleted(): Boolean = kv.decodeBool(KEY, false)

    fun markCompleted() {
        kv.encode(KEY, true)
    }
}
