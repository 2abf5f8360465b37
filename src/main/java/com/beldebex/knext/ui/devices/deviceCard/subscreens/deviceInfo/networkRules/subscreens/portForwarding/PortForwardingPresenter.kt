/*
 * Loads a device's port forwarding rules and hands them to the Moxy view. setData must run first,
 * because later calls dereference deviceModel with !!. loadData waits for four requests
 * (interfaces, hotspot hosts, ARP entries, version update) and caches three of the results. It
 * then calls loadRules, which fetches static rules and, when miniupnpd is installed, UPnP
 * redirects. Each rule is wrapped in a PortForwardingModel built from those cached lists. Every
 * failure path hides the loader, shows the error and passes it to handleThrowable.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding

import android.content.Intent

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpArp
import com.beldebex.knext.models.router.ip.IpHotspotHost
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model.IPortForwardingModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model.PortForwardingModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4

@InjectViewState
class PortForwardingPresenter constructor(private val deviceControlManager: DeviceControlManager,
                                          private val androidStringManager: AndroidStringManager,
                                          private val displayStringHelper: DisplayStringHelper) : BasePresenter<IPortForwardingScreen>() {

    /**
     * Null until setData runs; loadData and loadRules read it with !!, so a load before setData
     * throws.
     */
    private var deviceModel: DeviceModel? = null
    private var interfacesList: InterfacesList? = null

    /**
     * Holds only the static rules, in the order given to showStatic, so onRuleClick positions
     * refer to this list and never to UPnP entries.
     */
    private var ruleList: ArrayList<IpStaticModel>? = null
    private var upnpLoaderDisposable: Disposable? = null
    private var staticLoaderDisposable: Disposable? = null
    private var ipHotspotHostList: ArrayList<IpHotspotHost>? = null
    private var ipArpList: ArrayList<IpArp>? = null


    fun setData(intent: Intent) {
        // A missing extra makes this non-null cast throw instead of leaving deviceModel null.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    fun loadDataWithLoader() {
        viewState.showLoadingAnyway()
        loadData()
    }

    fun loadData() {
        // zip emits once every source has emitted; the first error from any of the four skips
        // loadRules and goes to the error branch.
        addDisposable(Observable.zip(
                deviceControlManager.getInterfaces(deviceModel!!),
                deviceControlManager.getShowIpHotspotHost(deviceModel),
                deviceControlManager.getShowIpArp(deviceModel),
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel),
                Function4<InterfacesList, ArrayList<IpHotspotHost>, ArrayList<IpArp>, DeviceModel, Int> { interfacesList, ipHotspotHostList, ipArpModels, _ ->
                    this@PortForwardingPresenter.interfacesList = interfacesList
                    // These caches must be filled before loadRules, because both list builders
                    // dereference them with !!.
                    this@PortForwardingPresenter.ipHotspotHostList = ipHotspotHostList
                    this@PortForwardingPresenter.ipArpList = ipArpModels
                    // The returned 0 is ignored; the combiner is used only for the assignments
                    // above, and the device model from the version update is dropped.
                    0
                }).subscribe(
                {
                    // Runs only after all four lists arrived, so the caches are set when rules are
                    // converted.
                    loadRules()
                },
                {
                    viewState.hideLoading()
                    viewState.showError(it)
                    handleThrowable(it)
                }
        ))
    }


    private fun loadRules() {
        // The static and UPnP requests run in parallel; only the static success path calls
        // hideLoading, while either error path also hides it.
        staticLoaderDisposable = deviceControlManager.getIpStatic(deviceModel).subscribe(
                { setIpStatic(it) },
                {
                    viewState.hideLoading()
                    viewState.showError(it)
                    handleThrowable(it)
                })
        addDisposable(staticLoaderDisposable!!)

        // The same component check drives the section's visibility and whether the UPnP request is
        // made at all.
        viewState.setUpnpVisibility(deviceModel!!.isComponentInstalled("miniupnpd"))
        if (deviceModel!!.isComponentInstalled("miniupnpd")) {
            upnpLoaderDisposable = deviceControlManager.getUpnpRedirectEntry(deviceModel).subscribe(
                    { setUpnpRedirectEntry(it) },
                    {
                        viewState.hideLoading()
                        viewState.showError(it)
                        handleThrowable(it)
                    })
            addDisposable(upnpLoaderDisposable!!)
        }
    }


    private fun setIpStatic(list: ArrayList<IpStaticModel>) {
        viewState.hideLoading()
        // Replaces the list used by onRuleClick, so edits always index the rules most recently
        // shown.
        ruleList = list
        val staticRuleList = arrayListOf<IPortForwardingModel>()
        list.forEach {
            // false marks a static rule; setUpnpRedirectEntry passes true for UPnP entries.
            staticRuleList.add(PortForwardingModel(it, false, androidStringManager, interfacesList!!, displayStringHelper, ipHotspotHostList!!, ipArpList!!))
        }
        viewState.showStatic(staticRuleList)
    }

    private fun setUpnpRedirectEntry(list: ArrayList<IpStaticModel>) {
        val staticRuleList = arrayListOf<IPortForwardingModel>()
        list.forEach {
            staticRuleList.add(PortForwardingModel(it, true, androidStringManager, interfacesList!!, displayStringHelper, ipHotspotHostList!!, ipArpList!!))
        }
        viewState.showUpnp(staticRuleList)
    }


    // ----------------------------------------------------------------------------------------------------------------
    // ---------------------------------------------------- Clear all IpStatic rules --------------------------------
    // ----------------------------------------------------------------------------------------------------------------

    fun onClearAllRulesClicked() = viewState.showClearAllRulesAlert()

    fun onClearRulesConfirmed() {
        viewState.showLoading()
        addDisposable(deviceControlManager.clearIpStatic(deviceModel).subscribe(
                {
                    viewState.hideLoading()
                    // Shows an empty list without refetching. The forEach body never runs, so the
                    // cached lists are not touched even if they are null.
                    setIpStatic(arrayListOf())
                },
                {
                    it.printStackTrace()
                    viewState.hideLoading()
                    viewState.showError(it)
                    handleThrowable(it)
                }))
    }

    // ----------------------------------------------------------------------------------------------------------------
    // ---------------------------------------------------- Clicks --------------------------------------------------
    // ----------------------------------------------------------------------------------------------------------------
    fun onAddClick() {
        // interfacesList stays null until a load succeeds, so a tap before that gets a wait message.
        val interfacesList = this.interfacesList
        if (interfacesList != null) viewState.create(deviceModel, interfacesList)
        else viewState.showToast(androidStringManager.getString(R.string.global_please_wait))
    }

    fun onRuleClick(pos: Int) {
        // pos indexes ruleList; a tap before the first static load succeeds throws, since ruleList
        // is still null.
        viewState.edit(deviceModel, interfacesList!!, ruleList!![pos])
    }
}
