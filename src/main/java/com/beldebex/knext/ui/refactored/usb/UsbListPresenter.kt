/*
 * Drives a USB list screen. After the first view attaches, it polls the USB manager for a
 * network's USB media and keeps only entries with a non-empty partition. It pairs each entry with
 * its device name and sends the view a sorted list, or a single placeholder. Eject, mount and
 * unmount go to the same manager, show loading while they run and pass errors to handleThrowable.
 * All subscriptions go through addDisposable.
 */
package com.beldebex.knext.ui.refactored.usb

import com.beldebex.knext.managers.UsbManager
import com.beldebex.knext.models.usb.UsbMediaPartitionModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.base.NewBasePresenter
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.usb.models.UsbListItem
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class UsbListPresenter @Inject constructor(
        private val authorizedFlowRouter: AuthorizedFlowRouter,
        private val networkId: String,
        private val usbManager: UsbManager,
        private val deviceRepository: DeviceRepository
) : NewBasePresenter<IUsbListView>() {

    /**
     * Holds the latest list request; the poll checks it so that it never starts a second request
     * while one is still live.
     */
    private var usbListRequest: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showLoading()

        // Refresh the USB list every 3 seconds
        addDisposable(Observable.interval(0, 3, TimeUnit.SECONDS)
            .doOnDispose { usbListRequest?.dispose() }
            .subscribe { _ ->
            // A tick is skipped while the previous request is still running.
            if (usbListRequest?.isDisposed == false) return@subscribe
            usbListRequest =
                usbManager.getFullUsbListForNetworkSync(networkId)
                    .map { list -> list.filter { t -> !t.usbMediaModel.partition.isEmpty() } }
                    .subscribe({ list ->
                        viewState.hideLoading()

                        // If filtering leaves nothing, the view gets the single StubModel instead
                        // of an empty list.
                        if (list.isNotEmpty()) {
                            val usbList = mutableListOf<UsbListItem.UsbModel>()
                            list.forEach {
                                val usbModel = it.usbMediaModel
                                val deviceModel = it.usbDeviceModel
                                // A device missing from the repository, or one with a null name,
                                // gets an empty routerName and so sorts ahead of named ones: "b",
                                // "", "a" becomes "", "a", "b".
                                val deviceName = deviceRepository.getDevice(networkId, it.usbDeviceModel.deviceCid)?.name ?: ""
                                usbList.add(UsbListItem.UsbModel(usbModel, deviceModel, deviceName))
                            }
                            viewState.setData(usbList.sortedBy { it.routerName  })
                        } else {
                            viewState.setData(listOf(UsbListItem.StubModel))
                        }
                    }, { throwable ->
                        throwable.printStackTrace()
                        handleThrowable(throwable)
                    })
        })

    }

    /**
     * Only asks the view for confirmation; ejectConfirm sends the actual eject request.
     */
    fun ejectUsb(usbModel: UsbListItem.UsbModel) {
        viewState.showEjectAlert(usbModel)
    }

    fun ejectConfirm(usbModel: UsbListItem.UsbModel) {
        // doOnError reports the failure, and the empty error consumer keeps RxJava from treating
        // it as unhandled.
        addDisposable(
            usbManager.ejectUsbDevice(
                networkId, usbModel.usbDeviceModel.deviceCid, usbModel.usbDeviceModel.name
            )
                .doOnSubscribe { viewState.showLoading() }
                .doOnTerminate { viewState.hideLoading() }
                .doOnError(this@UsbListPresenter::handleThrowable)
                .subscribe({}, {})
        )
    }

    /**
     * partition.uuid must be non-null, or !! throws before the request is built; a uuid X is sent
     * as the single entry "X:".
     */
    fun mountPartition(cid: String, partition: UsbMediaPartitionModel) {
        addDisposable(
            usbManager.mountUsbDevice(networkId, cid, listOf("${partition.uuid!!}:"))
                .doOnSubscribe { viewState.showLoading() }
                .doOnTerminate { viewState.hideLoading() }
                .doOnError { throwable ->
                    if (throwable.message != "raiseAckError")
                        // An error whose message is exactly "raiseAckError" is dropped without
                        // being reported.
                        handleThrowable(throwable)
                }
                .subscribe({}, {})
        )
    }

    /**
     * Mirrors mountPartition with the unmount call, using the same uuid format and error filter.
     */
    fun unmountPartition(cid: String, partition: UsbMediaPartitionModel) {
        addDisposable(
            usbManager.unmountUsbDevice(networkId, cid, listOf("${partition.uuid!!}:"))
                .doOnSubscribe { viewState.showLoading() }
                .doOnTerminate { viewState.hideLoading() }
                .doOnError { throwable ->
                    if (throwable.message != "raiseAckError")
                        handleThrowable(throwable)
                }
                .subscribe({}, {})
        )
    }

    fun onBackPress() {
        authorizedFlowRouter.goBack()
    }

}
