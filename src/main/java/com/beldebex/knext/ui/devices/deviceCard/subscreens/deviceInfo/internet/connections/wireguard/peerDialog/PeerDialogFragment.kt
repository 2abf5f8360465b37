/*
 * Shows a bottom-sheet dialog for entering or editing one WireGuard peer: its name, public key,
 * pre-shared key, endpoint and keep-alive, plus a variable list of address rows. The companion
 * builds the fragment and packs the initial values and a ResultReceiver into its arguments.
 * onViewCreated reads those arguments back into the fields. Address rows are inflated one at a
 * time, and each row's binding is kept in addressBingingList alongside its view in
 * llAddressContainer. On save, the keys and rows are validated, and only if every check passes are
 * the values sent through the receiver to the listener, together with the edit position captured
 * when the fragment was built.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard.peerDialog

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
    companion object {
        /**
         * Entry point for callers. The defaults give an empty peer with keep-alive 3 and edit
         * position -1, and the dialog is shown under TAG.
         */
        fun show(
            fragmentManager: FragmentManager,
            onSaveListener: (String, String, String, String, List<String>, String, Int) -> Unit,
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

        private const val TAG = "PeerDialogFragment"

        fun newInstance(
            onSaveListener: (String, String, String, String, List<String>, String, Int) -> Unit,
            name: String,
            publicKm: String,
            separateK: String,
            addressPort: String,
            addressList: List<String>,
            keepAlive: Int,
            editPosition: Int
        ): PeerDialogFragment {
            val bd = PeerDialogFragment()
            // The listener is reached through this receiver, which is parcelled into the arguments
            // below and read back in onViewCreated. Its onReceiveResult runs on the looper of the
            // thread that built it.
            bd.onSaveClickResultReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                    super.onReceiveResult(resultCode, resultData)

                    // keepAlive arrives here as the text of etKeep, not as an Int. editPosition
                    // comes from this closure rather than from the result bundle, so it is passed
                    // back unchanged, for example -1 when show was called without a position.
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
            val arguments = Bundle()
            arguments.putString("name", name)
            arguments.putString("publicKm", publicKm)
            arguments.putString("separateK", separateK)
            arguments.putString("addressPort", addressPort)
            // Copied into an ArrayList because putStringArrayList takes that type.
            arguments.putStringArrayList("addressList", ArrayList(addressList))
            arguments.putInt("keepAlive", keepAlive)
            arguments.putParcelable("onSaveClickResultReceiver", bd.onSaveClickResultReceiver)
            bd.arguments = arguments
            return bd
        }
    }
    //region binding
    private var _binding: DialogConnectionWireguardPeerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    //endregion

    private lateinit var onSaveClickResultReceiver: ResultReceiver
    /**
     * Holds each address row in the order it was added, and is what both saving and
     * onSaveInstanceState read. Entries are added and removed together with their views in
     * llAddressContainer.
     */
    private var addressBingingList: MutableList<DialogConnectionWireguardPeerAddressBinding> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogConnectionWireguardPeerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val addressList = arrayListOf<String>()
        // Only non-empty rows are kept, so blank rows are gone after a restore. The views are then
        // removed from the container, and onStart puts them back if the same instance continues.
        addressBingingList.forEach {
            if(it.etValue.text.toString().isNotEmpty()) {
                addressList.add(it.etValue.text.toString())
            }
        }

        outState.putStringArrayList("addressList", addressList)
        binding.llAddressContainer.removeAllViews()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The rows go back on screen in case the fragment is resumed without being recreated.
        _binding?.let { b ->
            if (b.llAddressContainer.childCount == 0) {
                addressBingingList.forEach { b.llAddressContainer.addView(it.root) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onSaveClickResultReceiver = requireArguments().getParcelable("onSaveClickResultReceiver")!!

        // Saved rows take priority over the initial arguments, so address edits survive
        // recreation. With neither available, the empty list yields one blank row.
        showAddressList(savedInstanceState?.getStringArrayList("addressList") ?: requireArguments().getStringArrayList("addressList") ?: emptyList())

        binding.etName.setText(requireArguments().getString("name")!!)
        binding.etPublicKey.setText(requireArguments().getString("publicKm")!!)
        binding.etPreSharedKey.setText(requireArguments().getString("separateK")!!)
        binding.etEndpoint.setText(requireArguments().getString("addressPort")!!)
        // Keep-alive is read as an Int here but handed back as text on save.
        binding.etKeep.setText(requireArguments().getInt("keepAlive").toString())

        binding.btnAddAddress.setOnClickListener {
            addAddress()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnSave.setOnClickListener {
            var pubSepKeysError = false
            // The public key is required: an empty value fails the length check
            if (binding.etPublicKey.text.toString().isNotEmpty() && !NetHelper.checkWireguardKey(binding.etPublicKey.text.toString())) {
                pubSepKeysError = true
                binding.tilPublicKey.error = getString(R.string.global_error_base64Only)
            } else if (binding.etPublicKey.text.toString().length < 44) {
                pubSepKeysError = true
                binding.tilPublicKey.error = getString(R.string.fragment_connection_wireguard_keyLengthError)
            } else {
                binding.tilPublicKey.error = null
                // Assigning rather than combining is enough here because this is the first check,
                // and the pre-shared checks below only ever set the flag to true.
                pubSepKeysError = !binding.tilPublicKey.isValid()
            }
            // The pre-shared key is optional. An empty value clears its error, and a non-empty one
            // goes through the same base64-then-length checks as the public key.
            if (binding.etPreSharedKey.text.toString().isNotEmpty()) {
                if (!NetHelper.checkWireguardKey(binding.etPreSharedKey.text.toString())) {
                    pubSepKeysError = true
                    binding.tilPreSharedKey.error = getString(R.string.global_error_base64Only)
                } else if (binding.etPreSharedKey.text.toString().length < 44) {
                    pubSepKeysError = true
                    binding.tilPreSharedKey.error = getString(R.string.fragment_connection_wireguard_keyLengthError)
                }
            } else {
                binding.tilPreSharedKey.error = null
            }

            // A single row failing isValid is enough to block the save.
            val addressError = addressBingingList.find { !it.tilValue.isValid() } != null

            if (!addressError && !pubSepKeysError) {
                val result = onSaveClickResultReceiver
                val data = Bundle()
                data.putString("name", binding.etName.text.toString())
                data.putString("publicKm", binding.etPublicKey.text.toString())
                data.putString("separateK", binding.etPreSharedKey.text.toString())
                data.putString("addressPort", binding.etEndpoint.text.toString())
                data.putStringArrayList("addressList", ArrayList(addressBingingList.filter{it.etValue.text.toString().isNotEmpty()}.map { it.etValue.text.toString() }))
                data.putString("keepAlive", binding.etKeep.text.toString())
                // While any check fails, nothing is sent and the dialog stays open with its error
                // texts shown.
                result.send(-1, data)
                dismiss()
            }
        }
    }

    /**
     * The first row never gets a remove button, so at least one row stays. For example, two
     * addresses give two rows with only the second removable, and an empty list gives one blank,
     * non-removable row.
     */
    private fun showAddressList(addressList: List<String>) {
        binding.llAddressContainer.removeAllViews()
        addressList.forEachIndexed{ i, address ->
            val binding = addAddress(address)
            binding.ibRemove.setVisible(i > 0)
        }

        if(addressList.isEmpty()) {
            addAddress().ibRemove.hide()
        }
    }

    /**
     * Inflated without attaching so it can be added explicitly below. The returned binding lets
     * showAddressList adjust the remove button.
     */
    private fun addAddress(address: String = ""): DialogConnectionWireguardPeerAddressBinding {
        val addressBinding = DialogConnectionWireguardPeerAddressBinding.inflate(layoutInflater, binding.llAddressContainer, false)
        addressBinding.etValue.setText(address)
        // Removal drops both the binding and its view, keeping addressBingingList and the
        // container in step.
        addressBinding.ibRemove.setOnClickListener {
            addressBingingList.remove(addressBinding)
            binding.llAddressContainer.removeView(addressBinding.root)
        }
        this.binding.llAddressContainer.addView(addressBinding.root)
        addressBingingList.add(addressBinding)
        return addressBinding
    }
}
