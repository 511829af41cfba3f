package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

/**
 * Stand-in for the MMKV key-value store, whose native library cannot load in the JVM host:
 * the members the app calls, kept in one SharedPreferences file of the initialized context.
 */
class MMKV private constructor() {

    private val prefs: SharedPreferences
        get() = checkNotNull(appContext) { "MMKV.initialize has not been called" }
            .getSharedPreferences("mmkv_default", Context.MODE_PRIVATE)

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun encode(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun encode(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).apply()
    }

    companion object {
        private var appContext: Context? = null
        private val default = MMKV()

        /** Returns the storage name, as MMKV returns its root directory. */
        fun initialize(context: Context): String {
            appContext = context.applicationContext
            return "mmkv_default"
        }

        fun defaultMMKV(): MMKV = default
    }
}
