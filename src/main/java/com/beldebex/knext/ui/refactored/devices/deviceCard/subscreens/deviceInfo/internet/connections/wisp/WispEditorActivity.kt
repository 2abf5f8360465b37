/*
 * Activity that edits a router's wireless-uplink (WISP) client profile as the view half of a Moxy
 * presenter pair: it shows SSID, password or WEP keys, BSSID, IPv4/IPv6, ping check, standby,
 * schedule, interface order and WPS controls, and can fill SSID and password from a scanned Wi-Fi
 * QR code. onCreate wires every tap to a WispEditorPresenter call, and the presenter answers
 * through the WispEditorScreen setters, show*Dialog methods and visibility toggles below. Saving
 * runs in one direction: saveData validates the composite forms and text fields, then passes their
 * raw text to presenter.save, and onDataSaved tells the base class the save finished. The WEP key
 * view list is filled in onCreate, and setWispData and showWepKeyError read it, so they work only
 * after onCreate has run.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityWispEditorBinding
import com.beldebex.knext.databinding.ConnectionParameterNameFixedProgressBinding
import com.beldebex.knext.databinding.ConnectionParameterNameValueBinding
import com.beldebex.knext.helpers.QrCodeHelper
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.maxInt
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkSecurity
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiType
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.Consts
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.designItems.BaseView
import com.beldebex.knext.ui.designItems.KNEditText
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNActionViewHolder
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyMode
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.AvailableWiFiNetworksModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.scanner.VerticalScannerActivity
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.customizableListBottomSheetDialog.CustomizableListBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog

import dagger.Lazy

import java.util.Locale

import javax.inject.Inject

import kotlin.math.min

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Screen implementation; the save button flow comes from BaseActivityWithSaveLogic, which calls
 * saveData here and is told of success through dataSaved().
 */
class WispEditorActivity : BaseActivityWithSaveLogic<ActivityWispEditorBinding>(), WispEditorScreen {

    /**
     * Dagger-built presenter held lazily, so it is not created until providePresenter asks for it.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<WispEditorPresenter>

    /**
     * Filled by Moxy from providePresenter; every click handler and dialog callback goes through
     * this instance.
     */
    @InjectPresenter
    lateinit var presenter: WispEditorPresenter
    /**
     * Four pairs, one per WEP key, where list index = key number - 1 (key 1 is index 0). The first
     * view of a pair receives error text in showWepKeyError and the second receives key text in
     * setWispData.
     */
    private val securityWepKeyViewPairs: ArrayList<Pair<KNEditText, KNEditText>> = ArrayList()

