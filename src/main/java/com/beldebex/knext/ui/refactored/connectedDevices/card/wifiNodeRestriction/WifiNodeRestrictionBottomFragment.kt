/*
 * Shows a bottom sheet with one switch per Wi-Fi node restriction and reports every toggle back to
 * the caller. newInstance builds a ResultReceiver around the caller's callback and stores it,
 * together with the current restrictions, in the arguments. A toggle changes the shared
 * restriction array in place, re-enables every node when none is left enabled, and sends the whole
 * array through the receiver. The array and the receiver are also written to saved state, so a
 * recreated fragment can rebuild its rows and still notify the caller.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card.wifiNodeRestriction

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.DialogWifiNodeRestrictionBinding
import com.beldebex.knext.databinding.ItemCdCardWifiNodeRestrictionBinding
import com.beldebex.knext.ui.designItems.KNSwitch
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WifiNodeRestrictions

class WifiNodeRestrictionBottomFragment : BaseBottomSheetFragment() {
    private var _binding: DialogWifiNodeRestrictionBinding? = null
    private val binding: DialogWifiNodeRestrictionBinding get() = _binding!!

    private var mwsNodeRestrictions: Array<WifiNodeRestrictions>? = null
    private lateinit var onChangeListenerReceiver: ResultReceiver

    private val swList: MutableList<KNSwitch> = mutableListOf()

    companion object {
        private const val TAG = "WifiBandRestrictionBottomFragment"

        fun show(
            fragmentManager: FragmentManager,
            currentRestrictions: List<WifiNodeRestrictions>?,
            onChangeListener: (List<WifiNodeRestrictions>) -> Unit,
        ) {
            newInstance(currentRestrictions, onChangeListener).show(
                fragmentManager,
                TAG
            )
        }

        fun newInstance(
            currentRestrictions: List<WifiNodeRestrictions>?,
            onChangeListener: (List<WifiNodeRestrictions>) -> Unit,
        ): WifiNodeRestrictionBottomFragment =
            WifiNodeRestrictionBottomFragment().apply {
                // Handler() binds to the creating thread's Looper, so onReceiveResult runs there.
                // The !! throws if a bundle arrives without "updatedRestrictions".
                onChangeListenerReceiver = object : ResultReceiver(Handler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                        super.onReceiveResult(resultCode, resultData)
                        onChangeListener(
                            (resultData.getParcelableArray("updatedRestrictions")!!
                                    as Array<WifiNodeRestrictions>).asList()
                        )
                    }
                }
                arguments = Bundle().apply {
                    // A null list stores a null array, and the sheet then shows no rows.
                    putParcelableArray("currentRestrictions", currentRestrictions?.toTypedArray())
                    putParcelable("onChangeListenerReceiver", onChangeListenerReceiver)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogWifiNodeRestrictionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            // This is the same array the switch listeners change, so saved state carries the
            // user's latest toggles.
            putParcelableArray("currentRestrictions", mwsNodeRestrictions)
            putParcelable("onChangeListenerReceiver", onChangeListenerReceiver)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // containsKey is true even when the saved value is null. filterIsInstance drops any
        // element of another type before the rows are rebuilt.
        if(savedInstanceState?.containsKey("currentRestrictions") == true){
            showCurrentRestrictions(
                savedInstanceState.getParcelableArray("currentRestrictions")
                    ?.filterIsInstance<WifiNodeRestrictions>()?.toTypedArray()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver is read back from saved state before any row is built, because every switch
        // listener calls it.
        savedInstanceState
            ?.getParcelable<ResultReceiver>("onChangeListenerReceiver")
            ?.let { onChangeListenerReceiver = it }
        // This runs only on first creation. On recreation, onViewStateRestored runs after this
        // method and rebuilds the rows from saved state instead.
        if (savedInstanceState == null) {
            showCurrentRestrictions(
                requireArguments().getParcelableArray("currentRestrictions") as Array<WifiNodeRestrictions>?
            )
        }
        with(binding){
            btnClose.setOnClickListener { dismiss() }
        }
    }

    /**
     * The container and swList are cleared first, so calling this again replaces the rows instead
     * of adding to them.
     */
    private fun showCurrentRestrictions(currentMwsNodeRestrictions: Array<WifiNodeRestrictions>?) {
        mwsNodeRestrictions = currentMwsNodeRestrictions
        binding.llWifiNodesContainer.removeAllViews()
        swList.clear()
        currentMwsNodeRestrictions?.forEach {
            ItemCdCardWifiNodeRestrictionBinding.inflate(
                layoutInflater,
                binding.llWifiNodesContainer,
                false
            ).apply {
                swIsEnabled.run {
                    setText(it.nameForShown)
                    setChecked(it.isEnabled) { _, isChecked ->
                        if (isChecked != it.isEnabled) {
                            // The listener only updates and notifies when the switch state differs
                            // from the stored flag.
                            it.isEnabled = isChecked

                            // For example, with A on and B and C off, turning A off leaves none
                            // enabled, so all three are set to true before sending.
                            var haveEnabled = false

                            for (restriction in currentMwsNodeRestrictions) {
                                if (restriction.isEnabled) {
                                    haveEnabled = true
                                    break
                                }
                            }

                            // If every node got disabled, enable them all again
                            if (!haveEnabled) {
                                for (restriction in currentMwsNodeRestrictions) {
                                    restriction.isEnabled = true
                                }
                            }

                            Bundle().let { bundle ->
                                bundle.putParcelableArray(
                                    "updatedRestrictions",
                                    currentMwsNodeRestrictions
                                )
                                // The full array is sent, not only the entry that changed.
                                onChangeListenerReceiver.send(RESULT_OK, bundle)
                            }
                        }
                        // This runs after every callback, even when nothing changed, so the lock
                        // state always follows the current checked count.
                        checkSwList()
                    }
                }
                swList.add(root)
                binding.llWifiNodesContainer.addView(root)
            }
        }
        checkSwList()
    }

    // A single remaining checked switch is locked so it can't be turned off
    private fun checkSwList() {
        // With two or more checked, every switch is enabled. With exactly one, that switch is
        // locked. With none checked, no switch is changed.
        val haveActiveSwitches = swList.filter { it.checked }
        if (haveActiveSwitches.size > 1) {
            swList.forEach {
                it.isEnabled = true
            }
        } else {
            swList.filter { it.checked }.forEach {
                it.setSwitchEnabled(false)
            }
        }
    }
}
