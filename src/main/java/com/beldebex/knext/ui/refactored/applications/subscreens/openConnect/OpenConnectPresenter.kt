/*
 * Drives the OpenConnect server settings screen. It first refreshes the device model, then closes
 * the screen if the component is missing. Otherwise it loads the server config and interface list
 * together, fills the view, and separately builds a copyable server address from the dynamic-DNS
 * config. Users, the selected segment and the multi-login flag live in presenter state: view
 * callbacks change them, and save() sends them to the manager. After onManageUsersClick, the next
 * attachView refetches the user list. Every subscription is registered with
 * addOnDestroyDisposable.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.openConnect

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.ktExtensions.hasComponentNdns
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.applications.OpenConnectManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.rc.OCServerModel
import com.beldebex.knext.models.ssl.SslCertificateState
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.model.OCUser

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class OpenConnectPresenter @Inject constructor(
        private val manager: OpenConnectManager,
        private val deviceControlManager: DeviceControlManager,
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager
): BasePresenter<IOpenConnectScreen>() {

    /**
     * Mirrors the multi-login switch. While true, setUsers gets false as its second argument and
     * onUserClick ignores taps.
     */
    private var multiLoginEnabled = false
    /**
     * Set by onManageUsersClick and consumed once by the next attachView, which then refetches
     * users.
     */
    private var updateUsers = false
    private val componentName = KeeneticRouterApplications.OPEN_CONNECT_SERVER.appComponentName
    /**
     * Holds only users whose access is true. It is rebuilt on each config load and passed to
     * save() as is.
     */
    private var users: List<OCUser> = listOf()
    /**
     * Maps segment name to display label. The interface list's insertion order defines the indices
     * used by onSegmentAccessClick and onSegmentAccessSelect.
     */
    private val segmentList = mutableMapOf<String, String>()
    /**
     * Kept when the config has no iFace, and also used as the fallback label key in loadData.
     */
    private var selectedSegment = "Bridge0"
    /**
     * Stays empty unless updateOCServerAddress builds an address; onServerAddressClick copies only
     * a nonempty value.
     */
    private var serverAddress ="";

    fun close() { viewState.close() }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun attachView(view: IOpenConnectScreen) {
        super.attachView(view)

        // The flag is cleared before the request, so later attaches do not refetch until
        // onManageUsersClick sets it again.
        if (updateUsers) {
            updateUsers = false
            // Uses the same filtering as loadData: users without access true are dropped, and a
            // missing address becomes an empty string.
            manager
                    .getModel()
                    .doOnSuccess { config ->
                        users = config.config?.users?.toList()
                                ?.filter { it.second.access == true }
                                ?.map { OCUser(it.first, it.second.access == true, it.second.address ?: "") } ?: listOf()
                        viewState.setUsers(users, !multiLoginEnabled)
                        viewState.hideLoading()
                    }
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnError {
                        handleThrowable(it)
                        viewState.hideLoading()
                    }
                    .subscribe().addOnDestroyDisposable()
        }
    }

    private fun loadData() {
        deviceControlManager
                .updateCurrentDeviceModelByShowVersion(deviceModel)
                .doOnNext { showVersionModel ->
                    if (deviceModel.isComponentInstalled(componentName)) {
                        // Config and interface list are fetched in parallel. The zip function runs
                        // only when both succeed and updates the view itself, so the zipped result
                        // is unused.
                        Single.zip(manager.getModel(), manager.getIFaceList()) { config: OCServerModel, ifaceList: InterfacesList ->
                            updateOCServerAddress()
                            // A repeated segment name overwrites the earlier label.
                            ifaceList.segments.forEach {
                                segmentList[it.name] = DisplayStringHelper.getSegmentNameForDisplay(stringManager.resources, it.innerName, it.description)
                            }

                            users = config.config?.users?.toList()
                                    ?.filter { it.second.access == true }
                                    ?.map { OCUser(it.first, it.second.access == true, it.second.address ?: "") } ?: listOf()
                            selectedSegment = config.config?.iFace ?: selectedSegment
                            multiLoginEnabled = (config.config?.multiLogin == true)
                            // Falls back to Bridge0's label, then to an empty string, when the
                            // configured iFace is not among the segments.
                            viewState.setSegmentAccess(segmentList[selectedSegment] ?: segmentList["Bridge0"] ?: "")
                            viewState.setPoolStart(config.config?.poolStart ?: "")
                            viewState.setPoolSize(config.config?.poolSize ?: "")
                            viewState.setMultiLogin(multiLoginEnabled)
                            viewState.setNat(config.config?.nat == true)
                            viewState.setCamouflageMode(config.config?.camouflage == true)
                            // The second argument is true only while multi-login is off.
                            viewState.setUsers(users, !multiLoginEnabled)

                            viewState.setListeners()
                            viewState.hideLoading()
                        }.doOnError {
                            handleThrowable(it)
                            viewState.hideLoading()
                        }.subscribe().addOnDestroyDisposable()
                    } else {
                        // Without the installed component, the screen closes and no config is
                        // requested.
                        close()
                    }
                }
                .doOnError { handleThrowable(it); viewState.hideLoading() }
                .doOnSubscribe { viewState.showLoading() }
                .subscribe()
                .addOnDestroyDisposable()
    }

    private fun updateOCServerAddress() {
        // Without the NDNS component, serverAddress and its visibility are left as they are.
        if (!deviceModel.hasComponentNdns()) {
            return
        }
        val showOCServerModelSrc = manager.getShowModel().singleOrError()
        val keendnsConfigSrc = manager.getKeenDnsConfiguration()

        Single.zip(showOCServerModelSrc, keendnsConfigSrc, BiFunction {
            showOCServerModelInternal, keendnsConfigurationModel ->

            val sslCertificateState = SslCertificateState.getState(keendnsConfigurationModel.acmeModel, keendnsConfigurationModel.ndnsModel, keendnsConfigurationModel.httpSslAcmeListModel);
            val isCertificateReceived = sslCertificateState == SslCertificateState.CERTIFICATE_RECEIVED;
            // Gives "name.domain" only when both parts are present, otherwise an empty string; for
            // example, name "home" and domain "example.net" give "home.example.net".
            var domainPlusPort: String = keendnsConfigurationModel.ndnsModel.name?.let { name ->
                keendnsConfigurationModel.ndnsModel.domain?.let { domain -> "$name.$domain" }
            } ?: ""

            // get port to add if ssl is used
            var portSuffix: String? = null;
            val sslPort = keendnsConfigurationModel.showRcIpHttpModel.ssl?.port;
            // A missing port or port 443 adds no suffix; for example, "8443" becomes ":8443".
            if (sslPort != null && sslPort != "443") {
                portSuffix = sslPort;
            }
            portSuffix = if ( portSuffix != null ) {":".plus(portSuffix) } else {""}
            // The port suffix is added to the DNS name only once the certificate state is
            // CERTIFICATE_RECEIVED.
            if (isCertificateReceived) {
                domainPlusPort += portSuffix;
            }


            // An fqdn from the show model replaces the DNS-derived name and gets the suffix
            // regardless of certificate state.
            if (showOCServerModelInternal.fqdn != null) {
                domainPlusPort = showOCServerModelInternal.fqdn + portSuffix;
            }

            // Appends the secret only to a nonempty address; for example, "home.example.net:8443"
            // with secret "abc" becomes "home.example.net:8443/?abc".
            if (domainPlusPort.length > 0 && showOCServerModelInternal.secret?.isNotEmpty() == true ) {
                domainPlusPort += "/?" + showOCServerModelInternal.secret
            }

            serverAddress = domainPlusPort;
            viewState.setServerAddress(serverAddress)
            // Shown only when the NDNS model has a name and the built address is nonempty.
            viewState.setServerAddressVisibility(keendnsConfigurationModel.ndnsModel.hasName() && serverAddress.isNotEmpty());
        }).subscribe({ }, { handleThrowable(it) }).addOnDestroyDisposable()
    }

    fun save(knetPoolStart: String, knetPoolSize: String, knswMultiLogin: Boolean, knswNat: Boolean, knswCamouflageMode: Boolean) {
        // Sends the form values plus selectedSegment and users from presenter state. The manager's
        // argument order differs from this method's parameter order.
        manager.save(knswNat, knswMultiLogin, knetPoolSize, knetPoolStart, selectedSegment, knswCamouflageMode, users)
                .doOnSubscribe { viewState.showLoading() }
                .doOnError {
                    // For this one NdmError code the screen simply closes, skipping
                    // handleThrowable.
                    if (it is NdmError && it.code == 2097164) {
                        viewState.hideLoading()
                        close()
                    } else {
                        handleThrowable(it)
                        viewState.hideLoading()
                    }
                }
                .doOnComplete { viewState.hideLoading(); close() }
                .subscribe()
                .addOnDestroyDisposable()
    }

    fun onSegmentAccessClick() {
        val segmentValues = segmentList.values.toList()
        // Index follows the map's insertion order and is -1 if selectedSegment is not a key.
        val selectedIndex = segmentList.toList().indexOfFirst { it.first == selectedSegment }
        viewState.showSegmentAccessDialog(segmentValues, selectedIndex)
    }

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
        // Marks users for reload on the next attachView.
        updateUsers = true
    }

    fun onSegmentAccessSelect(select: Int) {
        // select indexes the map's insertion order, matching the list built in
        // onSegmentAccessClick; an out-of-range index throws.
        val selectedItem = segmentList.toList()[select]
        selectedSegment = selectedItem.first
        viewState.setSegmentAccess(selectedItem.second)
        viewState.onDataChanged()
    }

    fun onServerAddressClick() {
        if ( serverAddress.length > 0 ) {
            viewState.copyToClipboard(stringManager.getString(R.string.fragment_app_openconnect_serverAddress), serverAddress);
        }
    }

    fun onMultiLoginChange(multiLoginEnabled: Boolean) {
        this.multiLoginEnabled = multiLoginEnabled
        viewState.setUsers(users, !multiLoginEnabled)
        viewState.onDataChanged()
    }

    /**
     * Changes the matching OCUser in place. onDataChanged fires only on a match, but the view list
     * is refreshed either way.
     */
    fun updateUserIpAddress(userName: String, address: String) {
        val user = users.firstOrNull { it.name == userName }
        if (user != null) {
            user.address = address
            viewState.onDataChanged()
        }
        viewState.setUsers(users, !multiLoginEnabled)
    }

    fun onUserClick(userName: String) {
        // Editing individual users is disabled while multi-login is on.
        if (multiLoginEnabled) return

        val user = users.firstOrNull { it.name == userName }
        if (user != null)
            // Passes the chosen user's fields along with the addresses of every other user.
            viewState.showUserEditDialog(user.name, user.access, user.address, users.filter { it.name != userName }.map { it.address })
    }
}
