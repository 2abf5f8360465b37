/*
 * Shows a bottom sheet for naming a DNS profile and switching its transit requirement, and reports
 * the outcome to the caller's lambdas. create packs the starting values and a ResultReceiver into
 * the arguments. onCreate reads the receiver back, and onViewCreated fills the fields from the
 * same arguments. Save and a confirmed Delete each send a bundle through the receiver and then
 * dismiss. The receiver tells the two outcomes apart only by the actionDelete flag, so any bundle
 * without it counts as an edit.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.profileEditor

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.FragmentDnsConfigurationProfileEditorDialogBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

class ProfileEditorFragment : BaseBottomSheetFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentDnsConfigurationProfileEditorDialogBinding? = null
    private val binding: FragmentDnsConfigurationProfileEditorDialogBinding get() = _binding!!

    /**
     * Assigned in create and read again from the arguments in onCreate, so it must not be used
     * before onCreate runs.
     */
    private lateinit var onResultReceiver: ResultReceiver

    companion object {

        /**
         * An empty id marks a new profile and keeps the Delete button hidden. The listeners live
         * in the receiver's closure, not in the bundle.
         */
        fun create(
            id: String = "",
            title: String,
            name: String,
            transitReq: Boolean,
            nameIsEditable: Boolean,
            busyNameList: List<String>,
            editListener: (id: String, name: String, transitReq: Boolean) -> Unit,
            deleteListener: () -> Unit = {}
        ): ProfileEditorFragment {
            val dialog = ProfileEditorFragment()
            val args = Bundle()
            args.putString("id", id)
            args.putString("title", title)
            args.putString("name", name)
            args.putBoolean("nameIsEditable", nameIsEditable)
            args.putBoolean("transitReq", transitReq)
            args.putStringArrayList("busyNameList", ArrayList(busyNameList))

            // A Handler on the main looper makes both listeners run on the UI thread. The result
            // code passed to send is never checked.
            dialog.onResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    resultData?.let {
                        // The flag defaults to false, so a Save bundle goes to editListener. It
                        // passes the id captured by create, not one from the bundle, and turns a
                        // missing name into "" and a missing transitReq into false.
                        if (it.getBoolean("actionDelete", false))
                            deleteListener.invoke()
                        else
                            editListener.invoke(
                                id,
                                it.getString("name") ?: "",
                                it.getBoolean("transitReq")
                            )
                    }
                }
            }
            args.putParcelable("onResultReceiver", dialog.onResultReceiver)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was built without create, because only create puts the
        // receiver into the arguments.
        onResultReceiver = requireArguments().getParcelable("onResultReceiver")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentDnsConfigurationProfileEditorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The fallback title shows only when the arguments hold no title, which create always
            // sets.
            binding.tvToolBar.text =
                it.getString("title")
                    ?: getString(R.string.fragment_dnsConfiguration_profileEditor_create_title)
            binding.knetProfileName.setText(it.getString("name") ?: "")
            binding.knetProfileName.isEnabled = it.getBoolean("nameIsEditable", true)
            binding.knetProfileName.setUniqueList(
                it.getStringArrayList("busyNameList") ?: emptyList()
            )
            binding.knswTransitReq.isChecked = it.getBoolean("transitReq", false)
        }

        binding.btnSave.setOnClickListener {
            // An editable name is sent only after isValid passes, and the sheet stays open
            // otherwise. A locked name is sent unchecked.
            if (arguments?.getBoolean("nameIsEditable", true) == true) {
                if (binding.knetProfileName.isValid()) {
                    onResultReceiver.send(Activity.RESULT_OK, Bundle().apply {
                        putString("name", binding.knetProfileName.text)
                        putBoolean("transitReq", binding.knswTransitReq.isChecked)
                    })
                    dismiss()
                }
            } else {
                onResultReceiver.send(Activity.RESULT_OK, Bundle().apply {
                    putString("name", binding.knetProfileName.text)
                    putBoolean("transitReq", binding.knswTransitReq.isChecked)
                })
                dismiss()
            }
        }

        // Delete shows only for an existing profile (non-empty id) whose name is editable. With no
        // arguments both checks fail and it stays hidden.
        binding.btnDelete.setVisible(
            arguments?.getBoolean("nameIsEditable", true) == true &&
                    (arguments?.getString("id")?.isNotEmpty() ?: false)
        )

        binding.btnDelete.setOnClickListener {
            // The confirmation runs under childFragmentManager. Only its positive button sends the
            // delete result; the negative button leaves this sheet open.
            ConfirmBottomSheetDialog.show(
                childFragmentManager,
                title = binding.btnDelete.getString(R.string.fragment_dnsConfiguration_profileEditor_delete_title),
                message = binding.btnDelete.getString(R.string.fragment_dnsConfiguration_profileEditor_delete_desc),
                positiveButtonText = binding.btnDelete.getString(R.string.yes),
                onPositiveButtonClickListener = {
                    onResultReceiver.send(Activity.RESULT_OK, Bundle().apply {
                        putBoolean("actionDelete", true)
                    })
                    dismiss()
                },
                negativeButtonText = binding.btnDelete.getString(R.string.no)
            )
        }

        // Closing sends no result, so neither listener fires.
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, since the fragment itself can outlive
        // it.
        _binding = null
    }
}
