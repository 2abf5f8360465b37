/*
 * Drives the PPTP connection editor as a passive view for PptpEditorPresenter. The presenter
 * pushes profile values, visibility flags, stats and pickers through the PptpEditorScreen
 * overrides, and this activity writes them into bound widgets, mostly by forwarding to the knfIpv4
 * and knfIpv6 blocks. User taps go the other way through listeners set in initListeners, and the
 * bottom sheets report choices back through presenter method references. saveData reads and
 * validates every input and calls presenter.save only when all checks pass; the presenter then
 * answers through onDataSaved.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityPptpEditorBinding
import com.beldebex.knext.databinding.ConnectionParameterNameFixedProgressBinding
import com.beldebex.knext.databinding.ConnectionParameterNameValueBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog

import javax.inject.Inject
import javax.inject.Provider

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Gets ActivityPptpEditorBinding from the base class and implements PptpEditorScreen, so each
 * override below is a command the presenter can issue.
 */
class PptpEditorActivity : BaseActivityWithSaveLogic<ActivityPptpEditorBinding>(), PptpEditorScreen {

    /**
     * Supplies a new PptpEditorPresenter from the dependency graph; it is read only inside
     * providePresenter, so it must be injected before Moxy asks for the presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<PptpEditorPresenter>

    /**
     * Assigned by Moxy's binder from the instance that providePresenter returns; every listener
     * and dialog callback in this class goes through it.
     */
    @InjectPresenter
    lateinit var presenter: PptpEditorPresenter

    /**
     * Builds the presenter and seeds it with the RouterInfoContainer stored under
     * "EXTRA_ROUTER_INFO_CONTAINER" plus the whole intent; the intent must carry that extra,
     * because a missing one makes the cast to the non-null type throw.
     */
    @ProvidePresenter
    fun providePresenter() = presenterProvider.get().apply {
        setData(intent.getSerializableExtra("EXTRA_ROUTER_INFO_CONTAINER") as RouterInfoContainer, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenterProvider is already set if presenter
        // creation happens during the base onCreate; with the two lines swapped, the lateinit
        // field could still be unset at that point.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        showTitle(getString(R.string.activity_pptp_editor))

        // Because the encryption listener is attached here, a later programmatic change to that
        // switch, as in setPptpData, also runs it.
        initListeners()

    }

    /**
     * Every handler here only forwards the tap to the presenter, except the encryption switch,
     * which acts locally, and the delete button, which first asks for confirmation.
     */
    private fun initListeners() {

        // Encryption requires CPP, so CPP is forced on and locked while encryption is enabled
        binding.swIsEncryptionEnabled.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.swIsCppEnabled.isChecked = true
                binding.swIsCppEnabled.isEnabled = false
            } else {
                // Turning encryption off only unlocks CPP and leaves it checked, so CPP stays on
                // until the user clears it.
                binding.swIsCppEnabled.isEnabled = true
            }
        }

        binding.btnDelete.setOnClickListener {
            // Deletion runs only from the dialog's positive button; no handler is given for the
            // negative button, so declining just closes the sheet.
            ConfirmBottomSheetDialog.show(
                supportFragmentManager, title = getString(R.string.manual_interface_settings_delete_title),
                message = getString(R.string.manual_interface_settings_delete_message),
                positiveButtonText = getString(R.string.yes),
                onPositiveButtonClickListener = presenter::deleteInterface,
                negativeButtonText = getString(R.string.no)
            )
        }

        binding.btnReloadTunnel.setOnClickListener {
            presenter.onReloadTunnelClick()
        }

        // The authentication, via and schedule rows only notify the presenter; a choice made in
        // the matching picker comes back through onAuthMethodChange, onViaSelected or
        // onScheduleSelected.
        binding.spAuthenticationMethod.setOnClickListener { presenter.onAuthMethodChangeClick() }

        binding.knavVia.setOnClickListener { presenter.onViaClick() }

