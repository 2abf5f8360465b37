/*
 * Drives the add-torrent screen: it keeps the device model given at attach time and turns the
 * screen's URL, file URI and folder label into TorrentManager add calls. Each add shows the
 * spinner, subscribes to the manager's result, hides the spinner and then maps the TorrentAddTask
 * state. LARGE_FILE becomes a size alert, SUCCESS and DUPLICATE go to the result view, and any
 * other state shows the invalid-torrent message. Each subscription is registered through
 * addDisposable.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.add

import android.net.Uri

import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.FileHelper
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

@InjectViewState
class TorrentAddPresenter(private val torrentManager: TorrentManager) : BasePresenter<ITorrentAddScreen>() {

    /**
     * Set only by attachView; any action called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceModel: DeviceModel

    fun attachView(screen: ITorrentAddScreen, deviceModel: DeviceModel) {
        super.attachView(screen)
        this.deviceModel = deviceModel
    }

    fun onSelectDirectoryClicked() {
        viewState.showSelectDirectory(torrentManager, deviceModel)
    }

    fun addTorrentByUrl(url: String, directory: String) {
        viewState.showLoading()
        // The folder label's text is converted by getDirectoryForSaveFromPath before it is sent.
        addDisposable(torrentManager.addTorrentByUrl(deviceModel, url, torrentManager.getDirectoryForSaveFromPath(directory))
                .doOnError {
                    // The error is shown here, before the subscriber's error callback, which only
                    // logs it.
                    viewState.hideLoading()
                    viewState.showTorrentAddError(it)
                }
                .subscribe({ state ->
                    viewState.hideLoading()
                    // The screen shows only SUCCESS and DUPLICATE; other states get their own messages.
                    when (state) {
                        TorrentAddTask.State.LARGE_FILE -> viewState.showTorrentFileSizeAlert(TorrentManager.MAX_TORRENT_SIZE_KB)
                        TorrentAddTask.State.SUCCESS, TorrentAddTask.State.DUPLICATE -> viewState.showTorrentAddResult(state, deviceModel)
                        else -> viewState.showInvalidTorrentMessage()
                    }
                }, {
                    LogHelper.e("Error then try to add torrent: ${it.localizedMessage}")
                })
        )
    }

    fun addTorrentByFileUri(uri: Uri, directory: String) {
        // The resolved path is used only for the log line; the add call takes the URI itself.
        val filePath = FileHelper.getPath(KNextApplication.instance, uri)
        LogHelper.d("onActivityResult $uri $filePath")
        viewState.showLoading()
        // Subscription to the add is held back one second, and results arrive on the main thread,
        // so the view calls run there.
        addDisposable(torrentManager.addTorrentByFilename(deviceModel, uri, torrentManager.getDirectoryForSaveFromPath(directory))
                .delaySubscription(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                            viewState.hideLoading()
                            when (state) {
                                TorrentAddTask.State.LARGE_FILE -> viewState.showTorrentFileSizeAlert(TorrentManager.MAX_TORRENT_SIZE_KB)
                                TorrentAddTask.State.SUCCESS, TorrentAddTask.State.DUPLICATE -> viewState.showTorrentAddResult(state, deviceModel)
                                else -> viewState.showInvalidTorrentMessage()
                            }
                        },
                        {
                            LogHelper.e("Error then try to add torrent: ${it.localizedMessage}")
                            // On failure the spinner is hidden and the error text is shown, unlike
                            // the URL path, where doOnError does this.
                            viewState.hideLoading()
                            viewState.showError(it.localizedMessage)
                        }
                )
        )
    }

    fun setNewFolderPath(path: String) {
        // The path is converted before it is shown, and the label text is converted again when an
        // add reads it.
        viewState.setDownloadFolderPath(torrentManager.getDirectoryForSaveFromPath(path))
    }
}
