/*
 * Drives the WebDAV settings screen: when a view attaches it refreshes the device model, and
 * closes the screen if the WebDAV component is missing. Otherwise it loads NDNS, WebDAV and user
 * data together and pushes every derived field to the view. The loaded WebdavModel, NdnsModel and
 * filtered user list are kept in fields that the later handlers reuse. Each toggle or directory
 * change mutates the shared WebdavModel or a RouterUserInfo in place, then saves it through
 * WebDavManager and reports success or the error. Every subscription is registered with
 * addOnDestroyDisposable.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.hasComponentNdns
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.applications.WebDavManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Root
import com.beldebex.knext.models.deviceControl.oneInteraceParams.SecurityLevel
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.NdnsModel
import com.beldebex.knext.models.show.rc.ip.http.WebdavModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.functions.Function3
import javax.inject.Inject
import moxy.InjectViewState

/**
 * View calls go through Moxy's viewState rather than the attached view itself.
 */
@InjectViewState
class WebDavPresenter @Inject constructor(private val webDavManager: WebDavManager,
                      private val deviceControlManager: DeviceControlManager,
                      private val stringManager: AndroidStringManager,
                      private val deviceModel: DeviceModel,
                      private val applicationInfo: ApplicationInfo) :
        BasePresenter<IWebDavScreen>() {

    /**
     * Filled only inside the zip combiner in loadData; the handlers that read these fields expect
     * that load to have finished, since reading an unset lateinit field throws.
     */
    private lateinit var ndnsModel: NdnsModel
    private lateinit var webdavModel: WebdavModel
    private lateinit var userList: List<RouterUserInfo>

    fun close() {
        viewState.close()
    }

    /**
     * Every attach starts a fresh load, so reattaching the view re-reads router state.
     */
    override fun attachView(view: IWebDavScreen) {
        super.attachView(view)
        loadData()
    }

    fun loadData() {
        // The component checks below run after this refresh emits, so they read the device model
        // it was given.
        deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .doOnNext {
                    // Without the WebDAV component the screen is closed and the data load below is
                    // never started.
                    if (!deviceModel.isComponentInstalled(KeeneticRouterApplications.WEBDAV.appComponentName)) {
                        close()
                        return@doOnNext
                    }

                    // The ignore-access-control switch is shown only when the "acl" component is
                    // installed.
                    viewState.setIgnoreAccessControlVisibility(
                            deviceModel.isComponentInstalled("acl")
                    )

                    // zip emits once each of the three sources has produced an item; the combiner
                    // returns Unit and does its work as side effects on the fields and the view.
                    val dataSource = Observable.zip<NdnsModel,
                            WebdavModel,
                            ArrayList<RouterUserInfo>, Unit>(
                            if (deviceModel.hasComponentNdns()) {
                                // Without the NDNS component an empty-constructed NdnsModel is
                                // emitted, so zip still gets an item from this source.
                                webDavManager.getNdns()
                            } else {
                                Observable.just(NdnsModel())
                            },
                            webDavManager.getWebdav(),
                            webDavManager.getUsers(),
                            Function3 { ndns, webdav, users ->
                                ndnsModel = ndns
                                webdavModel = webdav
                                // Only users carrying the WebDAV tag for this device's release are
                                // listed; a user with no tags is dropped because any on an empty
                                // list is false.
                                userList = users.filter {
                                    it.tags.any {
                                        it.name == KeeneticRouterApplications.WEBDAV.getUserTag(deviceModel.release)
                                    }
                                }

                                // A null enable flag is shown as off.
                                viewState.setActive(
                                        webdavModel.enable
                                                ?: false
                                )

                                // Shown only when applicationInfo carries an error resource.
                                applicationInfo.errorResourceToShown?.let { errorResId ->
                                    viewState.showActiveError(
                                            errorResId
                                    )
                                }

                                // Public access shows as on only when securityLevel.public is
                                // true; a null level or flag reads as off.
                                viewState.setAllowAccessFromInternet(
                                        webdavModel.securityLevel?.public
                                                ?: false
                                )

                                ndnsModel
                                        .let {
                                            // A usable address needs NDNS access and a non-empty
                                            // name; otherwise null ends the chain and no URL is
                                            // set here. The host is built from the name, a dot and
                                            // the domain, followed by the /webdav/ path.
                                            if (!it.noNdnsAccess && it.name?.isNotEmpty() == true)
                                                return@let it
                                            return@let null
                                        }
                                        ?.let {
                                            viewState.setUrl(
                                                    "https://${it.name}.${it.domain}/webdav/"
                                            )
                                            viewState.setUrlCpyVisible(true)
                                        }

                                // With noNdnsAccess the URL field shows an error text and copying
                                // is hidden; when access is allowed but the name is empty, neither
                                // branch sets the URL.
                                if (ndnsModel.noNdnsAccess) {
                                    viewState.setUrl(
                                            stringManager.getString(R.string.fragment_application_webdav_error_noNdssAccess)
                                    )
                                    viewState.setUrlCpyVisible(false)
                                }

                                // Fixed to 443, the standard HTTPS port, matching the https
                                // address built above.
                                viewState.setPort("443")

                                // A null or empty root directory is shown as the default
                                // home-directory text.
                                viewState.setHomeCatalog(
                                        if (webdavModel.root?.directory.isNullOrEmpty())
                                            stringManager.getString(R.string.fragment_application_webdav_homeDirDefault)
                                        else
                                            webdavModel.root?.directory!!
                                )
                                viewState.setIgnoreAccess(
                                        webdavModel.permissive ?: false
                                )

                                viewState.setUsers(userList)

                                viewState.setListeners()
                                viewState.hideLoading()
                            })

                    // Results are consumed in the combiner, so onNext is empty; a failure in any
                    // of the three sources reports the error and hides the loader.
                    addOnDestroyDisposable(dataSource.subscribe({}, {
                        handleThrowable(it)
                        viewState.hideLoading()
                    }))
                }
                .doOnError {
                    // Errors from the device-model refresh itself land here, before any data load
                    // starts.
                    handleThrowable(it)
                    viewState.hideLoading()
                }
                .doOnSubscribe { viewState.showLoading() }
                .subscribe()
                .also { addOnDestroyDisposable(it) }

    }

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
    }

    fun changeHomeCatalog(path: String?) {
        // Captured before the replacement so the previous root can be put back if the save fails.
        val oldRoot = webdavModel.root
        // The shared model is changed before saving, so the request carries the new root.
        webdavModel.root = Root(path)
        addOnDestroyDisposable(
                webDavManager.saveWebdav(webdavModel)
                        .doOnComplete {
                            viewState.showToast(R.string.global_msg_savedSuccessfully)
                            // Recomputed from the saved root; for example, after clearHomeCatalog
                            // the empty directory shows the default home-directory text.
                            viewState.setHomeCatalog(
                                    if (webdavModel.root?.directory.isNullOrEmpty())
                                        stringManager.getString(R.string.fragment_application_webdav_homeDirDefault)
                                    else
                                        webdavModel.root?.directory!!
                            )
                        }
                        .doOnError {
                            handleThrowable(it)
                            // The rejected directory is not kept, so later saves do not resend it.
                            webdavModel.root = oldRoot
                        }
                        .subscribe()
        )
    }

    /**
     * A null error message is ignored.
     */
    fun changeHomeCatalogError(error: String?) {
        error?.let { viewState.showError(it) }
    }

    fun onHomeDirClick() {
        viewState.showHomeCatalogSelector(deviceModel)
    }

    fun onUrlCopyClick() {
        // Same availability test as in loadData, so copying does nothing when no URL was built.
        ndnsModel
                .let {
                    if (!it.noNdnsAccess && it.name?.isNotEmpty() == true)
                        return@let it
                    return@let null
                }
                ?.let {
                    viewState.copyToClipboard(
                            stringManager.getString(
                                    R.string.fragment_application_webdav_webDavUrlClipboardTitle
                            ),
                            "https://${it.name}.${it.domain}/webdav/"
                    )
                }
    }

    fun changeUserHomeDir(user: RouterUserInfo, path: String?) {
        // Null or empty paths, and paths equal to the current one, are skipped, so no save request
        // is sent.
        if (path.isNullOrEmpty()) return
        if (user.homeDir == path) return
        // The user object is changed in place before the save is sent.
        user.homeDir = path

        addOnDestroyDisposable(
                webDavManager.saveUser(user)
                        .doOnComplete {
                            // Resends the stored list so the view redraws after the save.
                            viewState.setUsers(userList)
                        }
                        .doOnError(this::handleThrowable)
                        .subscribe()
        )
    }

    fun clearUserHomeDir(user: RouterUserInfo) {
        // Unlike changeUserHomeDir there is no early return, so the save is sent even when the
        // directory is already empty.
        user.homeDir = ""

        addOnDestroyDisposable(
                webDavManager.saveUser(user)
                        .doOnComplete {
                            viewState.setUsers(userList)
                        }
                        .doOnError(this::handleThrowable)
                        .subscribe()
        )
    }

    fun changeUserHomeDirClick(user: RouterUserInfo) {
        viewState.showHomeCatalogSelectorForUser(deviceModel, user)
    }

    fun changeUserHomeDirError(error: String?) {
        error?.let { viewState.showError(it) }
    }

    fun setActive(isActive: Boolean) {
        // Unchanged values skip the save; a null enable with isActive false is not equal, so it is
        // saved as false.
        if (webdavModel.enable == isActive) return

        webdavModel.enable = isActive
        addOnDestroyDisposable(
                webDavManager.saveWebdav(webdavModel)
                        .doOnComplete {
                            viewState.showToast(R.string.global_msg_savedSuccessfully)
                        }
                        .doOnError(this::handleThrowable)
                        .subscribe()
        )
    }

    fun setAccessFromInternet(accessGranted: Boolean) {
        if (webdavModel.securityLevel?.public == accessGranted) return
        // A fresh SecurityLevel is built with only one flag set: public when granted, private
        // otherwise. With a null level and accessGranted false, the check above fails and a
        // private level is saved.
        webdavModel.securityLevel = SecurityLevel().apply {
            if (accessGranted) public = true
            else private = true
        }
        addOnDestroyDisposable(
                webDavManager.saveWebdav(webdavModel)
                        .doOnComplete {
                            viewState.showToast(R.string.global_msg_savedSuccessfully)
                        }
                        .doOnError(this::handleThrowable)
                        .subscribe()
        )
    }

    fun setIgnAccessControl(ignore: Boolean) {
        // Same skip rule as setActive; a null permissive value never equals the Boolean argument,
        // so the first choice is always saved.
        if (webdavModel.permissive == ignore) return

        webdavModel.permissive = ignore
        addOnDestroyDisposable(
                webDavManager.saveWebdav(webdavModel)
                        .doOnComplete {
                            viewState.showToast(R.string.global_msg_savedSuccessfully)
                        }
                        .doOnError(this::handleThrowable)
                        .subscribe()
        )
    }

    fun clearHomeCatalog() {
        // Passes an empty path, which changeHomeCatalog saves as the root directory and then
        // displays as the default text.
        changeHomeCatalog("")
    }
}
