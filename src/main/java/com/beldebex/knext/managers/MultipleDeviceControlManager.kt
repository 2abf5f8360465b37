/*
 * Builds, for every router of a network, the list of router applications and their states, and
 * lets the caller switch one application on or off. getApplicationsForNetwork runs
 * getApplicationsInfoForOneDevice for each device of the network at once, merges the per-device
 * lists, drops offline entries, stores how many are not OFF and sorts the result. Each per-device
 * stream reads the service list, adds missing applications that the firmware components allow,
 * marks online status, refines each entry through its own manager and attaches matching users. The
 * stored count is read back by getSavedNumberOfEnabledApplications under the same network-based
 * key.
 */
package com.beldebex.knext.managers

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.router.applications.ChangeApplicationActiveStatusCommand
import com.beldebex.knext.helpers.ktExtensions.hasComponentNdns
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.NdnsModel
import com.beldebex.knext.models.show.rc.crypto.L2tpServerModel
import com.beldebex.knext.models.show.rc.crypto.VirtualIpServerIKEv2Model
import com.beldebex.knext.models.show.rc.crypto.VirtualIpServerModel
import com.beldebex.knext.models.show.rc.ip.RcSshModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Every constructor value is an injected, read-only collaborator and the class keeps no mutable
 * fields, so all per-request state lives in locals of each call.
 */
