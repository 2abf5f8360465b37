/*
 * Shows a bottom-sheet dialog for editing a user's remote-access settings: HTTP and HTTPS ports
 * picked from lists, telnet and SSH ports, a security level, and telnet and SSH access switches.
 * The caller supplies every starting value through newInstance, which packs them into the fragment
 * arguments. onViewCreated fills the views from saved state when present, otherwise from the
 * arguments, and hides any control whose optional value was not supplied. onSaveInstanceState
 * writes list choices back as indexes and writes only the values of controls still visible, so a
 * restore hides the same controls. Save checks the two port fields, then hands the current choices
 * to onSaveListener and dismisses.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.accessSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentUserAccessSettingsDialogBinding
import com.beldebex.knext.helpers.ktExtensions.getStringArray
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog

/**
 * A bottom sheet that also handles back presses, so it can close itself instead of letting the
 * host handle the press.
 */
class AccessSettingsDialogFragment : BaseBottomSheetMoxyFragment(), OnBackPressListener {
    private var _binding: FragmentUserAccessSettingsDialogBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every use must fall inside that
     * window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserAccessSettingsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not keep the destroyed view tree alive while it waits
        // to be recreated.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val httpPortList = requireArguments().getStringArray(HTTP_PORT_LIST)?.toList() ?: emptyList()
        // The list selection is kept as an index found by matching the shown text against the
        // argument list, giving -1 if no entry matches; onViewCreated turns a negative index into
        // 0.
        val httpPortSelection = httpPortList.indexOfFirst { it == binding.avPortHttp.getEndInfoText() }
        outState.putInt(STATE_HTTP_PORT_POS, httpPortSelection)

        val httpsPortList = requireArguments().getStringArray(HTTPS_PORT_LIST)?.toList() ?: emptyList()
        val httpsPortSelection = httpsPortList.indexOfFirst { it == binding.avPortHttps.getEndInfoText() }
        outState.putInt(STATE_HTTPS_PORT_POS, httpsPortSelection)

        // The levels come from a resource array, so the stored index points into that array and
        // not into the arguments.
        val securityLevels = getStringArray(R.array.fragment_user_access_settings_dialog_remote_access_levels)
        val securityLevelSelection = securityLevels.indexOfFirst { it == binding.spRemoteSecurityLevel.getEndInfoText() }
        outState.putInt(STATE_SECURITY_LEVEL_POS, securityLevelSelection)

