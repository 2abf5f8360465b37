package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.helpers.ktExtensions.hasComponentPingCheck
import com.beldebex.knext.helpers.ktExtensions.isIpv6SetupSupport
import com.beldebex.knext.managers.connections.DslManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Completable
import moxy.InjectViewState

@InjectViewState
class DslPresenter(private val deviceModel: DeviceModel, private val dslManager: DslManager, private val deviceControlManager: DeviceControlManager) : BasePresenter<IDslScreen>() {

    private lateinit var interfacesList: InterfacesList
    private var rcPingcheckModel: RcPingcheckModel? = null
    private lateinit var capabilityMap: Map<String, CapabilitiesModel>
    private var ipvcParentMap: Map<String, InterfaceIpvcModel>? = null
    private var vdslModeList: List<Pair<String, CapabilitiesModel>>? = null
    private var adslModeList: List<Pair<String, CapabilitiesModel>>? = null

    private var isIpv6SetupSupport: Boolean = false

    // Modes are split by category; entries without a caption are skipped
    private fun loadCapabilities(): Completable = dslManager.capabilities
            .doOnSuccess {
                capabilityMap = it
                adslModeList = it.filter { it.value.category == "adsl" && !it.value.caption.isNullOrEmpty() }.map { it.toPair() }
                vdslModeList = it.filter { it.value.category == "vdsl" && !it.value.caption.isNullOrEmpty() }.map { it.toPair() }
            }.defaultErrorListener().ignoreElement()

    private fun loadIpvcParent(): Completable = dslManager.ipvcParent
            .doOnSuccess {
                ipvcParentMap = it
            }.defaultErrorListener().ignoreElement()

    /**
     * firstOrError takes only the first refreshed device model and errors if the stream ends
     * without one.
     */
    private fun loadPingCheck(): Completable = deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
            .defaultErrorListener().firstOrError().flatMapCompletable { updDeviceModel ->
                if (updDeviceModel.hasComponentPingCheck()) {
                    dslManager.showRcPingcheck
                            .doOnSuccess { rcPingcheckModel = it }
                            .defaultErrorListener()
                            .ignoreElement()
                } else {
                    // Without the ping-check component, rcPingcheckModel stays null and the merge
                    // is not held up.
                    Completable.complete()
                }
            }

    private fun loadData() {
        // All five loads run concurrently. doOnComplete fires only once every one has completed,
        // so onDataLoad may safely read the lateinit fields; any single error skips it and the
        // screen is not filled.
        Completable.merge(listOf(getLoadScheduleTask(), loadIList(), loadCapabilities(), loadIpvcParent(), loadPingCheck()))
                .doOnSubscribe { viewState.showLoading() }
                .defaultErrorListener()
                .doOnComplete { onDataLoad() }
                .subscribe().addOnDestroyDisposable()
    }

    private fun onDataLoad() {
        this.isIpv6SetupSupport = deviceModel.isIpv6SetupSupport()
        // Only the interface named "Dsl0" is shown; if it is absent nothing is displayed, but
        // loading is still hidden.
        interfacesList.interfaceList.firstOrNull { it.interfaceName == "Dsl0" }?.let {
            showInterface(it)
        }
        viewState.hideLoading()
        // Listeners are attached only after the initial interface has been shown.
        viewState.registerDataChangeListeners()
    }

}
