/*
 * Builds and drives the screen that lists applications for every device on the current network,
 * and handles taps, statistics requests and on/off switches. update loads the data on the main
 * thread and passes it to showApplications. showApplications stores it in applicationsList and
 * rebuilds listItems as title, application, no-apps and offline rows. The click and switch
 * handlers look entries up in those two fields, so they depend on a load having completed. A
 * switch change is sent through a manager chosen by application type, written into the cached
 * ApplicationInfo at once, redrawn, and saved to storage.
 */
package com.beldebex.knext.ui.refactored.applications.list

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceConnectionStatus
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.MultipleDeviceControlManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.applications.list.adapter.ApplicationsListItemWrapper
import com.beldebex.knext.ui.refactored.applications.list.adapter.ApplicationsListItemWrapper.ApplicationItem
import com.beldebex.knext.ui.refactored.applications.list.adapter.ApplicationsListItemWrapper.KeeneticNoAppsItem
import com.beldebex.knext.ui.refactored.applications.list.adapter.ApplicationsListItemWrapper.KeeneticOfflineItem
import com.beldebex.knext.ui.refactored.applications.list.adapter.ApplicationsListItemWrapper.KeeneticTitleItem
import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class ApplicationsPresenter @Inject constructor(
    private val multipleDeviceControlManager: MultipleDeviceControlManager,
    private val deviceManager: DeviceManager,
    private val stringManager: AndroidStringManager,
    private val networksManager: NetworksManager,
    private val deviceRepository: DeviceRepository
) : BasePresenter<IApplicationsScreen>() {
    companion object {
        /**
         * Tag for the statistics dialog's component in the component manager.
         * onApplicationStatClick releases whatever is under this tag before adding a new
         * component, so an earlier registration does not linger.
         */
        const val STAT_COMPONENT_TAG = "STAT_COMPONENT_TAG"
    }

    override fun attachView(view: IApplicationsScreen) {
        super.attachView(view)
        // Every attach, not just the first, starts a fresh load, so the list is refreshed whenever
        // a view comes back.
        update()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The loading indicator is shown only on the first attach; update hides it on both success
        // and failure.
        viewState.showLoadingAnyway()
    }

    fun update() {
        // Each call adds a subscription tied to the presenter's destroy. Overlapping calls can
        // each deliver a result; because showApplications rebuilds everything, the last one to
        // finish decides what is shown.
        addOnDestroyDisposable(
            multipleDeviceControlManager.getApplicationsForCurrentNetwork()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showApplications(it)
                    viewState.hideLoading()
                }, {
                    // On failure the previous list stays on screen and only the loading indicator
                    // is cleared.
                    handleThrowable(it)
                    viewState.hideLoading()
                })
        )
    }

    /**
     * Applications of all devices from the last successful load. onAddApplicationCheckChange
     * changes the status of these entries in place before redrawing.
     */
    private lateinit var applicationsList: List<ApplicationInfo>
    /**
     * Rows last sent to the view. onApplicationStatClick reads the showStat flag from here and
     * onAddApplicationCheckChange looks up row positions here.
     */
    private var listItems = mutableListOf<ApplicationsListItemWrapper>()

    private fun showApplications(items: List<ApplicationInfo>) {
        applicationsList = items
        // A fresh list replaces the old one, so rows from an earlier build never mix in.
        listItems = mutableListOf()

        // Rows are driven by the repository's devices, not by the applications. A device without
        // applications still gets a title and then a no-apps or offline row, and applications
        // whose deviceCid matches no device are not shown.
        deviceRepository.getDevicesForNetwork(networksManager.currentNetwork?.uid).forEach { keeneticDevice ->
            val deviceApplications = applicationsList.filter { it.deviceCid == keeneticDevice.cid }

            // The last argument is true only for the first device's title, since listItems is
            // empty only at that point.
            listItems.add(KeeneticTitleItem(keeneticDevice.name, keeneticDevice.cid, listItems.isEmpty()))

            // A device with no remembered status takes one from its first application: online
            // gives AVAILABLE, otherwise OFFLINE, which includes a device with no applications.
            // The value is written onto the device object and is reused on later builds.
            if (keeneticDevice.lastAvailableDeviceStatus == null) {
                if (deviceApplications.firstOrNull()?.isDeviceOnline == true) {
                    keeneticDevice.lastAvailableDeviceStatus = DeviceConnectionStatus.AVAILABLE
                } else {
                    keeneticDevice.lastAvailableDeviceStatus = DeviceConnectionStatus.OFFLINE
                }
            }

            // VPN applications are placed after the others; within a group, sorted by label
            val sortedDeviceApplications = deviceApplications.sortedWith { o1, o2 ->
                val o1AppLabel = DisplayStringHelper.getApplicationNameFromRes(stringManager.resources, o1)
                // Both labels are resolved from resources on every comparison. Example: A, C
                // (normal) and B (VPN) sort to A, C, B.
                val o2AppLabel = DisplayStringHelper.getApplicationNameFromRes(stringManager.resources, o2)

                // VPN status is looked up by the application name, not by the ApplicationInfo's
                // application field.
                if (KeeneticRouterApplications.getApplication(o1.name).isVpnApp
                    && KeeneticRouterApplications.getApplication(o2.name).isVpnApp
                ) {
                    o1AppLabel.compareTo(o2AppLabel)
                } else if (KeeneticRouterApplications.getApplication(o1.name).isVpnApp) {
                    1
                } else if (KeeneticRouterApplications.getApplication(o2.name).isVpnApp) {
                    -1
                } else {
                    o1AppLabel.compareTo(o2AppLabel)
                }
            }

            // All statuses in this branch list the device's applications, including those for a
            // wrong login, an empty password or a key mismatch. For any other status the
            // applications are not listed, and an offline row appears only when the device has
            // none.
            when (keeneticDevice.lastAvailableDeviceStatus) {
                DeviceConnectionStatus.DIRECT_LOCAL,
                DeviceConnectionStatus.DIRECT_REMOTE,
                DeviceConnectionStatus.PROXY,
                DeviceConnectionStatus.PEER_KEY_MISMATCH,
                DeviceConnectionStatus.WRONG_LOGIN_OR_PASSWORD,
                DeviceConnectionStatus.EMPTY_PASSWORD,
                DeviceConnectionStatus.AVAILABLE -> {
                    sortedDeviceApplications.forEach {
                        // The final flag, showStat, is true only when there is no error, at least
                        // one user, the application is configured and its type supports
                        // statistics.
                        listItems.add(
                            ApplicationItem(
                                DisplayStringHelper.getApplicationNameFromRes(stringManager.resources, it),
                                it.status == ApplicationInfo.Status.ON,
                                getAppMessage(it),
                                it.deviceCid,
                                it.name,
                                it.isWorkFolderUnmount,
                                it.isNotConfigured,
                                it.extraError,
                                it.message,
                                it.extraError == ApplicationInfo.Error.ALL_IS_OK
                                        && it.users.isNotEmpty()
                                        && !it.isNotConfigured
                                        && KeeneticRouterApplications.getApplication(it.name).isStatSupport
                            )
                        )
                    }
                    // A reachable device with no applications gets a single no-apps row under its
                    // title.
                    if (sortedDeviceApplications.isEmpty()) {
                        listItems.add(KeeneticNoAppsItem)
                    }
                }
                else -> {
                    if (sortedDeviceApplications.isEmpty()) {
                        listItems.add(KeeneticOfflineItem)
                    }
                }
            }
        }

        // toList gives the view a copy that is separate from listItems.
        viewState.showApplications(listItems.toList())
    }

    private fun getAppMessage(app: ApplicationInfo): String {
        // File-sharing and VPN server types show their users, or restricted access when there are
        // none. UDP proxy gets a fixed description, and every other type gets an empty string.
        // Example: users [a, b] produce the open-access text filled with "a, b".
        return when (app.application) {
            KeeneticRouterApplications.AFP,
            KeeneticRouterApplications.CIFS,
            KeeneticRouterApplications.FTP,
            KeeneticRouterApplications.IKEV2,
            KeeneticRouterApplications.IKEV1,
            KeeneticRouterApplications.IPSEC_L2TP,
            KeeneticRouterApplications.SFTP,
            KeeneticRouterApplications.SSTP,
            KeeneticRouterApplications.TORRENT,
            KeeneticRouterApplications.PPTP,
            KeeneticRouterApplications.OPEN_CONNECT_SERVER,
            KeeneticRouterApplications.WEBDAV ->
                if (app.users.isEmpty())
                    stringManager.getString(R.string.activity_applications_app_accessRestricted)
                else stringManager.getString(
                    R.string.activity_applications_app_accessOpen,
                    app.users.joinToString(
                        separator = ", "
                    )
                )
            KeeneticRouterApplications.UDP_PROXY -> {
                stringManager.getString(R.string.application_name_udpProxy_desc)
            }
            else -> ""
        }
    }

    fun onApplicationClick(cid: String, appCode: String) {
        // The pair of device cid and application code identifies the entry. An unknown pair, or an
        // application whose device is offline, makes the tap do nothing.
        applicationsList.find { it.deviceCid == cid && it.name == appCode }?.let {
            if (!it.isDeviceOnline) return@let

            // The device model is looked up by cid and passed to whichever screen opens.
            val device = deviceManager.getDeviceModelByCid(it.deviceCid)

            when (KeeneticRouterApplications.getApplication(it.name)) {
                KeeneticRouterApplications.AFP -> viewState.openAfpScreen(device, it)
                KeeneticRouterApplications.CIFS -> viewState.openCifsScreen(device, it)
                KeeneticRouterApplications.FTP -> viewState.openFTPScreen(device, it)
                KeeneticRouterApplications.IKEV2 -> viewState.openVpnIKEv2Screen(device, it)
                KeeneticRouterApplications.IKEV1 -> viewState.openVpnIPsecScreen(device, it)
                KeeneticRouterApplications.IPSEC_L2TP -> viewState.openVpnIPsecL2tpScreen(device, it)
                KeeneticRouterApplications.SFTP -> viewState.openSFTPScreen(device, it)
                KeeneticRouterApplications.SSTP -> viewState.openVpnSstpScreen(device, it)
                // Torrent opens its settings while it is not configured, otherwise its main
                // screen.
                KeeneticRouterApplications.TORRENT -> if (it.isNotConfigured) {
                    viewState.openTorrentSettingsScreen(device, it)
                } else {
                    viewState.openTorrentScreen(device, it)
                }
                KeeneticRouterApplications.PPTP -> viewState.openVpnPptpScreen(device, it)
                KeeneticRouterApplications.OPEN_CONNECT_SERVER -> viewState.openOpenConnect(device, it)
                KeeneticRouterApplications.WEBDAV -> viewState.openWebDavScreen(device, it)
                KeeneticRouterApplications.UDP_PROXY -> viewState.openUdpProxyScreen(device, it)
                KeeneticRouterApplications.DLNA -> viewState.openDlnaScreen(device, it)

                else -> {
                }
            }
        }
    }

    fun onApplicationStatClick(cid: String, appCode: String) {
        // The row must exist because it carries showStat, and the data entry must exist because it
        // carries the online state. If either is missing, nothing opens.
        val clickedItem: ApplicationItem = listItems.asSequence().filterIsInstance<ApplicationItem>().firstOrNull {
            it.deviceCid == cid && it.appCode == appCode
        } ?: return
        applicationsList.find { it.deviceCid == cid && it.name == appCode }?.let {
            if (!it.isDeviceOnline || !clickedItem.showStat) return@let
            // The previous statistics component is released first, so the one under
            // STAT_COMPONENT_TAG belongs to the application just tapped.
            releaseStatDialogComponent()
            KNextApplication.componentManager.addComponentByTag(STAT_COMPONENT_TAG,
                KNextApplication.dependencyGraph.applicationStatComponent.create(
                    deviceManager.getDeviceModelByCid(clickedItem.deviceCid),
                    KeeneticRouterApplications.getApplication(clickedItem.appCode)
                )
            )
            // The dialog is opened only after the component has been registered.
            viewState.openStatDialog()
        }
    }

    /**
     * Releases the statistics component stored under STAT_COMPONENT_TAG. It is also called before
     * each new one is registered.
     */
    fun releaseStatDialogComponent() {
        KNextApplication.componentManager.releaseComponentByTag(STAT_COMPONENT_TAG)
    }

    fun onAddApplicationCheckChange(cid: String, appCode: String, isChecked: Boolean) {
        // An unknown cid and code pair skips the switch logic but still falls through to the
        // redraw and save at the end.
        applicationsList.find { it.deviceCid == cid && it.name == appCode }?.let { appInfo ->
            if ((appInfo.status == ApplicationInfo.Status.ON && isChecked)
                || (appInfo.status == ApplicationInfo.Status.OFF && !isChecked)
                || (appInfo.status == ApplicationInfo.Status.DEVICE_OFFLINE)
            ) {
                // This return leaves the whole function, because let is inline. When the switch
                // already matches the status or the device is offline, nothing is sent, redrawn or
                // saved.
                return
            }

            val deviceModel = deviceManager.getDeviceModelByCid(appInfo.deviceCid)
            // An unconfigured application is never switched. Its setup screen opens instead, for
            // the types listed, and its status stays as it was.
            if (appInfo.isNotConfigured) {
                when (KeeneticRouterApplications.getApplication(appInfo.name)) {
                    KeeneticRouterApplications.DLNA -> {
                        viewState.openDlnaScreen(deviceModel, appInfo)
                    }
                    KeeneticRouterApplications.IKEV2 -> {
                        viewState.openVpnIKEv2Screen(deviceModel, appInfo)
                    }
                    KeeneticRouterApplications.IKEV1 -> {
                        viewState.openVpnIPsecScreen(deviceModel, appInfo)
                    }
                    KeeneticRouterApplications.IPSEC_L2TP -> {
                        viewState.openVpnIPsecL2tpScreen(deviceModel, appInfo)
                    }
                    KeeneticRouterApplications.SSTP -> {
                        viewState.openVpnSstpScreen(deviceModel, appInfo)
                    }
                    KeeneticRouterApplications.TORRENT -> {
                        viewState.openTorrentSettingsScreen(deviceModel, appInfo)
                    }
                    KeeneticRouterApplications.PPTP -> {
                        viewState.openVpnPptpScreen(deviceModel, appInfo)
                    }
                    else -> {
                    }
                }
                // The list is rebuilt from the unchanged statuses, and the matching row is then
                // notified so the switch the user flipped shows the stored status again.
                showApplications(applicationsList)

                listItems.indexOfFirst {
                    it is ApplicationItem && it.appCode == appInfo.name
                            && it.deviceCid == appInfo.deviceCid
                }.takeIf {
                    // indexOfFirst gives -1 when no row matches, and then no notification is sent.
                    it >= 0
                }?.let { position ->
                    viewState.notifyItemChange(position)
                }
                // Returns before saving, since no status changed.
                return
            } else {
                // FTP, SFTP and WebDAV use this component, Torrent and DLNA use
                // multipleDeviceControlManager, and the other types use the subscreens component.
                // Both components are created on every toggle.
                val deviceConnectorComponent = KNextApplication.dependencyGraph.privateCloudComponent.create(
                    deviceModel,
                    appInfo
                )


                val component = KNextApplication.dependencyGraph.applicationsSubscreensComponent.create(
                    deviceModel,
                    appInfo
                )

                // A failed request is reported, and the list is reloaded with the statuses the
                // device really has.
                val onFailure: (Throwable) -> Unit = { handleThrowable(it); update() }
                // Success callbacks do nothing, so the screen relies on the status written below
                // rather than on the response.
                when (KeeneticRouterApplications.getApplication(appInfo.name)) {
                    KeeneticRouterApplications.AFP -> addOnDestroyDisposable(
                        component.provideAfpManager().changeActiveStatus(isChecked)
                            .subscribe({}, onFailure)
                    )
                    KeeneticRouterApplications.CIFS -> addOnDestroyDisposable(
                        component.provideCifsManager().changeActiveStatus(isChecked)
                            .subscribe({}, onFailure)
                    )
                    KeeneticRouterApplications.FTP -> addOnDestroyDisposable(
                        deviceConnectorComponent.provideFtpManager()
                            .saveFtpEnabledStatus(isChecked).subscribe({}, onFailure)
                    )
                    KeeneticRouterApplications.IKEV2 -> addOnDestroyDisposable(
                        component.provideIKEv2Manager().changeActiveStatus(isChecked)
                            .subscribe({}, onFailure)
                    )
                    KeeneticRouterApplications.IKEV1 -> addOnDestroyDisposable(
                        component.provideIpsecManager().changeActiveStatus(isChecked)
                            .subscribe({}, onFailure)
                    )
                    KeeneticRouterApplications.IPSEC_L2TP -> addOnDestroyDisposable(
                        component.provideIpsecL2tpManager().changeActiveStatus(isChecked)
                            .subscribe({}, onFailure)
                    )
                    KeeneticRouterApplications.SFTP -> addOnDestroyDisposable(
                        deviceConnectorComponent.provideSFtpManager()
                            .saveSftpEnabledStatus(isChecked).subscribe({}, onFailure)
                    )
                    KeeneticRouterApplications.SSTP -> addOnDestroyDisposable(
                        component.provideSstpManager().changeActiveStatus(isChecked)
                            .subscribe({}, onFailure)
                    )
                    KeeneticRouterApplications.TORRENT,
                    KeeneticRouterApplications.DLNA -> {
                        addOnDestroyDisposable(
                            multipleDeviceControlManager.setApplicationActiveStatus(
                                deviceModel,
                                appInfo,
                                isChecked
                            )
                                .subscribe({}, onFailure)
                        )
                    }
                    KeeneticRouterApplications.PPTP -> addOnDestroyDisposable(
                        component.providePptpManager().changeActiveStatus(isChecked)
                            .subscribe({}, onFailure)
                    )
                    KeeneticRouterApplications.OPEN_CONNECT_SERVER -> {
                        addOnDestroyDisposable(
                            component.provideOpenConnectManager().changeActiveStatus(isChecked)
                                .subscribe({}, onFailure)
                        )
                    }
                    KeeneticRouterApplications.WEBDAV -> {
                        addOnDestroyDisposable(
                            deviceConnectorComponent.provideWebDavManager()
                                .saveWebdavEnabledStatus(isChecked).subscribe({}, onFailure)
                        )
                    }
                    KeeneticRouterApplications.UDP_PROXY -> {
                        addOnDestroyDisposable(
                            component.provideUdpProxyManager().changeActiveStatus(isChecked)
                                .subscribe({}, onFailure)
                        )
                    }
                    else -> {
                    }
                }
                // The status is written before any request finishes. A failed request triggers
                // update, which reloads what the device reports.
                appInfo.status =
                    if (isChecked) ApplicationInfo.Status.ON else ApplicationInfo.Status.OFF
            }
        }

        // Reached after a toggle is sent or when no entry matched. The list is redrawn with the
        // new status.
        showApplications(applicationsList)

        val currentNetworkUid = networksManager.currentNetworkUid

        // The list, including the status just written, is saved under the current network's uid.
        multipleDeviceControlManager.saveApplicationsToStorage(currentNetworkUid, applicationsList.toMutableList())
    }
}
