/*
 * Drives the torrent list screen for one device. attachView stores the device, shows loading,
 * checks the transmission state unless it is already ENABLED, starts polling the list, and loads
 * settings. Each list request schedules the next one on the handler 3000 ms after it ends, until
 * detachView removes the callback. A pending torrent is added only after settings arrive. A magnet
 * link is added at once, while a torrent file first asks for storage permission and is added in
 * onPermissonGranted. List and state results hide loading only after settings are set.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.torrentsList

import android.net.Uri
import android.os.Handler
import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.TorrentModel
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.disposables.Disposable

@InjectViewState
class TorrentsListPresenter(private val torrentManager: TorrentManager) :
        BasePresenter<ITorrentsListScreen>() {

    private lateinit var deviceModel: DeviceModel
    private var handler: Handler? = null
    /**
     * Delay in milliseconds from the end of one list request to the start of the next, so polls
     * come about three seconds apart.
     */
    private val updateInterval = 3000L
    private var settings: TorrentSettings? = null
    private var torrentForAdd: Uri? = null
    private var getTorrentListDisposable: Disposable? = null
    /**
     * Built once so that the instance posted in getTorrentsList is the same one detachView
     * removes.
     */
    private val runnable = Runnable(this::getTorrentsList)
    /**
     * Stays null until checkTransmissionState emits, and survives reattachment so attachView can
     * show the last known state straight away.
     */
    private var torrentState : TorrentManager.TorrentState? = null

    fun attachView(screen: ITorrentsListScreen, deviceModel: DeviceModel) {
        super.attachView(screen)

        this.deviceModel = deviceModel

        viewState.showLoading()

        // Shows the cached state before any new check finishes.
        torrentState?.also { viewState.showState(it, deviceModel) }

        handler = Handler()

        // get Torrent State
        checkTorrentStateIfNeeded()

        // get torrent list
        getTorrentsList()

        addDisposable(torrentManager
                .getTorrentsSettings(deviceModel)
                .doOnError {
                    viewState.showError(it)
                    handleThrowable(it)
                }
                .doOnNext {
                    settings = it

                    // Runs only when a torrent was passed in. With none, loading is hidden here
                    // because settings are now known.
                    torrentForAdd?.apply {
                        if (torrentManager.isMagnetUrl(torrentForAdd.toString())) {
                            addDisposable(torrentManager
                                    .addTorrentByUrl(
                                            deviceModel, torrentForAdd.toString(),
                                            torrentManager.getDirectoryForSaveFromPath(it.downloadPathWithSubDownloadFolder)
                                    )
                                    .subscribe({
                                        viewState.hideLoading()
                                        viewState.showTorrentAddStatus(it)
                                    }, {
                                        viewState.hideLoading()
                                        viewState.showError(it)
                                        handleThrowable(it)
                                    }))

                        } else if (torrentManager.isTorrentFile(torrentForAdd.toString())) {
                            viewState.hideLoading()
                            // The file is not added here. The view asks for permission, and the
                            // add goes on in onPermissonGranted, which uses the settings stored
                            // above.
                            viewState.tryToGetStoragePermission()

                        } else {
                            LogHelper.w("unknown torrentData: $this")
                        }

                    } ?: viewState.hideLoading()

                }
                .subscribe())
    }

    override fun detachView(screen: ITorrentsListScreen) {
        super.detachView(screen)
        getTorrentListDisposable?.dispose()

        // Disposing above triggers doFinally, which posts the runnable again while handler is
        // still set, so this removal must come after the dispose.
        handler?.removeCallbacks(runnable)
        handler = null
    }

    private fun getTorrentsList() {
        // Disposes the previous request so only one list request runs, whether this call comes
        // from attachView or from the handler.
        getTorrentListDisposable?.dispose()

        addDisposable(torrentManager
                .getTorrentsList(deviceModel)
                .doOnError {
                    viewState.hideLoading()
                    viewState.showError(it)
                    handleThrowable(it)
                }.doOnNext {
                    viewState.showTorrentsList(it)
                    // Loading stays visible until settings have loaded too.
                    settings?.apply{
                        viewState.hideLoading()
                    }
                }
                .doFinally {
                    // doFinally also runs after an error or disposal, so polling carries on after
                    // a failed request. Once handler is null, nothing is posted.
                    handler?.postDelayed(runnable, updateInterval)
                }
                .subscribe({}, {}).also {
                    getTorrentListDisposable = it
                })
    }

    /**
     * [Uri] torrentForAdd - torrent to add,
     * could be as url to file or magnet string
     */
    fun attachView(screen: TorrentsListActivity,
                   torrentForAdd: Uri?, deviceModel: DeviceModel) {
        this.torrentForAdd = torrentForAdd
        // Stored before attachView because the settings callback started there reads it.
        attachView(screen as ITorrentsListScreen, deviceModel)
    }

    private fun checkTorrentStateIfNeeded(){
        if(isNeedTorrentCheck()){
            addDisposable(torrentManager.checkTransmissionState(deviceModel)
                    .doOnNext {
                        torrentState = it
                        settings?.apply{
                            viewState.hideLoading()
                        }
                        viewState.showState(it, deviceModel)
                    }
                    .doOnError {
                        viewState.hideLoading()
                        viewState.showError(it)
                        handleThrowable(it)
                    }
                    .subscribe()
            )
        }
    }

    fun onRefresh() {
        checkTorrentStateIfNeeded()
    }

    fun isNeedTorrentCheck(): Boolean {
        // True while the state is unknown or is anything other than ENABLED. Once it is ENABLED,
        // onRefresh does nothing.
        return torrentState == null || torrentState != TorrentManager.TorrentState.ENABLED
    }

    fun onAddTorrentSelected() {
        viewState.startAddTorrent(deviceModel, settings)
    }

    fun onSettingsSelected() {
        viewState.startSettings(deviceModel)
    }

    fun onPermissonGranted() {
        viewState.showLoading()
        torrentForAdd?.apply { addTorrentFile(this) }

    }

    private fun addTorrentFile(torrentFilePath: Uri) {
        // Adds only once settings exist, because the save directory comes from their download
        // path. Without settings the call does nothing.
        settings?.also { settings ->
            addDisposable(torrentManager
                    .addTorrentByFilename(deviceModel, torrentFilePath,

                            torrentManager.getDirectoryForSaveFromPath(settings.downloadPathWithSubDownloadFolder))
                    .subscribe({
                        viewState.hideLoading()

                        // LARGE_FILE shows an alert quoting MAX_TORRENT_SIZE_KB. Every other state
                        // goes to showTorrentAddStatus.
                        when(it) {
                            TorrentAddTask.State.LARGE_FILE -> {
                                viewState.showTorrentFileSizeAlert(TorrentManager.MAX_TORRENT_SIZE_KB)
                            }
                            else -> {
                                viewState.showTorrentAddStatus(it)
                            }
                        }

                    }, {
                        viewState.showError(it)
                        handleThrowable(it)
                    }))
        }
    }

    fun onDeleteSelected(torrent: TorrentModel, withFiles: Boolean) {
        // Nothing is done on success here. The change shows up through the periodic list refresh.
        addDisposable(torrentManager.deleteTorrent(deviceModel, torrent, withFiles)
                .doOnError {
                    viewState.showError(it)
                    handleThrowable(it)
                }
                .subscribe())
    }

    fun onStartTorrentSelected(torrent: TorrentModel) {
        addDisposable(torrentManager.startTorrent(deviceModel, torrent)
                .doOnError {
                    viewState.showError(it)
                    handleThrowable(it)
                }
                .subscribe())
    }

    fun onStopTorrentSelected(torrent: TorrentModel) {
        addDisposable(torrentManager.stopTorrent(deviceModel, torrent)
                .doOnError {
                    viewState.showError(it)
                    handleThrowable(it)

                }
                .subscribe())
    }
}
