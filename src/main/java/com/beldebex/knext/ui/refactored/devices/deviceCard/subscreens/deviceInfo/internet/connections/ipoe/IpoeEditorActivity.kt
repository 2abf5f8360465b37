/*
 * Drives the screen for editing one Ethernet-based internet connection as the passive view of a
 * Moxy presenter. The presenter pushes state in through the IIpoeEditorScreen setters and the
 * show*Dialog methods, and each click, list choice or confirmation goes straight back to a
 * presenter callback. Saving runs one way: save reads every input from the binding, validates it,
 * and only then hands the values to presenter.save. PPPoE sub-editors are launched through a
 * result launcher so a profile can come back, while PPTP, L2TP and schedule editors are plain
 * launches. Dependency injection must finish before super.onCreate, because the presenter is built
 * from the injected provider.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityIpoeEditorBinding
import com.beldebex.knext.databinding.ConnectionParameterNameFixedProgressBinding
import com.beldebex.knext.databinding.ConnectionParameterNameValueBinding
import com.beldebex.knext.databinding.SegmentPortElementBinding
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectionsInterface.GroupSwitch
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.ConnectionsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SingleSwitchViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject
import javax.inject.Provider

/**
 * Holds no screen state of its own beyond the binding, the presenter and the PPPoE result
 * launcher; field values live in the views and are read back only in save.
 */
class IpoeEditorActivity : BaseActivityWithSaveLogic<ActivityIpoeEditorBinding>(), IIpoeEditorScreen {

    /**
     * Filled by dependencyGraph().inject in onCreate; providePresenter draws the presenter from
     * it, so it must be injected before the presenter is first requested.
     */
    @Inject
    lateinit var presenterProvider: Provider<IpoeEditorPresenter>

    /**
     * Managed by Moxy, which obtains it through providePresenter; onCreate and every dialog and
     * click callback read it.
     */
    @InjectPresenter
    lateinit var presenter: IpoeEditorPresenter

    @ProvidePresenter
    fun providePresenter(): IpoeEditorPresenter {
        // setData runs before the presenter is returned, so the router data is already in place
        // when Moxy first attaches this view.
        val presenter = presenterProvider.get()
        // The caller must put a RouterInfoContainer under EXTRA_ROUTER_INFO_CONTAINER, because a
        // missing extra makes the non-null cast throw. The whole intent is passed as well, so the
        // presenter can read any other extras itself.
        presenter.setData(
            intent.getSerializableExtra("EXTRA_ROUTER_INFO_CONTAINER") as RouterInfoContainer,
            intent
        )
        return presenter
    }

