/*
 * Android screen for viewing and editing a VDSL connection profile. It binds the form views and
 * shows or hides sections to match the chosen operating mode and IP settings type. It fills the
 * form from presenter callbacks such as setProfileData, setSegmentData and setPsdMaskData.
 * saveData reads every field into one presenter.save call. The presenter answers with the
 * show*Error methods or with onDataSaved. profilesMap links the profile keys to their checkboxes,
 * so the same map both fills the boxes and carries their states to the presenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import butterknife.BindView
import butterknife.OnClick

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.OperatingMode
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.BaseWithEthernetSettingsActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsActivity

import javax.inject.Inject

/**
 * Extends the shared ethernet-settings editor, which supplies the description, active and
 * ping-check fields, and implements the callbacks the VDSL presenter uses to drive the form.
 */
class VdslEditorActivity : BaseWithEthernetSettingsActivity(), VdslEditorScreen {
    /**
     * Stays null until dependencyGraph().inject runs in onCreate; every use goes through !!, so a
     * callback that arrives before injection would throw.
     */
    @Inject
    @JvmField
    var presenter: VdslEditorPresenter? = null

    /**
     * Both blocks are shown or hidden only by the spIpSettings selection, and llDNSPart also by
     * swIpIsAutoSettings in AUTO mode.
     */
    @BindView(R.id.llManualPart) lateinit var llManualPart: LinearLayout
    @BindView(R.id.llDNSPart) lateinit var llDNSPart: LinearLayout

    /**
     * What this switch reveals depends on the current IP settings type: in AUTO it shows DNS and
     * MTU/TTL, in MANUAL only MTU/TTL.
     */
    @BindView(R.id.swIpIsAutoSettings) lateinit var swIpIsAutoSettings: Switch
    @BindView(R.id.etIpAddress) lateinit var etIpAddress: EditText
    @BindView(R.id.etMask) lateinit var etMask: EditText
    @BindView(R.id.etGateway) lateinit var etGateway: EditText

    /**
     * These eight checkboxes are reached through profilesMap rather than one by one when loading
     * and saving.
     */
    @BindView(R.id.cbProfile8A) lateinit var cbProfile8A: AppCompatCheckBox
    @BindView(R.id.cbProfile8B) lateinit var cbProfile8B: AppCompatCheckBox
    @BindView(R.id.cbProfile8C) lateinit var cbProfile8C: AppCompatCheckBox
    @BindView(R.id.cbProfile8D) lateinit var cbProfile8D: AppCompatCheckBox
    @BindView(R.id.cbProfile12A) lateinit var cbProfile12A: AppCompatCheckBox
    @BindView(R.id.cbProfile12B) lateinit var cbProfile12B: AppCompatCheckBox
    @BindView(R.id.cbProfile17A) lateinit var cbProfile17A: AppCompatCheckBox
    @BindView(R.id.cbProfile30A) lateinit var cbProfile30A: AppCompatCheckBox
    @BindView(R.id.llFrequency) lateinit var llFrequency: LinearLayout
    @BindView(R.id.llPsdMask) lateinit var llPsdMask: LinearLayout
    @BindView(R.id.llSegment) lateinit var llSegment: LinearLayout
    @BindView(R.id.llExtraSettings) lateinit var llExtraSettings: LinearLayout
    @BindView(R.id.tvProviderName) lateinit var tvProviderName: TextView
    @BindView(R.id.rgDslMode) lateinit var rgDslMode: RadioGroup
    @BindView(R.id.spFrequency) lateinit var spFrequency: Spinner
    @BindView(R.id.spPsdMask) lateinit var spPsdMask: Spinner
    @BindView(R.id.spSegment) lateinit var spSegment: Spinner
    @BindView(R.id.tvSegment) lateinit var tvSegment: TextView
    @BindView(R.id.spIpSettings) lateinit var spIpSettings: Spinner

    @BindView(R.id.etDns1) lateinit var etDns1: EditText
    @BindView(R.id.etDns2) lateinit var etDns2: EditText
    @BindView(R.id.etDns3) lateinit var etDns3: EditText

