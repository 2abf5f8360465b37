/*
 * Runs the IKEv1 IPsec server settings screen. On first attach it refreshes the device model. If
 * any IKEv1 component is installed, it loads the server settings, the static user addresses, the
 * users and the enable status together and pushes them to the view; otherwise it closes the
 * screen. Edits from the view change the users, pool range, multi-login flag and optimization kept
 * here. Saving first checks user addresses against the pool and then hands everything to the IPsec
 * manager.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec

import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.CryptoManager
import com.beldebex.knext.managers.applications.IpsecL2tpManager.Optimization
import com.beldebex.knext.managers.applications.IpsecManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.show.rc.crypto.MapVirtualIpServerModel
import com.beldebex.knext.models.show.rc.crypto.VirtualIpServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.refactored.applications.usersAdapter.UsersAdapter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class IpsecPresenter @Inject constructor(
    private val ipsecManager: IpsecManager,
    private val deviceControlManager: DeviceControlManager,
    private val cryptoManager: CryptoManager,
    private val deviceModel: DeviceModel,
    private val applicationInfo: ApplicationInfo,
    private val stringManager: AndroidStringManager
) : BasePresenter<IIpsecScreen>() {
    /**
     * Holds only the users that carry the IKEv1 tag, each paired with its static address or an
     * empty string; it is replaced on every load and edited in place by onUserAddressChanged.
     */
    private var users: List<UserModel> = listOf()
    /**
     * Pool bounds used to flag user addresses that fall outside the pool; begin and size are set
     * by loading and by the pool text callbacks.
     */
    private var poolRange = PoolRange(null, null)
    private var isMultiLoginEnabled: Boolean = false
    /**
     * Set when the users screen is opened, so the next attachView reloads the user list once.
     */
    private var updateUsers = false
    private val componentName = KeeneticRouterApplications.IKEV1.appComponentNameAny
    private val userTag = KeeneticRouterApplications.IKEV1.getUserTag(deviceModel.release)
    /**
     * Starts from the server's saCompat code at load, is changed by the selection dialog and is
     * passed to save.
     */
    private var optimization: Optimization = Optimization.DEFAULT

    fun close() {
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun attachView(view: IIpsecScreen) {
        super.attachView(view)
        if (updateUsers) {
            // Cleared before subscribing so the reload runs only once per return from the users
            // screen.
            updateUsers = false
            // Fetches the static address map and the router users together; the zip rebuilds the
            // list only when both have arrived.
            addOnDestroyDisposable(
                cryptoManager.getRcCryptoMapVirtualSpServer()
                    .zipWith(ipsecManager.getUsers(), BiFunction<MapVirtualIpServerModel, List<RouterUserInfo>, Unit> { ipServerModel, users ->
                        updateUsers(ipServerModel, users)
                        viewState.hideLoading()
                    })
                    .doOnSubscribe {
                        viewState.showLoading()
                    }
                    .subscribe({}, { handleThrowable(it); viewState.hideLoading() })
            )
        }
    }

    private fun setUsers() {
        viewState.setUsers(
            users.map {
                // Each row gets a copy of the user, the negated multi-login flag and a flag that
                // is true when the address is not inside poolRange.
                UsersAdapter.UserForShown(
                    it.copy(),
                    !isMultiLoginEnabled,
                    !ValidationHelper.isIpInPool(it.address, poolRange)
                )
            })
    }

    private fun updateUsers(ipServerModel: MapVirtualIpServerModel, users: List<RouterUserInfo>) {
        // Keeps users that have a tag named userTag and looks each one up by name in the static-IP
        // map. A missing map, a missing entry or a null address gives an empty string, so a user
        // absent from staticIp shows "".
        this.users = users
            .filter { user ->
                user.tags.any { it.name == userTag }
            }
            .map { user ->
                UserModel(
                    address = ipServerModel.virtualIp?.staticIp?.let { staticIp ->
                        if (staticIp.containsKey(user.name)) {
                            staticIp[user.name]
                        } else {
                            null
                        }
                    }?.address ?: "",
                    user = user
                )
            }

        setUsers()
    }

    private fun loadData() {
        addOnDestroyDisposable(
            deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .doOnNext {
                    // Tries each component name in turn; the first installed one starts the load
                    // and returns from the lambda, so close() below runs only when none is
                    // installed.
                    componentName.forEach { componentName ->
                        if(deviceModel.isComponentInstalled(componentName)) {
                            // All four requests run at once, and Function4 runs a single time
                            // after each of them has emitted.
                            addOnDestroyDisposable(
                                Observable.zip(
                                    this.cryptoManager.getRcCryptoVirtualIpServer(),
                                    this.cryptoManager.getRcCryptoMapVirtualSpServer(),
                                    this.ipsecManager.getUsers(),
                                    this.ipsecManager.getAppEnableStatus(),
                                    Function4<VirtualIpServerModel, MapVirtualIpServerModel, List<RouterUserInfo>, Boolean, Unit> { serverModel, mapServerModel, users, isActive->
                                        isMultiLoginEnabled = mapServerModel.virtualIp?.multiLogin?.enable ?: false
                                        optimization = Optimization.getByCode(serverModel.saCompat)
                                        viewState.setActive(isActive)
                                        applicationInfo.errorResourceToShown?.let {
                                            viewState.showActiveError(it)
                                        }
                                        // The active switch can be turned on only when a
                                        // pre-shared key exists.
                                        viewState.setActiveEnabled(!serverModel.psk.isNullOrEmpty())
                                        viewState.setPsk(
                                            serverModel.psk ?: ""
                                        )
                                        viewState.setSelectOptimization(stringManager.getString(optimization.resId))
                                        // The optimization choice is shown only when the device
                                        // release is at or above the given one.
                                        viewState.setOptimizationVisibility(deviceModel.isHigherOrEr("3.07.A.13.0"))

                                        // Missing pool values fall back to an empty start and a
                                        // size of 256; these values are both shown and kept for
                                        // pool checks.
                                        poolRange.begin = serverModel.poolStart ?: ""
                                        poolRange.size = serverModel.poolSize ?: "256"
                                        viewState.setPoolStartIp(poolRange.begin ?: "")
                                        viewState.setPoolSize(
                                            poolRange.size ?: "256"
                                        )

                                        viewState.setDnsServer(
                                            serverModel.dnsServer ?: ""
                                        )
                                        viewState.setClientNatEnabled(serverModel.nat ?: false)

                                        viewState.setMultiLoginEnabled(isMultiLoginEnabled)

                                        // Users are rebuilt after isMultiLoginEnabled is set so
                                        // their row flags match it, and listeners are attached
                                        // only after every field is filled.
                                        updateUsers(mapServerModel, users)
                                        viewState.setListeners()
                                        viewState.hideLoading()
                                    }
                                )
                                    .subscribe({}, { handleThrowable(it); viewState.hideLoading() })
                            )
                            return@doOnNext
                        }
                    }
                    // No IKEv1 component installed on the device
                    close()
                }
                .doOnError {
                    // A failure in the device refresh only reports the error and stops the
                    // spinner; the screen stays open.
                    handleThrowable(it)
                    viewState.hideLoading()
                }
                .doOnSubscribe { viewState.showLoading() }
                .subscribe()
        )
    }

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
        // Set after launching, so the reload happens when the view attaches again.
        updateUsers = true
    }

    fun changeUserAddress(user: UserModel) {
        // Per-user addresses cannot be edited while multi-login is on.
        if (isMultiLoginEnabled) return
        // Passes the addresses of all other users and the current pool range to the address
        // editor.
        viewState.editUserAddress(
            user,
            users
                .filter { it.user.name != user.user.name }
                .map { it.address },
            poolRange
        )
    }

    fun save(
        isActive: Boolean,
        ipsecKey: String,
        multiLogin: Boolean,
        nat: Boolean,
        poolStart: String,
        poolSize: String,
        dnsServer: String
    ) {
        // With multi-login off, any non-empty address outside the pool blocks saving, while empty
        // addresses pass. With multi-login on, the check is skipped.
        var isDataValid = true
        if (!multiLogin) {
            users.forEach {
                if (it.address.isNotEmpty() && !ValidationHelper.isIpInPool(it.address, poolRange)) {
                    isDataValid = false
                }
            }
        }
        if (!isDataValid) {
            // Redraws the list so out-of-pool rows are flagged; nothing is sent.
            setUsers()
        } else {
            addOnDestroyDisposable(
                ipsecManager.save(
                    isActive,
                    ipsecKey,
                    multiLogin,
                    nat,
                    poolStart,
                    poolSize,
                    dnsServer,
                    optimization,
                    users
                )
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnError { handleThrowable(it); viewState.hideLoading() }
                    .doOnComplete {
                        // The screen closes only after the save completes; on error it stays open.
                        viewState.hideLoading()
                        close()
                    }
                    .subscribe()
            )
        }
    }

    fun onUserAddressChanged(address: String, user: UserModel) {
        // Matches by user name. An unknown name changes nothing, but the list is still redrawn.
        users.firstOrNull { it.user.name == user.user.name }?.address = address
        setUsers()
        viewState.onDataChanged()
    }

    fun onMultiLoginChange(isChecked: Boolean) {
        this.isMultiLoginEnabled = isChecked
        // Rows are redrawn because their flags depend on multi-login.
        setUsers()
    }

    fun onOptimizationSelect(pos: Int) {
        // pos indexes Optimization.values() in the order onOptimizationClick lists them; a
        // position out of range throws.
        optimization = Optimization.values()[pos]
        viewState.setSelectOptimization(stringManager.getString(optimization.resId))
        viewState.onDataChanged()
    }

    fun onOptimizationClick() {
        // Lists every option label in enum order and preselects the current ordinal, so the picked
        // position maps straight back in onOptimizationSelect.
        viewState.showOptimizationDialog(
            Optimization.values().map {
                stringManager.getString(it.resId)
            },
            optimization.ordinal
        )
    }

    fun poolStartChanged(newValue: String) {
        // Only updates the range used by later pool checks; rows are not redrawn here.
        poolRange.begin = newValue
    }

    fun poolSizeChanged(newValue: String) {
        poolRange.size = newValue
    }
}
