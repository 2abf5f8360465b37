/*
 * Shows a bottom sheet for editing one WireGuard peer: its name, public key, preshared key,
 * endpoint, keep-alive and editable lists of IPv4 and IPv6 address rows. Input values come in
 * through the arguments bundle built by newInstance, and the edited values go out through a
 * ResultReceiver that calls the caller's onSaveListener. Each address row is an inflated binding
 * kept both in its layout container and in a parallel list, and that list is what gets saved,
 * rebuilt and returned. The save button runs the field checks and sends the result only when
 * everything passes.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.peerDialog

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.DialogConnectionWireguardPeerAddressBinding
import com.beldebex.knext.databinding.DialogConnectionWireguardPeerAddressIpv6Binding
import com.beldebex.knext.databinding.DialogConnectionWireguardPeerBinding
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ktExtensions.setVisible

class PeerDialogFragment: BaseBottomSheetFragment() {

    private var _binding: DialogConnectionWireguardPeerBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Assigned twice: in newInstance, and again in onViewCreated from the arguments, so a fragment
     * recreated by the system gets the receiver back from its arguments bundle.
     */
    private lateinit var onSaveClickResultReceiver: ResultReceiver

    /**
     * One binding per address row, in on-screen order; these lists, not the container views, feed
     * the saved state, the onResume rebuild and the save result.
     */
    private val addressIpv4BingingList = arrayListOf<DialogConnectionWireguardPeerAddressBinding>()
    private val addressIpv6BingingList = arrayListOf<DialogConnectionWireguardPeerAddressIpv6Binding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogConnectionWireguardPeerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // Address rows are rebuilt from the saved lists, so the views are dropped here
        bundle.putStringArrayList(IPV4_ADDRESS_LIST, addressIpv4BingingList.map { it -> it.root.text }.toCollection(ArrayList()))
        binding.llIpv4AddressContainer.removeAllViews()

        bundle.putStringArrayList(IPV6_ADDRESS_LIST, addressIpv6BingingList.map { it -> it.root.text }.toCollection(ArrayList()))
        binding.llIpv6AddressContainer.removeAllViews()

        super.onSaveInstanceState(bundle)
    }

    override fun onResume() {
        super.onResume()

        // Rebuilds the rows from their current texts, because onSaveInstanceState removed them
        // from the containers; an empty list still produces one blank row.
        showIpv4AddressList(addressIpv4BingingList.map { it -> it.root.text })
        showIpv6AddressList(addressIpv6BingingList.map { it -> it.root.text })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The !! makes a missing receiver throw; newInstance always puts one under this key.
        onSaveClickResultReceiver = requireArguments().getParcelable("onSaveClickResultReceiver")!!

        // Saved state wins over arguments, so row texts from before a recreation are restored;
        // with neither, the empty fallback yields a single blank row.
        val ipv4AddressList = savedInstanceState?.getStringArrayList(IPV4_ADDRESS_LIST)
            ?: requireArguments().getStringArrayList(IPV4_ADDRESS_LIST)
            ?: listOf<String>()
        showIpv4AddressList(ipv4AddressList)

        // The IPv6 rows are still built below when this is false; only the container's visibility
        // changes.
        binding.llIpv6AddressContainer.setVisible(requireArguments().getBoolean("isIpv6SetupSupport", false))

        val ipv6AddressList = savedInstanceState?.getStringArrayList(IPV6_ADDRESS_LIST)
            ?: requireArguments().getStringArrayList(IPV6_ADDRESS_LIST)
            ?: listOf<String>()
        showIpv6AddressList(ipv6AddressList)

        // Each !! throws if the key is absent; newInstance always writes these strings, with empty
        // strings as the show defaults.
        binding.etName.setText(requireArguments().getString("name")!!)
        binding.etPublicKey.setText(requireArguments().getString("publicKm")!!)
        binding.etPublicKey.setUniqueList(requireArguments().getStringArrayList("publicKeysList") ?: listOf<String>())
        binding.etPreSharedKey.setText(requireArguments().getString("separateK")!!)
        binding.etEndpoint.setText(requireArguments().getString("addressPort")!!)
        // -1 is what newInstance writes for a null keepAlive, so that case shows an empty field;
        // the default 30 shows "30".
        binding.etKeep.setText(
            if (requireArguments().getInt("keepAlive") != -1)
                requireArguments().getInt("keepAlive").toString()
            else ""
        )
        binding.btnSave.setOnClickListener {
            // Non-empty text that fails checkWireguardKey gets the base64 error; otherwise text
            // shorter than 44 characters, including an empty field, gets the length error; only
            // text that passes both falls through to the field's own isValid.
            var hasError =
                if (binding.etPublicKey.text.isNotEmpty() && !NetHelper.checkWireguardKey(binding.etPublicKey.text)) {
                    binding.etPublicKey.error = getString(R.string.global_error_base64Only)
                    true
                }
                else {
                    if (binding.etPublicKey.text.length < 44) {
                        binding.etPublicKey.error = getString(R.string.fragment_connection_wireguard_keyLengthError)
                        true
                    }
                    else {
                        binding.etPublicKey.error = null
                        !binding.etPublicKey.isValid()
                    }
                }

            // The preshared key is optional: when empty it only clears its error. When present, it
            // must pass the same base64 and 44-character checks. This step can set hasError but
            // never clears an error found on the public key.
            hasError = if (binding.etPreSharedKey.text.isNotEmpty()) {
                if (!NetHelper.checkWireguardKey(binding.etPreSharedKey.text)) {
                    binding.etPreSharedKey.error = getString(R.string.global_error_base64Only)
                    true
                }
                else {
                    if (binding.etPreSharedKey.text.length < 44) {
                        binding.etPreSharedKey.error = getString(R.string.fragment_connection_wireguard_keyLengthError)
                        true
                    }
                    else {
                        binding.etPreSharedKey.error = null
                        hasError
                    }
                }
            } else {
                binding.etPreSharedKey.error = null
                hasError
            }

            // Both isValid calls are evaluated inside the list before the result is combined, so
            // neither depends on earlier failures.
            hasError = listOf(
                binding.etEndpoint.isValid(),
                binding.etKeep.isValid()
            ).all { it }.not() || hasError

            // Any invalid address row ends the click without sending, regardless of the other
            // fields; all stops at the first invalid row.
            if (addressIpv4BingingList.all { it.root.isValid() }.not()) return@setOnClickListener
            if (addressIpv6BingingList.all { it.root.isValid() }.not()) return@setOnClickListener

            if (hasError.not()) {
                // The receiver turns this bundle back into onSaveListener arguments, so these keys
                // must match the ones read in newInstance.
                onSaveClickResultReceiver.send(
                    RESULT_OK,
                    Bundle().apply {
                        putString("name", binding.etName.text)
                        putString("publicKm", binding.etPublicKey.text)
                        putString("separateK", binding.etPreSharedKey.text)
                        putString("addressPort", binding.etEndpoint.text)
                        // Rows left blank are dropped, so the listener can receive an empty list
                        // even though the dialog always shows at least one row.
                        putStringArrayList(
                            "IPV4_ADDRESS_LIST",
                            addressIpv4BingingList.filter { it.root.text.isNotEmpty() }
                                .map { it.root.text }
                                .toCollection(ArrayList())
                        )
                        putStringArrayList(
                            "IPV6_ADDRESS_LIST",
                            addressIpv6BingingList.filter { it.root.text.isNotEmpty() }
                                .map { it.root.text }
                                .toCollection(ArrayList())
                        )
                        // Keep-alive goes back as the raw field text, not the Int it arrived as,
                        // so an empty field yields an empty string.
                        putString("keepAlive", binding.etKeep.text)
                    }
                )
                dismiss()
            }
        }
    }

    /**
     * Clears both the container and the list first, so repeated calls (onViewCreated, then
     * onResume) do not duplicate rows. The index decides which row gets the add icon.
     */
    private fun showIpv4AddressList(ipv4AddressList: List<String>) {
        binding.llIpv4AddressContainer.removeAllViews()
        addressIpv4BingingList.clear()
        ipv4AddressList.forEachIndexed { index, address ->
            addIpv4Address(address, index)
        }
        if (ipv4AddressList.isEmpty()) {
            addIpv4Address(index = 0)
        }
    }

    /**
     * Same rebuild as the IPv4 version, for the IPv6 container and list.
     */
    private fun showIpv6AddressList(ipv6AddressList: List<String>) {
        binding.llIpv6AddressContainer.removeAllViews()
        addressIpv6BingingList.clear()
        ipv6AddressList.forEachIndexed { index, address ->
            addIpv6Address(address, index)
        }
        if (ipv6AddressList.isEmpty()) {
            addIpv6Address(index = 0)
        }
    }

    /**
     * Index 0 marks the first row. It gets the add icon and never a remove listener, so the list
     * cannot be emptied from the UI. Every other row removes itself from both the list and the
     * container when its end icon is clicked.
     */
    private fun addIpv4Address(address: String = "", index: Int): DialogConnectionWireguardPeerAddressBinding {
        val addressBinding = DialogConnectionWireguardPeerAddressBinding.inflate(layoutInflater, binding.llIpv4AddressContainer, false)
        addressBinding.root.setText(address)

        if (index == 0) {
            addressBinding.root.setEndIcon(R.drawable.add)
            addressBinding.root.setEndIconOnClickListener {
                // The list size is at least 1 here, so each added row takes the remove branch;
                // with three rows, a click adds one with index 3.
                addIpv4Address(index = addressIpv4BingingList.size)
            }
        } else {
            addressBinding.root.setEndIconOnClickListener {
                addressIpv4BingingList.remove(addressBinding)
                binding.llIpv4AddressContainer.removeView(addressBinding.root)
            }
        }

        // The row is added to the container and the list in the same order, so list position
        // matches on-screen position.
        binding.llIpv4AddressContainer.addView(addressBinding.root)
        addressIpv4BingingList.add(addressBinding)

        return addressBinding
    }

    /**
     * Mirror of addIpv4Address for the IPv6 row binding, container and list.
     */
    private fun addIpv6Address(address: String = "", index: Int): DialogConnectionWireguardPeerAddressIpv6Binding {
        val addressBinding = DialogConnectionWireguardPeerAddressIpv6Binding.inflate(layoutInflater, binding.llIpv6AddressContainer, false)
        addressBinding.root.setText(address)

        if (index == 0) {
            addressBinding.root.setEndIcon(R.drawable.add)
            addressBinding.root.setEndIconOnClickListener {
                addIpv6Address(index = addressIpv6BingingList.size)
            }
        } else {
            addressBinding.root.setEndIconOnClickListener {
                addressIpv6BingingList.remove(addressBinding)
                binding.llIpv6AddressContainer.removeView(addressBinding.root)
            }
        }

        binding.llIpv6AddressContainer.addView(addressBinding.root)
        addressIpv6BingingList.add(addressBinding)

        return addressBinding
    }

    companion object {
        private const val TAG = "PeerDialogFragment"
        private const val IPV4_ADDRESS_LIST = "IPV4_ADDRESS_LIST"
        private const val IPV6_ADDRESS_LIST = "IPV6_ADDRESS_LIST"

        /**
         * Convenience entry point that builds the fragment through newInstance and shows it under
         * TAG. Every value except the listener and the IPv6 flag has a default, which suits adding
         * a new peer with a keep-alive of 30 and editPosition -1.
         */
        fun show(
            fragmentManager: FragmentManager,
            onSaveListener: (
                name: String,
                publicKey: String,
                separateK:  String,
                addressPort:  String,
                ipv4AddressList: List<String>,
                ipv6AddressList: List<String>,
                keepAlive: String,
                editPosition: Int
            ) -> Unit,
            isIpv6SetupSupport: Boolean,
            name: String = "",
            publicKm: String = "",
            separateK: String = "",
            addressPort: String = "",
            ipv4AddressList: List<String> = listOf<String>(),
            ipv6AddressList: List<String> = listOf<String>(),
            publicKeysList: List<String> = listOf<String>(),
            keepAlive: Int? = 30,
            editPosition: Int = -1
        ) {
            newInstance(
                onSaveListener,
                isIpv6SetupSupport,
                name,
                publicKm,
                separateK,
                addressPort,
                ipv4AddressList,
                ipv6AddressList,
                keepAlive,
                editPosition,
                publicKeysList
            ).show(
                fragmentManager,
                TAG
            )
        }

        fun newInstance(
            onSaveListener: (
                name: String,
                publicKey: String,
                separateK:  String,
                addressPort:  String,
                ipv4AddressList: List<String>,
                ipv6AddressList: List<String>,
                keepAlive: String,
                editPosition: Int
            ) -> Unit,
            isIpv6SetupSupport: Boolean,
            name: String,
            publicKm: String,
            separateK: String,
            addressPort: String,
            ipv4AddressList: List<String>,
            ipv6AddressList: List<String>,
            keepAlive: Int?,
            editPosition: Int,
            publicKeysList: List<String>
        ): PeerDialogFragment {
            val fragment = PeerDialogFragment()
            // The handler on the main looper makes onReceiveResult, and so onSaveListener, run on
            // the main thread.
            fragment.onSaveClickResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                    super.onReceiveResult(resultCode, resultData)

                    // editPosition is captured by this closure rather than passed through the
                    // bundle, so the dialog returns it unchanged.
                    onSaveListener.invoke(
                        resultData.getString("name")!!,
                        resultData.getString("publicKm")!!,
                        resultData.getString("separateK")!!,
                        resultData.getString("addressPort")!!,
                        resultData.getStringArrayList("IPV4_ADDRESS_LIST")!!,
                        resultData.getStringArrayList("IPV6_ADDRESS_LIST")!!,
                        resultData.getString("keepAlive")!!,
                        editPosition
                    )
                }
            }

            val args = Bundle()
            args.putString("name", name)
            args.putString("publicKm", publicKm)
            args.putString("separateK", separateK)
            args.putString("addressPort", addressPort)
            args.putStringArrayList("IPV4_ADDRESS_LIST", ArrayList(ipv4AddressList))
            args.putStringArrayList("IPV6_ADDRESS_LIST", ArrayList(ipv6AddressList))
            args.putStringArrayList("publicKeysList", ArrayList(publicKeysList))
            // A null keepAlive is stored as -1, which onViewCreated turns into an empty field.
            args.putInt("keepAlive", keepAlive ?: -1)
            // The receiver is parcelled into the arguments as well, which is where onViewCreated
            // reads it from.
            args.putParcelable("onSaveClickResultReceiver", fragment.onSaveClickResultReceiver)
            args.putBoolean("isIpv6SetupSupport", isIpv6SetupSupport)

            fragment.arguments = args
            return fragment
        }
    }
}
