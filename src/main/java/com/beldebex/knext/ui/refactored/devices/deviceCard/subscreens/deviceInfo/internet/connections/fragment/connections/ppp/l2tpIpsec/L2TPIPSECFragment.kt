/*
 * Shows and edits one L2TP/IPsec connection as the Moxy view for L2TPIPSECPresenter. The presenter
 * drives the screen through the L2TPIPSECScreen methods, which write values, visibility and dialog
 * requests into the bound widgets; most IPv4 and IPv6 fields go through the knfIpv4 and knfIpv6
 * widgets. Clicks go straight back to presenter methods. The Dagger component is found on a parent
 * fragment or the host context and injected in onCreate, after which Moxy gets the presenter
 * through providePresenter. Saving checks every field before handing all values to presenter.save,
 * while back and toolbar navigation pass the inherited isDataChanged flag to presenter.close.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.beldebex.knext.R
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.databinding.FragmentConnectionL2tpIpsecBinding
import com.beldebex.knext.databinding.GlobalViewHolderStatStringStringBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di.L2TPIPSECComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di.L2TPIPSECProvider
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.StateStrategyType

/**
 * Implements OnDataChangeListener so DataChangedListenerHelper can report edits in the registered
 * widgets; the callback itself is not overridden in this class.
 */
