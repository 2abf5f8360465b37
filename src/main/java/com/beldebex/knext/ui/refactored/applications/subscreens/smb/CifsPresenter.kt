/*
 * Drives the router's CIFS share settings screen: it loads the service state, host names, users
 * and a storage listing, pushes them to the view, and keeps an editable in-memory list of shares.
 * The view calls back with edits such as adding, renaming, deleting or flagging shares, and these
 * change only the local share list. Nothing is sent to the router until save, which submits the
 * form values together with the whole share list and closes the screen on success. The users list
 * is reloaded when the view reattaches after the users screen.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.smb

import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.applications.CifsManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.ShareModel
import com.beldebex.knext.models.show.ShowCifsModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.functions.Function4
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class CifsPresenter @Inject constructor(
        private val manager: CifsManager,
        private val deviceControlManager: DeviceControlManager,
        private val deviceModel: DeviceModel,
        private val applicationInfo: ApplicationInfo,
        private val stringManager: AndroidStringManager
) : BasePresenter<ICifsScreen>() {
    /**
     * loadData goes ahead when any one of these components is installed on the device.
     */
    private val componentsName: List<String> = KeeneticRouterApplications.CIFS.appComponentNameAny
    /**
     * The tag name depends on the device release; only users carrying this tag are shown as share
     * users.
     */
    private val userTag: String = KeeneticRouterApplications.CIFS.getUserTag(deviceModel.release)

    private var users: List<RouterUserInfo> = emptyList()

    /**
     * Working copy of the shares that add, delete, rename and Time Machine edits change in place;
     * it is replaced on each load and sent as a whole by save.
     */
    private var shareList: MutableList<ShareModel> = mutableListOf()
    /**
     * Last storage listing, passed along with the shares on every showShares redraw.
     */
    private var lsModel = LsModel()

    /**
     * Set by onManageUsersClick and cleared by attachView, which reloads users while it is set.
     */
    private var updateUsers: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun attachView(view: ICifsScreen) {
        super.attachView(view)
        // This is set when the users screen is opened, so users are reloaded once on return to
        // pick up changes made there. A failed reload is tried again on the next attach.
        if (updateUsers) {
            updateUsers = false
            addOnDestroyDisposable(manager.getUsers().doOnNext { updateUsers(it); viewState.hideLoading() }
                    .doOnSubscribe { viewState.showLoading() }
                    .subscribe({}, { handleThrowable(it); viewState.hideLoading(); updateUsers = true }))
        }
    }

    /**
     * Keeps only users that have a tag named userTag and shows them, e.g. users tagged with
     * another application's tag are dropped.
     */
    private fun updateUsers(users: List<RouterUserInfo>) {
        viewState.run {
            val filteredList = users.toList()
                    .filter { o -> o.tags.any { it.name == userTag } }

            this@CifsPresenter.users = filteredList

            viewState.setUsers(this@CifsPresenter.users)
        }
    }

    /**
     * Refreshes the device model first, then checks the installed components; the screen data is
     * requested only after that, and only once a matching component is found.
     */
    private fun loadData() {
        addOnDestroyDisposable(
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                        .doOnNext {
                            for (i in componentsName) {
                                if (deviceModel.isComponentInstalled(i)) {
                                    // zip waits until all four requests have emitted, then applies
                                    // their results to the view in a single pass; an error in any
                                    // request hides the loader and is handled once.
                                    addOnDestroyDisposable(
                                            Observable.zip(
                                                    manager.getShowCifs(),
                                                    manager.getSystemDeviceInfo(),
                                                    manager.getUsers(),
                                                    manager.getLs(),
                                                    Function4<ShowCifsModel, SystemDeviceInfo, List<RouterUserInfo>, LsModel, Unit> { showModel: ShowCifsModel, systemDeviceInfo: SystemDeviceInfo, users: List<RouterUserInfo>, ls: LsModel ->
                                                        lsModel = ls
                                                        // A missing share list becomes an empty mutable list
                                                        // so that later adds and deletes still work.
                                                        shareList = showModel.share?.toMutableList() ?: mutableListOf()
                                                        viewState.run {
                                                            setActive(showModel.enabled)
                                                            applicationInfo.errorResourceToShown?.let { showActiveError(it) }
                                                            setAutoMountEnabled(showModel.automount)
                                                            setAnonymousAccessEnabled(showModel.permissive)
                                                            // A missing hostname or domain name shows as an
                                                            // empty field instead of null.
                                                            setServerName(systemDeviceInfo.hostname ?: "")
                                                            setWorkingGroupName(systemDeviceInfo.domainname ?: "")
                                                            showShares(shareList, lsModel)
                                                            setResourcesNotSelectedInfoVisibility(shareList.isEmpty())
                                                            // The user controls are hidden while anonymous
                                                            // access is on, which is the same rule
                                                            // onAnonymousAccessChange applies.
                                                            setUsersVisibility(!showModel.permissive)
                                                            setManageUsersVisibility(!showModel.permissive)

                                                            updateUsers(users)
                                                            setListeners()
                                                            hideLoading()
                                                        }
                                                    }
                                            )
                                                    .subscribe({}, { handleThrowable(it); viewState.hideLoading() })
                                    )
                                    // Returns after the first installed component so that only one
                                    // data request is started.
                                    return@doOnNext
                                }
                            }
                            // Reached only when none of the component names is installed, so the
                            // screen closes without loading anything.
                            close()
                        }
                        .doOnError { handleThrowable(it); viewState.hideLoading() }
                        .doOnSubscribe { viewState.showLoading() }
                        .subscribe()
        )
    }

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
        // The flag is set after the users screen is started, so the reload happens on the next
        // attachView.
        updateUsers = true
    }

    /**
     * Sends the form values with the current shareList; on completion the loader is hidden and the
     * screen closes.
     */
    fun save(isActive: Boolean, autoMount: Boolean, serverName: String, workingGroup: String, anonymousAccess: Boolean) {
        addOnDestroyDisposable(
                manager.save(isActive, autoMount, serverName, workingGroup, anonymousAccess, shareList)
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnError {
                            // The error text carries the conflicting share name in quotes
                            if (it is NdmError && it.code == 13500816) {
                                // Takes group 1 of the regex, the non-quote text after a quote
                                // that ends just before a backslash and quote, as the format
                                // argument; if there is no match, null is passed.
                                viewState.showError(
                                        stringManager.getString(
                                                R.string.fragment_cifs_error_already_exists,
                                                "\"([^\"]+)\\\\\"".toRegex().find(it.textToShow)?.destructured?.match?.groupValues?.get(1)))
                            } else {
                                handleThrowable(it)
                            }
                            viewState.hideLoading()
                        }
                        .doOnComplete { viewState.hideLoading(); close() }
                        .subscribe()
        )
    }

    fun onAddSharesClick() {
        viewState.showStorageDialog(deviceModel)
    }

    fun onAnonymousAccessChange(checked: Boolean) {
        viewState.run {
            setUsersVisibility(!checked)
            setManageUsersVisibility(!checked)
        }
    }

    fun showStorageDialogError(error: String) {
        viewState.showError(error)
    }

    /**
     * Null or empty paths are ignored. The label is the last non-empty path segment with colons
     * removed, e.g. "usb1:/" splits to ["usb1:", ""] and gives "usb1", while "sda1:/media/" gives
     * "media".
     */
    fun addStorageFolder(path: String?) {
        if (!path.isNullOrEmpty()) {
            viewState.onDataChanged()
            shareList.add(
                    ShareModel()
                            .also { share ->
                                share.mount = path
                                // A path with no slash keeps its whole text as the label, with any
                                // colons left in.
                                share.label = if (path.contains("/")) {
                                    path
                                            .split("/")
                                            .findLast { it.isNotEmpty() }
                                            ?.replace(":", "")
                                            ?: path
                                } else path
                            }
            )
            viewState.showShares(shareList, lsModel)
        }
    }

    fun deleteShare(mount: String?) {
        viewState.onDataChanged()
        // Every share with a matching mount is removed, so duplicates go together; a mount with no
        // match changes nothing but still redraws the list.
        shareList.removeAll { it.mount == mount }
        viewState.showShares(shareList, lsModel)
    }

    fun changeShareLabel(mount: String?, name: String) {
        viewState.onDataChanged()
        // first throws NoSuchElementException if no share has this mount; the list is not redrawn
        // here.
        shareList.first { m -> m.mount == mount }.label = name
    }

    fun changeShareTimeMachine(mount: String?, checked: Boolean) {
        viewState.onDataChanged()
        // Uses the same lookup as changeShareLabel, so an unknown mount throws as well.
        shareList.first { m -> m.mount == mount }.timemachine = checked
    }

    /**
     * Also called from loadData when no component is installed and after a successful save.
     */
    fun close() {
        viewState.close()
    }
}
