/*
 * Android compound view for an IPv6 connection form: address, prefix, default gateway, a primary
 * DNS field with a growable list of extra DNS rows, and an ignore-remote-DNS switch. Callers fill
 * and shape it through the interface setters for values, visibility and validation limits. They
 * attach click and change listeners, then read it back with isValid and getData. Extra DNS rows
 * are kept in ipv6DnsBindingList in step with the children of llIpv6DnsList, and their hints are
 * numbered from 2 because the primary field is number 1. The DNS values also pass through
 * BaseView's saved-state bundle across instance-state save and restore.
 */
package com.beldebex.knext.ui.designItems.forms.connections.ipv6Form

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FormConnectionsIpv6Binding
import com.beldebex.knext.databinding.FragmentConnectionDslFragmentInternetIpv6ParamDnsBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.designItems.BaseView
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data
import com.beldebex.knext.ui.widgets.NextTextInputLayoutValidator

/**
 * Form view whose layout comes from getViewBinding and whose attributes are read through the
 * KNFConnectionIpv6View styleable.
 */
class KNFConnectionIpv6View(context: Context, val attrs: AttributeSet? = null) : BaseView<FormConnectionsIpv6Binding>(
    context, attrs, R.styleable.KNFConnectionIpv6View), IKNFConnectionIpv6View {

    /**
     * Last change callback given to onDataChangeListener, kept so DNS rows created later can be
     * wired to it and row removal can report a change.
     */
    private var dataChange: ((Boolean) -> Unit)? = null
    /**
     * Extra DNS rows in the same order as their views in llIpv6DnsList; the primary etIpv6Dns
     * field is not in this list.
     */
    private val ipv6DnsBindingList = mutableListOf<FragmentConnectionDslFragmentInternetIpv6ParamDnsBinding>()

    override fun setAttributes(attributes: TypedArray) {
        super.setAttributes(attributes)
        // Runs after the base class has applied the styled attributes, so the primary DNS hint is
        // set once the binding exists.
        setup()
    }

    private fun setup(){
        binding.etIpv6Dns.hint = getString(R.string.fragment_connection_dsl_inet_ipv6_dns, 1)
    }

    fun addListeners(
        titleEndIconOnClickListener: () -> Unit = {},
        onConfigurationClickListener: () -> Unit = {},
        addDnsClickListener: () -> Unit = {},
        onHelpClickListener: () -> Unit = {}
    ){
        binding.llIpv6Title.setEndIconOnClickListener { titleEndIconOnClickListener() }
        binding.llIPv6Configuration.setOnClickListener { onConfigurationClickListener() }
        // The primary DNS field's end icon appends a blank extra row before the caller's callback
        // runs, so the callback already sees the new row.
        binding.etIpv6Dns.setEndIconOnClickListener {
            addIpv6DnsItem()
            addDnsClickListener()
        }
        binding.swIgnoreRemoteDns.setOnHelpClickListener { onHelpClickListener() }
    }


    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return superState?.let { state ->
            if (superState is BaseView.SavedState) {
                val dataBundle = superState.dataBundle
                val ipv6DnsList = mutableListOf<String>()

                // The primary DNS value is stored even when empty, so it stays at index 0 and
                // restore puts it back into the primary field; blank extra rows are dropped.
                ipv6DnsList.add(binding.etIpv6Dns.text.trim().toString())
                ipv6DnsList.addAll(ipv6DnsBindingList.map { it.root.text.trim().toString() }.filter { it.isNotEmpty() })
                // Written only when the base state is a BaseView.SavedState;
                // onRestoreInstanceState reads the same "ipv6DndList" key.
                dataBundle.putStringArray("ipv6DndList", ipv6DnsList.toTypedArray())
            }
            superState
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        if (state is BaseView.SavedState) {
            // setIpv6DnsList rebuilds every extra row from the saved array, because the
            // dynamically added rows are not part of the inflated layout.
            state.dataBundle.getStringArray("ipv6DndList")?.let { stringArray ->
                setIpv6DnsList(stringArray.toList())
            }
        }
    }

    /**
     * Every validator is called before the results are combined, so a failing field does not stop
     * the later fields from being checked.
     */
    fun isValid(): Boolean {
        val ipv6AddressMask = binding.etIpv6Address.isValid()
        val ipv6PrefixLength = binding.etIpv6Prefix.isValid()
        val ipv6DefaultGateway = binding.etIpv6DefaultGateway.let {
            // The gateway validator receives the current address text and the prefix part taken
            // from it, so the gateway is checked against the entered address.
            it.addStringParam(4194304, binding.etIpv6Address.text)
            it.addStringParam(NextTextInputLayoutValidator.Params.IPV6_ADDRESS_LENGTH, getIpv6AddressSubnet())
            it.isValid()
        }
        val ipv6Dns = binding.etIpv6Dns.isValid()
        // The map runs isValid on every extra row before all is applied, rather than stopping at
        // the first failure.
        val ipv6DnsList = ipv6DnsBindingList.map { it.root.isValid() }.all { it }

        return listOf(ipv6AddressMask, ipv6PrefixLength, ipv6DefaultGateway, ipv6Dns, ipv6DnsList).all { it }
    }

    fun getData(): Ipv6Data {
        val ipv6Address = binding.etIpv6Address.text.trim().toString()
        val ipv6PrefixLength = binding.etIpv6Prefix.text.trim().toString()
        val ipv6Gateway = binding.etIpv6DefaultGateway.text.trim().toString()
        val addresses = mutableListOf<String>()

        // The primary DNS value is always the first entry, even when blank; extra rows add only
        // non-empty values, so a blank row between two filled ones is left out.
        addresses.add(binding.etIpv6Dns.text.trim().toString())
        addresses.addAll(ipv6DnsBindingList.map { it.root.text.trim().toString() }.filter { it.isNotEmpty() })
        val ipv6DnsAddresses = addresses.toList()
        val ignoreRemoteDnsServers = binding.swIgnoreRemoteDns.isChecked

        return Ipv6Data(ipv6Address, ipv6PrefixLength, ipv6Gateway, ipv6DnsAddresses, ignoreRemoteDnsServers)
    }

    /**
     * Returns the text after "::/" in the address field, for example "2001:db8::/64" gives "64";
     * an address without "::/", such as "2001:db8::1/64", gives "".
     */
    private fun getIpv6AddressSubnet(): String{
        val bindedAddress = binding.etIpv6Address.text.trim().toString()
        return if(bindedAddress.isNotEmpty() && bindedAddress.split("::/").size > 1){
            bindedAddress.split("::/")[1]
        }else {
            ""
        }
    }

    override fun getViewBinding(): FormConnectionsIpv6Binding {
        return FormConnectionsIpv6Binding.inflate(LayoutInflater.from(context), this, false)
    }

    override fun setIpv6Visibility(visible: Boolean) {
        binding.llIpv6Container.setVisible(visible)
    }

    override fun setIPv6ConfigurationVisibility(visible: Boolean) {
        binding.llIPv6Configuration.setVisible(visible)
    }

    override fun setIpv6AddressVisibility(visible: Boolean) {
        binding.etIpv6Address.setVisible(visible)
    }

    override fun setIpv6PrefixVisibility(visible: Boolean) {
        binding.etIpv6Prefix.setVisible(visible)
    }

    override fun setIpv6DefaultGatewayVisibility(visible: Boolean) {
        binding.etIpv6DefaultGateway.setVisible(visible)
    }

    override fun setIpv6DnsVisibility(visible: Boolean) {
        binding.etIpv6Dns.setVisible(visible)
    }

    override fun setIpv6DnsListVisibility(visible: Boolean) {
        binding.llIpv6DnsList.setVisible(visible)
    }

    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean) {
        binding.swIgnoreRemoteDns.setVisible(visible)
    }

    override fun setIpv6Configuration(configuration: String) {
        binding.llIPv6Configuration.setBottomTextInfo(configuration)
    }

    override fun setIpv6Address(address: String) {
        binding.etIpv6Address.setText(address)
    }

    override fun setIpv6AddressValidationFlag(flags: Int) {
        binding.etIpv6Address.setFlags(flags)
    }

    override fun setIpv6Prefix(prefix: String) {
        binding.etIpv6Prefix.setText(prefix)
    }

    override fun setIpv6PrefixLength(min: Int, max: Int) {
        binding.etIpv6Prefix.setValidatorIpv6PrefixLength(min, max)
    }

    override fun setIpv6DefaultGateway(defaultGateway: String) {
        binding.etIpv6DefaultGateway.setText(defaultGateway)
    }

    override fun setIpv6DnsList(dnsList: List<String>) {
        // Clears both the tracking list and the row views so they stay in step before the new
        // values are added.
        ipv6DnsBindingList.clear()
        binding.llIpv6DnsList.removeAllViews()
        binding.etIpv6Dns.setText("")

        // The first value goes into the primary field and each later value becomes an extra row;
        // an empty list leaves only a blank primary field.
        dnsList.forEachIndexed { index, dns ->
            if (index == 0){
                binding.etIpv6Dns.setText(dns)
                binding.etIpv6Dns.hint = getString(R.string.fragment_connection_dsl_inet_ipv6_dns, 1)
            }else{
                addIpv6DnsItem(dns)
            }
        }
    }

    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean) {
        binding.swIgnoreRemoteDns.isChecked = isChecked
    }

    /**
     * Builds one extra DNS row, gives it a numbered hint and a remove action, then adds it to the
     * layout and to ipv6DnsBindingList.
     */
    private fun addIpv6DnsItem(dns: String = "") {
        val itemBinding = FragmentConnectionDslFragmentInternetIpv6ParamDnsBinding.inflate(
            LayoutInflater.from(context), binding.llIpv6DnsList, false
        )
        itemBinding.root.apply {
            // The hint is computed before the row is added to the list: with no extra rows the new
            // one is numbered 2, with two rows it is numbered 4.
            hint = getString(R.string.fragment_connection_dsl_inet_ipv6_dns, ipv6DnsBindingList.size + 2)
            setText(dns)
            setEndIconOnClickListener {
                this@KNFConnectionIpv6View.binding.llIpv6DnsList.removeView(itemBinding.root)
                this@KNFConnectionIpv6View.binding.llIpv6DnsList.invalidate()
                // After a removal the remaining rows are renumbered, so removing row 2 out of rows
                // 2, 3 and 4 leaves rows numbered 2 and 3.
                ipv6DnsBindingList.remove(itemBinding)
                this@KNFConnectionIpv6View.dataChange?.invoke(true)
                reindexIpv6DnsHint()
            }
            // Wires the row only if a change callback is already stored; rows that exist when
            // onDataChangeListener is called later are wired there instead.
            this@KNFConnectionIpv6View.dataChange?.let { onDataChangeListener(it) }

            this@KNFConnectionIpv6View.binding.llIpv6DnsList.addView(this)

        }
        ipv6DnsBindingList.add(itemBinding)
    }

    private fun reindexIpv6DnsHint() {
        // The index is offset by 2 because the primary field holds number 1.
        ipv6DnsBindingList.forEachIndexed { index, dnsBinding ->
            dnsBinding.root.hint = getString(R.string.fragment_connection_dsl_inet_ipv6_dns, index + 2)
        }
    }

    override fun onDataChangeListener(dataChange: (Boolean) -> Unit) {
        // The callback is stored so rows created by addIpv6DnsItem afterwards also report changes.
        this.dataChange = dataChange

        binding.etIpv6Address.onDataChangeListener(dataChange)
        binding.etIpv6Prefix.onDataChangeListener(dataChange)
        binding.etIpv6DefaultGateway.onDataChangeListener(dataChange)
        binding.etIpv6Dns.onDataChangeListener(dataChange)
        ipv6DnsBindingList.forEach { it.root.onDataChangeListener(dataChange) }
        binding.swIgnoreRemoteDns.onDataChangeListener(dataChange)
    }
}
