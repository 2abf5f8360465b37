/*
 * Backs the additional-mode IP settings editor for one segment, found by its inner name in the
 * interactor's current segments. On first attach it loads mode, address, mask, gateway and up to
 * three DNS servers into presenter fields and pushes them to the view. Input callbacks update one
 * field each, report the change and revalidate only what that field affects. A save first
 * validates, then either asks the view for confirmation or sends the values to the interactor. On
 * success it updates the cached dhcp marker.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.NewBasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode.IpEditorAdditionalModeView.IpConfiguration
import javax.inject.Inject

@InjectViewState
class IpEditorAdditionalModePresenter @Inject constructor(
    private val segmentId: String,
    private val segmentsInteractor: SegmentsInteractor,
    private val stringsProvider: AndroidStringManager
) : NewBasePresenter<IpEditorAdditionalModeView>() {

    private lateinit var currentSegment: OneSegment
    private lateinit var ipConfiguration: IpConfiguration
    private lateinit var subnetMask: String
    private lateinit var ipAddress: String
    private lateinit var defaultGateway: String
    private lateinit var dns1: String
    private lateinit var dns2: String
    private lateinit var dns3: String
    /**
     * Reversed in place by apply, so index 0 holds the former last entry. That entry is the
     * default mask, and dialog indexes refer to this reversed order.
     */
    private val availableSubnetMasks = NetHelper.provideSubnetMasks(1).apply { reverse() }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (segmentsInteractor.interfacesList == null) viewState.close()
        // If no segment matches, the early return skips initData, so the lateinit fields stay
        // unset.
        currentSegment = segmentsInteractor.currentSegments.find { it.innerName == segmentId } ?: run {
            viewState.showError(R.string.fragment_segments_general_error)
            viewState.close()
            return
        }
        initData()
        showData()
    }

    private fun initData() {
        // The mode is AUTOMATIC only when the interface named like the segment has a non-null dhcp
        // marker. A missing list, interface, ip or address gives MANUAL.
        ipConfiguration = if (currentSegment.interfacesList?.interfaceList?.find {
                it.interfaceName == currentSegment.name
            }?.ip?.address?.dhcp != null) {
            IpConfiguration.AUTOMATIC
        } else IpConfiguration.MANUAL

        ipAddress = currentSegment.ipAddress ?: ""
        subnetMask = currentSegment.mask ?: availableSubnetMasks[0]

        defaultGateway = currentSegment.gateway ?: ""
        // Missing servers become empty strings. With one configured server, dns2 and dns3 are
        // empty.
        dns1 = currentSegment.dnsServers.getOrElse(0) { "" }
        dns2 = currentSegment.dnsServers.getOrElse(1) { "" }
        dns3 = currentSegment.dnsServers.getOrElse(2) { "" }
    }

    private fun showData() {
        viewState.showIpConfigurationMode(ipConfiguration)
        viewState.showIpAddress(ipAddress)
        viewState.showMask(subnetMask)

        viewState.showDefaultGateway(defaultGateway)
        viewState.showDns1(dns1)
        viewState.showDns2(dns2)
        viewState.showDns3(dns3)
    }

    /**
     * With the default true, a valid form only triggers the confirmation alert. A call with false
     * performs the actual update.
     */
    fun saveData(showSaveAlert: Boolean = true) {
        val allValid = when (ipConfiguration) {
            IpConfiguration.AUTOMATIC -> true
            // The && chain stops at the first failing check, so only that field shows an error and
            // later fields are not rechecked.
            IpConfiguration.MANUAL -> validateIpAddress() && validGateway() && validDns1() && validDns2() && validDns3()
        }
        if (!allValid) return
        if (showSaveAlert) viewState.showSaveAlert()
        else {
            // Automatic mode sends empty address, gateway and DNS values, but the current mask is
            // still sent.
            if (ipConfiguration == IpConfiguration.AUTOMATIC) {
                ipAddress = ""
                defaultGateway = ""
                dns1 = ""
                dns2 = ""
                dns3 = ""
            }
            // Empty DNS entries are dropped, so (a, "", b) is sent as the two servers a and b.
            addDisposable(segmentsInteractor.updateSegmentIpConfigAdditionalMode(
                segment = currentSegment,
                ip = ipAddress,
                mask = subnetMask,
                gateway = defaultGateway,
                dnsServers = arrayOf(dns1, dns2, dns3).toList().filter { it.isNotEmpty() }
            ).doOnSubscribe {
                // The view closes as soon as the request is subscribed, not when it completes.
                // Errors go to handleThrowable.
                viewState.close()
            }.subscribe({
                // A non-null dhcp marker means the interface gets its address automatically
                currentSegment.interfacesList?.interfaceList?.find {
                    it.interfaceName == currentSegment.name
                }?.ip?.address?.dhcp =
                    if (ipConfiguration == IpConfiguration.AUTOMATIC) Any() else null
            }, { handleThrowable(it) }))
        }
    }

    /**
     * Checks run in order: empty, first octet, full format, then a clash with another network.
     * Each failure shows its own message, and success clears the error with null.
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
        // Receives the new address, the mask, the segment name and the segment's interface list. A
        // missing list is replaced by an empty one.
        if (NetHelper.inNets(
                ipAddress,
                subnetMask,
                currentSegment.name,
                currentSegment.interfacesList?.interfaceList ?: emptyList()
            )
        ) {
            viewState.showIpAddressError(stringsProvider.getString(R.string.fragment_segments_ipsettings_dhcp_editor_error_ip_exists))
            return false
        }
        viewState.showIpAddressError(null)
        return true
    }

    /**
     * The gateway is optional. A non-empty value must be a valid address inside the network given
     * by ipAddress and subnetMask.
     */
    private fun validGateway(): Boolean {
        if (defaultGateway.isEmpty()) {
            viewState.showDefaultGatewayError(null)
            return true
        }
        if (!ValidationHelper.isIpAddressValid(defaultGateway)) {
            viewState.showDefaultGatewayError(stringsProvider.getString(R.string.global_error_ipInvalid))
            return false
        }
        if (!NetHelper.isIpInNet(defaultGateway, ipAddress, subnetMask)) {
            viewState.showDefaultGatewayError(stringsProvider.getString(R.string.global_error_inNets))
            return false
        }
        viewState.showDefaultGatewayError(null)
        return true
    }

    /**
     * DNS fields are optional. Only a non-empty value is format-checked, and every other path
     * clears the error.
     */
    private fun validDns1(): Boolean {
        if (dns1.isNotEmpty())
            if (!ValidationHelper.isIpAddressValid(dns1)) {
                viewState.showDns1Error(stringsProvider.getString(R.string.global_error_ipInvalid))
                return false
            }
        viewState.showDns1Error(null)
        return true
    }

    private fun validDns2(): Boolean {
        if (dns2.isNotEmpty())
            if (!ValidationHelper.isIpAddressValid(dns2)) {
                viewState.showDns2Error(stringsProvider.getString(R.string.global_error_ipInvalid))
                return false
            }
        viewState.showDns2Error(null)
        return true
    }

    private fun validDns3(): Boolean {
        if (dns3.isNotEmpty())
            if (!ValidationHelper.isIpAddressValid(dns3)) {
                viewState.showDns3Error(stringsProvider.getString(R.string.global_error_ipInvalid))
                return false
            }
        viewState.showDns3Error(null)
        return true
    }

    /**
     * selectedIndex refers to the reversed availableSubnetMasks. Choosing the current mask does
     * nothing. A new mask revalidates the address and gateway, since both checks use the mask.
     */
    fun onChooseSubnetMask(selectedIndex: Int) {
        val newMask = availableSubnetMasks[selectedIndex]
        if (subnetMask == newMask) return
        subnetMask = newMask

        viewState.onDataChanged()
        validateIpAddress()
        validGateway()
        viewState.showMask(subnetMask)
    }

    fun onChooseIpConfiguration(selectedIndex: Int) {
        // The index is treated as an enum ordinal, matching the ordinal passed to the dialog in
        // onIpConfigurationClicked.
        val newConfig = IpConfiguration.values()[selectedIndex]
        if (ipConfiguration == newConfig) return
        ipConfiguration = newConfig

        viewState.onDataChanged()
        viewState.showIpConfigurationMode(ipConfiguration)
    }

    fun onIpConfigurationClicked() {
        viewState.showChooseIpConfigurationDialog(ipConfiguration.ordinal)
    }

    fun onSubnetMaskClicked() {
        // indexOf returns -1 when the segment's stored mask is not in the list.
        viewState.showChooseMaskDialog(availableSubnetMasks, availableSubnetMasks.indexOf(subnetMask))
    }

    /**
     * Repeated identical input is ignored. Otherwise the view is told the data changed, the field
     * is stored and only the address is revalidated.
     */
    fun onIpChanged(ipAddress: String) {
        if (this.ipAddress == ipAddress) return
        viewState.onDataChanged()
        this.ipAddress = ipAddress
        validateIpAddress()
    }

    /**
     * Same pattern as onIpChanged, revalidating only the gateway.
     */
    fun onGatewayChanged(defaultGateway: String) {
        if (this.defaultGateway == defaultGateway) return
        viewState.onDataChanged()
        this.defaultGateway = defaultGateway
        validGateway()
    }

    fun onDns1Changed(dns1: String) {
        if (this.dns1 == dns1) return
        viewState.onDataChanged()
        this.dns1 = dns1
        validDns1()
    }

    fun onDns2Changed(dns2: String) {
        if (this.dns2 == dns2) return
        viewState.onDataChanged()
        this.dns2 = dns2
        validDns2()
    }

    fun onDns3Changed(dns3: String) {
        if (this.dns3 == dns3) return
        viewState.onDataChanged()
        this.dns3 = dns3
        validDns3()
    }
}
