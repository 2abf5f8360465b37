/*
 * Bottom sheet describing one firmware component: description, install status, details, versions,
 * size and dependencies. newInstance stores the component as a Serializable argument.
 * onViewCreated reads it back, dismisses when it is null, and otherwise fills the views from it.
 * The binding lives from onCreateView until onDestroyView, where it is cleared so the fragment
 * holds no destroyed views.
 */
package com.beldebex.knext.ui.widgets

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.databinding.FirmwareComponentsInfoDialogBinding
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.models.firmware.ComponentInfo

class FirmwareComponentInfoDialog : BaseBottomSheetFragment() {

    companion object {
        const val EXTRA_COMPONENT = "EXTRA_COMPONENT"

        /**
         * A null component is stored as-is and leads onViewCreated to dismiss the sheet.
         */
        fun newInstance(component: ComponentInfo?): FirmwareComponentInfoDialog {
            return FirmwareComponentInfoDialog()
                .apply {
                    val args = Bundle()
                    args.putSerializable(EXTRA_COMPONENT, component)
                    arguments = args
                }
        }
    }

    private var _binding: FirmwareComponentsInfoDialogBinding? = null
    private val binding get() = _binding!!

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(!requireArguments().containsKey(EXTRA_COMPONENT))
            dismiss()
        // A null value, whether the key is absent or null was passed to newInstance, dismisses and
        // returns before any view is touched.
        val component = (requireArguments().getSerializable(EXTRA_COMPONENT) as ComponentInfo?)?:run {
            dismiss()
            return
        }

        binding.tvComponentDescription.text =component.descriptionByLocale

        // Status shows only for installed components, reading either update-available or
        // installed.
        if (component.isInstalled) {
            binding.tvStatus.visibility = View.VISIBLE
            if (component.isUpdateAvailable) {
                binding.tvStatus.setTextColor(resources.getColor(R.color.text_color_success))
                binding.tvStatus.text = getString(R.string.firmware_update_available)
            } else {
                binding.tvStatus.setTextColor(resources.getColor(R.color.base_black))
                binding.tvStatus.text = getString(R.string.dialog_firmware_component_info_installed)
            }
            // This call sets the colour that stays on screen, replacing the one chosen in the
            // branch above: success colour with an update, colorControlNormal otherwise.
            binding.tvStatus.setTextColor(
                resources.getColor(
                    if (component.isUpdateAvailable) R.color.text_color_success
                    else R.color.colorControlNormal
                ))
        } else {
            binding.tvStatus.visibility = View.GONE
        }

        binding.tvDetails.text = component.detailsByLocale?.let {
            // The flag-taking overload exists from API 24; older releases use the single-argument
            // form. Null details become an empty text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(it)
            }
        }?:""
        // Without this, links in the rendered HTML do not respond to taps.
        binding.tvDetails.movementMethod = LinkMovementMethod.getInstance()

        if (component.isInstalled){
            binding.tvInstalledVersion.visibility = View.VISIBLE
            binding.tvInstalledVersion.text = String.format(getString(R.string.dialog_firmware_component_info_installed_text), component.installed)
        }
        else
            binding.tvInstalledVersion.visibility = View.GONE

        binding.tvAvailableVersion.text = String.format(getString(R.string.dialog_firmware_component_info_available_version),component.version)
        // size must be non-null, or !! throws before the remaining views are filled.
        binding.tvSize.text = String.format(getString(R.string.dialog_firmware_component_info_size), ConvertHelper.getHumanReadableByteString(component.size!!))
        // A null or empty depend hides the line; only a non-empty value is formatted into the
        // string.
        component.depend?.let {
            if (it.isEmpty())
                binding.tvDependsOn.visibility = View.GONE
            else {
                binding.tvDependsOn.visibility = View.VISIBLE
                binding.tvDependsOn.text =String.format(getString(R.string.dialog_firmware_component_info_depends_on), component.depend)
            }
        }?: run {
            binding.tvDependsOn.visibility = View.GONE
        }

        binding.positiveButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FirmwareComponentsInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * After this, binding throws until onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
