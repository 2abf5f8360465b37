package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrNull
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.ui.base.BasePresenter

import moxy.InjectViewState

@InjectViewState
class DslPresenter(
        private val stringManager: AndroidStringManager,
        private val voipIpv6ModeList: List<Ipv6.MODE>
) : BasePresenter<IDslScreen>() {
    /**
     * interfacesList and ipvcParentMap must be assigned before setVoipData runs, or reading them
     * throws.
     */
    private lateinit var interfacesList: InterfacesList
    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>

    private var voipIface: OneInterface? = null

    private lateinit var voipIpv4Mode: Ip.IpConfigMode
    private var voipIpv4Mask: String? = null

    private lateinit var voipIpv6Mode: Ipv6.MODE

    private var voipConnectionIsRemoved = false
    private lateinit var voipAdslEncapsulation: InterfaceIpvcModel.Encapsulation
    private lateinit var currentDslMode: OperatingMode.DslMode

    private var iptvIpv4Mask: String? = null
    private var bitswapAdsl = false
    private var bitswapVdsl = false
    private var sraAdsl = false
    private var sraVdsl = false

    /**
     * Tri-state flag: null until the user toggles the checkbox.
     */
    private var isGVectorChecked: Boolean? = null

    private fun setVoipData() {
        // The VoIP interface is the bridge of the VoIP PVC, or the PVC itself when it has no bridge
        val voipParent = ipvcParentMap.entries.find { it.value.isVoip }?.let {
            // A null or empty bridge means the PVC key itself names the interface.
            if (it.value.bridge.isNullOrEmpty()) it.key else it.value.bridge
        }

        voipIface = voipParent?.let { interfacesList.getOrNull(it) }
        // Without a VoIP interface, nothing below runs. The VoIP view fields and the lateinit VoIP
        // modes keep whatever they held before.
        if (voipIface == null) return

        val ipvcVoip = ipvcParentMap.entries.find { it.value.isVoip }

        ipvcVoip?.let {
            voipConnectionIsRemoved = false
            voipAdslEncapsulation = it.value.encapsulation_2
            // Missing VPI, VCI and VLAN are shown as empty text. The one VLAN value fills both the
            // ADSL and VDSL fields.
            viewState.setVoipVpi(it.value.vpi ?: "")
            viewState.setVoipVci(it.value.vci ?: "")
            viewState.setVoipEncapsulation(stringManager.getString(voipAdslEncapsulation.resId))
            viewState.setVoipAdslVlan(it.value.vlan ?: "")
            viewState.setVoipVdslVlan(it.value.vlan ?: "")
        }

        // IPv6
        voipIpv6Mode = voipIpv6ModeList.find { it == voipIface!!.ipv6?.mode }
                ?: Ipv6.MODE.DISABLED
        viewState.setVoipIpv6Configuration(stringManager.getString(voipIpv6Mode.resId))
        voipIpv6ConfigurationChange()

        voipIface?.ipv6?.let { ipv6 ->
            viewState.setVoipIpv6Address(ipv6.address?.find { it.block != null }?.block ?: "")
            viewState.setVoipIpv6Prefix(ipv6.prefix?.find { it.prefix != null }?.prefix ?: "")
            viewState.setVoipIpv6DefaultGateway(ipv6.gateway ?: "")
            // Remote DNS is ignored only when nameServersBool is explicitly false. A null value
            // counts as not ignored.
            viewState.setVoipIpv6IgnoreRemoteDns(ipv6.nameServersBool == false)
            // Null and empty entries are dropped, so the list holds only usable server names.
            viewState.setVoipIpv6DnsList(ipv6.nameServer?.filter {
                it.nameServer.isNullOrEmpty().not()
            }?.mapNotNull { it.nameServer } ?: listOf())
        }

        // Common
        viewState.setVoipParamsVisibility(voipConnectionIsRemoved.not())

        viewState.setVoipAddConnectionVisibility(ipvcVoip == null)

        viewState.setVoipIpv4Visibility(ipvcVoip != null)
        viewState.setVoipIpv4ModeVisibility(ipvcVoip != null)
        viewState.setVoipDeleteConnectionVisibility(ipvcVoip != null)

        // DHCP wins over a static address. If the interface reports both, the mode is AUTO.
        voipIpv4Mode = when {
            voipIface?.ip?.address?.dhcp != null -> Ip.IpConfigMode.AUTO
            voipIface?.ip?.address?.address != null -> Ip.IpConfigMode.STATIC
            else -> Ip.IpConfigMode.DISABLED
        }

        val voipIp: String = voipIface?.ip?.address?.address ?: ""
        // With no mask on the VoIP interface, the IPTV mask is used. The result is null when
        // neither is set.
        voipIpv4Mask = voipIface?.ip?.address?.mask ?: iptvIpv4Mask
        
        val voipGateway: String = voipIface?.ip?.gateway ?: ""

        viewState.setVoipIpv4Mode(stringManager.getString(voipIpv4Mode.resId))
        viewState.setVoipIpAddress(voipIp)
        // The same mask goes to the address validator and to the mask field, so both stay
        // consistent.
        viewState.setVoipIpv4ValidAddressMaskParam(voipIpv4Mask)
        viewState.setVoipIpSubnetMask(voipIpv4Mask)
        viewState.setVoipIpDefaultGateway(voipGateway)

        viewState.setVoipIpAddressVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpSubnetMaskVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpDefaultGatewayVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)

        viewState.setVoipPortDataVisibility(voipConnectionIsRemoved.not())
        updatePortList()

        setVoipFieldsVisibilityByDslModeChange()

        viewState.registerVoipDataChangeListeners()
    }

    private fun setVoipFieldsVisibilityByDslModeChange() {

        // Every VoIP DSL field is hidden first, then shown per mode. The ADSL VLAN field stays
        // hidden in every mode.
        viewState.setVoipVpiVisibility(false)
        viewState.setVoipVciVisibility(false)
        viewState.setVoipEncapsulationVisibility(false)
        viewState.setVoipAdslVlanVisibility(false)
        viewState.setVoipVdslVlanVisibility(false)

        when (currentDslMode) {
            OperatingMode.DslMode.ADSL -> {
                viewState.setVoipVpiVisibility(true)
                viewState.setVoipVciVisibility(true)
                viewState.setVoipEncapsulationVisibility(true)
            }
            OperatingMode.DslMode.VDSL -> {
                viewState.setVoipVdslVlanVisibility(true)
            }
            OperatingMode.DslMode.AUTO -> {
                viewState.setVoipVpiVisibility(true)
                viewState.setVoipVciVisibility(true)
                viewState.setVoipEncapsulationVisibility(true)
                viewState.setVoipVdslVlanVisibility(true)
            }
        }

        voipIpv6ConfigurationChange()
    }

    private fun setInetFieldsVisibilityByDslModeChange() {
        // All internet DSL fields are hidden first. Each mode then re-enables only its own fields,
        // so no field lingers from the previous mode.
        viewState.setVpiVisibility(false)
        viewState.setVciVisibility(false)
        viewState.setEncapsulationVisibility(false)
        viewState.setAdslVlanVisibility(false)
        viewState.setVdslVlanVisibility(false)
        viewState.setVlanOverPvcVisibility(false)
        viewState.setAdslVlanEditable(false)

        when (currentDslMode) {

            OperatingMode.DslMode.ADSL -> {
                viewState.setVpiVisibility(true)
                viewState.setVciVisibility(true)
                viewState.setEncapsulationVisibility(true)
                viewState.setAdslVlanVisibility(true)
                viewState.setAdslVlanEditable(true)
            }

            OperatingMode.DslMode.VDSL -> {
                viewState.setVdslVlanVisibility(true)
            }
            OperatingMode.DslMode.AUTO -> {
                viewState.setVpiVisibility(true)
                viewState.setVciVisibility(true)
                viewState.setEncapsulationVisibility(true)
                viewState.setVdslVlanVisibility(true)
                viewState.setVlanOverPvcVisibility(true)
                viewState.setAdslVlanVisibility(true)

                // AUTO starts with VLAN over PVC switched off and an empty value.
                onVlanOverPvcListener(false, "")
            }
        }
    }

    private fun setIptvFieldsVisibilityByDslModeChange() {
        viewState.setIptvVpiVisibility(false)
        viewState.setIptvVciVisibility(false)
        viewState.setIptvEncapsulationVisibility(false)
        viewState.setIptvAdslVlanVisibility(false)
        viewState.setIptvVdslVlanVisibility(false)

        when (currentDslMode) {
            OperatingMode.DslMode.ADSL -> {
                viewState.setIptvVpiVisibility(true)
                viewState.setIptvVciVisibility(true)
                viewState.setIptvEncapsulationVisibility(true)
            }
            OperatingMode.DslMode.VDSL -> {
                viewState.setIptvVdslVlanVisibility(true)
            }
            OperatingMode.DslMode.AUTO -> {
                viewState.setIptvVpiVisibility(true)
                viewState.setIptvVciVisibility(true)
                viewState.setIptvEncapsulationVisibility(true)
                viewState.setIptvVdslVlanVisibility(true)
            }
        }

        iptvIpv6ConfigurationChange()
    }

    private fun proceedAnexName(annex: String?): String? {
        // Only the literal "AUTO" is replaced by a localized label. Other values, including null,
        // pass through unchanged.
        return if (annex == "AUTO") stringManager.getString(R.string.fragment_connection_dsl_annex_auto) else annex
    }

    private fun proceedCarrierName(carrier: String?): String? {
        return if (carrier == "AUTO") stringManager.getString(R.string.fragment_connection_dsl_carrier_auto) else carrier
    }

    private fun updateFieldsOnDslModeChange() {
        viewState.setBitswap(
                when (currentDslMode) {
                    OperatingMode.DslMode.ADSL -> bitswapAdsl
                    OperatingMode.DslMode.VDSL -> bitswapVdsl
                    // AUTO shows bitswap as on only when it is on for both ADSL and VDSL. For
                    // example, ADSL true and VDSL false shows false.
                    OperatingMode.DslMode.AUTO -> bitswapAdsl && bitswapVdsl
                }
        )
        viewState.setSra(
                when(currentDslMode) {
                    OperatingMode.DslMode.ADSL -> sraAdsl
                    OperatingMode.DslMode.VDSL -> sraVdsl
                    // Same rule as bitswap. SRA shows as on in AUTO only when both per-mode flags
                    // are true.
                    OperatingMode.DslMode.AUTO -> sraAdsl && sraVdsl
                }
        )
    }

    private fun setFieldsVisibilityOnDslModeChange() {
        // OLR and G.INP are hidden along with the rest, then shown again. They stay visible in
        // every mode.
        viewState.setOlrVisibility(false)
        viewState.setSnrMarginAdslVisibility(false)
        viewState.setSnrMarginVdslVisibility(false)
        viewState.setGinpVisibility(false)
        viewState.setAnexVisibility(false)
        viewState.setAdslModeVisibility(false)
        viewState.setVdslProfilesVisibility(false)
        viewState.setCarrierVisibility(false)
        viewState.setGVectorVisibility(false)
        viewState.setGVectorNonStdVisibility(false)
        viewState.setUpboVisibility(false)

        viewState.setOlrVisibility(true)
        viewState.setGinpVisibility(true)

        when (currentDslMode) {
            OperatingMode.DslMode.ADSL -> {
                viewState.setSnrMarginAdslVisibility(true)
                viewState.setAnexVisibility(true)
                viewState.setAdslModeVisibility(true)
            }
            OperatingMode.DslMode.VDSL -> {
                viewState.setSnrMarginVdslVisibility(true)
                viewState.setVdslProfilesVisibility(true)
                viewState.setCarrierVisibility(true)
                viewState.setGVectorVisibility(true)
                // A null value means the G.vector box was never toggled, which counts as
                // unchecked.
                viewState.setGVectorNonStdVisibility(isGVectorChecked ?: false)
                viewState.setUpboVisibility(true)
            }
            OperatingMode.DslMode.AUTO -> {
                viewState.setSnrMarginAdslVisibility(true)
                viewState.setSnrMarginVdslVisibility(true)
            }
        }
        updateFieldsOnDslModeChange()
    }

    fun onGVectorCheckChange(checked: Boolean) {
        isGVectorChecked = checked
        viewState.setGVectorNonStdVisibility(isGVectorChecked ?: false)
    }

}
