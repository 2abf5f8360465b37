/*
 * Base screen for connection settings. It binds the shared controls (active and internet switches,
 * description, ping-check spinner and fields, main button and data container) and implements the
 * IBaseInterface view commands on them. onCreate reads the RouterInfoContainer from the intent.
 * Subclasses then call setupPingCheck to switch the ping-check rows by spinner position,
 * setPingCheckInfo to fill them, and addOnChangeListeners to report edits. Whether EXTRA_PROFILE
 * is present decides between edit and create for analytics.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType

abstract class BaseWithEthernetSettingsActivity : BaseManualSettingsActivity(), IBaseInterface {

    /**
     * Every bound view is nullable and nearly every use goes through ?., so a subclass layout
     * without one of these ids simply skips that step.
     */
    @JvmField
    @BindView(R.id.swIsUsedForInternet)
    var swIsUsedForInternet: Switch? = null

    @JvmField
    @BindView(R.id.swIsActive)
    var swIsActive: Switch? = null

    @JvmField
    @BindView(com.keenetic.kn.R.id.dataView)
    var svData: View? = null

    @JvmField
    @BindView(R.id.btnMain)
    var btnMain: Button? = null

    @JvmField
    @BindView(R.id.llInterfaceDescription)
    var llInterfaceDescription: LinearLayout? = null

    @JvmField
    @BindView(R.id.llMainPingCheck)
    var llMainPingCheck: ViewGroup? = null

    @JvmField
    @BindView(R.id.etInterfaceDescription)
    var etInterfaceDescription: EditText? = null

    @JvmField
    @BindView(R.id.spPingCheck)
    var spPingCheck: Spinner? = null

    @JvmField
    @BindView(R.id.llPingCheckInfo)
    var llPingCheckInfo: LinearLayout? = null

    @JvmField
    @BindView(R.id.llPingCheckInfoPort)
    var llPingCheckInfoPort: LinearLayout? = null

    @JvmField
    @BindView(R.id.etPingCheckInterval)
    var etPingCheckInterval: EditText? = null

    @JvmField
    @BindView(R.id.etPingCheckFails)
    var etPingCheckFails: EditText? = null

    @JvmField
    @BindView(R.id.etPingCheckHost)
    var etPingCheckHost: EditText? = null

    @JvmField
    @BindView(R.id.etPingCheckPort)
    var etPingCheckPort: EditText? = null

    /**
     * Assigned only after super.onCreate returns, so reading it earlier, even from the superclass
     * onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var routerInfoContainer: RouterInfoContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the extra is missing or has another type, because the cast is not a safe cast.
        routerInfoContainer = intent.getSerializableExtra(EXTRA_ROUTER_INFO_CONTAINER) as RouterInfoContainer
    }

    protected fun setupPingCheck() {
        // Without the spinner or either info layout, no listener is installed; the !! calls below
        // depend on this check.
        spPingCheck?.let { spinner ->
            if (llPingCheckInfo == null || llPingCheckInfoPort == null) return

            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The spinner position is taken as a PingCheckType ordinal, matching
                    // setPingCheckInfo, so spinner entries must follow enum order. For example,
                    // choosing the TCP entry shows both the host block and the port row.
                    when (PingCheckType.fromOrdinal(position)) {
                        // OFF, AUTO and the fallback hide only the outer block, so the port row
                        // keeps whatever visibility the last ICMP or TCP choice gave it.
                        PingCheckType.OFF -> {
                            llPingCheckInfo!!.visibility = View.GONE
                        }
                        PingCheckType.ICMP -> {
                            llPingCheckInfo!!.visibility = View.VISIBLE
                            llPingCheckInfoPort!!.visibility = View.GONE
                        }
                        PingCheckType.TCP -> {
                            llPingCheckInfo!!.visibility = View.VISIBLE
                            llPingCheckInfoPort!!.visibility = View.VISIBLE
                        }
                        PingCheckType.AUTO -> {
                            llPingCheckInfo!!.visibility = View.GONE
                        }
                        else -> {
                            llPingCheckInfo!!.visibility = View.GONE
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }

    }

    /**
     * setPingCheckInfo makes this block visible again, so call order decides which one wins.
     */
    fun hidePingCheck() {
        llMainPingCheck?.visibility = View.GONE
    }

    /**
     * Each control is registered with this activity, so interacting with it marks the form as
     * changed; subclasses override to add their own controls.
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
        // GONE rather than INVISIBLE, so the button also gives up its layout space.
        btnMain?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setDataVisibility(visible: Boolean) {
        svData?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getScreen(): AnalyticsHelper.SCREEN {
        // An intent carrying EXTRA_PROFILE means an existing connection is being edited; without
        // it, one is being created.
        return if (intent.hasExtra(EXTRA_PROFILE)) AnalyticsHelper.SCREEN.keeneticConnectionEdit
        else AnalyticsHelper.SCREEN.keeneticConnectionCreate
    }

    override fun saveData() {
        // Here this only logs the analytics event that matches getScreen's edit/create choice.
        if (intent.hasExtra(EXTRA_PROFILE)) logEvent(AnalyticsHelper.EVENT.keeneticConnectionEdit_save)
        else logEvent(AnalyticsHelper.EVENT.keeneticConnectionCreate_save)
    }


    /**
     * Without their views these return position 0 or an empty string. The text is returned as
     * typed, with no parsing.
     */
    protected fun getPingCheckPosition(): Int = spPingCheck?.selectedItemPosition ?: 0
    protected fun getPingCheckInterval(): String = etPingCheckInterval?.text?.toString() ?: ""
    protected fun getPingCheckFails(): String = etPingCheckFails?.text?.toString() ?: ""
    protected fun getPingCheckHost(): String = etPingCheckHost?.text?.toString() ?: ""
    protected fun getPingCheckPort(): String = etPingCheckPort?.text?.toString() ?: ""

    protected fun setPingCheckInfo(pingCheckInfo: PingCheck) {
        llMainPingCheck?.visibility = View.VISIBLE
        // Selecting by ordinal lets the listener from setupPingCheck show the matching rows. For
        // example, a TCP profile selects its ordinal, and the port row appears.
        spPingCheck?.setSelection(pingCheckInfo.pingCheckType.ordinal)
        // The numbers are shown with toString, so a port of 0 appears as the text "0".
        etPingCheckInterval?.setText(pingCheckInfo.updateInterval.toString())
        etPingCheckFails?.setText(pingCheckInfo.maxFails.toString())
        etPingCheckHost?.setText(pingCheckInfo.host)
        etPingCheckPort?.setText(pingCheckInfo.port.toString())
    }

    override fun showPingCheckIntervalError(resId: Int) {
        // The resource id is resolved to text and shown as the field's inline error.
        etPingCheckInterval?.error = getString(resId)
    }

    override fun showPingCheckMaxFailsError(resId: Int) {
        etPingCheckFails?.error = getString(resId)
    }

    override fun showPingCheckIpError(resId: Int) {
        etPingCheckHost?.error = getString(resId)
    }

    override fun showPingCheckPortError(resId: Int) {
        etPingCheckPort?.error = getString(resId)
    }

    override fun clearErrors() {
        // Resets all four ping-check errors at once, whichever ones were set.
        etPingCheckInterval?.error = null
        etPingCheckFails?.error = null
        etPingCheckHost?.error = null
        etPingCheckPort?.error = null
    }

    companion object {
        /**
         * Intent keys. The profile key is only tested for presence here; the container key must
         * carry a RouterInfoContainer.
         */
        const val EXTRA_PROFILE = "EXTRA_PROFILE"
        const val EXTRA_ROUTER_INFO_CONTAINER = "EXTRA_ROUTER_INFO_CONTAINER"
    }
}
