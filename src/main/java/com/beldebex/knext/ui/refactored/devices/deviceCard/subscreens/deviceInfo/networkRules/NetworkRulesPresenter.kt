/*
 * Runs a device's network rules screen. The device model is read from the launching intent, then
 * device info and the device's service list are loaded together, and from them the presenter
 * decides which sections the view shows. setData must run before onFirstViewAttach, because
 * deviceModel is lateinit and is read there. Most click handlers just pass deviceModel to a view
 * navigation call. The internet safety click first refreshes the model, then picks a screen by
 * firmware version.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules

import android.content.Intent

import com.beldebex.knext.helpers.ktExtensions.hasComponentKeenDdns
import com.beldebex.knext.helpers.ktExtensions.hasComponentKeenDns
import com.beldebex.knext.helpers.ktExtensions.hasComponentNtce
import com.beldebex.knext.helpers.ktExtensions.hasComponentWisp
import com.beldebex.knext.infrastructure.router.IsComponentAvailable
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.router.service.NDMService
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class NetworkRulesPresenter @Inject constructor(
    private val deviceControlManager: DeviceControlManager,
    private val componentHelper: IsComponentAvailable
) : BasePresenter<INetworkRulesScreen>() {

    private lateinit var deviceModel: DeviceModel
    private var deviceInfoForShown: DeviceInfoForShown? = null

    fun setData(intent: Intent) {
        // The non-null cast throws if the extra is missing, so the intent must carry a DeviceModel
        // under this key.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setLoadingVisibility(true)

        // zip waits for both sources; firstOrError takes only the first device info emission and
        // errors if that stream completes empty. The result is handled inside the zipper and
        // doOnError, so subscribe gets empty handlers, and the disposable lives until the
        // presenter is destroyed.
        addOnDestroyDisposable(
            Single.zip(deviceControlManager.getAllDeviceInfo(deviceModel).firstOrError(),
                deviceControlManager.getDeviceService(deviceModel),
                BiFunction { deviceInfoForShown: DeviceInfoForShown, deviceService: List<ApplicationInfo> ->
                    showInfo(deviceInfoForShown, deviceService)
                })
                .doOnError {
                    // Only the error path needs this, because on success showInfo hides the loader
                    // itself.
                    viewState.hideLoading()
                    handleThrowable(it)
                }
                .subscribe({}, {}))
    }


    private fun showInfo(deviceInfo: DeviceInfoForShown, applications: List<ApplicationInfo>) {
        // Kept for onPortForwardingClicked, which does nothing until this is set.
        deviceInfoForShown = deviceInfo
        viewState.setLoadingVisibility(false)

        // For example, a REPEATER with the wisp component shows the WAC section, and a ROUTER
        // without it does not.
        val haveWACCtrl = listOf(
            DeviceType.ROUTER,
            DeviceType.AP,
            DeviceType.REPEATER,
            DeviceType.EXTENDER
        ).contains(deviceModel.deviceType)
                && deviceModel.hasComponentWisp()
        viewState.setWACVisible(haveWACCtrl)

        val keenDnsAvailable = deviceModel.hasComponentKeenDns() || deviceModel.hasComponentKeenDdns()
        // Used only to build iSafetyClickable, so internet safety access also depends on WAC
        // control and KeenDNS.
        val interContClickable = haveWACCtrl && keenDnsAvailable
        viewState.setKeenDnsVisible(keenDnsAvailable)

        // Firmware 3.8+ uses the "dns-filter" component, older firmware the legacy internet safety check
        val iSafetyAvailable =
            deviceModel.isHigherOrEr("3.8") && deviceModel.isComponentInstalled(
                "dns-filter"
            )
                    || (deviceModel.isLess("3.8") && componentHelper
                .haveInternetSafety(deviceModel))

        // Same condition as the visibility below, plus interContClickable.
        val iSafetyClickable = interContClickable && iSafetyAvailable && deviceModel.isRouterType &&
                !deviceModel.isRouterAdditionalModeInMws

        viewState.setInternetSafetyVisibility(iSafetyAvailable && deviceModel.isRouterType &&
                !deviceModel.isRouterAdditionalModeInMws)

        // This repeats the internet safety visibility condition, so DNS configuration shows
        // exactly when internet safety does; the isRouterType check on the setter adds nothing.
        val dnsConfigurationAvailable =
            iSafetyAvailable && deviceModel.isRouterType && !deviceModel.isRouterAdditionalModeInMws
        // True only when WAC control, KeenDNS and internet safety are all available on a router
        // not in an additional MWS mode.
        val accessControlTitleVisible = iSafetyClickable && dnsConfigurationAvailable

        viewState.setDnsConfigurationVisibility(dnsConfigurationAvailable && deviceModel.isRouterType)
        viewState.setAccessTitleVisibility(accessControlTitleVisible)

        viewState.setConnectionsVisibility(deviceModel.isRouterType)
        viewState.setFireWallVisibility(deviceModel.isRouterType)
        viewState.setPortForwardingVisibility(deviceModel.isRouterType)
        viewState.setRoutingVisibility(true)
        // The NTCE service must be listed with status ON; a missing entry gives null, which is not
        // ON, so the section stays hidden.
        viewState.setIntelliQoSVisible(deviceModel.hasComponentNtce() && deviceModel.isRouterType && applications
            .firstOrNull { it.name == NDMService.NTCE.serviceCode }
            ?.status == ApplicationInfo.Status.ON)
        viewState.setConnectionsAndRoutesTitleVisibility(true)
    }

    fun onConnectionsClick() {
        viewState.startNatConnections(deviceModel)
    }

    fun onISafetyClicked() {
        addOnDestroyDisposable(
            deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .doOnNext {
                    // Checks the refreshed model, not the stored one. A 3.8+ model without
                    // dns-filter, or an older one without internet safety, opens no screen.
                    if (it.isHigherOrEr("3.8") && it.isComponentInstalled("dns-filter")) {
                        viewState.showInternetSafetyFor3_8andAboveActivity(it)
                    } else if (it.isLess("3.8")) {
                        if (componentHelper.haveInternetSafety(it)) {
                            viewState.showInternetSafetyActivity(it)
                        }
                    }

                }
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .doOnNext {
                    // Runs after the navigation doOnNext, so the loader hides on each emission
                    // after the screen is requested.
                    viewState.hideLoading()
                }
                .doOnError {
                    handleThrowable(it)
                    viewState.hideLoading()
                }
                .subscribe({}, {})
        )
    }

    fun onPortForwardingClicked() {
        // Null until showInfo has run, so clicks before loading finishes are ignored.
        deviceInfoForShown
            ?.let { viewState.showPortForwardingActivity(deviceModel, it) }
    }

    fun onFireWallClicked() {
        viewState.showFireWallActivity(deviceModel)
    }

    fun onRoutingClicked() {
        viewState.showRoutingActivity(deviceModel)
    }

    fun onWirelessAccessControlClicked() {
        viewState.showWirelessAccessControlActivity(deviceModel)
    }

    fun onKeenDnsClicked() {
        viewState.showKeenDnsActivity(deviceModel)
    }

    fun onIntelliQoSClicked() {
        viewState.showIntelliQoSActivity(deviceModel)
    }

    fun onDnsConfigurationClicked() {
        viewState.showDnsConfigurationActivity(deviceModel)
    }
}
