package com.beldebex.knext.others

import com.beldebex.coala.helpers.logging.LogHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Logs each request and the status of its response (or its failure) with the time it took.
 */
class OkHttpLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        LogHelper.d("--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            LogHelper.w("<-- HTTP FAILED ${request.url}: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        LogHelper.d("<-- ${response.code} ${response.message} ${request.url} (${tookMs}ms)")
        return response
    }
}
