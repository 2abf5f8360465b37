package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.R
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.ui.base.BasePresenter
import moxy.InjectViewState

/**
 * Each *Click opens a picker with the current selection's index. Each *Change stores the pick at
 * that position, updates its label and reports the change.
 */
@InjectViewState
class DslPresenter : BasePresenter<IDslScreen>() {

    private val stringManager = mvpAppComponent
        .getAndroidStringManager()

    private var adslMode: String? = null

    private var annex: String? = null

    private var authIface: OneInterface? = null

    private var authList: List<OneInterface> = emptyList()

    // VDSL profiles
    private val vdslProfiles: Map<String, String>

    private val selectedVdslProfiles = mutableListOf<String>()

    // VDSL Carriers
    private val vdslCarrier: Map<String, String>

    private var selectedVdslCarrier: String? = null

    private val androidStringManager = mvpAppComponent
        .getAndroidStringManager()

    // Ipv4 mode
    private var inetIpv4Mode: Ip.IpConfigMode? = null

    // Ipv4 mask
    private var inetIpv4Mask: String? = null

    private val inetIpv4SubnetMaskList: List<String>

    private var inetAdslEncapsulation: InterfaceIpvcModel.Encapsulation? = null

    private var selectedSnrMarginAdsl: Int? = null
    private val snrMarginAdsl: List<Pair<Int, String>>
    fun onSnrMarginAdslClick() {
        // The index is -1 when nothing is selected yet or the stored value is not in the list.
        viewState.showSnrMarginAdslDialog(
            snrMarginAdsl.map { it.second },
            snrMarginAdsl.indexOfFirst { it.first == selectedSnrMarginAdsl }
        )
    }

    fun onSnrMarginAdslChange(pos: Int) {
        // The numeric value is stored, and only its label is shown.
        selectedSnrMarginAdsl = snrMarginAdsl[pos].first
        viewState.setSnrMarginAdsl(snrMarginAdsl[pos].second)
        viewState.onDataChanged()
    }

    private var selectedSnrMarginVdsl: Int? = null
    private val snrMarginVdsl: List<Pair<Int, String>>

    fun onSnrMarginVdslClick() {
        viewState.showSnrMarginVdslDialog(
            snrMarginVdsl.map { it.second },
            snrMarginVdsl.indexOfFirst { it.first == selectedSnrMarginVdsl }
        )
    }

    fun onSnrMarginVdslChange(pos: Int) {
        selectedSnrMarginVdsl = snrMarginVdsl[pos].first
        viewState.setSnrMarginVdsl(snrMarginVdsl[pos].second)
        viewState.onDataChanged()
    }

