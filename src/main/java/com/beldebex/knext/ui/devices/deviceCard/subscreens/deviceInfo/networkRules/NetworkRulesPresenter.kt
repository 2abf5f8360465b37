/*
 * Drives the network-rules menu: it reads the device from the launch intent, decides which rows
 * the screen shows, and turns row taps into navigation commands on INetworkRulesScreen. setData
 * must run first, because every handler dereferences deviceModel with !!. Device info comes from
 * the intent's "DEVICE_INFO" extra or, when that is absent, from
 * DeviceControlManager.getAllDeviceInfo. Either way it reaches showInfo, which stores it and sets
 * internet-safety visibility. Subscriptions are registered through the base presenter's disposable
 * helpers.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules

import android.content.Intent

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.infrastructure.router.IsComponentAvailable
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.MultimodesManager
import com.beldebex.knext.managers.MultimodesManager.Companion.StateNetworkRules
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

@InjectViewState
class NetworkRulesPresenter(
        private val deviceControlManager: DeviceControlManager,
        private val componentHelper: IsComponentAvailable,
        private val multimodesManager: MultimodesManager
) : BasePresenter<INetworkRulesScreen>() {

    /**
     * Null until info arrives from the intent or from the async load, and port-forwarding taps do
     * nothing while it stays null.
     */
    private var deviceInfoForShown: DeviceInfoForShown? = null
    private var deviceModel: DeviceModel? = null

    fun setData(intent: Intent) {
        // Cast to a non-null DeviceModel, so a missing "DEVICE_MODEL" extra throws here.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        val deviceInfo = intent.getSerializableExtra("DEVICE_INFO") as DeviceInfoForShown?

        showInfo(deviceInfo)

        // Any state other than StateNetworkRules.ALL leaves only the routing row and the
        // internet-safety container visible.
        if (multimodesManager.getDeviceNetworkRulesState(deviceModel!!) != StateNetworkRules.ALL)
            viewState.hideAllExceptRouting()

        // No device info was passed in, so load it from the device
        if (deviceInfoForShown == null) {
            // The loading indicator stays up until showInfo hides it once data arrives. On failure
            // the error is shown and also passed to handleThrowable.
            viewState.showLoadingAnyway()
            addDisposable(
                    deviceControlManager.getAllDeviceInfo(deviceModel!!)
                            .subscribe({ this.showInfo(it) },
                                    {
                                        viewState.showError(it)
                                        handleThrowable(it)
                                    }
                            )
            )
        }
    }

    private fun showInfo(deviceInfo: DeviceInfoForShown?) {
        // A null info is ignored, so loading stays visible and deviceInfoForShown keeps its
        // previous value.
        deviceInfo?.let {
            viewState.hideLoading()
            deviceInfoForShown = it
            // Visible when the model passes isHigherOrEr("3.8") and has "dns-filter" installed, or
            // passes isLess("3.8") and componentHelper.haveInternetSafety; && binds tighter than
            // ||, so each version check pairs only with its own component check.
            viewState.setISafetyVisible(
                    deviceModel!!.isHigherOrEr("3.8") &&
                            deviceModel!!.isComponentInstalled("dns-filter")
                            ||
                            deviceModel!!.isLess("3.8") &&
                            componentHelper.haveInternetSafety(deviceModel!!)
            )
        }
    }

    fun onConnectionsClick() {
        viewState.startNatConnections(deviceModel)
    }

    fun onISafetyClicked() {
        // Refreshes the model through updateCurrentDeviceModelByShowVersion before routing, then
        // applies the same version rule as showInfo to the refreshed model. If neither branch
        // matches, loading is hidden and nothing opens.
        addOnDestroyDisposable(
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                        .doOnNext {
                            when {
                                it.isHigherOrEr("3.8") && it.isComponentInstalled("dns-filter") -> viewState.showInternetSafetyFor3_8andAboveActivity(it)
                                it.isLess("3.8") && componentHelper.haveInternetSafety(it) -> viewState.showInternetSafetyActivity(it)
                            }
                        }
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnNext { viewState.hideLoading() }
                        .doOnError {
                            // Errors are fully handled in this block, which is why the error
                            // consumer passed to subscribe is empty.
                            handleThrowable(it)
                            viewState.showError(it)
                            viewState.hideLoading()
                        }
                        .subscribe({}, {})
        )
    }

    fun onPortForwardingClicked() {
        // Ignored until device info has loaded.
        deviceInfoForShown?.let {
            viewState.showPortForwardingActivity(deviceModel, it)
        }
    }

    fun onFireWallClicked() {
        viewState.showFireWallActivity(deviceModel)
    }

    fun onRoutingClicked() {
        viewState.showRoutingActivity(deviceModel)
    }
}
