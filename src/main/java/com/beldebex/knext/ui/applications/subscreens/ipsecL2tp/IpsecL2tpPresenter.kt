/*
 * Presenter for the IPsec L2TP server settings screen: on first attach it refreshes the device
 * model, closes the screen if the IPSEC_L2TP component is missing, and otherwise zips five router
 * queries to fill the form. It caches the server model, interface list, tagged users, multi-login
 * flag, optimization and interface index; user edits change these cached values, and save passes
 * them to IpsecL2tpManager.save before closing. Opening the users screen sets a flag so the next
 * attach reloads only the user list. The lateinit fields exist only after loadData's zip has
 * emitted, so save, pskChange and the interface handlers depend on that load having finished.
 */
package com.beldebex.knext.ui.applications.subscreens.ipsecL2tp

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.CryptoManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.applications.IpsecL2tpManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.rc.crypto.L2tpServerModel
import com.beldebex.knext.models.show.rc.crypto.MapVpnL2tpServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import javax.inject.Inject

@InjectViewState
class IpsecL2tpPresenter @Inject constructor(
        private val manager: IpsecL2tpManager,
        private val deviceControlManager: DeviceControlManager,
        private val cryptoManager: CryptoManager,
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager
) : BasePresenter<IIpsecL2tpScreen>() {
    fun close() = viewState.close()
    private val componentName = KeeneticRouterApplications.IPSEC_L2TP.appComponentName
    private val userTag = KeeneticRouterApplications.IPSEC_L2TP.userTag
    /**
     * Assigned only inside loadData's zip combiner; reading it earlier, as pskChange does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var l2tpServerModel: L2tpServerModel
    /**
     * Source of the interface choices; save, onIFaceSelect and onIFaceClick all index into its
     * segments.
     */
    private lateinit var iList: InterfacesList
    /**
     * Holds only users carrying userTag, each paired with its static address, and this exact list
     * is what save sends.
     */
    private var users: List<UserModel> = emptyList()
    // Set when the users screen is opened, so the list is reloaded on return
    private var updateUsers: Boolean = false
    /**
     * While true, per-user addresses are read-only: setUsers receives its negation and
     * changeUserAddress returns early.
     */
    private var isMultiLoginEnabled: Boolean = false
    private var optimization: IpsecL2tpManager.Optimization = IpsecL2tpManager.Optimization.DEFAULT
    /**
     * Index into iList.segments for the server's interface, defaulting to 0 when no segment
     * matches.
     */
    private var iFacePosition: Int = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun attachView(view: IIpsecL2tpScreen) {
        super.attachView(view)
        if (updateUsers) {
            updateUsers = false
            // Both sources must emit before the combiner runs, so the list and static-IP map
            // always come from the same refresh; loading is hidden inside the combiner on success.
            addDisposable(Observable.zip<MapVpnL2tpServerModel, List<RouterUserInfo>, Unit>(
                    cryptoManager.rcCryptoMapVpnL2tpServer,
                    manager.users,
                    BiFunction { mapVpnL2tpServerModel, users ->
                        updateUsers(mapVpnL2tpServerModel, users)
                        viewState.hideLoading()
                    })
                    .doOnSubscribe { viewState.showLoading() }
                    .subscribe({}, {
                        handleThrowable(it)
                        viewState.showError(it)
                        viewState.hideLoading()
                    })
            )
        }
    }

    private fun updateUsers(mapVpnL2tpServerModel: MapVpnL2tpServerModel, users: List<RouterUserInfo>) = viewState.run {
        // Keeps a user when any of its tags has the name userTag, for example a user tagged
        // [other, userTag] stays and an untagged one is dropped.
        this@IpsecL2tpPresenter.users = users.toList().filter {
            it.tags.any { it.name == userTag }
        }.map { user ->
            val ip = mapVpnL2tpServerModel.l2tpServer?.staticIp?.get(user.name)?.address ?: ""
            UserModel(ip, user)
        }
        setUsers(this@IpsecL2tpPresenter.users, !isMultiLoginEnabled)
    }

    private fun loadData() {
        addDisposable(deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .doOnNext {
                    // Checked on each device-model emission, so a router without the component
                    // closes the screen instead of loading its settings.
                    if (!deviceModel.isComponentInstalled(componentName)) {
                        close()
                    } else {
                        addDisposable(Observable.zip<L2tpServerModel, MapVpnL2tpServerModel, List<RouterUserInfo>, Boolean, InterfacesList, Unit>(
                                cryptoManager.rcCryptoL2tpServer,
                                cryptoManager.rcCryptoMapVpnL2tpServer,
                                manager.users,
                                manager.appEnableStatus,
                                deviceControlManager.getInterfaces(deviceModel),
                                Function5 { l2tpServer, mapVpnL2tpServerModel, users, isActive, interfaces ->
                                    val posIndex = interfaces.segments.indexOfFirst {
                                        it.name == l2tpServer.iFace || it.innerName == l2tpServer.iFace
                                    }
                                    l2tpServerModel = l2tpServer
                                    iList = interfaces
                                    isMultiLoginEnabled = l2tpServer.multiLogin == true
                                    // Example: the server reports an interface absent from the
                                    // list, posIndex is -1, and the first segment is selected and
                                    // shown.
                                    iFacePosition = if (posIndex == -1) 0 else posIndex
                                    optimization = IpsecL2tpManager.Optimization.getByCode(l2tpServer.saCompat)
                                    viewState.setActive(isActive)
                                    // A null PSK counts as empty, so the Active switch stays
                                    // disabled until a key is stored.
                                    val pskNotEmpty = (l2tpServer.psk?.isNotEmpty() == true)
                                    viewState.setActiveEnabled(pskNotEmpty)
                                    viewState.setSelectIFace(interfaces.segments[iFacePosition].getSegmentNameForDisplay(stringManager))
                                    viewState.setSelectOptimization(stringManager.getString(optimization.resId))
                                    // The optimization choice is shown only when isHigherOrEr
                                    // reports the firmware at or above "3.07.A.13.0".
                                    viewState.setOptimizationVisibility(deviceModel.isHigherOrEr("3.07.A.13.0"))
                                    viewState.setPsk(l2tpServer.psk ?: "")
                                    viewState.setPoolStartIp(l2tpServer.poolStart ?: "")
                                    // The pool size shows "256" when the server returns none.
                                    viewState.setPoolSize(l2tpServer.poolSize ?: "256")
                                    viewState.setClientNatEnabled(l2tpServer.nat ?: false)
                                    viewState.setMultiLoginEnabled(isMultiLoginEnabled)
                                    updateUsers(mapVpnL2tpServerModel, users)
                                    // Listeners are attached only after every field has been
                                    // filled from the loaded model.
                                    viewState.setListeners()
                                    viewState.hideLoading()
                                }
                        ).subscribe({}, {
                            handleThrowable(it)
                            viewState.showError(it)
                            viewState.hideLoading()
                        }))
                    }
                }
                .doOnSubscribe { viewState.showLoading() }
                .doOnError {
                    handleThrowable(it)
                    viewState.showError(it)
                    viewState.hideLoading()
                }
                .subscribe())
    }

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
        // The flag is read by attachView when this view attaches again, which triggers the
        // user-list reload.
        updateUsers = true
    }

    fun changeUserAddress(user: UserModel) {
        if (isMultiLoginEnabled) return
        viewState.editUserAddress(user)
    }

    fun save(
            isActive: Boolean,
            ipsecKey: String,
            multiLogin: Boolean,
            nat: Boolean,
            poolStart: String,
            poolSize: String) {

        // Sends the segment's name, although loading also matched on innerName.
        val iFace = iList.segments[iFacePosition].name
        addDisposable(
                manager.save(
                        isActive,
                        ipsecKey,
                        multiLogin,
                        nat,
                        poolStart,
                        poolSize,
                        iFace,
                        optimization,
                        users
                )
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
                        .subscribe({}, {})
        )
    }

    fun onUserAddressChanged(address: String, user: UserModel) {
        // Mutates the shared UserModel in place, so the same object in users carries the new
        // address into save.
        user.address = address
        viewState.setUsers(users, !isMultiLoginEnabled)
        viewState.onDataChanged()
    }

    fun onMultiLoginChange(isChecked: Boolean) {
        isMultiLoginEnabled = isChecked
        // Only re-renders the list's editability; the multi-login value itself reaches save
        // through its caller.
        viewState.setUsers(users, !isMultiLoginEnabled)
    }

    fun onIFaceSelect(pos: Int) {
        val interfaceS = iList.segments[pos]
        iFacePosition = pos
        viewState.setSelectIFace(interfaceS.getSegmentNameForDisplay(stringManager))
        viewState.onDataChanged()
    }

    fun onOptimizationSelect(pos: Int) {
        // pos is an ordinal into Optimization.values(), the same order used for the dialog list in
        // onOptimizationClick.
        optimization = IpsecL2tpManager.Optimization.values()[pos]
        viewState.setSelectOptimization(stringManager.getString(optimization.resId))
        viewState.onDataChanged()
    }

    fun onOptimizationClick() {
        viewState.showOptimizationDialog(
                IpsecL2tpManager.Optimization.values().map { stringManager.getString(it.resId) }.toList(),
                optimization.ordinal
        )
    }

    fun onIFaceClick() = viewState.showSelectIFaceDialog(
            iList.segments.map { it.getSegmentNameForDisplay(stringManager) }.toList(),
            iFacePosition
    )


    fun pskChange(text: String) {
        l2tpServerModel.let { serverModel ->
            if (serverModel.psk?.isNotEmpty() == true && text != serverModel.psk) {
                viewState.showPskError(R.string.fragment_vpn_ipsec_l2tp_psk_warning)
            }
        }
    }
}
