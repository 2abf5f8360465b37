/*
 * Edits one OpenVPN connection profile. The screen adds a config text field and two checkboxes to
 * the description, active, internet, via and schedule controls it inherits, and it passes every
 * user action to OpenVpnPresenter. The presenter drives the screen back through OpenVpnScreen:
 * setPppoeData fills the fields, showDescriptionError and showConfigError mark invalid input, and
 * onDataSaved runs once the router accepts a save. Injection in onCreate must finish before
 * onResume attaches the presenter, and change listeners are installed only after the fields have
 * been filled.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn

import android.app.AlertDialog
import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText

import butterknife.BindView
import butterknife.OnClick

import com.beldebex.knext.R
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.ActivityWithViaPart
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper

import javax.inject.Inject

class OpenVpnActivity: ActivityWithViaPart(), OpenVpnScreen {
    @BindView(R.id.cbAcceptRoutes) lateinit var cbAcceptRoutes: CheckBox
    @BindView(R.id.etConfig) lateinit var etConfig: EditText
    @BindView(R.id.cbAutoTCPMSS) lateinit var cbAutoTCPMSS: CheckBox
    @Inject
    lateinit var presenter: OpenVpnPresenter
    private var isProfileLoaded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_vpn_editor)
        showTitle(getString(R.string.activity_open_vpn_editor))
        // Injection has to happen here, before onResume, because the lateinit presenter is read
        // there and would throw if still unset.
        dependencyGraph().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Attach in onResume and detach in onPause, so the presenter only drives the view while it
        // is visible. Only the first resume reads the profile from the intent and loads it; later
        // ones reattach the view, so the user's edits and the change listeners stay as they are.
        if (isProfileLoaded) presenter.attachView(this) else presenter.attachView(this, routerInfoContainer, intent)
        // This is set after the first attach, so every later resume takes the plain attach branch.
        isProfileLoaded = true
    }

    override fun onPause() {
        super.onPause()
        // The presenter stops driving this view while it is paused, and onResume attaches it
        // again.
        presenter.detachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter disposes any load or save subscription that is still pending, so no
        // callback reaches this destroyed activity.
        presenter.onDestroy()
    }

    @OnClick(R.id.btnDelete)
    fun delete() {
        // The interface is deleted only after the user confirms with Yes, and No just closes the
        // dialog.
        AlertDialog
                .Builder(this@OpenVpnActivity)
                .setTitle(R.string.manual_interface_settings_delete_title)
                .setMessage(R.string.manual_interface_settings_delete_message)
                .setPositiveButton(R.string.yes) { _, _ -> presenter.deleteInterface() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    /**
     * The presenter calls this once the profile or the schedules have loaded, so filling the
     * fields beforehand happens while no listeners are attached.
     */
    override fun setDataChangeListeners() {
        addOnChangeListeners()
    }

    override fun addOnChangeListeners() {
        super.addOnChangeListeners()
        DataChangedListenerHelper.addListenerToChange(this, etConfig)
        DataChangedListenerHelper.addListenerToChange(this, cbAcceptRoutes)
        DataChangedListenerHelper.addListenerToChange(this, cbAutoTCPMSS)
    }

    /**
     * This only gathers the raw input, and the presenter validates it. It assumes the via part
     * already has a selection, because getVia() is unwrapped with !!. The schedule is passed as a
     * spinner position, which the presenter maps to a Schedule.
     */
    override fun saveData() {
        val interfaceDescription = etInterfaceDescription!!.text.toString()
        val isActive = swIsActive!!.isChecked
        val isUsedForInternet = swIsUsedForInternet!!.isChecked
        val acceptRoutes = cbAcceptRoutes.isChecked
        val config = etConfig.text.toString()
        val autoTCPMSS = cbAutoTCPMSS.isChecked
        val via = getVia()!!
        presenter.save(interfaceDescription, isActive, isUsedForInternet, acceptRoutes, config, autoTCPMSS, via, spSchedule!!.selectedItemPosition)
    }

    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {

    }

    /**
     * initViaPart must run before setViaProfile so the via controls exist to receive the
     * selection, and a profile with no via keeps the default choice.
     */
    override fun setPppoeData(profile: OpenVpnManagerProfile) {
        initViaPart(profile.interfaceType, profile.name)
        etInterfaceDescription!!.setText(profile.description)
        swIsActive!!.isChecked = profile.isActive!!
        swIsUsedForInternet!!.isChecked = profile.isUsedForInternet
        cbAcceptRoutes.isChecked = profile.isAcceptRoutes
        etConfig.setText(profile.config)
        cbAutoTCPMSS.isChecked = profile.autoTcpmss
        if(profile.via != null){
            setViaProfile(profile.via!!)
        }
    }

    override fun showDescriptionError(errorStringId: Int) {
        etInterfaceDescription!!.error = getString(errorStringId)
    }

    override fun showConfigError(errorStringId: Int) {
        etConfig.error = getString(errorStringId)
    }

    /**
     * This calls the base clearErrors first so the inherited fields lose their errors too, and
     * then clears the two fields that can carry messages here.
     */
    override fun clearErrors() {
        super.clearErrors()
        etInterfaceDescription!!.error = null
        etConfig.error = null
    }

    /**
     * The presenter calls this after a successful save. It runs the base class's saveData, because
     * this class's override would send the data to the presenter again.
     */
    override fun onDataSaved() {
        super.saveData()
        dataSaved()
    }
}
