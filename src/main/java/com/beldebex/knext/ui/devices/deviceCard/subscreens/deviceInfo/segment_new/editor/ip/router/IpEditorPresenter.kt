/*
 * Drives an editor for one segment's IP settings: its address, subnet mask, DHCP mode (disabled,
 * server or relay) with the server and relay fields, and NAT. On first attach it finds the segment
 * by segmentId among the interactor's current segments, copies its values into the mutable fields
 * below, and pushes them to the view. Most listener methods follow one pattern: ignore an
 * unchanged value, call onDataChanged, store the value, then run the matching validator, which
 * shows or clears that field's error. saveData validates again according to the DHCP mode, builds
 * a DhcpInfo from the fields, and sends it through updateSegmentIpConfig, showing progress and
 * closing the view when the call ends.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.OneSegment.DhcpStatus
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo
import com.beldebex.knext.ui.base.NewBasePresenter

import javax.inject.Inject

/**
 * segmentId is matched against each segment's innerName; with InjectViewState, the view commands
 * below go through Moxy's generated view state rather than directly to a view.
 */
@InjectViewState
class IpEditorPresenter @Inject constructor(
    private val segmentId: String,
    private val segmentsInteractor: SegmentsInteractor,
    private val stringsProvider: AndroidStringManager
) : NewBasePresenter<IpEditorView>() {

    /**
     * This is NetHelper's mask list without its last two entries, in reverse order. Index 0 is the
     * fallback mask in initData, and the indices used by the mask dialog and by onChooseSubnetMask
     * both refer to this list.
     */
    private val availableSubnetMasks = NetHelper.provideSubnetMasks(1).dropLast(2).asReversed()

    /**
     * This is assigned only in onFirstViewAttach. The IP validator reads its name and interface
     * list, and reading it before assignment throws.
     */
    private lateinit var currentSegment: OneSegment

    //region data
    private lateinit var ipAddress: String
    private lateinit var mask: String

    private lateinit var dhcpStatus: OneSegment.DhcpStatus
    private lateinit var dhcpStartAddress: String
    /**
     * Pool size and lease time stay 0 unless the segment carries dhcpInfo.
     */
    private var dhcpPoolSize: Int = 0
    private var dhcpLeaseTime: Int = 0
    private lateinit var dhcpGatewayAddress: String
    private lateinit var dhcpDns1: String
    private lateinit var dhcpDns2: String
    private lateinit var dhcpRelayAddress: String
    /**
     * A null value means no relay interface is chosen, which the view shows with the no-interface
     * string.
     */
    private var dhcpSelectedRelayInterface: OneInterface? = null
    private lateinit var availableDhcpRelayInterfaces: List<OneInterface>

    private var isNatEnabled: Boolean = false
    //endregion

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if(segmentsInteractor.interfacesList == null){
            viewState.close()
        }

        // If no segment has this innerName, the presenter shows an error, closes, and returns.
        // This keeps initData and showData from reading the unassigned currentSegment.
        currentSegment = segmentsInteractor.currentSegments.firstOrNull {it.innerName == segmentId}
            ?: run {
                viewState.showError(R.string.fragment_segments_general_error)
                viewState.close()
                return
            }

        // initData must run before showData, because showData reads the lateinit fields that
        // initData assigns.
        initData()
        showData()
    }

    private fun initData() {
        ipAddress = currentSegment.ipAddress ?: ""
        mask = currentSegment.mask ?: availableSubnetMasks[0]
        // These defaults apply when the segment has no dhcpInfo. The block below overwrites them
        // only when dhcpInfo is present.
        dhcpStatus = DhcpStatus.Disabled
        dhcpStartAddress = ""
        dhcpGatewayAddress = ""
        dhcpDns1 = ""
        dhcpDns2 = ""
        availableDhcpRelayInterfaces = listOf()
        dhcpRelayAddress = ""
        currentSegment.dhcpInfo?.also {
            dhcpStatus = it.dhcpStatus
            dhcpStartAddress = it.dhcpStartAddress ?: ""
            dhcpPoolSize = it.dhcpPoolSize
            dhcpLeaseTime = it.dhcpLease
            dhcpGatewayAddress = it.dhcpGateway ?: ""
            dhcpDns1 = it.dns1 ?: ""
            dhcpDns2 = it.dns2 ?: ""
            availableDhcpRelayInterfaces = it.dhcpRelayInterfaces ?: listOf()
            // The stored relay interface is matched by interfaceName. When nothing matches, the
            // selection stays null.
            dhcpSelectedRelayInterface = availableDhcpRelayInterfaces.firstOrNull {inf -> inf.interfaceName == it.dhcpRelayInterface }
            dhcpRelayAddress = it.dhcpRelayServer ?: ""
        }
        isNatEnabled = currentSegment.isNatEnabled
    }

    private fun showData() {
        viewState.showIpAddress(ipAddress)
        viewState.showMask(mask)
        viewState.showDHCPStatus(dhcpStatus)
        viewState.showStartAddress(dhcpStartAddress)
        viewState.showPoolSize(dhcpPoolSize)
        viewState.showLeaseTime(dhcpLeaseTime)
        viewState.showGatewayAddress(dhcpGatewayAddress)
        viewState.showDns1Address(dhcpDns1)
        viewState.showDns2Address(dhcpDns2)
        viewState.showRelayInterface(dhcpSelectedRelayInterface?.displayedName ?: stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_no_choose_interface))
        viewState.showRelayAddress(dhcpRelayAddress)
        viewState.setNatEnabled(isNatEnabled)
    }


    /**
     * save
     */
    fun saveData() {
        // Only the IP validator and the validator for the chosen mode run here; the pool, lease,
        // gateway and DNS validators run only when those fields change. Because && short-circuits,
        // an invalid IP skips the second check, so that check's error is not refreshed.
        val isValid = when(dhcpStatus) {
            DhcpStatus.Enabled -> {
                validateIpAddress() && validStartAddress()
            }
            DhcpStatus.Disabled -> {
                validateIpAddress()
            }
            DhcpStatus.Relay -> {
                validateIpAddress() && validRelayAddress()
            }
        }

        if(!isValid) return

        // Every field is copied whatever the mode, so server and relay values are sent even when
        // DHCP is disabled.
        val dhcpInfo = DhcpInfo().also {
            it.dhcpRelayInterfaces = availableDhcpRelayInterfaces
            it.dhcpStatus = dhcpStatus
            it.dhcpStartAddress = dhcpStartAddress
            it.dhcpPoolSize = dhcpPoolSize
            it.dhcpLease = dhcpLeaseTime
            it.dhcpGateway = dhcpGatewayAddress
            it.dns1 = dhcpDns1
            it.dns2 = dhcpDns2
            it.dhcpRelayInterface = dhcpSelectedRelayInterface?.interfaceName
            it.dhcpRelayServer = dhcpRelayAddress
        }

        // doOnSubscribe turns progress on and doFinally turns it off after either outcome. Success
        // closes the view. On an error, the error is shown, passed to handleThrowable, and the
        // view is closed as well.
        addDisposable(segmentsInteractor.updateSegmentIpConfig(currentSegment, ipAddress, mask, isNatEnabled, dhcpInfo)
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { viewState.showProgress(false) }
            .subscribe(
                {viewState.close() },
                { error -> run {
                        viewState.showError(error)
                        handleThrowable(error)
                        viewState.close()
                    }
                }
            )
        )
    }

    fun onChooseDhcpStatus() {
        // The enum ordinal is used as the dialog index, and onDhcpStatusChanged maps it back
        // through values(). The dialog's order must therefore match the enum's declaration order.
        viewState.showChooseDhcpStatusDialog(dhcpStatus.ordinal)
    }

    fun onChooseRelayInterfaces() {
        val interfacesList = ArrayList<String>()

        // Position 0 always holds the no-interface entry, so interface i appears at position i +
        // 1.
        interfacesList.add(stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_no_choose_interface))
        interfacesList.addAll(availableDhcpRelayInterfaces.map { it.displayedName })

        // For example, if the selection is at index 2, the dialog opens at position 3. With no
        // selection, or one missing from the list, indexOf or the null gives -1, and the dialog
        // opens at 0.
        val selectedIposition = dhcpSelectedRelayInterface?.let {availableDhcpRelayInterfaces.indexOf(it)} ?: -1

        viewState.showChooseRelayInterfaceDialog(
            interfacesList,
            if (selectedIposition == -1) 0 else selectedIposition + 1
        )
    }


    /**
     * Listeners
     */
    fun onIpChanged(ipAddress: String) {
        // The equality check keeps onDataChanged from firing when the view reports the same text
        // again.
        if(this.ipAddress == ipAddress) return

        viewState.onDataChanged()

        this.ipAddress = ipAddress
        validateIpAddress()
    }

    fun onChooseSubnetMask(selectedIndex: Int) {
        // selectedIndex indexes availableSubnetMasks. An index outside that list throws.
        val newMask = availableSubnetMasks[selectedIndex]

        if(mask == newMask) return

        mask = newMask
        viewState.onDataChanged()

        // A new mask changes which network the IP and gateway must fit, so both are checked again.
        // The start address and pool size are not rechecked here.
        validateIpAddress()
        validGateway()

        viewState.showMask(mask)
    }


    fun onDhcpStartAddressChanged(dhcpStartAddress: String){
        if(this.dhcpStartAddress == dhcpStartAddress) return

        viewState.onDataChanged()

        this.dhcpStartAddress = dhcpStartAddress
        validStartAddress()
    }

    fun onDhcpPoolSizeChanged(dhcpPoolSize: String) {
        // Empty text is ignored and the previous value kept. Non-numeric text makes toInt throw
        // NumberFormatException.
        if(dhcpPoolSize.isNotEmpty() && this.dhcpPoolSize != dhcpPoolSize.toInt()) {
            viewState.onDataChanged()

            this.dhcpPoolSize = dhcpPoolSize.toInt()
            validPoolSize()
        }
    }

    fun onDhcpLeaseTimeChanged(dhcpLeaseTime: String) {
        // This uses the same parsing rules as the pool size: empty text is ignored, and
        // non-numeric text throws.
        if(dhcpLeaseTime.isNotEmpty() && this.dhcpLeaseTime != dhcpLeaseTime.toInt()) {
            viewState.onDataChanged()

            this.dhcpLeaseTime = dhcpLeaseTime.toInt()
            validLeaseTime()
        }
    }

    fun onDhcpGatewayChanged(dhcpGatewayAddress: String) {
        if(this.dhcpGatewayAddress == dhcpGatewayAddress) return

        viewState.onDataChanged()

        this.dhcpGatewayAddress = dhcpGatewayAddress
        validGateway()
    }

    fun onDhcpDns1Changed(dhcpDns1: String) {
        if(this.dhcpDns1 == dhcpDns1) return

        viewState.onDataChanged()

        this.dhcpDns1 = dhcpDns1
        validDns1()
    }

    fun onDhcpDns2Changed(dhcpDns2: String) {
        if(this.dhcpDns2 == dhcpDns2) return

        viewState.onDataChanged()

        this.dhcpDns2 = dhcpDns2
        validDns2()
    }

    fun onDhcpRelayAddressChanged(dhcpRelayAddress: String) {
        if(this.dhcpRelayAddress == dhcpRelayAddress) return

        viewState.onDataChanged()

        this.dhcpRelayAddress = dhcpRelayAddress
        validRelayAddress()
    }

    fun onDhcpStatusChanged(selectedIndex: Int) {
        // Index 0 maps to the first declared DhcpStatus. Changing the mode shows it but runs no
        // validator; saveData checks the chosen mode's fields.
        val newStatus = DhcpStatus.values()[selectedIndex]
        if(dhcpStatus == newStatus) return

        viewState.onDataChanged()

        dhcpStatus = newStatus
        viewState.showDHCPStatus(dhcpStatus)
    }

    fun onRelayInterfaceChanged(selectedIndex: Int) {
        // This reverses the +1 offset of onChooseRelayInterfaces. Position 3 selects
        // availableDhcpRelayInterfaces[2], and position 0 clears the selection.
        val newInterface = if(selectedIndex > 0) availableDhcpRelayInterfaces[selectedIndex - 1] else null
        if(dhcpSelectedRelayInterface == newInterface) return

        viewState.onDataChanged()

        dhcpSelectedRelayInterface = newInterface

        viewState.showRelayInterface(dhcpSelectedRelayInterface?.displayedName
            ?: stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_no_choose_interface))
    }

    fun onNatChanged(isNatEnabled: Boolean) {
        if(this.isNatEnabled == isNatEnabled) return

        viewState.onDataChanged()
        this.isNatEnabled = isNatEnabled
    }


    /**
     * Validations
     */
    private fun validateIpAddress(): Boolean {
        // The checks run in order (empty, first part, full format, clash with other networks), and
        // only the first failure's message is shown. When every check passes, null clears the
        // error.
        when {
            ipAddress.isEmpty() -> {
                viewState.showIpAddressError(stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_error_ip_empty))
                return false
            }

            !ValidationHelper.isIpAddressFirstPartValid(ipAddress) -> {
                viewState.showIpAddressError(stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_error_ip_first))
                return false
            }

            !ValidationHelper.isIpAddressValid(ipAddress) -> {
                viewState.showIpAddressError(stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_error_ip_invalid))
                return false
            }

            // A true result from inNets, given this address, the mask, the segment's name and its
            // interface list (empty when null), is reported as the address already existing.
            NetHelper.inNets(ipAddress, mask, currentSegment.name, currentSegment.interfacesList?.interfaceList ?: listOf()) -> {
                viewState.showIpAddressError(stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_error_ip_exists))
                return false
            }

            else -> {
                viewState.showIpAddressError(null)
                return true
            }
        }
    }

    private fun validStartAddress(): Boolean {
        when {
            dhcpStartAddress.isEmpty() -> {
                viewState.showStartAddressError(stringsProvider.getString(R.string.global_error_requiredField))
                return false
            }

            !ValidationHelper.isIpAddressValid(dhcpStartAddress) -> {
                viewState.showStartAddressError(stringsProvider.getString(R.string.global_error_ipInvalid))
                return false
            }

            // The start address is compared numerically through ipToLong against 1.0.0.1. Anything
            // lower fails with the ipZero message.
            NetHelper.ipToLong(dhcpStartAddress) < NetHelper.ipToLong("1.0.0.1") -> {
                viewState.showStartAddressError(stringsProvider.getString(R.string.global_error_ipZero))
                return false
            }

            // The start address must lie in the network formed by the segment's IP and the current
            // mask.
            !NetHelper.isIpInNet(dhcpStartAddress, ipAddress, mask) -> {
                viewState.showStartAddressError(stringsProvider.getString(R.string.global_error_inNets))
                return false
            }

            else -> {
                viewState.showStartAddressError(null)
                return true
            }
        }
    }

    private fun validPoolSize(): Boolean {
        // The pool size must fall between 1 and max inclusive. For example, with max 254, the
        // values 0 and 255 fail while 1 and 254 pass. The max is also shown in the error text.
        val maxPoolSize = NetHelper.ipToIntUnsigned(mask) - 2
        return if(dhcpPoolSize > 0 && dhcpPoolSize <= maxPoolSize) {
            viewState.showPoolSizeError(null)
            true
        }else {
            viewState.showPoolSizeError(stringsProvider.getString(R.string.global_error_intRange, maxPoolSize))
            false
        }
    }

    private fun validLeaseTime(): Boolean {
        // The lease time must be between 1 and 259200 inclusive, and the error message shows the
        // same upper bound.
        return if(dhcpLeaseTime > 0 && dhcpLeaseTime <= 259200) {
            viewState.showLeaseError(null)
            true
        }else {
            viewState.showLeaseError(stringsProvider.getString(R.string.global_error_intRange, 259200))
            false
        }
    }

    private fun validGateway(): Boolean {
        // The gateway is optional. An empty value clears any error and passes.
        if(dhcpGatewayAddress.isEmpty()){
            viewState.showGatewayError(null)
            return true
        }

        when {
            !ValidationHelper.isIpAddressValid(dhcpGatewayAddress) -> {
                viewState.showGatewayError(stringsProvider.getString(R.string.global_error_ipInvalid))
                return false
            }

            !NetHelper.isIpInNet(dhcpGatewayAddress, ipAddress, mask) -> {
                viewState.showGatewayError(stringsProvider.getString(R.string.global_error_inNets))
                return false
            }

            else -> {
                viewState.showGatewayError(null)
                return true
            }
        }
    }

    private fun validDns1(): Boolean {
        // DNS 1 is optional, so an empty value passes. A non-empty value must be a valid IP.
        if(dhcpDns1.isNotEmpty()) {
            if(!ValidationHelper.isIpAddressValid(dhcpDns1)) {
                viewState.showDns1Error(stringsProvider.getString(R.string.global_error_ipInvalid))
                return false
            }
        }

        viewState.showDns1Error(null)
        return true
    }

    private fun validDns2(): Boolean {
        // DNS 2 follows the same rule as DNS 1.
        if(dhcpDns2.isNotEmpty()) {
            if(!ValidationHelper.isIpAddressValid(dhcpDns2)) {
                viewState.showDns2Error(stringsProvider.getString(R.string.global_error_ipInvalid))
                return false
            }
        }

        viewState.showDns2Error(null)
        return true
    }

    private fun validRelayAddress(): Boolean {
        // In any mode other than Relay, the relay address is not required, so the check passes.
        if(dhcpStatus != DhcpStatus.Relay) return true

        when {
            dhcpRelayAddress.isEmpty() -> {
                viewState.showRelayAddressError(stringsProvider.getString(R.string.global_error_requiredField))
                return false
            }

            !ValidationHelper.isIpAddressValid(dhcpRelayAddress) -> {
                viewState.showRelayAddressError(stringsProvider.getString(R.string.global_error_ipInvalid))
                return false
            }

            else -> {
                viewState.showRelayAddressError(null)
                return true
            }
        }
    }

    fun onSubnetMaskClicked() {
        // If the segment's mask is not in the list, indexOf passes -1 as the selected position.
        viewState.showChooseMaskDialog(availableSubnetMasks, availableSubnetMasks.indexOf(mask))
    }
}