    @BindView(R.id.llMtuTtl) lateinit var llMtuTtl: LinearLayout
    @BindView(R.id.cbNoDecrementTtl) lateinit var cbNoDecrementTtl: CheckBox
    @BindView(R.id.etMtu) lateinit var etMtu: EditText

    @BindView(R.id.tvPluggedStatus) lateinit var tvPluggedStatus: TextView
    @BindView(R.id.btnDiagnostics) lateinit var btnDiagnostics : Button

    /**
     * LinkedHashMap keeps the insertion order 8a, 8b, 8c, 8d, 12a, 12b, 17a, 30a; its keys must
     * match the first element of each pair in profile.profilesList, and the whole map is handed to
     * presenter.save so the presenter reads the checkbox states itself.
     */
    private val profilesMap = LinkedHashMap<String, AppCompatCheckBox>()

    /**
     * Unchecked cast that exposes the VDSL presenter through the base class's generic presenter
     * type.
     */
    override fun getPresenter(): BasePresenter<IScreen>? = presenter as BasePresenter<IScreen>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is set before the bound checkboxes are put into profilesMap below.
        setContentView(R.layout.activity_vdsl_editor)
        showTitle(getString(R.string.activity_vdsl_editor))
        // Injection comes before any listener that calls presenter!!, so user events cannot reach
        // a null presenter.
        dependencyGraph().inject(this)

        profilesMap["8a"] = cbProfile8A
        profilesMap["8b"] = cbProfile8B
        profilesMap["8c"] = cbProfile8C
        profilesMap["8d"] = cbProfile8D
        profilesMap["12a"] = cbProfile12A
        profilesMap["12b"] = cbProfile12B
        profilesMap["17a"] = cbProfile17A
        profilesMap["30a"] = cbProfile30A

        // This screen never shows the internet-use switch, yet saveData still reads it and
        // setProfileData still sets it, so its stored value passes through unchanged.
        swIsUsedForInternet.visibility = View.GONE
        // Also fires when setProfileData calls rgDslMode.check, so loading a profile reports its
        // mode to the presenter; unknown ids are ignored.
        rgDslMode.setOnCheckedChangeListener { _, i ->
            when(i) {
                R.id.rbDslModeInet -> presenter!!.opModeChanged(OperatingMode.INET)
                R.id.rbDslModeBridgeClient -> presenter!!.opModeChanged(OperatingMode.BRIDGE_CLIENT)
                R.id.rbDslModeBridgeServer -> presenter!!.opModeChanged(OperatingMode.BRIDGE_SERVER)
                else -> {}
            }
        }

