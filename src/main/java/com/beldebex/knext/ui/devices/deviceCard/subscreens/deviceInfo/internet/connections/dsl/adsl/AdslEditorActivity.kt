/*
 * An Android activity that edits an ADSL connection profile. It binds the form widgets and shows
 * or hides form sections as the user changes the ping-check type, the IP settings mode, the auto
 * switch and the DSL mode. All form values go to an injected presenter. The presenter is attached
 * in onResume and calls back into this activity: setProfileData fills the form, the show*Error
 * methods mark fields, showPluggedStatus shows the modem state, and onDataSaved runs after a save.
 * Spinners are read and set by position as enum ordinals (AnnexType, IpSettingsType,
 * PingCheckType), so each spinner's item order must match the declaration order of its enum.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.adsl

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.beldebex.knext.R
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AnnexType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.OperatingMode
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.BaseWithEthernetSettingsActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper

import javax.inject.Inject

class AdslEditorActivity : BaseWithEthernetSettingsActivity(), AdslEditorScreen {

    @BindView(R.id.scrollView)
    lateinit var scrollView: ScrollView

    @BindView(R.id.rgDslMode)
    lateinit var rgDslMode: RadioGroup

    /**
     * Bound to the spOperatingMode view but holds the annex choice. Its selected position is read
     * and written as an AnnexType ordinal, and it is passed to the presenter as the annex
     * position.
     */
    @BindView(R.id.spOperatingMode)
    lateinit var spAnnex: Spinner

    @BindView(R.id.spIpSettings)
    lateinit var spIpSettings: Spinner

    @BindView(R.id.swIpIsAutoSettings)
    lateinit var swIpIsAutoSettings: Switch

    @BindView(R.id.llMtuTtl)
    lateinit var llMtuTtl: LinearLayout

    @BindView(R.id.llDNSPart)
    lateinit var llDNSPart: LinearLayout

    @BindView(R.id.llManualPart)
    lateinit var llManualPart: LinearLayout

    @BindView(R.id.etVpcVpi)
    lateinit var etVpcVpi: EditText

    @BindView(R.id.etVpcVci)
    lateinit var etVpcVci: EditText

    @BindView(R.id.spPvcEncapsulation)
    lateinit var spPvcEncapsulation: Spinner

    @BindView(R.id.tvPluggedStatus)
    lateinit var tvPluggedStatus: TextView

    @BindView(R.id.etIpAddress)
    lateinit var etIpAddress: EditText

    @BindView(R.id.etMask)
    lateinit var etMask: EditText

    @BindView(R.id.etGateway)
    lateinit var etGateway: EditText

    @BindView(R.id.etDns1)
    lateinit var etDns1: EditText

    @BindView(R.id.etDns2)
    lateinit var etDns2: EditText

    @BindView(R.id.etDns3)
    lateinit var etDns3: EditText

    @BindView(R.id.etMtu)
    lateinit var etMtu: EditText

    @BindView(R.id.cbNoDecrementTtl)
    lateinit var cbNoDecrementTtl: CheckBox

    /**
     * Null until dependencyGraph().inject runs in onCreate. Every later use dereferences it with
     * !!, so calls that reach the presenter must come after injection.
     */
    @JvmField
    @Inject
    var presenter: AdslEditorPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adsl_editor)
        showTitle(getString(R.string.activity_adsl_editor))
        dependencyGraph().inject(this)

        // The switch is hidden but saveData still sends its checked state. That state is whatever
        // setProfileData last wrote, or the widget default.
        swIsUsedForInternet!!.visibility = View.GONE

        // Maps the selected position to a PingCheckType. ICMP shows the details block without the
        // port row. TCP shows the details block with the port row. OFF, AUTO and any other value
        // hide the whole block, so the port row's own visibility does not matter then.
        spPingCheck!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (PingCheckType.fromOrdinal(position)) {
                    PingCheckType.OFF -> llPingCheckInfo!!.visibility = View.GONE
                    PingCheckType.ICMP -> {
                        llPingCheckInfo!!.visibility = View.VISIBLE
                        llPingCheckInfoPort!!.visibility = View.GONE
                    }
                    PingCheckType.TCP -> {
                        llPingCheckInfo!!.visibility = View.VISIBLE
                        llPingCheckInfoPort!!.visibility = View.VISIBLE
                    }
                    PingCheckType.AUTO -> llPingCheckInfo!!.visibility = View.GONE
                    else -> llPingCheckInfo!!.visibility = View.GONE
                }
            }
        }

        // AUTO shows the auto switch but hides the manual address and DNS blocks. MANUAL shows all
        // three. NO_IP hides all three, including the switch. Any other value falls back to the
        // AUTO layout.
        spIpSettings.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (IpSettingsType.fromOrdinal(position)) {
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
                    IpSettingsType.NO_IP -> {
                        swIpIsAutoSettings.visibility = View.GONE
                        llManualPart.visibility = View.GONE
                        llDNSPart.visibility = View.GONE
                    }
                    else -> {
                        swIpIsAutoSettings.visibility = View.VISIBLE
                        llManualPart.visibility = View.GONE
                        llDNSPart.visibility = View.GONE
                    }
                }
            }
        }

        // The reaction depends on the current IP settings mode. In AUTO, checking the switch
        // reveals both the DNS block and the MTU/TTL block. In MANUAL, the DNS block is already
        // visible, so only MTU/TTL is toggled. Unchecking hides those blocks again but does not
        // scroll.
        swIpIsAutoSettings.setOnCheckedChangeListener { _, isChecked ->
            when (IpSettingsType.fromOrdinal(spIpSettings.selectedItemPosition)) {
                IpSettingsType.AUTO -> {
                    llDNSPart.visibility = if (isChecked) View.VISIBLE else View.GONE
                    llMtuTtl.visibility = if (isChecked) View.VISIBLE else View.GONE
                    if (isChecked) {
                        // Posted so the scroll runs after the visibility change is laid out. It
                        // scrolls to the bottom of the manual block, where the newly shown
                        // sections begin.
                        scrollView.post({
                            scrollView.smoothScrollTo(0, llManualPart.bottom)
                        })
                    }
                }
                IpSettingsType.MANUAL -> {
                    llMtuTtl.visibility = if (isChecked) View.VISIBLE else View.GONE
                    if (isChecked) {
                        scrollView.post({
                            scrollView.smoothScrollTo(0, llManualPart.bottom)
                        })
                    }
                }
                // In NO_IP mode the switch itself is hidden, so a change here alters no layout.
                IpSettingsType.NO_IP -> {
                }
                else -> {
                    llDNSPart.visibility = if (isChecked) View.VISIBLE else View.GONE
                    llMtuTtl.visibility = if (isChecked) View.VISIBLE else View.GONE
                    if (isChecked) {
                        scrollView.post({
                            scrollView.smoothScrollTo(0, llManualPart.bottom)
                        })
                    }
                }
            }

        }
        // Auto DSL mode forces the automatic annex and locks its selection
        rgDslMode.setOnCheckedChangeListener { _, checkedId ->
            spAnnex.isEnabled = true
            // The spinner was re-enabled just above. Leaving Auto therefore unlocks it, while the
            // AUTO annex stays selected until the user picks another.
            if (checkedId == R.id.rbDslModeAuto) {
                spAnnex.setSelection(AnnexType.AUTO.ordinal)
                spAnnex.isEnabled = false
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first. It passes this screen, the base class's
        // routerInfoContainer and the launching intent.
        presenter!!.attachView(this as AdslEditorScreen, routerInfoContainer!!, intent)
    }

    /**
     * Delegates to addOnChangeListeners, which the base class may also call on its own.
     */
    override fun setDataChangeListeners() {
        addOnChangeListeners()
    }

    /**
     * The base class registers its shared fields first. Then every ADSL-specific input, including
     * the ping-check widgets, is registered with DataChangedListenerHelper under this activity.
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
        DataChangedListenerHelper.addListenerToChange(this, rgDslMode)
        DataChangedListenerHelper.addListenerToChange(this, spAnnex)
        DataChangedListenerHelper.addListenerToChange(this, spPingCheck)
        DataChangedListenerHelper.addListenerToChange(this, etPingCheckInterval)
        DataChangedListenerHelper.addListenerToChange(this, etPingCheckFails)
        DataChangedListenerHelper.addListenerToChange(this, etPingCheckHost)
        DataChangedListenerHelper.addListenerToChange(this, etPingCheckPort)
        DataChangedListenerHelper.addListenerToChange(this, spIpSettings)
        DataChangedListenerHelper.addListenerToChange(this, rgDslMode)
        DataChangedListenerHelper.addListenerToChange(this, etVpcVpi)
        DataChangedListenerHelper.addListenerToChange(this, etVpcVci)
        DataChangedListenerHelper.addListenerToChange(this, spPvcEncapsulation)
        DataChangedListenerHelper.addListenerToChange(this, spIpSettings)
    }

    /**
     * Nothing is cleared until the user confirms. Only the Yes button reaches
     * presenter.clearSettingsConfirm, and No just dismisses the dialog.
     */
    @OnClick(R.id.btClearSettings)
    fun clearSettings() {
        AlertDialog.Builder(this)
                .setTitle(R.string.activity_wisp_editor_clear_settings_dialog_title)
                .setMessage(R.string.activity_wisp_editor_clear_settings_dialog_message)
                .setPositiveButton(R.string.yes, { _, _ ->
                    presenter!!.clearSettingsConfirm()
                })
                .setNegativeButton(R.string.no, null)
                .show()
    }

    /**
     * The cast is not checked at runtime because generic types are erased. It returns null if
     * injection has not happened yet.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<IScreen>? = presenter as BasePresenter<IScreen>?

    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {
        // Forwards the traffic counters unchanged to the base class's setProfileStat.
        setProfileStat(timestamp, rxSpeed, txSpeed, rx, tx)
    }

    /**
     * Nothing is parsed here. Text fields go as raw strings, so an empty field is sent as "", and
     * spinners go as positions. Checks on the values are reported back through the show*Error
     * methods.
     */
    override fun saveData() {
        presenter!!.save(
                etInterfaceDescription!!.text.toString(),
                swIsActive!!.isChecked,
                swIsUsedForInternet!!.isChecked,
                spAnnex.selectedItemPosition,
                when {
                    // Each radio button maps to one OperatingMode. If no button is checked, the
                    // else branch sends ADSL_AUTO.
                    rgDslMode.checkedRadioButtonId == R.id.rbDslModeAuto -> OperatingMode.ADSL_AUTO
                    rgDslMode.checkedRadioButtonId == R.id.rbDslModeAdsl2Plus -> OperatingMode.ADSL2_PLUS
                    rgDslMode.checkedRadioButtonId == R.id.rbDslModeAdsl2 -> OperatingMode.ADSL2
                    else -> OperatingMode.ADSL_AUTO
                },
                etVpcVpi.text.toString(),
                etVpcVci.text.toString(),
                spPvcEncapsulation.selectedItemPosition,
                spIpSettings.selectedItemPosition,
                etIpAddress.text.toString(),
                etMask.text.toString(),
                etGateway.text.toString(),
                etDns1.text.toString(),
                etDns2.text.toString(),
                etDns3.text.toString(),
                cbNoDecrementTtl.isChecked,
                etMtu.text.toString(),
                spPingCheck!!.selectedItemPosition,
                etPingCheckInterval!!.text.toString(),
                etPingCheckFails!!.text.toString(),
                etPingCheckHost!!.text.toString(),
                etPingCheckPort!!.text.toString()
        )
    }

    override fun setProfileData(profile: AdslManagerProfile) {
        etInterfaceDescription!!.setText(profile.description)
        swIsActive!!.isChecked = profile.isActive!!
        swIsUsedForInternet!!.isChecked = profile.isUsedForInternet
        // The annex is set before rgDslMode.check below. If check changes the group to Auto, the
        // listener then forces the AUTO annex and locks the spinner, overriding the stored
        // annexType.
        spAnnex.setSelection(profile.annexType.ordinal)
        when (profile.operatingMode) {
            OperatingMode.ADSL_AUTO -> rgDslMode.check(R.id.rbDslModeAuto)
            OperatingMode.ADSL2_PLUS -> rgDslMode.check(R.id.rbDslModeAdsl2Plus)
            OperatingMode.ADSL2 -> rgDslMode.check(R.id.rbDslModeAdsl2)
            else -> rgDslMode.check(R.id.rbDslModeAuto)
        }
        // Here the profile is read through vpiString, vciString and mtuString. saveData sends the
        // same fields back as raw text.
        etVpcVpi.setText(profile.vpiString)
        etVpcVci.setText(profile.vciString)
        spPvcEncapsulation.setSelection(profile.encapsulationType.ordinal)
        spIpSettings.setSelection(profile.ipSettingsType.ordinal)
        // IP address, mask and gateway are written only when the profile's ip is non-empty. For
        // example, with ip null or "", all three fields keep whatever text they already had, even
        // if the profile has a mask or gateway.
        if ((profile.ip?.length ?: 0) > 0) {
            etIpAddress.setText(profile.ip)
            etMask.setText(profile.currentMask)
            etGateway.setText(profile.gateway)
        }
        // Each DNS field is written only when its value is non-null, so a null dns2 leaves etDns2
        // unchanged. An empty string is still written.
        profile.dns1?.let { etDns1.setText(it) }
        profile.dns2?.let { etDns2.setText(it) }
        profile.dns3?.let { etDns3.setText(it) }
        cbNoDecrementTtl.isChecked = profile.isNoDecrementTtl
        etMtu.setText(profile.mtuString)

        // Without a pingCheck, the ping spinner and its four fields keep their current values.
        // Interval, fail count and port are numbers shown via toString.
        if (profile.pingCheck != null) {
            spPingCheck!!.setSelection(profile.pingCheck!!.pingCheckType.ordinal)
            etPingCheckInterval!!.setText(profile.pingCheck!!.updateInterval.toString())
            etPingCheckFails!!.setText(profile.pingCheck!!.maxFails.toString())
            etPingCheckHost!!.setText(profile.pingCheck!!.host)
            etPingCheckPort!!.setText(profile.pingCheck!!.port.toString())
        }
    }

    /**
     * Calls the base class's saveData, not the override above, which would send the form to the
     * presenter again. Then it runs dataSaved().
     */
    override fun onDataSaved() {
        super.saveData()
        dataSaved()
    }

    override fun showDescriptionError(resId: Int) {
        etInterfaceDescription!!.error = getString(resId)
    }

    override fun showVpiError(resId: Int) {
        etVpcVpi.error = getString(resId)
    }

    override fun showVciError(resId: Int) {
        etVpcVci.error = getString(resId)
    }

    override fun showIpAddressError(resId: Int) {
        etIpAddress.error = getString(resId)
    }

    override fun showGatewayError(resId: Int) {
        etGateway.error = getString(resId)
    }

    /**
     * Positions 1 to 3 select etDns1 to etDns3. Any other position is ignored and marks no field.
     */
    override fun showDnsError(dnsPosition: Int, resId: Int) {
        when (dnsPosition) {
            1 -> etDns1.error = getString(resId)
            2 -> etDns2.error = getString(resId)
            3 -> etDns3.error = getString(resId)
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
        etMtu.error = getString(resId)
    }

    /**
     * Both the text and the background colour follow isPlugged. The label becomes visible only
     * here, so it stays in its layout state until the presenter reports a status.
     */
    override fun showPluggedStatus(isPlugged: Boolean) {
        tvPluggedStatus.setText(if (isPlugged) R.string.activity_dsl_editor_modem_plugged_status_plugged else R.string.activity_dsl_editor_modem_plugged_status_unplugged)
        tvPluggedStatus.setBackgroundResource(if (isPlugged) R.color.base_green else R.color.base_red)
        tvPluggedStatus.visibility = View.VISIBLE
    }

    /**
     * The base class clears its own errors first. Then every field that has a show*Error method
     * here is reset, so each error set by the presenter is removed.
     */
    override fun clearErrors() {
        super.clearErrors()
        etInterfaceDescription!!.error = null
        etVpcVpi.error = null
        etVpcVci.error = null
        etIpAddress.error = null
        etGateway.error = null
        etDns1.error = null
        etDns2.error = null
        etDns3.error = null
        etPingCheckInterval!!.error = null
        etPingCheckFails!!.error = null
        etPingCheckHost!!.error = null
        etPingCheckPort!!.error = null
        etMtu.error = null
    }
}
