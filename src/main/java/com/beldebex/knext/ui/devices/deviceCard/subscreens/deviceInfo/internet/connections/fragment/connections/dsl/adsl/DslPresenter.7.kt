package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.ui.base.BasePresenter

// This file holds part of the DslPresenter class: the handlers that open and apply the
// DSL pickers (SNR margins, ADSL mode, annex, VDSL profiles and carrier, encapsulation,
// IPv4 settings, ping check) and the visibility rules that follow from them.
// Members used here but declared in other parts of the class:
//   private fun proceedAnexName(annex: String): String
//   private fun proceedCarrierName(carrier: String): String
//   fun onAuthChange(pos: Int)
//   fun inetFragmentValid(valid: Boolean)
@InjectViewState
class DslPresenter(
        private val stringManager: AndroidStringManager,
        private val androidStringManager: AndroidStringManager
) : BasePresenter<IDslScreen>() {

    // Pairs of (margin value, caption); filled in elsewhere in the class
    private val snrMarginAdsl: List<Pair<Int, String>>

    private val snrMarginVdsl: List<Pair<Int, String>>
    private var selectedSnrMarginAdsl: Int? = null
    private var selectedSnrMarginVdsl: Int? = null
    fun onSnrMarginAdslClick() {
        // indexOfFirst gives -1 when nothing is selected yet or the value is not in the list. The
        // dialog receives that -1 as is.
        viewState.showSnrMarginAdslDialog(snrMarginAdsl.map { it.second }, snrMarginAdsl.indexOfFirst { it.first == selectedSnrMarginAdsl })
    }

    fun onSnrMarginAdslChange(pos: Int) {
        selectedSnrMarginAdsl = snrMarginAdsl[pos].first
        viewState.setSnrMarginAdsl(snrMarginAdsl[pos].second)
        viewState.onDataChanged()
    }

    fun onSnrMarginVdslClick() {
        viewState.showSnrMarginVdslDialog(snrMarginVdsl.map { it.second }, snrMarginVdsl.indexOfFirst { it.first == selectedSnrMarginVdsl })
    }

    fun onSnrMarginVdslChange(pos: Int) {
        selectedSnrMarginVdsl = snrMarginVdsl[pos].first
        viewState.setSnrMarginVdsl(snrMarginVdsl[pos].second)
        viewState.onDataChanged()
    }

    private lateinit var adslModeList: List<Pair<String, CapabilitiesModel>>
    private var adslMode: String? = null
    private var annex: String? = null
    fun onAdslModeClick() {
        // Every CapabilitiesModel here must have a caption and opmode, or the !! throws.
        viewState.showAdslModeDialog(adslModeList.map { it.second.caption!! }, adslModeList.indexOfFirst { it.second.opmode == adslMode })
    }

    fun onAdslModeChange(pos: Int) {
        adslModeList[pos].let {
            adslMode = it.second.opmode!!
            viewState.setAdslMode(it.second.caption!!)
            // The annex keeps its current key if the new mode offers it, otherwise it falls back
            // to the last annex of that mode. If the mode has no annexes, annex and its label stay
            // as they were.
            val annexList = it.second.annex!!.entries.map { it.key to it.value }
            (annexList.firstOrNull { it.first == annex } ?: annexList.lastOrNull())?.let {
                annex = it.first
                viewState.setAnnex(proceedAnexName(it.second.caption!!))
            }
        }
        viewState.onDataChanged()
    }

    fun onAnnexClick() {
        // adslMode must match the opmode of some entry, or first throws. The dialog order follows
        // the annex map's iteration order, which onAnnexChange relies on.
        adslModeList.first { it.second.opmode == adslMode }.second.let { capabilitiesModel ->
            viewState.showAnexDialog(capabilitiesModel.annex!!.values.map { proceedAnexName(it.caption!!) }, capabilitiesModel.annex!!.keys.toList().indexOfFirst { it == annex })
        }
    }

    fun onAnnexChange(pos: Int) {
        // pos is read against the same entry order that onAnnexClick listed.
        adslModeList.first { it.second.opmode == adslMode }.second.let { capabilitiesModel ->
            val annex = capabilitiesModel.annex!!.entries.map { it.key to it.value }[pos]
            this.annex = annex.first
            viewState.setAnnex(proceedAnexName(annex.second.caption!!))
            viewState.onDataChanged()
        }
    }

    // Profile key to caption; filled in elsewhere in the class
    private val vdslProfiles: Map<String, String>
    private val selectedVdslProfiles = mutableListOf<String>()

    fun onVdslProfilesClick() {
        // Selected profiles are turned into positions by key order. This matches the captions list
        // only because values and keys come from the same map in the same iteration order.
        viewState.showVdslProfilesDialog(vdslProfiles.values.toList(), vdslProfiles.filter { selectedVdslProfiles.contains(it.key) }.map { vdslProfiles.keys.indexOf(it.key) })
    }

    fun onVdslProfilesChange(selected: List<Int>) {
        selectedVdslProfiles.clear()
        // Dialog positions map back to keys by the same iteration order. Positions with no
        // matching entry are ignored, and duplicates add a key only once.
        vdslProfiles.entries.forEachIndexed { index, entry ->
            if (selected.contains(index))
                selectedVdslProfiles.add(entry.key)
        }

        // Keys missing from vdslProfiles are dropped. An empty result shows the "not selected"
        // caption.
        viewState.setVdslProfiles(selectedVdslProfiles
                .filter { vdslProfiles.containsKey(it) }
                .map { vdslProfiles[it] }
                .joinToString(", ")
                .takeIf { it.isNotEmpty() }
                ?: stringManager.getString(R.string.fragment_connection_dsl_vdslProfile_notSelected))
        viewState.onDataChanged()
    }

    // Carrier key to caption; filled in elsewhere in the class
    private val vdslCarrier: Map<String, String>

    private var selectedVdslCarrier: String? = null

    fun onVdslCarriersClick() {
        // Captions and the selected index both follow the map's entry order, so positions line up
        // with onVdslCarrierChange.
        viewState.showVdslCarrierDialog(vdslCarrier.values.map { proceedCarrierName(it) }, vdslCarrier.entries.indexOfFirst { it.key == selectedVdslCarrier })
    }

    fun onVdslCarrierChange(pos: Int) {
        val entry = vdslCarrier.entries.toList()[pos]
        selectedVdslCarrier = entry.key
        viewState.setVdslCarrier(proceedCarrierName(entry.value))
        viewState.onDataChanged()
    }

    private var inetAdslEncapsulation: InterfaceIpvcModel.Encapsulation? = null
    fun onAdslEncapsulationClick() {
        // indexOf(null) gives -1 before any encapsulation is chosen.
        viewState.showAdslEncapsulationDialog(InterfaceIpvcModel.Encapsulation.values().map { stringManager.getString(it.resId) }, InterfaceIpvcModel.Encapsulation.values().indexOf(inetAdslEncapsulation))

    }

    fun onAdslEncapsulationChange(pos: Int) {
        inetAdslEncapsulation = InterfaceIpvcModel.Encapsulation.values()[pos]
        viewState.setEncapsulation(stringManager.getString(InterfaceIpvcModel.Encapsulation.values()[pos].resId))
        viewState.onDataChanged()
    }

    private var inetIpv4Mode: Ip.IpConfigMode? = null
    private var authIface: OneInterface? = null
    private var authList: List<OneInterface> = emptyList()
    fun onIpv4ModeClick() {
        viewState.showIpv4ModeDialog(Ip.IpConfigMode.values().map { stringManager.getString(it.resId) }, Ip.IpConfigMode.values().indexOf(inetIpv4Mode))
    }

    fun onIpv4ModeChange(pos: Int) {
        inetIpv4Mode = Ip.IpConfigMode.values()[pos]
        viewState.setIpv4Mode(stringManager.getString(Ip.IpConfigMode.values()[pos].resId))
        // Address, mask and gateway apply only to STATIC. DNS, host name, MTU and ignore-DNS apply
        // to every mode except NONE.
        viewState.setIpAddressVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpSubnetMaskVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpDefaultGatewayVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setDnsVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)
        viewState.setHostNameVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)
        viewState.setMtuVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)
        viewState.setIgnoreDnsVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)
        // A null authIface also takes this branch, because null never equals PPPOE. So with mode
        // NONE, only a PPPoE auth interface keeps the form valid.
        if (inetIpv4Mode == Ip.IpConfigMode.NONE && authIface?.interfaceType != InternetManagerProfile.InterfaceType.PPPOE) {
            inetFragmentValid(false)
            onAuthChange(0)
            viewState.setAuth("")
            viewState.setMustSelectAuthErrorVisibility(true)
        } else {
            // The +1 shifts the authList index by one, since position 0 is what the other branch
            // uses to clear auth. If authIface is null or not in authList, indexOfFirst gives -1,
            // so this also selects position 0.
            onAuthChange(authList.indexOfFirst { it.interfaceName == authIface?.interfaceName } + 1)
            viewState.setMustSelectAuthErrorVisibility(false)
        }
        viewState.onDataChanged()
    }

    private val inetIpv4SubnetMaskList = mutableListOf<String>()
    private var inetIpv4Mask: String? = null
    fun onIpv4MaskClick() {
        // The -1 from indexOfFirst reaches the dialog when the current mask is not in the list.
        viewState.showIpv4MaskDialog(inetIpv4SubnetMaskList, inetIpv4SubnetMaskList.indexOfFirst { it == inetIpv4Mask })
    }

    fun onIpv4MaskChange(pos: Int) {
        inetIpv4Mask = inetIpv4SubnetMaskList[pos]
        viewState.setIpSubnetMask(inetIpv4Mask)
        viewState.onDataChanged()
    }

    private var inetPingCheck: RcPingcheckModel.PingCheck? = null
    fun onPingcheckClick() {
        viewState.showPingCheckDialog(RcPingcheckModel.PingCheck.values().map { stringManager.getString(it.resId) }, RcPingcheckModel.PingCheck.values().indexOf(inetPingCheck))
    }

    fun onPingCheckChange(pos: Int) {
        inetPingCheck = RcPingcheckModel.PingCheck.values()[pos]
        viewState.setPingCheck(stringManager.getString(RcPingcheckModel.PingCheck.values()[pos].resId))
        setPingCheckVisibleFields()
        viewState.onDataChanged()
    }

    private fun setPingCheckVisibleFields() {
        // Every ping-check field is hidden first, so switching from TCP to ICMP hides the port. A
        // null or any other mode leaves all four hidden.
        viewState.setPingCheckIntervalVisibility(false)
        viewState.setPingCheckFailsVisibility(false)
        viewState.setPingCheckAddressVisibility(false)
        viewState.setPingCheckPortVisibility(false)
        when (inetPingCheck) {
            RcPingcheckModel.PingCheck.TCP -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
                viewState.setPingCheckPortVisibility(true)
            }
            RcPingcheckModel.PingCheck.ICMP -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
            }
            else -> {

            }
        }
    }

    fun onMaptDescClick() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ipv6_maptp), androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ipv6_maptp_desc))
    }

    fun onIgnoreDnsDescClick() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ignoreDns), androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ignoreDns_desc))
    }

}
