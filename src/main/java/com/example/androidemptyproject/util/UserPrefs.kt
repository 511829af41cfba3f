package com.example.androidemptyproject.util

import com.tencent.mmkv.MMKV

object UserPrefs {

    private const val KEY_TOKEN = "user_access_token"
    private const val KEY_PHONE = "user_phone"
    private const val KEY_NICK = "user_nickname"

    private val kv by lazy { MMKV.defaultMMKV() }

    /** Null until a login stores one; sent as the Bearer token. */
    var accessToken: String?
        get() = kv.decodeString(KEY_TOKEN, null)
        set(value) = kv.encode(KEY_TOKEN, value)

    fun isLoggedIn(): Boolean = !accessToken.isNullOrEmpty()

    fun saveLogin(phone: String, token: String) {
        kv.encode(KEY_PHONE, phone)
        accessToken = token
    }

    fun getUserPhone(): String = kv.decodeString(KEY_PHONE, "") ?: ""

    /** Empty unless the account has a nickname. */
    fun getNickname(): String = kv.decodeString(KEY_NICK, "") ?: ""

    /** 13800001234 gives 138****1234; shorter numbers are shown as they are. */
    fun maskPhone(phone: String): String =
        if (phone.length == 11) phone.replaceRange(3, 7, "****") else phone

    fun clear() {
        listOf(KEY_TOKEN, KEY_PHONE, KEY_NICK).forEach { kv.removeValueForKey(it) }
    }
}
