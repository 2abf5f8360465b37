/*
 * Backs a screen that lists a router's user accounts and edits the router's remote-access
 * settings. setData has to run before the other methods because it sets the lateinit device and
 * KeenDNS manager fields and starts loading the settings that the dialog methods need. onResume
 * reloads the users, and edit, create and delete act on positions in the cached list.
 * onAccessSettingsClick turns the cached settings into spinner indexes and switch values for a
 * dialog. setAccessSettings writes the chosen values back into the same model objects and saves
 * them.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list

import android.content.Intent

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.ktExtensions.hasComponentKeenDns
import com.beldebex.knext.helpers.ktExtensions.isRemoteAccessByHttpsSupport
import com.beldebex.knext.managers.KeenDnsManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.ip.rc.RemoteAccessIpModels
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.BasePresenter

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class UsersListPresenter @Inject constructor(
    private val deviceControlManager: DeviceControlManager,
    private val deviceSystemControlManager: DeviceSystemControlManager
) : BasePresenter<IUsersListScreen>() {

    companion object {
        /**
         * Fallback HTTPS port, used when a selected index has no entry in httpsPortList or the
         * device reports no SSL port.
         */
        const val DEFAULT_HTTPS_PORT = "443"
    }

    private lateinit var deviceModel: DeviceModel
    private lateinit var keenDnsManager: KeenDnsManager
    private var keenDnsConfigurationModel: KeenDnsManager.KeenDnsConfigurationModel? = null

    private var remoteAccessIpModels: RemoteAccessIpModels? = null
    /**
     * Index into httpsPortList that was last saved. Once set, it takes precedence over the
     * device's own port when the dialog reopens.
     */
    private var selectedPortHttps: Int? = null

    /**
     * Spinner choices held as strings. Positions sent back by the view index into this list, so
     * existing entries must keep their order; new ports are only appended.
     */
    private val httpPortList = ArrayList<String>()

    private val httpsPortList = ArrayList<String>()

    /**
     * Positions passed to editUser and deleteUser index into this cache, so it has to match what
     * the view is showing.
     */
    private var usersInfoArrayList = ArrayList<RouterUserInfo>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Moxy calls this only for the first attached view, so the default ports are added once
        // for each presenter.
        httpPortList.apply {
            add("80")
            add("81")
            add("280")
            add("777")
            add("5080")
            add("8080")
            add("8090")
            add("65080")
        }

        httpsPortList.apply {
            add("443")
            add("5083")
            add("5443")
            add("8083")
            add("8443")
            add("65083")
        }
    }

    fun setData(intent: Intent) {
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel

        val component = KNextApplication.dependencyGraph.keenDnsComponent
        val subComponent = component.create(deviceModel)
        keenDnsManager = subComponent.provideKeenDnsManager()

        // Shows the current cache right away. On a first open it is empty until loadUsers returns.
        viewState.showUsers(usersInfoArrayList)
        if (deviceModel.hasComponentKeenDns()) {
            // zipWith stores both results only when both requests succeed. If either request
            // fails, neither field is updated and the error goes to handleThrowable.
            addOnDestroyDisposable(
                keenDnsManager.getKeenDnsConfiguration()
                    .zipWith(
                        deviceControlManager.getRemoteAccessSettings(deviceModel).firstOrError(),
                        { t1, t2 ->
                            keenDnsConfigurationModel = t1
                            remoteAccessIpModels = t2
                        }
                    )
                    .subscribe({ }, {
                        handleThrowable(it)
                    })
            )
        } else {
            // The error is reported in doOnError. The empty error consumer stops RxJava from
            // treating the failure as unhandled.
            addOnDestroyDisposable(
                deviceControlManager
                    .getRemoteAccessSettings(deviceModel)
                    .firstOrError()
                    .doOnSuccess {
                        remoteAccessIpModels = it
                    }
                    .doOnError {
                        handleThrowable(it)
                    }
                    .subscribe({ }, { })
            )
        }

    }

    fun onResume() {
        loadUsers()
    }

    private fun loadUsers() {
        // Loading is shown both here and in doOnSubscribe. doFinally hides it after success, error
        // or disposal.
        viewState.showLoading()

        addOnDestroyDisposable(
            deviceSystemControlManager.getUsers(deviceModel)
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .doFinally {
                    viewState.hideLoading()
                }
                .subscribe({
                    // Replaces the cache with the returned list instead of changing the old list
                    // in place.
                    usersInfoArrayList = it

                    viewState.showUsers(usersInfoArrayList)
                }, {
                    handleThrowable(it)
                })
        )
    }


    fun onDeleteUserSelect(position: Int) {
        showDeleteUserAlert(position)
    }

    fun editUser(position: Int) {
        // Throws IndexOutOfBoundsException if position is outside the cached list.
        viewState.editUser(deviceModel, usersInfoArrayList[position])
    }

    fun createNewUser() {
        viewState.createUser(deviceModel)
    }

    private fun showDeleteUserAlert(position: Int) {
        // The delete runs only if the view calls this callback.
        viewState.showDeleteUserAlert {
            deleteUser(position)
        }
    }

    private fun deleteUser(position: Int) {
        viewState.logEvent(AppAnalytics.EVENT.keeneticUsers_delete)
        viewState.showLoading()

        addOnDestroyDisposable(
            deviceSystemControlManager.deleteUser(deviceModel, usersInfoArrayList[position].name)
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({
                    // Updates the local cache instead of reloading the whole list from the device.
                    usersInfoArrayList.removeAt(position)
                    viewState.showUsers(usersInfoArrayList)
                }, {
                    handleThrowable(it)
                })
        )
    }

    /**
     * The sp* values are spinner positions. A security level of 0 means private, 1 means public
     * and 2 means public with SSL.
     */
    fun setAccessSettings(
        spPortHttp: Int,
        spPortHttps: Int,
        etPortTelnet: Int,
        etPortSsh: Int?,
        spRemoteSecurityLevel: Int,
        swRemoteAccessViaTelnet: Boolean,
        swRemoteAccessViaSsh: Boolean
    ) {

        // Does nothing if the remote access settings have not loaded yet.
        remoteAccessIpModels?.let { models ->
            with(models) {
                http?.let { http ->
                    http.securityLevel?.apply {
                        // Level 2 gives public=true, private=false and ssl=true. Level 0 gives
                        // private=true and clears the other two.
                        public = (spRemoteSecurityLevel != 0)
                        private = (spRemoteSecurityLevel == 0)
                        ssl = (spRemoteSecurityLevel == 2)
                    }
                    // Converts the spinner index to a port, so index 5 gives "8080" and then 8080.
                    http.port = httpPortList[spPortHttp].toInt()
                }
                telnet?.let { telnet ->
                    telnet.securityLevel?.apply {
                        public = swRemoteAccessViaTelnet
                        private = !swRemoteAccessViaTelnet
                    }
                    telnet.port = etPortTelnet
                }
                ssh?.let { ssh ->
                    ssh.securityLevel?.apply {
                        public = swRemoteAccessViaSsh
                        private = !swRemoteAccessViaSsh
                    }
                    // A missing SSH port falls back to 22.
                    ssh.port = etPortSsh ?: 22
                }
            }

            selectedPortHttps = spPortHttps

            // The HTTPS port is only sent if the device supports HTTPS remote access. For example,
            // index 2 gives "5443", and an index out of range gives "443".
            val httpsPort = if (deviceModel.isRemoteAccessByHttpsSupport())
                httpsPortList.getOrNull(selectedPortHttps!!) ?: DEFAULT_HTTPS_PORT
            else null

            addOnDestroyDisposable(
                deviceControlManager.saveRemoteAccessSettings(deviceModel, models, httpsPort)
                    .doOnSubscribe { viewState.showLoading() }
                    .subscribe({
                        // Loading is hidden in both branches because this chain has no doFinally.
                        viewState.hideLoading()
                    }, {
                        viewState.hideLoading()
                        handleThrowable(it)
                    })
            )
        }
    }

    /**
     * Does nothing until the remote access settings have loaded.
     */
    fun onAccessSettingsClick() {
        remoteAccessIpModels?.let { remoteAccessIpModels ->

            val spRemoteSecurityLevel =
                when {
                    // SSL is checked first, so settings with both ssl and public map to 2, which
                    // matches the encoding that setAccessSettings expects.
                    remoteAccessIpModels.http?.securityLevel?.ssl == true -> 2
                    remoteAccessIpModels.http?.securityLevel?.public == true -> 1
                    else -> 0
                }

            // A device HTTP port that is not in the list, such as 8888, is appended so the spinner
            // can select it. Port 0 is skipped.
            if (remoteAccessIpModels.http != null && remoteAccessIpModels.http?.port != 0 &&
                httpPortList.indexOf(remoteAccessIpModels.http?.port.toString()) == -1
            ) {
                httpPortList.add(remoteAccessIpModels.http?.port.toString())
            }

            // Adds the device's SSL port to the HTTPS choices only if it is non-empty and not
            // already listed.
            if (remoteAccessIpModels.http?.ssl?.port.isNullOrEmpty().not()
                && httpsPortList.indexOf(remoteAccessIpModels.http?.ssl?.port.toString()) == -1
            ) {
                httpsPortList.add(remoteAccessIpModels.http?.ssl?.port.toString())
            }

            // Index of the device's HTTP port in httpPortList. A null port is treated as 80, which
            // gives index 0.
            val spPortHttps = httpPortList.indexOf(
                (remoteAccessIpModels.http?.port ?: 80).toString()
            )

            val swRemoteAccessByHttps = deviceModel.isRemoteAccessByHttpsSupport()

            val spListPortHttps = httpsPortList

            // After a save, the saved index is used instead of the device's reported SSL port.
            val spSelectPortHttps = selectedPortHttps ?: httpsPortList.indexOf(
                (remoteAccessIpModels.http?.ssl?.port ?: DEFAULT_HTTPS_PORT).toString()
            )

            val etPortTelnet = remoteAccessIpModels.telnet?.port ?: 23

            val etPortSsh = remoteAccessIpModels.ssh?.port

            // Null when the device reports no telnet lockout policy. Otherwise it is the public
            // flag, or false if that flag is missing.
            val swRemoteAccessViaTelnet = if (remoteAccessIpModels.telnet?.lockoutPolicy == null) {
                null
            } else {
                remoteAccessIpModels.telnet?.securityLevel?.public ?: false
            }

            val swRemoteAccessViaSsh = if (remoteAccessIpModels.ssh?.lockoutPolicy == null) {
                null
            } else {
                remoteAccessIpModels.ssh?.securityLevel?.public ?: false
            }

            // Uses the same rule as telnet, but applied to the HTTP entry.
            val swDisplayKeeneticApi = if (remoteAccessIpModels.http?.lockoutPolicy == null) {
                null
            } else {
                remoteAccessIpModels.http?.securityLevel?.public ?: false
            }

            val defaultHttpPort = 80
            val defaultHttpsPort = DEFAULT_HTTPS_PORT.toInt()
            val defaultTelnetPort = 23
            val defaultSshPort = 22

            // Uses the custom KeenDNS name when the ndns model has one, otherwise the default
            // name. It is an empty string when there is no configuration or no name.
            val ddnsUrl =
                keenDnsConfigurationModel?.let {
                    (
                        if (it.ndnsModel.hasName()) {
                            it.getCustomNdnsName()
                        } else {
                            it.getDefaultNdnsName()
                        }
                        ) ?: ""
                } ?: ""

            // The port lists are passed as the live ArrayLists, not as copies.
            viewState.showAccessEditorDialog(
                httpPortList,
                spPortHttps,
                swRemoteAccessByHttps,
                spListPortHttps,
                spSelectPortHttps,
                etPortTelnet,
                etPortSsh,
                spRemoteSecurityLevel,
                swRemoteAccessViaTelnet,
                swRemoteAccessViaSsh,
                swDisplayKeeneticApi,
                defaultHttpPort,
                defaultHttpsPort,
                defaultTelnetPort,
                defaultSshPort,
                ddnsUrl
            )
        }
    }
}
