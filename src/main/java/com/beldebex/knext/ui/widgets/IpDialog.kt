/*
 * Lets the user choose between an automatic and a fixed IP address in a bottom sheet, and reports
 * the choice through ResultReceiver objects. create wraps the caller's lambdas in receivers and
 * places them in the fragment arguments, with the title, IP, interface list and known hosts.
 * onCreate reads the receivers back, and onViewCreated fills the switch and the IP field from the
 * arguments. Each button sends a Bundle to its receiver and then dismisses the dialog. The show
 * overloads forward to create and show the fragment under a tag that falls back to TAG.
 */
package com.beldebex.knext.ui.widgets

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.DialogIpBinding
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart

class IpDialog : BaseBottomSheetFragment() {
    private var _binding: DialogIpBinding? = null
    private val binding get() = _binding!!
    /**
     * Required, since onCreate applies !! to the argument, so arguments without a positive
     * receiver throw.
     */
    private var onPositiveButtonClickReceiver: ResultReceiver? = null
    /**
     * Null when create got no cancel listener, and the negative button then only dismisses.
     */
    private var onCancelButtonClickReceiver: ResultReceiver? = null
    private lateinit var cdRouterIFaceNetworkDataList: ArrayList<OneInterfaceNetworkPart>
    private lateinit var knownHostInfoList: ArrayList<KnownHostInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPositiveButtonClickReceiver = requireArguments().getParcelable(
            ON_POS_CLICK_RESULT_RECEIVER)!!
        onCancelButtonClickReceiver = requireArguments().getParcelable(
            ON_NEG_CLICK_RESULT_RECEIVER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogIpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Lists are read from the arguments, and a missing entry or one of another type becomes an
        // empty list.
        cdRouterIFaceNetworkDataList = requireArguments().getSerializable(CD_ROUTER_IFACE_LIST) as? ArrayList<OneInterfaceNetworkPart> ?: arrayListOf()
        knownHostInfoList = requireArguments().getSerializable(KNOWN_HOST_INFO_LIST) as? ArrayList<KnownHostInfo> ?: arrayListOf()
        val isFixed = requireArguments().getBoolean(IS_FIXED, false)

        binding.tvToolBar.text = arguments!!.getString(TITLE)

        binding.swFixedIp.setChecked(isFixed) { _, isChecked ->
            onCheckChange(isChecked)
        }

        binding.knetFixedIp.run {
            setText(arguments!!.getString(IP, IP))
            setSelection(binding.knetFixedIp.text.length)
            // Both lists reach the field only when non-empty. Known hosts whose ip is null are
            // dropped from the busy list by mapNotNull.
            if (cdRouterIFaceNetworkDataList.isNotEmpty())
                setInterfaceList(cdRouterIFaceNetworkDataList)
            if (knownHostInfoList.isNotEmpty())
                setBusyStringListWithDefaultError(
                    knownHostInfoList.mapNotNull {
                        it.ip
                    }
                )
        }
        // Called directly so that the field's visibility matches isFixed from the start, not only
        // after the switch changes.
        onCheckChange(isFixed)

        binding.negativeButton.setOnClickListener {
            onCancelButtonClickReceiver?.send(Activity.RESULT_OK, Bundle())
            dismiss()
        }

        binding.positiveButton.setOnClickListener {
            // With the fixed-IP switch on, an invalid address keeps the dialog open and sends
            // nothing.
            if (binding.swFixedIp.checked && !binding.knetFixedIp.isValid())
                return@setOnClickListener

            // The result carries the switch state and the typed IP, or an empty string when the
            // switch is off, so turning it off gives the listener (false, "").
            onPositiveButtonClickReceiver?.send(Activity.RESULT_OK,
                Bundle().apply {
                    putBoolean(IS_FIXED, binding.swFixedIp.checked)
                    putString(IP, if (binding.swFixedIp.checked) binding.knetFixedIp.text else "")
                })
            dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(CD_ROUTER_IFACE_LIST, cdRouterIFaceNetworkDataList)
        outState.putSerializable(KNOWN_HOST_INFO_LIST, knownHostInfoList)
        super.onSaveInstanceState(outState)
    }

    private fun onCheckChange(checked: Boolean) {
        binding.knetFixedIp.visibility = if (checked) View.VISIBLE else View.GONE
    }

    companion object {

        private const val ON_POS_CLICK_RESULT_RECEIVER = "onPosClickResultReceiver"
        private const val ON_NEG_CLICK_RESULT_RECEIVER = "onNegativeButtonClickReceiver"
        private const val IS_FIXED = "isFixed"
        private const val IP = "ip"
        private const val CD_ROUTER_IFACE_LIST = "cdRouterIFaceNetworkDataList"
        private const val KNOWN_HOST_INFO_LIST = "knownHostInfoList"
        private const val TITLE = "TITLE"

        const val TAG = "IpDialog"

        fun create(
            title: String,
            isFixed: Boolean,
            ip: String,
            cdRouterIFaceNetworkDataList: ArrayList<OneInterfaceNetworkPart>,
            knownHostInfoList: ArrayList<KnownHostInfo>,
            onPositiveButtonClickListener: ((Boolean, String)-> Unit)? = null,
            onCancelListener: (() -> Unit)? = null
        ): IpDialog {
            val fragment = IpDialog()

            // Handler() binds to the calling thread's Looper, so create must run on a thread that
            // has one, and the listeners run on that thread.
            fragment.onPositiveButtonClickReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    // A null result Bundle skips the listener.
                    resultData?.let {
                        onPositiveButtonClickListener?.invoke(
                            resultData.getBoolean(IS_FIXED), resultData.getString(IP))
                    }
                }
            }

            // With no cancel listener, no receiver is created and the negative entry in the
            // arguments stays null.
            onCancelListener?.let {
                fragment.onCancelButtonClickReceiver = object : ResultReceiver(Handler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        onCancelListener.invoke()
                    }
                }
            }

