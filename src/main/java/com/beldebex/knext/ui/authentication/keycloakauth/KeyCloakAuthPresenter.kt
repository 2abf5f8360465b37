/*
 * Drives an OAuth authorization-code login inside a web view. loadConfiguration opens the login
 * page, and each later navigation goes through onRedirect. onRedirect records the URL in
 * lastRedirectUrl, and onReceivedError reads it. When a URL with the callback prefix carries a
 * code, the code is exchanged through the authentication manager and start-up data is loaded
 * before the view moves to the network list. Any failure reloads the login page.
 */
package com.beldebex.knext.ui.authentication.keycloakauth

import android.net.Uri
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.arellomobile.mvp.InjectViewState
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ServicesUrlProvider
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.account.UserManager
import com.beldebex.knext.models.userAccount.UserModel
import com.beldebex.knext.ui.base.NewBasePresenter
import io.reactivex.Observable
import io.reactivex.functions.Function3
import javax.inject.Inject

@InjectViewState
class KeyCloakAuthPresenter
@Inject constructor(
        private val authenticationManager: AuthenticationManager,
        private val networksManager: NetworksManager,
        private val userManager: UserManager,
        private val stringManager: AndroidStringManager,
        private var servicesUrlProvider: ServicesUrlProvider
    ) : NewBasePresenter<KeyCloakAuthView>() {

    companion object {

        private const val CLIENT_ID = "keenetic.cloud"
        private const val SCOPE = "openid profile offline_access"
        private const val REDIRECT_URL = "keenetic://oauth/callback"
        private const val CODE = "code"

        /**
         * The two %s slots take the service's main address and then the country, both filled by
         * getAuthUrl.
         */
        private const val AUTH_URL = "%s/auth/realms/users/protocol/openid-connect/auth?response_type=code&client_id=$CLIENT_ID&scope=$SCOPE&redirect_uri=$REDIRECT_URL&country=%s"
    }

    // Holds the URL most recently opened or redirected to, and starts empty. onReceivedError
    // compares it with a fresh getAuthUrl() to tell whether the login page is the current one.
    var lastRedirectUrl: String = ""

    fun loadConfiguration() {

        lastRedirectUrl = getAuthUrl()
        LogHelper.i("loadConfiguration url:'$lastRedirectUrl'")
        viewState.loadUrl(lastRedirectUrl)
    }

    private fun getAuthUrl() = String.format(AUTH_URL, servicesUrlProvider.getKeyCloakMainAddress(), servicesUrlProvider.getKeyCloakCountry())

    // Returns true only for callback-prefixed URLs, which tells the caller the URL was handled
    // here. For example, a callback URL ending in ?code=abc yields code "abc" and starts the
    // exchange, while any other URL returns false.
    fun onRedirect(url: String): Boolean {

        LogHelper.i("onRedirect url:'$url'")

        lastRedirectUrl = url

        val uri = Uri.parse(url)

        var captured: Boolean = false

        if (isOAuthRedirect(uri)) {

            captured = true

            try {
                // A missing code parameter throws here and is handled below
                val code = uri.getQueryParameter(CODE)!!

                startAccountAuth(code)

            }
            catch (e: Exception) {

                LogHelper.e("Unable to extract CODE query parameter from redirected URL")

                // This builds the same URL as getAuthUrl, so the login page starts over.
                viewState.loadUrl(String.format(AUTH_URL, servicesUrlProvider.getKeyCloakMainAddress(), servicesUrlProvider.getKeyCloakCountry()), true)
            }
        }

        return captured
    }

    private fun isOAuthRedirect(uri: Uri): Boolean {

        // Matches by plain string prefix, so the query string after the prefix does not affect the
        // check.
        return uri.toString().startsWith(REDIRECT_URL)
    }

    private fun startAccountAuth(code: String) {

        Log.d("AUTH", "startAccountAuth")

        // The defer call means loadInitialData() is not called until the auth step has completed.
        // The loading indicator covers the whole chain, and doFinally hides it on success, on
        // error or on disposal.
        addDisposable(authenticationManager.auth(code).ignoreElement()
                .andThen(Observable.defer { loadInitialData() })
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ viewState.navigateToNetworkList() },
                        {

                            viewState.showError(stringManager.getString(R.string.activity_cloud_error_auth))

                            // After any failure in the auth step or in the data loading, the error
                            // message is followed by a reload of the login page.
                            val url = getAuthUrl()

                            LogHelper.d("startAccountAuth url $url")

                            viewState.loadUrl(url, true)
                        }))

    }

    // The zip pairs the n-th item of each of the three sources into one Unit. This means it emits
    // only after every source has produced an item, and the values themselves are discarded.
    private fun loadInitialData(): Observable<Unit> =
            Observable.zip(userManager.setEulaConfirmed(stringManager.getString(R.string.eula_ver)),
                    userManager.getUser(),
                    networksManager.observeNetworks(),
                    Function3<Int, UserModel, List<*>, Unit> { int, userModel, networkModels -> })

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {

        // The safe calls allow any of the three arguments to be null, so the log line is built
        // even when fields are missing.
        val log = "error.errorCode:${error?.errorCode} error.description:${error?.description} error:$error, request:$request, request.url:${request?.url}, request.requestHeaders:${request?.requestHeaders}, request.method:${request?.method}, request.isForMainFrame:${request?.isForMainFrame}, request.isRedirect:${request?.isRedirect}, lastRedirectUrl:$lastRedirectUrl"

        // Only main-frame failures while the login page is current reach the user; other errors
        // are just logged.
        if (request?.isForMainFrame == true && lastRedirectUrl == getAuthUrl()) {

            LogHelper.e(log)
            viewState.showWebViewError()
        }
        else {

            LogHelper.i(log)
        }
    }
}
