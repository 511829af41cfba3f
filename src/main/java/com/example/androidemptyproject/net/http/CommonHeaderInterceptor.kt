/*
 * Rebuilds each outgoing request with a fixed User-Agent and, when a non-empty token is stored, a
 * Bearer Authorization header, then passes it down the chain.
 */
package com.example.androidemptyproject.net.http

import com.example.androidemptyproject.util.UserPrefs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共请求头拦截器：
 * - 固定 User-Agent
 * - 若有 accessToken 自动追加 Authorization: Bearer xxx
 */
class CommonHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read on every call, so a token saved or cleared later takes effect on the
        // next request.
        val token = UserPrefs.accessToken
        val builder = chain.request().newBuilder()
            .header("User-Agent", "AndroidEmptyProject/1.0 (com.example.fishdiary; Android)")
        if (!token.isNullOrEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}
