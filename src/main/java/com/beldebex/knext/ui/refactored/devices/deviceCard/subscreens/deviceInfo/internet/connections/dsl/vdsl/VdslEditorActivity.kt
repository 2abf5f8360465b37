/*
 * Edits one VDSL connection profile. onCreate injects the presenter, registers the eight profile
 * checkboxes in profilesMap and wires listeners that show or hide blocks by operating mode and IP
 * settings type. onResume attaches the view, and the presenter drives it through the screen
 * methods below: setProfileData, the spinner data setters, setBlockVisibility and the error
 * markers. saveData hands every control's raw value to the presenter, and onDataSaved finishes the
 * save. Spinner positions are used as enum ordinals in both directions, so spinner item order must
 * match IpSettingsType and frequency type order.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatCheckBox
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityVdslEditorBinding
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.OperatingMode
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.BaseWithEthernetSettingsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import javax.inject.Inject

class VdslEditorActivity : BaseWithEthernetSettingsActivity<ActivityVdslEditorBinding>(), VdslEditorScreen {

    /**
     * Set by dependencyGraph().inject in onCreate and null before that; every use goes through !!,
     * so calling into the presenter before injection throws.
     */
    @Inject
    @JvmField
    var presenter: VdslEditorPresenter? = null
    /**
     * False until the first onResume has attached the view with the router container, then stays
     * true for the life of the activity.
     */
    private var isProfileLoaded = false

    // Insertion order is kept: the map is handed to the presenter on save
    private val profilesMap: MutableMap<String, AppCompatCheckBox> = LinkedHashMap()
    /**
     * Traffic statistics are not shown on this screen, so the callback ignores them.
     */
    override fun setProfileStatData(timestamp : Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitle(getString(R.string.activity_vdsl_editor))

        // Injection must happen before onResume, which calls presenter!! unconditionally.
        dependencyGraph().inject(this)

        // Keys must match the names in profile.profilesList, because setProfileData looks them up
        // by pair.first; a reported profile whose name is not a key here is never shown.
        profilesMap["8a"] = binding.cbProfile8A
        profilesMap["8b"] = binding.cbProfile8B
        profilesMap["8c"] = binding.cbProfile8C
        profilesMap["8d"] = binding.cbProfile8D
        profilesMap["12a"] = binding.cbProfile12A
        profilesMap["12b"] = binding.cbProfile12B
        profilesMap["17a"] = binding.cbProfile17A
        profilesMap["30a"] = binding.cbProfile30A

        // Hidden on this screen, but saveData still reads its checked state and sends it to the
        // presenter.
        swIsUsedForInternet.visibility = View.GONE

        // Only the three known radio IDs reach the presenter; any other ID, such as -1 after a
        // clear, is ignored.
        binding.rgDslMode.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rbDslModeInet -> presenter!!.opModeChanged(OperatingMode.INET)
                R.id.rbDslModeBridgeClient -> presenter!!.opModeChanged(OperatingMode.BRIDGE_CLIENT)
                R.id.rbDslModeBridgeServer -> presenter!!.opModeChanged(OperatingMode.BRIDGE_SERVER)
            }
        }

        binding.spIpSettings.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position is turned into a type with IpSettingsType.fromOrdinal. AUTO
                // shows only the switch, MANUAL shows the switch with the manual and DNS blocks,
                // NO_IP hides all three, and any other type is treated like AUTO. Selecting AUTO
                // hides DNS even if the switch is already checked, until the switch is toggled
                // again.
                when(IpSettingsType.fromOrdinal(position)) {
                    IpSettingsType.AUTO -> {
                        binding.swIpIsAutoSettings.visibility = View.VISIBLE
                        binding.manualNotEthernetPart.llManualPart.visibility = View.GONE
                        binding.manualDnsPart.llDNSPart.visibility = View.GONE
                    }
                    IpSettingsType.MANUAL -> {
                        binding.swIpIsAutoSettings.visibility = View.VISIBLE
                        binding.manualNotEthernetPart.llManualPart.visibility = View.VISIBLE
                        binding.manualDnsPart.llDNSPart.visibility = View.VISIBLE
                    }
                    IpSettingsType.NO_IP -> {
                        binding.manualNotEthernetPart.llManualPart.visibility = View.GONE
                        binding.manualDnsPart.llDNSPart.visibility = View.GONE
                        binding.swIpIsAutoSettings.visibility = View.GONE
                    }
                    else -> {
                        binding.swIpIsAutoSettings.visibility = View.VISIBLE
                        binding.manualNotEthernetPart.llManualPart.visibility = View.GONE
                        binding.manualDnsPart.llDNSPart.visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // The switch's effect depends on the selected type. Under AUTO, checked shows both the DNS
        // block and the MTU/TTL row. Under MANUAL it toggles only MTU/TTL, because the spinner
        // already shows DNS. Under NO_IP and the other types it changes nothing.
        binding.swIpIsAutoSettings.setOnCheckedChangeListener { _, isChecked ->
            when(IpSettingsType.fromOrdinal(binding.spIpSettings.selectedItemPosition)) {
                IpSettingsType.AUTO -> {
                    binding.manualDnsPart.llDNSPart.visibility = (if(isChecked) View.VISIBLE else View.GONE)
                    binding.llMtuTtl.visibility = (if(!isChecked) View.GONE else View.VISIBLE)
                }
                IpSettingsType.MANUAL -> {
                    binding.llMtuTtl.visibility = (if(!isChecked) View.GONE else View.VISIBLE)
                }
                else -> {}
            }
        }

        setupPingCheck()

        binding.btnDiagnostics.setOnClickListener {
            // The container is read from the intent extra on each click; the cast throws if the
            // extra is missing or of another type.
            DslDiagnosticsActivity.startIntent(this, (intent.getSerializableExtra("EXTRA_ROUTER_INFO_CONTAINER") as RouterInfoContainer).deviceModel)
                .let(::startActivity)
        }

        binding.manualDeletePart.btnDelete.setOnClickListener {
            // The presenter's clearSettingsConfirm is passed as a bound reference next to the yes
            // label, so nothing is cleared until the user confirms.
            ConfirmBottomSheetDialog.show(
                supportFragmentManager,
                null,
                getString(R.string.activity_wisp_editor_clear_settings_dialog_title),
                getString(R.string.activity_wisp_editor_clear_settings_dialog_message),
                getString(R.string.yes),
                presenter!!::clearSettingsConfirm,
                getString(R.string.no)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The view is attached on every resume, but only the first passes the router container and
        // intent to load the profile; later ones keep the user's edits.
        if (isProfileLoaded) presenter!!.attachView(this) else presenter!!.attachView(this, routerInfoContainer, intent)
        // Set after the attach call, so only the very first resume takes the loading branch.
        isProfileLoaded = true
    }

    /**
     * Sends the controls' raw strings and positions without checking them; validation errors come
     * back through the show*Error methods. The operating mode falls through to BRIDGE_SERVER
     * whenever neither INET nor BRIDGE_CLIENT is checked, including no selection at all (checked
     * ID -1). profilesMap is passed as the live checkboxes, not as booleans.
     */
    public override fun saveData() {
        presenter!!.save(
            etInterfaceDescription.text.toString(),
            swIsActive.isChecked,
            swIsUsedForInternet.isChecked,
            if (binding.rgDslMode.checkedRadioButtonId == R.id.rbDslModeInet) OperatingMode.INET
            else if (binding.rgDslMode.checkedRadioButtonId == R.id.rbDslModeBridgeClient) OperatingMode.BRIDGE_CLIENT
            else OperatingMode.BRIDGE_SERVER,
            profilesMap,
            binding.spFrequency.selectedItemPosition,
            binding.spPsdMask.selectedItemPosition,
            binding.spSegment.selectedItemPosition,
            binding.spIpSettings.selectedItemPosition,
            binding.manualNotEthernetPart.etIpAddress.text.toString(),
            binding.manualNotEthernetPart.etMask.text.toString(),
            binding.manualNotEthernetPart.etGateway.text.toString(),
            binding.manualDnsPart.etDns1.text.toString(),
            binding.manualDnsPart.etDns2.text.toString(),
            binding.manualDnsPart.etDns3.text.toString(),
            binding.swNoDecrementTtl.isChecked,
            binding.etMtu.text.toString(),
            pingCheckPosition,
            pingCheckInterval,
            pingCheckFails,
            pingCheckHost,
            pingCheckPort
        )
    }

    override fun setProfileData(profile: VdslManagerProfile, psdMaskPosition: Int, segmentPosition: Int, isDslDevice: Boolean) {
        etInterfaceDescription.setText(profile.description)
        // Throws if the profile has no isActive value.
        swIsActive.isChecked = profile.isActive!!
        swIsUsedForInternet.isChecked = profile.isUsedForInternet
        // The spinner position is taken from the enum ordinal, so IpSettingsType order and the
        // spinner entries must line up.
        binding.spIpSettings.setSelection(profile.ipSettingsType.ordinal)
        setBlockVisibility(profile.operatingMode, isDslDevice)

        // When the mode differs from the current check, check() fires the rgDslMode listener set
        // in onCreate, so loading a profile also calls presenter.opModeChanged.
        when(profile.operatingMode) {
            OperatingMode.INET -> binding.rgDslMode.check(R.id.rbDslModeInet)
            OperatingMode.BRIDGE_CLIENT -> binding.rgDslMode.check(R.id.rbDslModeBridgeClient)
            OperatingMode.BRIDGE_SERVER -> binding.rgDslMode.check(R.id.rbDslModeBridgeServer)
            else -> {}
        }

        // Pairs whose name has no checkbox are skipped; a known name with a null checked value
        // throws.
        for (pair in profile.profilesList) {
            if (profilesMap.containsKey(pair.first)) {
                profilesMap[pair.first]!!.isChecked = pair.second!!
            }
        }
        binding.spFrequency.setSelection(profile.frequencyType.ordinal)
        binding.spPsdMask.setSelection(psdMaskPosition)
        binding.spSegment.setSelection(segmentPosition)

        // IP, mask and gateway are filled only when the IP is non-empty, and each DNS field only
        // when its value is non-null. Nothing is cleared otherwise, so a field keeps any text it
        // already had.
        if (profile.ip != null && profile.ip!!.isNotEmpty()) {
            binding.manualNotEthernetPart.etIpAddress.setText(profile.ip)
            binding.manualNotEthernetPart.etMask.setText(profile.currentMask)
            binding.manualNotEthernetPart.etGateway.setText(profile.gateway)
        }
        if (profile.dns1 != null) {
            binding.manualDnsPart.etDns1.setText(profile.dns1)
        }
        if (profile.dns2 != null) {
            binding.manualDnsPart.etDns2.setText(profile.dns2)
        }
        if (profile.dns3 != null) {
            binding.manualDnsPart.etDns3.setText(profile.dns3)
        }

        binding.swNoDecrementTtl.isChecked = profile.isNoDecrementTtl
        binding.etMtu.setText(profile.mtuString)

        // Without ping-check settings the ping-check block is hidden rather than shown empty.
        if (profile.pingCheck != null) {
            setPingCheckInfo(profile.pingCheck!!)
        } else {
            hidePingCheck()
        }
    }

    /**
     * Labels keep the list order, so a spinner position equals the index into segmentArrayList,
     * and saveData sends that position as the segment.
     */
    override fun setSegmentData(segmentArrayList: java.util.ArrayList<OneSegment>) {
        val resultArray = arrayOfNulls<String>(segmentArrayList.size)
        for (i in segmentArrayList.indices) {
            resultArray[i] = DisplayStringHelper.getSegmentNameForDisplay(resources, segmentArrayList[i].innerName, segmentArrayList[i].description)
        }
        val adapter: ArrayAdapter<String?> = ArrayAdapter<String?>(this, android.R.layout.simple_spinner_dropdown_item, resultArray)
        binding.spSegment.adapter = adapter
    }

    /**
     * Despite the parameter name, the list holds PSD mask labels; positions map back by index, as
     * with segments.
     */
    override fun setPsdMaskData(segmentArrayList: java.util.ArrayList<String?>) {
        val adapter: ArrayAdapter<String?> = ArrayAdapter<String?>(this, android.R.layout.simple_spinner_dropdown_item, segmentArrayList.toTypedArray())
        binding.spPsdMask.adapter = adapter
    }

    /**
     * Runs the base class's saveData, not this class's override, which would send the data to the
     * presenter again; dataSaved then follows.
     */
    override fun onDataSaved() {
        super.saveData()
        dataSaved()
    }

    /**
     * The frequency block is visible in every mode. INET hides PSD mask and segment but shows
     * extra settings, provider name and description. Both bridge modes show the segment and hide
     * the other three. Only BRIDGE_SERVER reads isDslDevice: for example, with isDslDevice false
     * the PSD mask is shown, and with true it is hidden. Other modes leave the visibility as it
     * was.
     */
    override fun setBlockVisibility(operatingMode: OperatingMode, isDslDevice: Boolean) {
        when(operatingMode) {
            OperatingMode.INET -> {
                binding.llFrequency.visibility = View.VISIBLE
                binding.llPsdMask.visibility = View.GONE
                binding.llSegment.visibility = View.GONE
                binding.llExtraSettings.visibility = View.VISIBLE
                binding.tvProviderName.visibility = View.VISIBLE
                llInterfaceDescription.visibility = View.VISIBLE
            }
            OperatingMode.BRIDGE_CLIENT -> {
                binding.llFrequency.visibility = View.VISIBLE
                binding.llPsdMask.visibility = View.GONE
                binding.llSegment.visibility = View.VISIBLE
                binding.llExtraSettings.visibility = View.GONE
                binding.tvProviderName.visibility = View.GONE
                llInterfaceDescription.visibility = View.GONE
            }
            OperatingMode.BRIDGE_SERVER -> {
                binding.llFrequency.visibility = View.VISIBLE
                binding.llPsdMask.visibility = if(isDslDevice) View.GONE else View.VISIBLE
                binding.llSegment.visibility = View.VISIBLE
                binding.llExtraSettings.visibility = View.GONE
                binding.tvProviderName.visibility = View.GONE
                llInterfaceDescription.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun setDataChangeListeners() {
        addOnChangeListeners()
    }

    /**
     * Registers change listeners on this screen's own controls after the base class's; a control
     * added to the layout must also be added here to be tracked as a change.
     */
    override fun addOnChangeListeners() {
        super.addOnChangeListeners()

        DataChangedListenerHelper.addListenerToChange(this, binding.manualNotEthernetPart.etIpAddress)
        DataChangedListenerHelper.addListenerToChange(this, binding.manualNotEthernetPart.etMask)
        DataChangedListenerHelper.addListenerToChange(this, binding.manualNotEthernetPart.etGateway)

        DataChangedListenerHelper.addListenerToChange(this, binding.manualDnsPart.etDns1)
        DataChangedListenerHelper.addListenerToChange(this, binding.manualDnsPart.etDns2)
        DataChangedListenerHelper.addListenerToChange(this, binding.manualDnsPart.etDns3)

        DataChangedListenerHelper.addListenerToChange(this, binding.etMtu)
        DataChangedListenerHelper.addListenerToChange(this, binding.swNoDecrementTtl)

        DataChangedListenerHelper.addListenerToChange(this, binding.cbProfile8A)
        DataChangedListenerHelper.addListenerToChange(this, binding.cbProfile8B)
        DataChangedListenerHelper.addListenerToChange(this, binding.cbProfile8C)
        DataChangedListenerHelper.addListenerToChange(this, binding.cbProfile8D)
        DataChangedListenerHelper.addListenerToChange(this, binding.cbProfile12A)
        DataChangedListenerHelper.addListenerToChange(this, binding.cbProfile12B)
        DataChangedListenerHelper.addListenerToChange(this, binding.cbProfile17A)
        DataChangedListenerHelper.addListenerToChange(this, binding.cbProfile30A)

        DataChangedListenerHelper.addListenerToChange(this, binding.rgDslMode)
        DataChangedListenerHelper.addListenerToChange(this, binding.spFrequency)
        DataChangedListenerHelper.addListenerToChange(this, binding.spPsdMask)
        DataChangedListenerHelper.addListenerToChange(this, binding.spSegment)
        DataChangedListenerHelper.addListenerToChange(this, binding.spIpSettings)
    }

    /**
     * Hands the injected presenter to the base class under its generic type.
     */
    override fun getPresenter(): BasePresenter<IScreen> {
        return presenter as BasePresenter<IScreen>
    }

    override fun showDescriptionError(resId: Int) {
        etInterfaceDescription.error = getString(resId)
    }

    override fun showIpAddressError(resId: Int) {
        binding.manualNotEthernetPart.etIpAddress.error = getString(resId)
    }

    override fun showGatewayError(resId: Int) {
        binding.manualNotEthernetPart.etGateway.error = getString(resId)
    }

    /**
     * Positions 1 to 3 select the DNS field; any other position is ignored.
     */
    override fun showDnsError(dnsPosition: Int, resId: Int) {
        when(dnsPosition) {
            1 -> binding.manualDnsPart.etDns1.error = getString(resId)
            2 -> binding.manualDnsPart.etDns2.error = getString(resId)
            3 -> binding.manualDnsPart.etDns3.error = getString(resId)
        }
    }

    override fun showMtuError(resId: Int) {
        binding.etMtu.error = getString(resId)
    }

    /**
     * The label and its background colour are both chosen from the same flag, and the label is
     * made visible only once a status arrives.
     */
    override fun showPluggedStatus(isPlugged: Boolean) {
        binding.tvPluggedStatus.setText(if(isPlugged)
            R.string.activity_dsl_editor_modem_plugged_status_plugged
        else
            R.string.activity_dsl_editor_modem_plugged_status_unplugged
        )

        binding.tvPluggedStatus.setBackgroundResource(if(isPlugged)
            R.color.base_green
        else
            R.color.base_red
        )

        binding.tvPluggedStatus.visibility = View.VISIBLE
    }

    /**
     * The segment error is shown by colouring the spinner label red, not with an error text;
     * clearErrors sets it back to gray.
     */
    override fun showSegmentError(resId: Int) {
        binding.tvSegment.setTextColor(resources.getColor(R.color.base_red))
    }

    /**
     * Clears the marks set by the show*Error methods above after the base class has cleared its
     * own.
     */
    override fun clearErrors() {
        super.clearErrors()

        etInterfaceDescription.error = null
        binding.tvSegment.setTextColor(resources.getColor(R.color.base_gray_medium))
        binding.manualNotEthernetPart.etIpAddress.error = null
        binding.manualNotEthernetPart.etGateway.error = null
        binding.manualDnsPart.etDns1.error = null
        binding.manualDnsPart.etDns2.error = null
        binding.manualDnsPart.etDns3.error = null
        binding.etMtu.error = null
    }

    /**
     * Visibility only; the click handler set in onCreate stays attached.
     */
    override fun setDslDiagnosticsVisibility(isVisible: Boolean) {
        binding.btnDiagnostics.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Inflates the layout binding used by every binding reference in this class.
     */
    override fun getViewBinding(): ActivityVdslEditorBinding = ActivityVdslEditorBinding.inflate(layoutInflater)
}
