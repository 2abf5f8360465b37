/*
 * Edits one port-forwarding rule as the view side of an MVP pair: on save it reads the status
 * switch and nine text fields and hands them to the presenter, and the presenter drives values,
 * field visibility, validation errors and choice lists back through the screen methods. Clicks on
 * the selector rows go to the presenter, which answers by calling one of the list setters; that
 * opens a single-choice dialog whose picked index is sent back to the presenter. The presenter is
 * global, keyed by a tag built from the launching intent, and is assigned to the presenter field
 * by the binder class. onCreate must inject dependencies before the presenter is requested and
 * registers change listeners on the same views that saveData reads.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat

import butterknife.OnCheckedChanged
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.presenter.ProvidePresenterTag
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.schedule.list.SchedulesListActivity

import javax.inject.Inject
import javax.inject.Provider

class PortForwardingEditorActivity : BaseActivityWithSaveLogic(), IPortForwardingEditorScreen {

    /**
     * Assigned by the binder rather than constructed here; most handlers dereference it with !!,
     * so they rely on binding having happened before any click or dialog callback.
     */
    @JvmField
    @InjectPresenter(type = PresenterType.GLOBAL)
    var presenter: PortForwardingEditorPresenter? = null

    /**
     * Filled by dependencyGraph().inject in onCreate and read only by providePresenter.
     */
    @JvmField
    @Inject
    var presenterProvider: Provider<PortForwardingEditorPresenter>? = null

    /**
     * Called through the binder when no presenter exists yet for the tag; the new presenter is
     * seeded from the launching intent via setData before it is returned.
     */
    @ProvidePresenter(type = PresenterType.GLOBAL)
    fun providePresenter(): PortForwardingEditorPresenter {
        val presenter = presenterProvider!!.get()
        presenter.setData(intent)
        return presenter
    }

    // Tag is bound to the intent so each opened editor keeps its own presenter
    @ProvidePresenterTag(presenterClass = PortForwardingEditorPresenter::class, type = PresenterType.GLOBAL)
    fun provideRepositoryPresenterTag(): String {
        // The tag is the intent's hash as text, for example 12345 becomes "12345"; with no intent
        // every such editor would share the tag "0".
        return intent?.hashCode()?.toString() ?: "0"
    }

    /**
     * One handler serves all six views; the when dispatches on the clicked view id, and any other
     * id is ignored.
     */
    @OnClick(
            R.id.tvInput,
            R.id.tvToHost,
            R.id.tvToHostType,
            R.id.tvProtocol,
            R.id.tvSchedule,
            R.id.ibDelete)
    fun onClickListener(v: View) {
        when (v.id) {
            R.id.tvInput -> presenter!!.onInputClick()
            R.id.tvToHost -> presenter!!.onToHostClick()
            R.id.tvToHostType -> presenter!!.onToHostTypeClick()
            R.id.tvProtocol -> presenter!!.onProtocolClick()
            R.id.tvSchedule -> presenter!!.onScheduleClick()
            R.id.ibDelete -> presenter!!.onRemoveClick()
        }
    }

    /**
     * Sends the status and all nine text values in a fixed order that must match the parameters of
     * presenter.saveData; fields hidden with GONE keep their text and are sent too, so the
     * presenter decides which values apply.
     */
    override fun saveData() {
        presenter!!.saveData(
                findViewById<SwitchCompat>(R.id.swStatus).isChecked,
                findViewById<EditText>(R.id.etDesc).getEditTextStringOrEmpty(),
                findViewById<EditText>(R.id.etInputIp).getEditTextStringOrEmpty(),
                findViewById<EditText>(R.id.etInputMask).getEditTextStringOrEmpty(),
                findViewById<EditText>(R.id.etToHostIp).getEditTextStringOrEmpty(),
                findViewById<EditText>(R.id.etUnregisteredDeviceName).getEditTextStringOrEmpty(),
                findViewById<EditText>(R.id.etPortFromValue).getEditTextStringOrEmpty(),
                findViewById<EditText>(R.id.etPortToValue).getEditTextStringOrEmpty(),
                findViewById<EditText>(R.id.etPortRangeFrom).getEditTextStringOrEmpty(),
                findViewById<EditText>(R.id.etPortRangeTo).getEditTextStringOrEmpty()
        )
    }

    /**
     * Mirrors saveData with the same field order, so a field added to one must be added to the
     * other and to the listener list in onCreate.
     */
    override fun showData(swStatus: Boolean,
                          etDesc: String?,
                          etInputIp: String?,
                          etInputMask: String?,
                          etToHostIp: String?,
                          etUnregisteredDeviceName: String?,
                          etPortFromValue: String?,
                          etPortToValue: String?,
                          etPortRangeFrom: String?,
                          etPortRangeTo: String?) {

        findViewById<SwitchCompat>(R.id.swStatus).isChecked = swStatus
        findViewById<TextInputEditText>(R.id.etDesc).setText(etDesc)
        findViewById<TextInputEditText>(R.id.etInputIp).setText(etInputIp)
        findViewById<TextInputEditText>(R.id.etInputMask).setText(etInputMask)
        findViewById<TextInputEditText>(R.id.etToHostIp).setText(etToHostIp)
        findViewById<TextInputEditText>(R.id.etUnregisteredDeviceName).setText(etUnregisteredDeviceName)
        findViewById<TextInputEditText>(R.id.etPortFromValue).setText(etPortFromValue)
        findViewById<TextInputEditText>(R.id.etPortToValue).setText(etPortToValue)
        findViewById<TextInputEditText>(R.id.etPortRangeFrom).setText(etPortRangeFrom)
        findViewById<TextInputEditText>(R.id.etPortRangeTo).setText(etPortRangeTo)
    }

    /**
     * Fires on both checking and unchecking of the single-port button; because it shares a radio
     * group with the range button, false means range was chosen. The check call in setPortRuleType
     * also reaches here whenever it changes this button's state.
     */
    @OnCheckedChanged(R.id.rbRuleSingle)
    fun onRuleSingleCheckChange(isChecked: Boolean) {
        presenter!!.onRuleSingleCheckChange(isChecked)
    }

    /**
     * This and the other visibility setters use GONE, not INVISIBLE, so hidden fields take no
     * space in the layout.
     */
    override fun setInputIpVisibility(visible: Boolean) {
        findViewById<TextInputLayout>(R.id.tilInputIp).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setInputMaskVisibility(visible: Boolean) {
        findViewById<TextInputLayout>(R.id.tilInputMask).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setToHostIpVisibility(visible: Boolean) {
        findViewById<TextInputLayout>(R.id.tilToHostIp).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setToHostNameVisibility(visible: Boolean) {
        findViewById<LinearLayout>(R.id.llUnregDeviceNameContainer).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setPortVisibility(visible: Boolean) {
        findViewById<LinearLayout>(R.id.llPortContainer).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setPortTypeSelectorVisibility(visible: Boolean) {
        findViewById<RadioGroup>(R.id.rgRuleType).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setPortFromValueVisibility(visible: Boolean) {
        findViewById<TextInputLayout>(R.id.tilPortFromValue).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setPortToValueVisibility(visible: Boolean) {
        findViewById<TextInputLayout>(R.id.tilPortToValue).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setPortRangeVisibility(visible: Boolean) {
        findViewById<LinearLayout>(R.id.llPortRangeValues).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setPortToValue(portNumber: String?) {
        findViewById<EditText>(R.id.etPortToValue).setText(portNumber)
    }

    override fun setRemoveRuleBtnVisibility(visible: Boolean) {
        findViewById<ImageButton>(R.id.ibDelete).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Each error setter enables error display before setting the message from the given string
     * resource; the message stays until clearErrors turns display off.
     */
    override fun showErrorInputIp(resId: Int) {
        findViewById<TextInputLayout>(R.id.tilInputIp).isErrorEnabled = true
        findViewById<TextInputLayout>(R.id.tilInputIp).error = getString(resId)
    }

    override fun showErrorInputMask(resId: Int) {
        findViewById<TextInputLayout>(R.id.tilInputMask).isErrorEnabled = true
        findViewById<TextInputLayout>(R.id.tilInputMask).error = getString(resId)
    }

    override fun showErrorToHostIp(resId: Int) {
        findViewById<TextInputLayout>(R.id.tilToHostIp).isErrorEnabled = true
        findViewById<TextInputLayout>(R.id.tilToHostIp).error = getString(resId)
    }

    override fun showErrorToHostName(resId: Int) {
        findViewById<TextInputLayout>(R.id.tilUnregisteredDeviceName).isErrorEnabled = true
        findViewById<TextInputLayout>(R.id.tilUnregisteredDeviceName).error = getString(resId)
    }

    override fun showErrorPortFrom(resId: Int) {
        findViewById<TextInputLayout>(R.id.tilPortFromValue).isErrorEnabled = true
        findViewById<TextInputLayout>(R.id.tilPortFromValue).error = getString(resId)
    }

    override fun showErrorPortTo(resId: Int) {
        findViewById<TextInputLayout>(R.id.tilPortToValue).isErrorEnabled = true
        findViewById<TextInputLayout>(R.id.tilPortToValue).error = getString(resId)
    }

    override fun showErrorPortRangeFrom(resId: Int) {
        findViewById<TextInputLayout>(R.id.tilPortRangeFrom).isErrorEnabled = true
        findViewById<TextInputLayout>(R.id.tilPortRangeFrom).error = getString(resId)
    }

    override fun showErrorPortRangeTo(resId: Int) {
        findViewById<TextInputLayout>(R.id.tilPortRangeTo).isErrorEnabled = true
        findViewById<TextInputLayout>(R.id.tilPortRangeTo).error = getString(resId)
    }

    /**
     * Only turns error display off on all eight layouts; since every showError method re-enables
     * it, calling this first and then showing errors for failing fields leaves just the current
     * errors visible.
     */
    override fun clearErrors() {
        findViewById<TextInputLayout>(R.id.tilInputIp).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tilInputMask).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tilToHostIp).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tilUnregisteredDeviceName).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tilPortFromValue).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tilPortToValue).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tilPortRangeFrom).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tilPortRangeTo).isErrorEnabled = false
    }

    /**
     * Only the Yes button calls removeConfirm; No has no listener, so the dialog just closes and
     * the rule is kept.
     */
    override fun showRemoveRuleAlert() {
        AlertDialog.Builder(this)
                .setTitle(R.string.activity_firewall_editor_removeRuleDialog_title)
                .setPositiveButton(R.string.yes) { _, _ -> presenter!!.removeConfirm() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    override fun showInputIface(iFace: String?) {
        findViewById<AppCompatTextView>(R.id.tvInput).text = iFace
    }

    /**
     * The dialog returns a position, not text: with values [a, b, c] and selection 1, b is
     * preselected, and picking c sends 2 to onInputChange, so the presenter must map indexes
     * against the list it passed.
     */
    override fun setInputValues(values: ArrayList<String>, selection: Int) {
        showSelectDialog(values, { presenter!!.onInputChange(it) }, selection)
    }

    override fun showOutputHost(host: String?) {
        findViewById<AppCompatTextView>(R.id.tvToHost).text = host
    }

    override fun setOutputValues(values: ArrayList<String>, selection: Int) {
        showSelectDialog(values, { presenter!!.onToHostChange(it) }, selection)
    }

    override fun showToHostTypeHost(type: String?) {
        findViewById<AppCompatTextView>(R.id.tvToHostType).text = type
    }

    override fun setToHostTypeValues(values: ArrayList<String>, selection: Int) {
        showSelectDialog(values, { presenter!!.onToHostTypeChange(it) }, selection)
    }

    override fun showProtocol(protocol: String?) {
        findViewById<AppCompatTextView>(R.id.tvProtocol).text = protocol
    }

    override fun setProtocols(protocolNames: ArrayList<String>, selected: Int) {
        showSelectDialog(protocolNames, { presenter!!.onProtocolChange(it) }, selected)
    }

    /**
     * Hides the loader and shows the schedule row in its place once a name is known.
     */
    override fun showScheduleName(name: String?) {
        findViewById<ProgressBar>(R.id.pbScheduleLoader).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tvSchedule).text = name
        findViewById<AppCompatTextView>(R.id.tvSchedule).visibility = View.VISIBLE
    }

    /**
     * Only this list adds a neutral edit button; its callback uses a safe call, so a press with no
     * bound presenter does nothing.
     */
    override fun setSchedules(scheduleNames: ArrayList<String>, selected: Int) {
        showSelectDialog(scheduleNames, { presenter!!.onScheduleChange(it) }, selected, R.string.activity_schedule_element_edit, SelectElementDialog.OnNeutralButtonClick {
            presenter?.onScheduleEditSelected()
        })
    }

    /**
     * The radio button is looked up only to take its id, which equals the id passed in; check
     * selects it and clears the other button in the group.
     */
    override fun setPortRuleType(isSingle: Boolean) {
        findViewById<RadioGroup>(R.id.rgRuleType).check((findViewById<RadioButton>(if (isSingle) R.id.rbRuleSingle else R.id.rbRuleRange)).id)
    }

    /**
     * Opens the schedules list with the current schedule id under the extra key; started without a
     * result request, so nothing comes back here when it closes.
     */
    override fun showScheduleEditor(schedule: String?) {
        startActivity(Intent(this, SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", schedule))
    }

    /**
     * Wraps the Kotlin callback in the dialog's listener interface and shows the dialog under its
     * TAG; the neutral button label and handler are optional and only setSchedules passes them.
     */
    private fun showSelectDialog(elements: ArrayList<String>, callback: (Int) -> Unit, startElement: Int, neutralButtonRes: Int? = null, onNeutralButtonClick: SelectElementDialog.OnNeutralButtonClick? = null) {
        com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog.newInstance(null, null, elements, SelectElementDialog.OnElementSelectedListener {
            callback.invoke(it)
        }, startElement, neutralButtonRes, onNeutralButtonClick).show(supportFragmentManager, com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog.TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate because providePresenter dereferences
        // presenterProvider with !!.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call below or in the screen methods.
        setContentView(R.layout.activity_port_forwarding_editor)

        showTitle(getString(R.string.activity_internet_safety_title))

        // The switch and the same nine text fields that saveData reads are hooked up here to
        // report changes to the save logic.
        DataChangedListenerHelper.addListenerToChange(this, findViewById<SwitchCompat>(R.id.swStatus))
        DataChangedListenerHelper.addListenerToChange(this, findViewById<TextInputEditText>(R.id.etDesc))
        DataChangedListenerHelper.addListenerToChange(this, findViewById<TextInputEditText>(R.id.etInputIp))
        DataChangedListenerHelper.addListenerToChange(this, findViewById<TextInputEditText>(R.id.etInputMask))
        DataChangedListenerHelper.addListenerToChange(this, findViewById<TextInputEditText>(R.id.etToHostIp))
        DataChangedListenerHelper.addListenerToChange(this, findViewById<TextInputEditText>(R.id.etUnregisteredDeviceName))
        DataChangedListenerHelper.addListenerToChange(this, findViewById<TextInputEditText>(R.id.etPortFromValue))
        DataChangedListenerHelper.addListenerToChange(this, findViewById<TextInputEditText>(R.id.etPortToValue))
        DataChangedListenerHelper.addListenerToChange(this, findViewById<TextInputEditText>(R.id.etPortRangeFrom))
        DataChangedListenerHelper.addListenerToChange(this, findViewById<TextInputEditText>(R.id.etPortRangeTo))
    }
}
