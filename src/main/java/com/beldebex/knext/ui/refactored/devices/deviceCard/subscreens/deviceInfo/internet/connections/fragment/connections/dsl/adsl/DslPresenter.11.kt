package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import moxy.InjectViewState

@InjectViewState
class DslPresenter(
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager,
        private val androidStringManager: AndroidStringManager
) : BasePresenter<IDslScreen>() {
    private var inetVlanOverPvc = false
    private var isIpv6SetupSupport = false

    private var inetIpv4Mask: String? = null
    private var iptvIpv4Mask: String? = null
    private val iptvIpvcList: MutableList<IDslIpTVFragment.ConnectionParams> = mutableListOf()

    private var voipIpv4Mask: String? = null

    /**
     * The list is read-only, but its Switch items are changed in place by the port toggle.
     */
    private var switchPortList: List<Switch> = mutableListOf()

    private val inetIpv6ModeList = mutableListOf<Ipv6.MODE>()
    private var inetIpv6Mode: Ipv6.MODE? = null

    private val iptvIpv6ModeList = mutableListOf<Ipv6.MODE>()
    private var iptvIpv6Mode: Ipv6.MODE? = null

    fun onVoipPortClickListener(pos: Int) {

        // A port already taken by a type other than VoIP cannot be toggled here. Only free ports
        // and VoIP ports change.
        if (switchPortList[pos].isUsed && switchPortList[pos].type != Switch.TYPE.VOIP)
            return

        // The old state is read before flipping because the new type depends on it: a free port
        // becomes VoIP, and a VoIP port goes back to LAN.
        val isUsed = switchPortList[pos].isUsed
        switchPortList[pos].isUsed = !isUsed
        switchPortList[pos].type = if (!isUsed)
            Switch.TYPE.VOIP
        else
            Switch.TYPE.LAN

        viewState.onDataChanged()

        updatePortList()
    }

    fun setValidPreData(inetBusyVdsl: List<Int>, inetBusyAdsl: List<Int>,
                        iptvBusyVdsl: List<Int>, iptvBusyAdsl: List<Int>,
                        voipBusyVdsl: List<Int>, voipBusyAdsl: List<Int>,
                        inetVpiVciPairs: List<Pair<String, String>>,
                        iptvVpiVciPairs: List<Pair<String, String>>,
                        voipVpiVciPairs: List<Pair<String, String>>,
                        inetIpv4Data: Ipv4Data?,
                        iptvIpv4Data: Ipv4Data?,
                        voipIpv4Data: Ipv4Data?) {

        inetIpv4Data?.let {
            // INET
            viewState.setInetIpv4ValidGatewayParam(it.address, inetIpv4Mask)
            viewState.setInetIpv4BusyIpAddressListAddress(it.dnsList + it.defaultGateway)
            viewState.setInetIpv4BusyIpAddressListGateway(it.dnsList + it.address)

            // Each DNS field must not repeat the other DNS entries, the address or the gateway.
            // Its own entry is left out, so with DNS [a, b], field 0 rejects [b, address,
            // gateway].
            it.dnsList.forEachIndexed { index, _ ->
                viewState.setInetIpv4BusyIpAddressListDns(index,
                        (it.dnsList.filterIndexed { index2, _ -> index2 != index } + it.address + it.defaultGateway))
            }
        }

        iptvIpv4Data?.let {
            viewState.setIptvIpv4ValidGatewayParam(it.address, iptvIpv4Mask)
            viewState.setIptvIpv4BusyIpAddressListAddress(it.dnsList + it.defaultGateway)
            viewState.setIptvIpv4BusyIpAddressListGateway(it.dnsList + it.address)
        }

        // VOIP
        voipIpv4Data?.let {
            viewState.setVoipIpv4ValidGatewayParam(it.address, voipIpv4Mask)
            viewState.setVoipIpv4BusyIpAddressListAddress(it.dnsList + it.defaultGateway)
            viewState.setVoipIpv4BusyIpAddressListGateway(it.dnsList + it.address)
        }

        val busyAdsl = mutableListOf<Int>()
        busyAdsl.addAll(inetBusyAdsl)
        busyAdsl.addAll(iptvBusyAdsl)
        busyAdsl.addAll(voipBusyAdsl)

        val busyVdsl = mutableListOf<Int>()
        busyVdsl.addAll(inetBusyVdsl)
        busyVdsl.addAll(iptvBusyVdsl)
        busyVdsl.addAll(voipBusyVdsl)

        // Reports only VLAN IDs that appear more than once across internet, IPTV and VoIP,
        // including repeats within one list. For example, [10, 20, 10] gives [10].
        viewState.setBusyAdslVlan(busyAdsl.distinct().filter { busyAdsl.count { adsl -> adsl == it } > 1 })

        viewState.setBusyVdslVlan(busyVdsl.distinct().filter { busyVdsl.count { vdsl -> vdsl == it } > 1 })

        val vpiVciList: MutableList<Pair<String, String>> = mutableListOf()

        vpiVciList.addAll(inetVpiVciPairs)
        vpiVciList.addAll(iptvVpiVciPairs)
        vpiVciList.addAll(voipVpiVciPairs)

        val set: MutableSet<String> = HashSet()
        val result: MutableList<Pair<String, String>> = ArrayList()

        // Drops repeated pairs and keeps the first one seen, so each conflicting pair is reported
        // once below. The key joins VPI and VCI with "_".
        vpiVciList.forEach { pair ->
            if (set.add(pair.first + "_" + pair.second)) {
                result.add(pair)
            }
        }

        // Keeps only VPI/VCI pairs that occur more than once across all three services and have
        // both parts non-empty. For example, [("0","33"),("0","33"),("","")] gives [("0","33")].
        val vpiVciListPairs = result.filter { pair -> vpiVciList.count { it.first == pair.first && it.second == pair.second } > 1  }
                .filter { pair -> pair.first.isNotEmpty() && pair.second.isNotEmpty() }



        repeat(vpiVciListPairs.size) { index ->
            val pair = vpiVciListPairs[index]

            // first() throws on an empty list, so the internet and VoIP pair lists must hold at
            // least one entry whenever any conflict exists.
            if (inetVpiVciPairs.first().first == pair.first && inetVpiVciPairs.first().second == pair.second)
                viewState.setVpiVsiError(stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))

            // IPTV can have several PVCs, so each matching one gets its own error by index.
            iptvVpiVciPairs.forEachIndexed { indexIptv, iptvPair ->
                if (iptvPair.first == pair.first && iptvPair.second == pair.second)
                    viewState.setIptvVpiVsiError(indexIptv, stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))
            }


            if (voipVpiVciPairs.first().first == pair.first && voipVpiVciPairs.first().second == pair.second)
                viewState.setVoipVpiVsiError(stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))

        }
    }

    /**
     * The flag is stored before the refresh so the ADSL VLAN follows the new checkbox state.
     */
    fun onVlanOverPvcListener(isChecked: Boolean, vdslVlan: String) {
        inetVlanOverPvc = isChecked

        onInetVdslVlanChangeListener(vdslVlan)
    }

    fun onInetVdslVlanChangeListener(vdslVlan: String) {
        // The ADSL VLAN copies the VDSL VLAN only when VLAN over PVC is on. Otherwise it is
        // cleared.
        viewState.setAdslVlan(if (!inetVlanOverPvc) "" else vdslVlan)
    }

    fun onDiagnosticClick() {
        viewState.startDiagnosticActivity(deviceModel)
    }

    fun onInetIpv6TitleInfoClickListener() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_title), androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc))
    }

    fun onInetIpv6ConfigurationClickListener() {
        viewState.showInetIpv6ConfigurationDialog(
                inetIpv6ModeList.map { stringManager.getString(it.resId) },
                inetIpv6ModeList.indexOf(inetIpv6Mode)
        )
    }

    fun onInetIpv6ConfigurationChange(position: Int) {
        // The position must be a valid index into the mode list shown in the dialog.
        inetIpv6Mode = inetIpv6ModeList[position]

        viewState.setInetIpv6Configuration(stringManager.getString(inetIpv6Mode!!.resId))

        inetIpv6ConfigurationChange()

        viewState.onDataChanged()
    }

    private fun inetIpv6ConfigurationChange(){
        // This needs a chosen mode, otherwise the !! throws.
        when(inetIpv6Mode!!){
            Ipv6.MODE.MANUAL -> viewState.setInetIpV6Visibility(isIpv6SetupSupport, true, true, true, true, true, true, false)

            Ipv6.MODE.AUTOMATIC -> viewState.setInetIpV6Visibility(isIpv6SetupSupport, true, false, false, false, true, true, true)

            Ipv6.MODE.DISABLED -> viewState.setInetIpV6Visibility(isIpv6SetupSupport, true, false, false, false, false, false, false)
        }
    }

    fun onInetIpv4AddDnsClickListener() {
        viewState.onDataChanged()
    }

    fun onInetIpv6AddDnsClickListener() {
        viewState.onDataChanged()
    }

    fun onInetIpv6RemoveDnsClickListener(dnsPosition: Int) {
        viewState.onDataChanged()
    }

    fun onInetIpv4RemoveDnsClickListener(dnsPosition: Int) {
        viewState.onDataChanged()
    }

    fun onInetIpv6IgnoreRemoteDnsInfoClickListener() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns), androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns_desc))
    }

    fun onIptvIpv6TitleInfoClickListener() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_title), androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc))
    }

    fun onIptvIpv6ConfigurationClickListener() {
        viewState.showIptvIpv6ConfigurationDialog(
                iptvIpv6ModeList.map { stringManager.getString(it.resId) },
                iptvIpv6ModeList.indexOf(iptvIpv6Mode)
        )
    }

    fun onIptvIpv6ConfigurationChange(position: Int) {
        iptvIpv6Mode = iptvIpv6ModeList[position]

        viewState.setIptvIpv6Configuration(stringManager.getString(iptvIpv6Mode!!.resId))

        iptvIpv6ConfigurationChange()

        viewState.onDataChanged()
    }


    private fun iptvIpv6ConfigurationChange(){
        // IPv6 IPTV fields appear only when IPv6 setup is supported and at least one IPTV
        // connection is not marked removed.
        if (isIpv6SetupSupport && iptvIpvcList.isNotEmpty() && iptvIpvcList.any { !it.isRemoved }) {
            when (iptvIpv6Mode!!) {
                Ipv6.MODE.MANUAL -> viewState.setIptvIpV6Visibility(true, true, true, true, false, false, false, false)
                Ipv6.MODE.AUTOMATIC -> viewState.setIptvIpV6Visibility(true, true, false, false, false, false, false, false)
                Ipv6.MODE.DISABLED -> viewState.setIptvIpV6Visibility(true, true, false, false, false, false, false, false)
            }

        } else {
            // Otherwise every IPv6 IPTV field is hidden, whatever the mode.
            viewState.setIptvIpV6Visibility(false, false, false, false, false, false, false, false)
        }
    }


    fun onIptvIpv6AddDnsClickListener() {
        viewState.onDataChanged()
    }

    fun onIptvIpv6RemoveDnsClickListener(dnsPosition: Int) {
        viewState.onDataChanged()
    }
}
