/*
 * Shows and edits one DSL VoIP connection: its PVC fields (VPI, VCI, ADSL and VDSL VLAN),
 * encapsulation, IPv4 mode, address, mask and gateway, and a horizontal port list. User actions
 * are not handled here. Each one is packed into a Bundle under the RESULT key and sent through a
 * ResultReceiver, which the companion's create builds around the caller's lambdas and stores in
 * the fragment arguments. The caller drives the screen through the interface setters for text and
 * visibility. It reads values back with getData, getVpiVciPairs and the busy VLAN getters, and
 * checks them with isValid. Every binding-based call works only between onCreateView and
 * onDestroyView, and setVoipPortData needs onViewCreated to have built the adapter first.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentConnectionDslFragmentVoipBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.PvcParam
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.VoipData
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.PortsAdapter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SegmentPortsModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SwitchModel

class DslVoIpFragment : DslBaseFragment(), IDslVoipFragment {

    /**
     * Holds the view binding only while the view exists; onDestroyView sets it back to null.
     */
    private var _binding: FragmentConnectionDslFragmentVoipBinding? = null
    /**
     * The non-null assertion throws if any setter or getter is called before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Set directly on the new instance in create, and read again from the arguments in onCreate,
     * so a fragment recreated by the system still gets the receiver.
     */
    private lateinit var onResultReceiver: ResultReceiver
    /**
     * Built in onViewCreated; setVoipPortData fails with an uninitialized-property error if it
     * runs before that.
     */
    private lateinit var adapter: PortsAdapter
    /**
     * Set by setVoipVpiVsiError and cleared by the next isValid, so an external VPI/VCI error
     * blocks exactly one validation pass; it is kept across instance state.
     */
    private var vpiVciError = false
    /**
     * Filled only by setVoipPortData; the port click handler searches it to turn a clicked switch
     * into a list index.
     */
    private lateinit var portList: List<SwitchModel>

    /**
     * Like the other on* helpers below, this sends RESULT_OK with a Bundle holding one RESULT
     * string, which the receiver built in create maps to one caller lambda.
     */
    private fun onDataChange(receiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putString(
            RESULT, RESULT_DATA_CHANGE)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onFragmentCreate(receiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putString(
            RESULT, RESULT_FRAGMENT_CREATE)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onEncapsulationClick(receiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putString(
            RESULT, RESULT_CLICK_ENCAPSULATION)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onDeleteClick(receiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putString(
            RESULT, RESULT_CLICK_DELETE)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onIpv4ModeClick(receiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putString(
            RESULT, RESULT_CLICK_IPV4_MODE)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onIpv4MaskClick(receiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putString(
            RESULT, RESULT_CLICK_IPV4_MASK)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onAddConnectionClick(receiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putString(
            RESULT, RESULT_CLICK_ADD_CONNECTION)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    /**
     * Adds the port index to the Bundle; the index is -1 when the clicked switch was not found in
     * portList.
     */
    private fun onPortClick(receiver: ResultReceiver, pos: Int) {
        val bundle = Bundle()
        bundle.putString(
            RESULT, RESULT_CLICK_PORT)
        bundle.putInt(
            RESULT_CLICK_PORT_POSITION, pos)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws when the arguments lack the receiver, so instances must
        // come from create.
        onResultReceiver = requireArguments().getParcelable(ARG_DATA_CHANGE_LISTENER)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentConnectionDslFragmentVoipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fires the create event only on a fresh start, not when the view is rebuilt from saved
        // state after a configuration change.
        if (savedInstanceState == null) {
            onFragmentCreate(onResultReceiver)
        }

        with(binding) {
            // Each of the four PVC text fields reports edits as a data-change event.
            DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, params.etVpi)
            DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, params.etVci)
            DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, params.etAdslVlan)
            DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, params.etVdslVlan)
            params.llEncapsulation.setOnClickListener { onEncapsulationClick(onResultReceiver) }
            params.delete.btnDelete.setOnClickListener { onDeleteClick(onResultReceiver) }
            btnAdd.setOnClickListener { onAddConnectionClick(onResultReceiver) }
            llIPv4.setOnClickListener { onIpv4ModeClick(onResultReceiver) }
            llIPv4Mask.setOnClickListener { onIpv4MaskClick(onResultReceiver) }

            // The adapter starts with a placeholder segment and an empty list; the real ports
            // arrive later through setVoipPortData. For example, with portList ports [1, 2, 3] a
            // click on port 2 sends position 1.
            adapter = PortsAdapter(
                SegmentPortsModel(OneSegment("ignore"), listOf())
            ) { _, sw ->
                val pos = portList.indexOfFirst { it.switch.port == sw.port }
                onPortClick(onResultReceiver, pos)
            }

            // Ports scroll horizontally and are not reversed.
            rvPorts.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            rvPorts.adapter = adapter
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag is written before the super call, under the same key that onViewStateRestored
        // reads.
        outState.putBoolean("vpiVciError", vpiVciError)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // With no saved state the flag resets to false.
        vpiVciError = savedInstanceState?.getBoolean("vpiVciError") ?: false
    }

    /**
     * All six checks run before all() is applied, because the list is built first, so there is no
     * short-circuit. A pending VPI/VCI error forces the first two to false. The flag is then
     * cleared whatever the result, so a second call depends only on the fields.
     */
    override fun isValid(): Boolean = with(binding) {
        listOf(
            !vpiVciError && params.tilVpi.isValid(),
            !vpiVciError && params.tilVci.isValid(),
            params.tilAdslVlan.isValid(),
            params.tilVdslVlan.isValid(),
            tilIpv4IpAddress.isValid(),
            tilIpv4Gateway.isValid()
        ).all { it }.also { vpiVciError = false }
    }

    /**
     * A VLAN counts as busy only while its field is shown and its text parses as an Int: "100"
     * gives [100], while "" or "abc" gives an empty list.
     */
    override fun getBusyVdslVlans(): List<Int> = if (binding.params.etVdslVlan.isShown)
        listOfNotNull(binding.params.etVdslVlan.text.toString().toIntOrNull())
    else listOf()

    /**
     * Same rule as getBusyVdslVlans, applied to the ADSL VLAN field.
     */
    override fun getBusyAdslVlans(): List<Int> = if (binding.params.etAdslVlan.isShown)
        listOfNotNull(binding.params.etAdslVlan.text.toString().toIntOrNull())
    else listOf()

    override fun setBusyAdslVlans(list: List<Int>) = binding.params.tilAdslVlan.setBusyNumber(list)

    override fun setBusyVdslVlans(list: List<Int>) = binding.params.tilVdslVlan.setBusyNumber(list)

    /**
     * Always returns a single pair holding the raw VPI and VCI text, unparsed.
     */
    override fun getVpiVciPairs(): List<Pair<String, String>> = listOf(
        Pair(
            binding.params.etVpi.text.toString(),
            binding.params.etVci.text.toString()
        )
    )

    /**
     * Puts the same message on both VPI and VCI, and sets the flag so the next isValid returns
     * false.
     */
    override fun setVoipVpiVsiError(msg: String) {
        vpiVciError = true
        with(binding) {
            params.tilVpi.isErrorEnabled = true
            params.tilVpi.error = msg
            params.tilVci.isErrorEnabled = true
            params.tilVci.error = msg
        }
    }

    /**
     * Copies raw field text with no validation; fields that are hidden are read all the same.
     */
    fun getData(): VoipData = with(binding) {
        VoipData(
            PvcParam(
                params.etVpi.text.toString(),
                params.etVci.text.toString(),
                params.etAdslVlan.text.toString(),
                params.etVdslVlan.text.toString()
            ),
            etIpv4IpAddress.text.toString(),
            etIpv4Gateway.text.toString()
        )
    }

    /**
     * The visibility and text setters from here on each pass their argument to one bound view.
     */
    override fun setVoipVpiVisibility(visible: Boolean): Unit = binding.params.tilVpi.setVisible(visible)

    override fun setVoipVciVisibility(visible: Boolean): Unit = binding.params.tilVci.setVisible(visible)

    override fun setVoipEncapsulationVisibility(visible: Boolean): Unit = binding.params.llEncapsulation.setVisible(visible)

    override fun setVoipAdslVlanVisibility(visible: Boolean): Unit = binding.params.tilAdslVlan.setVisible(visible)

    override fun setVoipVdslVlanVisibility(visible: Boolean): Unit = binding.params.tilVdslVlan.setVisible(visible)

    override fun setVoipVpi(info: String): Unit = binding.params.etVpi.setText(info)

    override fun setVoipVci(info: String): Unit = binding.params.etVci.setText(info)

    override fun setVoipEncapsulation(info: String): Unit = binding.params.tvEncapsulation.setText(info)

    override fun setVoipAdslVlan(info: String): Unit = binding.params.etAdslVlan.setText(info)

    override fun setVoipVdslVlan(info: String): Unit = binding.params.etVdslVlan.setText(info)

    override fun setVoipIpv4Mode(info: String): Unit = binding.tvIPv4.setText(info)

    override fun setVoipIpAddress(info: String): Unit = binding.etIpv4IpAddress.setText(info)

    override fun setVoipIpAddressVisibility(visible: Boolean): Unit = binding.tilIpv4IpAddress.setVisible(visible)

    override fun setVoipIpSubnetMask(info: String): Unit = binding.tvIPv4Mask.setText(info)

    override fun setVoipIpSubnetMaskVisibility(visible: Boolean): Unit = binding.llIPv4Mask.setVisible(visible)

    override fun setVoipIpDefaultGateway(info: String): Unit = binding.etIpv4Gateway.setText(info)

    override fun setVoipIpDefaultGatewayVisibility(visible: Boolean): Unit = binding.tilIpv4Gateway.setVisible(visible)

    override fun setVoipAddConnectionVisibility(visible: Boolean): Unit = binding.btnAdd.setVisible(visible)

    override fun setVoipIpv4ModeVisibility(visible: Boolean): Unit = binding.llIPv4.setVisible(visible)

    override fun setVoipDeleteConnectionVisibility(visible: Boolean): Unit = binding.params.delete.btnDelete.setVisible(visible)

    override fun setVoipParamsVisibility(visible: Boolean): Unit = binding.params.root.setVisible(visible)

    /**
     * Stores the list before handing it to the adapter, so later port clicks resolve against the
     * same data.
     */
    override fun setVoipPortData(list: List<SwitchModel>) {
        portList = list
        adapter.setData(list)
    }

    override fun setVoipPortDataVisibility(visible: Boolean): Unit = binding.llPorts.setVisible(visible)

    companion object {
        // Wraps the caller's eight lambdas in a single ResultReceiver, so the fragment itself
        // never holds the lambdas.
        fun create(
            dataChangeListener: () -> Unit,
            fragmentCreateListener: () -> Unit,
            onEncapsulationClickListener: () -> Unit,
            onDeleteClickListener: () -> Unit,
            onIpv4ModeClickListener: () -> Unit,
            onIpv4MaskClickListener: () -> Unit,
            onAddConnectionClickListener: () -> Unit,
            onPortClickListener: (Int) -> Unit
        ): DslBaseFragment = DslVoIpFragment().let {
            // The receiver built next is also put into these arguments.
            val args = Bundle()
            // Events from the fragment are delivered back to the caller's listeners through this receiver
            it.onResultReceiver = object : ResultReceiver(Handler()) {
                // A null Bundle, a missing RESULT string or an unknown value is ignored by the
                // else branch.
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    resultData?.getString(RESULT)?.run {
                        when (this) {
                            RESULT_DATA_CHANGE -> dataChangeListener()
                            RESULT_FRAGMENT_CREATE -> fragmentCreateListener()
                            RESULT_CLICK_ENCAPSULATION -> onEncapsulationClickListener()
                            RESULT_CLICK_DELETE -> onDeleteClickListener()
                            RESULT_CLICK_IPV4_MODE -> onIpv4ModeClickListener()
                            RESULT_CLICK_IPV4_MASK -> onIpv4MaskClickListener()
                            RESULT_CLICK_ADD_CONNECTION -> onAddConnectionClickListener()
                            // If the position key is absent, Bundle.getInt returns 0.
                            RESULT_CLICK_PORT -> onPortClickListener(
                                resultData.getInt(
                                    RESULT_CLICK_PORT_POSITION
                                )
                            )
                            else -> {}
                        }
                    }
                }
            }
            // Storing the parcelable receiver in the arguments is what lets onCreate read it back
            // after the fragment is recreated.
            args.putParcelable(ARG_DATA_CHANGE_LISTENER, it.onResultReceiver)
            it.arguments = args
            it

        }

        // Key under which every event Bundle carries its event name; the values below are the
        // names the receiver matches on.
        private const val RESULT = "RESULT"
        private const val RESULT_DATA_CHANGE = "RESULT_DATA_CHANGE"
        private const val RESULT_FRAGMENT_CREATE = "RESULT_FRAGMENT_CREATE"
        private const val RESULT_CLICK_ENCAPSULATION = "RESULT_CLICK_ENCAPSULATION"
        private const val RESULT_CLICK_DELETE = "RESULT_CLICK_DELETE"
        private const val RESULT_CLICK_IPV4_MODE = "RESULT_CLICK_IPV4_MODE"
        private const val RESULT_CLICK_IPV4_MASK = "RESULT_CLICK_IPV4_MASK"
        private const val RESULT_CLICK_ADD_CONNECTION = "RESULT_CLICK_ADD_CONNECTION"
        private const val RESULT_CLICK_PORT = "RESULT_CLICK_PORT"
        private const val RESULT_CLICK_PORT_POSITION = "RESULT_CLICK_PORT_POSITION"
        private const val ARG_DATA_CHANGE_LISTENER = "ARG_DATA_CHANGE_LISTENER"
    }
}
