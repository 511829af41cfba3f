package com.example.androidemptyproject.net.http

import android.content.Context
import okhttp3.OkHttpClient

/**
 * Holds the app's single OkHttp client: common headers first, then the logger, so the log shows
 * the headers that are sent.
 */
object NetworkManager {

    lateinit var client: OkHttpClient
        private set

    @Suppress("UNUSED_PARAMETER")
    fun init(context: Context, enableLogDebug: Boolean) {
        client = OkHttpClient.Builder()
            .addInterceptor(CommonHeaderInterceptor())
            .addInterceptor(HttpLogger(enabled = enableLogDebug))
            .build()
    }
}
