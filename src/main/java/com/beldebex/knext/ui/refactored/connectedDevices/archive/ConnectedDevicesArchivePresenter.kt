/*
 * Shows the archived connected devices of the current network and lets the user register one,
 * delete one or delete them all. On first attach it loads the list through
 * connectedDevicesManager, keeps a mutable copy in connectedDevicesArchiveList and passes it
 * through showArchiveList, which maps each device to a wrapper item for the view. Registering
 * needs that cached copy to be loaded first; on success it removes the device from the cache and
 * redraws the screen without a new request. Both delete actions instead call updateArchiveList
 * again to refetch the list. Every subscription is handed to addDisposable.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.archive

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.IconsManager
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.managers.account.ICurrentNetworkStorage
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.connectedDevice.ArchivedConnectedDevice
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.NewBasePresenter
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.connectedDevices.archive.adapter.viewholder.ConnectedDeviceArchiveWrapper
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ConnectedDevicesArchivePresenter @Inject constructor(
    private val deviceControlManager: DeviceControlManager,
    private val connectedDevicesManager: ConnectedDevicesManager,
    private val deviceRepository: DeviceRepository,
    private val currentNetworkStorage: ICurrentNetworkStorage,
    private val authorizedFlowRouter: AuthorizedFlowRouter,
    private val iStorage: IStorage
) : NewBasePresenter<ConnectedDevicesArchiveScreen>() {

    /**
     * Null until the first successful load, so onRegisterSelected does nothing before then; it is
     * mutable so a registered device can be dropped locally.
     */
    private var connectedDevicesArchiveList: MutableList<ArchivedConnectedDevice>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading is hidden again in both callbacks of updateArchiveList, or at once when there is
        // no network uid.
        viewState.showLoading()
        updateArchiveList()
    }

    fun onBackPress() {
        authorizedFlowRouter.goBack()
    }

    fun onRegisterSelected(macOfDevice: String?) {
        val currentNetwork = currentNetworkStorage.currentNetwork
        // Uses the main device's short model, falling back to the first entry of deviceModelList.
        val mainDeviceModel = currentNetwork?.getShortModelOfMainDevice() ?: currentNetwork?.deviceModelList?.get(0)
        // When no model was found, an empty cid is passed.
        val device = deviceRepository.getDevice(currentNetwork?.uid, mainDeviceModel?.cid ?: "")

        // Matches by MAC; if no cached device has that MAC, no request is sent and the view gets
        // no feedback.
        connectedDevicesArchiveList?.find { it.mac == macOfDevice }?.run {
            addDisposable(
                deviceControlManager.saveKnownHost(
                    device = device,
                    unregDeviceName = visibleName,
                    unregDeviceMac = mac,
                    isRegister = true
                )
                    .subscribe({
                        LogHelper.d("registered changed")
                        // The mac here is the registered device's own, from the run receiver; if
                        // the cache becomes empty, showArchiveList shows the stub item.
                        connectedDevicesArchiveList?.removeIf { it.mac == mac }
                        connectedDevicesArchiveList
                            ?.let {
                                showArchiveList(it)
                            }
                    }, {
                        // NdmError carries its own text for the user; any other error gets the
                        // view's default message.
                        handleThrowable(it)

                        if (it is NdmError) {
                            viewState.showError(it.textToShow)
                        } else {
                            viewState.showError()
                        }
                    })
            )
        }
    }

    fun updateArchiveList() {
        // With no current network uid, no request is made and the loading is hidden.
        if (currentNetworkStorage.currentNetworkUid == null) viewState.hideLoading()
        currentNetworkStorage.currentNetworkUid
            ?.let { currentNetworkUid ->
                addDisposable(
                    connectedDevicesManager.getConnectedDevicesArchiveList(currentNetworkUid)
                        .subscribe({
                            // toMutableList makes a new list, so later removeIf calls change only
                            // the cache and not the list the manager emitted.
                            connectedDevicesArchiveList = it.toMutableList()
                            showArchiveList(it)
                            viewState.hideLoading()
                        }, {
                            handleThrowable(it)
                            viewState.hideLoading()
                        })
                )
            }
    }

    private fun showArchiveList(connectedDevicesArchiveList: List<ArchivedConnectedDevice>) {
        if (connectedDevicesArchiveList.isEmpty()) {
            // An empty archive is shown as one StubItem, not as an empty list.
            viewState?.showList(listOf(ConnectedDeviceArchiveWrapper.StubItem))
        } else {
            viewState?.showList(
                connectedDevicesArchiveList.map { archivedDevice ->
                    val vendor = if (archivedDevice.classif?.vendor.isNullOrEmpty())
                        archivedDevice.mac
                    else
                        archivedDevice.classif?.vendor!!
                    ConnectedDeviceArchiveWrapper.ArchiveItem(
                        archivedDevice.mac,
                        archivedDevice.visibleName,
                        vendor,
                        archivedDevice.lastAvailable,
                        archivedDevice.classif?.icon,
                        IconsManager.getIconContentDescription(archivedDevice.classif?.type, iStorage)
                    )
                }
            )
        }
    }

    fun onDeleteSelected(macOfDevice: String) {
        val currentNetworkUid = currentNetworkStorage.currentNetworkUid
        addDisposable(
            connectedDevicesManager.deleteArchivedDevice(currentNetworkUid ?: "", macOfDevice)
                .subscribe({
                    // Reloads the whole list rather than editing the cache, so the screen and the
                    // cache both follow the manager's result.
                    updateArchiveList()
                }, {
                    handleThrowable(it)
                })
        )
    }

    fun onDeleteAllConfirmed() {
        val currentNetworkUid = currentNetworkStorage.currentNetworkUid
        addDisposable(
            connectedDevicesManager.deleteAllArchivedDevices(currentNetworkUid ?: "")
                .subscribe({
                    // Success triggers the same reload, which shows the stub item if the archive
                    // is now empty.
                    updateArchiveList()
                }, {
                    handleThrowable(it)
                })
        )
    }
}
