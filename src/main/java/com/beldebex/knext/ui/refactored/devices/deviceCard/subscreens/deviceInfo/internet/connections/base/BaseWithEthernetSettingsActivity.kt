/*
 * A base activity for screens that create or edit a router connection. On create it reads a
 * RouterInfoContainer from the intent and lazily looks up shared form views: the description, the
 * active and internet switches, and an optional ping-check block. setupPingCheck fills the
 * ping-check spinner with the types the device model supports and shows or hides the host and port
 * rows to match the selection. setPingCheckInfo loads saved settings into those views, and the
 * getters read them back as a position and raw strings. Whether the intent has EXTRA_PROFILE
 * decides edit versus create for the analytics screen and the save event.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch

import androidx.viewbinding.ViewBinding

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.hasPingCheckTlsTcp
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType
import com.beldebex.knext.multipleFlavor.AppAnalytics

abstract class BaseWithEthernetSettingsActivity<VB : ViewBinding> : BaseManualSettingsActivity<VB>(), IBaseInterface {

    companion object {
        const val EXTRA_PROFILE = "EXTRA_PROFILE"
        const val EXTRA_ROUTER_INFO_CONTAINER = "EXTRA_ROUTER_INFO_CONTAINER"
    }

    /**
     * Assigned in onCreate after super.onCreate; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var routerInfoContainer: RouterInfoContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the extra is missing or of another type, so every caller must put
        // this extra in the intent.
        routerInfoContainer = intent.getSerializableExtra(EXTRA_ROUTER_INFO_CONTAINER) as RouterInfoContainer
    }

    /**
     * Each lazy view is looked up on first access, so it must not be touched before the layout is
     * set; the non-null ones assume the layout has these IDs.
     */
    val llInterfaceDescription: ViewGroup by lazy { findViewById(R.id.llInterfaceDescription) }
    val etInterfaceDescription: EditText by lazy { findViewById(R.id.etInterfaceDescription) }
    val swIsActive: Switch by lazy { findViewById(R.id.swIsActive) }
    val swIsUsedForInternet: Switch by lazy { findViewById(R.id.swIsUsedForInternet) }
    /**
     * The nullable views below may be missing from a subclass layout, and every use goes through a
     * safe call, so missing views are skipped.
     */
    val btnMain: Button? by lazy { findViewById(R.id.btnMain) }
    private val svData: View? by lazy { findViewById(R.id.dataView) }

    private val llMainPingCheck: ViewGroup? by lazy { findViewById(R.id.llMainPingCheck) }
    val spPingCheck: Spinner? by lazy { findViewById(R.id.spPingCheck) }
    val llPingCheckInfo: LinearLayout? by lazy { findViewById(R.id.llPingCheckInfo) }
    val llPingCheckInfoPort: LinearLayout? by lazy { findViewById(R.id.llPingCheckInfoPort) }
    val etPingCheckInterval: EditText? by lazy { findViewById(R.id.etPingCheckInterval) }
    val etPingCheckFails: EditText? by lazy { findViewById(R.id.etPingCheckFails) }
    val etPingCheckHost: EditText? by lazy { findViewById(R.id.etPingCheckHost) }
    val etPingCheckPort: EditText? by lazy { findViewById(R.id.etPingCheckPort) }

    protected fun setupPingCheck() {

        // Without the spinner and both info rows there is nothing to wire, so no adapter or
        // listener is installed.
        if (spPingCheck == null || llPingCheckInfo == null || llPingCheckInfoPort == null) {
            return
        }

        // The labels follow the order of getListForShown, and the same list is rebuilt in the
        // listener with the same flag, so a position maps back to the same type; change both calls
        // together.
        spPingCheck?.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            PingCheckType.getListForShown(routerInfoContainer.deviceModel.hasPingCheckTlsTcp())
                .map { getString(it.stringResource) })

        spPingCheck?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val pingCheckType = PingCheckType.getListForShown(routerInfoContainer.deviceModel.hasPingCheckTlsTcp())[position]

                // TCP shows the info block and the port row; ICMP and TLS show the block but hide
                // the port. OFF, AUTO and any other type hide the whole block and leave the port
                // row's visibility as it was.
                when (pingCheckType) {
                    PingCheckType.OFF -> {
                        llPingCheckInfo?.visibility = View.GONE
                    }
                    PingCheckType.TCP -> {
                        llPingCheckInfo?.visibility = View.VISIBLE
                        llPingCheckInfoPort?.visibility = View.VISIBLE
                    }
                    PingCheckType.ICMP, PingCheckType.TLS -> {
                        llPingCheckInfo?.visibility = View.VISIBLE
                        llPingCheckInfoPort?.visibility = View.GONE
                    }
                    PingCheckType.AUTO -> {
                        llPingCheckInfo?.visibility = View.GONE
                    }
                    else -> {
                        llPingCheckInfo?.visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
    }

    /**
     * Hides the whole ping-check section; setPingCheckInfo makes it visible again.
     */
    fun hidePingCheck() {
        llMainPingCheck?.visibility = View.GONE
    }

    /**
     * Open so subclasses can register extra fields; the ping-check views are passed even when they
     * are null.
     */
    open fun addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, etInterfaceDescription)
        DataChangedListenerHelper.addListenerToChange(this, swIsActive)
        DataChangedListenerHelper.addListenerToChange(this, swIsUsedForInternet)
        DataChangedListenerHelper.addListenerToChange(this, spPingCheck)
        DataChangedListenerHelper.addListenerToChange(this, etPingCheckInterval)
        DataChangedListenerHelper.addListenerToChange(this, etPingCheckFails)
        DataChangedListenerHelper.addListenerToChange(this, etPingCheckHost)
        DataChangedListenerHelper.addListenerToChange(this, etPingCheckPort)
    }

    override fun setPriorityVisibility(visible: Boolean) {
        btnMain?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setDataVisibility(visible: Boolean) {
        svData?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only the presence of EXTRA_PROFILE is checked, not its value.
     */
    override fun getScreen(): AppAnalytics.SCREEN =
        if (intent.hasExtra(EXTRA_PROFILE)) AppAnalytics.SCREEN.keeneticConnectionEdit
        else AppAnalytics.SCREEN.keeneticConnectionCreate

    /**
     * Only logs the analytics event; nothing is stored here.
     */
    override fun saveData() {
        if (intent.hasExtra(EXTRA_PROFILE)) {
            logEvent(AppAnalytics.EVENT.keeneticConnectionEdit_save)
        } else {
            logEvent(AppAnalytics.EVENT.keeneticConnectionCreate_save)
        }
    }

    protected fun getPingCheckPosition(): Int {
        // Falls back to 0, the first shown type, when the spinner is absent.
        return spPingCheck?.selectedItemPosition ?: 0
    }

    protected fun getPingCheckInterval(): String {
        // Returns the raw text, or an empty string when the field is absent; no validation happens
        // here.
        return etPingCheckInterval?.text?.toString() ?: ""
    }

    protected fun getPingCheckFails(): String {
        return etPingCheckFails?.text?.toString() ?: ""
    }

    protected fun getPingCheckHost(): String {
        return etPingCheckHost?.text?.toString() ?: ""
    }

    protected fun getPingCheckPort(): String {
        return etPingCheckPort?.text?.toString() ?: ""
    }

    protected fun setPingCheckInfo(pingCheckInfo: PingCheck) {
        llMainPingCheck?.visibility = View.VISIBLE
        // The index is looked up with the same TLS/TCP flag as the spinner list, so it matches the
        // shown order; once setupPingCheck has installed the listener, the new selection also sets
        // the info rows' visibility.
        spPingCheck?.setSelection(PingCheckType.getIndexOfElementInList(pingCheckInfo.pingCheckType, routerInfoContainer.deviceModel.hasPingCheckTlsTcp()))
        etPingCheckInterval?.setText(pingCheckInfo.updateInterval.toString())
        etPingCheckFails?.setText(pingCheckInfo.maxFails.toString())
        etPingCheckHost?.setText(pingCheckInfo.host)
        // The port is filled in even when the selected type hides the port row.
        etPingCheckPort?.setText(pingCheckInfo.port.toString())
    }

    override fun showPingCheckIntervalError(resId: Int) {
        etPingCheckInterval?.error = getString(resId)
    }

    override fun showPingCheckMaxFailsError(resId: Int) {
        etPingCheckFails?.error = getString(resId)
    }

    /**
     * IP errors are shown on the host field.
     */
    override fun showPingCheckIpError(resId: Int) {
        etPingCheckHost?.error = getString(resId)

    }

    override fun showPingCheckPortError(resId: Int) {
        etPingCheckPort?.error = getString(resId)
    }

    /**
     * Clears only the four ping-check fields; errors on other views stay.
     */
    override fun clearErrors() {
        etPingCheckInterval?.error = null
        etPingCheckFails?.error = null
        etPingCheckHost?.error = null
        etPingCheckPort?.error = null
    }
}
