/*
 * Drives the WebDAV settings screen of a router app. When the view attaches, it refreshes the
 * device model and closes the screen if the WebDAV component is missing. Otherwise it loads the
 * NDNS info, the WebDAV config and the user list together and pushes them to the view. The three
 * lateinit fields are set only once that combined load succeeds, and every handler that reads them
 * depends on this. Each change handler edits the cached WebDAV model or user object in place,
 * saves it through the manager, and then shows a toast, redraws the list or shows the error.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.webdav

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.applications.WebDavManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Root
import com.beldebex.knext.models.deviceControl.oneInteraceParams.SecurityLevel
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.NdnsModel
import com.beldebex.knext.models.show.rc.ip.http.WebdavModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import javax.inject.Inject

@InjectViewState
class WebDavPresenter @Inject constructor(private val webDavManager: WebDavManager,
                                          private val deviceControlManager: DeviceControlManager,
                                          private val stringManager: AndroidStringManager,
                                          private val deviceModel: DeviceModel) : BasePresenter<IWebDavScreen>() {
    /**
     * Set only in the zip combiner. onUrlCopyClick throws if it runs before the first load has
     * succeeded.
     */
    private lateinit var ndnsModel: NdnsModel
    private lateinit var webdavModel: WebdavModel
    /**
     * Holds only the users that carry the WEBDAV user tag, not every router user.
     */
    private lateinit var userList: List<RouterUserInfo>

    fun close() {
        viewState.close()
    }

    override fun attachView(view: IWebDavScreen) {
        super.attachView(view)
        loadData()
    }

    fun loadData() {
        // The loading indicator is shown at subscription. Each emission of the device-model update
        // starts a new inner zip subscription, and that subscription is added as its own
        // disposable.
        addDisposable(deviceControlManager.updateCurrentDeviceModelByShowVersion(this.deviceModel)
                .doOnNext { modelShowRci ->
                    //если общий компонет не установлен но пытаются зайти на экран компонента, обратно на главный
                    if (!deviceModel.isComponentInstalled(KeeneticRouterApplications.WEBDAV.appComponentName)) {
                        close()
                        return@doOnNext
                    }
                    // The ignore-access-control option is shown only when the "acl" component is
                    // installed.
                    viewState.setIgnoreAccessControlVisibility(deviceModel.isComponentInstalled("acl"))
                    // The NDNS source depends on the firmware version. From 3.06.A.11.0-0 upward
                    // it needs the "ndns" component, and below that version it needs
                    // "cloudcontrol". Otherwise a default NdnsModel is emitted, so zip still
                    // receives three values and can run its combiner.
                    addDisposable(Observable.zip(
                            if (deviceModel.isHigherOrEr("3.06.A.11.0-0") && deviceModel.isComponentInstalled("ndns") ||
                                    deviceModel.isLess("3.06.A.11.0-0") && deviceModel.isComponentInstalled("cloudcontrol")) {
                                webDavManager.ndns
                            } else {
                                Observable.just(NdnsModel())
                            },
                            webDavManager.webdav,
                            webDavManager.users,

                            { ndnsModel, webdavModel, users ->
                                this.ndnsModel = ndnsModel
                                this.webdavModel = webdavModel
                                // Keeps a user if any of its tags has the WEBDAV user tag name. A
                                // user with no tags is dropped.
                                userList = users.filter {
                                    it.tags.firstOrNull { tag -> tag.name == KeeneticRouterApplications.WEBDAV.userTag } != null
                                }
                                viewState.setActive(this.webdavModel.enable ?: false)
                                viewState.setAllowAccessFromInternet(this.webdavModel.securityLevel?.`public` ?: false)
                                val currentNdns = if (!ndnsModel.noNdnsAccess && !ndnsModel.name.isNullOrEmpty()) ndnsModel else null
                                if (currentNdns != null) {
                                    viewState.setUrl("https://${currentNdns.name}.${currentNdns.domain}/webdav/")
                                    viewState.setUrlCpyVisible(true)
                                }
                                // When there is no NDNS access, an error message replaces the URL
                                // and the copy button is hidden. If access is allowed but the name
                                // is empty, neither branch calls setUrl.
                                if (ndnsModel.noNdnsAccess) {
                                    viewState.setUrl(stringManager.getString(R.string.fragment_application_webdav_error_noNdssAccess))
                                    viewState.setUrlCpyVisible(false);
                                }

                                // The port is always reported as 443. onPortClick and
                                // onPortChanged have empty bodies.
                                viewState.setPort("443")
                                // A null or empty root directory shows the default home-directory
                                // label instead of a path.
                                viewState.setHomeCatalog(if (this.webdavModel.root?.directory.isNullOrEmpty()) stringManager.getString(R.string.fragment_application_webdav_homeDirDefault) else this.webdavModel.root?.directory!!)
                                viewState.setIgnoreAccess(this.webdavModel.permissive ?: false)
                                viewState.setUsers(this.userList)
                                // Listeners are attached only after all values have been pushed to
                                // the view.
                                viewState.setListeners()
                                viewState.hideLoading()
                            }
                    ).subscribe({}, { throwable ->
                        handleThrowable(throwable)
                        viewState.showError(throwable)
                        viewState.hideLoading()
                    }))
                }
                .doOnError { throwable ->
                    handleThrowable(throwable)
                    viewState.showError(throwable)
                    viewState.hideLoading()
                }
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .subscribe())
    }

    fun onPortClick() {
    }

    fun onPortChanged(port: String) {
    }

    fun changeHomeCatalog(path: String?) {
        // Replaces the whole root with the new path and saves the entire cached model. An empty
        // path, as sent by clearHomeCatalog, makes the label fall back to the default text on
        // success.
        webdavModel.root = Root(path)
        addDisposable(webDavManager.saveWebdav(webdavModel)
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.setHomeCatalog(if (webdavModel.root?.directory.isNullOrEmpty()) stringManager.getString(R.string.fragment_application_webdav_homeDirDefault) else webdavModel.root?.directory!!)
                }
                .doOnError { viewState.showError(it) }
                .subscribe())
    }

    /**
     * A null error string is ignored.
     */
    fun changeHomeCatalogError(error: String?) {
        if (error != null)
            viewState.showError(error)
    }

    fun onHomeDirClick() {
        viewState.showHomeCatalogSelector(deviceModel)
    }

    fun onUrlCopyClick() {
        // Repeats the URL condition used during loading. If the URL is unavailable, nothing is
        // copied.
        val ndns = ndnsModel
        val currentNdns = if (!ndns.noNdnsAccess && !ndns.name.isNullOrEmpty()) ndns else null
        if (currentNdns != null) {
            viewState.copyToClipboard(stringManager.getString(R.string.fragment_application_webdav_webDavUrlClipboardTitle), "https://${currentNdns.name}.${currentNdns.domain}/webdav/")
        }
    }

    //users

    fun changeUserHomeDir(user: RouterUserInfo, path: String?) {
        // Skips the save when the path is null, empty or equal to the current home directory. The
        // user object is changed before the save is attempted.
        if(!path.isNullOrEmpty() && user.homeDir != path){
            user.homeDir = path!!

                addDisposable(webDavManager.saveUser(user)
                        .doOnComplete {
                            // Sends the whole cached user list again so the view redraws.
                            viewState.setUsers(userList)
                        }
                        .doOnError { viewState.showError(it) }
                        .subscribe())

        }
    }

    fun clearUserHomeDir(user: RouterUserInfo){
        // Stores an empty string directly. changeUserHomeDir would reject an empty path.
        user.homeDir = ""
        addDisposable(webDavManager.saveUser(user)
                .doOnComplete {
                    viewState.setUsers(userList)
                }
                .doOnError { viewState.showError(it) }
                .subscribe())
    }

    fun changeUserHomeDirClick(user: RouterUserInfo) {
        viewState.showHomeCatalogSelectorForUser(deviceModel, user)
    }

    fun changeUserHomeDirError(error: String?) {
        if (error != null)
            viewState.showError(error)
    }


    fun setActive(isActive: Boolean) {
        // Setting the same value does not trigger a save.
        if(webdavModel.enable == isActive)
            return
        webdavModel.enable = isActive
        addDisposable(webDavManager.saveWebdav(webdavModel)
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                }
                .doOnError { viewState.showError(it) }
                .subscribe())
    }

    fun setAccessFromInternet(accessGranted: Boolean) {
        // If securityLevel is null, the comparison is false, so the first call always saves. The
        // new SecurityLevel sets exactly one flag: public when granted, private when not.
        if(webdavModel.securityLevel?.`public` == accessGranted)
            return

        val securityLevel = SecurityLevel()
        if(accessGranted){
            securityLevel.`public` = true;
        }else{
            securityLevel.`private` = true;
        }


        webdavModel.securityLevel = securityLevel
        addDisposable(webDavManager.saveWebdav(webdavModel)
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                }
                .doOnError { viewState.showError(it) }
                .subscribe())
    }


    fun setIgnAccessControl(ignore: Boolean) {
        // If permissive is null, the comparison is false, so a save always follows.
        if(webdavModel.permissive == ignore)
            return

        webdavModel.permissive = ignore
        addDisposable(webDavManager.saveWebdav(webdavModel)
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                }
                .doOnError { viewState.showError(it) }
                .subscribe())
    }

    fun clearHomeCatalog() {
        // Clearing is the same as saving an empty root path.
        changeHomeCatalog("")
    }

    fun onManageUsersClick() {
        // Passes the device model to the user-management screen.
        viewState.startUsersActivity(deviceModel)
    }

}