        // Spinner positions are turned into IpSettingsType through fromOrdinal, so the spinner's
        // item order must match the enum ordinals, the same ordinals setProfileData passes to
        // setSelection.
        spIpSettings.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when(IpSettingsType.fromOrdinal(position)) {
                    IpSettingsType.AUTO -> {
                        swIpIsAutoSettings.visibility = View.VISIBLE
                        llManualPart.visibility = View.GONE
                        llDNSPart.visibility = View.GONE
                    }
                    IpSettingsType.MANUAL -> {
                        swIpIsAutoSettings.visibility = View.VISIBLE
                        llManualPart.visibility = View.VISIBLE
                        llDNSPart.visibility = View.VISIBLE
                    }
                    // With no IP, even the auto-settings switch is hidden, because there is
                    // nothing for it to control.
                    IpSettingsType.NO_IP -> {
                        swIpIsAutoSettings.visibility = View.GONE
                        llManualPart.visibility = View.GONE
                        llDNSPart.visibility = View.GONE
                    }
                    else -> {
                        // Any other type keeps the switch but hides both the manual address block
                        // and the DNS block.
                        swIpIsAutoSettings.visibility = View.VISIBLE
                        llManualPart.visibility = View.GONE
                        llDNSPart.visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }

        // Reads the spinner's current position at toggle time; only this listener changes
        // llMtuTtl, while the spinner listener resets llManualPart and llDNSPart and leaves
        // llMtuTtl as it was.
        swIpIsAutoSettings.setOnCheckedChangeListener { button, b ->
            when(IpSettingsType.fromOrdinal(spIpSettings.selectedItemPosition)) {
                IpSettingsType.AUTO -> {
                    llDNSPart.visibility = if(b) View.VISIBLE else View.GONE
                    llMtuTtl.visibility = if(b) View.VISIBLE else View.GONE
                }
                // In MANUAL the DNS block is already visible from the spinner listener, so only
                // MTU/TTL follows the switch.
                IpSettingsType.MANUAL -> {
                    llMtuTtl.visibility = if(b) View.VISIBLE else View.GONE
                }
                else -> {}
            }
        }

        setupPingCheck()

        btnDiagnostics.setOnClickListener {
            // The diagnostics screen receives only the device model taken from the router info
            // container in this activity's intent.
            val routerInfoContainer = intent.getSerializableExtra("EXTRA_ROUTER_INFO_CONTAINER") as RouterInfoContainer
            startActivity(DslDiagnosticsActivity.startIntent(this, routerInfoContainer.deviceModel))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after injection in onCreate, and hands the presenter this view,
        // the router info container and the launching intent.
        presenter!!.attachView(this, routerInfoContainer!!, intent)
    }

    @OnClick(R.id.btnClearSettings)
    fun clearSettings() {
        // Only the positive button reaches the presenter; the negative button has no listener and
        // just closes the dialog.
        AlertDialog.Builder(this)
            .setTitle(R.string.activity_wisp_editor_clear_settings_dialog_title)
            .setMessage(R.string.activity_wisp_editor_clear_settings_dialog_message)
            .setPositiveButton(R.string.yes)
            { di, i -> presenter!!.clearSettingsConfirm() }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    override fun saveData() {
        val description = etInterfaceDescription.text.toString()
        val isActive = swIsActive.isChecked
        val isUsedForInternet = swIsUsedForInternet.isChecked
        // Any checked id other than the INET and bridge-client buttons, including -1 when none is
        // checked, becomes BRIDGE_SERVER.
        val opMode = if (rgDslMode.checkedRadioButtonId == R.id.rbDslModeInet) OperatingMode.INET else if (rgDslMode.checkedRadioButtonId == R.id.rbDslModeBridgeClient) OperatingMode.BRIDGE_CLIENT else OperatingMode.BRIDGE_SERVER
        // Raw spinner positions go to the presenter, which maps them back to values; frequency
        // matches the frequencyType ordinal used by setProfileData.
        val frequency = spFrequency.selectedItemPosition
        val psdMask = spPsdMask.selectedItemPosition
        val segment = spSegment.selectedItemPosition

        // Passed as an Int position, which by the listener above is the IpSettingsType ordinal.
        val ipSettingsType = spIpSettings.selectedItemPosition
        val ip = etIpAddress.text.toString()
        val mask = etMask.text.toString()
        val gateway = etGateway.text.toString()
        val dns1 = etDns1.text.toString()
        val dns2 = etDns2.text.toString()
        val dns3 = etDns3.text.toString()
        val isNoDecrementTtl = cbNoDecrementTtl.isChecked
        val mtu = etMtu.text.toString()

        // The ping-check values come from the base class; validation failures come back through
        // the show*Error methods and success through onDataSaved.
        presenter!!.save(description, isActive, isUsedForInternet, opMode, profilesMap, frequency, psdMask, segment, ipSettingsType, ip, mask, gateway, dns1, dns2, dns3, isNoDecrementTtl, mtu, pingCheckPosition, pingCheckInterval, pingCheckFails, pingCheckHost, pingCheckPort)
    }

    /**
     * psdMaskPosition and segmentPosition index the adapters built by setPsdMaskData and
     * setSegmentData, so those lists must be in place for the selections to land on the right
     * items.
     */
    override fun setProfileData(profile: VdslManagerProfile, psdMaskPosition : Int, segmentPosition : Int, isDslDevice : Boolean) {
        etInterfaceDescription.setText(profile.description)
        // A null isActive throws here.
        swIsActive.isChecked = profile.isActive!!
        swIsUsedForInternet.isChecked = profile.isUsedForInternet
        spIpSettings.setSelection(profile.ipSettingsType.ordinal)
        setBlockVisibility(profile.operatingMode, isDslDevice)

        when (profile.operatingMode) {
            OperatingMode.INET -> rgDslMode.check(R.id.rbDslModeInet)
            OperatingMode.BRIDGE_CLIENT -> rgDslMode.check(R.id.rbDslModeBridgeClient)
            OperatingMode.BRIDGE_SERVER -> rgDslMode.check(R.id.rbDslModeBridgeServer)
            else -> { }
        }

        // The loop variable shadows the profile parameter; pairs whose key is not in profilesMap
        // are skipped, while a null second value throws.
        for (profile in profile.profilesList) {
            profilesMap[profile.first]?.isChecked = profile.second!!
        }

        spFrequency.setSelection(profile.frequencyType.ordinal)
        spPsdMask.setSelection(psdMaskPosition)
        spSegment.setSelection(segmentPosition)

        // Address, mask and gateway are written only when the profile has a non-empty IP, so
        // otherwise the fields keep whatever text they already hold.
        if (profile.ip?.isNotEmpty() == true) {
            etIpAddress.setText(profile.ip)
            etMask.setText(profile.currentMask)
            etGateway.setText(profile.gateway)
        }

        // Each DNS field is set only when its value is non-null; a null leaves the field's current
        // text.
        if (profile.dns1 != null)
            etDns1.setText(profile.dns1)
        if (profile.dns2 != null)
            etDns2.setText(profile.dns2)
        if (profile.dns3 != null)
            etDns3.setText(profile.dns3)

        cbNoDecrementTtl.isChecked = profile.isNoDecrementTtl
        etMtu.setText(profile.mtuString)

        // A profile with a ping-check config fills the base class's ping fields; without one the
        // ping-check section is hidden.
        profile.pingCheck?.let {
            setPingCheckInfo(it)
        }?:run{
            hidePingCheck()
        }
    }

    /**
     * Traffic statistics are not shown on this screen.
     */
    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {
        // do nothing
    }

    /**
     * Builds one display name per segment, so every slot in the array is filled and spinner
     * position i refers to segmentArrayList[i].
     */
    override fun setSegmentData(segmentArrayList: ArrayList<OneSegment>) {
        val spinnerArray = arrayOfNulls<String?>(segmentArrayList.size)

        for (i in segmentArrayList.indices)
            spinnerArray[i] = DisplayStringHelper.getSegmentNameForDisplay(resources, segmentArrayList[i].innerName, segmentArrayList[i].description)

        val adapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_dropdown_item, spinnerArray)
        spSegment.adapter = adapter
    }

    /**
     * Labels are shown exactly as received; spPsdMask positions are indexes into this list.
     */
    override fun setPsdMaskData(segmentArrayList: ArrayList<String>) {
        val adapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_dropdown_item, segmentArrayList.toTypedArray())
        spPsdMask.adapter = adapter
    }

