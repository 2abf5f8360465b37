/*
 * Shows a bottom-sheet confirmation with a title, optional message, a positive button and an
 * optional negative button, and reports clicks back to caller lambdas. create wraps each lambda in
 * a ResultReceiver and stores the receivers and all texts in the fragment arguments. onCreate
 * reads the receivers back, and onViewCreated binds the texts and wires each button to send to its
 * receiver and then dismiss. show is simply create followed by showing on the given
 * FragmentManager.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.FragmentBottomSheetConfirmBinding

class ConfirmBottomSheetDialog : BaseBottomSheetFragment() {

    companion object {
        private const val ON_POS_CLICK_RESULT_RECEIVER = "onPosClickResultReceiver"
        private const val ON_NEG_CLICK_RESULT_RECEIVER = "onNegativeButtonClickReceiver"
        private const val TITLE = "title"
        private const val TEXT = "text"
        private const val POS_BTN_TEXT = "posBtnText"
        private const val NEG_BTN_TEXT = "negBtnText"
        const val TAG = "ConfirmBottomSheetDialog"

        /**
         * Java callers can omit trailing arguments; a null tag still falls back to TAG.
         */
        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            tag: String? = TAG,
            title: String? = null,
            message: String? = null,
            positiveButtonText: String? = null,
            onPositiveButtonClickListener: (() -> Unit)? = null,
            negativeButtonText: String? = null,
            onNegativeButtonClickListener: (() -> Unit)? = null
        ) {
            return create(
                title,
                message,
                positiveButtonText,
                onPositiveButtonClickListener,
                negativeButtonText,
                onNegativeButtonClickListener
            )
                .show(fragmentManager, tag ?: TAG)
        }

        fun create(
            title: String? = null,
            text: String? = null,
            positiveButtonText: String? = null,
            onPositiveButtonClickListener: (() -> Unit)? = null,
            negativeButtonText: String? = null,
            onNegativeButtonClickListener: (() -> Unit)? = null
        ): ConfirmBottomSheetDialog {
            val fragment = ConfirmBottomSheetDialog()
            val arg = Bundle()
            // The positive receiver is created even when the listener is null, so the non-null
            // read in onCreate holds for fragments built here. Handler() binds to the Looper of
            // the thread calling create, so the lambda runs on that thread when the button sends.
            fragment.onPositiveButtonClickReceiver =
                object : ResultReceiver(Handler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        onPositiveButtonClickListener?.invoke()
                    }
                }
            // Without a negative listener this receiver stays null, a null Parcelable is stored,
            // and onViewCreated uses that null to decide whether to show the negative button.
            if (onNegativeButtonClickListener != null)
                fragment.onNegativeButtonClickReceiver =
                    object : ResultReceiver(Handler()) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            super.onReceiveResult(resultCode, resultData)
                            onNegativeButtonClickListener.invoke()
                        }
                    }
            arg.putString(TITLE, title)
            arg.putString(TEXT, text)
            arg.putString(POS_BTN_TEXT, positiveButtonText)
            arg.putString(NEG_BTN_TEXT, negativeButtonText)
            arg.putParcelable(ON_POS_CLICK_RESULT_RECEIVER, fragment.onPositiveButtonClickReceiver)
            arg.putParcelable(
                ON_NEG_CLICK_RESULT_RECEIVER,
                fragment.onNegativeButtonClickReceiver
            )
            fragment.arguments = arg
            return fragment
        }
    }

    private var _binding: FragmentBottomSheetConfirmBinding? = null
    /**
     * Throws if touched before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private var onPositiveButtonClickReceiver: ResultReceiver? = null
    private var onNegativeButtonClickReceiver: ResultReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receivers are taken from the arguments rather than kept from create; this throws if
        // the arguments lack a positive receiver, as with a fragment not built through create.
        onPositiveButtonClickReceiver =
            requireArguments().getParcelable(ON_POS_CLICK_RESULT_RECEIVER)!!
        onNegativeButtonClickReceiver =
            requireArguments().getParcelable(ON_NEG_CLICK_RESULT_RECEIVER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentBottomSheetConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener { dismiss() }
        // A null title sets no text on the toolbar.
        binding.tvToolBar.text = requireArguments().getString(TITLE, null)
        val text = requireArguments().getString(TEXT, null)
        // When no message is given, the layout's own text is left as it is.
        if (text != null) {
            binding.text.text = text
        }

        // A missing label falls back to the dialog_ok string resource.
        binding.positiveButton.setText(requireArguments().getString(POS_BTN_TEXT, null)
            ?: getString(R.string.dialog_ok))
        binding.positiveButton.setOnClickListener {
            // The result code and bundle are ignored by the receivers from create; sending only
            // triggers the listener, and the sheet is then dismissed either way.
            onPositiveButtonClickReceiver?.send(
                Activity.RESULT_OK,
                Bundle()
            )
            dismiss()
        }

        // The negative button is shown only when it has a label or a listener
        val negBtnText = requireArguments().getString(NEG_BTN_TEXT, null)
        // For example, a label with no listener shows the button, but clicking it only dismisses
        // because the receiver is null; with no label and no listener the button is hidden.
        if (negBtnText != null || onNegativeButtonClickReceiver != null) {
            binding.negativeButton.setText(
                negBtnText ?: getString(R.string.dialog_cancel))
            binding.negativeButton.setOnClickListener {
                onNegativeButtonClickReceiver?.send(
                    Activity.RESULT_OK,
                    Bundle()
                )
                dismiss()
            }
        } else {
            binding.negativeButton.visibility = View.GONE
        }
    }
}
