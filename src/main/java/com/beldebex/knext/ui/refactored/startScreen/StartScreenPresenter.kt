/*
 * Decides where the app goes after launch and drives the start screen through viewState. On first
 * attach it closes HMS builds running on non-Huawei devices. If an immediate update is required,
 * it starts the update and arms a ten-second timer that swaps the spinner for update info. While
 * that update is required, onCreateActivity and attachView stop early. Otherwise the first
 * attached view resolves any deep link; if that yields no intents or fails, defaultStart picks
 * onboarding, cloud sign-in, the networks list or the dashboard and closes the screen.
 */
package com.beldebex.knext.ui.refactored.startScreen

import android.app.Activity
import android.content.Intent
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.MultipleBrandingConsts
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.DeepLinkManager
import com.beldebex.knext.managers.InAppUpdateManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.multipleFlavor.AppMainSetup
import com.beldebex.knext.multipleFlavor.MultipleFlavorHelper
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class StartScreenPresenter @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val networksManager: NetworksManager,
    private val deepLinkManager: DeepLinkManager,
    private val sharedPrefManager: SharedPrefManager,
    private val inAppUpdateManager: InAppUpdateManager,
): BasePresenter<IStartScreenScreen>() {

    /**
     * Kept apart from the destroy-time disposables so onStartShowingListener can cancel just this
     * timer early.
     */
    private var showNeedUpdateInfoDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Only non-GMS builds on non-Huawei devices stop here. GMS builds continue on any device.
        if(!MultipleFlavorHelper.isGmsVersion() && !AppMainSetup.isHuaweiDevice(KNextApplication.instance)){
            viewState.showHmsNotHuaweiMessage()
            viewState.close()
            return
        }

        if(inAppUpdateManager.isNeedUpdateAppImmediate()){
            viewState.setProgressVisibility(true)
            viewState.startAppUpdateImmediate(inAppUpdateManager)
            // Example: if the update flow has not called back within 10 seconds, the spinner hides
            // and the update info with the market button appears.
            showNeedUpdateInfoDisposable = Single.timer(10, TimeUnit.SECONDS)
                .composeBase()
                .doOnSuccess {
                    viewState.setProgressVisibility(false)
                    viewState.setNeedUpdateAppInfoVisibility(true)
                }
                .subscribe()
                .also { addOnDestroyDisposable(it) }
            return
        }

    }


    fun attachView(view: IStartScreenScreen, intent: Intent) {
        super.attachView(view)

        // This returns after super.attachView, so the view stays attached and keeps the progress
        // and update-info visibility set by onFirstViewAttach.
        if(inAppUpdateManager.isNeedUpdateAppImmediate()){
            return
        }

        viewState.setNeedUpdateAppInfoVisibility(false)
        viewState.setProgressVisibility(false)

        // Deep-link handling and routing run only when this is the sole attached view. A second
        // view attached at the same time is skipped.
        if (attachedViews.size == 1) {

            if (deepLinkManager.hasDeepLinkInfo(intent)) {
                LogHelper.d("hasDeepLinkInfo, proceed")
                viewState.showLoading()
            }

            // Tied to presenter destruction rather than detachView, so onPause does not cancel a
            // pending deep-link result.
            addOnDestroyDisposable(deepLinkManager.proceedDeepLink(intent)
                .subscribe({ intents ->
                    viewState.hideLoading()
                    // A non-empty list means the deep link produced its own destinations, and
                    // those replace the default routing.
                    if (intents.isNotEmpty()) {
                        viewState.startActivities(intents)
                        viewState.close()
                    } else {
                        defaultStart()
                    }

                }, { e ->
                    handleThrowable(e)
                    // After the error is handled, a failed link still falls back to the normal
                    // route.
                    defaultStart()
                }))
        }

    }

    /**
     * Every branch starts exactly one screen and then closes this one.
     */
    private fun defaultStart() {

        if(!authenticationManager.isLoggedIn) {
            if (sharedPrefManager.isOnboardingShown()) {
                viewState.startCloudEnter()
            } else {
                viewState.startOnboarding()
            }
            viewState.close()
            return
        }

        // clearCurrentNetwork runs only when the remember flag is off, and its Boolean result
        // decides whether a new network choice is forced. With the flag on, needLogout is false.
        val needLogout = if (!networksManager.getRememberNetworkFlag()) networksManager.clearCurrentNetwork() else false

        // Example: logged in with a current network that is no longer among the saved ones leads
        // to the networks list. A saved current network with needLogout false leads to the
        // dashboard.
        if (!networksManager.hasNetworks() ||
                networksManager.currentNetwork == null ||
                !networksManager.getSavedNetworks().contains(networksManager.currentNetwork) ||
                needLogout) {

            viewState.startNetworksList()
            viewState.close()

        } else {
            viewState.startDashboard()
            viewState.close()
        }
    }

    /**
     * Called from onCreate. During a required immediate update it does nothing, so a non-root
     * launcher start is not closed then.
     */
    fun onCreateActivity(isTaskRoot: Boolean, intent: Intent) {

        if(inAppUpdateManager.isNeedUpdateAppImmediate()){
            return
        }

        // On Android, other apps can launch individual activities directly.
        // Handle case where Activity is bypassing Main unintentionally.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action && !deepLinkManager.hasDeepLinkInfo(intent)) {
            // This is bypassing Activity. Log it and close instead of launching.
            LogHelper.i("StartScreenActivity is not the root. Finishing Main Activity instead of launching.")
            viewState.close()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // 444: request code of the immediate app update flow
        if (requestCode == InAppUpdateManager.RQ_IMMEDIATE && resultCode != Activity.RESULT_OK) {
            // For that request, any result other than RESULT_OK closes the screen. Other request
            // codes are ignored.
            viewState.close()
        }
    }

    fun onGoToTheMarketClick() {
        viewState.openUrl(MultipleBrandingConsts.MARKET_URL)
    }

    fun onStartShowingListener() {
        // Disposing does nothing if the timer already fired, but hiding the info below covers that
        // case too.
        showNeedUpdateInfoDisposable?.dispose()
        viewState.setNeedUpdateAppInfoVisibility(false)
    }


}
