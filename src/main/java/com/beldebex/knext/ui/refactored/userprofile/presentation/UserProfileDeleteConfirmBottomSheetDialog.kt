/*
 * Shows a bottom sheet that asks the user to confirm account deletion and reports button clicks
 * back to the caller through ResultReceivers instead of fragment callbacks. The companion's create
 * wraps the two caller lambdas in receivers and puts them in the arguments bundle. onCreate reads
 * them back from that bundle, and each click listener sends to its receiver before dismissing. The
 * delete button's enabled state follows three switches and is recomputed whenever any one of them
 * changes.
 */
package com.beldebex.knext.ui.refactored.userprofile.presentation

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.FragmentUserProfileDeleteConfirmBottomSheetBinding

class UserProfileDeleteConfirmBottomSheetDialog : BaseBottomSheetFragment() {
    private var _binding: FragmentUserProfileDeleteConfirmBottomSheetBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private var onDeleteConfirmClickReceiver: ResultReceiver? = null
    private var onOpenUrlClickReceiver: ResultReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delete receiver is required, so a missing argument fails here, while the URL
        // receiver below may be absent and its clicks then do nothing.
        onDeleteConfirmClickReceiver = requireArguments().getParcelable(ON_DELETE_CONFIRM_RESULT_RECEIVER)!!
        onOpenUrlClickReceiver = requireArguments().getParcelable(ON_OPEN_URL_CLICK_RESULT_RECEIVER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUserProfileDeleteConfirmBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { dismiss() }
        binding.avDeleteAccount.setOnClickListener {
            // The result code and empty bundle carry no data; the receiver only uses the call to
            // invoke the caller's lambda.
            onDeleteConfirmClickReceiver?.send(Activity.RESULT_OK, Bundle())
            dismiss()
        }
        binding.goWebsite.setOnClickListener {
            onOpenUrlClickReceiver?.send(Activity.RESULT_OK, Bundle())
            dismiss()
        }

        // Any toggle re-checks all three switches, so the order of toggling does not matter.
        binding.swDeviceData.setOnCheckedChangeListener { _, _ -> updateDeleteAccountEnabledState() }
        binding.swProfileData.setOnCheckedChangeListener { _, _ -> updateDeleteAccountEnabledState() }
        binding.swTelemetryAndEventsData.setOnCheckedChangeListener { _, _ -> updateDeleteAccountEnabledState() }
    }

    private fun updateDeleteAccountEnabledState() {
        // True only when every switch is on: device and profile on with telemetry off gives false
        // and disables the delete button.
        val isEnabled = binding.swDeviceData.isChecked &&
            binding.swProfileData.isChecked &&
            binding.swTelemetryAndEventsData.isChecked

        binding.avDeleteAccount.run {
            setEnabled(isEnabled)
        }
    }

    companion object {
        const val TAG = "UserProfileDeleteConfirmBottomSheetDialog"
        private const val ON_DELETE_CONFIRM_RESULT_RECEIVER = "onDeleteConfirmResultReceiver"
        private const val ON_OPEN_URL_CLICK_RESULT_RECEIVER = "onOpenUrlClickResultReceiver"
        fun create(
            onDeleteConfirmClickListener: () -> Unit,
            onOpenUrlClickListener: () -> Unit
        ): UserProfileDeleteConfirmBottomSheetDialog {
            val instance = UserProfileDeleteConfirmBottomSheetDialog()
            val bundle = Bundle()

            // Handler() binds to the looper of the thread calling create, so onReceiveResult, and
            // thus the lambda, runs on that thread.
            instance.onDeleteConfirmClickReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    onDeleteConfirmClickListener.invoke()
                }
            }

            instance.onOpenUrlClickReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    onOpenUrlClickListener.invoke()
                }
            }

            // onCreate overwrites both fields from this bundle, so these entries, not the
            // assignments above, are what the dialog ends up using.
            bundle.putParcelable(ON_DELETE_CONFIRM_RESULT_RECEIVER, instance.onDeleteConfirmClickReceiver)
            bundle.putParcelable(ON_OPEN_URL_CLICK_RESULT_RECEIVER, instance.onOpenUrlClickReceiver)

            instance.arguments = bundle

            return instance
        }

        /**
         * tag is the only defaulted parameter, so Java callers also get an overload without it,
         * and an explicit null tag also falls back to TAG.
         */
        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            tag: String? = TAG,
            onDeleteConfirmClickListener: () -> Unit,
            onOpenUrlClickListener: () -> Unit
        ) {
            create(
                onDeleteConfirmClickListener,
                onOpenUrlClickListener
            ).show(fragmentManager, tag ?: TAG)
        }
    }
}
