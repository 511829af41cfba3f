/*
 * Writes each HTTP exchange to the Android log when enabled. intercept starts a timer, logs a
 * request block that opens with a divider and masks Authorization, proceeds, then logs a response
 * block with status, headers, body and elapsed milliseconds that ends with a closing divider. An
 * IOException is logged and rethrown instead. A body whose declared length exceeds maxBodyLogSize
 * is replaced by a size note. Other bodies are copied into a buffer and decoded with the content
 * type's charset or UTF-8. All output goes through logChunked, which splits long text into
 * separate log entries.
 */
package com.example.androidemptyproject.net.http

import android.util.Log
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/**
 * HTTP 日志拦截器。
 * 记录请求方法、URL、Header、Body；响应状态码、Header、Body、耗时。
 * 自动跳过超大 Body（默认 2MiB）。
 */
class HttpLogger(
    private val tag: String = DEFAULT_TAG,
    private val enabled: Boolean = true,
    private val maxBodyLogSize: Long = DEFAULT_MAX_BODY_LOG_SIZE,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // When disabled, the request passes through unchanged, with no timing or buffering.
        if (!enabled) return chain.proceed(chain.request())

        val request = chain.request()
        // The start time is taken before logRequest, so the reported time also includes formatting
        // the request body.
        val startNs = System.nanoTime()
        logRequest(request)

        return try {
            val response = chain.proceed(request)
            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            logResponse(response, tookMs)
            response
        } catch (e: IOException) {
            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            logChunked("→→→ IO 异常（耗时 $tookMs ms） ${request.url}\n异常信息: ${e.javaClass.simpleName} - ${e.message}")
            throw e
        }
    }

    private fun logRequest(request: Request) {
        val headers = request.headers
        val sb = StringBuilder().apply {
            append("→ ").append(request.method).append(' ').append(request.url).append('\n')
            append("Headers (").append(headers.size).append("):\n")
            for (i in 0 until headers.size) {
                // 不把访问令牌写进日志
                val value = if (headers.name(i).equals("Authorization", ignoreCase = true)) "***" else headers.value(i)
                append(headers.name(i)).append(": ").append(value).append('\n')
            }
            val body = request.body
            if (body != null) {
                append("\n请求体:\n")
                append(formatRequestBody(body))
            }
        }
        // trimEnd drops the trailing newline left by the header loop, so exactly one newline ends
        // the block.
        logChunked("$HEADER_DIVIDER\n${sb.toString().trimEnd()}\n")
    }

    private fun logResponse(response: Response, tookMs: Long) {
        val request = response.request
        val headers = response.headers
        val sb = StringBuilder().apply {
            // A blank reason phrase is printed as OK, whatever the status code.
            append("← ").append(response.code).append(' ').append(response.message.orEmpty().ifBlank { "OK" })
            append(' ').append(request.url).append(" (耗时 ").append(tookMs).append(" ms)").append('\n')
            append("Headers (").append(headers.size).append("):\n")
            for (i in 0 until headers.size) {
                append(headers.name(i)).append(": ").append(headers.value(i)).append('\n')
            }
            val body = response.body
            if (body != null) {
                append("\n响应体:\n")
                append(formatResponseBody(body))
            }
        }
        logChunked("${sb.toString().trimEnd()}\n$FOOTER_DIVIDER")
    }

    private fun formatRequestBody(body: RequestBody): String {
        // contentLength() is -1 when unknown, so such bodies are never skipped and are read in
        // full. With the default limit, a 3,000,000-byte body exceeds 2,097,152 and is skipped.
        if (body.contentLength() > maxBodyLogSize) {
            return "[Body 过大跳过] length=${body.contentLength()} bytes, type=${body.contentType()}"
        }
        return try {
            val buffer = Buffer()
            // writeTo serializes the body into a separate in-memory buffer. The body is written
            // again when the request is actually sent.
            body.writeTo(buffer)
            val charset = pickCharset(body.contentType())
            buffer.readString(charset)
        } catch (t: Throwable) {
            "[无法读取 Body] ${t.javaClass.simpleName}: ${t.message}"
        }
    }

    private fun formatResponseBody(body: ResponseBody): String {
        if (body.contentLength() > maxBodyLogSize) {
            return "[Body 过大跳过] length=${body.contentLength()} bytes, type=${body.contentType()}"
        }
        return try {
            // request(Long.MAX_VALUE) pulls the whole remaining body into the source's buffer.
            // Cloning that buffer lets the log read the bytes without consuming the ones the
            // caller will read from the response.
            val source: BufferedSource = body.source().also { it.request(Long.MAX_VALUE) }
            val buffer = source.buffer.clone()
            val charset = pickCharset(body.contentType())
            buffer.readString(charset)
        } catch (t: Throwable) {
            "[无法读取 Body] ${t.javaClass.simpleName}: ${t.message}"
        }
    }

    /**
     * The charset parameter of the content type wins; without a content type or charset, UTF-8 is
     * used.
     */
    private fun pickCharset(contentType: MediaType?): Charset = contentType?.charset() ?: Charsets.UTF_8

    /**
     * Splits by characters, not bytes or lines, so a piece can end mid-line. For example, 8,000
     * characters go out as pieces 0–3,800, 3,800–7,600 and 7,600–8,000.
     */
    private fun logChunked(msg: String) {
        if (msg.length <= CHUNK_LOG_SIZE) {
            Log.println(Log.INFO, tag, msg)
            return
        }
        var i = 0
        while (i < msg.length) {
            val end = (i + CHUNK_LOG_SIZE).coerceAtMost(msg.length)
            Log.println(Log.INFO, tag, msg.substring(i, end))
            i = end
        }
    }

    companion object {
        const val DEFAULT_TAG = "HttpLogger"
        /**
         * 2 × 1024 × 1024 = 2,097,152 bytes.
         */
        private const val DEFAULT_MAX_BODY_LOG_SIZE = 2 * 1024 * 1024L // 2 MiB
        private const val CHUNK_LOG_SIZE = 3800
        private const val HEADER_DIVIDER = "┌──────── HTTP ────────"
        private const val FOOTER_DIVIDER = "└──────── HTTP END ────"
    }
}
