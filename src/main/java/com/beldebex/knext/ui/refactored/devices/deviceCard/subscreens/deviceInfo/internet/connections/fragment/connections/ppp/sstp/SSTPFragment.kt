/*
 * Runs the SSTP connection settings screen as a passive view. The Moxy presenter comes lazily from
 * Dagger, through a component found on a parent fragment or on the host context. The presenter
 * pushes values and visibility into the bound widgets through the SSTPScreen setters, and click
 * listeners set in onViewCreated send user actions back to it. Most IPv4 and IPv6 setters delegate
 * to the two compound views knfIpv4 and knfIpv6. Saving reads the widgets only after validation
 * passes. Order matters: injection comes before super.onCreate, and widgets exist only between
 * onCreateView and onDestroyView.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp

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
import com.beldebex.knext.databinding.FragmentConnectionSstpBinding
import com.beldebex.knext.databinding.GlobalViewHolderStatStringStringBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di.SSTPComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di.SSTPProvider
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SSTPFragment : NewBaseFragmentWithSaveButton(), SSTPScreen, DataChangedListenerHelper.OnDataChangeListener {

    /**
     * Non-null only from onCreateView until onDestroyView; the binding getter's !! throws a
     * NullPointerException if any screen method touches widgets outside that window, so the
     * presenter must drive the view only while it exists.
     */
    private var _binding: FragmentConnectionSstpBinding? = null
    private val binding
        get() = _binding!!

    companion object {
        /**
         * The fragment reads no arguments bundle, so create passes none; screen data reaches it
         * only through the presenter.
         */
        fun create(): SSTPFragment =
            SSTPFragment()
    }

    /**
     * Dagger hands over a Lazy wrapper, so the presenter is built on the first get() inside
     * providePresenter, not at injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SSTPPresenter>

    /**
     * Assigned by the presenters binder, which casts the instance returned from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: SSTPPresenter

    @ProvidePresenter
    fun providePresenter(): SSTPPresenter {
        return daggerPresenter.get()
    }

    // Looks for the component provider among the parent fragments first, then in the host context
    val component: SSTPComponent by lazy {
        // The walk starts with this fragment's parent, so the fragment itself is never checked,
        // and the nearest SSTPProvider ancestor wins. If no ancestor and not the context
        // qualifies, the exception lists every parent visited plus the context, which is null
        // before attach. It must first be read after attach, as onCreate does.
        val checkedHosts = mutableListOf<Fragment>()
        var host: Fragment = this
        while (host.parentFragment != null) {
            host = host.requireParentFragment()
            if (host is SSTPProvider) return@lazy host.provideSSTPComponent()
            checkedHosts.add(host)
        }
        val hostContext = context
        if (hostContext !is SSTPProvider) {
            throw IllegalStateException("Host ($checkedHosts or $hostContext) must implement ${SSTPProvider::class.java}!")
        }
        hostContext.provideSSTPComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so daggerPresenter is already set if the
        // superclass's creation reaches providePresenter; reading an unset lateinit throws
        // UninitializedPropertyAccessException.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectionSstpBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy go while the fragment instance
        // may still live on.
        _binding = null
    }

    /**
     * Finishes the whole host activity instead of popping just this fragment.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is looked up by id inside the inflated layout and installed as the action
        // bar; the cast assumes the host is an AppCompatActivity and throws ClassCastException
        // otherwise.
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)

        (requireActivity() as AppCompatActivity).title =
            (requireActivity() as AppCompatActivity).getString(R.string.fragment_connection_sstp_title)
        // The navigation arrow and system back both go through presenter.close with the current
        // isDataChanged flag, so both exits behave alike.
        toolbar.setNavigationOnClickListener { presenter.close(isDataChanged) }

        // Registered with this fragment as lifecycle owner, so the callback is dropped along with
        // the fragment; while active it takes the place of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close(isDataChanged)
        }

        binding.llSchedule.setOnClickListener { presenter.onScheduleClick() }

        binding.llAuthAlgorithm.setOnClickListener { presenter.onAuthAlgorithmClick() }

        binding.llConnectVia.setOnClickListener { presenter.onConnectViaClick() }

        binding.btnDelete.setOnClickListener { presenter.onDeleteInterfaceClick() }

        binding.reloadDhcp.btnReloadDhcp.setOnClickListener { presenter.onReloadDhcpClick() }

        // The compound IPv4 and IPv6 views own their inner widgets; the fragment only forwards
        // their clicks to the presenter.
        binding.knfIpv4.addListeners(
            onIpv4ModeClickListener = { presenter.onIpSettingsClick() },
            onIpv4AddDnsClickListener = { presenter.onIpv4DnsAddClick() }
        )

        binding.knfIpv6.addListeners(
            titleEndIconOnClickListener = { presenter.onInetIpv6TitleInfoClickListener() },
            onConfigurationClickListener = { presenter.onInetIpv6ConfigurationClickListener() },
            addDnsClickListener = { presenter.onInetIpv6AddDnsClickListener() },
            onHelpClickListener = { presenter.onInetIpv6IgnoreRemoteDnsInfoClickListener() });
    }

    /**
     * The setters from here to setIpv4IgnoreDns only forward to knfIpv4, whose own logic decides
     * how each value is shown or checked.
     */
    override fun setIpv4Visibility(isVisible: Boolean) {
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

    override fun setIpv4IgnoreDns(isEnabled: Boolean) {
        binding.knfIpv4.setIpv4IgnoreDns(isEnabled)
    }

    /**
     * No negative listener is passed, so only a yes answer reaches the presenter, through
     * onReloadDhcpConfirm.
     */
    override fun dhcpReloadConfirmDialog(warningText: String) {
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            message = warningText,
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::onReloadDhcpConfirm,
            negativeButtonText = getString(R.string.no)
        )
    }

    override fun setDhcpReloadBtnVisibility(isVisible: Boolean) {
        binding.reloadDhcp.clRoot.setVisible(isVisible)
    }

    override fun onSaveCancel() {
        // Unlike the back and navigation paths, this calls close without the changed-data flag.
        presenter.close()
    }

    fun isValid(): Boolean {
        // Each of the five text fields is validated into its own variable first, so all five
        // isValid calls run even when an earlier one fails. Because && stops at the first false,
        // knfIpv4 is checked only if all five pass, and knfIpv6 only if knfIpv4 passes too.
        val isConnectionNameValid = binding.etConnectionName.isValid()
        val isAddressValid = binding.etAddress.isValid()
        val isUserNameValid = binding.etUserName.isValid()
        val isPasswordValid = binding.etPassword.isValid()
        val isMtuValid = binding.etMtu.isValid()
        return isConnectionNameValid &&
                isAddressValid &&
                isUserNameValid &&
                isPasswordValid &&
                isMtuValid &&
                binding.knfIpv4.isValid() &&
                binding.knfIpv6.isValid()
    }

    override fun saveData() {
        // Invalid input ends the save silently here, and the presenter is not told.
        if (!isValid()) return

        // Text fields go over as raw text and the two IP views contribute their own data objects;
        // the fragment does no trimming or parsing.
        presenter.save(
            isActive = binding.swActive.isChecked,
            useForInternet = binding.swUseForInternet.isChecked,
            connectionName = binding.etConnectionName.text,
            address = binding.etAddress.text,
            userName = binding.etUserName.text,
            password = binding.etPassword.text,
            mtu = binding.etMtu.text,
            tcpMss = binding.swTcpMss.isChecked,
            ipv4Data = binding.knfIpv4.getData(),
            ipv6Data = binding.knfIpv6.getData()
        )
    }

    /**
     * Uses the fixed tag scheduleSelect, while the other list dialogs are shown with a null tag.
     * Picking an item goes to onScheduleChange, and the extra edit action goes to
     * onScheduleEditSelected.
     */
    override fun showScheduleDialog(list: List<String>, selectedScheduleIndex: Int) {
        ListBottomSheetDialog.show(
            childFragmentManager,
            "scheduleSelect",
            getString(R.string.activity_wifi_network_schedule_title),
            list,
            selectedScheduleIndex,
            presenter::onScheduleChange,
            R.string.activity_schedule_element_edit,
            presenter::onScheduleEditSelected
        )
    }

    /**
     * Switches and text fields from here to setSchedule are set directly; the three selector rows
     * show their value as bottom text instead.
     */
    override fun setActiveState(isEnabled: Boolean) {
        binding.swActive.isChecked = isEnabled
    }

    override fun setForInternetState(isEnabled: Boolean) {
        binding.swUseForInternet.isChecked = isEnabled
    }

    override fun setConnectionName(connectionName: String) {
        binding.etConnectionName.setText(connectionName)
    }

    override fun setServerAddress(serverAddress: String) {
        binding.etAddress.setText(serverAddress)
    }

    override fun setUsername(username: String) {
        binding.etUserName.setText(username)
    }

    override fun setPassword(password: String) {
        binding.etPassword.setText(password)
    }

    override fun setAuthAlgorithm(authAlgorithm: String) {
        binding.llAuthAlgorithm.setBottomTextInfo(authAlgorithm)
    }

    override fun setConnectVia(connectVia: String) {
        binding.llConnectVia.setBottomTextInfo(connectVia)
    }

    override fun setMtu(mtu: String) {
        binding.etMtu.setText(mtu)
    }

    override fun setTcpMssSate(isEnabled: Boolean) {
        binding.swTcpMss.isChecked = isEnabled
    }

    override fun setSchedule(schedule: String) {
        binding.llSchedule.setBottomTextInfo(schedule)
    }

    /**
     * The device model is cast to Serializable to fit putExtra, so a model that is not
     * Serializable throws ClassCastException here. The two extra keys must match what
     * SchedulesListActivity reads.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        startActivity(
            Intent(requireContext(), SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                .putExtra("DEVICE_MODEL", deviceModel as Serializable)
        )
    }

    /**
     * Attaches this fragment as change listener to all ten editable widgets, including both IP
     * views; a widget added to the form needs its own line here before its edits count as changes.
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

    override fun showDeleteInterfaceAlert() {
        // Both answers report back: yes to onDeleteInterfaceConfirm and no to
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

    override fun setDeleteInterfaceBtnVisibility(isVisible: Boolean) {
        binding.btnDelete.setVisible(isVisible)
    }

    override fun setStatVisibility(isVisible: Boolean) {
        binding.llStat.setVisible(isVisible)
    }

    /**
     * RX and TX arrive as ready-made strings and are shown unchanged.
     */
    override fun setStat(rx: String, tx: String) {
        binding.tvRX.setParamValue(rx)
        binding.tvTX.setParamValue(tx)
    }


    /**
     * This dialog and the two below are shown with null tags and preselect currentIndex; the
     * selection goes back to the matching presenter method.
     */
    override fun showAuthAlgorithmDialog(list: List<String>, currentIndex: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_sstp_algorithm_dialog_title),
            list = list,
            selectedItem = currentIndex,
            selectListener = presenter::onAlgorithmChange
        ).show(childFragmentManager, null)
    }

    override fun showConnectViaDialog(list: List<String>, currentIndex: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_sstp_connectVia_dialog_title),
            list = list,
            selectedItem = currentIndex,
            selectListener = presenter::onConnectViaChange
        ).show(childFragmentManager, null)
    }

    override fun showIpConfigurationDialog(list: List<String>, currentIndex: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_sstp_ipSettings_dialog_title),
            list = list,
            selectedItem = currentIndex,
            selectListener = { selectedIndex ->
                presenter.onIpConfigChange(selectedIndex)
            }
        ).show(childFragmentManager, null)
    }

    override fun setStringStringStat(stat: Map<String, String>) {
        // Rebuilds the stat rows from scratch. Old rows are removed, then one row is inflated per
        // map entry in the map's iteration order, so an empty map leaves the container empty. Rows
        // are inflated with attachToRoot false so the parent's layout params apply, and are then
        // added explicitly.
        binding.llStatContainer.removeAllViews()

        stat.forEach { entry ->
            val itemBinding = GlobalViewHolderStatStringStringBinding.inflate(
                layoutInflater,
                binding.llStatContainer,
                false
            )

            itemBinding.root.setText(entry.key)
            itemBinding.root.setParamValue(entry.value)

            binding.llStatContainer.addView(itemBinding.root)
        }

        binding.llStatContainer.invalidate()
    }

    override fun showInetIpv6ConfigurationDialog(list: List<String>, currentIndex: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_dsl_inet_ipv6_mode),
            list = list,
            selectedItem = currentIndex,
            selectListener = presenter::onInetIpv6ConfigurationChange
        ).show(childFragmentManager, null)
    }

    /**
     * The IPv6 setters below forward to knfIpv6 the same way the IPv4 ones forward to knfIpv4.
     */
    override fun setIpv6Visibility(isVisible: Boolean) {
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
