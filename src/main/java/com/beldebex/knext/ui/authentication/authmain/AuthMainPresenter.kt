/*
 * Runs the sign-in screen. A sign-in click first checks that the Keycloak URL answers. It then
 * fetches that server's OpenID configuration and launches an AppAuth authorization request in a
 * browser, switching to a standalone-browser matcher if setting up Custom Tabs throws
 * SecurityException. The browser result returns through onActivityResult, where an authorization
 * code starts the Gum service and is exchanged by AuthenticationManager, leading to region legals
 * on success. Only the latest AuthorizationService is kept in activeAuthService: each launch
 * disposes the previous one and onDestroy releases the last.
 */
package com.beldebex.knext.ui.authentication.authmain

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.exceptions.PayloadError
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ServerErrorHelper
import com.beldebex.knext.helpers.appauth.StandaloneOnlyBrowserMatcher
import com.beldebex.knext.helpers.ktExtensions.messageResId
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.GumStartManager
import com.beldebex.knext.managers.ServicesUrlProvider
import com.beldebex.knext.managers.UrlManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.multipleFlavor.AppRemoteConfig
import com.beldebex.knext.ui.base.NewBasePresenter

import javax.inject.Inject

import moxy.InjectViewState

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.browser.BrowserDenyList
import net.openid.appauth.browser.Browsers
import net.openid.appauth.browser.VersionRange
import net.openid.appauth.browser.VersionedBrowserMatcher

/**
 * Moxy presenter whose viewState calls go to AuthMainView; both banner click handlers open the
 * same bannerServiceUpdateUrl.
 */
