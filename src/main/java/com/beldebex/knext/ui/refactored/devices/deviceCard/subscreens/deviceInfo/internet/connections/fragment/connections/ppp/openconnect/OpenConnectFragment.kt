/*
 * Runs a settings screen for one PPP connection as a Moxy MVP view. It gets its Dagger component
 * from the nearest ancestor fragment, or else the host context, that implements
 * OpenConnectComponentProvider. It injects itself in onCreate, and Moxy then gets the presenter
 * through providePresenter. Clicks, back presses and toolbar navigation go to the presenter, which
 * pushes state back through the IOpenConnectScreen setters; most IPv4/IPv6 setters simply delegate
 * to the knfIpv4 and knfIpv6 views. Saving validates every field and then hands all current values
 * to presenter.save in one call.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect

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
import com.beldebex.knext.databinding.FragmentConnectionOpenconnectBinding
import com.beldebex.knext.databinding.GlobalViewHolderStatStringStringBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.di.OpenConnectComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.di.OpenConnectComponentProvider
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OpenConnectFragment :
    NewBaseFragmentWithSaveButton(),
    IOpenConnectScreen,
    DataChangedListenerHelper.OnDataChangeListener {
    companion object {
        fun create(): OpenConnectFragment {
            return OpenConnectFragment()
        }
    }

    /**
     * Wrapped in Lazy so the Dagger presenter is only built when providePresenter is actually
     * called, not at injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<OpenConnectPresenter>

    /**
     * Assigned by PresenterBinder.bind in OpenConnectFragment$$PresentersBinder, which casts the
     * Moxy-supplied instance to OpenConnectPresenter.
     */
    @InjectPresenter
    lateinit var presenter: OpenConnectPresenter

    /**
     * Reached through PresenterBinder.providePresenter; it needs component.inject to have run
     * first, otherwise reading the lateinit daggerPresenter throws
     * UninitializedPropertyAccessException.
     */
    @ProvidePresenter
    fun providePresenter(): OpenConnectPresenter = daggerPresenter.get()

    // Looks for the component provider among the parent fragments first, then in the host context
    val component: OpenConnectComponent by lazy {
        // Only used to list the inspected parents in the exception message when no provider is
        // found.
        val checkedParents = mutableListOf<Fragment>()
        var host: Fragment = this
        // Walks up one parent at a time, so the nearest ancestor that implements the provider
        // wins. For a fragment nested in A inside B, where both implement it, A's component is
        // used.
        while (host.parentFragment != null) {
            host = host.requireParentFragment()
            if (host is OpenConnectComponentProvider) {
                return@lazy host.provideOpenConnectComponent()
            }
            checkedParents.add(host)
        }
        // context is null before the fragment is attached, so reading component before onAttach
        // fails the check below and throws.
        val hostContext = context
        if (hostContext !is OpenConnectComponentProvider) {
            throw IllegalStateException("Host ($checkedParents or $hostContext) must implement ${OpenConnectComponentProvider::class.java}!")
        }
        hostContext.provideOpenConnectComponent()
    }

    /**
     * Set in onCreateView; binding throws NullPointerException through !! if it is read before
     * that.
     */
    private var _binding: FragmentConnectionOpenconnectBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so daggerPresenter is already set if anything in
        // the superclass's onCreate leads to providePresenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates with attachToRoot false, keeps the binding for later access and returns its root as
     * the fragment view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentConnectionOpenconnectBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root

    /**
     * Finishes the whole host activity rather than popping this fragment from a back stack.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is found by id inside the root, and the cast throws ClassCastException if
        // the host activity is not an AppCompatActivity.
        binding.root.findViewById<Toolbar>(R.id.toolbar).let {
            (requireActivity() as AppCompatActivity).setSupportActionBar(it)
            requireActivity().title = getString(R.string.fragment_connection_openConnection_title)

            // Passes the current changed flag so the presenter, not the view, decides how closing
            // proceeds.
            it.setNavigationOnClickListener { presenter.close(isDataChanged) }
        }

        // Registered with this fragment as lifecycle owner, so the callback is removed with the
        // fragment; back presses then take the same presenter.close path as toolbar navigation.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                this
            ) {
                presenter.close(isDataChanged)
            }

        binding.llSchedule.setOnClickListener {
            presenter.onScheduleClick()
        }

        binding.llConnectVia.setOnClickListener {
            presenter.onConnectViaClick()
        }

        binding.btnDelete.setOnClickListener {
            presenter.onDeleteInterfaceClick()
        }

        // The IPv4 block exposes its own sub-clicks; both are forwarded unchanged to the
        // presenter.
        binding.knfIpv4.addListeners(
            onIpv4ModeClickListener = {
                presenter.inetIpv4ConfigurationChange()
            },
            onIpv4AddDnsClickListener = {
                presenter.onIpv4DnsAddClick()
            }
        )

        binding.knfIpv6.addListeners(
            titleEndIconOnClickListener = {
                presenter.onInetIpv6TitleInfoClickListener()
            },
            onConfigurationClickListener = {
                presenter.onInetIpv6ConfigurationClickListener()
            },
            addDnsClickListener = {
                presenter.onInetIpv6AddDnsClickListener()
            },
            onHelpClickListener = {
                presenter.onInetIpv6IgnoreRemoteDnsInfoClickListener()
            }
        )
    }

    override fun onSaveCancel() {
        presenter.onSaveCancel()
    }

    /**
     * These IPv4 setters are pure delegation to knfIpv4 and hold no state of their own.
     */
    override fun setIpv4Visibility(visible: Boolean) = binding.knfIpv4.setIpv4Visibility(visible)

    override fun setIpv4ModeVisibility(visible: Boolean) = binding.knfIpv4.setIpv4ModeVisibility(visible)

    override fun setIpv4IpAddressVisibility(visible: Boolean) = binding.knfIpv4.setIpv4IpAddressVisibility(visible)

    override fun setIpv4MaskVisibility(visible: Boolean) = binding.knfIpv4.setIpv4MaskVisibility(visible)

    override fun setIpv4DefaultGatewayVisibility(visible: Boolean) = binding.knfIpv4.setIpv4DefaultGatewayVisibility(visible)

    override fun setIpv4DnsVisibility(visible: Boolean) = binding.knfIpv4.setIpv4DnsVisibility(visible)

    override fun setIpv4DnsListVisibility(visible: Boolean) = binding.knfIpv4.setIpv4DnsListVisibility(visible)

    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean) = binding.knfIpv4.setIpv4IgnoreRemoteDnsVisibility(visible)

    override fun setIpv4BusyIpAddressList(busyIpAddressList: List<String>) = binding.knfIpv4.setIpv4BusyIpAddressList(busyIpAddressList)

    override fun setIpv4BusyIpAddressOneInterfaceList(busyIpAddressOnInterfaceList: List<OneInterfaceNetworkPart>) = binding.knfIpv4.setIpv4BusyIpAddressOneInterfaceList(busyIpAddressOnInterfaceList)

    override fun setIpv4BusyGatewayIpAddressList(busyIpGatewayAddressList: List<String>) = binding.knfIpv4.setIpv4BusyGatewayIpAddressList(busyIpGatewayAddressList)

    override fun setIpv4BusyDnsIpAddressList(dnsServerPosition: Int, busyDnsIpGatewayAddressList: List<String>) = binding.knfIpv4.setIpv4BusyDnsIpAddressList(dnsServerPosition, busyDnsIpGatewayAddressList)

    override fun setIpv4ValidGatewayParam(currentAddress: String, checkedAddressMaskParam: String) = binding.knfIpv4.setIpv4ValidGatewayParam(currentAddress, checkedAddressMaskParam)

    override fun setIpv4Mode(ipv4Mode: String) = binding.knfIpv4.setIpv4Mode(ipv4Mode)

    override fun setIpv4IpAddressError(ipv4IpAddressError: String) = binding.knfIpv4.setIpv4IpAddressError(ipv4IpAddressError)

    override fun setIpv4DnsAddressError(dnsServerPosition: Int, dnsIpAddressError: String) = binding.knfIpv4.setIpv4DnsAddressError(dnsServerPosition, dnsIpAddressError)

    override fun setIpv4IpAddress(ipv4IpAddress: String) = binding.knfIpv4.setIpv4IpAddress(ipv4IpAddress)

    override fun setIpv4IpSubnetMask(ipv4IpSubnetMask: String) = binding.knfIpv4.setIpv4IpSubnetMask(ipv4IpSubnetMask)

    override fun setIpv4IpDefaultGateway(ipv4IpDefaultGateway: String) = binding.knfIpv4.setIpv4IpDefaultGateway(ipv4IpDefaultGateway)

    override fun setIpv4DnsList(ipv4DnsList: List<String>) = binding.knfIpv4.setIpv4DnsList(ipv4DnsList)

    override fun setIpv4IgnoreDns(ipv4IgnoreDns: Boolean) = binding.knfIpv4.setIpv4IgnoreDns(ipv4IgnoreDns)

    /**
     * The list is built before all{} runs, so every validator executes and each field can flag its
     * own error. With && evaluation would stop at the first failure; for example, an invalid name
     * and an invalid MTU are both still checked. The last entry adds the presenter's cross-check
     * of the IPv4 data.
     */
    fun isValid() = listOf(
        binding.etConnectionName.isValid(),
        binding.etAddress.isValid(),
        binding.etUserName.isValid(),
        binding.etPassword.isValid(),
        binding.etMtu.isValid(),
        binding.knfIpv4.isValid(),
        binding.knfIpv6.isValid(),
        presenter.validIpv4Data(binding.knfIpv4.getData())
    ).all { it }

    /**
     * Returns without saving and without any message of its own when validation fails.
     */
    override fun saveData() {
        if (!isValid()) return

        // Reads every input at save time and sends it in one call; knfIpv4.getData() is read again
        // here after being read in isValid.
        presenter.save(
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
     * Besides picking a schedule by index, the dialog offers an edit action that routes to
     * onScheduleEditSelected.
     */
    override fun showScheduleDialog(schedules: List<String>, selectedScheduleIndex: Int) {
        ListBottomSheetDialog.show(
            childFragmentManager,
            "scheduleSelect",
            getString(R.string.activity_wifi_network_schedule_title),
            schedules,
            selectedScheduleIndex,
            presenter::onScheduleChange,
            R.string.activity_schedule_element_edit,
            presenter::onScheduleEditSelected
        )
    }

    override fun setForInternetState(isForInternet: Boolean) {
        binding.swUseForInternet.isChecked = isForInternet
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

    override fun setConnectVia(connectVia: String) {
        binding.llConnectVia.setBottomTextInfo(connectVia)
    }

    override fun setMtu(mtu: String) {
        binding.etMtu.setText(mtu)
    }

    override fun setTcpMssSate(
        state: Boolean
    ) {
        binding.swTcpMss.isChecked = state
    }

    override fun setSchedule(schedule: String) {
        binding.llSchedule.setBottomTextInfo(schedule)
    }

    /**
     * The extra keys must match what SchedulesListActivity reads. The cast throws
     * ClassCastException if the DeviceModel instance is not Serializable.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentScheduleId: String) {
        startActivity(
            Intent(requireContext(), SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentScheduleId)
                .putExtra("DEVICE_MODEL", deviceModel as Serializable)
        )
    }

    /**
     * The presenter decides when this runs. Values written through the setters before this call
     * are not seen by these listeners, because they are attached only here.
     */
    override fun registerDataChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.swUseForInternet)
        DataChangedListenerHelper.addListenerToChange(this, binding.etConnectionName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etAddress)
        DataChangedListenerHelper.addListenerToChange(this, binding.etUserName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPassword)
        DataChangedListenerHelper.addListenerToChange(this, binding.etMtu)
        DataChangedListenerHelper.addListenerToChange(this, binding.swTcpMss)

        // The composite IPv4 and IPv6 views are registered as whole units alongside the plain
        // inputs.
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv4)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv6)
    }

    /**
     * "Yes" routes to onDeleteInterfaceConfirm and "No" to onCancelDeleteInterfaceAlert; the
     * dialog itself deletes nothing.
     */
    override fun showDeleteInterfaceAlert() {
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.manual_interface_settings_delete_title),
            message = getString(R.string.manual_interface_settings_delete_message),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::onDeleteInterfaceConfirm,
            negativeButtonText = getString(R.string.no),
            onNegativeButtonClickListener = presenter::onCancelDeleteInterfaceAlert,
        )
    }

    override fun setDeleteInterfaceBtnVisibility(visibility: Boolean) {
        binding.btnDelete.setVisible(visibility)
    }

    override fun setStatVisibility(visibility: Boolean) {
        binding.llStat.setVisible(visibility)
    }

    /**
     * Writes preformatted received and transmitted values; any formatting happens before this
     * call.
     */
    override fun setStat(rx: String, tx: String) {
        binding.tvRX.setParamValue(rx)
        binding.tvTX.setParamValue(tx)
    }

    /**
     * currentVia marks the preselected entry by index, and the chosen index goes to
     * onConnectViaChange.
     */
    override fun showConnectViaDialog(viaList: List<String>, currentVia: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_sstp_connectVia_dialog_title),
            viaList,
            currentVia,
            presenter::onConnectViaChange
        ).show(childFragmentManager, null)
    }

    /**
     * Shows the dialog for the presenter's request. The same presenter method name is used in two
     * forms: the no-argument one starts the request, and the referenced form receives the chosen
     * configuration.
     */
    override fun inetIpv4ConfigurationChange(
        ipv4Configurations: List<String>,
        selected: Int
    ) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_sstp_ipSettings_dialog_title),
            ipv4Configurations,
            selected,
            presenter::inetIpv4ConfigurationChange
        ).show(childFragmentManager, null)
    }

    /**
     * Rebuilds the rows from scratch on each call, one row per map entry in the map's iteration
     * order; an empty map leaves the container empty.
     */
    override fun setStringStringStat(stat: Map<String, String>) {
        binding.llStatContainer.apply {
            removeAllViews()

            stat.forEach { (nameInfo, valueInfo) ->
                GlobalViewHolderStatStringStringBinding.inflate(layoutInflater, binding.llStatContainer, false)
                    .apply {
                        root.setText(nameInfo)
                        root.setParamValue(valueInfo)
                    }
                    .root
                    .let { addView(it) }
            }

            invalidate()
        }
    }

    /**
     * The chosen option index goes to onInetIpv6ConfigurationChange.
     */
    override fun showInetIpv6ConfigurationDialog(
        inetIpv6ConfigurationOptions: List<String>,
        selected: Int
    ) {
        ListBottomSheetDialog
            .create(
                getString(R.string.fragment_connection_dsl_inet_ipv6_mode),
                inetIpv6ConfigurationOptions,
                selected,
                presenter::onInetIpv6ConfigurationChange
            )
            .show(childFragmentManager, null)
    }

    /**
     * These IPv6 setters are pure delegation to knfIpv6, mirroring the IPv4 group above.
     */
    override fun setIpv6Visibility(visible: Boolean) = binding.knfIpv6.setIpv6Visibility(visible)

    override fun setIPv6ConfigurationVisibility(visible: Boolean) = binding.knfIpv6.setIPv6ConfigurationVisibility(visible)

    override fun setIpv6AddressVisibility(visible: Boolean) = binding.knfIpv6.setIpv6AddressVisibility(visible)

    override fun setIpv6PrefixVisibility(visible: Boolean) = binding.knfIpv6.setIpv6PrefixVisibility(visible)

    override fun setIpv6DefaultGatewayVisibility(visible: Boolean) = binding.knfIpv6.setIpv6DefaultGatewayVisibility(visible)

    override fun setIpv6DnsVisibility(visible: Boolean) = binding.knfIpv6.setIpv6DnsVisibility(visible)

    override fun setIpv6DnsListVisibility(visible: Boolean) = binding.knfIpv6.setIpv6DnsListVisibility(visible)

    override fun setIpv6Configuration(configuration: String) = binding.knfIpv6.setIpv6Configuration(configuration)

    override fun setIpv6Address(address: String) = binding.knfIpv6.setIpv6Address(address)

    override fun setIpv6Prefix(prefix: String) = binding.knfIpv6.setIpv6Prefix(prefix)

    override fun setIpv6DefaultGateway(defaultGateway: String) = binding.knfIpv6.setIpv6DefaultGateway(defaultGateway)

    override fun setIpv6DnsList(dnsList: List<String>) = binding.knfIpv6.setIpv6DnsList(dnsList)

    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean) = binding.knfIpv6.setIpv6IgnoreRemoteDns(isChecked)
}
