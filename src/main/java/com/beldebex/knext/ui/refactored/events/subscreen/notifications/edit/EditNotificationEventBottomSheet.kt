/*
 * Shows a bottom sheet where the user switches email, push and Telegram notifications on or off
 * and edits a webhook for one event, then reports the choice back to the caller. create puts the
 * event and a ResultReceiver into the fragment arguments. The receiver runs on the main looper and
 * turns a result bundle into a call to either the save listener or the disable-all listener. On
 * view creation the sheet reads the receiver back from the arguments and fills the controls from
 * the event on first creation only. Each action button sends a bundle through the receiver before
 * dismissing.
 */
package com.beldebex.knext.ui.refactored.events.subscreen.notifications.edit

import android.app.Activity.RESULT_OK
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentEditNotificationEventBottomSheetDialogBinding
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.model.NotificationsEventModel

class EditNotificationEventBottomSheet : BaseBottomSheetMoxyFragment(),
    OnBackPressListener {

    /**
     * Set in onCreateView; binding throws a null-pointer error if read before that.
     */
    private var _binding: FragmentEditNotificationEventBottomSheetDialogBinding? = null
    private val binding: FragmentEditNotificationEventBottomSheetDialogBinding
        get() = _binding!!
    /**
     * Set first by create and again in onCreateView from the arguments, so it is set whenever the
     * view exists, including after the system recreates the fragment without going through create.
     */
    private lateinit var onResultReceiver: ResultReceiver

    override fun isHeightMathParent(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditNotificationEventBottomSheetDialogBinding
            .inflate(inflater, container, false)

        // The typed getParcelable overload exists from Android 13 (TIRAMISU) on, and older
        // versions use the untyped one. The !! makes a missing receiver fail here rather than on
        // the first button press.
        onResultReceiver = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                ARG_RESULT_LISTENER,
                ResultReceiver::class.java
            )!!
        } else {
            requireArguments().getParcelable<ResultReceiver>(ARG_RESULT_LISTENER)!!
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After clearing the controls, sends a bundle holding only RESULT_DISABLE_ALL. The
        // receiver checks that key first, so the per-channel save path does not run.
        binding.btnDisableAll.setOnClickListener {
            binding.swEmail.setChecked(false)
            binding.swPush.setChecked(false)
            binding.swTelegram.setChecked(false)
            binding.etWebhook.setText("")

            onResultReceiver.send(RESULT_OK, Bundle().apply {
                putBoolean(RESULT_DISABLE_ALL, true)
            })
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The receiver passes these values to onResultListener in this order: email, push,
        // Telegram, webhook.
        binding.knbSave.setOnClickListener {
            onResultReceiver.send(RESULT_OK, Bundle().apply {
                putBoolean(RESULT_RECEIVER_EMAIL, binding.swEmail.checked)
                putBoolean(RESULT_RECEIVER_PUSH, binding.swPush.checked)
                putBoolean(RESULT_RECEIVER_TG, binding.swTelegram.checked)
                putString(RESULT_RECEIVER_WEBHOOK, binding.etWebhook.text)
            })
            dismiss()
        }

        // Throws if the arguments hold no event under ARG_EVENT, which create puts there.
        val model = requireArguments().getSerializable(ARG_EVENT) as NotificationsEventModel

        // Only fill the controls on first creation so restored user edits are kept
        if (savedInstanceState == null) {

            binding.swEmail.setChecked(model.isEmail)
            binding.swPush.setChecked(model.isPush)
            binding.swTelegram.setChecked(model.isTelegram)
            binding.etWebhook.setText(model.webhook)
        }

        // Set outside the first-creation check since it comes only from the model and has no user
        // edits to keep.
        binding.tvToolBar.text = model.name
    }

    /**
     * Dismisses the sheet and returns true on every back press.
     */
    override fun onBackPress(): Boolean {
        dismiss()
        return true
    }

    companion object {
        private const val ARG_EVENT = "ARG_WEBHOOK"
        private const val ARG_RESULT_LISTENER = "RESULT_LISTENER"

        /**
         * Bundle keys shared by the buttons that send and the receiver built in create; both sides
         * must use these same constants.
         */
        private const val RESULT_RECEIVER_EMAIL = "RESULT_RECEIVER_EMAIL"
        private const val RESULT_RECEIVER_PUSH = "RESULT_RECEIVER_PUSH"
        private const val RESULT_RECEIVER_TG = "RESULT_RECEIVER_TG"
        private const val RESULT_RECEIVER_WEBHOOK = "RESULT_RECEIVER_WEBHOOK"
        private const val RESULT_DISABLE_ALL = "RESULT_DISABLE_ALL"

        /**
         * Builds the sheet with its arguments; onCreateView and onViewCreated need both argument
         * entries, so a sheet built by the bare constructor fails there.
         */
        fun create(
            notificationsEventModel: NotificationsEventModel,
            onResultListener: (isEmail: Boolean, isPush: Boolean, isTg: Boolean, webhook: String) -> Unit,
            onDisableAllListener: () -> Unit
        ): EditNotificationEventBottomSheet {
            val fragment = EditNotificationEventBottomSheet()

            // Callbacks run on the main thread because the receiver is bound to a handler on the
            // main looper.
            fragment.onResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                    super.onReceiveResult(resultCode, resultData)
                    // A disable-all bundle carries only this key, so its presence alone picks the
                    // branch. For a save bundle, missing keys read as false and a missing webhook
                    // as an empty string.
                    if (resultData.containsKey(RESULT_DISABLE_ALL)) {
                        onDisableAllListener.invoke()
                    } else {
                        onResultListener.invoke(
                            resultData.getBoolean(RESULT_RECEIVER_EMAIL),
                            resultData.getBoolean(RESULT_RECEIVER_PUSH),
                            resultData.getBoolean(RESULT_RECEIVER_TG),
                            resultData.getString(RESULT_RECEIVER_WEBHOOK, "")
                        )
                    }
                }
            }

            fragment.arguments = Bundle().apply {
                putSerializable(ARG_EVENT, notificationsEventModel)
                putParcelable(ARG_RESULT_LISTENER, fragment.onResultReceiver)
            }
            return fragment
        }
    }
}
