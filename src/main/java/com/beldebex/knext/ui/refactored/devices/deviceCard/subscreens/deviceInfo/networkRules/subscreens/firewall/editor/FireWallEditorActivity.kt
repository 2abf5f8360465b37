/*
 * Shows and edits one firewall rule as the Moxy view of FireWallEditorPresenter. onCreate injects
 * dependencies, hands the launching Intent to the presenter and sends every row click to a
 * presenter handler. The presenter answers by calling list setters here, each of which opens a
 * bottom-sheet picker whose chosen index goes back to a matching presenter change method. showData
 * fills the text fields and saveData reads them back in one call. Through the screen interface the
 * presenter also controls visibility, per-field errors and delete confirmation.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor

import android.content.Intent
import android.os.Bundle
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityFirewallEditorBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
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

class FireWallEditorActivity: BaseActivityWithSaveLogic<ActivityFirewallEditorBinding>(), IFireWallEditorScreen {
    /**
     * dependencyGraph().inject fills this in onCreate. providePresenter reads it, so it must be
     * set before Moxy asks for a presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<FireWallEditorPresenter>

    /**
     * The generated PresentersBinder assigns this, not the injector. It is lateinit, so reading it
     * before binding throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: FireWallEditorPresenter

    /**
     * Moxy calls this only when no presenter is stored yet under the tag below, and each call
     * returns a fresh presenterProvider.get().
     */
    @ProvidePresenter
    fun providePresenter(): FireWallEditorPresenter {
        return presenterProvider.get()
    }

    /**
     * This is the key Moxy uses to store the presenter. An intent whose hashCode is 123 gives the
     * tag "123", and a null intent gives "0".
     */
    @ProvidePresenterTag(presenterClass = FireWallEditorPresenter::class)
    fun provideRepositoryPresenterTag(): String{
        return intent?.hashCode()?.toString() ?: "0"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate because creating the presenter reads
        // presenterProvider. The next statement uses presenter, so it must already be bound when
        // super.onCreate returns.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        //received data
        presenter.setData(intent)

        // Each row only reports the click. The presenter decides how to respond, for example by
        // calling one of the list setters below to open a picker.
        binding.knavIFaceContainer.setOnClickListener { presenter.onIfaceClick() }
        binding.knavAction.setOnClickListener { presenter.onActionClick() }
        binding.knavSourceAddress.setOnClickListener { presenter.onSrcAddressClick() }
        binding.knavDestinationAddress.setOnClickListener { presenter.onDstAddressClick() }
        binding.knavProtocol.setOnClickListener { presenter.onProtocolClick() }
        binding.knavSourcePortNumber.setOnClickListener { presenter.onSrcPortNumberClick() }
        binding.knavDestinationPortNumber.setOnClickListener { presenter.onDstPortNumberClick() }
        binding.knavMove.setOnClickListener { presenter.onMoveClick() }
        binding.knavSchedule.setOnClickListener { presenter.onScheduleClick() }
        binding.knbDelete.setOnClickListener { presenter.onRemoveClick() }
    }

    /**
     * selected sets the entry highlighted at first. The index the user picks goes to
     * onIFaceChange.
     */
    override fun setIFaceList(iFaces: ArrayList<String>, selected: Int) {
        showSelectDialog(iFaces, {presenter.onIFaceChange(it)}, selected)
    }

    /**
     * Every plain picker shares this method and the single fragment tag "selectDialog". The
     * callback receives an index into elements, not the string itself.
     */
    private fun showSelectDialog(elements: ArrayList<String>, callback: ((index: Int) -> Unit), startElement: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            tag = "selectDialog",
            list = elements,
            selectedItem = startElement,
            selectListener = callback
        )
    }

    /**
     * The activity keeps no selection of its own here; it only shows the string passed in as the
     * row's bottom text.
     */
    override fun setSelectedIFace(iFace: String) {
        binding.knavIFaceContainer.setBottomTextInfo(iFace)
    }

    override fun setActionList(actions: ArrayList<String>, selected: Int) {
        showSelectDialog(actions, {presenter.onActionChange(it)}, selected)
    }

    override fun setSelectedAction(action: String) {
        binding.knavAction.setBottomTextInfo(action)
    }

    override fun setSelectedSourceAddressList(list: ArrayList<String>, selected: Int) {
        showSelectDialog(list, {presenter.onSrcAddressChange(it)}, selected)
    }

    override fun setSelectedSourceAddress(sourceAddress: String) {
        binding.knavSourceAddress.setBottomTextInfo(sourceAddress)
    }

    override fun setSelectedDstAddressList(list: ArrayList<String>, selected: Int) {
        showSelectDialog(list, {presenter.onDestinationAddressChange(it)}, selected)
    }

    override fun setSelectedDstAddress(dstAddress: String) {
        binding.knavDestinationAddress.setBottomTextInfo(dstAddress)
    }

    override fun setProtocols(protocolNames: ArrayList<String>, selected: Int) {
        showSelectDialog(protocolNames, {presenter.onProtocolChange(it)}, selected)
    }

    override fun setSelectedProtocol(protocol: String) {
        binding.knavProtocol.setBottomTextInfo(protocol)
    }

    override fun setSrcPortNumberList(list: ArrayList<String>, selected: Int) {
        showSelectDialog(list, {presenter.onSourcePortNumberChange(it)}, selected)
    }

    override fun setSelectedSrcPortNumber(port: String) {
        binding.knavSourcePortNumber.setBottomTextInfo(port)
    }

    override fun setDstPortNumberList(list: ArrayList<String>, selected: Int) {
        showSelectDialog(list, {presenter.onDestinationPortNumberChange(it)}, selected)
    }

    override fun setSelectedDstPortNumber(dst: String) {
        binding.knavDestinationPortNumber.setBottomTextInfo(dst)
    }

    /**
     * Indices from this picker go to onMoveChange. The knavMove row click that leads here goes to
     * onMoveClick instead.
     */
    override fun setPositions(positions: ArrayList<String>, selected: Int) {
        showSelectDialog(positions, {presenter.onMoveChange(it)}, selected)
    }

    override fun setSelectedPosition(pos: String) {
        binding.knavMove.setBottomTextInfo(pos)
    }

    /**
     * Unlike the other pickers, this one uses its own tag "scheduleSelect", a title and a neutral
     * edit button. The chosen index goes to onScheduleChange, and the neutral button calls
     * onSchedulesEditSelected.
     */
    override fun setSchedules(scheduleNames: ArrayList<String>, selected: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            tag = "scheduleSelect",
            title = getString(R.string.activity_wifi_network_schedule_title),
            list = scheduleNames,
            selectedItem = selected,
            selectListener = presenter::onScheduleChange,
            neutralButtonTextResource = R.string.activity_schedule_element_edit,
            onNeutralButtonClickListener = presenter::onSchedulesEditSelected
        )
    }

    /**
     * This is the only setter that also shows its row. knavSchedule becomes visible as soon as a
     * schedule name arrives, and nothing in this activity hides it again.
     */
    override fun setSelectedSchedule(schedule: String) {
        binding.knavSchedule.setBottomTextInfo(schedule)
        binding.knavSchedule.setVisible(true)
    }

    override fun setIFaceListVisibility(visible: Boolean) {
        binding.knavIFaceContainer.setVisible(visible)
    }

    /**
     * Fills the status switch and the ten address and port fields in one pass. The description is
     * set only by setDescription and is not touched here.
     */
    override fun showData(
        swStatus: Boolean, etSourceAddressIp: String, etSourceAddressMask: String,
        etDestinationAddressIp: String, etDestinationAddressMask: String,
        knetSourcePortValue: String, knetSourcePortRangeFrom: String, knetSourcePortRangeTo: String,
        knetDestinationPortValue: String, knetDestinationPortRangeFrom: String, knetDestinationPortRangeTo: String
    ) {
        binding.knswStatus.isChecked = swStatus
        binding.knetSourceAddressIp.text = etSourceAddressIp
        binding.knetSourceAddressMask.text = etSourceAddressMask
        binding.knetDestinationAddressIp.text = etDestinationAddressIp
        binding.knetDestinationAddressMask.text = etDestinationAddressMask
        binding.knetSourcePortValue.text = knetSourcePortValue
        binding.knetSourcePortRangeFrom.text = knetSourcePortRangeFrom
        binding.knetSourcePortRangeTo.text = knetSourcePortRangeTo
        binding.knetDestinationPortValue.text = knetDestinationPortValue
        binding.knetDestinationPortRangeFrom.text = knetDestinationPortRangeFrom
        binding.knetDestinationPortRangeTo.text = knetDestinationPortRangeTo
    }

    /**
     * Reads the current values straight from the widgets and passes them to presenter.save by
     * position. The order here starts with description and then status, and it must match save's
     * parameter list or values land in the wrong slots.
     */
    override fun saveData() {
        presenter.save(
            binding.kneDescription.text,
            binding.knswStatus.isChecked,
            binding.knetSourceAddressIp.text,
            binding.knetSourceAddressMask.text,
            binding.knetDestinationAddressIp.text,
            binding.knetDestinationAddressMask.text,
            binding.knetSourcePortValue.text,
            binding.knetSourcePortRangeFrom.text,
            binding.knetSourcePortRangeTo.text,
            binding.knetDestinationPortValue.text,
            binding.knetDestinationPortRangeFrom.text,
            binding.knetDestinationPortRangeTo.text
        )
    }

    override fun setPositionsVisibility(visible: Boolean) {
        binding.knavMove.setVisible(visible)
    }

    override fun setSrcIpVisibility(visible: Boolean) {
        binding.knetSourceAddressIp.setVisible(visible)
    }

    override fun setSrcMaskVisibility(visible: Boolean) {
        binding.knetSourceAddressMask.setVisible(visible)
    }

    override fun setDstIpVisibility(visible: Boolean) {
        binding.knetDestinationAddressIp.setVisible(visible)
    }

    override fun setDstMaskVisibility(visible: Boolean) {
        binding.knetDestinationAddressMask.setVisible(visible)
    }

    /**
     * Shows or hides the whole source port block. A value or range field inside stays hidden while
     * this container is hidden, whatever its own flag says.
     */
    override fun setSrcPortVisibility(visible: Boolean) {
        binding.llSourcePortContainer.setVisible(visible)
    }

    override fun setDstPortVisibility(visible: Boolean) {
        binding.llDestinationPortContainer.setVisible(visible)
    }

    override fun setSrcPortValueVisibility(visible: Boolean) {
        binding.knetSourcePortValue.setVisible(visible)
    }

    /**
     * From and To always change together, so a range is never half shown.
     */
    override fun setSrcPortRangeVisibility(visible: Boolean) {
        binding.knetSourcePortRangeFrom.setVisible(visible)
        binding.knetSourcePortRangeTo.setVisible(visible)
    }

    override fun setDstPortValueVisibility(visible: Boolean) {
        binding.knetDestinationPortValue.setVisible(visible)
    }

    override fun setDstPortRangeVisibility(visible: Boolean) {
        binding.knetDestinationPortRangeFrom.setVisible(visible)
        binding.knetDestinationPortRangeTo.setVisible(visible)
    }

    /**
     * Turns off the error state on the ten address and port fields. An error set by any
     * show...Error method stays until this runs.
     */
    override fun clearErrors() {
        binding.knetSourceAddressIp.isErrorEnabled = false
        binding.knetSourceAddressMask.isErrorEnabled = false
        binding.knetDestinationAddressIp.isErrorEnabled = false
        binding.knetDestinationAddressMask.isErrorEnabled = false
        binding.knetSourcePortValue.isErrorEnabled = false
        binding.knetSourcePortRangeFrom.isErrorEnabled = false
        binding.knetSourcePortRangeTo.isErrorEnabled = false
        binding.knetDestinationPortValue.isErrorEnabled = false
        binding.knetDestinationPortRangeFrom.isErrorEnabled = false
        binding.knetDestinationPortRangeTo.isErrorEnabled = false
    }

    /**
     * The error flag is enabled before the text is set. resId must name a string resource, or
     * getString throws Resources.NotFoundException.
     */
    override fun showSrcAddressIpError(resId: Int) {
        binding.knetSourceAddressIp.isErrorEnabled = true
        binding.knetSourceAddressIp.error = getString(resId)
    }

    override fun showSrcAddressMaskError(resId: Int) {
        binding.knetSourceAddressMask.isErrorEnabled = true
        binding.knetSourceAddressMask.error = getString(resId)
    }

    override fun showDstAddressIpError(resId: Int) {
        binding.knetDestinationAddressIp.isErrorEnabled = true
        binding.knetDestinationAddressIp.error = getString(resId)
    }

    override fun showDstAddressMaskError(resId: Int) {
        binding.knetDestinationAddressMask.isErrorEnabled = true
        binding.knetDestinationAddressMask.error = getString(resId)
    }

    override fun showSrcPortError(resId: Int) {
        binding.knetSourcePortValue.isErrorEnabled = true
        binding.knetSourcePortValue.error = getString(resId)
    }

    override fun showSrcPortFromError(resId: Int) {
        binding.knetSourcePortRangeFrom.isErrorEnabled = true
        binding.knetSourcePortRangeFrom.error = getString(resId)
    }

    override fun showSrcPortToError(resId: Int) {
        binding.knetSourcePortRangeTo.isErrorEnabled = true
        binding.knetSourcePortRangeTo.error = getString(resId)
    }

    override fun showDstPortError(resId: Int) {
        binding.knetDestinationPortValue.isErrorEnabled = true
        binding.knetDestinationPortValue.error = getString(resId)
    }

    override fun showDstPortFromError(resId: Int) {
        binding.knetDestinationPortRangeFrom.isErrorEnabled = true
        binding.knetDestinationPortRangeFrom.error = getString(resId)
    }

    override fun showDstPortToError(resId: Int) {
        binding.knetDestinationPortRangeTo.isErrorEnabled = true
        binding.knetDestinationPortRangeTo.error = getString(resId)
    }

    override fun setRemoveRuleBtnVisibility(visible: Boolean) {
        binding.knbDelete.setVisible(visible)
    }

    /**
     * Only the positive button gets a listener, which is removeConfirm. The presenter is not told
     * when the user picks No.
     */
    override fun showRemoveRuleAlert() {
        ConfirmBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            title = getString(R.string.activity_firewall_editor_removeRuleDialog_title),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::removeConfirm,
            negativeButtonText = getString(R.string.no)
        )
    }

    /**
     * Hands eleven views to DataChangedListenerHelper with this activity: the status switch and
     * the ten address and port fields. The description field and the picker rows are not included.
     * This runs only when called through the screen interface, not from onCreate.
     */
    override fun setDataChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(
            fromActivity = this@FireWallEditorActivity,
            view = binding.knswStatus
        )

        DataChangedListenerHelper.addListenerToChange(
            fromActivity = this@FireWallEditorActivity,
            view = binding.knetSourceAddressIp
        )

        DataChangedListenerHelper.addListenerToChange(
            fromActivity = this@FireWallEditorActivity,
            view = binding.knetSourceAddressMask
        )

        DataChangedListenerHelper.addListenerToChange(
            fromActivity = this@FireWallEditorActivity,
            view = binding.knetDestinationAddressIp
        )

        DataChangedListenerHelper.addListenerToChange(
            fromActivity = this@FireWallEditorActivity,
            view = binding.knetDestinationAddressMask
        )

        DataChangedListenerHelper.addListenerToChange(
            fromActivity = this@FireWallEditorActivity,
            view = binding.knetSourcePortValue
        )

        DataChangedListenerHelper.addListenerToChange(
            fromActivity = this@FireWallEditorActivity,
            view = binding.knetSourcePortRangeFrom
        )

        DataChangedListenerHelper.addListenerToChange(
            fromActivity = this@FireWallEditorActivity,
            view = binding.knetSourcePortRangeTo
        )

        DataChangedListenerHelper.addListenerToChange(
            fromActivity = this@FireWallEditorActivity,
            view = binding.knetDestinationPortValue
        )

        DataChangedListenerHelper.addListenerToChange(
            fromActivity = this@FireWallEditorActivity,
            view = binding.knetDestinationPortRangeFrom
        )

        DataChangedListenerHelper.addListenerToChange(
            fromActivity = this@FireWallEditorActivity,
            view = binding.knetDestinationPortRangeTo
        )
    }

    /**
     * Opens the schedules list and passes the current schedule under EXTRA_CURRENT_SCHEDULE_ID.
     * Because this uses startActivity, no result comes back to this screen.
     */
    override fun showScheduleEditor(schedule: String) {
        startActivity(
            Intent(this, SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", schedule)
        )
    }

    override fun setDescription(description: String) {
        binding.kneDescription.text = description
    }

    /**
     * This toggles only the description field. Its text is still passed to save whatever its
     * visibility.
     */
    override fun setDescriptionVisibility(isVisible: Boolean) {
        binding.kneDescription.setVisible(isVisible)
    }

    /**
     * Inflates the layout binding from layoutInflater without a parent view.
     */
    override fun getViewBinding(): ActivityFirewallEditorBinding = ActivityFirewallEditorBinding.inflate(layoutInflater)
}
