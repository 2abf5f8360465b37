/*
 * Shows a segment's current policy for unregistered devices, lists each connection with a
 * read-only switch for whether the policy covers it, and lets the user pick another policy and
 * save it. The presenter fills the screen through showCurrentPolicy and showPolicyChooseDialog,
 * and reports edits through onDataChanged and resetDataChangedAfterSave. The fragment keeps that
 * state in isDataChanged, which enables the Save item. It also decides whether toolbar Up or
 * system Back first asks to save. In that prompt, Yes calls the presenter's save and No navigates
 * up without saving.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentSegmentUnregistedDevicePolicyEditorBinding
import com.beldebex.knext.databinding.ItemUnregisteredDevicePolicyConnectionBinding
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy.UnregisteredDevicePolicyEditorView.InterfacePolicyStatus
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy.UnregisteredDevicePolicyEditorView.ReadablePolicyConnections
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog

import dagger.Lazy

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class UnregisteredDevicePolicyEditorFragment :
    NewBaseFragment(),
    UnregisteredDevicePolicyEditorView {

    private var _binding: FragmentSegmentUnregistedDevicePolicyEditorBinding? = null
    /**
     * Throws if read while _binding is null, so view access must happen after onCreateView.
     */
    private val binding get() = _binding!!
    private lateinit var toolbar: Toolbar
    /**
     * Set only by onDataChanged and cleared only by resetDataChangedAfterSave. The menu setup and
     * both exit handlers read it.
     */
    private var isDataChanged = false

    /**
     * providePresenter pulls the instance from this lazy provider, so it must be injected before
     * the presenter is first requested.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<UnregisteredDevicePolicyEditorPresenter>

    @InjectPresenter
    lateinit var presenter: UnregisteredDevicePolicyEditorPresenter

    @ProvidePresenter
    fun providePresenter(): UnregisteredDevicePolicyEditorPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so daggerPresenter is set before any presenter
        // lookup the base class starts.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the Save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = FragmentSegmentUnregistedDevicePolicyEditorBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        // No top-level destinations are configured, so this screen shows an Up arrow.
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        (requireActivity() as AppCompatActivity).title = (requireActivity() as AppCompatActivity).getString(R.string.fragment_segments_unregistered_device_policy_title)
        // This replaces the click handler installed by setupWithNavController, so Up also goes
        // through the unsaved-changes check.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged) showDataNotSavedAlert() else findNavController().navigateUp()
        }
        // Passing this as lifecycle owner keeps the callback active only while the fragment is
        // started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) showDataNotSavedAlert() else findNavController().navigateUp()
        }

        binding.tvCurrentPolicy.setOnClickListener {
            presenter.onChooseConnectionPolicy()
        }
    }

    private fun showDataNotSavedAlert() {
        // Yes only starts the save and does not navigate itself. No leaves and discards the edits.
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            message = getString(R.string.dialog_save_settings),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = ::saveData,
            negativeButtonText = getString(R.string.no),
            onNegativeButtonClickListener = {
                findNavController().navigateUp()
            }
        )
    }

    /**
     * Stays null until the menu is built. The safe calls in onDataChanged and
     * resetDataChangedAfterSave then do nothing.
     */
    private var saveAction: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        saveAction = menu.findItem(R.id.action_save)
        // The menu can be built after an edit, so its state comes from isDataChanged: alpha 255
        // and enabled when edited, 125 and disabled otherwise.
        saveAction?.icon?.setAlpha(if (isDataChanged) ALPHA_CHANGED else ALPHA_UNCHANGED)
        saveAction?.isEnabled = isDataChanged
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_save) {
            saveData()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Called by the presenter after a policy change; it lights and enables Save right away if the
     * menu already exists.
     */
    override fun onDataChanged() {
        isDataChanged = true
        saveAction?.icon?.setAlpha(ALPHA_CHANGED)
        saveAction?.isEnabled = isDataChanged
    }

    /**
     * Called by the presenter once a save finishes, so a later Back leaves without the prompt.
     */
    override fun resetDataChangedAfterSave() {
        isDataChanged = false
        saveAction?.icon?.setAlpha(ALPHA_UNCHANGED)
        saveAction?.isEnabled = false
    }

    private fun saveData() {
        presenter.saveData()
    }

    override fun showCurrentPolicy(
        policy: String,
        policyConnections: List<ReadablePolicyConnections>
    ) {
        binding.tvCurrentPolicy.setBottomInfoText(policy)
        // Rows are rebuilt on each call; clearing first keeps repeated calls from stacking
        // duplicate rows.
        binding.llPolicyConnections.removeAllViews()
        // With no connections, the section title is hidden and only the policy text remains.
        binding.policyTitle.isVisible = policyConnections.isNotEmpty()
        policyConnections.forEach {
            val item = ItemUnregisteredDevicePolicyConnectionBinding
                .inflate(layoutInflater, binding.llPolicyConnections, false)
                .root
            item.setText(it.connectionName)
            // ACTIVE shows a green dot, ENABLED a red dot and DISABLED a gray dot.
            when(it.networkStatus) {
                InterfacePolicyStatus.ACTIVE -> item.setStartIcon(R.drawable.green_circle, R.color.base_green)
                InterfacePolicyStatus.ENABLED -> item.setStartIcon(R.drawable.red_circle, R.color.base_red)
                InterfacePolicyStatus.DISABLED -> item.setStartIcon(R.drawable.gray_circle, R.color.base_gray_medium)
            }
            item.setChecked(it.isIncludedInPolicy)
            // The switch only displays whether the connection is included; it cannot be toggled
            // here.
            item.setSwitchEnabled(false)
            binding.llPolicyConnections.addView(item)
        }
    }

    /**
     * The chosen index goes straight to presenter::onSelectedPolicyChanged, and preselected marks
     * the current policy in the list.
     */
    override fun showPolicyChooseDialog(items: Array<String>, preselected: Int) {
        val hint: String = getString(R.string.fragment_segments_unregistered_device_policy_cp)
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = "onSelectedPolicyChanged",
            title = hint,
            list = items.toList(),
            selectedItem = preselected,
            selectListener = presenter::onSelectedPolicyChanged
        )
    }

    companion object {
        /**
         * These are icon alpha values on the 0 to 255 scale: fully opaque when edited, about half
         * when not.
         */
        private const val ALPHA_CHANGED = 255
        private const val ALPHA_UNCHANGED = 125
    }
}
