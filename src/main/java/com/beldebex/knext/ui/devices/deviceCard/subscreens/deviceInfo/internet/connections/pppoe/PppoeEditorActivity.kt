/*
 * An Android screen for editing a PPPoE connection profile. setPppoeData fills the form from a
 * profile, and saveData reads the form back, validates it and hands the values to the presenter.
 * Switches for automatic IP and DNS hide the manual sections, and they decide whether those fields
 * are sent as text or left null. The presenter is attached in onResume and detached in onPause.
 * After onDataSaved, the base class save logic and dataSaved run, and edits are tracked by
 * listeners registered through DataChangedListenerHelper.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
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
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.ActivityWithViaPart
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import javax.inject.Inject

class PppoeEditorActivity : ActivityWithViaPart(), PppoeEditorScreen {

    @BindView(R.id.btnDelete)
    @JvmField
    var btnDelete: ImageButton? = null
    @BindView(R.id.cbAutoTCPMSS)
    @JvmField
    var cbAutoTCPMSS: CheckBox? = null
    @BindView(R.id.etDns1)
    @JvmField
    var etDns1: EditText? = null
    @BindView(R.id.etDns2)
    @JvmField
    var etDns2: EditText? = null
    @BindView(R.id.etDns3)
    @JvmField
    var etDns3: EditText? = null
    @BindView(R.id.etHubName)
    @JvmField
    var etHubName: EditText? = null
    @BindView(R.id.etIpAddress)
    @JvmField
    var etIpaddress: EditText? = null
    @BindView(R.id.etPassword)
    @JvmField
    var etPassword: EditText? = null
    @BindView(R.id.etRemoteIpaddress)
    @JvmField
    var etRemoteIpaddress: EditText? = null
    @BindView(R.id.etServiceName)
    @JvmField
    var etServiceName: EditText? = null
    @BindView(R.id.etUsername)
    @JvmField
    var etUsername: EditText? = null
    @BindView(R.id.llDNSPart)
    @JvmField
    var llDNSPart: LinearLayout? = null
    @BindView(R.id.llManualPart)
    @JvmField
    var llManualPart: LinearLayout? = null

    @Inject
    @JvmField
    var presenter: PppoeEditorPresenter? = null
    /**
     * Kept only in memory and not in savedInstanceState, so a recreated activity starts at false
     * and reads the profile from the intent again.
     */
    private var isProfileLoaded = false

    @BindView(R.id.spAuthenticationMethod)
    @JvmField
    var spAuthenticationMethod: Spinner? = null
    @BindView(R.id.swIpIsAutoSettings)
    @JvmField
    var swIpIsAutoSettings: Switch? = null
    @BindView(R.id.swIsAutoDns)
    @JvmField
    var swIsAutoDns: Switch? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pppoe_editor)
        showTitle(getString(R.string.activity_pppoe_editor))
        dependencyGraph().inject(this)

        // Checked means automatic, so the manual section is hidden. The listener is set before any
        // profile arrives, so the isChecked = false in setPppoeData also reveals llManualPart.
        swIpIsAutoSettings!!.setOnCheckedChangeListener { buttonView, isChecked ->
            llManualPart!!.visibility = if (isChecked) View.GONE else View.VISIBLE
        }
        swIsAutoDns!!.setOnCheckedChangeListener { buttonView, isChecked ->
            llDNSPart!!.visibility = if (isChecked) View.GONE else View.VISIBLE
        }
        // The ?. call skips this when the view was not bound.
        btnDelete?.show()
    }

    @OnClick(R.id.btnDelete)
    fun delete() {
        val alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_delete_title)
                .setMessage(R.string.manual_interface_settings_delete_message)
                .setPositiveButton(R.string.yes) { dialog, which ->
                    presenter!!.deleteInterface()
                }
                .setNegativeButton(R.string.no, null)
        alertDialog.show()
    }


    @OnClick(R.id.btnPriorityDown)
    fun increasePriority() {
        val alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_increase_title)
                .setMessage(R.string.manual_interface_settings_increase_message)
                .setPositiveButton(R.string.yes) { dialog, which ->
                    presenter!!.increasePriorityInterface()
                }
                .setNegativeButton(R.string.no, null)
        alertDialog.show()
    }


    /**
     * The presenter holds this view only between onResume and onPause, so callbacks never reach a
     * paused screen. Only the first resume loads the profile from the intent; later ones keep the
     * user's edits.
     */
    override fun onResume() {
        super.onResume()
        // The first branch also passes routerInfoContainer and the intent so the presenter can
        // load the profile; later resumes only reattach the view.
        if (isProfileLoaded) presenter!!.attachView(this) else presenter!!.attachView(this, this.routerInfoContainer, this.intent)
        isProfileLoaded = true
    }

    override fun onPause() {
        super.onPause()
        presenter!!.detachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told after the base class has finished its own teardown.
        presenter!!.onDestroy()
    }

    /**
     * Text fields are only written when the profile value is non-null, so null values leave the
     * layout defaults. The IP and DNS switches are only ever turned off here, never on, so a
     * profile without manual data keeps whatever state the switches already have.
     */
    override fun setPppoeData(pppoeProfile: PPPoEManagerProfile) {
        // Общие Данные
        initViaPart(pppoeProfile.interfaceType, pppoeProfile.name)
        etInterfaceDescription!!.setText(pppoeProfile.description)
        // isActive is force-unwrapped, so a profile with a null isActive throws here.
        swIsActive!!.isChecked = pppoeProfile.isActive!!
        swIsUsedForInternet!!.isChecked = pppoeProfile.isUsedForInternet
        // pppoe
        pppoeProfile.serviceName?.let { etServiceName!!.setText(pppoeProfile.serviceName) }
        pppoeProfile.hubName?.let { etHubName!!.setText(pppoeProfile.hubName) }
        pppoeProfile.username?.let { etUsername!!.setText(pppoeProfile.username) }
        pppoeProfile.password?.let { etPassword!!.setText(pppoeProfile.password) }
        // auth: select the item that matches the profile's method, ignoring case and spaces
        pppoeProfile.authenticationMethod?.let {
            // Both sides are lowercased and stripped of spaces before comparing, so "CHAP" and
            // "chap" both become "chap". If no item matches, the spinner keeps its current
            // selection. If several match, the last one wins.
            resources.getStringArray(R.array.wifi_authentication_method_list).apply {
                (0..lastIndex).forEach { i ->
                    if (this[i].toLowerCase().replace(" ", "") == pppoeProfile.authenticationMethod!!.toLowerCase().replace(" ", "")) {
                        spAuthenticationMethod!!.setSelection(i)
                    }
                }
            }
        }
        // manual ip settings
        if (!pppoeProfile.ip.isNullOrEmpty()) {
            swIpIsAutoSettings!!.isChecked = false
            pppoeProfile.ip?.let { etIpaddress!!.setText(it) }
            pppoeProfile.remoteIp?.let { etRemoteIpaddress!!.setText(it) }
        }

        // manual dns settings
        if (!pppoeProfile.dns1.isNullOrEmpty() || !pppoeProfile.dns2.isNullOrEmpty() || !pppoeProfile.dns3.isNullOrEmpty()) {
            swIsAutoDns!!.isChecked = false

            pppoeProfile.dns1?.let { etDns1!!.setText(it) }
            pppoeProfile.dns2?.let { etDns2!!.setText(it) }
            pppoeProfile.dns3?.let { etDns3!!.setText(it) }
        }

        // tcp mss
        cbAutoTCPMSS!!.isChecked = pppoeProfile.autoTcpmss

        // via
        pppoeProfile.via?.let { setViaProfile(it) }
        // info
        initInfoPart(pppoeProfile)
    }

    override fun setDataChangeListeners() {
        addOnChangeListeners()
    }

    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {
        setProfileStat(timestamp, rxSpeed, txSpeed, rx, tx)
    }

    /**
     * Validity starts from the via check. Every field check below runs even after an earlier one
     * fails, so each wrong field gets its error icon and each valid one has its icon cleared.
     */
    override fun saveData() {
        var isValid = super.isViaCorrect()
        val viaProfile = via

        // Общие Данные
        val interfaceDescription = etInterfaceDescription!!.text.toString()
        val isActive = swIsActive!!.isChecked
        val usedForInternet = swIsUsedForInternet!!.isChecked

        // pppoe
        val serviceName = etServiceName!!.text.toString()
        val hubName = etHubName!!.text.toString()
        val username = etUsername!!.text.toString()
        val password = etPassword!!.text.toString()

        // autoTcpMss
        val autoTcpMss = cbAutoTCPMSS!!.isChecked

        // auth
        val authenticationMethod = spAuthenticationMethod!!.let {
            // Position 0, and any position past 4, yields null. The strings written here are
            // lowercase. When the profile is loaded again, setPppoeData finds them with its case-
            // and space-insensitive match; for example, "mschap-v2" matches an item whose
            // lowercased, space-free form is "mschap-v2".
            when (it.selectedItemPosition) {
                1 -> "pap"
                2 -> "chap"
                3 -> "mschap"
                4 -> "mschap-v2"
                else -> null
            }
        }

        // Username and password are checked regardless of the IP and DNS switches.
        if (!ValidationHelper.isLoginValid(username)) {
            LayoutHelper.showErrorIcon(etUsername!!)
            isValid = false
        } else LayoutHelper.hideErrorIcon(etUsername!!)

        if (!ValidationHelper.isPasswordValid(password)) {
            LayoutHelper.showErrorIcon(etPassword!!)
            isValid = false
        } else LayoutHelper.hideErrorIcon(etPassword!!)

        // manual network data
        var ipAddress: String? = null
        var remoteIPAddress: String? = null
        // In automatic mode ipAddress and remoteIPAddress stay null, so the presenter gets null
        // rather than empty strings. In manual mode the local address must be valid, while the
        // remote one may be left empty.
        if (!swIpIsAutoSettings!!.isChecked) {
            ipAddress = etIpaddress!!.text.toString()
            if (!ValidationHelper.isIpAddressValid(ipAddress)) {
                LayoutHelper.showErrorIcon(etIpaddress!!)
                isValid = false
            } else LayoutHelper.hideErrorIcon(etIpaddress!!)

            remoteIPAddress = etRemoteIpaddress!!.text.toString()
            if (remoteIPAddress.isNotEmpty() && !ValidationHelper.isIpAddressValid(remoteIPAddress)) {
                LayoutHelper.showErrorIcon(etRemoteIpaddress!!)
                isValid = false
            } else LayoutHelper.hideErrorIcon(etRemoteIpaddress!!)
        }

        // manual dns settings
        var dns1: String? = null
        var dns2: String? = null
        var dns3: String? = null
        // Every DNS field is optional: an empty one passes and is sent as an empty string, not
        // null. The checks are independent, so their dns3-to-dns1 order does not change the
        // result.
        if (!swIsAutoDns!!.isChecked) {
            dns1 = etDns1!!.text.toString()
            dns2 = etDns2!!.text.toString()
            dns3 = etDns3!!.text.toString()

            if (dns3.isNotEmpty() && !ValidationHelper.isIpAddressValid(dns3)) {
                LayoutHelper.showErrorIcon(etDns3!!)
                isValid = false
            } else LayoutHelper.hideErrorIcon(etDns3!!)

            if (dns2.isNotEmpty() && !ValidationHelper.isIpAddressValid(dns2)) {
                LayoutHelper.showErrorIcon(etDns2!!)
                isValid = false
            } else LayoutHelper.hideErrorIcon(etDns2!!)

            if (dns1.isNotEmpty() && !ValidationHelper.isIpAddressValid(dns1)) {
                LayoutHelper.showErrorIcon(etDns1!!)
                isValid = false
            } else LayoutHelper.hideErrorIcon(etDns1!!)
        }

        // The schedule is sent as the spinner position of spSchedule.
        if (isValid) {
            presenter!!.save(dns1, dns2, dns3, ipAddress, remoteIPAddress, viaProfile, interfaceDescription, isActive, usedForInternet,
                    serviceName, hubName, username, password, authenticationMethod, autoTcpMss, spSchedule!!.selectedItemPosition)
        } else {
            // Nothing is sent to the presenter when any check failed; the user only sees this
            // toast plus the error icons.
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDataSaved() {
        // This runs the base class save logic, the one this class overrides in saveData, and only
        // then calls dataSaved.
        super.saveData()
        dataSaved()
    }

    /**
     * The base class registers its own controls first. The calls below cover every PPPoE-specific
     * input, including both switches and the spinner.
     */
    override fun addOnChangeListeners() {
        super.addOnChangeListeners()
        DataChangedListenerHelper.let {
            // The helper is given the activity as BaseActivityWithSaveLogic.
            val clazz = (this as BaseActivityWithSaveLogic)
            it.addListenerToChange(clazz, etServiceName)
            it.addListenerToChange(clazz, etHubName)
            it.addListenerToChange(clazz, etUsername)
            it.addListenerToChange(clazz, etPassword)
            // manual ip settings
            it.addListenerToChange(clazz, swIpIsAutoSettings)
            it.addListenerToChange(clazz, etIpaddress)
            it.addListenerToChange(clazz, etRemoteIpaddress)
            // auth
            it.addListenerToChange(clazz, spAuthenticationMethod)
            // manual dns settings
            it.addListenerToChange(clazz, swIsAutoDns)
            it.addListenerToChange(clazz, etDns1)
            it.addListenerToChange(clazz, etDns2)
            it.addListenerToChange(clazz, etDns3)
            // auto tcp mss
            it.addListenerToChange(clazz, cbAutoTCPMSS)
        }
    }

    override fun setActiveVisibility(visible: Boolean) {
        // The ?. call does nothing when the switch was not bound; the same holds for the
        // description layout below.
        swIsActive?.setVisible(visible)
    }

    override fun setDescriptionVisibility(visible: Boolean) {
        llInterfaceDescription?.setVisible(visible)
    }
}
