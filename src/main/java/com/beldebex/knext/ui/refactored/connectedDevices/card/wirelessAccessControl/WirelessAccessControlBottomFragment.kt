/*
 * Shows a bottom sheet with one row per network segment for wireless access control. A row whose
 * segment has access control on gets an Allow/Deny radio group; any other row gets a disabled
 * label. Choosing a mode changes that entry in place and sends only that entry through a
 * ResultReceiver to the caller's callback. The entries and the receiver are kept in the arguments
 * and in saved state so the sheet can be rebuilt after recreation.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card.wirelessAccessControl

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.DialogCdWirelessAccessControlBinding
import com.beldebex.knext.databinding.ItemCdCardWirelessAccessControlBinding
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WirelessAccessControl

class WirelessAccessControlBottomFragment : BaseBottomSheetFragment() {
    private var _binding: DialogCdWirelessAccessControlBinding? = null
    private val binding: DialogCdWirelessAccessControlBinding get() = _binding!!

    private var wirelessAccessControls: Array<WirelessAccessControl>? = null

    private lateinit var onChangeListenerReceiver: ResultReceiver

    companion object {
        private const val TAG = "WifiBandRestrictionBottomFragment"

        fun show(
            fragmentManager: FragmentManager,
            wirelessAccessControls: List<WirelessAccessControl>?,
            onChangeListener: (WirelessAccessControl) -> Unit
        ) {
            newInstance(wirelessAccessControls, onChangeListener)
                .show(
                    fragmentManager,
                    TAG
                )
        }

        fun newInstance(
            wirelessAccessControls: List<WirelessAccessControl>?,
            onChangeListener: (WirelessAccessControl) -> Unit
        ): WirelessAccessControlBottomFragment =
            WirelessAccessControlBottomFragment().apply {
                // The callback gets a single entry read from "updatedWACl". The !! throws if that
                // key is missing.
                onChangeListenerReceiver = object : ResultReceiver(Handler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                        super.onReceiveResult(resultCode, resultData)

                        onChangeListener(resultData.getParcelable("updatedWACl")!!)
                    }
                }
                arguments = Bundle().apply {
                    // For a null list the key is left out. onViewCreated then reads null and falls
                    // back to an empty array.
                    if (wirelessAccessControls != null) {
                        putParcelableArray(
                            "wirelessAccessControls",
                            wirelessAccessControls.toTypedArray()
                        )
                    }
                    putParcelable("onChangeListenerReceiver", onChangeListenerReceiver)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogCdWirelessAccessControlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            // The key is written only when the array is non-null. On restore, its absence leads to
            // the empty-array branch.
            wirelessAccessControls?.let { putParcelableArray("wirelessAccessControls", it) }
            putParcelable("onChangeListenerReceiver", onChangeListenerReceiver)
        }
        super.onSaveInstanceState(outState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver is restored before the rows are built, because each radio listener sends
        // through it.
        savedInstanceState
            ?.getParcelable<ResultReceiver>("onChangeListenerReceiver")
            ?.let { onChangeListenerReceiver = it }
        // Only the first creation reads the arguments. After recreation, onViewStateRestored
        // rebuilds the rows from saved state.
        if (savedInstanceState == null) {
            showCurrentWACl(
                requireArguments().getParcelableArray("wirelessAccessControls")
                        as Array<WirelessAccessControl>?
                    ?: emptyArray()
            )
        }
        with(binding) {
            btnClose.setOnClickListener { dismiss() }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // There are three cases: if the key was saved, the saved entries are shown; if state
        // exists without the key, no rows are shown; if there is no state, the rows built in
        // onViewCreated are kept.
        if (savedInstanceState?.containsKey("wirelessAccessControls") == true) {
            showCurrentWACl(
                savedInstanceState.getParcelableArray("wirelessAccessControls")
                    ?.filterIsInstance<WirelessAccessControl>()?.toTypedArray()
            )
        } else if (savedInstanceState != null) {
            showCurrentWACl(
                emptyArray()
            )
        }
    }

    private fun showCurrentWACl(currentWirelessAccessControl: Array<WirelessAccessControl>?) {
        wirelessAccessControls = currentWirelessAccessControl
        // The old rows are removed so a rebuild does not duplicate them.
        binding.llWAClContainer.removeAllViews()
        currentWirelessAccessControl?.forEach {
            ItemCdCardWirelessAccessControlBinding.inflate(
                layoutInflater,
                binding.llWAClContainer,
                false
            ).apply {
                tvSegment.text = it.segmentNameForShown
                if (it.isWAClEnabledForSegment) {
                    rgMode.visibility = View.VISIBLE
                    tvWAClDisabled.visibility = View.GONE
                    // No listener is attached while the initial radio is checked, so the starting
                    // value is not reported as a change.
                    rgMode.setOnCheckedChangeListener(null)
                    if (it.isEnabled) {
                        rbAllow.isChecked = true
                    } else {
                        rbDeny.isChecked = true
                    }
                    rgMode.setOnCheckedChangeListener { radioGroup, id ->
                        val isEnabled = when (id) {
                            R.id.rbAllow -> true
                            R.id.rbDeny -> false
                            else -> null
                        }
                        // For example, an entry with isEnabled true switched to Deny becomes false
                        // and is sent. Picking Deny again sends nothing.
                        if (isEnabled != null && isEnabled != it.isEnabled) {
                            it.isEnabled = isEnabled
                            Bundle().let { bundle ->
                                bundle.putParcelable("updatedWACl", it)
                                onChangeListenerReceiver.send(RESULT_OK, bundle)
                            }
                        }
                    }
                } else {
                    // For segments without access control, the mode choice is hidden and no
                    // listener is attached, so these rows never notify the caller.
                    rgMode.visibility = View.GONE
                    tvWAClDisabled.visibility = View.VISIBLE
                }
                binding.llWAClContainer.addView(root)
            }
        }
    }
}
