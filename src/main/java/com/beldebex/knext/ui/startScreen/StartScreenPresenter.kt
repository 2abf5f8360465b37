/*
 * Picks the first screen the app shows after the start screen. When the first view attaches, any
 * deep link in the intent is resolved; a non-empty result launches those activities, while an
 * empty result or an error falls back to defaultStart. defaultStart checks login, onboarding,
 * country selection and the current network, in that order. Every route ends by calling close on
 * the view state.
 */
package com.beldebex.knext.ui.startScreen

import android.content.Intent
import android.util.Log

import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.managers.DeepLinkManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.account.RegionsManager
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.base.BasePresenter

@InjectViewState
class StartScreenPresenter(
        private val authenticationManager: AuthenticationManager,
        private val networksManager: NetworksManager,
        private val deepLinkManager: DeepLinkManager,
        private val sharedPrefManager: SharedPrefManager,
        private val regionsManager: RegionsManager
) : BasePresenter<IStartScreenScreen>(){

    fun attachView(view: IStartScreenScreen, intent: Intent) {
        super.attachView(view)
        Log.d("StartScreenPresenter", "attachView, intent $intent")

        // Routing runs only while this is the sole attached view, so a later attach does not
        // launch the screens a second time.
        if (attachedViews.size == 1) {

            val sub = deepLinkManager.proceedDeepLink(intent)
                    .subscribe({
                        // An empty list means there is no deep link target, so the normal start
                        // flow is used.
                        if (it.isNotEmpty()) {
                            viewState.startActivities(it)
                            viewState.close()
                        } else {
                            defaultStart()
                        }
                    }, {
                        // A failed deep link is reported to the view but does not block startup.
                        it.printStackTrace()
                        viewState.showError(it)
                        defaultStart()
                    })
            addDisposable(sub)

        }
    }

    /**
     * Logged-out users see onboarding until it has been shown once, then cloud entry, and
     * logged-in users with no country selected also go to cloud entry.
     */
    private fun defaultStart() {
        if (!authenticationManager.isLoggedIn()) {
            if (sharedPrefManager.isOnboardingShown())
                viewState.startCloudEnter()
            else
                viewState.startOnboarding()
            viewState.close()
        } else {

            if (!regionsManager.isCountrySelected()) {
                viewState.startCloudEnter()
                viewState.close()
                return
            }

            var removeNetworkFlag = false

            // If the network should not be remembered it is cleared, and a true result rules out
            // the direct dashboard route below.
            if (!networksManager.getRememberNetworkFlag()) {
                removeNetworkFlag = networksManager.clearCurrentNetwork()
            }

            // The dashboard opens at once only if a current network exists and is among the saved
            // networks; otherwise the network list is fetched first.
            if (networksManager.hasNetworks()
                    && networksManager.getCurrentNetwork() != null
                    && networksManager.getSavedNetworks().contains(networksManager.getCurrentNetwork())
                    && !removeNetworkFlag) {
                viewState.startDashboard()
                viewState.close()
            } else {
                addDisposable(networksManager.observeNetworks()
                        .subscribe({ networks ->
                            LogHelper.d("Received networks list")
                            // The current network is checked against the freshly received list
                            // rather than the saved one.
                            if (networksManager.hasNetworks()
                                    && networksManager.getCurrentNetwork() != null
                                    && networks.contains(networksManager.getCurrentNetwork())) {
                                viewState.startDashboard()
                            } else {
                                viewState.startNetworksList()
                            }
                            viewState.close()
                        }, {
                            // Even on failure the user leaves this screen and lands on the network
                            // list.
                            LogHelper.e("Error then try to get networks list")
                            viewState.startNetworksList()
                            viewState.close()
                        }))
            }
        }
    }

    fun onCreateActivity(taskRoot: Boolean, intent: Intent) {
        if (!taskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action
                && !deepLinkManager.hasDeepLinkInfo(intent)) {
            // The StartScreenActivity is not the root: that means some other activity is
            // started this one: let's just finish it.
            LogHelper.i("StartScreenActivity is not the root. Finishing Main Activity instead of launching.")
            viewState.close()
        }
    }

}
