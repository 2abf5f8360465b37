/*
 * A bottom sheet that asks for a login and password under a title chosen by the caller. create()
 * stores the title and a ResultReceiver wrapping the caller's callback in the arguments, and
 * onCreateView reads the receiver back. Once both input layouts validate, the login button sends
 * the two strings through the receiver and dismisses the sheet. The receiver runs the callback on
 * the thread whose Looper was current when create() ran.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.dialog

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.FragmentPaidContentFilterAuthorizationParamsBinding

class PaidContentFilterAuthorizationParamsDialog: BaseBottomSheetFragment() {
    companion object {
        fun create(title: String, authParamsListener: (String, String) -> Unit): PaidContentFilterAuthorizationParamsDialog {

            val dialog = PaidContentFilterAuthorizationParamsDialog()
            val bundle = Bundle().apply {
                putString("title", title)
            }

            // The receiver travels in the arguments so the listener is reachable after recreation
            dialog.onResultReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)

                    // These !! expect the bundle built in the login click handler, so a send with
                    // no data or missing keys throws here.
                    val login = resultData?.getString("login")!!
                    val password = resultData.getString("password")!!

                    authParamsListener(login, password)
                }
            }
            bundle.putParcelable("onResultReceiver", dialog.onResultReceiver)

            dialog.arguments = bundle
            return dialog
        }
    }

    private var _binding: FragmentPaidContentFilterAuthorizationParamsBinding? = null
    private val binding get() = _binding!!

    private lateinit var onResultReceiver: ResultReceiver


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaidContentFilterAuthorizationParamsBinding.inflate(inflater, container, false)

        // The click handlers use this field, so it must be set here before any of them can run.
        onResultReceiver = requireArguments().getParcelable("onResultReceiver")!!

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btnClose.setOnClickListener {
                dismiss()
            }

            btnLogin.setOnClickListener {
                val isValidLogin = tilLogin.isValid()
                val isValidPassword = tilPassword.isValid()

                // Both isValid() results are computed before this check, so neither call is
                // skipped when the other fails.
                if (!(isValidPassword && isValidLogin)) return@setOnClickListener

                val bundle = Bundle()
                bundle.putString("login", etLogin.text.toString())
                bundle.putString("password", etPassword.text.toString())
                // Sends RESULT_OK with the entered texts. The close button sends nothing, so
                // closing never calls the callback.
                onResultReceiver.send(Activity.RESULT_OK, bundle)
                dismiss()
            }

            tvToolBar.text = requireArguments().getString("title")!!
        }
    }
}