    /**
     * Moxy calls this to build the presenter, which is handed the router container and the whole
     * launch intent before first use.
     */
    @ProvidePresenter
    fun providePresenter(): WispEditorPresenter {
        return daggerPresenter.get().apply {
            // The launching intent must carry EXTRA_ROUTER_INFO_CONTAINER; a missing extra makes
            // the cast of null to the non-null type throw.
            setData(intent.getSerializableExtra("EXTRA_ROUTER_INFO_CONTAINER") as RouterInfoContainer, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate because Moxy creates the presenter during
        // super.onCreate, and providePresenter reads daggerPresenter.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        // Adding in key order 1 to 4 is what makes index = keyId - 1 in showWepKeyError and index
        // = key position in setWispData.
        securityWepKeyViewPairs.add(Pair(binding.piKey1, binding.piKey1))
        securityWepKeyViewPairs.add(Pair(binding.piKey2, binding.piKey2))
        securityWepKeyViewPairs.add(Pair(binding.piKey3, binding.piKey3))
        securityWepKeyViewPairs.add(Pair(binding.piKey4, binding.piKey4))

        // Selection rows follow one pattern: tapping the row opens the presenter's choice dialog,
        // and the end icon opens the help text for that setting.
        binding.knavSecurityType.setOnClickListener {
            presenter.onSecurityTypeClick()
        }
        binding.knavSecurityType.setEndIconOnClickListener {
            presenter.onSecurityDescClick()
        }
        binding.llPingCheck.setOnClickListener {
            presenter.onPingCheckClick()
        }
        binding.llPingCheck.setEndIconOnClickListener {
            presenter.onDescPingCheckClick()
        }
        binding.llChannelNumber.setOnClickListener {
            presenter.onChannelNumberClick()
        }
        binding.llChannelNumber.setEndIconOnClickListener {
            presenter.onChannelNumberDescClick()
        }
        // Runtime camera permission only exists from API 23; older devices grant it at install, so
        // they go straight to the scanner.
        binding.btnQrCodeScan.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // When permission is missing, the scan starts later from
                // onRequestPermissionsResult, and only if the user grants it.
                LogHelper.d("request CAMERA")
                // Request the permission. The result will be received in onRequestPermissionResult().
                requestPermissions(arrayOf(Manifest.permission.CAMERA), Consts.PERMISSIONS_REQUEST_CODE_CAMERA)
            } else {
                // Permission has already been granted
                startScanQrcodeActivity()
            }
        }
        // Clearing settings needs confirmation; only the "yes" action calls
        // presenter.clearSettingsConfirm, and "no" just closes the sheet.
        binding.btnDelete.setOnClickListener {
            ConfirmBottomSheetDialog.show(
                supportFragmentManager,
                null,
                getString(R.string.activity_wisp_editor_clear_settings_dialog_title),
                getString(R.string.activity_wisp_editor_clear_settings_dialog_message),
                getString(R.string.yes),
                presenter::clearSettingsConfirm,
                getString(R.string.no)
            )
        }
        // WPS start and stop are presenter actions; the presenter then drives which of these
        // buttons, the message and the countdown bar are visible through the setWps* methods.
        binding.btnRunWps.setOnClickListener {
            presenter.runWps()
        }
        binding.btnStopWps.setOnClickListener {
            presenter.stopWps()
        }
        // The lambdas are positional and must stay in the form's parameter order: title info,
        // configuration choice, add DNS, ignore-remote-DNS info.
        binding.knfIpv6.addListeners(
            {
                presenter.onInetIpv6TitleInfoClickListener()
            },
            {
                presenter.onInetIpv6ConfigurationClickListener()
            },
            {
                presenter.onInetIpv6AddDnsClickListener()
            },
            {
                presenter.onInetIpv6IgnoreRemoteDnsInfoClickListener()
            }
        )
        // Also positional: mode, mask, ignore-DNS help, add DNS, inbound TTL, outbound TTL.
        // Swapping two lambdas would route taps to the wrong presenter handler.
        binding.knfIpv4.addListeners({
            presenter.onIpv4Click()
        }, {
            presenter.onIpv4MaskClick()
        }, {
            presenter.onIgnoreDnsDescClick()
        }, {
            presenter.onIpv4AddDnsClick()
        }, {
            presenter.onIpv4InboundTtlClick()
        }, {
            presenter.onIpv4OutboundTtlClick()
        })
        binding.knfStandby.addListeners(
            {
                presenter.onStandbyModeClick()
            },
            {
                presenter.onStandbyModeHelpIconClick()
            }
        )
        binding.llSchedule.setOnClickListener {
            presenter.onScheduleClick()
        }
        // Browsing asks the presenter for nearby networks; results return through
        // showAvailableWiFiNetworksDialog, possibly more than once.
        binding.btnBrowseNetwork.setOnClickListener {
            presenter.onBrowseNetworkClick()
        }
        binding.knetBssid.setEndIconOnClickListener {
            presenter.onBssidDescClick()
        }
        binding.llIfaceOrder.setOnClickListener {
            presenter.onOrderClick()
        }
        // The end icon of the WPS message row asks the presenter to turn the WISP connection on.
        binding.kniWpsMessage.setOnEndIconClickListener {
            presenter.onTurnOnWisp()
        }
    }

    /**
     * Null becomes an empty field rather than the text "null".
     */
    override fun setSsid(ssid: String?) {
        binding.etSsid.setText(ssid ?: "")
    }

