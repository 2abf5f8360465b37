/*
 * Bottom sheet that warns before a firmware update and passes every user action to a
 * Dagger-provided presenter. The presenter calls back through the screen methods to toggle
 * loading, show download progress and open the system file-creation picker. Lifecycle order: the
 * component is resolved and injected in onCreate, the view is attached in onCreateView,
 * destroyView is called before the binding is cleared, the view is detached in onDetach, and
 * onDestroy is forwarded after super. The document URI the user picks comes back through the
 * activity-result callback to presenter.saveFileToUri.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentFirmwareUpdateAlertBinding
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponentProvider

import dagger.Lazy

import javax.inject.Inject

class FirmwareUpdateAlertBottomSheet : BaseBottomSheetMoxyFragment(), OnBackPressListener,
    IFirmwareUpdateAlertScreen {

    companion object {
        fun create() = FirmwareUpdateAlertBottomSheet()
    }

    private var _binding: FragmentFirmwareUpdateAlertBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var daggerPresenter: Lazy<FirmwareUpdateAlertPresenter>

    /**
     * Resolved on first use, which must come after the inject call in onCreate. Otherwise the
     * lateinit field throws UninitializedPropertyAccessException.
     */
    val presenter: FirmwareUpdateAlertPresenter by lazy { daggerPresenter.get() }

    // Looks for the component provider among parent fragments first, then in the context
    val component: FirmwareUpdateAlertComponent by lazy {
        // The nearest provider ancestor wins. checkedHosts is kept only to build the error
        // message.
        val checkedHosts = mutableListOf<Fragment>()
        var host: Fragment = this
        while (host.parentFragment != null) {
            host = host.requireParentFragment()
            if (host is FirmwareUpdateAlertComponentProvider) return@lazy host.provide()
            checkedHosts.add(host)
        }
        // context is null when the fragment is not attached, which also fails the check below and
        // throws.
        val hostContext = context
        if (hostContext !is FirmwareUpdateAlertComponentProvider) {
            throw IllegalStateException(
                "Host ($checkedHosts or $hostContext) must implement ${FirmwareUpdateAlertComponentProvider::class.java}!"
            )
        }
        hostContext.provide()
    }

    /**
     * Always returns true, so the back press is consumed here, and the presenter decides what
     * actually happens.
     */
    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so daggerPresenter is already set for the rest of
        // the creation lifecycle.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFirmwareUpdateAlertBinding.inflate(inflater, container, false)
        presenter.attachView(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is told before _binding is nulled, while the view references are still
        // valid.
        presenter.destroyView(this)
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener { presenter.onBackPress() }
        binding.btnUpdate.setOnClickListener { presenter.onUpdateClick() }
        binding.btnSaveConfig.setOnClickListener { presenter.onSaveConfigClick() }
        binding.btnSaveFirmware.setOnClickListener { presenter.onSaveFirmwareClick() }
    }

    override fun showLoading() {
        binding.knPbSaveConfig.show()
    }

    override fun hideLoading() {
        binding.knPbSaveConfig.hide()
    }

    override fun showCreateFile(fileName: String) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Any MIME type is accepted, and fileName is only a suggested title that the user can
        // change in the picker.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_TITLE, fileName)

        try {
            // The launch throws ActivityNotFoundException when no app handles
            // ACTION_CREATE_DOCUMENT, and the error is shown instead.
            startForResult.launch(intent)
        } catch (e: ActivityNotFoundException) {
            showError(e)
        }
    }

    // ####################################  Callbacks

    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The launcher is registered as a property initializer because the Activity Result API
            // needs registration before the fragment starts. Cancelled results are ignored, and a
            // missing data Intent or URI reaches the presenter as null.
            val data: Intent? = result.data
            presenter.saveFileToUri(data?.data)
        }
    }

    // ####################################

    override fun showDownloadInProgressPart() {
        binding.apply {
            // The download replaces the action area: the progress view takes the download text,
            // and the buttons and texts are hidden until hideDownloadInProgressPart shows them
            // again.
            knPbSaveFirmware.setText(R.string.fragment_firmware_update_alert_download_in_progress)
            knPbSaveFirmware.show()
            btnSaveConfig.hide()
            btnSaveFirmware.hide()
            btnUpdate.hide()
            tvBackup.hide()
            tvDesc.hide()
        }
    }

    override fun hideDownloadInProgressPart() {
        binding.apply {
            knPbSaveFirmware.hide()
            btnSaveConfig.show()
            btnSaveFirmware.show()
            btnUpdate.show()
            tvBackup.show()
            tvDesc.show()
        }
    }

    override fun setDownloadProgress(progress: Int) {
        // Progress is measured out of a fixed maximum of 100, so 42 shows as 42/100. The bar is
        // shown again in case it was hidden.
        binding.knPbSaveFirmware.setProgress(progress, 100)
        binding.knPbSaveFirmware.show()
    }

    override fun showNoInternetToast() {
        Toast.makeText(context, R.string.fragment_components_item_description_update_no_internet, Toast.LENGTH_LONG).show()
    }
}
