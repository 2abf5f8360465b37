/*
 * Lets the user edit one ADSL connection profile. The injected presenter fills the form through
 * setProfileData. saveData reads every field as raw text or a spinner position and passes them all
 * to presenter.save. The show…Error callbacks, clearErrors and onDataSaved report the outcome back
 * to the form. The IP-settings spinner and the advanced switch together decide whether the manual
 * IP, DNS and MTU/TTL sections are shown. The presenter is injected in onCreate and must be
 * present before onResume attaches it; isProfileLoaded makes sure the activity's intent is passed
 * only on the first attach.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.adsl

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityAdslEditorBinding
import com.beldebex.knext.helpers.ktExtensions.hasPingCheckTlsTcp
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AnnexType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.OperatingMode
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.BaseWithEthernetSettingsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import javax.inject.Inject

class AdslEditorActivity : BaseWithEthernetSettingsActivity<ActivityAdslEditorBinding>(), AdslEditorScreen {
    /**
     * Stays null until dependencyGraph().inject runs in onCreate. Every later use dereferences it
     * with !!, so it is only touched after onCreate.
     */
    @Inject
    @JvmField
    var presenter: AdslEditorPresenter? = null
    /**
     * False until the first onResume and true from then on, so any later resume reattaches the
     * view without loading the profile again.
     */
    private var isProfileLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitle(getString(R.string.activity_adsl_editor))

        dependencyGraph().inject(this)

        // Hides the inherited internet switch. saveData still reads its checked state, so the
        // value that setProfileData put there is sent back unchanged.
        swIsUsedForInternet.visibility = View.GONE
        setupPingCheck()

        // The spinner position is mapped with IpSettingsType.fromOrdinal, so the spinner items
        // must be in the same order as the enum. AUTO shows only the advanced switch, MANUAL also
        // shows the manual IP and DNS parts, and NO_IP hides all three. Any other type is treated
        // like AUTO. This listener never touches llMtuTtl, which only the switch below controls.
        binding.spIpSettings.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (IpSettingsType.fromOrdinal(position)) {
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
        }

        // Re-reads the spinner's current type on every toggle. With AUTO, checking the switch
        // shows DNS and MTU/TTL. With MANUAL, DNS is already visible from the spinner, so only
        // MTU/TTL is toggled. NO_IP ignores the toggle, because its switch is hidden.
        binding.swIpIsAutoSettings.setOnCheckedChangeListener { _, isChecked ->
            when (IpSettingsType.fromOrdinal(binding.spIpSettings.selectedItemPosition)) {
                IpSettingsType.AUTO -> {
                    binding.manualDnsPart.llDNSPart.visibility = if (isChecked) View.VISIBLE else View.GONE
                    binding.llMtuTtl.visibility = if (isChecked) View.VISIBLE else View.GONE
                    if(isChecked) {
                        // Posted so the scroll runs after the layout pass that applies the
                        // visibility changes made just above.
                        binding.scrollView.post {
                            binding.scrollView.smoothScrollTo(0, binding.manualNotEthernetPart.llManualPart.bottom)
                        }
                    }
                }
                IpSettingsType.MANUAL -> {
                    binding.llMtuTtl.visibility = if (isChecked) View.VISIBLE else View.GONE
                    if(isChecked) {
                        binding.scrollView.post {
                            binding.scrollView.smoothScrollTo(0, binding.manualNotEthernetPart.llManualPart.bottom)
                        }
                    }
                }
                IpSettingsType.NO_IP -> Unit
                else -> {
                    binding.manualDnsPart.llDNSPart.visibility = if (isChecked) View.VISIBLE else View.GONE
                    binding.llMtuTtl.visibility = if (isChecked) View.VISIBLE else View.GONE
                    if(isChecked) {
                        binding.scrollView.post {
                            binding.scrollView.smoothScrollTo(0, binding.manualNotEthernetPart.llManualPart.bottom)
                        }
                    }
                }
            }

        }

        // spOperatingMode holds the annex choice, since saveData reads its position as the annex.
        // It is re-enabled on every change, so leaving Auto unlocks it again.
        binding.rgDslMode.setOnCheckedChangeListener { _, checkedId ->
            binding.spOperatingMode.isEnabled = true

            // Auto DSL mode locks the annex selection to automatic
            if (checkedId == R.id.rbDslModeAuto) {
                binding.spOperatingMode.setSelection(AnnexType.AUTO.ordinal)
                binding.spOperatingMode.isEnabled = false
            }
        }

        // The confirmation dialog runs presenter.clearSettingsConfirm when the user answers yes.
        // The method reference is only built when the button is clicked, so the presenter must
        // have been injected by then.
        binding.manualDeletePart.btnDelete.setOnClickListener {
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

        // The view is attached again on every resume, but only the first passes the activity's
        // intent to load the profile; later ones keep the user's edits.
        if (isProfileLoaded) presenter!!.attachView(this) else presenter!!.attachView(this, routerInfoContainer, intent)
        isProfileLoaded = true
    }

    /**
     * Sends the base hook to addOnChangeListeners, so both paths register the same set of widgets.
     */
    override fun setDataChangeListeners() {
        addOnChangeListeners()
    }

    /**
     * The super call is made first so the base class registrations stay in place. The calls below
     * cover the fields saveData reads that belong to this screen, including the ping-check
     * widgets.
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

        DataChangedListenerHelper.addListenerToChange(this, binding.rgDslMode)
        DataChangedListenerHelper.addListenerToChange(this, binding.spOperatingMode)
        DataChangedListenerHelper.addListenerToChange(this, spPingCheck)
        DataChangedListenerHelper.addListenerToChange(this, etPingCheckInterval)
        DataChangedListenerHelper.addListenerToChange(this, etPingCheckFails)
        DataChangedListenerHelper.addListenerToChange(this, etPingCheckHost)
        DataChangedListenerHelper.addListenerToChange(this, etPingCheckPort)

        DataChangedListenerHelper.addListenerToChange(this, binding.spIpSettings)
        DataChangedListenerHelper.addListenerToChange(this, binding.rgDslMode)

        DataChangedListenerHelper.addListenerToChange(this, binding.etVpcVpi)
        DataChangedListenerHelper.addListenerToChange(this, binding.etVpcVci)
        DataChangedListenerHelper.addListenerToChange(this, binding.spPvcEncapsulation)

        DataChangedListenerHelper.addListenerToChange(this, binding.spIpSettings)
    }

    /**
     * Casting null to a non-null type throws, so this must not be called before injection.
     */
    override fun getPresenter(): BasePresenter<IScreen> = presenter as BasePresenter<IScreen>

    override fun getViewBinding(): ActivityAdslEditorBinding = ActivityAdslEditorBinding.inflate(layoutInflater)

    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) = setProfileStat(timestamp, rxSpeed, txSpeed, rx, tx)

    /**
     * Sends raw strings and spinner indices with no parsing here; validating and converting them
     * is left to presenter.save. The annex, PVC encapsulation and IP-settings values are spinner
     * positions. The ping type is an index into a list that depends on the device model, as
     * setProfileData shows.
     */
    override fun saveData() {
        val description = etInterfaceDescription.text.toString()
        val isActive = swIsActive.isChecked
        val isUsedForInternet = swIsUsedForInternet.isChecked

        val annexPosition = binding.spOperatingMode.selectedItemPosition
        // A RadioGroup with nothing checked returns -1, which matches none of the ids. For
        // example, -1 falls through to ADSL_AUTO, the same value as the Auto button.
        val operatingMode: OperatingMode = when {
            binding.rgDslMode.checkedRadioButtonId == R.id.rbDslModeAuto -> OperatingMode.ADSL_AUTO
            binding.rgDslMode.checkedRadioButtonId == R.id.rbDslModeAdsl2Plus -> OperatingMode.ADSL2_PLUS
            binding.rgDslMode.checkedRadioButtonId == R.id.rbDslModeAdsl2 -> OperatingMode.ADSL2
            else -> OperatingMode.ADSL_AUTO
        }

        val vpi = binding.etVpcVpi.text.toString()
        val vci = binding.etVpcVci.text.toString()
        val pvcPosition = binding.spPvcEncapsulation.selectedItemPosition

        val ipSettingsPosition = binding.spIpSettings.selectedItemPosition
        val ip = binding.manualNotEthernetPart.etIpAddress.text.toString()
        val mask = binding.manualNotEthernetPart.etMask.text.toString()
        val gateway = binding.manualNotEthernetPart.etGateway.text.toString()

        val dns1 = binding.manualDnsPart.etDns1.text.toString()
        val dns2 = binding.manualDnsPart.etDns2.text.toString()
        val dns3 = binding.manualDnsPart.etDns3.text.toString()

        val noTtlDecrement = binding.swNoDecrementTtl.isChecked
        val mtu = binding.etMtu.text.toString()

        val pingType = spPingCheck!!.selectedItemPosition
        val interval = etPingCheckInterval!!.text.toString()
        val maxFails = etPingCheckFails!!.text.toString()
        // ip2 is the ping-check host, not the interface IP.
        val ip2 = etPingCheckHost!!.text.toString()
        val port = etPingCheckPort!!.text.toString()

        presenter!!.save(
            description,
            isActive,
            isUsedForInternet,
            annexPosition,
            operatingMode,
            vpi,
            vci,
            pvcPosition,
            ipSettingsPosition,
            ip,
            mask,
            gateway,
            dns1,
            dns2,
            dns3,
            noTtlDecrement,
            mtu,
            pingType,
            interval,
            maxFails,
            ip2,
            port
        )
    }

    /**
     * Writes a loaded profile into the form. isActive must be non-null, or the !! throws.
     */
    override fun setProfileData(profile: AdslManagerProfile) {
        etInterfaceDescription.setText(profile.description)
        swIsActive.isChecked = profile.isActive!!
        swIsUsedForInternet.isChecked = profile.isUsedForInternet

        // The annex is set before the DSL mode. Checking the Auto button fires the rgDslMode
        // listener, which forces the annex to AUTO. For example, a profile with ADSL_AUTO and any
        // other annex ends up showing the AUTO annex with the spinner disabled.
        binding.spOperatingMode.setSelection(profile.annexType.ordinal)

        when (profile.operatingMode) {
            OperatingMode.ADSL_AUTO -> binding.rgDslMode.check(R.id.rbDslModeAuto)
            OperatingMode.ADSL2_PLUS -> binding.rgDslMode.check(R.id.rbDslModeAdsl2Plus)
            OperatingMode.ADSL2 -> binding.rgDslMode.check(R.id.rbDslModeAdsl2)
            else -> binding.rgDslMode.check(R.id.rbDslModeAuto)
        }

        binding.etVpcVpi.setText(profile.vpiString)
        binding.etVpcVci.setText(profile.vciString)
        binding.spPvcEncapsulation.setSelection(profile.encapsulationType.ordinal)

        // The position is the enum ordinal, the same mapping the spinner listener uses through
        // fromOrdinal to decide which sections are visible.
        binding.spIpSettings.setSelection(profile.ipSettingsType.ordinal)

        // IP, mask and gateway are written only when the IP is non-empty, so a null or empty IP
        // leaves all three fields as they were. Each DNS field is checked separately, so for
        // example a null dns2 leaves only that field unchanged.
        if (profile.ip?.isNotEmpty() == true) {
            binding.manualNotEthernetPart.etIpAddress.setText(profile.ip)
            binding.manualNotEthernetPart.etMask.setText(profile.currentMask)
            binding.manualNotEthernetPart.etGateway.setText(profile.gateway)
        }
        if (profile.dns1 != null) binding.manualDnsPart.etDns1.setText(profile.dns1)
        if (profile.dns2 != null) binding.manualDnsPart.etDns2.setText(profile.dns2)
        if (profile.dns3 != null) binding.manualDnsPart.etDns3.setText(profile.dns3)

        binding.swNoDecrementTtl.isChecked = profile.isNoDecrementTtl
        binding.etMtu.setText(profile.mtuString)

        // With no ping check, the ping fields keep their current contents. The spinner index comes
        // from getIndexOfElementInList, which is given whether the model supports TLS/TCP checks,
        // because the list differs between models.
        profile.pingCheck?.let {
            spPingCheck!!.setSelection(
                PingCheckType.getIndexOfElementInList(
                    it.pingCheckType,
                    routerInfoContainer.deviceModel.hasPingCheckTlsTcp()
                )
            )
            etPingCheckInterval!!.setText(it.updateInterval.toString())
            etPingCheckFails!!.setText(it.maxFails.toString())
            etPingCheckHost!!.setText(it.host)
            etPingCheckPort!!.setText(it.port.toString())
        }
    }

    /**
     * Calls the base class saveData, not this class's override, so the data is not sent to the
     * presenter a second time. dataSaved follows.
     */
    override fun onDataSaved() {
        super.saveData()
        dataSaved()
    }

    override fun showDescriptionError(resId: Int) {
        etInterfaceDescription.error = getString(resId)
    }

    override fun showVpiError(resId: Int) {
        binding.etVpcVpi.error = getString(resId)
    }

    override fun showVciError(resId: Int) {
        binding.etVpcVci.error = getString(resId)
    }

    override fun showIpAddressError(resId: Int) {
        binding.manualNotEthernetPart.etIpAddress.error = getString(resId)
    }

    override fun showGatewayError(resId: Int) {
        binding.manualNotEthernetPart.etGateway.error = getString(resId)
    }

    /**
     * Only positions 1 to 3 map to a field; any other position shows no error.
     */
    override fun showDnsError(dnsPosition: Int, resId: Int) {
        when(dnsPosition) {
            1 -> binding.manualDnsPart.etDns1.error = getString(resId)
            2 -> binding.manualDnsPart.etDns2.error = getString(resId)
            3 -> binding.manualDnsPart.etDns3.error = getString(resId)
        }
    }

    override fun showPingCheckIntervalError(resId: Int) {
        etPingCheckInterval!!.error = getString(resId)
    }

    override fun showPingCheckMaxFailsError(resId: Int) {
        etPingCheckFails!!.error = getString(resId)
    }

    override fun showPingCheckIpError(resId: Int) {
        etPingCheckHost!!.error = getString(resId)
    }

    override fun showPingCheckPortError(resId: Int) {
        etPingCheckPort!!.error = getString(resId)
    }

    override fun showMtuError(resId: Int) {
        binding.etMtu.error = getString(resId)
    }

    /**
     * Text and background colour follow the plug state. The label is only made visible here, once
     * the status is known.
     */
    override fun showPluggedStatus(isPlugged: Boolean) {
        binding.tvPluggedStatus.setText(if (isPlugged) R.string.activity_dsl_editor_modem_plugged_status_plugged else R.string.activity_dsl_editor_modem_plugged_status_unplugged)
        binding.tvPluggedStatus.setBackgroundResource(if (isPlugged) R.color.base_green else R.color.base_red)
        binding.tvPluggedStatus.visibility = View.VISIBLE
    }

    /**
     * Clears each error that the show…Error methods of this class can set, after the base class
     * clears its own.
     */
    override fun clearErrors() {
        super.clearErrors()

        etInterfaceDescription.error = null

        binding.etVpcVpi.error = null
        binding.etVpcVci.error = null

        binding.manualNotEthernetPart.etIpAddress.error = null
        binding.manualNotEthernetPart.etGateway.error = null

        binding.manualDnsPart.etDns1.error = null
        binding.manualDnsPart.etDns2.error = null
        binding.manualDnsPart.etDns3.error = null

        etPingCheckInterval!!.error = null
        etPingCheckFails!!.error = null
        etPingCheckHost!!.error = null
        etPingCheckPort!!.error = null
        binding.etMtu.error = null
    }
}
