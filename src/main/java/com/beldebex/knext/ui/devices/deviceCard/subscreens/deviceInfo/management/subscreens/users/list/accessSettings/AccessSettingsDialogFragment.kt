/*
 * Shows a bottom-sheet dialog for a user's remote access settings: an HTTP port chosen from a
 * list, typed Telnet and SSH ports, a security level, and Telnet and SSH access checkboxes.
 * Callers use show or newInstance, which keep the save callback on the instance and pack the
 * initial values into the arguments Bundle, writing the optional ones only when they are non-null.
 * onViewCreated fills the views from the saved instance state when it exists, else from the
 * arguments, and hides the SSH port and any checkbox whose value is absent. Save checks the typed
 * ports, passes the current view values to the callback and dismisses.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.accessSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentUserAccessSettingsDialogBinding
import com.beldebex.knext.helpers.ktExtensions.hide

class AccessSettingsDialogFragment : BaseBottomSheetMoxyFragment(), OnBackPressListener {

    companion object {
        /**
         * Tag under which show adds the dialog to the fragment manager.
         */
        private const val TAG = "DnsEditorDialogFragment"

        fun newInstance(
            onSaveListener: (
                httpPortSelection: Int,
                telnetPort: Int,
                sshPort: Int?,
                securityLevelSelection: Int,
                viaTelnet: Boolean,
                viaSsh: Boolean,
            ) -> Unit,
            httpPortList: List<String>,
            httpPortSelection: Int,
            telnetPort: Int,
            sshPort: Int?,
            securityLevelSelection: Int,
            viaTelnet: Boolean?,
            viaSsh: Boolean?,
            viaHttp: Boolean?,
            httpPortDefault: Int,
            telnetPortDefault: Int,
            sshPortDefault: Int,
        ) =
            AccessSettingsDialogFragment().also {
                it.onSaveListener = onSaveListener
                // These keys are read back in onViewCreated. A missing sshPort, viaTelnet, viaSsh
                // or viaHttp key means that value was null, and for sshPort, viaTelnet and viaSsh
                // the matching view is hidden.
                it.arguments = Bundle().apply {
                    putStringArray("httpPortList", httpPortList.toTypedArray())
                    putInt("httpPortSelection", httpPortSelection)
                    putInt("telnetPort", telnetPort)
                    if (sshPort != null) {
                        putInt("sshPort", sshPort)
                    }
                    putInt("securityLevelSelection", securityLevelSelection)
                    if (viaTelnet != null) {
                        putBoolean("viaTelnet", viaTelnet)
                    }
                    if (viaSsh != null) {
                        putBoolean("viaSsh", viaSsh)
                    }
                    if (viaHttp != null) {
                        putBoolean("viaHttp", viaHttp)
                    }
                    putInt("httpPortDefault", httpPortDefault)
                    putInt("telnetPortDefault", telnetPortDefault)
                    putInt("sshPortDefault", sshPortDefault)
                }
            }

        fun show(
            fragmentManager: FragmentManager,
            onSaveListener: (
                httpPortSelection: Int,
                telnetPort: Int,
                sshPort: Int?,
                securityLevelSelection: Int,
                viaTelnet: Boolean,
                viaSsh: Boolean,
            ) -> Unit,
            httpPortList: List<String>,
            httpPortSelection: Int,
            telnetPort: Int,
            sshPort: Int?,
            securityLevelSelection: Int,
            viaTelnet: Boolean?,
            viaSsh: Boolean?,
            viaHttp: Boolean?,
            httpPortDefault: Int,
            telnetPortDefault: Int,
            sshPortDefault: Int,
        ) = newInstance(
            onSaveListener,
            httpPortList,
            httpPortSelection,
            telnetPort,
            sshPort,
            securityLevelSelection,
            viaTelnet,
            viaSsh,
            viaHttp,
            httpPortDefault,
            telnetPortDefault,
            sshPortDefault,
        ).show(fragmentManager, TAG)
    }

    /**
     * Receives the HTTP spinner position, Telnet port, SSH port or null, security level spinner
     * position, Telnet checkbox and SSH checkbox, in that order, as passed from the save button.
     */
    lateinit var onSaveListener: (Int, Int, Int?, Int, Boolean, Boolean) -> Unit

    private var _binding: FragmentUserAccessSettingsDialogBinding? = null
    /**
     * The binding exists only between onCreateView and onDestroyView, and checkNotNull throws if
     * it is read outside that window.
     */
    private val binding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentUserAccessSettingsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be released while the fragment object
        // stays alive.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(binding) {
            outState.putInt("spPortHttp", spPortHttp.selectedItemPosition)
            outState.putInt(
                "spRemoteSecurityLevel",
                spRemoteSecurityLevel.selectedItemPosition
            )
            // The SSH port and each checkbox are saved only while visible. On recreation their
            // keys are then missing, so onViewCreated falls back to the arguments and hides the
            // same views again.
            if (tilPortSsh.visibility == View.VISIBLE) {
                // Empty or non-numeric text stores nothing, so the restored value comes from the
                // arguments instead.
                etPortSsh.text.toString().toIntOrNull()?.let { outState.putInt("sshPort", it) }
            }
            if (cbRemoteAccessViaSsh.visibility == View.VISIBLE) {
                outState.putBoolean("viaSsh", cbRemoteAccessViaSsh.isChecked)
            }
            if (cbRemoteAccessViaTelnet.visibility == View.VISIBLE) {
                outState.putBoolean("viaTelnet", cbRemoteAccessViaTelnet.isChecked)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The Telnet field is filled only on first creation, so recreation does not overwrite
            // its text. A stored port of zero or less falls back to the default, so telnetPort 0
            // with a default of 23 shows 23.
            if (savedInstanceState == null) {
                etPortTelnet.setText(
                    if (requireArguments().getInt("telnetPort") > 0)
                        requireArguments().getInt("telnetPort").toString()
                    else
                        requireArguments().getInt("telnetPortDefault").toString()
                )
            }

            spPortHttp.adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                requireArguments().getStringArray("httpPortList")?.toList() ?: listOf()
            ).also {
                it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            // When restoring, the saved spinner position wins over the one from the arguments.
            spPortHttp.setSelection(
                savedInstanceState?.getInt("spPortHttp")
                    ?: requireArguments().getInt("httpPortSelection")
            )
            spRemoteSecurityLevel.setSelection(
                savedInstanceState?.getInt("spRemoteSecurityLevel")
                    ?: requireArguments().getInt("securityLevelSelection")
            )

            // Each hint shows its default port through the shared format string, and tapping a
            // hint applies that default.
            tvPortDefaultHttp.text = getString(
                R.string.fragment_user_access_settings_dialog_port_default,
                requireArguments().getInt("httpPortDefault").toString()
            )

            tvPortDefaultTelnet.text = getString(
                R.string.fragment_user_access_settings_dialog_port_default,
                requireArguments().getInt("telnetPortDefault").toString()
            )

            tvPortDefaultSsh.text = getString(
                R.string.fragment_user_access_settings_dialog_port_default,
                requireArguments().getInt("sshPortDefault").toString()
            )

            // Selects the default port that the hint shows.
            tvPortDefaultHttp.setOnClickListener {
                // The default port is looked up as text in the port list, so a default of 80
                // selects the entry "80".
                spPortHttp.setSelection(requireArguments().getStringArray("httpPortList").orEmpty().indexOf(requireArguments().getInt("httpPortDefault").toString()))
            }

            tvPortDefaultTelnet.setOnClickListener {
                etPortTelnet.setText("${requireArguments().getInt("telnetPortDefault")}")
            }

            tvPortDefaultSsh.setOnClickListener {
                etPortSsh.setText("${requireArguments().getInt("sshPortDefault")}")
            }

            // A missing or zero saved port falls back to the arguments
            val sshPort = savedInstanceState?.getInt("sshPort")?.takeIf { it != 0 }
                ?: if (requireArguments().containsKey("sshPort"))
                    // When the arguments carry an SSH port, a positive value is used and anything
                    // else falls back to sshPortDefault. For example, sshPort 0 with default 22
                    // gives 22. With no key the result is null, and the SSH field is hidden below.
                    if (requireArguments().getInt("sshPort") > 0)
                        requireArguments().getInt("sshPort")
                    else requireArguments().getInt("sshPortDefault")
                else null

            // Saved state is checked first because onSaveInstanceState writes viaSsh only for a
            // visible checkbox. A null result hides the checkbox.
            val viaSsh = if (savedInstanceState != null && savedInstanceState.containsKey("viaSsh"))
                savedInstanceState.getBoolean("viaSsh")
            else if (requireArguments().containsKey("viaSsh"))
                requireArguments().getBoolean("viaSsh")
            else null

            if (viaSsh != null)
                cbRemoteAccessViaSsh.isChecked = viaSsh
            else
                cbRemoteAccessViaSsh.hide()

            // Resolved the same way as viaSsh: saved state first, then the arguments, and null
            // hides the Telnet checkbox.
            val viaTelnet =
                if (savedInstanceState != null && savedInstanceState.containsKey("viaTelnet"))
                    savedInstanceState.getBoolean("viaTelnet")
                else if (requireArguments().containsKey("viaTelnet"))
                    requireArguments().getBoolean("viaTelnet")
                else null

            if (viaTelnet != null)
                cbRemoteAccessViaTelnet.isChecked = viaTelnet
            else
                cbRemoteAccessViaTelnet.hide()

            // With both checkboxes hidden, their heading is hidden too.
            if (viaSsh == null && viaTelnet == null)
                tvAccessToWeb.hide()

            // Zero is also treated as no port, since sshPortDefault can supply 0. Hiding
            // tilPortSsh stops onSaveInstanceState from saving the SSH port.
            if (sshPort != null && sshPort != 0)
                etPortSsh.setText("$sshPort")
            else {
                tilPortSsh.hide()
                tvPortDefaultSsh.hide()
            }

            btnCancel.setOnClickListener {
                dismiss()
            }
            btnSave.setOnClickListener {
                // The Telnet text is converted with toInt once both fields pass isValid. The SSH
                // text uses toIntOrNull, so a field with no number yields null.
                if (tilPortTelnet.isValid() && tilPortSsh.isValid()) {
                    onSaveListener(
                        spPortHttp.selectedItemPosition,
                        etPortTelnet.text.toString().toInt(),
                        etPortSsh.text.toString().toIntOrNull(),
                        spRemoteSecurityLevel.selectedItemPosition,
                        cbRemoteAccessViaTelnet.isChecked,
                        cbRemoteAccessViaSsh.isChecked,
                    )
                    // The dialog closes only after a successful save. A failed check leaves it
                    // open.
                    dismiss()
                }
            }
        }
    }

    /**
     * Back press is handled by close and reported as consumed by returning true.
     */
    override fun onBackPress(): Boolean {
        close()
        return true
    }
}
