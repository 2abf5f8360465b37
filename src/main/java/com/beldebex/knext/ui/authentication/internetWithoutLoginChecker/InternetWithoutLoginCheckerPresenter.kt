/*
 * Polls the sign-in server's availability while a view is attached and turns each result into a
 * view command. Button clicks come back as setup or sign-in navigation commands.
 */
package com.beldebex.knext.ui.authentication.internetWithoutLoginChecker

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.managers.ServicesUrlProvider
import com.beldebex.knext.ui.base.NewBasePresenter
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class InternetWithoutLoginCheckerPresenter @Inject constructor(
    private val servicesUrlProvider: ServicesUrlProvider
): NewBasePresenter<InternetWithoutLoginCheckerView>() {

    fun close() {
        viewState.close()
    }

    override fun attachView(view: InternetWithoutLoginCheckerView) {
        super.attachView(view)

        // Content is hidden on each attach until the first check of the new poll reports.
        viewState.hideContent()

        val url = servicesUrlProvider.getKeyCloakAuthUrl()

        // Checks Keycloak availability right away and then every 5 seconds
        addDisposable(
            Observable
                .interval(0, 5, TimeUnit.SECONDS)
                .flatMap {
                    // A null url becomes an empty string. An error goes to handleThrowable and
                    // counts as unavailable, so the polling stream keeps running instead of
                    // terminating.
                    NetHelper.isKeycloakAvailable(url.orEmpty())
                        .doOnError { handleThrowable(it) }
                        .onErrorReturnItem(false)
                }
                .subscribe {
                    LogHelper.d("isKeycloakAvailable is $it, url: $url")
                    // For example, true at the first tick shows the sign-in button, and a later
                    // false switches the screen to the setup button.
                    if(it) {
                        viewState.showWithInternet()
                    } else {
                        viewState.showNoInternet()
                    }
                }
        )
    }

    fun onSetupClicked() {
        viewState.navigateToConnectionSetupWizard()
    }

    fun onSignInCLicked() {
        viewState.navigateToSignIn()
    }

}
