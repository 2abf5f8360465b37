/*
 * Drives the screen that creates or edits a PPTP connection on a router. It fills the view either
 * from a profile passed in an intent or from defaults for a new one, and lets the user pick via
 * interface, schedule, IPv4 mode, IPv6 mode and authentication method through position-based
 * dialogs. setData must run before the view attaches, because onFirstViewAttach reads
 * routerInfoContainer and profile. For an existing profile it starts the base presenter's profile
 * and statistics loading, and the overridden hooks parseInterfaceData, loadProfileSuccess and
 * setProfileStatData fill the view. Pending picks live in presenter fields and are copied into the
 * profile only in save, which sends it to the router.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp

import android.content.Intent
import androidx.annotation.StringRes
import com.google.gson.JsonObject
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ktExtensions.isIpv6SetupSupport
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.canChangeUp
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getViaList
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile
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
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class PptpEditorPresenter @Inject constructor(
    deviceInterfacesControlManager: DeviceInterfacesControlManager,
    scheduleManager: ScheduleManager,
    deviceSystemControlManager: DeviceSystemControlManager,
    deviceManager: DeviceManager,
    private val androidStringManager: AndroidStringManager,
    private val displayStringHelper: DisplayStringHelper,
    private val deviceControlManager: DeviceControlManager
) : InterfaceScheduledPresenter<PptpEditorScreen>(
    deviceInterfacesControlManager,
    scheduleManager,
    deviceSystemControlManager,
    deviceManager
) {

    /**
     * Stays null until setData supplies one or onFirstViewAttach builds a new one; almost every
     * later access uses !!, so nothing else may run before that.
     */
    private var profile: PPTPManagerProfile? = null

    /**
     * Candidate via interfaces in dialog order. Dialog position 0 is "any", so position p maps to
     * viaList[p - 1].
     */
    private var viaList: List<OneInterface> = emptyList()
    /**
     * Null means "any"; it is written into the profile only by save.
     */
    private var viaInterface: OneInterface? = null

    /**
     * Pending schedule pick, where null means the default entry; it reaches the profile only in
     * save.
     */
    private var schedule: Schedule? = null

    /**
     * Set by loadIpv6Data from the refreshed device model; it controls whether the IPv6 section is
     * shown at all.
     */
    private var isIpv6SetupSupport: Boolean = false
    /**
     * Throws if routerInfoContainer was never set, which is one more reason setData must come
     * first.
     */
    private val deviceModel: DeviceModel
        get()= routerInfoContainer!!.deviceModel

    /**
     * The order of the enum entries is the position order of the IPv6 mode dialog.
     */
    private val inetIpv6ModeList = Ipv6.MODE.entries
    private var inetIpv6Mode: Ipv6.MODE = Ipv6.MODE.DISABLED

    private var inetIpv4Mode: Ip.IpConfigMode = Ip.IpConfigMode.AUTO

    /**
     * The position in the IPv4 mode dialog is the index in this list, for example 1 for STATIC.
     */
    private var ipv4ModeList: List<Ip.IpConfigMode> = listOf(
        Ip.IpConfigMode.AUTO, Ip.IpConfigMode.STATIC)

    /**
     * Held separately so that onDestroy can dispose it.
     */
    private var loadDisposable: Disposable? = null
    private var saveProfileDisposable: Disposable? = null


    fun setData(routerInfoContainer: RouterInfoContainer?, intent: Intent?) {
        this.routerInfoContainer = routerInfoContainer
        // Returns null when the intent has no profile extra, which sends onFirstViewAttach down
        // the new-profile path.
        profile = getProfile(intent)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (profile == null) {
            profile = PPTPManagerProfile(true).apply {
                // The default name is "PPTP" followed by whatever getEmptyInterfaceIndex returns
                // for this type; a result of 2 gives "PPTP2".
                this.name =
                    "PPTP${getEmptyInterfaceIndex(this.interfaceType)}"
            }

            loadDisposable = loadSchedules()

            // Position 0 reads nothing from viaList or schedulesList, so these defaults work
            // before either list is filled. Passing false keeps the view from counting them as
            // user edits.
            onViaSelected(0, false)
            onScheduleSelected(0, false)

            viewState.setIpv4Mode(androidStringManager.getString(inetIpv4Mode.resId))
            // AUTO sits at index 0, so this shows the automatic IPv4 layout.
            onIpSettingsSelected(ipv4ModeList.indexOf(inetIpv4Mode), false)
        } else {
            showDataLoading()
            // The loaded data reaches the view through parseInterfaceData and loadProfileSuccess.
            loadDisposable = loadProfile()
            startStatLoad()
        }

        // viaList is filled only here, after both branches. loadProfileSuccess looks up the saved
        // via in this list.
        viaList = routerInfoContainer!!.interfacesList.getViaList(profile!!.name)
        // The delete button is hidden when isNew is true or null.
        viewState.setDeleteBtnVisibility(profile?.isNew == false)
        viewState.setAuthMethod(androidStringManager.getString(profile!!.authMethod.nameResId))

        loadIpv6Data()
        checkIncreasePriorityVisibility()
    }

    /**
     * Refreshes the device model through a show-version request and records whether IPv6 setup is
     * supported. It then reads the IPv6 settings of the interface whose name equals the profile
     * name. A missing interface or an unrecognised mode leaves the mode at DISABLED, and
     * inetIpv6ConfigurationChange then applies the visibility for that mode. Errors go to
     * handleThrowable.
     */
    private fun loadIpv6Data() {
        addOnDestroyDisposable(
            deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .doOnNext {
                    isIpv6SetupSupport = it.isIpv6SetupSupport()

                    routerInfoContainer?.interfacesList?.interfacesList?.firstOrNull {
                        it.interfaceName == profile?.name
                    }?.let { oneInterface ->
                        inetIpv6Mode =
                            inetIpv6ModeList.firstOrNull { it == oneInterface.ipv6?.mode }
                                ?: Ipv6.MODE.DISABLED
                        oneInterface.ipv6?.let { iPv6 ->
                            viewState.setIpv6Address(iPv6.address?.firstNotNullOfOrNull { it.block } ?: "")

                            viewState.setIpv6Prefix(iPv6.prefix?.firstNotNullOfOrNull { it.prefix } ?: "")

                            viewState.setIpv6DefaultGateway(iPv6.gateway ?: "")

                            // The box is checked only when nameServersBool is exactly false; a
                            // null value leaves it unchecked.
                            viewState.setIpv6IgnoreRemoteDns(iPv6.nameServersBool == false)
                            viewState.setIpv6DnsList(
                                iPv6.nameServer?.map { it.nameServer ?: "" }
                                    ?.filter { it.isNotEmpty() } ?: listOf()
                            )
                        }
                    }

                    viewState.setIpv6Configuration(androidStringManager.getString(inetIpv6Mode.resId))

                    inetIpv6ConfigurationChange()
                }
                .subscribe({}, { handleThrowable(it) })
        )
    }

    private fun addOneParam(list: ArrayList<ConnectionParameter>, @StringRes paramNameRes: Int, value: String?) {
        // Null or empty values add no row, so no blank rows appear.
        if (!value.isNullOrEmpty()) {
            list.add(
                ConnectionParameter.OneValue(
                    androidStringManager.getString(paramNameRes),
                    value
                )
            )
        }
    }

    /**
     * Builds the static rows: address with a CIDR suffix, IPv6 address, mask and MAC. Any row
     * whose value is empty is left out.
     */
    private fun generateAndShowParameters(profile: PPTPManagerProfile) {
        val params = arrayListOf<ConnectionParameter>()

        val ipString =
            profile.currentIp?.let {
                val cidr = if (profile.currentMask?.isNotEmpty() == true)
                    "/${NetHelper.convertNetmaskToCIDR(profile.currentMask)}"
                else
                    ""

                "$it$cidr"
            }

        addOneParam(params, R.string.activity_manual_info_part_address, ipString)
        addOneParam(params, R.string.activity_manual_info_part_address_ipv6, profile.ipv6)
        addOneParam(params, R.string.activity_manual_info_part_mask, profile.currentMask)
        addOneParam(params, R.string.activity_manual_info_part_mac, profile.currentMac)

        val statParams = params.toList()
        // setProfileStatData also sets this divider, so the later of the two calls decides its
        // visibility.
        viewState.setStatDividerVisibility(statParams.isNotEmpty())
        viewState.showParamList(statParams)
    }

    /**
     * The uptime row appears only when timestamp is non-null. A null rate shows the "calculating"
     * text instead of a speed, so the rate rows are never dropped for a missing speed.
     */
    override fun setProfileStatData(
        timestamp: Int?,
        rxSpeed: Long?, txSpeed: Long?,
        rx: Long, tx: Long
    ) {
        val stat = arrayListOf<ConnectionParameter>()

        addOneParam(
            stat,
            R.string.activity_manual_info_part_uptime,
            timestamp?.let {
                // The Int timestamp is widened to Long for the uptime formatter.
                ConvertHelper.getHumanReadableUptimeString(it.toLong(), false)
            }
        )

        addOneParam(stat, R.string.activity_manual_info_part_rx, ConvertHelper.getHumanReadableByteString(rx))
        addOneParam(stat, R.string.activity_manual_info_part_tx, ConvertHelper.getHumanReadableByteString(tx))

        addOneParam(
            stat,
            R.string.activity_manual_info_part_rxrate,
            rxSpeed?.let {
                String.format(
                    androidStringManager.getString(R.string.activity_manual_info_part_speed_template),
                    ConvertHelper.getHumanReadableBitString(it)
                )
            } ?: androidStringManager.getString(R.string.activity_manual_info_part_calculation_rate)
        )

        addOneParam(
            stat,
            R.string.activity_manual_info_part_txrate,
            txSpeed?.let {
                String.format(
                    androidStringManager.getString(R.string.activity_manual_info_part_speed_template),
                    ConvertHelper.getHumanReadableBitString(it)
                )
            } ?: androidStringManager.getString(R.string.activity_manual_info_part_calculation_rate)
        )

        viewState.setStatDividerVisibility(stat.isNotEmpty())
        viewState.setStat(stat)
    }

    /**
     * The first entry is "any", followed by the display names of viaList in order.
     */
    fun onViaClick() {
        val namesList = arrayListOf<String>().apply {
            add(androidStringManager.getString(R.string.activity_manual_via_select_any))
            addAll(viaList.map {
                displayStringHelper.getInterfaceNameForShow(
                    it,
                    false,
                    routerInfoContainer!!.interfacesList,
                    false,
                    false
                )
            })
        }
        // Position 0 in the dialog is the "any" entry, so interface indices are shifted by one
        val selectedIndex = viaList.indexOfFirst { it.interfaceName == viaInterface?.interfaceName } + 1

        // If no interface matches, the index is -1 + 1 = 0, so "any" is highlighted.
        viewState.showViaSelectDialog(namesList, selectedIndex)
    }

    fun onViaSelected(pos: Int, callDataChange: Boolean = true) {
        // Position 0 clears the pick; position 2, for example, picks viaList[1].
        viaInterface = if (pos == 0) null else viaList[pos - 1]
        viewState.setVia(
            viaInterface
                ?.let {
                    // If the helper returns no name, the label falls back to the "any" text.
                    displayStringHelper.getInterfaceNameForShow(
                        it,
                        false,
                        routerInfoContainer!!.interfacesList,
                        false,
                        false
                    ) ?: androidStringManager.getString(R.string.activity_manual_via_select_any)
                }
                ?: androidStringManager.getString(R.string.activity_manual_via_select_any)
        )

        // Programmatic calls pass false so that filling the screen does not mark it as edited.
        if (callDataChange) viewState.onDataChanged()
    }

    fun onScheduleClick() {
        val namesList = arrayListOf<String>().apply {
            add(androidStringManager.getString(R.string.activity_manual_settings_schedule_default))
            addAll(schedulesList.map { it.description })
        }
        // The highlighted entry follows the schedule id stored in the profile, offset by one for
        // the default entry; no match gives 0.
        val selectedIndex = schedulesList.indexOfFirst { it.id == profile!!.schedule?.id } + 1

        viewState.showScheduleSelectDialog(namesList, selectedIndex)
    }

    fun onScheduleSelected(pos: Int, callDataChange: Boolean = true) {
        // Same offset as via: position 0 is the default, and position p picks schedulesList[p -
        // 1].
        schedule = if (pos == 0) null else schedulesList[pos - 1]
        viewState.setSchedule(
            schedule?.description ?: androidStringManager.getString(R.string.activity_manual_settings_schedule_default)
        )

        if (callDataChange) viewState.onDataChanged()
    }

    fun onIpSettingsClick() {
        viewState.showIpv4ModeDialog(
            ipv4ModeList.map { androidStringManager.getString(it.resId) },
            ipv4ModeList.indexOf(inetIpv4Mode)
        )
    }

    /**
     * Only signals a change to the view; the presenter keeps no DNS state of its own.
     */
    fun onIpv4AddDnsClick() {
        viewState.onDataChanged()
    }

    fun onIgnoreDnsDescClick() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_usbdsl_inet_ip_ignoreDns),
            androidStringManager.getString(R.string.fragment_connection_usbdsl_inet_ip_ignoreDns_desc)
        )
    }

    /**
     * Called both from the dialog and programmatically. STATIC shows the local and remote address
     * fields, and DNS fields are shown for every mode other than DISABLED.
     */
    fun onIpSettingsSelected(pos: Int, callDataChange: Boolean = true) {
        inetIpv4Mode = ipv4ModeList[pos]
        viewState.setIpv4Mode(androidStringManager.getString(inetIpv4Mode.resId))

        viewState.setIpv4Visibility(true)
        viewState.setIpv4ModeVisibility(true)
        viewState.setIpv4IpAddressVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpv4RemoteIpAddressVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpv4DnsVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setIpv4DnsListVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)

        if (callDataChange) {
            viewState.onDataChanged()
        }
    }

    fun onAuthMethodChangeClick() {
        val items = AuthMethod.methodsForPpp.map {
            androidStringManager.getString(it.nameResId)
        }

        // Gives -1 when the profile's method is not among methodsForPpp.
        val authMethodIndex = AuthMethod.methodsForPpp.indexOf(profile!!.authMethod)

        viewState.showAuthMethodDialog(items, authMethodIndex)
    }

    fun onAuthMethodChange(pos: Int) {
        // The pick goes straight into the profile, unlike via and schedule; save later derives
        // authenticationMethod from it.
        profile!!.authMethod = AuthMethod.methodsForPpp[pos]
        viewState.setAuthMethod(androidStringManager.getString(profile!!.authMethod.nameResId))

        viewState.onDataChanged()
    }

    override fun getProfileSchedule() = profile!!.schedule

    override val currentProfile: InternetManagerProfile get() = profile!!

    /**
     * Updates the profile object in place from the router's JSON, using the interfaces map to
     * resolve references.
     */
    override fun parseInterfaceData(interfaceProfile: JsonObject, systemDeviceInfo: SystemDeviceInfo) {
        InternetManagerProfileParser
            .updatePptpProfile(
                interfaceProfile,
                profile!!,
                routerInfoContainer!!.interfaces
            )
    }

    override fun loadProfileSuccess() {
        // New profiles skip the lookup, so every value read from the interface below falls back to
        // empty or to a default.
        val oneInterface = if (profile?.isNew != true)
            routerInfoContainer?.interfacesList?.interfacesList?.firstOrNull { oneInterface ->
                oneInterface.interfaceName == profile!!.name
            }
        else
            null
        // Active and description controls change visibility only when the interface exists;
        // otherwise the view keeps its previous state.
        if (oneInterface != null) {
            viewState.setActiveVisibility(oneInterface.canChangeUp())
            viewState.setDescriptionVisibility(oneInterface.canChangeUp())
            // The tunnel reload button is offered only when the interface reports a non-empty via.
            viewState.setTunnelReloadBtnVisibility(!oneInterface.connect?.via.isNullOrEmpty())
        }

        viewState.setPptpData(profile!!)

        val address = oneInterface?.ip?.address?.address


        // The mode is inferred: a non-empty address reported by the router means STATIC, and
        // anything else means AUTO.
        inetIpv4Mode = if (!address.isNullOrEmpty()) {
            Ip.IpConfigMode.STATIC
        } else {
            Ip.IpConfigMode.AUTO
        }

        val dnsList: List<String?> = oneInterface?.ip?.nameServer?.map { it?.nameServer } ?: listOf()

        viewState.setIpv4Mode(androidStringManager.getString(inetIpv4Mode.resId))
        viewState.setIpv4IpAddress(oneInterface?.ip?.address?.address ?: "")
        viewState.setIpv4RemoteIpAddress(oneInterface?.ip?.remote?.address ?: "")
        viewState.setIpv4IpDefaultGateway(oneInterface?.ip?.gateway ?: "")
        viewState.setIpv4DnsList(dnsList.filterNotNull().filter { it.isNotEmpty() })
        // Ignore DNS is checked only when nameServers is exactly false.
        viewState.setIpv4IgnoreDns(oneInterface?.ip?.nameServers == false)

        // Reapplies the visibility rules for the inferred mode without marking the screen as
        // changed.
        onIpSettingsSelected(ipv4ModeList.indexOf(inetIpv4Mode), false)

        // Maps the saved via back to a dialog position. A via at viaList index 3 gives position 4,
        // which onViaSelected turns back into viaList[3]. A via that is not found gives 0, meaning
        // "any".
        onViaSelected(
            viaList.indexOfFirst { it.interfaceName == profile!!.via?.interfaceName } + 1,
            false
        )

        // The same mapping for the schedule. It depends on schedulesList already being loaded, or
        // the result is 0 and the default entry.
        onScheduleSelected(
            schedulesList.indexOfFirst { it.id == profile!!.schedule?.id } + 1,
            false
        )

        generateAndShowParameters(profile!!)

        viewState.setMtu(oneInterface?.mtu?.toString() ?: "")

        // Overwrites any method carried in from the intent with the interface's own value, or AUTO
        // when the interface or its authentication is missing.
        profile!!.authMethod = oneInterface?.authentication?.getAuthMethod() ?: AuthMethod.AUTO
        viewState.setAuthMethod(androidStringManager.getString(profile!!.authMethod.nameResId))

        // Change listeners are attached last, after every field has been filled.
        viewState.setDataChangeListeners()
        hideDataLoading()
    }

    fun onReloadTunnelClick() {
        // Asks for confirmation only when an interface with the profile's name exists; otherwise
        // the click does nothing.
        routerInfoContainer?.interfacesList?.interfacesList?.firstOrNull { oneInterface ->
            oneInterface.interfaceName == profile!!.name
        }
            ?.let { oneInterface ->
                viewState.tunnelReloadConfirmDialog(
                    androidStringManager.getString(
                        R.string.connections_param_reload_dhcp_warning,
                        displayStringHelper.getInterfaceNameForShow(oneInterface, true,
                            routerInfoContainer?.interfacesList))
                )
            }
    }

    /**
     * Errors are passed to handleThrowable in doOnError. The empty error consumer in subscribe
     * keeps RxJava from sending the same error on to its global error handler.
     */
    fun onReloadTunnelConfirm() {
        routerInfoContainer?.interfacesList?.interfacesList?.firstOrNull { oneInterface ->
            oneInterface.interfaceName == profile!!.name
        }
            ?.let { oneInterface ->
                addOnDestroyDisposable(
                    deviceInterfacesControlManager.reloadTunnel(
                        routerInfoContainer!!.deviceModel,
                        oneInterface.interfaceName
                    )
                        .doOnError { handleThrowable(it) }
                        .subscribe({}, {})
                )
            }
    }

    /**
     * Ends loading the same way loadProfileSuccess does: it attaches change listeners and hides
     * the progress indicator.
     */
    override fun updateSchedulesSuccess() {
        viewState.setDataChangeListeners()
        hideDataLoading()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only these two fields are disposed here; subscriptions registered through
        // addOnDestroyDisposable are not touched.
        if (loadDisposable?.isDisposed == false) {
            loadDisposable?.dispose()
        }
        if (saveProfileDisposable?.isDisposed == false) {
            saveProfileDisposable?.dispose()
        }
    }

    private fun getProfile(intent: Intent?): PPTPManagerProfile? {
        return if (intent?.hasExtra("EXTRA_PROFILE") == true) {
            // The cast is unchecked, so an extra of a different type, or a null value under this
            // key, throws here.
            intent.getSerializableExtra("EXTRA_PROFILE") as PPTPManagerProfile
        }
        else {
            null
        }
    }

    /**
     * Gives each field the addresses it must not repeat. The local address must differ from every
     * DNS server and from the gateway, the gateway must differ from the local address, and each
     * DNS server must differ from the other servers and from the address. With DNS [a, b] and
     * address x, server 0 gets [b, x] and server 1 gets [a, x].
     */
    fun setPreCheckData(ipv4Data: Ipv4Data) {
        viewState.setIpv4BusyIpAddressList(ipv4Data.dnsList.plus(ipv4Data.defaultGateway))
        viewState.setIpv4BusyGatewayIpAddressList(listOf(ipv4Data.address))
        ipv4Data.dnsList.forEachIndexed { index, _ ->
            viewState.setIpv4BusyDnsIpAddressList(
                index,
                ipv4Data.dnsList.filterIndexed { i, _ -> i != index }.plus(ipv4Data.address)
            )
        }
    }

    /**
     * Copies the form values and the pending picks into the profile, then sends it to the router.
     * The profile stays changed even if the request fails.
     */
    fun save(
        description: String?,
        isActive: Boolean,
        isUsedForInternet: Boolean,
        username: String?,
        password: String?,
        autoTcpmss: Boolean,
        mtu: String,
        serviceAddress: String?,
        isEncryptionEnabled: Boolean,
        isCppEnabled: Boolean,
        ipv4Data: Ipv4Data,
        ipv6Data: Ipv6Data,
    ) {
        profile!!.apply {
            // currentIp is read from the profile inside apply, so the profile's own reported
            // address is copied into ip.
            this.ip = currentIp
            this.via = viaInterface
            this.description = description
            this.isActive = isActive
            this.isUsedForInternet = isUsedForInternet
            this.username = username
            this.password = password
            // Taken from the method chosen in onAuthMethodChange or loaded in loadProfileSuccess.
            this.authenticationMethod = authMethod.cmdCode
            this.autoTcpmss = autoTcpmss
            this.serviceAddress = serviceAddress
            this.isEncryptionEnabled = isEncryptionEnabled
            this.isCppEnabled = isCppEnabled
            this.schedule = this@PptpEditorPresenter.schedule

            this.isIpv6SetupSupport = this@PptpEditorPresenter.isIpv6SetupSupport
            this.inetIpv6Mode = this@PptpEditorPresenter.inetIpv6Mode
            this.ipv6Data = ipv6Data

            this.ipv4Mode = inetIpv4Mode
            this.ipv4Data=ipv4Data

            // An empty or non-numeric MTU becomes null.
            this.mtu = mtu.toIntOrNull()
        }

        viewState.showLoading()

        // Each call replaces the field, so onDestroy disposes only the latest save.
        saveProfileDisposable = deviceInterfacesControlManager.savePptp(
            routerInfoContainer!!.deviceModel, profile!!
        )
            .subscribe({ _ ->
                viewState.showToast(R.string.global_msg_savedSuccessfully)
                viewState.onDataSaved()

                viewState.hideLoading()
            }) {
                handleThrowable(it)
                // Loading is hidden on both success and failure, so the screen never stays
                // blocked.
                viewState.hideLoading()
            }
    }

    /**
     * Hides every IPv6 control and then reveals them by mode. AUTOMATIC shows the DNS fields and
     * ignore-remote-DNS; MANUAL shows address, prefix, gateway and DNS; DISABLED shows only the
     * mode selector. The section as a whole is shown only when IPv6 setup is supported.
     */
    private fun inetIpv6ConfigurationChange() {
        viewState.setIpv6Visibility(isIpv6SetupSupport)
        viewState.setIPv6ConfigurationVisibility(false)

        viewState.setIpv6AddressVisibility(false)
        viewState.setIpv6PrefixVisibility(false)
        viewState.setIpv6DefaultGatewayVisibility(false)
        viewState.setIpv6DnsVisibility(false)
        viewState.setIpv6DnsListVisibility(false)
        viewState.setIpv6IgnoreRemoteDnsVisibility(false)

        when (inetIpv6Mode) {
            Ipv6.MODE.AUTOMATIC -> {
                viewState.setIPv6ConfigurationVisibility(true)
                viewState.setIpv6DnsVisibility(true)
                viewState.setIpv6DnsListVisibility(true)
                viewState.setIpv6IgnoreRemoteDnsVisibility(true)
            }

            Ipv6.MODE.MANUAL -> {
                viewState.setIPv6ConfigurationVisibility(true)

                viewState.setIpv6AddressVisibility(true)
                viewState.setIpv6PrefixVisibility(true)
                viewState.setIpv6DnsVisibility(true)
                viewState.setIpv6DnsListVisibility(true)
                viewState.setIpv6DefaultGatewayVisibility(true)
            }

            Ipv6.MODE.DISABLED -> {
                viewState.setIPv6ConfigurationVisibility(true)
            }
        }
    }

    fun onInetIpv6TitleInfoClickListener() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_title),
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc)
        )
    }

    fun onInetIpv6ConfigurationClickListener() {
        val items = inetIpv6ModeList.map { androidStringManager.getString(it.resId) }
        // The position here is the index in the enum entries, so it matches the position returned
        // by onInetIpv6ConfigurationChange.
        val selectedIndex = inetIpv6ModeList.indexOf(inetIpv6Mode)
        viewState.showInetIpv6ConfigurationDialog(items, selectedIndex)
    }

    fun onInetIpv6AddDnsClickListener() {
        viewState.onDataChanged()
    }

    fun onInetIpv6IgnoreRemoteDnsInfoClickListener() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns),
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns_desc)
        )
    }

    fun onInetIpv6ConfigurationChange(position: Int) {
        // The dialog position indexes inetIpv6ModeList directly, with no offset.
        inetIpv6Mode = inetIpv6ModeList[position]
        viewState.setIpv6Configuration(androidStringManager.getString(inetIpv6Mode.resId))
        inetIpv6ConfigurationChange()

        viewState.onDataChanged()
    }

}
