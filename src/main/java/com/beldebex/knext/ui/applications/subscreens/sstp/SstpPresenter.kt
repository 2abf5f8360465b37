/*
 * Drives the SSTP server settings screen: it checks that the router has the SSTP component, loads
 * the server config, status, NAT flag, users and interfaces in one combined request, and pushes
 * the values to the view. Edits from the view (interface choice, multi-login toggle, per-user
 * addresses) are kept in presenter fields and sent to the router only when save is called. The
 * lateinit showSstp and iList are assigned only when that combined load succeeds, so the handlers
 * that read them depend on it having finished. Returning from the users screen reloads just the
 * user list on the next view attach.
 */
package com.beldebex.knext.ui.applications.subscreens.sstp

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.applications.SstpManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.ShowSstpServerModel
import com.beldebex.knext.models.show.SstpServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import javax.inject.Inject

@InjectViewState
class SstpPresenter @Inject constructor(
        private val manager: SstpManager,
        private val deviceControlManager: DeviceControlManager,
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager
): BasePresenter<ISstpScreen>() {

    /**
     * Assigned only by the successful combined load in loadData, which onUrlCopyClick relies on.
     */
    private lateinit var showSstp: ShowSstpServerModel
    private lateinit var iList: InterfacesList
    /**
     * Index into iList.segments of the chosen interface, 0 when the server's interface is not
     * found; save sends that segment's name.
     */
    private var iFacePosition: Int = 0
    private var isMultiLoginEnabled = false
    /**
     * Set by onManageUsersClick and consumed by the next attachView to refetch users once.
     */
    private var updateUsers = false
    private val componentName = KeeneticRouterApplications.SSTP.appComponentName
    private val userTag = KeeneticRouterApplications.SSTP.userTag
    /**
     * The same UserModel objects are edited by onUserAddressChanged and passed to save.
     */
    private var users: List<UserModel> = emptyList()

    fun close() {
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun attachView(view: ISstpScreen) {
        super.attachView(view)

        // The flag is cleared first, so only the first attach after opening the users screen
        // reloads and later attaches do not.
        if (updateUsers) {
            updateUsers = false
            // Server config is refetched along with users because static addresses come from
            // sstpServer.staticIp, keyed by user name.
            addDisposable(Observable.zip(manager.getSstp(), manager.getUsers(),
                            io.reactivex.functions.BiFunction<SstpServerModel, List<RouterUserInfo>, Unit> { sstpServer, users ->
                                updateUsers(sstpServer, users)
                                viewState.hideLoading()
                            })
                    .doOnSubscribe { viewState.showLoading() }
                    .subscribe({}, {
                        handleThrowable(it)
                        viewState.showError(it)
                        viewState.hideLoading()
                    }))
        }
    }

    private fun updateUsers(sstpServer: SstpServerModel, users: List<RouterUserInfo>) {
        val userList = users
                .filter { it.tags.any { it.name == userTag } }
                .map {
                    UserModel(sstpServer.staticIp?.get(it.name)?.address ?: "", it)
                }
        this.users = userList
        // The second argument is true only while multi-login is off, which matches
        // changeUserAddress ignoring edits when it is on.
        viewState.setUsers(userList, !isMultiLoginEnabled)
    }

    private fun loadData() {
        addDisposable(
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                        .doOnNext {
                            // Without the SSTP component the screen closes instead of loading
                            // settings.
                            if (!deviceModel.isComponentInstalled(componentName)) {
                                close()
                            } else {
                                // All five requests must succeed before anything is applied, and
                                // any one failure goes to the error handler below.
                                addDisposable(
                                        Observable.zip(
                                                manager.getSstp(),
                                                manager.getShowSstp(),
                                                manager.getNatEnabledStatus(),
                                                manager.getUsers(),
                                                deviceControlManager.getInterfaces(deviceModel),
                                                io.reactivex.functions.Function5<SstpServerModel, ShowSstpServerModel, Boolean, List<RouterUserInfo>, InterfacesList, Unit> { sstpServer: SstpServerModel, showSstpServer: ShowSstpServerModel, natEnabled, users, iList ->
                                                    this.showSstp = showSstpServer
                                                    this.iList = iList
                                                    isMultiLoginEnabled = sstpServer.multiLogin
                                                    // The interface may match a segment's name or its
                                                    // innerName. For example, with segments [Home,
                                                    // Guest] and iFace equal to Guest's innerName, pos
                                                    // is 1, and an unmatched iFace falls back to 0.
                                                    val pos = iList.segments.indexOfFirst { it.name == sstpServer.iFace || it.innerName == sstpServer.iFace }
                                                    iFacePosition = if (pos == -1) 0 else pos

                                                    viewState.setActive(showSstpServer.isEnabled)
                                                    // The switch can be used only when the status has
                                                    // both an ndns name and a certificate.
                                                    viewState.setActiveEnabled(showSstpServer.hasNdnsName() && showSstpServer.hasCertificate())

                                                    viewState.setSelectIFace(iList.segments[iFacePosition].getSegmentNameForDisplay(stringManager))
                                                    viewState.setPoolStartIp(sstpServer.poolRange?.begin ?: "")
                                                    // With no pool range, the start address is empty and
                                                    // the size defaults to 256.
                                                    viewState.setPoolSize(sstpServer.poolRange?.size ?: "256")
                                                    viewState.setClientNatEnabled(natEnabled)
                                                    viewState.setMultiLoginEnabled(isMultiLoginEnabled)

                                                    if (!showSstp.ndnsName.isNullOrEmpty()) {
                                                        viewState.setUrl("https://${showSstp.ndnsName}")
                                                    }

                                                    updateUsers(sstpServer, users)

                                                    // Listeners are attached after every initial value
                                                    // has been set.
                                                    viewState.setListeners()
                                                    viewState.hideLoading()
                                                })
                                        .subscribe({}, {
                                            handleThrowable(it)
                                            viewState.showError(it)
                                            viewState.hideLoading()
                                        }))
                            }
                        }
                        .doOnError {
                            handleThrowable(it)
                            viewState.showError(it)
                            viewState.hideLoading()
                        }
                        .doOnSubscribe { viewState.showLoading() }
                        .subscribe({}, {}))
    }

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
        // Set after launching the users activity so that attachView reloads users on return.
        updateUsers = true
    }

    fun changeUserAddress(user: UserModel) {
        // Per-user addresses are editable only while multi-login is off.
        if (isMultiLoginEnabled) return
        viewState.editUserAddress(user)
    }

    /**
     * Sends the form along with the selected segment's name and the current users with their
     * edited addresses. On success the screen closes, and on error it stays open with the error
     * shown.
     */
    fun save(isActive: Boolean, multiLogin: Boolean, nat: Boolean, poolStart: String, poolSize: String) {
        addDisposable(manager.save(isActive, multiLogin, nat, poolStart, poolSize,
                iList.segments[iFacePosition].name, users)
                .doOnSubscribe { viewState.showLoading() }
                .doOnError {
                    handleThrowable(it)
                    viewState.showError(it)
                    viewState.hideLoading()
                }
                .doOnComplete {
                    viewState.hideLoading()
                    close()
                }
                .subscribe({}, {}))
    }

    fun onUserAddressChanged(address: String, user: UserModel) {
        // The shared UserModel is changed in place, so save already sees the new address.
        user.address = address
        viewState.setUsers(users, !isMultiLoginEnabled)
        viewState.onDataChanged()
    }

    fun onMultiLoginChange(isChecked: Boolean) {
        // Only local state and list editability change here, and nothing is sent until save.
        isMultiLoginEnabled = isChecked
        viewState.setUsers(users, !isMultiLoginEnabled)
    }

    /**
     * pos indexes iList.segments in the order onIFaceClick listed them.
     */
    fun onIFaceSelect(pos: Int) {
        val item = iList.segments[pos]
        iFacePosition = pos
        viewState.setSelectIFace(item.getSegmentNameForDisplay(stringManager))
        viewState.onDataChanged()
    }

    fun onIFaceClick() {
        // Names are built in segment order so that the dialog position maps straight back in
        // onIFaceSelect.
        val list = iList.segments.map { it.getSegmentNameForDisplay(stringManager) }
        viewState.showSelectIFaceDialog(list, iFacePosition)
    }

    fun onUrlCopyClick() {
        val ndns = showSstp.ndnsName
        // Nothing is copied when the status has no ndns name.
        if (ndns != null) {
            viewState.copyToClipboard(
                    stringManager.getString(R.string.fragment_vpn_sstp_address_cpy_desc),
                    "https://${ndns}"
            )
        }
    }
}
