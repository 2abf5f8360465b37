/*
 * Drives the AFP settings screen: loads the server's settings, shares, users and folder listing,
 * keeps an editable share list in memory, and sends that list back on save. loadData first
 * refreshes deviceModel and, only when the component is installed, zips four manager requests and
 * pushes every result to the view. Share edits change shareList in place and redraw it. Opening
 * the users screen sets a flag so the next attachView reloads the filtered users once.
 */
package com.beldebex.knext.ui.applications.subscreens.afp

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.applications.AfpManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.ShareModel
import com.beldebex.knext.models.show.ShowAfpModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import javax.inject.Inject

@InjectViewState
class AfpPresenter @Inject constructor(
    private val manager: AfpManager,
    private val deviceControlManager: DeviceControlManager,
    private val deviceModel: DeviceModel
) : BasePresenter<IAfpScreen>() {

    private val componentName = KeeneticRouterApplications.AFP.appComponentName
    private val userTag = KeeneticRouterApplications.AFP.userTag
    /**
     * Working copy of the shares: replaced on load, edited in place by the share methods, and sent
     * as-is by save.
     */
    private var shareList: MutableList<ShareModel> = mutableListOf()
    /**
     * Kept from the load so every showShares redraw gets the same listing; it is an empty LsModel
     * until then.
     */
    private var lsModel: LsModel = LsModel()
    private var users: List<RouterUserInfo> = listOf()
    /**
     * Set by onManageUsersClick so the next attachView, on return from the users screen, refetches
     * users.
     */
    private var updateUsers = false

    fun close() {
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun attachView(view: IAfpScreen) {
        super.attachView(view)
        if (updateUsers) {
            // Cleared before the request so later attaches don't refetch; a failed request doesn't
            // set it again.
            updateUsers = false
            addDisposable(manager.getUsers()
                .doOnNext {
                    updateUsers(it)
                    viewState.hideLoading()
                }
                .doOnSubscribe { viewState.showLoading() }
                .subscribe({}, {
                    handleThrowable(it)
                    viewState.showError(it)
                    viewState.hideLoading()
                }))
        }
    }

    private fun updateUsers(users: List<RouterUserInfo>) {
        // Keeps only users carrying a tag named userTag, e.g. three users with one tagged gives
        // setUsers a one-item list.
        this.users = users.filter {
            it.tags.any { tag ->
                tag.name == userTag
            }
        }

        viewState.setUsers(this.users)
    }

    private fun loadData() {
        addDisposable(deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
            .doOnNext {
                if (!deviceModel.isComponentInstalled(componentName)) {
                    // Without the component the screen closes, and the return skips the data
                    // requests.
                    close()
                    return@doOnNext
                }

                // zip emits only once each of the four requests has produced an item; any error
                // goes to the error handler, and the view is not partly filled in.
                addDisposable(
                    Observable.zip(
                        manager.getShowAfp(),
                        manager.getSystemDeviceInfo(),
                        manager.getUsers(),
                        manager.getLs(),
                        { showModel: ShowAfpModel, sysDeviceInfo: SystemDeviceInfo, users: ArrayList<RouterUserInfo>, ls: LsModel ->

                            lsModel = ls
                            // A null share list becomes an empty mutable list so addStorageFolder
                            // can append to it.
                            shareList = showModel.share?.toMutableList() ?: mutableListOf()

                            viewState.setActive(showModel.enabled)
                            viewState.setAutoMountEnabled(showModel.automount)
                            viewState.setAnonymousAccessEnabled(showModel.permissive)
                            viewState.setServerName(sysDeviceInfo.hostname ?: "")
                            viewState.showShares(shareList, lsModel)

                            viewState.setResourcesNotSelectedInfoVisibility(shareList.isEmpty())
                            // With anonymous access on, the user sections are hidden;
                            // onAnonymousAccessChange applies the same rule when toggled.
                            viewState.setUsersVisibility(!showModel.permissive)
                            viewState.setManageUsersVisibility(!showModel.permissive)

                            updateUsers(users)

                            viewState.setListeners()
                            viewState.hideLoading()
                        })
                        .subscribe({}, {
                            handleThrowable(it)
                            viewState.showError(it)
                            viewState.hideLoading()
                        })
                )
            }
            .doOnError {
                // Handles failures of the device-model refresh; the empty error callback below
                // keeps RxJava from raising them as unhandled.
                handleThrowable(it)
                viewState.showError(it)
                viewState.hideLoading()
            }
            .doOnSubscribe { viewState.showLoading() }
            .subscribe({}, {}))
    }

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
        updateUsers = true
    }

    fun save(isActive: Boolean, autoMount: Boolean, serverName: String, anonymousAccess: Boolean) {
        // The screen closes only on completion; on error it stays open with the edits kept.
        addDisposable(manager.save(isActive, autoMount, serverName, anonymousAccess, shareList)
            .doOnSubscribe { viewState.showLoading() }
            .doOnError { handleThrowable(it);viewState.showError(it);viewState.hideLoading() }
            .doOnComplete { viewState.hideLoading();close() }
            .subscribe({}, {})
        )
    }

    fun onAddSharesClick() {
        viewState.showStorageDialog(deviceModel)
    }

    fun onAnonymousAccessChange(checked: Boolean) {
        viewState.setUsersVisibility(!checked)
        viewState.setManageUsersVisibility(!checked)
    }

    fun showStorageDialogError(error: String) {
        viewState.showError(error)
    }

    fun addStorageFolder(path: String?) {
        if (path.isNullOrEmpty())
            return
        viewState.onDataChanged()
        val share = ShareModel()
        share.mount = path
        // E.g. "/disk:/Media/Photos/" gives the label "Photos", and "disk:/" gives "disk".
        if (path.contains("/")){
            // Label is the last non-empty path segment without ':'; falls back to the whole path
            share.label = path.split("/").filter { it.isNotEmpty() }.lastOrNull()?.replace(":","") ?: path
        } else {
            share.label = path
        }
        shareList.add(share)
        viewState.showShares(shareList, lsModel)
    }

    fun deleteShare(mount: String?) {
        viewState.onDataChanged()
        // Removes every share with that mount; a null mount matches shares whose mount is null.
        shareList.removeAll { it.mount == mount }
        viewState.showShares(shareList, lsModel)
    }

    fun changeShareLabel(mount: String?, name: String) {
        viewState.onDataChanged()
        // first throws NoSuchElementException if no share has this mount; the list is not redrawn
        // after a label change.
        shareList.first { it.mount == mount }.label = name
    }

    fun changeShareTimeMachine(mount: String?, checked: Boolean) {
        viewState.onDataChanged()
        shareList.first { it.mount == mount }.timemachine = checked
    }
}
