/*
 * Screen for editing one firewall rule, acting as a passive view for FireWallEditorPresenter. Taps
 * on selector rows and on the delete button go straight to presenter handlers. The presenter
 * answers through the set*List methods, which open a SelectElementDialog whose chosen index
 * returns to a presenter on*Change method, and through the setSelected* methods, which print the
 * chosen value. Typed fields are filled by showData, shown or hidden by the visibility setters and
 * marked by the show*Error methods, while saveData reads every field and hands the values to
 * presenter.save.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.presenter.ProvidePresenterTag
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.schedule.list.SchedulesListActivity

import kotlinx.android.synthetic.main.activity_firewall_editor.*

import javax.inject.Inject
import javax.inject.Provider

/**
 * Every override below is a callback that the presenter drives. None of them keeps state beyond
 * the views themselves.
 */
class FireWallEditorActivity : BaseActivityWithSaveLogic(), IFireWallEditorScreen {

    /**
     * Filled by dependencyGraph().inject in onCreate. Because it is a Provider, a presenter
     * instance is only created when providePresenter calls get.
     */
    @Inject
    lateinit var presenterProvider: Provider<FireWallEditorPresenter>

    /**
     * Set through the binder's bind method. It is the object that every click and dialog callback
     * below reports to.
     */
    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var presenter: FireWallEditorPresenter

    /**
     * Builds the presenter and passes it the launching intent through setData, so the presenter
     * has the intent before it handles any view callback.
     */
    @ProvidePresenter(type = PresenterType.GLOBAL)
    fun providePresenter(): FireWallEditorPresenter = presenterProvider.get().apply { setData(intent)}

