/*
 * Renders the settings screen of one L2TP connection and serves as the Moxy view of L2TPPresenter.
 * The presenter drives the screen through the setter overrides. User clicks and dialog choices go
 * back to presenter methods. In onCreate a Dagger component is injected, and Moxy then gets the
 * presenter through providePresenter. The IPv4 and IPv6 sections are delegated to the knfIpv4 and
 * knfIpv6 views, which also take part in validation and in saving. saveData checks every field,
 * reads the values from the binding and passes them to presenter.save. All of this works only
 * while the view binding exists, that is, between onCreateView and onDestroyView.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp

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
import com.beldebex.knext.databinding.FragmentConnectionL2tpBinding
import com.beldebex.knext.databinding.GlobalViewHolderStatStringStringBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di.L2TPComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di.L2TPProvider
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog

import dagger.Lazy

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.StateStrategyType

class L2TPFragment : NewBaseFragmentWithSaveButton(), L2TPScreen, DataChangedListenerHelper.OnDataChangeListener {

    /**
     * Non-null only between onCreateView and onDestroyView; any view method the presenter calls
     * outside that window fails through binding.
     */
    private var _binding: FragmentConnectionL2tpBinding? = null

    /**
     * Filled by component.inject in onCreate; the Lazy wrapper means the presenter is created only
     * when get() is first called from providePresenter, not at injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<L2TPPresenter>

    /**
     * Assigned by the presenters binder's bind method, so it must stay non-private for that other
     * class to write it.
     */
    @InjectPresenter
    lateinit var presenter: L2TPPresenter

    // Looks for the provider among the parent fragments first, then falls back to the host context
    val component: L2TPComponent by lazy {
        // Holds every ancestor that did not implement L2TPProvider, only so the exception message
        // can list them.
        val hosts = mutableListOf<Fragment>()
        var current: Fragment = this
        // The walk stops at the nearest ancestor that is a provider; for example this -> A (not a
        // provider) -> B (provider) returns B's component with hosts = [A].
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is L2TPProvider) {
                return@lazy current.provideL2TPComponent()
            }
            hosts.add(current)
        }
        // context is null when the fragment is not attached, which also fails the is-check and
        // throws, with null shown in the message.
        val hostContext = context
        if (hostContext !is L2TPProvider) {
            throw IllegalStateException("Host ($hosts or $hostContext) must implement ${L2TPProvider::class.java}!")
        }
        hostContext.provideL2TPComponent()
    }

    /**
     * Moxy calls this through the binder's providePresenter; it reads daggerPresenter, so
     * component.inject must already have run.
     */
    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()
    /**
     * Throws NullPointerException when used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so daggerPresenter is already set if the base class requests
        // the presenter during its own onCreate; otherwise the lateinit would be read
        // uninitialized.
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
        _binding = FragmentConnectionL2tpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    /**
     * Ends the whole host activity rather than popping just this fragment.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is found by id inside the inflated layout rather than through a binding
        // property.
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.title = activity.getString(R.string.fragment_connection_l2tp_title)
        // The navigation icon and the back callback below both pass the current isDataChanged
        // flag, so the presenter always learns whether edits are pending before it closes.
        toolbar.setNavigationOnClickListener { presenter.close(isDataChanged) }

        // Tied to this fragment's lifecycle and removed when the fragment is destroyed; while
        // enabled, it replaces the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close(isDataChanged)
        }

        binding.llSchedule.setOnClickListener { presenter.onScheduleClick() }
        binding.llAuthAlgorithm.setOnClickListener { presenter.onAuthAlgorithmClick() }
        binding.llConnectVia.setOnClickListener { presenter.onConnectViaClick() }
        binding.btnDelete.setOnClickListener { presenter.onDeleteInterfaceClick() }
        binding.btnReloadTunnel.setOnClickListener { presenter.onReloadTunnelClick() }
        // The IPv4 block only reports clicks; the presenter answers through the setIpv4 methods
        // further down.
        binding.knfIpv4.addListeners(
            onIpv4ModeClickListener = { presenter.onIpSettingsClick() },
            onIpv4AddDnsClickListener = { presenter.onIpv4DnsAddClick() },
        )
        // Same pattern for IPv6: the presenter receives the clicks and replies through the setIpv6
        // methods and showInetIpv6ConfigurationDialog.
        binding.knfIpv6.addListeners(
            titleEndIconOnClickListener = { presenter.onInetIpv6TitleInfoClickListener() },
            onConfigurationClickListener = { presenter.onInetIpv6ConfigurationClickListener() },
            addDnsClickListener = { presenter.onInetIpv6AddDnsClickListener() },
            onHelpClickListener = { presenter.onInetIpv6IgnoreRemoteDnsInfoClickListener() },
        )
    }

    /**
     * Each IPv4 override below forwards its argument unchanged to knfIpv4; the fragment keeps no
     * copy of these values.
     */
    override fun setIpv4Visibility(visible: Boolean) {
        binding.knfIpv4.setIpv4Visibility(visible)
    }

    override fun setIpv4ModeVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4ModeVisibility(visible)
    }

    override fun setIpv4IpAddressVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4IpAddressVisibility(visible)
    }

    override fun setIpv4MaskVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4MaskVisibility(visible)
    }

    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4RemoteIpAddressVisibility(visible)
    }

    override fun setIpv4DefaultGatewayVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4DefaultGatewayVisibility(visible)
    }

    override fun setIpv4DnsVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4DnsVisibility(visible)
    }

    override fun setIpv4DnsListVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4DnsListVisibility(visible)
    }

    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4IgnoreRemoteDnsVisibility(visible)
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

    /**
     * position is passed through untouched; its meaning belongs to knfIpv4.
     */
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

    override fun setIpv4IgnoreDns(enabled: Boolean) {
        binding.knfIpv4.setIpv4IgnoreDns(enabled)
    }

    /**
     * Only the positive button calls the presenter (onReloadTunnelConfirm); no negative listener
     * is given, so declining never reaches the presenter.
     */
    override fun tunnelReloadConfirmDialog(warningText: String) {
        ConfirmBottomSheetDialog.Companion.show(
            fragmentManager = childFragmentManager,
            message = warningText,
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::onReloadTunnelConfirm,
            negativeButtonText = getString(R.string.no)
        )
    }

    override fun setTunnelReloadBtnVisibility(visible: Boolean) {
        binding.btnReloadTunnel.setVisible(visible)
    }

    companion object {
        /**
         * Takes no arguments; all screen state comes from the presenter and the injected
         * component.
         */
        fun create() = L2TPFragment()
    }

    /**
     * Calls close without the isDataChanged flag, unlike back navigation, so the presenter's
     * default for that parameter applies.
     */
    override fun onSaveCancel() {
        presenter.close()
    }

    fun isValid(): Boolean {
        // not use shortcut for boolean, because if use it, then second validation not well call
        val isValidConnectionName = binding.etConnectionName.isValid()
        val isValidAddress = binding.etAddress.isValid()
        val isValidUserName = binding.etUserName.isValid()
        val isValidPassword = binding.etPassword.isValid()
        val isValidMtu = binding.etMtu.isValid()
        // The `and` makes both network blocks validate together. Both run only when all five field
        // checks above pass, because the && chain stops at its first false operand.
        return isValidConnectionName && isValidAddress && isValidUserName &&
            isValidPassword && isValidMtu && (binding.knfIpv4.isValid() and binding.knfIpv6.isValid())
    }

    override fun saveData() {
        // An invalid form returns here without calling the presenter, so nothing is saved.
        if (!isValid())
            return
        val active = binding.swActive.isChecked
        val useForInternet = binding.swUseForInternet.isChecked
        // The text values are passed through without conversion; mtu, for instance, reaches
        // presenter.save as read from the widget.
        val connectionName = binding.etConnectionName.text
        val address = binding.etAddress.text
        val userName = binding.etUserName.text
        val userPassword = binding.etPassword.text
        val mtu = binding.etMtu.text
        val tcpMssSate = binding.swTcpMss.isChecked
        val ipv4Settings = binding.knfIpv4.getData()
        val ipv6Settings = binding.knfIpv6.getData()
        presenter.save(
            isActive = active,
            useForInternet = useForInternet,
            connectionName = connectionName,
            address = address,
            userName = userName,
            password = userPassword,
            mtu = mtu,
            tcpMss = tcpMssSate,
            ipv6Data = ipv6Settings,
            ipv4Data = ipv4Settings,
        )
    }

    override fun setActiveState(active: Boolean) {
        binding.swActive.isChecked = active
    }

    /**
     * The neutral button hands editing of the chosen schedule to onScheduleEditSelected. A
     * selection goes to onScheduleChange.
     */
    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            tag = "scheduleSelect",
            title = getString(R.string.activity_wifi_network_schedule_title),
            list = schedules,
            selectedItem = selected,
            selectListener = presenter::onScheduleChange,
            neutralButtonTextResource = R.string.activity_schedule_element_edit,
            onNeutralButtonClickListener = presenter::onScheduleEditSelected
        )
    }

    override fun setForInternetState(enabled: Boolean) {
        binding.swUseForInternet.isChecked = enabled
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

    override fun setAuthAlgorithm(algorithm: String) {
        binding.llAuthAlgorithm.setBottomTextInfo(algorithm)
    }

    override fun setConnectVia(via: String) {
        binding.llConnectVia.setBottomTextInfo(via)
    }

    override fun setMtu(mtu: String) {
        binding.etMtu.setText(mtu)
    }

    override fun setTcpMssSate(enabled: Boolean) {
        binding.swTcpMss.isChecked = enabled
    }

    override fun setSchedule(schedule: String) {
        binding.llSchedule.setBottomTextInfo(schedule)
    }

    /**
     * The extra keys are string literals that SchedulesListActivity must read with the same
     * spelling. putExtra accepts deviceModel only as a Parcelable or Serializable type.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        startActivity(
            Intent(
                requireContext(),
                SchedulesListActivity::class.java
            )
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    /**
     * The ten widgets registered here are exactly the ones saveData reads, so an edit to any saved
     * value reports to this fragment through OnDataChangeListener. The schedule, auth-algorithm
     * and connect-via rows are not registered.
     */
    override fun registerDataChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swUseForInternet)
        DataChangedListenerHelper.addListenerToChange(this, binding.etConnectionName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etAddress)
        DataChangedListenerHelper.addListenerToChange(this, binding.etUserName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPassword)
        DataChangedListenerHelper.addListenerToChange(this, binding.etMtu)
        DataChangedListenerHelper.addListenerToChange(this, binding.swTcpMss)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv4)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv6)
    }

    /**
     * Overridden only to attach this Moxy state strategy and tag; the body runs L2TPScreen's
     * default implementation.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "DeleteInterfaceAlert")
    override fun hideDeleteInterfaceAlert() {
        super<L2TPScreen>.hideDeleteInterfaceAlert()
    }

    /**
     * Both buttons report back: Yes to onDeleteInterfaceConfirm and No to
     * onCancelDeleteInterfaceAlert, so the presenter sees the alert's outcome either way.
     */
    override fun showDeleteInterfaceAlert() {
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

    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        binding.btnDelete.setVisible(visible)
    }

    override fun setStatVisibility(visible: Boolean) {
        binding.llStat.setVisible(visible)
    }

    /**
     * rx and tx go into two fixed rows, separate from the dynamic rows built by
     * setStringStringStat.
     */
    override fun setStat(rx: String, tx: String) {
        binding.tvRX.setParamValue(rx)
        binding.tvTX.setParamValue(tx)
    }

    /**
     * This dialog and the others below are built with create and shown with a null tag, unlike the
     * schedule dialog, which uses the tag "scheduleSelect".
     */
    override fun showAuthAlgorithmDialog(algorithmList: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_l2tp_algorithm_dialog_title),
            list = algorithmList,
            selectedItem = selected,
            selectListener = presenter::onAlgorithmChange
        ).show(childFragmentManager, null)
    }

    override fun showConnectViaDialog(viaList: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_l2tp_connectVia_dialog_title),
            list = viaList,
            selectedItem = selected,
            selectListener = presenter::onConnectViaChange
        ).show(childFragmentManager, null)
    }

    /**
     * The lambda passes the selected index to onIpConfigChange, the same as a method reference
     * would.
     */
    override fun showIpConfigurationDialog(ipConfigurations: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_l2tp_ipSettings_dialog_title),
            list = ipConfigurations,
            selectedItem = selected,
            selectListener = { index: Int -> presenter.onIpConfigChange(index) }
        ).show(childFragmentManager, null)
    }

    override fun setActiveVisibility(visible: Boolean) {
        binding.swActive.setVisible(visible)
    }

    override fun setDescriptionVisibility(visible: Boolean) {
        binding.etConnectionName.setVisible(visible)
    }

    /**
     * Rebuilds the container from scratch on each call; rows follow the map's iteration order, and
     * an empty map leaves the container empty.
     */
    override fun setStringStringStat(stat: Map<String, String>) {
        with(binding.llStatContainer) {
            removeAllViews()
            stat.entries.forEach { statItem ->
                GlobalViewHolderStatStringStringBinding
                    .inflate(layoutInflater, binding.llStatContainer, false).apply {
                        root.setText(statItem.key)
                        root.setParamValue(statItem.value)
                        addView(root)
                    }
            }
            // Asks for a redraw after the children are replaced.
            invalidate()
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

    /**
     * The IPv6 overrides below forward their arguments unchanged to knfIpv6, as the IPv4 ones do
     * to knfIpv4.
     */
    override fun setIpv6Visibility(visible: Boolean) {
        binding.knfIpv6.setIpv6Visibility(visible)
    }

    override fun setIPv6ConfigurationVisibility(visible: Boolean) {
        binding.knfIpv6.setIPv6ConfigurationVisibility(visible)
    }

    override fun setIpv6AddressVisibility(visible: Boolean) {
        binding.knfIpv6.setIpv6AddressVisibility(visible)
    }

    override fun setIpv6PrefixVisibility(visible: Boolean) {
        binding.knfIpv6.setIpv6PrefixVisibility(visible)
    }

    override fun setIpv6DefaultGatewayVisibility(visible: Boolean) {
        binding.knfIpv6.setIpv6DefaultGatewayVisibility(visible)
    }

    override fun setIpv6DnsVisibility(visible: Boolean) {
        binding.knfIpv6.setIpv6DnsVisibility(visible)
    }

    override fun setIpv6DnsListVisibility(visible: Boolean) {
        binding.knfIpv6.setIpv6DnsListVisibility(visible)
    }

    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean) {
        binding.knfIpv6.setIpv6IgnoreRemoteDnsVisibility(visible)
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
