/*
 * Drives the IKEv2 VPN server settings screen. On first attach it refreshes the device model and
 * closes the screen if the IKEv2 component is not installed. Otherwise it fetches seven router
 * sources in parallel and pushes their values to the view. The users list, the multi-login flag,
 * the optimization choice and the ACME data are kept as presenter state: load fills them, user
 * actions change them, and save sends them back. Opening the users management screen sets a flag
 * so that the next attachView refetches only the user data.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIkev2

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.CryptoManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.applications.IKEv2Manager
import com.beldebex.knext.managers.applications.IpsecL2tpManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.router.ip.HttpSslAcmeListModel
import com.beldebex.knext.models.show.AcmeModel
import com.beldebex.knext.models.show.rc.crypto.MapVirtualIpServerIKEv2Model
import com.beldebex.knext.models.show.rc.crypto.VirtualIpServerIKEv2Model
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function7
import javax.inject.Inject

@InjectViewState
class IKEv2Presenter @Inject constructor(
        private val iKEv2Manager: IKEv2Manager,
        private val deviceControlManager: DeviceControlManager,
        private val cryptoManager: CryptoManager,
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager
) : BasePresenter<IIKEv2Screen>() {
    /**
     * Mirrors the multi-login switch. While it is true, per-user addresses are locked: setUsers
     * receives its negation, and changeUserAddress returns early.
     */
    private var isMultiLoginEnabled = false
    private val componentName = KeeneticRouterApplications.IKEV2.getAppComponentName()
    private val userTag = KeeneticRouterApplications.IKEV2.getUserTag()
    /**
     * Set by onManageUsersClick and cleared on the next attachView, so users are refetched once
     * after returning rather than on every attach.
     */
    private var updateUsers = false

    /**
     * Built by updateUsers. The same UserModel objects are mutated by onUserAddressChanged and
     * passed to save, so address edits reach save without rebuilding the list.
     */
    private var users = listOf<UserModel>()
    /**
     * Stays DEFAULT until loadData maps the router's saCompat code. Save sends whatever value is
     * current at that moment.
     */
    private var optimization = IpsecL2tpManager.Optimization.DEFAULT
    /**
     * Null until loadData succeeds, and onUrlCopyClick does nothing while it is null.
     */
    private var acme: AcmeModel? = null

    fun close() {
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun attachView(view: IIKEv2Screen) {
        super.attachView(view)
        // Reload users after returning from the users management screen
        if (updateUsers) {
            updateUsers = false

            // Only the crypto map and the users are refetched, and zip waits for both. Other
            // fields keep whatever the user has edited.
            addDisposable(
                    Observable.zip(
                            cryptoManager.getRcCryptoMapVirtualSpServerIKEv2(),
                            iKEv2Manager.getUsers(),
                            BiFunction<MapVirtualIpServerIKEv2Model, ArrayList<RouterUserInfo>, Unit> { data, listUsers ->
                                updateUsers(data, listUsers)
                                viewState.hideLoading()
                                Unit
                            }
                    )
                            .doOnSubscribe { viewState.showLoading() }
                            .subscribe({}, {
                                handleThrowable(it)
                                viewState.showError(it)
                                viewState.hideLoading()
                            })
            )
        }
    }

    private fun updateUsers(data: MapVirtualIpServerIKEv2Model, listUsers: List<RouterUserInfo>) {
        users = listUsers
                .filter { user -> user.tags.any { it.name == userTag } }
                .map { user ->
                    UserModel(
                            address = if (data.virtualIp?.staticIp?.containsKey(user.name) == true)
                                data.virtualIp.staticIp[user.name]?.address ?: "" else "",
                            user = user
                    )
                }

        // The second argument tells the view whether per-user address editing is allowed, which is
        // the case only when multi-login is off.
        viewState.setUsers(users, !isMultiLoginEnabled)
    }

    private fun loadData() {
        // The device model is refreshed first because both the component check and the later
        // version check read it.
        addDisposable(
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                        .doOnNext {
                            // When the component is missing, the screen closes and none of the
                            // settings requests are made.
                            if (!deviceModel.isComponentInstalled(componentName)) {
                                close()
                                return@doOnNext
                            }

                            // All seven sources must emit before anything is shown. If any one of
                            // them fails, the error handler runs and no values reach the view.
                            addDisposable(
                                    Observable.zip(
                                            deviceControlManager.getAcme(deviceModel),
                                            deviceControlManager.getHttpSslAcme(deviceModel),
                                            cryptoManager.getRcCryptoVirtualIpServerIKEv2(),
                                            cryptoManager.getRcCryptoMapVirtualSpServerIKEv2(),
                                            iKEv2Manager.getUsers(),
                                            iKEv2Manager.getAppEnableStatus(),
                                            iKEv2Manager.isKeenDnsIsDirectAndNameSetted(),
                                            Function7<AcmeModel,
                                                    HttpSslAcmeListModel,
                                                    VirtualIpServerIKEv2Model,
                                                    MapVirtualIpServerIKEv2Model,
                                                    ArrayList<RouterUserInfo>,
                                                    Boolean,
                                                    Boolean,
                                                    Unit> { acme, cets, model, data, listUsers, isActive, isKeenDnsIsDirectAndNameSetted ->
                                                this.acme = acme
                                                // Defaults to false when virtualIp or its multiLogin
                                                // block is absent.
                                                isMultiLoginEnabled = data.virtualIp?.multiLogin?.enable ?: false
                                                optimization = IpsecL2tpManager.Optimization.getByCode(model.saCompat)

                                                viewState.setActive(isActive)
                                                viewState.setActiveEnabled(isKeenDnsIsDirectAndNameSetted)
                                                viewState.setSelectOptimization(stringManager.getString(optimization.resId))
                                                // Visibility depends on deviceModel.isHigherOrEr
                                                // applied to this version string.
                                                viewState.setOptimizationVisibility(deviceModel.isHigherOrEr("3.07.A.13.0"))
                                                viewState.setPoolStartIp(model.poolStart ?: "")
                                                // When the router reports no pool size, "256" is
                                                // shown. The other text fields fall back to an empty
                                                // string and NAT falls back to false.
                                                viewState.setPoolSize(model.poolSize ?: "256")
                                                viewState.setDnsServer(model.dnsServer ?: "")
                                                viewState.setClientNatEnabled(model.nat ?: false)
                                                viewState.setMultiLoginEnabled(isMultiLoginEnabled)
                                                // Runs after isMultiLoginEnabled is set, so the user
                                                // list gets the loaded editability rather than the
                                                // initial false.
                                                updateUsers(data, listUsers)

                                                // Show the address only if a certificate exists for the KeenDNS domain
                                                val isAcmeSettted = !acme.ndnsDomain.isNullOrEmpty()
                                                // A null certificate list counts as no match, and
                                                // setUrl is then never called.
                                                if (isAcmeSettted
                                                        && cets.certificateList
                                                                ?.find { it.domain == acme.ndnsDomain } != null
                                                ) viewState.setUrl("https://${acme.ndnsDomain}")

                                                viewState.setListeners()
                                                viewState.hideLoading()
                                            }
                                    ).subscribe({}, {
                                        handleThrowable(it)
                                        viewState.showError(it)
                                        viewState.hideLoading()
                                    }))
                        }
                        .doOnError {
                            handleThrowable(it)
                            viewState.showError(it)
                            viewState.hideLoading()
                        }
                        .doOnSubscribe { viewState.showLoading() }
                        .subscribe()
        )
    }

    /**
     * Raising the flag makes the next attachView reload the user list edited on the users screen.
     */
    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
        updateUsers = true
    }

    fun changeUserAddress(user: UserModel) {
        // Ignored in multi-login mode, where addresses are not per user.
        if (isMultiLoginEnabled) return
        viewState.editUserAddress(user)
    }

    /**
     * The optimization and users are taken from presenter state, not from the arguments. On
     * success the screen closes. On error it stays open and shows the error.
     */
    fun save(
            isActive: Boolean,
            multiLogin: Boolean,
            nat: Boolean,
            poolStart: String,
            poolSize: String,
            dnsServer: String
    ) {
        addDisposable(
                iKEv2Manager.save(
                        isActive = isActive,
                        isMultiLogin = multiLogin,
                        nat = nat,
                        poolStart = poolStart,
                        poolSize = poolSize,
                        dnsServer = dnsServer,
                        saOpt = optimization,
                        list = users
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

    fun onUserAddressChanged(
            address: String,
            user: UserModel
    ) {
        // Mutates the object held in users, so the change is carried into save. The list is then
        // resent so the view redraws it.
        user.address = address
        viewState.setUsers(users, !isMultiLoginEnabled)
        viewState.onDataChanged()
    }

    fun onMultiLoginChange(isChecked: Boolean) {
        // Only toggles address editability locally, and nothing is sent until save.
        isMultiLoginEnabled = isChecked
        viewState.setUsers(users, !isMultiLoginEnabled)
    }

    fun onOptimizationSelect(pos: Int) {
        // pos indexes Optimization.values() in the same order that onOptimizationClick lists the
        // labels. An out-of-range index throws.
        optimization = IpsecL2tpManager.Optimization.values()[pos]
        viewState.setSelectOptimization(stringManager.getString(optimization.resId))
        viewState.onDataChanged()
    }

    fun onOptimizationClick() {
        // Labels follow enum order, and the current ordinal marks the preselected entry.
        viewState.showOptimizationDialog(
                IpsecL2tpManager.Optimization.values().map { stringManager.getString(it.resId) },
                optimization.ordinal
        )
    }

    fun onUrlCopyClick() {
        // Builds the same https URL that loadData shows, using the stored ndnsDomain. Nothing is
        // copied when acme or its domain is null.
        acme?.ndnsDomain?.let {
            viewState.copyToClipboard(
                    stringManager.getString(R.string.fragment_vpn_ikev2_address_cpy_desc),
                    "https://$it"
            )
        }
    }
}
