/*
 * Builds the list of devices that run a "torrent" application across the user's networks, then
 * opens the torrent screen for the one picked. On first attach it loads the networks. For each
 * network it chains a devices request, an applications request and a filter on the app name. It
 * looks up each matching app's device in DeviceRepository and adds it, with its network, to a
 * shared result list. Once every network stream completes, the list goes to the view.
 * deviceSelected makes the chosen network current before opening the torrent screen with the Uri.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent

import android.net.Uri

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.managers.MultipleDeviceControlManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.base.NewBasePresenter
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.models.SelectDeviceForTorrentItem.SelectDeviceForTorrentModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class SelectDeviceForTorrentPresenter @Inject constructor(
    private val authorizedFlowRouter: AuthorizedFlowRouter,
    private val torrentData: Uri,
    private val networkManager: NetworksManager,
    private val deviceRepository: DeviceRepository,
    private val multipleDeviceControlManager: MultipleDeviceControlManager,
    private val devicesManager: DevicesManager
) : NewBasePresenter<ISelectDeviceForTorrentView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading is shown before any request, and every success or error path below hides it.
        viewState.showLoading()
        addOnDestroyDisposable(networkManager.retrieveNetworks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ networkModels ->
                val result = ArrayList<SelectDeviceForTorrentModel>()
                // map builds one Observable per network, and nothing runs until they are merged
                // and subscribed below. With networks A and B, two streams are built and result
                // fills from both.
                networkModels.map { networkModel ->
                    // The networks list keeps a network's routers without their credentials; the
                    // network's own record holds them, as the dashboard reads it.
                    devicesManager.getDevices(networkModel.uid)
                        .flatMap { multipleDeviceControlManager.getApplicationsForNetwork(networkModel.uid) }
                        .map { apps -> apps.filter { it.name == "torrent" } }
                        .map { torrentApps ->
                            torrentApps.map { torrentApp ->
                                deviceRepository.getDevice(networkModel.uid, torrentApp.deviceCid)?.apply {
                                    // getDevice may return null; apply then skips the block, so an
                                    // app whose device is not in the repository adds no row.
                                    LogHelper.d("Torrent $torrentApp in network ${networkModel.networkName}")
                                    result.add(SelectDeviceForTorrentModel(this, networkModel))
                                }
                            }
                            // Items are collected into result; the emitted value is unused
                            0
                        }
                }.apply {
                    // toList waits for every network stream to complete, so setData runs once with
                    // the full list. With no networks, merge completes at once and the view gets
                    // an empty list. subscribeOn(io) moves the subscription of the merged requests
                    // off the main thread.
                    addOnDestroyDisposable(Observable.merge(this)
                        .toList()
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            LogHelper.d("Torrents list size: ${result.size}")
                            viewState.setData(result)
                            viewState.hideLoading()
                        }, { error ->
                            viewState.hideLoading()
                            // A failure in any network's chain ends the merged stream, so no
                            // partial list is shown.
                            handleThrowable(error)
                        }))
                }
            }, { error ->
                viewState.hideLoading()
                // Only failures of retrieveNetworks itself arrive here.
                handleThrowable(error)
            }))
    }

    fun onBackPress() {
        authorizedFlowRouter.goBack()
    }

    fun deviceSelected(model: SelectDeviceForTorrentModel) {
        LogHelper.d("TorrentData: $torrentData, deviceSelected ${model.deviceModel}")
        // The network is set before navigation so that it is already current when the torrent
        // screen opens.
        networkManager.currentNetwork = model.networkModel
        authorizedFlowRouter.openTorrentScreen(model.deviceModel, torrentData)
    }
}
