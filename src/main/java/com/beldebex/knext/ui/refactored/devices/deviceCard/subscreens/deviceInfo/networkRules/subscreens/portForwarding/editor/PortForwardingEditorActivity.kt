/*
 * Port forwarding rule editor screen. It shows the fields and pickers the presenter fills in,
 * hides or shows them as the presenter decides, and reports clicks, picker choices and the rule
 * type back to the presenter. Edited values reach the presenter only through saveData, which reads
 * every field in one call. Every selection list opens through one bottom sheet helper, whose index
 * callback goes to the matching presenter change method. The remove action asks for confirmation
 * first. The presenter must be injected and created before any click handler runs, because each
 * handler dereferences it with !!.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityPortForwardingEditorBinding
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag

class PortForwardingEditorActivity :
    BaseActivityWithSaveLogic<ActivityPortForwardingEditorBinding>(),
    IPortForwardingEditorScreen {

    /**
     * Set by dependencyGraph().inject in onCreate. providePresenter dereferences it with !!, so it
     * must be set before Moxy asks for a presenter.
     */
    @Inject
    @JvmField
    var presenterProvider: Provider<PortForwardingEditorPresenter>? = null

    /**
     * Filled by the generated binder with the presenter Moxy creates, or finds under the tag from
     * provideRepositoryPresenterTag.
     */
    @InjectPresenter
    @JvmField
    var presenter: PortForwardingEditorPresenter? = null

    /**
     * Takes a presenter from the provider and passes it this activity's intent through setData
     * before returning it. The presenter therefore holds the intent's data from the start.
     */
    @ProvidePresenter
    fun providePresenter(): PortForwardingEditorPresenter =
        presenterProvider!!.get().apply { setData(intent) }

    /**
     * The tag is the intent's hash code as decimal text, or "0" when there is no intent. Moxy
     * reuses a stored presenter of this class under an equal tag instead of calling
     * providePresenter again.
     */
    @ProvidePresenterTag(presenterClass = PortForwardingEditorPresenter::class)
    fun provideRepositoryPresenterTag(): String = intent?.hashCode()?.toString() ?: "0"

    override fun getViewBinding(): ActivityPortForwardingEditorBinding {
        return ActivityPortForwardingEditorBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenterProvider is already set if the
        // presenter is created during the base class's onCreate.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        showTitle(getString(R.string.activity_internet_safety_title))

        // The ten fields registered here are exactly the ones saveData reads.
        DataChangedListenerHelper.addListenerToChange(this, binding.swStatus)
        DataChangedListenerHelper.addListenerToChange(this, binding.etDesc)
        DataChangedListenerHelper.addListenerToChange(this, binding.etInputIp)
        DataChangedListenerHelper.addListenerToChange(this, binding.etInputMask)
        DataChangedListenerHelper.addListenerToChange(this, binding.etToHostIp)
        DataChangedListenerHelper.addListenerToChange(this, binding.etUnregisteredDeviceName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPortFromValue)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPortToValue)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPortRangeFrom)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPortRangeTo)

        binding.ibDelete.setOnClickListener {
            presenter!!.onRemoveClick()
        }

        // Picker rows only notify the presenter and show no list here. The lists are opened by
        // setInputValues, setOutputValues, setToHostTypeValues, setProtocols and setSchedules.
        binding.tvInput.setOnClickListener {
            presenter!!.onInputClick()
        }
        binding.tvToHost.setOnClickListener {
            presenter!!.onToHostClick()
        }
        binding.tvToHostType.setOnClickListener {
            presenter!!.onToHostTypeClick()
        }
        binding.tvProtocol.setOnClickListener {
            presenter!!.onProtocolClick()
        }
        binding.tvSchedule.setOnClickListener {
            presenter!!.onScheduleClick()
        }

        // Fires on both checking and unchecking, including when setPortRuleType changes which
        // button is checked. The presenter therefore also hears about rule type changes it made
        // itself.
        binding.rbRuleSingle.setOnCheckedChangeListener { _, isChecked ->
            presenter!!.onRuleSingleCheckChange(isChecked)
        }
    }

    /**
     * Reads all inputs at once and hands them to the presenter exactly as the views hold them,
     * with no checks here.
     */
    override fun saveData() {
        presenter!!.saveData(
            swStatus = binding.swStatus.isChecked,
            etDesc = binding.etDesc.text,
            etInputIp = binding.etInputIp.text,
            etInputMask = binding.etInputMask.text,
            etToHostIp = binding.etToHostIp.text,
            etUnregisteredDeviceName = binding.etUnregisteredDeviceName.text,
            etPortFromValue = binding.etPortFromValue.text,
            etPortToValue = binding.etPortToValue.text,
            etPortRangeFrom = binding.etPortRangeFrom.text,
            etPortRangeTo = binding.etPortRangeTo.text
        )
    }

    /**
     * Overwrites every input, the switch and all nine text fields, in one pass. A caller that
     * wants a field kept must pass its current value back in.
     */
    override fun showData(
        swStatus: Boolean,
        etDesc: String,
        etInputIp: String,
        etInputMask: String,
        etToHostIp: String,
        etUnregisteredDeviceName: String,
        etPortFromValue: String,
        etPortToValue: String,
        etPortRangeFrom: String,
        etPortRangeTo: String
    ) {
        binding.swStatus.isChecked = swStatus
        binding.etDesc.setText(etDesc)
        binding.etInputIp.setText(etInputIp)
        binding.etInputMask.setText(etInputMask)
        binding.etToHostIp.setText(etToHostIp)
        binding.etUnregisteredDeviceName.setText(etUnregisteredDeviceName)
        binding.etPortFromValue.setText(etPortFromValue)
        binding.etPortToValue.setText(etPortToValue)
        binding.etPortRangeFrom.setText(etPortRangeFrom)
        binding.etPortRangeTo.setText(etPortRangeTo)
    }

    /**
     * Each visibility setter maps to one view. setToHostNameVisibility, setPortVisibility and
     * setPortRangeVisibility toggle whole containers, so their child fields hide with them.
     */
    override fun setInputIpVisibility(visible: Boolean) {
        binding.etInputIp.isVisible = visible
    }
    override fun setInputMaskVisibility(visible: Boolean) {
        binding.etInputMask.isVisible = visible
    }
    override fun setToHostIpVisibility(visible: Boolean) {
        binding.etToHostIp.isVisible = visible
    }
    override fun setToHostNameVisibility(visible: Boolean) {
        binding.llUnregDeviceNameContainer.isVisible = visible
    }
    override fun setPortVisibility(visible: Boolean) {
        binding.llPortContainer.isVisible = visible
    }
    override fun setPortTypeSelectorVisibility(visible: Boolean) {
        binding.rgRuleType.isVisible = visible
    }
    override fun setPortFromValueVisibility(visible: Boolean) {
        binding.etPortFromValue.isVisible = visible
    }
    override fun setPortToValueVisibility(visible: Boolean) {
        binding.etPortToValue.isVisible = visible
    }
    override fun setPortRangeVisibility(visible: Boolean) {
        binding.llPortRangeValues.isVisible = visible
    }
    /**
     * Sets only the upper single port field and leaves the other inputs untouched.
     */
    override fun setPortToValue(portNumber: String) {
        binding.etPortToValue.setText(portNumber)
    }
    override fun setRemoveRuleBtnVisibility(visible: Boolean) {
        binding.ibDelete.isVisible = visible
    }

    /**
     * Each error setter turns on the error state, then sets the message text resolved from the
     * string resource.
     */
    override fun showErrorInputIp(resId: Int) {
        binding.etInputIp.isErrorEnabled = true
        binding.etInputIp.error = getString(resId)
    }

    override fun showErrorInputMask(resId: Int) {
        binding.etInputMask.isErrorEnabled = true
        binding.etInputMask.error = getString(resId)
    }

    override fun showErrorToHostIp(resId: Int) {
        binding.etToHostIp.isErrorEnabled = true
        binding.etToHostIp.error = getString(resId)
    }
    override fun showErrorToHostName(resId: Int) {
        binding.etUnregisteredDeviceName.isErrorEnabled = true
        binding.etUnregisteredDeviceName.error = getString(resId)
    }

    override fun showErrorPortFrom(resId: Int) {
        binding.etPortFromValue.isErrorEnabled = true
        binding.etPortFromValue.error = getString(resId)
    }

    override fun showErrorPortTo(resId: Int) {
        binding.etPortToValue.isErrorEnabled = true
        binding.etPortToValue.error = getString(resId)
    }
    override fun showErrorPortRangeFrom(resId: Int) {
        binding.etPortRangeFrom.isErrorEnabled = true
        binding.etPortRangeFrom.error = getString(resId)
    }

    override fun showErrorPortRangeTo(resId: Int) {
        binding.etPortRangeTo.isErrorEnabled = true
        binding.etPortRangeTo.error = getString(resId)
    }

    /**
     * Turns off the error state on the eight fields that have error setters. The description field
     * has none and is not touched.
     */
    override fun clearErrors() {
        binding.etInputIp.isErrorEnabled = false
        binding.etInputMask.isErrorEnabled = false
        binding.etToHostIp.isErrorEnabled = false
        binding.etUnregisteredDeviceName.isErrorEnabled = false
        binding.etPortFromValue.isErrorEnabled = false
        binding.etPortToValue.isErrorEnabled = false
        binding.etPortRangeFrom.isErrorEnabled = false
        binding.etPortRangeTo.isErrorEnabled = false
    }

    /**
     * The positive button callback is bound to the presenter instance present when the dialog is
     * shown. No callback is passed for the negative button.
     */
    override fun showRemoveRuleAlert() {
        ConfirmBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            title = getString(R.string.activity_firewall_editor_removeRuleDialog_title),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter!!::removeConfirm,
            negativeButtonText = getString(R.string.no)
        )
    }

    /**
     * Each picker row shows its current choice as the row's bottom text.
     */
    override fun showInputIface(iFace: String) {
        binding.tvInput.setBottomTextInfo(iFace)
    }

    /**
     * The callback forwards the picked index to the presenter, and selection marks the preselected
     * entry.
     */
    override fun setInputValues(values: ArrayList<String>, selection: Int) {
        showSelectDialog(
            elements = values,
            callback = { presenter!!.onInputChange(it) },
            startElement = selection
        )
    }

    override fun showOutputHost(host: String) {
        binding.tvToHost.setBottomTextInfo(host)
    }

    override fun setOutputValues(values: ArrayList<String>, selection: Int) {
        showSelectDialog(
            elements = values,
            callback = { presenter!!.onToHostChange(it) },
            startElement = selection
        )
    }

    /**
     * A null type is shown as empty text.
     */
    override fun showToHostTypeHost(type: String?) {
        binding.tvToHostType.setBottomTextInfo(type.orEmpty())
    }

    override fun setToHostTypeValues(values: ArrayList<String>, selection: Int) {
        showSelectDialog(
            elements = values,
            callback = { presenter!!.onToHostTypeChange(it) },
            startElement = selection
        )
    }

    override fun showProtocol(protocol: String) {
        binding.tvProtocol.setBottomTextInfo(protocol)
    }

    override fun setProtocols(protocolNames: ArrayList<String>, selected: Int) {
        showSelectDialog(
            elements = protocolNames,
            callback = { presenter!!.onProtocolChange(it) },
            startElement = selected
        )
    }

    override fun showScheduleName(name: String) {
        binding.tvSchedule.setBottomTextInfo(name)
    }

    /**
     * Unlike the other pickers, this one adds a neutral edit button. That button calls
     * onScheduleEditSelected and does nothing if the presenter is null.
     */
    override fun setSchedules(scheduleNames: ArrayList<String>, selected: Int) {
        showSelectDialog(
            elements = scheduleNames,
            callback = { presenter!!.onScheduleChange(it) },
            startElement = selected,
            neutralButtonRes = R.string.activity_schedule_element_edit,
            onNeutralButtonClick = { presenter?.onScheduleEditSelected() }
        )
    }

    /**
     * Checks the single or range radio button in the group by its view id.
     */
    override fun setPortRuleType(isSingle: Boolean) {
        binding.rgRuleType.check(if (isSingle) binding.rbRuleSingle.id else binding.rbRuleRange.id)
    }

    /**
     * Opens the schedules list with the schedule id passed as EXTRA_CURRENT_SCHEDULE_ID. A null
     * schedule is put in as a null extra.
     */
    override fun showScheduleEditor(schedule: String?) {
        startActivity(
            Intent(this, SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", schedule)
        )
    }

    /**
     * Shared by every selection method. All lists use the same fragment tag "selectDialog", and
     * neutralButtonRes and onNeutralButtonClick stay null unless a caller passes them.
     */
    private fun showSelectDialog(
        elements: ArrayList<String>,
        callback: (number: Int) -> Unit,
        startElement: Int,
        neutralButtonRes: Int? = null,
        onNeutralButtonClick: (() -> Unit)? = null
    ) {
        ListBottomSheetDialog.show(
            supportFragmentManager,
            "selectDialog",
            "",
            elements,
            startElement,
            callback,
            neutralButtonRes,
            onNeutralButtonClick
        )
    }

}