    /**
     * Finds the network list by its tag and dismisses it only when the tagged fragment really is
     * the customizable list sheet.
     */
    override fun dismissAvailableWiFiNetworksDialog() {
        val bottomSheetDialog = supportFragmentManager
            .findFragmentByTag("AVAILABLE_WIFI_NETWORKS_DIALOG_TAG")
        if (bottomSheetDialog != null && bottomSheetDialog is CustomizableListBottomSheetDialog) {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Shows the scanned network list, or refreshes it in place when a sheet with the tag is
     * already open, so later scan results do not stack a second sheet. Only the first call sets
     * the cancel/dismiss listener, which reports "nothing selected" to the presenter. Both binders
     * capture the list passed in, so row i always reads the newest list.
     */
    override fun showAvailableWiFiNetworksDialog(list: List<AvailableWiFiNetworksModel>) {
        val bottomSheetDialog = supportFragmentManager
            .findFragmentByTag("AVAILABLE_WIFI_NETWORKS_DIALOG_TAG")
        if (bottomSheetDialog == null) {
            CustomizableListBottomSheetDialog.show(
                supportFragmentManager,
                "AVAILABLE_WIFI_NETWORKS_DIALOG_TAG",
                getString(R.string.wisp_networks_dialog_title),
                list.size,
                onCreateViewHolder = { _: ViewGroup, _: Int ->
                    KNActionViewHolder(this)
                },
                onBindViewHolder = { viewHolder: RecyclerView.ViewHolder, i: Int ->
                    when (viewHolder) {
                        is KNActionViewHolder -> bindAvailableWiFiNetworksDialogHolder(viewHolder, list[i], i)
                    }
                },
                onCancelOrDismissListener = presenter::onWiFiNetworkNothingSelect
            )
        } else {
            // A different fragment type under this tag is left untouched and receives no update.
            if (bottomSheetDialog is CustomizableListBottomSheetDialog) {
                bottomSheetDialog.updateListCount(list.size)
                bottomSheetDialog.updateBindViewHolder { viewHolder, i ->
                    when (viewHolder) {
                        is KNActionViewHolder -> bindAvailableWiFiNetworksDialogHolder(viewHolder, list[i], i)
                    }
                }
                bottomSheetDialog.updateCreateViewHolder { _, _ ->
                    KNActionViewHolder(this)
                }
            }
        }
    }

    /**
     * Fills one row of the network list. A click sends the current description text and the row
     * index, not the item, so the index has to match the order of the list the presenter supplied.
     */
    private fun bindAvailableWiFiNetworksDialogHolder(viewHolder: KNActionViewHolder, item: AvailableWiFiNetworksModel, position: Int) {
        viewHolder.root.apply {
            this.setStartIconVisibility(true)
            // The start icon is the signal-level drawable chosen by the model; the lock icon is
            // shown only when lockIconVisibility says so.
            this.setStartIcon(item.wifiLevelResId, null)
            this.setNameText(item.name)
            this.setEndArrowVisibility(false)
            this.setEndIcon(R.drawable.ic_lock_new, null)
            this.setEndIconVisibility(item.lockIconVisibility)
            this.setBottomInfoText(item.security)
            this.setOnClickListener {
                presenter.onWiFiNetworkSelect(binding.etInterfaceDescription.text, position)
            }
        }
    }

    /**
     * The interface-order row follows the base class's priority visibility, so hiding priority
     * also hides the order picker.
     */
    override fun setPriorityVisibility(visible: Boolean) {
        super.setPriorityVisibility(visible)
        binding.llIfaceOrder.setVisible(visible)
    }

    override fun setOrder(order: String) {
        binding.llIfaceOrder.setBottomTextInfo(order)
    }

    /**
     * The list must not be null; the !! throws before the dialog is built. The other create-based
     * dialogs in this class follow the same rule.
     */
    override fun showOrderDialog(list: List<String>?, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_ifaceOrder),
            list!!,
            selected,
            presenter::onOrderChange
        )
            .show(supportFragmentManager, null)
    }

    override fun setBssid(bssid: String?) {
        binding.knetBssid.setText(bssid ?: "")
    }

    override fun setSchedule(schedule: String?) {
        binding.llSchedule.setBottomInfoText(schedule)
    }

