/*
 * Drives the AFP settings screen: it loads server state, shares, filesystem info and tagged users
 * from the router, keeps an editable share list, and sends everything back on save. Loading first
 * refreshes the device model and closes the screen if the component is absent; otherwise four
 * requests are zipped and applied to the view in one pass. shareList and lsModel are shared state:
 * edits change shareList in place, every redraw passes both to showShares, and save sends the
 * current list. Opening user management sets a flag so that the next attachView reloads users.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.afp

import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.applications.AfpManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.ShareModel
import com.beldebex.knext.models.show.ShowAfpModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.functions.Function4
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class AfpPresenter @Inject constructor(
    private val manager: AfpManager,
    private val deviceControlManager: DeviceControlManager,
    private val deviceModel: DeviceModel,
    private val applicationInfo: ApplicationInfo,
    private val stringManager: AndroidStringManager
) : BasePresenter<IAfpScreen>() {

    /**
     * Checked against deviceModel after each refresh; if the component is not installed, the
     * screen closes.
     */
    private val componentName = KeeneticRouterApplications.AFP.appComponentName
    /**
     * Only users carrying a tag with this name are shown, and the name depends on the device
     * release.
     */
    private val userTag = KeeneticRouterApplications.AFP.getUserTag(deviceModel.release)
    private var users = emptyList<RouterUserInfo>()
    private var shareList = mutableListOf<ShareModel>()
    /**
     * Stays empty until the first load completes, so shares added before then are drawn without
     * it.
     */
    private var lsModel = LsModel()
    /**
     * Set by onManageUsersClick and cleared in attachView before the request, so only the first
     * reattach after returning from user management reloads users.
     */
    private var updateUsers = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun attachView(view: IAfpScreen) {
        super.attachView(view)
        if (updateUsers){
            updateUsers = false
            manager.getUsers()
                .doOnNext {
                    updateUsers(it)
                    viewState.hideLoading()
                }
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .subscribe({}, {
                    handleThrowable(it)
                    viewState.hideLoading()
                })
                .also { addOnDestroyDisposable(it) }
        }
    }

    private fun updateUsers(users: List<RouterUserInfo>){
        this.users = users
            .filter {
                it.tags.any { it.name == userTag }
            }
        viewState.setUsers(this.users)
    }

    private fun loadData(){
        deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
            .doOnNext {
                if (!deviceModel.isComponentInstalled(componentName)) {
                    close()
                    return@doOnNext
                }

                val showAfp = manager.getShowAfp()
                val systemDeviceInfo = manager.getSystemDeviceInfo()
                val users = manager.getUsers()
                val ls = manager.getLs()

                // zip emits only after all four sources have each produced a value, so the view is
                // filled in a single pass; an error in any source goes to the nested error
                // handler.
                Observable.zip(showAfp, systemDeviceInfo, users, ls, Function4<ShowAfpModel, SystemDeviceInfo, List<RouterUserInfo>, LsModel, Unit> { t1, t2, t3, t4 ->
                    lsModel = t4
                    // A null share list from the router becomes an empty mutable list, so later
                    // add, delete and edit calls still work.
                    shareList = t1.share?.toMutableList() ?: mutableListOf()

                    viewState.setActive(t1.enabled)
                    applicationInfo.errorResourceToShown?.let { viewState.showActiveError(it) }
                    viewState.setAutoMountEnabled(t1.automount)
                    viewState.setAnonymousAccessEnabled(t1.permissive)
                    viewState.setServerName(t2.hostname ?: "")

                    viewState.showShares(shareList, lsModel)
                    viewState.setResourcesNotSelectedInfoVisibility(shareList.isEmpty())
                    // The users list and the manage-users button are hidden when anonymous access
                    // is on, matching onAnonymousAccessChange.
                    viewState.setUsersVisibility(!t1.permissive)
                    viewState.setManageUsersVisibility(!t1.permissive)
                    updateUsers(t3)

                    viewState.setListeners()
                    viewState.hideLoading()
                }).subscribe({}, {
                    handleThrowable(it)
                    viewState.hideLoading()
                }).apply {
                    addOnDestroyDisposable(this)
                }
            }
            .doOnError {
                handleThrowable(it)
                viewState.hideLoading()
            }
            .doOnSubscribe {
                viewState.showLoading()
            }
            .subscribe({}, {})
            .also { addOnDestroyDisposable(it) }
    }

    fun onManageUsersClick(){
        viewState.startUsersActivity(deviceModel)
        // Set after the launch so that the users list is reloaded when the view attaches again.
        updateUsers = true
    }

    fun save(isActive: Boolean, autoMount: Boolean, serverName: String, anonymousAccess: Boolean) {
        // Sends the current shareList, including any in-place label and time machine edits,
        // together with the form values.
        val requestBody = manager.save(isActive, autoMount, serverName, anonymousAccess, shareList)

        requestBody.doOnSubscribe { viewState.showLoading() }
            .doOnError {
                // Share name already in use: take the conflicting name from the router message
                if (it is NdmError && it.code == 13369384) {
                    // Captures the text between a quote and the next backslash-quote; for a
                    // message containing \"docs\", group 1 is docs. If nothing matches, textToShow
                    // is null.
                    val result = Regex("\"([^\"]+)\\\\\"").find(it.textToShow)
                    val textToShow = result?.destructured?.match?.groupValues?.get(1)
                    viewState.showError(stringManager.getString(R.string.fragment_cifs_error_already_exists, textToShow))
                } else {
                    handleThrowable(it)
                }
                viewState.hideLoading()
            }
            .doOnComplete {
                viewState.hideLoading()
                close()
            }
            .subscribe({}, {})
            .also { addOnDestroyDisposable(it) }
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
        // Null or empty paths are ignored without marking the data as changed.
        if (path != null && path.isNotEmpty()) {
            viewState.onDataChanged()
            val share = ShareModel()
            share.mount = path
            var folderName = path
            // The label becomes the last non-empty path segment with colons removed:
            // "Disk:/Music/" gives "Music" and "Disk:/" gives "Disk". A path without a slash is
            // used unchanged.
            if (path.contains("/")) {
                folderName = path.split("/").lastOrNull { it.isNotEmpty() }?.replace(":", "") ?: path
            }
            share.label = folderName
            shareList.add(share)
            viewState.showShares(shareList, lsModel)
        }
    }

    fun deleteShare(mount: String?) {
        viewState.onDataChanged()
        // Removes every share with this mount, so duplicates are removed together.
        shareList.removeAll { it.mount == mount }
        viewState.showShares(shareList, lsModel)
    }

    fun changeShareLabel(mount: String?, name: String) {
        viewState.onDataChanged()
        // first throws NoSuchElementException if no share has this mount. The label changes in
        // place and no redraw is requested.
        shareList.first { it.mount == mount }.label = name
    }

    fun changeShareTimeMachine(mount: String?, checked: Boolean) {
        viewState.onDataChanged()
        // Uses the same lookup rule as changeShareLabel; the flag is set in place on the matching
        // ShareModel.
        shareList.first { it.mount == mount }.timemachine = checked
    }

    fun close(){
        // Reached from the view, from loadData when the component is missing, and after a
        // successful save.
        viewState.close()
    }
}
