/*
 * Shows a dialog with a text field for a new segment name. A tap on save is sent to the presenter.
 * The presenter's view commands then fill the field, navigate up, toggle outside-touch dismissal
 * or show a toast. The presenter comes from the Dagger lazy through the presenter binding. Every
 * view command after onViewCreated relies on the views looked up there.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.ui.base.NewBaseDialogFragment

import dagger.Lazy

import javax.inject.Inject

class RenameSegmentDialogFragment : NewBaseDialogFragment(), RenameSegmentView {

    private lateinit var etSegmentName: EditText
    private lateinit var flProgress: View
    private lateinit var btnCancell: View
    private lateinit var btnSave: View

    override val layoutRes = R.layout.dialog_fragment_segment_rename

    @InjectPresenter
    lateinit var presenter: RenameSegmentDialogPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<RenameSegmentDialogPresenter>

    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so daggerPresenter is already injected if providePresenter is
        // called during base creation; otherwise the lateinit access would throw.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etSegmentName = view.findViewById(R.id.et_segment_name)
        flProgress = view.findViewById(R.id.fl_progress)
        btnCancell = view.findViewById(R.id.cancel)
        btnSave = view.findViewById(R.id.save)

        btnCancell.setOnClickListener { findNavController().navigateUp() }
        // The raw text is passed as typed; trimming and the blank check happen in the presenter.
        btnSave.setOnClickListener { presenter.createSegment(etSegmentName.text.toString()) }
    }

    override fun onStart() {
        super.onStart()
        // A transparent background inset by 16dp on every side leaves a margin between the dialog
        // content and the screen edges.
        val dialogMargin = LayoutHelper.convertDpToPx(16)
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                dialogMargin, dialogMargin, dialogMargin, dialogMargin)
        )
    }

    override fun setCurrentName(name: String) {
        etSegmentName.setText(name)
    }

    override fun onSegmentRenamed() {
        findNavController().navigateUp()
    }

    override fun closeDialog() {
        findNavController().navigateUp()
    }

    override fun lockDismissal(locked: Boolean) {
        // Inverted on purpose: locked true disables cancelling on an outside touch, and false
        // enables it again.
        requireDialog().setCanceledOnTouchOutside(!locked)
    }

    override fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
