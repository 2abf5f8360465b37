/*
 * Edits one modem connection profile of a device: the activity renders what the presenter pushes
 * through the ModemEditorScreen callbacks and sends every tap, switch change and list choice back
 * to the presenter. The presenter comes from the injected provider and is seeded with the router
 * container and the launch intent, so injection has to happen before the base onCreate. Each list
 * dialog passes the picked index straight to a matching presenter method. Saving first runs the
 * field validators, then hands the form values to presenter.save, and the presenter answers with
 * onDataSaved or an error callback. The air-scan and signal-information DI components live in the
 * application component manager and are released in onDestroy when the base class reports the
 * scope should close.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityModemEditorBandItemBinding
import com.beldebex.knext.databinding.ActivityModemEditorBinding
import com.beldebex.knext.helpers.UsbModemHelper.ModemType
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.modem.Band
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModel
import com.beldebex.knext.models.connectionsInterface.profiles.modem.TtlModifyType
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyMode
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.ConnectionsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanComponentProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.SignalInformationBottomSheetFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.di.SignalInformationBottomSheetComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.di.SignalInformationBottomSheetComponentProvider
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Serves both component provider interfaces by looking the components up in the shared application
 * component manager rather than holding them itself.
 */
class ModemEditorActivity : BaseActivityWithSaveLogic<ActivityModemEditorBinding>(), ModemEditorScreen,
    AirScanComponentProvider, SignalInformationBottomSheetComponentProvider {
    /**
     * Filled in by the presenters binder class, which obtains the instance through
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: ModemEditorPresenter

    /**
     * Read only inside providePresenter, so it must be injected before Moxy asks for the
     * presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<ModemEditorPresenter>

    /**
     * Builds the component lazily under a fixed tag. The first call creates it from the intent's
     * router container device model and the profile name, and later calls return the stored one.
     * Both extras must be present with these types, otherwise the casts throw.
     */
    override fun provideSignalInformationBottomSheetComponent(): SignalInformationBottomSheetComponent {
        // Must stay identical to the tag released in onDestroy, or the component would outlive the
        // screen.
        val tag = "SignalInformationBottomSheetComponent"
        if (KNextApplication.componentManager.hasComponentByTag(tag)) {
            return KNextApplication.componentManager.getComponentByTag(tag) as SignalInformationBottomSheetComponent
        } else {
            KNextApplication.componentManager.addComponentByTag(
                tag, KNextApplication.dependencyGraph.signalInformationBottomSheetComponentFactory.create(
                    (this.intent.getSerializableExtra("EXTRA_ROUTER_INFO_CONTAINER") as RouterInfoContainer).deviceModel,
                    (this.intent.getSerializableExtra("EXTRA_PROFILE") as ModemManagerProfile).name
                )
            )
            // Reads the component back from the manager instead of keeping the created one, so
            // callers always get whatever is stored under the tag.
            return KNextApplication.componentManager.getComponentByTag(tag) as SignalInformationBottomSheetComponent
        }
    }

    /**
     * Returns the component registered by initScanNetworkComponent with the device model and
     * interface name.
     */
    override fun provide(): AirScanComponent {
        return KNextApplication.componentManager.getAirScanComponent()
    }

    /**
     * Called by the binder when Moxy needs a new presenter instance. The router container is
     * passed already cast, and the whole intent is passed too, so the presenter can read any other
     * extras itself.
     */
    @ProvidePresenter
    fun providePresenter(): ModemEditorPresenter {
        val presenter = presenterProvider.get()
        presenter.setData(
            intent.getSerializableExtra("EXTRA_ROUTER_INFO_CONTAINER") as RouterInfoContainer,
            intent
        )
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate because presenter creation during the base onCreate goes
        // through providePresenter, which needs presenterProvider.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        showTitle(getString(R.string.activity_modem_editor))

        // Only this switch toggles its group locally, without asking the presenter.
        binding.swExtraInit.setOnCheckedChangeListener { _, checked ->
            binding.cgExtraInit.isVisible = checked
        }
        // Both preset switches are reported to the presenter, which decides which dependent fields
        // to show.
        binding.swPresetNetwork.setOnCheckedChangeListener { _, checked ->
            presenter.onNetworkPresetCheckChanged(checked)
        }
        binding.swPresetApn.setOnCheckedChangeListener { _, checked ->
            presenter.onPresetApnCheckChanged(checked)
        }

        binding.btnScanAir.setOnClickListener {
            AirScanFragment.create().show(this.supportFragmentManager, null)
        }


        binding.btnSms.setOnClickListener {
            presenter.onSmsCLick()
        }

        // The presenter is called only from the positive button, and the negative button just
        // closes the sheet.
        binding.btnDelete.setOnClickListener {
            ConfirmBottomSheetDialog.show(
                fragmentManager = this.supportFragmentManager,
                title = this.getString(R.string.manual_interface_settings_delete_title),
                message = this.getString(R.string.manual_interface_settings_delete_message),
                positiveButtonText = this.getString(R.string.yes),
                onPositiveButtonClickListener = {
                    presenter.deleteInterface()
                },
                negativeButtonText = this.getString(R.string.no),
            )
        }

        // Same confirm pattern as delete: rebootModem runs only after the user answers yes.
        binding.btnReboot.setOnClickListener {
            ConfirmBottomSheetDialog.show(
                fragmentManager = this.supportFragmentManager,
                title = this.getString(R.string.manual_interface_settings_rebootModem_title),
                message = this.getString(R.string.manual_interface_settings_rebootModem_message),
                positiveButtonText = this.getString(R.string.yes),
                onPositiveButtonClickListener = {
                    presenter.rebootModem()
                },
                negativeButtonText = this.getString(R.string.no),
            )
        }

        binding.btnSignalLevels.setOnClickListener {
            presenter.onSignalLevelsClick()
        }

        binding.spAuth.setOnClickListener {
            presenter.onAuthClick()
        }

        binding.spTtl.setOnClickListener {
            presenter.onTtlClick()
        }

        binding.spCountry.setOnClickListener {
            presenter.onCountryClick()
        }


        binding.spOperator.setOnClickListener {
            presenter.onOperatorClick()
        }

        binding.spNetworkType.setOnClickListener {
            presenter.onNetworkTypeClick()
        }

        binding.llSchedule.setOnClickListener {
            presenter.onScheduleClick()
        }

        binding.llPingCheck.setOnClickListener {
            presenter.onPingCheckClick()
        }

        // The end icon has its own handler for the description, separate from the row click that
        // opens the ping-check list.
        binding.llPingCheck.setEndIconOnClickListener {
            presenter.onDescPingCheckClick()
        }

        // The first lambda handles a click on the standby row and the second handles its info
        // icon, so their order matters.
        binding.knfStandby.addListeners({
            presenter.onConnectionStateClick()
        }, {
            presenter.onConnectionStateInfoClick()
        })

        binding.knsIgnoreDns.setOnHelpClickListener {
            presenter.onIgnoreDnsHelpClicked()
        }

        binding.llIfaceOrder.setOnClickListener {
            presenter.onOrderClick()
        }
    }

    override fun setOrder(order: String) {
        binding.llIfaceOrder.setBottomTextInfo(order)
    }

    /**
     * The dialog gives back the picked index, and onOrderChange maps it to a value.
     */
    override fun showOrderDialog(items: List<String>, selectedIndex: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.fragment_connection_ifaceOrder),
            list = items,
            selectedItem = selectedIndex,
            selectListener = { presenter.onOrderChange(it) }
        ).show(supportFragmentManager, null)
    }

    /**
     * Both components are dropped only when needCloseScope is true, so the next editor builds them
     * again from its own intent.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (needCloseScope()) {
            KNextApplication.componentManager.releaseAirScanComponent()
            KNextApplication.componentManager.releaseComponentByTag("SignalInformationBottomSheetComponent")
        }
    }

    /**
     * The standby setters only forward to the standby form view, and the presenter decides its
     * mode, timeout and visibility.
     */
    override fun setStandbyMode(standbyMode: StandbyMode) {
        binding.knfStandby.setStandbyMode(standbyMode)
    }

    override fun setStandbyRetryTimeout(timeoutInSeconds: String) {
        binding.knfStandby.setStandbyRetryTimeout(timeoutInSeconds)
    }

    override fun setStandbyVisibility(visibility: Boolean) {
        binding.knfStandby.setStandbyVisibility(visibility)
    }

    override fun setStandbyModeVisibility(visibility: Boolean) {
        binding.knfStandby.setStandbyModeVisibility(visibility)
    }

    override fun setStandbyRetryTimeoutVisibility(visibility: Boolean) {
        binding.knfStandby.setStandbyRetryTimeoutVisibility(visibility)
    }


    /**
     * The picked index goes to onPingCheckChanged, which then drives the visibility setters below.
     */
    override fun showPingCheckDialog(items: List<String>, selectedIndex: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager, null, getString(R.string.activity_wisp_editor_ping_check),
            items, selectedIndex, { presenter.onPingCheckChanged(it) }
        )
    }

    override fun setPingCheck(info: String) {
        binding.llPingCheck.setBottomTextInfo(info)
    }

    /**
     * These visibility setters only show or hide rows, and saveData still reads the text of all
     * four ping-check fields.
     */
    override fun setPingCheckVisibility(isVisible: Boolean) {
        binding.llPingCheck.setVisible(isVisible)
    }

    override fun setPingCheckIntervalVisibility(isVisible: Boolean) {
        binding.etPingCheckInterval.setVisible(isVisible)
    }

    override fun setPingCheckFailsVisibility(isVisible: Boolean) {
        binding.etPingCheckFails.setVisible(isVisible)
    }

    override fun setPingCheckAddressVisibility(isVisible: Boolean) {
        binding.etPingCheckAddress.setVisible(isVisible)
    }

    override fun setPingCheckPortVisibility(isVisible: Boolean) {
        binding.etPingCheckPort.setVisible(isVisible)
    }

    override fun setPingCheckInterval(interval: String) {
        binding.etPingCheckInterval.setText(interval)
    }

    override fun setPingCheckFails(fails: String) {
        binding.etPingCheckFails.setText(fails)
    }

    override fun setPingCheckAddress(address: String) {
        binding.etPingCheckAddress.setText(address)
    }

    override fun setPingCheckPort(port: String) {
        binding.etPingCheckPort.setText(port)
    }


    /**
     * The picked auth method goes to changeAuthMethod, which can then call
     * setAuthParamsVisibility.
     */
    override fun showAuthMethodDialog(items: List<String>, selectedIndex: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager, null, getString(R.string.activity_modem_editor_con_settings_auth),
            items, selectedIndex, { presenter.changeAuthMethod(it) }
        )
    }

    override fun setAuthMethod(authMethod: String) {
        binding.spAuth.setBottomTextInfo(authMethod)
    }

    /**
     * The presenter can override here the login and password group visibility that setModemData
     * sets per modem type.
     */
    override fun setAuthParamsVisibility(isVisible: Boolean) {
        binding.cgLoginPsw.setVisible(isVisible)
    }


    /**
     * The presenter answers a TTL change by toggling the inbound and outbound fields through the
     * two setters below.
     */
    override fun showTtlDialog(items: List<String>, selectedIndex: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager, null, getString(R.string.activity_modem_editor_con_settings_modify_ttl),
            items, selectedIndex, { presenter.changeTtl(it) }
        )
    }

    override fun setTtl(ttl: String) {
        binding.spTtl.setBottomTextInfo(ttl)
    }

    /**
     * Visibility here decides what saveData sends: a hidden inbound or outbound field is saved as
     * null, not parsed.
     */
    override fun setTtlInboundVisibility(isVisible: Boolean) {
        binding.etTtlInbound.setVisible(isVisible)
    }

    override fun setTtlOutboundVisibility(isVisible: Boolean) {
        binding.etTtlOutbound.setVisible(isVisible)
    }


    /**
     * Country and operator use the same list pattern, and the picked index goes to changeCountry
     * or changeOperator.
     */
    override fun showCountryDialog(items: List<String>, selectedIndex: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager,
            null,
            getString(R.string.activity_modem_editor_con_settings_country),
            items,
            selectedIndex,
            { presenter.changeCountry(it) }
        )
    }

    override fun setCountry(country: String) {
        binding.spCountry.setBottomTextInfo(country)
    }

    override fun showOperatorDialog(items: List<String>, selectedIndex: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager,
            null,
            getString(R.string.activity_modem_editor_con_settings_operator),
            items,
            selectedIndex,
            { presenter.changeOperator(it) }
        )
    }

    override fun setOperator(operator: String) {
        binding.spOperator.setBottomTextInfo(operator)
    }

    override fun showNetworkTypeDialog(items: List<String>, selectedIndex: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager,
            null,
            getString(R.string.activity_modem_editor_network_type),
            items,
            selectedIndex,
            { presenter.changeNetworkType(it) }
        )
    }

    override fun setNetworkType(networkType: String) {
        binding.spNetworkType.setBottomTextInfo(networkType)
    }

    /**
     * Besides picking a schedule, the neutral button asks the presenter to open the schedule
     * editor.
     */
    override fun showScheduleDialog(items: List<String>, selectedIndex: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager,
            null,
            getString(R.string.activity_manual_settings_schedule_title),
            items,
            selectedIndex,
            { presenter.changeSchedule(it) },
            neutralButtonTextResource = R.string.activity_schedule_element_edit,
            onNeutralButtonClickListener = { presenter.onScheduleEditSelected() }
        )
    }

    override fun setSchedule(schedule: String) {
        binding.llSchedule.setBottomTextInfo(schedule)
    }

    override fun setShowSignalLevelsButtonVisibility(isVisible: Boolean) {
        binding.btnSignalLevels.setVisible(isVisible)
    }

    /**
     * A new sheet is created on each call and shown without a tag.
     */
    override fun showSignalLevels() {
        SignalInformationBottomSheetFragment().show(supportFragmentManager, null)
    }

    override fun setScanNetworkVisibleStatus(isVisible: Boolean) {
        binding.btnScanAir.setVisible(isVisible)
    }

    override fun setScanNetworkEnabledStatus(isEnabled: Boolean) {
        binding.btnScanAir.isEnabled = isEnabled
    }

    /**
     * Registers the component that provide() later returns, so it has to run before the scan
     * button opens the air-scan fragment.
     */
    override fun initScanNetworkComponent(deviceModel: DeviceModel, ifaceName: String) {
        KNextApplication.componentManager.airScanComponent(deviceModel, ifaceName)
    }

    /**
     * Resets each group to hidden, then reveals groups per modem type. For example USBLte shows
     * title, APN, auth, login/password, QMI and TTL. UsbQmi shows APN, auth, QMI and TTL but no
     * title. CdcEthernet shows only TTL, and any other type leaves them all hidden.
     */
    override fun setModemData(
        profile: ModemManagerProfile,
        countryList: ArrayList<String>,
        operatorList: ArrayList<String>,
        countryPos: Int,
        operatorPos: Int,
        isIpv6Available: Boolean
    ) {
        // Null text values in the profile become empty strings here.
        binding.etInterfaceDescription.setText(profile.description.orEmpty())
        binding.swIsActive.isChecked = profile.isActive!!
        binding.etApn.setText(profile.usbApn.orEmpty())
        binding.etLogin.setText(profile.login.orEmpty())
        binding.etPassword.setText(profile.password.orEmpty())
        binding.etPhone.setText(profile.phone.orEmpty())

        // Hiding everything first means the when below only has to switch on what each type needs.
        binding.cgTitle.setVisibility(View.GONE)
        binding.cgUsbModem.setVisibility(View.GONE)
        binding.cgLoginPsw.setVisibility(View.GONE)
        binding.cgApn.setVisibility(View.GONE)
        binding.cgExtraInit.setVisibility(View.GONE)
        binding.cgAuth.setVisibility(View.GONE)

        binding.swRoaming.isChecked = profile.roaming

        binding.gTTL.visibility = View.GONE
        binding.swIpv6Enabled.visibility = View.GONE

        when (profile.modemType) {
            ModemType.USBModem -> {
                binding.tvDescription.setText(R.string.activity_modem_editor_con_settings_usbModem_desc)
                binding.cgTitle.setVisibility(View.VISIBLE)
                binding.cgUsbModem.setVisibility(View.VISIBLE)
                binding.cgApn.setVisibility(View.VISIBLE)
                binding.cgLoginPsw.setVisibility(View.VISIBLE)
                // For USB modems the extra-init group starts visible only when the profile already
                // has extra data.
                binding.cgExtraInit.setVisibility(if (profile.haveExtraInfo()) View.VISIBLE else View.GONE)

                binding.gTTL.visibility = View.VISIBLE
            }
            ModemType.USBLte -> {
                binding.tvDescription.setText(R.string.activity_modem_editor_con_settings_usbLte_desc)
                binding.cgApn.setVisibility(View.VISIBLE)
                binding.cgTitle.setVisibility(View.VISIBLE)
                binding.cgAuth.setVisibility(View.VISIBLE)
                binding.cgLoginPsw.setVisibility(View.VISIBLE)
                binding.cgQmiSpecific.setVisibility(View.VISIBLE)
                binding.gTTL.visibility = View.VISIBLE
            }
            ModemType.UsbQmi -> {
                binding.cgApn.setVisibility(View.VISIBLE)
                binding.cgAuth.setVisibility(View.VISIBLE)
                binding.cgQmiSpecific.setVisibility(View.VISIBLE)

                binding.gTTL.visibility = View.VISIBLE
            }
            ModemType.CdcEthernet -> {
                binding.gTTL.visibility = View.VISIBLE
            }
            else -> {}
        }

        // The three AT fields are filled for every type, even when their group stays hidden.
        binding.swExtraInit.isChecked = profile.haveExtraInfo()
        binding.etAt1.setText(profile.getAt1())
        binding.etAt2.setText(profile.getAt2())
        binding.etAt3.setText(profile.getAt3())

        // The same four types that show the TTL group also get TTL values and the IPv6 switch.
        if (profile.modemType == ModemType.UsbQmi
            || profile.modemType == ModemType.USBLte
            || profile.modemType == ModemType.USBModem
            || profile.modemType == ModemType.CdcEthernet
        ) {
            // A field gets its value only when its flag is set, and a null value becomes an empty
            // string.
            if (profile.ttlModifyType != null && profile.ttlModifyType!!.isInbound) {
                binding.etTtlInbound.setText(profile.ttlModifyType?.inbound?.toString() ?: "")
            }
            profile.ttlModifyType?.let {
                if (it.isOutbound) {
                    binding.etTtlOutbound.setText(it.outbound?.toString() ?: "")
                }
            }

            // The IPv6 switch stays hidden unless the presenter reports IPv6 as available, and a
            // null isIpv6Enabled shows as unchecked.
            if (isIpv6Available) {
                binding.swIpv6Enabled.visibility = View.VISIBLE
                binding.swIpv6Enabled.isChecked = profile.isIpv6Enabled == true
            }
        }
        // Deletion is offered only for a profile whose isPlugged is false.
        binding.btnDelete.visibility = if (!profile.isPlugged) View.VISIBLE else View.GONE

    }

    override fun setPresetApn(isPresetApn: Boolean) {
        // Detach the listener so the programmatic change is not reported to the presenter
        binding.swPresetApn.setOnCheckedChangeListener(null)
        // When preset is off, the APN field is hidden and the hint shown. When it is on, the field
        // is shown and the hint hidden.
        binding.swPresetApn.isChecked = isPresetApn
        binding.tvApnHint.visibility = if (!isPresetApn) View.VISIBLE else View.GONE
        // Reattaches the same handler that onCreate installs, so later user taps reach the
        // presenter again.
        binding.swPresetApn.setOnCheckedChangeListener { _, checked ->
            presenter.onPresetApnCheckChanged(checked)
        }
        binding.etApn.visibility = if (!isPresetApn) View.GONE else View.VISIBLE
    }

    /**
     * Overwrites the four connection fields with the operator's values, replacing anything typed
     * there before.
     */
    override fun setOperatorInfo(operator: OperatorModel) {
        binding.etApn.setText(operator.apn)
        binding.etLogin.setText(operator.login)
        binding.etPassword.setText(operator.password)
        binding.etPhone.setText(operator.phone)
    }

    /**
     * Marks the screen as changed when any of these views changes. The band checkboxes are
     * registered separately in setBands, and list rows such as auth or TTL are not registered
     * here.
     */
    override fun setDataChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.etInterfaceDescription)
        DataChangedListenerHelper.addListenerToChange(this, binding.swIsActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swPresetApn)
        DataChangedListenerHelper.addListenerToChange(this, binding.etApn)
        DataChangedListenerHelper.addListenerToChange(this, binding.swRoaming)
        DataChangedListenerHelper.addListenerToChange(this, binding.etTtlInbound)
        DataChangedListenerHelper.addListenerToChange(this, binding.etTtlOutbound)
        DataChangedListenerHelper.addListenerToChange(this, binding.swIpv6Enabled)
        DataChangedListenerHelper.addListenerToChange(this, binding.etLogin)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPassword)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPhone)
        DataChangedListenerHelper.addListenerToChange(this, binding.swExtraInit)
        DataChangedListenerHelper.addListenerToChange(this, binding.etAt1)
        DataChangedListenerHelper.addListenerToChange(this, binding.etAt2)
        DataChangedListenerHelper.addListenerToChange(this, binding.etAt3)
        DataChangedListenerHelper.addListenerToChange(this, binding.swPresetNetwork)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPlmnCode)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPingCheckInterval)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPingCheckFails)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPingCheckAddress)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPingCheckPort)
        DataChangedListenerHelper.addListenerToChange(this, binding.knsIgnoreDns)
    }

    /**
     * The list is built before all checks it, so every isValid call runs and each invalid field
     * can flag itself at once. If any is false, nothing is sent to the presenter.
     */
    override fun saveData() {
        if (listOf(
                binding.etPlmnCode.isValid(),
                binding.etTtlInbound.isValid(),
                binding.etTtlOutbound.isValid(),
                binding.etLogin.isValid(),
                binding.etPassword.isValid(),
                binding.etPingCheckInterval.isValid(),
                binding.etPingCheckFails.isValid(),
                binding.etPingCheckAddress.isValid(),
                binding.etPingCheckPort.isValid(),
                binding.etPingCheckInterval.isValid(),
                binding.etPingCheckFails.isValid(),
                binding.etPingCheckAddress.isValid(),
                binding.etPingCheckPort.isValid()
            ).all { it }
        ) {

            // Text fields are passed raw for the presenter to parse. The TTL, IPv6 and ignore-DNS
            // values are null whenever their view is hidden, otherwise the current value.
            presenter.save(
                etInterfaceDescription = binding.etInterfaceDescription.text,
                swIsActive = binding.swIsActive.isChecked,
                etApn = binding.etApn.text,
                etLogin = binding.etLogin.text,
                etPassword = binding.etPassword.text,
                etPhone = binding.etPhone.text,
                roaming = binding.swRoaming.isChecked,
                swExtraInit = binding.swExtraInit.isChecked,
                etAt1 = binding.etAt1.text,
                etAt2 = binding.etAt2.text,
                etAt3 = binding.etAt3.text,
                etPingCheckInterval = binding.etPingCheckInterval.text,
                etPingCheckFails = binding.etPingCheckFails.text,
                etPingCheckHost = binding.etPingCheckAddress.text,
                etPingCheckPort = binding.etPingCheckPort.text,
                swPresetNetwork = binding.swPresetNetwork.isChecked,
                etPlmnCode = binding.etPlmnCode.text,
                ttlModifyType = binding.spTtl.isVisible.takeIf { it }?.let {
                    // For example, with the TTL row shown, inbound visible holding "64" and
                    // outbound hidden, this builds TtlModifyType(inbound = 64, outbound = null).
                    TtlModifyType(
                        inbound = if (binding.etTtlInbound.isVisible) binding.etTtlInbound.text.toInt() else null,
                        outbound = if (binding.etTtlOutbound.isVisible) binding.etTtlOutbound.text.toInt() else null
                    )
                },
                isIpv6Enabled = binding.swIpv6Enabled.isVisible.takeIf { it }?.let { binding.swIpv6Enabled.isChecked },
                isIgnoreDns = binding.knsIgnoreDns.isVisible.takeIf { it }?.let { binding.knsIgnoreDns.isChecked }
            )
        }
    }

    /**
     * Called by the presenter after a save succeeds, and the base class's dataSaved completes the
     * save flow.
     */
    override fun onDataSaved() {
        dataSaved()
    }

    /**
     * Numbers 1 to 3 pick the matching AT field, and any other number changes nothing.
     */
    override fun showErrorAt(atNumber: Int) {
        when (atNumber) {
            1 -> binding.etAt1.error = getString(R.string.activity_modem_editor_con_settings_error_at)
            2 -> binding.etAt2.error = getString(R.string.activity_modem_editor_con_settings_error_at)
            3 -> binding.etAt3.error = getString(R.string.activity_modem_editor_con_settings_error_at)
        }
    }

    /**
     * Login and password use the same empty-field error text.
     */
    override fun showErrorLogin() {
        binding.etLogin.error = getString(R.string.activity_wisp_editor_error_empty)
    }

    override fun showErrorPassword() {
        binding.etPassword.error = getString(R.string.activity_wisp_editor_error_empty)
    }

    override fun setBandsLoadingVisibility(isVisible: Boolean) {
        binding.pbBandLoader.setVisible(isVisible)
    }

    /**
     * Each band list is rebuilt from scratch, replacing earlier rows.
     */
    override fun setUmtsFddBandsList(list: ArrayList<Band>) {
        binding.llBandUmtsFdd.setBands(list)
    }

    override fun setLteFddBandsList(list: ArrayList<Band>) {
        binding.llBandLteFdd.setBands(list)
    }

    override fun setLteTddBandsList(list: ArrayList<Band>) {
        binding.llBandLteTdd.setBands(list)
    }

    /**
     * The visibility setters act on the enclosing groups, not on the band containers.
     */
    override fun setUmtsFddBandsListVisibility(isVisible: Boolean) {
        binding.cgBandUmtsFdd.isVisible = isVisible
    }

    override fun setLteFddBandsListVisibility(isVisible: Boolean) {
        binding.cgBandLteFdd.isVisible = isVisible
    }

    override fun setLteTddBandsListVisibility(isVisible: Boolean) {
        binding.cgBandLteTdd.isVisible = isVisible
    }

    override fun setBandsDisabled(isDisabled: Boolean) {
    }

    /**
     * Removes old rows, then inflates one checkbox per band labelled through the band format
     * string. Calling it again fully replaces the list, and each row is also registered for change
     * tracking.
     */
    private fun ViewGroup.setBands(bands: ArrayList<Band>) {
        val parent = this
        removeAllViews()
        bands.forEach { band ->
            val bandBinding = ActivityModemEditorBandItemBinding.inflate(layoutInflater, parent, false)
            bandBinding.root.setText(getString(R.string.activity_modem_editor_band, band.band))
            // The initial state is set before the listener is attached, so filling the list does
            // not report band changes to the presenter.
            bandBinding.root.isChecked = band.enabled
            bandBinding.root.setOnCheckedChangeListener { _, isChecked ->
                onBandCheckedChanged(band, isChecked)
            }
            DataChangedListenerHelper.addListenerToChange(this@ModemEditorActivity, bandBinding.root)
            addView(bandBinding.root)
        }
    }

    /**
     * Passes the Band object itself, so the presenter can tell which band was toggled.
     */
    private fun onBandCheckedChanged(band: Band, isChecked: Boolean) {
        presenter.onBandCheckChanged(band, isChecked)
    }

    override fun setPlmnVisibility(isVisible: Boolean) {
        binding.cgPlmn.isVisible = isVisible
    }

    override fun setPlmnCodeVisibility(isVisible: Boolean) {
        binding.etPlmnCode.isVisible = isVisible
    }

    /**
     * Unlike setPresetApn, the listener stays attached, so a state change here is also reported to
     * onNetworkPresetCheckChanged.
     */
    override fun setPlmnChecked(isChecked: Boolean) {
        binding.swPresetNetwork.isChecked = isChecked
    }

    override fun setPlmnCode(plmnCode: String) {
        binding.etPlmnCode.setText(plmnCode)
    }

    /**
     * Hides the whole preset group, while setApnEnabledVisibility below affects only the switch.
     */
    override fun setApnPresetVisibility(isVisible: Boolean) {
        binding.groupPresetApn.isVisible = isVisible
    }

    /**
     * Opens the SMS screen for this device and interface through ConnectionsActivity's intent
     * factory.
     */
    override fun showSms(deviceModel: DeviceModel, iFaceName: String) {
        startActivity(ConnectionsActivity.startSmsIntent(this, deviceModel, iFaceName))
    }

    override fun setSmsButtonVisibility(isVisible: Boolean) {
        binding.btnSms.setVisible(isVisible)
    }

    override fun setSimCardStatus(status: String) {
        binding.llSimCardStatus.setBottomTextInfo(status)
    }

    override fun setSimCardStatusVisibility(isVisible: Boolean) {
        binding.llSimCardStatus.setVisible(isVisible)
    }

    override fun setSmsButtonEnabled(isEnabled: Boolean) {
        binding.btnSms.isEnabled = isEnabled
    }

    /**
     * The picked index goes to onStandbyModeChange, and the presenter then updates the standby
     * form through setStandbyMode.
     */
    override fun setConnectionTypeSelectDialog(values: List<String>, selectedItem: Int) {
        ListBottomSheetDialog.create(
            title = getString(R.string.connection_type_title),
            list = values,
            selectListener = { presenter.onStandbyModeChange(it) },
            selectedItem = selectedItem
        ).show(this.supportFragmentManager, null)
    }

    /**
     * Starts the schedule list with the current schedule id and device. The cast chooses the
     * Serializable overload of putExtra.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        startActivity(
            Intent(this, SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                .putExtra("DEVICE_MODEL", deviceModel as Serializable)
        )
    }

    override fun setApnEnabledVisibility(isVisible: Boolean) {
        binding.swPresetApn.isVisible = isVisible
    }

    override fun setIgnoreDnsVisibility(isVisible: Boolean) {
        binding.knsIgnoreDns.isVisible = isVisible
    }

    /**
     * Sets only the checked state, and visibility is handled by setIgnoreDnsVisibility.
     */
    override fun setIgnoreDns(ignoreDns: Boolean) {
        binding.knsIgnoreDns.setChecked(ignoreDns)
    }

    /**
     * The base class calls this to inflate the binding used by every binding.* access here.
     */
    override fun getViewBinding(): ActivityModemEditorBinding {
        return ActivityModemEditorBinding.inflate(layoutInflater)
    }
}
