/*
 * Keeps the signed-in user's account in step with the account utility service and caches the
 * profile locally under one storage key. Each request adds the stored token as header "t" when one
 * exists and sends a CoAP call. On success the local copy is updated: a profile fetch replaces it,
 * a locale change or client deletion edits it, and account deletion wipes storage, sessions and
 * region files. Calls that change data map every response to 0, so callers only learn that the
 * request succeeded.
 */
package com.beldebex.knext.managers.account

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.beldebex.api.session.SessionStorage
import com.beldebex.api.utilityService.UtilityService
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.DeviceHelper
import com.beldebex.knext.helpers.FileHelper
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.models.regions.NewRegionData
import com.beldebex.knext.models.userAccount.ClientDeviceModel
import com.beldebex.knext.models.userAccount.UserModel
import com.beldebex.knext.multipleFlavor.MultipleFlavorHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserManager(private val storage: IStorage, private val sessionStorage: SessionStorage, private val gson: Gson, private val tokenStorage: TokenStorage, utilityServiceProvider: UtilityServiceProvider, private val stringManager: AndroidStringManager, private val regionsManager: RegionsManager) {
    /**
     * Every request in this class goes through this one account-service client, built with the
     * application-wide error handler.
     */
    private val remoteService: UtilityService = utilityServiceProvider.get(UtilityServiceProvider.Service.ACCOUNT, KNextApplication.instance.utilityServiceErrorHandler)

    /**
     * Never fails because of a remote error: a failed fetch is logged and replaced by the cached
     * profile, or by an empty UserModel when nothing is cached.
     */
    fun getUser() = retreiveUser()
            .onErrorReturn { LogHelper.e("Can't retreive user, use from storage if available: ${it.message}"); getStoredUser() ?: UserModel() }
            .composeBase()

    /**
     * Updates the cached user's locale only after the server answers, so the cache is never ahead
     * of the server.
     */
    fun changeLocale(newLocaleCode: String): Observable<Int> {
        val headers = HashMap<String, String>()
        LogHelper.d("newLocaleCode: " + newLocaleCode)
        tokenStorage.get()?.let {
            headers["t"] = it
        }

        val savingObject = JsonObject()
        savingObject.addProperty("locale", newLocaleCode)
        return remoteService.request(CoAPMessageCode.POST, "/user/profile", headers, savingObject.toString())
                .doOnNext {
                    LogHelper.d("OnSuccess saveProfile: $it")
                    // Reads, edits and writes back the whole cached UserModel, because storage
                    // holds the profile as a single object.
                    val storedUser = getStoredUser()!!
                    storedUser.locale = newLocaleCode
                    storeUser(storedUser)
                }
                .map { 0 }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the accepted EULA version to the profile. The result is 0 on success.
     */
    fun setEulaConfirmed(eulaVersion: String): Observable<Int> {
        val headers = HashMap<String, String>()
        tokenStorage.get()?.let {
            headers["t"] = it
        }

        val savingObject = JsonObject()
        savingObject.addProperty("eula", eulaVersion)
        // Any response becomes 0; the accepted version is not written to the cached profile,
        // unlike the locale in changeLocale.
        return remoteService.request(CoAPMessageCode.POST, "/user/profile", headers, savingObject.toString())
                .map { 0 }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteClient(client: ClientDeviceModel): Observable<Int> {
        val headers = HashMap<String, String>()
        tokenStorage.get()?.let {
            headers["t"] = it
        }
        // The client to delete is named by its cid in a header, next to the token.
        headers["cid"] = client.cid

        return remoteService.request(CoAPMessageCode.DELETE, "/client/delete", headers)
                .doOnNext {
                    LogHelper.d("OnSuccess deleteClient: $it")
                    // Removes the same client from the cached profile so local data matches the
                    // server without a new fetch.
                    val storedUser = getStoredUser()!!
                    storedUser.removeClient(client)
                    storeUser(storedUser)
                }
                .map { 0 }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteAccount(): Observable<Int> {
        val headers = HashMap<String, String>()
        tokenStorage.get()?.let {
            headers["t"] = it
        }

        return remoteService.request(CoAPMessageCode.DELETE, "/account", headers)
                .doOnNext {
                    LogHelper.d("OnSuccess deleteAccount: $it")
                    // Local cleanup runs only after a server response; on error nothing local is
                    // cleared.
                    storage.clear()
                    sessionStorage.clearSessions()
                    FileHelper.removeDir(FileHelper.APP_PRIVATE_FILES_DIR_REGIONS)
                }
                .map { 0 }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns null when no profile has been stored yet.
     */
    fun getStoredUser(): UserModel? = storage[USER, UserModel::class.java]

    private fun storeUser(user: UserModel) {
        storage.put(USER, user)
    }

    /**
     * Fetches the profile from the server and stores it as the new cached copy.
     */
    private fun retreiveUser(): Observable<UserModel> {
        val headers = HashMap<String, String>()
        tokenStorage.get()?.let {
            headers["t"] = it
        } ?: run {
            LogHelper.i("retreiveUser token is null)")
            return Observable.just(getStoredUser() ?: UserModel())
        }

        return remoteService.request(CoAPMessageCode.GET, "/user/profile", headers)
                .map {
                    LogHelper.d("OnSuccess retreiveUser: $it")
                    // The response result is expected to be a JSON string that Gson maps to
                    // UserModel; a non-string result fails the cast and reaches getUser's
                    // fallback.
                    gson.fromJson((it.result as String), UserModel::class.java)
                            .also {
                                storeUser(it)
                            }
                }
    }

    /**
     * Sends device details as headers, with null arguments sent as empty strings, then saves the
     * region data that the server returns.
     */
    fun updateClient(locale: String?, pushToken: String?, versionName: String?, versionCode: String?, model: String?): Observable<Int> {
        val headers = HashMap<String, String>()
        tokenStorage.get()?.let {
            headers["t"] = it
        }

        headers["locale"] = locale ?: ""
        // The GMS flavour reports "Android" and every other flavour reports "Huawei".
        headers["os"] = if (MultipleFlavorHelper.isGmsVersion()) "Android" else "Huawei"
        headers["version"] = versionName ?: ""
        headers["version_code"] = versionCode ?: ""
        headers["push_token"] = pushToken ?: ""
        headers["model"] = model ?: ""
        headers["bundle"] = DeviceHelper.getAppId()

        return remoteService.request(CoAPMessageCode.POST, "/client/update", headers)
                .map {
                    // The reply is parsed as NewRegionData and passed to regionsManager before the
                    // result is reduced to 0.
                    gson.fromJson((it.result as String), NewRegionData::class.java)
                            .also {
                                regionsManager.saveRegion(it)
                            }
                    // Unlike the other calls, no schedulers are set here, so the caller decides
                    // which threads the request runs on.
                    0
                }
    }

    companion object {
        /**
         * The storage key under which getStoredUser and storeUser keep the profile.
         */
        private const val USER = "profile"
    }
}
