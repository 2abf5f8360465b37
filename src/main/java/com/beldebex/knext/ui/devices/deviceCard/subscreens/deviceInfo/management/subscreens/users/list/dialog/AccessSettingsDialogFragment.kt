/*
 * Shows a dialog for editing remote access settings: an HTTP port picked from a list, Telnet and
 * SSH port fields, a security level, and Telnet and SSH checkboxes. A caller uses show or
 * newInstance, which put the starting values into the fragment arguments and keep the save
 * callback in a property. onViewCreated reads those arguments to fill or hide views and wires the
 * "default" labels that reset each port. On save, it reports the current choices to the callback
 * and dismisses. Spinner positions survive recreation through onSaveInstanceState, while the text
 * fields and checkboxes rely on their own view state.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isGone
import androidx.fragment.app.FragmentManager
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentUserAccessSettingsDialogBinding
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.ui.base.MvpAppCompatDialogFragment

class AccessSettingsDialogFragment : MvpAppCompatDialogFragment() {
    companion object {
        private const val TAG = "DnsEditorDialogFragment"

        /**
         * Builds the dialog without showing it. Nullable inputs are written to the arguments only
         * when they are non-null, so onViewCreated uses the presence of each key to decide whether
         * to show the SSH field and each checkbox. For example, sshPort = null leaves no "sshPort"
         * key, and the SSH port row is hidden. The callback is stored in a property rather than
         * the Bundle, so it is not restored when the system recreates the fragment.
         */
        fun newInstance(
                onSaveListener: (Int, Int, Int?, Int, Boolean, Boolean) -> Unit,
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
                sshPortDefault: Int
        ): AccessSettingsDialogFragment = AccessSettingsDialogFragment().apply {
            this.onSaveListener = onSaveListener
            arguments = Bundle().apply {
                putStringArray("httpPortList", httpPortList.toTypedArray())
                putInt("httpPortSelection", httpPortSelection)
                putInt("telnetPort", telnetPort)
                sshPort?.apply {
                    putInt("sshPort", sshPort)
                }
                putInt("securityLevelSelection", securityLevelSelection)
                viaTelnet?.apply {
                    putBoolean("viaTelnet", viaTelnet)
                }
                viaSsh?.apply {
                    putBoolean("viaSsh", viaSsh)
                }
                viaHttp?.apply {
                    putBoolean("viaHttp", viaHttp)
                }
                putInt("httpPortDefault", httpPortDefault)
                putInt("telnetPortDefault", telnetPortDefault)
                putInt("sshPortDefault", sshPortDefault)
            }
        }

        /**
         * Creates the dialog with the same parameters and adds it to fragmentManager under TAG.
         */
        fun show(
                fragmentManager: FragmentManager,
                onSaveListener: (Int, Int, Int?, Int, Boolean, Boolean) -> Unit,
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
                sshPortDefault: Int
        ) {
            newInstance(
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
                    sshPortDefault
            ).show(fragmentManager, TAG)
        }
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is set to null
     * afterwards so destroyed views are not kept.
     */
    private var _binding: FragmentUserAccessSettingsDialogBinding? = null

    /**
     * Gives non-null access to the binding and throws if read while no view exists.
     */
    private val binding: FragmentUserAccessSettingsDialogBinding
        get() = _binding!!

    /**
     * Receives, in this order: the HTTP list position, the Telnet port, the SSH port or null, the
     * security level position, and the Telnet and SSH checkbox states.
     */
    lateinit var onSaveListener: (Int, Int, Int?, Int, Boolean, Boolean) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUserAccessSettingsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only the two spinner positions are stored here; onViewCreated reads them back in preference
     * to the arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("spPortHttp", binding.spPortHttp.selectedItemPosition)
        outState.putInt("spRemoteSecurityLevel", binding.spRemoteSecurityLevel.selectedItemPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Values are filled only on first creation. After recreation, the EditText text and
        // CheckBox states come back from the views' own saved state; hiding is applied every time.
        if (savedInstanceState == null) {
            // A stored port of zero or less falls back to the default, so telnetPort 0 with
            // telnetPortDefault 2323 shows "2323".
            binding.etPortTelnet.setText(
                    if (requireArguments().getInt("telnetPort") > 0)
                        requireArguments().getInt("telnetPort").toString()
                    else
                        requireArguments().getInt("telnetPortDefault").toString()
            )
        }

        // A missing key means null was passed to newInstance, and the SSH input and its default
        // label are hidden instead of filled.
        if (requireArguments().containsKey("sshPort")) {
            if (savedInstanceState == null) binding.etPortSsh.setText(
                    if (requireArguments().getInt("sshPort") > 0)
                        requireArguments().getInt("sshPort").toString()
                    else
                        requireArguments().getInt("sshPortDefault").toString()
            )
        } else {
            binding.tilPortSsh.hide()
            binding.tvPortDefaultSsh.hide()
        }

        if (requireArguments().containsKey("viaTelnet")) {
            binding.cbRemoteAccessViaTelnet.apply {
                if (savedInstanceState == null) isChecked = requireArguments().getBoolean("viaTelnet")
            }
        } else {
            binding.cbRemoteAccessViaTelnet.hide()
        }

        if (requireArguments().containsKey("viaSsh")) {
            binding.cbRemoteAccessViaSsh.apply {
                if (savedInstanceState == null) isChecked = requireArguments().getBoolean("viaSsh")
            }
        } else {
            binding.cbRemoteAccessViaSsh.hide()
        }

        // The web-access caption is hidden only when neither checkbox is shown, that is, when both
        // viaTelnet and viaSsh were null.
        if (binding.cbRemoteAccessViaTelnet.isGone && binding.cbRemoteAccessViaSsh.isGone) {
            binding.tvAccessToWeb.hide()
        }

        // The adapter must be attached before the setSelection calls below, because the position
        // refers to its items; a missing list becomes an empty one.
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, requireArguments().getStringArray("httpPortList").orEmpty().toList()).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }.also { adapter ->
            binding.spPortHttp.adapter = adapter
        }

        // After recreation the saved position wins over the initial argument, so a change the user
        // made is not lost on rotation.
        binding.spPortHttp.setSelection(
                if (savedInstanceState != null)
                    savedInstanceState.getInt("spPortHttp")
                else
                    requireArguments().getInt("httpPortSelection")
        )

        binding.spRemoteSecurityLevel.setSelection(
                if (savedInstanceState != null)
                    savedInstanceState.getInt("spRemoteSecurityLevel")
                else
                    requireArguments().getInt("securityLevelSelection")
        )

        // Each label shows its default port through the same format string, and the SSH label is
        // filled even when hidden.
        binding.tvPortDefaultHttp.text = getString(R.string.fragment_user_access_settings_dialog_port_default, requireArguments().getInt("httpPortDefault").toString())
        binding.tvPortDefaultTelnet.text = getString(R.string.fragment_user_access_settings_dialog_port_default, requireArguments().getInt("telnetPortDefault").toString())
        binding.tvPortDefaultSsh.text = getString(R.string.fragment_user_access_settings_dialog_port_default, requireArguments().getInt("sshPortDefault").toString())

        // Finds the default HTTP port by its text in the port list and selects that position; the
        // Telnet and SSH labels write their default straight into the field.
        binding.tvPortDefaultHttp.setOnClickListener { binding.spPortHttp.setSelection(requireArguments().getStringArray("httpPortList").orEmpty().indexOf(requireArguments().getInt("httpPortDefault").toString())) }
        binding.tvPortDefaultTelnet.setOnClickListener { binding.etPortTelnet.setText(requireArguments().getInt("telnetPortDefault").toString()) }
        binding.tvPortDefaultSsh.setOnClickListener { binding.etPortSsh.setText(requireArguments().getInt("sshPortDefault").toString()) }

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener {
            // Saves only when both port inputs pass isValid; otherwise the dialog stays open. The
            // Telnet text is parsed with toInt, while SSH uses toIntOrNull so an empty field
            // reports null.
            if (binding.tilPortTelnet.isValid() && binding.tilPortSsh.isValid()) {
                // The listener is not initialized after the system recreates the dialog, so this
                // check avoids an exception, and the dialog then just closes.
                if (::onSaveListener.isInitialized) onSaveListener(
                        binding.spPortHttp.selectedItemPosition,
                        binding.etPortTelnet.text.toString().toInt(),
                        binding.etPortSsh.text.toString().toIntOrNull(),
                        binding.spRemoteSecurityLevel.selectedItemPosition,
                        binding.cbRemoteAccessViaTelnet.isChecked,
                        binding.cbRemoteAccessViaSsh.isChecked
                )
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A transparent InsetDrawable used as the window background leaves this padding on every
        // side, so the MATCH_PARENT width set below still keeps the dialog away from the screen
        // edges.
        val padding = LayoutHelper.convertDpToPx(24)
        dialog?.window?.run {
            setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), padding, padding, padding, padding))
        }
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
