/*
 * Loads and saves a device's torrent settings through TorrentManager and drives the screen through
 * viewState. attachView must run first, because it stores the DeviceModel that onSave and
 * onSelectDirectoryClicked use later.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.settings

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

@InjectViewState
class TorrentSettingsPresenter(private val torrentManager: TorrentManager): BasePresenter<ITorrentSettingsScreen>() {
    private var deviceModel: DeviceModel? = null

    /**
     * Each call shows loading and subscribes to a new load. The enable checkbox is turned on only
     * when the loaded directory is not empty.
     */
    fun attachView(screen: ITorrentSettingsScreen, deviceModel: DeviceModel) = with(viewState) {
        super.attachView(screen)

        this@TorrentSettingsPresenter.deviceModel = deviceModel

        showLoading()

        addDisposable(torrentManager
            .getTorrentsSettings(deviceModel)
            .subscribe {
                hideLoading()
                updateUi(it)
                setActiveEnabled(!it.directory.isNullOrEmpty())
            })
    }

    /**
     * deviceModel is still null here if attachView has not run.
     */
    fun onSave(settings: TorrentSettings) {
        with(viewState) {
            showLoading()
            addDisposable(
                torrentManager
                    .setTorrentsSettings(settings, deviceModel)
                    .subscribe {
                        // The screen is marked as saved before loading is hidden and the success
                        // toast is shown.
                        onDataSaved()
                        hideLoading()
                        showToast(R.string.activity_torrent_settings_successul_save_settings)
                    })
        }
    }

    fun onSelectDirectoryClicked() = with(viewState) {
        showSelectDirectory(torrentManager, deviceModel)
    }
}
