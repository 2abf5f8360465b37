/*
 * Builds the applications list for the current network, grouped by router, and turns list taps and
 * switch toggles into screen navigation or enable/disable requests. update fetches ApplicationInfo
 * items from MultipleDeviceControlManager. showApplications then files them under each router of
 * the current network, sorts them and sends the view a flat list of wrapper rows. applicationsList
 * and listItems hold the last fetched data and the last built rows. The click, stat and toggle
 * handlers look entries up in them by device cid and app name, so update must have delivered data
 * first. A toggle changes the status locally, redraws the list and saves it to storage.
 */
package com.beldebex.knext.ui.applications.list

import com.arellomobile.mvp.InjectViewState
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
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications.Companion.getApplication
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.applications.list.adapter.ApplicationsListItemWrapper
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@InjectViewState
class ApplicationsPresenter @Inject constructor(
        private val multipleDeviceControlManager: MultipleDeviceControlManager,
        private val deviceManager: DeviceManager,
        private val stringManager: AndroidStringManager,
        private val networksManager: NetworksManager,
        private val deviceRepository: DeviceRepository)
    : BasePresenter<IApplicationsScreen>() {

    /**
     * The last list delivered by update. The handlers search it by deviceCid and name, and
     * onAddApplicationCheckChange changes an item's status in place.
     */
    private lateinit var applicationsList: List<ApplicationInfo>
    /**
     * The rows last sent to the view. They are rebuilt from scratch on each showApplications call,
     * so indices found here match the view's current rows.
     */
    private var listItems: MutableList<ApplicationsListItemWrapper> = mutableListOf()

    /**
     * Every attach starts a fresh fetch, including a re-attach of an existing view.
     */
    override fun attachView(view: IApplicationsScreen) {
        super.attachView(view)
        update()
    }

    /**
     * The loading indicator is requested only here, on the first attach. Fetches started by later
     * attaches still call hideLoading when they finish.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoadingAnyway()
    }

    /**
     * Results are observed on the main thread because they touch viewState. The subscription goes
     * through addDisposable, which registers it with BasePresenter. hideLoading runs on both the
     * success path and the error path.
     */
    fun update(){
        addDisposable(multipleDeviceControlManager.getApplicationsForCurrentNetwork()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showApplications(it)
                    viewState.hideLoading()
                }, {
                    handleThrowable(it)
                    viewState.showError(it)
                    viewState.hideLoading()
                }))
    }

    /**
     * Resets listItems and rebuilds every row from list. Call order matters: each router yields a
     * title row, then its app rows or a placeholder row.
     */
    private fun showApplications(list: List<ApplicationInfo>) {
        this.applicationsList = list
        listItems = mutableListOf()

        // The routers come from the repository for the current network's uid, which is null when
        // there is no current network. Each router gets a title row, even when no app in list
        // belongs to it.
        deviceRepository.getDevicesForNetwork(networksManager.getCurrentNetwork()?.uid).forEach { keeneticRouter ->
            val appList = list.filter {
                it.deviceCid == keeneticRouter.cid
            }

            listItems.add(ApplicationsListItemWrapper.KeeneticTitleItem(keeneticRouter.name, keeneticRouter.cid))

            // A status that is not yet known is derived from the first matching app and written
            // back onto the router object. If the first app has isDeviceOnline true, the status
            // becomes AVAILABLE. If there are no apps, firstOrNull gives null and the status
            // becomes OFFLINE.
            if(keeneticRouter.lastAvailableDeviceStatus == null){

                keeneticRouter.lastAvailableDeviceStatus = if(appList.firstOrNull()?.isDeviceOnline == true)
                    DeviceConnectionStatus.AVAILABLE else
                    DeviceConnectionStatus.OFFLINE
            }

            //VPN-приложения в конце списка, остальные по имени
            val sortedList = appList.sortedWith(Comparator { o1, o2 ->
                val app1Name = DisplayStringHelper.getApplicationNameFromRes(stringManager.resources, o1)
                val app2Name = DisplayStringHelper.getApplicationNameFromRes(stringManager.resources, o2)
                // Two VPN apps, or two non-VPN apps, compare by localized display name using
                // case-sensitive String.compareTo. For a VPN o1 against a non-VPN o2 the
                // comparator returns 1, so the non-VPN app sorts first. Display names are resolved
                // again on every comparison.
                return@Comparator if (getApplication(o1.name).isVpnApp && getApplication(o2.name).isVpnApp){
                    app1Name.compareTo(app2Name)
                }else{
                    if (getApplication(o1.name).isVpnApp){
                        1
                    }else{
                        if (getApplication(o2.name).isVpnApp){
                            -1
                        }else{
                            app1Name.compareTo(app2Name)
                        }
                    }
                }
            })

            // For these statuses every app row is listed, plus a "no apps" row when the router has
            // none. For any other status, such as OFFLINE, the router's apps get no rows at all.
            // Only the offline placeholder is added, and only when the router has no apps.
            when(keeneticRouter.lastAvailableDeviceStatus) {
                DeviceConnectionStatus.AVAILABLE,DeviceConnectionStatus.PROXY,
                DeviceConnectionStatus.DIRECT_LOCAL, DeviceConnectionStatus.DIRECT_REMOTE,
                DeviceConnectionStatus.PEER_KEY_MISMATCH,DeviceConnectionStatus.WRONG_LOGIN_OR_PASSWORD,
                DeviceConnectionStatus.EMPTY_PASSWORD -> {
                    sortedList.forEach {
                        // The last argument is showStat. It is true only when extraError is
                        // ALL_IS_OK, at least one user is set, the app is configured and its type
                        // supports statistics. onApplicationStatClick checks this flag before
                        // opening the dialog.
                        listItems.add(ApplicationsListItemWrapper.ApplicationItem(
                                DisplayStringHelper.getApplicationNameFromRes(stringManager.resources, it),
                                (it.status == ApplicationInfo.Status.ON),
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
                                        && getApplication(it.name).isStatSupport))
                    }
                    if (sortedList.isEmpty()){
                        listItems.add(ApplicationsListItemWrapper.KeeneticNoAppsItem)
                    }
                }
                else -> {
                    if (sortedList.isEmpty()){
                        listItems.add(ApplicationsListItemWrapper.KeeneticOfflineItem)
                    }
                }
            }
        }

        // A copy is sent, so the next rebuild of listItems does not change the list the view
        // holds.
        viewState.showApplications(listItems.toList())
    }

    /**
     * Sharing and VPN apps show an access line. With no users they show "restricted". With users
     * u1 and u2 they show the "open" text with "u1, u2" filled in. UDP_PROXY shows its
     * description, and every other app shows an empty string. Matching here uses app.application,
     * while the rest of the class uses getApplication(name).
     */
    private fun getAppMessage(app: ApplicationInfo) = when (app.application) {
        KeeneticRouterApplications.WEBDAV,
        KeeneticRouterApplications.FTP,
        KeeneticRouterApplications.TORRENT,
        KeeneticRouterApplications.IPSEC,
        KeeneticRouterApplications.IPSEC_L2TP,
        KeeneticRouterApplications.IKEV2,
        KeeneticRouterApplications.SFTP,
        KeeneticRouterApplications.SSTP,
        KeeneticRouterApplications.PPTP,
        KeeneticRouterApplications.CIFS,
        KeeneticRouterApplications.AFP -> {
            if (app.users.isEmpty()) {
                stringManager.getString(R.string.activity_applications_app_accessRestricted)
            } else {
                stringManager.getString(R.string.activity_applications_app_accessOpen,
                        app.users.joinToString(", "))
            }
        }
        KeeneticRouterApplications.UDP_PROXY -> stringManager.getString(R.string.application_name_udpProxy_desc)
        else -> ""
    }

    /**
     * Does nothing if no fetched app matches cid and appCode, or if the router is offline. App
     * types with no branch in the when below, and apps not in the fetched list, produce no
     * navigation.
     */
    fun onApplicationClick(cid: String, appCode: String) {
        val application = applicationsList.firstOrNull {
            it.deviceCid == cid
                    && it.name == appCode
        } ?: return

        //тыкаем только в приложения устройств в сети
        if(!application.isDeviceOnline) return

        val device = deviceManager.getDeviceModelByCid(application.deviceCid)

        when (getApplication(application.name)) {
            KeeneticRouterApplications.WEBDAV -> viewState.openWebDavScreen(device)
            KeeneticRouterApplications.FTP -> viewState.openFTPScreen(device)
            KeeneticRouterApplications.TORRENT -> {

                // An unconfigured torrent client opens its settings screen instead of the client
                // screen.
                if(application.isNotConfigured){
                    viewState.openTorrentSettingsScreen(device)
                }else{
                    viewState.openTorrentScreen(device)
                }
            }
            KeeneticRouterApplications.SFTP -> viewState.openSFTPScreen(device)
            KeeneticRouterApplications.IPSEC -> viewState.openVpnIPsecScreen(device)
            KeeneticRouterApplications.PPTP -> viewState.openVpnPptpScreen(device)
            KeeneticRouterApplications.IPSEC_L2TP -> viewState.openVpnIPsecL2tpScreen(device)
            KeeneticRouterApplications.IKEV2 -> viewState.openVpnIKEv2Screen(device)
            KeeneticRouterApplications.CIFS -> viewState.openCifsScreen(device)
            KeeneticRouterApplications.AFP -> viewState.openAfpScreen(device)
            KeeneticRouterApplications.SSTP -> viewState.openVpnSstpScreen(device)
            KeeneticRouterApplications.UDP_PROXY -> viewState.openUdpProxyScreen(device)
            KeeneticRouterApplications.DLNA -> viewState.openDlnaScreen(device)
        }
    }

    /**
     * Both lookups are needed because showStat exists only on the built row, and isDeviceOnline
     * exists only on ApplicationInfo.
     */
    fun onApplicationStatClick(cid: String, appCode: String){
        val applicationItem = listItems.filterIsInstance<ApplicationsListItemWrapper.ApplicationItem>().firstOrNull {
            it.deviceCid == cid
                    && it.appCode == appCode
        } ?: return

        val application = applicationsList.firstOrNull {
            it.deviceCid == cid
                    && it.name == appCode
        } ?: return

        //тыкаем только в приложения устройств в сети, у которых показывается статистика
        if(!application.isDeviceOnline || !applicationItem.showStat) return

        // Releasing first means only one stat component is ever registered under
        // STAT_COMPONENT_TAG. It is created for this row's device and app type before
        // openStatDialog is called.
        releaseStatDialogComponent()

        KNextApplication.componentManager.addComponentByTag(STAT_COMPONENT_TAG,
                KNextApplication.dependencyGraph.applicationStatComponent
                        .create(deviceManager.getDeviceModelByCid(applicationItem.deviceCid),
                                getApplication(applicationItem.appCode)))

        viewState.openStatDialog()
    }

    /**
     * Drops the component registered under STAT_COMPONENT_TAG. It is called before each new
     * registration.
     */
    fun releaseStatDialogComponent(){
        KNextApplication.componentManager.releaseComponentByTag(STAT_COMPONENT_TAG)
    }

    /**
     * If no fetched app matches, the method skips straight to the redraw and save at the end.
     */
    fun onAddApplicationCheckChange(cid: String, appCode: String, isChecked: Boolean) {
        val application = applicationsList.firstOrNull {
            it.deviceCid == cid
                    && it.name == appCode
        }

        if (application != null) {
            // Returns with no redraw and no save when the switch already matches the current
            // status (for example ON with isChecked true) or when the device is offline.
            if (application.status == ApplicationInfo.Status.ON && isChecked
                    || application.status == ApplicationInfo.Status.OFF && !isChecked
                    || application.status == ApplicationInfo.Status.DEVICE_OFFLINE) return

            val device = deviceManager.getDeviceModelByCid(application.deviceCid)

            // An unconfigured app opens its setup screen instead of sending a request. Its status
            // is left unchanged and nothing is saved. The rows are then rebuilt and the matching
            // row is reported as changed, so the switch shows the unchanged status again.
            if (application.isNotConfigured){
                when (getApplication(application.name)) {
                    KeeneticRouterApplications.IPSEC -> viewState.openVpnIPsecScreen(device)
                    KeeneticRouterApplications.IPSEC_L2TP -> viewState.openVpnIPsecL2tpScreen(device)
                    KeeneticRouterApplications.IKEV2 -> viewState.openVpnIKEv2Screen(device)
                    KeeneticRouterApplications.SSTP -> viewState.openVpnSstpScreen(device)
                    KeeneticRouterApplications.PPTP -> viewState.openVpnPptpScreen(device)
                    KeeneticRouterApplications.TORRENT -> viewState.openTorrentSettingsScreen(device)
                    KeeneticRouterApplications.DLNA -> viewState.openDlnaScreen(device)
                }

                showApplications(applicationsList)

                // The index is searched in the rows just rebuilt by showApplications. It is -1
                // when the row is absent, for example when the router's status hides its apps.
                listItems.indexOfFirst {
                    it is ApplicationsListItemWrapper.ApplicationItem && it.appCode == application.name
                            && it.deviceCid == application.deviceCid
                }.run {
                    if(this >= 0) {
                        viewState.notifyItemChange(this)
                    }
                }

                return
            }

            // Both components are created for this device on every toggle. Each one supplies the
            // managers used by the branches below.
            val privateCloudComponent = KNextApplication.dependencyGraph.privateCloudComponent
                    .create(device)

            val applicationsSubscreensComponent = KNextApplication.dependencyGraph.applicationsSubscreensComponent
                    .create(device)

            when (getApplication(application.name)) {
                KeeneticRouterApplications.WEBDAV -> addDisposable(privateCloudComponent.provideWebDavManager()
                        .saveWebdavEnabledStatus(isChecked)
                        .subscribe({}, { handleThrowable(it); viewState.showError(it) }))
                KeeneticRouterApplications.FTP -> addDisposable(privateCloudComponent.provideFtpManager()
                        .saveFtpEnabledStatus(isChecked)
                        .subscribe({}, { handleThrowable(it); viewState.showError(it) }))

                // For TORRENT and DLNA, errors are reported in doOnError. The empty error callback
                // in subscribe consumes the error so it does not reach RxJava's global error
                // handler.
                KeeneticRouterApplications.TORRENT,
                KeeneticRouterApplications.DLNA -> addDisposable(multipleDeviceControlManager.setApplicationActiveStatus(device, application, isChecked)
                        .doOnError { handleThrowable(it); viewState.showError(it) }
                        .subscribe({}, {}))

                KeeneticRouterApplications.SFTP -> addDisposable(privateCloudComponent.provideSFtpManager()
                        .saveSftpEnabledStatus(isChecked)
                        .subscribe({}, { handleThrowable(it); viewState.showError(it) }))
                KeeneticRouterApplications.IPSEC -> addDisposable(applicationsSubscreensComponent.provideIpsecManager()
                        .changeActiveStatus(isChecked)
                        .subscribe({}, { handleThrowable(it); viewState.showError(it) }))
                KeeneticRouterApplications.IPSEC_L2TP -> addDisposable(applicationsSubscreensComponent.provideIpsecL2tpManager()
                        .changeActiveStatus(isChecked)
                        .subscribe({}, { handleThrowable(it); viewState.showError(it) }))
                KeeneticRouterApplications.IKEV2 -> addDisposable(applicationsSubscreensComponent.provideIKEv2Manager()
                        .changeActiveStatus(isChecked)
                        .subscribe({}, { handleThrowable(it); viewState.showError(it) }))
                KeeneticRouterApplications.CIFS -> addDisposable(applicationsSubscreensComponent.provideCifsManager()
                        .changeActiveStatus(isChecked)
                        .subscribe({}, { handleThrowable(it); viewState.showError(it) }))
                KeeneticRouterApplications.AFP -> addDisposable(applicationsSubscreensComponent.provideAfpManager()
                        .changeActiveStatus(isChecked)
                        .subscribe({}, { handleThrowable(it); viewState.showError(it) }))
                KeeneticRouterApplications.SSTP -> addDisposable(applicationsSubscreensComponent.provideSstpManager()
                        .changeActiveStatus(isChecked)
                        .subscribe({}, { handleThrowable(it); viewState.showError(it) }))
                KeeneticRouterApplications.PPTP -> addDisposable(applicationsSubscreensComponent.providePptpManager()
                        .changeActiveStatus(isChecked)
                        .subscribe({}, { handleThrowable(it); viewState.showError(it) }))
                KeeneticRouterApplications.UDP_PROXY -> addDisposable(applicationsSubscreensComponent.provideUdpProxyManager()
                    .changeActiveStatus(isChecked)
                    .subscribe({}, { handleThrowable(it); viewState.showError(it) }))
            }

            // The status is set as soon as the request is started, without waiting for its result.
            // The error callbacks above only report the failure.
            application.status = if (isChecked) ApplicationInfo.Status.ON else ApplicationInfo.Status.OFF
        }

        // Redraws from the changed model, then stores the whole list under the current network's
        // uid.
        showApplications(applicationsList)

        multipleDeviceControlManager.saveApplicationsToStorage(networksManager.currentNetworkUid, applicationsList)
    }

    companion object {
        /**
         * The key under which the stat dialog's component is registered and released in
         * componentManager.
         */
        const val STAT_COMPONENT_TAG = "STAT_COMPONENT_TAG"
    }
}
