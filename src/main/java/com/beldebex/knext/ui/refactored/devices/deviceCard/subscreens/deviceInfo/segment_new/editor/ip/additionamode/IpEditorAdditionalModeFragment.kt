/*
 * Edits the IP settings of a connection (configuration mode, address, subnet mask, default gateway
 * and three DNS servers) as the passive view of a Moxy presenter. Each text field and picker
 * forwards input to the presenter, which calls back the show* and show*Error methods to fill
 * fields, report errors, switch containers and mark the screen dirty. The isDataChanged flag, set
 * by onDataChanged and cleared by resetDataChangedAfterSave, drives both the save menu item and
 * the unsaved-changes guard on the up arrow and the system back press.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentSegmentIpSettingsAdditionalModeBinding
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpConfiguration
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class IpEditorAdditionalModeFragment : NewBaseFragment(), IpEditorAdditionalModeView {
    /**
     * Wrapped in Lazy so a presenter is only constructed when providePresenter is actually called.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<IpEditorAdditionalModePresenter>

    /**
     * Assigned by the presenter binder in the companion file, which takes the instance from
     * providePresenter, not directly by Dagger.
     */
    @InjectPresenter
    lateinit var presenter: IpEditorAdditionalModePresenter

    @ProvidePresenter
    fun providePresenter(): IpEditorAdditionalModePresenter = daggerPresenter.get()

    /**
     * Starts false, so the save item is disabled and back navigates without asking until the
     * presenter reports an edit.
     */
    private var isDataChanged: Boolean = false
    /**
     * Null until onCreateOptionsMenu runs; before that, onDataChanged and
     * resetDataChangedAfterSave only change the flag, and the menu reads it when built.
     */
    private var saveAction: MenuItem? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading binding outside that window
     * throws NullPointerException.
     */
    private var _binding: FragmentSegmentIpSettingsAdditionalModeBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so daggerPresenter is already set for anything the
        // base class does during creation.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSegmentIpSettingsAdditionalModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).run {
            // The toolbar becomes the activity's action bar so the save menu is inflated into it.
            setSupportActionBar(binding.toolbar)
        }

        // No top-level destinations are given, so the toolbar shows an up arrow on this screen.
        val appBarConfiguration = AppBarConfiguration.Builder().build()

        // setupWithNavController can set the title from the destination label, so the title is set
        // afterwards to replace it.
        binding.toolbar.setupWithNavController(
            navController = findNavController(),
            configuration = appBarConfiguration
        ).also {
            (requireActivity() as AppCompatActivity).title = getString(R.string.fragment_segments_ipsettings_title)
        }

        // Replaces the click listener installed by setupWithNavController, so the up arrow goes
        // through the unsaved-changes guard instead of navigating straight away.
        binding.toolbar.setNavigationOnClickListener {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }

        // Passing the view's lifecycle owner ties the callback to the fragment's view, so a
        // recreated view does not add another. The system back press gets the same
        // unsaved-changes guard as the toolbar up arrow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }

        // Only the third textChangeListener lambda does anything: it hands the current text to the
        // presenter; the other two are empty.
        binding.etIpAddress.apply {
            textChangeListener({
            }, {}, { ipAddress ->
                presenter.onIpChanged(ipAddress)
            })
        }

        binding.etDefaultGateway.apply {
            textChangeListener({
            }, {}, { address ->
                presenter.onGatewayChanged(address)
            })
        }

        binding.etDns1.apply {
            textChangeListener({
            }, {}, { address ->
                presenter.onDns1Changed(address)
            })
        }

        binding.etDns2.apply {
            textChangeListener({
            }, {}, { address ->
                presenter.onDns2Changed(address)
            })
        }

        binding.etDns3.apply {
            textChangeListener({
            }, {}, { address ->
                presenter.onDns3Changed(address)
            })
        }

        // Neither picker opens a dialog itself; the presenter chooses the options and preselection
        // and calls back showChooseIpConfigurationDialog or showChooseMaskDialog.
        binding.tvIpConfiguration.setOnClickListener {
            presenter.onIpConfigurationClicked()
        }

        binding.tvMask.setOnClickListener {
            presenter.onSubnetMaskClicked()
        }
    }

    /**
     * Yes saves without leaving the screen; No drops the edits by navigating up.
     */
    private fun showDataNotSavedAlert() {
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            message = getString(R.string.dialog_save_settings),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = {
                presenter.saveData()
            },
            negativeButtonText = getString(R.string.no),
            onNegativeButtonClickListener = {
                findNavController().navigateUp()
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        // The item's initial state follows isDataChanged, so a rebuilt menu matches the current
        // state; alpha 125 out of 255 dims the icon while there is nothing to save.
        saveAction = menu.findItem(R.id.action_save)?.apply {
            icon?.alpha = if (isDataChanged) 0xFF else {
                125
            }
        }?.also {
            it.isEnabled = isDataChanged
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                // The presenter decides whether to ask first through showSaveAlert.
                presenter.saveData()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Called by the presenter after an edit; it enables the save item at full opacity.
     */
    override fun onDataChanged() {
        isDataChanged = true

        saveAction?.also {
            it.icon?.alpha = 0xFF
        }?.also {
            it.isEnabled = isDataChanged
        }
    }

    /**
     * Returns the save item to its dimmed, disabled state, so a later back press leaves without
     * asking.
     */
    override fun resetDataChangedAfterSave() {
        isDataChanged = false

        saveAction?.also {
            it.icon?.alpha = 125
        }?.also {
            it.isEnabled = false
        }
    }

    /**
     * AUTOMATIC hides the address, mask and gateway container but keeps DNS; STATIC shows both;
     * NONE hides both. Each branch returns the mode's title, which becomes the subtitle of the
     * configuration row.
     */
    override fun showIpConfigurationMode(ipConfiguration: IpConfiguration) {
        binding.tvIpConfiguration.setBottomInfoText(when (ipConfiguration) {
            IpConfiguration.AUTOMATIC -> {
                binding.llIpSettingsContainer.hide()
                binding.llDnsContainer.show()
                resources.getString(ipConfiguration.titleResId)
            }
            IpConfiguration.STATIC -> {
                binding.llIpSettingsContainer.show()
                binding.llDnsContainer.show()
                resources.getString(ipConfiguration.titleResId)
            }
            IpConfiguration.NONE -> {
                binding.llIpSettingsContainer.hide()
                binding.llDnsContainer.hide()
                resources.getString(ipConfiguration.titleResId)
            }
        })
    }

    /**
     * List dialogs go on parentFragmentManager under fixed tags, while the confirmation dialogs
     * use childFragmentManager; the chosen index is passed to presenter.onChooseIpConfiguration.
     */
    override fun showChooseIpConfigurationDialog(options: List<String>, preselected: Int) {
        val dialogTitle = getString(R.string.fragment_segments_ipsettings_ipconfig_ip_configuration)
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = "showChooseIpConfigurationDialog",
            title = dialogTitle,
            list = options,
            selectedItem = preselected,
            selectListener = presenter::onChooseIpConfiguration)
    }

    override fun showIpAddress(address: String) {
        binding.etIpAddress.setText(address)
    }

    override fun showIpAddressError(message: String?) {
        binding.etIpAddress.setErrorText(message)
    }

    override fun showMask(mask: String) {
        binding.tvMask.setBottomInfoText(mask)
    }

    override fun showChooseMaskDialog(masks: List<String>, preselected: Int) {
        val dialogTitle = getString(R.string.fragment_segments_ipsettings_subnet)
        // toList hands the dialog its own copy of the masks.
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = "showChooseMaskDialog",
            title = dialogTitle,
            list = masks.toList(),
            selectedItem = preselected,
            selectListener = presenter::onChooseSubnetMask)
    }

    override fun showDefaultGateway(address: String) {
        binding.etDefaultGateway.setText(address)
    }

    override fun showDefaultGatewayError(message: String?) {
        binding.etDefaultGateway.setErrorText(message)
    }

    override fun showDns1(address: String) {
        binding.etDns1.setText(address)
    }

    override fun showDns1Error(message: String?) {
        binding.etDns1.setErrorText(message)
    }

    override fun showDns2(address: String) {
        binding.etDns2.setText(address)
    }

    override fun showDns2Error(message: String?) {
        binding.etDns2.setErrorText(message)
    }

    override fun showDns3(address: String) {
        binding.etDns3.setText(address)
    }

    override fun showDns3Error(message: String?) {
        binding.etDns3.setErrorText(message)
    }

    /**
     * Confirming repeats the save with showSaveAlert set to false. Cancel does nothing and
     * keeps the edits.
     */
    override fun showSaveAlert() {
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            message = getString(R.string.fragment_segments_details_ports_saveAlert),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = {
                presenter.saveData(showSaveAlert = false)
            },
            negativeButtonText = getString(R.string.cancel)
        )
    }
}