    // The global presenter is keyed by the launching intent instance
    @ProvidePresenterTag(presenterClass = FireWallEditorPresenter::class, type = PresenterType.GLOBAL)
    fun provideRepositoryPresenterTag(): String = intent?.hashCode()?.toString() ?: "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because providePresenter reads the lateinit presenterProvider.
        // Reading it before injection would throw UninitializedPropertyAccessException.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        // The synthetic view properties used below resolve against this layout, so they can only
        // be touched after setContentView.
        setContentView(R.layout.activity_firewall_editor)
    }

    /**
     * One handler serves all selector rows. Each tap only informs the presenter, which decides
     * whether to answer with a list dialog.
     */
    @OnClick(R.id.tvIFace, R.id.tvAction, R.id.tvSourceAddress, R.id.tvDestinationAddress, R.id.tvProtocol, R.id.tvSourcePortNumber, R.id.tvDestinationPortNumber, R.id.tvMove, R.id.tvSchedule)
    fun onClickListener(v: View) = when (v.id) {
        R.id.tvIFace -> presenter.onIfaceClick()
        R.id.tvAction -> presenter.onActionClick()
        R.id.tvSourceAddress -> presenter.onSrcAddressClick()
        R.id.tvDestinationAddress -> presenter.onDstAddressClick()
        R.id.tvProtocol -> presenter.onProtocolClick()
        R.id.tvSourcePortNumber -> presenter.onSrcPortNumberClick()
        R.id.tvDestinationPortNumber -> presenter.onDstPortNumberClick()
        R.id.tvMove -> presenter.onMoveClick()
        R.id.tvSchedule -> presenter.onScheduleClick()
        else -> {
        }
    }

    /**
     * Removal is routed through the presenter rather than handled here.
     */
    @OnClick(R.id.ibDelete)
    fun onRemoveClick() = presenter.onRemoveClick()

    /**
     * Opens the interface picker with selected pre-marked. The index the user taps goes to
     * onIFaceChange.
     */
    override fun setIFaceList(iFaces: ArrayList<String>, selected: Int) =
            showSelectDialog(
                    elements = iFaces,
                    callback = { presenter.onIFaceChange(it) },
                    startElement = selected
            )

    /**
     * Shared helper for the single-choice pickers. It wraps the Kotlin callback in the dialog's
     * listener interface and shows the dialog under SelectElementDialog.TAG. The callback gets a
     * position in elements, not the string, so the presenter must map it back using the list it
     * sent. For example, with elements [a, b, c], tapping b calls callback(1).
     */
    private fun showSelectDialog(elements: ArrayList<String>, callback: (Int) -> Unit, startElement: Int) =
            SelectElementDialog.newInstance(
                    list = elements,
                    listener = object : SelectElementDialog.OnElementSelectedListener {
                        override fun onElementSelected(selectedElementPosition: Int) {
                            callback(selectedElementPosition)
                        }
                    },
                    selectedElement = startElement
            ).show(supportFragmentManager, SelectElementDialog.TAG)

    /**
     * Shows the chosen interface name and replaces the pbIFaceListLoader indicator with the value
     * row.
     */
    override fun setSelectedIFace(iFace: String?) {
        tvIFace.text = iFace
        tvIFace.visibility = View.VISIBLE
        pbIFaceListLoader.visibility = View.GONE
    }

    /**
     * Same picker pattern as the interface list; the tapped index goes to onActionChange.
     */
    override fun setActionList(actions: ArrayList<String>, selected: Int) =
            showSelectDialog(
                    elements = actions,
                    callback = { presenter.onActionChange(it) },
                    startElement = selected
            )

    override fun setSelectedAction(action: String?) {
        tvAction.text = action
    }

    /**
     * Lists the source address choices; the tapped index goes to onSrcAddressChange.
     */
    override fun setSelectedSourceAddressList(list: ArrayList<String>, selected: Int) =
            showSelectDialog(
                    elements = list,
                    callback = { presenter.onSrcAddressChange(it) },
                    startElement = selected
            )

    override fun setSelectedSourceAddress(sourceAddress: String?) {
        tvSourceAddress.text = sourceAddress
    }

    /**
     * Lists the destination address choices; the tapped index goes to onDestinationAddressChange.
     */
    override fun setSelectedDstAddressList(list: ArrayList<String>, selected: Int) =
            showSelectDialog(
                    elements = list,
                    callback = { presenter.onDestinationAddressChange(it) },
                    startElement = selected
            )

    override fun setSelectedDstAddress(dstAddress: String?) {
        tvDestinationAddress.text = dstAddress
    }

    /**
     * Lists the protocol names; the tapped index goes to onProtocolChange.
     */
    override fun setProtocols(protocolNames: ArrayList<String>, selected: Int) =
            showSelectDialog(
                    elements = protocolNames,
                    callback = { presenter.onProtocolChange(it) },
                    startElement = selected
            )

    /**
     * Unlike the other setSelected methods, this one takes a non-null String.
     */
    override fun setSelectedProtocol(protocol: String) {
        tvProtocol.text = protocol
    }

    /**
     * Lists the source port modes; the tapped index goes to onSourcePortNumberChange.
     */
    override fun setSrcPortNumberList(list: ArrayList<String>, selected: Int) =
            showSelectDialog(
                    elements = list,
                    callback = { presenter.onSourcePortNumberChange(it) },
                    startElement = selected
            )

    override fun setSelectedSrcPortNumber(port: String?) {
        tvSourcePortNumber.text = port
    }

    /**
     * Lists the destination port modes; the tapped index goes to onDestinationPortNumberChange.
     */
    override fun setDstPortNumberList(list: ArrayList<String>, selected: Int) =
            showSelectDialog(
                    elements = list,
                    callback = { presenter.onDestinationPortNumberChange(it) },
                    startElement = selected
            )

    override fun setSelectedDstPortNumber(dst: String?) {
        tvDestinationPortNumber.text = dst
    }

    /**
     * Lists the rule positions for moving; the tapped index goes to onMoveChange.
     */
    override fun setPositions(positions: ArrayList<String>, selected: Int) =
            showSelectDialog(
                    elements = positions,
                    callback = { presenter.onMoveChange(it) },
                    startElement = selected
            )

    override fun setSelectedPosition(pos: String?) {
        tvMove.text = pos
    }

    /**
     * Built separately from showSelectDialog because it adds a neutral button. Tapping that button
     * calls onSchedulesEditSelected instead of picking a schedule.
     */
    override fun setSchedules(scheduleNames: ArrayList<String>, selected: Int) {
        SelectElementDialog.newInstance(
                list = scheduleNames,
                listener = object : SelectElementDialog.OnElementSelectedListener {
                    override fun onElementSelected(selectedElementPosition: Int) {
                        presenter.onScheduleChange(selectedElementPosition)
                    }
                },
                buttonNeutralTextRes = R.string.activity_schedule_element_edit,
                buttonNeutralListener = object : SelectElementDialog.OnNeutralButtonClick {
                    override fun onNeutralButtonClick() {
                        presenter.onSchedulesEditSelected()
                    }
                },
                selectedElement = selected
        ).show(supportFragmentManager, SelectElementDialog.TAG)
    }

    /**
     * Hides pbScheduleLoader and reveals the schedule text, in the same way setSelectedIFace does
     * for the interface row.
     */
    override fun setSelectedSchedule(schedule: String?) {
        pbScheduleLoader.visibility = View.GONE
        tvSchedule.text = schedule
        tvSchedule.visibility = View.VISIBLE
    }

    /**
     * GONE removes the whole interface row from the layout, so the rows below move up. Every
     * visibility setter here maps true to VISIBLE and false to GONE in this way.
     */
    override fun setIFaceListVisibility(visible: Boolean) {
        llIFaceContainer.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Parameters are nullable strings. A null passed to setText leaves the field empty.
     */
    override fun showData(swStatus: Boolean,
                          etSourceAddressIp: String?,
                          etSourceAddressMask: String?,
                          etDestinationAddressIp: String?,
                          etDestinationAddressMask: String?,
                          etSourcePortValue: String?,
                          etSourcePortRangeFrom: String?,
                          etSourcePortRangeTo: String?,
                          etDestinationPortValue: String?,
                          etDestinationPortRangeFrom: String?,
                          etDestinationPortRangeTo: String?) {
        // The parameters share their names with the synthetic view properties, so this. is needed
        // to reach the views instead of the parameters.
        this.swStatus.isChecked = swStatus
        this.etSourceAddressIp.setText(etSourceAddressIp)
        this.etSourceAddressMask.setText(etSourceAddressMask)
        this.etDestinationAddressIp.setText(etDestinationAddressIp)
        this.etDestinationAddressMask.setText(etDestinationAddressMask)
        this.etSourcePortValue.setText(etSourcePortValue)
        this.etSourcePortRangeFrom.setText(etSourcePortRangeFrom)
        this.etSourcePortRangeTo.setText(etSourcePortRangeTo)
        this.etDestinationPortValue.setText(etDestinationPortValue)
        this.etDestinationPortRangeFrom.setText(etDestinationPortRangeFrom)
        this.etDestinationPortRangeTo.setText(etDestinationPortRangeTo)
    }

    override fun saveData() {
        // The description is read here and sent as the first argument, named comment, ahead of the
        // status switch.
        val comment = etDescription.getEditTextStringOrEmpty()
        // Arguments are positional and all but one are Strings, so their order must match
        // presenter.save exactly. A swap would compile and silently store values in the wrong
        // fields.
        presenter.save(
                comment,
                swStatus.isChecked,
                etSourceAddressIp.getEditTextStringOrEmpty(),
                etSourceAddressMask.getEditTextStringOrEmpty(),
                etDestinationAddressIp.getEditTextStringOrEmpty(),
                etDestinationAddressMask.getEditTextStringOrEmpty(),
                etSourcePortValue.getEditTextStringOrEmpty(),
                etSourcePortRangeFrom.getEditTextStringOrEmpty(),
                etSourcePortRangeTo.getEditTextStringOrEmpty(),
                etDestinationPortValue.getEditTextStringOrEmpty(),
                etDestinationPortRangeFrom.getEditTextStringOrEmpty(),
                etDestinationPortRangeTo.getEditTextStringOrEmpty()
        )
    }

    /**
     * Re-declared to satisfy IFireWallEditorScreen while reusing the base activity's title
     * handling.
     */
    override fun showTitle(title: String) = super.showTitle(title)

    /**
     * Shows or hides the move-position row.
     */
    override fun setPositionsVisibility(visible: Boolean) {
        llMoveContainer.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Each of the next four setters hides only its own input layout, so the presenter can show an
     * IP without its mask.
     */
    override fun setSrcIpVisibility(visible: Boolean) {
        tilSourceAddressIp.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setSrcMaskVisibility(visible: Boolean) {
        tilSourceAddressMask.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setDstIpVisibility(visible: Boolean) {
        tilDestinationAddressIp.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setDstMaskVisibility(visible: Boolean) {
        tilDestinationAddressMask.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Hides the whole source port block, including both the single-value field and the range
     * fields.
     */
    override fun setSrcPortVisibility(visible: Boolean) {
        llSourcePortContainer.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setDstPortVisibility(visible: Boolean) {
        llDestinationPortContainer.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Inside the port block, the presenter picks between the single-value field and the from/to
     * pair.
     */
    override fun setSrcPortValueVisibility(visible: Boolean) {
        tilSourcePortValue.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Both ends of the source range are switched together, so one end is never shown without the
     * other.
     */
    override fun setSrcPortRangeVisibility(visible: Boolean) {
        tilSourcePortRangeFrom.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tilSourcePortRangeTo.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setDstPortValueVisibility(visible: Boolean) {
        tilDestinationPortValue.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Both ends of the destination range are switched together in the same way.
     */
    override fun setDstPortRangeVisibility(visible: Boolean) {
        tilDestinationPortRangeFrom.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tilDestinationPortRangeTo.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    /**
     * Turns off the error state on all ten address and port layouts.
     */
    override fun clearErrors() {
        tilSourceAddressIp.isErrorEnabled = false
        tilSourceAddressMask.isErrorEnabled = false
        tilDestinationAddressIp.isErrorEnabled = false
        tilDestinationAddressMask.isErrorEnabled = false
        tilSourcePortValue.isErrorEnabled = false
        tilSourcePortRangeFrom.isErrorEnabled = false
        tilSourcePortRangeTo.isErrorEnabled = false
        tilDestinationPortValue.isErrorEnabled = false
        tilDestinationPortRangeFrom.isErrorEnabled = false
        tilDestinationPortRangeTo.isErrorEnabled = false
    }

    /**
     * Each show*Error method enables the error state and then sets the text looked up from the
     * string resource id. The message stays until clearErrors runs.
     */
    override fun showSrcAddressIpError(resId: Int) {
        tilSourceAddressIp.isErrorEnabled = true
        tilSourceAddressIp.setError(getString(resId))
    }

    override fun showSrcAddressMaskError(resId: Int) {
        tilSourceAddressMask.isErrorEnabled = true
        tilSourceAddressMask.setError(getString(resId))
    }

    override fun showDstAddressIpError(resId: Int) {
        tilDestinationAddressIp.isErrorEnabled = true
        tilDestinationAddressIp.setError(getString(resId))
    }

    override fun showDstAddressMaskError(resId: Int) {
        tilDestinationAddressMask.isErrorEnabled = true
        tilDestinationAddressMask.setError(getString(resId))
    }

    override fun showSrcPortError(resId: Int) {
        tilSourcePortValue.isErrorEnabled = true
        tilSourcePortValue.setError(getString(resId))
    }

    override fun showSrcPortFromError(resId: Int) {
        tilSourcePortRangeFrom.isErrorEnabled = true
        tilSourcePortRangeFrom.setError(getString(resId))
    }

    override fun showSrcPortToError(resId: Int) {
        tilSourcePortRangeTo.isErrorEnabled = true
        tilSourcePortRangeTo.setError(getString(resId))
    }

    override fun showDstPortError(resId: Int) {
        tilDestinationPortValue.isErrorEnabled = true
        tilDestinationPortValue.setError(getString(resId))
    }

    override fun showDstPortFromError(resId: Int) {
        tilDestinationPortRangeFrom.isErrorEnabled = true
        tilDestinationPortRangeFrom.setError(getString(resId))
    }

    override fun showDstPortToError(resId: Int) {
        tilDestinationPortRangeTo.isErrorEnabled = true
        tilDestinationPortRangeTo.setError(getString(resId))
    }

    /**
     * Shows or hides the delete button.
     */
    override fun setRemoveRuleBtnVisibility(visible: Boolean) {
        ibDelete.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Only the positive button calls removeConfirm. The negative button has a null listener, so it
     * just dismisses the dialog and leaves the rule unchanged.
     */
    override fun showRemoveRuleAlert() {
        AlertDialog.Builder(this)
                .setTitle(R.string.activity_firewall_editor_removeRuleDialog_title)
                .setPositiveButton(R.string.yes) { _, _ -> presenter.removeConfirm() }
                .setNegativeButton(R.string.no, null)
                .show()

    }

    /**
     * Registers the status switch and the ten address and port fields with
     * DataChangedListenerHelper, passing this screen as the listener owner.
     */
    override fun setDataChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, swStatus)
        DataChangedListenerHelper.addListenerToChange(this, etSourceAddressIp)
        DataChangedListenerHelper.addListenerToChange(this, etSourceAddressMask)
        DataChangedListenerHelper.addListenerToChange(this, etDestinationAddressIp)
        DataChangedListenerHelper.addListenerToChange(this, etDestinationAddressMask)
        DataChangedListenerHelper.addListenerToChange(this, etSourcePortValue)
        DataChangedListenerHelper.addListenerToChange(this, etSourcePortRangeFrom)
        DataChangedListenerHelper.addListenerToChange(this, etSourcePortRangeTo)
        DataChangedListenerHelper.addListenerToChange(this, etDestinationPortValue)
        DataChangedListenerHelper.addListenerToChange(this, etDestinationPortRangeFrom)
        DataChangedListenerHelper.addListenerToChange(this, etDestinationPortRangeTo)
    }

    /**
     * Opens SchedulesListActivity with the current schedule under EXTRA_CURRENT_SCHEDULE_ID. A
     * null schedule is put as a null extra.
     */
    override fun showScheduleEditor(schedule: String?) {
        startActivity(
                Intent(this, SchedulesListActivity::class.java)
                        .putExtra("EXTRA_CURRENT_SCHEDULE_ID", schedule))
    }

    /**
     * Fills the description field.
     */
    override fun setDescription(description: String?) {
        etDescription.setText(description)
    }

    /**
     * Shows or hides the description input layout.
     */
    override fun setDescriptionVisibility(isVisible: Boolean) {
        tilDescription.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
