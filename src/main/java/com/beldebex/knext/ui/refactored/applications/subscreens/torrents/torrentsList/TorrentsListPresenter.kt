/*
 * Runs the torrent list screen for one device. On attach it shows loading, polls the device's
 * torrent list through a Handler, checks the transmission state until it reads ENABLED, and loads
 * torrent settings. When settings arrive, a Uri passed in at attach is added either as a magnet
 * link or as a torrent file. Detach stops the polling by removing the pending runnable and
 * disposing the current list request. Other subscriptions are kept until destroy through
 * addOnDestroyDisposable. User actions pass deviceModel to TorrentManager.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.managers.AndroidPermissionsManager
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.managers.TorrentManager.TorrentState
import com.beldebex.knext.models.torrents.TorrentModel
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.Consts
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class TorrentsListPresenter @Inject constructor(private val torrentManager: TorrentManager,
                                               private val andPrePermissionsManager: AndroidPermissionsManager)
    : BasePresenter<ITorrentsListScreen>() {

    /**
     * Kept in its own field so that each new poll and each detach can cancel the request still in
     * flight.
     */
    private var getTorrentListDisposable: Disposable? = null

    /**
     * Delay in milliseconds between the end of one list request and the start of the next.
     */
    private val updateInterval: Long = 3000
    /**
     * Uri waiting to be added once settings load. It is cleared after an add attempt, so it is
     * added at most once.
     */
    private var torrentForAdd: Uri? = null
    private var settings: TorrentSettings? = null
    private lateinit var deviceModel: DeviceModel
    /**
     * Null until the first check. It is reused to redraw the state right away when the view
     * attaches again.
     */
    private var torrentState: TorrentState? = null

    private var handler: Handler? = null
    /**
     * Posted after every list request ends, so polling continues for as long as handler is
     * non-null.
     */
    private val runnable = Runnable {
        getTorrentsList()
    }

    /**
     * Must run before any action method, because deviceModel is lateinit.
     */
    fun attachView(screen: ITorrentsListScreen, deviceModel: DeviceModel) {
        super.attachView(screen)

        this.deviceModel = deviceModel

        viewState.showLoading()

        torrentState?.let {
            viewState.showState(it, deviceModel)
        }
        // Created before getTorrentsList runs, because that request's doFinally posts the next
        // poll through this handler.
        handler = Handler()

        checkTorrentStateIfNeeded()

        getTorrentsList()

        addOnDestroyDisposable(torrentManager
                .getTorrentsSettings(deviceModel)
                .doOnError(::handleThrowable)
                .doOnNext {
                    settings = it

                    // With a pending Uri, a magnet link is added directly, and a torrent file goes
                    // through the permission-granted path. Any other Uri is only logged.
                    when {
                        torrentForAdd  != null -> {
                            when {
                                torrentManager.isMagnetUrl(torrentForAdd.toString()) -> {
                                    addOnDestroyDisposable(torrentManager.addTorrentByUrl(deviceModel,
                                            torrentForAdd.toString(),
                                            torrentManager.getDirectoryForSaveFromPath(it.downloadPathWithSubDownloadFolder))
                                    .subscribe({
                                        viewState.hideLoading()
                                        viewState.showTorrentAddStatus(it)
                                    }, {
                                        viewState.hideLoading()
                                        handleThrowable(it)
                                    }))
                                    // Cleared right after subscribing, so another settings
                                    // emission does not add the same magnet again.
                                    torrentForAdd = null
                                }
                                torrentManager.isTorrentFile(torrentForAdd.toString()) -> {
                                    viewState.hideLoading()
                                    onPermissonGranted()
                                }
                                else -> LogHelper.w("unknown torrentData: ${torrentForAdd}")
                            }

                        }
                        else -> {
                            viewState.hideLoading()
                        }
                    }
                }
                .subscribe())
    }

    fun onRequestPermissionsResult(requestCode: Int,
                                   permissions: Array<out String>,
                                   grantResults: IntArray) {
        // Only a granted read-storage request continues the file add. Denials and other request
        // codes are ignored.
        if (requestCode == Consts.PERMISSIONS_REQUEST_CODE_READ_EXTERNAL_STORAGE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissonGranted()
        }
    }

    override fun detachView(screen: ITorrentsListScreen) {
        super.detachView(screen)
        getTorrentListDisposable?.dispose()
        handler?.let {
            it.removeCallbacks(runnable)
        }
        handler = null
    }

    /**
     * Cancels the previous request, then subscribes again. Whether the stream completes or fails,
     * doFinally schedules the next call 3000 ms later.
     */
    private fun getTorrentsList() {

        getTorrentListDisposable?.dispose()
        getTorrentListDisposable = torrentManager
                .getTorrentsList(deviceModel)
                .doOnError{
                    viewState.hideLoading()
                    handleThrowable(it)
                }
                .doOnNext {
                    viewState.showTorrentsList(it)

                    // Loading stays visible until settings have also arrived.
                    if (settings != null ) {
                        viewState.hideLoading()
                    }
                }
                .doFinally {
                    handler?.postDelayed(runnable, updateInterval)
                }
                .subscribe()

        // Also registered for destroy, so a request still running at that point is disposed.
        addOnDestroyDisposable(getTorrentListDisposable!!)


    }

    /**
     * Stores the Uri before delegating, so the settings callback in the other attachView can see
     * it.
     */
    fun attachView(screen: TorrentsListActivity,
                   torrentForAdd: Uri?,
                   deviceModel: DeviceModel) {
        this.torrentForAdd = torrentForAdd
        attachView(screen, deviceModel)
    }

    private fun checkTorrentStateIfNeeded() {

        if (isNeedTorrentCheck()) {
            addOnDestroyDisposable(torrentManager
                    .checkTransmissionState(deviceModel)
                    .doOnNext {
                        torrentState = it

                        // As with the list, loading is hidden only once settings are present.
                        if (settings != null ) {
                            viewState.hideLoading()
                        }

                        viewState.showState(it, deviceModel) }
                    .doOnError{
                        viewState.hideLoading()
                        handleThrowable(it)
                    }
                    .subscribe())
        }

    }

    fun onRefresh() {
        checkTorrentStateIfNeeded()
    }

    /**
     * True unless the last state is ENABLED. A null state gives false through the elvis operator,
     * then true after negation, so the first attach always checks.
     */
    private fun isNeedTorrentCheck() = !(torrentState?.equals(TorrentState.ENABLED) ?: false)

    fun onAddTorrentSelected() {
        LogHelper.d("onAddTorrentSelected")
        // Does nothing until settings have loaded, because the add screen needs them.
        settings?.let { viewState.startAddTorrent(deviceModel, it) }
    }

    fun onSettingsSelected() {
        LogHelper.d("onSettingsSelected")
        viewState.startSettings(deviceModel)
    }

    private fun onPermissonGranted() {
        viewState.showLoading()
        // Does nothing when no Uri is pending.
        torrentForAdd?.let(::addTorrentFile)
    }

    private fun addTorrentFile(torrentFilePath: Uri) {
        // Without settings no save directory can be derived, so the add is skipped.
        settings?.let {
            torrentManager
                    .addTorrentByFilename(deviceModel, torrentFilePath, torrentManager.getDirectoryForSaveFromPath(it.downloadPathWithSubDownloadFolder))
                    .subscribe({
                        viewState.hideLoading()
                        when(it){
                            // A LARGE_FILE result is shown as a size alert with
                            // MAX_TORRENT_SIZE_KB instead of as a status.
                            TorrentAddTask.State.LARGE_FILE -> {
                                viewState.showTorrentFileSizeAlert(TorrentManager.MAX_TORRENT_SIZE_KB)
                            }
                            else -> {
                                viewState.showTorrentAddStatus(it)
                            }
                        }
                        torrentForAdd = null

                    }, {
                        handleThrowable(it)
                        torrentForAdd = null
                    })
                    .let(::addOnDestroyDisposable)
        }
    }

    fun onDeleteSelected(torrent: TorrentModel, withFiles: Boolean) {
        // Failures are reported only through handleThrowable. The list itself changes on the next
        // poll.
        addOnDestroyDisposable(torrentManager.deleteTorrent(deviceModel, torrent, withFiles).doOnError(::handleThrowable).subscribe())
    }

    fun onStartTorrentSelected(torrent: TorrentModel) {
        addOnDestroyDisposable(torrentManager.startTorrent(deviceModel, torrent).doOnError(::handleThrowable).subscribe())
    }

    fun onStopTorrentSelected(torrent: TorrentModel) {
        addOnDestroyDisposable(torrentManager.stopTorrent(deviceModel, torrent).doOnError(::handleThrowable).subscribe())
    }

}
