/*
 * Runs the SSTP server settings screen, from loading the router's state through local edits to a
 * final save. On first attach it refreshes the device model, then either closes (SSTP component
 * missing) or zips server config, server status, NAT flag, users and interfaces into one result
 * that fills the view. View callbacks edit the presenter's fields: interface index, multi-login
 * flag, pool range and per-user addresses. `save` checks addresses against the pool and sends
 * everything through `manager`. After the users screen is opened, the next `attachView` reloads
 * config and users.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.sstp

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.applications.SstpManager
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.show.ShowSstpServerModel
import com.beldebex.knext.models.show.SstpServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.refactored.applications.usersAdapter.UsersAdapter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SstpPresenter @Inject constructor(
        private val manager: SstpManager,
        private val deviceFirmwareControlManager: DeviceFirmwareControlManager,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
        private val deviceModel: DeviceModel,
        private val applicationInfo: ApplicationInfo,
        private val stringManager: AndroidStringManager
) : BasePresenter<ISstpScreen>() {
    private val componentName: String = KeeneticRouterApplications.SSTP.appComponentName
    /**
     * Depends on the device release; only router users carrying a tag with exactly this name are
     * listed.
     */
    private val userTag: String = KeeneticRouterApplications.SSTP.getUserTag(deviceModel.release)
    /**
     * Both lateinit fields are set only by a successful load in `loadData`, so interface, save and
     * copy callbacks before that throw `UninitializedPropertyAccessException`.
     */
    private lateinit var iList: InterfacesList
    private lateinit var showSstp: ShowSstpServerModel
    private var users: List<UserModel> = emptyList()
    /**
     * Index into `iList.segments`; 0 when the configured interface matches no segment.
     */
    private var iFacePosition: Int = 0
    private var isMultiLoginEnabled: Boolean = false
    /**
     * Set by `onManageUsersClick` so the next `attachView` refetches users.
     */
    private var updateUsers = false
    // VPN pool
    private var poolRange: PoolRange = PoolRange(null, null)

    fun close() {
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun attachView(view: ISstpScreen) {
        super.attachView(view)
        // Cleared before reloading so each return from the users screen triggers exactly one
        // refetch.
        if (updateUsers) {
            updateUsers = false
            addOnDestroyDisposable(Observable
                    .zip(
                            manager.getSstp(),
                            manager.getUsers(),
                            BiFunction { t1, t2 -> Pair(t1, t2) }
                    )
                    .doOnSubscribe { viewState.showLoading() }
                    .subscribe({ t ->
                        updateUsers(t.first, t.second)
                        viewState.hideLoading()
                    }, { handleThrowable(it); viewState.hideLoading() }))
        }
    }

    /**
     * A user's address comes from the server's `staticIp` map keyed by user name, e.g. user "bob"
     * with an entry gets that entry's address, and a user without one gets "".
     */
    private fun updateUsers(model: SstpServerModel, users: List<RouterUserInfo>) {
        this.users = users
                .toList()
                .filter { it.tags.any { tag -> tag.name == userTag } }
                .map {
                    UserModel(
                            model
                                    .staticIp
                                    ?.takeIf { staticIp -> staticIp.containsKey(it.name) }
                                    ?.get(it.name)
                                    ?.address.orEmpty(),
                            it
                    )
                }
        setUsers()
    }

    private fun loadData() {
        addOnDestroyDisposable(deviceFirmwareControlManager
                .updateCurrentDeviceModelByShowVersion(deviceModel)
                .doOnNext {
                    // Checked inside `doOnNext`, so it sees the device model just refreshed from
                    // the firmware version.
                    if (deviceModel.isComponentInstalled(componentName)) {
                        // `zip` emits only once all five sources emit, and an error in any source
                        // goes to the error handler instead.
                        addOnDestroyDisposable(Observable
                                .zip(
                                        manager.getSstp(),
                                        manager.getShowSstp(),
                                        manager.getNatEnabledStatus(),
                                        manager.getUsers(),
                                        deviceInterfacesControlManager.getInterfaces(deviceModel),
                                        Function5 { model, showSstpServerModel, t3, t4, t5 ->
                                            Pair(Pair(Pair(Pair(model, showSstpServerModel), t3), t4), t5)
                                        })
                                .subscribe({ t ->
                                    val model = t.first.first.first.first
                                    // Tuple layout: `t.first.first.first` holds config and status,
                                    // `t.first.first.second` the NAT flag, `t.first.second` the
                                    // users, `t.second` the interfaces.
                                    showSstp = t.first.first.first.second
                                    iList = t.second
                                    isMultiLoginEnabled = model.multiLogin
                                    // A segment matches on either `name` or `innerName`.
                                    iFacePosition = t
                                            .second.segments
                                            .indexOfFirst {
                                                it.name == model.iFace ||
                                                        it.innerName == model.iFace
                                            }
                                            .takeIf { it != -1 } ?: 0
                                    viewState.setActive(showSstp.isEnabled)

                                    applicationInfo.errorResourceToShown?.let {
                                        viewState.showActiveError(it)
                                    }
                                    // The activation switch is enabled only when the status has
                                    // both an NDNS name and a certificate.
                                    viewState.setActiveEnabled(showSstp.hasNdnsName() && showSstp.hasCertificate())
                                    viewState.setSelectIFace(t.second.segments[iFacePosition].getSegmentNameForDisplay(stringManager))
                                    // Without a pool range in the config, begin defaults to "" and
                                    // size to "256".
                                    poolRange.begin = model.poolRange?.begin ?: ""
                                    poolRange.size = model.poolRange?.size ?: "256"
                                    viewState.setPoolStartIp(poolRange.begin ?: "")
                                    viewState.setPoolSize(poolRange.size ?: "256")
                                    viewState.setClientNatEnabled(t.first.first.second)
                                    viewState.setMultiLoginEnabled(isMultiLoginEnabled)
                                    if (!showSstp.ndnsName.isNullOrEmpty()) {
                                        viewState.setUrl("https://" + showSstp.ndnsName)
                                    }
                                    // Runs after `poolRange` is filled, because `setUsers`
                                    // validates each address against it.
                                    updateUsers(model, t.first.second)
                                    viewState.setListeners()
                                    viewState.hideLoading()
                                }, { handleThrowable(it); viewState.hideLoading() }))
                    } else {
                        // No SSTP component on the device means the screen closes without loading.
                        close()
                    }
                }
                .doOnError {
                    handleThrowable(it)
                    viewState.hideLoading()
                }
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .subscribe())
    }

    /**
     * The flag is set after launching the users screen so the reload happens when this view
     * reattaches.
     */
    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
        updateUsers = true
    }

    fun changeUserAddress(user: UserModel) {
        // Addresses are not editable under multi-login; otherwise the editor gets the other users'
        // addresses and the current pool range.
        if (isMultiLoginEnabled) return
        viewState.editUserAddress(user, users
                .filter { it.user.name != user.user.name }
                .map { it.address }, poolRange)
    }

    /**
     * Each user is copied for display; addresses are hidden under multi-login, and the error flag
     * is set when `ValidationHelper.isIpInPool` rejects the address for the current `poolRange`.
     */
    private fun setUsers() {
        viewState
                .setUsers(
                        users
                                .map {
                                    UsersAdapter.UserForShown(
                                            userModel = it.copy(),
                                            addressVisible = !isMultiLoginEnabled,
                                            isShowIpPoolError = !ValidationHelper.isIpInPool(it.address, poolRange)
                                    )
                                }
                )
    }

    /**
     * Validation uses `poolRange` as updated by the pool callbacks, not the `poolStart`/`poolSize`
     * arguments.
     */
    fun save(isActive: Boolean, multiLogin: Boolean, nat: Boolean, poolStart: String, poolSize: String) {
        var badIp = false
        if (!multiLogin) {
            for (user in users) {
                // Empty addresses are skipped, so only assigned addresses outside the pool block
                // saving.
                if (user.address.isNotEmpty() && !ValidationHelper.isIpInPool(user.address, poolRange)) {
                    badIp = true
                }
            }
        }

        if (badIp) {
            // Nothing is sent; redrawing the list shows the pool error flags instead.
            setUsers()
        } else {
            // The interface is sent by the selected segment's `name`, and the screen closes only
            // after the save completes.
            addOnDestroyDisposable(
                    manager.save(isActive, multiLogin, nat, poolStart, poolSize, iList.segments[iFacePosition].name, users)
                            .doOnSubscribe { viewState.showLoading() }
                            .doOnError { handleThrowable(it); viewState.hideLoading() }
                            .doOnComplete {
                                viewState.hideLoading()
                                close()
                            }
                            .subscribe()
            )
        }

    }

    fun onUserAddressChanged(address: String, user: UserModel) {
        // Mutates the stored `UserModel` in place, matched by user name; an unknown name changes
        // nothing.
        users.firstOrNull { it.user.name == user.user.name }?.address = address

        setUsers()
        viewState.onDataChanged()
    }

    fun onMultiLoginChange(isChecked: Boolean) {
        isMultiLoginEnabled = isChecked
        // Redraw only: address visibility and pool error flags follow the new flag.
        setUsers()
    }

    fun onIFaceSelect(pos: Int) {
        // `pos` must be a valid index into the loaded segments.
        val iface = iList.segments[pos]
        iFacePosition = pos
        viewState.setSelectIFace(iface.getSegmentNameForDisplay(stringManager))
        viewState.onDataChanged()
    }

    fun onIFaceClick() {
        viewState.showSelectIFaceDialog(
                iList.segments.map { it.getSegmentNameForDisplay(stringManager) }.toList(),
                iFacePosition
        )
    }

    fun onUrlCopyClick() {
        // Unlike the URL shown at load, which needs a non-empty name, this copies whenever the
        // name is non-null.
        if (showSstp.ndnsName != null) {
            viewState.copyToClipboard(
                    stringManager.getString(R.string.fragment_vpn_sstp_address_cpy_desc),
                    "https://" + showSstp.ndnsName)
        }
    }

    fun poolStartChanged(newValue: String) {
        // The list is not redrawn here; validation flags update on the next `setUsers`.
        poolRange.begin = newValue
    }

    fun poolSizeChanged(newValue: String) {
        poolRange.size = newValue
    }
}
