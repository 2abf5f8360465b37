/*
 * Shows a dialog that asks for a segment name and hands it to CreateSegmentDialogPresenter, then
 * reacts to what the presenter reports back. In onCreate, Dagger injects a lazy presenter source,
 * and the MVP library gets the presenter through providePresenter. The Save button passes the
 * typed text to the presenter. On success the dialog navigates up, on failure it shows a toast,
 * and while the request runs, touches outside the dialog do not dismiss it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment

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
import dagger.Lazy
import javax.inject.Inject

class CreateSegmentDialogFragment : NewBaseDialogFragment(), CreateSegmentView {
    override fun getLayoutRes(): Int = R.layout.dialog_fragment_segment_create

    /**
     * Lazy, so Dagger builds the presenter only when providePresenter calls get(), not at
     * injection time.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<CreateSegmentDialogPresenter>

    /**
     * Filled in by the presenter binder's bind call, not by Dagger.
     */
    @InjectPresenter
    lateinit var presenter: CreateSegmentDialogPresenter

    @ProvidePresenter
    fun providePresenter(): CreateSegmentDialogPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binder gets the presenter through providePresenter, which reads daggerPresenter, so
        // injection happens first to cover a request made inside super.onCreate.
        KNextApplication.componentManager.segmentsComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    private lateinit var etSegmentName: EditText
    private lateinit var flProgress: View
    private lateinit var btnCancell: View
    private lateinit var btnSave: View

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
            // Sends the raw text, because the presenter trims it and rejects blank names.
            presenter.createSegment(etSegmentName.text.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // The window background becomes a transparent drawable inset by the same margin on all
        // four sides, so the dialog content keeps a 16 dp gap from the window edges. This is done
        // in onStart because the dialog window exists by then.
        val margins = LayoutHelper.convertDpToPx(16)
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                margins,
                margins,
                margins,
                margins
            )
        )
    }

    override fun onSegmentCreated() {
        findNavController().navigateUp()
    }

    override fun lockDismissal(locked: Boolean) {
        // Only affects taps outside the dialog: locked true turns outside-cancel off while a save
        // runs, and false turns it back on.
        requireDialog().setCanceledOnTouchOutside(!locked)
    }

    override fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * These view methods are left empty, so presenter calls to them have no visible effect in this
     * dialog.
     */
    override fun close() {}

    override fun copyToClipboard(label: String, copiedText: String) {}

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {}

    override fun hideLoading() {}

    override fun logEvent(event: AppAnalytics.EVENT) {}

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {}

    override fun openUrl(url: String) {}

    override fun showError() {}

    override fun showError(resourceId: Int) {}

    override fun showError(error: Throwable) {}

    override fun showLoading() {}

    override fun showLoadingAnyway() {}

    override fun showTitle(title: String) {}

    override fun showToast(resId: Int) {}

    override fun showToast(msg: String) {}

    override fun startActivities(intents: Array<Intent>) {}

}
