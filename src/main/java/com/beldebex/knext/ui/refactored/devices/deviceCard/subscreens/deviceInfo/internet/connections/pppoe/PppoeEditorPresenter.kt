/*
 * Runs a PPPoE connection editor screen: it holds the profile being edited, the chosen "via"
 * interface, the IPv4 mode and the IPv6 mode, and pushes display values and row visibility to the
 * view. setData must run before the view attaches, because onFirstViewAttach and most handlers
 * dereference routerInfoContainer and profile with !!. On attach, an existing profile is loaded
 * from the device together with its statistics; a new or missing profile only loads schedules. The
 * dialog and change handlers update presenter fields and mark the view dirty. save copies those
 * fields into the profile, then either hands it back to the caller or sends it to the device.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe

import android.content.Intent

import androidx.annotation.StringRes

import com.google.gson.JsonObject
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ktExtensions.isIpv6SetupSupport
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getViaList
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.canChangeUp
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceScheduledPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.model.AuthMethod
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import moxy.InjectViewState

/**
 * Moxy creates this presenter and injects the view state; the constructor dependencies are passed
 * to the scheduled-interface base presenter.
 */
@InjectViewState
class PppoeEditorPresenter @Inject constructor(
    deviceInterfacesControlManager: DeviceInterfacesControlManager,
    scheduleManager: ScheduleManager,
    deviceSystemControlManager: DeviceSystemControlManager,
    deviceManager: DeviceManager,
    private val androidStringManager: AndroidStringManager,
    private val displayStringHelper: DisplayStringHelper,
    private val deviceControlManager: DeviceControlManager
) : InterfaceScheduledPresenter<PppoeEditorScreen>(
    deviceInterfacesControlManager = deviceInterfacesControlManager,
    deviceScheduleManager = scheduleManager,
    deviceSystemControlManager = deviceSystemControlManager,
    deviceManager = deviceManager
) {


    /**
     * Null until setData finds a profile in the Intent or onFirstViewAttach creates a new one;
     * most handlers use !! on it.
     */
    private var profile: PPPoEManagerProfile? = null

    /**
     * When true, save returns the profile to the caller instead of calling the device, and the via
     * row is hidden.
     */
    private var returnCreatedProfile = false
    /**
     * Candidate interfaces for the via dialog; dialog position k maps to viaList[k - 1] because
     * position 0 is "any".
     */
    private var viaList: List<OneInterface> = emptyList()
    /**
     * Null means "any" and is saved as a null via.
     */
    private var viaInterface: OneInterface? = null
    private var saveProfileDisposable: Disposable? = null

    private var loadDisposable: Disposable? = null
    /**
     * Throws if setData has not supplied a container.
     */
    private fun getDeviceModel(): DeviceModel = routerInfoContainer!!.deviceModel


    private var isIpv6SetupSupport = false
    /**
     * All IPv6 modes in declaration order; IPv6 dialog positions index straight into this list.
     */
    private val inetIpv6ModeList = Ipv6.MODE.entries
    private var inetIpv6Mode: Ipv6.MODE = Ipv6.MODE.DISABLED

    private var ipv4Mode: Ip.IpConfigMode = Ip.IpConfigMode.AUTO
    /**
     * Only AUTO and STATIC are offered, so onIpConfigChange positions index this two-item list.
     */
    private var ipv4ModeList = listOf(Ip.IpConfigMode.AUTO, Ip.IpConfigMode.STATIC)

    /**
     * Read by the base presenter; throws if profile is still null.
     */
    override val currentProfile: InternetManagerProfile get() = profile!!

    /**
     * Must be called before the view attaches.
     */
    fun setData(routerInfoContainer: RouterInfoContainer?, intent: Intent?) {
        this.routerInfoContainer = routerInfoContainer
        profile = getProfile(intent)
        returnCreatedProfile =
            intent?.getBooleanExtra("ARG_RETURN_BACK_CREATED_PROFILE", false) ?: false
    }

    /**
     * Shows the loader, picks the existing-profile or new-profile load path, builds the via list,
     * and then sets up the auth, IPv6 and IPv4 rows.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showDataLoading()
        val currentProfile = profile
        // An existing profile is fetched from the device, and its statistics start loading.
        if (currentProfile != null && !currentProfile.isNew) {
            loadDisposable = loadProfile()
            startStatLoad()
        } else {
            // A missing profile becomes a new one named "PPPoE" plus the free index, e.g. an index
            // of 2 gives "PPPoE2".
            if (profile == null) profile = PPPoEManagerProfile(true).apply {
                name = "PPPoE" + getEmptyInterfaceIndex(interfaceType)
            }
            else {
                // A new profile passed in by the caller is shown as-is.
                viewState.setPppoeData(profile!!)
            }
            loadDisposable = loadSchedules()
            // Position 0 does not touch viaList, so it is safe while viaList is still empty; false
            // avoids marking the form dirty.
            onViaSelected(0, false)
        }

        // Built only after the branch above, so profile is non-null and its name is final.
        viaList = routerInfoContainer!!.interfacesList.getViaList(profile!!.name, true)

        val profile = profile!!
        viewState.setDeleteBtnVisibility(!profile.isNew)
        viewState.setAuthMethod(androidStringManager.getString(profile.authMethod.nameResId))
        viewState.setViaVisibility(!returnCreatedProfile)

        loadIpv6Data()

        checkIncreasePriorityVisibility()
        // Reapplies the IPv4 row visibility for the current mode without flagging a change.
        onIpConfigChange(ipv4ModeList.indexOf(ipv4Mode), false)
    }

    /**
     * Refreshes the device model to learn whether IPv6 setup is supported, then fills the IPv6
     * rows from the live interface whose name matches the profile. Visibility is applied on both
     * the success and the error path.
     */
    private fun loadIpv6Data(){
        addOnDestroyDisposable(
            deviceControlManager.updateCurrentDeviceModelByShowVersion(getDeviceModel())
                .doOnNext { deviceModel ->
                    isIpv6SetupSupport = deviceModel.isIpv6SetupSupport()

                    routerInfoContainer?.interfacesList?.interfacesList
                        ?.firstOrNull { it.interfaceName == profile?.name }
                        ?.let { oneInterface ->
                            inetIpv6Mode = inetIpv6ModeList.firstOrNull { it == oneInterface.ipv6?.mode } ?: Ipv6.MODE.DISABLED

                            oneInterface.ipv6?.let { ipv6 ->
                                viewState.setIpv6Address(ipv6.address?.firstOrNull { it.block != null }?.block.orEmpty())
                                viewState.setIpv6Prefix(ipv6.prefix?.firstOrNull { it.prefix != null }?.prefix.orEmpty())
                                viewState.setIpv6DefaultGateway(ipv6.gateway.orEmpty())

                                // Only an explicit false checks "ignore remote DNS"; null leaves
                                // it unchecked.
                                viewState.setIpv6IgnoreRemoteDns(ipv6.nameServersBool == false)
                                viewState.setIpv6DnsList(
                                    ipv6.nameServer
                                        ?.map { it.nameServer.orEmpty() }
                                        ?.filter { it.isNotEmpty() } ?: listOf()
                                )
                            }
                        }

                    viewState.setIpv6Configuration(androidStringManager.getString(inetIpv6Mode.resId))
                    inetIpv6ConfigurationChange()
                }
                .subscribe({}, {
                    // On failure, isIpv6SetupSupport keeps its last value (initially false), so
                    // the IPv6 section is hidden.
                    handleThrowable(it)
                    inetIpv6ConfigurationChange()
                })
        )
    }

    /**
     * Null or empty values add no row, so only known values are listed.
     */
    private fun addOneParam(list: ArrayList<ConnectionParameter>, @StringRes paramNameRes: Int, value: String?) {
        if (!value.isNullOrEmpty())
            list.add(
                ConnectionParameter.OneValue(
                    name = androidStringManager.getString(paramNameRes),
                    value = value
                )
            )
    }

    /**
     * Builds the static info rows (address, IPv6, mask, MAC) for an existing profile.
     */
    private fun generateAndShowParameters(profile: PPPoEManagerProfile) {
        val list = ArrayList<ConnectionParameter>()

        // The address row is the current IP plus "/" and the mask converted by NetHelper when a
        // mask exists. If currentIp is null, the row is skipped even when a mask is present.
        addOneParam(
            list,
            R.string.activity_manual_info_part_address,
            profile.currentIp?.plus(
                if (!profile.currentMask.isNullOrEmpty()) "/${NetHelper.convertNetmaskToCIDR(profile.currentMask)}" else ""
            )
        )
        addOneParam(list, R.string.activity_manual_info_part_address_ipv6, profile.ipv6)
        addOneParam(list, R.string.activity_manual_info_part_mask, profile.currentMask)
        addOneParam(list, R.string.activity_manual_info_part_mac, profile.currentMac)

        // Passes a read-only snapshot; the divider is shown only when at least one row exists.
        list.toList().run {
            viewState.setStatDividerVisibility(isNotEmpty())
            viewState.showParamList(this)
        }
    }

    /**
     * Builds the live statistics rows. Uptime appears only when timestamp is non-null. The RX and
     * TX totals are always formatted.
     */
    override fun setProfileStatData(
        timestamp: Int?,
        rxSpeed: Long?,
        txSpeed: Long?,
        rx: Long,
        tx: Long
    ) {
        val list = ArrayList<ConnectionParameter>()


        addOneParam(
            list,
            R.string.activity_manual_info_part_uptime,
            timestamp?.let { ConvertHelper.getHumanReadableUptimeString(it.toLong(), false) }
        )

        addOneParam(list, R.string.activity_manual_info_part_rx, ConvertHelper.getHumanReadableByteString(rx))
        addOneParam(list, R.string.activity_manual_info_part_tx, ConvertHelper.getHumanReadableByteString(tx))

        // A null speed shows the "calculating" text instead of a rate, so the rate row is still
        // added.
        addOneParam(
            list, R.string.activity_manual_info_part_rxrate,
            if (rxSpeed != null)
                String.format(
                    androidStringManager.getString(R.string.activity_manual_info_part_speed_template),
                    ConvertHelper.getHumanReadableBitString(rxSpeed)
                )
            else
                androidStringManager.getString(R.string.activity_manual_info_part_calculation_rate)
        )

        addOneParam(
            list, R.string.activity_manual_info_part_txrate,
            if (txSpeed != null)
                String.format(
                    androidStringManager.getString(R.string.activity_manual_info_part_speed_template),
                    ConvertHelper.getHumanReadableBitString(txSpeed)
                )
            else
                androidStringManager.getString(R.string.activity_manual_info_part_calculation_rate)
        )

        (list as List<ConnectionParameter>).run {
            // Unlike generateAndShowParameters, the same list object is passed to the view.
            viewState.setStatDividerVisibility(isNotEmpty())
            viewState.setStat(this)
        }
    }

    fun onViaClick() {
        // Position 0 is the "any" entry; interfaces follow in viaList order. If nothing matches,
        // indexOfFirst gives -1, so the preselected position becomes 0.
        val viaNames = ArrayList<String>()
        viaNames.add(androidStringManager.getString(R.string.activity_manual_via_select_any))
        viaList.forEach {
            viaNames.add(displayStringHelper.getInterfaceNameForShow(it))
        }

        // The first dialog item is "any", so via list positions are shifted by one
        viewState.showViaSelectDialog(viaNames, viaList.indexOfFirst { it.interfaceName == viaInterface?.interfaceName } + 1)
    }

    /**
     * pos 0 selects "any"; pos k selects viaList[k - 1], e.g. pos 1 gives viaList[0].
     */
    fun onViaSelected(pos: Int, callDataChange: Boolean = true) {
        viaInterface = if (pos == 0) null else viaList[pos - 1]
        val value = viaInterface
                ?.let { displayStringHelper.getInterfaceNameForShow(it) }
                ?: androidStringManager.getString(R.string.activity_manual_via_select_any)
        viewState.setVia(value)

        if (callDataChange) viewState.onDataChanged()
    }

    /**
     * Adding a DNS entry only marks the form dirty; the entries are read from the view in save.
     */
    fun onIpv4DnsAddClick() {
        viewState.onDataChanged()
    }

    /**
     * Preselects the current mode's position in ipv4ModeList.
     */
    fun onIpSettingsClick() {
        val list = ipv4ModeList.map { androidStringManager.getString(it.resId) }
        viewState.showIpConfigurationDialog(list, ipv4ModeList.indexOf(ipv4Mode))
    }

    /**
     * selected must be a valid index into ipv4ModeList. The address and remote address rows show
     * only for STATIC; the DNS rows show for both offered modes.
     */
    fun onIpConfigChange(selected: Int, callDataChange: Boolean = true) {
        ipv4Mode = ipv4ModeList[selected]

        viewState.setIpv4Mode(androidStringManager.getString(ipv4Mode.resId))
        viewState.setIpv4Visibility(true)
        viewState.setIpv4ModeVisibility(true)
        viewState.setIpv4IpAddressVisibility(ipv4Mode != Ip.IpConfigMode.AUTO)
        viewState.setIpv4RemoteIpAddressVisibility(ipv4Mode != Ip.IpConfigMode.AUTO)
        viewState.setIpv4DnsVisibility(ipv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setIpv4DnsListVisibility(ipv4Mode != Ip.IpConfigMode.DISABLED)


        if (callDataChange) viewState.onDataChanged()
    }

    /**
     * Preselects the profile's method; this is -1 if it is not in methodsForPpp.
     */
    fun onAuthMethodChangeClick() {
        val list = AuthMethod.methodsForPpp.map { androidStringManager.getString(it.nameResId) }
        viewState.showAuthMethodDialog(list, AuthMethod.methodsForPpp.indexOf(profile!!.authMethod))
    }

    /**
     * Writes the chosen method straight into the profile; its cmdCode is copied to
     * authenticationMethod in save.
     */
    fun onAuthMethodChange(pos: Int) {
        profile!!.authMethod = AuthMethod.methodsForPpp[pos]
        viewState.setAuthMethod(androidStringManager.getString(profile!!.authMethod.nameResId))
        viewState.onDataChanged()
    }

    /**
     * Ends the new-profile load: data-change listeners are attached before the loader is hidden.
     */
    override fun updateSchedulesSuccess() {
        viewState.setDataChangeListeners()
        hideDataLoading()
    }

    /**
     * Updates the held profile in place from the device JSON; the system info is not used.
     */
    override fun parseInterfaceData(interfaceProfile: JsonObject, systemDeviceInfo: SystemDeviceInfo) {
        InternetManagerProfileParser.updatePppoeProfile(
            interfaceProfile,
            profile!!,
            routerInfoContainer!!.interfaces
        )
    }

    /**
     * Completes the existing-profile load. It sets the IPv4 mode from the live interface, STATIC
     * when an IPv4 address is set and otherwise AUTO, then refreshes every row and attaches the
     * change listeners.
     */
    override fun loadProfileSuccess() {
        if (profile == null || !profile!!.isNew) {
            routerInfoContainer
                ?.interfacesList
                ?.interfacesList
                ?.firstOrNull { it.interfaceName == profile!!.name }
                ?.let { oneInterface ->
                    viewState.setActiveVisibility(oneInterface.canChangeUp())
                    viewState.setDescriptionVisibility(oneInterface.canChangeUp())

                    ipv4Mode = if(!oneInterface.ip?.address?.address.isNullOrEmpty()) Ip.IpConfigMode.STATIC else Ip.IpConfigMode.AUTO
                    viewState.setIpv4Mode(androidStringManager.getString(ipv4Mode.resId))
                    viewState.setIpv4IpAddress(oneInterface.ip?.address?.address.orEmpty())
                    viewState.setIpv4RemoteIpAddress(oneInterface.ip?.remote?.address.orEmpty())
                    viewState.setIpv4DnsList(oneInterface.ip?.nameServer?.map { it?.nameServer.orEmpty() }?.filter { it.isNotEmpty() }?: listOf())
                    // The tunnel reload button is shown only when the interface has a non-empty
                    // via.
                    viewState.setTunnelReloadBtnVisibility(oneInterface.connect?.via.isNullOrEmpty().not())
                }

        }
        viewState.setPppoeData(profile!!)
        onIpConfigChange(ipv4ModeList.indexOf(ipv4Mode), false)
        // Selects the saved via in viaList; if it is absent, the -1 + 1 position falls back to
        // "any".
        onViaSelected(viaList.indexOfFirst { it.interfaceName == profile!!.via?.interfaceName } + 1, false)
        generateAndShowParameters(profile!!)
        viewState.setAuthMethod(androidStringManager.getString(profile!!.authMethod.nameResId))
        viewState.setDataChangeListeners()
        hideDataLoading()
    }

    /**
     * Asks for confirmation naming the interface; this does nothing if no interface matches the
     * profile name.
     */
    fun onReloadTunnelClick() {
        routerInfoContainer
            ?.interfacesList
            ?.interfacesList
            ?.firstOrNull { it.interfaceName == profile!!.name }
            ?.let { oneInterface ->
                viewState.tunnelReloadConfirmDialog(
                    warningText = androidStringManager.getString(
                        R.string.connections_param_reload_dhcp_warning,
                        displayStringHelper.getInterfaceNameForShow(
                            oneInterface, showIFaceId = true, interfacesList = routerInfoContainer?.interfacesList
                        )
                    )
                )
            }
    }

    /**
     * Reloads the tunnel on the device for the matching interface; errors go to handleThrowable.
     */
    fun onReloadTunnelConfirm() {
        routerInfoContainer
            ?.interfacesList
            ?.interfacesList
            ?.firstOrNull { it.interfaceName == profile!!.name }
            ?.let { oneInterface ->
                addOnDestroyDisposable(
                    deviceInterfacesControlManager.reloadTunnel(
                        device = routerInfoContainer!!.deviceModel,
                        interfaceName = oneInterface.interfaceName
                    )
                        .subscribe({}, { handleThrowable(it) })
                )
            }
    }

    /**
     * Schedule consumed by the base presenter; throws if profile is null.
     */
    override fun getProfileSchedule(): Schedule? {
        return profile!!.schedule
    }

    /**
     * Disposes the load and save subscriptions that were not registered with
     * addOnDestroyDisposable.
     */
    override fun onDestroy() {
        super.onDestroy()

        loadDisposable?.run {
            if (!isDisposed)
                dispose()
        }

        saveProfileDisposable?.run {
            if (!isDisposed)
                dispose()
        }
    }

    /**
     * Returns null when the extra is absent; otherwise it expects a serialized
     * PPPoEManagerProfile.
     */
    private fun getProfile(intent: Intent?): PPPoEManagerProfile? {
        return if (intent != null && intent.hasExtra("EXTRA_PROFILE")) {
            intent.getSerializableExtra("EXTRA_PROFILE") as PPPoEManagerProfile
        } else null
    }

    /**
     * Copies the form values and the presenter state into the profile, then either returns it to
     * the caller or sends it to the device.
     */
    fun save(
        mtu: String,
        description: String?,
        isActive: Boolean,
        serviceName: String?,
        hubName: String?,
        username: String?,
        password: String?,
        autoTcpmss: Boolean,
        ipv4Data: Ipv4Data,
        ipv6Data: Ipv6Data
    ) {
        // An empty or non-numeric MTU becomes 1400, e.g. "abc" gives 1400 and "1492" gives 1492.
        profile!!.mtu = mtu.toIntOrNull() ?: 1400
        profile!!.ip = profile!!.currentIp
        profile!!.via = viaInterface
        profile!!.description = description
        profile!!.isActive = isActive
        // A saved PPPoE profile is always marked as used for internet.
        profile!!.isUsedForInternet = true

        profile!!.serviceName = serviceName
        profile!!.hubName = hubName
        profile!!.username = username
        profile!!.password = password
        profile!!.authenticationMethod = profile!!.authMethod.cmdCode
        profile!!.autoTcpmss = autoTcpmss
        // The IPv6 support flag and mode come from loadIpv6Data or the IPv6 dialog, not from the
        // form.
        profile!!.isIpv6SetupSupport = isIpv6SetupSupport
        profile!!.inetIpv6Mode = inetIpv6Mode
        profile!!.ipv6Data = ipv6Data

        profile!!.ipv4Mode = ipv4Mode
        profile!!.ipv4Data = ipv4Data

        // The loader is shown on both branches; the return branch closes the screen instead of
        // hiding it.
        viewState.showLoading()

        if (returnCreatedProfile) {
            viewState.returnPppoeData(profile!!)
            viewState.close()
        } else {
            // On success, it shows a toast and calls onDataSaved; on failure, it reports the error
            // and only hides the loader.
            saveProfileDisposable = deviceInterfacesControlManager
                .savePppoe(routerInfoContainer!!.deviceModel, profile!!)
                .subscribe(
                    {
                        viewState.apply {
                            showToast(R.string.global_msg_savedSuccessfully)
                            onDataSaved()
                            hideLoading()
                        }
                    },
                    {
                        handleThrowable(it)
                        viewState.hideLoading()
                    }
                )
        }
    }

    /**
     * A new profile is never on the device, so it only clears the caller's data and closes;
     * otherwise the base deletes the interface.
     */
    fun delete() {
        if (profile != null && profile!!.isNew) {
            viewState.returnClearPppoeData()
            viewState.close()
        } else
            deleteInterface()
    }

    /**
     * Hides every IPv6 row first, then shows the rows that belong to the current mode. The whole
     * section follows isIpv6SetupSupport.
     */
    private fun inetIpv6ConfigurationChange() {
        viewState.apply {
            setIpv6Visibility(isIpv6SetupSupport)
            setIPv6ConfigurationVisibility(false)
            setIpv6AddressVisibility(false)
            setIpv6PrefixVisibility(false)
            setIpv6DefaultGatewayVisibility(false)
            setIpv6DnsVisibility(false)
            setIpv6DnsListVisibility(false)
            setIpv6IgnoreRemoteDnsVisibility(false)

            when (inetIpv6Mode) {
                Ipv6.MODE.AUTOMATIC -> {
                    setIPv6ConfigurationVisibility(true)
                    setIpv6DnsVisibility(true)
                    setIpv6DnsListVisibility(true)
                    setIpv6IgnoreRemoteDnsVisibility(true)
                }

                Ipv6.MODE.MANUAL -> {
                    setIPv6ConfigurationVisibility(true)
                    setIpv6AddressVisibility(true)
                    setIpv6PrefixVisibility(true)
                    setIpv6DnsVisibility(true)
                    setIpv6DnsListVisibility(true)
                    setIpv6DefaultGatewayVisibility(true)
                }

                // DISABLED keeps only the mode selector visible.
                Ipv6.MODE.DISABLED -> {
                    setIPv6ConfigurationVisibility(true)
                }
            }
        }
    }

    fun onInetIpv6TitleInfoClickListener() {
        viewState.showInfoDialog(
            title = androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_title),
            info = androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc)
        )
    }

    fun onInetIpv6ConfigurationClickListener() {
        viewState.showInetIpv6ConfigurationDialog(
            list = inetIpv6ModeList.map { androidStringManager.getString(it.resId) },
            selected = inetIpv6ModeList.indexOf(inetIpv6Mode)
        )
    }

    fun onInetIpv6AddDnsClickListener() {
        viewState.onDataChanged()
    }

    fun onInetIpv6IgnoreRemoteDnsInfoClickListener() {
        viewState.showInfoDialog(
            title = androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns),
            info = androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns_desc)
        )
    }

    /**
     * position indexes inetIpv6ModeList, matching the order shown by
     * onInetIpv6ConfigurationClickListener.
     */
    fun onInetIpv6ConfigurationChange(position: Int) {
        inetIpv6Mode = inetIpv6ModeList[position]
        viewState.setIpv6Configuration(androidStringManager.getString(inetIpv6Mode.resId))
        inetIpv6ConfigurationChange()
        viewState.onDataChanged()
    }
}
