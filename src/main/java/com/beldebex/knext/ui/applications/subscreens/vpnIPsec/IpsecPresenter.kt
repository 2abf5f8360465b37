/*
 * Drives the IPsec VPN server settings screen. On first attach it refreshes the device model and
 * closes the screen if the IPsec component is not installed. Otherwise it zips four router queries
 * (server settings, virtual-IP map, users, enable status) into a single view update. The
 * multi-login flag, the chosen optimization and the user rows are kept as presenter state, changed
 * by UI callbacks, and handed to ipsecManager.save together with the form values.
 * onManageUsersClick sets a flag so that the next attachView refetches the map and the users.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIPsec

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.CryptoManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.applications.IpsecL2tpManager
import com.beldebex.knext.managers.applications.IpsecManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.rc.crypto.MapVirtualIpServerModel
import com.beldebex.knext.models.show.rc.crypto.VirtualIpServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import javax.inject.Inject

@InjectViewState
class IpsecPresenter @Inject constructor(
        private val ipsecManager: IpsecManager,
        private val deviceControlManager: DeviceControlManager,
        private val cryptoManager: CryptoManager,
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager
) : BasePresenter<IIpsecScreen>() {

    /**
     * When true, per-user addresses are not editable: setUsers receives the negated flag, and
     * changeUserAddress returns early.
     */
    private var isMultiLoginEnabled = false
    /**
     * Set by onManageUsersClick and consumed once by the next attachView.
     */
    private var updateUsers = false
    private val componentName: String = KeeneticRouterApplications.IPSEC.getAppComponentName()
    private val userTag: String = KeeneticRouterApplications.IPSEC.getUserTag()
    /**
     * Current rows; onUserAddressChanged mutates their address in place, and save sends the list
     * as it stands.
     */
    private var users: List<UserModel> = emptyList()
    /**
     * Overwritten from saCompat on load and by onOptimizationSelect; sent on save.
     */
    private var optimization: IpsecL2tpManager.Optimization = IpsecL2tpManager.Optimization.DEFAULT
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun attachView(view: IIpsecScreen) {
        super.attachView(view)
        if (updateUsers) {
            // The flag is cleared before the reload, so each click triggers at most one refresh.
            updateUsers = false
            // zip emits only once both sources have emitted, so rows are rebuilt from a matching
            // map and user list; an error in either source goes to the error handler below.
            addDisposable(Observable.zip(cryptoManager.rcCryptoMapVirtualSpServer,
                    ipsecManager.getUsers(),  BiFunction { t1, t2 ->
                updateUsers(t1, t2)

                viewState.hideLoading()
            }).doOnSubscribe{viewState.showLoading()}.subscribe({}, { ex ->
                handleThrowable(ex)
                viewState.showError(ex)
                viewState.hideLoading()
            }))
        }
    }

    private fun updateUsers(model: MapVirtualIpServerModel, users: List<RouterUserInfo>) {
        viewState.apply {
            // only users carrying the IPsec tag, each with its static address if one is assigned
            this@IpsecPresenter.users = users.filter { user ->
                        user.tags.any { it?.name == userTag }
                    }.let { userInfo ->
                        userInfo.map { user ->
                            val address = model.virtualIp?.staticIp
                                    ?.filter { map -> map.value != null && map.value.address != null }
                                    ?.get(user.name)?.address ?: ""
                            UserModel(address, user)
                        }
                    }
            // The second argument tells the view whether addresses may be edited.
            setUsers(this@IpsecPresenter.users, !isMultiLoginEnabled)
        }
    }

    private fun loadData() {
        // The inner zip is subscribed from inside doOnNext, so the router queries start only after
        // the device model has been refreshed.
        addDisposable(deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .doOnNext { _ ->
                    if (!deviceModel.isComponentInstalled(componentName)) {
                        close()
                        // Returning here skips the router queries once close has been requested.
                        return@doOnNext
                    }
                    addDisposable(Observable.zip(cryptoManager.rcCryptoVirtualIpServer,
                            cryptoManager.rcCryptoMapVirtualSpServer,
                            ipsecManager.getUsers(),
                            ipsecManager.appEnableStatus,
                            Function4<VirtualIpServerModel, MapVirtualIpServerModel, List<RouterUserInfo>, Boolean, Unit> { model: VirtualIpServerModel, serverModel: MapVirtualIpServerModel, users: List<RouterUserInfo>, isActive: Boolean ->
                                isMultiLoginEnabled = serverModel.virtualIp?.multiLogin?.enable ?: false
                                optimization = IpsecL2tpManager.Optimization.getByCode(model.saCompat)
                                viewState.apply {
                                    setActive(isActive)
                                    // The activation switch is enabled only for a non-null,
                                    // non-empty PSK.
                                    setActiveEnabled(model.psk?.isNotEmpty() == true)
                                    setPsk(model.psk ?: "")
                                    setSelectOptimization(stringManager.getString(optimization.resId))
                                    // The optimization row is shown only when isHigherOrEr reports
                                    // true for that version string.
                                    setOptimizationVisibility(deviceModel.isHigherOrEr("3.07.A.13.0"))
                                    setPoolStartIp(model.poolStart ?: "")
                                    // Falls back to "256" when the router returns no pool size.
                                    setPoolSize(model.poolSize ?: "256")
                                    setDnsServer(model.dnsServer ?: "")
                                    setClientNatEnabled(model.nat ?: false)
                                    setMultiLoginEnabled(isMultiLoginEnabled)
                                }
                                // Runs after isMultiLoginEnabled has been set above, so row
                                // editability matches the loaded setting.
                                updateUsers(serverModel, users)
                                // Listeners are attached only after every field has been filled
                                // from the loaded values.
                                viewState.setListeners()
                                viewState.hideLoading()
                            }).subscribe({}, { ex ->
                                handleThrowable(ex)
                                viewState.showError(ex)
                                viewState.hideLoading()
                            }))
                }.doOnError { ex ->
                    handleThrowable(ex)
                    viewState.apply {
                        showError(ex)
                        hideLoading()
                    }
                }
                .doOnSubscribe { viewState.showLoading() }
                .subscribe({}, {}))
    }

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
        // Makes the next attachView reload the users and their addresses.
        updateUsers = true
    }

    fun changeUserAddress(user: UserModel) {
        // In multi-login mode, per-user addresses are not edited.
        if (isMultiLoginEnabled) {
            return
        }
        viewState.editUserAddress(user)
    }

    fun save(isActive: Boolean, ipsecKey: String, multiLogin: Boolean, nat: Boolean,
             poolStart: String, poolSize: String, dnsServer: String) {
        // Sends the current optimization and the user rows, including any edited addresses; on
        // completion, loading is hidden and the screen closes.
        addDisposable(ipsecManager.save(isActive, ipsecKey, multiLogin, nat,
                poolStart, poolSize, dnsServer, optimization, users)
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { error ->
                    handleThrowable(error)
                    viewState.showError(error)
                    viewState.hideLoading()
                }
                .doOnComplete { viewState.hideLoading()

                    close()
                }
                .subscribe({}, {}))
    }

    fun close() {
        viewState.close()
    }

    fun onUserAddressChanged(address: String, user: UserModel) {
        // Changes the object itself; the list re-sent below shows the change only if user is one
        // of the objects held in users.
        user.address = address
        viewState.apply {
            setUsers(this@IpsecPresenter.users, !isMultiLoginEnabled)
            onDataChanged()
        }
    }

    fun onMultiLoginChange(isChecked: Boolean) {
        isMultiLoginEnabled = isChecked
        // Re-renders the same rows with the new editability.
        viewState.setUsers(this.users, !isMultiLoginEnabled)
    }

    fun onOptimizationSelect(pos: Int) {
        // pos indexes Optimization.values() in declaration order, the same order used for the
        // dialog labels; an out-of-range pos throws.
        optimization = IpsecL2tpManager.Optimization.values()[pos]
        viewState.apply {
            setSelectOptimization(stringManager.getString(optimization.resId))
            onDataChanged()
        }
    }

    fun onOptimizationClick() {
        // The current ordinal is passed as the preselected index of the label list.
        viewState.showOptimizationDialog(IpsecL2tpManager.Optimization
                .values().map { stringManager.getString(it.resId) }, optimization.ordinal)
    }

}