    /**
     * Registered as a field initializer so it exists before the activity is started, as the
     * Activity Result API requires. Only RESULT_OK with data is handled; cancelled or empty
     * results leave the presenter untouched.
     */
    private val getPppoeRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) {
            activityResult.data?.let {
                // ARG_RETURN_PROFILE is checked first, so if both keys are present the returned
                // profile wins over the clear request.
                if (it.hasExtra("ARG_RETURN_PROFILE")) {
                    presenter.setPppoeProfile(it.getSerializableExtra("ARG_RETURN_PROFILE") as PPPoEManagerProfile)
                } else if (it.hasExtra("ARG_RETURN_PROFILE_CLEAR")) {
                    // The no-argument overload is the clear branch's call; an intent with neither
                    // key is ignored.
                    presenter.setPppoeProfile()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenterProvider is set by the time the
        // superclass or the code below asks for the presenter; reversing the order could reach an
        // uninitialized lateinit property.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        showTitle(getString(R.string.activity_ipoe_editor))
        // Whether delete is offered is decided once here and is not re-evaluated later in this
        // class.
        binding.btnDelete.setVisible(presenter.isAllowToDelete())

        binding.btnDelete.setOnClickListener {
            // Deletion needs an explicit yes; the negative button has no listener, so dismissing
            // the dialog does nothing.
            ConfirmBottomSheetDialog.show(
                supportFragmentManager,
                title = getString(R.string.manual_interface_settings_delete_title),
                message = getString(R.string.manual_interface_settings_delete_message),
                positiveButtonText = getString(R.string.yes),
                onPositiveButtonClickListener = { presenter.deleteInterface() },
                negativeButtonText = getString(R.string.no)
            )
        }

        // From here on, each listener only forwards the click to the presenter; the presenter
        // replies through the show*Dialog and set* methods below rather than any view changing
        // here.
        binding.llDot1x.setOnClickListener { presenter.onDot1xClick() }
        binding.knfIpv6.addListeners(
            onConfigurationClickListener = { presenter.onInetIpv6ConfigurationClickListener() },
            addDnsClickListener = { presenter.onInetIpv6AddDnsClickListener() },
            titleEndIconOnClickListener = { presenter.onInetIpv6TitleInfoClickListener() },
            onHelpClickListener = { presenter.onInetIpv6IgnoreRemoteDnsInfoClickListener() }
        )
        // The ping-check row has two targets: the row itself goes to onPingCheckClick and its end
        // icon to onDescPingCheckClick.
        binding.llPingCheck.setOnClickListener { presenter.onPingCheckClick() }
        binding.llPingCheck.setEndIconOnClickListener { presenter.onDescPingCheckClick() }
        binding.btnReloadTunnel.setOnClickListener { presenter.onReloadTunnelClick() }
        binding.btnReloadDhcp.setOnClickListener { presenter.onReloadDhcpClick() }
        binding.knfIpv4.addListeners(
            onIpv4ModeClickListener = { presenter.onIpv4Click() },
            onIpv4MaskClickListener = { presenter.onIpv4MaskClick() },
            onDescIgnoreDnsClickListener = { presenter.onIgnoreDnsDescClick() },
            onIpv4AddDnsClickListener = { presenter.onIpv4AddDnsClick() }
        )
        binding.llAuth.setOnClickListener { presenter.onAuthClick() }
        binding.tvAuthAdd.setOnClickListener { presenter.onCreateAuthClick() }
        // Auth has three separate presenter entry points: the llAuth row goes to onAuthClick, its
        // end icon to onEditAuthClick, and tvAuthAdd to onCreateAuthClick.
        binding.llAuth.setEndIconOnClickListener { presenter.onEditAuthClick() }
        binding.llSchedule.setOnClickListener { presenter.onScheduleClick() }
        binding.knaMacMode.setOnClickListener { presenter.onMacModeClick() }
        binding.llIfaceOrder.setOnClickListener { presenter.onOrderClick() }
    }

    /**
     * Confirming reruns save with saveConfirmed = true, so every field is read and validated again
     * and the presenter receives the confirmation flag; cancelling leaves nothing saved.
     */
    override fun showSaveActiveConnectionWarningDialog() {
        ConfirmBottomSheetDialog.show(supportFragmentManager,
            title = getString(R.string.activity_internet_connections_disable_main_connection_dialog_title_header),
            message = getString(R.string.activity_internet_connections_edit_main_connection_dialog_title),
            positiveButtonText = getString(R.string.dialog_ok),
            onPositiveButtonClickListener = {
                save(true)
            },
            negativeButtonText = getString(R.string.dialog_cancel)
        )
    }

    /**
     * Entry point from the base class; it always starts an unconfirmed save.
     */
    override fun saveData() {
        save()
    }

    /**
     * Relays the presenter's success notice to the base class's dataSaved.
     */
    override fun onDataSaved() {
        dataSaved()
    }

    /**
     * Calls super first, then shows or hides the interface-order row with the same flag.
     */
    override fun setPriorityVisibility(visible: Boolean) {
        super.setPriorityVisibility(visible)
        binding.llIfaceOrder.setVisible(visible)
    }

    override fun setOrder(order: String?) {
        binding.llIfaceOrder.setBottomInfoText(order)
    }

    /**
     * The list dialogs here share one pattern: a title, the option strings, the index to mark, and
     * a callback that forwards the user's choice unchanged to the matching presenter method; the
     * dialog is shown without a tag.
     */
    override fun showOrderDialog(list: MutableList<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_ifaceOrder),
            list, selected,
            { presenter.onOrderChange(it) }
        ).show(supportFragmentManager, null)
    }

    override fun setMacMode(macMode: String) {
        binding.knaMacMode.setBottomTextInfo(macMode)
    }

    override fun showMacModeDialog(modeList: MutableList<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.global_mac_mode_dialog_title),
            modeList,
            selected,
            { presenter.onMacModeChange(it) }
        ).show(supportFragmentManager, null)
    }

    override fun setMacVisibility(visible: Boolean) {
        binding.etEthernetMac.setVisible(visible)
    }

    override fun setHostName(hostName: String) {
        binding.etEthernetHostName.setText(hostName)
    }

    /**
     * Started with startActivity rather than a result launcher, so nothing the schedule editor
     * does is delivered back to this screen directly.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        startActivity(
            Intent(this, SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    /**
     * Unlike the other lists, this one uses the tag scheduleSelect and has a neutral button that
     * goes to onScheduleEditSelected instead of choosing an item.
     */
    override fun showScheduleDialog(schedules: MutableList<String>, selected: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager, "scheduleSelect",
            title = getString(R.string.activity_wifi_network_schedule_title),
            list = schedules,
            selectedItem = selected,
            selectListener = { presenter.onScheduleChange(it) },
            neutralButtonTextResource = R.string.activity_schedule_element_edit,
            onNeutralButtonClickListener = { presenter.onScheduleEditSelected() }
        )
    }

    override fun setSchedule(schedule: String) {
        binding.llSchedule.setBottomTextInfo(schedule)
    }

    override fun setStatDividerVisibility(visible: Boolean) {
        binding.kndStat.setVisible(visible)
    }

    override fun showIpv4ModeDialog(list: MutableList<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_usbdsl_inet_ip_mode), list, selected,
            { presenter.onIpv4ModeChange(it) }
        ).show(supportFragmentManager, null)
    }

    override fun showPingCheckDialog(list: MutableList<String>, indexOfElementInList: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.activity_wisp_editor_ping_check),
            list = list,
            selectedItem = indexOfElementInList,
            selectListener = { presenter.onNewPingCheckSelected(it) }
        )
    }

    /**
     * The IPv4 block is one compound view; these setters only relay visibility and values to it,
     * and save reads it back as a whole through knfIpv4.getData and knfIpv4.isValid.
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

    override fun setPingCheck(info: String) {
        binding.llPingCheck.setBottomTextInfo(info)
    }

    /**
     * Divider and row always share the same visibility.
     */
    override fun setPingCheckVisibility(visible: Boolean) {
        binding.kndPingCheck.setVisible(visible)
        binding.llPingCheck.setVisible(visible)
    }

    override fun setPingCheckIntervalVisibility(visible: Boolean) {
        binding.etPingCheckInterval.setVisible(visible)
    }

    override fun setPingCheckFailsVisibility(visible: Boolean) {
        binding.etPingCheckFails.setVisible(visible)
    }

    override fun setPingCheckAddressVisibility(visible: Boolean) {
        binding.etPingCheckAddress.setVisible(visible)
    }

    override fun setPingCheckPortVisibility(visible: Boolean) {
        binding.etPingCheckPort.setVisible(visible)
    }

    override fun setPingCheckInterval(info: String) {
        binding.etPingCheckInterval.setText(info)
    }

    override fun setPingCheckFails(info: String) {
        binding.etPingCheckFails.setText(info)
    }

    override fun setPingCheckAddress(info: String) {
        binding.etPingCheckAddress.setText(info)
    }

    override fun setPingCheckPort(info: String) {
        binding.etPingCheckPort.setText(info)
    }

    /**
     * Parameters and statistics share setParamsInto and differ only in the target container.
     */
    override fun showParamList(pList: List<ConnectionParameter>) {
        setParamsInto(binding.llParameters, pList)
    }

    override fun setStat(statList: List<ConnectionParameter>) {
        setParamsInto(binding.llStats, statList)
    }

    private fun setParamsInto(
        viewGroup: ViewGroup,
        statList: List<ConnectionParameter>
    ) {
        // Clearing first makes each call replace the previous rows; an empty list leaves the
        // container empty.
        viewGroup.removeAllViews()

        // The when is used as a value, so it must cover every ConnectionParameter subtype, and a
        // new subtype will not compile here until it gets a branch. Rows keep list order: a
        // OneValue followed by a Progress yields a name/value row above a progress row.
        statList.map { p ->
            when (p) {
                is ConnectionParameter.OneValue -> {
                    // With attachToRoot false the row is not added during inflation; the forEach
                    // below adds it to viewGroup.
                    ConnectionParameterNameValueBinding.inflate(layoutInflater, binding.llParameters, false)
                        .apply {
                            root.setText(p.name)
                            root.setParamValue(p.value)
                        }.root
                }
                is ConnectionParameter.Progress -> {
                    ConnectionParameterNameFixedProgressBinding.inflate(layoutInflater, binding.llParameters, false)
                        .apply {
                            root.setText(p.name)
                            // Both the current value and its maximum are passed through unchanged.
                            root.setProgress(p.progress, p.maxProgress)
                        }.root
                }
            }
        }.forEach { viewGroup.addView(it) }
    }


    /**
     * Like IPv4, the IPv6 block is one compound view; setters relay to it, and save reads it back
     * through knfIpv6.getData and knfIpv6.isValid.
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
     * Collects every input, validates it, and calls presenter.save only if all checks pass.
     * saveConfirmed is false for a normal save and true after the active-connection warning was
     * accepted. A failed check ends the method with no message from here.
     */
    private fun save(saveConfirmed: Boolean = false) {
        // These values are read before validation and are used only if saveFlag survives every
        // check below.
        val interfaceDescription = binding.etInterfaceDescription.text
        val mac = binding.etEthernetMac.text
        val isActive = binding.swIsActive.isChecked

        val mtuText = binding.etEthernetMtu.text

        // An invalid MTU blocks saving
        var saveFlag = binding.etEthernetMtu.isValid()

        // MTU is parsed only once its field has validated. Otherwise mtu stays null, but saveFlag
        // is then already false and nothing is sent.
        val mtu = if (saveFlag) NumberParseHelper.getIntFromString(mtuText, null) else null

        // Later checks can only clear saveFlag and never set it back, so any one invalid field
        // blocks the save.
        if (!binding.etEthernetMac.isValid()) {
            saveFlag = false
        }

        // With ||, the password field's isValid runs only when the identity check passes.
        if (!binding.etDot1xIdentify.isValid() || !binding.etDot1xPassword.isValid()) {
            saveFlag = false
        }

        with(binding) {
            // The presenter receives the VLAN texts and IPv4 data on every attempt, before the
            // validity list below is built, even when the save ends up blocked.
            presenter.setPreCheckData(
                etVlanInternet.text,
                etVlanVoip.text,
                etVlanIptv.text,
                etVlanIptvAdditional.text,
                knfIpv4.getData()
            )

            // listOf evaluates all its arguments, so every isValid here runs with no short-circuit
            // after the first failure; all then requires each result to be true.
            if (!listOf(
                    knfIpv4.isValid(),
                    knfIpv6.isValid(),
                    etVlanInternet.isValid(),
                    etVlanVoip.isValid(),
                    etVlanIptv.isValid(),
                    etVlanIptvAdditional.isValid(),
                    etPingCheckInterval.isValid(),
                    etPingCheckFails.isValid(),
                    etPingCheckAddress.isValid(),
                    etPingCheckPort.isValid(),
                    etEthernetHostName.isValid()
                ).all { it }
            ) {
                saveFlag = false
            }

            // Both compound blocks are read again with getData at this point. Arguments are
            // positional, so their order must follow the presenter's save signature, with
            // saveConfirmed last.
            if (saveFlag) {
                presenter.save(
                    mtu,
                    interfaceDescription,
                    mac,
                    isActive,
                    etPingCheckInterval.text,
                    etPingCheckFails.text,
                    etPingCheckAddress.text,
                    etPingCheckPort.text,
                    etDot1xIdentify.text,
                    etDot1xPassword.text,
                    knfIpv4.getData(),
                    knfIpv6.getData(),
                    etVlanInternet.text,
                    etVlanVoip.text,
                    etVlanIptv.text,
                    etVlanIptvAdditional.text,
                    etEthernetHostName.text,
                    saveConfirmed
                )
            }
        }
    }

    /**
     * Fills the common Ethernet fields from a profile. A null description shows as empty text, and
     * a MAC that is null or empty clears the field so no earlier value remains. isActive must be
     * non-null, since it is unwrapped with !!.
     */
    override fun setEthernetData(ethernetProfile: EthernetManagerProfile) {
        LogHelper.d("setEthernetData, ethernetProfile:$ethernetProfile")
        binding.etInterfaceDescription.setText(ethernetProfile.description.orEmpty())
        binding.swIsActive.isChecked = ethernetProfile.isActive!!

        when {
            ethernetProfile.mac != null && ethernetProfile.mac!!.isNotEmpty() -> binding.etEthernetMac.setText(ethernetProfile.mac!!)
            else -> binding.etEthernetMac.setText("")
        }

        when {
            // A null MTU has no branch, so the field keeps whatever it showed before.
            ethernetProfile.mtu != null -> binding.etEthernetMtu.setText(ethernetProfile.mtu.toString())
        }
        binding.swIsActive.isChecked = ethernetProfile.isActive!!
    }

    /**
     * Removing all views first makes each call rebuild the port row from scratch, one element per
     * SwitchModel in list order. Either kind of port reports a click to presenter.onPortClick with
     * its port.
     */
    override fun setPortList(switches: MutableList<SwitchModel>) {
        with(binding.llPortContainer) {
            removeAllViews()
            switches.forEach { switchModel ->
                val view = SegmentPortElementBinding.inflate(layoutInflater, binding.llPortContainer, false)
                val singleSwitchViewHolder = SingleSwitchViewHolder(view, false, mutableMapOf())
                // GroupSwitch entries go through setGData with a fixed OneSegment and ignore the
                // callback's first argument; all other switches use setIpoeData.
                if (switchModel.switch is GroupSwitch) {
                    singleSwitchViewHolder.setGData(switchModel, OneSegment("Ign")) { _, sw ->
                        presenter.onPortClick(sw.port)
                    }
                } else {
                    singleSwitchViewHolder.setIpoeData(switchModel) { sw ->
                        presenter.onPortClick(sw.port)
                    }
                }
                addView(singleSwitchViewHolder.itemView)
            }
            // Layout is requested once, after all children have been added.
            requestLayout()
        }
    }

    /**
     * The same flag value is added for true and removed for false, so the VoIP VLAN requirement
     * follows the presenter's state both ways.
     */
    override fun setVoipVlanRequiredStatus(isRequired: Boolean) {
        if (isRequired) {
            binding.etVlanVoip.addFlags(1)
        } else {
            binding.etVlanVoip.removeFlags(1)
        }
    }

    override fun setInetVlan(vlan: String) {
        binding.etVlanInternet.setText(vlan)
    }

    override fun setVoipVlan(vlan: String) {
        binding.etVlanVoip.setText(vlan)
    }

    override fun setIptvVlan(vlan: String) {
        binding.etVlanIptv.setText(vlan)
    }

    override fun setIptvAdditionalVlan(vlan: String) {
        binding.etVlanIptvAdditional.setText(vlan)
    }

    /**
     * Each VLAN field gets its own busy list, and each of those fields' isValid takes part in the
     * save check.
     */
    override fun setInetBusyVlanList(busyVlanList: MutableList<String>) {
        binding.etVlanInternet.setBusyVlans(busyVlanList)
    }

    override fun setVoipBusyVlanList(busyVlanList: MutableList<String>) {
        binding.etVlanVoip.setBusyVlans(busyVlanList)
    }

    override fun setIptvBusyVlanList(busyVlanList: MutableList<String>) {
        binding.etVlanIptv.setBusyVlans(busyVlanList)
    }

    override fun setIptvAdditionalBusyVlanList(busyVlanList: MutableList<String>) {
        binding.etVlanIptvAdditional.setBusyVlans(busyVlanList)
    }

    /**
     * The port is captured in the callback so the presenter learns which port the chosen type
     * belongs to.
     */
    override fun showPortTypeChangeDialog(values: MutableList<String>, selected: Int, port: String) {
        ListBottomSheetDialog.create(
            getString(R.string.activity_manual_settings_ethernet_change_port_dialog_title),
            values,
            selected,
            { presenter.portTypeChange(it, port) }
        ).show(supportFragmentManager, null)
    }

    /**
     * Registers the same seventeen inputs that save reads, so a new input added to save is tracked
     * for changes only if it is also registered here.
     */
    override fun setDataChangeListeners() {
        // The activity is captured before with(binding), because inside that block the receiver is
        // the binding.
        val activity = this
        with(binding) {
            DataChangedListenerHelper.addListenerToChange(activity, etInterfaceDescription)
            DataChangedListenerHelper.addListenerToChange(activity, swIsActive)
            DataChangedListenerHelper.addListenerToChange(activity, etVlanInternet)
            DataChangedListenerHelper.addListenerToChange(activity, etVlanVoip)
            DataChangedListenerHelper.addListenerToChange(activity, etVlanIptv)
            DataChangedListenerHelper.addListenerToChange(activity, etVlanIptvAdditional)
            DataChangedListenerHelper.addListenerToChange(activity, etEthernetMac)
            DataChangedListenerHelper.addListenerToChange(activity, etEthernetMtu)
            DataChangedListenerHelper.addListenerToChange(activity, etDot1xIdentify)
            DataChangedListenerHelper.addListenerToChange(activity, etDot1xPassword)
            DataChangedListenerHelper.addListenerToChange(activity, knfIpv4)
            DataChangedListenerHelper.addListenerToChange(activity, knfIpv6)
            DataChangedListenerHelper.addListenerToChange(activity, etPingCheckFails)
            DataChangedListenerHelper.addListenerToChange(activity, etPingCheckAddress)
            DataChangedListenerHelper.addListenerToChange(activity, etPingCheckPort)
            DataChangedListenerHelper.addListenerToChange(activity, etPingCheckInterval)
            DataChangedListenerHelper.addListenerToChange(activity, etEthernetHostName)
        }
    }

    /**
     * Returns a newly inflated binding on each call, with no parent view.
     */
    override fun getViewBinding(): ActivityIpoeEditorBinding =
        ActivityIpoeEditorBinding.inflate(layoutInflater)

    override fun showDot1xList(itemList: MutableList<String>, selectedPosition: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.activity_ipoe_editor_dot1x_metod),
            itemList,
            selectedPosition,
            { presenter.onDot1xSelect(it) }
        ).show(supportFragmentManager, null)
    }

    override fun setDot1x(mode: String) {
        binding.llDot1x.setBottomTextInfo(mode)
    }

    /**
     * Divider and row always share the same visibility.
     */
    override fun setDot1xVisibility(visible: Boolean) {
        binding.kndDot1x.setVisible(visible)
        binding.llDot1x.setVisible(visible)
    }

    override fun setDot1xIdentifyVisibility(visible: Boolean) {
        binding.etDot1xIdentify.setVisible(visible)
    }

    override fun setDot1xPswVisibility(visible: Boolean) {
        binding.etDot1xPassword.setVisible(visible)
    }

    override fun setDot1xIdentify(value: String) {
        binding.etDot1xIdentify.setText(value)
    }

    override fun setDot1xPsw(value: String) {
        binding.etDot1xPassword.setText(value)
    }

    override fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ipv6_mode), list, selected,
            { presenter.onInetIpv6ConfigurationChange(it) }
        ).show(supportFragmentManager, null)
    }

    /**
     * Both reload confirmations show only the presenter's message with yes and no; only yes
     * reaches the presenter.
     */
    override fun dhcpReloadConfirmDialog(warningText: String) {
        ConfirmBottomSheetDialog.show(supportFragmentManager,
            message = warningText,
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = { presenter.onReloadDhcpConfirm() },
            negativeButtonText = getString(R.string.no)
        )
    }

    override fun setDhcpReloadBtnVisibility(visible: Boolean) {
        binding.btnReloadDhcp.setVisible(visible)
    }

    override fun setTunnelReloadBtnVisibility(visible: Boolean) {
        binding.btnReloadTunnel.setVisible(visible)
    }

    override fun tunnelReloadConfirmDialog(warningText: String) {
        ConfirmBottomSheetDialog.show(supportFragmentManager,
            message = warningText,
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = { presenter.onReloadTunnelConfirm() },
            negativeButtonText = getString(R.string.no)
        )
    }

    override fun showIpv4MaskDialog(list: MutableList<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_usbdsl_inet_ip_mode_mask), list, selected,
            { presenter.onIpv4MaskChange(it) }
        ).show(supportFragmentManager, null)
    }

    override fun showAuthListDialog(list: MutableList<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_auth), list, selected, { presenter.onAuthChange(it) }
        ).show(supportFragmentManager, null)
    }

    override fun setAuth(info: String?) {
        binding.llAuth.setBottomInfoText(info)
    }

    override fun setAuthEditVisible(visible: Boolean) {
        binding.llAuth.setEndIconVisibility(visible)
    }

    /**
     * takeIf yields the activity when visible and null otherwise, so false passes null and clears
     * the error text, while true shows the auth-required message.
     */
    override fun setMustSelectAuthErrorVisibility(visible: Boolean) {
        binding.llAuth.setBottomErrorText(takeIf { visible }?.run { getString(R.string.fragment_connection_dsl_error_authRequire) })
    }

    /**
     * No selected index is passed and showSelectedItemStatus is false, so the list shows no
     * current choice; the picked entry goes to onCreateAuth.
     */
    override fun showCreateAuthListDialog(list: MutableList<String>) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_auth),
            list,
            selectListener = { presenter.onCreateAuth(it) },
            showSelectedItemStatus = false
        ).show(supportFragmentManager, null)
    }

    /**
     * Launched through getPppoeRequest with ARG_RETURN_BACK_CREATED_PROFILE set, so a profile
     * returned as ARG_RETURN_PROFILE reaches presenter.setPppoeProfile.
     */
    override fun createPppoe(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        getPppoeRequest.launch(
            Intent(this, PppoeEditorActivity::class.java).apply {
                putExtra(
                    "EXTRA_ROUTER_INFO_CONTAINER",
                    RouterInfoContainer(interfacesList, deviceModel)
                )
                putExtra("ARG_RETURN_BACK_CREATED_PROFILE", true)
            }
        )
    }

    /**
     * L2TP creation goes through the ConnectionsActivity intent factory and a plain start, so no
     * result comes back here.
     */
    override fun createL2tp(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        startActivity(ConnectionsActivity.startCreateL2TPIntent(this, deviceModel))
    }

    /**
     * PPTP creation is a plain start without the return flag, so no profile comes back through
     * getPppoeRequest.
     */
    override fun createPptp(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        startActivity(
            Intent(this, PptpEditorActivity::class.java).apply {
                putExtra(
                    "EXTRA_ROUTER_INFO_CONTAINER",
                    RouterInfoContainer(interfacesList, deviceModel)
                )
            }
        )
    }

    /**
     * This is the same launch as createPppoe plus the existing profile under EXTRA_PROFILE, so its
     * result takes the path handled by getPppoeRequest.
     */
    override fun editPppoe(interfacesList: InterfacesList, deviceModel: DeviceModel, pppoeProfile: PPPoEManagerProfile) {
        getPppoeRequest.launch(
            Intent(this, PppoeEditorActivity::class.java).apply {
                putExtra(
                    "EXTRA_ROUTER_INFO_CONTAINER",
                    RouterInfoContainer(interfacesList, deviceModel)
                )
                putExtra("EXTRA_PROFILE", pppoeProfile)
                putExtra("ARG_RETURN_BACK_CREATED_PROFILE", true)
            }
        )
    }

    /**
     * The openEditor* methods use plain startActivity and no return flag, so unlike editPppoe
     * nothing is delivered back to this screen.
     */
    override fun openEditorPppoe(editIface: InternetManagerProfile, interfacesList: InterfacesList, deviceModel: DeviceModel) {
        startActivity(
            Intent(this, PppoeEditorActivity::class.java).apply {
                putExtra("EXTRA_PROFILE", editIface)
                putExtra(
                    "EXTRA_ROUTER_INFO_CONTAINER",
                    RouterInfoContainer(interfacesList, deviceModel)
                )
            }
        )
    }

    /**
     * L2TP editing identifies the interface by its name string rather than by a profile object.
     */
    override fun openEditorL2tp(editIface: String, interfacesList: InterfacesList, deviceModel: DeviceModel) {
        startActivity(ConnectionsActivity.startEditL2TPIntent(this, deviceModel, editIface))
    }

    override fun openEditorPptp(editIface: InternetManagerProfile, interfacesList: InterfacesList, deviceModel: DeviceModel) {
        startActivity(
            Intent(this, PptpEditorActivity::class.java).apply {
                putExtra("EXTRA_PROFILE", editIface)
                putExtra(
                    "EXTRA_ROUTER_INFO_CONTAINER",
                    RouterInfoContainer(interfacesList, deviceModel)
                )
            }
        )
    }
}
