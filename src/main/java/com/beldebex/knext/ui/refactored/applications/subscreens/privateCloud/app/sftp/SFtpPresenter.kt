/*
 * Drives the router's SFTP settings screen. On each attach, loadData refreshes the device model
 * and closes the screen if the SFTP component is missing. Otherwise it combines four router
 * queries into the sshModel, userList and serviceModelsList fields and pushes them to the view.
 * Later handlers change sshModel in place and send the whole model back through saveSftp, while
 * per-user home folders go through saveUser. The lateinit fields exist only after that load
 * succeeds, so any handler that reads them before then throws.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp

import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.applications.SFtpManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Root
import com.beldebex.knext.models.deviceControl.oneInteraceParams.SecurityLevel
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.show.rc.ip.RcSshModel
import com.beldebex.knext.models.show.rc.ip.RcSshSftpModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SFtpPresenter @Inject constructor(
    private val sftpManager: SFtpManager,
    private val deviceControlManager: DeviceControlManager,
    private val stringManager: AndroidStringManager,
    private val deviceModel : DeviceModel,
    private val applicationInfo: ApplicationInfo
) : BasePresenter<ISFtpScreen>(
) {

    private val componentName = KeeneticRouterApplications.SFTP.appComponentName
    /**
     * Kept as a string to match sshModel.port; onPortClick converts it with toInt to compare
     * against service ports.
     */
    private val defaultPort = "22"

    private lateinit var sshModel : RcSshModel
    private lateinit var userList : MutableList<RouterUserInfo>
    private lateinit var serviceModelsList: List<ServiceModel>

    init {
        // Fills the default port label by inserting "22" into the formatted resource string.
        viewState.setDefaultPort(stringManager.getString(R.string.fragment_application_sftp_port_default, defaultPort))
    }

    override fun attachView(view: ISFtpScreen) {
        super.attachView(view)
        // Every attach reloads from the router, so a re-attached view gets fresh data rather than
        // cached state.
        loadData()
    }

    fun close() {
        viewState.close()
    }

    fun loadData() {
        // showLoading runs when the chain is subscribed; both the outer and inner error paths hide
        // it again.
        addOnDestroyDisposable(deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
            .doOnNext {
                if (!deviceModel.isComponentInstalled(componentName)) {
                    close()
                } else {
                    // The ignore-access-control switch is shown only when the "acl" component is
                    // installed.
                    viewState.setIgnoreAccessControlVisibility(deviceModel.isComponentInstalled("acl"))

                    // zip emits only once all four sources have produced a value, and the first
                    // error from any of them goes to the error handler. Firmware from 3.06 on is
                    // queried for IP services, and older firmware for used ports.
                    addOnDestroyDisposable(Observable.zip(
                        sftpManager.getRcSsh(),
                        sftpManager.getAppEnableStatus(),
                        sftpManager.getUsers(),
                        if (deviceModel.isHigherOrEr("3.06"))
                            deviceControlManager.getIpService(deviceModel)
                        else
                            deviceControlManager.getUsingPorts(deviceModel)) { ssh, isEnable, users, services ->
                            serviceModelsList = services
                            // Elvis binds tighter than &&, so this is (enable ?: false) &&
                            // isEnable. For example, a stored true with a disabled app gives
                            // false. When sftp is null the assignment is skipped and it stays
                            // null.
                            ssh.sftp?.enable = ssh.sftp?.enable ?: false && isEnable
                            sshModel = ssh
                            // Only users carrying a tag equal to the SFTP component name are
                            // listed.
                            userList = users.filter { user -> user.tags.any { tag -> tag.name == componentName } }.toMutableList()

                            viewState.setActive(sshModel.sftp?.enable ?: false)
                            applicationInfo.errorResourceToShown?.let { viewState.showActiveError(it) }
                            viewState.setAllowAccessFromInternet(sshModel.securityLevel?.public ?: false)
                            viewState.setPort(sshModel.port ?: defaultPort)
                            // A null or empty root directory is shown with the default home-folder
                            // label instead of a blank value.
                            viewState.setHomeCatalog(
                                if (sshModel.sftp?.root?.directory.isNullOrEmpty())
                                    stringManager.getString(R.string.fragment_application_sftp_homeDirDefault)
                                else sshModel.sftp?.root?.directory!!)
                            viewState.setIgnoreAccess(sshModel.sftp?.permissive ?: false)
                            viewState.setUsers(userList)
                            viewState.setListeners()
                            viewState.hideLoading()

                        }.subscribe({}, {
                            // A failure in any of the four queries ends the load, and the fields
                            // stay uninitialised.
                            handleThrowable(it)
                            viewState.hideLoading()
                        }))
                }
            }
            .doOnError {
                handleThrowable(it)
                viewState.hideLoading()
            }
            .doOnSubscribe { viewState.showLoading() }
            .subscribe())
    }

    fun changeHomeCatalog(catalog: String?) {
        // Creates the sftp section if the router returned none, so a root can be attached to it.
        if (sshModel.sftp == null) sshModel.sftp = RcSshSftpModel()
        val oldRoot = sshModel.sftp?.root
        // An empty catalog, as sent by clearHomeCatalog, is saved as is, and the view then shows
        // the default label.
        sshModel.sftp?.root = Root(catalog)
        addOnDestroyDisposable(sftpManager.saveSftp(sshModel)
            .doOnComplete {
                viewState.showToast(R.string.global_msg_savedSuccessfully)
                viewState.setHomeCatalog(if (sshModel.sftp?.root?.directory.isNullOrEmpty()) stringManager.getString(R.string.fragment_application_sftp_homeDirDefault) else sshModel.sftp?.root?.directory!!)
            }
            .doOnError {
                handleThrowable(it)
                // The rejected directory is not kept, so later saves do not resend it.
                sshModel.sftp?.root = oldRoot
            }
            .subscribe())
    }

    fun changeHomeCatalogError(error: String?) {
        // A null error is ignored, and any other text is shown unchanged.
        error?.let { viewState.showError(it) }
    }

    fun onHomeDirClick() {
        viewState.showHomeCatalogSelector(deviceModel)
    }

    fun onPortClick() {
        // Offers the ports of other services, leaving out 22 and the current port. With port
        // "2222" and services on 22, 80 and 2222, only 80 remains. A non-numeric port gives null
        // from toIntOrNull, so only 22 is removed.
        viewState.showPortDialog(sshModel.port ?: defaultPort, serviceModelsList
            .filter { it.port != defaultPort.toInt() && it.port != sshModel.port?.toIntOrNull() }
            .toMutableList()
        )
    }

    fun onDefaultPortClick() {
        onPortChanged(defaultPort)
    }

    fun onPortChanged(port: String) {
        // An unchanged or empty port sends nothing to the router.
        if (sshModel.port != port) {
            if (port.isNotEmpty()) {
                // The previous port is kept so a failed save can restore it.
                val old = sshModel.port
                sshModel.port = port
                addOnDestroyDisposable(sftpManager.saveSftp(sshModel)
                    .doOnComplete {
                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                        viewState.setPort(sshModel.port ?: defaultPort)
                    }
                    .doOnError {
                        // Name of the service that already holds the port, taken from the error text
                        var module = it.message?.substringAfter("owned by ", "") ?: ""
                        // Strips escaped quotes and then dots, so text such as `owned by
                        // \"name\".` becomes name.
                        module = module.replace("\\\"", "")
                        module = module.replace(".", "")
                        // Without an "owned by" part the error gets the generic handling;
                        // otherwise a port-busy toast names the service.
                        if (module.isEmpty())
                            handleThrowable(it)
                        else
                            viewState.showToast(stringManager.getString(R.string.nextTextInputLayout_error_port_is_busy, module))

                        // Restored on every failure, busy port or not.
                        sshModel.port = old
                    }
                    .subscribe())
            }
        }
    }


    fun changeUserHomeDir(user: RouterUserInfo, dir: String?) {
        // An empty or null folder and an unchanged folder are both ignored.
        if (!dir.isNullOrEmpty())
            if (user.homeDir != dir) {
                // The user object is changed before saving, and a successful save redraws the list
                // from userList.
                user.homeDir = dir
                addOnDestroyDisposable(sftpManager.saveUser(user)
                    .doOnComplete {
                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                        viewState.setUsers(userList)
                    }
                    .doOnError { handleThrowable(it) }
                    .subscribe())
            }
    }

    fun clearUserHomeDir(user: RouterUserInfo) {
        // Writes an empty folder and saves without checking the current value.
        user.homeDir = ""
        addOnDestroyDisposable(sftpManager.saveUser(user)
            .doOnComplete {
                viewState.showToast(R.string.global_msg_savedSuccessfully)
                viewState.setUsers(userList)
            }
            .doOnError { handleThrowable(it) }
            .subscribe())
    }

    fun changeUserHomeDirClick(user: RouterUserInfo) {
        viewState.showHomeCatalogSelectorForUser(deviceModel, user)
    }

    fun changeUserHomeDirError(error: String?) {
        error?.let { viewState.showError(it) }
    }

    fun setActive(isActive: Boolean) {

        // An unchanged state sends nothing. With no sftp section, null never equals the flag, so
        // the section is created and saved.
        if (sshModel.sftp?.enable == isActive) return

        if (sshModel.sftp == null) sshModel.sftp = RcSshSftpModel()
        sshModel.sftp?.enable = isActive

        addOnDestroyDisposable(sftpManager.saveSftp(sshModel)
            .doOnComplete {
                viewState.showToast(R.string.global_msg_savedSuccessfully)
            }
            .doOnError {
                handleThrowable(it)
            }
            .subscribe())

    }

    fun accessFromInternetChange(accessGranted: Boolean) {
        // Granting access only shows a warning; the save waits for allowAccessFromInternetConfirm.
        // If access is already public, nothing happens.
        if (accessGranted) {
            if (sshModel.securityLevel?.public != true) {
                viewState.showAllowAccessFromInternetAlert(
                    stringManager.getString(R.string.fragment_application_sftp_accessFromInternetAlert)
                )
            }
        } else {
            setAccessFromInternet(false)
        }
    }

    fun allowAccessFromInternetConfirm() {
        setAccessFromInternet(true)
    }

    fun allowAccessFromInternetCancel() {
        // Cancelling the warning resets the switch to off.
        viewState.setAllowAccessFromInternet(false)
    }

    private fun setAccessFromInternet(accessGranted: Boolean){
        // Returns early when the requested level is already set, which avoids a redundant save.
        if (sshModel.securityLevel?.public == true && accessGranted) return
        if (sshModel.securityLevel?.private == true && !accessGranted) return
        // A fresh SecurityLevel replaces the old one, so only one of public or private is set
        // after saving.
        val level = SecurityLevel()
        if (accessGranted)
            level.public = true
        else
            level.private = true

        sshModel.securityLevel = level
        addOnDestroyDisposable(sftpManager.saveSftp(sshModel)
            .doOnComplete {
                viewState.showToast(R.string.global_msg_savedSuccessfully)
            }
            .doOnError {
                handleThrowable(it)
            }
            .subscribe())
    }

    fun setIgnAccessControl(ignore: Boolean) {

        // Same early return and lazy creation of the sftp section as setActive.
        if (sshModel.sftp?.permissive == ignore) return

        if (sshModel.sftp == null) sshModel.sftp = RcSshSftpModel()
        sshModel.sftp?.permissive = ignore

        addOnDestroyDisposable(sftpManager.saveSftp(sshModel)
            .doOnComplete {
                viewState.showToast(R.string.global_msg_savedSuccessfully)
            }
            .doOnError {
                handleThrowable(it)
            }
            .subscribe())
    }


    fun clearHomeCatalog() {
        // Delegates to changeHomeCatalog with an empty folder, so the same save, toast and
        // rollback rules apply.
        changeHomeCatalog("")
    }

    fun onManageUsersClick() {
        // Opens user management for this device; the user list reloads through loadData on the
        // next attach.
        viewState.startUsersActivity(deviceModel)
    }

}
