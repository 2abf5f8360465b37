/*
 * Edits the IP settings of one segment, found by its inner name, and sends them through the
 * segments interactor. On first view attach it finds the segment, fills the fields from its IP
 * data in initData and pushes them to the view in showData. The view then reports each edit
 * through the on...Changed and onChoose... methods, which store the value, mark the data changed
 * and re-run the matching validator. Each validator shows an error string, or null, on the view
 * and returns whether the value passed. saveData validates according to the mode, then either asks
 * the view for a save alert or clears the fields that mode does not use and submits the update,
 * showing progress while it runs.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpConfiguration
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.NewBasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class IpEditorAdditionalModePresenter @Inject constructor(
        private val segmentId: String,
        private val segmentsInteractor: SegmentsInteractor,
        private val stringsProvider: AndroidStringManager,
        private val displayStringHelper: DisplayStringHelper
) : NewBasePresenter<IpEditorAdditionalModeView>() {

    /**
     * Set only in onFirstViewAttach; the methods below read it and rely on that lookup having
     * succeeded.
     */
    private lateinit var currentSegment: OneSegment

    private lateinit var ipAddress: String
    private lateinit var subnetMask: String
    /**
     * Subnet mask choices in the reverse of the order NetHelper.provideSubnetMasks(1) returns
     * them; index 0 is the default mask, and the mask dialog's indexes refer to this order.
     */
    private val availableSubnetMasks: MutableList<String>
    private lateinit var defaultGateway: String
    private lateinit var dns1: String
    private lateinit var dns2: String
    private lateinit var dns3: String
    /**
     * An index into ipConfigurationOptions, not an IpConfiguration value; the mode dialog passes
     * back indexes of that same list.
     */
    private var ipConfigurationOptionsSelected: Int = 0
    private val ipConfigurationOptions: List<IpConfiguration>

    init {
        availableSubnetMasks = NetHelper.provideSubnetMasks(1)
        // Reversed in place, so both the mask dialog and the index lookups use the reversed order.
        availableSubnetMasks.reverse()

        ipConfigurationOptions = IpConfiguration.entries
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A missing interface list closes the view, but execution still continues to the segment
        // lookup below.
        if (segmentsInteractor.interfacesList == null) {
            viewState.close()
        }

        // If no segment matches, it shows an error, closes the view and returns before initData,
        // so the lateinit fields stay unset.
        currentSegment = segmentsInteractor.currentSegments.firstOrNull() { it.innerName == segmentId } ?: run {
            viewState.showError(R.string.fragment_segments_general_error)
            viewState.close()
            return
        }

        initData()
        showData()
    }

    private fun initData() {
        // The mode comes from which IP data exists, and DHCP takes priority: a segment with both
        // dhcp and address set opens as AUTOMATIC, and one with neither opens as NONE.
        ipConfigurationOptionsSelected = ipConfigurationOptions.indexOf(
            if (currentSegment.ip?.address?.dhcp != null)
                IpConfiguration.AUTOMATIC
            else
                if (currentSegment.ip?.address?.address != null)
                    IpConfiguration.STATIC
                else
                    IpConfiguration.NONE
        )
        ipAddress = currentSegment.ip?.address?.address ?: ""

        // Falls back to the first entry of the reversed mask list when the segment has no mask.
        subnetMask = currentSegment.ip?.address?.mask ?: availableSubnetMasks[0]
        defaultGateway = currentSegment.ip?.gateway ?: ""
        // Name servers after the third are ignored, and missing ones become empty strings; for
        // example, a single server leaves dns2 and dns3 as "".
        val defaultServes = currentSegment.ip?.nameServer?.map { it?.nameServer }
        dns1 = defaultServes?.getOrNull(0) ?: ""
        dns2 = defaultServes?.getOrNull(1) ?: ""
        dns3 = defaultServes?.getOrNull(2) ?: ""
    }

    private fun showData() {
        viewState.showIpConfigurationMode(ipConfigurationOptions[ipConfigurationOptionsSelected])
        viewState.showIpAddress(ipAddress)
        viewState.showMask(subnetMask)
        viewState.showDefaultGateway(defaultGateway)
        viewState.showDns1(dns1)
        viewState.showDns2(dns2)
        viewState.showDns3(dns3)
    }

    /**
     * With the default true it only validates and asks the view for the save alert; with false it
     * validates again and submits the update.
     */
    fun saveData(showSaveAlert: Boolean = true) {
        //validation
        when (ipConfigurationOptions[ipConfigurationOptionsSelected]) {
            IpConfiguration.STATIC -> {
                if (!validateIpAddress()
                        || !validGateway()
                        || !validDns1()
                        || !validDns2()
                        || !validDns3()) {
                    return
                }
            }
            // The IP and gateway are not checked here because they are cleared before the update
            // is sent.
            IpConfiguration.AUTOMATIC -> {
                if (!validDns1()
                        || !validDns2()
                        || !validDns3()) {
                    return
                }
            }
            IpConfiguration.NONE -> {}
        }

        if (showSaveAlert) {
            //show alert
            viewState.showSaveAlert()
        } else {
            // Clears values the chosen mode does not send: AUTOMATIC keeps the DNS entries but
            // drops the address and gateway, while NONE drops everything except the mask.
            if (ipConfigurationOptions[ipConfigurationOptionsSelected] == IpConfiguration.AUTOMATIC) {
                ipAddress = ""
                defaultGateway = ""
            }
            if (ipConfigurationOptions[ipConfigurationOptionsSelected] == IpConfiguration.NONE) {
                ipAddress = ""
                defaultGateway = ""
                dns1 = ""
                dns2 = ""
                dns3 = ""
            }
            // Empty DNS entries are dropped, so an empty dns1 with dns2 set sends a one-item list.
            val dns = (listOf(dns1, dns2, dns3)).filterNot { it.isEmpty() }
            // The subscription is kept through addDisposable. Progress shows on subscribe and is
            // hidden in doFinally, whether the update completes or fails.
            addDisposable(
                segmentsInteractor.updateSegmentIpConfigAdditionalMode(currentSegment, ipAddress, subnetMask, defaultGateway, dns, ipConfigurationOptions[ipConfigurationOptionsSelected] )
                        .doOnSubscribe {
                            viewState.showProgress(true)
                        }
                        .doFinally {
                            viewState.showProgress(false)
                        }
                        .doOnComplete {
                            // The changed flag is reset only on success, so after a failed save
                            // the view still counts the data as changed.
                            viewState.showToast(R.string.global_msg_savedSuccessfully)
                            viewState.resetDataChangedAfterSave()
                        }
                        .doOnError { handleThrowable(it) }
                        .subscribe()
            )
        }
    }

    /**
     * subnetIndex refers to the reversed availableSubnetMasks list that onSubnetMaskClicked shows.
     */
    fun onChooseSubnetMask(subnetIndex: Int) {
        val selectedValue = availableSubnetMasks[subnetIndex]
        if (subnetMask == selectedValue) return //no changes - cancel change
        subnetMask = selectedValue
        viewState.onDataChanged()

        // A new mask can change whether the IP clashes with another interface's network and
        // whether the gateway is in the same net, so both are checked again.
        validateIpAddress()
        validGateway()
        viewState.showMask(subnetMask)
    }

    /**
     * The index refers to ipConfigurationOptions. Fields are not revalidated here; saveData checks
     * them for the new mode.
     */
    fun onChooseIpConfiguration(subnetIndex: Int) {
        if (ipConfigurationOptionsSelected == subnetIndex) return //no changes - cancel change
        ipConfigurationOptionsSelected = subnetIndex
        viewState.onDataChanged()
        viewState.showIpConfigurationMode(ipConfigurationOptions[ipConfigurationOptionsSelected])
    }

    fun onIpConfigurationClicked() {
        // Titles are built in ipConfigurationOptions order, so the index the dialog returns maps
        // straight back to onChooseIpConfiguration.
        viewState.showChooseIpConfigurationDialog(ipConfigurationOptions.map { stringsProvider.getString(it.titleResId) }, ipConfigurationOptionsSelected)
    }

    fun onSubnetMaskClicked() {
        // indexOf gives -1 when the current mask, such as one read from the segment, is not among
        // the choices.
        viewState.showChooseMaskDialog(availableSubnetMasks, availableSubnetMasks.indexOf(subnetMask))
    }

    fun onIpChanged(newValue: String) {
        // Each on...Changed handler ignores unchanged input, so the view is not marked changed.
        // Otherwise it stores the value and validates only that field.
        if (ipAddress == newValue) return //no changes - cancel change
        viewState.onDataChanged()
        ipAddress = newValue
        validateIpAddress()
    }

    fun onGatewayChanged(newValue: String) {
        if (defaultGateway == newValue) return //no changes - cancel change
        viewState.onDataChanged()
        defaultGateway = newValue
        validGateway()
    }

    fun onDns1Changed(newValue: String) {
        if (dns1 == newValue) return //no changes - cancel change
        viewState.onDataChanged()
        dns1 = newValue
        validDns1()
    }

    fun onDns2Changed(newValue: String) {
        if (dns2 == newValue) return //no changes - cancel change
        viewState.onDataChanged()
        dns2 = newValue
        validDns2()
    }

    fun onDns3Changed(newValue: String) {
        if (dns3 == newValue) return //no changes - cancel change
        viewState.onDataChanged()
        dns3 = newValue
        validDns3()
    }

    /**
     * Rules are checked in order: empty, first part, full format, then a clash with another
     * interface's network. Only the message of the first failing rule is shown.
     */
    private fun validateIpAddress(): Boolean {
        var error: String? = null

        when {
            ipAddress.isEmpty() ->
                error =
                    stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_error_ip_empty)

            !ValidationHelper.isIpAddressFirstPartValid(ipAddress) ->
                error =
                    stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_error_ip_first)

            !ValidationHelper.isIpAddressValid(ipAddress) ->
                error =
                    stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_error_ip_invalid)

            else -> {
                // Uses the current subnetMask, so the same address can pass or fail depending on
                // the chosen mask. The segment's name is passed along with its interface list, or
                // an empty list when it has none.
                val netIfaceName = NetHelper.getIfaceInNets(
                    ipAddress,
                    subnetMask,
                    currentSegment.name,
                    currentSegment.interfacesList?.interfaceList ?: listOf()
                )
                if (netIfaceName != null) {
                    error =
                        stringsProvider.getString(
                            R.string.fragment_segments_ipsettings_dhcp_editor_error_ip_exists,
                            displayStringHelper.getInterfaceNameForShow(netIfaceName)
                        )
                }
            }
        }

        // A null value clears any previous error on the view.
        viewState.showIpAddressError(error)
        return error == null
    }


    /**
     * An empty gateway is valid. A non-empty one must be a valid address and must lie in the net
     * given by ipAddress and subnetMask.
     */
    private fun validGateway(): Boolean {
        var error: String? = null
        if (defaultGateway.isEmpty()) {
            error = null
            viewState.showDefaultGatewayError(error)
            return true
        }
        if (!ValidationHelper.isIpAddressValid(defaultGateway)) {
            error = stringsProvider.getString(R.string.global_error_ipInvalid)
            viewState.showDefaultGatewayError(error)
            return false
        }

        if (!NetHelper.isIpInNet(defaultGateway, ipAddress, subnetMask)) {
            error = stringsProvider.getString(R.string.global_error_inNets)
            viewState.showDefaultGatewayError(error)
            return false
        }

        viewState.showDefaultGatewayError(error)
        return true
    }

    /**
     * Empty input passes and clears the error; otherwise only the address format is checked, with
     * no network check.
     */
    private fun validDns1(): Boolean {
        var error: String? = null
        if (dns1.isEmpty()) {
            error = null
            viewState.showDns1Error(error)
            return true
        }
        if (!ValidationHelper.isIpAddressValid(dns1)) {
            error = stringsProvider.getString(R.string.global_error_ipInvalid)
        }
        viewState.showDns1Error(error)
        return error == null
    }

    /**
     * Same rules as validDns1, applied to dns2.
     */
    private fun validDns2(): Boolean {
        var error: String? = null
        if (dns2.isEmpty()) {
            error = null
            viewState.showDns2Error(error)
            return true
        }
        if (!ValidationHelper.isIpAddressValid(dns2)) {
            error = stringsProvider.getString(R.string.global_error_ipInvalid)
        }
        viewState.showDns2Error(error)
        return error == null
    }

    /**
     * Same rules as validDns1, applied to dns3.
     */
    private fun validDns3(): Boolean {
        var error: String? = null
        if (dns3.isEmpty()) {
            error = null
            viewState.showDns3Error(error)
            return true
        }
        if (!ValidationHelper.isIpAddressValid(dns3)) {
            error = stringsProvider.getString(R.string.global_error_ipInvalid)
        }
        viewState.showDns3Error(error)
        return error == null
    }
}
