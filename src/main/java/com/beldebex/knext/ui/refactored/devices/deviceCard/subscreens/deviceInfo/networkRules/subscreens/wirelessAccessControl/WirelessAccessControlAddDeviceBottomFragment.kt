/*
 * Shows a bottom sheet where the user enters a hostname and a MAC address for a device to
 * register, and passes the pair back to the caller. create builds the fragment and packs into its
 * arguments the already registered hostnames and MACs, plus a ResultReceiver that wraps the
 * caller's callback. onCreate reads that receiver back from the arguments. When Register is
 * tapped, the input fields get the stored lists and are validated. Only if both fields pass is a
 * Bundle sent through the receiver, which turns it into a callback call, and the sheet closes.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.FragmentWirelessAccessControlAddDeviceBottomSheetBinding

class WirelessAccessControlAddDeviceBottomFragment : BaseBottomSheetFragment() {

    private var _binding: FragmentWirelessAccessControlAddDeviceBottomSheetBinding? = null
    /**
     * Non-null view accessor; only use it after onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Assigned twice: once on the new instance inside create, then again from the arguments in
     * onCreate. Reading it before either assignment throws.
     */
    private lateinit var onResultReceiver: ResultReceiver

    companion object {

        fun create(
            alreadyRegisteredHostnameList: List<String>,
            alreadyRegisteredMacList: List<String>,
            registerSelectedListener: (String, String) -> Unit
        ) = WirelessAccessControlAddDeviceBottomFragment().apply {
            arguments = Bundle().apply {

                // Bundle has no such property, so this assigns the fragment's field. Handler()
                // binds result delivery to the Looper of the thread that calls create. A missing
                // "hostname" or "mac" key reaches the callback as "".
                onResultReceiver = object : ResultReceiver(Handler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        registerSelectedListener.invoke(
                            resultData!!.getString("hostname") ?: "",
                            resultData.getString("mac") ?: ""
                        )
                    }
                }

                putStringArrayList(
                    "alreadyRegisteredMacList",
                    ArrayList(alreadyRegisteredMacList)
                )
                putStringArrayList(
                    "alreadyRegisteredHostnameList",
                    ArrayList(alreadyRegisteredHostnameList)
                )
                // Parcelled into the arguments so that onCreate can read the receiver back from
                // them.
                putParcelable("onResultReceiver", onResultReceiver)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the fragment was built without create(), because the
        // arguments then lack "onResultReceiver".
        onResultReceiver = requireArguments().getParcelable<ResultReceiver>("onResultReceiver")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWirelessAccessControlAddDeviceBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            btnClose.setOnClickListener {
                dismiss()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
            btnRegister.setOnClickListener {

                // Both lists are handed to the fields again on every tap, before the isValid
                // checks below. A missing argument list becomes an empty list, and toList passes a
                // copy.
                etHostname.setAlreadyRegisteredHostnameList(
                    (requireArguments().getStringArrayList("alreadyRegisteredHostnameList")
                        ?: listOf()).toList()
                )
                etMac.setAlreadyRegisteredMacList(
                    (requireArguments().getStringArrayList("alreadyRegisteredMacList")
                        ?: listOf()).toList()
                )

                // && short-circuits, so etMac.isValid() is not called when the hostname is
                // invalid. On failure nothing is sent and the sheet stays open.
                if (etHostname.isValid() && etMac.isValid()) {
                    onResultReceiver.send(
                        RESULT_OK,
                        Bundle().apply {
                            putString("hostname", etHostname.text)
                            putString("mac", etMac.text)
                        }
                    )
                    // Closes the sheet only after the result has been sent.
                    dismiss()
                }
            }
        }
    }
}
