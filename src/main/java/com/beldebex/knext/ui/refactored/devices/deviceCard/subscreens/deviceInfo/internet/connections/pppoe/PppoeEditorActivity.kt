/*
 * Edits one PPPoE connection of a router as the passive view of a Moxy presenter. The presenter is
 * built from an injected provider and given the router info and the launching intent. It then
 * pushes field values, visibilities, statistics and parameter lists into this screen, and clicks
 * and bottom-sheet selections go back to it. IPv4 and IPv6 settings are handled entirely by the
 * knfIpv4 and knfIpv6 widgets. Saving checks the inputs here and passes the raw values to
 * presenter.save; the presenter replies through onDataSaved and the return methods, which set the
 * activity result.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityPppoeEditorBinding
import com.beldebex.knext.databinding.ConnectionParameterNameFixedProgressBinding
import com.beldebex.knext.databinding.ConnectionParameterNameValueBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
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

class PppoeEditorActivity: BaseActivityWithSaveLogic<ActivityPppoeEditorBinding>(), PppoeEditorScreen {

    /**
     * Filled by dependencyGraph().inject in onCreate. providePresenter reads it, so it must be set
     * before a presenter is requested.
     */
    @Inject
    lateinit var presenterProvider: Provider<PppoeEditorPresenter>

    /**
     * Assigned by the presenter binder, which stores the instance returned from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: PppoeEditorPresenter

    /**
     * Moxy calls this only when it has no stored presenter for the screen. As a result, setData
     * runs once per presenter instance rather than on every activity recreation.
     */
    @ProvidePresenter
    fun providePresenter() = presenterProvider.get()
        .apply {
            // The intent must carry a serializable RouterInfoContainer under
            // "EXTRA_ROUTER_INFO_CONTAINER"; if that extra is missing, the non-null cast throws.
            // The whole intent is passed along so the presenter can read further extras.
            setData(
                intent.getSerializableExtra("EXTRA_ROUTER_INFO_CONTAINER") as RouterInfoContainer,
                intent
            )
        }

    /**
     * Overridden only to attach OneExecutionStateStrategy, so Moxy applies this command once and
     * does not replay it when the view is attached again. The behaviour itself stays in the base
     * class.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setPriorityVisibility(visible: Boolean) {
        super.setPriorityVisibility(visible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that presenterProvider is already set if the
        // base start-up asks providePresenter for a presenter.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        showTitle(getString(R.string.activity_pppoe_editor))

        // Deletion takes two steps: only the positive button of the confirmation sheet reaches
        // presenter.delete. No callback is given for the negative button.
        binding.btnDelete.setOnClickListener {
            ConfirmBottomSheetDialog.show(
                supportFragmentManager,
                title = getString(R.string.manual_interface_settings_delete_title),
                message = getString(R.string.manual_interface_settings_delete_message),
                positiveButtonText = getString(R.string.yes),
                onPositiveButtonClickListener = { presenter.delete() },
                negativeButtonText = getString(R.string.no)
            )
        }

        // This only notifies the presenter. When a reload confirmation is wanted, it comes back
        // through tunnelReloadConfirmDialog.
        binding.btnReloadTunnel.setOnClickListener {
            presenter.onReloadTunnelClick()
        }

        // Neither row changes anything locally. The presenter opens the pickers via
        // showAuthMethodDialog and showViaSelectDialog, and the selection returns to
        // onAuthMethodChange or onViaSelected.
        binding.spAuthenticationMethod.setOnClickListener { presenter.onAuthMethodChangeClick() }
        binding.knavVia.setOnClickListener { presenter.onViaClick() }

        binding.knfIpv4.addListeners(
            onIpv4ModeClickListener = { presenter.onIpSettingsClick() },
            onIpv4AddDnsClickListener = { presenter.onIpv4DnsAddClick() },
        )

        // These lambdas are positional, so reordering them would swap which presenter handler each
        // IPv6 control triggers.
        binding.knfIpv6.addListeners(
            { presenter.onInetIpv6TitleInfoClickListener() },
            { presenter.onInetIpv6ConfigurationClickListener() },
            { presenter.onInetIpv6AddDnsClickListener() },
            { presenter.onInetIpv6IgnoreRemoteDnsInfoClickListener() }
        )
    }

    override fun getViewBinding() = ActivityPppoeEditorBinding.inflate(layoutInflater)

    /**
     * This and the following IPv4 setters each forward one to one to knfIpv4, which owns all IPv4
     * fields; the presenter never reaches the widget directly.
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

    override fun setDeleteBtnVisibility(visible: Boolean) {
        binding.btnDelete.setVisible(visible)
    }

    /**
     * The sheet has no title, only the presenter's warning text; confirming calls
     * onReloadTunnelConfirm.
     */
    override fun tunnelReloadConfirmDialog(
        warningText: String
    ) {
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            message = warningText,
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = { presenter.onReloadTunnelConfirm() },
            negativeButtonText = getString(R.string.no)
        )
    }

    override fun setTunnelReloadBtnVisibility(visible: Boolean) {
        binding.btnReloadTunnel.setVisible(visible)
    }

    /**
     * Sets the result without finishing the activity. The profile travels as an extra under
     * "ARG_RETURN_PROFILE", which compiles only because PPPoEManagerProfile is serializable or
     * parcelable.
     */
    override fun returnPppoeData(pppoeProfile: PPPoEManagerProfile) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("ARG_RETURN_PROFILE", pppoeProfile)
        )
    }

    /**
     * Gives the same RESULT_OK as returnPppoeData but under "ARG_RETURN_PROFILE_CLEAR" and with no
     * profile attached. A receiver must therefore look for this key rather than for a profile.
     */
    override fun returnClearPppoeData() {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("ARG_RETURN_PROFILE_CLEAR", "")
        )
    }

    /**
     * Fills the form from a profile. The description is always written, with null shown as blank.
     * Service name, hub name, username, password and MTU are written only when non-null, so a null
     * value leaves whatever the field showed before. Example: an mtu of 1492 appears as "1492",
     * while a null mtu leaves the field untouched.
     */
    override fun setPppoeData(pppoeProfile: PPPoEManagerProfile) {
        binding.run {
            etInterfaceDescription.setText(pppoeProfile.description ?: "")
            // isActive must be non-null here, or the non-null assertion throws.
            swIsActive.isChecked = pppoeProfile.isActive!!
            pppoeProfile.serviceName?.let { etServiceName.setText(it ?: "") }
            pppoeProfile.hubName?.let { etHubName.setText(it ?: "") }
            pppoeProfile.username?.let { etUserName.setText(it ?: "") }
            pppoeProfile.password?.let { etPassword.setText(it ?: "") }
            pppoeProfile.mtu?.let { etEthernetMtu.setText(it?.toString() ?: "") }
            swAutoTCPMSS.isChecked = pppoeProfile.autoTcpmss
        }
    }

    /**
     * selected marks the preselected entry; the pick is delivered to presenter.onIpConfigChange.
     */
    override fun showIpConfigurationDialog(ipConfigurations: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.ip_category_title),
            list = ipConfigurations,
            selectedItem = selected,
            selectListener = presenter::onIpConfigChange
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

    override fun setVia(via: String) {
        binding.knavVia.setBottomTextInfo(via)
    }

    override fun setAuthMethod(method: String) {
        binding.spAuthenticationMethod.setBottomTextInfo(method)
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

    /**
     * Registers exactly the ten inputs whose values saveData passes to presenter.save, so edits in
     * any of them are reported through DataChangedListenerHelper. A new field sent by saveData
     * needs a line here too. The auth method and via rows are not watched.
     */
    override fun setDataChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.etInterfaceDescription)
        DataChangedListenerHelper.addListenerToChange(this, binding.swIsActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.etServiceName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etHubName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etUserName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPassword)
        DataChangedListenerHelper.addListenerToChange(this, binding.etEthernetMtu)
        DataChangedListenerHelper.addListenerToChange(this, binding.swAutoTCPMSS)

        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv4)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv6)
    }

    override fun showParamList(pList: List<ConnectionParameter>) {
        setParamsInto(binding.llParameters, pList)
    }

    /**
     * super runs first, then the statistics rows are rebuilt into llStats.
     */
    override fun setStat(statList: List<ConnectionParameter>) {
        super.setStat(statList)
        setParamsInto(binding.llStats, statList)
    }

    /**
     * Rebuilds the container from scratch: existing rows are removed, then one row per parameter
     * is inflated and added in list order. OneValue gives a name/value row, and Progress gives a
     * bar showing progress out of maxProgress. An empty list leaves the container empty.
     */
    private fun setParamsInto(viewGroup: ViewGroup, statList: List<ConnectionParameter>) {
        viewGroup.removeAllViews()
        // The when is used as an expression, so it must cover every ConnectionParameter subtype; a
        // new subtype needs a branch here.
        statList
            .map { curParam ->
                when (curParam) {
                    is ConnectionParameter.OneValue -> {
                        // Inflated with attachToParent set to false, so the row enters the layout
                        // only through the addView below.
                        ConnectionParameterNameValueBinding
                            .inflate(layoutInflater, binding.llParameters, false).apply {
                                root.setText(curParam.name)
                                root.setParamValue(curParam.value)
                            }.root
                    }
                    is ConnectionParameter.Progress -> {
                        ConnectionParameterNameFixedProgressBinding
                            .inflate(layoutInflater, binding.llParameters, false).apply {
                                root.setText(curParam.name)
                                root.setProgress(curParam.progress, curParam.maxProgress)
                            }.root
                    }
                }
            }.onEach {
                viewGroup.addView(it)
            }
    }

    /**
     * The checks are collected into a list rather than chained with &&, so every field's isValid
     * runs even after an earlier one fails. The description is not checked. Example: with a valid
     * username and password but an invalid MTU, the list holds one false, nothing is sent, and
     * only the toast appears.
     */
    override fun saveData() {
        val validityList = listOf(
            binding.etUserName.isValid(),
            binding.etPassword.isValid(),
            binding.etEthernetMtu.isValid(),
            binding.etServiceName.isValid(),
            binding.etHubName.isValid(),
            binding.knfIpv4.isValid(),
            binding.knfIpv6.isValid()
        )

        if (validityList.all { it }) {
            // Field text goes over as entered; the MTU, for example, is passed as text, not as a
            // number.
            presenter.save(
                mtu = binding.etEthernetMtu.text,
                description = binding.etInterfaceDescription.text,
                isActive = binding.swIsActive.isChecked,
                serviceName = binding.etServiceName.text,
                hubName = binding.etHubName.text,
                username = binding.etUserName.text,
                password = binding.etPassword.text,
                autoTcpmss = binding.swAutoTCPMSS.isChecked,
                ipv4Data = binding.knfIpv4.getData(),
                ipv6Data = binding.knfIpv6.getData()
            )
        } else {
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The presenter's confirmation is routed into the base class's dataSaved.
     */
    override fun onDataSaved() {
        dataSaved()
    }

    override fun setActiveVisibility(visible: Boolean) {
        binding.swIsActive.setVisible(visible)
    }

    override fun setDescriptionVisibility(visible: Boolean) {
        binding.etInterfaceDescription.setVisible(visible)
    }

    /**
     * Unlike the other pickers, this one builds the sheet with create and shows it with a null
     * tag. The choice goes to onInetIpv6ConfigurationChange.
     */
    override fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ipv6_mode),
            list,
            selected,
            presenter::onInetIpv6ConfigurationChange
        ).show(supportFragmentManager, null)
    }

    /**
     * This and the following IPv6 setters forward one to one to knfIpv6.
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

    /**
     * Toggles the kndStat divider on its own, separately from the statistics rows filled by
     * setStat.
     */
    override fun setStatDividerVisibility(visible: Boolean) {
        binding.kndStat.setVisible(visible)
    }
}
