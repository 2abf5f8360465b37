/*
 * Loads router data for one device and shows its static port forwarding rules and, when miniupnpd
 * is installed, its UPnP redirect entries. loadData fetches interfaces, hotspot hosts, ARP entries
 * and a version refresh together and caches the first three. It then calls loadRules, which
 * fetches the rule lists and wraps each entry in a PortForwardingModel built from those cached
 * lists. setData must run first, because deviceModel is unwrapped with !!. Add and rule clicks
 * open the editor only once interfaces have arrived; before that they show a please-wait toast.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding

import android.content.Intent

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpArp
import com.beldebex.knext.models.router.ip.IpHotspotHost
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model.IPortForwardingModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model.PortForwardingModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4

import moxy.InjectViewState

@InjectViewState
class PortForwardingPresenter(
        private val deviceControlManager: DeviceControlManager,
        private val androidStringManager: AndroidStringManager,
        private val displayStringHelper: DisplayStringHelper
) : BasePresenter<IPortForwardingScreen>() {

    private var deviceModel: DeviceModel? = null
    private var staticLoaderDisposable: Disposable? = null
    private var upnpLoaderDisposable: Disposable? = null
    private var interfacesList: InterfacesList? = null
    private var ipHotspotHostList: ArrayList<IpHotspotHost>? = null
    private var ipArpList: ArrayList<IpArp>? = null

    /**
     * Holds the static rules in display order, so onRuleClick's pos indexes straight into it; it
     * stays null until the first static load and is emptied after a clear.
     */
    private var ruleList: ArrayList<IpStaticModel>? = null

    fun setData(intent: Intent) {
        // The intent must carry a DeviceModel under "DEVICE_MODEL"; otherwise the cast throws.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    fun loadDataWithLoader() {
        // loadData itself never shows a loader, so this variant forces one before reloading.
        viewState.showLoadingAnyway()
        loadData()
    }

    fun loadData() {
        // zip emits only after all four sources succeed; if any one fails, the error branch hides
        // the loader and the rules are never requested. The Int produced by the zipper is ignored,
        // and the refreshed DeviceModel is discarded.
        addOnDestroyDisposable(Observable
                .zip(
                        deviceControlManager.getInterfaces(deviceModel!!),
                        deviceControlManager.getShowIpHotspotHost(deviceModel),
                        deviceControlManager.getShowIpArp(deviceModel),
                        deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel),
                        Function4<InterfacesList,
                                ArrayList<IpHotspotHost>,
                                ArrayList<IpArp>,
                                DeviceModel,
                                Int> { interfaces, ipHotspotHostList, ipArpList, _ ->
                            this.interfacesList = interfaces
                            this.ipHotspotHostList = ipHotspotHostList
                            this.ipArpList = ipArpList
                            0
                        })
                .subscribe(
                        { loadRules() },
                        {
                            viewState.hideLoading()
                            handleThrowable(it)
                        }
                )
        )

    }

    private fun loadRules() {
        // The static and UPnP requests run side by side, and each is also registered so it is
        // disposed when the presenter is destroyed.
        staticLoaderDisposable = deviceControlManager.getIpStatic(deviceModel)
                .subscribe(
                        { setIpStatic(it) },
                        {
                            viewState.hideLoading()
                            handleThrowable(it)
                        }
                )
        addOnDestroyDisposable(staticLoaderDisposable)
        // The UPnP section is shown only when miniupnpd is installed, and only then are its
        // entries requested.
        viewState.setUpnpVisibility(deviceModel!!.isComponentInstalled("miniupnpd"))
        if (deviceModel!!.isComponentInstalled("miniupnpd")) {
            upnpLoaderDisposable = deviceControlManager.getUpnpRedirectEntry(deviceModel)
                    .subscribe(
                            { setUpnpRedirectEntry(it) },
                            {
                                viewState.hideLoading()
                                handleThrowable(it)
                            }
                    )
            addOnDestroyDisposable(upnpLoaderDisposable)
        }
    }

    private fun setIpStatic(list: ArrayList<IpStaticModel>) {
        // Only the static result hides the loader; the UPnP result leaves it as it is.
        viewState.hideLoading()
        ruleList = list
        val models = ArrayList<IPortForwardingModel>()
        for(p in list)
            // false marks a static rule, as opposed to true for UPnP entries below; the cached
            // lists are non-null here because loadRules runs only after zip succeeds.
            models.add(PortForwardingModel(p, false, androidStringManager, interfacesList!!, displayStringHelper, ipHotspotHostList!!, ipArpList!!))
        viewState.showStatic(models)
    }

    private fun setUpnpRedirectEntry(list: ArrayList<IpStaticModel>) {
        val models = ArrayList<IPortForwardingModel>()
        for(p in list)
            models.add(PortForwardingModel(p, true, androidStringManager, interfacesList!!, displayStringHelper, ipHotspotHostList!!, ipArpList!!))
        viewState.showUpnp(models)
    }

    fun onClearAllRulesClicked() {
        viewState.showClearAllRulesAlert()
    }

    fun onClearRulesConfirmed() {
        viewState.showLoading()
        addOnDestroyDisposable(deviceControlManager.clearIpStatic(deviceModel)
                .subscribe({
                    viewState.hideLoading()
                    // After a clear, an empty list is shown without fetching again, which also
                    // empties ruleList; with no items, the cached lists are never unwrapped.
                    setIpStatic(ArrayList())
                }, {
                    it.printStackTrace()
                    viewState.hideLoading()
                    handleThrowable(it)
                })
        )
    }

    fun onAddClick() {
        val interfacesList = this.interfacesList
        // interfacesList becomes non-null only after loadData succeeds, so an early tap gets a
        // toast instead of a crash.
        if (interfacesList != null) viewState.create(deviceModel!!, interfacesList)
        else viewState.showToast(androidStringManager.getString(R.string.global_please_wait))
    }

    fun onRuleClick(pos: Int) {
        val interfacesList = this.interfacesList
        // pos must be a valid index into ruleList, which matches the order of the static items
        // shown.
        if (interfacesList != null) viewState.edit(deviceModel!!, interfacesList, ruleList!![pos])
        else viewState.showToast(androidStringManager.getString(R.string.global_please_wait))
    }
}