    /**
     * Tagged sheet with an extra edit action: picking an entry calls onScheduleChange, and the
     * edit action calls onScheduleEditSelected, which can lead to openScheduleEditor.
     */
    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager,
            "scheduleSelect",
            getString(R.string.activity_wifi_network_schedule_title),
            schedules,
            selected,
            presenter::onScheduleChange,
            R.string.activity_schedule_element_edit,
            presenter::onScheduleEditSelected
        )
    }

    /**
     * Opens the schedule list screen with the current schedule id, which may be null, and the
     * device model as extras.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel?, currentSchedule: String?) {
        startActivity(
            Intent(this, SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    override fun showStandbyModeDialog(list: List<String>?, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.connection_type_title),
            list!!,
            selected,
            presenter::onStandbyModeChange
        )
            .show(supportFragmentManager, null)
    }

    override fun setStandbyMode(standbyMode: StandbyMode) {
        binding.knfStandby.setStandbyMode(standbyMode)
    }

    /**
     * The timeout arrives as preformatted seconds text and is shown as given.
     */
    override fun setStandbyRetryTimeout(timeoutInSeconds: String) {
        binding.knfStandby.setStandbyRetryTimeout(timeoutInSeconds)
    }

    override fun setStandbyVisibility(visible: Boolean) {
        binding.knfStandby.setStandbyVisibility(visible)
    }

    override fun setStandbyModeVisibility(visible: Boolean) {
        binding.knfStandby.setStandbyModeVisibility(visible)
    }

    override fun setStandbyRetryTimeoutVisibility(visible: Boolean) {
        binding.knfStandby.setStandbyRetryTimeoutVisibility(visible)
    }

    override fun setStatDividerVisibility(visible: Boolean) {
        binding.kndStat.setVisible(visible)
    }

    override fun showIpv4ModeDialog(list: List<String>?, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_usbdsl_inet_ip_mode),
            list!!,
            selected,
            presenter::onIpv4ModeChange
        )
            .show(supportFragmentManager, null)
    }

    override fun showIpv4MaskDialog(list: List<String>?, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_usbdsl_inet_ip_mode_mask),
            list!!,
            selected,
            presenter::onIpv4MaskChange
        )
            .show(supportFragmentManager, null)
    }

    /**
     * The IPv4 setters below forward unchanged to the IPv4 form, which owns their display and
     * whose isValid() is checked in saveData.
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

    override fun setIpv4OutboundTtlVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4OutboundTtlVisibility(visible)
    }

    override fun setIpv4InboundTtlVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4InboundTtlVisibility(visible)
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

    override fun setIpv4ValidAddressMaskParam(mask: String) {
        binding.knfIpv4.setIpv4ValidAddressMaskParam(mask)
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

    override fun setIpv4OutboundTtl(info: String) {
        binding.knfIpv4.setIpv4OutboundTtl(info)
    }

    override fun setIpv4InboundTtl(info: String) {
        binding.knfIpv4.setIpv4InboundTtl(info)
    }

    /**
     * The chosen index goes to onPingCheckChanged, which decides which ping check fields are
     * shown.
     */
    override fun showPingCheckDialog(list: List<String>, indexOfElementInList: Int) {
        ListBottomSheetDialog.show(supportFragmentManager, null, getString(R.string.activity_wisp_editor_ping_check), list, indexOfElementInList, presenter::onPingCheckChanged)
    }

    override fun setChannelNumberVisibility(visible: Boolean) {
        binding.llChannelNumber.setVisible(visible)
    }

    override fun setChannelNumber(channel: String) {
        binding.llChannelNumber.setBottomTextInfo(channel)
    }

    /**
     * Picking a channel calls back onChannelNumberChanged with the chosen index.
     */
    override fun showChannelNumberDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.show(supportFragmentManager, null, getString(R.string.activity_wifi_network_channel_number), list, selected, presenter::onChannelNumberChanged)
    }

    /**
     * Fills every ping check field in one call. The type list depends on whether the device
     * supports the TLS/TCP ping types, so the same type can sit at different indexes. With
     * pingCheckInfo null, the type is OFF, interval is "10", fails is "5", and address and port
     * are empty.
     */
    override fun setPingCheckInfo(pingCheckInfo: PingCheck?, deviceModelHasPingCheckTlsTcp: Boolean) {
        val list = PingCheckType.getListForShown(deviceModelHasPingCheckTlsTcp)
        val type = pingCheckInfo?.pingCheckType ?: PingCheckType.OFF
        val index = PingCheckType.getIndexOfElementInList(type, deviceModelHasPingCheckTlsTcp).maxInt(0)
        // The row shows the localized name of the resolved type, read from that type's
        // stringResource.
        setPingCheck(getString(list[index].stringResource))
        setPingCheckInterval(pingCheckInfo?.updateInterval?.toString() ?: "10")
        setPingCheckFails(pingCheckInfo?.maxFails?.toString() ?: "5")
        setPingCheckAddress(pingCheckInfo?.host ?: "")
        setPingCheckPort(pingCheckInfo?.port?.toString() ?: "")
    }

    override fun setPingCheck(info: String?) {
        binding.llPingCheck.setBottomInfoText(info)
    }

    override fun setPingCheckVisibility(visible: Boolean) {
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

    /**
     * Null values become empty text so the field clears.
     */
    override fun setPingCheckInterval(info: String?) {
        binding.etPingCheckInterval.setText(info ?: "")
    }

    override fun setPingCheckFails(info: String?) {
        binding.etPingCheckFails.setText(info ?: "")
    }

    override fun setPingCheckAddress(info: String) {
        binding.etPingCheckAddress.setText(info)
    }

    override fun setPingCheckPort(info: String) {
        binding.etPingCheckPort.setText(info)
    }

    override fun setDescription(description: String?) {
        binding.etInterfaceDescription.setText(description ?: "")
    }

    /**
     * IPv4 data reaches the presenter through setPreCheckData before any validation, and again as
     * an argument to save.
     */
    override fun saveData() {
        presenter.setPreCheckData(binding.knfIpv4.getData())
        // listOf evaluates every isValid() call before all() runs, so each invalid field can show
        // its own error in one pass instead of stopping at the first failure.
        val isAllDataValid = listOf(
            binding.knfIpv4.isValid(),
            binding.knfIpv6.isValid(),
            binding.etPingCheckInterval.isValid(),
            binding.etPingCheckFails.isValid(),
            binding.etPingCheckAddress.isValid(),
            binding.etPingCheckPort.isValid(),
            binding.knetBssid.isValid()
        ).all { res ->
            res
        }

        // Any invalid field stops the save silently here; the field errors are the only feedback,
        // and presenter.save is not called.
        if (!isAllDataValid) return

        // Arguments are positional and must match presenter.save: description, active switch,
        // SSID, WEP keys 1 to 4 in order, password, the four ping check fields, IPv6, IPv4 and
        // standby form data, then BSSID.
        presenter.save(
            binding.etInterfaceDescription.text,
            binding.swIsActive.isChecked,
            binding.etSsid.text,
            binding.piKey1.text,
            binding.piKey2.text,
            binding.piKey3.text,
            binding.piKey4.text,
            binding.etPassword.text,
            binding.etPingCheckInterval.text,
            binding.etPingCheckFails.text,
            binding.etPingCheckAddress.text,
            binding.etPingCheckPort.text,
            binding.knfIpv6.getData(),
            binding.knfIpv4.getData(),
            binding.knfStandby.getData(),
            binding.knetBssid.text
        )
    }

    /**
     * Presenter callback after a successful save; dataSaved() lets the base class finish its save
     * flow.
     */
    override fun onDataSaved() {
        dataSaved()
    }

    /**
     * Loads a profile into the fields. isRouterInAdditionalModeWithoutMws must be non-null for
     * both bands, since the !! throws. The title is the additional-mode text with the band name,
     * or the plain WISP title for that band.
     */
    override fun setWispData(wifiType: WifiType, profile: WispManagerProfile, isRouterInAdditionalModeWithoutMws: Boolean?) {
        when (wifiType) {
            WifiType.Wifi2Network -> {
                if (isRouterInAdditionalModeWithoutMws!!) {
                    showTitle(getString(R.string.WiFi_additional_mode, getString(R.string.wifi_system_2_ghz)))
                } else {
                    showTitle(getString(R.string.connecton_type_wisp2))
                }
            }
            WifiType.Wifi5Network -> {
                if (isRouterInAdditionalModeWithoutMws!!) {
                    showTitle(getString(R.string.WiFi_additional_mode, getString(R.string.wifi_system_5_ghz)))
                } else {
                    showTitle(getString(R.string.connecton_type_wisp5))
                }
            }
        }
        // Copies at most as many keys as there are WEP views: a profile with 2 keys fills keys 1
        // and 2 and leaves 3 and 4 unchanged, and one with 6 keys fills only the first four.
        val keys = profile!!.encryptionKeys
        for (i in 0 until min(keys.size, securityWepKeyViewPairs.size)) {
            securityWepKeyViewPairs[i].second.setText(keys[i].hex)
        }

        // isActive must be non-null here or the !! throws.
        binding.swIsActive.isChecked = profile.isActive!!

        // SSID and password are written only when present, so a null value leaves any text already
        // in the field.
        if (profile.ssid != null) {
            binding.etSsid.setText(profile.ssid ?: "")
        }

        // Only the password field is toggled here: it is hidden for OPEN and OWE and shown for
        // every other security type. The WEP key block is handled by onWifiSecurityChanged.
        when (profile.security) {
            WifiNetworkSecurity.OPEN, WifiNetworkSecurity.OWE -> binding.etPassword.hide()
            else -> binding.etPassword.visibility = View.VISIBLE
        }

        if (profile.password != null) {
            binding.etPassword.setText(profile.password ?: "")
        }

        // The earlier !! smart-casts this flag to Boolean. In additional mode the priority/order
        // row and the delete button are hidden.
        if (isRouterInAdditionalModeWithoutMws) {
            setPriorityVisibility(false)
            binding.btnDelete.visibility = View.GONE
        }
    }

    /**
     * Replaces the contents of the parameters container with one row per supported parameter.
     */
    override fun showParamList(pList: List<ConnectionParameter>) {
        setParamsInto(binding.llParameters, pList)
    }

    /**
     * Registers edits of these views as unsaved changes. Selection rows such as security, ping
     * check type, channel, schedule and order are not listed; a security change calls
     * onDataChanged itself in onWifiSecurityChanged.
     */
    override fun setDataChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.etInterfaceDescription)
        DataChangedListenerHelper.addListenerToChange(this, binding.etSsid)
        DataChangedListenerHelper.addListenerToChange(this, binding.knetBssid)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPassword)
        DataChangedListenerHelper.addListenerToChange(this, binding.piKey1)
        DataChangedListenerHelper.addListenerToChange(this, binding.piKey2)
        DataChangedListenerHelper.addListenerToChange(this, binding.piKey3)
        DataChangedListenerHelper.addListenerToChange(this, binding.piKey4)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv4)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv6)
        DataChangedListenerHelper.addListenerToChange(this, binding.swIsActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPingCheckInterval)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPingCheckFails)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPingCheckAddress)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPingCheckPort)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfStandby)
    }

    /**
     * Handles the QR scanner's result. ZXing's parseActivityResult returns null for request codes
     * other than its own, and those go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)

        if (result != null) {
            // Null contents means the scan returned no data, for example when it was cancelled,
            // and an error is shown.
            if (result.contents == null) {
                showError()
            } else {
                val contents = result.contents
                val data = QrCodeHelper.parse(contents)
                LogHelper.d("qr code scanned: $contents")
                // Scanned text that QrCodeHelper cannot parse is logged and reported with a toast,
                // and the fields stay unchanged.
                if (data == null) {
                    LogHelper.w("Wrong QR code, content: $contents")
                    Toast.makeText(this@WispEditorActivity, R.string.wrong_qr_code, Toast.LENGTH_LONG)
                        .show()
                } else {
                    binding.etSsid.setText(data.ssid ?: "")
                    binding.etPassword.setText(data.password ?: "")
                    // The lowercased authentication type goes to the same presenter handler as the
                    // security dialog, or an empty string when the code has none.
                    presenter.onWifiSecurityChanged(data.authenticationType?.lowercase(Locale.getDefault())
                        ?: "")
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Starts the scanner only for the camera request code with a granted first result; a denial or
     * an interrupted request does nothing more than log.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogHelper.d("onRequestPermissionsResult $requestCode ${grantResults.firstOrNull()} 0")
        // The result arrays are empty when the permission request was interrupted
        if (requestCode == Consts.PERMISSIONS_REQUEST_CODE_CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScanQrcodeActivity()
        }
    }

    /**
     * Limits the scan to QR codes and uses the vertical scanner screen; the result comes back
     * through onActivityResult.
     */
    private fun startScanQrcodeActivity() {
        val integrator = IntentIntegrator(this)
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
        integrator.setCaptureActivity(VerticalScannerActivity::class.java)
        integrator.initiateScan()
    }

    override fun showSsidError(resId: Int) {
        binding.etSsid.error = getString(resId)
    }

    override fun showWpaPasswordError(resId: Int) {
        binding.etPassword.error = getString(resId)
    }

    /**
     * keyId is 1-based (1 to 4): keyId 3 uses index 2, which is piKey3. A value outside 1 to 4
     * throws IndexOutOfBoundsException.
     */
    override fun showWepKeyError(keyId: Int, resId: Int) {
        securityWepKeyViewPairs[keyId - 1].first.isErrorEnabled = true
        securityWepKeyViewPairs[keyId - 1].first.error = getString(resId)
    }

    /**
     * The chosen entry goes to presenter.onWifiSecurityChanged, which answers through
     * setWifiSecuritySelectedItem and onWifiSecurityChanged(type).
     */
    override fun showWifiSecurityDialog(securityList: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager,
            null,
            getString(R.string.activity_wifi_network_protection),
            securityList,
            selected,
            presenter::onWifiSecurityChanged
        )
    }

    override fun setWifiSecuritySelectedItem(selected: String) {
        binding.knavSecurityType.setBottomTextInfo(selected)
    }

    /**
     * WEP shows the four key fields and hides the password field. Any other type hides the keys
     * and shows the password only when the type uses a pre-shared key. Every change is then marked
     * as unsaved data.
     */
    override fun onWifiSecurityChanged(type: WifiNetworkSecurity) {
        when (type) {
            WifiNetworkSecurity.WEP -> {
                binding.etPassword.hide()
                binding.llWepKeys.visibility = View.VISIBLE
            }
            else -> {
                binding.etPassword.visibility = if (type!!.isWithPsk()) View.VISIBLE else View.GONE
                binding.llWepKeys.visibility = View.GONE
            }
        }
        onDataChanged()
    }

    override fun setWpsRunVisibility(visible: Boolean) {
        binding.btnRunWps.setVisible(visible)
    }

    override fun setWpsRunEnabled(enabled: Boolean) {
        binding.btnRunWps.isEnabled = enabled
    }

    override fun setWpsRunMessage(message: String) {
        binding.kniWpsMessage.setWarning(message)
    }

    override fun setWpsRunMessageVisibility(visible: Boolean) {
        binding.kniWpsMessage.setVisible(visible)
    }

    override fun setWpsStopVisibility(visible: Boolean) {
        binding.btnStopWps.setVisible(visible)
    }

    override fun setWpsTimeLeftVisibility(visible: Boolean) {
        binding.pbWpsTimeLeft.setVisible(visible)
    }

    /**
     * The label shows the preformatted time, and the bar's fill is left out of duration.
     */
    override fun setWpsTimeLeftValue(time: String, left: Int, duration: Int) {
        binding.pbWpsTimeLeft.setText(time)
        binding.pbWpsTimeLeft.setProgress(left, duration)

    }

    /**
     * Rebuilds a parameter container. Existing children are removed first, so each call replaces
     * the previous rows. Views are inflated unattached and then added in list order. Parameter
     * kinds other than OneValue and Progress produce no view and are skipped.
     */
    private fun setParamsInto(
        container: ViewGroup,
        pList: List<ConnectionParameter>
    ) {
        container.removeAllViews()

        val linStats = pList.mapNotNull { param ->
            when (param) {
                is ConnectionParameter.OneValue -> {
                    ConnectionParameterNameValueBinding.inflate(
                        layoutInflater,
                        binding.llParameters,
                        false
                    ).let {
                        it.root.setText(param.name)
                        it.root.setParamValue(param.value)
                        it.root as BaseView<*>
                    }
                }
                is ConnectionParameter.Progress -> {
                    ConnectionParameterNameFixedProgressBinding.inflate(
                        layoutInflater,
                        binding.llParameters,
                        false
                    ).let {
                        it.root.setText(param.name)
                        // The bar shows progress out of maxProgress.
                        it.root.setProgress(param.progress, param.maxProgress)
                        return@let it.root as BaseView<*>
                    }
                }
                else -> null
            }
        }

        linStats.forEach {
            container.addView(it)
        }
    }

    /**
     * Runs the base class handling of the stat list, then shows the same list as rows in the stats
     * container.
     */
    override fun setStat(statList: List<ConnectionParameter>) {
        super.setStat(statList)
        setParamsInto(binding.llStats, statList)
    }

    override fun getViewBinding(): ActivityWispEditorBinding  =ActivityWispEditorBinding.inflate(layoutInflater)

    /**
     * Picking an IPv6 mode calls onInetIpv6ConfigurationChange; the list must be non-null.
     */
    override fun showInetIpv6ConfigurationDialog(
        list: List<String>?,
        selected: Int
    ) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ipv6_mode),
            list!!,
            selected,
            presenter::onInetIpv6ConfigurationChange
        )
            .show(supportFragmentManager, null)
    }

    /**
     * The IPv6 setters below forward unchanged to the IPv6 form, whose data and isValid() are used
     * in saveData.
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
