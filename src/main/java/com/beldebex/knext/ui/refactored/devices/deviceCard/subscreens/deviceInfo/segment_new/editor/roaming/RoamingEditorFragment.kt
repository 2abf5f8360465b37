/*
 * Screen for editing a segment's roaming settings: the fast transition mode with its mobility
 * domain id and key, the RRM/BSS switch, the band steering preference and peer isolation. Widget
 * listeners pass each user edit to the presenter, and the presenter calls back the view methods to
 * fill in values, show errors and enable, disable or hide controls. The isDataChanged flag is
 * shared by the save menu item, the toolbar up button and the back press. While it is set, the
 * save item is active, and leaving the screen asks whether to save first.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming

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
import com.beldebex.knext.databinding.FragmentSegmentRoamingSettingsBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog

import dagger.Lazy

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RoamingEditorFragment : NewBaseFragment(), RoamingEditorView {
    
    /**
     * Wrapped in Lazy, so the presenter is only built when providePresenter calls get().
     */
    @Inject
    lateinit var daggerPresenter: Lazy<RoamingEditorPresenter>
    /**
     * Set by the presenters binder's bind method with the instance that providePresenter returned.
     */
    @InjectPresenter
    lateinit var presenter: RoamingEditorPresenter
    @ProvidePresenter
    fun providePresenter(): RoamingEditorPresenter = daggerPresenter.get()

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentSegmentRoamingSettingsBinding? = null
    private val binding get() = _binding!!

    /**
     * Set by onDataChanged and cleared by resetDataChangedAfterSave. It decides whether leaving
     * asks for confirmation and whether save is active.
     */
    private var isDataChanged: Boolean = false
    /**
     * Null until onCreateOptionsMenu runs, so the ?. calls in onDataChanged and
     * resetDataChangedAfterSave change nothing before the menu exists.
     */
    private var saveAction: MenuItem? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so daggerPresenter is already set if presenter
        // creation happens inside that call.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSegmentRoamingSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        activity.title = activity.getString(R.string.fragment_segments_roaming_title)
        // Replaces the click listener that setupWithNavController installed, so the up button also
        // goes through the unsaved-changes check.
        binding.toolbar.setNavigationOnClickListener {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }

        // Back press follows the same rule as the toolbar up button. The callback is bound to this
        // fragment's view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }


        with(binding) {
            tvFtStatus.setClickListener {
                presenter.onChooseFastTransitionPreference()
            }

            // Only the trailing lambda does anything here; the two empty lambdas ignore the other
            // callbacks.
            etFtDid.textChangeListener({}, {}) {
                presenter.onMobilityDomainIdChanged(it)
            }

            etFtDk.textChangeListener({}, {}) {
                presenter.onMobilityDomainKeyChanged(it)
            }

            swRrm.setOnCheckedChangeListener { _, isChecked ->
                presenter.onRrmBssChanged(isChecked)
            }

            tvBandsteeringStatus.setClickListener {
                presenter.onChooseBandSteeringPreference()
            }

            swPeerIsolation.setOnCheckedChangeListener { _, isChecked ->
                presenter.onPeerIsolation(isChecked)
            }
        }


    }

    /**
     * "Yes" only attempts a save and does not navigate. "No" drops the edits and navigates up.
     */
    private fun showDataNotSavedAlert() {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            message = getString(R.string.dialog_save_settings),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = { saveData() },
            negativeButtonText = getString(R.string.no),
            onNegativeButtonClickListener = { findNavController().navigateUp() }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        saveAction = menu.findItem(R.id.action_save)
        // Alpha 255 draws the icon fully opaque and 125 dims it. This restores the right look when
        // the menu is created after edits have already happened.
        saveAction?.icon?.alpha = if (isDataChanged) 255 else 125
        saveAction?.isEnabled = isDataChanged
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the save click as handled; other items go to the base
        // implementation.
        return if (item.itemId == R.id.action_save) {
            saveData()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun saveData() {
        with(binding) {
            // If either field fails isValid, saveSettings is not called and isDataChanged stays
            // set.
            if (etFtDid.isValid() && etFtDk.isValid())
                presenter.saveSettings()
        }
    }


    override fun showFastTransitionPreference(ftPreference: OneSegment.FastTransitionMode) {
        // The string array is indexed by enum ordinal, so its order must match FastTransitionMode.
        // For example, ordinal 0 shows the first entry, and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        binding.tvFtStatus.setBottomInfoText(resources.getStringArray(R.array.fragment_segments_roaming_ft_mode)[ftPreference.ordinal])

        // The domain id and key inputs are hidden only for DISABLED; every other mode shows them.
        when (ftPreference) {
            OneSegment.FastTransitionMode.DISABLED -> binding.llFtExtraContainer.setVisible(false)
            else -> binding.llFtExtraContainer.setVisible(true)
        }
    }

    override fun setFastTransitionPreferencesChangeEnabled(isChangeEnabled: Boolean) {
        // Unlike setFTEnabled, this toggles only the mode selector and leaves both key fields as
        // they are.
        binding.tvFtStatus.isEnabled = isChangeEnabled
    }

    override fun showFTDomainId(domainId: String) {
        binding.etFtDid.text = domainId ?: ""
    }

    override fun showFTDomainIdError(message: String?) {
        if (message != null) binding.etFtDid.setErrorText(message) else binding.etFtDid.clearError()
    }

    override fun showFTDomainKey(domainKey: String){
        binding.etFtDk.text = domainKey ?: ""
    }

    override fun showFTDomainKeyError(message: String?){
        if (message != null) binding.etFtDk.setErrorText(message) else binding.etFtDk.clearError()
    }

    override fun showChooseFastTransitionPreferenceDialog(
        availableFTOptions: Array<String>,
        preselected: Int
    ) {
        ListBottomSheetDialog.Companion.show(
            fragmentManager = parentFragmentManager,
            tag = "showChooseFastTransitionPreferenceDialog",
            title = getString(R.string.fragment_segments_roaming_ft),
            list = availableFTOptions.toList(),
            selectedItem = preselected,
            selectListener = presenter::onFastTransitionModeChanged
        )
    }

    /**
     * Checking the switch from code can reach the same listener that forwards user changes,
     * depending on how swRrm dispatches them.
     */
    override fun showRRMEnabled(isEnabled: Boolean) {
        binding.swRrm.setChecked(isEnabled)
    }


    override fun showBSPreference(isNeedShow: Boolean) {
        binding.llBandsteeringContainer.setVisible(isNeedShow)
    }

    override fun showBSSettings(bandSteeringPreference: BandSteeringPreference){
        // Same ordinal rule as the fast transition text: this array's order must follow
        // BandSteeringPreference.
        val bsStatusNames: Array<String> = resources.getStringArray(R.array.fragment_segments_roaming_band_steering_prefs)
        binding.tvBandsteeringStatus.setBottomInfoText(bsStatusNames[bandSteeringPreference.ordinal])
    }

    override fun showChooseBandSteeringPreferenceDialog(preselected: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = "showChooseBandSteeringPreferenceDialog",
            title = getString(R.string.fragment_segments_roaming_band_steering),
            list = resources.getStringArray(R.array.fragment_segments_roaming_band_steering_prefs).toList(),
            selectedItem = preselected,
            selectListener = presenter::onBandSteeringModeChanged
        )
    }

    /**
     * Enables or disables the mode selector and both key fields together.
     */
    override fun setFTEnabled(value: Boolean) {
        binding.tvFtStatus.isEnabled = value
        binding.etFtDid.isEnabled = value
        binding.etFtDk.isEnabled = value
    }

    override fun setRadioResAndBSSTransEnabled(value: Boolean) {
        binding.swRrm.isEnabled = value
    }

    override fun setControlledByMwsVisibility(visible: Boolean) {
        binding.tvControlledByMws.setVisible(visible)
    }

    /**
     * Called by the presenter after an edit. It activates save and makes later exits ask for
     * confirmation.
     */
    override fun onDataChanged() {
        isDataChanged = true
        saveAction?.icon?.alpha = 255
        saveAction?.isEnabled = isDataChanged
    }

    /**
     * Puts the flag and the save item back in their unchanged state after a successful save.
     */
    override fun resetDataChangedAfterSave() {
        isDataChanged = false
        saveAction?.icon?.alpha = 125
        saveAction?.isEnabled = false
    }

    /**
     * Controls only whether the switch is shown; isPeerIsolationEnabled sets its checked state.
     */
    override fun isPeerIsolationActive(isActive: Boolean) {
        binding.swPeerIsolation.setVisible(isActive)
    }

    override fun isPeerIsolationEnabled(isEnabled: Boolean) {
        binding.swPeerIsolation.setChecked(isEnabled)
    }
}
