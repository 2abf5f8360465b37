/*
 * Screen for turning PPPoE pass-through on or off for a segment and choosing its target interface,
 * run as a Moxy view of SegmentPPPoEEditorPresenter. Taps on the switch, the interface row and the
 * save menu item go to the presenter. The presenter calls back through the view methods to set the
 * switch, the interface text and the warning, and to mark data as changed or saved. The
 * isDataChanged flag, set and cleared only by those callbacks, decides whether leaving asks to
 * save first and whether the save item is enabled.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe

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
import com.beldebex.knext.databinding.FragmentSegmentPppoeSettingsBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SegmentPPPoEEditorFragment: NewBaseFragment(), SegmentPPPoEEditorView {

    /**
     * Lazy, so the presenter instance is created only when Moxy calls providePresenter, not at
     * injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SegmentPPPoEEditorPresenter>

    @InjectPresenter
    lateinit var presenter: SegmentPPPoEEditorPresenter

    @ProvidePresenter
    fun providePresenter(): SegmentPPPoEEditorPresenter = daggerPresenter.get()

    private var _binding: FragmentSegmentPppoeSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until the options menu is created, which is why every callback touches it with
     * safe calls; onCreateOptionsMenu then applies the current isDataChanged.
     */
    private var saveAction: MenuItem? = null

    private var isDataChanged: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate: if the presenter is requested there,
        // providePresenter would otherwise read an uninitialized lateinit property and throw.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu is never invoked and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSegmentPppoeSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        activity.title = activity.getString(R.string.fragment_segments_pppoe_passthrougth_title)
        // Replaces the navigation click installed by setupWithNavController, so unsaved edits
        // prompt before navigating up.
        binding.toolbar.setNavigationOnClickListener {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }

        // Bound to this fragment's lifecycle, so the callback stops intercepting back presses once
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }

        binding.tvIface.setOnClickListener {
            presenter.onIfaceClick()
        }

        // This also fires when setPppoeChecked changes the state programmatically. The interface
        // row is shown only while PPPoE is enabled.
        binding.swPppoeEnabled.setOnCheckedChangeListener { _, isChecked ->
            presenter.onPPPoEEnableChanged(isChecked)

            setIfaceVisibility(isChecked)
        }
    }

    private fun showDataNotSavedAlert() {
        // Yes runs saveData and stays on the screen. No navigates up without saving.
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            message = getString(R.string.dialog_save_settings),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = ::saveData,
            negativeButtonText = getString(R.string.no),
            onNegativeButtonClickListener = { findNavController().navigateUp() }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        saveAction = menu.findItem(R.id.action_save)
        // Alpha 255 draws the icon fully opaque, while 125 dims it to about half, matching the
        // disabled state.
        saveAction?.icon?.setAlpha(if (isDataChanged) 255 else 125)
        saveAction?.isEnabled = isDataChanged

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.action_save) {
            saveData()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    private fun saveData() {
        // Only the switch state is passed. The chosen interface reaches the presenter separately
        // through onIfaceChanged.
        presenter.saveSettings(binding.swPppoeEnabled.isChecked)
    }

    override fun setPppoeChecked(isEnabled: Boolean) {
        binding.swPppoeEnabled.setChecked(isEnabled)
    }

    override fun onDataChanged() {
        // Called by the presenter after an edit; it turns on the save item and makes leaving the
        // screen show the unsaved-data prompt.
        isDataChanged = true
        saveAction?.icon?.setAlpha(255)
        saveAction?.isEnabled = isDataChanged
    }

    override fun resetDataChangedAfterSave() {
        isDataChanged = false
        saveAction?.icon?.setAlpha(125)
        // After a save, leaving the screen no longer prompts, and the save item is dimmed and
        // disabled.
        saveAction?.isEnabled = false
    }

    override fun showPassThroughWillBeDisabledWarningVisibility(isVisible: Boolean) {
        binding.pppoeWarning.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showPassThroughWillBeDisabledWarningText(text: String?) {
        // A null text is shown as an empty error string.
        binding.pppoeWarning.setError(text.orEmpty())
    }

    override fun showIfaceListDialog(values: List<String>?, selectedItem: Int) {
        // Uses the parent fragment manager with a fixed tag. The picked index goes straight to
        // presenter.onIfaceChanged, and selectedItem marks the current choice.
        ListBottomSheetDialog.show(
            parentFragmentManager,
            "showIfaceListDialog",
            getString(R.string.fragment_segments_pppoe_target_connection),
            values.orEmpty(), selectedItem,
            presenter::onIfaceChanged
        )
    }

    override fun setSelectedIface(iFace: String?) {
        // The chosen interface name is shown as the row's bottom text; null is passed through
        // unchanged.
        binding.tvIface.setBottomInfoText(iFace)
    }

    override fun setIfaceVisibility(isVisible: Boolean) {
        binding.tvIface.setVisible(isVisible)
    }
}
