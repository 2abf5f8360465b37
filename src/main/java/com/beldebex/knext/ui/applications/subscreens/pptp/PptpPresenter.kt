/*
 * Drives the PPTP VPN server settings screen. On first attach it refreshes the device model,
 * closes if the PPTP component is absent, then combines the app status, server settings, NAT
 * status, router users and interfaces into one emission that fills the view. It caches the
 * interface list, the selected segment index, the tagged users and the multi-login flag. Later UI
 * callbacks edit that cached state, and save sends it back through the manager. Opening user
 * management sets a flag so that the next attach reloads the users.
 */
package com.beldebex.knext.ui.applications.subscreens.pptp

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.applications.PptpManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.rc.PptpVpnServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import javax.inject.Inject

@InjectViewState
class PptpPresenter @Inject constructor(private val manager: PptpManager,
                                        private val deviceControlManager: DeviceControlManager,
                                        private val deviceModel: DeviceModel,
                                        private val stringManager: AndroidStringManager) : BasePresenter<IPptpScreen>() {
    /**
     * Checked against the refreshed device model; if it is not installed, the screen closes.
     */
    private val componentName = KeeneticRouterApplications.PPTP.getAppComponentName()
    /**
     * Only router users carrying a tag with this name are shown as PPTP users.
     */
    private val userTag = KeeneticRouterApplications.PPTP.getUserTag()

    /**
     * Assigned only when loadData's zip emits, so onIFaceClick, onIFaceSelect and save must run
     * after that.
     */
    private lateinit var iList: InterfacesList
    /**
     * Index into iList.segments; it stays 0 when the server's interface matches no segment.
     */
    private var iFacePosition = 0
    private var users = listOf<UserModel>()
    /**
     * Set by onManageUsersClick and cleared by the next attachView, which then reloads users.
     */
    private var updateUsers = false
    /**
     * When true, per-user address editing is off; setUsers receives the negated value.
     */
    private var isMultiLoginEnabled = false

    fun close() = viewState.close()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun attachView(view: IPptpScreen) {
        super.attachView(view)

        // Reload users after returning from the user management screen
        if (updateUsers) {
            updateUsers = false
            // Both the server model and the users are refetched, because static addresses come
            // from the model and are matched by user name.
            addDisposable(Observable.zip(manager.getPptp(),
                    manager.getUsers(),
                    BiFunction<PptpVpnServerModel, List<RouterUserInfo>, Unit> { model, users ->
                        updateUsers(model, users)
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

    /**
     * Keeps tagged users and gives each its static address by name, or an empty string. Example:
     * with tagged user A and untagged user B, and staticIp holding only A, this yields one
     * UserModel for A with that address.
     */
    private fun updateUsers(model: PptpVpnServerModel, usersRouter: List<RouterUserInfo>) {
        users =  usersRouter.filter { user ->
            user.tags.any { tag ->
                tag.name == userTag
            }
        }.map {
            UserModel(if(model.staticIp?.containsKey(it.name) == true)
                model.staticIp?.get(it.name)?.address ?: ""
            else "", it)
        }
        viewState.setUsers(users, isMultiLoginEnabled.not())
    }

    private fun loadData() {
        // The device model is refreshed first because the install check below reads it.
        addDisposable(deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .doOnNext {
                    if (!deviceModel.isComponentInstalled(componentName)) {
                        close()
                        return@doOnNext
                    }
                    // The zip emits once, after all five sources have produced a value.
                    addDisposable(Observable.zip(manager.getAppEnableStatus(),
                            manager.getPptp(),
                            manager.getNatEnabledStatus(),
                            manager.getUsers(),
                            deviceControlManager.getInterfaces(deviceModel),
                            Function5<Boolean, PptpVpnServerModel, Boolean, List<RouterUserInfo>, InterfacesList, Unit> { isActive, model, nat, usersRouter, iList ->
                                this.iList = iList
                                isMultiLoginEnabled = model.multiLogin

                                // Matches either the display name or the inner name; a result of
                                // -1 falls back to segment 0.
                                val position = iList.segments.indexOfFirst { it.name == model.iFace || it.innerName == model.iFace }
                                    .let { if (it != -1) it else 0 }
                                iFacePosition = position
                                viewState.setActive(isActive)
                                viewState.setSelectIFace(iList.segments[iFacePosition].getSegmentNameForDisplay(stringManager))
                                viewState.setPoolStartIp(model.poolRange?.begin ?: "")
                                // Without a pool range, the start is empty and the size defaults
                                // to "200".
                                viewState.setPoolSize(model.poolRange?.size ?: "200")
                                viewState.setClientNatEnabled(nat)
                                viewState.setMultiLoginEnabled(isMultiLoginEnabled)
                                // The encryption switch shows the inverse of mppeOptional.
                                viewState.setEncryptEnabled(!model.mppeOptional)

                                updateUsers(model, usersRouter)

                                // Listeners are attached only after all initial values are pushed
                                // to the view.
                                viewState.setListeners()
                                viewState.hideLoading()
                            })
                            .subscribe({}, {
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
                .subscribe({}, {}))
    }

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
        // Set after starting the activity, so the reattach on return triggers the reload.
        updateUsers = true
    }

    fun changeUserAddress(user: UserModel) {
        // Addresses cannot be edited per user while multi-login is on.
        if (isMultiLoginEnabled) return
        viewState.editUserAddress(user)
    }

    fun save(isActive: Boolean,
             multiLogin: Boolean,
             nat: Boolean,
             mppe: Boolean,
             poolStart: String,
             poolSize: String) {
        addDisposable(
                manager.save(isActive, multiLogin, mppe, nat, poolStart, poolSize, iList.segments[iFacePosition].name, users)
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnError {
                            // This non-critical NdmError code is treated like completion: loading
                            // hides and the screen closes without an error.
                            if (it is NdmError && !it.isCritical && it.code == 2031628) {
                                viewState.hideLoading()
                                close()
                                return@doOnError
                            }
                            handleThrowable(it)
                            viewState.showError(it)
                            viewState.hideLoading()
                        }.doOnComplete {
                            viewState.hideLoading()
                            close()
                        }.subscribe({}, {})
        )
    }

    fun onUserAddressChanged(address: String, user: UserModel) {
        // Mutates the UserModel held in users, so the next save sends the new address.
        user.address = address
        viewState.setUsers(users, isMultiLoginEnabled.not())
        viewState.onDataChanged()
    }

    fun onMultiLoginChange(isChecked: Boolean) {
        // Only local state changes here; nothing is sent until save.
        isMultiLoginEnabled = isChecked
        viewState.setUsers(users, isMultiLoginEnabled.not())
    }

    fun onIFaceSelect(pos: Int) {
        // pos indexes segments in the same order as the list built by onIFaceClick.
        val segment = iList.segments[pos]
        iFacePosition = pos
        viewState.setSelectIFace(segment.getSegmentNameForDisplay(stringManager))
        viewState.onDataChanged()
    }

    fun onIFaceClick() {
        // Display names in segment order, so the dialog's chosen index maps straight back to a
        // segment.
        viewState.showSelectIFaceDialog(iList.segments.map {
            it.getSegmentNameForDisplay(stringManager)
        }.toList(), iFacePosition)
    }
}
