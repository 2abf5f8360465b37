/*
 * Shows a dialog with a name field and cancel and add buttons. Tapping add passes the typed text
 * to the presenter, which checks it and runs the creation. The presenter then calls back through
 * CreateSegmentView to close the dialog, to turn outside-touch dismissal on or off, or to show a
 * toast. Dependencies are injected in onCreate so that providePresenter can return the
 * Dagger-built presenter once the MVP library assigns the presenter field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment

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
import javax.inject.Inject

class CreateSegmentDialogFragment: NewBaseDialogFragment(), CreateSegmentView {

    override val layoutRes = R.layout.dialog_fragment_segment_create

    /**
     * Lazy, so the presenter is built only when providePresenter calls get(), not when injection
     * runs.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<CreateSegmentDialogPresenter>

    @InjectPresenter
    lateinit var presenter: CreateSegmentDialogPresenter

    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    private lateinit var etSegmentName: EditText
    private lateinit var flProgress: View
    private lateinit var btnCancell: View
    private lateinit var btnSave: View

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so daggerPresenter is set before anything in the base
        // class can ask for the presenter.
        KNextApplication.componentManager.segmentsComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        etSegmentName = view.findViewById(R.id.et_segment_name)
        flProgress = view.findViewById(R.id.fl_progress)

        btnCancell = view.findViewById(R.id.cancel)
        btnSave = view.findViewById(R.id.add)

        btnCancell.setOnClickListener {
            findNavController().navigateUp()
        }

        btnSave.setOnClickListener {
            // The raw text is sent as typed; the presenter trims it and rejects blank names.
            presenter.createSegment(etSegmentName.text.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // A 16dp inset with a transparent fill on every side keeps the dialog content away from
        // the screen edges.
        val padding = LayoutHelper.convertDpToPx(16)
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                padding,
                padding,
                padding,
                padding
            )
        )
    }

    override fun onSegmentCreated() {
        // The presenter also calls this after a failed request, so the dialog closes on both
        // outcomes.
        findNavController().navigateUp()
    }

    override fun lockDismissal(locked: Boolean) {
        // While locked, touching outside must not dismiss the dialog
        requireDialog().setCanceledOnTouchOutside(!locked)
    }

    override fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
