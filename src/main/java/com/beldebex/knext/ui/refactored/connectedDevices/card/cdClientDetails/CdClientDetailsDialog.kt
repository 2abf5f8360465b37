/*
 * A bottom sheet that shows a connected client's editable name and its icon, and reports the
 * user's taps back to the caller. create stores the starting name, the icon model, the auto-icon
 * flag and two ResultReceivers in the fragment arguments. onCreate reads the receivers back, and
 * onViewCreated fills the views and wires the clicks. A valid positive tap sends the entered text
 * through one receiver and dismisses the sheet. A tap on the device element sends an empty bundle
 * through the other receiver and leaves the sheet open.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card.cdClientDetails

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
import com.beldebex.knext.databinding.FragmentBottomSheetCdClientDetailsBinding
import com.beldebex.knext.models.service.account.IconModel
import com.squareup.picasso.Picasso

class CdClientDetailsDialog : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "CdClientDetailsDialog"

        private const val NAME = "name"
        private const val ON_POS_CLICK_RESULT_RECEIVER = "onPosClickResultReceiver"
        private const val ON_ICON_CLICK_RECEIVER = "onIconClickReceiver"
        private const val ICON_MODEL = "iconModel"
        private const val IS_AUTO_ICON = "isAutoIcon"
        private const val RESULT = "result"

        fun create(
            currentName: String? = "",
            iconModel: IconModel,
            isAutoIcon: Boolean,
            onPositiveButtonClickListener: (String) -> Unit,
            onIconClickListener: () -> Unit,
        ) = CdClientDetailsDialog().apply {
            arguments = Bundle().apply {
                putString(NAME, currentName)

                // This assigns the dialog's own lateinit field, which is reachable through the
                // outer apply. The Handler on the main looper makes each listener run on the main
                // thread.
                onPosClickResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        // A missing bundle or key reaches the listener as an empty string, never
                        // as null.
                        val result = resultData?.getString(RESULT) ?: ""
                        onPositiveButtonClickListener.invoke(result)
                    }
                }

                onIconClickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        // The result code and bundle are ignored, so only the fact of the tap
                        // reaches the caller.
                        onIconClickListener.invoke()
                    }
                }

                putSerializable(ICON_MODEL, iconModel)
                putBoolean(IS_AUTO_ICON, isAutoIcon)
                putParcelable(ON_POS_CLICK_RESULT_RECEIVER, onPosClickResultReceiver)
                putParcelable(ON_ICON_CLICK_RECEIVER, onIconClickReceiver)
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            tag: String = TAG,
            currentName: String? = "",
            iconModel: IconModel,
            isAutoIcon: Boolean,
            onPositiveButtonClickListener: (String) -> Unit,
            onIconClickListener: () -> Unit,
        ) = create(currentName, iconModel, isAutoIcon, onPositiveButtonClickListener, onIconClickListener).show(fragmentManager, tag)

        /**
         * This overload omits both tag and name, so it uses TAG and starts the field empty.
         */
        fun show(
            fragmentManager: FragmentManager,
            iconModel: IconModel,
            isAutoIcon: Boolean,
            onPositiveButtonClickListener: (String) -> Unit,
            onIconClickListener: () -> Unit,
        ) = show(fragmentManager, TAG, "", iconModel, isAutoIcon, onPositiveButtonClickListener, onIconClickListener)

        /**
         * This overload takes a custom tag but no name, so the field still starts empty.
         */
        fun show(
            fragmentManager: FragmentManager,
            tag: String,
            iconModel: IconModel,
            isAutoIcon: Boolean,
            onPositiveButtonClickListener: (String) -> Unit,
            onIconClickListener: () -> Unit,
        ) = show(fragmentManager, tag, "", iconModel, isAutoIcon, onPositiveButtonClickListener, onIconClickListener)
    }

    private var _binding: FragmentBottomSheetCdClientDetailsBinding? = null
    /**
     * This throws until onCreateView has set _binding, so updateIcon must not run before the view
     * exists.
     */
    private val binding get() = _binding!!

    private lateinit var onPosClickResultReceiver: ResultReceiver
    private lateinit var onIconClickReceiver: ResultReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both receivers are required. A dialog built without create, which sets no arguments,
        // fails here.
        onPosClickResultReceiver = requireArguments().getParcelable(ON_POS_CLICK_RESULT_RECEIVER)!!
        onIconClickReceiver = requireArguments().getParcelable(ON_ICON_CLICK_RECEIVER)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSheetCdClientDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun updateIcon(iconModel: IconModel?, isAutoIcon: Boolean) {
        // A null model leaves the label, name and image as they were.
        iconModel?.let {
            binding.tvBottomInfo.setText(
                    if (isAutoIcon)
                        R.string.activity_connected_device_card_client_details_icon_auto_detect
                    else
                        R.string.activity_connected_device_card_client_details_icon_picked_by_user
            )

            // The title falls back from name to type, then to an empty string.
            binding.tvName.setText(it.name ?: it.type ?: "")
            // A non-empty icon value is loaded by Picasso, which fits and crops it into the view
            // and shows the generic drawable if loading fails. A null or empty value shows that
            // drawable directly.
            if (!it.icon.isNullOrEmpty()) {
                Picasso.get()
                        .load(it.icon)
                        .fit()
                        .centerCrop()
                        .error(R.drawable.device_generic)
                        .into(binding.ivIconStart)
            } else {
                binding.ivIconStart.setImageResource(R.drawable.device_generic)
            }

            binding.ivIconStart.contentDescription = it.name
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener { dismiss() }

        binding.positiveButton.setOnClickListener {
            // If the input is invalid, nothing is sent and the sheet stays open.
            if (binding.tilValue.isValid()) {
                onPosClickResultReceiver.send(Activity.RESULT_OK, Bundle().apply {
                    putString(RESULT, binding.tilValue.text)
                })
                dismiss()
            }
        }

        binding.deviceElement.setOnClickListener {
            // The sheet stays open here, so the caller can push a new choice into it through
            // updateIcon.
            onIconClickReceiver.send(Activity.RESULT_OK, Bundle())
        }

        // The name and icon are read from the arguments each time the view is created. A null name
        // becomes an empty field.
        binding.tilValue.setText(requireArguments().getString(NAME) ?: "")
        updateIcon(requireArguments().getSerializable(ICON_MODEL) as IconModel?, requireArguments().getBoolean(IS_AUTO_ICON))
    }
}
