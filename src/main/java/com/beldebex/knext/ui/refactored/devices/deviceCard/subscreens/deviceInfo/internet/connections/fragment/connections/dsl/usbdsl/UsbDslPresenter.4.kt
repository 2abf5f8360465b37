package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.show.rc.RcPingcheckModel.PingCheck
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import io.reactivex.disposables.Disposable
import moxy.InjectViewState

@InjectViewState
class UsbDslPresenter(
    private val stringManager: AndroidStringManager,
    private val displayStringHelper: DisplayStringHelper
) : BasePresenter<IUsbDslScreen>() {
    private var authList = listOf<OneInterface>()
    private var authIface: OneInterface? = null
    private var authPppoeProfile : PPPoEManagerProfile? = null
    private val authShowedList = mutableListOf<OneInterface>()
    private var clearAuthIface = false

    private var availablePingcheckTypes = listOf<PingCheck>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var inetPingCheck: PingCheck

    private var pingcheckStateLoadDisposable: Disposable? = null

    private var inetIpv4Mode: Ip.IpConfigMode? = null

    private var inetIpv4Mask: String? = null

    fun onAuthClick() {
        val authElements = mutableListOf<String>()
        val authPosition: Int
        when (inetIpv4Mode) {
            Ip.IpConfigMode.DISABLED -> {
                // With IPv4 disabled, only PPPoE interfaces are offered for authentication.
                val list = authList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.PPPOE }
                authShowedList.clear()
                authShowedList.addAll(list)
                authElements.add(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
                authElements.addAll(list.map { displayStringHelper.getInterfaceNameForShow(it) + " (" + it.interfaceName + ")" })
                authPosition = list.indexOfFirst { it.interfaceName == authIface?.interfaceName }
            }
            else -> {
                authShowedList.clear()
                authShowedList.addAll(authList)
                authElements.add(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
                authElements.addAll(authList.map { displayStringHelper.getInterfaceNameForShow(it) + " (" + it.interfaceName + ")" })
                authPosition = authList.indexOfFirst { it.interfaceName == authIface?.interfaceName }
            }
        }

        // Position 0 in the dialog is the "none" entry, so list indices shift by one. When no
        // interface matches, indexOfFirst gives -1, and -1 + 1 = 0 preselects "none".
        viewState.showAuthListDialog(authElements, authPosition + 1)
    }

    fun onAuthChange(pos: Int) {
        // Any change of authentication discards the PPPoE profile.
        authPppoeProfile = null

        clearAuthIface = pos == 0
        if (clearAuthIface) {
            authIface = null
            viewState.setAuth(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
        } else {
            // pos - 1 maps the dialog row back to authShowedList. That list must still hold what
            // the last onAuthClick showed.
            authIface = authShowedList[pos-1]
            viewState.setAuth(displayStringHelper.getInterfaceNameForShow(authIface!!))
        }
        // Authentication is required only when IPv4 is disabled.
        viewState.setMustSelectAuthErrorVisibility(authIface == null && inetIpv4Mode == Ip.IpConfigMode.DISABLED)
        viewState.setAuthEditVisible(authIface != null)
        viewState.onDataChanged()
    }

    fun onPingcheckClick() {
        viewState.showPingCheckDialog(
            availablePingcheckTypes.map { stringManager.getString(it.resId) },
            availablePingcheckTypes.indexOf(inetPingCheck)
        )
    }

    fun onPingCheckDescClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.fragment_connection_usbdsl_inet_pingcheck),
            stringManager.getString(R.string.fragment_connection_usbdsl_inet_pingcheck_desc)
        )
    }

    fun onPingCheckChange(pos: Int) {
        if (inetPingCheck != availablePingcheckTypes[pos]) {
            // A status load still running for the previous ping-check type is dropped, and its
            // status is hidden.
            pingcheckStateLoadDisposable?.dispose()
            viewState.setPingCheckStatusVisibility(false)
        }
        inetPingCheck = availablePingcheckTypes[pos]
        viewState.setPingCheck(stringManager.getString(inetPingCheck.resId))

        setPingCheckVisibleFields()

        viewState.onDataChanged()
    }

    private fun setPingCheckVisibleFields() {
        // Every field is hidden first, so each type shows only its own fields and other types show
        // none.
        viewState.setPingCheckIntervalVisibility(false)
        viewState.setPingCheckFailsVisibility(false)
        viewState.setPingCheckAddressVisibility(false)
        viewState.setPingCheckPortVisibility(false)
        when (inetPingCheck) {
            PingCheck.ICMP -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
            }
            PingCheck.TCP -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
                viewState.setPingCheckPortVisibility(true)
            }
            PingCheck.TLS -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
            }
            else-> {}
        }
    }

    fun setValidPreData(
        inetBusyVdsl: String,
        iptvBusyVdsl: String,
        voipBusyVdsl: String,
        inetVpiVciPairs: List<Pair<String, String>>,
        iptvVpiVciPairs: List<Pair<String, String>>,
        voipVpiVciPairs: List<Pair<String, String>>,
        ipv4Data: Ipv4Data
    ) {
        val busyVdsl = mutableListOf<Int>()
        inetBusyVdsl.toIntOrNull()?.let { busyVdsl.add(it) }
        iptvBusyVdsl.toIntOrNull()?.let { busyVdsl.add(it) }
        voipBusyVdsl.toIntOrNull()?.let { busyVdsl.add(it) }
        // Only values entered more than once are reported, and non-numeric strings are ignored.
        // For example, inet "5", iptv "5" and voip "7" give [5].
        viewState.setBusyVdslVlan(busyVdsl.distinct().filter { item -> busyVdsl.count { it == item } > 1 })

        val vpiVciList = mutableListOf<Pair<String, String>>()
        vpiVciList.addAll(inetVpiVciPairs)
        vpiVciList.addAll(iptvVpiVciPairs)
        vpiVciList.addAll(voipVpiVciPairs)
        val possibleDuplicates = mutableSetOf<String>()
        // Set.add returns false for a repeated key, so this keeps only the first occurrence of
        // each VPI/VCI pair.
        val uniqueItems = vpiVciList.filter { item ->
            val key = "${item.first}_${item.second}"
            possibleDuplicates.add(key)
        }
        // Each pair that occurs more than once is handled a single time. Pairs with an empty half
        // are skipped.
        uniqueItems.filter { vpiVciList.count { i -> it.first == i.first && it.second == i.second } > 1 }.forEach {  duplicate ->
            if (duplicate.first.isNotEmpty() && duplicate.second.isNotEmpty()) {
                // This expects inetVpiVciPairs to be non-empty; only its first pair is compared.
                if (inetVpiVciPairs.first().first == duplicate.first && inetVpiVciPairs.first().second == duplicate.second) {
                    viewState.setInetVpiVciError(stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))
                }
                iptvVpiVciPairs.forEachIndexed { index, pair ->
                    if (pair.first == duplicate.first && pair.second == duplicate.second) {
                        val message = stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci)
                        // Only the first three IPTV pairs have an error field; further indices get
                        // no message.
                        when(index) {
                            0 -> viewState.setIptvVpiVciOneError(message)
                            1 -> viewState.setIptvVpiVciTwoError(message)
                            2 -> viewState.setIptvVpiVciThreeError(message)
                        }
                    }
                }
                // This expects voipVpiVciPairs to be non-empty; only its first pair is compared.
                if (voipVpiVciPairs.first().first == duplicate.first && voipVpiVciPairs.first().second == duplicate.second) {
                    viewState.setVoipVpiVciError(stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))
                }
            }
        }

        viewState.setIpv4ValidGatewayParam(ipv4Data.address, inetIpv4Mask)

        // The IPv4 address may equal neither a DNS server nor the default gateway.
        viewState.setIpv4BusyIpAddressList(ipv4Data.dnsList + ipv4Data.defaultGateway)
        viewState.setIpv4BusyGatewayIpAddressList(listOf(ipv4Data.address))
        // Each DNS entry must differ from the other DNS entries and from the address. For dnsList
        // [a, b], entry 0 gets [b, address].
        ipv4Data.dnsList.forEachIndexed{ index, s ->
            viewState.setIpv4BusyDnsIpAddressList(index, ipv4Data.dnsList.filterIndexed{ i, _ -> i != index } + ipv4Data.address)
        }
    }
}
