/*
 * Drives the IKEv2 VPN server settings screen: on first attach it refreshes the device model, and
 * if any IKEv2 component is installed it combines seven router queries into one result that fills
 * the view and the cached state below. The cached pool range, user list, multi-login flag and
 * optimization are then changed by view callbacks and read again when the list is redrawn or
 * saved. Users with static addresses are checked against the pool before saving, and the user list
 * is reloaded when the view returns from the user-management screen.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.CryptoManager
import com.beldebex.knext.managers.applications.IKEv2Manager
import com.beldebex.knext.managers.applications.IpsecL2tpManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.AcmeModel
import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.show.rc.crypto.MapVirtualIpServerIKEv2Model
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.refactored.applications.usersAdapter.UsersAdapter
import io.reactivex.Observable
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class IKEv2Presenter @Inject constructor(
        private val iKEv2Manager: IKEv2Manager,
        private val deviceControlManager: DeviceControlManager,
        private val cryptoManager: CryptoManager,
        private val deviceModel: DeviceModel,
        private val applicationInfo: ApplicationInfo,
        private val stringManager: AndroidStringManager
) : BasePresenter<IIKEv2Screen>() {

    /**
     * Kept from the load so onUrlCopyClick can rebuild the address later; stays null until the
     * zipped load emits.
     */
    private var acme: AcmeModel? = null
    /**
     * Filled from the server's multiLogin setting and flipped by onMultiLoginChange; while true,
     * addresses can't be edited and save skips the pool check.
     */
    private var isMultiLoginEnabled = false
    /**
     * Set by onManageUsersClick so the next attachView reloads users after the user-management
     * screen closes.
     */
    private var updateUsers = false
    private val componentName = KeeneticRouterApplications.IKEV2.appComponentNameAny
    /**
     * Only router users carrying this tag are listed; the tag depends on the device release.
     */
    private val userTag = KeeneticRouterApplications.IKEV2.getUserTag(deviceModel.release)
    /**
     * Shared by the load, the pool text callbacks, the edit dialog and save validation, so
     * validation always sees the values last typed.
     */
    private var poolRange = PoolRange(null, null)
    private var users = listOf<UserModel>()
    private var optimization = IpsecL2tpManager.Optimization.DEFAULT

    fun close() {
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    /**
     * Reloads only users and their static addresses, not the whole form, so unsaved field edits
     * stay in place.
     */
    override fun attachView(view: IIKEv2Screen) {
        super.attachView(view)
        if (updateUsers) {
            updateUsers = false
            addOnDestroyDisposable(
                    Observable.zip(
                            cryptoManager.rcCryptoMapVirtualSpServerIKEv2,
                            iKEv2Manager.users,
                            { mapModel, userList ->
                                updateUsers(mapModel, userList)
                                viewState.hideLoading()
                            })
                            .doOnSubscribe { viewState.showLoading() }
                            .subscribe({}, { handleThrowable(it); viewState.hideLoading() }))
        }
    }

    private fun updateUsers(mapVirtualIpServerIKEv2Model: MapVirtualIpServerIKEv2Model, userList: List<RouterUserInfo>) {
        // A user is kept if any of its tags matches userTag.
        val routerUsers = userList.filter { it.tags.any{ tagUnit -> tagUnit.name == userTag } }
        val staticIp = mapVirtualIpServerIKEv2Model.virtualIp?.staticIp
        users = routerUsers.map { user ->
            UserModel(address = if (staticIp?.containsKey(user.name) == true) {
                staticIp[user.name]?.address ?: ""
            } else "", user = user)
        }
        setUsers()
    }

    private fun loadData() {
        addOnDestroyDisposable(
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                        .doOnNext {
                            // Any one installed name from the list is enough to load the screen.
                            for (name in componentName) {
                                if (deviceModel.isComponentInstalled(name)) {
                                    addOnDestroyDisposable(
                                            Observable.zip(
                                                    deviceControlManager.getAcme(deviceModel),
                                                    deviceControlManager.getHttpSslAcme(deviceModel),
                                                    cryptoManager.rcCryptoVirtualIpServerIKEv2,
                                                    cryptoManager.rcCryptoMapVirtualSpServerIKEv2,
                                                    iKEv2Manager.users,
                                                    iKEv2Manager.appEnableStatus,
                                                    iKEv2Manager.isKeenDnsIsDirectAndNameSetted,
                                                    { acmeModel, certificatesModel, ipServerIkev2Model, mapVirtualIpServerIKEv2Model,
                                                      userList, isEnabled, isKeenDnsSetted ->
                                                        acme = acmeModel
                                                        // A null multiLogin counts as disabled.
                                                        isMultiLoginEnabled = ipServerIkev2Model.multiLogin == true
                                                        optimization = IpsecL2tpManager.Optimization.getByCode(ipServerIkev2Model.saCompat)
                                                        viewState.setActive(isEnabled)
                                                        // An error is shown only when applicationInfo
                                                        // carries one.
                                                        applicationInfo.errorResourceToShown?.let { viewState.showActiveError(it) }
                                                        viewState.setActiveEnabled(isKeenDnsSetted)
                                                        viewState.setSelectOptimization(stringManager.getString(optimization.resId))
                                                        viewState.setOptimizationVisibility(deviceModel.isHigherOrEr("3.07.A.13.0"))
                                                        poolRange.begin = ipServerIkev2Model.poolStart ?: ""
                                                        // A missing pool size falls back to "256" in both
                                                        // the cached range and the field.
                                                        poolRange.size = ipServerIkev2Model.poolSize ?: "256"
                                                        viewState.setPoolStartIp(poolRange.begin ?: "")
                                                        viewState.setPoolSize(poolRange.size ?: "256")
                                                        viewState.setDnsServer(ipServerIkev2Model.dnsServer ?: "")
                                                        viewState.setClientNatEnabled(ipServerIkev2Model.nat ?: false)
                                                        viewState.setMultiLoginEnabled(isMultiLoginEnabled)
                                                        // Runs after the multi-login flag is set, because
                                                        // setUsers reads it to build each row.
                                                        updateUsers(mapVirtualIpServerIKEv2Model, userList)
                                                        // The URL is shown only when the domain is non-empty
                                                        // and a certificate exists for that exact domain.
                                                        if (!acmeModel.ndnsDomain.isNullOrEmpty()) {
                                                            certificatesModel.certificateList?.firstOrNull { certificate ->
                                                                certificate.domain == acmeModel.ndnsDomain
                                                            }?.let { viewState.setUrl("https://" + acmeModel.ndnsDomain) }
                                                        }
                                                        // Listeners are attached after all fields are
                                                        // filled, presumably so the programmatic setup
                                                        // doesn't register as user edits.
                                                        viewState.setListeners()
                                                        viewState.hideLoading()
                                                    })
                                                    .subscribe({}, { handleThrowable(it); viewState.hideLoading() })
                                    )
                                    // Skips the close() below and ignores any remaining names once
                                    // a component is found.
                                    return@doOnNext
                                }
                            }

                            // Reached only when no listed component is installed, so the screen
                            // closes.
                            close()
                        }
                        .doOnError {
                            handleThrowable(it)
                            viewState.hideLoading()
                        }
                        .doOnSubscribe {
                            viewState.showLoading()
                        }
                        .subscribe()
        )
    }

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
        // The flag is set after the screen starts; attachView acts on it when the view comes back.
        updateUsers = true
    }

    fun changeUserAddress(user: UserModel) {
        // With multi-login on, addresses can't be edited, so no dialog opens.
        if(isMultiLoginEnabled) return
        // The addresses of all other users go to the dialog as already taken; the edited user's
        // own address is left out so it can be kept.
        val used = users.filter { it.user.name != user.user.name }.map { it.address }
        viewState.editUserAddress(user, used, poolRange)
    }

    private fun setUsers() {
        // Each row gets a copy; the second argument is true only with multi-login off, and the
        // third is true when the address isn't in the current pool.
        viewState.setUsers(users.map {
            UsersAdapter.UserForShown(
                    it.copy(),
                    !isMultiLoginEnabled,
                    !ValidationHelper.isIpInPool(it.address, poolRange)
            )
        })
    }

    fun save(isActive: Boolean, multiLogin: Boolean, nat: Boolean, poolStart: String, poolSize: String, dnsServer: String) {
        var isValid = true
        // Pool checks apply only without multi-login; empty addresses always pass, and a single
        // out-of-pool address blocks the save.
        if (!multiLogin) {
            users.forEach { if (it.address.isNotEmpty() && !ValidationHelper.isIpInPool(it.address, poolRange)) isValid = false }
        }
        if (!isValid) {
            // Redrawing the list marks the failing rows, and nothing is sent.
            setUsers()
            return
        }
        addOnDestroyDisposable(
                iKEv2Manager.save(isActive, multiLogin, nat, poolStart, poolSize, dnsServer, optimization, users)
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnError {
                            handleThrowable(it)
                            viewState.hideLoading()
                        }
                        .doOnComplete {
                            viewState.hideLoading()
                            // The screen closes only after the save completes; on error it stays
                            // open with the entered values.
                            close()
                        }
                        .subscribe()
        )
    }

    fun onUserAddressChanged(address: String, user: UserModel) {
        // Changes the stored UserModel in place, matched by name; if no user has that name,
        // nothing changes.
        users.firstOrNull { it.user.name == user.user.name }?.address = address
        setUsers()
        viewState.onDataChanged()
    }

    fun onMultiLoginChange(isChecked: Boolean) {
        isMultiLoginEnabled = isChecked
        setUsers()
    }

    fun onOptimizationSelect(pos: Int) {
        // pos indexes the values() order used by onOptimizationClick; an index outside that range
        // throws.
        optimization = IpsecL2tpManager.Optimization.values()[pos]
        viewState.setSelectOptimization(stringManager.getString(optimization.resId))
        viewState.onDataChanged()
    }

    fun onOptimizationClick() {
        val optimizationList = IpsecL2tpManager.Optimization.values().map { stringManager.getString(it.resId) }
        // The current ordinal is passed as the preselected index, matching the list order above.
        viewState.showOptimizationDialog(optimizationList, optimization.ordinal)
    }

    fun onUrlCopyClick() {
        // Does nothing until the load has set acme or while its domain is null.
        acme?.let { acmeModel ->
            acmeModel.ndnsDomain?.let {
                viewState.copyToClipboard(stringManager.getString(R.string.fragment_vpn_ikev2_address_cpy_desc),
                        "https://" + it)
            }
        }
    }

    fun poolStartChanged(newValue: String) {
        // Changes only the cached range; the new value is used at the next setUsers or save.
        poolRange.begin = newValue
    }

    fun poolSizeChanged(newValue: String) {
        poolRange.size = newValue
    }
}
