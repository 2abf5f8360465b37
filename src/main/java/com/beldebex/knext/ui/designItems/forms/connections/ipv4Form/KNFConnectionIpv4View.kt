/*
 * Provides an Android form view for IPv4 connection settings: mode and mask selectors, address,
 * remote address, gateway and TTL fields, an ignore-DNS switch, a primary DNS field and a growable
 * list of extra DNS fields. The caller wires click callbacks through addListeners and one change
 * callback through onDataChangeListener. It then pushes values, visibility, busy-address lists and
 * errors through the interface setters, and reads the result back with isValid and getData. Extra
 * DNS rows live in ipv4DnsBindingList in the same order as their views in llDnsList, and DNS
 * position 0 always means knetDns. The DNS values are written to the state bundle on save and
 * rebuilt from it on restore.
 */
package com.beldebex.knext.ui.designItems.forms.connections.ipv4Form

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FormConnectionsIpv4Binding
import com.beldebex.knext.databinding.FragmentConnectionDslFragmentInternetIpv4ParamDnsBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.ui.designItems.BaseView
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data

class KNFConnectionIpv4View(
    context: Context,
    val attrs: AttributeSet? = null
) : BaseView<FormConnectionsIpv4Binding>(
    context, attrs, R.styleable.KNFConnectionIpv4View
), IKNFConnectionIpv4View {

    /**
     * Stays null until onDataChangeListener runs. Rows created later get this callback in
     * addIpv4DnsItem, and removing a row reports true through it.
     */
    private var dataChange: ((Boolean) -> Unit)? = null
    /**
     * Entry i holds the row shown as DNS number i + 2, and it matches child i of llDnsList,
     * because rows are only added and removed together with their views.
     */
    private val ipv4DnsBindingList: MutableList<FragmentConnectionDslFragmentInternetIpv4ParamDnsBinding> = mutableListOf()

    override fun setAttributes(attributes: TypedArray) {
        super.setAttributes(attributes)
        // Setup runs after the base attributes are applied, so the primary DNS hint is numbered 1
        // before any extra rows exist.
        setup()
    }

    private fun setup() {
        binding.knetDns.hint = getString(R.string.fragment_connection_dsl_inet_ipv4_dns, 1)
    }

    fun addListeners(
        onIpv4ModeClickListener: () -> Unit = {},
        onIpv4MaskClickListener: () -> Unit = {},
        onDescIgnoreDnsClickListener: () -> Unit = {},
        onIpv4AddDnsClickListener: () -> Unit = {},
        onInboundTtlDescriptionClickListener: () -> Unit = {},
        onOutboundTtlDescriptionClickListener: () -> Unit = {}
    ) {
        binding.knaMode.setOnClickListener {
            onIpv4ModeClickListener.invoke()
        }
        binding.knaMask.setOnClickListener {
            onIpv4MaskClickListener.invoke()
        }
        binding.knsIgnoreDns.setOnHelpClickListener {
            onDescIgnoreDnsClickListener.invoke()
        }
        binding.knetDns.setEndIconOnClickListener {
            // The empty row is added before the caller's callback runs, so the callback already
            // sees it in ipv4DnsBindingList.
            addIpv4DnsItem()
            onIpv4AddDnsClickListener.invoke()
        }
        binding.knetInboundTtl.setEndIconOnClickListener {
            onInboundTtlDescriptionClickListener.invoke()
        }
        binding.knetOutboundTtl.setEndIconOnClickListener {
            onOutboundTtlDescriptionClickListener.invoke()
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()?.apply {
            if (this is SavedState) {
                dataBundle.putStringArray("ipv4DndList",
                    (mutableListOf(binding.knetDns.text.trim().toString()))
                        .apply {
                            addAll(ipv4DnsBindingList.map { it.root.text.trim().toString() }.filter { it.isNotEmpty() })
                        }
                        .toTypedArray())
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        if (state is SavedState) {
            // The key must match the one used in onSaveInstanceState. setIpv4DnsList clears any
            // existing rows first, so restoring never duplicates them.
            state.dataBundle.getStringArray("ipv4DndList")?.apply {
                setIpv4DnsList(toList())
            }
        }
    }

    /**
     * The results are collected into a list before all() combines them, so every field's isValid
     * is called with no short-circuit. An empty extra-DNS list counts as valid.
     */
    fun isValid(): Boolean =
        listOf(
            binding.knetIpAddress.isValid(),
            binding.knetRemoteAddress.isValid(),
            binding.knetGateway.isValid(),
            binding.knetDns.isValid(),
            binding.knetInboundTtl.isValid(),
            binding.knetOutboundTtl.isValid(),
            ipv4DnsBindingList.map { it.root.isValid() }.all { it }
        ).all { it }

    /**
     * The DNS list has the same shape as the saved state: the primary value comes first even if
     * empty, then only the non-empty extra rows. The other fields are passed without trimming.
     */
    fun getData() = Ipv4Data(
        binding.knetIpAddress.text,
        binding.knetGateway.text,
        (mutableListOf(binding.knetDns.text.trim().toString()))
            .apply {
                addAll(ipv4DnsBindingList.map { it.root.text.trim().toString() }.filter { it.isNotEmpty() })
            }.toList(),
        binding.knsIgnoreDns.isChecked,
        binding.knetRemoteAddress.text,
        binding.knetInboundTtl.text,
        binding.knetOutboundTtl.text
    )

    override fun getViewBinding(): FormConnectionsIpv4Binding =
        FormConnectionsIpv4Binding.inflate(LayoutInflater.from(context), this, false)

    /**
     * The callback is attached to the fields and rows that exist now. Rows added later pick it up
     * from the stored dataChange.
     */
    override fun onDataChangeListener(dataChange: (Boolean) -> Unit) {
        this.dataChange = dataChange
        binding.knetIpAddress.onDataChangeListener(dataChange)
        binding.knetRemoteAddress.onDataChangeListener(dataChange)
        binding.knetGateway.onDataChangeListener(dataChange)
        binding.knetDns.onDataChangeListener(dataChange)
        ipv4DnsBindingList.forEach { it.root.onDataChangeListener(dataChange) }
        binding.knsIgnoreDns.onDataChangeListener(dataChange)
    }

    /**
     * The row is inflated without attaching, then added explicitly. Its hint uses the list size
     * before the add, so with no rows the first one added is numbered 2.
     */
    private fun addIpv4DnsItem(dns: String = "") {
        FragmentConnectionDslFragmentInternetIpv4ParamDnsBinding
            .inflate(LayoutInflater.from(context), binding.llDnsList, false)
            .apply {
                root.hint = getString(R.string.fragment_connection_dsl_inet_ipv4_dns, ipv4DnsBindingList.size + 2)
                root.setText(dns)
                // Inside apply, `this` is the row binding, so the removal takes out exactly this
                // row's view and list entry. Renumbering keeps the hints contiguous, for example
                // rows 2, 3, 4 become 2, 3 after the middle one is removed.
                root.setEndIconOnClickListener {
                    binding.llDnsList.removeView(root)
                    binding.llDnsList.invalidate()
                    ipv4DnsBindingList.remove(this)
                    reindexIpv4DnsHint()
                    dataChange?.invoke(true)
                }
                // A row created before any callback is registered gets one later, when
                // onDataChangeListener walks the list.
                dataChange?.let { root.onDataChangeListener(it) }
                binding.llDnsList.addView(root)
                ipv4DnsBindingList.add(this)
            }
    }

    // Extra DNS fields are numbered from 2; number 1 is knetDns.
    private fun reindexIpv4DnsHint() {
        ipv4DnsBindingList.forEachIndexed { index, binding ->
            binding.root.hint = getString(R.string.fragment_connection_dsl_inet_ipv4_dns, index + 2)
        }
    }

    // IPV4
    override fun setIpv4Visibility(
        visible: Boolean
    ) {
        // This hides or shows the whole form root, independent of the per-field visibility setters
        // below.
        binding.root.setVisible(visible)
    }
    override fun setIpv4ModeVisibility(
        visible: Boolean
    ) {
        binding.knaMode.setVisible(visible)
    }
    override fun setIpv4IpAddressVisibility(
        visible: Boolean
    ) {
        binding.knetIpAddress.setVisible(visible)
    }
    override fun setIpv4MaskVisibility(
        visible: Boolean
    ) {
        binding.knaMask.setVisible(visible)
    }
    override fun setIpv4RemoteIpAddressVisibility(
        visible: Boolean
    ) {
        binding.knetRemoteAddress.setVisible(visible)
    }
    override fun setIpv4DefaultGatewayVisibility(
        visible: Boolean
    ) {
        binding.knetGateway.setVisible(visible)
    }
    override fun setIpv4DnsVisibility(
        visible: Boolean
    ) {
        binding.knetDns.setVisible(visible)
    }
    override fun setIpv4DnsListVisibility(
        visible: Boolean
    ) {
        // This covers only the extra rows. knetDns has its own visibility through
        // setIpv4DnsVisibility.
        binding.llDnsList.setVisible(visible)
    }
    override fun setIpv4IgnoreRemoteDnsVisibility(
        visible: Boolean
    ) {
        binding.knsIgnoreDns.setVisible(visible)
    }
    override fun setIpv4BusyIpAddressList(list: List<String>) {
        binding.knetIpAddress.setBusyIpList(list)
    }

    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>) {
        binding.knetIpAddress.setList(list)
    }

    override fun setIpv4BusyGatewayIpAddressList(list: List<String>) {
        binding.knetGateway.setBusyIpList(list)
    }

    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>) {
        // Position 0 targets knetDns and position n targets list index n - 1. A position with no
        // row throws, while setIpv4DnsAddressError silently skips a missing row.
        if (position == 0) {
            binding.knetDns.setBusyIpList(list)
        } else {
            ipv4DnsBindingList[position - 1].root.setBusyIpList(list)
        }
    }

    override fun setIpv4ValidGatewayParam(address: String, mask: String) {
        binding.knetGateway.setAddress(address)
        binding.knetGateway.setMask(mask)
    }

    override fun setIpv4ValidAddressMaskParam(mask: String) {
        binding.knetIpAddress.setMask(mask)
    }

    override fun setIpv4Mode(
        info: String
    ) {
        binding.knaMode.setBottomTextInfo(info)
    }

    override fun setIpv4IpAddress(
        info: String
    ) {
        binding.knetIpAddress.setText(info)
    }

    override fun setIpv4IpAddressError(errorMsg: String) {
        binding.knetIpAddress.setErrorText(errorMsg)
    }

    override fun setIpv4DnsAddressError(index: Int, errorMsg: String) {
        // The index uses the same mapping as setIpv4BusyDnsIpAddressList. getOrNull makes an
        // out-of-range index a no-op.
        if (index == 0) {
            binding.knetDns.setErrorText(errorMsg)
        } else {
            ipv4DnsBindingList.getOrNull(index - 1)?.root?.setErrorText(errorMsg)
        }
    }

    override fun setIpv4IpSubnetMask(
        info: String
    ) {
        binding.knaMask.setBottomTextInfo(info)
    }

    override fun setIpv4RemoteIpAddress(
        info: String
    ) {
        binding.knetRemoteAddress.setText(info)
    }

    override fun setIpv4IpDefaultGateway(
        info: String
    ) {
        binding.knetGateway.setText(info)
    }

    override fun setIpv4DnsList(
        dnsList: List<String>
    ) {
        // The list and views are cleared together to keep them aligned, and knetDns is reset so an
        // empty dnsList leaves only an empty primary field.
        ipv4DnsBindingList.clear()
        binding.llDnsList.removeAllViews()
        binding.knetDns.setText("")
        // The first value fills knetDns. Each later value becomes an extra row, numbered 2, 3 and
        // so on, through addIpv4DnsItem, which also wires dataChange if it is set.
        dnsList.forEachIndexed { index, s ->
            if (index == 0) {
                binding.knetDns.setText(s)
                binding.knetDns.hint = getString(R.string.fragment_connection_dsl_inet_ipv4_dns, 1)
            } else {
                addIpv4DnsItem(s)
            }
        }
    }

    override fun setIpv4IgnoreDns(
        enabled: Boolean
    ) {
        // This sets the switch state directly. Whether it triggers the change callback depends on
        // the switch's own listener.
        binding.knsIgnoreDns.isChecked = enabled
    }

    override fun setIpv4InboundTtlVisibility(
        visible: Boolean
    ) {
        binding.knetInboundTtl.setVisible(visible)
    }

    override fun setIpv4OutboundTtlVisibility(
        visible: Boolean
    ) {
        binding.knetOutboundTtl.setVisible(visible)
    }

    override fun setIpv4InboundTtl(
        info: String
    ) {
        // The TTL fields are set and checked in isValid, but onDataChangeListener does not wire
        // them.
        binding.knetInboundTtl.setText(info)
    }

    override fun setIpv4OutboundTtl(
        info: String
    ) {
        binding.knetOutboundTtl.setText(info)
    }
}