    /**
     * Presenter's success callback: runs the base class's saveData and then dataSaved.
     */
    override fun onDataSaved() {
        super.saveData()
        dataSaved()
    }

    /**
     * INET shows frequency, extra settings, provider name and description and hides PSD mask and
     * segment; both bridge modes show segment and hide the rest. For example, BRIDGE_SERVER with
     * isDslDevice true hides the PSD mask, while with false it is shown.
     */
    override fun setBlockVisibility(operatingMode: OperatingMode, isDslDevice: Boolean) {
        when(operatingMode) {
            OperatingMode.INET -> {
                llFrequency.visibility = View.VISIBLE
                llPsdMask.visibility = View.GONE
                llSegment.visibility = View.GONE
                llExtraSettings.visibility = View.VISIBLE
                tvProviderName.visibility = View.VISIBLE
                llInterfaceDescription.visibility = View.VISIBLE
            }
            OperatingMode.BRIDGE_CLIENT -> {
                llFrequency.visibility = View.VISIBLE
                llPsdMask.visibility = View.GONE
                llSegment.visibility = View.VISIBLE
                llExtraSettings.visibility = View.GONE
                tvProviderName.visibility = View.GONE
                llInterfaceDescription.visibility = View.GONE
            }
            OperatingMode.BRIDGE_SERVER -> {
                llFrequency.visibility = View.VISIBLE
                llPsdMask.visibility = if(isDslDevice) View.GONE else View.VISIBLE
                llSegment.visibility = View.VISIBLE
                llExtraSettings.visibility = View.GONE
                tvProviderName.visibility = View.GONE
                llInterfaceDescription.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Hook from the base class that routes to addOnChangeListeners.
     */
    override fun setDataChangeListeners() {
        addOnChangeListeners()
    }

    /**
     * Registers the base class's fields first, then every VDSL-specific field, so editing any of
     * them goes through DataChangedListenerHelper.
     */
    override fun addOnChangeListeners() {
        super.addOnChangeListeners()

        DataChangedListenerHelper.addListenerToChange(this, etIpAddress)
        DataChangedListenerHelper.addListenerToChange(this, etMask)
        DataChangedListenerHelper.addListenerToChange(this, etGateway)
        DataChangedListenerHelper.addListenerToChange(this, etDns1)
        DataChangedListenerHelper.addListenerToChange(this, etDns2)
        DataChangedListenerHelper.addListenerToChange(this, etDns3)
        DataChangedListenerHelper.addListenerToChange(this, etMtu)
        DataChangedListenerHelper.addListenerToChange(this, cbNoDecrementTtl)
        DataChangedListenerHelper.addListenerToChange(this, cbProfile8A)
        DataChangedListenerHelper.addListenerToChange(this, cbProfile8B)
        DataChangedListenerHelper.addListenerToChange(this, cbProfile8C)
        DataChangedListenerHelper.addListenerToChange(this, cbProfile8D)
        DataChangedListenerHelper.addListenerToChange(this, cbProfile12A)
        DataChangedListenerHelper.addListenerToChange(this, cbProfile12B)
        DataChangedListenerHelper.addListenerToChange(this, cbProfile17A)
        DataChangedListenerHelper.addListenerToChange(this, cbProfile30A)
        DataChangedListenerHelper.addListenerToChange(this, rgDslMode)
        DataChangedListenerHelper.addListenerToChange(this, spFrequency)
        DataChangedListenerHelper.addListenerToChange(this, spPsdMask)
        DataChangedListenerHelper.addListenerToChange(this, spSegment)
        DataChangedListenerHelper.addListenerToChange(this, spIpSettings)
    }

    override fun showDescriptionError(resId: Int) {
        etInterfaceDescription.error = getString(resId)
    }

    override fun showIpAddressError(resId: Int) {
        etIpAddress.error = getString(resId)
    }

    override fun showGatewayError(resId: Int) {
        etGateway.error = getString(resId)
    }

    /**
     * Positions 1 to 3 pick a DNS field; any other value shows no error.
     */
    override fun showDnsError(dnsPosition: Int, resId: Int) {
        when (dnsPosition) {
            1 -> etDns1.error = getString(resId)
            2 -> etDns2.error = getString(resId)
            3 -> etDns3.error = getString(resId)
        }
    }

    override fun showMtuError(resId: Int) {
        etMtu.error = getString(resId)
    }

    /**
     * Sets both text and background color, then makes the label visible; nothing in this class
     * hides it again.
     */
    override fun showPluggedStatus(isPlugged: Boolean) {
        tvPluggedStatus.setText(if (isPlugged) R.string.activity_dsl_editor_modem_plugged_status_plugged else R.string.activity_dsl_editor_modem_plugged_status_unplugged)
        tvPluggedStatus.setBackgroundResource(if (isPlugged) R.color.base_green else R.color.base_red)
        tvPluggedStatus.visibility = View.VISIBLE
    }

    /**
     * The segment error shows as a red label color, not as error text; clearErrors puts the gray
     * back.
     */
    override fun showSegmentError(resId: Int) {
        tvSegment.setTextColor(resources.getColor(R.color.base_red))
    }

    /**
     * Base-class errors are cleared first, then the description, segment label, IP, gateway, DNS
     * and MTU errors.
     */
    override fun clearErrors() {
        super.clearErrors()

        etInterfaceDescription.error = null
        tvSegment.setTextColor(resources.getColor(R.color.base_gray_medium))
        etIpAddress.error = null
        etGateway.error = null
        etDns1.error = null
        etDns2.error = null
        etDns3.error = null
        etMtu.error = null
    }

    /**
     * The presenter decides whether the diagnostics button appears.
     */
    override fun setDslDiagnosticsVisibility(isVisible: Boolean) {
        btnDiagnostics.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
