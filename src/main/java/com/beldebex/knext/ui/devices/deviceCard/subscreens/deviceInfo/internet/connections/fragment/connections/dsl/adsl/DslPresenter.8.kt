package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment

@InjectViewState
class DslPresenter : BasePresenter<IDslScreen>() {

    private var clearAuthIface = false

    private lateinit var iptvIpv4Mask: String

    /**
     * These lateinit fields must be assigned before any handler runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceModel: DeviceModel
    private lateinit var interfacesList: InterfacesList
    private var authIface: OneInterface? = null
    private lateinit var inetIpv4Mode: Ip.IpConfigMode
    private lateinit var iptvIpv4Mode: Ip.IpConfigMode
    private lateinit var iptvIpv4SubnetMaskList: List<String>
    private lateinit var iptvIpvcList: List<IDslIpTVFragment.ConnectionParams>
    private lateinit var authList: List<OneInterface>
    private lateinit var availableAuthCreateConnectionTypeList: List<InternetManagerProfile.InterfaceType>
    private lateinit var switchPortList: List<Switch>
    private lateinit var stringManager: AndroidStringManager
    private lateinit var androidStringManager: AndroidStringManager
    private lateinit var displayStringHelper: DisplayStringHelper

    private var needUpdateIList = false

    fun onPingCheckDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_inet_pingcheck),
                androidStringManager.getString(R.string.fragment_connection_dsl_inet_pingcheck_desc))
    }

    fun onIpv6CheckChange(isChecked: Boolean) {
        viewState.setMaptVisibility(isChecked)
    }

    fun onCreateAuthClick() {
        if (availableAuthCreateConnectionTypeList.isNotEmpty()) {
            // Outside the PPPoE-only case, labels follow the order of
            // availableAuthCreateConnectionTypeList, which is how onCreateAuth maps a position
            // back to a type.
            viewState.showCreateAuthListDialog(
                    ArrayList<String>().apply {
                        if (inetIpv4Mode == Ip.IpConfigMode.NONE && availableAuthCreateConnectionTypeList.contains(InternetManagerProfile.InterfaceType.PPPOE)) {
                            add(stringManager.getString(R.string.fragment_connection_dsl_create_pppoe))
                        } else {
                            addAll(
                                    availableAuthCreateConnectionTypeList.map {
                                        when (it) {
                                            InternetManagerProfile.InterfaceType.PPPOE ->
                                                stringManager.getString(R.string.fragment_connection_dsl_create_pppoe)
                                            InternetManagerProfile.InterfaceType.L2TP ->
                                                stringManager.getString(R.string.fragment_connection_dsl_create_l2tp)
                                            InternetManagerProfile.InterfaceType.PPTP ->
                                                stringManager.getString(R.string.fragment_connection_dsl_create_pptp)
                                            else -> it.name
                                        }
                                    }
                            )
                        }
                    }
            )
        }
    }

    fun onCreateAuth(pos: Int) {
        // The interface list is marked for refresh because a new auth interface is about to be
        // created.
        this.needUpdateIList = true
        val type = availableAuthCreateConnectionTypeList[pos]
        when (type) {
            InternetManagerProfile.InterfaceType.PPPOE ->
                viewState.createPppoe(interfacesList, deviceModel)
            InternetManagerProfile.InterfaceType.L2TP ->
                viewState.createL2tp(interfacesList, deviceModel)
            InternetManagerProfile.InterfaceType.PPTP ->
                viewState.createPptp(interfacesList, deviceModel)
            else -> {
            }
        }
    }

    fun onAuthClick() {
        var selected: Int

        ArrayList<String>().apply {
            if (inetIpv4Mode == Ip.IpConfigMode.NONE && authIface?.interfaceType != InternetManagerProfile.InterfaceType.PPPOE) {
                val pppoeList = authList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.PPPOE }
                addAll(
                        pppoeList.map {
                            "${displayStringHelper.getInterfaceNameForShow(it)} (${it.interfaceName})"
                        }
                )
                // Only PPPoE interfaces are listed here because IPv4 mode NONE offers no other
                // usable auth.
                selected = pppoeList.indexOfFirst { it.interfaceName == authIface?.interfaceName } + 1
            } else {
                add(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
                addAll(
                        authList.map {
                            "${displayStringHelper.getInterfaceNameForShow(it)} (${it.interfaceName})"
                        }
                )
                // Entry 0 is "none", so indices are shifted by one; an interface that is not found
                // gives -1 + 1 = 0, which selects "none".
                selected = authList.indexOfFirst { it.interfaceName == authIface?.interfaceName } + 1
            }

            viewState.showAuthListDialog(this, selected)
        }
    }

    /**
     * Position 0 is the "none" entry of the auth dialog, so real interfaces sit one slot later;
     * for example pos 3 selects authList[2].
     */
    fun onAuthChange(pos: Int) {
        when {
            pos == 0 -> {
                // Records that the user chose "none" on purpose, which a null authIface alone does
                // not show.
                clearAuthIface = true
                authIface = null
                viewState.setAuth(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
            }
            else -> {
                clearAuthIface = false
                authIface = authList[pos - 1]
                viewState.setAuth(displayStringHelper.getInterfaceNameForShow(authIface!!))
            }

        }

        viewState.setAuthEditVisible(authIface != null)
        viewState.onDataChanged()
    }

    fun onEditAuthClick() {
        if (authIface != null) {
            when (authIface!!.interfaceType) {
                InternetManagerProfile.InterfaceType.PPPOE ->
                    viewState.openEditorPppoe(
                            InternetManagerProfileParser.getProfileFromInterface(interfacesList.getInterfaceByName(authIface!!.interfaceName), interfacesList.interfaceMap),
                            interfacesList,
                            deviceModel)
                // L2TP is opened by interface name, while PPPoE and PPTP are first parsed into a
                // profile from the interface map.
                InternetManagerProfile.InterfaceType.L2TP ->
                    viewState.openEditorL2tp(
                            authIface!!.interfaceName,
                            interfacesList,
                            deviceModel
                    )
                InternetManagerProfile.InterfaceType.PPTP ->
                    viewState.openEditorPptp(
                            InternetManagerProfileParser.getProfileFromInterface(interfacesList.getInterfaceByName(authIface!!.interfaceName), interfacesList.interfaceMap),
                            interfacesList,
                            deviceModel
                    )
                else -> {
                }
            }
        }
    }

    fun onIptvEncapsulationClick(pos: Int) {
        // Labels are built in enum declaration order, so a dialog position maps back through
        // values()[pos].
        viewState.showIptvEncapsulationDialog(
                InterfaceIpvcModel.Encapsulation.values().map {
                    stringManager.getString(it.resId)
                },
                InterfaceIpvcModel.Encapsulation.values().indexOf(iptvIpvcList[pos].encapsulation),
                pos)
    }

    fun onIptvEncapsulationChange(pos: Int, connectionPos: Int) {
        val eni = InterfaceIpvcModel.Encapsulation.values()[pos]
        iptvIpvcList[connectionPos].encapsulation = eni
        viewState.setIptvEncapsulation(stringManager.getString(eni.resId), connectionPos)
        viewState.onDataChanged()
    }

    fun onIptvDeleteClickListener(pos: Int) {
        // Slots are only flagged as removed and never dropped, so view positions stay tied to the
        // same list index.
        iptvIpvcList[pos].also {
            it.isRemoved = true
            viewState.setIptvConnectionVisibility(pos, false)
        }

        // When no IPTV connection is left, the IPTV IP block is hidden, its mode returns to AUTO,
        // and every IPTV-typed switch port is released back to a free LAN port.
        if (iptvIpvcList.all { it.isRemoved }) {
            viewState.setIptvPortDataVisibility(false)
            viewState.setIptvIpv4ModeVisibility(false)
            viewState.setIptvIpAddressVisibility(false)
            viewState.setIptvIpSubnetMaskVisibility(false)
            viewState.setIptvIpDefaultGatewayVisibility(false)
            iptvIpv4Mode = Ip.IpConfigMode.AUTO
            viewState.setIptvIpv4Mode(stringManager.getString(R.string.fragment_connection_dsl_inet_ip_mode_auto_dhcp))

            switchPortList.filter { it.type == Switch.TYPE.IPTV }.forEach {
                it.also {
                    it.free = true
                    it.used = false
                    it.type = Switch.TYPE.LAN
                }

            }

            updatePortList()
        }

        // Adding a connection is offered whenever at least one slot is free to reuse.
        viewState.setIptvAddConnectionVisibility(iptvIpvcList.any { it.isRemoved })
        viewState.onDataChanged()
    }

    fun onIptvIpv4ModeClickListener() {
        viewState.showIptvIpv4ModeDialog(  Ip.IpConfigMode.values().map {
            stringManager.getString(it.resId)
        }, Ip.IpConfigMode.values().indexOf(iptvIpv4Mode))
    }

    fun onIptvIpv4ModeChange(pos: Int) {
        iptvIpv4Mode = Ip.IpConfigMode.values()[pos]
        viewState.setIptvIpv4Mode(stringManager.getString(iptvIpv4Mode.resId))

        // Address, mask and gateway are only editable in STATIC mode.
        viewState.setIptvIpAddressVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIptvIpSubnetMaskVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIptvIpDefaultGatewayVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.onDataChanged()
    }

    fun onIptvIpv4MaskClickListener() {
        // indexOf gives -1 when the current mask is not in the offered list.
        viewState.showIptvIpv4MaskDialog(iptvIpv4SubnetMaskList, iptvIpv4SubnetMaskList.indexOf(iptvIpv4Mask))
    }

    fun onIptvIpv4MaskChange(pos: Int) {
        iptvIpv4Mask = iptvIpv4SubnetMaskList[pos]
        viewState.setIptvIpSubnetMask(iptvIpv4Mask)
        viewState.onDataChanged()
    }

    fun onAddIptvConnectionClickListener() {
        // The first connection after all were removed starts from AUTO defaults with empty address
        // and gateway, keeping the previous mask.
        if (iptvIpvcList.all { it.isRemoved }) {
            iptvIpv4Mode = Ip.IpConfigMode.AUTO
            viewState.setIptvIpv4Mode(stringManager.getString(iptvIpv4Mode.resId))
            viewState.setIptvIpAddress("")
            viewState.setIptvIpSubnetMask(iptvIpv4Mask)
            viewState.setIptvIpDefaultGateway("")

            viewState.setIptvIpAddressVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
            viewState.setIptvIpSubnetMaskVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
            viewState.setIptvIpDefaultGatewayVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)

            updatePortList()
        }

        // Reuse the first removed connection slot
        val pos = iptvIpvcList.indexOfFirst { it.isRemoved }
        // indexOfFirst returns -1 when no slot is removed, and indexing with -1 throws, so this
        // must only run while a free slot exists.
        iptvIpvcList[pos].also {
            it.vpi = ""
            it.vci = ""
            // A reused slot always restarts from empty VPI/VCI/VLAN values and LLC encapsulation.
            it.encapsulation = InterfaceIpvcModel.Encapsulation.LLC
            it.vlanAdsl = ""
            it.vlanVdsl = ""

            it.isRemoved = false

            viewState.setIptvConnectionParam(it, pos)
            viewState.setIptvConnectionVisibility(pos, true)
            viewState.setIptvIpv4ModeVisibility(true)
        }

        viewState.setIptvPortDataVisibility(true)
        viewState.setIptvAddConnectionVisibility(iptvIpvcList.any { it.isRemoved })

        setIptvFieldsVisibilityByDslModeChange()

        viewState.onDataChanged()
    }
}
