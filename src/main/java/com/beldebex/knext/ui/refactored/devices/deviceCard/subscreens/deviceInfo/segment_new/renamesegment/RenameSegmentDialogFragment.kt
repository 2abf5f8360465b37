/*
 * A dialog that lets the user type a new name for a segment and hands it to
 * RenameSegmentDialogPresenter, which is built by Dagger and attached through Moxy's
 * @InjectPresenter and @ProvidePresenter. The order of steps matters: onCreate injects first, and
 * the presenter is then requested through providePresenter. onViewCreated finds the views and
 * wires the buttons. The presenter answers through the RenameSegmentView callbacks below: it fills
 * in the current name, locks dismissal while a request runs, and closes the dialog or shows a
 * toast. Most of the other callbacks in the view contract are left empty here.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment

import android.content.Intent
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
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.NewBaseDialogFragment
import javax.inject.Inject

class RenameSegmentDialogFragment : NewBaseDialogFragment(), RenameSegmentView {

    override fun getLayoutRes(): Int = R.layout.dialog_fragment_segment_rename



    /**
     * Lazy, so the presenter is only built when providePresenter calls get(), which is after
     * injection has filled this field.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<RenameSegmentDialogPresenter>

    /**
     * This field is filled through the binder's bind method with whatever providePresenter
     * returned, not by Dagger directly.
     */
    @InjectPresenter
    lateinit var presenter: RenameSegmentDialogPresenter



    @ProvidePresenter
    fun providePresenter() : RenameSegmentDialogPresenter {
        return daggerPresenter.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that daggerPresenter is already set if
        // presenter creation through providePresenter happens during the base onCreate; reading
        // the lateinit field earlier would throw.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    private lateinit var etSegmentName: EditText
    private lateinit var flProgress: View

    private lateinit var btnCancell: View
    private lateinit var btnSave: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are lateinit, so setCurrentName, which writes etSegmentName, only works after
        // this block has run.
        view.let {
            it.findViewById<EditText>(R.id.et_segment_name).apply {
                etSegmentName = this
            }
            it.findViewById<View>(R.id.fl_progress).apply {
                flProgress = this
            }
            it.findViewById<View>(R.id.cancel).apply {
                btnCancell = this
                this.setOnClickListener {
                    // Cancel only pops the back stack; the presenter is not told, so a rename
                    // request already in flight is not cancelled here.
                    findNavController().navigateUp()
                }
            }
            it.findViewById<View>(R.id.save).apply {
                btnSave = this
                this.setOnClickListener {
                    // The raw text is passed untrimmed; the presenter trims it and rejects blank
                    // input itself.
                    presenter.createSegment(etSegmentName.text.toString())
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A 16 dp inset, converted to pixels, is applied on every side. The transparent background
        // then leaves a margin around the dialog content. This runs in onStart because that is
        // where dialog?.window is read.
        val baseMargin = LayoutHelper.convertDpToPx(16)
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT),
            baseMargin,
            baseMargin,
            baseMargin,
            baseMargin)
        )
    }

    override fun setCurrentName(name: String) {
        etSegmentName.setText(name)
    }

    override fun onSegmentRenamed() {
       // This is the success path; closeDialog below does the same navigation when the segment
       // cannot be found.
       findNavController().navigateUp()
    }

    override fun closeDialog() {
        findNavController().navigateUp()
    }

    override fun lockDismissal(locked: Boolean) {
        // While locked is true, touches outside the dialog no longer cancel it, so it stays open
        // during the rename request.
        requireDialog().setCanceledOnTouchOutside(!locked)
    }

    override fun showError(message: String) {
        // Of the showError overloads, only this String one gives visible feedback; the others
        // below do nothing.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The remaining contract callbacks are deliberately empty, so presenter calls to them have no
     * effect in this dialog.
     */
    override fun showLoading() { /*NOOP*/ }
    override fun showLoadingAnyway() { /*NOOP*/ }
    override fun hideLoading() { /*NOOP*/ }
    override fun showError(error: Throwable) { /*NOOP*/ }
    override fun showError(resourceId: Int) { /*NOOP*/ }
    override fun showError() { /*NOOP*/ }
    override fun showTitle(title: String) { /*NOOP*/ }
    override fun showToast(msg: String) { /*NOOP*/ }
    override fun showToast(resId: Int) { /*NOOP*/ }
    override fun logEvent(event: AppAnalytics.EVENT) { /*NOOP*/ }
    override fun logEvent(event: AppAnalytics.EVENT, value: Int) { /*NOOP*/ }
    override fun close() { /*NOOP*/ }
    override fun openUrl(url: String) { /*NOOP*/ }
    override fun startActivities(intents: Array<Intent>) { /*NOOP*/ }
    override fun copyToClipboard(label: String, copiedText: String) { /*NOOP*/ }
    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) { /*NOOP*/ }
}
