/*
 * Runs the internet-settings page of a DSL connection: VPI/VCI, ADSL and VDSL VLANs, IPv4 and IPv6
 * blocks, host name, MTU, authentication and ping-check fields. User actions do not call the
 * caller's lambdas directly; each one is packed into a Bundle tagged with a RESULT string and sent
 * through one ResultReceiver, whose onReceiveResult, built in create(), switches on that tag and
 * calls the matching lambda. The caller drives the page through the IDslInetFragment overrides,
 * which write straight into the view binding. It reads the page back through getData, isValid,
 * getVpiVciPairs and the busy-VLAN properties, all of which need the view to exist between
 * onCreateView and onDestroyView.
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
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentConnectionDslFragmentInternetBinding
import com.beldebex.knext.helpers.ktExtensions.visible
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.InetData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.PvcParam

class DslInetFragment : DslBaseFragment(), IDslInetFragment {

    /**
     * Holds the inflated layout only while the view exists; onCreateView sets it and onDestroyView
     * clears it, so the fragment does not keep views after they are torn down.
     */
    private var _binding: FragmentConnectionDslFragmentInternetBinding? = null
    /**
     * Non-null accessor for the layout; calling it before onCreateView or after onDestroyView
     * throws, so every setter and getter below may only run while the view is alive.
     */
    private val binding: FragmentConnectionDslFragmentInternetBinding get() = _binding!!

    /**
     * Set by setVpiVsiError and consumed by the next isValid call, which forces both the VPI and
     * VCI entries to false and then clears it; it is also saved and restored across state saves.
     */
    private var vpiVciError: Boolean = false

    /**
     * Single channel for every event this page reports; assigned first in create() and then read
     * back from the arguments in onCreate, so no click listener may fire before onCreate has run.
     */
    private lateinit var onResultReceiver: ResultReceiver

    companion object {
        /**
         * Bundle key whose string value names the event; the receiver in create() dispatches on
         * it, and the other constants are either such event names or keys for an event's payload.
         */
        private const val RESULT = "RESULT"
        private const val RESULT_DATA_CHANGE = "RESULT_DATA_CHANGE"
        private const val RESULT_FRAGMENT_CREATE = "RESULT_FRAGMENT_CREATE"
        private const val RESULT_CLICK_ENCAPSULATION = "RESULT_CLICK_ENCAPSULATION"
        private const val RESULT_CLICK_IPV4_MODE = "RESULT_CLICK_IPV4_MODE"
        private const val RESULT_CLICK_IPV4_MASK = "RESULT_CLICK_IPV4_MASK"
        private const val RESULT_CLICK_PINGCHECK = "RESULT_CLICK_PINGCHECK"
        private const val RESULT_CLICK_AUTH = "RESULT_CLICK_AUTH"
        private const val RESULT_DESC_CLICK_MAPT = "RESULT_DESC_CLICK_MAPT"
        private const val RESULT_DESC_CLICK_IGNORE_DNS = "RESULT_DESC_CLICK_IGNORE_DNS"
        private const val RESULT_DESC_CLICK_PINGCHECK = "RESULT_DESC_CLICK_PINGCHECK"
        private const val RESULT_ADD_AUTH_CLICK = "RESULT_ADD_AUTH_CLICK"
        private const val RESULT_EDIT_AUTH_CLICK = "RESULT_EDIT_AUTH_CLICK"
        private const val RESULT_IPV6_CHECK_CHANGE = "RESULT_IPV6_CHECK_CHANGE"
        private const val RESULT_IPV6_CHECK_CHANGE_VALUE = "RESULT_IPV6_CHECK_CHANGE_VALUE"
        private const val RESULT_VLAN_OVER_PVC_CHANGE = "RESULT_VLAN_OVER_PVC_CHANGE"
        // Shares its key with RESULT_IPV6_CHECK_CHANGE_VALUE
        private const val RESULT_VLAN_OVER_PVC_CHANGE_VALUE = "RESULT_IPV6_CHECK_CHANGE_VALUE"
        private const val RESULT_VLAN_OVER_PVC_CHANGE_VLAN_VALUE = "RESULT_VLAN_OVER_PVC_CHANGE_VLAN_VALUE"
        private const val RESULT_VDSL_VLAN_CHANGE = "RESULT_VDSL_VLAN_CHANGE"
        private const val RESULT_VDSL_VLAN_CHANGE_VALUE = "RESULT_VDSL_VLAN_CHANGE_VALUE"
        private const val RESULT_IPV4_REMOVE_DNS_CLICK = "RESULT_IPV4_REMOVE_DNS_CLICK"
        private const val RESULT_IPV4_REMOVE_DNS_POSITION_VALUE = "RESULT_IPV4_REMOVE_DNS_POSITION_VALUE"

        private const val RESULT_IPV6_CONFIGURATION_CLICK = "RESULT_IPV6_CONFIGURATION_CLICK"
        private const val RESULT_IPV6_REMOVE_DNS_CLICK = "RESULT_IPV6_REMOVE_DNS_CLICK"
        private const val RESULT_IPV6_REMOVE_DNS_POSITION_VALUE = "RESULT_IPV6_REMOVE_DNS_POSITION_VALUE"
        private const val RESULT_IPV6_IGNORE_REMOTE_DNS_INFO_CLICK =
            "RESULT_IPV6_IGNORE_REMOTE_DNS_INFO_CLICK"

        private const val RESULT_IPV6_ADD_DNS_CLICK = "RESULT_IPV6_ADD_DNS_CLICK"
        private const val RESULT_IPV6_TITLE_INFO_CLICK = "RESULT_IPV6_TITLE_INFO_CLICK"
        private const val RESULT_IPV4_ADD_DNS_CLICK = "RESULT_IPV4_ADD_DNS_CLICK"

        /**
         * Argument key under which create() stores the ResultReceiver and onCreate reads it back.
         */
        private const val ARG_DATA_CHANGE_LISTENER = "ARG_DATA_CHANGE_LISTENER"

        /**
         * Builds the page and binds one lambda to each event; every lambda is reached only through
         * the ResultReceiver stored in the arguments, so a new event needs a name constant, a
         * branch in the when below and a sender extension function.
         */
        fun create(
            dataChangeListener: () -> Unit,
            fragmentCreateListener: () -> Unit,
            onAdslEncapsulationClickListener: () -> Unit,
            onIpv4ModeClickListener: () -> Unit,
            onIpv4MaskClickListener: () -> Unit,
            onAuthClickListener: () -> Unit,
            onPingcheckClickListener: () -> Unit,
            onMaptDescClickListener: () -> Unit,
            onIgnoreDnsDescClickListener: () -> Unit,
            onPingCheckDescClickListener: () -> Unit,
            onIpv6CheckChangeListener: (Boolean) -> Unit,
            onAddAuthClickListener: () -> Unit,
            onEditAuthClickListener: () -> Unit,
            onVlanOverPvcListener: (Boolean, String) -> Unit,
            onVdslVlanChangeListener: (String) -> Unit,
            onIpv6TitleInfoClickListener: () -> Unit,
            onIpv6ConfigurationClickListener: () -> Unit,
            onIpv6AddDnsClickListener: () -> Unit,
            onIpv6RemoveDnsClickListener: (Int) -> Unit,
            onIpv6IgnoreRemoteDnsInfoClickListener: () -> Unit,
            onIpv4AddDnsClickListener: () -> Unit,
            onIpv4RemoveDnsClickListener: (Int) -> Unit
        ): DslBaseFragment {
            return DslInetFragment().apply {
                val arg = Bundle()

                // The Handler on the main Looper makes each result be posted to the main thread,
                // so a lambda runs after the send call returns, not inside it.
                onResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        // A null Bundle, a missing RESULT value or an unknown name matches no
                        // branch, and the event is dropped without error.
                        when (resultData?.getString(RESULT)) {
                            RESULT_DATA_CHANGE -> {
                                dataChangeListener()
                            }

                            RESULT_FRAGMENT_CREATE -> {
                                fragmentCreateListener()
                            }

                            RESULT_CLICK_ENCAPSULATION -> {
                                onAdslEncapsulationClickListener()
                            }

                            RESULT_CLICK_IPV4_MODE -> {
                                onIpv4ModeClickListener()
                            }

                            RESULT_CLICK_IPV4_MASK -> {
                                onIpv4MaskClickListener()
                            }

                            RESULT_CLICK_AUTH -> {
                                onAuthClickListener()
                            }

                            RESULT_CLICK_PINGCHECK -> {
                                onPingcheckClickListener()
                            }

                            RESULT_DESC_CLICK_MAPT -> {
                                onMaptDescClickListener()
                            }

                            RESULT_DESC_CLICK_IGNORE_DNS -> {
                                onIgnoreDnsDescClickListener()
                            }

                            RESULT_DESC_CLICK_PINGCHECK -> {
                                onPingCheckDescClickListener()
                            }

                            RESULT_IPV6_CHECK_CHANGE -> {
                                // Bundle.getBoolean gives false when the value key is absent, so a
                                // Bundle without a value reports IPv6 as unchecked.
                                onIpv6CheckChangeListener(resultData.getBoolean(RESULT_IPV6_CHECK_CHANGE_VALUE))
                            }

                            RESULT_ADD_AUTH_CLICK -> {
                                onAddAuthClickListener()
                            }

                            RESULT_EDIT_AUTH_CLICK -> {
                                onEditAuthClickListener()
                            }

                            RESULT_VLAN_OVER_PVC_CHANGE -> {
                                // The boolean is read under a key shared with the IPv6 value, and
                                // a missing VLAN text becomes an empty string, so the lambda
                                // always receives a non-null String.
                                onVlanOverPvcListener(
                                    resultData.getBoolean(RESULT_VLAN_OVER_PVC_CHANGE_VALUE),
                                    resultData.getString(RESULT_VLAN_OVER_PVC_CHANGE_VLAN_VALUE)
                                        ?: ""
                                )
                            }

                            RESULT_VDSL_VLAN_CHANGE -> {
                                onVdslVlanChangeListener(
                                    resultData.getString(RESULT_VDSL_VLAN_CHANGE_VALUE) ?: ""
                                )
                            }

                            RESULT_IPV4_REMOVE_DNS_CLICK -> {
                                // Bundle.getInt gives 0 when the position key is absent, so a
                                // Bundle without a position addresses the first DNS entry.
                                onIpv4RemoveDnsClickListener(
                                    resultData.getInt(
                                        RESULT_IPV4_REMOVE_DNS_POSITION_VALUE
                                    )
                                )
                            }

                            RESULT_IPV6_TITLE_INFO_CLICK -> {
                                onIpv6TitleInfoClickListener()
                            }

                            RESULT_IPV6_CONFIGURATION_CLICK -> {
                                onIpv6ConfigurationClickListener()
                            }

                            RESULT_IPV6_ADD_DNS_CLICK -> {
                                onIpv6AddDnsClickListener()
                            }

                            RESULT_IPV4_ADD_DNS_CLICK -> {
                                onIpv4AddDnsClickListener()
                            }

                            RESULT_IPV6_REMOVE_DNS_CLICK -> {
                                onIpv6RemoveDnsClickListener(
                                    resultData.getInt(
                                        RESULT_IPV6_REMOVE_DNS_POSITION_VALUE
                                    )
                                )
                            }

                            RESULT_IPV6_IGNORE_REMOTE_DNS_INFO_CLICK -> {
                                onIpv6IgnoreRemoteDnsInfoClickListener()
                            }
                        }
                    }
                }

                arg.apply {
                    putParcelable(ARG_DATA_CHANGE_LISTENER, onResultReceiver)
                }
                // The receiver travels in the arguments, so it stays with the fragment when the
                // fragment is rebuilt from those arguments.
                arguments = arg
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Replaces the receiver set in create() with the one kept in the arguments; the !! throws
        // if the fragment was built without create() and so has no receiver argument.
        onResultReceiver = requireArguments().getParcelable(ARG_DATA_CHANGE_LISTENER)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with attachToRoot false leaves adding the root view to the fragment framework,
        // which attaches the returned view itself.
        _binding =
            FragmentConnectionDslFragmentInternetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The creation event goes out only when no saved state is passed in, so a view rebuilt
        // from saved state does not report creation a second time.
        if (savedInstanceState == null) onResultReceiver.onFragmentCreate()

        binding.params.llEncapsulation.setOnClickListener {
            onResultReceiver.onAdslEncapsulationClick()
        }

        // The four lambdas go, in order, to the IPv4 mode, mask, ignore-DNS description and
        // add-DNS actions of the IPv4 block; swapping them would send the wrong event names.
        binding.knfIpv4.addListeners(
            {
                onResultReceiver.onIpv4ModeClick()
            }, {
                onResultReceiver.onIpv4MaskClick()
            },
            {
                onResultReceiver.onDescIgnoreDnsClick()
            }, {
                onResultReceiver.onIpv4AddDnsClick()
            }
        )

        binding.llAuth.setOnClickListener {
            onResultReceiver.onAuthClick()
        }

        binding.llPingCheck.setOnClickListener {
            onResultReceiver.onPingcheckClick()
        }

        binding.swMapt.setOnHelpClickListener {
            onResultReceiver.onDescMaptClick()
        }

        // The end icon of the ping-check row opens its description, while a tap on the row itself
        // (set above) sends the ping-check click.
        binding.llPingCheck.setEndIconOnClickListener {
            onResultReceiver.onDescPingcheckClick()
        }

        binding.swIPv6.setOnCheckedChangeListener { _, isChecked ->
            onResultReceiver.onIpv6CheckChange(isChecked)
        }

        // Switching VLAN-over-PVC first updates flag 1 on the VDSL VLAN field and then reports the
        // new state along with the field's current text.
        binding.swVlanOverPvc.setOnCheckedChangeListener { _, isChecked ->
            when (isChecked) {
                true -> binding.params.etVdslVlan.addFlags(1)
                false -> binding.params.etVdslVlan.removeFlags(1)
            }
            onResultReceiver.onVlanOverCheckChange(isChecked)
        }

        binding.tvAuthAdd.setOnClickListener {
            onResultReceiver.onAddAuthClick()
        }

        binding.llAuth.setEndIconOnClickListener {
            onResultReceiver.onEditAuthClick()
        }

        // The first callback is empty; only the second one, which receives the new text, is
        // forwarded as a VDSL VLAN change.
        binding.params.etVdslVlan.textChangeListener({}, {
            onResultReceiver.onVdslVlanChange(it)
        })

        // The four lambdas go, in order, to the IPv6 title info, configuration, add-DNS and
        // ignore-remote-DNS info actions of the IPv6 block.
        binding.knfIpv6.addListeners(
            {
                onResultReceiver.onIpv6TitleDescriptionClick()
            }, {
                onResultReceiver.onIpv6ConfigurationClick()
            },
            {
                onResultReceiver.onIpv6AddDnsClick()
            }, {
                onResultReceiver.onIpv6IgnoreRemoteDnsDescriptionClick()
            }
        )
    }

    /**
     * Each of these private extensions sends RESULT_OK with a fresh Bundle whose RESULT value
     * names one event; the receiver built in create() turns that name back into the matching
     * lambda call.
     */
    private fun ResultReceiver.onDataChange() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_DATA_CHANGE)
            }
        )
    }

    private fun ResultReceiver.onFragmentCreate() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_FRAGMENT_CREATE)
            }
        )
    }

    private fun ResultReceiver.onAdslEncapsulationClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_CLICK_ENCAPSULATION)
            }
        )
    }

    private fun ResultReceiver.onIpv4ModeClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_CLICK_IPV4_MODE)
            }
        )
    }

    private fun ResultReceiver.onIpv4MaskClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_CLICK_IPV4_MASK)
            }
        )
    }

    private fun ResultReceiver.onAuthClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_CLICK_AUTH)
            }
        )
    }

    private fun ResultReceiver.onPingcheckClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_CLICK_PINGCHECK)
            }
        )
    }

    private fun ResultReceiver.onDescMaptClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_DESC_CLICK_MAPT)
            }
        )
    }

    private fun ResultReceiver.onDescIgnoreDnsClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_DESC_CLICK_IGNORE_DNS)
            }
        )
    }

    private fun ResultReceiver.onDescPingcheckClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_DESC_CLICK_PINGCHECK)
            }
        )
    }

    private fun ResultReceiver.onAddAuthClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_ADD_AUTH_CLICK)
            }
        )
    }

    private fun ResultReceiver.onEditAuthClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_EDIT_AUTH_CLICK)
            }
        )
    }

    private fun ResultReceiver.onIpv6CheckChange(isChecked: Boolean) {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_IPV6_CHECK_CHANGE)
                putBoolean(RESULT_IPV6_CHECK_CHANGE_VALUE, isChecked)
            }
        )
    }

    /**
     * Sends the switch state together with the VDSL VLAN text read at that moment, so the lambda
     * gets both values from a single event.
     */
    private fun ResultReceiver.onVlanOverCheckChange(isChecked: Boolean) {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_VLAN_OVER_PVC_CHANGE)
                putBoolean(RESULT_VLAN_OVER_PVC_CHANGE_VALUE, isChecked)
                putString(RESULT_VLAN_OVER_PVC_CHANGE_VLAN_VALUE, binding.params.etVdslVlan.text)
            }
        )
    }

    /**
     * Sends the VLAN text passed in by the field's text-change callback.
     */
    private fun ResultReceiver.onVdslVlanChange(vlan: String) {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_VDSL_VLAN_CHANGE)
                putString(RESULT_VDSL_VLAN_CHANGE_VALUE, vlan)
            }
        )
    }

    private fun ResultReceiver.onIpv4RemoveDnsClick(position: Int) {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_IPV4_REMOVE_DNS_CLICK)
                putInt(RESULT_IPV4_REMOVE_DNS_POSITION_VALUE, position)
            }
        )
    }

    private fun ResultReceiver.onIpv6TitleDescriptionClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_IPV6_TITLE_INFO_CLICK)
            }
        )
    }

    private fun ResultReceiver.onIpv6ConfigurationClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_IPV6_CONFIGURATION_CLICK)
            }
        )
    }

    private fun ResultReceiver.onIpv6AddDnsClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_IPV6_ADD_DNS_CLICK)
            }
        )
    }

    private fun ResultReceiver.onIpv4AddDnsClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_IPV4_ADD_DNS_CLICK)
            }
        )
    }

    private fun ResultReceiver.onIpv6RemoveDnsClick(position: Int) {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_IPV6_REMOVE_DNS_CLICK)
                putInt(RESULT_IPV6_REMOVE_DNS_POSITION_VALUE, position)
            }
        )
    }

    private fun ResultReceiver.onIpv6IgnoreRemoteDnsDescriptionClick() {
        send(
            Activity.RESULT_OK,
            Bundle().apply {
                putString(RESULT, RESULT_IPV6_IGNORE_REMOTE_DNS_INFO_CLICK)
            }
        )
    }

    /**
     * Hooks a generic change listener onto each of the fifteen listed views and fields; any edit
     * on them sends RESULT_DATA_CHANGE. Because it uses binding, it may only be called while the
     * view exists.
     */
    override fun setDataChangeListeners() {
        listOf<View>(
            binding.params.etVpi,
            binding.params.etVci,
            binding.params.etAdslVlan,
            binding.params.etVdslVlan,
            binding.swVlanOverPvc,
            binding.swIPv6,
            binding.swMapt,
            binding.knfIpv4,
            binding.etHostname,
            binding.etMtu,
            binding.etPingCheckInterval,
            binding.etPingCheckFails,
            binding.etPingCheckAddress,
            binding.etPingCheckPort,
            binding.knfIpv6
        ).forEach { view ->
            DataChangedListenerHelper.addListenerToChange({
                onResultReceiver.onDataChange()
            }, view)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the pending VPI/VCI error so that it survives a state save and restore.
        outState.putBoolean("vpiVciError", vpiVciError)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onViewCreated; without saved state, for example on first creation, the flag
        // becomes false.
        vpiVciError = savedInstanceState?.getBoolean("vpiVciError") ?: false
    }

    /**
     * This setter and the four below pass IPv4 busy lists and validation inputs to the IPv4 block
     * unchanged.
     */
    override fun setInetIpv4BusyIpAddressListAddress(list: List<String>) {
        binding.knfIpv4.setIpv4BusyIpAddressList(list)
    }

    override fun setInetIpv4BusyIpAddressListGateway(list: List<String>) {
        binding.knfIpv4.setIpv4BusyGatewayIpAddressList(list)
    }

    override fun setInetIpv4BusyIpAddressListDns(position: Int, list: List<String>) {
        binding.knfIpv4.setIpv4BusyDnsIpAddressList(position, list)
    }

    override fun setInetIpv4ValidAddressMaskParam(mask: String) {
        binding.knfIpv4.setIpv4ValidAddressMaskParam(mask)
    }

    override fun setInetIpv4ValidGatewayParam(address: String, mask: String) {
        binding.knfIpv4.setIpv4ValidGatewayParam(address, mask)
    }

    /**
     * Returns the IPv4 block's current data as produced by its own getData, the same value getData
     * below stores in ipv4Data.
     */
    override fun getIpv4PreData(): Ipv4Data {
        return binding.knfIpv4.getData()
    }

    /**
     * listOf evaluates every entry, so isValid is called on each of the twelve fields and none is
     * skipped after an earlier failure. The result is true only when all entries are true. For
     * example, after setVpiVsiError("x") the first two entries are false and the call returns
     * false even with valid VPI and VCI fields.
     */
    override fun isValid(): Boolean {
        val blank = listOf(
            vpiVciError.not() && binding.params.etVpi.isValid(),
            vpiVciError.not() && binding.params.etVci.isValid(),
            binding.params.etAdslVlan.isValid(),
            binding.params.etVdslVlan.isValid(),
            binding.etMtu.isValid(),
            binding.etPingCheckInterval.isValid(),
            binding.etPingCheckFails.isValid(),
            binding.etPingCheckAddress.isValid(),
            binding.etPingCheckPort.isValid(),
            binding.knfIpv4.isValid(),
            binding.knfIpv6.isValid(),
            binding.etHostname.isValid()
        )
        // The error flag lasts for one check only: the next isValid call depends on the fields
        // alone unless setVpiVsiError runs again.
        vpiVciError = false
        // Returns true exactly when no entry is false.
        return blank.isNullOrEmpty() || blank.any { !it }.not()
    }

    /**
     * Reports the VDSL VLAN as in use only while its field is shown on screen; text "42" gives
     * [42], while empty or non-numeric text gives an empty list.
     */
    override val busyVdslVlans: List<Int> get() {
        return if (binding.params.etVdslVlan.isShown) {
            binding.params.etVdslVlan.text.toIntOrNull()?.let { listOf(it) } ?: emptyList()
        } else emptyList()
    }

    /**
     * Same rule as for the VDSL VLAN, applied to the ADSL VLAN field.
     */
    override val busyAdslVlans: List<Int> get() {
        return if (binding.params.etAdslVlan.isShown) {
            binding.params.etAdslVlan.text.toIntOrNull()?.let { listOf(it) } ?: emptyList()
        } else emptyList()
    }

    /**
     * Passes the VLAN numbers to the ADSL field through setBusyNumber; the VDSL setter below does
     * the same for its field.
     */
    override fun setBusyAdslVlans(list: List<Int>) {
        binding.params.etAdslVlan.setBusyNumber(list)
    }

    override fun setBusyVdslVlans(list: List<Int>) {
        binding.params.etVdslVlan.setBusyNumber(list)
    }

    /**
     * This page holds one VPI/VCI pair, so the list always has exactly one element, taken from the
     * raw field texts.
     */
    override fun getVpiVciPairs(): List<Pair<String, String>> {
        return listOf(Pair(binding.params.etVpi.text, binding.params.etVci.text))
    }

    /**
     * Shows the same message on both the VPI and VCI fields and sets the flag that makes the next
     * isValid call fail.
     */
    override fun setVpiVsiError(msg: String) {
        vpiVciError = true
        binding.params.etVpi.isErrorEnabled = true
        binding.params.etVpi.error = msg

        binding.params.etVci.isErrorEnabled = true
        binding.params.etVci.error = msg
    }

    /**
     * Collects the current field values into one InetData; texts are taken as they are except MTU,
     * where an empty field becomes "1500". IPv4 and IPv6 data come from the blocks' own getData.
     */
    fun getData(): InetData {
        val inetData = InetData(
            param = PvcParam(
                vpi = binding.params.etVpi.text,
                vci = binding.params.etVci.text,
                vlanAdsl = binding.params.etAdslVlan.text,
                vlanVdsl = binding.params.etVdslVlan.text
            ),
            sameVlanForAdslPvc = binding.swVlanOverPvc.isChecked,
            enableIpv6 = binding.swIPv6.isChecked,
            useMapt = binding.swMapt.isChecked,
            hostName = binding.etHostname.text,
            ipv4Data = binding.knfIpv4.getData(),
            ipv6Data = binding.knfIpv6.getData(),
            mtu = binding.etMtu.text.toString().ifEmpty { "1500" },
            pingCheckInterval = binding.etPingCheckInterval.text,
            pingCheckFails = binding.etPingCheckFails.text,
            pingCheckAddress = binding.etPingCheckAddress.text,
            pingCheckPort = binding.etPingCheckPort.text
        )

        return inetData
    }

    /**
     * These setters show or hide single rows through the visible extension and change no field
     * values.
     */
    override fun setVpiVisibility(visible: Boolean) {
        binding.params.etVpi.visible = visible
    }

    override fun setVciVisibility(visible: Boolean) {
        binding.params.etVci.visible = visible
    }

    override fun setEncapsulationVisibility(visible: Boolean) {
        binding.params.llEncapsulation.visible = visible
    }

    override fun setAdslVlanVisibility(visible: Boolean) {
        binding.params.etAdslVlan.visible = visible
    }

    /**
     * Changes only whether the ADSL VLAN field is enabled; its visibility and text stay as they
     * are.
     */
    override fun setAdslVlanEditable(editable: Boolean) {
        binding.params.etAdslVlan.isEnabled = editable
    }

    override fun setVdslVlanVisibility(visible: Boolean) {
        binding.params.etVdslVlan.visible = visible
    }

    /**
     * This setter and the others that call setText replace the field's text; for fields hooked up
     * by setDataChangeListeners, such a write may also trigger the data-change event.
     */
    override fun setVpi(vpi: String) {
        binding.params.etVpi.setText(vpi)
    }

    override fun setVci(vci: String) {
        binding.params.etVci.setText(vci)
    }

    /**
     * Puts the value in the bottom info text of the encapsulation row rather than in an editable
     * field; the auth and ping-check setters below work the same way.
     */
    override fun setEncapsulation(value: String) {
        binding.params.llEncapsulation.setBottomTextInfo(value)
    }

    override fun setAdslVlan(vlan: String) {
        binding.params.etAdslVlan.setText(vlan)
    }

    override fun setVdslVlan(vlan: String) {
        binding.params.etVdslVlan.setText(vlan)
    }

    override fun setUseSameVlanForAdslPvc(isUseSameVlan: Boolean) {
        binding.swVlanOverPvc.isChecked = isUseSameVlan
    }

    /**
     * Despite its name this controls whether the IPv6 switch is shown; setIpv6Checked below sets
     * whether it is checked.
     */
    override fun setEnabledIpv6(enabled: Boolean) {
        binding.swIPv6.visible = enabled
    }

    override fun setIpv6Checked(checked: Boolean) {
        binding.swIPv6.isChecked = checked
    }

    override fun setMaptVisibility(visible: Boolean) {
        binding.swMapt.visible = visible
    }

    override fun setMapt(checked: Boolean) {
        binding.swMapt.isChecked = checked
    }

    /**
     * These four setters pass the IPv4 mode, address, mask and gateway to the IPv4 block
     * unchanged.
     */
    override fun setIpv4Mode(mode: String) {
        binding.knfIpv4.setIpv4Mode(mode)
    }

    override fun setIpAddress(ip: String) {
        binding.knfIpv4.setIpv4IpAddress(ip)
    }

    override fun setIpSubnetMask(mask: String) {
        binding.knfIpv4.setIpv4IpSubnetMask(mask)
    }

    override fun setIpDefaultGateway(address: String) {
        binding.knfIpv4.setIpv4IpDefaultGateway(address)
    }

    override fun setHostNameVisibility(visible: Boolean) {
        binding.etHostname.visible = visible
    }

    override fun setMtuVisibility(visible: Boolean) {
        binding.etMtu.visible = visible
    }

    override fun setVlanOverPvcVisibility(visible: Boolean) {
        binding.swVlanOverPvc.visible = visible
    }

    override fun setHostName(hostName: String) {
        binding.etHostname.setText(hostName)
    }

    override fun setMtu(mtu: String) {
        binding.etMtu.setText(mtu)
    }

    override fun setIgnoreDns(checked: Boolean) {
        binding.knfIpv4.setIpv4IgnoreDns(checked)
    }

    override fun setAuth(auth: String) {
        binding.llAuth.setBottomTextInfo(auth)
    }

    override fun setPingCheck(pingCheck: String) {
        binding.llPingCheck.setBottomTextInfo(pingCheck)
    }

    override fun setPingCheckVisibility(visible: Boolean) {
        binding.llPingCheck.visible = visible
    }

    override fun setPingCheckIntervalVisibility(visible: Boolean) {
        binding.etPingCheckInterval.visible = visible
    }

    override fun setPingCheckFailsVisibility(visible: Boolean) {
        binding.etPingCheckFails.visible = visible
    }

    override fun setPingCheckAddressVisibility(visible: Boolean) {
        binding.etPingCheckAddress.visible = visible
    }

    override fun setPingCheckPortVisibility(visible: Boolean) {
        binding.etPingCheckPort.visible = visible
    }

    override fun setPingCheckInterval(interval: String) {
        binding.etPingCheckInterval.setText(interval)
    }

    override fun setPingCheckFails(fails: String) {
        binding.etPingCheckFails.setText(fails)
    }

    override fun setPingCheckAddress(address: String) {
        binding.etPingCheckAddress.setText(address)
    }

    override fun setPingCheckPort(port: String) {
        binding.etPingCheckPort.setText(port)
    }

    /**
     * Shows or hides the end icon of the auth row, which sends the edit-auth event when tapped.
     */
    override fun setAuthEditVisible(visible: Boolean) {
        binding.llAuth.setEndIconVisibility(visible)
    }

    /**
     * Passing false sets a null error text on the auth row, which clears the message; true shows
     * the auth-required string.
     */
    override fun setMustSelectAuthErrorVisibility(visible: Boolean) {
        binding.llAuth.setBottomErrorText(
            if (visible) getString(R.string.fragment_connection_dsl_error_authRequire) else null
        )
    }

    /**
     * Forwards eight visibility values to the IPv6 block, one setter per row, in the order the
     * parameters are listed.
     */
    override fun setInetIpV6Visibility(
        visibilityIpV6: Boolean,
        visibilityIpV6Configuration: Boolean,
        visibilityIpV6Address: Boolean,
        visibilityIpV6Prefix: Boolean,
        visibilityIpV6Defg: Boolean,
        visibilityIpV6Dns: Boolean,
        visibilityIpV6DnsList: Boolean,
        visibilityIpV6IgnoreRemoteDns: Boolean
    ) {
        binding.knfIpv6.setIpv6Visibility(visibilityIpV6)
        binding.knfIpv6.setIPv6ConfigurationVisibility(visibilityIpV6Configuration)
        binding.knfIpv6.setIpv6AddressVisibility(visibilityIpV6Address)
        binding.knfIpv6.setIpv6PrefixVisibility(visibilityIpV6Prefix)
        binding.knfIpv6.setIpv6DefaultGatewayVisibility(visibilityIpV6Defg)
        binding.knfIpv6.setIpv6DnsVisibility(visibilityIpV6Dns)
        binding.knfIpv6.setIpv6DnsListVisibility(visibilityIpV6DnsList)
        binding.knfIpv6.setIpv6IgnoreRemoteDnsVisibility(visibilityIpV6IgnoreRemoteDns)
    }

    /**
     * These setters pass IPv6 values to the IPv6 block unchanged.
     */
    override fun setInetIpv6Configuration(configuration: String) {
        binding.knfIpv6.setIpv6Configuration(configuration)
    }

    override fun setInetIpv6Address(address: String) {
        binding.knfIpv6.setIpv6Address(address)
    }

    override fun setInetIpv6Prefix(prefix: String) {
        binding.knfIpv6.setIpv6Prefix(prefix)
    }

    override fun setInetIpv6DefaultGateway(defaultGateway: String) {
        binding.knfIpv6.setIpv6DefaultGateway(defaultGateway)
    }

    override fun setInetIpv6DnsList(dnsList: List<String>) {
        binding.knfIpv6.setIpv6DnsList(dnsList)
    }

    override fun setInetIpv6IgnoreRemoteDns(isChecked: Boolean) {
        binding.knfIpv6.setIpv6IgnoreRemoteDns(isChecked)
    }

    /**
     * Unlike the IPv6 version, the IPv4 section and its mode selector are always shown here
     * whatever the arguments; only the six listed rows follow the arguments.
     */
    override fun setInetIpV4Visibility(
        visibilityIpV4Address: Boolean,
        visibilityIpV4Mask: Boolean,
        visibilityIpV4Defg: Boolean,
        visibilityIpV4Dns: Boolean,
        visibilityIpV4DnsList: Boolean,
        visibilityIpV4IgnoreRemoteDns: Boolean
    ) {
        binding.knfIpv4.setIpv4Visibility(true)
        binding.knfIpv4.setIpv4ModeVisibility(true)
        binding.knfIpv4.setIpv4DnsVisibility(visibilityIpV4Dns)
        binding.knfIpv4.setIpv4DnsListVisibility(visibilityIpV4DnsList)
        binding.knfIpv4.setIpv4IpAddressVisibility(visibilityIpV4Address)
        binding.knfIpv4.setIpv4MaskVisibility(visibilityIpV4Mask)
        binding.knfIpv4.setIpv4DefaultGatewayVisibility(visibilityIpV4Defg)
        binding.knfIpv4.setIpv4IgnoreRemoteDnsVisibility(visibilityIpV4IgnoreRemoteDns)
    }

    /**
     * Replaces the DNS list shown in the IPv4 block.
     */
    override fun setInetIpv4DnsList(dnsList: List<String>) {
        binding.knfIpv4.setIpv4DnsList(dnsList)
    }
}
