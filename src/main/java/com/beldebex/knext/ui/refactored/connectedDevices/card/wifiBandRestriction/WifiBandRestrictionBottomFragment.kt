/*
 * Shows a bottom sheet where the user picks, for each network segment, whether a device may use
 * the 2.4 GHz band, the 5 GHz band or both, and turns a VHT40 switch on or off. The callers'
 * lambdas are wrapped in ResultReceivers so they can be put in the arguments and the saved state,
 * and each change is sent through them as a Bundle. The restrictions travel as Gson JSON and are
 * rebuilt as an array in onViewCreated. Radio changes edit those array objects in place, so
 * onSaveInstanceState writes the user's current choices back out.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card.wifiBandRestriction

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.DialogWifiBandRestrictionsBinding
import com.beldebex.knext.databinding.ItemCdCardWifiBandRestrictionBinding
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WifiBandRestriction
import java.lang.reflect.Type

class WifiBandRestrictionBottomFragment: BaseBottomSheetFragment() {

    private var _binding: DialogWifiBandRestrictionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is cleared when the view
     * is destroyed.
     */
    private val binding get() = _binding!!

    /**
     * Null means the state is unknown, but onViewCreated always replaces it with true or false.
     */
    private var isVht40Enabled: Boolean? = null
    /**
     * Holds the same objects that the radio listeners change, so saving this array keeps the
     * user's unsent choices.
     */
    private var wifiBandRestrictions: Array<WifiBandRestriction>? = null
    private lateinit var onRestrictionChangeListenerReceiver: ResultReceiver
    private lateinit var onVhtChangeListenerReceiver: ResultReceiver
    private val gson = Gson()

    companion object {
        private const val TAG = "WifiBandRestrictionBottomFragment"

        // Gson needs this token to read JSON back into a typed Array<WifiBandRestriction>.
        val typeOfRestrictions: Type = object : TypeToken<Array<WifiBandRestriction>>() {}.type

        // Builds the fragment with the arguments that onViewCreated reads. The receivers must be
        // set here, before the fragment is shown, because onViewCreated only replaces them when
        // saved state holds them.
        fun newInstance(
            currentRestrictions: List<WifiBandRestriction>?,
            isVht40Enabled: Boolean?,
            onRestrictionChangeListener: (restriction: WifiBandRestriction) -> Unit,
            onVhtChangeListener: (Boolean) -> Unit,
        ): WifiBandRestrictionBottomFragment {
            val bottomSheetFragment = WifiBandRestrictionBottomFragment()
            // Handler() is bound to the calling thread's Looper, so results sent within this
            // process run the lambda on that thread.
            bottomSheetFragment.onRestrictionChangeListenerReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                    super.onReceiveResult(resultCode, resultData)
                    val updatedRestriction: WifiBandRestriction? = resultData.getParcelable("updatedRestriction")
                    // Throws if a result arrives without an "updatedRestriction" parcelable.
                    onRestrictionChangeListener(updatedRestriction!!)
                }
            }
            bottomSheetFragment.onVhtChangeListenerReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                    super.onReceiveResult(resultCode, resultData)
                    onVhtChangeListener(resultData.getBoolean("updatedVht40"))
                }
            }
            val bundle = Bundle()
            // A null list becomes the JSON text "null", which Gson reads back as null, so no rows
            // are shown.
            bundle.putString("currentRestrictions", bottomSheetFragment.gson.toJson(currentRestrictions?.toTypedArray()))
            // 1 = enabled, 2 = disabled, missing (0) = unknown
            if (isVht40Enabled != null) {
                bundle.putInt("isVht40Enabled", if (isVht40Enabled) 1 else 2)
            }
            bundle.putParcelable("onChangeListenerReceiver", bottomSheetFragment.onRestrictionChangeListenerReceiver)
            bottomSheetFragment.arguments = bundle
            return bottomSheetFragment
        }

        fun show(
            fragmentManager: FragmentManager,
            currentRestrictions: List<WifiBandRestriction>?,
            isVht40Enabled: Boolean?,
            onRestrictionChangeListener: (restriction: WifiBandRestriction) -> Unit,
            onVhtChangeListener: (Boolean) -> Unit,
        ) {
            val bottomSheetFragment = newInstance(
                currentRestrictions,
                isVht40Enabled,
                onRestrictionChangeListener,
                onVhtChangeListener,
            )
            bottomSheetFragment.show(fragmentManager, TAG)
        }
    }


    /**
     * Inflates the layout only, and all wiring is done in onViewCreated once the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogWifiBandRestrictionsBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Writes the same keys and encoding that newInstance uses, so onViewCreated can read from
     * either Bundle the same way.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("currentRestrictions", gson.toJson(wifiBandRestrictions))
        isVht40Enabled?.let {
            outState.putInt("isVht40Enabled", if (it) 1 else 2)
        }
        outState.putParcelable("onChangeListenerReceiver", onRestrictionChangeListenerReceiver)
        outState.putParcelable("onVhtChangeListenerReceiver", onVhtChangeListenerReceiver)
        super.onSaveInstanceState(outState)
    }

    /**
     * Reads saved state first and falls back to the arguments, so values stored on recreation win
     * over the ones set at creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.getParcelable<ResultReceiver>("onVhtChangeListenerReceiver")?.let {
            onVhtChangeListenerReceiver = it
        }
        savedInstanceState?.getParcelable<ResultReceiver>("onChangeListenerReceiver")?.let {
            onRestrictionChangeListenerReceiver = it
        }
        // getInt returns 0 for a missing key, so 0 falls back to the arguments, where a missing
        // key also gives 0 and so false. For example, args 2 and no saved state gives false, and
        // saved 1 gives true.
        isVht40Enabled = if (savedInstanceState == null || savedInstanceState.getInt("isVht40Enabled") == 0) {
            requireArguments().getInt("isVht40Enabled") == 1
        } else {
            savedInstanceState.getInt("isVht40Enabled") == 1
        }
        // Falls back from saved state to the arguments, then to an empty array, so Gson always
        // gets valid JSON.
        val json = savedInstanceState?.getString("currentRestrictions")
            ?: requireArguments().getString("currentRestrictions")
            ?: "[]"
        showCurrentRestrictions(gson.fromJson(json, typeOfRestrictions))

        binding.swIsVht40Enabled.setChecked(isVht40Enabled == true) { _, isChecked ->
            if (isChecked != isVht40Enabled) {
                isVht40Enabled = isChecked
                val bundle = Bundle()
                bundle.putBoolean("updatedVht40", isVht40Enabled!!)
                onVhtChangeListenerReceiver.send(Activity.RESULT_OK, bundle)
            }
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Clears the container before inflating, so calling this again rebuilds the rows instead of
     * adding to them. Also stores the array so onSaveInstanceState can persist it.
     */
    private fun showCurrentRestrictions(wifiBandRestrictions: Array<WifiBandRestriction>?) {
        this.wifiBandRestrictions = wifiBandRestrictions
        binding.llWifiBandsContainer.removeAllViews()
        wifiBandRestrictions?.forEach { wifiBandRestriction ->
            val wifiBandRestrictionDetailedBinding = ItemCdCardWifiBandRestrictionBinding
                .inflate(layoutInflater, binding.llWifiBandsContainer, false)
            wifiBandRestrictionDetailedBinding.tvWifiBandsSegment.setNameText(wifiBandRestriction.segmentNameForShown)
            // A band can only be chosen when the segment has both bands, and otherwise the row
            // shows an error in place of the radio group.
            if (wifiBandRestriction.isSegmentContainsWifi2 && wifiBandRestriction.isSegmentContainsWifi5) {
                wifiBandRestrictionDetailedBinding.tvError.visibility = View.GONE
                wifiBandRestrictionDetailedBinding.rgMode.visibility = View.VISIBLE
                // BOTH, null and any other value all select rbBoth.
                val checkedRadioButton = when (wifiBandRestriction.checkedBand) {
                    WifiBandRestriction.WifiBandRestrictionMode.WIFI2 -> R.id.rbWifi2
                    WifiBandRestriction.WifiBandRestrictionMode.WIFI5 -> R.id.rbWifi5
                    else -> R.id.rbBoth
                }
                // The initial selection is made before the listener is attached, so it does not
                // send a change.
                wifiBandRestrictionDetailedBinding.rgMode.check(checkedRadioButton)
                wifiBandRestrictionDetailedBinding.rgMode.setOnCheckedChangeListener { _, id ->
                    val checkedBand = when (id) {
                        R.id.rbBoth ->  WifiBandRestriction.WifiBandRestrictionMode.BOTH
                        R.id.rbWifi2 ->  WifiBandRestriction.WifiBandRestrictionMode.WIFI2
                        R.id.rbWifi5 ->  WifiBandRestriction.WifiBandRestrictionMode.WIFI5
                        else -> null
                    }
                    if (checkedBand != wifiBandRestriction.checkedBand) {
                        // Changes the shared array element, so a later save or a rebuilt row shows
                        // the new band without a second copy.
                        wifiBandRestriction.checkedBand = checkedBand
                        val bundle = Bundle()
                        bundle.putParcelable("updatedRestriction", wifiBandRestriction)
                        onRestrictionChangeListenerReceiver.send(Activity.RESULT_OK, bundle)
                    }
                }
            } else {
                wifiBandRestrictionDetailedBinding.rgMode.visibility = View.GONE
                wifiBandRestrictionDetailedBinding.tvError.visibility = View.VISIBLE
                // Names the one band that is present, for example 2.4 GHz when only
                // isSegmentContainsWifi2 holds, or uses the no-wifi text when neither band is
                // present.
                wifiBandRestrictionDetailedBinding.tvError.setError(when {
                    wifiBandRestriction.isSegmentContainsWifi2 && !wifiBandRestriction.isSegmentContainsWifi5 ->
                        getString(R.string.activity_connected_device_card_wifi_band_restriction_error_one_wifi, getString(R.string.wifi_system_2_ghz))
                    !wifiBandRestriction.isSegmentContainsWifi2 && wifiBandRestriction.isSegmentContainsWifi5 ->
                        getString(R.string.activity_connected_device_card_wifi_band_restriction_error_one_wifi, getString(R.string.wifi_system_5_ghz))
                    else -> getString(R.string.activity_connected_device_card_wifi_band_restriction_error_no_wifi)
                })
            }
            binding.llWifiBandsContainer.addView(wifiBandRestrictionDetailedBinding.root)
        }
    }
}