            fragment.arguments = Bundle().apply {
                putBoolean(IS_FIXED, isFixed)
                putString(IP, ip)
                putString(TITLE, title)
                putSerializable(CD_ROUTER_IFACE_LIST, cdRouterIFaceNetworkDataList)
                putSerializable(KNOWN_HOST_INFO_LIST, knownHostInfoList)
                // Receivers are Parcelable, so they can sit in the arguments, which lets onCreate
                // find them again after recreation.
                putParcelable(ON_POS_CLICK_RESULT_RECEIVER, fragment.onPositiveButtonClickReceiver)
                putParcelable(ON_NEG_CLICK_RESULT_RECEIVER, fragment.onCancelButtonClickReceiver)
            }

            return fragment
        }

        fun show(
            title: String,
            fragmentManager: FragmentManager,
            tag: String? = TAG,
            isFixed: Boolean,
            ip: String,
            cdRouterIFaceNetworkDataList: ArrayList<OneInterfaceNetworkPart>,
            knownHostInfoList: ArrayList<KnownHostInfo>,
            onPositiveButtonClickListener: ((Boolean, String)-> Unit)? = null,
            onCancelListener: (() -> Unit)? = null,
        ) {
            create(title, isFixed, ip, cdRouterIFaceNetworkDataList, knownHostInfoList,
                onPositiveButtonClickListener, onCancelListener).apply {
                // A null tag falls back to TAG.
                show(fragmentManager, tag ?: TAG)
            }
        }

        fun show(
            title: String,
            fragmentManager: FragmentManager,
            isFixed: Boolean,
            ip: String,
            cdRouterIFaceNetworkDataList: ArrayList<OneInterfaceNetworkPart>,
            knownHostInfoList: ArrayList<KnownHostInfo>
        ) {
            // Passing null as the tag means TAG is used, and no listeners are attached.
            show(title, fragmentManager, null, isFixed, ip, cdRouterIFaceNetworkDataList, knownHostInfoList)
        }

        fun show(
            title: String,
            fragmentManager: FragmentManager,
            tag: String?,
            isFixed: Boolean,
            ip: String,
            cdRouterIFaceNetworkDataList: ArrayList<OneInterfaceNetworkPart>,
            knownHostInfoList: ArrayList<KnownHostInfo>
        ) {
            // Forwards with no positive listener.
            show(title, fragmentManager, tag, isFixed, ip,
                cdRouterIFaceNetworkDataList, knownHostInfoList, null)
        }

        fun show(
            title: String,
            fragmentManager: FragmentManager,
            tag: String?,
            isFixed: Boolean,
            ip: String,
            cdRouterIFaceNetworkDataList: ArrayList<OneInterfaceNetworkPart>,
            knownHostInfoList: ArrayList<KnownHostInfo>,
            onPositiveButtonClickListener: ((Boolean, String)-> Unit)? = null
        ) {
            // Forwards with no cancel listener, so the negative button only dismisses.
            show(title, fragmentManager, tag, isFixed, ip,
                cdRouterIFaceNetworkDataList, knownHostInfoList,
                onPositiveButtonClickListener, null)
        }
    }
}
