/*
 * Manages sign-in and sign-out against the account utility service. auth posts a code along with
 * device and app details, parses the reply into an AuthModel and stores its temporary token and
 * region data. logout wipes local state but keeps the push token and the chosen environment, then
 * posts a logout request with the old token. isLoggedIn reports whether token storage currently
 * holds a token.
 */
package com.beldebex.knext.managers.account

import android.os.Build
import com.google.gson.Gson
import com.beldebex.api.gum.GumService
import com.beldebex.api.interfaces.DeviceMetaDataProvider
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
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.managers.UrlManager
import com.beldebex.knext.models.userAccount.AuthModel
import com.beldebex.knext.multipleFlavor.MultipleFlavorHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthenticationManager @Inject constructor(
    private val storage: IStorage,
    private val tokenStorage: TokenStorage,
    utilityServiceProvider: UtilityServiceProvider,
    private val deviceMetaProvider: DeviceMetaDataProvider,
    private val sessionStorage: SessionStorage,
    private val regionsManager: RegionsManager,
    private val gson: Gson,
    private val urlManager: UrlManager,
    private val gumService: GumService
) {

    /**
     * The language is read once, when the object is built. A later change of system locale does
     * not reach auth requests.
     */
    private val locale: String = Locale.getDefault().language
    /**
     * Built once at construction with the application-wide error handler, so
     * KNextApplication.instance must already exist when this object is injected.
     */
    private val remoteService: UtilityService =
        utilityServiceProvider.get(UtilityServiceProvider.Service.ACCOUNT, KNextApplication.instance.utilityServiceErrorHandler)

    fun auth(code: String): Single<AuthModel> {
        LogHelper.d("Send auth request")

        val data = HashMap<String, String>()
        data["code"] = code
        data["cid"] = deviceMetaProvider.cid
        // Builds that are not the GMS flavour report themselves as "Huawei".
        data["os"] = if (MultipleFlavorHelper.isGmsVersion()) "Android" else "Huawei"
        data["version"] = DeviceHelper.getVersionName(KNextApplication.instance)
        data["version_code"] = DeviceHelper.getCodeVersion(KNextApplication.instance)
        data["model"] = Build.MODEL
        data["locale"] = locale
        data["bundle"] = DeviceHelper.getAppId()
        // When no push token is stored, an empty string is sent instead of leaving the key out.
        data["push_token"] = storage.get("PREFS_PUSH_TOKEN", String::class.java) ?: ""

        return remoteService.request(CoAPMessageCode.POST, "/user/auth", data, true)
            .composeBase()
            .firstOrError()
            .observeOn(Schedulers.io())
            .flatMap { response ->
                LogHelper.d("successfully authenticated")
                // The cast makes the Single fail with a ClassCastException if the result is not a
                // String.
                val authModel: AuthModel? = gson.fromJson(response.result as String, AuthModel::class.java)

                if (authModel == null) {
                    LogHelper.e("authModel is null! Received answer to /user/auth: '${response.result}'")
                    // An exception thrown inside flatMap reaches subscribers as the Single's
                    // error, so a null model never gets stored.
                    throw Exception("authModel is null")
                }

                tokenStorage.setTempToken(authModel.t)
                // Missing region data is only logged. The sign-in still succeeds with the token
                // saved.
                if (authModel.regionData != null) {
                    regionsManager.saveRegion(authModel.regionData!!)
                } else {
                    LogHelper.e("No region data in /user/auth response")
                }

                Single.just(authModel)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun logout(): Completable {
        val data = HashMap<String, String>()
        // The token is read first, before the local wipe below, and sent as "t". If no token is
        // stored, the value is an empty string.
        data["t"] = tokenStorage.get() ?: ""

        // The push token and the environment flag are saved before storage.clear() and restored
        // right after it, so both survive logout.
        val pushToken = storage.get("PREFS_PUSH_TOKEN", String::class.java)
        val wasDevEnv = urlManager.isDevEnvironment

        storage.clear()

        storage.put("PREFS_PUSH_TOKEN", pushToken)

        if (wasDevEnv) {
            urlManager.useDevEnvironment()
        } else {
            urlManager.useProdEnvironment()
        }

        // This cleanup runs as soon as logout() is called, even if the returned Completable is
        // never subscribed or the server request fails.
        gumService.stopAndClearGumMaster()
        sessionStorage.clearSessions()
        FileHelper.removeDir(FileHelper.APP_PRIVATE_FILES_DIR_REGIONS)

        return remoteService.request(CoAPMessageCode.POST, "/user/logout", data)
            .firstOrError()
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only checks that a token is present. It does not check whether the server still accepts it.
     */
    val isLoggedIn: Boolean get() {
        return tokenStorage.get() != null
    }
}
