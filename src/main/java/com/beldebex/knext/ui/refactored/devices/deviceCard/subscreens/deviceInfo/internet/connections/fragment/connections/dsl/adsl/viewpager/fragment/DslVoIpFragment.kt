/*
 * Shows and edits one DSL VoIP connection: its PVC parameters (VPI, VCI, ADSL and VDSL VLAN), an
 * IPv4 block, an IPv6 block and a port list, all filled through the IDslVoipFragment setters. No
 * user action calls the host directly. Each action is packed into a Bundle under the RESULT key
 * and sent through a ResultReceiver built in create(), which maps the event name back to one of
 * the lambdas given to create(). The receiver is read back from the arguments in onCreate. Every
 * setter and getter dereferences binding, so each one works only after onCreateView has inflated
 * the layout.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.beldebex.knext.databinding.FragmentConnectionDslFragmentVoipBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.PvcParam
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.VoipData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SegmentPortsModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.holder.adapter.PortsAdapter

/**
 * The host keeps no direct reference to the listeners. It passes lambdas to create(), and this
 * class reaches them only through onResultReceiver by sending event-name bundles.
 */
class DslVoIpFragment : DslBaseFragment(), IDslVoipFragment {
    companion object {
        /**
         * Arguments key under which create() parcels the ResultReceiver; onCreate reads it back
         * from the same key.
         */
        private const val ARG_DATA_CHANGE_LISTENER = "ARG_DATA_CHANGE_LISTENER"

        /**
         * Bundle key that every event carries; its value is one of the RESULT_* names below, and
         * the receiver switches on that value.
         */
        private const val RESULT = "RESULT"

        private const val RESULT_DATA_CHANGE = "RESULT_DATA_CHANGE"
        private const val RESULT_FRAGMENT_CREATE = "RESULT_FRAGMENT_CREATE"

        private const val RESULT_CLICK_ENCAPSULATION = "RESULT_CLICK_ENCAPSULATION"
        private const val RESULT_CLICK_DELETE = "RESULT_CLICK_DELETE"
        private const val RESULT_CLICK_IPV4_MODE = "RESULT_CLICK_IPV4_MODE"
        private const val RESULT_CLICK_IPV4_MASK = "RESULT_CLICK_IPV4_MASK"
        private const val RESULT_CLICK_ADD_CONNECTION = "RESULT_CLICK_ADD_CONNECTION"
        private const val RESULT_CLICK_PORT = "RESULT_CLICK_PORT"
        /**
         * Extra int key that goes with RESULT_CLICK_PORT and holds the index of the clicked switch
         * in portList.
         */
        private const val RESULT_CLICK_PORT_POSITION = "RESULT_CLICK_PORT_POSITION"

        private const val RESULT_IPV6_TITLE_INFO_CLICK = "RESULT_IPV6_TITLE_INFO_CLICK"
        private const val RESULT_IPV6_CONFIGURATION_CLICK = "RESULT_IPV6_CONFIGURATION_CLICK"
        private const val RESULT_IPV6_ADD_DNS_CLICK = "RESULT_IPV6_ADD_DNS_CLICK"
        private const val RESULT_IPV6_REMOVE_DNS_CLICK = "RESULT_IPV6_REMOVE_DNS_CLICK"
        /**
         * Extra int key that goes with RESULT_IPV6_REMOVE_DNS_CLICK and holds the DNS entry
         * position.
         */
        private const val RESULT_IPV6_REMOVE_DNS_POSITION_VALUE = "RESULT_IPV6_REMOVE_DNS_POSITION_VALUE"
        private const val RESULT_IPV6_IGNORE_REMOTE_DNS_INFO_CLICK = "RESULT_IPV6_IGNORE_REMOTE_DNS_INFO_CLICK"

        /**
         * Builds the fragment and wires one lambda per event name. The two Int lambdas get their
         * argument from the matching extra key in the event bundle. The return type is the base
         * class, so callers use it through DslBaseFragment.
         */
        fun create(
            dataChangeListener: () -> Unit,
            fragmentCreateListener: () -> Unit,
            onEncapsulationClickListener: () -> Unit,
            onDeleteClickListener: () -> Unit,
            onIpv4ModeClickListener: () -> Unit,
            onIpv4MaskClickListener: () -> Unit,
            onAddConnectionClickListener: () -> Unit,
            onPortClickListener: (Int) -> Unit,
            onIpv6TitleInfoClickListener: () -> Unit,
            onIpv6ConfigurationClickListener: () -> Unit,
            onIpv6AddDnsClickListener: () -> Unit,
            onIpv6RemoveDnsClickListener: (Int) -> Unit,
            onIpv6IgnoreRemoteDnsInfoClickListener: () -> Unit
        ): DslBaseFragment {
            return DslVoIpFragment().also {
                it.arguments = Bundle().apply {
                    // A ResultReceiver built with a Handler runs onReceiveResult on that handler's
                    // thread, so every listener below runs on the main thread.
                    val handler = Handler(Looper.getMainLooper())
                    val onChooseListener = object : ResultReceiver(handler) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            super.onReceiveResult(resultCode, resultData)

                            // A null bundle or a missing RESULT key dispatches nothing, and the
                            // when has no else, so an unknown event name is dropped without
                            // notice.
                            resultData?.getString(RESULT)?.let { eventName ->
                                when (eventName) {
                                    RESULT_DATA_CHANGE -> {
                                        dataChangeListener.invoke()
                                    }
                                    RESULT_FRAGMENT_CREATE -> {
                                        fragmentCreateListener.invoke()
                                    }
                                    RESULT_CLICK_ENCAPSULATION -> {
                                        onEncapsulationClickListener.invoke()
                                    }
                                    RESULT_CLICK_DELETE -> {
                                        onDeleteClickListener.invoke()
                                    }
                                    RESULT_CLICK_IPV4_MODE -> {
                                        onIpv4ModeClickListener.invoke()
                                    }
                                    RESULT_CLICK_IPV4_MASK -> {
                                        onIpv4MaskClickListener.invoke()
                                    }
                                    RESULT_CLICK_ADD_CONNECTION -> {
                                        onAddConnectionClickListener.invoke()
                                    }
                                    RESULT_CLICK_PORT -> {
                                        // getInt returns 0 when the key is absent, so a
                                        // RESULT_CLICK_PORT bundle with no position would report
                                        // index 0.
                                        onPortClickListener.invoke(resultData.getInt(RESULT_CLICK_PORT_POSITION))
                                    }
                                    RESULT_IPV6_TITLE_INFO_CLICK -> {
                                        onIpv6TitleInfoClickListener.invoke()
                                    }
                                    RESULT_IPV6_CONFIGURATION_CLICK -> {
                                        onIpv6ConfigurationClickListener.invoke()
                                    }
                                    RESULT_IPV6_ADD_DNS_CLICK -> {
                                        onIpv6AddDnsClickListener.invoke()
                                    }
                                    RESULT_IPV6_REMOVE_DNS_CLICK -> {
                                        onIpv6RemoveDnsClickListener.invoke(resultData.getInt(RESULT_IPV6_REMOVE_DNS_POSITION_VALUE))
                                    }
                                    RESULT_IPV6_IGNORE_REMOTE_DNS_INFO_CLICK -> {
                                        onIpv6IgnoreRemoteDnsInfoClickListener.invoke()
                                    }
                                }
                            }
                        }
                    }
                    // The field is set here and again in onCreate from the arguments; the
                    // arguments copy is what a recreated instance relies on.
                    it.onResultReceiver = onChooseListener
                    // Stored in the arguments Bundle so that onCreate can fetch the same receiver
                    // by ARG_DATA_CHANGE_LISTENER.
                    putParcelable(ARG_DATA_CHANGE_LISTENER, onChooseListener)
                }
            }
        }
    }
    private var _binding: FragmentConnectionDslFragmentVoipBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView assigns _binding, which covers
     * every IDslVoipFragment method that touches a view.
     */
    private val binding get() = _binding!!
    /**
     * Set in onCreate from the arguments; every event helper below sends through it.
     */
    private lateinit var onResultReceiver: ResultReceiver
    /**
     * Set only by setVoipVpiVsiError, saved in onSaveInstanceState, restored in
     * onViewStateRestored, and cleared by each isValid call.
     */
    private var vpiVciError = false
    /**
     * Built in onViewCreated; setVoipPortData calls it, so port data must arrive after the view
     * exists.
     */
    private lateinit var adapter: PortsAdapter
    /**
     * Assigned only in setVoipPortData. A port click before that throws
     * UninitializedPropertyAccessException from the adapter callback.
     */
    private lateinit var portList: List<SwitchModel>

    /**
     * All the event helpers share one shape: a Bundle with the RESULT name, plus an int extra for
     * port and DNS events, sent with RESULT_OK. The receiver ignores the result code and reads
     * only the bundle.
     */
    private fun onDataChange(resultReceiver: ResultReceiver) {
        val bundle = Bundle().apply {
            putString(RESULT, RESULT_DATA_CHANGE)
        }
        resultReceiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onFragmentCreate(resultReceiver: ResultReceiver) {
        val bundle = Bundle().apply {
            putString(RESULT, RESULT_FRAGMENT_CREATE)
        }
        resultReceiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onEncapsulationClick(resultReceiver: ResultReceiver) {
        val bundle = Bundle().apply {
            putString(RESULT, RESULT_CLICK_ENCAPSULATION)
        }
        resultReceiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onDeleteClick(resultReceiver: ResultReceiver) {
        val bundle = Bundle().apply {
            putString(RESULT, RESULT_CLICK_DELETE)
        }
        resultReceiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onIpv4ModeClick(resultReceiver: ResultReceiver) {
        val bundle = Bundle().apply {
            putString(RESULT, RESULT_CLICK_IPV4_MODE)
        }
        resultReceiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onIpv4MaskClick(resultReceiver: ResultReceiver) {
        val bundle = Bundle().apply {
            putString(RESULT, RESULT_CLICK_IPV4_MASK)
        }
        resultReceiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onAddConnectionClick(resultReceiver: ResultReceiver) {
        val bundle = Bundle().apply {
            putString(RESULT, RESULT_CLICK_ADD_CONNECTION)
        }
        resultReceiver.send(Activity.RESULT_OK, bundle)
    }

    /**
     * pos is the index in portList, not the switch port number, and it can be -1 (see the adapter
     * callback in onViewCreated).
     */
    private fun onPortClick(resultReceiver: ResultReceiver, pos: Int) {
        val bundle = Bundle().apply {
            putString(RESULT, RESULT_CLICK_PORT)
            putInt(RESULT_CLICK_PORT_POSITION, pos)
        }
        resultReceiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onIpv6TitleDescriptionClick(resultReceiver: ResultReceiver) {
        val bundle = Bundle().apply {
            putString(RESULT, RESULT_IPV6_TITLE_INFO_CLICK)
        }
        resultReceiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onIpv6ConfigurationClick(resultReceiver: ResultReceiver) {
        val bundle = Bundle().apply {
            putString(RESULT, RESULT_IPV6_CONFIGURATION_CLICK)
        }
        resultReceiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onIpv6AddDnsClick(resultReceiver: ResultReceiver) {
        val bundle = Bundle().apply {
            putString(RESULT, RESULT_IPV6_ADD_DNS_CLICK)
        }
        resultReceiver.send(Activity.RESULT_OK, bundle)
    }

    /**
     * position goes to onIpv6RemoveDnsClickListener unchanged; this class does not check it
     * against the DNS list.
     */
    private fun onIpv6RemoveDnsClick(resultReceiver: ResultReceiver, position: Int) {
        val bundle = Bundle().apply {
            putString(RESULT, RESULT_IPV6_REMOVE_DNS_CLICK)
            putInt(RESULT_IPV6_REMOVE_DNS_POSITION_VALUE, position)
        }
        resultReceiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onIpv6IgnoreRemoteDnsDescriptionClick(resultReceiver: ResultReceiver) {
        val bundle = Bundle().apply {
            putString(RESULT, RESULT_IPV6_IGNORE_REMOTE_DNS_INFO_CLICK)
        }
        resultReceiver.send(Activity.RESULT_OK, bundle)
    }

    /**
     * Registers a change listener on the VPI, VCI, both VLAN fields and the IPv6 block. Any change
     * in one of them sends RESULT_DATA_CHANGE. The IPv4 block is not in this list. The call reads
     * binding, so it needs an inflated view.
     */
    override fun setDataChangeListeners() {
        val checkViews = arrayListOf<View>().apply {
            add(binding.params.etVpi)
            add(binding.params.etVci)
            add(binding.params.etVdslVlan)
            add(binding.params.etAdslVlan)
            add(binding.knfIpv6)
        }
        checkViews.forEach {
            // The lambda reads onResultReceiver when the change happens, not when it is
            // registered.
            DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was built without create(), because then no receiver sits
        // under ARG_DATA_CHANGE_LISTENER.
        onResultReceiver = requireArguments().getParcelable(ARG_DATA_CHANGE_LISTENER)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentConnectionDslFragmentVoipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a fresh view reports RESULT_FRAGMENT_CREATE. A view rebuilt from saved state sends
        // nothing, so the host's creation handler does not run again on restore.
        if (savedInstanceState == null) {
            onFragmentCreate(onResultReceiver)
        }

        binding.params.llEncapsulation.setOnClickListener {
            onEncapsulationClick(onResultReceiver)
        }
        binding.params.btnDelete.setOnClickListener { onDeleteClick(onResultReceiver) }
        binding.btnAdd.setOnClickListener {
            onAddConnectionClick(onResultReceiver)
        }

        // The first lambda handles the mode click and the second the mask click; both are
        // forwarded as events with no payload.
        binding.knfIpv4.addListeners(
            { onIpv4ModeClick(onResultReceiver) },
            { onIpv4MaskClick(onResultReceiver) }
        )

        binding.rvPorts.let {
            // The adapter starts with an empty ports list. Rows appear only after setVoipPortData,
            // which also fills portList for the index lookup below.
            adapter = PortsAdapter(
                SegmentPortsModel(
                    segment = OneSegment("ignore"),
                    ports = listOf()
                ),
                onPortClickListener = { _, onItemClickSwitch ->
                    portList.indexOfFirst { s ->
                        s.switch.port == onItemClickSwitch.port
                    }.also { index ->
                        onPortClick(onResultReceiver, index)
                    }
                }
            )
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
        }

        // Lambda order matters: title info, configuration, add DNS, then ignore-remote-DNS info.
        binding.knfIpv6.addListeners(
            { onIpv6TitleDescriptionClick(onResultReceiver) },
            { onIpv6ConfigurationClick(onResultReceiver) },
            { onIpv6AddDnsClick(onResultReceiver) },
            { onIpv6IgnoreRemoteDnsDescriptionClick(onResultReceiver) }
        )
    }

    //Save  vpiVciError State
    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps a pending VPI/VCI error across recreation so the next isValid still fails on it.
        outState.putBoolean("vpiVciError", vpiVciError)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null state, as on first creation, resets the flag to false; otherwise the saved value
        // is used, defaulting to false if the key is missing.
        vpiVciError = if (savedInstanceState != null) {
            savedInstanceState.getBoolean("vpiVciError")
        } else {
            false
        }
    }

    /**
     * The addresses listed here are handed to the IPv4 block, which uses them when checking what
     * the user enters.
     */
    override fun setVoipIpv4BusyIpAddressListAddress(list: List<String>) {
        binding.knfIpv4.setIpv4BusyIpAddressList(list)
    }

    override fun setVoipIpv4BusyIpAddressListGateway(list: List<String>) {
        binding.knfIpv4.setIpv4BusyGatewayIpAddressList(list)
    }

    override fun setVoipIpv4ValidAddressMaskParam(mask: String) {
        binding.knfIpv4.setIpv4ValidAddressMaskParam(mask)
    }

    override fun setVoipIpv4ValidGatewayParam(address: String, mask: String) {
        binding.knfIpv4.setIpv4ValidGatewayParam(address, mask)
    }

    /**
     * Returns the IPv4 block's current data without running its validation.
     */
    override fun getIpv4PreData(): Ipv4Data {
        return binding.knfIpv4.getData()
    }

    /**
     * Every entry is computed before all(), so each field runs its own isValid, except that &&
     * skips the VPI and VCI checks while vpiVciError is set. The flag is then cleared. After
     * setVoipVpiVsiError, the first isValid returns false; the second depends only on the fields.
     */
    override fun isValid(): Boolean {
        return listOf(
            vpiVciError.not() && binding.params.etVpi.isValid(),
            vpiVciError.not() && binding.params.etVci.isValid(),
            binding.params.etAdslVlan.isValid(),
            binding.params.etVdslVlan.isValid(),
            binding.knfIpv4.isValid(),
            binding.knfIpv6.isValid()
        ).all { it }.also {
            vpiVciError = false
        }
    }

    /**
     * Reads the VDSL VLAN only while the field is shown and its text parses as an Int. For
     * example, "100" gives [100], while hidden, empty or "abc" gives [].
     */
    override val busyVdslVlans: List<Int> get() {
        return binding.params.etVdslVlan.takeIf { it.isShown }
            ?.text
            ?.toIntOrNull()
            ?.let { listOf(it) }
            ?: listOf()
    }

    /**
     * Same rule as busyVdslVlans, applied to the ADSL VLAN field.
     */
    override val busyAdslVlans: List<Int> get() {
        return binding.params.etAdslVlan.takeIf { it.isShown }
            ?.text
            ?.toIntOrNull()
            ?.let { listOf(it) }
            ?: listOf()
    }

    /**
     * Passes the given numbers to the ADSL VLAN field, which uses them when it validates.
     */
    override fun setBusyAdslVlans(list: List<Int>) {
        binding.params.etAdslVlan.setBusyNumber(list)
    }

    override fun setBusyVdslVlans(list: List<Int>) {
        binding.params.etVdslVlan.setBusyNumber(list)
    }

    /**
     * Always returns exactly one pair, made from the raw VPI and VCI text, even if those fields
     * are hidden or empty.
     */
    override fun getVpiVciPairs(): List<Pair<String, String>> {
        return listOf(
            Pair(
                binding.params.etVpi.text,
                binding.params.etVci.text
            )
        )
    }

    /**
     * Marks both fields with the same message and sets the flag, so the next isValid returns false
     * even if the text itself passes.
     */
    override fun setVoipVpiVsiError(msg: String) {
        vpiVciError = true
        binding.params.etVpi.isErrorEnabled = true
        binding.params.etVpi.error = msg
        binding.params.etVci.isErrorEnabled = true
        binding.params.etVci.error = msg
    }

    /**
     * Collects the raw field text and both IP blocks without validating anything; run isValid
     * first if the data must be valid.
     */
    fun getData(): VoipData {
        return VoipData(
            param = PvcParam(
                vpi = binding.params.etVpi.text,
                vci = binding.params.etVci.text,
                vlanVdsl = binding.params.etVdslVlan.text,
                vlanAdsl = binding.params.etAdslVlan.text
            ),
            ipv4Data = binding.knfIpv4.getData(),
            ipv6Data = binding.knfIpv6.getData()
        )
    }

    //DSL Params
    override fun setVoipVpiVisibility(visible: Boolean) {
        // setVisible is a project extension; each visibility setter here only forwards its flag to
        // one view.
        binding.params.etVpi.setVisible(visible)
    }

    override fun setVoipVciVisibility(visible: Boolean) {
        binding.params.etVci.setVisible(visible)
    }

    override fun setVoipEncapsulationVisibility(visible: Boolean) {
        binding.params.llEncapsulation.setVisible(visible)
    }

    override fun setVoipAdslVlanVisibility(visible: Boolean) {
        binding.params.etAdslVlan.setVisible(visible)
    }

    override fun setVoipVdslVlanVisibility(visible: Boolean) {
        binding.params.etVdslVlan.setVisible(visible)
    }

    override fun setVoipVpi(vpi: String) {
        binding.params.etVpi.setText(vpi)
    }

    override fun setVoipVci(vci: String) {
        binding.params.etVci.setText(vci)
    }

    override fun setVoipEncapsulation(encapsulation: String) {
        // The encapsulation is shown as the row's bottom text; clicking the row only sends
        // RESULT_CLICK_ENCAPSULATION.
        binding.params.llEncapsulation.setBottomTextInfo(encapsulation)
    }

    override fun setVoipAdslVlan(value: String) {
        binding.params.etAdslVlan.setText(value)
    }

    override fun setVoipVdslVlan(vlan: String) {
        binding.params.etVdslVlan.setText(vlan)
    }

    //IPV4 settings
    override fun setVoipIpv4Mode(ipv4Mode: String) {
        binding.knfIpv4.setIpv4Mode(ipv4Mode)
    }

    override fun setVoipIpAddress(address: String) {
        binding.knfIpv4.setIpv4IpAddress(address)
    }

    override fun setVoipIpv4Visibility(visible: Boolean) {
        binding.knfIpv4.setIpv4Visibility(visible)
    }

    override fun setVoipIpAddressVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4IpAddressVisibility(visible)
    }

    override fun setVoipIpSubnetMask(mask: String) {
        binding.knfIpv4.setIpv4IpSubnetMask(mask)
    }

    override fun setVoipIpSubnetMaskVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4MaskVisibility(visible)
    }

    override fun setVoipIpDefaultGateway(defGateway: String) {
        binding.knfIpv4.setIpv4IpDefaultGateway(defGateway)
    }

    override fun setVoipIpDefaultGatewayVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4DefaultGatewayVisibility(visible)
    }

    override fun setVoipAddConnectionVisibility(visible: Boolean) {
        binding.btnAdd.setVisible(visible)
    }

    override fun setVoipIpv4ModeVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4ModeVisibility(visible)
    }

    override fun setVoipDeleteConnectionVisibility(visible: Boolean) {
        binding.params.btnDelete.setVisible(visible)
    }

    override fun setVoipParamsVisibility(visible: Boolean) {
        binding.params.root.setVisible(visible)
    }

    /**
     * portList is assigned before the adapter is updated, so the click lookup uses the same list
     * that is displayed. Needs adapter, that is, a call after onViewCreated.
     */
    override fun setVoipPortData(list: List<SwitchModel>) {
        portList = list
        adapter.setData(list)
    }

    override fun setVoipPortDataVisibility(visible: Boolean) {
        binding.llPorts.setVisible(visible)
    }

    //IPV6 settings
    override fun setVoipIpV6Visibility(visibilityIpV6: Boolean,
                                       visibilityIpV6Configuration: Boolean, visibilityIpV6Address: Boolean,
                                       visibilityIpV6Prefix: Boolean, visibilityIpV6Defg: Boolean,
                                       visibilityIpV6Dns: Boolean, visibilityIpV6DnsList: Boolean,
                                       visibilityIpV6IgnoreRemoteDns: Boolean) {
        // Each flag goes to its own IPv6 setter in the order given, with no link between them;
        // hiding the whole block does not change the other flags.
        binding.knfIpv6.setIpv6Visibility(visibilityIpV6)
        binding.knfIpv6.setIPv6ConfigurationVisibility(visibilityIpV6Configuration)
        binding.knfIpv6.setIpv6AddressVisibility(visibilityIpV6Address)
        binding.knfIpv6.setIpv6PrefixVisibility(visibilityIpV6Prefix)
        binding.knfIpv6.setIpv6DefaultGatewayVisibility(visibilityIpV6Defg)
        binding.knfIpv6.setIpv6DnsVisibility(visibilityIpV6Dns)
        binding.knfIpv6.setIpv6DnsListVisibility(visibilityIpV6DnsList)
        binding.knfIpv6.setIpv6IgnoreRemoteDnsVisibility(visibilityIpV6IgnoreRemoteDns)
    }

    override fun setVoipIpv6Configuration(configuration: String) {
        binding.knfIpv6.setIpv6Configuration(configuration)
    }

    override fun setVoipIpv6Address(address: String) {
        binding.knfIpv6.setIpv6Address(address)
    }

    override fun setVoipIpv6Prefix(prefix: String) {
        binding.knfIpv6.setIpv6Prefix(prefix)
    }

    override fun setVoipIpv6DefaultGateway(defaultGateway: String) {
        binding.knfIpv6.setIpv6DefaultGateway(defaultGateway)
    }

    /**
     * The position sent by RESULT_IPV6_REMOVE_DNS_CLICK comes from the IPv6 block, which holds
     * this list.
     */
    override fun setVoipIpv6DnsList(dnsList: List<String>) {
        binding.knfIpv6.setIpv6DnsList(dnsList)
    }

    override fun setVoipIpv6IgnoreRemoteDns(isChecked: Boolean) {
        binding.knfIpv6.setIpv6IgnoreRemoteDns(isChecked)
    }
}
