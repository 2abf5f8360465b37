/*
 * Drives the IPsec L2TP server settings screen. It first refreshes the device model and closes the
 * screen if the component is not installed. Otherwise it zips five router queries to fill the view
 * and this presenter's fields: the selected interface index, the optimization, the pool range, the
 * multi-login flag and the user list. View callbacks then edit those fields until save passes them
 * all to manager.save. The interface list and L2TP model are lateinit, so onIFaceClick,
 * onIFaceSelect, save and pskChange only work after loading has succeeded.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.CryptoManager
import com.beldebex.knext.managers.applications.IpsecL2tpManager
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.show.rc.crypto.L2tpServerModel
import com.beldebex.knext.models.show.rc.crypto.MapVpnL2tpServerModel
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
class IpsecL2tpPresenter @Inject constructor(
    private val manager: IpsecL2tpManager,
    private val deviceFirmwareControlManager: DeviceFirmwareControlManager,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val cryptoManager: CryptoManager,
    private val deviceModel: DeviceModel,
    private val applicationInfo: ApplicationInfo,
    private val stringManager: AndroidStringManager
) : BasePresenter<IIpsecL2tpScreen>() {

    fun close() {
        viewState.close()
    }

    /**
     * Read by setUsers for every row; while true, changeUserAddress does nothing and save skips
     * the pool check.
     */
    private var isMultiLoginEnabled = false
    /**
     * Index into iList.segments, used both for display and for the interface name that save sends.
     */
    private var iFacePosition = 0
    private lateinit var l2tpServerModel: L2tpServerModel
    /**
     * Set when the users screen is opened, so the next attachView reloads users; it is cleared
     * before the reload starts, so the reload runs once per visit.
     */
    private var updateUsers = false
    /**
     * Shared by the row flags, the address editor and the save check; the pool field callbacks
     * update it while typing, so checks use unsaved values.
     */
    private val poolRange = PoolRange(null, null)
    private lateinit var iList: InterfacesList

    private val componentName = KeeneticRouterApplications.IPSEC_L2TP.appComponentName
    private val userTag = KeeneticRouterApplications.IPSEC_L2TP.getUserTag(deviceModel.release)

    private var users = listOf<UserModel>()

    private var optimization = IpsecL2tpManager.Optimization.DEFAULT

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun attachView(view: IIpsecL2tpScreen) {
        super.attachView(view)

        // Only the crypto map and the user list are fetched again; the rest of the form keeps its
        // edited values.
        if (updateUsers) {
            updateUsers = false

            val updateDisposable = Observable
                .zip(
                    cryptoManager.rcCryptoMapVpnL2tpServer,
                    manager.users,
                    BiFunction<MapVpnL2tpServerModel, List<RouterUserInfo>, Unit> { map, users ->
                        updateUsers(map, users)
                        viewState.hideLoading()
                    }
                )
                .doOnSubscribe { viewState.showLoading() }
                .subscribe({}, {
                    handleThrowable(it)
                    viewState.hideLoading()
                })

            addOnDestroyDisposable(updateDisposable)
        }
    }

    /**
     * Each row gets a copy of the model, a flag that is true when multi-login is off, and a flag
     * that is true when isIpInPool rejects the address against the current poolRange.
     */
    private fun setUsers() {
        viewState.setUsers(
            users.map {
                UsersAdapter.UserForShown(
                    it.copy(),
                    !isMultiLoginEnabled,
                    !ValidationHelper.isIpInPool(it.address, poolRange)
                )
            }
        )
    }

    // Keeps only users tagged for this application, paired with their static address if one is set
    private fun updateUsers(
        map: MapVpnL2tpServerModel,
        users: List<RouterUserInfo>
    ) {
        this.users = users.toList()
            .filter { user -> user.tags.any { t -> t.name == userTag} }
            .map { UserModel(address = map.l2tpServer?.staticIp?.get(it.name)?.address
                    ?: "", user = it) }

        setUsers()
    }

    /**
     * The outer chain only refreshes deviceModel; the inner zip is subscribed on its own inside
     * doOnNext. Because of that, errors from either chain are handled in separate places, and both
     * hide the loading indicator.
     */
    private fun loadData() {
        deviceFirmwareControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
            .doOnNext {
                // An absent component closes the screen and skips the zip, so the lateinit fields
                // stay unset.
                if (!deviceModel.isComponentInstalled(componentName)) {
                    close()
                    return@doOnNext
                }

                // zip emits once, only after all five sources have each emitted a value.
                addOnDestroyDisposable(
                    Observable
                        .zip(
                            cryptoManager.rcCryptoL2tpServer,
                            cryptoManager.rcCryptoMapVpnL2tpServer,
                            manager.users,
                            manager.appEnableStatus,
                            deviceInterfacesControlManager.getInterfaces(deviceModel),
                            Function5<L2tpServerModel, MapVpnL2tpServerModel, List<RouterUserInfo>, Boolean, InterfacesList, Unit> { l2tp, map, users, appEnable, interfaces ->
                                l2tpServerModel = l2tp
                                iList = interfaces
                                isMultiLoginEnabled = l2tp.multiLogin ?: false
                                // Matches the server's interface by name or by inner name; if
                                // nothing matches, -1 becomes 0, so the first segment is shown and
                                // later saved.
                                val ifacePosition =
                                    interfaces.segments.indexOfFirst { iface -> iface.name == l2tp.iFace || iface.innerName == l2tp.iFace }
                                iFacePosition = if (ifacePosition == -1) 0 else ifacePosition
                                optimization = IpsecL2tpManager.Optimization.getByCode(l2tp.saCompat)

                                viewState.setActive(appEnable)
                                applicationInfo.errorResourceToShown?.let {
                                    viewState.showActiveError(it)
                                }
                                // Activation can be switched only once a pre-shared key exists on
                                // the router.
                                viewState.setActiveEnabled(!l2tp.psk.isNullOrEmpty())
                                viewState.setSelectIFace(interfaces.segments[iFacePosition].getSegmentNameForDisplay(stringManager))
                                viewState.setSelectOptimization(stringManager.getString(optimization.resId))
                                viewState.setOptimizationVisibility(deviceModel.isHigherOrEr("3.07.A.13.0"))
                                viewState.setPsk(l2tp.psk ?: "")
                                // Falls back to an empty start and a size of "256" when the router
                                // returns none; for example, a missing poolSize shows and
                                // validates as 256.
                                poolRange.begin = l2tp.poolStart ?: ""
                                poolRange.size = l2tp.poolSize ?: "256"
                                viewState.setPoolStartIp(poolRange.begin ?: "")
                                viewState.setPoolSize(poolRange.size ?: "256")
                                viewState.setClientNatEnabled(l2tp.nat ?: false)
                                viewState.setMultiLoginEnabled(isMultiLoginEnabled)
                                // Must follow the pool range assignment, because setUsers checks
                                // addresses against poolRange.
                                updateUsers(map, users)
                                viewState.setListeners()
                                viewState.hideLoading()
                            }
                        )
                        .subscribe({}, {
                            handleThrowable(it)
                            viewState.hideLoading()
                        })
                )
            }
            .doOnSubscribe { viewState.showLoading() }
            .doOnError {
                handleThrowable(it)
                viewState.hideLoading()
            }
            .subscribe({}, {})
            .let { addOnDestroyDisposable(it) }
    }

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
        updateUsers = true
    }

    fun changeUserAddress(user: UserModel) {
        if (isMultiLoginEnabled)
            return

        // The editor gets the addresses of all other users, matched by name, plus the live pool
        // range.
        viewState.editUserAddress(user, users
            .filter { i -> i.user.name != user.user.name }
            .map { it.address }, poolRange)
    }

    fun save(
        isActive: Boolean,
        ipsecKey: String,
        multiLogin: Boolean,
        nat: Boolean,
        poolStart: String,
        poolSize: String
    ) {
        var needReset = false

        // Without multi-login every assigned address has to lie inside the pool
        if (!multiLogin) {
            // Users with an empty address never trigger a reset; a single address that fails
            // isIpInPool blocks the save.
            needReset = users.any { it.address.isNotEmpty() && !ValidationHelper.isIpInPool(it.address, poolRange) }
        }

        if (needReset) {
            // Redraws the rows so their out-of-pool flags reflect the current pool, and the save
            // is abandoned.
            setUsers()
            return
        }

        addOnDestroyDisposable(
            manager.save(isActive, ipsecKey, multiLogin, nat, poolStart, poolSize, iList.segments[iFacePosition].name, optimization, users)
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { handleThrowable(it); viewState.hideLoading() }
                .doOnComplete {
                    viewState.hideLoading()
                    close()
                }
                .subscribe({}, {})
        )
    }

    fun onUserAddressChanged(address: String, user: UserModel) {
        // Matches by user name and changes the stored model's address in place; the adapter holds
        // copies, so setUsers has to run again to show the change.
        users.firstOrNull { u -> u.user.name == user.user.name }?.address = address
        setUsers()
        viewState.onDataChanged()
    }

    fun onMultiLoginChange(isChecked: Boolean) {
        isMultiLoginEnabled = isChecked
        setUsers()
    }

    fun onIFaceSelect(pos: Int) {
        val iface = this.iList.segments[pos]

        iFacePosition = pos
        viewState.setSelectIFace(iface.getSegmentNameForDisplay(stringManager))
        viewState.onDataChanged()
    }

    fun onOptimizationSelect(pos: Int) {
        // pos indexes the enum in declaration order, which is the same order used to build the
        // dialog in onOptimizationClick.
        optimization = IpsecL2tpManager.Optimization.values()[pos]
        viewState.setSelectOptimization(stringManager.getString(optimization.resId))
        viewState.onDataChanged()
    }

    fun onOptimizationClick() {
        val values = IpsecL2tpManager.Optimization.values().map { stringManager.getString(it.resId) }
        viewState.showOptimizationDialog(values.toList(), optimization.ordinal)
    }

    fun onIFaceClick() {
        val values = iList.segments.map { it.getSegmentNameForDisplay(stringManager) }
        viewState.showSelectIFaceDialog(values.toList(), iFacePosition)
    }

    fun pskChange(text: String) {
        // The warning appears only when a key was already set and the typed text differs from it;
        // on a server without a key, any input passes silently.
        if (l2tpServerModel.psk.isNullOrEmpty()) return

        if (text != l2tpServerModel.psk) {
            viewState.showPskError(R.string.fragment_vpn_ipsec_l2tp_psk_warning)
        }
    }

    fun poolStartChanged(newValue: String) {
        // Only the shared range changes here; the row flags stay stale until the next setUsers.
        poolRange.begin = newValue
    }

    fun poolSizeChanged(newValue: String) {
        poolRange.size = newValue
    }
}
