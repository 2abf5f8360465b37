/*
 * Edits up to three IPTV connections, each with VPI, VCI, encapsulation, ADSL VLAN and VDSL VLAN,
 * plus IPv4 settings and a horizontal port list. The fragment makes no decisions: every click or
 * edit becomes a Bundle whose RESULT string names the event. The Bundle is sent through one
 * ResultReceiver, which create() builds from caller lambdas and stores in the arguments. The
 * caller drives the screen through the IDslIpTVFragment setters, reads it back with getData and
 * the VLAN/VPI getters, and checks it with isValid. A VPI/VCI error set by setIptvVpiVsiError
 * lasts only until the next isValid call.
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
import com.beldebex.knext.databinding.FragmentConnectionDslFragmentIptvBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.IptvData
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.PvcParam
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.PortsAdapter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SegmentPortsModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SwitchModel

/**
 * Each setter or getter reads binding, so it may only be called between onCreateView and
 * onDestroyView. Connection positions are fixed at 0, 1 and 2, matching the First, Second and
 * Third views.
 */
class DslIpTVFragment : DslBaseFragment(), IDslIpTVFragment {
    companion object {
        /**
         * RESULT is the Bundle key for the event name, and the RESULT_* constants after it are the
         * possible values. The exceptions are RESULT_CLICK_POS and RESULT_CLICK_PORT_POSITION,
         * which are int keys carrying a position.
         */
        private const val RESULT = "RESULT"
        private const val RESULT_DATA_CHANGE = "RESULT_DATA_CHANGE"
        private const val RESULT_FRAGMENT_CREATE = "RESULT_FRAGMENT_CREATE"
        private const val RESULT_CLICK_ENCAPSULATION = "RESULT_CLICK_ENCAPSULATION"
        private const val RESULT_CLICK_POS = "RESULT_CLICK_POS"
        private const val RESULT_CLICK_DELETE = "RESULT_CLICK_DELETE"
        private const val RESULT_CLICK_IPV4_MODE = "RESULT_CLICK_IPV4_MODE"
        private const val RESULT_CLICK_IPV4_MASK = "RESULT_CLICK_IPV4_MASK"
        private const val RESULT_CLICK_ADD_CONNECTION = "RESULT_CLICK_ADD_CONNECTION"
        private const val RESULT_CLICK_PORT = "RESULT_CLICK_PORT"
        private const val RESULT_CLICK_PORT_POSITION = "RESULT_CLICK_PORT_POSITION"
        /**
         * Key under which create() stores the receiver in the arguments, so onCreate can read it
         * back.
         */
        private const val ARG_DATA_CHANGE_LISTENER = "ARG_DATA_CHANGE_LISTENER"

        /**
         * Packs the eight callbacks into a single ResultReceiver; its onReceiveResult ignores
         * resultCode and chooses a callback only from the RESULT string in the Bundle.
         */
        fun create(
            dataChangeListener: () -> Unit,
            fragmentCreateListener: () -> Unit,
            onEncapsulationClickListener: (Int) -> Unit,
            onDeleteClickListener: (Int) -> Unit,
            onIpv4ModeClickListener: () -> Unit,
            onIpv4MaskClickListener: () -> Unit,
            onAddConnectionClickListener: () -> Unit,
            onPortClickListener: (Int) -> Unit
        ): DslBaseFragment {
            return DslIpTVFragment().apply {
                // Handler() with no arguments uses the looper of the thread that calls create, so
                // the receiver delivers results by posting them to that thread.
                onResultReceiver = object : ResultReceiver(Handler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        // A null Bundle, a missing RESULT or an unknown value falls through and
                        // calls nothing.
                        resultData?.getString(RESULT)?.let {
                            when (it) {
                                RESULT_DATA_CHANGE -> dataChangeListener()
                                RESULT_FRAGMENT_CREATE -> fragmentCreateListener()
                                // Bundle.getInt returns 0 when the key is absent, so a Bundle
                                // without a position would be reported as connection 0.
                                RESULT_CLICK_ENCAPSULATION -> onEncapsulationClickListener(
                                    resultData.getInt(
                                        RESULT_CLICK_POS
                                    )
                                )
                                RESULT_CLICK_DELETE -> onDeleteClickListener(resultData.getInt(RESULT_CLICK_POS))
                                RESULT_CLICK_IPV4_MODE -> onIpv4ModeClickListener()
                                RESULT_CLICK_IPV4_MASK -> onIpv4MaskClickListener()
                                RESULT_CLICK_ADD_CONNECTION -> onAddConnectionClickListener()
                                // Reads a separate key from the one used for encapsulation and
                                // delete. The value may be -1 when the port lookup in
                                // onViewCreated finds no match.
                                RESULT_CLICK_PORT -> onPortClickListener(resultData.getInt(RESULT_CLICK_PORT_POSITION))
                            }
                        }
                    }
                }
                // Keeping the receiver in the arguments lets onCreate take it from
                // requireArguments() even when the fragment is recreated.
                arguments = Bundle().apply {
                    putParcelable(ARG_DATA_CHANGE_LISTENER, onResultReceiver)
                }
            }
        }
    }

    /**
     * Assigned twice: first in create's apply block, then again in onCreate from the arguments.
     */
    private lateinit var onResultReceiver: ResultReceiver

    /**
     * Each sender below builds a fresh Bundle, sets RESULT and, for the positional events, an int.
     * It always passes RESULT_OK, which the receiver never looks at.
     */
    private fun onDataChange(receiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putString(RESULT, RESULT_DATA_CHANGE)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onFragmentCreate(receiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putString(RESULT, RESULT_FRAGMENT_CREATE)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    /**
     * Example: pos 2 sends RESULT=RESULT_CLICK_ENCAPSULATION and RESULT_CLICK_POS=2, so
     * onEncapsulationClickListener(2) runs.
     */
    private fun onEncapsulationClick(receiver: ResultReceiver, pos: Int) {
        val bundle = Bundle()
        bundle.putString(RESULT, RESULT_CLICK_ENCAPSULATION)
        bundle.putInt(RESULT_CLICK_POS, pos)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onDeleteClick(receiver: ResultReceiver, pos: Int) {
        val bundle = Bundle()
        bundle.putString(RESULT, RESULT_CLICK_DELETE)
        bundle.putInt(RESULT_CLICK_POS, pos)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onIpv4ModeClick(receiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putString(RESULT, RESULT_CLICK_IPV4_MODE)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onIpv4MaskClick(receiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putString(RESULT, RESULT_CLICK_IPV4_MASK)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onAddConnectionClick(receiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putString(RESULT, RESULT_CLICK_ADD_CONNECTION)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    private fun onPortClick(receiver: ResultReceiver, pos: Int) {
        val bundle = Bundle()
        bundle.putString(RESULT, RESULT_CLICK_PORT)
        bundle.putInt(RESULT_CLICK_PORT_POSITION, pos)
        receiver.send(Activity.RESULT_OK, bundle)
    }

    /**
     * Non-null only while the view exists. The binding getter throws if it is used outside that
     * window.
     */
    private var _binding: FragmentConnectionDslFragmentIptvBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was built without create(), because then the arguments
        // lack the receiver.
        onResultReceiver = requireArguments().getParcelable(ARG_DATA_CHANGE_LISTENER)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectionDslFragmentIptvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter from the RecyclerView before the binding reference is dropped.
        binding.rvPorts.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private lateinit var adapter: PortsAdapter
    private lateinit var portList: List<SwitchModel>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the create event only on a first start. When the view comes back with saved state,
        // the caller is not told again.
        if (savedInstanceState == null) {
            onFragmentCreate(onResultReceiver)
        }
        // Fourteen text fields get the same listener, so any of them reports a generic data change
        // with no field or position. The subnet mask and the IPv4 mode are TextViews, not among
        // these; their changes come through the click events instead.
        listOf(
            binding.etVpiFirst,
            binding.etVciFirst,
            binding.etAdslVlanFirst,
            binding.etVdslVlanFirst,
            binding.etVpiSecond,
            binding.etVciSecond,
            binding.etAdslVlanSecond,
            binding.etVdslVlanSecond,
            binding.etVpiThird,
            binding.etVciThird,
            binding.etAdslVlanThird,
            binding.etVdslVlanThird,
            binding.etIpv4IpAddress,
            binding.etIpv4Gateway
        ).forEach {
            DataChangedListenerHelper.addListenerToChange(
                { onDataChange(onResultReceiver) },
                it
            )
        }

        // The delete buttons and encapsulation rows map to hard-coded positions 0, 1 and 2 that
        // match the First/Second/Third views.
        binding.deleteFirst.btnDelete.setOnClickListener { onDeleteClick(onResultReceiver, 0) }
        binding.deleteSecond.btnDelete.setOnClickListener { onDeleteClick(onResultReceiver, 1) }
        binding.deleteThird.btnDelete.setOnClickListener { onDeleteClick(onResultReceiver, 2) }

        binding.llEncapsulationFirst.setOnClickListener { onEncapsulationClick(onResultReceiver, 0) }
        binding.llEncapsulationSecond.setOnClickListener {
            onEncapsulationClick(
                onResultReceiver,
                1
            )
        }
        binding.llEncapsulationThird.setOnClickListener { onEncapsulationClick(onResultReceiver, 2) }

        binding.llIPv4.setOnClickListener { onIpv4ModeClick(onResultReceiver) }
        binding.llIPv4Mask.setOnClickListener { onIpv4MaskClick(onResultReceiver) }
        binding.btnAdd.setOnClickListener { onAddConnectionClick(onResultReceiver) }

        binding.rvPorts.let {
            // The adapter starts with a placeholder segment and an empty list; real items come
            // later through setIptvPortData.
            adapter = PortsAdapter(SegmentPortsModel(OneSegment("ignore"), listOf())) { _, sw ->
                val pos = portList.indexOfFirst { m -> m.switch.port == sw.port }
                onPortClick(onResultReceiver, pos)
            }
            // A horizontal, non-reversed list, so ports show side by side in adapter order.
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Persists the pending VPI/VCI error flag so a rotation between setIptvVpiVsiError and
        // isValid keeps it.
        outState.putBoolean("vpiVciError", vpiVciError)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores the flag, or resets it to false when there is no saved state, for example on
        // first creation.
        vpiVciError = savedInstanceState?.getBoolean("vpiVciError") ?: false
    }

    /**
     * Set by setIptvVpiVsiError and cleared after every isValid call, so it fails exactly one
     * validation.
     */
    private var vpiVciError = false

    /**
     * The list is built eagerly, so every field's check runs and can show its own error instead of
     * stopping at the first failure. When vpiVciError is set, all six VPI/VCI entries count as
     * false no matter what the fields hold. Example: setIptvVpiVsiError(1, msg) then isValid()
     * returns false; a second isValid() with nothing changed judges only the fields.
     */
    override fun isValid(): Boolean {
        return listOf(
            if (vpiVciError) false else binding.tilVpiFirst.isValid(),
            if (vpiVciError) false else binding.tilVciFirst.isValid(),
            binding.tilAdslVlanFirst.isValid(),
            binding.tilVdslVlanFirst.isValid(),
            if (vpiVciError) false else binding.tilVpiSecond.isValid(),
            if (vpiVciError) false else binding.tilVciSecond.isValid(),
            binding.tilAdslVlanSecond.isValid(),
            binding.tilVdslVlanSecond.isValid(),
            if (vpiVciError) false else binding.tilVpiThird.isValid(),
            if (vpiVciError) false else binding.tilVciThird.isValid(),
            binding.tilAdslVlanThird.isValid(),
            binding.tilVdslVlanThird.isValid(),
            binding.tilIpv4IpAddress.isValid(),
            binding.tilIpv4Gateway.isValid()
        ).all {
            it == true
        }
            .also {
                // Runs after the result is computed, so the forced failure applies to this call
                // only.
                vpiVciError = false
            }
    }

    /**
     * Collects VDSL VLANs only from fields that are shown. Because isShown also requires every
     * ancestor to be visible, a hidden connection block drops out. Text that is empty or not an
     * integer is skipped. Example: shown fields "100", "" and "abc" give [100].
     */
    override fun getBusyVdslVlans(): List<Int> {
        return arrayListOf<Int>().apply {
            if (binding.etVdslVlanFirst.isShown) {
                binding.etVdslVlanFirst.text.toString().toIntOrNull()?.let { add(it) }
            }
            if (binding.etVdslVlanSecond.isShown) {
                binding.etVdslVlanSecond.text.toString().toIntOrNull()?.let { add(it) }
            }
            if (binding.etVdslVlanThird.isShown) {
                binding.etVdslVlanThird.text.toString().toIntOrNull()?.let { add(it) }
            }
        }
    }

    /**
     * Same rule as getBusyVdslVlans, applied to the ADSL VLAN fields.
     */
    override fun getBusyAdslVlans(): List<Int> {
        return arrayListOf<Int>().apply {
            if (binding.etAdslVlanFirst.isShown) {
                binding.etAdslVlanFirst.text.toString().toIntOrNull()?.let { add(it) }
            }
            if (binding.etAdslVlanSecond.isShown) {
                binding.etAdslVlanSecond.text.toString().toIntOrNull()?.let { add(it) }
            }
            if (binding.etAdslVlanThird.isShown) {
                binding.etAdslVlanThird.text.toString().toIntOrNull()?.let { add(it) }
            }
        }
    }

    /**
     * All three ADSL VLAN inputs get the same list; what setBusyNumber does with it is decided
     * there.
     */
    override fun setBusyAdslVlans(list: List<Int>) {
        binding.tilAdslVlanFirst.setBusyNumber(list)
        binding.tilAdslVlanSecond.setBusyNumber(list)
        binding.tilAdslVlanThird.setBusyNumber(list)
    }

    override fun setBusyVdslVlans(list: List<Int>) {
        binding.tilVdslVlanFirst.setBusyNumber(list)
        binding.tilVdslVlanSecond.setBusyNumber(list)
        binding.tilVdslVlanThird.setBusyNumber(list)
    }

    /**
     * Returns the raw text of all three connections in position order, whether or not they are
     * visible, empty ones included.
     */
    override fun getVpiVciPairs(): List<Pair<String, String>> = listOf(
        binding.etVpiFirst.text.toString() to binding.etVciFirst.text.toString(),
        binding.etVpiSecond.text.toString() to binding.etVciSecond.text.toString(),
        binding.etVpiThird.text.toString() to binding.etVciThird.text.toString()
    )

    /**
     * Sets the flag before the switch, so a pos outside 0..2 still makes the next isValid fail
     * while showing no message. For a valid pos, both the VPI and VCI inputs of that connection
     * show msg.
     */
    override fun setIptvVpiVsiError(pos: Int, msg: String) {
        vpiVciError = true
        when (pos) {
            0 -> {
                binding.tilVpiFirst.run {
                    isErrorEnabled = true
                    error = msg
                }
                binding.tilVciFirst.run {
                    isErrorEnabled = true
                    error = msg
                }
            }
            1 -> {
                binding.tilVpiSecond.run {
                    isErrorEnabled = true
                    error = msg
                }
                binding.tilVciSecond.run {
                    isErrorEnabled = true
                    error = msg
                }
            }
            2 -> {
                binding.tilVpiThird.run {
                    isErrorEnabled = true
                    error = msg
                }
                binding.tilVciThird.run {
                    isErrorEnabled = true
                    error = msg
                }
            }
        }
    }

    /**
     * A snapshot of the raw text in fixed position order, with three PvcParam entries even when
     * some connections are hidden or empty. Encapsulation, subnet mask and IPv4 mode are not in
     * it, since those live only in TextViews the caller sets.
     */
    fun getData(): IptvData = IptvData(
        listOf(
            PvcParam(
                binding.etVpiFirst.text.toString(),
                binding.etVciFirst.text.toString(),
                binding.etAdslVlanFirst.text.toString(),
                binding.etVdslVlanFirst.text.toString()
            ),
            PvcParam(
                binding.etVpiSecond.text.toString(),
                binding.etVciSecond.text.toString(),
                binding.etAdslVlanSecond.text.toString(),
                binding.etVdslVlanSecond.text.toString()
            ),
            PvcParam(
                binding.etVpiThird.text.toString(),
                binding.etVciThird.text.toString(),
                binding.etAdslVlanThird.text.toString(),
                binding.etVdslVlanThird.text.toString()
            )
        ),
        binding.etIpv4IpAddress.text.toString(),
        binding.etIpv4Gateway.text.toString()
    )

    /**
     * The Add button lets the caller decide when another connection may be shown; a click only
     * sends RESULT_CLICK_ADD_CONNECTION.
     */
    override fun setIptvAddConnectionVisibility(visible: Boolean) {
        binding.btnAdd.setVisible(visible)
    }

    /**
     * The mode and mask setters write display text only. The caller keeps the actual choice and
     * updates this text after the click events.
     */
    override fun setIptvIpv4Mode(info: String) {
        binding.tvIPv4.text = info
    }

    override fun setIptvIpv4ModeVisibility(visible: Boolean) {
        binding.llIPv4.setVisible(visible)
    }

    override fun setIptvIpAddress(info: String) {
        binding.etIpv4IpAddress.setText(info)
    }

    override fun setIptvIpSubnetMask(info: String) {
        binding.tvIPv4Mask.text = info
    }

    override fun setIptvIpDefaultGateway(info: String) {
        binding.etIpv4Gateway.setText(info)
    }

    override fun setIptvIpAddressVisibility(visible: Boolean) {
        binding.tilIpv4IpAddress.setVisible(visible)
    }

    override fun setIptvIpSubnetMaskVisibility(visible: Boolean) {
        binding.llIPv4Mask.setVisible(visible)
    }

    override fun setIptvIpDefaultGatewayVisibility(visible: Boolean) {
        binding.tilIpv4Gateway.setVisible(visible)
    }

    /**
     * The VPI, VCI, encapsulation and VLAN visibility setters each switch that column for all
     * three connections at once.
     */
    override fun setIptvVpiVisibility(visible: Boolean) {
        binding.tilVpiFirst.setVisible(visible)
        binding.tilVpiSecond.setVisible(visible)
        binding.tilVpiThird.setVisible(visible)
    }

    override fun setIptvVciVisibility(visible: Boolean) {
        binding.tilVciFirst.setVisible(visible)
        binding.tilVciSecond.setVisible(visible)
        binding.tilVciThird.setVisible(visible)
    }

    override fun setIptvEncapsulationVisibility(visible: Boolean) {
        binding.llEncapsulationFirst.setVisible(visible)
        binding.llEncapsulationSecond.setVisible(visible)
        binding.llEncapsulationThird.setVisible(visible)
    }

    override fun setIptvAdslVlanVisibility(visible: Boolean) {
        binding.tilAdslVlanFirst.setVisible(visible)
        binding.tilAdslVlanSecond.setVisible(visible)
        binding.tilAdslVlanThird.setVisible(visible)
    }

    override fun setIptvVdslVlanVisibility(visible: Boolean) {
        binding.tilVdslVlanFirst.setVisible(visible)
        binding.tilVdslVlanSecond.setVisible(visible)
        binding.tilVdslVlanThird.setVisible(visible)
    }

    /**
     * Writes one connection's encapsulation label; a connectionPos outside 0..2 is ignored.
     */
    override fun setIptvEncapsulation(info: String, connectionPos: Int) {
        when (connectionPos) {
            0 -> {
                binding.tvEncapsulationFirst.text = info
            }
            1 -> {
                binding.tvEncapsulationSecond.text = info
            }
            2 -> {
                binding.tvEncapsulationThird.text = info
            }
        }
    }

    /**
     * Shows or hides one connection block together with its delete button. Hiding a block also
     * removes its VLANs from the busy-VLAN getters, because they check isShown.
     */
    override fun setIptvConnectionVisibility(connectionPos: Int, visible: Boolean) {
        when (connectionPos) {
            0 -> {
                binding.llIpvcFirst.setVisible(visible)
                binding.deleteFirst.btnDelete.setVisible(visible)
            }
            1 -> {
                binding.llIpvcSecond.setVisible(visible)
                binding.deleteSecond.btnDelete.setVisible(visible)
            }
            2 -> {
                binding.llIpvcThird.setVisible(visible)
                binding.deleteThird.btnDelete.setVisible(visible)
            }
        }
    }

    /**
     * Fills one connection's fields. The encapsulation text comes from the string resource given
     * by param.encapsulation.resId, so it follows the current locale. A connectionPos outside 0..2
     * changes nothing.
     */
    override fun setIptvConnectionParam(param: IDslIpTVFragment.ConnectionParams, connectionPos: Int) {
        when (connectionPos) {
            0 -> {
                binding.etVpiFirst.setText(param.vpi)
                binding.etVciFirst.setText(param.vci)
                binding.tvEncapsulationFirst.text = getString(param.encapsulation.resId)
                binding.etVdslVlanFirst.setText(param.vlanVdsl)
                binding.etAdslVlanFirst.setText(param.vlanAdsl)
            }
            1 -> {
                binding.etVpiSecond.setText(param.vpi)
                binding.etVciSecond.setText(param.vci)
                binding.tvEncapsulationSecond.text = getString(param.encapsulation.resId)
                binding.etVdslVlanSecond.setText(param.vlanVdsl)
                binding.etAdslVlanSecond.setText(param.vlanAdsl)
            }
            2 -> {
                binding.etVpiThird.setText(param.vpi)
                binding.etVciThird.setText(param.vci)
                binding.tvEncapsulationThird.text = getString(param.encapsulation.resId)
                binding.etVdslVlanThird.setText(param.vlanVdsl)
                binding.etAdslVlanThird.setText(param.vlanAdsl)
            }
        }
    }

    override fun setIptvPortData(list: List<SwitchModel>) {
        // Keeps the list so the adapter's click handler in onViewCreated can turn a switch back
        // into its index. It must be set before any port can be clicked.
        portList = list
        adapter.setData(list)
    }

    override fun setIptvPortDataVisibility(visible: Boolean) {
        binding.llPorts.setVisible(visible)
    }
}
