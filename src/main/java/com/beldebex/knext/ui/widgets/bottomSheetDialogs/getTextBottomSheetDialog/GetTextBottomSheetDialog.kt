/*
 * Shows a bottom sheet with one text field and hands the entered text to a callback supplied by
 * the caller. Callers go through create or show, which pack every option into the fragment
 * arguments, including a ResultReceiver that wraps the callback. onCreate reads that receiver back
 * from the arguments, and onViewCreated applies each stored option to tilValue. When the positive
 * button is pressed and tilValue reports itself valid, the text is sent through the receiver and
 * the sheet dismisses; the close button dismisses without sending anything.
 */
package com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.FragmentBottomSheetGetTextBinding
import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.show.ip.ServiceModel

/**
 * Instances need the arguments that create builds, because a bare constructor call leaves no
 * receiver in the arguments and onCreate then throws.
 */
class GetTextBottomSheetDialog : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "GetTextBottomSheetDialog"

        /**
         * Bundle keys shared by create and the lifecycle methods; RESULT is the key inside the
         * result Bundle sent to the receiver, not a key in the arguments.
         */
        private const val TITLE = "title"
        private const val TEXT = "text"
        private const val POS_BTN_TEXT = "posBtnText"
        private const val ON_POS_CLICK_RESULT_RECEIVER = "onPosClickResultReceiver"
        private const val RESULT = "result"
        private const val INPUT_TYPE = "inputType"
        private const val FLAGS = "flags"
        private const val KEYS = "keys"
        private const val BUSY_VLAN_LIST = "BUSY_VLAN_LIST"
        private const val BUSY_IP_LIST = "BUSY_IP_LIST"
        private const val BUSY_IP_LIST_ERROR = "BUSY_IP_LIST_ERROR"
        private const val IP_POOL = "IP_POOL"
        private const val BUSY_SERVICE_PORT_LIST = "BUSY_SERVICE_PORT_LIST"
        private const val HINT = "HINT"
        private const val HELP_TEXT = "HELP_TEXT"
        private const val MAX_LENGTH = "MAX_LENGTH"
        private const val UNACCEPTABLE_SYMBOLS = "UNACCEPTABLE_SYMBOLS"

        /**
         * Builds the dialog without showing it. Title, text, button text, input type, flags and
         * keys are always written, and a null text or button text is stored as null. The other
         * options are stored only when non-null, so the reading side treats an absent key as not
         * configured.
         */
        fun create(
            title: String,
            text: String? = "",
            onPositiveButtonClickListener: (text: String) -> Unit,
            posBtnText: String? = null,
            inputType: Int = 160,
            nextTextInputLayoutFlags: Int = 0,
            keys: String? = null,
            busyVlanList: List<String>? = null,
            busyIpList: List<String>? = null,
            busyIpListError: Int? = null,
            ipPool: PoolRange? = null,
            busyPortList: List<ServiceModel>? = null,
            hint: String? = null,
            helpText: String? = null,
            maxLength: Int? = null,
            unacceptableSymbols: String? = null
        ) = GetTextBottomSheetDialog().apply {

            val fragmentArguments = Bundle()

            fragmentArguments.putString(TITLE, title)

            // Passed through the arguments so the callback survives fragment recreation
            onPosClickResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                // Runs on the main thread because the Handler uses the main Looper. resultCode is
                // not checked, and a missing Bundle or RESULT entry reaches the callback as an
                // empty string.
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)

                    resultData?.getString(RESULT).orEmpty().let(onPositiveButtonClickListener)
                }
            }
            fragmentArguments.putString(TEXT, text)

            fragmentArguments.putString(POS_BTN_TEXT, posBtnText)

            fragmentArguments.putInt(INPUT_TYPE, inputType)
            fragmentArguments.putInt(FLAGS, nextTextInputLayoutFlags)
            fragmentArguments.putString(KEYS, keys)

            // The receiver is also assigned to the field, but onCreate reads it again from the
            // arguments, so the field is filled even when the fragment is recreated from its
            // arguments.
            fragmentArguments.putParcelable(ON_POS_CLICK_RESULT_RECEIVER, onPosClickResultReceiver)
            busyVlanList?.let {
                fragmentArguments.putStringArrayList(BUSY_VLAN_LIST, ArrayList(it))
            }
            busyIpList?.let {
                fragmentArguments.putStringArrayList(BUSY_IP_LIST, ArrayList(it))
            }
            // Stored only when given; onViewCreated uses containsKey to tell an explicit value
            // from absence, since getInt on a missing key returns 0.
            busyIpListError?.let {
                fragmentArguments.putInt(BUSY_IP_LIST_ERROR, it)
            }

            ipPool?.let {
                fragmentArguments.putSerializable(IP_POOL, it)
            }

            // Copied into an ArrayList because ArrayList is Serializable; onViewCreated casts it
            // back to ArrayList<ServiceModel>.
            busyPortList?.let {
                fragmentArguments.putSerializable(BUSY_SERVICE_PORT_LIST, ArrayList(it))
            }

            hint?.let {
                fragmentArguments.putString(HINT, it)
            }
            helpText?.let {
                fragmentArguments.putString(HELP_TEXT, it)
            }
            maxLength?.let {
                fragmentArguments.putInt(MAX_LENGTH, it)
            }

            unacceptableSymbols?.let {
                fragmentArguments.putString(UNACCEPTABLE_SYMBOLS, it)
            }
            arguments = fragmentArguments
        }

        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            tag: String? = TAG,
            title: String,
            text: String? = "",
            onPositiveButtonClickListener: (text: String) -> Unit,
            posBtnText: String? = null,
            inputType: Int = 160,
            nextTextInputLayoutFlags: Int = 0,
            keys: String? = null,
            busyVlanList: List<String>? = null,
            busyIpList: List<String>? = null,
            busyIpListError: Int? = null,
            ipPool: PoolRange? = null,
            busyPortList: List<ServiceModel>? = null,
            hint: String? = null,
            helpText: String? = null,
            maxLength: Int? = null,
            unacceptableSymbols: String? = null
        ) = create(
            title,
            text,
            onPositiveButtonClickListener,
            posBtnText,
            inputType,
            nextTextInputLayoutFlags,
            keys,
            busyVlanList,
            busyIpList,
            busyIpListError,
            ipPool,
            busyPortList,
            hint,
            helpText,
            maxLength,
            unacceptableSymbols
        ).show(fragmentManager, tag)
    }

    private var _binding: FragmentBottomSheetGetTextBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private lateinit var onPosClickResultReceiver: ResultReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! requires a receiver in the arguments, and only create puts one there.
        onPosClickResultReceiver =
            requireArguments().getParcelable(ON_POS_CLICK_RESULT_RECEIVER)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentBottomSheetGetTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The title also becomes the field's content description, so accessibility services
        // announce it for the input.
        requireArguments().getString(TITLE)?.let {
            binding.tvToolBar.text = it
            binding.tilValue.contentDescription = it
        }

        // Falls back to the dialog_ok string when no button text was given or it was stored as
        // null.
        binding.positiveButton.setText(requireArguments().getString(POS_BTN_TEXT) ?: getString(R.string.dialog_ok))

        binding.positiveButton.setOnClickListener {
            // When isValid is false, nothing is sent and the sheet stays open.
            if (binding.tilValue.isValid()) {
                // send posts onto the main-thread Handler, so the callback runs after this click
                // handler and its dismiss have returned.
                onPosClickResultReceiver.send(
                    Activity.RESULT_OK,
                    Bundle().apply {
                        putString(RESULT, binding.tilValue.text)
                    }
                )
                dismiss()
            }
        }

        binding.tilValue.setInputType(requireArguments().getInt(INPUT_TYPE))

        binding.tilValue.addFlags(requireArguments().getInt(FLAGS))

        requireArguments().getString(KEYS)?.let {
            binding.tilValue.setDigitsKeyListener(it)
        }

        requireArguments().getStringArrayList(BUSY_VLAN_LIST)?.let {
            binding.tilValue.setBusyVlans(it)
        }

        requireArguments().getStringArrayList(BUSY_IP_LIST)?.let {
            // A caller-supplied error value is used only when its key was stored; otherwise the
            // default error applies.
            if (requireArguments().containsKey(BUSY_IP_LIST_ERROR)) {
                binding.tilValue.setBusyStringList(it, requireArguments().getInt(BUSY_IP_LIST_ERROR))
            } else {
                binding.tilValue.setBusyStringListWithDefaultError(it)
            }
        }

        requireArguments().getSerializable(IP_POOL)?.let {
            binding.tilValue.setIpPool(it as PoolRange)
        }

        requireArguments().getSerializable(BUSY_SERVICE_PORT_LIST)?.let {
            // Unchecked cast that matches the ArrayList written in create.
            binding.tilValue.setServiceModelList(it as ArrayList<ServiceModel>)
        }

        (savedInstanceState?.getString("etValue") ?: requireArguments().getString(TEXT))?.let {
            // The text comes from the saved state under "etValue" when present, otherwise from the
            // TEXT argument. setSelection then puts the cursor after the last character, so for
            // "vlan10" it lands at index 6.
            binding.tilValue.setText(it)
            binding.tilValue.setSelection(it.length)
        }

        requireArguments().getString(HINT)?.let {
            binding.tilValue.hint = it
        }

        requireArguments().getString(HELP_TEXT)?.let {
            binding.tilValue.setInfoText(it)
        }

        // containsKey is needed here because a missing MAX_LENGTH would otherwise read as 0.
        if (requireArguments().containsKey(MAX_LENGTH)) {
            binding.tilValue.setMaxLength(requireArguments().getInt(MAX_LENGTH))
        }

        // Applied last, after the initial text has already been set.
        requireArguments().getString(UNACCEPTABLE_SYMBOLS)?.let {
            binding.tilValue.setUnacceptableSymbols(it)
        }
    }
}
