/*
 * Drives a screen that edits a router's file-sharing service settings and its list of shared
 * folders. On first attach it refreshes the device model and closes the screen if no listed
 * component is installed. Otherwise it fetches settings, host info, users and an LsModel together
 * and pushes them to the view. Share edits change only the in-memory shareList, and save sends
 * that whole list with the form values to the manager. After the user-management screen is opened,
 * the next attach fetches users again, keeping only those carrying userTag.
 */
package com.beldebex.knext.ui.applications.subscreens.smb

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.applications.CifsManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.ShareModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.Observable

import javax.inject.Inject

@InjectViewState
class CifsPresenter @Inject constructor(
    private val manager: CifsManager,
    private val deviceControlManager: DeviceControlManager,
    private val deviceModel: DeviceModel
) : BasePresenter<ICifsScreen>() {

    /**
     * Component names of which at least one must be installed; loadData closes the screen when
     * none are.
     */
    private val componentsName: List<String> = KeeneticRouterApplications.CIFS.appComponentNameAny
    private val userTag: String = KeeneticRouterApplications.CIFS.userTag

    private var users: List<RouterUserInfo> = listOf()
    /**
     * Set once the user-management screen is launched, so the next attachView fetches users again.
     */
    private var updateUsers = false

    /**
     * Working copy of the shares; loadData replaces it, the edit methods change it, and save sends
     * it whole.
     */
    private var shareList:MutableList<ShareModel> = mutableListOf()

    private var lsModel: LsModel = LsModel()

    fun close() {
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun attachView(view: ICifsScreen) {
        super.attachView(view)

        if (updateUsers) {
            // Cleared before fetching, so a later reattach does not fetch users again unless this
            // fetch fails.
            updateUsers = false

            addDisposable(
                manager
                    .getUsers()
                    .doOnNext {
                        updateUsers(it)
                        viewState.hideLoading()
                    }
                    .doOnSubscribe { viewState.showLoading() }
                    .subscribe({}, {
                        handleThrowable(it)
                        viewState.showError(it)
                        viewState.hideLoading()
                        updateUsers = true
                    })
            )
        }
    }

    private fun updateUsers(users: List<RouterUserInfo>) {
        // A user is kept only if one of its tag names equals userTag; a user with no tags is
        // dropped because any on an empty list is false.
        this.users =
            users.filter { it.tags.any { tag -> tag.name == userTag } }

        viewState.setUsers(this.users)
    }

    private fun loadData() {

        addDisposable(
            deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .doOnNext {

                    // none is true only when no listed component is installed; an empty
                    // componentsName list also gives true and closes the screen.
                    componentsName.none {
                        deviceModel.isComponentInstalled(it)
                    }.let {
                        if (it) {
                            close()
                            return@doOnNext
                        }
                    }

                    // Subscribed inside doOnNext so the four requests start only after the device
                    // model refresh; zip runs the block once it has one item from each source.
                    addDisposable(
                        Observable.zip(
                            manager.getShowCifs(),
                            manager.getSystemDeviceInfo(),
                            manager.getUsers(),
                            manager.getLs()
                        ) { showModel, deviceInfo, userInfos, ls ->
                            lsModel = ls

                            // A null share list from the server becomes an empty mutable list, so
                            // later add and remove calls still work.
                            shareList = showModel.share?.toMutableList() ?: mutableListOf()

                            viewState.setActive(showModel.enabled)
                            viewState.setAutoMountEnabled(showModel.automount)
                            viewState.setAnonymousAccessEnabled(showModel.permissive)
                            viewState.setServerName(deviceInfo.hostname.orEmpty())
                            viewState.setWorkingGroupName(deviceInfo.domainname.orEmpty())
                            viewState.showShares(shareList, lsModel)
                            viewState.setResourcesNotSelectedInfoVisibility(shareList.isEmpty())
                            // User controls show only while anonymous access is off;
                            // onAnonymousAccessChange keeps them in step when the switch is
                            // toggled.
                            viewState.setUsersVisibility(!showModel.permissive)
                            viewState.setManageUsersVisibility(!showModel.permissive)
                            updateUsers(userInfos)
                            viewState.setListeners()

                            viewState.hideLoading()
                        }.subscribe({}, {
                            handleThrowable(it)
                            viewState.showError(it)
                            viewState.hideLoading()
                        })
                    )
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

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
        // Set after launching the screen, so attachView refetches users when the view attaches
        // again on return.
        updateUsers = true
    }

    fun save(
        isActive: Boolean,
        autoMount: Boolean,
        serverName: String,
        workingGroup: String,
        anonymousAccess: Boolean
    ) {
        // The form values go with the full shareList; on completion the screen closes, and on
        // error it stays open with the error shown.
        addDisposable(
            manager
                .save(
                    isActive,
                    autoMount,
                    serverName,
                    workingGroup,
                    anonymousAccess,
                    shareList
                )
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { handleThrowable(it); viewState.showError(it); viewState.hideLoading() }
                .doOnComplete { viewState.hideLoading(); close() }
                .subscribe()
        )
    }

    fun onAddSharesClick() {
        viewState.showStorageDialog(deviceModel)
    }

    fun onAnonymousAccessChange(checked: Boolean) {
        viewState.setUsersVisibility(checked.not())
        viewState.setManageUsersVisibility(checked.not())
    }

    fun showStorageDialogError(error: String) {
        viewState.showError(error)
    }

    fun addStorageFolder(path: String?) {
        path?.let {
            if (it.isNotEmpty()) {
                viewState.onDataChanged()
                shareList.add(
                    ShareModel().apply {
                        mount = path

                        // The label is the last non-empty path segment with colons removed:
                        // "disk:/media/" gives "media" and "disk:/" gives "disk", while "sda1:"
                        // has no slash and is kept as is.
                        label =
                            if (it.contains("/")) it.split("/").lastOrNull { e -> e.isNotEmpty() }
                                ?.replace(":", "") ?: it
                            else it
                    }
                )
                viewState.showShares(shareList, lsModel)
            }
        }
    }

    fun deleteShare(mount: String?) {
        viewState.onDataChanged()
        // Removes every share with that mount, so duplicates go together; an unknown mount removes
        // nothing.
        shareList.removeAll { it.mount == mount }
        viewState.showShares(shareList, lsModel)
    }

    fun changeShareLabel(mount: String?, name: String) {
        viewState.onDataChanged()
        // first throws NoSuchElementException when no share has this mount.
        shareList.first { it.mount == mount }.label = name
    }

    fun changeShareTimeMachine(mount: String?, checked: Boolean) {
        viewState.onDataChanged()
        // Only the local list changes; the flag reaches the router when save is called.
        shareList.first { it.mount == mount }.timemachine = checked
    }
}
