/*
 * Queries, counts and deletes network events through the account utility service, which is
 * obtained once at construction. Each method builds a string parameter map with the network id
 * and, when tokenStorage returns one, the token under "t", then sends one CoAP request. Only the
 * first response is used, and it is parsed with Gson where a body is needed. Work is subscribed on
 * the io scheduler and results are delivered on the Android main thread.
 */
package com.beldebex.knext.managers

import android.content.Context
import androidx.core.os.ConfigurationCompat
import com.google.gson.Gson
import com.beldebex.api.utilityService.UtilityService
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.models.Event
import com.beldebex.knext.models.EventCount
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.HashMap

class EventsManager (
        private val gson: Gson,
        private val context: Context,
        utilityServiceProvider: UtilityServiceProvider,
        val tokenStorage: TokenStorage
) {
    /**
     * Reads KNextApplication.instance at construction, so the application instance must be set
     * before an EventsManager is created.
     */
    private val accountService: UtilityService = utilityServiceProvider.get(
            UtilityServiceProvider.Service.ACCOUNT,
            KNextApplication.instance.utilityServiceErrorHandler)

    /**
     * Optional arguments are sent only when non-null. Dates go as epoch milliseconds, so a start
     * of Date(1500) becomes start=1500 and a limit of 50 becomes limit=50.
     */
    fun getEvents(networkId: String, limit: Int? = null,
                  start: Date? = null, stop: Date? = null): Single<List<Event>> {
        val params: MutableMap<String, String> = HashMap()

        params["network"] = networkId
        limit?.run { params["limit"] = this.toString() }
        start?.run { params["start"] = this.time.toString() }
        stop?.run { params["stop"] = this.time.toString() }
        // Sends the language code of the first configured locale, such as "en"; with no locale,
        // the literal fallback text is sent instead.
        val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]?.language ?: "can't get locale"
        params["locale"] = locale
        tokenStorage.get()?.run { params["t"] = this }
        // result is cast to String, and EventsListType supplies the list element type. A
        // non-string result or malformed JSON ends the Single with an error.
        return accountService.request(CoAPMessageCode.GET, "/events", params)
                .map { gson.fromJson<List<Event>>((it.result as String), EventsListType().type) }
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike getEvents, start is required here and no locale is sent.
     */
    fun getEventsCount(networkId: String, start: Date): Single<EventCount>{
        val params: MutableMap<String, String> = HashMap()

        params["network"] = networkId
        params["start"] = start.time.toString()
        tokenStorage.get()?.run { params["t"] = this }
        return accountService.request(CoAPMessageCode.GET, "/events/count", params)
                .map { gson.fromJson((it.result as String), EventCount::class.java) }
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The response body is discarded; callers learn only whether the first response succeeded or
     * failed.
     */
    fun deleteEvents(networkId: String): Completable {
        val params: MutableMap<String, String> = HashMap()
        params["network"] = networkId
        tokenStorage.get()?.run { params["t"] = this }
        return accountService.request(CoAPMessageCode.DELETE, "/events", params)
                .firstOrError()
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
