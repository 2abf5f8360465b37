/*
 * Serves the icon list cache-first from IStorage, fetching it from the account utility service
 * when nothing is stored. manageCache runs before each read and drops the stored list, its save
 * time and Picasso's copies once the list is 14 or more days old. saveIcon posts the chosen icon
 * with the token, network uid and mac. The companion's lookup finds an icon's name in the stored
 * list, so it only returns a name after a list has been fetched.
 */
package com.beldebex.knext.managers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beldebex.api.utilityService.UtilityService
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.account.ICurrentNetworkStorage
import com.beldebex.knext.models.service.account.IconModel
import com.squareup.picasso.Picasso
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class IconsManager @Inject constructor(private val gson: Gson,
                                       private val iStorage: IStorage,
                                       private val currentNetworkStorage: ICurrentNetworkStorage,
                                       private val tokenStorage: TokenStorage,
                                       utilityServiceProvider: UtilityServiceProvider,
                                       @param:Named("mac") private val mac: String) {

    /**
     * Resolved once per manager, with the application's error handler; every request here goes
     * through this service.
     */
    private val accountService: UtilityService = utilityServiceProvider.get(UtilityServiceProvider.Service.ACCOUNT, KNextApplication.instance.utilityServiceErrorHandler)

    /**
     * Instance form of the companion lookup, bound to this manager's storage.
     */
    fun getIconContentDescription(iconUrlOrId: String?): String {
        return getIconContentDescription(iconUrlOrId, iStorage)
    }

    //проверяем актуальность кеша иконок от cd
    //если кеш иконок старше 14 дней то чистим их из памяти пикасо и из нашего кеша
    private fun manageCache() {
        val lastSaveDate = iStorage.get(ICON_RESPONSE_SAVE_DATE, Long::class.java)

        if (lastSaveDate != null) {
            // Integer division gives whole days: a list saved 14.5 days ago gives 14 and is
            // cleared, while one saved 13.9 days ago gives 13 and is kept. abs also counts a save
            // time later than the clock.
            val daysDiff = Math.abs(((System.currentTimeMillis() - lastSaveDate) / (1000 * 60 * 60 * 24)).toInt())

            if (daysDiff >= CACHE_TIME_DAYS) {
                // Each non-empty icon URL is invalidated so Picasso stops serving its cached image
                // for it.
                iStorage.get<List<IconModel>>(ICON_RESPONSE_OBJECT, object : TypeToken<List<IconModel>>() {}.type)?.forEach { iconData ->
                    iconData.icon?.let {
                        if (it.isNotEmpty()) Picasso.get().invalidate(iconData.icon)
                    }
                }

                iStorage.remove(ICON_RESPONSE_OBJECT)
                iStorage.remove(ICON_RESPONSE_SAVE_DATE)
            }
        }

    }

    //используем cache first
    // кеш мы чистим на 14 день
    fun getIconList(): Single<List<IconModel>> {
        manageCache()

        // Read after manageCache, so an expired list has already been removed and comes back null
        // here.
        val cachedIcons = iStorage.get<List<IconModel>>(ICON_RESPONSE_OBJECT, object : TypeToken<List<IconModel>>() {}.type)

        return if (cachedIcons != null)
            Single.just(cachedIcons).composeBase()
        else
            forceGetIconList()
    }

    /**
     * Sends the device language as the locale and parses the String result. The list and the
     * current time are stored together, so the cache's age counts from this fetch.
     */
    private fun forceGetIconList(): Single<List<IconModel>> {
        return accountService.request(
                CoAPMessageCode.GET,
                "/cd/types",
                mapOf(
                        "locale" to Locale.getDefault().language
                )).map {
            gson.fromJson<List<IconModel>>(it.result as String,
                    object : TypeToken<List<IconModel>>() {}.type
            ).also{
                iStorage.put(ICON_RESPONSE_OBJECT, it)
                iStorage.put(ICON_RESPONSE_SAVE_DATE, System.currentTimeMillis())
            }
        }.composeBase().singleOrError()
    }

    /**
     * Both !! are evaluated while the request is built, before any Completable exists, so calling
     * this with no stored token or current network throws at once.
     */
    fun saveIcon(iconId: String): Completable {
        return accountService.request(
                CoAPMessageCode.POST,
                "/cd/icon",
                mutableMapOf(
                        "t" to tokenStorage.get()!!,
                        "network" to currentNetworkStorage.currentNetworkUid!!,
                        "mac" to mac,
                        "icon" to iconId
                )).composeBase().ignoreElements()
    }

    companion object {
        const val ICON_RESPONSE_SAVE_DATE = "ICON_RESPONSE_SAVE_DATE"
        const val ICON_RESPONSE_OBJECT = "ICON_RESPONSE_OBJECT"
        const val CACHE_TIME_DAYS = 14

        fun getIconContentDescription(iconUrlOrId: String?, iStorage: IStorage): String {
            return getIconName(iconUrlOrId, iStorage)
        }

        /**
         * A null id returns "" without touching storage. Otherwise the first entry whose icon or
         * type equals the id supplies the name, and a missing list or no match gives "".
         */
        private fun getIconName(iconUrlOrId: String?, iStorage: IStorage): String {
            if (iconUrlOrId == null) return ""

            return iStorage.get<List<IconModel>>(ICON_RESPONSE_OBJECT, object : TypeToken<List<IconModel>>() {}.type)
                    ?.firstOrNull { it.icon == iconUrlOrId || it.type == iconUrlOrId }
                    ?.let {
                        it.name
                    } ?: ""
        }
    }
}
