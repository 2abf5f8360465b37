/*
 * A bottom sheet that alerts about a firmware update. It sends every button click to a presenter
 * and draws whatever the presenter asks for through IFirmwareUpdateAlertScreen. The Dagger
 * component comes from the nearest parent fragment or host context that provides it, and injection
 * in onCreate supplies the presenter lazily. To save a file, the presenter calls showCreateFile,
 * the system document picker opens, and the chosen Uri returns to presenter.saveFileToUri. The
 * binding exists only between onCreateView and onDestroyView, the span in which the presenter has
 * its view attached.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.beldebex.knext.R
import com.beldebex.knext.core.base.BaseBottomSheetMoxyFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentFirmwareUpdateAlertBinding
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponentProvider
import dagger.Lazy
import javax.inject.Inject

class FirmwareUpdateAlertBottomSheet : BaseBottomSheetMoxyFragment(), OnBackPressListener,
    IFirmwareUpdateAlertScreen {

    companion object {
        fun create(): FirmwareUpdateAlertBottomSheet = FirmwareUpdateAlertBottomSheet()
    }

    /**
     * Always returns true, so the back press is consumed here, and the presenter alone decides
     * whether the sheet closes.
     */
    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        return true
    }

    @Inject
    lateinit var daggerPresenter: Lazy<FirmwareUpdateAlertPresenter>

    /**
     * The first read calls daggerPresenter.get(), so it must come after component.inject(this);
     * before that, the lateinit field throws.
     */
    val presenter: FirmwareUpdateAlertPresenter by lazy { daggerPresenter.get() }

    // Walks up the parent fragments, then falls back to the context, to find the component provider
    val component: FirmwareUpdateAlertComponent by lazy {
        // Records each parent that does not provide the component, so the exception message can
        // list every host that was checked.
        val skippedHosts = ArrayList<Fragment>()
        var currentFragment: Fragment = this
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is FirmwareUpdateAlertComponentProvider) {
                return@lazy currentFragment.provide()
            }
            skippedHosts.add(currentFragment)
        }
        val hostContext = context
        if (hostContext !is FirmwareUpdateAlertComponentProvider) {
            throw IllegalStateException("Host ($skippedHosts or $hostContext) must implement ${FirmwareUpdateAlertComponentProvider::class.java}!")
        }
        hostContext.provide()
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created. Any
     * result other than RESULT_OK, such as a cancelled picker, is ignored. An OK result without
     * data still passes null to the presenter.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.saveFileToUri(result.data?.data)
            }
        }

    private var _binding: FragmentFirmwareUpdateAlertBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Click listeners and view
     * callbacks must therefore only fire while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the presenter can already be resolved
        // during the rest of creation.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFirmwareUpdateAlertBinding.inflate(inflater, container, false)
        // Attaches this screen only after _binding is set, because presenter callbacks draw
        // through binding.
        presenter.attachView(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter drops its view before _binding is cleared, so no callback can reach a null
        // binding.
        presenter.destroyView(this)
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnClose.setOnClickListener { presenter.onBackPress() }
            btnCancel.setOnClickListener { presenter.onCancelUpdateClick() }
            btnUpdate.setOnClickListener { presenter.onUpdateClick() }
            btnSaveConfig.setOnClickListener { presenter.onSaveConfigClick() }
            btnSaveFirmware.setOnClickListener { presenter.onSaveFirmwareClick() }
        }
    }

    override fun showLoading() {
        binding.layoutProgress.root.show()
    }

    override fun hideLoading() {
        binding.layoutProgress.root.hide()
    }

    override fun showCreateFile(fileName: String) {
        // Lets the user pick where to create a file of any MIME type. fileName is only the
        // suggested title, and the resulting Uri arrives in startForResult.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_TITLE, fileName)
        }
        try {
            startForResult.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // On devices with no document picker, the failure is shown as an error instead of
            // crashing.
            showError(e)
        }
    }

    override fun showDownloadInProgressPart() {
        // Resets the bar to 0, hides both save buttons, and disables update while the download
        // runs. hideDownloadInProgressPart reverses each of these changes.
        with(binding) {
            firmwareDownloadProgress.tvTitle.setText(R.string.fragment_firmware_update_alert_download_in_progress)
            firmwareDownloadProgress.pbProgress.progress = 0
            firmwareDownloadProgress.root.visibility = View.VISIBLE
            btnSaveConfig.visibility = View.GONE
            btnSaveFirmware.visibility = View.GONE
            btnUpdate.isEnabled = false
        }
    }

    override fun hideDownloadInProgressPart() {
        with(binding) {
            firmwareDownloadProgress.root.visibility = View.GONE
            btnSaveConfig.visibility = View.VISIBLE
            btnSaveFirmware.visibility = View.VISIBLE
            btnUpdate.isEnabled = true
        }
    }

    override fun setDownloadProgress(progress: Int) {
        // The animated setProgress overload exists only from API 24, so older versions set the
        // value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.firmwareDownloadProgress.pbProgress.setProgress(progress, true)
        } else {
            binding.firmwareDownloadProgress.pbProgress.progress = progress
        }
    }

}