        // A hidden field or switch leaves its key out of the state, so on restore the value falls
        // back to the arguments, and a control whose argument was also absent stays hidden.
        if (binding.etPortSsh.visibility == View.VISIBLE) {
            // Text that is not a number is not saved, and restore then treats the SSH port as
            // missing.
            binding.etPortSsh.text.toIntOrNull()?.let { outState.putInt(SSH_PORT, it) }
        }
        if (binding.swRemoteAccessViaSsh.visibility == View.VISIBLE) {
            outState.putBoolean(VIA_SSH, binding.swRemoteAccessViaSsh.checked)
        }
        if (binding.swRemoteAccessViaTelnet.visibility == View.VISIBLE) {
            outState.putBoolean(VIA_TELNET, binding.swRemoteAccessViaTelnet.checked)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set only on first creation; when the view is recreated from saved state the telnet text
        // is not set here. A positive telnetPort wins, otherwise the default is shown: telnetPort
        // 0 with telnetPortDefault 23 shows "23".
        if (savedInstanceState == null) {
            binding.etPortTelnet.text =
                if (requireArguments().getInt(TELNET_PORT) > 0)
                    requireArguments().getInt(TELNET_PORT).toString()
                else
                    requireArguments().getInt(TELNET_PORT_DEFAULT).toString()
        }

        with(binding.avPortHttp) {
            val items = requireArguments().getStringArray(HTTP_PORT_LIST)?.toList() ?: emptyList()
            // The picker opens with the entry that matches the current text, and the chosen
            // position writes that entry back into this view.
            setOnClickListener { _ ->
                ListBottomSheetDialog.create(
                    getString(R.string.fragment_user_access_settings_dialog_port_http),
                    items,
                    items.indexOfFirst { it == binding.avPortHttp.getEndInfoText() },
                    { pos: Int -> setEndInfoText(items[pos]) }
                )
                    .show(parentFragmentManager, null)
            }

            val itemPos =
                if (savedInstanceState != null)
                    savedInstanceState.getInt(STATE_HTTP_PORT_POS)
                else
                    requireArguments().getInt(HTTP_PORT_SELECTED_POS)
            // A negative index, such as -1 saved when the text matched no entry, falls back to the
            // first item.
            setEndInfoText(items[if (itemPos < 0) 0 else itemPos])
            setBottomInfoText(getString(
                R.string.fragment_user_access_settings_dialog_port_default,
                requireArguments().getInt(HTTP_PORT_DEFAULT).toString()
            ))
        }

        with(binding.avPortHttps) {
            val items = requireArguments().getStringArray(HTTPS_PORT_LIST)?.toList() ?: emptyList()
            setOnClickListener { _ ->
                ListBottomSheetDialog.create(
                    getString(R.string.fragment_user_access_settings_dialog_port_https),
                    items,
                    items.indexOfFirst { it == getEndInfoText() },
                    { pos: Int ->
                        setEndInfoText(items[pos])

                        // The new DNS address is shown only when the chosen port differs from the current one
                        val currentSelectedPort = requireArguments().getInt(HTTPS_PORT_SELECTED_POS)
                        // Compares the picked index with the index given in the arguments, not
                        // with the port shown last. With a starting index of 2, picking index 2
                        // hides the new-address row and any other index shows it.
                        if (pos != currentSelectedPort) {
                            val baseUrl = requireArguments().getString(URL_DNS_ADDRESS, "")
                            val newPort = items[pos]
                            // The port string "443" adds no port suffix: base "h" with "443" gives
                            // "h/", and with "8443" it gives "h:8443/".
                            val newUrl = if (newPort == "443") "$baseUrl/" else "$baseUrl:$newPort/"
                            with (binding.knavNewDnsAddress) {
                                setBottomInfoText(newUrl)
                                setEndIconOnClickListener {
                                    // The copy button copies the URL built for this pick, because
                                    // the listener captures newUrl when the item is chosen.
                                    copyToClipboard(
                                        getString(R.string.content_description_activity_device_card_ndns),
                                        newUrl
                                    )
                                }
                                // The row stays hidden when no base address was passed, even
                                // though its text and copy action are set.
                                setVisible(baseUrl.isNotEmpty())
                            }
                        } else {
                            with (binding.knavNewDnsAddress) {
                                setVisible(false)
                            }
                        }
                    }
                )
                    .show(parentFragmentManager, null)
            }

            val itemPos =
                if (savedInstanceState != null)
                    savedInstanceState.getInt(STATE_HTTPS_PORT_POS)
                else
                    requireArguments().getInt(HTTPS_PORT_SELECTED_POS)
            setEndInfoText(items[if (itemPos < 0) 0 else itemPos])
            setBottomInfoText(getString(
                R.string.fragment_user_access_settings_dialog_port_default,
                requireArguments().getInt(HTTPS_PORT_DEFAULT).toString()
            ))

            // Hidden unless the caller passed httpsPortVisible as true; the picker and saved index
            // still work while hidden.
            setVisible(requireArguments().getBoolean(HTTPS_VISIBLE, false))
        }

        with(binding.spRemoteSecurityLevel) {
            val items = this@AccessSettingsDialogFragment.getStringArray(R.array.fragment_user_access_settings_dialog_remote_access_levels)
            // This picker is shown on the child fragment manager, while the two port pickers use
            // the parent fragment manager.
            setOnClickListener {
                ListBottomSheetDialog.create(
                    getString(R.string.fragment_user_access_settings_dialog_remote_access_level),
                    items.toList(),
                    items.indexOfFirst { it == binding.spRemoteSecurityLevel.getEndInfoText() },
                    { pos: Int -> setEndInfoText(items[pos]) }
                )
                    .show(childFragmentManager, null)
            }

            val itemPos =
                if (savedInstanceState != null)
                    savedInstanceState.getInt(STATE_SECURITY_LEVEL_POS)
                else
                    requireArguments().getInt(SECURITY_LEVEL_SELECTION)
            // The same index rule as the port lists: -1 becomes the first level.
            setEndInfoText(items[if (itemPos < 0) 0 else itemPos])
        }

        with(binding.etPortTelnet) {
            setInfoText(getString(
                R.string.fragment_user_access_settings_dialog_port_default,
                requireArguments().getInt(TELNET_PORT_DEFAULT).toString()
            ))
        }

        with(binding.etPortSsh) {
            setInfoText(getString(
                R.string.fragment_user_access_settings_dialog_port_default,
                requireArguments().getInt(SSH_PORT_DEFAULT).toString()
            ))
        }

        // Bundle.getInt returns 0 for a missing key, so 0 is treated the same as "not saved".
        var sshPort: Int? = savedInstanceState?.getInt(SSH_PORT)
        if (sshPort == null || sshPort == 0) {
            // Only when the caller passed sshPort. A value of 0 or less falls back to the default:
            // sshPort 0 with sshPortDefault 2222 shows "2222".
            if (requireArguments().containsKey(SSH_PORT)) {
                sshPort =
                    if (requireArguments().getInt(SSH_PORT) > 0)
                        requireArguments().getInt(SSH_PORT)
                    else
                        requireArguments().getInt(SSH_PORT_DEFAULT)
            }
        }

        val viaSsh =
            when {
                // Saved state wins over the arguments. A null result means no value was given, and
                // the matching switch is hidden.
                savedInstanceState?.containsKey(VIA_SSH) == true -> savedInstanceState.getBoolean(VIA_SSH)
                requireArguments().containsKey(VIA_SSH) -> requireArguments().getBoolean(VIA_SSH)
                else -> null
            }

        val viaTelnet =
            when {
                savedInstanceState?.containsKey(VIA_TELNET) == true -> savedInstanceState.getBoolean(VIA_TELNET)
                requireArguments().containsKey(VIA_TELNET) -> requireArguments().getBoolean(VIA_TELNET)
                else -> null
            }

        if (viaTelnet != null) {
            binding.swRemoteAccessViaTelnet.setChecked(viaTelnet)
        } else {
            binding.swRemoteAccessViaTelnet.hide()
        }

        if (viaSsh != null) {
            binding.swRemoteAccessViaSsh.setChecked(viaSsh)
        } else {
            binding.swRemoteAccessViaSsh.hide()
        }

        // With neither switch shown, their section title is hidden too.
        if (viaTelnet == null && viaSsh == null) {
            binding.avAccessToWebTitle.hide()
        }

        // Still null or 0 here means the caller passed no SSH port, so the field is hidden. A
        // hidden field is then skipped on save, and save sends null for it.
        if (sshPort != null && sshPort != 0) {
            binding.etPortSsh.text = sshPort.toString()
        } else {
            binding.etPortSsh.hide()
        }

        with(binding.btnCancel) {
            setOnClickListener {
                dismiss()
            }
        }

        with(binding.btnSave) {
            setOnClickListener {
                // Nothing is sent and the dialog stays open until both port fields pass their
                // checks, which lets the telnet text below be read with toInt.
                if (binding.etPortTelnet.isValid() && binding.etPortSsh.isValid()) {
                    val httpPortList = requireArguments().getStringArray(HTTP_PORT_LIST)?.toList() ?: emptyList()
                    val httpsPortList = requireArguments().getStringArray(HTTPS_PORT_LIST)?.toList() ?: emptyList()
                    val securityLevels = this@AccessSettingsDialogFragment.getStringArray(R.array.fragment_user_access_settings_dialog_remote_access_levels)
                    // Sends, in order: HTTP index, HTTPS index, telnet port, SSH port or null,
                    // security level index, and the telnet and SSH switch states. The indexes come
                    // from matching the shown text against the lists and are -1 if nothing
                    // matches.
                    onSaveListener.invoke(
                        httpPortList.indexOfFirst { it == binding.avPortHttp.getEndInfoText() },
                        httpsPortList.indexOfFirst { it == binding.avPortHttps.getEndInfoText() },
                        binding.etPortTelnet.text.toInt(),
                        binding.etPortSsh.text.toIntOrNull(),
                        securityLevels.indexOfFirst { it == binding.spRemoteSecurityLevel.getEndInfoText() },
                        binding.swRemoteAccessViaTelnet.checked,
                        binding.swRemoteAccessViaSsh.checked
                    )
                    // The dialog closes only after the listener has returned.
                    dismiss()
                }
            }
        }
    }

