/*
 * Shows up to three IPTV PVC rows (VPI, VCI, encapsulation, ADSL VLAN, VDSL VLAN), an IPv4 block,
 * an IPv6 block and a port list, all filled and shown or hidden by an outside controller through
 * the IDslIpTVFragment setters. User actions never call the controller directly. Each click or
 * edit is packed into a Bundle tagged under RESULT and sent through a ResultReceiver, which
 * create() builds from the caller's lambdas and dispatches by tag. The controller reads values
 * back through getData, getVpiVciPairs, the busy VLAN getters and isValid. setIptvVpiVsiError
 * raises a flag that makes the next isValid fail the VPI/VCI checks, and isValid then clears it.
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
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentConnectionDslFragmentIptvBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.IptvData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.PvcParam
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SegmentPortsModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.holder.adapter.PortsAdapter

/**
 * Every setter and getter here goes through binding, so callers may use them only while the view
 * exists, between onCreateView and onDestroyView.
 */
class DslIpTVFragment : DslBaseFragment(), IDslIpTVFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException from the !! below.
     */
    private var _binding: FragmentConnectionDslFragmentIptvBinding? = null
    private val binding get() = _binding!!

    /**
     * Built in onViewCreated, so setIptvPortData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PortsAdapter
    /**
     * Assigned only by setIptvPortData; the port click handler reads it to turn a clicked port
     * into an index, so it must be set before any port click is handled.
     */
    private lateinit var portList: List<SwitchModel>

    /**
     * Set directly by create() and set again from arguments in onCreate, so an instance that the
     * FragmentManager re-creates from its arguments still has a receiver.
     */
    private lateinit var onResultReceiver: ResultReceiver

    /**
     * True between a setIptvVpiVsiError call and the next isValid; while true, every VPI and VCI
     * field counts as invalid.
     */
    private var vpiVciError = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the arguments lack the receiver, so the fragment must be made through
        // create().
        onResultReceiver = requireArguments().getParcelable(ARG_DATA_CHANGE_LISTENER)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        _binding = FragmentConnectionDslFragmentIptvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view; any later
        // binding access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a first creation notifies the controller; after a re-creation with saved state,
        // RESULT_FRAGMENT_CREATE is not sent again.
        if (savedInstanceState == null) onFragmentCreate(onResultReceiver)

        // Delete buttons send the row index 0, 1 or 2; the receiver passes it to
        // onDeleteClickListener through RESULT_CLICK_POS.
        binding.btnDeleteFirst.setOnClickListener {
            onDeleteClick(onResultReceiver, 0)
        }

        binding.btnDeleteSecond.setOnClickListener {
            onDeleteClick(onResultReceiver, 1)
        }

        binding.btnDeleteThird.setOnClickListener {
            onDeleteClick(onResultReceiver, 2)
        }

        // Encapsulation rows send the same 0..2 indexes as the delete buttons and share the
        // RESULT_CLICK_POS key with them, told apart only by their RESULT tag.
        binding.llEncapsulationFirst.setOnClickListener {
            onEncapsulationClick(onResultReceiver, 0)
        }

        binding.llEncapsulationSecond.setOnClickListener {
            onEncapsulationClick(onResultReceiver, 1)
        }

        binding.llEncapsulationThird.setOnClickListener {
            onEncapsulationClick(onResultReceiver, 2)
        }

        // The two lambdas are passed in the order mode, then mask.
        binding.knfIpv4.addListeners({
            onIpv4ModeClick(onResultReceiver)
        }, {
            onIpv4MaskClick(onResultReceiver)
        })

        binding.btnAdd.setOnClickListener {
            onAddConnectionClick(onResultReceiver)
        }

        binding.rvPorts.run {
            // The adapter starts with a placeholder model holding OneSegment("ignore") and an
            // empty list; real ports arrive later through setIptvPortData. The click callback maps
            // the clicked hook.port to its index in portList. For example, ports [1, 2, 4] and a
            // click on port 4 send position 2. A port not in portList gives indexOfFirst -1, which
            // is sent as is.
            this@DslIpTVFragment.adapter = PortsAdapter(SegmentPortsModel(OneSegment("ignore"), listOf()),
                { _, hook ->
                    val position = portList.indexOfFirst { it.switch.port == hook.port }
                    onPortClick(onResultReceiver, position)
                })
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Inside run, plain adapter is the RecyclerView's property, so the field has to be
            // named through this@DslIpTVFragment.
            this.adapter = this@DslIpTVFragment.adapter
        }

        // The four lambdas are passed in the order title info, configuration, add DNS,
        // ignore-remote-DNS info.
        binding.knfIpv6.addListeners({
            onIpv6TitleDescriptionClick(onResultReceiver)
        }, {
            onIpv6ConfigurationClick(onResultReceiver)
        }, { onIpv6AddDnsClick(onResultReceiver) }, {
            onIpv6IgnoreRemoteDnsDescriptionClick(onResultReceiver)
        })
    }

    /**
     * Registers the same callback on the twelve PVC fields and the two IP blocks. Any edit sends
     * only the bare RESULT_DATA_CHANGE tag, with no field or value, so the controller must re-read
     * state such as getData to learn what changed.
     */
    override fun setDataChangeListeners() {
        listOf(
            binding.etVpiFirst,
            binding.etVciFirst,
            binding.etVdslVlanFirst,
            binding.etAdslVlanFirst,
            binding.etVpiSecond,
            binding.etVciSecond,
            binding.etVdslVlanSecond,
            binding.etAdslVlanSecond,
            binding.etVpiThird,
            binding.etVciThird,
            binding.etVdslVlanThird,
            binding.etAdslVlanThird,
            binding.knfIpv4,
            binding.knfIpv6
        ).onEach {
            DataChangedListenerHelper.addListenerToChange({ onDataChange(onResultReceiver) }, it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            // Only the error flag is saved here; field contents are not written to this bundle by
            // this class.
            putBoolean("vpiVciError", vpiVciError)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // On a first creation the bundle is null, so the flag resets to false.
        vpiVciError = savedInstanceState?.getBoolean("vpiVciError") ?: false
    }

    override fun setIptvIpv4BusyIpAddressListAddress(list: List<String>) {
        binding.knfIpv4.setIpv4BusyIpAddressList(list)
    }

    companion object {
        // Callbacks are delivered through a parcelable ResultReceiver stored in the arguments
        fun create(
            dataChangeListener: () -> Unit,
            fragmentCreateListener: () -> Unit,
            onEncapsulationClickListener: ((position: Int) -> Unit),
            onDeleteClickListener: ((position: Int) -> Unit),
            onIpv4ModeClickListener: () -> Unit,
            onIpv4MaskClickListener: () -> Unit,
            onAddConnectionClickListener: () -> Unit,
            onPortClickListener: (pos: Int) -> Unit,
            onIpv6TitleInfoClickListener: () -> Unit,
            onIpv6ConfigurationClickListener: () -> Unit,
            onIpv6AddDnsClickListener: () -> Unit,
            onIpv6RemoveDnsClickListener: (pos: Int) -> Unit,
            onIpv6IgnoreRemoteDnsInfoClickListener: () -> Unit
        ): DslBaseFragment = DslIpTVFragment().apply {
            // Built with a Handler on the main looper, so onReceiveResult and every listener run
            // on the main thread whatever thread called send.
            onResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    // Dispatch uses only the RESULT string, and resultCode is ignored. A null
                    // bundle or an unknown tag matches no branch and does nothing.
                    when (resultData?.getString(RESULT)) {
                        RESULT_DATA_CHANGE -> dataChangeListener.invoke()
                        RESULT_FRAGMENT_CREATE -> fragmentCreateListener.invoke()
                        // Bundle.getInt returns 0 when the key is absent, so a malformed message
                        // would report row 0.
                        RESULT_CLICK_ENCAPSULATION -> onEncapsulationClickListener.invoke(
                            resultData.getInt(
                                RESULT_CLICK_POS
                            )
                        )
                        RESULT_CLICK_IPV4_MODE -> onIpv4ModeClickListener.invoke()
                        RESULT_CLICK_IPV4_MASK -> onIpv4MaskClickListener.invoke()
                        // The position may be -1 when the clicked port was not found in portList.
                        RESULT_CLICK_PORT -> onPortClickListener.invoke(
                            resultData.getInt(RESULT_CLICK_PORT_POSITION)
                        )
                        RESULT_CLICK_DELETE -> onDeleteClickListener.invoke(resultData.getInt(RESULT_CLICK_POS))
                        RESULT_CLICK_ADD_CONNECTION -> onAddConnectionClickListener.invoke()
                        RESULT_IPV6_TITLE_INFO_CLICK -> onIpv6TitleInfoClickListener.invoke()
                        RESULT_IPV6_CONFIGURATION_CLICK -> onIpv6ConfigurationClickListener.invoke()
                        RESULT_IPV6_ADD_DNS_CLICK -> onIpv6AddDnsClickListener.invoke()
                        RESULT_IPV6_REMOVE_DNS_CLICK -> onIpv6RemoveDnsClickListener.invoke(resultData.getInt(RESULT_IPV6_REMOVE_DNS_POSITION_VALUE))
                        RESULT_IPV6_IGNORE_REMOTE_DNS_INFO_CLICK -> onIpv6IgnoreRemoteDnsInfoClickListener.invoke()
                    }
                }
            }

            // The same receiver object is stored in the arguments so that onCreate can recover it;
            // on a first creation onCreate simply reassigns the object already set above.
            arguments = Bundle().apply {
                putParcelable(ARG_DATA_CHANGE_LISTENER, onResultReceiver)
            }
        }

        /**
         * Key under which the receiver travels in the fragment arguments.
         */
        private const val ARG_DATA_CHANGE_LISTENER = "ARG_DATA_CHANGE_LISTENER"
        /**
         * Bundle key whose String value is one of the RESULT_* tags below and selects the branch
         * in onReceiveResult.
         */
        private const val RESULT = "RESULT"
        private const val RESULT_DATA_CHANGE = "RESULT_DATA_CHANGE"
        private const val RESULT_FRAGMENT_CREATE = "RESULT_FRAGMENT_CREATE"
        private const val RESULT_CLICK_ENCAPSULATION = "RESULT_CLICK_ENCAPSULATION"
        /**
         * Shared by the encapsulation and delete messages, while port clicks and IPv6 DNS removal
         * each use their own position key.
         */
        private const val RESULT_CLICK_POS = "RESULT_CLICK_POS"
        private const val RESULT_CLICK_IPV4_MODE = "RESULT_CLICK_IPV4_MODE"
        private const val RESULT_CLICK_IPV4_MASK = "RESULT_CLICK_IPV4_MASK"
        private const val RESULT_CLICK_PORT_POSITION = "RESULT_CLICK_PORT_POSITION"
        private const val RESULT_CLICK_PORT = "RESULT_CLICK_PORT"
        private const val RESULT_CLICK_DELETE = "RESULT_CLICK_DELETE"
        private const val RESULT_CLICK_ADD_CONNECTION = "RESULT_CLICK_ADD_CONNECTION"
        private const val RESULT_IPV6_TITLE_INFO_CLICK = "RESULT_IPV6_TITLE_INFO_CLICK"
        private const val RESULT_IPV6_CONFIGURATION_CLICK = "RESULT_IPV6_CONFIGURATION_CLICK"
        private const val RESULT_IPV6_ADD_DNS_CLICK = "RESULT_IPV6_ADD_DNS_CLICK"
        private const val RESULT_IPV6_REMOVE_DNS_CLICK = "RESULT_IPV6_REMOVE_DNS_CLICK"
        private const val RESULT_IPV6_REMOVE_DNS_POSITION_VALUE =
            "RESULT_IPV6_REMOVE_DNS_POSITION_VALUE"
        private const val RESULT_IPV6_IGNORE_REMOTE_DNS_INFO_CLICK =
            "RESULT_IPV6_IGNORE_REMOTE_DNS_INFO_CLICK"
    }

    /**
     * Every sender below builds a fresh Bundle with one tag and an optional position and sends
     * RESULT_OK, a code the receiver never reads.
     */
    private fun onDataChange(resultReceiver: ResultReceiver) {
        resultReceiver.send(Activity.RESULT_OK, Bundle().apply {
            putString(RESULT, RESULT_DATA_CHANGE)
        })
    }

    /**
     * Sent at most once per fresh creation, from onViewCreated.
     */
    private fun onFragmentCreate(resultReceiver: ResultReceiver) {
        resultReceiver.send(Activity.RESULT_OK, Bundle().apply {
            putString(RESULT, RESULT_FRAGMENT_CREATE)
        })
    }

    /**
     * The position is the PVC row index 0..2 fixed by the listener that calls it.
     */
    private fun onEncapsulationClick(resultReceiver: ResultReceiver, position: Int) {
        resultReceiver.send(Activity.RESULT_OK, Bundle().apply {
            putString(RESULT, RESULT_CLICK_ENCAPSULATION)
            putInt(RESULT_CLICK_POS, position)
        })
    }

    private fun onDeleteClick(resultReceiver: ResultReceiver, position: Int) {
        resultReceiver.send(Activity.RESULT_OK, Bundle().apply {
            putString(RESULT, RESULT_CLICK_DELETE)
            putInt(RESULT_CLICK_POS, position)
        })
    }

    private fun onIpv4ModeClick(resultReceiver: ResultReceiver) {
        resultReceiver.send(Activity.RESULT_OK, Bundle().apply {
            putString(RESULT, RESULT_CLICK_IPV4_MODE)
        })
    }

    private fun onIpv4MaskClick(resultReceiver: ResultReceiver) {
        resultReceiver.send(Activity.RESULT_OK, Bundle().apply {
            putString(RESULT, RESULT_CLICK_IPV4_MASK)
        })
    }

    private fun onAddConnectionClick(resultReceiver: ResultReceiver) {
        resultReceiver.send(Activity.RESULT_OK, Bundle().apply {
            putString(RESULT, RESULT_CLICK_ADD_CONNECTION)
        })
    }

    /**
     * The position is an index into portList, not a port number.
     */
    private fun onPortClick(resultReceiver: ResultReceiver, position: Int) {
        resultReceiver.send(Activity.RESULT_OK, Bundle().apply {
            putString(RESULT, RESULT_CLICK_PORT)
            putInt(RESULT_CLICK_PORT_POSITION, position)
        })
    }

    private fun onIpv6TitleDescriptionClick(resultReceiver: ResultReceiver) {
        resultReceiver.send(
            Activity.RESULT_OK,
            Bundle().apply { putString(RESULT, RESULT_IPV6_TITLE_INFO_CLICK) })
    }

    private fun onIpv6ConfigurationClick(resultReceiver: ResultReceiver) {
        resultReceiver.send(
            Activity.RESULT_OK,
            Bundle().apply { putString(RESULT, RESULT_IPV6_CONFIGURATION_CLICK) })
    }

    private fun onIpv6AddDnsClick(resultReceiver: ResultReceiver) {
        resultReceiver.send(
            Activity.RESULT_OK,
            Bundle().apply { putString(RESULT, RESULT_IPV6_ADD_DNS_CLICK) })
    }

    private fun onIpv6RemoveDnsClick(resultReceiver: ResultReceiver, position: Int) {
        resultReceiver.send(Activity.RESULT_OK, Bundle().apply {
            putString(RESULT, RESULT_IPV6_REMOVE_DNS_CLICK)
            putInt(RESULT_IPV6_REMOVE_DNS_POSITION_VALUE, position)
        })
    }

    private fun onIpv6IgnoreRemoteDnsDescriptionClick(resultReceiver: ResultReceiver) {
        resultReceiver.send(
            Activity.RESULT_OK,
            Bundle().apply { putString(RESULT, RESULT_IPV6_IGNORE_REMOTE_DNS_INFO_CLICK) })
    }

    /**
     * Passes the list straight to the IPv4 block; the other IPv4 setters here delegate to it the
     * same way.
     */
    override fun setIptvIpv4BusyIpAddressListGateway(list: List<String>) {
        binding.knfIpv4.setIpv4BusyGatewayIpAddressList(list)
    }

    override fun setIptvIpv4ValidAddressMaskParam(mask: String) {
        binding.knfIpv4.setIpv4ValidAddressMaskParam(mask)
    }

    override fun setIptvIpv4ValidGatewayParam(address: String, mask: String) {
        binding.knfIpv4.setIpv4ValidGatewayParam(address, mask)
    }

    /**
     * Returns the IPv4 block's own data, the same object that getData embeds.
     */
    override fun getIpv4PreData() = binding.knfIpv4.getData()

    override fun isValid(): Boolean {
        // listOf evaluates every entry before all{} runs, so every non-VPI/VCI field's isValid is
        // called even after an earlier one fails. While vpiVciError is set, the six VPI/VCI
        // entries are false without calling their own checks, and the VLAN and IP blocks are still
        // checked.
        return listOf(
            if (vpiVciError) false
            else binding.etVpiFirst.isValid(),
            if (vpiVciError) false
            else binding.etVciFirst.isValid(),
            binding.etAdslVlanFirst.isValid(),
            binding.etVdslVlanFirst.isValid(),
            if (vpiVciError) false
            else binding.etVpiSecond.isValid(),
            if (vpiVciError) false
            else binding.etVciSecond.isValid(),
            binding.etAdslVlanSecond.isValid(),
            binding.etVdslVlanSecond.isValid(),
            if (vpiVciError) false
            else binding.etVpiThird.isValid(),
            if (vpiVciError) false
            else binding.etVciThird.isValid(),
            binding.etAdslVlanThird.isValid(),
            binding.etVdslVlanThird.isValid(),
            binding.knfIpv4.isValid(),
            binding.knfIpv6.isValid()
        )
            .all { it }
            .also {
                // Cleared whatever the result, so a reported VPI/VCI error fails exactly one
                // validation. For example, setIptvVpiVsiError(1, msg) makes the next isValid
                // return false, and the call after that depends only on the fields.
                vpiVciError = false
            }
    }

    /**
     * Collects VDSL VLAN numbers only from fields that are shown and hold a parseable Int. For
     * example, first "100", second "abc" and a hidden third "200" give [100].
     */
    override val busyVdslVlans: MutableList<Int>
        get() {
            // A new list is built on each read, so changing it does not affect the fields.
            val list = mutableListOf<Int>()
            if (binding.etVdslVlanFirst.isShown) {
                binding.etVdslVlanFirst.text.toIntOrNull()?.let { list.add(it) }
            }
            if (binding.etVdslVlanSecond.isShown) {
                binding.etVdslVlanSecond.text.toIntOrNull()?.let { list.add(it) }
            }
            if (binding.etVdslVlanThird.isShown) {
                binding.etVdslVlanThird.text.toIntOrNull()?.let { list.add(it) }
            }

            return list
        }

    /**
     * Same rules as busyVdslVlans, applied to the ADSL VLAN fields.
     */
    override val busyAdslVlans: MutableList<Int>
        get() {
            val list = mutableListOf<Int>()
            if (binding.etAdslVlanFirst.isShown) {
                binding.etAdslVlanFirst.text.toIntOrNull()?.let { list.add(it) }
            }
            if (binding.etAdslVlanSecond.isShown) {
                binding.etAdslVlanSecond.text.toIntOrNull()?.let { list.add(it) }
            }
            if (binding.etAdslVlanThird.isShown) {
                binding.etAdslVlanThird.text.toIntOrNull()?.let { list.add(it) }
            }

            return list
        }

    /**
     * All three rows get the same list; this class adds no per-row exclusion.
     */
    override fun setBusyAdslVlans(list: List<Int>) {
        binding.etAdslVlanFirst.setBusyNumber(list)
        binding.etAdslVlanSecond.setBusyNumber(list)
        binding.etAdslVlanThird.setBusyNumber(list)
    }

    /**
     * Like setBusyAdslVlans, the one list goes to all three VDSL fields.
     */
    override fun setBusyVdslVlans(list: List<Int>) {
        binding.etVdslVlanFirst.setBusyNumber(list)
        binding.etVdslVlanSecond.setBusyNumber(list)
        binding.etVdslVlanThird.setBusyNumber(list)
    }

    /**
     * Returns raw texts for all three rows whatever their visibility; the list index matches the
     * pos that setIptvVpiVsiError expects.
     */
    override fun getVpiVciPairs(): List<Pair<String, String>> {
        return listOf(
            Pair(binding.etVpiFirst.text, binding.etVciFirst.text),
            Pair(binding.etVpiSecond.text, binding.etVciSecond.text),
            Pair(binding.etVpiThird.text, binding.etVciThird.text)
        )
    }

    override fun setIptvVpiVsiError(pos: Int, msg: String) {
        // The flag is set even for a pos outside 0..2, which marks no field but still fails the
        // next isValid.
        vpiVciError = true
        when (pos) {
            // Both fields of the row get the same message, and neither is cleared here.
            0 -> {
                binding.etVpiFirst.apply {
                    isErrorEnabled = true
                    error = msg
                }

                binding.etVciFirst.apply {
                    isErrorEnabled = true
                    error = msg
                }
            }
            1 -> {
                binding.etVpiSecond.apply {
                    isErrorEnabled = true
                    error = msg
                }

                binding.etVciSecond.apply {
                    isErrorEnabled = true
                    error = msg
                }
            }
            2 -> {
                binding.etVpiThird.apply {
                    isErrorEnabled = true
                    error = msg
                }

                binding.etVciThird.apply {
                    isErrorEnabled = true
                    error = msg
                }
            }
        }
    }

    /**
     * Snapshots all three rows as raw strings whatever their visibility, then the IPv6 data and
     * the IPv4 data, in that argument order.
     */
    fun getData() = IptvData(
        listOf(
            PvcParam(
                binding.etVpiFirst.text,
                binding.etVciFirst.text,
                binding.etAdslVlanFirst.text,
                binding.etVdslVlanFirst.text
            ),
            PvcParam(
                binding.etVpiSecond.text,
                binding.etVciSecond.text,
                binding.etAdslVlanSecond.text,
                binding.etVdslVlanSecond.text
            ),
            PvcParam(
                binding.etVpiThird.text,
                binding.etVciThird.text,
                binding.etAdslVlanThird.text,
                binding.etVdslVlanThird.text
            )
        ), binding.knfIpv6.getData(), binding.knfIpv4.getData()
    )

    /**
     * Shows or hides the add-connection button.
     */
    override fun setIptvAddConnectionVisibility(visible: Boolean) {
        binding.btnAdd.setVisible(visible)
    }

    override fun setIptvIpv4Visibility(visible: Boolean) {
        binding.knfIpv4.setIpv4Visibility(visible)
    }

    override fun setIptvIpv4Mode(ipv4Mode: String) {
        binding.knfIpv4.setIpv4Mode(ipv4Mode)
    }

    override fun setIptvIpv4ModeVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4ModeVisibility(visible)
    }

    override fun setIptvIpAddress(address: String) {
        binding.knfIpv4.setIpv4IpAddress(address)
    }

    override fun setIptvIpSubnetMask(mask: String) {
        binding.knfIpv4.setIpv4IpSubnetMask(mask)
    }

    override fun setIptvIpDefaultGateway(defGateway: String) {
        binding.knfIpv4.setIpv4IpDefaultGateway(defGateway)
    }

    override fun setIptvIpAddressVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4IpAddressVisibility(visible)
    }

    override fun setIptvIpSubnetMaskVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4MaskVisibility(visible)
    }

    override fun setIptvIpDefaultGatewayVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4DefaultGatewayVisibility(visible)
    }

    /**
     * Each of these visibility setters toggles one kind of field in all three rows at once; there
     * is no per-row variant except setIptvConnectionVisibility.
     */
    override fun setIptvVpiVisibility(visible: Boolean) {
        binding.etVpiFirst.setVisible(visible)
        binding.etVpiSecond.setVisible(visible)
        binding.etVpiThird.setVisible(visible)
    }

    override fun setIptvVciVisibility(visible: Boolean) {
        binding.etVciFirst.setVisible(visible)
        binding.etVciSecond.setVisible(visible)
        binding.etVciThird.setVisible(visible)
    }

    override fun setIptvEncapsulationVisibility(visible: Boolean) {
        binding.llEncapsulationFirst.setVisible(visible)
        binding.llEncapsulationSecond.setVisible(visible)
        binding.llEncapsulationThird.setVisible(visible)
    }

    override fun setIptvAdslVlanVisibility(visible: Boolean) {
        binding.etAdslVlanFirst.setVisible(visible)
        binding.etAdslVlanSecond.setVisible(visible)
        binding.etAdslVlanThird.setVisible(visible)
    }

    override fun setIptvVdslVlanVisibility(visible: Boolean) {
        binding.etVdslVlanFirst.setVisible(visible)
        binding.etVdslVlanSecond.setVisible(visible)
        binding.etVdslVlanThird.setVisible(visible)
    }

    /**
     * Takes an already resolved string, unlike setIptvConnectionParam, which resolves a resource
     * id. A connectionPos outside 0..2 is ignored.
     */
    override fun setIptvEncapsulation(encapsulation: String, connectionPos: Int) {
        when (connectionPos) {
            0 -> {
                binding.llEncapsulationFirst.setBottomTextInfo(encapsulation)
            }
            1 -> {
                binding.llEncapsulationSecond.setBottomTextInfo(encapsulation)
            }
            2 -> {
                binding.llEncapsulationThird.setBottomTextInfo(encapsulation)
            }
        }
    }

    /**
     * A row's container and its delete button are toggled together, so a hidden row cannot be
     * deleted.
     */
    override fun setIptvConnectionVisibility(connectionPos: Int, visible: Boolean) {
        when (connectionPos) {
            0 -> {
                binding.llIpvcFirst.setVisible(visible)
                binding.btnDeleteFirst.setVisible(visible)
            }
            1 -> {
                binding.llIpvcSecond.setVisible(visible)
                binding.btnDeleteSecond.setVisible(visible)
            }
            2 -> {
                binding.llIpvcThird.setVisible(visible)
                binding.btnDeleteThird.setVisible(visible)
            }
        }
    }

    /**
     * Overwrites all five parts of one row; a connectionPos outside 0..2 changes nothing.
     */
    override fun setIptvConnectionParam(
        param: IDslIpTVFragment.ConnectionParams,
        connectionPos: Int
    ) {
        when (connectionPos) {
            0 -> {
                binding.etVpiFirst.setText(param.vpi)
                binding.etVciFirst.setText(param.vci)
                // getString resolves encapsulation.resId and needs the fragment to be attached to
                // a context.
                binding.llEncapsulationFirst.setBottomTextInfo(getString(param.encapsulation.resId))
                binding.etVdslVlanFirst.setText(param.vlanVdsl)
                binding.etAdslVlanFirst.setText(param.vlanAdsl)
            }
            1 -> {
                binding.etVpiSecond.setText(param.vpi)
                binding.etVciSecond.setText(param.vci)
                binding.llEncapsulationSecond.setBottomTextInfo(getString(param.encapsulation.resId))
                binding.etVdslVlanSecond.setText(param.vlanVdsl)
                binding.etAdslVlanSecond.setText(param.vlanAdsl)
            }
            2 -> {
                binding.etVpiThird.setText(param.vpi)
                binding.etVciThird.setText(param.vci)
                binding.llEncapsulationThird.setBottomTextInfo(getString(param.encapsulation.resId))
                binding.etVdslVlanThird.setText(param.vlanVdsl)
                binding.etAdslVlanThird.setText(param.vlanAdsl)
            }
        }
    }

    /**
     * portList is updated before the adapter, so click indexes match the list now shown.
     */
    override fun setIptvPortData(list: List<SwitchModel>) {
        portList = list
        adapter.setData(list)
    }

    override fun setIptvPortDataVisibility(visible: Boolean) {
        binding.llPorts.setVisible(visible)
    }

    /**
     * Forwards the eight flags in parameter order to the matching IPv6 block setters.
     */
    override fun setIptvIpV6Visibility(
        visibilityIpV6: Boolean,
        visibilityIpV6Configuration: Boolean,
        visibilityIpV6Address: Boolean,
        visibilityIpV6Prefix: Boolean,
        visibilityIpV6Defg: Boolean,
        visibilityIpV6Dns: Boolean,
        visibilityIpV6DnsList: Boolean,
        visibilityIpV6IgnoreRemoteDns: Boolean
    ) {
        with(binding.knfIpv6) {
            setIpv6Visibility(visibilityIpV6)
            setIPv6ConfigurationVisibility(visibilityIpV6Configuration)
            setIpv6AddressVisibility(visibilityIpV6Address)
            setIpv6PrefixVisibility(visibilityIpV6Prefix)
            setIpv6DefaultGatewayVisibility(visibilityIpV6Defg)
            setIpv6DnsVisibility(visibilityIpV6Dns)
            setIpv6DnsListVisibility(visibilityIpV6DnsList)
            setIpv6IgnoreRemoteDnsVisibility(visibilityIpV6IgnoreRemoteDns)
        }
    }

    /**
     * Passes the value straight to the IPv6 block, like the other IPv6 setters that follow.
     */
    override fun setIptvIpv6Configuration(configuration: String) {
        binding.knfIpv6.setIpv6Configuration(configuration)
    }

    override fun setIptvIpv6Address(address: String) {
        binding.knfIpv6.setIpv6Address(address)
    }

    override fun setIptvIpv6Prefix(prefix: String) {
        binding.knfIpv6.setIpv6Prefix(prefix)
    }

    override fun setIptvIpv6DefaultGateway(defaultGateway: String) {
        binding.knfIpv6.setIpv6DefaultGateway(defaultGateway)
    }

    override fun setIptvIpv6DnsList(dnsList: List<String>) {
        binding.knfIpv6.setIpv6DnsList(dnsList)
    }

    override fun setIptvIpv6IgnoreRemoteDns(isChecked: Boolean) {
        binding.knfIpv6.setIpv6IgnoreRemoteDns(isChecked)
    }
}
