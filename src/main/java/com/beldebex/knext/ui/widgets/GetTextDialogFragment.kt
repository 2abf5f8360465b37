/*
 * Shows a dialog that asks for one line of text and hands it back through ResultReceiver objects
 * kept in the fragment's arguments. newInstance wraps the caller's lambdas in receivers and packs
 * them into a Bundle with the title, initial text, button labels, input type, flags, allowed
 * characters and the validation switch. onCreateDialog reads that Bundle back to build a Material
 * alert dialog around an inflated binding. When validation is on, onResume takes over the positive
 * button so the dialog stays open until tilValue reports valid.
 */
package com.beldebex.knext.ui.widgets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldebex.knext.R
import com.beldebex.knext.databinding.GetTextDialogEdittextBinding
import com.beldebex.knext.helpers.ktExtensions.hide
import kotlin.jvm.JvmStatic

class GetTextDialogFragment : DialogFragment() {

    /**
     * Set in onCreateDialog and cleared in onDestroyView, so binding throws if read outside that
     * span.
     */
    private var _binding: GetTextDialogEdittextBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Assigned in newInstance and again from the arguments in onCreateDialog, so a recreated
     * fragment still reaches the same receiver.
     */
    private lateinit var onPosClickResultReceiver: ResultReceiver
    private var onNegClickResultReceiver: ResultReceiver? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        onPosClickResultReceiver = requireArguments().getParcelable(KEY_ON_POS_CLICK_RESULT_RECEIVER)!!
        onNegClickResultReceiver = requireArguments().getParcelable(KEY_ON_NEG_CLICK_RESULT_RECEIVER)

        val builder = MaterialAlertDialogBuilder(requireContext())
        // Inflating with the builder's context gives the view the dialog's theme.
        _binding = GetTextDialogEdittextBinding.inflate(LayoutInflater.from(builder.context))
        builder.setView(binding.root)

        // With this default handler the AlertDialog dismisses itself right after the text is sent.
        builder.setPositiveButton(requireArguments().getString(KEY_POS_BTN_TEXT)) { _, _ -> onDoneClick() }
        requireArguments().getString(KEY_NEG_BTN_TEXT)?.let {
            // The negative button exists only when a label was passed; its result carries an empty
            // Bundle.
            builder.setNegativeButton(it) { _, _ ->
                onNegClickResultReceiver?.send(Activity.RESULT_OK, Bundle())
            }
        }
        // A title also serves as the field's content description, and the spacer is hidden.
        requireArguments().getString(KEY_TITLE)?.let {
            builder.setTitle(it)
            binding.etValue.contentDescription = it
            binding.space.hide()
        }
        // getInt gives 0 for a missing key, but newInstance always writes both ints.
        val inputType = requireArguments().getInt(KEY_INPUT_TYPE)
        binding.etValue.inputType = inputType
        val flags = requireArguments().getInt(KEY_FLAGS)
        binding.tilValue.setFlags(flags)
        val keys = requireArguments().getString(KEY_KEYS)
        if (keys != null) {
            // Only the listed characters can be typed, e.g. keys "0123456789" accepts digits only.
            binding.etValue.keyListener = DigitsKeyListener.getInstance(keys)
        }
        (savedInstanceState?.getString(KEY_ET_VALUE) ?: requireArguments().getString(KEY_TEXT))?.let {
            // The value comes from savedInstanceState under KEY_ET_VALUE when present, else the
            // initial text; selecting at its length puts the cursor after the last character.
            binding.etValue.setText(it)
            binding.etValue.setSelection(it.length)
        }
        return builder.create()
    }

    override fun onResume() {
        super.onResume()
        // Buttons exist only once the dialog is shown, so the listener is swapped here; replacing
        // the default handler stops auto-dismiss, which is why dismiss is called explicitly after
        // a valid value.
        if (requireArguments().getBoolean(KEY_CHECK_DATA_TO_VALID, false)) {
            (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
                if (binding.tilValue.isValid()) {
                    onDoneClick()
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onDoneClick() {
        // The text travels under RESULT_KEY_RESULT, the key the receiver built in newInstance
        // reads.
        Bundle().apply {
            putString(RESULT_KEY_RESULT, binding.etValue.text.toString())
        }.also { onPosClickResultReceiver.send(Activity.RESULT_OK, it) }
    }

    companion object {

        private const val KEY_TITLE = "title"
        private const val KEY_TEXT = "text"
        private const val KEY_ON_POS_CLICK_RESULT_RECEIVER = "onPosClickResultReceiver"
        private const val KEY_ON_NEG_CLICK_RESULT_RECEIVER = "onNegClickResultReceiver"
        private const val KEY_POS_BTN_TEXT = "posBtnText"
        private const val KEY_NEG_BTN_TEXT = "negBtnText"
        private const val KEY_INPUT_TYPE = "inputType"
        private const val KEY_FLAGS = "flags"
        private const val KEY_KEYS = "keys"
        private const val KEY_CHECK_DATA_TO_VALID = "checkDataToValid"

        private const val KEY_ET_VALUE = "etValue"

        private const val RESULT_KEY_RESULT = "result"

        val TAG: String = GetTextDialogFragment::class.java.simpleName

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            context: Context,
            title: String? = null,
            text: String? = "",
            onPositiveButtonClickListener: ((String) -> Unit)? = null,
            onCancelListener: (() -> Unit)? = null,
            posBtnText: String? = context.getString(R.string.dialog_ok),
            negBtnText: String? = null,
            inputType: Int = 160,
            nextTextInputLayoutFlags: Int = 0,
            keys: String? = null,
            checkDataToValid: Boolean = false
        ): GetTextDialogFragment {
            val fragment = GetTextDialogFragment()
            // Each Handler is tied to the thread calling newInstance, so results are delivered
            // there.
            fragment.onPosClickResultReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    // A missing result becomes an empty string, so the listener never receives
                    // null.
                    onPositiveButtonClickListener?.invoke(resultData?.getString(RESULT_KEY_RESULT).orEmpty())
                }
            }
            // Created even when onCancelListener is null, in which case a negative click invokes
            // nothing.
            fragment.onNegClickResultReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    onCancelListener?.invoke()
                }
            }
            // Null strings are stored as absent, so the matching optional parts are skipped in
            // onCreateDialog.
            fragment.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_TEXT, text)
                putString(KEY_POS_BTN_TEXT, posBtnText)
                putString(KEY_NEG_BTN_TEXT, negBtnText)
                putInt(KEY_INPUT_TYPE, inputType)
                putInt(KEY_FLAGS, nextTextInputLayoutFlags)
                putString(KEY_KEYS, keys)
                putBoolean(KEY_CHECK_DATA_TO_VALID, checkDataToValid)
                putParcelable(KEY_ON_POS_CLICK_RESULT_RECEIVER, fragment.onPosClickResultReceiver)
                putParcelable(KEY_ON_NEG_CLICK_RESULT_RECEIVER, fragment.onNegClickResultReceiver)
            }
            return fragment
        }
    }
}
