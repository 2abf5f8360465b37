/*
 * Runs the add-torrent flow for the screen: it keeps the device model given in attachView, starts
 * URL or file adds through TorrentManager, and turns the resulting TorrentAddTask.State into view
 * calls. Both add paths show loading first and hide it on success or error, and map LARGE_FILE,
 * SUCCESS, DUPLICATE and any other state the same way. Subscriptions are registered with
 * addOnDestroyDisposable, so they are disposed together with the presenter. Directory text from
 * the view goes through getDirectoryForSaveFromPath before being used.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.add

import android.content.pm.PackageManager
import android.net.Uri

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.FileHelper
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.Consts
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class TorrentAddPresenter @Inject constructor(private val torrentManager: TorrentManager) : BasePresenter<ITorrentAddScreen>() {
    /**
     * Set only by attachView; calling the directory or add methods before the first attach throws.
     */
    private lateinit var deviceModel: DeviceModel

    fun attachView(screen: ITorrentAddScreen, deviceModel: DeviceModel) {
        super.attachView(screen)
        // Replaced on every attach, so the latest intent's device model is used.
        this.deviceModel = deviceModel
    }

    fun onSelectDirectoryClicked() {
        viewState.showSelectDirectory(torrentManager, deviceModel)
    }

    fun addTorrentByUrl(url: String, directory: String) {
        viewState.showLoading()

        // No observeOn here, so view calls happen on whatever thread the manager's stream emits
        // on.
        addOnDestroyDisposable(
            torrentManager
                .addTorrentByUrl(deviceModel, url, torrentManager.getDirectoryForSaveFromPath(directory))
                .doOnError {
                    // Errors are reported from doOnError, since the subscribe call below passes
                    // only a success handler.
                    viewState.hideLoading()
                    viewState.showTorrentAddError(it)
                }
                .subscribe({ state ->
                    viewState.hideLoading()
                    when (state) {
                        // For example, LARGE_FILE shows the alert with MAX_TORRENT_SIZE_KB; any
                        // state other than the three listed gives the invalid-torrent message.
                        TorrentAddTask.State.LARGE_FILE -> viewState.showTorrentFileSizeAlert(TorrentManager.MAX_TORRENT_SIZE_KB)
                        TorrentAddTask.State.SUCCESS,
                        TorrentAddTask.State.DUPLICATE -> viewState.showTorrentAddResult(state, deviceModel)
                        else -> viewState.showInvalidTorrentMessage()
                    }
                })
        )
    }

    fun addTorrentByFileUri(uri: Uri, directory: String) {
        // The resolved path is used only in the log line below.
        val path = FileHelper.getPath(KNextApplication.instance, uri)

        LogHelper.d("onActivityResult $uri $path")


        viewState.showLoading()
        addOnDestroyDisposable(
            torrentManager
                .addTorrentByFilename(deviceModel, uri, torrentManager.getDirectoryForSaveFromPath(directory))
                .delaySubscription(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    viewState.hideLoading()
                    when (state) {
                        TorrentAddTask.State.LARGE_FILE -> viewState.showTorrentFileSizeAlert(TorrentManager.MAX_TORRENT_SIZE_KB)
                        TorrentAddTask.State.SUCCESS,
                        TorrentAddTask.State.DUPLICATE -> viewState.showTorrentAddResult(state, deviceModel)
                        else -> viewState.showInvalidTorrentMessage()
                    }
                }, {
                    // The error handler hides loading and shows the localized message through the
                    // generic error view.
                    LogHelper.e("Error then try to add torrent: ${it.javaClass} ${it.localizedMessage}")
                    viewState.hideLoading()
                    viewState.showError(it.localizedMessage)
                })
        )

    }

    fun setNewFolderPath(path: String) {
        // The dialog's chosen path is converted before being shown, so the field holds the
        // converted form.
        viewState.setDownloadFolderPath(torrentManager.getDirectoryForSaveFromPath(path))
    }

    fun onChooseFileClick() {
        viewState.startFileSelection()
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Reopens the picker only for the read-storage request with a non-empty result whose first
        // entry is granted; anything else is ignored.
        if (requestCode == Consts.PERMISSIONS_REQUEST_CODE_READ_EXTERNAL_STORAGE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewState.startFileSelection()
        }
    }
}
