package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.connections.DslManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Completable

@InjectViewState
class DslPresenter(
        private val deviceModel: DeviceModel,
        private val dslManager: DslManager,
        private val deviceControlManager: DeviceControlManager
) : BasePresenter<IDslScreen>() {

    /**
     * Stays null when the device does not support ping check.
     */
    private var rcPingcheckModel: RcPingcheckModel? = null

    private var ipvcParentMap: Map<String, InterfaceIpvcModel>? = null

    /**
     * Reading this before it is assigned throws. It is read only in onDataLoad, after the merged
     * loads complete.
     */
    private lateinit var interfacesList: InterfacesList

    private fun loadData() {
        // The five loads run together. onDataLoad fires only once every one of them has completed,
        // so the fields it reads are filled by then.
        addOnDestroyDisposable(Completable.merge(listOf(
                getLoadScheduleTask(),
                loadIList(),
                loadCapabilities(),
                loadIpvcParent(),
                loadPingCheck()
        ))
                .doOnSubscribe { viewState.showLoading() }
                .defaultErrorListener()
                .doOnComplete { onDataLoad() }
                .subscribe())
    }

    private fun loadIpvcParent(): Completable =
            dslManager.getIpvcParent()
                    .doOnSuccess { ipvcParentMap = it }
                    .defaultErrorListener()
                    .ignoreElement()

    // Ping check is loaded only when the refreshed device model supports it
    private fun loadPingCheck(): Completable =
            deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel).defaultErrorListener()
                    .firstOrError()
                    .flatMapCompletable { updDeviceModel ->
                        if (updDeviceModel.isSupportPingCheck) {
                            dslManager.getShowRcPingcheck()
                                    .doOnSuccess { rcPingcheckModel = it }
                                    .defaultErrorListener()
                                    .ignoreElement()
                        } else Completable.complete()
                    }

    private fun onDataLoad() {
        // Only the interface named "Dsl0" is shown. If it is absent, nothing is shown, but loading
        // is still hidden.
        interfacesList.interfaceList.find { it.interfaceName == "Dsl0" }?.let {
            showInterface(it)
        }

        viewState.hideLoading()
        viewState.registerDataChangeListeners()
    }

}
