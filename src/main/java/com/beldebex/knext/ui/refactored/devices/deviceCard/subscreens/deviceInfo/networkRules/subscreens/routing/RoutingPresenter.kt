/*
 * Loads a device's routing data and turns it into display lists for the routing screen. setData
 * must run first, because loading dereferences deviceModel with !!. A load combines interfaces, a
 * show-version refresh, static routes and IPv4 routes into one request. Its success caches the
 * results in fields and calls loadData, which renders the static and IPv4 sections and, only when
 * the device has the IPv6 component, fetches IPv6 routes separately. Clear, add and edit actions
 * reuse the cached static routes and interfaces.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing

import android.content.Intent

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.ktExtensions.hasComponentIpv6
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.router.ip.ShowIpRouteModel
import com.beldebex.knext.models.router.ip.ShowIpv6RouteModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model.IRoutingModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model.RoutingModel

import io.reactivex.Observable
import io.reactivex.functions.Function4

import moxy.InjectViewState

@InjectViewState
class RoutingPresenter(private val deviceControlManager: DeviceControlManager, private val displayStringHelper: DisplayStringHelper, private val stringManager: AndroidStringManager
): BasePresenter<IRoutingScreen>() {

    /**
     * Set just before the create or edit screen opens, so the next attachView reloads everything
     * and shows changes made there.
     */
    private var forceDataLoad: Boolean = false
    private var deviceModel: DeviceModel? = null
    private var interfacesList: InterfacesList? = null
    private var ipRouteModelList: ArrayList<IpRouteModel>? = null
    private var showIpRouteModelList: ArrayList<ShowIpRouteModel>? = null
    private var showIpv6RouteModelList: ArrayList<ShowIpv6RouteModel>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoadingAnyway()
        loadMainInfo()

    }

    override fun attachView(view: IRoutingScreen) {
        super.attachView(view)
        // A null interfacesList means no load has succeeded yet, so any attach retries; the flag
        // is reset only after a reload has been started.
        if(forceDataLoad || interfacesList == null) {
            viewState.showLoadingAnyway()
            loadMainInfo()
            forceDataLoad = false
        }
    }

    fun setData(intent: Intent) {
        // The cast throws if the extra is missing or is not a DeviceModel, and every later step
        // depends on this value.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    private fun loadMainInfo() {
        // zip emits only after all four sources have emitted, and any one error fails the whole
        // request. The show-version result is ignored and the combiner's 0 is not read, so only
        // the field assignments matter.
        val request = Observable.zip(
                deviceControlManager.getInterfaces(deviceModel!!),
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel),
                deviceControlManager.getIpRoute(deviceModel),
                deviceControlManager.getShowIpRoute(deviceModel),
                Function4<InterfacesList,DeviceModel,ArrayList<IpRouteModel>,ArrayList<ShowIpRouteModel>,Int>
                {
                    interfaces, _, ipRouteModels, showIpRouteModels ->
                    interfacesList = interfaces
                    ipRouteModelList = ipRouteModels
                    showIpRouteModelList = showIpRouteModels
                    return@Function4 0
                }
        )

        // Tied to presenter destruction; success renders from the fields that the combiner has
        // just filled.
        addOnDestroyDisposable(request.subscribe({
            viewState.hideLoading()
            loadData()
        }, {
            err -> viewState.hideLoading()
            handleThrowable(err)
        }))
    }

    private fun loadData() {

        showStatic()
        showIpv4()

        // Visibility is set before the IPv6 request, so the section is shown or hidden before its
        // rows arrive. Loading is already hidden, so an IPv6 error only reaches handleThrowable.
        viewState.setIpv6Visibility(deviceModel!!.hasComponentIpv6())

        if(deviceModel!!.hasComponentIpv6()) {
            addOnDestroyDisposable(deviceControlManager.getShowIpv6Route(deviceModel)
                .subscribe({
                    showIpv6RouteModelList -> loadShowIpv6Route(showIpv6RouteModelList)
                }, { err -> handleThrowable(err)}))
        }
    }

    private fun showStatic() {
        val routingModelList = arrayListOf<IRoutingModel>()
        // One RoutingModel per route, in list order, each built with the same cached
        // interfacesList.
        ipRouteModelList!!.forEach {
            routingModelList.add(RoutingModel(it, interfacesList!!, displayStringHelper, stringManager))
        }
        viewState.showStatic(routingModelList)
    }

    private fun showIpv4() {
        val routingModelList = arrayListOf<IRoutingModel>()
        // IPv4 routes from the show command use the same RoutingModel type, so both sections
        // render alike.
        showIpRouteModelList!!.forEach {
            routingModelList.add(RoutingModel(it, interfacesList!!, displayStringHelper, stringManager))
        }
        viewState.showIpv4(routingModelList)
    }

    private fun loadShowIpv6Route(showIpv6RouteModelList: ArrayList<ShowIpv6RouteModel>) {
        this.showIpv6RouteModelList = showIpv6RouteModelList

        val routingModelList = arrayListOf<IRoutingModel>()
        showIpv6RouteModelList.forEach {
            routingModelList.add(RoutingModel(it, interfacesList!!, displayStringHelper, stringManager))
        }
        viewState.showIpv6(routingModelList)
    }

    fun onClearAllRulesClicked() {
        viewState.showClearAllRulesAlert()
    }

    fun onClearRulesConfirmed() {
        viewState.showLoading()
        // The whole cached static list is sent in one request. On success the local list is
        // cleared instead of refetched, so showStatic draws an empty section.
        addOnDestroyDisposable(deviceControlManager.clearIpRoute(deviceModel, ipRouteModelList!!)
                .subscribe({
                    viewState.hideLoading()
                    ipRouteModelList!!.clear()
                    showStatic()
                }, {
                    err -> err.printStackTrace()
                    viewState.hideLoading()
                    handleThrowable(err)
                }))
    }

    fun onAddClick() {
        // interfacesList stays null until the first load succeeds, so the user gets a wait message
        // instead of the create screen.
        if(interfacesList != null) {
            forceDataLoad = true
            viewState.create(deviceModel!!, interfacesList!!)
        } else {
            viewState.showToast(stringManager.getString(R.string.global_please_wait))
        }
    }

    fun onStaticClick(pos: Int) {
        if(interfacesList != null) {
            forceDataLoad = true
            // pos indexes ipRouteModelList in the order showStatic rendered it, so row 2 edits the
            // third static route.
            viewState.edit(deviceModel!!, interfacesList!!, ipRouteModelList!![pos])
        } else {
            viewState.showToast(stringManager.getString(R.string.global_please_wait))
        }
    }
}
