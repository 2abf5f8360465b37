/*
 * Polls the USB storage attached to one network, turns it into a sorted list for the view, and
 * forwards eject, mount and unmount requests for whole devices or single partitions. On first
 * attach a timer fires at once and then every three seconds. Each tick starts a list request
 * unless the previous one, held in usbListRequest, is still live. Every action shows loading when
 * subscribed and hides it on completion or error. All subscriptions go through addDisposable, and
 * disposing the timer also disposes the in-flight list request.
 */
package com.beldebex.knext.ui.usb.usbList

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.managers.UsbManager
import com.beldebex.knext.models.usb.UsbMediaPartitionModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.base.NewBasePresenter
import com.beldebex.knext.ui.usb.usbList.models.UsbListItem
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class UsbListPresenter @Inject constructor(
        private val networkId: String,
        private val usbManager: UsbManager,
        private val deviceRepository: DeviceRepository
) : NewBasePresenter<IUsbListView>() {

    /**
     * Null until the first tick. The poll guard treats null or disposed as free to start, so at
     * most one list request runs at a time.
     */
    private var usbListRequest: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Refresh the USB list every 3 seconds
        addDisposable(
                Observable.interval(0, 3, TimeUnit.SECONDS)
                        .doOnDispose { usbListRequest?.dispose() }
                        .subscribe {
                            // A tick is skipped while the previous request is still running. The
                            // request's disposable is kept in usbListRequest.
                            if (usbListRequest?.isDisposed == false) return@subscribe
                            // Overwriting is harmless here because the guard above only lets a
                            // tick reach this point when the old value is null or already
                            // disposed.
                            usbListRequest =
                                    usbManager.getFullUsbListForNetworkSync(networkId)
                                            // Keep only devices that have partitions
                                            .map { list ->
                                                list.filterNot { it.usbMediaModel.partition.isNullOrEmpty() }
                                            }
                                            .subscribe(
                                                    { list ->
                                                        val usbItemsList: List<UsbListItem.UsbModel> = list.map {
                                                            val usbMediaModel = it.usbMediaModel
                                                            val usbDeviceModel = it.usbDeviceModel
                                                            // Looks up the router that owns the USB device by
                                                            // its deviceCid on this network. Its name becomes
                                                            // routerName, the sort key below, so sticks on
                                                            // routers "Office" and "Hall" are listed Hall first.
                                                            val deviceModel = deviceRepository.getDevice(networkId, it.usbDeviceModel.deviceCid)
                                                            UsbListItem.UsbModel(usbMediaModel,
                                                                    usbDeviceModel,
                                                                    deviceModel.name)
                                                        }.sortedBy { it.routerName }
                                                        viewState.setData(usbItemsList)
                                                    }, {
                                                it.printStackTrace()
                                                // A failed poll is only reported, and the interval
                                                // keeps ticking. Because the failed request has
                                                // ended, the next tick starts a fresh one.
                                                handleThrowable(it)
                                            }
                                            )
                        }
        )
    }

    /**
     * Only asks the view to confirm. Nothing is ejected until ejectConfirm is called with the same
     * model.
     */
    fun ejectUsb(usbModel: UsbListItem.UsbModel) {
        viewState.showEjectAlert(usbModel)
    }

    fun ejectConfirm(usbModel: UsbListItem.UsbModel) {
        hideEjectAlert()
        // Unlike mount and unmount, every eject error is passed to handleThrowable and shown.
        // Loading is hidden by doOnComplete on success and by the subscriber's error callback on
        // failure. That callback also keeps the error from going unhandled.
        addDisposable(
                usbManager.ejectUsbDevice(networkId, usbModel.usbDeviceModel.deviceCid, usbModel.usbDeviceModel.name)
                        .doOnSubscribe {
                            viewState.showLoading()
                        }
                        .doOnComplete {
                            viewState.hideLoading()
                        }
                        .doOnError {
                            handleThrowable(it)
                            viewState.showError(it)
                        }
                        .subscribe({}, { viewState.hideLoading() })
        )
    }

    fun mountUsb(usbModel: UsbListItem.UsbModel) {
        addDisposable(
                usbManager.mountUsbDevice(networkId,
                        usbModel.usbDeviceModel.deviceCid,
                        usbModel.usbMediaModel.partition.map { "${it.uuid!!}:" })
                        .doOnSubscribe {
                            viewState.showLoading()
                        }
                        .doOnComplete {
                            viewState.hideLoading()
                        }
                        .doOnError {
                            // An error whose message is exactly "raiseAckError" is neither handled
                            // nor shown, but the subscriber still hides loading.
                            if (it.message != "raiseAckError") {
                                handleThrowable(it)
                                viewState.showError(it)
                            }
                        }
                        .subscribe({}, { viewState.hideLoading() })
        )
    }

    fun unmountUsb(usbModel: UsbListItem.UsbModel) {
        addDisposable(
                usbManager.unmountUsbDevice(networkId,
                        usbModel.usbDeviceModel.deviceCid,
                        usbModel.usbMediaModel.partition.map { "${it.uuid!!}:" })
                        .doOnSubscribe {
                            viewState.showLoading()
                        }
                        .doOnComplete {
                            viewState.hideLoading()
                        }
                        .doOnError {
                            if (it.message != "raiseAckError") {
                                handleThrowable(it)
                                viewState.showError(it)
                            }
                        }
                        .subscribe({}, { viewState.hideLoading() })
        )
    }

    /**
     * Same flow as mountUsb, but for one partition of the device with the given cid, sent as a
     * one-element list such as ["<uuid>:"].
     */
    fun mountPartition(cid: String, partition: UsbMediaPartitionModel) {
        addDisposable(
                usbManager.mountUsbDevice(networkId, cid, listOf("${partition.uuid!!}:"))
                        .doOnSubscribe {
                            viewState.showLoading()
                        }
                        .doOnComplete {
                            viewState.hideLoading()
                        }
                        .doOnError {
                            if (it.message != "raiseAckError") {
                                handleThrowable(it)
                                viewState.showError(it)
                            }
                        }
                        .subscribe({}, { viewState.hideLoading() })
        )
    }

    /**
     * Mirror of mountPartition using unmountUsbDevice, with the same silent treatment of
     * "raiseAckError".
     */
    fun unmountPartition(cid: String, partition: UsbMediaPartitionModel) {
        addDisposable(
                usbManager.unmountUsbDevice(networkId, cid, listOf("${partition.uuid!!}:"))
                        .doOnSubscribe {
                            viewState.showLoading()
                        }
                        .doOnComplete {
                            viewState.hideLoading()
                        }
                        .doOnError {
                            if (it.message != "raiseAckError") {
                                handleThrowable(it)
                                viewState.showError(it)
                            }
                        }
                        .subscribe({}, { viewState.hideLoading() })
        )
    }

    /**
     * ejectConfirm calls this first, so the dialog closes before the eject request starts.
     */
    fun hideEjectAlert() {
        viewState.hideEjectAlert()
    }

}