class L2TPIPSECFragment : NewBaseFragmentWithSaveButton(), L2TPIPSECScreen,
    DataChangedListenerHelper.OnDataChangeListener {

    /**
     * Held lazily so the presenter is built only when Moxy calls providePresenter; dagger.Lazy
     * hands back the same instance on every get().
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<L2TPIPSECPresenter>

    /**
     * Assigned by the presenters binder, not by Dagger; because it is lateinit, reading it before
     * Moxy has bound the fragment throws.
     */
    @InjectPresenter
    lateinit var presenter: L2TPIPSECPresenter

    private var _binding: FragmentConnectionL2tpIpsecBinding? = null
    /**
     * Throws if read before onCreateView has set _binding, so every view method below depends on
     * the view already existing.
     */
    private val binding get() = _binding!!

    companion object {
        fun create() = L2TPIPSECFragment()
    }

    /**
     * Moxy reaches this through the binder when it needs the presenter; it depends on injection
     * having filled daggerPresenter, which onCreate does first.
     */
    @ProvidePresenter
    fun providePresenter(): L2TPIPSECPresenter = daggerPresenter.get()

    // Looks up the component provider among parent fragments first, then in the host context
    val component: L2TPIPSECComponent by lazy {
        // Walks up the parent chain and takes the component from the nearest ancestor that
        // implements L2TPIPSECProvider. For example, with this fragment inside A inside B where
        // only B is a provider, A is checked and recorded, then B supplies the component.
        // Ancestors that are not providers are kept only for the error message.
        val hosts = mutableListOf<Fragment>()
        var host: Fragment = this
        while (host.parentFragment != null) {
            host = host.requireParentFragment()
            if (host is L2TPIPSECProvider) {
                return@lazy host.provideL2TPIPSECComponent()
            }
            hosts.add(host)
        }
        // The context is tried only when no ancestor is a provider; if it is not one either, the
        // initializer throws and names every host it checked. Because of by lazy, a successful
        // lookup runs once, on first use in onCreate.
        val hostContext = context
        if (hostContext !is L2TPIPSECProvider) {
            throw IllegalStateException("Host ($hosts or $hostContext) must implement ${L2TPIPSECProvider::class.java}!")
        }
        hostContext.provideL2TPIPSECComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so daggerPresenter is already set if the
        // superclass's creation step asks providePresenter for the presenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentConnectionL2tpIpsecBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun close() {
        // Finishes the whole host activity rather than popping only this fragment.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is found by id inside the root. It is then installed as the activity's
        // action bar, so the title set next shows on it.
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)

        with(requireActivity() as AppCompatActivity) {
            setSupportActionBar(toolbar)
            title = getString(R.string.fragment_connection_l2tp_ipsec_title)
        }
        // Toolbar navigation and the system back button both call presenter.close with
        // isDataChanged, so either way out reports whether anything was edited.
        toolbar.setNavigationOnClickListener { presenter.close(isDataChanged) }
        // Passing this as the lifecycle owner removes the back callback when the fragment is
        // destroyed, so it cannot fire for a later screen in the same activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close(isDataChanged)
        }
        // These rows and buttons only report the click; the presenter decides what follows, such
        // as calling one of the dialog methods below.
        binding.llSchedule.setOnClickListener { presenter.onScheduleClick() }
        binding.llAuthAlgorithm.setOnClickListener { presenter.onAuthAlgorithmClick() }
        binding.llConnectVia.setOnClickListener { presenter.onConnectViaClick() }
        binding.btnDelete.setOnClickListener { presenter.onDeleteInterfaceClick() }
        binding.reloadDhcp.btnReloadDhcp.setOnClickListener { presenter.onReloadDhcpClick() }
        //ipv4
        binding.knfIpv4.addListeners(
            onIpv4ModeClickListener = { presenter.onIpSettingsClick() },
            onIpv4AddDnsClickListener = { presenter.onIpv4DnsAddClick() }
        )
        //ipv6
        binding.knfIpv6.addListeners(
            { presenter.onInetIpv6TitleInfoClickListener() },
            { presenter.onInetIpv6ConfigurationClickListener() },
            { presenter.onInetIpv6AddDnsClickListener() },
            { presenter.onInetIpv6IgnoreRemoteDnsInfoClickListener() }
        )
    }

    //IPv4
    override fun setIpv4Visibility(isVisible: Boolean) {
        // The IPv4 methods in this group forward each presenter call unchanged to the knfIpv4
        // widget, which holds the IPv4 fields and their visibility.
        binding.knfIpv4.setIpv4Visibility(isVisible)
    }

    override fun setIpv4ModeVisibility(isVisible: Boolean) {
        binding.knfIpv4.setIpv4ModeVisibility(isVisible)
    }

    override fun setIpv4IpAddressVisibility(isVisible: Boolean) {
        binding.knfIpv4.setIpv4IpAddressVisibility(isVisible)
    }

    override fun setIpv4MaskVisibility(isVisible: Boolean) {
        binding.knfIpv4.setIpv4MaskVisibility(isVisible)
    }

    override fun setIpv4RemoteIpAddressVisibility(isVisible: Boolean) {
        binding.knfIpv4.setIpv4RemoteIpAddressVisibility(isVisible)
    }

    override fun setIpv4DefaultGatewayVisibility(isVisible: Boolean) {
        binding.knfIpv4.setIpv4DefaultGatewayVisibility(isVisible)
    }

    override fun setIpv4DnsVisibility(isVisible: Boolean) {
        binding.knfIpv4.setIpv4DnsVisibility(isVisible)
    }

    override fun setIpv4DnsListVisibility(isVisible: Boolean) {
        binding.knfIpv4.setIpv4DnsListVisibility(isVisible)
    }

    override fun setIpv4IgnoreRemoteDnsVisibility(isVisible: Boolean) {
        binding.knfIpv4.setIpv4IgnoreRemoteDnsVisibility(isVisible)
    }

    override fun setIpv4BusyIpAddressList(list: List<String>) {
        binding.knfIpv4.setIpv4BusyIpAddressList(list)
    }

    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>) {
        binding.knfIpv4.setIpv4BusyIpAddressOneInterfaceList(list)
    }

    override fun setIpv4BusyGatewayIpAddressList(list: List<String>) {
        binding.knfIpv4.setIpv4BusyGatewayIpAddressList(list)
    }

    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>) {
        binding.knfIpv4.setIpv4BusyDnsIpAddressList(position, list)
    }

    override fun setIpv4ValidGatewayParam(address: String, mask: String) {
        binding.knfIpv4.setIpv4ValidGatewayParam(address, mask)
    }

    override fun setIpv4Mode(info: String) {
        binding.knfIpv4.setIpv4Mode(info)
    }

    override fun setIpv4IpAddress(info: String) {
        binding.knfIpv4.setIpv4IpAddress(info)
    }

    override fun setIpv4IpSubnetMask(info: String) {
        binding.knfIpv4.setIpv4IpSubnetMask(info)
    }

    override fun setIpv4RemoteIpAddress(info: String) {
        binding.knfIpv4.setIpv4RemoteIpAddress(info)
    }

    override fun setIpv4IpDefaultGateway(info: String) {
        binding.knfIpv4.setIpv4IpDefaultGateway(info)
    }

    override fun setIpv4DnsList(dnsList: List<String>) {
        binding.knfIpv4.setIpv4DnsList(dnsList)
    }

    override fun setIpv4IgnoreDns(state: Boolean) {
        binding.knfIpv4.setIpv4IgnoreDns(state)
    }

    override fun dhcpReloadConfirmDialog(warningText: String) {
        // No presenter method is passed for the negative button, unlike the delete alert, so only
        // yes reaches onReloadDhcpConfirm.
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            message = warningText,
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::onReloadDhcpConfirm,
            negativeButtonText = getString(R.string.no)
        )
    }

    override fun setDhcpReloadBtnVisibility(isVisible: Boolean) {
        // Toggles the whole reload block through its root layout, not only the button.
        binding.reloadDhcp.apply {
            clRoot.setVisible(isVisible)
        }
    }

    override fun onSaveCancel() {
        // Calls close without an isDataChanged argument, unlike the back and toolbar paths.
        presenter.close()
    }

    override fun saveData() {
        // Returns before reading any field when validation fails, so presenter.save never receives
        // values that failed a field check.
        if (!isValid()) return

        val isActive = binding.swActive.isChecked
        val useForInternet = binding.swUseForInternet.isChecked
        val connectionName = binding.etConnectionName.text
        val serverAddress = binding.etAddress.text
        val username = binding.etUserName.text
        val password = binding.etPassword.text
        val secretKey = binding.etPsk.text
        val mtu = binding.etMtu.text
        val tcpMss = binding.swTcpMss.isChecked
        // The IPv4 and IPv6 settings arrive as whole objects from their widgets' getData, while
        // the other fields are read one by one.
        val ipv4 = binding.knfIpv4.getData()

        presenter.save(
            isActive = isActive,
            useForInternet = useForInternet,
            connectionName = connectionName,
            address = serverAddress,
            userName = username,
            password = password,
            psk = secretKey,
            mtu = mtu,
            tcpMss = tcpMss,
            ipv6Data = binding.knfIpv6.getData(),
            ipv4Data = ipv4,
        )
    }

    fun isValid(): Boolean {
        // Each field's result is stored before combining, so all six checks run even after an
        // earlier failure. The two widget checks at the end sit inside the && chain, so
        // knfIpv4.isValid runs only when all six fields pass, and knfIpv6.isValid runs only when
        // knfIpv4 passes too.
        val isConnectionNameValid = binding.etConnectionName.isValid()
        val isAddressValid = binding.etAddress.isValid()
        val isUserNameValid = binding.etUserName.isValid()
        val isPasswordValid = binding.etPassword.isValid()
        val isPskValid = binding.etPsk.isValid()
        val isMtuValid = binding.etMtu.isValid()

        return isConnectionNameValid && isAddressValid && isUserNameValid && isPasswordValid &&
                isPskValid && isMtuValid && binding.knfIpv4.isValid() && binding.knfIpv6.isValid()
    }

    override fun showScheduleDialog(
        schedules: List<String>,
        selectedSchedule: Int
    ) {
        // Uses the fixed tag scheduleSelect. Its neutral edit button hands off to
        // presenter.onScheduleEditSelected, while picking an entry goes to onScheduleChange.
        ListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            tag = "scheduleSelect",
            title = getString(R.string.activity_wifi_network_schedule_title),
            list = schedules,
            selectedItem = selectedSchedule,
            selectListener = presenter::onScheduleChange,
            neutralButtonTextResource = R.string.activity_schedule_element_edit,
            onNeutralButtonClickListener = presenter::onScheduleEditSelected,
        )
    }

    override fun setActiveState(isActive: Boolean) {
        binding.swActive.isChecked = isActive
    }

    override fun setForInternetState(state: Boolean) {
        binding.swUseForInternet.isChecked = state
    }

    override fun setConnectionName(connectionName: String) {
        binding.etConnectionName.setText(connectionName)
    }

    override fun setServerAddress(address: String) {
        binding.etAddress.setText(address)
    }

    override fun setUsername(username: String) {
        binding.etUserName.setText(username)
    }

    override fun setPassword(password: String) {
        binding.etPassword.setText(password)
    }

    override fun setSecretKey(secretKey: String) {
        binding.etPsk.setText(secretKey)
    }

    override fun setAuthAlgorithm(algorithm: String) {
        binding.llAuthAlgorithm.setBottomTextInfo(algorithm)
    }

    override fun setConnectVia(via: String) {
        binding.llConnectVia.setBottomTextInfo(via)
    }

    override fun setMtu(mtu: String) {
        binding.etMtu.setText(mtu)
    }

    override fun setTcpMssSate(state: Boolean) {
        binding.swTcpMss.isChecked = state
    }

    override fun setSchedule(schedule: String) {
        binding.llSchedule.setBottomTextInfo(schedule)
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        // The extra keys are plain string literals here, so the receiving activity has to read
        // exactly these names.
        startActivity(
            Intent(requireContext(), SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    override fun registerDataChangeListeners() {
        // Hooks into the change helper the same eleven widgets that saveData reads, with this
        // fragment as the listener; the presenter decides when this runs, through the view
        // interface.
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swUseForInternet)
        DataChangedListenerHelper.addListenerToChange(this, binding.etConnectionName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etAddress)
        DataChangedListenerHelper.addListenerToChange(this, binding.etUserName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPassword)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPsk)
        DataChangedListenerHelper.addListenerToChange(this, binding.etMtu)
        DataChangedListenerHelper.addListenerToChange(this, binding.swTcpMss)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv4)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv6)
    }

    override fun showDeleteInterfaceAlert() {
        // Both answers reach the presenter: yes goes to onDeleteInterfaceConfirm and no goes to
        // onCancelDeleteInterfaceAlert.
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.manual_interface_settings_delete_title),
            message = getString(R.string.manual_interface_settings_delete_message),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::onDeleteInterfaceConfirm,
            negativeButtonText = getString(R.string.no),
            onNegativeButtonClickListener = presenter::onCancelDeleteInterfaceAlert
        )
    }

    /**
     * The annotation sets how Moxy's view state records this command, under the tag
     * DeleteInterfaceAlert; the body only defers to the inherited implementation.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "DeleteInterfaceAlert")
    override fun hideDeleteInterfaceAlert() {
        super.hideDeleteInterfaceAlert()
    }

    override fun setDeleteInterfaceBtnVisibility(visibility: Boolean) {
        binding.btnDelete.setVisible(visibility)
    }

    override fun setStatVisibility(visible: Boolean) {
        binding.llStat.setVisible(visible)
    }

    override fun setStat(rx: String, tx: String) {
        // Received and sent figures are written into two separate rows, in the order given.
        binding.tvRX.setParamValue(rx)
        binding.tvTX.setParamValue(tx)
    }

    override fun showAuthAlgorithmDialog(algorithmList: List<String>, selectedIndex: Int) {
        // Like the other list dialogs below, it is shown without a tag, unlike the schedule list;
        // the chosen index goes to the matching presenter handler.
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_l2tp_ipsec_algorithm_dialog_title),
            list = algorithmList,
            selectedItem = selectedIndex,
            selectListener = presenter::onAlgorithmChange
        ).show(childFragmentManager, null)
    }

    override fun showConnectViaDialog(viaList: List<String>, selectedIndex: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_l2tp_ipsec_connectVia_dialog_title),
            list = viaList,
            selectedItem = selectedIndex,
            selectListener = presenter::onConnectViaChange
        ).show(childFragmentManager, null)
    }

    override fun showIpConfigurationDialog(
        ipConfigurations: List<String>,
        selectedIpConfigurationIndex: Int
    ) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_l2tp_ipsec_ipSettings_dialog_title),
            list = ipConfigurations,
            selectedItem = selectedIpConfigurationIndex,
            selectListener = presenter::onIpConfigChange
        ).show(childFragmentManager, null)
    }

    override fun setStringStringStat(stat: Map<String, String>) {
        with(binding) {
            // Clears the old rows first, so each call replaces the whole list. Then one row is
            // inflated per map entry in the map's iteration order, key as label and value as
            // parameter; an empty map leaves the container empty.
            llStatContainer.removeAllViews()
            stat.forEach { entry ->
                val cBinding = GlobalViewHolderStatStringStringBinding.inflate(
                    layoutInflater,
                    llStatContainer,
                    false
                )
                with(cBinding.root) {
                    setText(entry.key)
                    setParamValue(entry.value)
                }
                // Rows are inflated with attachToRoot false and added here, so each is attached
                // exactly once.
                llStatContainer.addView(cBinding.root)
            }
            // Asks the container to redraw after the batch of removals and additions.
            llStatContainer.invalidate()
        }
    }

    override fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_dsl_inet_ipv6_mode),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onInetIpv6ConfigurationChange
        ).show(childFragmentManager, null)
    }

    //IPv6
    override fun setIpv6Visibility(isVisible: Boolean) {
        // The IPv6 methods in this group forward each presenter call unchanged to the knfIpv6
        // widget.
        binding.knfIpv6.setIpv6Visibility(isVisible)
    }

    override fun setIPv6ConfigurationVisibility(isVisible: Boolean) {
        binding.knfIpv6.setIPv6ConfigurationVisibility(isVisible)
    }

    override fun setIpv6AddressVisibility(isVisible: Boolean) {
        binding.knfIpv6.setIpv6AddressVisibility(isVisible)
    }

    override fun setIpv6PrefixVisibility(isVisible: Boolean) {
        binding.knfIpv6.setIpv6PrefixVisibility(isVisible)
    }

    override fun setIpv6DefaultGatewayVisibility(isVisible: Boolean) {
        binding.knfIpv6.setIpv6DefaultGatewayVisibility(isVisible)
    }

    override fun setIpv6DnsVisibility(isVisible: Boolean) {
        binding.knfIpv6.setIpv6DnsVisibility(isVisible)
    }

    override fun setIpv6DnsListVisibility(isVisible: Boolean) {
        binding.knfIpv6.setIpv6DnsListVisibility(isVisible)
    }

    override fun setIpv6IgnoreRemoteDnsVisibility(isVisible: Boolean) {
        binding.knfIpv6.setIpv6IgnoreRemoteDnsVisibility(isVisible)
    }

    override fun setIpv6Configuration(configuration: String) {
        binding.knfIpv6.setIpv6Configuration(configuration)
    }

    override fun setIpv6Address(address: String) {
        binding.knfIpv6.setIpv6Address(address)
    }

    override fun setIpv6Prefix(prefix: String) {
        binding.knfIpv6.setIpv6Prefix(prefix)
    }

    override fun setIpv6DefaultGateway(defaultGateway: String) {
        binding.knfIpv6.setIpv6DefaultGateway(defaultGateway)
    }

    override fun setIpv6DnsList(dnsList: List<String>) {
        binding.knfIpv6.setIpv6DnsList(dnsList)
    }

    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean) {
        binding.knfIpv6.setIpv6IgnoreRemoteDns(isChecked)
    }
}
