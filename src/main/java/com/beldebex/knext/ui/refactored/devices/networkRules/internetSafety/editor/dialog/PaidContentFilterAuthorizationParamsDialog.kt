/*
 * Bottom sheet that asks for a login and password and returns them to a callback. The create
 * factory wraps the callback in a ResultReceiver and stores it in the arguments together with the
 * title. The view reads the receiver back and, once both fields pass validation, sends the two
 * strings through it and dismisses.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.dialog

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.FragmentPaidContentFilterAuthorizationParamsBinding

class PaidContentFilterAuthorizationParamsDialog : BaseBottomSheetFragment() {

    companion object {
        fun create(
            title: String,
            authParamsListener: (String, String) -> Unit,
        ): PaidContentFilterAuthorizationParamsDialog {
            val bottomDialog = PaidContentFilterAuthorizationParamsDialog()
            val args = Bundle().also {
                it.putString("title", title)
            }

            // Handler() binds to the calling thread's looper, so the callback runs on that thread,
            // and create must be called on a thread that has a looper.
            bottomDialog.onResultReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    // The only sender in this dialog puts both keys, so these force-unwraps hold
                    // for its results.
                    authParamsListener(
                        resultData!!.getString("login")!!,
                        resultData.getString("password")!!,
                    )
                }
            }

            // Passing the receiver through the arguments lets onCreateView read it back after the
            // dialog is recreated, when the field set above is no longer there.
            args.putParcelable("onResultReceiver", bottomDialog.onResultReceiver)
            bottomDialog.arguments = args
            return bottomDialog
        }
    }

    private var _binding: FragmentPaidContentFilterAuthorizationParamsBinding? = null

    private val binding get() = _binding!!

    private lateinit var onResultReceiver: ResultReceiver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentPaidContentFilterAuthorizationParamsBinding.inflate(
            inflater,
            container,
            false
        )
        onResultReceiver = requireArguments().getParcelable("onResultReceiver")!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnLogin.setOnClickListener {
            val isLoginValid = binding.tilLogin.isValid()
            // Each field is validated on its own line rather than joined with &&, so the second
            // check runs even when the first one fails.
            val isPasswordValid = binding.tilPassword.isValid()
            if (isLoginValid && isPasswordValid) {
                onResultReceiver.send(-1, Bundle().also {
                    it.putString("login", binding.etLogin.text.toString())
                    it.putString("password", binding.etPassword.text.toString())
                })
                dismiss()
            }
        }
        binding.tvToolBar.text = requireArguments().getString("title")!!
    }
}
