package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import moxy.InjectViewState

@InjectViewState
class DslPresenter(
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager,
        private val androidStringManager: AndroidStringManager,
        private val displayStringHelper: DisplayStringHelper,
        private val iptvIpvcList: List<IDslIpTVFragment.ConnectionParams>
) : BasePresenter<IDslScreen>() {
    private var inetPingCheck: RcPingcheckModel.PingCheck = RcPingcheckModel.PingCheck.ICMP
    private var inetIpv4Mode: Ip.IpConfigMode = Ip.IpConfigMode.AUTO

    private var authPppoeProfile: PPPoEManagerProfile? = null
    private var authIface: OneInterface? = null
    private var authList: MutableList<OneInterface> = mutableListOf()
    private var clearAuthIface: Boolean = false

    private var availableAuthCreateConnectionTypeList: List<InternetManagerProfile.InterfaceType> = emptyList()

    /**
     * Every method that reads this throws UninitializedPropertyAccessException if it runs before
     * interfacesList is assigned.
     */
    private lateinit var interfacesList: InterfacesList
    private var needUpdateIList = false
    private var iptvIpv4Mode: Ip.IpConfigMode = Ip.IpConfigMode.AUTO

    private var isIpv6SetupSupport = false

    private var switchPortList: List<Switch> = emptyList()


    // ping check
    fun onPingcheckClick() {
        viewState.showPingCheckDialog(RcPingcheckModel.PingCheck.entries.map {
            stringManager.getString(
                it.resId
            )
        }, RcPingcheckModel.PingCheck.entries.indexOf(inetPingCheck))
    }

    /**
     * pos is an index into PingCheck.entries, the same order onPingcheckClick uses to build the
     * dialog.
     */
    fun onPingCheckChange(pos: Int) {
        inetPingCheck = RcPingcheckModel.PingCheck.entries[pos]
        viewState.setPingCheck(stringManager.getString(inetPingCheck.resId))
        setPingCheckVisibleFields()
        viewState.onDataChanged()
    }

    /**
     * All fields are hidden first, so switching type never leaves a field from the previous one
     * visible; only TCP shows the port, and types without a branch show none.
     */
    private fun setPingCheckVisibleFields() {
        viewState.setPingCheckIntervalVisibility(false)
        viewState.setPingCheckFailsVisibility(false)
        viewState.setPingCheckAddressVisibility(false)
        viewState.setPingCheckPortVisibility(false)
        when (inetPingCheck) {
            RcPingcheckModel.PingCheck.ICMP -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
            }

            RcPingcheckModel.PingCheck.TCP -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
                viewState.setPingCheckPortVisibility(true)
            }

            RcPingcheckModel.PingCheck.TLS -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
            }

            else -> {}
        }
    }

    fun onMaptDescClick() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ipv6_maptp),
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ipv6_maptp_desc)
        )
    }

    fun onIgnoreDnsDescClick() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ignoreDns),
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ignoreDns_desc)
        )
    }

    fun onPingCheckDescClick() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_pingcheck),
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_pingcheck_desc)
        )
    }

    fun onIpv6CheckChange(isChecked: Boolean) {
        // MAP-T is shown only when IPv6 is checked and isIpv6SetupSupport is false.
        viewState.setMaptVisibility(!isIpv6SetupSupport && isChecked)
    }

    // auth
    fun onCreateAuthClick() {
        // An empty type list shows no dialog at all.
        if (availableAuthCreateConnectionTypeList.isNotEmpty()) {
            val values = mutableListOf<String>()
            // With IPv4 disabled, and PPPoE among the available types, the dialog offers only the
            // PPPoE entry.
            if (inetIpv4Mode == Ip.IpConfigMode.DISABLED && availableAuthCreateConnectionTypeList.contains(
                    InternetManagerProfile.InterfaceType.PPPOE
                )
            ) {
                values.add(stringManager.getString(R.string.fragment_connection_dsl_create_pppoe))
            } else {
                values.addAll(availableAuthCreateConnectionTypeList.map {
                    when (it) {
                        InternetManagerProfile.InterfaceType.PPPOE -> stringManager.getString(R.string.fragment_connection_dsl_create_pppoe)
                        InternetManagerProfile.InterfaceType.L2TP -> stringManager.getString(R.string.fragment_connection_dsl_create_l2tp)
                        InternetManagerProfile.InterfaceType.PPTP -> stringManager.getString(R.string.fragment_connection_dsl_create_pptp)
                        else -> it.name
                    }
                })

            }
            viewState.showCreateAuthListDialog(values)
        }
    }

    /**
     * pos indexes availableAuthCreateConnectionTypeList directly, so the dialog must list entries
     * in the same order.
     */
    fun onCreateAuth(pos: Int) {
        when (availableAuthCreateConnectionTypeList[pos]) {
            InternetManagerProfile.InterfaceType.PPPOE -> {
                viewState.createPppoe(interfacesList, deviceModel)
            }

            InternetManagerProfile.InterfaceType.L2TP -> {
                // Only L2TP and PPTP mark the interface list for refresh; PPPoE leaves
                // needUpdateIList unchanged.
                needUpdateIList = true
                viewState.createL2tp(interfacesList, deviceModel)
            }

            InternetManagerProfile.InterfaceType.PPTP -> {
                needUpdateIList = true
                viewState.createPptp(interfacesList, deviceModel)
            }

            else -> {}
        }

    }

    fun onAuthClick() {
        val values = mutableListOf<String>()
        val checkedIndex: Int
        // With IPv4 disabled the list holds only PPPoE interfaces and has no "none" entry, so
        // checkedIndex stays -1 when nothing matches.
        if (inetIpv4Mode == Ip.IpConfigMode.DISABLED) {
            val authList = authList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.PPPOE }
            values.addAll(authList.map {
                displayStringHelper.getInterfaceNameForShow(
                    it
                ) + " (" + it.interfaceName + ")"
            })
            checkedIndex = authList.indexOfFirst {
                it.interfaceName == authIface?.interfaceName
            }
        } else {
            // the first entry is "none", so positions are shifted by one
            values.add(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
            values.addAll(authList.map {
                displayStringHelper.getInterfaceNameForShow(
                    it
                ) + " (" + it.interfaceName + ")"
            })
            // indexOfFirst gives -1 when authIface is null or not in authList, so -1 + 1 = 0 marks
            // "none" as checked; a match at index 2 becomes 3.
            checkedIndex = authList.indexOfFirst {
                it.interfaceName == authIface?.interfaceName
            } + 1
        }

        viewState.showAuthListDialog(values, checkedIndex)
    }

    /**
     * pos 0 means "none" and any other pos maps to authList[pos - 1], matching the shifted list
     * built in onAuthClick.
     */
    fun onAuthChange(pos: Int) {
        // Picking any entry drops a pending PPPoE profile, so onEditAuthClick can only reach
        // editPppoe when authIface is null.
        authPppoeProfile = null
        clearAuthIface = pos == 0
        if (clearAuthIface) {
            authIface = null
            viewState.setAuth(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))

        } else {
            authIface = authList[pos - 1]
            viewState.setAuth(displayStringHelper.getInterfaceNameForShow(authIface!!))
        }
        viewState.setAuthEditVisible(authIface != null)
        viewState.onDataChanged()
    }

    /**
     * authIface always takes precedence: each branch returns from the function, and so does an
     * unhandled interface type, so authPppoeProfile is used only when authIface is null.
     */
    fun onEditAuthClick() {
        authIface?.let {
            when (it.interfaceType) {
                // Pppoe
                InternetManagerProfile.InterfaceType.PPPOE -> {
                    // показать редактор для подключения
                    viewState.openEditorPppoe(
                        profile = InternetManagerProfileParser.getProfileFromInterface(
                            interfacesList.getInterfaceByName(it.interfaceName),
                            interfacesList.getInterfaceMap()
                        ),
                        interfaces = interfacesList,
                        deviceModel = deviceModel
                    )
                    return
                }

                // l2tp
                InternetManagerProfile.InterfaceType.L2TP -> {
                    viewState.openEditorL2tp(
                        it.interfaceName,
                        interfacesList,
                        deviceModel
                    )
                    return
                }

                // pptp
                InternetManagerProfile.InterfaceType.PPTP -> {
                    viewState.openEditorPptp(
                        profile = InternetManagerProfileParser.getProfileFromInterface(
                            interfacesList.getInterfaceByName(it.interfaceName),
                            interfacesList.getInterfaceMap()
                        ),
                        interfaces = interfacesList,
                        deviceModel = deviceModel
                    )
                    return
                }

                else -> return
            }
        }
        authPppoeProfile?.let {
            viewState.editPppoe(interfacesList, deviceModel, it)
            return
        }
    }

    // iptv
    fun onIptvEncapsulationClick(pos: Int) {
        viewState.showIptvEncapsulationDialog(InterfaceIpvcModel.Encapsulation.entries.map {
            stringManager.getString(
                it.resId
            )
        }, InterfaceIpvcModel.Encapsulation.entries.indexOf(iptvIpvcList[pos].encapsulation), pos)
    }

    /**
     * pos indexes Encapsulation.entries and connectionPos indexes iptvIpvcList; the chosen value
     * is written into that element in place.
     */
    fun onIptvEncapsulationChange(pos: Int, connectionPos: Int) {
        val encapsulation = InterfaceIpvcModel.Encapsulation.entries[pos]
        iptvIpvcList[connectionPos].encapsulation = encapsulation
        viewState.setIptvEncapsulation(stringManager.getString(encapsulation.resId), connectionPos)
        viewState.onDataChanged()
    }

    /**
     * Connections are flagged rather than removed, so positions used by the view stay valid after
     * a delete.
     */
    fun onIptvDeleteClickListener(pos: Int) {
        iptvIpvcList[pos].isRemoved = true
        viewState.setIptvConnectionVisibility(pos, false)

        // no IPTV connection left: hide its settings and give the IPTV ports back to LAN
        if (iptvIpvcList.all { it.isRemoved }) {
            viewState.setIptvIpv4Visibility(false)
            viewState.setIptvPortDataVisibility(false)

            viewState.setIptvIpv4ModeVisibility(false)
            iptvIpv6ConfigurationChange()
            viewState.setIptvIpAddressVisibility(false)
            viewState.setIptvIpSubnetMaskVisibility(false)
            viewState.setIptvIpDefaultGatewayVisibility(false)

            // The mode is reset to AUTO and its label updated together, so the field and the model
            // stay in step.
            iptvIpv4Mode = Ip.IpConfigMode.AUTO
            viewState.setIptvIpv4Mode(stringManager.getString(R.string.fragment_connection_dsl_inet_ip_mode_auto_dhcp))

            // IPTV ports go back to LAN as free and unused before the port list is redrawn.
            switchPortList.filter { it.type == Switch.TYPE.IPTV }.forEach {
                it.isFree = true
                it.isUsed = false
                it.type = Switch.TYPE.LAN
            }
            updatePortList()
        }

        // The add button appears as soon as at least one connection is flagged removed.
        viewState.setIptvAddConnectionVisibility(iptvIpvcList.any { it.isRemoved })
        viewState.onDataChanged()
    }

    fun onIptvIpv4ModeClickListener() {
        viewState.showIptvIpv4ModeDialog(Ip.IpConfigMode.entries.map {
            stringManager.getString(
                it.resId
            )
        }, Ip.IpConfigMode.entries.indexOf(iptvIpv4Mode))
    }

}