@InjectViewState
class AuthMainPresenter @Inject constructor(private val servicesUrlProvider: ServicesUrlProvider,
                                            private val authenticationManager: AuthenticationManager,
                                            private var gumStartManager: GumStartManager,
                                            private val appRemoteConfig: AppRemoteConfig,
                                            internal val stringManager: AndroidStringManager,
                                            private val urlManager: UrlManager
) : NewBasePresenter<AuthMainView>() {

    private val bannerServiceUpdateUrl = "https://vendor.example/service-update"

    /**
     * Null before any launch and after onDestroy; otherwise the service built by the latest
     * showKeyCloak call, kept so it can be disposed.
     */
    private var activeAuthService: AuthorizationService? = null

    fun onTestPageClicked() {
        viewState.navigateToTestPage()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Banner visibility is read from remote config once, on the first attach of a view.
        viewState.setNCBannerVisibility(appRemoteConfig.isShowBannerKnToNc)
    }

    fun onSigninClick() {
        val keyCloakAuthUrl = servicesUrlProvider.getKeyCloakAuthUrl()

        // The check's subscription is tied to presenter destruction. A false result and an error
        // both end on the same screen rather than an error dialog.
        addOnDestroyDisposable(NetHelper.isKeycloakAvailable(keyCloakAuthUrl.orEmpty())
                .doOnSubscribe { viewState.showLoading() }
                .subscribe(
                        { isKeycloakAvailable ->
                            LogHelper.d("isKeycloakAvailable is $isKeycloakAvailable, url: $keyCloakAuthUrl")
                            // On success loading stays visible; showKeyCloak hides it only on its
                            // failure paths or through the later code exchange.
                            if (isKeycloakAvailable) showKeyCloak()
                            else {
                                viewState.hideLoading()
                                viewState.navigateToInternetWithoutLoginChecker()
                            }
                        },
                        {
                            LogHelper.d("isKeycloakAvailable exception $it")
                            viewState.hideLoading()
                            viewState.navigateToInternetWithoutLoginChecker()
                        })
        )
    }

    private fun showKeyCloak() {
        val urlToFetch = servicesUrlProvider.getKeyCloakAuthUrl()
        LogHelper.d("urlToFetch $urlToFetch")
        // The provider is queried again here, not reused from onSigninClick. The callback runs
        // after the discovery document is fetched or fails, and either branch below handles the
        // outcome.
        AuthorizationServiceConfiguration.fetchFromUrl(Uri.parse(urlToFetch)) { serviceConfiguration, ex ->
            if (ex == null && serviceConfiguration != null) {
                val redirectUrl = Uri.parse("exampleapp://oauth/callback")
                LogHelper.d("Uri: $redirectUrl")
                val authRequestBuilder = AuthorizationRequest.Builder(
                        serviceConfiguration, //authorization service configuration
                        "YOUR_CLIENT_ID", //client ID
                        ResponseTypeValues.CODE, //response type that redirect to our app
                        redirectUrl //redirect together with code
                )
                authRequestBuilder.setCodeVerifier(null) //Not check PKCE in Authentication Service
                val authRequest = authRequestBuilder
                        .setScope(SCOPE)
                        .setPrompt(AuthorizationRequest.Prompt.LOGIN)
                        .build()
                // The deny list stops AppAuth from choosing the SBrowser package at versions up to
                // 5.3; other browsers remain eligible.
                val appAuthConfig = AppAuthConfiguration.Builder()
                        .setBrowserMatcher(BrowserDenyList(VersionedBrowserMatcher(
                                "com.sec.android.app.sbrowser",
                                Browsers.SBrowser.SIGNATURE_SET,
                                true,
                                VersionRange.atMost("5.3")))).build()
                LogHelper.d("authRequest: ${authRequest.jsonSerializeString()}")
                LogHelper.d("authRequest to uri: ${authRequest.toUri()}")
                // Disposing the earlier service before building a new one keeps repeated sign-in
                // clicks from leaving several services alive.
                activeAuthService?.dispose()
                // Only SecurityException from the constructor is caught; any other exception
                // escapes this callback.
                val authService = try {
                    // Try open authentication in Custom Tabs with default configuration
                    AuthorizationService(KNextApplication.instance, appAuthConfig)
                } catch (securityException: SecurityException) {
                    LogHelper.e("AuthorizationService init failed while binding Custom Tabs. "
                            + "Falling back to standalone browser mode. ${securityException.message}")
                    // case then issue was occurred
                    val appAuthStandaloneConfig = AppAuthConfiguration.Builder()
                            .setBrowserMatcher(StandaloneOnlyBrowserMatcher).build()
                    AuthorizationService(KNextApplication.instance, appAuthStandaloneConfig)
                }
                // Stored before launching, so onDestroy can dispose it even when no activity can
                // handle the intent.
                activeAuthService = authService
                // The request code passed here must match the branch in onActivityResult that
                // parses AuthorizationResponse.
                try {
                    // 3 is the request code of the authorization activity
                    viewState.startActivityForResult(
                            authService.getAuthorizationRequestIntent(authRequest),
                            3)
                } catch (e: ActivityNotFoundException) {
                    LogHelper.e("ActivityNotFoundException ${e.message}")
                    viewState.hideLoading()
                    viewState.showError()
                }
            } else {
                LogHelper.e("failed to fetch configuration")
                viewState.hideLoading()
                viewState.showError()
            }
        }
    }
    /**
     * Exchanges the browser's authorization code for an account session. doFinally hides loading
     * after both success and error. For example, a PayloadError of CODE_2032 opens the
     * service-update dialog with an empty title, the error's message and a review button. Any
     * other error gets only handleThrowable's own handling.
     */
    private fun startAccountAuth(code: String) {
        LogHelper.d("startAccountAuth")
        authenticationManager.auth(code)
                .doOnSubscribe { viewState.showLoading() }
                .doOnSuccess {
                    LogHelper.i("startAccountAuth success")
                    viewState.navigateToRegionLegals(Bundle().apply {
                        // The migration flag from the auth result travels to the next screen under
                        // the key ARG_SHOW_MIGRATION.
                        putBoolean("ARG_SHOW_MIGRATION", it.migration)
                    })
                }
                .doOnError { error ->
                    LogHelper.w("startAccountAuth error: ${error.javaClass} ${error.message}")
                    // The callback runs after the generic server-error handling; only CODE_2032
                    // adds a dialog.
                    handleThrowable(error, object : ServerErrorHelper.ActionsAfterErrorProceed {
                        override fun actionsAfterErrorProceed(payloadError: PayloadError?) {
                            if (payloadError == PayloadError.CODE_2032)
                                viewState.showServiceUpdateDialog(
                                        "",
                                        stringManager.getString(payloadError.messageResId),
                                        stringManager.getString(R.string.global_review))
                        }
                    })
                }
                .doFinally {
                    viewState.hideLoading()
                }
                .subscribe({}, { /* handled in doOnError */ })
                .apply { addDisposable(this) }
    }

    /**
     * Releases the last AuthorizationService before the base presenter tears down.
     */
    override fun onDestroy() {
        activeAuthService?.dispose()
        activeAuthService = null
        super.onDestroy()
    }

    fun onAccountMigrationReviewClick() {
        viewState.openUrl(bannerServiceUpdateUrl)
    }


    fun onBackPress() {
        viewState.onBackPress()
    }


    /**
     * A null intent makes this a no-op, so loading is not hidden for it.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.let {
            LogHelper.d("KeyCloak auth data $it")
            when (requestCode) {
                3 -> {
                    // The response is checked first. If neither a response nor an exception can be
                    // read, no branch runs and loading is left as is.
                    val response = AuthorizationResponse.fromIntent(it)
                    val ex = AuthorizationException.fromIntent(it)
                    when {
                        response != null -> {
                            LogHelper.d("KeyCloak auth success $response")
                            // A response without a code shows an error instead of starting an
                            // exchange.
                            if (response.authorizationCode == null) {
                                LogHelper.e("KeyCloak authorizationCode is null!")
                                viewState.showError()
                                viewState.hideLoading()
                            } else {
                                // The Gum service starts before the code exchange, whatever the
                                // exchange's outcome.
                                gumStartManager.startGumService()
                                startAccountAuth(response.authorizationCode!!)
                            }
                        }
                        ex != null -> {
                            // Codes other than the two listed are shown as their number, e.g. code
                            // 7 shows "7". The back-press code shows nothing, but loading is still
                            // hidden below.
                            when (ex.code) {
                                3 //network error
                                    -> viewState.showError(R.string.activity_cloud_error_page_error)

                                1 //user pressed back
                                    -> {
                                }

                                else -> {
                                    viewState.showError(ex.code.toString())
                                    LogHelper.e("KeyCloak auth error ${ex.toJsonString()}")
                                }
                            }
                            viewState.hideLoading()
                        }
                    }
                }

                else -> {
                    // Any request code other than the authorization one is only logged, and
                    // loading is hidden.
                    LogHelper.e("Unknown auth request code: $requestCode")
                    viewState.hideLoading()
                }
            }

        }
    }


    companion object {
        const val CODE = "code"

        /**
         * The offline_access scope asks the server for a refresh token along with the OpenID
         * profile claims.
         */
        const val SCOPE = "openid profile offline_access"
    }

    fun onBannerMoreInfoClick() {
        viewState.openUrl(bannerServiceUpdateUrl)
    }
}
