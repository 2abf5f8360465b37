/*
 * Backs the IP editor screen for one router segment: it loads the segment's address, mask, DHCP,
 * NAT, system-access and mDNS settings into fields and pushes them to the view. onFirstViewAttach
 * finds the segment by segmentId and fetches the mDNS reflector state, then runs initData followed
 * by showData. Each on...Changed handler ignores unchanged input. Otherwise it marks the screen as
 * changed, stores the value and re-runs the validators that depend on it; each validator both
 * posts or clears an error on the view and returns a Boolean. saveData validates again for the
 * chosen DHCP mode and only then sends the edited config, together with the DHCP info captured at
 * load, to SegmentsInteractor.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.helpers.ktExtensions.hasComponentMdns
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.NewBasePresenter
import javax.inject.Inject
import kotlin.math.pow
import moxy.InjectViewState

/**
 * The segment id and device come in through the constructor. Edited values stay in the fields
 * below and are passed on only by saveData.
 */
@InjectViewState
class IpEditorPresenter @Inject constructor(
    private val deviceModel: DeviceModel,
    private val segmentId: String,
    private val segmentsInteractor: SegmentsInteractor,
    private val stringsProvider: AndroidStringManager,
    private val deviceControlManager: DeviceControlManager,
    private val displayStringHelper: DisplayStringHelper
) : NewBasePresenter<IpEditorView>() {

    /**
     * Assigned only after onFirstViewAttach has found the segment and confirmed that it has DHCP
     * info; every handler that reads it assumes attach got that far.
     */
    private lateinit var currentSegment: OneSegment
    /**
     * The DHCP info as loaded, passed to updateSegmentIpConfig alongside the DhcpInfo that
     * saveData builds from the edited fields.
     */
    private var dhcpInfoOnLoad: DhcpInfo? = null
    private lateinit var availableDhcpRelayInterfaces: List<OneInterface>
    /**
     * Null means no relay interface; the dialog shows this as its first, "no interface" entry.
     */
    private var dhcpSelectedRelayInterface: OneInterface? = null

    private var isNatEnabled: Boolean = false
    private var isSystemAccessEnabled: Boolean = false
    private var isMdnsEnabled: Boolean = false
    private var dhcpStartAddress: String = ""
    /**
     * Besides real sizes, -1 marks an empty field and Integer.MAX_VALUE marks non-numeric or
     * overflowing text; both fail validPoolSize.
     */
    private var dhcpPoolSize: Int = 0
    private var dhcpLeaseTime: Int = 0
    /**
     * These lateinit strings are set only inside initData's dhcpInfo block, so reading them before
     * initData runs throws UninitializedPropertyAccessException.
     */
    private lateinit var dhcpDns1: String
    private lateinit var dhcpDns2: String
    private lateinit var dhcpGatewayAddress: String
    private lateinit var dhcpRelayAddress: String
    private var dhcpStatus: OneSegment.DhcpStatus? = null
    private var poolNameIfAvailable: String? = null // активный пул сети, передаётся обратно при сохранении

    private var ipAddress: String = ""
    /**
     * Takes the helper's list, drops its last two entries and reverses the order, so index 0 holds
     * the last entry kept. The same list backs the mask dialog and the index lookup in
     * onChooseSubnetMask.
     */
    private val availableSubnetMasks = NetHelper.provideSubnetMasks(1).dropLast(2).asReversed() // все возможные маски
    /**
     * Default until initData substitutes the segment's own mask.
     */
    private var mask: String = availableSubnetMasks[0]


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Without the interface list the screen closes at once, before any segment lookup or
        // network call.
        if(segmentsInteractor.interfacesList == null) {
            viewState.close()
            return
        }
        val currentSeg = segmentsInteractor.currentSegments.firstOrNull { it.innerName == segmentId }
        // A segment without DHCP info is rejected here, which lets initData fill every lateinit
        // DHCP field.
        if(currentSeg == null || currentSeg.dhcpInfo == null) {
            viewState.showError(R.string.fragment_segments_general_error)
            viewState.close()
            return
        } else {
            this.currentSegment = currentSeg
        }

        val reflectorInfo =
            deviceControlManager.getShowRcMdnsReflector(deviceModel)
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .doOnSuccess {
                    viewState.hideLoading()
                    // Stored before initData and showData run, so setMdns reflects the device's
                    // reflector state.
                    isMdnsEnabled = it.isEnabled

                    initData()
                    showData()

                }.doOnError {
                    viewState.hideLoading()
                    // On failure the form is still filled. setMdnsVisibility(false) comes after
                    // showData so that it overrides the visibility showData derived from the
                    // device components.
                    initData()
                    showData()
                    viewState.setMdnsVisibility(false)
                }
        reflectorInfo.defaultErrorListener()
            .subscribe()
            .addOnDestroyDisposable()
    }

    /**
     * Copies the segment into the editable fields, turning null addresses into empty strings. The
     * selected relay interface is matched by interfaceName against the offered list and stays null
     * when nothing matches.
     */
    private fun initData() {
        ipAddress = currentSegment.ipAddress ?: ""
        mask = currentSegment.mask ?: availableSubnetMasks[0]
        currentSegment.dhcpInfo?.let { info ->
            dhcpInfoOnLoad = info
            dhcpStatus = info.dhcpStatus
            dhcpStartAddress = info.dhcpStartAddress ?: ""
            dhcpPoolSize = info.dhcpPoolSize
            dhcpLeaseTime = info.dhcpLease
            dhcpGatewayAddress = info.dhcpGateway ?: ""
            dhcpDns1 = info.dns1 ?: ""
            dhcpDns2 = info.dns2 ?: ""
            availableDhcpRelayInterfaces = info.dhcpRelayInterfaces ?: emptyList()
            dhcpSelectedRelayInterface =
                availableDhcpRelayInterfaces.firstOrNull { it.interfaceName == info.dhcpRelayInterface }
            dhcpRelayAddress = info.dhcpRelayServer ?: ""
            poolNameIfAvailable = info.poolName
        }
        isNatEnabled = currentSegment.isNatEnabled
        // System access is on only when the security level is exactly "private".
        isSystemAccessEnabled = (currentSegment.securityLevel == "private")
    }

    private fun showData() {
        viewState.showIpAddress(ipAddress)
        viewState.showMask(mask)
        // The !! relies on initData having copied a status from the segment's DHCP info.
        viewState.showDHCPStatus(dhcpStatus!!)
        viewState.showStartAddress(dhcpStartAddress)
        viewState.showPoolSize(dhcpPoolSize)
        viewState.showLeaseTime(dhcpLeaseTime)
        viewState.showGatewayAddress(dhcpGatewayAddress)
        viewState.showDns1Address(dhcpDns1)
        viewState.showDns2Address(dhcpDns2)
        // A missing or unmatched relay interface is shown as the "no interface" label.
        viewState.showRelayInterface(dhcpSelectedRelayInterface?.displayedName ?: stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_no_choose_interface))
        viewState.showRelayAddress(dhcpRelayAddress)
        viewState.setNatEnabled(isNatEnabled)
        viewState.setSubtitle(currentSegment.getSegmentNameForDisplay(stringsProvider))
        viewState.setSystemAccess(isSystemAccessEnabled)
        // The system-access switch is hidden for the main segment.
        viewState.setSystemAccessVisibility(!currentSegment.isMainSegment)
        viewState.setMdns(isMdnsEnabled)
        // Visibility depends only on the device model's components, not on the outcome of the
        // reflector request.
        viewState.setMdnsVisibility(deviceModel.hasComponentMdns())
    }

    /**
     * Checks only the fields that matter for the chosen DHCP mode. On any failure it returns
     * without sending a request, and the error messages the validators just posted stay on screen.
     */
    fun saveData() {
        val isDataValid = when (dhcpStatus!!) {
            // Save checks these fields, including gateway, DNS and lease. The &&
            // short-circuits, so a bad start address stops the IP check. validPoolSize runs both
            // checks again.
            OneSegment.DhcpStatus.Enabled -> validStartAddress() && validateIpAddress() && validPoolSize() &&
                validLeaseTime() && validGateway() && validDns1() && validDns2()
            // With DHCP disabled or relayed, the pool, lease, gateway and DNS values go unchecked,
            // yet they are still copied into the DhcpInfo below.
            OneSegment.DhcpStatus.Disabled -> validateIpAddress()
            OneSegment.DhcpStatus.Relay -> validateIpAddress() && validRelayAddress()
        }
        if (!isDataValid) {
            return
        }

        // The relay interface is sent as its interfaceName, or null when none is chosen, and the
        // full list of offered interfaces is sent back as well.
        val dhcpInfo = DhcpInfo()
        dhcpInfo.dhcpRelayInterfaces = availableDhcpRelayInterfaces
        dhcpInfo.dhcpStatus = dhcpStatus!!
        dhcpInfo.dhcpStartAddress = dhcpStartAddress
        dhcpInfo.dhcpPoolSize = dhcpPoolSize
        dhcpInfo.dhcpLease = dhcpLeaseTime
        dhcpInfo.dhcpGateway = dhcpGatewayAddress
        dhcpInfo.dns1 = dhcpDns1
        dhcpInfo.dns2 = dhcpDns2
        dhcpInfo.dhcpRelayInterface = dhcpSelectedRelayInterface?.interfaceName
        dhcpInfo.dhcpRelayServer = dhcpRelayAddress
        dhcpInfo.poolName = poolNameIfAvailable

        segmentsInteractor.updateSegmentIpConfig(
            currentSegment,
            ipAddress,
            mask,
            isNatEnabled,
            dhcpInfo,
            isSystemAccessEnabled,
            isMdnsEnabled,
            dhcpInfoOnLoad
        )
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { viewState.showProgress(false) }
            .subscribe(
                {
                    // After a successful save the view clears its changed-data flag, so only later
                    // edits mark the form as changed again.
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.resetDataChangedAfterSave()
                },
                { it.handleThrowable() })
            .addDisposable()
    }

    fun onChooseDhcpStatus() {
        // Passes the status ordinal as the preselected index, or -1 when no status is set;
        // onDhcpStatusChanged maps the chosen index back through DhcpStatus.entries.
        viewState.showChooseDhcpStatusDialog(dhcpStatus?.ordinal ?: -1)
    }

    /**
     * Builds the list with a "no interface" entry at index 0 and the interfaces shifted up by one.
     * For example, with interfaces A and B and B selected, the list is [none, A, B] and selected
     * is 2; with nothing selected it is 0.
     */
    fun onChooseRelayInterfaces() {
        val interfaces = mutableListOf<String>()
        interfaces.add(stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_no_choose_interface))
        interfaces.addAll(availableDhcpRelayInterfaces.map { it.displayedName })

        val selected = if (availableDhcpRelayInterfaces.indexOf(dhcpSelectedRelayInterface) == -1) {
            0
        } else {
            availableDhcpRelayInterfaces.indexOf(dhcpSelectedRelayInterface) + 1
        }

        viewState.showChooseRelayInterfaceDialog(interfaces, selected)
    }

    /**
     * All the change handlers follow this pattern: identical input is ignored; otherwise the view
     * is told the data changed, the value is stored and its validator runs to show or clear the
     * error.
     */
    fun onIpChanged(ipAddress: String) {
        if (this.ipAddress == ipAddress) {
            return
        }
        viewState.onDataChanged()
        this.ipAddress = ipAddress
        validateIpAddress()
    }

    /**
     * A new mask changes the network, so the IP, the gateway and the pool size are checked again;
     * validPoolSize also re-checks the start address.
     */
    fun onChooseSubnetMask(selectedIndex: Int) {
        val selectedMask = availableSubnetMasks[selectedIndex]
        if (mask == selectedMask) {
            return
        }
        mask = selectedMask
        viewState.onDataChanged()
        validateIpAddress()
        validGateway()
        validPoolSize()
        viewState.showMask(mask)
    }

    fun onDhcpStartAddressChanged(dhcpStartAddress: String) {
        if (this.dhcpStartAddress == dhcpStartAddress) {
            return
        }
        viewState.onDataChanged()
        this.dhcpStartAddress = dhcpStartAddress
        validStartAddress()
        validPoolSize()
    }

    fun onDhcpPoolSizeChanged(dhcpPoolSize: String) {
        // Compares against the parsed number. Empty or non-numeric text parses to null and never
        // matches, so such input is always stored.
        if (this.dhcpPoolSize == dhcpPoolSize.toIntOrNull()) {
            return
        }
        viewState.onDataChanged()
        // For example, "" stores -1 and shows the required-field error, "abc" or "99999999999"
        // stores Integer.MAX_VALUE and fails the range check, and "20" stores 20.
        this.dhcpPoolSize = when {
            dhcpPoolSize.isEmpty() -> -1
            else -> dhcpPoolSize.toIntOrNull() ?: Integer.MAX_VALUE
        }
        validPoolSize()
    }

    fun onDhcpLeaseTimeChanged(dhcpLeaseTime: String) {
        // Empty text keeps the previous lease and signals no change, unlike the pool size field.
        if (dhcpLeaseTime.isEmpty()) {
            return
        }
        if (this.dhcpLeaseTime == (dhcpLeaseTime.toIntOrNull() ?: Integer.MAX_VALUE)) {
            return
        }
        viewState.onDataChanged()
        this.dhcpLeaseTime = dhcpLeaseTime.toIntOrNull() ?: Integer.MAX_VALUE
        validLeaseTime()
    }

    fun onDhcpGatewayChanged(dhcpGatewayAddress: String) {
        if (this.dhcpGatewayAddress == dhcpGatewayAddress) {
            return
        }
        viewState.onDataChanged()
        this.dhcpGatewayAddress = dhcpGatewayAddress
        validGateway()
    }

    fun onDhcpDns1Changed(dhcpDns1: String) {
        if (this.dhcpDns1 == dhcpDns1) {
            return
        }
        viewState.onDataChanged()
        this.dhcpDns1 = dhcpDns1
        validDns1()
    }

    fun onDhcpDns2Changed(dhcpDns2: String) {
        if (this.dhcpDns2 == dhcpDns2) {
            return
        }
        viewState.onDataChanged()
        this.dhcpDns2 = dhcpDns2
        validDns2()
    }

    fun onDhcpRelayAddressChanged(dhcpRelayAddress: String) {
        if (this.dhcpRelayAddress == dhcpRelayAddress) {
            return
        }
        viewState.onDataChanged()
        this.dhcpRelayAddress = dhcpRelayAddress
        validRelayAddress()
    }

    fun onDhcpStatusChanged(selectedIndex: Int) {
        // The index must follow DhcpStatus.entries order, the same ordinal order used to preselect
        // the dialog.
        val newDhcpType = OneSegment.DhcpStatus.entries[selectedIndex]
        if (dhcpStatus == newDhcpType) {
            return
        }
        viewState.onDataChanged()
        dhcpStatus = newDhcpType
        // Only the status display is refreshed; fields are not validated here, and saveData checks
        // the ones the new mode needs.
        viewState.showDHCPStatus(dhcpStatus!!)
    }

    fun onRelayInterfaceChanged(selectedIndex: Int) {
        // Dialog index 0 is the "no interface" entry, so index n selects interface n-1, matching
        // onChooseRelayInterfaces.
        val selectedInterface = when (selectedIndex > 0) {
            true -> availableDhcpRelayInterfaces[selectedIndex - 1]
            false -> null
        }

        if (dhcpSelectedRelayInterface == selectedInterface) {
            return
        }
        viewState.onDataChanged()
        dhcpSelectedRelayInterface = selectedInterface
        viewState.showRelayInterface(selectedInterface?.displayedName
            ?: stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_no_choose_interface))
    }

    fun onNatChanged(isNatEnabled: Boolean) {
        if (this.isNatEnabled == isNatEnabled) {
            return
        }
        viewState.onDataChanged()
        this.isNatEnabled = isNatEnabled
    }

    /**
     * The checks run in order and stop at the first failure: empty, first octet, overall format,
     * inside the DHCP pool, and finally a clash with another interface's network. Each failure
     * shows its own message, and success clears the error.
     */
    private fun validateIpAddress(): Boolean {
        if (ipAddress.isEmpty()) {
            viewState.showIpAddressError(stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_error_ip_empty))
            return false
        }

        if (!ValidationHelper.isIpAddressFirstPartValid(ipAddress)) {
            viewState.showIpAddressError(stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_error_ip_first))
            return false
        }

        if (!ValidationHelper.isIpAddressValid(ipAddress)) {
            viewState.showIpAddressError(stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_error_ip_invalid))
            return false
        }

        // The pool check is skipped while the start address is invalid or the pool size is -1 or
        // 0, so a half-filled pool cannot block the IP.
        if (ValidationHelper.isIpAddressValid(dhcpStartAddress) && dhcpPoolSize > 0 && NetHelper.isUserIpInDhcpPool(dhcpStartAddress, dhcpPoolSize, ipAddress)) {
            viewState.showIpAddressError(stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_error_segmentAddressInsidePool))
            return false
        }

        // A non-null result is the interface whose network already contains this address and mask;
        // its display name goes into the error message.
        val segmentWithIp = NetHelper.getIfaceInNets(
            ipAddress,
            mask,
            currentSegment.name,
            currentSegment.interfacesList?.interfaceList ?: emptyList()
        )
        if (segmentWithIp != null) {
            viewState.showIpAddressError(stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_error_ip_exists,
                displayStringHelper.getInterfaceNameForShow(segmentWithIp)))
            return false
        }

        viewState.showIpAddressError(null)
        return true
    }

    private fun validStartAddress(): Boolean {
        if (dhcpStartAddress.isEmpty()) {
            viewState.showStartAddressError(stringsProvider.getString(R.string.global_error_requiredField))
            return false
        }

        if (!ValidationHelper.isIpAddressValid(dhcpStartAddress)) {
            viewState.showStartAddressError(stringsProvider.getString(R.string.global_error_ipInvalid))
            return false
        }

        NetHelper.ipToLong(dhcpStartAddress)
        if (NetHelper.ipToLong(dhcpStartAddress) < NetHelper.ipToLong("1.0.0.1")) {
            viewState.showStartAddressError(stringsProvider.getString(R.string.global_error_ipZero))
            return false
        }

        if (!NetHelper.isIpInNet(dhcpStartAddress, ipAddress, mask)) {
            viewState.showStartAddressError(stringsProvider.getString(R.string.global_error_inNets))
            return false
        }

        viewState.showStartAddressError(null)
        return true
    }

    /**
     * Runs its own checks only when both the start address and the IP pass; otherwise it returns
     * false and leaves the pool error as it was.
     */
    private fun validPoolSize(): Boolean {
        if (validStartAddress() && validateIpAddress()) {
            if (dhcpPoolSize == -1) {
                viewState.showPoolSizeError(stringsProvider.getString(R.string.global_error_requiredField))
                return false
            }

            val ipLong = NetHelper.ipToInt(ipAddress)
            val maskLong = NetHelper.ipToInt(mask)
            val dhcpStartIpLong = NetHelper.ipToInt(dhcpStartAddress)
            val netLong = ipLong and maskLong
            // число адресов подсети перед начальным адресом пула
            val freeRangeInBegin = ((netLong or (maskLong.inv() and dhcpStartIpLong)) - netLong - 1).coerceAtLeast(0)
            // Takes the host count, subtracts the network and broadcast addresses, then subtracts
            // the addresses before the start. With a 24-bit prefix and the example above that is
            // 256 - 2 - 32 = 222. The result is clamped to 1..1250, so a /16 allows at most 1250
            // and a prefix that leaves no room still reports 1.
            val maxSizeInt = (2.0.pow(32.0 - NetHelper.convertNetmaskToCIDR(mask)) - 2 - freeRangeInBegin).toInt()
                .coerceIn(DHCP_POOL_MIN_SIZE, DHCP_POOL_MAX_SIZE)

            // Since -1 is handled above, this catches 0, negative entries and the
            // Integer.MAX_VALUE sentinel.
            if (dhcpPoolSize <= 0 || dhcpPoolSize > maxSizeInt) {
                viewState.showPoolSizeError(stringsProvider.getString(R.string.global_error_intRange, maxSizeInt))
                return false
            } else {
                viewState.showPoolSizeError(null)
                return true
            }
        }
        return false
    }

    private fun validLeaseTime(): Boolean {
        // Accepts 1 to 259200 inclusive; the Integer.MAX_VALUE sentinel for non-numeric input
        // falls outside this range.
        if (dhcpLeaseTime <= 0 || dhcpLeaseTime > 259200) {
            viewState.showLeaseError(stringsProvider.getString(R.string.global_error_intRange, 259200))
            return false
        } else {
            viewState.showLeaseError(null)
            return true
        }
    }

    /**
     * The gateway is optional: an empty value clears the error and passes, and any other value
     * must be a valid address inside the segment's network.
     */
    private fun validGateway(): Boolean {
        if (dhcpGatewayAddress.isEmpty()) {
            viewState.showGatewayError(null)
            return true
        }

        if (!ValidationHelper.isIpAddressValid(dhcpGatewayAddress)) {
            viewState.showGatewayError(stringsProvider.getString(R.string.global_error_ipInvalid))
            return false
        }

        if (!NetHelper.isIpInNet(dhcpGatewayAddress, ipAddress, mask)) {
            viewState.showGatewayError(stringsProvider.getString(R.string.global_error_inNets))
            return false
        }

        viewState.showGatewayError(null)
        return true
    }

    /**
     * Both DNS fields are optional; only a non-empty value has its format checked.
     */
    private fun validDns1(): Boolean {
        if (dhcpDns1.isNotEmpty()) {
            if (!ValidationHelper.isIpAddressValid(dhcpDns1)) {
                viewState.showDns1Error(stringsProvider.getString(R.string.global_error_ipInvalid))
                return false
            }
        }
        viewState.showDns1Error(null)
        return true
    }

    private fun validDns2(): Boolean {
        if (dhcpDns2.isNotEmpty()) {
            if (!ValidationHelper.isIpAddressValid(dhcpDns2)) {
                viewState.showDns2Error(stringsProvider.getString(R.string.global_error_ipInvalid))
                return false
            }
        }
        viewState.showDns2Error(null)
        return true
    }

    private fun validRelayAddress(): Boolean {
        // Outside relay mode the relay address is not checked and always passes.
        if (dhcpStatus != OneSegment.DhcpStatus.Relay) {
            return true
        }

        if (dhcpRelayAddress.isEmpty()) {
            viewState.showRelayAddressError(stringsProvider.getString(R.string.global_error_requiredField))
            return false
        }

        if (!ValidationHelper.isIpAddressValid(dhcpRelayAddress)) {
            viewState.showRelayAddressError(stringsProvider.getString(R.string.global_error_ipInvalid))
            return false
        }

        viewState.showRelayAddressError(null)
        return true
    }

    fun onSubnetMaskClicked() {
        // Preselects the current mask, or passes -1 if the segment's mask is not in
        // availableSubnetMasks.
        viewState.showChooseMaskDialog(availableSubnetMasks, availableSubnetMasks.indexOf(mask))
    }

    fun onSystemAccessDescClick() {
        viewState.showInfoDialog(
                "",
                stringsProvider.getString(R.string.fragment_connection_dsl_systemAccess_desc)
        )
    }

    fun onSystemAccessChanged(isChecked: Boolean) {
        if(isSystemAccessEnabled == isChecked) {
            return
        }
        viewState.onDataChanged()
        isSystemAccessEnabled = isChecked
    }

    fun onMdnsDescClick() {
        viewState.showInfoDialog(
                "",
                stringsProvider.getString(R.string.fragment_connection_dsl_mdns_desc)
        )
    }

    fun onMdnsChanged(isChecked: Boolean) {
        if(isMdnsEnabled == isChecked) {
            return
        }
        viewState.onDataChanged()
        isMdnsEnabled = isChecked
    }

    fun onDhcpDescClick() {
        viewState.showInfoDialog(
            "",
            stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcpSettings_desc)
        )
    }

    companion object {
        /**
         * Bounds for clamping the largest pool size that validPoolSize allows.
         */
        const val DHCP_POOL_MAX_SIZE = 1250
        const val DHCP_POOL_MIN_SIZE = 1
    }
}
