/*
 * Drives the screen for editing a USB DSL internet connection as a Moxy view: the presenter pushes
 * state in through the IUsbDslScreen setters and dialog methods, and each click, dialog choice and
 * field edit is passed back to the presenter. The Dagger component is found on the nearest parent
 * fragment or on the host context, and it injects the presenter provider before the superclass
 * onCreate runs. Saving runs saveData, then isValid, which hands the raw field text to the
 * presenter and checks every field, then the Inet/IPTV/VoIP data builders, then presenter.save.
 * The PPPoE editor sends its result back through getPppoeRequest, and VPI/VCI errors set by the
 * presenter are held in per-field setErrorManually flags until the next validation.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ConnectionParameterNameFixedProgressBinding
import com.beldebex.knext.databinding.ConnectionParameterNameValueBinding
import com.beldebex.knext.databinding.FragmentConnectionUsbdslBinding
import com.beldebex.knext.helpers.ktExtensions.getColor
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.ConnectionsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.InetData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.IptvData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.PvcParam
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.VoipData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.di.UsbDslComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.di.UsbDslProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SegmentPortsModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.holder.adapter.PortsAdapter
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.multiChoiseBottomSheet.MultiChoiseBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class UsbDslFragment : NewBaseFragmentWithSaveButton(), IUsbDslScreen, DataChangedListenerHelper.OnDataChangeListener {
    /**
     * Set in onCreateView. Any binding access before that throws NullPointerException.
     */
    private var _binding: FragmentConnectionUsbdslBinding? = null
    private val binding get() = _binding!!
    /**
     * Created as a property initializer so that it is registered before the fragment is created,
     * as the Activity Result API requires. Only RESULT_OK with data is handled. A returned profile
     * wins over the clear flag, and a result with neither extra is ignored.
     */
    private val getPppoeRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                if (data.hasExtra("ARG_RETURN_PROFILE"))
                    // The extra must hold a PPPoEManagerProfile, or the cast throws.
                    presenter.setPppoeProfile(data.getSerializableExtra("ARG_RETURN_PROFILE") as PPPoEManagerProfile)
                else if (data.hasExtra("ARG_RETURN_PROFILE_CLEAR"))
                    // The no-argument form is used when the editor reports that the profile was
                    // cleared rather than returned.
                    presenter.setPppoeProfile()
            }
        }
    }

    /**
     * Built in onViewCreated. setPortList called before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PortsAdapter

    /**
     * Wrapped in Lazy so the presenter is only built when Moxy asks for it through
     * providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<UsbDslPresenter>

    @InjectPresenter
    lateinit var presenter: UsbDslPresenter

    /**
     * Moxy calls this to get the presenter. It depends on daggerPresenter having been injected in
     * onCreate.
     */
    @ProvidePresenter
    fun providePresenter(): UsbDslPresenter {
        return daggerPresenter.get()
    }

    /**
     * Walks up the parent fragments, starting with the direct parent and never this fragment, and
     * returns the component of the first one that implements UsbDslProvider. For example, if this
     * sits in fragment A inside fragment B and only B is a provider, A is recorded as checked and
     * B answers. If no parent qualifies, the attached context must be the provider, or the
     * exception lists every fragment it checked.
     */
    val component: UsbDslComponent by lazy {
        // Ищем провайдера компонента среди родительских фрагментов, затем в контексте
        val checkedHosts = mutableListOf<Fragment>()
        var host: Fragment = this
        while (host.parentFragment != null) {
            host = host.requireParentFragment()
            if (host is UsbDslProvider) return@lazy host.provideUsbDslComponent()
            checkedHosts.add(host)
        }
        // context is null when the fragment is not attached. The check below then fails and
        // reports null as the context.
        val hostContext = context
        if (hostContext !is UsbDslProvider) {
            throw IllegalStateException("Host ($checkedHosts or $hostContext) must implement ${UsbDslProvider::class.java}!")
        }
        hostContext.provideUsbDslComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so daggerPresenter is already set if the
        // superclass asks for the presenter during its own onCreate.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectionUsbdslBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Finishes the whole host activity rather than popping this fragment.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar).also { toolbar ->
            (requireActivity() as AppCompatActivity).also {
                it.setSupportActionBar(toolbar)
                it.title = getString(R.string.fragment_connection_usbdsl_title)
            }
            // The navigation icon and the system back press both go through presenter.close with
            // the current isDataChanged, so the presenter decides whether to close at once or ask
            // first.
            toolbar?.setNavigationOnClickListener { presenter.close(isDataChanged) }
            // Tied to this fragment's lifecycle, so the back callback goes away with the fragment.
            requireActivity().onBackPressedDispatcher.addCallback(this) { presenter.close(isDataChanged) }
        }

        binding.llIfaceOrder.setOnClickListener { presenter.onOrderClick() }
        binding.llDslTechnology.setOnClickListener { presenter.onDslTechnologyClick() }
        binding.llAdslOperationMode.setOnClickListener { presenter.onAdslOperationModeClick() }

        binding.includeParamsAdsl.llAnnex.setOnClickListener { presenter.onAnnexClick() }
        binding.includeParamsAdsl.llEncapsulation.setOnClickListener { presenter.onAdslInetEncapsulationClick() }

        binding.includeParamsVdsl.llProfile.setOnClickListener { presenter.onVdslProfileClick() }

        // The four handlers are positional: address click, mask click, ignore-DNS description
        // click, then add-DNS click.
        binding.knfIpv4.addListeners(
            { presenter.onIpv4Click() },
            { presenter.onIpv4MaskClick() },
            { presenter.onIgnoreDnsDescClick() },
            { presenter.onIpv4DnsAddClick() },
        )

        binding.llPingCheck.setOnClickListener { presenter.onPingcheckClick() }
        // The end icon of the ping-check row opens its description. A click on the row itself
        // opens the selector.
        binding.llPingCheck.setEndIconOnClickListener { presenter.onPingCheckDescClick() }
        binding.llAuth.setOnClickListener { presenter.onAuthClick() }
        binding.tvAuthAdd.setOnClickListener { presenter.onCreateAuthClick() }
        // On the auth row, the end icon edits the selected profile, while the row opens the list
        // and tvAuthAdd creates a new profile.
        binding.llAuth.setEndIconOnClickListener { presenter.onEditAuthClick() }
        binding.btnClearSettings.setOnClickListener { presenter.onClearSettingsClick() }

        // Порты
        binding.rvPorts.also { recyclerView ->
            adapter = PortsAdapter(
                SegmentPortsModel(OneSegment("ignore"), listOf()),
                { _, port -> presenter.onPortClick(port.port) },
                true,
                mutableMapOf(
                    Switch.INCLUDE_TYPE.INCLUDE to R.string.fragment_connection_usbdsl_port_includeType_included,
                    null to R.string.fragment_connection_usbdsl_port_includeType_notIncluded,
                )
            )
            // The adapter starts with the placeholder segment OneSegment("ignore") and an empty
            // port list, and real rows arrive through setPortList. A row click sends only
            // port.port to the presenter. In the label map, Switch.INCLUDE_TYPE.INCLUDE shows the
            // included text and a null type shows the not-included text.
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
        }

        // VOIP
        binding.includeParamsAdslPvc.llVoipEncapsulation.setOnClickListener { presenter.onAdslVoipEncapsulationClick() }

        // IPTV
        binding.includeParamsAdslPvc.llIptvOneEncapsulation.setOnClickListener { presenter.onAdslIptvEncapsulationClick(0) }
        // The indices 0, 1 and 2 name the three IPTV PVC slots. The presenter hands the same index
        // back as paramPosition in showAdslIptvEncapsulationDialog.
        binding.includeParamsAdslPvc.llIptvTwoEncapsulation.setOnClickListener { presenter.onAdslIptvEncapsulationClick(1) }
        binding.includeParamsAdslPvc.llIptvThreeEncapsulation.setOnClickListener { presenter.onAdslIptvEncapsulationClick(2) }
        binding.includeParamsAdslPvc.btnAdd.setOnClickListener { presenter.onAdslPvcAddClick() }

        // DHCP
        binding.reloadDhcp.btnReloadDhcp.setOnClickListener { presenter.onReloadDhcpClick() }
    }

    /**
     * This group of IPv4 methods, down to setIpv4IgnoreDns, forwards each call unchanged to the
     * knfIpv4 widget, which owns the IPv4 fields and their validation.
     */
    override fun setIpv4Mode(info: String) = binding.knfIpv4.setIpv4Mode(info)
    override fun setIpv4Visibility(visible: Boolean) = binding.knfIpv4.setIpv4Visibility(visible)
    override fun setIpv4ValidAddressMaskParam(mask: String) =
        binding.knfIpv4.setIpv4ValidAddressMaskParam(mask)

    override fun setIpv4ModeVisibility(visible: Boolean) =
        binding.knfIpv4.setIpv4ModeVisibility(visible)

    override fun setIpv4IpAddressVisibility(visible: Boolean) =
        binding.knfIpv4.setIpv4IpAddressVisibility(visible)

    override fun setIpv4MaskVisibility(visible: Boolean) =
        binding.knfIpv4.setIpv4MaskVisibility(visible)

    override fun setIpv4DefaultGatewayVisibility(visible: Boolean) =
        binding.knfIpv4.setIpv4DefaultGatewayVisibility(visible)

    override fun setIpv4DnsVisibility(visible: Boolean) =
        binding.knfIpv4.setIpv4DnsVisibility(visible)

    override fun setIpv4DnsListVisibility(visible: Boolean) =
        binding.knfIpv4.setIpv4DnsListVisibility(visible)

    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean) =
        binding.knfIpv4.setIpv4IgnoreRemoteDnsVisibility(visible)
    override fun setIpv4BusyIpAddressList(list: List<String>) =
        binding.knfIpv4.setIpv4BusyIpAddressList(list)
    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>) =
        binding.knfIpv4.setIpv4BusyDnsIpAddressList(position, list)

    override fun setIpv4BusyGatewayIpAddressList(list: List<String>) =
        binding.knfIpv4.setIpv4BusyGatewayIpAddressList(list)

    override fun setIpv4ValidGatewayParam(address: String, mask: String) =
        binding.knfIpv4.setIpv4ValidGatewayParam(address, mask)

    override fun setIpv4IpAddress(info: String) = binding.knfIpv4.setIpv4IpAddress(info)
    override fun setIpv4IpSubnetMask(info: String) = binding.knfIpv4.setIpv4IpSubnetMask(info)
    override fun setIpv4IpDefaultGateway(info: String) = binding.knfIpv4.setIpv4IpDefaultGateway(info)
    override fun setIpv4DnsList(dnsList: List<String>) = binding.knfIpv4.setIpv4DnsList(dnsList)
    override fun setIpv4IgnoreDns(enabled: Boolean) = binding.knfIpv4.setIpv4IgnoreDns(enabled)

    /**
     * Shown on the child fragment manager. Only the positive button reaches the presenter, through
     * onReloadDhcpConfirm. The negative button has no handler here.
     */
    override fun dhcpReloadConfirmDialog(warningText: String) {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            message = warningText,
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::onReloadDhcpConfirm,
            negativeButtonText = getString(R.string.no),
        )
    }

    override fun setDhcpReloadBtnVisibility(visible: Boolean) =
        binding.reloadDhcp.clRoot.setVisible(visible)

    /**
     * Uses the no-argument close, unlike the toolbar and back paths, which pass isDataChanged.
     */
    override fun onSaveCancel() {
        presenter.close()
    }

    /**
     * First hands the presenter the raw VLAN texts and then the VPI/VCI pairs, in a fixed order:
     * one Inet pair, the IPTV pairs for slots one to three, and one VoIP pair, followed by the
     * IPv4 widget data. This runs before the field checks, so any manual error flag raised while
     * it runs is seen by them.
     */
    fun isValid(): Boolean {
        // Передаем текст с полей ввода в презентер
        presenter.setValidPreData(
            binding.includeParamsVdslVlan.etInet.text,
            binding.includeParamsVdslVlan.etIptv.text,
            binding.includeParamsVdslVlan.etVoip.text,

            listOf(
                binding.includeParamsAdsl.etVpi.text to binding.includeParamsAdsl.etVci.text
            ),
            listOf(
                binding.includeParamsAdslPvc.etIptvOneVpi.text to binding.includeParamsAdslPvc.etIptvOneVci.text,
                binding.includeParamsAdslPvc.etIptvTwoVpi.text to binding.includeParamsAdslPvc.etIptvTwoVci.text,
                binding.includeParamsAdslPvc.etIptvThreeVpi.text to binding.includeParamsAdslPvc.etIptvThreeVci.text,
            ),
            listOf(
                binding.includeParamsAdslPvc.etVoipVpi.text to binding.includeParamsAdslPvc.etVoipVci.text,
            ),

            binding.knfIpv4.getData(),
        )
        // Every check is built into the list before all() runs, so each field is validated and
        // shows its own error even after an earlier one fails. A VPI/VCI field with
        // setErrorManually counts as invalid without calling its isValid. All manual flags are
        // then cleared whatever the result. A pair flagged by a set*VpiVciError call therefore
        // fails exactly one validation, and the next call checks it again from scratch.
        return listOf(
            binding.etConnectionName.isValid(),

            binding.includeParamsVdslVlan.etInet.isValid(),
            binding.includeParamsVdslVlan.etIptv.isValid(),
            binding.includeParamsVdslVlan.etVoip.isValid(),

            binding.knfIpv4.isValid(),
            binding.etHostname.isValid(),

            binding.includeParamsAdsl.etVpi.let { if(it.setErrorManually) false else it.isValid() },
            binding.includeParamsAdsl.etVci.let { if(it.setErrorManually) false else it.isValid() },

            binding.includeParamsAdslPvc.etIptvOneVpi.let { if(it.setErrorManually) false else it.isValid() },
            binding.includeParamsAdslPvc.etIptvOneVci.let { if(it.setErrorManually) false else it.isValid() },
            binding.includeParamsAdslPvc.etIptvTwoVpi.let { if(it.setErrorManually) false else it.isValid() },
            binding.includeParamsAdslPvc.etIptvTwoVci.let { if(it.setErrorManually) false else it.isValid() },
            binding.includeParamsAdslPvc.etIptvThreeVpi.let { if(it.setErrorManually) false else it.isValid() },
            binding.includeParamsAdslPvc.etIptvThreeVci.let { if(it.setErrorManually) false else it.isValid() },
            binding.includeParamsAdslPvc.etVoipVpi.let { if(it.setErrorManually) false else it.isValid() },
            binding.includeParamsAdslPvc.etVoipVci.let { if(it.setErrorManually) false else it.isValid() },
        ).all { it }.also { _ ->
            binding.includeParamsAdsl.etVpi.setErrorManually = false
            binding.includeParamsAdsl.etVci.setErrorManually = false

            binding.includeParamsAdslPvc.etIptvOneVpi.setErrorManually = false
            binding.includeParamsAdslPvc.etIptvOneVci.setErrorManually = false
            binding.includeParamsAdslPvc.etIptvTwoVpi.setErrorManually = false
            binding.includeParamsAdslPvc.etIptvTwoVci.setErrorManually = false
            binding.includeParamsAdslPvc.etIptvThreeVpi.setErrorManually = false
            binding.includeParamsAdslPvc.etIptvThreeVci.setErrorManually = false
            binding.includeParamsAdslPvc.etVoipVpi.setErrorManually = false
            binding.includeParamsAdslPvc.etVoipVci.setErrorManually = false
        }
    }

    /**
     * The same taken-VLAN list is applied to all three VDSL VLAN fields. Inet, IPTV and VoIP are
     * all checked against the one list.
     */
    override fun setBusyVdslVlan(list: List<Int>) {
        binding.includeParamsVdslVlan.etInet.setBusyNumber(list)
        binding.includeParamsVdslVlan.etIptv.setBusyNumber(list)
        binding.includeParamsVdslVlan.etVoip.setBusyNumber(list)
    }

    override fun saveData() {
        // An invalid form stops the save here with no further message. isValid has already marked
        // the failing fields.
        if (!isValid()) return

        presenter.save(
            active = binding.swActive.isChecked,
            connectionName = binding.etConnectionName.text,
            inetData = getInetData(),
            iptvData = getIptvData(),
            voipData = getVoipData(),
        )
    }
    /**
     * vlanAdsl is always empty and the IPv6 part is always blank. The VoIP VLAN comes only from
     * the VDSL VLAN field.
     */
    private fun getVoipData() = VoipData(
        param = PvcParam(
            vpi = binding.includeParamsAdslPvc.etVoipVpi.text,
            vci = binding.includeParamsAdslPvc.etVoipVci.text,
            vlanAdsl = "",
            vlanVdsl = binding.includeParamsVdslVlan.etVoip.text,
        ),
        ipv6Data = Ipv6Data(
            address = "",
            prefix = "",
            defaultGateway = "",
            dnsList = listOf(),
            ignoreDnsV6 = false,
        )
    )
    /**
     * Always builds three PVC entries, in slot order, even for slots that are hidden. All three
     * share the single VDSL IPTV VLAN text as vlanVdsl.
     */
    private fun getIptvData() = IptvData(
        params = listOf(
            PvcParam(
                vpi = binding.includeParamsAdslPvc.etIptvOneVpi.text,
                vci = binding.includeParamsAdslPvc.etIptvOneVci.text,
                vlanAdsl = "",
                vlanVdsl = binding.includeParamsVdslVlan.etIptv.text,
            ),
            PvcParam(
                vpi = binding.includeParamsAdslPvc.etIptvTwoVpi.text,
                vci = binding.includeParamsAdslPvc.etIptvTwoVci.text,
                vlanAdsl = "",
                vlanVdsl = binding.includeParamsVdslVlan.etIptv.text,
            ),
            PvcParam(
                vpi = binding.includeParamsAdslPvc.etIptvThreeVpi.text,
                vci = binding.includeParamsAdslPvc.etIptvThreeVci.text,
                vlanAdsl = "",
                vlanVdsl = binding.includeParamsVdslVlan.etIptv.text,
            ),
        ),
        ipv6Data = Ipv6Data(
            address = "",
            prefix = "",
            defaultGateway = "",
            dnsList = listOf(),
            ignoreDnsV6 = false,
        )
    )
    /**
     * An empty MTU field is sent as "1500". Any other text, valid or not, passes through
     * unchanged. enableIpv6 follows the switch's checked state, while the Ipv6Data fields are
     * always blank.
     */
    private fun getInetData() = InetData(
        param = PvcParam(
            vpi = binding.includeParamsAdsl.etVpi.text,
            vci = binding.includeParamsAdsl.etVci.text,
            vlanAdsl = "",
            vlanVdsl = binding.includeParamsVdslVlan.etInet.text,
        ),
        sameVlanForAdslPvc = false, // всегда
        enableIpv6 = binding.swIPv6.isChecked,
        useMapt = false,
        ipv4Data = binding.knfIpv4.getData(),
        ipv6Data = Ipv6Data(
            address = "",
            prefix = "",
            defaultGateway = "",
            dnsList = listOf(),
            ignoreDnsV6 = false,
        ),
        hostName = binding.etHostname.text,
        mtu = binding.etMtu.text.ifEmpty { "1500" },
        pingCheckInterval = binding.etPingCheckInterval.text,
        pingCheckFails = binding.etPingCheckFails.text,
        pingCheckAddress = binding.etPingCheckAddress.text,
        pingCheckPort = binding.etPingCheckPort.text,
    )

    /**
     * Sets setErrorManually on both fields so the next isValid counts them as invalid without
     * their own checks, and shows the same message under VPI and VCI. The VoIP and the three IPTV
     * methods below follow the same pattern for their own pairs.
     */
    override fun setInetVpiVciError(msg: String) {
        binding.includeParamsAdsl.etVpi.setErrorManually = true
        binding.includeParamsAdsl.etVpi.isErrorEnabled = true
        binding.includeParamsAdsl.etVpi.error = msg
        binding.includeParamsAdsl.etVci.setErrorManually = true
        binding.includeParamsAdsl.etVci.isErrorEnabled = true
        binding.includeParamsAdsl.etVci.error = msg
    }

    override fun setVoipVpiVciError(msg: String) {
        binding.includeParamsAdslPvc.etVoipVpi.setErrorManually = true
        binding.includeParamsAdslPvc.etVoipVpi.isErrorEnabled = true
        binding.includeParamsAdslPvc.etVoipVpi.error = msg
        binding.includeParamsAdslPvc.etVoipVci.setErrorManually = true
        binding.includeParamsAdslPvc.etVoipVci.isErrorEnabled = true
        binding.includeParamsAdslPvc.etVoipVci.error = msg
    }

    override fun setIptvVpiVciOneError(msg: String) {
        binding.includeParamsAdslPvc.etIptvOneVpi.setErrorManually = true
        binding.includeParamsAdslPvc.etIptvOneVpi.isErrorEnabled = true
        binding.includeParamsAdslPvc.etIptvOneVpi.error = msg
        binding.includeParamsAdslPvc.etIptvOneVci.setErrorManually = true
        binding.includeParamsAdslPvc.etIptvOneVci.isErrorEnabled = true
        binding.includeParamsAdslPvc.etIptvOneVci.error = msg
    }

    override fun setIptvVpiVciTwoError(msg: String) {
        binding.includeParamsAdslPvc.etIptvTwoVpi.setErrorManually = true
        binding.includeParamsAdslPvc.etIptvTwoVpi.isErrorEnabled = true
        binding.includeParamsAdslPvc.etIptvTwoVpi.error = msg
        binding.includeParamsAdslPvc.etIptvTwoVci.setErrorManually = true
        binding.includeParamsAdslPvc.etIptvTwoVci.isErrorEnabled = true
        binding.includeParamsAdslPvc.etIptvTwoVci.error = msg
    }

    override fun setIptvVpiVciThreeError(msg: String) {
        binding.includeParamsAdslPvc.etIptvThreeVpi.setErrorManually = true
        binding.includeParamsAdslPvc.etIptvThreeVpi.isErrorEnabled = true
        binding.includeParamsAdslPvc.etIptvThreeVpi.error = msg
        binding.includeParamsAdslPvc.etIptvThreeVci.setErrorManually = true
        binding.includeParamsAdslPvc.etIptvThreeVci.isErrorEnabled = true
        binding.includeParamsAdslPvc.etIptvThreeVci.error = msg
    }

    // Основное
    override fun setActiveState(active: Boolean) { binding.swActive.isChecked = active }
    /**
     * The order row shows the chosen value as its bottom text. The row is opened through
     * onOrderClick.
     */
    override fun setOrder(order: String) {
        binding.llIfaceOrder.setBottomTextInfo(order)
    }
    override fun setOrderVisibility(visible: Boolean) =
        binding.llIfaceOrder.setVisible(visible)
    /**
     * The list dialogs here are shown on the parent fragment manager with no tag, while the
     * confirm dialogs use the child fragment manager. The chosen index goes to
     * presenter.onOrderChange.
     */
    override fun showOrderDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_ifaceOrder),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onOrderChange
        ).show(parentFragmentManager, null)
    }
    /**
     * Only changes made after this runs reach onDataChanged through these listeners. Only the
     * switches, the text fields and the IPv4 widget listed here are watched. Choices made through
     * the list dialogs, auth and ports are not registered here.
     */
    override fun registerDataChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.swActive) // Активность
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.etConnectionName) // Название
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsAdslPvc.etIptvOneVpi)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsAdslPvc.etIptvOneVci)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsVdslVlan.etIptv)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsAdslPvc.etIptvTwoVpi)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsAdslPvc.etIptvTwoVci)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsVdslVlan.etIptv)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsAdslPvc.etIptvThreeVpi)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsAdslPvc.etIptvThreeVci)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsVdslVlan.etIptv)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsAdslPvc.etVoipVpi)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsAdslPvc.etVoipVci)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsVdslVlan.etVoip)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsAdsl.etVpi)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsAdsl.etVci)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParamsVdslVlan.etInet)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.swIPv6)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.etHostname)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.etMtu)

        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.knfIpv4)

        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.etPingCheckInterval)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.etPingCheckFails)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.etPingCheckAddress)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.etPingCheckPort)
    }

    // ADSL
    override fun setAdslSettingsVisibility(visible: Boolean) {
        binding.includeParamsAdsl.root.setVisible(visible)
        binding.llAdslOperationMode.setVisible(visible)
        binding.includeParamsAdslPvc.root.setVisible(visible)
    }
    /**
     * Includes the VLAN block, which setVdslVlanSettingsVisibility also controls, so the later
     * call wins for that block.
     */
    override fun setVdslSettingsVisibility(visible: Boolean) {
        binding.includeParamsVdsl.root.setVisible(visible)
        binding.includeParamsVdslVlan.root.setVisible(visible)
    }
    override fun setVdslVlanSettingsVisibility(visible: Boolean) {
        binding.includeParamsVdslVlan.root.setVisible(visible)
    }
    override fun setAdslPvcSettingsVisibility(visible: Boolean) {
        binding.includeParamsAdslPvc.root.setVisible(visible)
    }
    override fun showAuthListDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_dsl_inet_auth),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onAuthChange
        ).show(parentFragmentManager, null)
    }
    override fun setAuth(info: String) = binding.llAuth.setBottomTextInfo(info)
    override fun setAuthEditVisible(visible: Boolean) = binding.llAuth.setEndIconVisibility(visible)
    /**
     * Passing null clears the error text under the auth row.
     */
    override fun setMustSelectAuthErrorVisibility(visible: Boolean) =
        binding.llAuth.setBottomErrorText(if (visible) getString(R.string.fragment_connection_dsl_error_authRequire) else null)

    override fun showPingCheckDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_dsl_inet_pingcheck),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onPingCheckChange
        ).show(parentFragmentManager, null)
    }
    override fun setPingCheck(info: String) = binding.llPingCheck.setBottomTextInfo(info)
    override fun setPingCheckVisibility(visible: Boolean) = binding.llPingCheck.setVisible(visible)
    override fun setPingCheckIntervalVisibility(visible: Boolean) =
        binding.etPingCheckInterval.setVisible(visible)

    override fun setPingCheckFailsVisibility(visible: Boolean) =
        binding.etPingCheckFails.setVisible(visible)

    override fun setPingCheckAddressVisibility(visible: Boolean) =
        binding.etPingCheckAddress.setVisible(visible)

    override fun setPingCheckPortVisibility(visible: Boolean) =
        binding.etPingCheckPort.setVisible(visible)

    override fun setPingCheckInterval(info: String) = binding.etPingCheckInterval.setText(info)
    override fun setPingCheckFails(info: String) = binding.etPingCheckFails.setText(info)
    override fun setPingCheckAddress(info: String) = binding.etPingCheckAddress.setText(info)
    override fun setPingCheckPort(info: String) = binding.etPingCheckPort.setText(info)
    /**
     * textColorRes is a color resource id, resolved through the getColor extension.
     */
    override fun setPingCheckStatus(status: String, textColorRes: Int) {
        binding.tvPingCheckStatus.text = status
        binding.tvPingCheckStatus.setTextColor(getColor(textColorRes))
    }
    override fun setPingCheckStatusVisibility(isVisible: Boolean) =
        binding.tvPingCheckStatus.setVisible(isVisible)
    override fun setHostNameVisibility(visible: Boolean) = binding.etHostname.setVisible(visible)
    override fun setMtuVisibility(visible: Boolean) = binding.etMtu.setVisible(visible)
    /**
     * Only shows or hides the IPv6 switch. Its checked state is set by setIpv6Checked, and
     * getInetData reads isChecked even while the switch is hidden.
     */
    override fun setEnabledIpv6(enabled: Boolean) = binding.swIPv6.setVisible(enabled)
    override fun setHostName(info: String) {
        binding.etHostname.setText(info)
    }
    override fun setMtu(info: String) {
        binding.etMtu.setText(info)
    }
    override fun setDslTechnology(technology: String) {
        binding.llDslTechnology.setBottomTextInfo(technology)
    }
    override fun showDslTechnologyDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_usbdsl_mode),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onDslTechnologyChange
        ).show(parentFragmentManager, null)
    }
    override fun setAdslOperationMode(mode: String) {
        binding.llAdslOperationMode.setBottomTextInfo(mode)
    }
    override fun showAdslOperationModeDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_usbdsl_adsl_opMode),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onAdslOperationModeChange
        ).show(parentFragmentManager, null)
    }
    override fun setLabel(label: String) {
        binding.etConnectionName.setText(label)
    }
    override fun setLabelVisibility(visible: Boolean) {
        binding.etConnectionName.setVisible(visible)
    }
    override fun setAdslAnnex(annex: String) {
        binding.includeParamsAdsl.llAnnex.setBottomTextInfo(annex)
    }
    override fun showAdslAnnexDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_usbdsl_annex_title),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onAnnexChange
        ).show(parentFragmentManager, null)
    }
    override fun setVdslProfiles(profiles: String) {
        binding.includeParamsVdsl.llProfile.setBottomTextInfo(profiles)
    }
    override fun setVdslProfilesVisibility(visible: Boolean) {
        binding.includeParamsVdsl.llProfile.setVisible(visible)
    }
    /**
     * Multi-choice dialog: selected holds the indices checked at the start, and the presenter
     * receives the new selection.
     */
    override fun showVdslProfilesDialog(list: List<String>, selected: List<Int>) {
        MultiChoiseBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_usbdsl_vdsl_profile),
            list = list,
            selected = selected,
            selectListener = presenter::onVdslProfilesChange
        ).show(parentFragmentManager, null)
    }
    /**
     * Address-mode choice for the IPv4 widget. The chosen index goes to
     * presenter.onIpv4ModeChange.
     */
    override fun showIpv4ModeDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_usbdsl_inet_ip_mode),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onIpv4ModeChange
        ).show(parentFragmentManager, null)
    }
    override fun showIpv4MaskDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_usbdsl_inet_ip_mode_mask),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onIpv4MaskChange
        ).show(parentFragmentManager, null)
    }
    override fun setAdslInetVpi(vpi: String) {
        binding.includeParamsAdsl.etVpi.setText(vpi)
    }
    override fun setAdslInetVci(vci: String) {
        binding.includeParamsAdsl.etVci.setText(vci)
    }
    override fun setAdslInetEncapsulation(info: String) {
        binding.includeParamsAdsl.llEncapsulation.setBottomTextInfo(info)
    }
    /**
     * The VoIP and IPTV encapsulation dialogs below use the same title but report to different
     * presenter handlers.
     */
    override fun showAdslInetEncapsulationDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_usbdsl_role_encapsulation),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onAdslInetEncapsulationChange
        ).show(parentFragmentManager, null)
    }
    override fun setAdslVoipVpi(vpi: String) {
        binding.includeParamsAdslPvc.etVoipVpi.setText(vpi)
    }
    override fun setAdslVoipVci(vci: String) {
        binding.includeParamsAdslPvc.etVoipVci.setText(vci)
    }
    override fun setAdslVoipEncapsulation(info: String) {
        binding.includeParamsAdslPvc.llVoipEncapsulation.setBottomTextInfo(info)
    }
    override fun showAdslVoipEncapsulationDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_usbdsl_role_encapsulation),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onAdslVoipEncapsulationChange
        ).show(parentFragmentManager, null)
    }
    override fun setAdslIptvOneVpi(vpi: String) {
        binding.includeParamsAdslPvc.etIptvOneVpi.setText(vpi)
    }
    override fun setAdslIptvTwoVpi(vpi: String) {
        binding.includeParamsAdslPvc.etIptvTwoVpi.setText(vpi)
    }
    override fun setAdslIptvThreeVpi(vpi: String) {
        binding.includeParamsAdslPvc.etIptvThreeVpi.setText(vpi)
    }
    override fun setAdslIptvOneVci(vci: String) {
        binding.includeParamsAdslPvc.etIptvOneVci.setText(vci)
    }
    override fun setAdslIptvTwoVci(vci: String) {
        binding.includeParamsAdslPvc.etIptvTwoVci.setText(vci)
    }
    override fun setAdslIptvThreeVci(vci: String) {
        binding.includeParamsAdslPvc.etIptvThreeVci.setText(vci)
    }
    override fun setAdslIptvOneEncapsulation(encapsulation: String) {
        binding.includeParamsAdslPvc.llIptvOneEncapsulation.setBottomTextInfo(encapsulation)
    }
    override fun setAdslIptvTwoEncapsulation(encapsulation: String) {
        binding.includeParamsAdslPvc.llIptvTwoEncapsulation.setBottomTextInfo(encapsulation)
    }
    override fun setAdslIptvThreeEncapsulation(encapsulation: String) {
        binding.includeParamsAdslPvc.llIptvThreeEncapsulation.setBottomTextInfo(encapsulation)
    }
    /**
     * paramPosition is captured in the listener and sent back with the chosen index, so the
     * presenter knows which IPTV slot, 0 to 2, changed.
     */
    override fun showAdslIptvEncapsulationDialog(list: List<String>, selected: Int, paramPosition: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_usbdsl_role_encapsulation),
            list = list,
            selectedItem = selected,
            selectListener = {
                presenter.onAdslIptvEncapsulationChange(it, paramPosition)
            }
        ).show(parentFragmentManager, null)
    }
    override fun setAdslIptvOneVisibility(visible: Boolean) {
        binding.includeParamsAdslPvc.llIptvOne.setVisible(visible)
    }
    override fun setAdslIptvTwoVisibility(visible: Boolean) {
        binding.includeParamsAdslPvc.llIptvTwo.setVisible(visible)
    }
    override fun setAdslIptvThreeVisibility(visible: Boolean) {
        binding.includeParamsAdslPvc.llIptvThree.setVisible(visible)
    }
    /**
     * The add button reveals the next IPTV slot through onAdslPvcAddClick. The presenter hides it
     * through this method.
     */
    override fun setAdslIptvAddBtnVisibility(visible: Boolean) {
        binding.includeParamsAdslPvc.btnAdd.setVisible(visible)
    }
    override fun setVdslVlanInet(vlan: String) {
        binding.includeParamsVdslVlan.etInet.setText(vlan)
    }
    override fun setVdslVlanVoip(vlan: String) {
        binding.includeParamsVdslVlan.etVoip.setText(vlan)
    }
    override fun setVdslVlanIptv(vlan: String) {
        binding.includeParamsVdslVlan.etIptv.setText(vlan)
    }
    override fun setIpv6Checked(checked: Boolean) {
        binding.swIPv6.isChecked = checked
    }
    /**
     * There is no preselected item, since this list is for creating a new auth profile rather than
     * picking an existing one.
     */
    override fun showCreateAuthListDialog(list: List<String>) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_dsl_inet_auth),
            list = list,
            selectListener = presenter::onCreateAuth
        ).show(parentFragmentManager, null)
    }
    /**
     * Started without a result contract, so nothing comes back to this screen, unlike createPppoe
     * and editPppoe. interfacesList must not be null here, because the !! throws otherwise.
     */
    override fun openEditorPppoe(
        editIface: InternetManagerProfile,
        interfacesList: InterfacesList?,
        deviceModel: DeviceModel,
    ) {
        Intent(requireContext(), PppoeEditorActivity::class.java).also {
            it.putExtra("EXTRA_PROFILE", editIface)
            it.putExtra(
                "EXTRA_ROUTER_INFO_CONTAINER",
                RouterInfoContainer(interfacesList!!, deviceModel)
            )
            startActivity(it)
        }
    }
    /**
     * The intent is built by ConnectionsActivity from the device model and the interface name
     * only.
     */
    override fun openEditorL2tp(
        editIface: String,
        interfacesList: InterfacesList?,
        deviceModel: DeviceModel
    ) {
        startActivity(ConnectionsActivity.startEditL2TPIntent(requireContext(), deviceModel, editIface))
    }
    /**
     * interfacesList must not be null, because the !! throws when the container is built.
     */
    override fun openEditorPptp(
        editIface: InternetManagerProfile,
        interfacesList: InterfacesList?,
        deviceModel: DeviceModel
    ) {
        Intent(requireContext(), PptpEditorActivity::class.java).also {
            it.putExtra("EXTRA_PROFILE", editIface)
            it.putExtra(
                "EXTRA_ROUTER_INFO_CONTAINER",
                RouterInfoContainer(interfacesList!!, deviceModel)
            )
            startActivity(it)
        }
    }
    /**
     * Launched through getPppoeRequest with ARG_RETURN_BACK_CREATED_PROFILE set, so the editor's
     * result comes back to the callback at the top of this class. interfacesList must not be null.
     */
    override fun createPppoe(interfacesList: InterfacesList?, deviceModel: DeviceModel) {
        getPppoeRequest.launch(
            Intent(requireContext(), PppoeEditorActivity::class.java).also {
                it.putExtra(
                    "EXTRA_ROUTER_INFO_CONTAINER",
                    RouterInfoContainer(interfacesList!!, deviceModel)
                )
                it.putExtra("ARG_RETURN_BACK_CREATED_PROFILE", true)
            }
        )
    }
    /**
     * Same return path as createPppoe, but it also passes the current profile as EXTRA_PROFILE so
     * the editor opens it.
     */
    override fun editPppoe(
        interfacesList: InterfacesList?,
        deviceModel: DeviceModel,
        pppoeProfile: PPPoEManagerProfile,
    ) {
        getPppoeRequest.launch(
            Intent(requireContext(), PppoeEditorActivity::class.java).also {
                it.putExtra(
                    "EXTRA_ROUTER_INFO_CONTAINER",
                    RouterInfoContainer(interfacesList!!, deviceModel)
                )
                it.putExtra("EXTRA_PROFILE", pppoeProfile)
                it.putExtra("ARG_RETURN_BACK_CREATED_PROFILE", true)
            }
        )
    }
    override fun createL2tp(interfacesList: InterfacesList?, deviceModel: DeviceModel) {
        startActivity(ConnectionsActivity.startCreateL2TPIntent(requireContext(), deviceModel))
    }
    /**
     * A plain start: any PPTP profile it creates does not come back to this screen through a
     * result.
     */
    override fun createPptp(interfacesList: InterfacesList?, deviceModel: DeviceModel) {
        Intent(requireContext(), PptpEditorActivity::class.java).also {
            it.putExtra(
                "EXTRA_ROUTER_INFO_CONTAINER",
                RouterInfoContainer(interfacesList!!, deviceModel)
            )
            startActivity(it)
        }
    }
    /**
     * Replaces the adapter's rows. Requires onViewCreated to have built the adapter.
     */
    override fun setPortList(list: List<SwitchModel>) {
        adapter.setData(list)
    }
    override fun setPortListVisibility(visible: Boolean) {
        binding.tvTitlePorts.setVisible(visible)
        binding.rvPorts.setVisible(visible)
    }
    /**
     * portPosition is captured and sent back with the chosen type index to
     * presenter.onPortTypeChange.
     */
    override fun showPortTypeDialog(list: List<String>, selected: Int, portPosition: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_usbdsl_portTypeSelector_title),
            list = list,
            selectedItem = selected,
            selectListener = { presenter.onPortTypeChange(it, portPosition) }
        ).show(parentFragmentManager, null)
    }
    override fun setConnectionState(visible: Boolean, message: String, textColorRes: Int) {
        // Visibility is set on its own, while the colour and text below are always applied, so a
        // hidden message keeps its last text.
        binding.tvErrorMessage.setVisible(visible)
        // textColorRes is a color resource id resolved through ContextCompat. Passing an already
        // resolved color value would fail the lookup.
        binding.tvErrorMessage.setTextColor(
            ContextCompat.getColor(requireContext(), textColorRes)
        )
        binding.tvErrorMessage.text = message
    }
    override fun setVoipFieldsRequired(isRequired: Boolean) {
        // The same flag value is added to or removed from the VDSL VoIP VLAN field and both VoIP
        // VPI/VCI fields together.
        if (isRequired) {
            binding.includeParamsVdslVlan.etVoip.addFlags(2048)
            binding.includeParamsAdslPvc.etVoipVpi.addFlags(2048)
            binding.includeParamsAdslPvc.etVoipVci.addFlags(2048)
        } else {
            binding.includeParamsVdslVlan.etVoip.removeFlags(2048)
            binding.includeParamsAdslPvc.etVoipVpi.removeFlags(2048)
            binding.includeParamsAdslPvc.etVoipVci.removeFlags(2048)
        }
    }

    override fun setIptvFieldsRequired(isRequired: Boolean) {
        // Only the first IPTV slot's VPI/VCI fields and the VDSL IPTV VLAN field get the flag.
        // Slots two and three are left as they are.
        if (isRequired) {
            binding.includeParamsVdslVlan.etIptv.addFlags(2048)
            binding.includeParamsAdslPvc.etIptvOneVpi.addFlags(2048)
            binding.includeParamsAdslPvc.etIptvOneVci.addFlags(2048)

        } else {
            binding.includeParamsVdslVlan.etIptv.removeFlags(2048)
            binding.includeParamsAdslPvc.etIptvOneVpi.removeFlags(2048)
            binding.includeParamsAdslPvc.etIptvOneVci.removeFlags(2048)
        }
    }

    override fun setIpParamsVisibility(visible: Boolean) {
        binding.llIpParams.setVisible(visible)
    }
    /**
     * The generic confirmation text is shown, and only a positive answer reaches
     * presenter.onClearSettingsConfirm.
     */
    override fun showClearSettingsConfirmDialog() {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            message = getString(R.string.are_you_sure),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::onClearSettingsConfirm,
            negativeButtonText = getString(R.string.no),
        )
    }
    /**
     * Both the parameter list and the stats list are rebuilt from scratch by setParamsInto.
     */
    override fun showParamList(list: List<ConnectionParameter>) {
        binding.llParameters.setParamsInto(list)
    }
    override fun showStat(list: List<ConnectionParameter>) {
        binding.llStats.setParamsInto(list)
    }
    /**
     * Removes every existing child first, so each call fully replaces the container, and an empty
     * list leaves it empty. Each entry becomes a name/value row or a progress row, chosen by its
     * subtype, and rows are added in list order.
     */
    private fun ViewGroup.setParamsInto(statList: List<ConnectionParameter>) {
        removeAllViews()
        statList.map {
            when (it) {
                is ConnectionParameter.OneValue ->
                    ConnectionParameterNameValueBinding.inflate(layoutInflater, binding.llParameters, false)
                        .also { item ->
                            item.root.setText(it.name)
                            item.root.setParamValue(it.value)
                        }.root

                is ConnectionParameter.Progress ->
                    ConnectionParameterNameFixedProgressBinding.inflate(layoutInflater, binding.llParameters, false)
                        .also { item ->
                            item.root.setText(it.name)
                            // Passes both the current value and the maximum, so the row's fill
                            // comes from the pair rather than from a fixed scale.
                            item.root.setProgress(it.progress, it.maxProgress)
                        }.root
            }
        }.forEach {
            this.addView(it)
        }
    }
    /**
     * The divider between sections is toggled separately from the stats list.
     */
    override fun setStatDividerVisibility(visible: Boolean) {
        binding.kndStat.setVisible(visible)
    }

    companion object {
        /**
         * Takes no arguments: all screen state comes from the injected presenter.
         */
        fun create(): UsbDslFragment =
            UsbDslFragment()
    }


}
