/*
 * Exposes the account service's notification endpoints as RxJava streams. Every request carries
 * the stored token as "t" and the current network uid as "network", and either one becomes an
 * empty string when null. Reads parse the response's result string through the parser. Writes keep
 * only the first response and turn it into a Completable. The remote service is resolved once, at
 * construction, with the application's error handler, so KNextApplication.instance must already be
 * set when this manager is created.
 */
package com.beldebex.knext.managers.account

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.parsing.NotificationsParser
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.model.NotificationsEventModel
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.model.NotificationsModel
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class NotificationsManager @Inject constructor(
    private val tokenStorage: TokenStorage,
    utilityServiceProvider: UtilityServiceProvider,
    private val currentNetworkStorage: ICurrentNetworkStorage,
    private val parser: NotificationsParser,
    private val gson: Gson
) {

    private val remoteService = utilityServiceProvider.get(
        UtilityServiceProvider.Service.ACCOUNT, KNextApplication.instance.utilityServiceErrorHandler
    )

    /**
     * The result is cast to String, so a response whose result is anything else makes the stream
     * fail with ClassCastException.
     */
    fun getNotifications(): Observable<NotificationsModel> = remoteService.request(
        CoAPMessageCode.GET,
        "/notifies",
        mapOf(
            "t" to tokenStorage.get().orEmpty(),
            "network" to currentNetworkStorage.currentNetworkUid.orEmpty()
        )
    ).map { parser.parseNotifications(it.result as String) }

    /**
     * The parser builds the body for a single event. firstOrError fails with
     * NoSuchElementException if the request completes without emitting, and ignoreElement then
     * drops the response value.
     */
    fun setNotificationParams(event: NotificationsEventModel): Completable = remoteService.request(
        CoAPMessageCode.POST,
        "/notifies/events",
        mapOf(
            "t" to tokenStorage.get().orEmpty(),
            "network" to currentNetworkStorage.currentNetworkUid.orEmpty()
        ),
        parser.getEventPayload(event)
    ).firstOrError().ignoreElement()

    /**
     * Gson turns each event into a tree and all of them go into one JsonArray, so the body is
     * always a JSON array. An empty list sends "[]".
     */
    fun setNotificationListParams(events: List<NotificationsEventModel>): Completable =
        remoteService.request(
            CoAPMessageCode.POST,
            "/notifies/events/list",
            mapOf(
                "t" to tokenStorage.get().orEmpty(),
                "network" to currentNetworkStorage.currentNetworkUid.orEmpty()
            ),
            gson.toJson(
                JsonArray().apply {
                    events.forEach { add(gson.toJsonTree(it, NotificationsEventModel::class.java)) }
                }
            )
        ).firstOrError().ignoreElement()

    /**
     * This is the only request here that also passes through composeBase after parsing.
     */
    fun getTelegramCode(): Observable<String> = remoteService.request(
        CoAPMessageCode.GET,
        "/notifies/tgrm/code",
        mapOf(
            "t" to tokenStorage.get().orEmpty(),
            "network" to currentNetworkStorage.currentNetworkUid.orEmpty()
        )
    ).map { parser.parseTelegramCode(it.result as String) }.composeBase()
}
