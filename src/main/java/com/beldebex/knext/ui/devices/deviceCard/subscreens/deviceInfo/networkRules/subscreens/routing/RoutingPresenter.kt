/*
 * Presents the routing rules of one device. It fetches the interfaces, the device version, the
 * static routes and the IPv4 route table in parallel, keeps them in fields, and then turns each
 * route into a RoutingModel for the view. The IPv6 table is requested only after that, and only
 * when the device has the "ip6" component. setData must run before loading. The click handlers
 * also need the first load to have succeeded, because they dereference the stored lists with !!.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing

import android.content.Intent

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.router.ip.ShowIpRouteModel
import com.beldebex.knext.models.router.ip.ShowIpv6RouteModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model.IRoutingModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model.RoutingModel

import io.reactivex.Observable
import io.reactivex.functions.Function4

@InjectViewState
class RoutingPresenter(private val deviceControlManager: DeviceControlManager,
                       private val displayStringHelper: DisplayStringHelper,
                       private val stringManager: AndroidStringManager) : BasePresenter<IRoutingScreen>() {

    /**
     * Comes from the launching Intent and is passed to every device request; load and action calls
     * all need it to be set.
     */
    private var deviceModel: DeviceModel? = null
    private var interfacesList: InterfacesList? = null
    private var ipRouteModelList: ArrayList<IpRouteModel>? = null
    private var showIpRouteModelList: ArrayList<ShowIpRouteModel>? = null
    private var showIpv6RouteModelList: ArrayList<ShowIpv6RouteModel>? = null

    fun setData(intent: Intent) {
        // The Intent must carry a DeviceModel under this key, or the cast fails.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    fun loadDataWithLoader() {
        viewState.showLoadingAnyway()
        loadMainInfo()
    }

    private fun loadMainInfo() {
        // zip waits until each of the four sources has emitted, then runs the combiner once on
        // their first items. An error from any source goes straight to the error callback, and the
        // fields are left unassigned.
        addDisposable(Observable.zip(
                deviceControlManager.getInterfaces(deviceModel!!),
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel),
                deviceControlManager.getIpRoute(deviceModel!!),
                deviceControlManager.getShowIpRoute(deviceModel!!),

                Function4 { interfacesList, deviceModel, ipRouteModelList, showIpRouteModelList ->
                    this.interfacesList = interfacesList
                    this.ipRouteModelList = ipRouteModelList
                    this.showIpRouteModelList = showIpRouteModelList

                    // The zipped value is unused; the results are kept in the fields above
                    return@Function4 0
                }).subscribe({
            viewState.hideLoading()
            // Runs only after the combiner has filled the fields that showStatic and showIpv4
            // read.
            loadData()
        }, { err ->
            viewState.hideLoading()
            viewState.showError(err)
            handleThrowable(err)
        }))
    }

    private fun loadData() {
        showStatic()
        showIpv4()
        // Visibility is set either way; the IPv6 request is made only when the component is
        // present.
        viewState.setIpv6Visibility(deviceModel!!.isComponentInstalled("ip6"))
        if (deviceModel!!.isComponentInstalled("ip6")) {
            addDisposable(deviceControlManager.getShowIpv6Route(deviceModel)
                    .subscribe({ loadShowIpv6Route(it) }, { err ->
                        viewState.showError(err)
                        handleThrowable(err)
                    }))
        }
    }

    private fun showStatic() {
        val list = ArrayList<IRoutingModel>()
        // Builds one row per static route, each sharing the same interfaces list for display.
        ipRouteModelList!!.forEach { list.add(RoutingModel(it, interfacesList!!, displayStringHelper, stringManager)) }
        viewState.showStatic(list)
    }

    private fun showIpv4() {
        val list = ArrayList<IRoutingModel>()
        showIpRouteModelList!!.forEach { list.add(RoutingModel(it, interfacesList!!, displayStringHelper, stringManager)) }
        viewState.showIpv4(list)
    }

    private fun loadShowIpv6Route(showIpv6RouteModelList: ArrayList<ShowIpv6RouteModel>) {
        this.showIpv6RouteModelList = showIpv6RouteModelList
        val list = ArrayList<IRoutingModel>()
        showIpv6RouteModelList.forEach { list.add(RoutingModel(it, interfacesList!!, displayStringHelper, stringManager)) }
        viewState.showIpv6(list)
    }

    fun onClearAllRulesClicked() {
        viewState.showClearAllRulesAlert()
    }

    /**
     * Sends the current static routes to be cleared on the device.
     */
    fun onClearRulesConfirmed() {
        viewState.showLoading()
        addDisposable(deviceControlManager
                .clearIpRoute(deviceModel, ipRouteModelList!!)
                .subscribe({
                    viewState.hideLoading()
                    // On success, the local list is emptied and only the static section is
                    // redrawn; the IPv4 and IPv6 sections keep their data.
                    ipRouteModelList!!.clear()
                    showStatic()
                }, { err ->
                    err.printStackTrace()
                    viewState.hideLoading()
                    viewState.showError(err)
                    handleThrowable(err)
                }))
    }

    fun onAddClick() {
        viewState.create(deviceModel, interfacesList!!)
    }

    fun onStaticClick(pos: Int) {
        // pos indexes ipRouteModelList directly, which matches because showStatic builds the rows
        // in that same order.
        viewState.edit(deviceModel, interfacesList!!, ipRouteModelList!![pos])
    }
}