    fun onSnrMarginVdslDescClick() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_title_vdsl),
            androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_hint_vdsl)
        )
    }

    fun onModeDescClick() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_mode),
            androidStringManager.getString(
                R.string.fragment_connection_dsl_mode_desc,
                androidStringManager.getString(R.string.fragment_connection_dsl_mode_auto)
            )
        )
    }

    fun onAdslModeClick() {
        viewState.showAdslModeDialog(
            adslModeList.map { it.second.caption!! },
            adslModeList.indexOfFirst { it.second.opmode == adslMode }
        )
    }

    fun onAdslModeChange(pos: Int) {
        // The !! operators throw if the chosen capability lacks opmode, caption or annex.
        adslMode = adslModeList[pos].second.opmode!!
        viewState.setAdslMode(adslModeList[pos].second.caption!!)
        // Keep the current annex if the new mode supports it, otherwise take the last one
        adslModeList[pos].second.annex!!.entries
            .map { it.toPair() }
            .let { anexList ->
                anexList.firstOrNull { it.first == annex }
                    ?: anexList.lastOrNull()
            }
            ?.run {
                annex = first
                viewState.setAnnex(proceedAnexName(second.caption!!))
            }
        viewState.onDataChanged()
    }

    fun onAnnexClick() {
        // first() throws if adslMode matches no entry, for example while adslMode is still null.
        adslModeList.first { it.second.opmode == adslMode }.second.annex!!.entries
            .let { anexList ->
                viewState.showAnexDialog(
                    anexList.map { proceedAnexName(it.value.caption!!) },
                    anexList.map { it.key }.indexOfFirst { it == annex }
                )
            }
    }

    fun onAnnexChange(pos: Int) {
        // pos indexes annex entries in the same order onAnnexClick listed them, so both must
        // iterate the same map.
        adslModeList.first { it.second.opmode == adslMode }.second.annex!!.entries
            .map { it.toPair() }[pos].run {
                annex = first
                viewState.setAnnex(proceedAnexName(second.caption!!))
                viewState.onDataChanged()
            }
    }

    fun onVdslProfilesClick() {
        viewState.showVdslProfilesDialog(
            vdslProfiles.entries
                .map { it.value },
            vdslProfiles.entries
                .mapIndexedNotNull { index, entry ->
                    if (selectedVdslProfiles.contains(entry.key)) index
                    else null
                }
        )
    }

    fun onVdslProfilesChange(selected: List<Int>) {
        // The selection is rebuilt from scratch, so it follows vdslProfiles order rather than
        // click order.
        selectedVdslProfiles.run {
            clear()
            vdslProfiles.entries
                .forEachIndexed { index, entry ->
                    if (selected.contains(index)) add(entry.key)
                }
        }
        // Keys missing from vdslProfiles are skipped. An empty result shows the "not selected"
        // text instead of a blank label.
        viewState.setVdslProfiles(
            selectedVdslProfiles
                .filter { vdslProfiles.containsKey(it) }
                .map { vdslProfiles[it] }
                .joinToString()
                .ifEmpty { stringManager.getString(R.string.fragment_connection_dsl_vdslProfile_notSelected) }
        )

        viewState.onDataChanged()

    }

    fun onVdslCarriersClick() {
        viewState.showVdslCarrierDialog(
            vdslCarrier.entries
                .map { it.value }
                .map { proceedCarrierName(it) }
                .toList(),
            vdslCarrier.entries
                .toList()
                .indexOfFirst { it.key == selectedVdslCarrier }
        )
    }

    fun onVdslCarrierChange(pos: Int) {
        // pos relies on the carrier dialog listing entries in this same order.
        vdslCarrier.entries
            .toList()[pos].run {
                selectedVdslCarrier = key
                viewState.setVdslCarrier(
                    proceedCarrierName(value)
                )
                viewState.onDataChanged()
            }
    }

    fun onAdslEncapsulationClick() {
        viewState.showAdslEncapsulationDialog(
            InterfaceIpvcModel.Encapsulation.values()
                .map { stringManager.getString(it.resId) },
            InterfaceIpvcModel.Encapsulation.values()
                .indexOfFirst { it == inetAdslEncapsulation }
        )
    }

    fun onAdslEncapsulationChange(pos: Int) {
        // pos is the enum ordinal, matching the order used by onAdslEncapsulationClick.
        InterfaceIpvcModel.Encapsulation.values()[pos].also {
            inetAdslEncapsulation = it
            viewState.setEncapsulation(stringManager.getString(it.resId))
            viewState.onDataChanged()
        }
    }

    fun onIpv4ModeClick() {
        viewState.showIpv4ModeDialog(
            Ip.IpConfigMode.values()
                .map { stringManager.getString(it.resId) },
            Ip.IpConfigMode.values()
                .indexOfFirst { it == inetIpv4Mode }
        )
    }

    fun onIpv4ModeChange(pos: Int) {
        // pos is the enum ordinal, matching the order used by onIpv4ModeClick.
        val selectedIpconfigMode = Ip.IpConfigMode.values()[pos]
        inetIpv4Mode = selectedIpconfigMode
        viewState.setIpv4Mode(stringManager.getString(selectedIpconfigMode.resId))
        // The first three flags are shown only for STATIC, the next two for any mode but DISABLED,
        // and the last only for AUTO.
        viewState.setInetIpV4Visibility(
            selectedIpconfigMode == Ip.IpConfigMode.STATIC,
            selectedIpconfigMode == Ip.IpConfigMode.STATIC,
            selectedIpconfigMode == Ip.IpConfigMode.STATIC,
            selectedIpconfigMode != Ip.IpConfigMode.DISABLED,
            selectedIpconfigMode != Ip.IpConfigMode.DISABLED,
            selectedIpconfigMode == Ip.IpConfigMode.AUTO
        )
        viewState.setHostNameVisibility(selectedIpconfigMode != Ip.IpConfigMode.DISABLED)

        viewState.setMtuVisibility(selectedIpconfigMode != Ip.IpConfigMode.DISABLED)

        // With IPv4 disabled, the connection needs an auth interface unless the current one is
        // PPPoE.
        if (selectedIpconfigMode == Ip.IpConfigMode.DISABLED
            && authIface?.interfaceType != InternetManagerProfile.InterfaceType.PPPOE
        ) {

            inetFragmentValid(false)
            // Position 0 in the auth picker means no auth interface. Selecting it here, with a
            // blank label, marks the form invalid until the user picks one.
            onAuthChange(0)
            viewState.setAuth("")
            viewState.setMustSelectAuthErrorVisibility(true)

            viewState.onDataChanged()

        } else {

            // authList entries start at position 1 in the auth picker
            onAuthChange(authList.indexOfFirst {
                it.interfaceName == authIface?.interfaceName
            } + 1)
            viewState.setMustSelectAuthErrorVisibility(false)

            viewState.onDataChanged()

        }
    }

    fun onIpv4MaskClick() {
        viewState.showIpv4MaskDialog(
            inetIpv4SubnetMaskList,
            inetIpv4SubnetMaskList.indexOfFirst { it == inetIpv4Mask }
        )
    }

    fun onIpv4MaskChange(pos: Int) {
        // The mask feeds both address validation and the displayed mask, so both stay in step.
        inetIpv4Mask = inetIpv4SubnetMaskList[pos]
        viewState.setInetIpv4ValidAddressMaskParam(inetIpv4Mask)
        viewState.setIpSubnetMask(inetIpv4Mask)
        viewState.onDataChanged()
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so every
     * ADSL mode or annex handler depends on it being set first.
     */
    private lateinit var adslModeList: List<Pair<String, CapabilitiesModel>>
}