class MultipleDeviceControlManager @Inject constructor(
        private val networksManager: NetworksManager,
        private val deviceControlManager: DeviceControlManager,
        private val deviceControlManagerParser: DeviceControlManagerParser,
        private val deviceSystemControlManager: DeviceSystemControlManager,
        private val commandDispatchersPool: ICommandDispatchersPool,
        private val deviceRepository: DeviceRepository,
        private val storage: IStorage,
        private val deviceManager: DeviceManager,
        private val torrentManager: TorrentManager,
        private val dlnaManager: DlnaManager
) {
    /**
     * The router's reply is discarded and success always maps to true, while a failed command
     * reaches the subscriber as an error; work runs on the io scheduler and results arrive on the
     * Android main thread.
     */
    fun setApplicationActiveStatus(deviceModel: DeviceModel?, applicationInfo: ApplicationInfo, isActive: Boolean): Observable<Boolean> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(ChangeApplicationActiveStatusCommand(applicationInfo.name, isActive)) }
                    .map { true }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Each device of the network gets its own stream, and each of those streams recovers from its
     * own failures, so one unreachable router gives offline entries instead of ending the whole
     * merge.
     */
    fun getApplicationsForNetwork(networkUid: String?): Observable<MutableList<ApplicationInfo>> = deviceRepository.getDevicesForNetwork(networkUid).let { models ->
        models.map { getApplicationsInfoForOneDevice(it) }.let {
            // merge subscribes to all device streams together, and toList waits until every one
            // has completed, so the slowest device sets when the single combined emission arrives.
            Observable.merge(it)
                    .toList()
                    .toObservable()
                    .map {
                        // Flattens the per-device lists into one, keeping every status except
                        // DEVICE_OFFLINE.
                        val combined: MutableList<ApplicationInfo> = mutableListOf()

                        it.forEach { nextList ->
                            nextList.forEach { application ->
                                if (application.status != ApplicationInfo.Status.DEVICE_OFFLINE) {
                                    combined.add(application)
                                }
                            }
                        }

                        // The count is stored before sorting and before the list reaches the
                        // subscriber, so it counts only entries from devices that answered.
                        saveApplicationsToStorage(networkUid, combined)
                        // The logged key is the same one saveApplicationsToStorage writes, as long
                        // as networkUid is neither null nor empty.
                        LogHelper.d("getApplicationsForCurrentNetwork saveNetwork to ${getStorageKeyForApps(networkUid)}")
                        // Orders entries with a null deviceName first, then by deviceName, then by
                        // application name; for example (b, x), (a, z), (a, y) become (a, y), (a,
                        // z), (b, x).
                        combined.sortWith(Comparator { o1, o2 ->
                            when {
                                o1.deviceName == null -> -1
                                o2.deviceName == null -> 1
                                o1.deviceName!!.compareTo(o2.deviceName!!) != 0 -> o1.deviceName!!.compareTo(o2.deviceName!!)
                                else -> o1.name.compareTo(o2.name)
                            }
                        })
                        // Returns the same list that was filtered and counted, now sorted.
                        return@map combined
                    }
        }
    }


    /**
     * The current network id is read when this is called, not when the Observable is subscribed.
     */
    fun getApplicationsForCurrentNetwork(): Observable<MutableList<ApplicationInfo>> =
            getApplicationsForNetwork(networksManager.currentNetworkUid)

    /**
     * Stores the number of entries whose status is not OFF, so ON, DEVICE_OFFLINE and any other
     * status all count toward it.
     */
    fun saveApplicationsToStorage(networkUid: String?, apps: MutableList<ApplicationInfo>) {
        // A null or empty networkUid falls back to the current network, so the key matches the one
        // getSavedNumberOfEnabledApplications reads.
        val key = if (networkUid.isNullOrEmpty()) {
            networksManager.currentNetworkUid
        } else {
            networkUid
        }.let { getStorageKeyForApps(it) }
        // Count on a copy so the caller's list keeps its disabled applications
        apps.toMutableList().filterByOnApplications().size.let { activeApplications ->
            storage.put(key, activeApplications)
        }
    }

    /**
     * Builds the storage key from the network id; "abc" gives "APPS_abc_number_of_on_apps", and a
     * null id is written as the text "null" by the string template.
     */
    private fun getStorageKeyForApps(networkUid: String?) = "${APP_PREFIX}${networkUid}_number_of_on_apps"

    /**
     * Removes OFF entries in place through the list's own iterator and returns the same list, so
     * it must run on a list the caller may change.
     */
    private fun MutableList<ApplicationInfo>.filterByOnApplications() = this.apply {
        val iterator = iterator()
        iterator.forEach {
            if (it.status == ApplicationInfo.Status.OFF) {
                iterator.remove()
            }
        }
    }

    /**
     * The storage read happens at call time because Observable.just takes a ready value; a missing
     * entry yields 0.
     */
    fun getSavedNumberOfEnabledApplications(): Observable<Int> =
            storage.get(networksManager.currentNetworkUid.let { getStorageKeyForApps(it) }, Int::class.java)
                    .let { Observable.just(it ?: 0) }

    /**
     * Produces one device's application list; on any failure in the chain it yields DEVICE_OFFLINE
     * entries instead of an error, and entries whose own query failed are left out.
     */
    private fun getApplicationsInfoForOneDevice(deviceModel: DeviceModel): Observable<MutableList<ApplicationInfo>> {

        // Holds the applications still unaccounted for: entries are removed as the router reports
        // them, and the leftovers are later used both for component-based additions and for the
        // offline fallback.
        val appList: MutableList<KeeneticRouterApplications> = mutableListOf()

        appList.add(KeeneticRouterApplications.TORRENT)
        appList.add(KeeneticRouterApplications.DLNA)
        appList.add(KeeneticRouterApplications.WEBDAV)
        appList.add(KeeneticRouterApplications.FTP)
        appList.add(KeeneticRouterApplications.SFTP)

        appList.add(KeeneticRouterApplications.IKEV1)
        appList.add(KeeneticRouterApplications.IKEV2)
        appList.add(KeeneticRouterApplications.IPSEC_L2TP)
        appList.add(KeeneticRouterApplications.SSTP)
        appList.add(KeeneticRouterApplications.PPTP)
        appList.add(KeeneticRouterApplications.CIFS)
        appList.add(KeeneticRouterApplications.AFP)
        appList.add(KeeneticRouterApplications.UDP_PROXY)
        appList.add(KeeneticRouterApplications.OPEN_CONNECT_SERVER)

        // Both components are created per call, before subscription, for this device; their
        // managers answer the per-application queries in the flatMap below.
        val pcc = KNextApplication.dependencyGraph.privateCloudComponent
                .create(deviceModel, ApplicationInfo("", ApplicationInfo.Status.ON))
        val asc = KNextApplication.dependencyGraph.applicationsSubscreensComponent
                .create(deviceModel, ApplicationInfo("", ApplicationInfo.Status.ON))

        // The 10-second timeout sits after the flatMap, so it covers getting the dispatcher and
        // the GET of /rci/show/rc/service; a timeout goes to the onErrorResumeNext below.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/rc/service", CommandType.GET)) }
                .timeout(10, TimeUnit.SECONDS)
                .map { json ->
                    // Parse service
                    val services = deviceControlManagerParser.parseServices(json)
                    // Walks the parsed services with an explicit iterator so unwanted ones can be
                    // removed during the loop.
                    val it = services.iterator()
                    while (it.hasNext()) {
                        val application = it.next()
                        // A service is kept only while its application is still in appList, so a
                        // second service that maps to the same application is removed, as is any
                        // service that maps to no listed one.
                        val app = KeeneticRouterApplications.getApplication(application.name)
                        if (appList.contains(app)) {
                            // Tags the kept entry with this device's cid and name, which later
                            // sorting and the offline fallback rely on.
                            application.deviceCid = deviceModel.cid
                            application.deviceName = deviceModel.name
                            appList.remove(app)
                        } else {
                            it.remove()
                        }
                    }

                    // Sorts by status order first, then by device name and application name; since
                    // flatMap below emits entries as their queries finish, this order need not
                    // survive, and getApplicationsForNetwork sorts the merged list again.
                    services.sortWith(Comparator { o1, o2 ->
                        when {
                            o1.status != o2.status -> o1.status.compareTo(o2.status)
                            o1.deviceName == null -> -1
                            o2.deviceName == null -> 1
                            o1.deviceName != null && o1.deviceName == o2.deviceName -> o1.name.compareTo(o2.name)
                            else -> o1.deviceName!!.compareTo(o2.deviceName!!)
                        }
                    })
                    return@map services
                }
                .zipWith(deviceControlManager.loadCurrentFirmwareAndUpdateDeviceModel(deviceModel), BiFunction<MutableList<ApplicationInfo>, FirmwareCurrentInfo, MutableList<ApplicationInfo>> { t1, t2 ->
                    t1.apply {
                        // Each application the router did not report is added as OFF when
                        // needAddApplicationByCheckingComponents accepts the device type, firmware
                        // components and the isHigherOrEr("3.5") result; a failed firmware load
                        // fails the whole chain.
                        appList.forEach { service ->
                            if (service.needAddApplicationByCheckingComponents(deviceModel.deviceType, t2.components, deviceModel.isHigherOrEr("3.5"))) {
                                add(ApplicationInfo(service.appName, deviceModel.cid, deviceModel.name, ApplicationInfo.Status.OFF))
                            }
                        }
                    }
                })
                .zipWith(deviceManager.checkIsDeviceOnline(deviceModel), BiFunction<MutableList<ApplicationInfo>, Boolean, MutableList<ApplicationInfo>> { t1: MutableList<ApplicationInfo>, t2: Boolean ->
                    t1.apply {
                        forEach {
                            // Every entry, including those just added, gets the online flag from
                            // checkIsDeviceOnline.
                            it.setDeviceOnlineStatus(t2)
                        }
                    }
                })
                .flatMapIterable {
                    // Turns the list into single entries so each can be refined by its own query.
                    it
                }
                .flatMap { item ->
                    when (item.application) {
                        // Each branch below changes the entry in place and ends in onErrorReturn,
                        // so a failed query marks only that entry IS_BROKEN, and that entry is
                        // dropped at the end instead of failing the device.
                        KeeneticRouterApplications.WEBDAV -> {
                            // WebDAV is ON exactly when the returned settings report isEnable().
                            pcc.provideWebDavManager()
                                    .getWebdav()
                                    .map { webDavSettings ->
                                        item.apply {
                                            status = if (webDavSettings.isEnable()) ApplicationInfo.Status.ON else ApplicationInfo.Status.OFF
                                        }
                                    }
                                    .onErrorReturn { handleItemError(item) }
                        }
                        KeeneticRouterApplications.FTP -> {
                            // FTP status follows the boolean enable flag from the FTP manager.
                            pcc.provideFtpManager()
                                    .getFtpEnableStatus()
                                    .map { isEnableFtp ->
                                        item.apply {
                                            status = if (isEnableFtp) ApplicationInfo.Status.ON else ApplicationInfo.Status.OFF
                                        }
                                    }
                                    .onErrorReturn { handleItemError(item) }
                        }
                        KeeneticRouterApplications.SFTP -> {
                            // SFTP is ON only when the application flag is true and the SSH
                            // model's third component is enabled; a null component counts as off.
                            pcc.provideSFtpManager()
                                    .getAppEnableStatus()
                                    .zipWith(pcc.provideSFtpManager().getRcSsh(), BiFunction<Boolean, RcSshModel, Boolean> { isEnableSftp, rcSsh ->
                                        isEnableSftp && rcSsh.component3()?.isEnabled == true
                                    })
                                    .map { isEnableSftp ->
                                        item.apply {
                                            status = if (isEnableSftp) ApplicationInfo.Status.ON else ApplicationInfo.Status.OFF
                                        }
                                    }
                                    .onErrorReturn { handleItemError(item) }
                        }
                        KeeneticRouterApplications.TORRENT -> {
                            // A null isEnable counts as OFF, a missing statusModel counts as an
                            // unmounted work folder, and a null or empty directory marks the entry
                            // as not configured.
                            torrentManager.getTorrentsSettings(deviceModel)
                                    .map { torrentsSettings ->
                                        item.apply {
                                            status = if (torrentsSettings.isEnable != null) {
                                                if (torrentsSettings.isEnable!!) ApplicationInfo.Status.ON else ApplicationInfo.Status.OFF
                                            } else {
                                                ApplicationInfo.Status.OFF
                                            }
                                            isWorkFolderUnmount = if (torrentsSettings.statusModel != null) torrentsSettings.statusModel!!.isUnmount() else true
                                            isNotConfigured = torrentsSettings.directory == null || torrentsSettings.directory!!.isEmpty()
                                        }
                                    }
                                    .onErrorReturn { handleItemError(item) }
                        }
                        KeeneticRouterApplications.DLNA -> {
                            // The unmount flag is raised only for a configured DLNA whose database
                            // folder is unmounted or not found; for example configured, mounted
                            // and not found gives true.
                            dlnaManager
                                    .getDlnaInfo(deviceModel)
                                    .map { dlnaInfo ->
                                        item.apply {
                                            status =
                                                    if (dlnaInfo.isActive)
                                                        ApplicationInfo.Status.ON
                                                    else
                                                        ApplicationInfo.Status.OFF
                                            isWorkFolderUnmount =
                                                    dlnaInfo.isConfigured && (!dlnaInfo.isDbDirMounted || !dlnaInfo.isDbDirFound)
                                            isNotConfigured = !dlnaInfo.isConfigured
                                        }
                                    }
                                    .onErrorReturn { handleItemError(item) }
                        }
                        KeeneticRouterApplications.IKEV1 -> {
                            // IKEv1 is ON only when the virtual IP server and the IPsec
                            // application are both enabled; a null or empty psk marks it not
                            // configured.
                            asc.provideCryptoManager()
                                    .getRcCryptoVirtualIpServer()
                                    .zipWith(asc.provideIpsecManager().getAppEnableStatus(), BiFunction<VirtualIpServerModel, Boolean, ApplicationInfo> { t1, t2 ->
                                        item.apply {
                                            status = if (t1.isEnabled && t2) ApplicationInfo.Status.ON else ApplicationInfo.Status.OFF
                                            isNotConfigured = t1.psk == null || t1.psk!!.isEmpty()
                                        }
                                    })
                                    .onErrorReturn { handleItemError(item) }
                        }
                        KeeneticRouterApplications.IKEV2 -> {
                            // NDNS data is requested only when the device has the NDNS component;
                            // otherwise an empty NdnsModel is zipped in its place.
                            Observable
                                    .zip(
                                            if (deviceModel.hasComponentNdns()) deviceSystemControlManager.getNdns(deviceModel) else Observable.just(NdnsModel()),
                                            asc.provideCryptoManager().rcCryptoVirtualIpServerIKEv2,
                                            asc.provideIKEv2Manager().appEnableStatus,
                                            Function3<NdnsModel, VirtualIpServerIKEv2Model, Boolean, ApplicationInfo> { t1: NdnsModel, t2: VirtualIpServerIKEv2Model, t3: Boolean ->
                                                item.apply {
                                                    // ON needs both the IKEv2 server and the application
                                                    // flag; the first matching when branch wins, so a
                                                    // TTP that is not direct is reported before a
                                                    // missing name, and extraError stays unchanged when
                                                    // neither holds.
                                                    status = if (t2.isEnabled && t3) ApplicationInfo.Status.ON else ApplicationInfo.Status.OFF
                                                    when {
                                                        t1.ttp != null && t1.ttp?.isDirect != true -> extraError = ApplicationInfo.Error.IKEV2_KEENDNS_TTP_IS_NOT_DIRECT
                                                        !t1.hasName() -> extraError = ApplicationInfo.Error.IKEV2_KEEN_DNS_NAME_NOT_REGISTERED
                                                    }
                                                }
                                            })
                                    .onErrorReturn { handleItemError(item) }
                        }

                        KeeneticRouterApplications.SSTP -> {
                            // For SSTP a missing NDNS name is reported before a missing
                            // certificate, and only one of the two errors is set.
                            asc.provideSstpManager().getShowSstp()
                                    .map { showSstp ->
                                        item.apply {
                                            status = if (showSstp.isEnabled) ApplicationInfo.Status.ON else ApplicationInfo.Status.OFF
                                            when {
                                                !showSstp.hasNdnsName() -> extraError = ApplicationInfo.Error.SSTP_KEEN_DNS_NAME_NOT_REGISTERED
                                                !showSstp.hasCertificate() -> extraError = ApplicationInfo.Error.SSTP_KEEN_DNS_NAME_WITH_NOT_CERTIFICATE
                                            }
                                        }
                                    }
                                    .onErrorReturn { handleItemError(item) }
                        }
                        KeeneticRouterApplications.IPSEC_L2TP -> {
                            // L2TP/IPsec uses the same rule as IKEv1: both flags for ON, a null or
                            // empty psk for not configured.
                            asc.provideCryptoManager().rcCryptoL2tpServer
                                    .zipWith(asc.provideIpsecL2tpManager().appEnableStatus, BiFunction<L2tpServerModel, Boolean, ApplicationInfo> { t1, t2 ->
                                        item.apply {
                                            status = if (t1.isEnabled && t2) ApplicationInfo.Status.ON else ApplicationInfo.Status.OFF
                                            isNotConfigured = t1.psk == null || t1.psk!!.isEmpty()
                                        }
                                    })
                                    .onErrorReturn { handleItemError(item) }
                        }
                        KeeneticRouterApplications.PPTP -> {
                            // PPTP status follows the manager's enable flag alone.
                            asc.providePptpManager()
                                    .getAppEnableStatus()
                                    .map { isEnabled ->
                                        item.apply {
                                            status = if (isEnabled) ApplicationInfo.Status.ON else ApplicationInfo.Status.OFF
                                        }
                                    }
                                    .onErrorReturn { handleItemError(item) }
                        }
                        KeeneticRouterApplications.CIFS -> {
                            // CIFS keeps the status set by earlier steps; only the message is set
                            // when the third component of the model is true, and it is never
                            // cleared here.
                            asc.provideCifsManager()
                                    .getShowCifs()
                                    .map { model ->
                                        item.apply {
                                            model.component3().also {
                                                if (it) {
                                                    message = ApplicationInfo.Message.CIFS_NO_PASSWORD_ACCESS
                                                }
                                            }
                                        }
                                    }
                                    .onErrorReturn { handleItemError(item) }
                        }
                        KeeneticRouterApplications.AFP -> {
                            // AFP follows the same rule as CIFS: status is untouched and the
                            // message is set only when the third component is true.
                            asc.provideAfpManager()
                                    .getShowAfp()
                                    .map { model ->
                                        item.apply {
                                            model.component3().also {
                                                if (it) {
                                                    message = ApplicationInfo.Message.AFP_NO_PASSWORD_ACCESS
                                                }
                                            }
                                        }
                                    }
                                    .onErrorReturn { handleItemError(item) }
                        }

                        KeeneticRouterApplications.OPEN_CONNECT_SERVER -> {
                            // OpenConnect status follows the enable flag alone, and extraError is
                            // set only when NDNS has no registered name.
                            Observable
                                    .zip(
                                            if (deviceModel.hasComponentNdns()) deviceSystemControlManager.getNdns(deviceModel) else Observable.just(NdnsModel()),
                                            asc.provideOpenConnectManager().getAppEnableStatus(),
                                            BiFunction<NdnsModel, Boolean, ApplicationInfo> { t1: NdnsModel, t2: Boolean ->
                                                item.apply {
                                                    status = if (t2) ApplicationInfo.Status.ON else ApplicationInfo.Status.OFF
                                                    when {
                                                        !t1.hasName() -> extraError = ApplicationInfo.Error.OPENCONNECT_KEEN_DNS_NAME_NOT_REGISTERED
                                                    }
                                                }
                                            })
                                    .onErrorReturn { handleItemError(item) }
                        }


                        else -> {
                            // Applications without a branch, such as UDP_PROXY, pass through with
                            // the status set earlier.
                            Observable.just(item)
                        }
                    }
                }
                .toList()
                .toObservable()
                .zipWith(deviceSystemControlManager.getUsers(deviceModel), BiFunction<MutableList<ApplicationInfo>, ArrayList<RouterUserInfo>, MutableList<ApplicationInfo>> { applications, users ->
                    applications.apply {
                        // A user is listed for an entry when any of the user's tag names is among
                        // the entry's available user tags; a null application throws here and
                        // sends the device to the error branch below.
                        forEach {
                            val usersListWithCurrentApplication = arrayListOf<String>()

                            users.forEach { user ->
                                if (user.tags.any { tag -> it.application!!.getAllAvailableUserTags().contains(tag.name) }) {
                                    usersListWithCurrentApplication.add(user.name)
                                }
                            }

                            it.users = usersListWithCurrentApplication
                        }
                    }
                })
                .onErrorResumeNext { t: Throwable ->
                    t.printStackTrace()
                    // Any error above, including the timeout, firmware, online check or user
                    // loading, is logged and replaced by an empty list.
                    LogHelper.e(t.message.toString())
                    // The empty list makes the next map add a DEVICE_OFFLINE entry for every
                    // application still in appList; if the service request itself failed, that is
                    // all 14 listed applications, and an empty result without an error is treated
                    // the same way.
                    return@onErrorResumeNext Observable.just(mutableListOf())
                }
                .map { services ->
                    if (services.isEmpty()) {
                        // Connection error
                        appList.forEach { service ->
                            services.add(ApplicationInfo(service.appName, deviceModel.cid, deviceModel.name, ApplicationInfo.Status.DEVICE_OFFLINE))
                        }
                    }

                    // Drops entries that handleItemError marked IS_BROKEN, so an application whose
                    // own query failed is left out of the device's list.
                    return@map services.filterTo(mutableListOf()) {
                        it.status != ApplicationInfo.Status.IS_BROKEN
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }


    /**
     * Changes the given entry in place and returns it, so onErrorReturn emits the same object
     * marked IS_BROKEN.
     */
    private fun handleItemError(item: ApplicationInfo): ApplicationInfo {
        item.status = ApplicationInfo.Status.IS_BROKEN
        return item
    }

    companion object {
        /**
         * Prefix that getStorageKeyForApps puts before the network id in the stored count's key.
         */
        private const val APP_PREFIX = "APPS_"
    }
}
