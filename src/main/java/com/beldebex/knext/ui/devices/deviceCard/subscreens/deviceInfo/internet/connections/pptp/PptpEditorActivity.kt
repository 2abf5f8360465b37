/*
 * Edits a PPTP connection profile in a form. The presenter pushes a PPTPManagerProfile into
 * setPptpData, which fills the widgets. saveData validates every field, marks each bad one with an
 * error icon and passes the collected values to presenter.save only if all checks pass. The base
 * class's own save runs later, from onDataSaved. The presenter is attached in every onResume and
 * detached in every onPause, and isProfileLoaded decides whether the intent's profile is loaded
 * again.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.ActivityWithViaPart
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper

import javax.inject.Inject

class PptpEditorActivity : ActivityWithViaPart(), PptpEditorScreen {

    @BindView(R.id.etServiceAddress)
    lateinit var etServiceAddress: EditText
    @BindView(R.id.etUsername)
    lateinit var etUsername: EditText
    @BindView(R.id.etPassword)
    lateinit var etPassword: EditText
    @BindView(R.id.swIpIsAutoSettings)
    lateinit var swIpIsAutoSettings: Switch
    /**
     * Holds the manual IP fields. It is visible only while swIpIsAutoSettings is off.
     */
    @BindView(R.id.llManualPart)
    lateinit var llManualPart: LinearLayout
    @BindView(R.id.etIpAddress)
    lateinit var etIpaddress: EditText
    @BindView(R.id.etRemoteIpaddress)
    lateinit var etRemoteIpaddress: EditText
    @BindView(R.id.spAuthenticationMethod)
    lateinit var spAuthenticationMethod: Spinner
    @BindView(R.id.cbIsEncryptionEnabled)
    lateinit var cbIsEncryptionEnabled: CheckBox
    @BindView(R.id.cbIsCppEnabled)
    lateinit var cbIsCppEnabled: CheckBox
    @BindView(R.id.swIsAutoDns)
    lateinit var swIsAutoDns: Switch
    /**
     * Holds the three DNS fields. It is visible only while swIsAutoDns is off.
     */
    @BindView(R.id.llDNSPart)
    lateinit var llDNSPart: LinearLayout
    @BindView(R.id.etDns1)
    lateinit var etDns1: EditText
    @BindView(R.id.etDns2)
    lateinit var etDns2: EditText
    @BindView(R.id.etDns3)
    lateinit var etDns3: EditText

    @BindView(R.id.cbAutoTCPMSS)
    lateinit var cbAutoTCPMSS: CheckBox

    @Inject
    lateinit var presenter: PptpEditorPresenter
    /**
     * Set after the first onResume so that later resumes attach the presenter without the intent
     * and keep the user's edits.
     */
    private var isProfileLoaded = false

    /**
     * Registers every PPTP widget with the change helper on top of the base class's widgets. It is
     * not called from onCreate; it runs only through setDataChangeListeners.
     */
    override fun addOnChangeListeners() {
        super.addOnChangeListeners()
        DataChangedListenerHelper.addListenerToChange(this, etServiceAddress)
        DataChangedListenerHelper.addListenerToChange(this, etUsername)
        DataChangedListenerHelper.addListenerToChange(this, etPassword)
        DataChangedListenerHelper.addListenerToChange(this, swIpIsAutoSettings)
        DataChangedListenerHelper.addListenerToChange(this, etIpaddress)
        DataChangedListenerHelper.addListenerToChange(this, etRemoteIpaddress)
        DataChangedListenerHelper.addListenerToChange(this, spAuthenticationMethod)
        DataChangedListenerHelper.addListenerToChange(this, cbIsEncryptionEnabled)
        DataChangedListenerHelper.addListenerToChange(this, cbIsCppEnabled)
        DataChangedListenerHelper.addListenerToChange(this, swIsAutoDns)
        DataChangedListenerHelper.addListenerToChange(this, etDns1)
        DataChangedListenerHelper.addListenerToChange(this, etDns2)
        DataChangedListenerHelper.addListenerToChange(this, etDns3)
        DataChangedListenerHelper.addListenerToChange(this, cbAutoTCPMSS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pptp_editor)
        showTitle(getString(R.string.activity_pptp_editor))

        // Injection must happen before onResume, which uses the lateinit presenter.
        dependencyGraph().inject(this)

        // These listeners are installed before any profile arrives. When setPptpData turns a
        // switch off, the matching manual section is shown by this code.
        swIpIsAutoSettings.setOnCheckedChangeListener { _, b -> llManualPart.visibility = if (b) View.GONE else View.VISIBLE }
        swIsAutoDns.setOnCheckedChangeListener { _, b -> llDNSPart.visibility = if (b) View.GONE else View.VISIBLE }
        // Enabling encryption forces CPP on and locks it. Disabling encryption only unlocks CPP
        // and leaves it checked. Because setPptpData sets encryption after CPP, a profile with
        // encryption on always shows CPP checked, whatever its own CPP value.
        cbIsEncryptionEnabled.setOnCheckedChangeListener { _, b ->
            if (b) {
                cbIsCppEnabled.isChecked = true
                cbIsCppEnabled.isEnabled = false
            } else {
                cbIsCppEnabled.isEnabled = true
            }
        }
    }

    /**
     * The presenter is attached on resume and detached on pause, so it pushes data only while the
     * screen is in the foreground. Only the first resume loads the profile from the intent; later
     * ones keep the user's edits.
     */
    override fun onResume() {
        super.onResume()
        if (isProfileLoaded) presenter.attachView(this) else presenter.attachView(this, routerInfoContainer, intent)
        isProfileLoaded = true
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released only when the activity is destroyed; pause merely detaches it.
        presenter.onDestroy()
    }

    /**
     * Forwards traffic statistics from the presenter to the base class's display unchanged.
     */
    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) =
            setProfileStat(timestamp, rxSpeed, txSpeed, rx, tx)

    @OnClick(R.id.action_delete)
    fun delete() {
        // Deletion needs confirmation: only the positive button calls presenter.deleteInterface,
        // and the negative button just closes the dialog.
        AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_delete_title)
                .setMessage(R.string.manual_interface_settings_delete_message)
                .setPositiveButton(R.string.yes) { _, _ -> presenter.deleteInterface() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    override fun saveData() {
        // Validation starts from the base class's via check and only ever clears this flag. Every
        // field is still checked, so all invalid fields get their icons in one pass instead of
        // stopping at the first.
        var isDataCorrect = isViaCorrect()

        val via = getVia()!!
        val defaultRouteName = etInterfaceDescription!!.text.toString()
        val isActive = swIsActive!!.isChecked
        val isUsedForInternet = swIsUsedForInternet!!.isChecked
        val userName = etUsername.text.toString()
        val userPassword = etPassword.text.toString()
        val autoTcpmss = cbAutoTCPMSS.isChecked

        val serviceAddress = etServiceAddress.text.toString()
        val isEncryptionEnabled = cbIsEncryptionEnabled.isChecked
        val isCppEnabled = cbIsCppEnabled.isChecked

        // The service address is only required to be non-empty; its format is not checked.
        if (serviceAddress.isEmpty()) {
            isDataCorrect = false
            LayoutHelper.showErrorIcon(etServiceAddress)
        } else {
            LayoutHelper.hideErrorIcon(etServiceAddress)
        }

        // These stay null when automatic IP settings are on, so the presenter receives null rather
        // than whatever text is left in the hidden fields.
        var ipAddress: String? = null
        var remoteIpaddress: String? = null
        if (!swIpIsAutoSettings.isChecked) {
            ipAddress = etIpaddress.text.toString()
            if (!ValidationHelper.isIpAddressValid(ipAddress)) {
                isDataCorrect = false
                LayoutHelper.showErrorIcon(etIpaddress)
            } else {
                LayoutHelper.hideErrorIcon(etIpaddress)
            }

            remoteIpaddress = etRemoteIpaddress.text.toString()
            // The remote address is optional: empty passes, and only non-empty text must be a
            // valid IP.
            if (remoteIpaddress.isNotEmpty() && !ValidationHelper.isIpAddressValid(remoteIpaddress)) {
                isDataCorrect = false
                LayoutHelper.showErrorIcon(etRemoteIpaddress)
            } else {
                LayoutHelper.hideErrorIcon(etRemoteIpaddress)
            }
        }

        val authSpInt = spAuthenticationMethod.selectedItemPosition
        // Spinner position 0 and any position above 4 give null. For example, position 3 sends
        // "mschap".
        val authMethodString: String? = when (authSpInt) {
            1 -> "pap"
            2 -> "chap"
            3 -> "mschap"
            4 -> "mschap-v2"
            else -> null
        }

        if (!ValidationHelper.isLoginValid(userName)) {
            isDataCorrect = false
            LayoutHelper.showErrorIcon(etUsername)
        } else {
            LayoutHelper.hideErrorIcon(etUsername)
        }

        if (!ValidationHelper.isPasswordValid(userPassword)) {
            isDataCorrect = false
            LayoutHelper.showErrorIcon(etPassword)
        } else {
            LayoutHelper.hideErrorIcon(etPassword)
        }

        if (!swIpIsAutoSettings.isChecked) {
            ipAddress = etIpaddress.text.toString()
            if (!ValidationHelper.isIpAddressValid(ipAddress)) {
                isDataCorrect = false
                LayoutHelper.showErrorIcon(etIpaddress)
            } else {
                LayoutHelper.hideErrorIcon(etIpaddress)
            }

            remoteIpaddress = etRemoteIpaddress.text.toString()
            if (remoteIpaddress.isNotEmpty() && !ValidationHelper.isIpAddressValid(remoteIpaddress)) {
                isDataCorrect = false
                LayoutHelper.showErrorIcon(etRemoteIpaddress)
            } else {
                LayoutHelper.hideErrorIcon(etRemoteIpaddress)
            }
        }

        // As with the IP fields, the DNS values stay null while automatic DNS is on. With manual
        // DNS each field may be empty, and only non-empty entries must be valid IPs.
        var dns1: String? = null
        var dns2: String? = null
        var dns3: String? = null
        if (!swIsAutoDns.isChecked) {
            dns1 = etDns1.text.toString()
            dns2 = etDns2.text.toString()
            dns3 = etDns3.text.toString()
            if (dns3.isNotEmpty() && !ValidationHelper.isIpAddressValid(dns3)) {
                LayoutHelper.showErrorIcon(etDns3)
                isDataCorrect = false
            } else {
                LayoutHelper.hideErrorIcon(etDns3)
            }
            if (dns2.isNotEmpty() && !ValidationHelper.isIpAddressValid(dns2)) {
                LayoutHelper.showErrorIcon(etDns2)
                isDataCorrect = false
            } else {
                LayoutHelper.hideErrorIcon(etDns2)
            }
            if (dns1.isNotEmpty() && !ValidationHelper.isIpAddressValid(dns1)) {
                LayoutHelper.showErrorIcon(etDns1)
                isDataCorrect = false
            } else {
                LayoutHelper.hideErrorIcon(etDns1)
            }
        }


        // Nothing is sent while any check fails; the user gets a short toast instead.
        if (isDataCorrect) {
            presenter.save(
                    dns1, dns2, dns3,
                    ipAddress, remoteIpaddress,
                    via, defaultRouteName, isActive, isUsedForInternet, userName, userPassword,
                    authMethodString, autoTcpmss, serviceAddress,
                    isEncryptionEnabled, isCppEnabled,
                    spSchedule!!.selectedItemPosition
            )
        } else {
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The base class's save, which this class's saveData overrides, runs only from here. After
     * that, dataSaved completes the flow.
     */
    override fun onDataSaved() {
        super<ActivityWithViaPart>.saveData()
        dataSaved()
    }

    override fun setPptpData(pptpProfile: PPTPManagerProfile) {
        // The via part is initialised from the interface type and name before setViaProfile runs
        // further down.
        initViaPart(pptpProfile.interfaceType, pptpProfile.name)
        etInterfaceDescription!!.setText(pptpProfile.description)

        // The profile's isActive, isCppEnabled and isEncryptionEnabled are used with non-null
        // assertions. Null text fields are skipped and leave the widget as it was.
        swIsActive!!.isChecked = pptpProfile.isActive!!
        swIsUsedForInternet!!.isChecked = pptpProfile.isUsedForInternet

        pptpProfile.serviceAddress?.let {
            etServiceAddress.setText(it)
        }
        cbIsCppEnabled.isChecked = pptpProfile.isCppEnabled!!
        cbIsEncryptionEnabled.isChecked = pptpProfile.isEncryptionEnabled!!

        pptpProfile.username?.let {
            etUsername.setText(it)
        }

        pptpProfile.password?.let {
            etPassword.setText(it)
        }

        // Both strings are lower-cased and stripped of spaces before comparing, so an entry "CHAP"
        // matches a stored "chap". Every matching entry is selected in turn, so the last match
        // wins. With no match, the spinner keeps its current position.
        pptpProfile.authenticationMethod?.let {
            val authMethods = resources.getStringArray(R.array.wifi_authentication_method_list)

            authMethods.forEachIndexed { index, str ->
                if (str.toLowerCase().replace(" ", "") == it.toLowerCase().replace(" ", ""))
                    spAuthenticationMethod.setSelection(index)
            }
        }

        // Manual IP mode is switched on only for a non-empty IP. An empty or null IP leaves the
        // switch and fields untouched, and the remote IP is filled only together with a local IP.
        pptpProfile.ip?.let {
            if (it.isNotEmpty()) {
                swIpIsAutoSettings.isChecked = false
                pptpProfile.ip?.let { etIpaddress.setText(it) }
                pptpProfile.remoteIp?.let { etRemoteIpaddress.setText(it) }
            }
        }

        // Any one non-empty DNS value turns off automatic DNS. All non-null values, including
        // empty ones, are then written into their fields.
        if ((pptpProfile.dns1?.isNotEmpty() == true) || (pptpProfile.dns2?.isNotEmpty() == true) || (pptpProfile.dns3?.isNotEmpty() == true)) {
            swIsAutoDns.isChecked = false
            pptpProfile.dns1?.let { etDns1.setText(it) }
            pptpProfile.dns2?.let { etDns2.setText(it) }
            pptpProfile.dns3?.let { etDns3.setText(it) }
        }

        cbAutoTCPMSS.isChecked = pptpProfile.autoTcpmss

        pptpProfile.via?.let {
            setViaProfile(it)
        }


        // The info part is filled last, after every editable field is set.
        initInfoPart(pptpProfile)
    }

    override fun setDataChangeListeners() {
        // Change listeners are attached only when this callback runs, not during onCreate.
        addOnChangeListeners()
    }

    override fun setActiveVisibility(visible: Boolean) {
        // The base views are nullable, so a missing view is skipped rather than failing.
        swIsActive?.setVisible(visible)
    }

    override fun setDescriptionVisibility(visible: Boolean) {
        llInterfaceDescription?.setVisible(visible)
    }
}
