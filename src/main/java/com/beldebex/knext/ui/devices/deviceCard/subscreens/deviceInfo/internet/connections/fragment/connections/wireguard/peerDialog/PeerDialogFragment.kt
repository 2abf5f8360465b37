/*
 * Shows a bottom-sheet form for editing one WireGuard peer and returns the entered values through
 * a callback. show or newInstance packs the starting values and a ResultReceiver into the fragment
 * arguments, and onViewCreated reads them back into the fields and builds one editable row per
 * address. The address rows live in addressBingingList, which drives validation and the saved
 * list, while the container view only displays them. On Save every field is checked, and only when
 * all checks pass are the values bundled, sent to the receiver, unpacked into the onSaveListener
 * call and the sheet dismissed.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.peerDialog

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
import com.beldebex.knext.databinding.DialogConnectionWireguardPeerAddressBinding
import com.beldebex.knext.databinding.DialogConnectionWireguardPeerBinding
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.setVisible

class PeerDialogFragment : BaseBottomSheetFragment() {

    private var _binding: DialogConnectionWireguardPeerBinding? = null
    /**
     * Throws if used after onDestroyView has cleared _binding and before the next onCreateView
     * sets it.
     */
    private val binding get() = _binding!!
    /**
     * Address row bindings in the order they were added; onSaveInstanceState detaches their views
     * from the container but keeps the bindings here.
     */
    private val addressBingingList = mutableListOf<DialogConnectionWireguardPeerAddressBinding>()

    /**
     * Set once in newInstance and again from the arguments in onViewCreated, so the fragment has a
     * receiver after it is recreated.
     */
    private lateinit var onSaveClickResultReceiver: ResultReceiver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogConnectionWireguardPeerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Puts back the address rows dropped in onSaveInstanceState when the view was kept.
        _binding?.let { b ->
            if (b.llAddressContainer.childCount == 0) {
                addressBingingList.forEach { b.llAddressContainer.addView(it.root) }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArrayList("addressList", ArrayList(addressBingingList.filter { it.etValue.text.toString().isNotEmpty() }.map { it.etValue.text.toString() }))
        binding.llAddressContainer.removeAllViews()
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was not built through newInstance, because only that puts the
        // receiver into the arguments.
        onSaveClickResultReceiver = requireArguments().getParcelable("onSaveClickResultReceiver")!!
        // The saved list wins over the starting list from the arguments, and an empty list still
        // yields one blank row.
        showAddressList(savedInstanceState?.getStringArrayList("addressList") ?: requireArguments().getStringArrayList("addressList") ?: emptyList())

        // These keys are always put by newInstance, and the !! throws if any is missing.
        binding.etName.setText(requireArguments().getString("name")!!)
        binding.etPublicKey.setText(requireArguments().getString("publicKm")!!)
        binding.etPreSharedKey.setText(requireArguments().getString("separateK")!!)
        binding.etEndpoint.setText(requireArguments().getString("addressPort")!!)
        // keepAlive comes in as an Int but is edited and sent back as text.
        binding.etKeep.setText(requireArguments().getInt("keepAlive").toString())

        binding.btnAddAddress.setOnClickListener { addAddress() }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener {

            // Every check below runs even after one fails, so all bad fields show their error at
            // once.
            var error = false
            // An empty public key skips the base64 check but then fails the length check below,
            // since 0 < 44.
            if (binding.etPublicKey.text.toString().isNotEmpty() && !NetHelper.checkWireguardKey(binding.etPublicKey.text.toString())) {
                binding.tilPublicKey.error = getString(R.string.global_error_base64Only)
                error = true
            } else if (binding.etPublicKey.text.toString().length < 44) {
                binding.tilPublicKey.error = getString(R.string.fragment_connection_wireguard_keyLengthError)
                error = true
            } else {
                binding.tilPublicKey.error = null
                if (!binding.tilPublicKey.isValid) {
                    error = true
                }
            }

            // The pre-shared key is optional: an empty value clears its error and passes.
            if (binding.etPreSharedKey.text.toString().isNotEmpty()) {
                if (!NetHelper.checkWireguardKey(binding.etPreSharedKey.text.toString())) {
                    binding.tilPreSharedKey.error = getString(R.string.global_error_base64Only)
                    error = true
                } else if (binding.etPreSharedKey.text.toString().length < 44) {
                    binding.tilPreSharedKey.error = getString(R.string.fragment_connection_wireguard_keyLengthError)
                    error = true
                }
            } else {
                binding.tilPreSharedKey.error = null
            }

            // Each address row is checked through its own input layout.
            if (addressBingingList.any { !it.tilValue.isValid }) {
                error = true
            }

            // On any error the sheet stays open with the messages shown.
            if (!error) {
                onSaveClickResultReceiver.send(RESULT_OK, Bundle().apply {
                    putString("name", binding.etName.text.toString())
                    putString("publicKm", binding.etPublicKey.text.toString())
                    putString("separateK", binding.etPreSharedKey.text.toString())
                    putString("addressPort", binding.etEndpoint.text.toString())
                    // Blank address rows are dropped, as in onSaveInstanceState.
                    putStringArrayList("addressList", ArrayList(addressBingingList.filter { it.etValue.text.toString().isNotEmpty() }.map { it.etValue.text.toString() }))
                    putString("keepAlive", binding.etKeep.text.toString())
                })
                dismiss()
            }
        }
    }

    private fun showAddressList(addressList: List<String>) {
        binding.llAddressContainer.removeAllViews()
        // The first row's remove button is hidden and the rest show it, so three addresses give
        // rows with the button hidden, shown, shown.
        addressList.forEachIndexed { index, s -> addAddress(s).apply { ibRemove.setVisible(index > 0) } }
        if (addressList.isEmpty()) {
            addAddress().apply { ibRemove.hide() }
        }
    }

    /**
     * Inflated without attaching so the row can be added explicitly; returns the binding so the
     * caller can adjust ibRemove.
     */
    private fun addAddress(address: String = "") =
        DialogConnectionWireguardPeerAddressBinding.inflate(layoutInflater, binding.llAddressContainer, false).also {
            it.etValue.setText(address)
            // Removes both the binding and its view, so validation and the saved list stop seeing
            // the row.
            it.ibRemove.setOnClickListener { _ ->
                addressBingingList.remove(it)
                binding.llAddressContainer.removeView(it.root)
            }
            binding.llAddressContainer.addView(it.root)
            addressBingingList.add(it)
        }

    companion object {
        private const val TAG = "PeerDialogFragment"

        fun newInstance(
            onSaveListener: (
                name: String,
                publicKm: String,
                separateK: String,
                addressPort: String,
                addressList: List<String>,
                keep: String,
                editPosition: Int
            ) -> Unit,
            name: String,
            publicKm: String,
            separateK: String,
            addressPort: String,
            addressList: List<String>,
            keepAlive: Int,
            editPosition: Int
        ) = PeerDialogFragment().apply {
            // Handler() binds to the looper of the thread calling newInstance, and onReceiveResult
            // runs there.
            onSaveClickResultReceiver = object : ResultReceiver(Handler()) {
                // The result code is ignored; every result is passed to onSaveListener.
                override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                    super.onReceiveResult(resultCode, resultData)
                    // The keys read here must match the ones put on Save, since each !! throws on
                    // a missing value.
                    onSaveListener(
                        resultData.getString("name")!!,
                        resultData.getString("publicKm")!!,
                        resultData.getString("separateK")!!,
                        resultData.getString("addressPort")!!,
                        resultData.getStringArrayList("addressList")!!,
                        resultData.getString("keepAlive")!!,
                        editPosition
                    )
                }
            }

            arguments = Bundle().apply {
                putString("name", name)
                putString("publicKm", publicKm)
                putString("separateK", separateK)
                putString("addressPort", addressPort)
                putStringArrayList("addressList", ArrayList(addressList))
                putInt("keepAlive", keepAlive)
                // The receiver is also stored as a Parcelable so onViewCreated can read it from
                // the arguments.
                putParcelable("onSaveClickResultReceiver", onSaveClickResultReceiver)
            }
        }

        /**
         * Defaults give an empty form with keepAlive 3 and editPosition -1, which is only passed
         * back to onSaveListener.
         */
        fun show(
            fragmentManager: FragmentManager,
            onSaveListener: (
                name: String,
                publicKm: String,
                separateK: String,
                addressPort: String,
                addressList: List<String>,
                keep: String,
                editPosition: Int
            ) -> Unit,
            name: String = "",
            publicKm: String = "",
            separateK: String = "",
            addressPort: String = "",
            addressList: List<String> = emptyList(),
            keepAlive: Int = 3,
            editPosition: Int = -1
        ) {
            newInstance(
                onSaveListener,
                name,
                publicKm,
                separateK,
                addressPort,
                addressList,
                keepAlive,
                editPosition
            ).show(fragmentManager, TAG)
        }
    }
}
