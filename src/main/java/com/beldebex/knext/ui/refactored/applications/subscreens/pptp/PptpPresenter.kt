/*
 * Loads a router's PPTP server settings, the users tagged for it and its interface list, shows
 * them on the screen, and writes edits back through the manager. loadData first refreshes the
 * device model. Only if the component is installed does it zip five requests that fill the shared
 * fields: interface list, selected position, pool range, multi-login flag and users. Screen events
 * then change those fields, and save sends them in one call. After the users screen has been
 * opened, the next attachView reloads the settings and users.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.pptp

import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.applications.PptpManager
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.show.rc.PptpVpnServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.refactored.applications.usersAdapter.UsersAdapter
import io.reactivex.Observable
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class PptpPresenter @Inject constructor(
    private val manager: PptpManager,
    private val deviceFirmwareControlManager: DeviceFirmwareControlManager,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val deviceModel: DeviceModel,
    private val applicationInfo: ApplicationInfo,
    private val stringManager: AndroidStringManager
): BasePresenter<IPptpScreen>() {

    fun close() {
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadData()
    }

    override fun attachView(view: IPptpScreen) {
        super.attachView(view)

        // Only onManageUsersClick sets this flag. The reload therefore runs once, on the first
        // reattach after the users screen, and the flag is cleared before the requests start.
        if (updateUsers) {
            updateUsers = false

            addOnDestroyDisposable(
                Observable.zip(
                    manager.getPptp(),
                    manager.getUsers()
                ) { pptp, users ->
                    updateUsers(pptp, users)

                }
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnNext {
                        viewState.hideLoading()
                    }
                    .subscribe({}, {
                        handleThrowable(it)
                        viewState.hideLoading()
                    })
            )
        }
    }

    private fun updateUsers(pptp: PptpVpnServerModel, users: List<RouterUserInfo>) {
        // Keeps only users carrying the PPTP tag for this firmware release and pairs each with its
        // static address from pptp.staticIp. The address is "" when the map is null or has no
        // entry for that name. The whole list is replaced, so unsaved address edits are dropped.
        this.users =  users.toList()
            .filter {
                it.tags.any { tag -> tag.name == userTag }
            }
            .map { user ->
                UserModel(
                    pptp.staticIp?.containsKey(user.name)?.let {
                        if (it) pptp.staticIp!![user.name]?.address ?: "" else ""
                    } ?: "",
                    user
                )
            }

        setUsers()
    }

    private fun setUsers() {
        // Each row gets a copy of the model, an editable flag that is false while multi-login is
        // on, and a flag set when the address falls outside poolRange.
        viewState.setUsers(users.map { user ->
            UsersAdapter.UserForShown(
                user.copy(),
                !isMultiLoginEnabled,
                !ValidationHelper.isIpInPool(user.address, poolRange)
                )
        })
    }

    private fun loadData() {
        addOnDestroyDisposable(deviceFirmwareControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
            .doOnNext {
                // If the component is missing, the screen closes and the second batch of requests
                // is never started.
                if (deviceModel.isComponentInstalled(componentName).not()) {
                    close()
                    return@doOnNext
                }

                addOnDestroyDisposable(
                    Observable.zip(
                        manager.getAppEnableStatus(),
                        manager.getPptp(),
                        manager.getNatEnabledStatus(),
                        manager.getUsers(),
                        deviceInterfacesControlManager.getInterfaces(deviceModel),
                        {
                            appEnableStatus: Boolean,
                            pptp: PptpVpnServerModel,
                            natStatus: Boolean,
                            users: List<RouterUserInfo>,
                            iFaces: InterfacesList ->
                            iList = iFaces
                            isMultiLoginEnabled = pptp.multiLogin
                            // The interface stored in the settings may match a segment by either
                            // its name or its inner name. With no match, index 0 is used, which
                            // assumes the list is not empty.
                            iFacePosition = iList.segments.indexOfFirst {
                                it.name == pptp.iFace || it.innerName == pptp.iFace
                            }.let {
                                if (it == -1) 0 else it
                            }

                            viewState.apply {

                                setActive(appEnableStatus)
                                applicationInfo.errorResourceToShown?.let {
                                    showActiveError(it)
                                }

                                setSelectIFace(iList.segments[iFacePosition].getSegmentNameForDisplay(stringManager))

                                // Missing pool values default to an empty start and a size of
                                // "200". They are kept in poolRange, so later in-pool checks use
                                // them.
                                poolRange.begin = pptp.poolRange?.begin ?: ""
                                poolRange.size = pptp.poolRange?.size ?: "200"

                                setPoolStartIp(poolRange.begin ?: "")
                                setPoolSize(poolRange.size ?: "200")
                                setClientNatEnabled(natStatus)
                                setMultiLoginEnabled(isMultiLoginEnabled)
                                setEncryptEnabled(pptp.mppeOptional.not())

                                updateUsers(pptp, users)
                                setListeners()

                                hideLoading()
                            }
                        }
                    )
                        .subscribe({}, {
                            handleThrowable(it)
                            viewState.hideLoading()
                        })
                )
            }
            .doOnError {
                handleThrowable(it)
                viewState.hideLoading()
            }
            .doOnSubscribe { viewState.showLoading() }
            .subscribe({}, {})
        )
    }

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
        updateUsers = true
    }

    fun changeUserAddress(user: UserModel) {
        // While multi-login is on, per-user addresses cannot be edited, so no dialog opens.
        // Otherwise the dialog receives the other users' addresses and the pool range.
        if (isMultiLoginEnabled) return

        viewState.editUserAddress(
            user,
            users.filter { it.user.name != user.user.name }.map { it.address },
            poolRange
        )
    }

    fun save(
        isActive: Boolean,
        multiLogin: Boolean,
        nat: Boolean,
        mppe: Boolean,
        poolStart: String,
        poolSize: String
    ) {
        // The check runs only when multi-login is off. Any non-empty address outside poolRange
        // blocks the save, and the list is redrawn instead. For example, one user outside the pool
        // means nothing is sent, and that row is flagged. Empty addresses always pass.
        var allValid = true

        if (!multiLogin) {
            users.forEach {
                if (it.address.isNotEmpty()) {
                    if (ValidationHelper.isIpInPool(it.address, poolRange).not())
                        allValid = false
                }
            }
        }

        if (allValid) {
            addOnDestroyDisposable(
                manager.save(
                    isActive,
                    multiLogin,
                    mppe,
                    nat,
                    poolStart,
                    poolSize,
                    iList.segments[iFacePosition].name,
                    users
                )
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnError {
                        // this non-critical error code is handled like a successful save
                        if (it is NdmError && !it.isCritical && it.code == 2031628) {
                            // This error path closes the screen in the same way as doOnComplete.
                            // The subscribe error handler stays empty because doOnError has
                            // already dealt with every error.
                            viewState.hideLoading()
                            close()
                        } else {
                            handleThrowable(it)
                            viewState.hideLoading()
                        }
                    }
                    .doOnComplete {
                        viewState.hideLoading()
                        close()
                    }
                    .subscribe({}, {})
            )
        } else
            setUsers()
    }

    fun onUserAddressChanged(address: String, user: UserModel) {
        // The user is looked up by name and changed in place, and save later sends this same list.
        // If the name is not found, nothing changes.
        users.find { it.user.name == user.user.name }?.address = address

        setUsers()
        viewState.onDataChanged()
    }

    fun onMultiLoginChange(isChecked: Boolean) {
        isMultiLoginEnabled = isChecked

        setUsers()
    }

    fun onIFaceSelect(pos: Int) {
        val segment = iList.segments[pos]
        // Only the index is stored. save reads the segment name at this position.
        iFacePosition = pos
        viewState.setSelectIFace(segment.getSegmentNameForDisplay(stringManager))
        viewState.onDataChanged()
    }

    fun onIFaceClick() {
        viewState.showSelectIFaceDialog(iList.segments.map { it.getSegmentNameForDisplay(stringManager) }, iFacePosition)
    }

    fun poolStartChanged(newValue: String) {
        // Edits go straight into poolRange, so the next save validates against the typed start and
        // size.
        poolRange.begin = newValue
    }

    fun poolSizeChanged(newValue: String) {
        poolRange.size = newValue
    }

    /**
     * These initializers run after the constructor arguments are set, so userTag uses
     * deviceModel.release as it was at construction.
     */
    private val componentName = KeeneticRouterApplications.PPTP.appComponentName
    private val userTag = KeeneticRouterApplications.PPTP.getUserTag(deviceModel.release)
    /**
     * This is set only inside the loadData zip. onIFaceClick, onIFaceSelect or save called before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var iList: InterfacesList
    private var isMultiLoginEnabled = false

    private var users: List<UserModel> = listOf()
    private var iFacePosition = 0
    private var poolRange: PoolRange = PoolRange(null, null)
    private var updateUsers = false
}
