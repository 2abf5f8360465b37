/*
 * Runs the SFTP settings screen: on every attach it refreshes the device model and closes the
 * screen if the SFTP component is missing. Otherwise it zips four sources into the shared fields
 * `sshModel`, `serviceModelsList` and `userList` and pushes their values to the view. Each later
 * handler changes `sshModel` or a user in place and saves it through `saveSftp` or `saveUser`. On
 * completion it shows a toast, and on failure an error. The `lateinit` fields are only set once
 * the zip in `loadData` emits, so every handler that reads them must run after that.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.sftp

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.applications.SFtpManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Root
import com.beldebex.knext.models.deviceControl.oneInteraceParams.SecurityLevel
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.show.rc.ip.RcSshModel
import com.beldebex.knext.models.show.rc.ip.RcSshSftpModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.widgets.NextTextInputLayoutValidator
import io.reactivex.Observable
import io.reactivex.functions.Function4
import javax.inject.Inject

@InjectViewState
class SFtpPresenter @Inject constructor (
        private val sftpManager: SFtpManager,
        private val deviceControlManager: DeviceControlManager,
        private val stringManager: AndroidStringManager,
        private val deviceModel: DeviceModel) : BasePresenter<ISFtpScreen>() {

    /**
     * Used both to check that the component is installed and to pick which users are shown, by
     * their tag name.
     */
    private val componentName = KeeneticRouterApplications.SFTP.getAppComponentName()
    /**
     * Fallback whenever `sshModel.port` is null. Its integer form is also left out of the
     * busy-port check in `onPortChanged`.
     */
    private val defaultPort = "22"

    /**
     * Assigned only inside the zip combiner, so any handler called before the first load completes
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var sshModel: RcSshModel
    private lateinit var serviceModelsList: List<ServiceModel>
    private lateinit var userList: List<RouterUserInfo>

    init {
        // Runs once at construction, before any view is attached, and formats the default port
        // into the label string.
        this.viewState.setDefaultPort(stringManager.getString(R.string.fragment_application_sftp_port_default, defaultPort))
    }

    override fun attachView(view: ISFtpScreen) {
        super.attachView(view)
        // Reloads on every attach, so returning to the screen always fetches fresh settings.
        loadData()
    }

    fun close() {
        viewState.close()
    }

    fun loadData() {
        // The outer chain refreshes the device model first. The settings load is started in
        // `doOnNext`, so it only runs after the model knows its installed components and version.
        addDisposable(deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .doOnNext {
                    if (!deviceModel.isComponentInstalled(componentName)) {
                        // When the component is not installed, the screen closes and the settings
                        // are never fetched.
                        close()
                        return@doOnNext
                    }
                    // The ignore-access control is shown only when the `acl` component is
                    // installed.
                    viewState.setIgnoreAccessControlVisibility(deviceModel.isComponentInstalled("acl"))
                    // `zip` waits for one item from every source before the combiner runs. An
                    // error from any of the four sources skips the combiner and goes to the error
                    // consumer below.
                    addDisposable(Observable.zip(
                            sftpManager.rcSsh,
                            sftpManager.appEnableStatus,
                            sftpManager.users,
                            if (deviceModel.isHigherOrEr("3.06")) {
                                deviceControlManager.getIpService(deviceModel)
                            } else {
                                deviceControlManager.getUsingPorts(deviceModel)
                            },
                            Function4 { model: RcSshModel, isEnable: Boolean, users: List<RouterUserInfo>, ipServiceList: List<ServiceModel> ->
                                serviceModelsList = ipServiceList
                                // The effective state is the `sftp` flag AND the app status. For
                                // example, `sftp.enable` true with `isEnable` false is stored and
                                // shown as inactive. When `sftp` is null it stays null and the
                                // view gets false.
                                model.sftp?.enable = (model.sftp?.enable
                                        ?: false) && isEnable
                                sshModel = model
                                // Keeps only users that have a tag whose name equals
                                // `componentName`.
                                userList = users.filter {
                                    it.tags.any { it.name == componentName }
                                }

                                viewState.setActive(sshModel.sftp?.enable ?: false)
                                viewState.setAllowAccessFromInternet(sshModel.securityLevel?.public
                                        ?: false)
                                viewState.setPort(sshModel.port ?: defaultPort)

                                // A null or empty directory is shown as the localized default
                                // label rather than as a blank path.
                                val homeCatalog = if (sshModel.sftp?.root?.directory.isNullOrEmpty())
                                    stringManager.getString(R.string.fragment_application_sftp_homeDirDefault)
                                else
                                    sshModel.sftp?.root?.directory!!

                                viewState.setHomeCatalog(homeCatalog)
                                viewState.setIgnoreAccess(sshModel.sftp?.permissive ?: false)
                                viewState.setUsers(userList)
                                viewState.setListeners()

                                viewState.hideLoading()
                            }).subscribe({}, {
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
                }.subscribe())
    }

    fun changeHomeCatalog(path: String?) {
        // The whole `sshModel` is sent, with `sftp` created if absent and `root` replaced by the
        // new path.
        addDisposable(sftpManager.saveSftp(sshModel.also {
            if (it.sftp == null) {
                it.sftp = RcSshSftpModel()
            }
            it.sftp?.root = Root(path)
        })
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    // Uses the same fallback as `loadData`, so an empty path (from
                    // `clearHomeCatalog`) is shown as the default label.
                    val homeCatalog = if (sshModel.sftp?.root?.directory.isNullOrEmpty())
                        stringManager.getString(R.string.fragment_application_sftp_homeDirDefault)
                    else
                        sshModel.sftp?.root?.directory!!

                    viewState.setHomeCatalog(homeCatalog)
                }
                .doOnError {
                    viewState.showError(it)
                }
                .subscribe())
    }

    fun changeHomeCatalogError(error: String?) {
        // A null error is ignored silently.
        if (error != null) {
            viewState.showError(error)
        }
    }

    fun onHomeDirClick() {
        viewState.showHomeCatalogSelector(deviceModel)
    }

    fun onDefaultPortClick() {
        // Resetting to the default goes through the same validation and save as a typed port.
        onPortChanged(defaultPort)
    }

    fun onPortClick() {
        // The dialog is pre-filled with the current port, or "22" if none is set.
        viewState.showPortDialog(sshModel.port ?: defaultPort)
    }

    fun onPortChanged(port: String) {
        // Unchanged or empty input is ignored without validation or a save.
        if (sshModel.port != port && port.isNotEmpty()) {
            // The validator reports through two callbacks: a plain message shown as a toast, or a
            // message formatted with the name of a conflicting `ServiceModel`.
            val validator = NextTextInputLayoutValidator(65544, 0, {
                //ошибка
                viewState.showToast(it)
            }, { error: Int, data: Any ->
                if (data is ServiceModel) {
                    viewState.showToast(stringManager.getString(error, data.serviceName))
                }
            })

            // Services on port 22 and on the current port are excluded, so they do not count as
            // conflicts. For example, with a current port of 2222, services on 22 and 2222 are not
            // treated as busy.
            validator.setServiceModelList(serviceModelsList
                    .filter {
                        it.port != defaultPort.toInt() && it.port != sshModel.port?.toIntOrNull()
                    }
            )

            // An invalid port returns here without saving; the validator callbacks have already
            // shown the message.
            if (!validator.isValid(port, true))
                return

            // Kept so that a failed save can roll back the in-place change to `sshModel`.
            val oldPort = sshModel.port

            addDisposable(sftpManager.saveSftp(sshModel.also { it.port = port })
                    .doOnComplete {
                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                        viewState.setPort(sshModel.port ?: defaultPort)
                    }
                    .doOnError {
                        // Takes the text after "owned by ", then removes every `\"` pair and every
                        // dot. For example, `owned by \"web\".` gives `web`. A message without
                        // that phrase gives an empty string and falls back to the generic error.
                        val owner = it.message?.substringAfter("owned by ", "")?.replace("\\\"", "")?.replace(".", "")
                                ?: ""
                        if (owner.isEmpty()) {
                            viewState.showError(it)
                        } else {
                            viewState.showToast(stringManager.getString(R.string.nextTextInputLayout_error_port_is_busy, owner))
                        }

                        // Restores the previous port so the model matches what was actually saved.
                        sshModel.port = oldPort
                    }
                    .subscribe())
        }
    }

    fun changeUserHomeDir(user: RouterUserInfo, path: String?) {
        // Skips empty or unchanged paths; `homeDir` is set on the user object before it is saved.
        if (!path.isNullOrEmpty() && user.homeDir != path) {
            user.homeDir = path
            addDisposable(sftpManager.saveUser(user)
                    .doOnComplete {
                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                        // Re-renders the filtered user list after the save.
                        viewState.setUsers(userList)
                    }
                    .doOnError {
                        viewState.showError(it)
                    }
                    .subscribe())
        }
    }

    fun clearUserHomeDir(user: RouterUserInfo) {
        // Clears the directory and saves unconditionally, with no unchanged check unlike
        // `changeUserHomeDir`.
        user.homeDir = ""
        addDisposable(sftpManager.saveUser(user)
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.setUsers(userList)
                }
                .doOnError {
                    viewState.showError(it)
                }
                .subscribe())
    }

    fun changeUserHomeDirClick(user: RouterUserInfo) {
        viewState.showHomeCatalogSelectorForUser(deviceModel, user)
    }

    fun changeUserHomeDirError(error: String?) {
        if (error != null)
            viewState.showError(error)
    }


    fun onManageUsersClick() {
        viewState.startUsersActivity(deviceModel)
    }

    fun setActive(isActive: Boolean) {
        // Skips saving when the state is unchanged. When `sftp` is null, null never equals a
        // Boolean, so either value is saved.
        if (sshModel.sftp?.enable == isActive) return

        addDisposable(sftpManager.saveSftp(sshModel.also {
            if (it.sftp == null) {
                it.sftp = RcSshSftpModel()
            }
            it.sftp?.enable = isActive
        })
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                }
                .doOnError {
                    viewState.showError(it)
                }
                .subscribe()
        )
    }

    fun accessFromInternetChange(accessGranted: Boolean) {
        // Turning access on only shows a confirmation alert; the save happens in
        // `allowAccessFromInternetConfirm`. If access is already public, nothing happens.
        if (accessGranted) {
            if (sshModel.securityLevel?.public != true) {
                viewState.showAllowAccessFromInternetAlert(stringManager.getString(R.string.fragment_application_sftp_accessFromInternetAlert))
            }
        } else {
            setAccessFromInternet(false)
        }
    }

    fun allowAccessFromInternetConfirm() {
        setAccessFromInternet(true)
    }

    fun allowAccessFromInternetCancel() {
        // Cancelling the alert puts the switch back to off.
        viewState.setAllowAccessFromInternet(false)
    }

    fun setAccessFromInternet(accessGranted: Boolean) {
        // Returns early when the model already has the requested level set.
        if (sshModel.securityLevel?.public == true && accessGranted)
            return
        if (sshModel.securityLevel?.private == true && !accessGranted)
            return

        addDisposable(sftpManager.saveSftp(sshModel.also {
            // A fresh `SecurityLevel` replaces the old one, so after the change only one of
            // `public` and `private` is set.
            it.securityLevel = SecurityLevel()
            if (accessGranted)
                it.securityLevel?.public = true
            else
                it.securityLevel?.private = true
        })
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                }
                .doOnError {
                    viewState.showError(it)
                }
                .subscribe()
        )

    }


    fun setIgnAccessControl(ignore: Boolean) {
        // Same no-op check as `setActive`; a null `sftp` always proceeds to the save.
        if (sshModel.sftp?.permissive == ignore) return

        addDisposable(sftpManager.saveSftp(sshModel.also {
            if (it.sftp == null) {
                it.sftp = RcSshSftpModel()
            }
            it.sftp?.permissive = ignore
        })
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                }
                .doOnError {
                    viewState.showError(it)
                }
                .subscribe()
        )
    }

    fun clearHomeCatalog() {
        // An empty path clears the root directory, and the view then shows the default label.
        changeHomeCatalog("")
    }

}
