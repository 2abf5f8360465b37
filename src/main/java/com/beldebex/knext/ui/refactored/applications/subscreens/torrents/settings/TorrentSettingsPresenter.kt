/*
 * Loads a device's torrent settings, router users and busy ports in parallel, then pushes them to
 * the settings screen, and saves edited settings back through TorrentManager. attachView must run
 * first, because it stores the deviceModel that the other handlers use. The updateUsers flag and
 * the cached users list tie attachView to onManageUsersClick, so users are fetched again only
 * after the users screen has been opened. The screen is filled only once every source has emitted,
 * and any error hides the loading indicator and goes to handleThrowable.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings

import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import moxy.InjectViewState

@InjectViewState
class TorrentSettingsPresenter(private val torrentManager: TorrentManager,
                               private val stringManager: AndroidStringManager,
                               private val deviceControlManager: DeviceControlManager) : BasePresenter<ITorrentSettingsScreen>() {

    private var applicationInfo: ApplicationInfo? = null
    private var deviceModel: DeviceModel? = null
    /**
     * Used in three ways: as the port hint text, as the web admin reset value, and, parsed to
     * 8090, as the fallback when a settings port is null.
     */
    private val defaultPort = "8090"
    private val userTag = KeeneticRouterApplications.TORRENT.getUserTag()

    private var users: List<RouterUserInfo> = emptyList()
    private var updateUsers = true

    fun attachView(screen: ITorrentSettingsScreen, deviceModel: DeviceModel, applicationInfo: ApplicationInfo?) {
        super.attachView(screen)

        this.deviceModel = deviceModel
        this.applicationInfo = applicationInfo

        viewState.showLoading()

        // Users are fetched only on the first attach or after the users screen was opened.
        // Otherwise the stored users are emitted so that zip still gets one item from each source. The
        // flag is cleared when the fetch is subscribed, not when it finishes.
        val usersSource = (if (updateUsers) {
            torrentManager.getUsers(deviceModel)
                    .doOnSubscribe { updateUsers = false }
        } else {
            Observable.just(users)
        })

        val sourceList = listOf(
                torrentManager.getTorrentsSettings(deviceModel),
                usersSource,
                // Busy ports come from the ip service list on 3.06+ firmware
                (if (deviceModel.isHigherOrEr("3.06"))
                    deviceControlManager.getIpService(deviceModel)
                else
                    deviceControlManager.getUsingPorts(deviceModel))
        )

        // zip pairs the n-th item of each source, so the order of sourceList fixes the indices 0
        // to 2 read below. The subscription is disposed when the presenter is destroyed.
        addOnDestroyDisposable(
                Observable.zip(sourceList, { data ->
                    val torrentSettings = data[0] as TorrentSettings
                    @Suppress("UNCHECKED_CAST")
                    val users = data[1] as List<RouterUserInfo>
                    @Suppress("UNCHECKED_CAST")
                    val ports = data[2] as List<ServiceModel>

                    viewState.updateUi(torrentSettings)
                    // Activation is enabled only for a non-null, non-empty directory, and a null
                    // directory gives false.
                    viewState.setActiveEnabled(torrentSettings.directory?.isNotEmpty() ?: false)
                    viewState.setDefaultPort(stringManager.getString(R.string.fragment_application_ftp_port_default, defaultPort))

                    applicationInfo?.errorResourceToShown
                            ?.let { viewState.showActiveError(it) }

                    updateUsers(users)

                    // The port the service already uses is removed from the busy list so it is not
                    // shown as taken. For example, with a null incomingPort, entries on port 8090
                    // are dropped.
                    viewState.setIncomingBusyPortList(ports.filter {
                        it.port != (torrentSettings.incomingPort ?: defaultPort.toInt())
                    })

                    viewState.setWebAdminBusyPortList(ports.filter {
                        it.port != (torrentSettings.webadminPort ?: defaultPort.toInt())
                    })

                    viewState.hideLoading()
                }).subscribe({}, {
                    viewState.hideLoading()
                    handleThrowable(it)
                }))
    }

    fun onSave(settings: TorrentSettings) {
        viewState.showLoading()
        addOnDestroyDisposable(
                torrentManager.setTorrentsSettings(settings, deviceModel)
                        .subscribe({
                            viewState.onDataSaved()
                            viewState.hideLoading()
                            viewState.showToast(R.string.activity_torrent_settings_successul_save_settings)
                        }, {
                            viewState.hideLoading()
                            handleThrowable(it)
                        }))
    }

    fun onSelectDirectoryClicked() {
        // Does nothing until attachView has set deviceModel.
        deviceModel?.let { viewState.showSelectDirectory(torrentManager, it) }
    }

    fun onWebAdminDefaultPortClick() {
        viewState.setWebAdminPort(defaultPort)
    }

    /**
     * Keeps only users that carry a tag named userTag. The filtered list is cached so that a later
     * attach without a refetch can emit it again.
     */
    private fun updateUsers(users: List<RouterUserInfo>) {
        this.users = users
                .toList()
                .filter {
                    it.tags.any {
                        it.name == userTag
                    }
                }

        viewState.setUsers(this.users)
    }

    fun onManageUsersClick() {
        // Requires an earlier attachView, because a null deviceModel throws here.
        viewState.startUsersActivity(deviceModel!!)
        // Makes the next attachView, after returning from the users screen, fetch the users again.
        updateUsers = true
    }
}
