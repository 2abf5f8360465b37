/*
 * Shows the editable settings form for a DSL Internet connection and reports each user action back
 * through the callbacks given to create. create wraps those callbacks in a ResultReceiver stored
 * in the fragment arguments, and onCreate reads it back. Each private on… helper puts an event
 * name, and for the IPv6, VLAN-over-PVC and VDSL VLAN events also a value, into a Bundle and sends
 * it, so the receiver's when block calls the matching callback. In the other direction, the owner
 * fills the form through the IDslInetFragment setters, reads it with getData and the busy-VLAN and
 * VPI/VCI getters, and checks it with isValid. All of these go through binding, so they work only
 * while the view exists.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.beldebex.knext.databinding.FragmentConnectionDslFragmentInternetBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.textChangeListener
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.InetData
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.PvcParam

/**
 * Used through the IDslInetFragment interface: the owner calls the setters to fill and show or
 * hide fields, then calls isValid and getData when it collects the values.
 */
class DslInetFragment : DslBaseFragment(), IDslInetFragment {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentConnectionDslFragmentInternetBinding? = null
    /**
     * Throws a NullPointerException if used while _binding is null, so every setter, getter and
     * isValid must run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Assigned twice: first by create on the new instance, then in onCreate from the arguments.
     * After the framework recreates the fragment, only the onCreate assignment runs.
     */
    private lateinit var onResultReceiver: ResultReceiver

