/*
 * Offers Google Play in-app updates in two modes: an optional flexible update, shown only when
 * remote config allows it, and an immediate update, forced when the installed version name is
 * below the remote minimal version. Each check asks the Play update manager for update info and
 * acts only in its success callback, so the outcome arrives asynchronously. Both paths share one
 * install-state listener that finishes a flexible download once it is complete.
 */
package com.beldebex.knext.managers

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.helpers.DeviceHelper
import com.beldebex.knext.multipleFlavor.AppRemoteConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppUpdateManager @Inject constructor(
        private val remoteConfigManager: AppRemoteConfig,
        private val context: Context) {

    private val appUpdateManager = AppUpdateManagerFactory.create(context)
    /**
     * Once a background download reports DOWNLOADED, completeUpdate installs it, which restarts
     * the app.
     */
    private val installStateUpdatedListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate()
        }
    }

    fun checkAndStartUpdate(activity: Activity) {
        // The remote flag gates only the flexible flow; the immediate flow has its own version
        // check.
        if (!remoteConfigManager.isShowInAppUpdateDialog) return

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (!appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) return@addOnSuccessListener

            // Any other availability value, such as no update, leaves the callback without doing
            // anything.
            when(appUpdateInfo.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, RQ_FLEXIBLE)
                    } catch (e: IntentSender.SendIntentException) {
                        e.message?.let {
                            LogHelper.e(it)
                        }
                    }

                    // Unregistering first keeps repeated calls from adding the same listener
                    // twice. This runs whether or not the flow start above threw.
                    appUpdateManager.unregisterListener(installStateUpdatedListener)
                    appUpdateManager.registerListener(installStateUpdatedListener)
                }

                // A flexible update already downloaded earlier but never installed is installed at
                // once, without showing any dialog again.
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        appUpdateManager.completeUpdate()
                    }
                }
            }
        }
    }

    fun isNeedUpdateAppImmediate(): Boolean {
        val minimalApp = remoteConfigManager.minimalAppVersion
        // The version name is compared part by part with the minimal version's parts, a missing
        // part counting as 0. For example, a minimal version of 3.6 forces the update of "3.5" and
        // "3.5.1", not of "3.10". A part that does not parse, on either side, never forces it.
        val currApp = DeviceHelper.getVersionName(context).split(".").map { it.toIntOrNull() ?: return false }
        val minApp = minimalApp.toString().split(".").map { it.toIntOrNull() ?: return false }
        // Each position yields minimal compared with current, and the first nonzero result
        // decides. Equal versions such as 3.6 and "3.6.0" give [0, 0, 0], so firstOrNull is null
        // and no update is forced.
        return (0 until maxOf(minApp.size, currApp.size)).map { minApp.getOrElse(it) { 0 }.compareTo(currApp.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } == 1
    }

    /**
     * The callback runs only after the flow start returns without throwing, so callers can react
     * to the update screen being shown.
     */
    fun checkAndStartImmediateUpdate(activity: Activity, onStartShowingListener: () -> Unit = {}) {
        if (!isNeedUpdateAppImmediate()) return

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (!appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) return@addOnSuccessListener

            when(appUpdateInfo.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, RQ_IMMEDIATE)
                        onStartShowingListener.invoke()
                    } catch (e: IntentSender.SendIntentException) {
                        e.message?.let {
                            LogHelper.e(it)
                        }
                    }

                    appUpdateManager.unregisterListener(installStateUpdatedListener)
                    appUpdateManager.registerListener(installStateUpdatedListener)
                }

                // In immediate mode, an update already downloaded is resumed by starting the
                // immediate flow again, not by calling completeUpdate.
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, RQ_IMMEDIATE)
                            onStartShowingListener.invoke()
                        } catch (e: IntentSender.SendIntentException) {
                            e.message?.let {
                                LogHelper.e(it)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The activity's result callback gets the flow outcome under these request codes, which
         * tells the two flows apart.
         */
        const val RQ_FLEXIBLE = 333
        const val RQ_IMMEDIATE = 444
    }
}
