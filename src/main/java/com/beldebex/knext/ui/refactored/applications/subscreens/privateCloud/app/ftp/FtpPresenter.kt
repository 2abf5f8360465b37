/*
 * Drives an FTP settings screen against a router: each attach refreshes the device model, and if
 * the FTP component is installed, it zips four requests into one state that fills the view;
 * otherwise the screen closes. The four requests are the FTP config, the enable status, the users
 * and a list of services with ports. The zipped results are kept in lateinit fields that the later
 * handlers read and mutate, so those handlers must run only after loadData has emitted, or Kotlin
 * throws UninitializedPropertyAccessException. Each setting handler edits ftpModel in place and
 * saves the whole model through saveFtp, and every subscription is registered with
 * addOnDestroyDisposable.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp

import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.applications.FtpManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Root
import com.beldebex.knext.models.deviceControl.oneInteraceParams.SecurityLevel
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.show.rc.ip.RcFtpModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.functions.Function4
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class FtpPresenter @Inject constructor(
    private val ftpManager: FtpManager,
    private val deviceControlManager: DeviceControlManager,
    private val stringManager: AndroidStringManager,
    private val deviceModel: DeviceModel,
    private val applicationInfo: ApplicationInfo
) : BasePresenter<IFtpScreen>() {

    /**
     * Services and their ports from the router; read only by onPortClick to list possible port
     * conflicts.
     */
    private lateinit var serviceModelsList: List<ServiceModel>
    private lateinit var userList: List<RouterUserInfo>
    /**
     * Holds the pending configuration: handlers change it before saving, so after a failed save
     * without a revert it can differ from what the router holds.
     */
    private lateinit var ftpModel: RcFtpModel
    private val componentName: String = KeeneticRouterApplications.FTP.appComponentName

    /**
     * A string because ftpModel.port is a string; it is turned into an Int only in onPortClick.
     */
    private val defaultPort = "21"

    init {
        // Runs in init, before any attachView, so it goes through the Moxy viewState rather than a
        // direct view reference.
        viewState.setDefaultPort(stringManager.getString(R.string.fragment_application_ftp_port_default, defaultPort))
    }

    override fun attachView(view: IFtpScreen) {
        super.attachView(view)
        // Every attach reloads, so re-attaching queries the router again and adds new disposables.
        loadData()
    }

    fun close() {
        viewState.close()
    }

    fun loadData(){

        // The outer stream refreshes deviceModel first, so that isComponentInstalled and
        // isHigherOrEr below see current data.
        addOnDestroyDisposable(
            deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .doOnNext{

                    // The zip is started from doOnNext, so each emission of the outer stream
                    // starts a new nested request set.
                    if (deviceModel.isComponentInstalled(componentName)) {

                        addOnDestroyDisposable(
                            Observable.zip(
                                ftpManager.getRcFtp(),
                                ftpManager.getFtpEnableStatus(),
                                ftpManager.getUsers(),
                                if (deviceModel.isHigherOrEr("3.06")) {
                                    deviceControlManager.getIpService(deviceModel)
                                } else {
                                    deviceControlManager.getUsingPorts(deviceModel)
                                },
                                Function4 { rcFtpModel, isFtpEnable, listUsers, serviceModels ->

                                    serviceModelsList = serviceModels
                                    // The separately fetched enable status overrides whatever
                                    // rcFtpModel carried.
                                    rcFtpModel.enable = isFtpEnable
                                    ftpModel = rcFtpModel
                                    // Keeps only users tagged with the FTP component name;
                                    // changeUserHomeDir and clearUserHomeDir mutate these same
                                    // objects, which is why they can re-send userList to the view.
                                    userList = listUsers.filter {
                                        it.tags.any { t -> t.name == componentName }
                                    }


                                    viewState.setActive(ftpModel.enable ?: false)
                                    // Shown only when applicationInfo carries a non-null error
                                    // resource.
                                    applicationInfo.errorResourceToShown?.let { viewState.showActiveError(it) }
                                    viewState.setAllowAccessFromInternet(ftpModel.securityLevel?.public ?: false)
                                    viewState.setPort(ftpModel.port ?: defaultPort)
                                    // A null or empty directory both show the default home text;
                                    // for example, "" shows the default, and "/media" shows
                                    // "/media".
                                    viewState.setHomeCatalog(ftpModel.root?.directory?.let {
                                        if (it.isNotEmpty()) it
                                        else stringManager.getString(R.string.fragment_application_ftp_homeDirDefault)
                                    } ?: stringManager.getString(R.string.fragment_application_ftp_homeDirDefault))
                                    viewState.setIgnoreAccess(ftpModel.permissive ?: false)
                                    viewState.setUsers(userList)
                                    viewState.setListeners()

                                    // On success, loading is hidden only here, inside the zip
                                    // function.
                                    viewState.hideLoading()
                                }
                            ).subscribe({}, {
                                handleThrowable(it)
                                viewState.hideLoading()
                            })
                        )

                    }else{
                        // When the component is not installed, the screen closes without any zip
                        // request.
                        close()
                    }

                }
                .doOnError {
                    handleThrowable(it)
                    viewState.hideLoading()
                }
                .doOnSubscribe {
                    // Loading is shown when the outer stream is subscribed and hidden in the zip
                    // function or in either error path.
                    viewState.showLoading()
                }
                .subscribe()
        )


    }

    fun changeHomeCatalog(path: String?) {
        // The root is replaced before the save and restored if the save fails.
        val oldRoot = ftpModel.root
        // clearHomeCatalog passes "", giving an empty directory that the view renders as the
        // default text.
        ftpModel.root = Root(path)

        addOnDestroyDisposable(
            ftpManager.saveFtp(ftpModel)
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.setHomeCatalog(ftpModel.root?.directory?.let {
                        if (it.isNotEmpty()) it
                        else stringManager.getString(R.string.fragment_application_ftp_homeDirDefault)
                    } ?: stringManager.getString(R.string.fragment_application_ftp_homeDirDefault))
                }
                .doOnError {
                    handleThrowable(it)
                    ftpModel.root = oldRoot
                }
                .subscribe()
        )
    }

    fun changeHomeCatalogError(error: String?) {
        // A null error is ignored.
        error?.let { viewState.showError(it) }
    }

    fun onHomeDirClick() {
        viewState.showHomeCatalogSelector(deviceModel)
    }

    fun onPortClick() {
        // Excludes services on 21 or on the current FTP port, so FTP's own port is not offered as
        // a conflict; for example, with port "2121" and services on 21, 2121 and 80, only 80 is
        // listed, and a non-numeric port gives null, so only 21 is excluded.
        viewState.showPortDialog(ftpModel.port ?: defaultPort,
            serviceModelsList.filter { !(it.port == defaultPort.toInt() || it.port == ftpModel.port?.toIntOrNull()) })
    }

    fun onPortChanged(port: String) {
        // Does nothing for an empty input or the current value; for example, current "21" with
        // input "21" sends no save.
        if (ftpModel.port != port && port.isNotEmpty()) {
            val oldPort = ftpModel.port
            ftpModel.port = port
            addOnDestroyDisposable(
                ftpManager.saveFtp(ftpModel)
                    .doOnComplete {
                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                        viewState.setPort(ftpModel.port ?: defaultPort)
                    }
                    .doOnError {
                        // Name of the service that already occupies the port, if the error reports one
                        var ssid = it.message?.substringAfter("owned by ", "")?.replace("\\\"", "")?.replace(".", "") ?: ""
                        if (ssid.isEmpty()) {
                            handleThrowable(it)
                        } else {
                            viewState.showToast(stringManager.getString(R.string.nextTextInputLayout_error_port_is_busy, ssid))
                        }
                        // The port is reverted in both error branches, but setPort is not called,
                        // so the view keeps whatever it already showed.
                        ftpModel.port = oldPort
                    }
                    .subscribe()
            )
        }
    }

    fun changeUserHomeDir(user: RouterUserInfo, path: String?) {
        // The user object is changed before the save and is not reverted on error, so userList
        // keeps the new path.
        if (!path.isNullOrEmpty() && user.homeDir != path) {
            user.homeDir = path
            addOnDestroyDisposable(
                ftpManager.saveUser(user)
                    .doOnComplete {
                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                        viewState.setUsers(userList)
                    }
                    .doOnError {
                        handleThrowable(it)
                    }
                    .subscribe()
            )
        }
    }

    fun clearUserHomeDir(user: RouterUserInfo) {
        // Clearing uses an empty string, not null, and is not reverted if the save fails.
        user.homeDir = ""
        addOnDestroyDisposable(
            ftpManager.saveUser(user)
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.setUsers(userList)
                }
                .doOnError {
                    handleThrowable(it)
                }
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
        // enable is nullable, so when it is null, both true and false pass this check and trigger
        // a save.
        if (ftpModel.enable == isActive)
            return

        // Not reverted on error: ftpModel keeps isActive even if the router rejected it.
        ftpModel.enable = isActive

        addOnDestroyDisposable(
            ftpManager.saveFtp(ftpModel)
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                }
                .doOnError {
                    handleThrowable(it)
                }
                .subscribe()
        )
    }

    fun setAccessFromInternet(accessGranted: Boolean) {
        // A null securityLevel never equals accessGranted, so the first toggle always saves.
        if (ftpModel.securityLevel?.public == accessGranted)
            return

        // Replaces the whole SecurityLevel with a new instance where this code sets exactly one of
        // public or private.
        ftpModel.securityLevel = SecurityLevel().apply {
            if (accessGranted) {
                public = true
            } else {
                private = true
            }
        }

        addOnDestroyDisposable(
            ftpManager.saveFtp(ftpModel)
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                }
                .doOnError {
                    handleThrowable(it)
                }
                .subscribe()
        )
    }

    fun setIgnAccessControl(ignore: Boolean) {
        // As in setActive, a null permissive lets either value through, and a failed save leaves
        // the new value in ftpModel.
        if (ftpModel.permissive == ignore)
            return

        ftpModel.permissive = ignore

        addOnDestroyDisposable(
            ftpManager.saveFtp(ftpModel)
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                }
                .doOnError {
                    handleThrowable(it)
                }
                .subscribe()
        )
    }

    fun clearHomeCatalog() {
        // Saving an empty path makes the home catalog display the default text.
        changeHomeCatalog("")
    }

    fun onDefaultPortClick() {
        // Goes through the same guards, so it does nothing when the port is already "21".
        onPortChanged(defaultPort)
    }

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
    }
}
