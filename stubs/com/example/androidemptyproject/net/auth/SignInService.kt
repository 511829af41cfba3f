package com.example.androidemptyproject.net.auth

import android.util.Log
import java.util.UUID
import kotlin.random.Random

/**
 * Stand-in for the SMS sign-in service, which has no server here: it makes a six-digit code for a
 * phone, delivers it to the log instead of by SMS, accepts it once, and answers with a new token.
 */
object SignInService {

    private const val TAG = "SignInService"
    private val codes = mutableMapOf<String, String>()

    fun sendCode(phone: String) {
        val code = Random.nextInt(100_000, 1_000_000).toString()
        codes[phone] = code
        Log.i(TAG, "code for $phone: $code")
    }

    /** The access token, or null when the code is not the one last sent to this phone. */
    fun verify(phone: String, code: String): String? {
        if (codes[phone] != code) return null
        codes.remove(phone)
        return UUID.randomUUID().toString()
    }
}