    companion object{
        /**
         * Bundle key under which create stores the ResultReceiver in the fragment arguments.
         */
        private const val ARG_DATA_CHANGE_LISTENER = "ARG_DATA_CHANGE_LISTENER"

        /**
         * Key whose string value names the event in every Bundle sent to the receiver. The other
         * constants are either those event names or keys for the extra values that some events
         * carry.
         */
        private const val RESULT = "RESULT"
        private const val RESULT_DATA_CHANGE = "RESULT_DATA_CHANGE"
        private const val RESULT_ADD_AUTH_CLICK = "RESULT_ADD_AUTH_CLICK"
        private const val RESULT_IPV6_CHECK_CHANGE = "RESULT_IPV6_CHECK_CHANGE"
        private const val RESULT_IPV6_CHECK_CHANGE_VALUE = "RESULT_IPV6_CHECK_CHANGE_VALUE"
        private const val RESULT_CLICK_ENCAPSULATION = "RESULT_CLICK_ENCAPSULATION"
        private const val RESULT_DESC_CLICK_MAPT = "RESULT_DESC_CLICK_MAPT"
        private const val RESULT_CLICK_PINGCHECK = "RESULT_CLICK_PINGCHECK"
        private const val RESULT_VDSL_VLAN_CHANGE = "RESULT_VDSL_VLAN_CHANGE"
        private const val RESULT_VDSL_VLAN_CHANGE_VALUE = "RESULT_VDSL_VLAN_CHANGE_VALUE"
        private const val RESULT_FRAGMENT_CREATE = "RESULT_FRAGMENT_CREATE"
        private const val RESULT_CLICK_IPV4_MASK = "RESULT_CLICK_IPV4_MASK"
        private const val RESULT_CLICK_IPV4_MODE = "RESULT_CLICK_IPV4_MODE"
        private const val RESULT_DESC_CLICK_PINGCHECK = "RESULT_DESC_CLICK_PINGCHECK"
        private const val RESULT_EDIT_AUTH_CLICK = "RESULT_EDIT_AUTH_CLICK"
        private const val RESULT_CLICK_AUTH = "RESULT_CLICK_AUTH"
        private const val RESULT_VLAN_OVER_PVC_CHANGE = "RESULT_VLAN_OVER_PVC_CHANGE"
        private const val RESULT_VLAN_OVER_PVC_CHANGE_VALUE = "RESULT_IPV6_CHECK_CHANGE_VALUE"
        private const val RESULT_VLAN_OVER_PVC_CHANGE_VLAN_VALUE = "RESULT_VLAN_OVER_PVC_CHANGE_VLAN_VALUE"
        private const val RESULT_DESC_CLICK_IGNORE_DNS = "RESULT_DESC_CLICK_IGNORE_DNS"

        /**
         * Builds the fragment and binds the given callbacks to it. Each callback is called only
         * when the matching event name arrives in a result Bundle, and the Boolean and String
         * parameters are read back from that same Bundle.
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
        ): DslBaseFragment = DslInetFragment().also {
            // Gets filled with the receiver so onCreate can get it back. The framework keeps
            // arguments when it recreates a fragment through its no-argument constructor, but not
            // fields.
            val args = Bundle()
            // Handler() binds to the Looper of the thread that calls create. send then posts
            // onReceiveResult to that thread instead of running it inline, so callbacks run after
            // the sending listener has returned.
            it.onResultReceiver = object : ResultReceiver(Handler()){
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    // A null Bundle, a missing RESULT key or an unknown event name matches no
                    // branch, and nothing is called.
                    resultData?.getString(RESULT)?.let { result ->
                        when(result){
                            RESULT_DATA_CHANGE -> dataChangeListener()
                            RESULT_FRAGMENT_CREATE -> fragmentCreateListener()
                            RESULT_CLICK_ENCAPSULATION -> onAdslEncapsulationClickListener()
                            RESULT_CLICK_IPV4_MODE -> onIpv4ModeClickListener()
                            RESULT_CLICK_IPV4_MASK -> onIpv4MaskClickListener()
                            RESULT_CLICK_AUTH -> onAuthClickListener()
                            RESULT_CLICK_PINGCHECK -> onPingcheckClickListener()
                            RESULT_DESC_CLICK_MAPT -> onMaptDescClickListener()
                            RESULT_DESC_CLICK_IGNORE_DNS -> onIgnoreDnsDescClickListener()
                            RESULT_DESC_CLICK_PINGCHECK -> onPingCheckDescClickListener()
                            // Reads the Boolean under the same key onIpv6CheckChange writes. If
                            // the key is missing, getBoolean returns false.
                            RESULT_IPV6_CHECK_CHANGE -> onIpv6CheckChangeListener(
                                resultData.getBoolean(RESULT_IPV6_CHECK_CHANGE_VALUE)
                            )
                            RESULT_ADD_AUTH_CLICK -> onAddAuthClickListener()
                            RESULT_EDIT_AUTH_CLICK -> onEditAuthClickListener()
                            // Both the sender and this branch use RESULT_IPV6_CHECK_CHANGE_VALUE
                            // for the switch state, and RESULT_VLAN_OVER_PVC_CHANGE_VLAN_VALUE for
                            // the VDSL VLAN text. A missing text value becomes "".
                            RESULT_VLAN_OVER_PVC_CHANGE -> onVlanOverPvcListener(
                                resultData.getBoolean(RESULT_IPV6_CHECK_CHANGE_VALUE),
                                resultData.getString(RESULT_VLAN_OVER_PVC_CHANGE_VLAN_VALUE, ""),
                            )
                            // Passes the VDSL VLAN text sent by onVdslVlanChange, or "" if the key
                            // is missing.
                            RESULT_VDSL_VLAN_CHANGE -> onVdslVlanChangeListener(
                                resultData.getString(RESULT_VDSL_VLAN_CHANGE_VALUE, "")
                            )
                        }
                    }
                }
            }
            // Only works because ResultReceiver is Parcelable. The receiver object made above is
            // what carries the callbacks into the fragment.
            args.putParcelable(ARG_DATA_CHANGE_LISTENER, it.onResultReceiver)
            it.arguments = args
        }
    }

    /**
     * Sent for any edit to the fields registered in onViewCreated. It carries no value, so the
     * owner has to call getData to see what changed.
     */
    private fun onDataChange(resultReceiver: ResultReceiver) {
        Bundle().also { b ->
            b.putString(RESULT, RESULT_DATA_CHANGE)

            resultReceiver.send(Activity.RESULT_OK, b)
        }
    }

    /**
     * Sent from onViewCreated only on first creation, so the owner can fill the form once the
     * views exist.
     */
    private fun onFragmentCreate(resultReceiver: ResultReceiver){
        Bundle().also { b ->
            b.putString(RESULT, RESULT_FRAGMENT_CREATE)

            resultReceiver.send(Activity.RESULT_OK, b)
        }
    }

    private fun onAdslEncapsulationClick(resultReceiver: ResultReceiver){
        Bundle().also { b ->
            b.putString(RESULT, RESULT_CLICK_ENCAPSULATION)

            resultReceiver.send(Activity.RESULT_OK, b)
        }
    }

    private fun onIpv4ModeClick(resultReceiver: ResultReceiver){
        Bundle().also { b ->
            b.putString(RESULT, RESULT_CLICK_IPV4_MODE)

            resultReceiver.send(Activity.RESULT_OK, b)
        }
    }

    private fun onIpv4MaskClick(resultReceiver: ResultReceiver){
        Bundle().also { b ->
            b.putString(RESULT, RESULT_CLICK_IPV4_MASK)

            resultReceiver.send(Activity.RESULT_OK, b)
        }
    }

    private fun onAuthClick(resultReceiver: ResultReceiver){
        Bundle().also { b ->
            b.putString(RESULT, RESULT_CLICK_AUTH)

            resultReceiver.send(Activity.RESULT_OK, b)
        }
    }

    private fun onPingcheckClick(resultReceiver: ResultReceiver){
        Bundle().also { b ->
            b.putString(RESULT, RESULT_CLICK_PINGCHECK)

            resultReceiver.send(Activity.RESULT_OK, b)
        }
    }

    private fun onDescMaptClick(resultReceiver: ResultReceiver){
        Bundle().also { b ->
            b.putString(RESULT, RESULT_DESC_CLICK_MAPT)

            resultReceiver.send(Activity.RESULT_OK, b)
        }
    }

    private fun onDescIgnoreDnsClick(resultReceiver: ResultReceiver){
        Bundle().also { b ->
            b.putString(RESULT, RESULT_DESC_CLICK_IGNORE_DNS)

            resultReceiver.send(Activity.RESULT_OK, b)
        }
    }

    private fun onDescPingcheckClick(resultReceiver: ResultReceiver){
        Bundle().also { b ->
            b.putString(RESULT, RESULT_DESC_CLICK_PINGCHECK)

            resultReceiver.send(Activity.RESULT_OK, b)
        }
    }

    private fun onAddAuthClick(resultReceiver: ResultReceiver){
        Bundle().also { b ->
            b.putString(RESULT, RESULT_ADD_AUTH_CLICK)

            resultReceiver.send(Activity.RESULT_OK, b)
        }
    }

    private fun onEditAuthClick(resultReceiver: ResultReceiver){
        Bundle().also { b ->
            b.putString(RESULT, RESULT_EDIT_AUTH_CLICK)

            resultReceiver.send(Activity.RESULT_OK, b)
        }
    }

    /**
     * Sent by the IPv6 switch listener with the new checked state. The receiver passes that state
     * on as its Boolean argument.
     */
    private fun onIpv6CheckChange(resultReceiver: ResultReceiver, isChecked: Boolean){
        Bundle().also { b ->
            b.putString(RESULT, RESULT_IPV6_CHECK_CHANGE)
            b.putBoolean(RESULT_IPV6_CHECK_CHANGE_VALUE, isChecked)

            resultReceiver.send(Activity.RESULT_OK, b)
        }
    }

    /**
     * Sends the VLAN-over-PVC switch state together with the current VDSL VLAN text. The text is
     * read from the binding at the moment of the toggle, so it reflects what the field holds then.
     */
    private fun onVlanOverCheckChange(resultReceiver: ResultReceiver, isChecked: Boolean){
        Bundle().also { b ->
            b.putString(RESULT, RESULT_VLAN_OVER_PVC_CHANGE)
            b.putBoolean(RESULT_IPV6_CHECK_CHANGE_VALUE, isChecked)
            // An empty field sends "", and the receiver passes "" on as well.
            b.putString(RESULT_VLAN_OVER_PVC_CHANGE_VLAN_VALUE, binding.params.etVdslVlan.text.toString())

            resultReceiver.send(Activity.RESULT_OK, b)
        }
    }

    /**
     * Sent for each text change in the VDSL VLAN field, carrying the whole current text and not
     * just the edited part.
     */
    private fun onVdslVlanChange(receiver: ResultReceiver, value: String) {
        Bundle().also {
            it.putString(RESULT, RESULT_VDSL_VLAN_CHANGE)
            it.putString(RESULT_VDSL_VLAN_CHANGE_VALUE, value)

            receiver.send(Activity.RESULT_OK, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was not built by create, because only create puts the
        // receiver under this key.
        onResultReceiver = requireArguments().getParcelable(ARG_DATA_CHANGE_LISTENER)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentConnectionDslFragmentInternetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be freed while the fragment itself is
        // kept, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null savedInstanceState means a fresh creation and not a restore. Only then does the
        // owner get the create event, so it does not fill the form a second time over restored
        // values.
        if (savedInstanceState == null) {
            onFragmentCreate(onResultReceiver)
        }
        // Registered again on every view creation, because each new binding brings new views. All
        // these fields report through the same value-less data-change event.
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.params.etVpi)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.params.etVci)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.params.etAdslVlan)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.params.etVdslVlan)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.swVlanOverPvc)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.swIPv6)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.swMapt)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.etIpv4IpAddress)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.etIpv4Gateway)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.etDnsOne)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.etDnsTwo)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.etDnsThree)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.etHostname)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.etMtu)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.swIgnoreDns)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.etPingCheckInterval)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.etPingCheckFails)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.etPingCheckAddress)
        DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, binding.etPingCheckPort)


        // Taps on the row-style entries below only report the click. Any picker or dialog, and the
        // text it later writes back, come from the owner through the setters.
        binding.params.llEncapsulation.setOnClickListener {
            onAdslEncapsulationClick(onResultReceiver)
        }

        binding.llIPv4.setOnClickListener {
            onIpv4ModeClick(onResultReceiver)
        }

        binding.llIPv4Mask.setOnClickListener {
            onIpv4MaskClick(onResultReceiver)
        }

        binding.llAuth.setOnClickListener {
            onAuthClick(onResultReceiver)
        }

        binding.llPingCheck.setOnClickListener {
            onPingcheckClick(onResultReceiver)
        }

        binding.tvMaptDesc.setOnClickListener {
            onDescMaptClick(onResultReceiver)
        }

        binding.tvIgnoreDnsDesc.setOnClickListener {
            onDescIgnoreDnsClick(onResultReceiver)
        }

        binding.tvPingCheckDesc.setOnClickListener {
            onDescPingcheckClick(onResultReceiver)
        }

        // setIpv6Checked sets isChecked, and CompoundButton calls this listener whenever the state
        // actually changes. So setting the switch in code also sends the IPv6 event.
        binding.swIPv6.setOnCheckedChangeListener { _, b ->
            onIpv6CheckChange(onResultReceiver, b)
        }

        // Also runs when setUseSameVlanForAdslPvc changes the checked state. The flag update and
        // the event then happen without any user action.
        binding.swVlanOverPvc.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Turns flag 1 on the VDSL VLAN input layout on while the switch is checked and
                // off again when it is not.
                binding.params.tilVdslVlan.addFlags(1)
            } else {
                binding.params.tilVdslVlan.removeFlags(1)
            }

            // Sent after the flag update, so by the time the owner gets the event the layout
            // already matches the switch.
            onVlanOverCheckChange(onResultReceiver, isChecked)
        }

        binding.tvAuthAdd.setOnClickListener {
            onAddAuthClick(onResultReceiver)
        }

        binding.tvAuthEdit.setOnClickListener {
            onEditAuthClick(onResultReceiver)
        }

        // The VDSL VLAN field reports twice: through the generic data-change event above and
        // through this event, which carries the text.
        binding.params.etVdslVlan.textChangeListener(onTextChanged = {
            onVdslVlanChange(onResultReceiver, it)
        })
    }

    /**
     * Set by setVpiVsiError and used by isValid to fail the VPI and VCI checks. It is stored in
     * saved state so a pending error survives recreation.
     */
    private var vpiVciError = false

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the flag is in the Bundle the framework keeps.
        outState.putBoolean("vpiVciError", vpiVciError)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restored here, after onViewCreated has run. A fresh start with no saved state resets it
        // to false.
        vpiVciError = savedInstanceState?.getBoolean("vpiVciError") ?: false
    }

    /**
     * Builds the full list before checking it, so each field's isValid runs even after an earlier
     * one fails, except as noted for VPI and VCI. While vpiVciError is true, && skips
     * tilVpi.isValid() and tilVci.isValid() and both entries are false.
     */
    override fun isValid(): Boolean {
        listOf(
            !vpiVciError && binding.params.tilVpi.isValid(),
            !vpiVciError && binding.params.tilVci.isValid(),
            binding.params.tilAdslVlan.isValid(),
            binding.params.tilVdslVlan.isValid(),
            binding.tilIpv4IpAddress.isValid(),
            binding.tilIpv4Gateway.isValid(),
            binding.tilDnsOne.isValid(),
            binding.tilDnsTwo.isValid(),
            binding.tilDnsThree.isValid(),
            binding.tilMtu.isValid(),
            binding.tilPingCheckInterval.isValid(),
            binding.tilPingCheckFails.isValid(),
            binding.tilPingCheckAddress.isValid(),
            binding.tilPingCheckPort.isValid(),
        ).also {
            // all over the list: one false entry makes the form invalid. For example, a pending
            // VPI/VCI error with every other field valid gives false.
            val valid = it.all { ok -> ok }
            // The flag is cleared on every call. An error from setVpiVsiError therefore fails only
            // the next isValid call, unless the owner sets it again.
            vpiVciError = false
            return valid
        }
    }

    /**
     * Returns at most one VLAN: the VDSL VLAN number while its field is shown. For example, "100"
     * gives [100], while "", "abc" or a hidden field give an empty list. isShown is also false
     * while an ancestor view is hidden.
     */
    override fun getBusyVdslVlans(): List<Int> =
        if (binding.params.etVdslVlan.isShown) binding.params.etVdslVlan.text.toString()
            .toIntOrNull()?.let { listOf(it) } ?: listOf() else listOf()

    /**
     * Same rule as the VDSL getter, applied to the ADSL VLAN field.
     */
    override fun getBusyAdslVlans(): List<Int> =
        if (binding.params.etAdslVlan.isShown) binding.params.etAdslVlan.text.toString()
            .toIntOrNull()?.let { listOf(it) } ?: listOf() else listOf()

    /**
     * Hands the VLAN numbers in use elsewhere to the input layout. What the layout does with them
     * is up to its setBusyNumber.
     */
    override fun setBusyAdslVlans(list: List<Int>) {
        binding.params.tilAdslVlan.setBusyNumber(list)
    }

    override fun setBusyVdslVlans(list: List<Int>) {
        binding.params.tilVdslVlan.setBusyNumber(list)
    }

    /**
     * Always returns exactly one pair, built from the raw VPI and VCI text, which may be empty.
     * The owner compares pairs and reports clashes through setVpiVsiError.
     */
    override fun getVpiVciPairs(): List<Pair<String,String>> =
        listOf(Pair(
            binding.params.etVpi.text.toString(),
            binding.params.etVci.text.toString()
        ))

    /**
     * Puts the same message on both VPI and VCI and sets vpiVciError, so the next isValid fails
     * whatever the fields contain.
     */
    override fun setVpiVsiError(msg: String) {
        vpiVciError = true
        binding.params.tilVpi.also {
            it.isErrorEnabled = true
            it.error = msg
        }
        binding.params.tilVci.also {
            it.isErrorEnabled = true
            it.error = msg
        }
    }

    /**
     * Reads every value as raw text or switch state, including hidden fields, and does no parsing.
     * The one default is MTU: an empty MTU field is returned as "1500".
     */
    fun getData(): InetData = InetData(
        PvcParam(
            binding.params.etVpi.text.toString(),
            binding.params.etVci.text.toString(),
            binding.params.etAdslVlan.text.toString(),
            binding.params.etVdslVlan.text.toString(),
        ),
        binding.swVlanOverPvc.isChecked,
        binding.swIPv6.isChecked,
        binding.swMapt.isChecked,
        binding.etIpv4IpAddress.text.toString(),
        binding.etIpv4Gateway.text.toString(),
        binding.etDnsOne.text.toString(),
        binding.etDnsTwo.text.toString(),
        binding.etDnsThree.text.toString(),
        binding.etHostname.text.toString(),
        binding.etMtu.text.toString().ifEmpty { "1500" },
        binding.swIgnoreDns.isChecked,
        binding.etPingCheckInterval.text.toString(),
        binding.etPingCheckFails.text.toString(),
        binding.etPingCheckAddress.text.toString(),
        binding.etPingCheckPort.text.toString()
    )

    override fun setVpiVisibility(visible: Boolean) {
        binding.params.tilVpi.setVisible(visible)
    }

    override fun setVciVisibility(visible: Boolean) {
        binding.params.tilVci.setVisible(visible)
    }

    override fun setEncapsulationVisibility(visible: Boolean) {
        binding.params.llEncapsulation.setVisible(visible)
    }

    override fun setAdslVlanVisibility(visible: Boolean) {
        binding.params.tilAdslVlan.setVisible(visible)
    }

    /**
     * Enables or disables the ADSL VLAN input layout. Its visibility is set separately by
     * setAdslVlanVisibility.
     */
    override fun setAdslVlanEditable(editable: Boolean) {
        binding.params.tilAdslVlan.setEnabled(editable)
    }

    override fun setVdslVlanVisibility(visible: Boolean) {
        binding.params.tilVdslVlan.setVisible(visible)
    }

    override fun setVpi(info: String) {
        binding.params.etVpi.setText(info)
    }

    override fun setVci(info: String) {
        binding.params.etVci.setText(info)
    }

    override fun setEncapsulation(info: String) {
        binding.params.tvEncapsulation.text = info
    }

    override fun setAdslVlan(info: String) {
        binding.params.etAdslVlan.setText(info)
    }

    override fun setVdslVlan(info: String) {
        binding.params.etVdslVlan.setText(info)
    }

    /**
     * Assigning isChecked runs the swVlanOverPvc listener when the value changes, which updates
     * the VDSL VLAN flags and sends the VLAN-over-PVC event.
     */
    override fun setUseSameVlanForAdslPvc(enabled: Boolean) {
        binding.swVlanOverPvc.isChecked = enabled
    }

    /**
     * Only shows or hides the IPv6 switch. Its checked state is set separately by setIpv6Checked.
     */
    override fun setEnabledIpv6(enabled: Boolean) {
        binding.swIPv6.setVisible(enabled)
    }

    /**
     * A change here runs the IPv6 listener and sends the IPv6 event, just as a user toggle would.
     */
    override fun setIpv6Checked(checked: Boolean) {
        binding.swIPv6.isChecked = checked
    }

    override fun setMaptVisibility(visible: Boolean) {
        binding.llMapt.setVisible(visible)
    }

    override fun setMapt(enabled: Boolean) {
        binding.swMapt.isChecked = enabled
    }

    override fun setIpv4Mode(info: String) {
        binding.tvIPv4.text = info
    }

    override fun setIpAddress(info: String) {
        binding.etIpv4IpAddress.setText(info)
    }

    override fun setIpSubnetMask(info: String) {
        binding.tvIPv4Mask.text = info
    }

    override fun setIpDefaultGateway(info: String) {
        binding.etIpv4Gateway.setText(info)
    }

    override fun setIpAddressVisibility(visible: Boolean) {
        binding.tilIpv4IpAddress.setVisible(visible)
    }

    override fun setIpSubnetMaskVisibility(visible: Boolean) {
        binding.llIPv4Mask.setVisible(visible)
    }

    override fun setIpDefaultGatewayVisibility(visible: Boolean) {
        binding.tilIpv4Gateway.setVisible(visible)
    }

    /**
     * One flag shows or hides all three DNS inputs together. Their values come from setDns.
     */
    override fun setDnsVisibility(visible: Boolean) {
        binding.tilDnsOne.setVisible(visible)
        binding.tilDnsTwo.setVisible(visible)
        binding.tilDnsThree.setVisible(visible)
    }

    override fun setHostNameVisibility(visible: Boolean) {
        binding.tilHostname.setVisible(visible)
    }

    override fun setMtuVisibility(visible: Boolean) {
        binding.tilMtu.setVisible(visible)
    }

    override fun setIgnoreDnsVisibility(visible: Boolean) {
        binding.llIgnoreDns.setVisible(visible)
    }

    override fun setVlanOverPvcVisibility(visible: Boolean) {
        binding.swVlanOverPvc.setVisible(visible)
    }

    /**
     * Takes all three DNS values in a single call. Each setText may count as a text change for the
     * data-change listeners registered in onViewCreated.
     */
    override fun setDns(dnsOne: String, dnsTwo: String, dnsThree: String) {
        binding.etDnsOne.setText(dnsOne)
        binding.etDnsTwo.setText(dnsTwo)
        binding.etDnsThree.setText(dnsThree)
    }

    override fun setHostName(info: String) {
        binding.etHostname.setText(info)
    }

    override fun setMtu(info: String) {
        binding.etMtu.setText(info)
    }

    override fun setIgnoreDns(enabled: Boolean) {
        binding.swIgnoreDns.isChecked = enabled
    }

    override fun setAuth(info: String) {
        binding.tvAuth.text = info
    }

    override fun setPingCheck(info: String) {
        binding.tvPingCheck.text = info
    }

    override fun setPingCheckVisibility(visible: Boolean) {
        binding.llPingCheck.setVisible(visible)
    }

    override fun setPingCheckIntervalVisibility(visible: Boolean) {
        binding.tilPingCheckInterval.setVisible(visible)
    }

    override fun setPingCheckFailsVisibility(visible: Boolean) {
        binding.tilPingCheckFails.setVisible(visible)
    }

    override fun setPingCheckAddressVisibility(visible: Boolean) {
        binding.tilPingCheckAddress.setVisible(visible)
    }

    override fun setPingCheckPortVisibility(visible: Boolean) {
        binding.tilPingCheckPort.setVisible(visible)
    }

    override fun setPingCheckInterval(info: String) {
        binding.etPingCheckInterval.setText(info)
    }

    override fun setPingCheckFails(info: String) {
        binding.etPingCheckFails.setText(info)
    }

    override fun setPingCheckAddress(info: String) {
        binding.etPingCheckAddress.setText(info)
    }

    override fun setPingCheckPort(info: String) {
        binding.etPingCheckPort.setText(info)
    }

    override fun setAuthEditVisible(visible: Boolean) {
        binding.tvAuthEdit.setVisible(visible)
    }

    /**
     * Shows or hides the error text for the authentication choice. It is separate from isValid,
     * which does not check authentication.
     */
    override fun setMustSelectAuthErrorVisibility(visible: Boolean) {
        binding.tvAuthError.setVisible(visible)
    }
}
