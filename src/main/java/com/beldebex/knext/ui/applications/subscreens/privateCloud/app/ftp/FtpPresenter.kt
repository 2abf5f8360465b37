/*
 * Drives the router's FTP settings screen. It first refreshes the device model, then loads the FTP
 * configuration, enable flag, tagged users and occupied ports in one zipped request and pushes
 * them to the view. The loaded model, users and ports sit in lateinit fields, so every change
 * handler assumes loadData has already emitted. Each handler edits ftpModel or a user in place,
 * then saves through FtpManager, confirming with a toast or reporting through showError.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.ftp

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.applications.FtpManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Root
import com.beldebex.knext.models.deviceControl.oneInteraceParams.SecurityLevel
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.show.rc.ip.RcFtpModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.widgets.NextTextInputLayoutValidator
import io.reactivex.Observable
import io.reactivex.functions.Function4
import javax.inject.Inject

@InjectViewState
class FtpPresenter @Inject constructor(private val ftpManager: FtpManager,
                                       private val deviceControlManager: DeviceControlManager,
                                       private val stringManager: AndroidStringManager,
                                       private val deviceModel: DeviceModel) : BasePresenter<IFtpScreen>() {

    /**
     * Holds the router's FTP configuration; each save sends the whole object, so every setter
     * changes one field and then calls saveFtp.
     */
    private lateinit var ftpModel: RcFtpModel
    /**
     * Services already holding ports; onPortChanged checks a new port against them to reject one
     * that is taken.
     */
    private lateinit var serviceModelsList: List<ServiceModel>
    /**
     * Only users tagged with the FTP component name. This same list is re-sent to the view after a
     * user's home directory is saved, because those user objects are changed in place.
     */
    private lateinit var userList: List<RouterUserInfo>
    private val componentName = KeeneticRouterApplications.FTP.appComponentName
    private val defaultPort: String = "21"

    /**
     * Sets the default-port label once at construction, independent of the loaded configuration.
     */
    init {
        viewState.setDefaultPort(stringManager.getString(R.string.fragment_application_ftp_port_default, defaultPort))
    }

    override fun attachView(view: IFtpScreen) {
        super.attachView(view)

        // Every attach triggers a full reload, so the screen shows fresh settings each time it is
        // shown.
        loadData()
    }

    fun close() {
        viewState.close()
    }

    fun loadData() {
        addDisposable(deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .doOnNext {
                    // When the FTP component is not installed, the screen closes and none of the
                    // FTP requests are made.
                    if (!deviceModel.isComponentInstalled(componentName)) {
                        close()
                        return@doOnNext
                    }

                    // Zip waits for one item from each of the four sources. An error in any of
                    // them reaches the inner error handler, and no field is assigned.
                    addDisposable(Observable.zip(ftpManager.rcFtp,
                            ftpManager.ftpEnableStatus,
                            ftpManager.users,
                            if (deviceModel.isHigherOrEr("3.06"))
                                deviceControlManager.getIpService(deviceModel)
                                else deviceControlManager.getUsingPorts(deviceModel),
                            Function4 { rcFtpModel: RcFtpModel, aBoolean: Boolean, usersList: List<RouterUserInfo>, portsList: List<ServiceModel> ->
                                serviceModelsList = portsList
                                // The separate enable-status request overrides whatever enable
                                // value the rc model carried.
                                rcFtpModel.enable = aBoolean
                                ftpModel = rcFtpModel
                                // For example, a user whose tags include one named like the FTP
                                // component is kept; users without such a tag are dropped.
                                userList = usersList.filter { userInfo -> userInfo.tags.any { it.name == componentName } }

                                viewState.setActive(ftpModel.enable ?: false)
                                viewState.setAllowAccessFromInternet(ftpModel.securityLevel?.public ?: false)
                                viewState.setPort(ftpModel.port ?: defaultPort)
                                // A missing or empty root directory is shown as the default
                                // home-directory text.
                                viewState.setHomeCatalog(ftpModel.root?.directory?.takeIf { !it.isNullOrEmpty() } ?: stringManager.getString(R.string.fragment_application_ftp_homeDirDefault))
                                viewState.setIgnoreAccess(ftpModel.permissive ?: false)
                                viewState.setUsers(userList)
                                // Listeners are attached only after every control holds its loaded
                                // value.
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
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .subscribe())
    }

    fun changeHomeCatalog(homeCatalog: String?) {
        // An empty string, as sent by clearHomeCatalog, is saved as is, and the view then shows
        // the default home-directory text.
        ftpModel.root = Root(homeCatalog)

        addDisposable(ftpManager.saveFtp(ftpModel)
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.setHomeCatalog(ftpModel.root?.directory?.takeIf { !it.isNullOrEmpty() } ?: stringManager.getString(R.string.fragment_application_ftp_homeDirDefault))
                }
                .doOnError { viewState.showError(it) }
                .subscribe())
    }

    fun changeHomeCatalogError(error: String?) {
        if (error != null) {
            viewState.showError(error)
        }
    }

    fun onHomeDirClick() {
        viewState.showHomeCatalogSelector(deviceModel)
    }

    fun onPortClick() {
        // The dialog opens with the current port, or 21 when none is set.
        viewState.showPortDialog(ftpModel.port ?: defaultPort)
    }

    fun onPortChanged(port: String) {
        // Nothing is validated or saved when the port is unchanged or empty.
        if (ftpModel.port != port && port.isNotEmpty()) {
            val validator = NextTextInputLayoutValidator(65544,
                    errorMessageForEmpty = {
                        viewState.showToast(it)
                    },
                    errorMessageIfPortExist = { errorRes, arg ->
                        if (arg is ServiceModel) viewState.showToast(stringManager.getString(errorRes, arg.serviceName))
                    })

            // Services on the default port or on the current FTP port do not count as conflicts
            validator.serviceModelList = serviceModelsList.filter {
                // For example, with ftpModel.port "2121", services on 21 and 2121 are excluded, so
                // choosing either one is not reported as a conflict.
                it.port != defaultPort.toInt() && it.port != ftpModel.port?.toIntOrNull()
            }

            // The validator callbacks have already shown a toast, so the handler just returns
            // without saving.
            if (!validator.isValid(port, true)) {
                return
            }

            // The previous port is kept so the model can be restored if the router rejects the new
            // one.
            val oldPort = ftpModel.port
            ftpModel.port = port

            addDisposable(ftpManager.saveFtp(ftpModel)
                    .doOnComplete {
                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                        viewState.setPort(ftpModel.port ?: defaultPort)
                    }
                    .doOnError { e: Throwable ->
                        // Name of the service that already owns the port, taken from the error message
                        val errorMessage = e.message?.substringAfter("owned by ", "")?.replace("\\\"", "")?.replace(".", "") ?: ""
                        // For example, a message ending in owned by \"http\". becomes http and is
                        // shown as a busy-port toast. A message without "owned by " yields an
                        // empty string, and the raw error is shown instead.
                        if (errorMessage.isEmpty()) viewState.showError(e)
                        else viewState.showToast(stringManager.getString(R.string.nextTextInputLayout_error_port_is_busy, errorMessage))
                        // Restores the previous port so that a later save of ftpModel does not
                        // resend the rejected one.
                        ftpModel.port = oldPort
                    }
                    .subscribe())
        }
    }

    fun changeUserHomeDir(user: RouterUserInfo, homeDir: String?) {
        // Null, empty or unchanged directories are ignored; clearing a directory goes through
        // clearUserHomeDir instead.
        if(!homeDir.isNullOrEmpty() && user.homeDir != homeDir) {
            user.homeDir = homeDir

            addDisposable(ftpManager.saveUser(user)
                    .doOnComplete {
                        viewState.showToast(R.string.global_msg_savedSuccessfully)

                        viewState.setUsers(userList)
                    }
                    .doOnError { viewState.showError(it) }
                    .subscribe())
        }
    }

    fun clearUserHomeDir(user: RouterUserInfo) {
        // Unlike changeUserHomeDir, this saves even when the directory is already empty.
        user.homeDir = ""

        addDisposable(ftpManager.saveUser(user)
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)

                    viewState.setUsers(userList)
                }
                .doOnError { viewState.showError(it) }
                .subscribe())
    }

    fun changeUserHomeDirClick(user: RouterUserInfo) {
        viewState.showHomeCatalogSelectorForUser(deviceModel, user)
    }

    fun changeUserHomeDirError(error: String?) {
        if(error != null)
            viewState.showError(error)
    }

    fun setActive(active: Boolean) {
        // Skips the save when the switch reports the value already stored, such as the state set
        // during loading.
        if (ftpModel.enable == active) {
            return
        }

        ftpModel.enable = active

        addDisposable(ftpManager.saveFtp(ftpModel)
                .doOnComplete { viewState.showToast(R.string.global_msg_savedSuccessfully) }
                .doOnError { viewState.showError(it) }
                .subscribe())
    }

    fun setAccessFromInternet(access: Boolean) {
        // Only the public flag is compared; a null securityLevel or null public never equals
        // access, so a save follows.
        if (ftpModel.securityLevel?.public == access) {
            return
        }

        // A fresh SecurityLevel sets exactly one of public or private, dropping any flags the
        // previous object carried.
        val sec = SecurityLevel()
        if (access) {
            sec.public = true
        } else {
            sec.private = true
        }

        ftpModel.securityLevel = sec

        addDisposable(ftpManager.saveFtp(ftpModel)
                .doOnComplete { viewState.showToast(R.string.global_msg_savedSuccessfully) }
                .doOnError { viewState.showError(it) }
                .subscribe())
    }

    fun setIgnAccessControl(ignore: Boolean) {
        // Same guard as setActive: an unchanged value sends no request.
        if (ftpModel.permissive == ignore) {
            return
        }

        ftpModel.permissive = ignore

        addDisposable(ftpManager.saveFtp(ftpModel)
                .doOnComplete { viewState.showToast(R.string.global_msg_savedSuccessfully) }
                .doOnError { viewState.showError(it) }
                .subscribe())
    }

    fun clearHomeCatalog() {
        // Saves an empty root, which the view then shows as the default home directory.
        changeHomeCatalog("")
    }

    fun onDefaultPortClick() {
        // Uses the same validation and save path as a typed port, so nothing happens when 21 is
        // already the current port.
        onPortChanged(defaultPort)
    }

    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
    }
}
