/*
 * Presenter for a device's router user list and its remote access settings. setData must run
 * first: it reads the device from the intent, shows the list held now, and caches the remote
 * access settings from the device. onResume reloads users, and list positions coming from the view
 * index into that same list for edit and delete. onAccessSettingsClick turns the cached settings
 * into dialog values. setAccessSettings writes the dialog's choices back into that same object and
 * saves it. Each request is registered through addDisposable, and results reach the screen only
 * through viewState.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list

import android.content.DialogInterface
import android.content.Intent
import android.view.MenuItem
import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.ip.rc.RemoteAccessIpModels
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

@InjectViewState
class UsersListPresenter(private val deviceControlManager: DeviceControlManager) : BasePresenter<IUsersListScreen>() {
    /**
     * Set by setData from the intent extra; editUser, createNewUser, deleteUser, loadUsers and
     * setAccessSettings all read it, so setData must run before them.
     */
    private lateinit var deviceModel: DeviceModel
    /**
     * Stays null until getRemoteAccessSettings succeeds; both access-settings methods do nothing
     * while it is null.
     */
    private var remoteAccessIpModels: RemoteAccessIpModels? = null
    /**
     * HTTP port choices as strings; the dialog gets this list and returns an index into it, so
     * setAccessSettings reads the port back by that same index.
     */
    private val portList: ArrayList<String> = ArrayList()
    /**
     * Replaced whole by loadUsers; positions from the view index into it.
     */
    private var usersInfoArrayList: ArrayList<RouterUserInfo> = ArrayList()

    override fun attachView(view: IUsersListScreen) {
        super.attachView(view)
        // Cleared first so ports appended by onAccessSettingsClick, or by an earlier attach, do
        // not pile up.
        portList.clear()
        portList.add("80")
        portList.add("81")
        portList.add("280")
        portList.add("777")
        portList.add("5080")
        portList.add("8080")
        portList.add("8090")
        portList.add("65080")
    }

    fun setData(intent: Intent) {
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        // Shows whatever list is held now; the device's users arrive only when loadUsers runs on
        // resume.
        viewState.showUsers(usersInfoArrayList)
        addDisposable(deviceControlManager.getRemoteAccessSettings(deviceModel)
                .subscribe({
                    remoteAccessIpModels = it
                }, {
                    handleThrowable(it)
                    viewState.showError(it)
                }))
    }

    fun onMenuItemClick(item: MenuItem, position: Int): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                showDeleteUserAlert(position)
                return true
            }
        }
        return false
    }

    private fun showDeleteUserAlert(position: Int) {
        // Any click routed to this listener deletes the user at the captured position; the dialog
        // and button arguments are not checked.
        viewState.showDeleteUserAlert(DialogInterface.OnClickListener { dialog, which ->
            this.deleteUser(position)
        })
    }

    fun editUser(position: Int) {
        viewState.editUser(deviceModel, usersInfoArrayList[position])
    }

    fun createNewUser() {
        viewState.createUser(deviceModel)
    }

    private fun deleteUser(position: Int) {
        viewState.logEvent(AnalyticsHelper.EVENT.keeneticUsers_delete)
        viewState.showLoading()
        addDisposable(deviceControlManager.deleteUser(deviceModel, usersInfoArrayList[position].name)
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({
                    // Removes by the same position that chose the name, so the list must not
                    // change between the request and this callback.
                    usersInfoArrayList.removeAt(position)
                    viewState.showUsers(usersInfoArrayList)
                }, {
                    handleThrowable(it)
                }))
    }

    private fun loadUsers() {
        viewState.showLoading()
        addDisposable(deviceControlManager.getUsers(deviceModel)
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({
                    // Keeps the returned list itself, so later removals change that list.
                    usersInfoArrayList = it
                    viewState.showUsers(usersInfoArrayList)
                }, {
                    handleThrowable(it)
                }))
    }

    fun setAccessSettings(spPortHttp: Int,
                          etPortTelnet: Int,
                          etPortSsh: Int?,
                          spRemoteSecurityLevel: Int,
                          cbRemoteAccessViaTelnet: Boolean,
                          cbRemoteAccessViaSsh: Boolean) {
        if (remoteAccessIpModels != null) {
            // Http: 0 - private, 1 - public, 2 - public with SSL
            remoteAccessIpModels?.http?.let {
                it.securityLevel?.let {
                    // Example: level 2 gives public true, private false, ssl true; level 0 gives
                    // private only.
                    it.public = spRemoteSecurityLevel != 0
                    it.private = spRemoteSecurityLevel == 0
                    it.ssl = spRemoteSecurityLevel == 2
                }
                // Example: index 0 gives port 80; the list must be the one shown in the dialog.
                it.port = portList[spPortHttp].toInt()
            }

            // Telnet
            remoteAccessIpModels?.telnet?.let {
                it.securityLevel?.let {
                    // The checkbox sets public and private as opposites.
                    it.public = cbRemoteAccessViaTelnet
                    it.private = !cbRemoteAccessViaTelnet
                }
                it.port = etPortTelnet
            }
            // SSH
            remoteAccessIpModels?.ssh?.let {
                it.securityLevel?.let {
                    it.public = cbRemoteAccessViaSsh
                    it.private = !cbRemoteAccessViaSsh
                }
                it.port = etPortSsh ?: 22 // 22 - default
            }

            addDisposable(deviceControlManager.saveRemoteAccessSettings(deviceModel, remoteAccessIpModels!!)
                    .doOnSubscribe { viewState.showLoading() }
                    .subscribe({ viewState.hideLoading() }, {
                        viewState.hideLoading()
                        handleThrowable(it)
                        viewState.showError(it)
                    }))
        }
    }

    fun deleteUserDismiss() {
        viewState.hideDeleteUserAlert()
    }

    fun onAccessSettingsClick() {
        remoteAccessIpModels?.let { settings ->
            val http = settings.http
            // 0 - private, 1 - public, 2 - public with SSL
            val remoteSecurityLevelSelectedPosition = if (http?.securityLevel?.ssl == true) {
                2
            } else {
                if (settings.http?.securityLevel?.public == true) {
                    1
                } else {
                    0
                }
            }

            // A device port outside the preset list, such as 8443, is appended so the indexOf
            // below finds it; null or 0 ports are not added.
            if (settings.http != null && settings.http?.port != null && settings.http?.port != 0 && portList.indexOf(settings.http?.port.toString()) == -1) {
                portList.add(settings.http?.port.toString())
            }

            viewState.showAccessEditorDialog(
                    portList,
                    portList.indexOf((settings.http?.port ?: 80).toString()),
                    settings.telnet?.port ?: 23, //23 - default
                    settings.ssh?.port,
                    remoteSecurityLevelSelectedPosition,
                    if (settings.telnet?.lockoutPolicy != null) {
                        settings.telnet?.securityLevel?.public ?: false
                    } else {
                        null
                    },
                    if (settings.ssh?.lockoutPolicy != null) {
                        settings.ssh?.securityLevel?.public ?: false
                    } else {
                        null
                    },
                    if (settings.http?.lockoutPolicy != null) {
                        settings.http?.securityLevel?.public ?: false
                    } else {
                        null
                    },
                    80, 23, 22)

        }
    }

    fun onResume() {
        // Reloads from the device on every resume, so the list reflects the device whenever the
        // screen comes back.
        loadUsers()
    }
}