        binding.llSchedule.setOnClickListener { presenter.onScheduleClick() }

        binding.knfIpv4.addListeners(
            onIpv4ModeClickListener = {
                presenter.onIpSettingsClick()
            },
            onDescIgnoreDnsClickListener = {
                presenter.onIgnoreDnsDescClick()
            },
            onIpv4AddDnsClickListener = {
                presenter.onIpv4AddDnsClick()
            }
        )
        // The IPv6 block gets four separate callbacks: the title info icon, the configuration
        // picker, the add-DNS action and the ignore-remote-DNS help.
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

    override fun setMtu(mtu: String?) {
        // A null MTU clears the field.
        binding.etMtu.setText(mtu ?: "")
    }

    override fun setDeleteBtnVisibility(visible: Boolean) {
        binding.btnDelete.setVisible(visible)
    }

    /**
     * selected is passed as the sheet's selectedItem, and the user's pick is reported to
     * presenter.onIpSettingsSelected.
     */
    override fun showIpv4ModeDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.ip_category_title),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onIpSettingsSelected
        )
    }

    /**
     * This and the other IPv4 setters that are not marked as calling the inherited version pass
     * straight into the knfIpv4 block, which holds the actual fields.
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

    /**
     * The busy lists reach knfIpv4 as strings or as OneInterfaceNetworkPart items; the DNS variant
     * also carries the row position it applies to.
     */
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

    /**
     * This setter, like setIpv4IpAddressError, setIpv4IpSubnetMask and setIpv4MaskVisibility,
     * calls the inherited implementation and does not touch knfIpv4.
     */
    override fun setIpv4ValidAddressMaskParam(mask: String) {
        super.setIpv4ValidAddressMaskParam(mask)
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

    override fun setIpv4IpAddressError(error: String) {
        super.setIpv4IpAddressError(error)
    }

    override fun setIpv4IpSubnetMask(mask: String) {
        super.setIpv4IpSubnetMask(mask)
    }

    override fun setIpv4MaskVisibility(visible: Boolean) {
        super.setIpv4MaskVisibility(visible)
    }

    /**
     * Authentication method, via and schedule each show their current value as the row's bottom
     * text; null is passed on to setBottomInfoText unchanged.
     */
    override fun setAuthMethod(method: String?) {
        binding.spAuthenticationMethod.setBottomInfoText(method)
    }

    override fun showAuthMethodDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.wifi_authentication_method),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onAuthMethodChange
        )
    }

    override fun setViaVisibility(visible: Boolean) {
        binding.knavVia.setVisible(visible)
    }

    override fun showViaSelectDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.activity_manual_settings_via_title),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onViaSelected
        )
    }

    override fun setVia(via: String?) {
        binding.knavVia.setBottomInfoText(via)
    }

    override fun setSchedule(scheduleName: String?) {
        binding.llSchedule.setBottomInfoText(scheduleName)
    }

    override fun showScheduleSelectDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.activity_manual_settings_schedule_title),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onScheduleSelected
        )
    }

    /**
     * Parameters and stats share setParamsInto and differ only in the target container; setStat
     * also calls the inherited implementation first.
     */
    override fun showParamList(pList: List<ConnectionParameter>) {
        setParamsInto(binding.llParameters, pList)
    }

    override fun setStat(statList: List<ConnectionParameter>) {
        super.setStat(statList)
        setParamsInto(binding.llStats, statList)
    }

    /**
     * Rebuilds viewGroup from scratch. Clearing it first means a repeated call replaces the rows
     * instead of appending, and an empty list leaves the container empty. For example, a list with
     * one OneValue and one Progress gives a name-value row followed by a progress row, and a
     * second call with only the OneValue leaves one row.
     */
    private fun setParamsInto(viewGroup: ViewGroup, statList: List<ConnectionParameter>) {

        viewGroup.removeAllViews()

        // Each entry becomes a row binding chosen by its subtype; inflation passes false for
        // attachToRoot, so nothing is attached until the second map adds the roots in list order.
        statList.map {
            // The when is the lambda's result, so it must be exhaustive; a new ConnectionParameter
            // subtype needs its own branch here.
            when (it) {
                is ConnectionParameter.OneValue -> ConnectionParameterNameValueBinding.inflate(
                    layoutInflater,
                    binding.llParameters,
                    false
                ).also { nv ->
                    nv.root.setText(it.name)
                    nv.root.setParamValue(it.value)
                }
                is ConnectionParameter.Progress -> {
                    ConnectionParameterNameFixedProgressBinding.inflate(
                        layoutInflater,
                        binding.llParameters,
                        false
                    ).also { nv ->
                        nv.root.setText(it.name)
                        nv.root.setProgress(it.progress, it.maxProgress)
                    }
                }
            }
        }.map {
            viewGroup.addView(it.root)
        }
    }

    /**
     * The confirm sheet has no title; a null warningText is passed on as the message, and only the
     * positive button calls onReloadTunnelConfirm.
     */
    override fun tunnelReloadConfirmDialog(warningText: String?) {
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            message = warningText,
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::onReloadTunnelConfirm,
            negativeButtonText = getString(R.string.no)
        )
    }

    override fun setTunnelReloadBtnVisibility(visible: Boolean) {
        binding.btnReloadTunnel.setVisible(visible)
    }

    /**
     * Switch states are captured first, then the inputs are validated, and presenter.save is
     * reached only if every check passes.
     */
    override fun saveData() {

        val isActive = binding.swIsActive.isChecked
        val isUsedForInternet = binding.swIsUsedForInternet.isChecked
        val isTcpMssChecked = binding.swAutoTCPMSS.isChecked
        val isEncryptionEnabled = binding.swIsEncryptionEnabled.isChecked
        val isCppEnabled = binding.swIsCppEnabled.isChecked

        val description = binding.etInterfaceDescription.text

        // The current IPv4 data goes to the presenter before validation runs; getData is called
        // again for the save call below.
        presenter.setPreCheckData(binding.knfIpv4.getData())

        // All seven isValid calls run before all() is checked, because listOf evaluates its
        // arguments eagerly. Every field is therefore checked in one pass, whereas a chain of &&
        // would stop at the first false.
        val isCorrectData = listOf(
            binding.etInterfaceDescription.isValid(),
            binding.etUserName.isValid(),
            binding.etPassword.isValid(),
            binding.etServiceAddress.isValid(),
            binding.knfIpv4.isValid(),
            binding.knfIpv6.isValid(),
            binding.etMtu.isValid()
        ).all { it }

        // On failure a short toast is shown and the method returns, so presenter.save is not
        // called.
        if (!isCorrectData) {
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show()
            return
        }

        // Description and the IPv4 and IPv6 data come from the same widgets that were just
        // validated.
        presenter.save(
            description = description,
            isActive = isActive,
            isUsedForInternet = isUsedForInternet,
            username = binding.etUserName.text,
            password = binding.etPassword.text,
            autoTcpmss = isTcpMssChecked,
            mtu = binding.etMtu.text,
            serviceAddress = binding.etServiceAddress.text,
            isEncryptionEnabled = isEncryptionEnabled,
            isCppEnabled = isCppEnabled,
            ipv4Data = binding.knfIpv4.getData(),
            ipv6Data = binding.knfIpv6.getData()
        )
    }

    /**
     * OneExecutionStateStrategy makes Moxy deliver this command once instead of replaying it when
     * the view is reattached; super<PptpEditorScreen> explicitly selects the interface's default
     * body.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setPriorityVisibility(visible: Boolean) {
        super<PptpEditorScreen>.setPriorityVisibility(visible)
    }

    /**
     * Passes the presenter's success signal on to the base class's dataSaved.
     */
    override fun onDataSaved() {
        dataSaved()
    }

    /**
     * Fills the form from a profile. isActive, isCppEnabled and isEncryptionEnabled are
     * force-unwrapped, so the profile must carry all three or the call throws.
     */
    override fun setPptpData(pptpProfile: PPTPManagerProfile) {

        binding.etInterfaceDescription.setText(pptpProfile.description ?: "")
        binding.swIsActive.isChecked = pptpProfile.isActive!!
        binding.swIsUsedForInternet.isChecked = pptpProfile.isUsedForInternet
        // Service address, username and password are written only when present, so a null keeps
        // whatever text the field already holds.
        pptpProfile.serviceAddress?.let {
            binding.etServiceAddress.setText(pptpProfile.serviceAddress ?: "")
        }
        // CPP is set before encryption. If encryption then turns on, its listener forces CPP on
        // and locks it: a profile with encryption true and CPP false ends up showing CPP checked.
        binding.swIsCppEnabled.isChecked = pptpProfile.isCppEnabled!!
        binding.swIsEncryptionEnabled.isChecked = pptpProfile.isEncryptionEnabled!!
        // Sets the lock from the final encryption state, which covers the case where encryption
        // did not change and the listener never ran.
        binding.swIsCppEnabled.isEnabled = !binding.swIsEncryptionEnabled.isChecked

        pptpProfile.username?.let {
            binding.etUserName.setText(pptpProfile.username ?: "")
        }
        pptpProfile.password?.let {
            binding.etPassword.setText(pptpProfile.password ?: "")
        }
        binding.swAutoTCPMSS.isChecked = pptpProfile.autoTcpmss

    }

    /**
     * Registers all twelve editable inputs with DataChangedListenerHelper, passing this activity;
     * a new input needs its own call here to be registered.
     */
    override fun setDataChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.etMtu)
        DataChangedListenerHelper.addListenerToChange(this, binding.etInterfaceDescription)
        DataChangedListenerHelper.addListenerToChange(this, binding.swIsActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swIsUsedForInternet)
        DataChangedListenerHelper.addListenerToChange(this, binding.etServiceAddress)
        DataChangedListenerHelper.addListenerToChange(this, binding.etUserName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPassword)
        DataChangedListenerHelper.addListenerToChange(this, binding.swIsEncryptionEnabled)
        DataChangedListenerHelper.addListenerToChange(this, binding.swIsCppEnabled)
        DataChangedListenerHelper.addListenerToChange(this, binding.swAutoTCPMSS)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv4)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv6)
    }

    override fun setActiveVisibility(visible: Boolean) {
        binding.swIsActive.setVisible(visible)
    }

    override fun setDescriptionVisibility(visible: Boolean) {
        binding.etInterfaceDescription.setVisible(visible)
    }

    /**
     * Unlike the other pickers, this one is built with create and then shown with a null tag; the
     * choice goes to onInetIpv6ConfigurationChange.
     */
    override fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_dsl_inet_ipv6_mode),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onInetIpv6ConfigurationChange
        ).show(supportFragmentManager, null)
    }

    /**
     * The IPv6 setters forward into knfIpv6 the same way the IPv4 ones feed knfIpv4.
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

    /**
     * The validation flag and the prefix length bounds go to the inherited implementation, not to
     * knfIpv6; min and max are passed through as given.
     */
    override fun setIpv6AddressValidationFlag(flag: Int) {
        super.setIpv6AddressValidationFlag(flag)
    }

    override fun setIpv6PrefixLength(min: Int, max: Int) {
        super.setIpv6PrefixLength(min, max)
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

    /**
     * kndStat is toggled on its own, separately from the rows in llStats.
     */
    override fun setStatDividerVisibility(visible: Boolean) {
        binding.kndStat.setVisible(visible)
    }

    /**
     * Called by the base class to create the binding, which is inflated without a parent.
     */
    override fun getViewBinding() = ActivityPptpEditorBinding.inflate(layoutInflater)

}