    override fun onBackPress(): Boolean {
        // Returning true marks the back press as handled, so the host does not act on it as well.
        close()
        return true
    }

    companion object {
        private const val TAG = "DnsEditorDialogFragment"

        /**
         * Keys for the arguments written by newInstance; the optional values are stored only when
         * non-null, and onViewCreated reads a missing key as "hide the control".
         */
        private const val HTTP_PORT_LIST = "httpPortList"
        private const val HTTP_PORT_SELECTED_POS = "httpPortSelection"
        private const val HTTPS_VISIBLE = "httpsPortVisible"
        private const val HTTPS_PORT_LIST = "httpsPortList"
        private const val HTTPS_PORT_SELECTED_POS = "httpsPortSelection"
        private const val TELNET_PORT = "telnetPort"
        private const val SSH_PORT = "sshPort"
        private const val SECURITY_LEVEL_SELECTION = "securityLevelSelection"
        private const val VIA_TELNET = "viaTelnet"
        private const val VIA_SSH = "viaSsh"
        private const val VIA_HTTP = "viaHttp"
        private const val HTTP_PORT_DEFAULT = "httpPortDefault"
        private const val HTTPS_PORT_DEFAULT = "httpsPortDefault"
        private const val TELNET_PORT_DEFAULT = "telnetPortDefault"
        private const val SSH_PORT_DEFAULT = "sshPortDefault"
        private const val URL_DNS_ADDRESS = "urlDnsAddress"

        /**
         * Keys for the saved-state indexes, kept apart from the argument keys so that a restored
         * choice never overwrites the caller's first selection.
         */
        private const val STATE_HTTP_PORT_POS = "spPortHttp"
        private const val STATE_HTTPS_PORT_POS = "avPortHttps"
        private const val STATE_SECURITY_LEVEL_POS = "spRemoteSecurityLevel"

        /**
         * The listener goes into a field, not the bundle, while all other values go into the
         * arguments. Nullable sshPort, viaTelnet, viaSsh and viaHttp are written only when
         * non-null.
         */
        fun newInstance(
            onSaveListener: (Int, Int, Int, Int?, Int, Boolean, Boolean) -> Unit,
            httpPortList: List<String>,
            httpPortSelection: Int,
            httpsPortVisible: Boolean,
            httpsPortList: List<String>,
            httpsPortSelection: Int,
            telnetPort: Int,
            sshPort: Int?,
            securityLevelSelection: Int,
            viaTelnet: Boolean?,
            viaSsh: Boolean?,
            viaHttp: Boolean?,
            httpPortDefault: Int,
            httpsPortDefault: Int,
            telnetPortDefault: Int,
            sshPortDefault: Int,
            urlDnsAddress: String
        ): AccessSettingsDialogFragment {
            val f = AccessSettingsDialogFragment()
            f.onSaveListener = onSaveListener
            f.arguments = Bundle().apply {
                putStringArray(HTTP_PORT_LIST, httpPortList.toTypedArray())
                putInt(HTTP_PORT_SELECTED_POS, httpPortSelection)
                putBoolean(HTTPS_VISIBLE, httpsPortVisible)
                putStringArray(HTTPS_PORT_LIST, httpsPortList.toTypedArray())
                putInt(HTTPS_PORT_SELECTED_POS, httpsPortSelection)
                putInt(TELNET_PORT, telnetPort)
                // An absent key here is what hides the SSH port field; passing 0 instead makes
                // onViewCreated fall back to sshPortDefault.
                sshPort?.let { putInt(SSH_PORT, it) }
                putInt(SECURITY_LEVEL_SELECTION, securityLevelSelection)
                viaTelnet?.let { putBoolean(VIA_TELNET, it) }
                viaSsh?.let {
                    putBoolean(VIA_SSH, it)
                }
                viaHttp?.let {
                    putBoolean(VIA_HTTP, it)
                }
                putInt(HTTP_PORT_DEFAULT, httpPortDefault)
                putInt(HTTPS_PORT_DEFAULT, httpsPortDefault)
                putInt(TELNET_PORT_DEFAULT, telnetPortDefault)
                putInt(SSH_PORT_DEFAULT, sshPortDefault)
                putString(URL_DNS_ADDRESS, urlDnsAddress)
            }
            return f
        }

        /**
         * Builds the dialog through newInstance and shows it on the given manager under TAG.
         */
        fun show(
            fragmentManager: FragmentManager,
            onSaveListener: (Int, Int, Int, Int?, Int, Boolean, Boolean) -> Unit,
            httpPortList: List<String>,
            httpPortSelection: Int,
            httpsPortVisible: Boolean,
            httpsPortList: List<String>,
            httpsPortSelection: Int,
            telnetPort: Int,
            sshPort: Int?,
            securityLevelSelection: Int,
            viaTelnet: Boolean?,
            viaSsh: Boolean?,
            viaHttp: Boolean?,
            httpPortDefault: Int,
            httpsPortDefault: Int,
            telnetPortDefault: Int,
            sshPortDefault: Int,
            urlDnsAddress: String
        ) {
            newInstance(
                onSaveListener,
                httpPortList,
                httpPortSelection,
                httpsPortVisible,
                httpsPortList,
                httpsPortSelection,
                telnetPort,
                sshPort,
                securityLevelSelection,
                viaTelnet,
                viaSsh,
                viaHttp,
                httpPortDefault,
                httpsPortDefault,
                telnetPortDefault,
                sshPortDefault,
                urlDnsAddress
            ).show(fragmentManager, TAG)
        }
    }

    /**
     * Set by newInstance and called once from the Save handler with the seven values in the order
     * listed there.
     */
    lateinit var onSaveListener: (Int, Int, Int, Int?, Int, Boolean, Boolean) -> Unit
}
