/*
 * Shows a settings screen where PPPoE pass-through is switched on or off and an interface is
 * picked, with the presenter deciding what is shown through the view methods. The presenter comes
 * from a Dagger-injected lazy provider that Moxy reaches through providePresenter. User input
 * (switch taps, interface taps, save) flows to the presenter. The presenter pushes state back
 * through setPppoeEnabled, setSelectedIface, the warning methods and onDataChanged. The
 * isDataChanged flag, raised only by onDataChanged, enables the save item and decides whether
 * leaving the screen first asks about unsaved changes.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.widgets.listDialog.SimpleListDialogFragment

import dagger.Lazy

import javax.inject.Inject

class SegmentPPPoEEditorFragment : NewBaseFragment(), SegmentPPPoEEditorView {
    @Inject lateinit var daggerPresenter: Lazy<SegmentPPPoEEditorPresenter>

    @InjectPresenter lateinit var presenter: SegmentPPPoEEditorPresenter
    @ProvidePresenter fun providePresenter(): SegmentPPPoEEditorPresenter = daggerPresenter.get()

    private lateinit var toolbar: Toolbar
    private var saveAction: MenuItem? = null
    private var isDataChanged = false

    private lateinit var swPPPoEEnable: SwitchCompat
    private lateinit var llConnectionContainer: View
    private lateinit var tvIface: AppCompatTextView
    private lateinit var tvWarning: TextView

    private val layoutRes: Int = R.layout.fragment_segment_pppoe_settings

    override fun getLayoutRes(): Int = layoutRes

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so daggerPresenter is already set when anything in
        // the base class calls providePresenter.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Without this the save menu from onCreateOptionsMenu would never be shown.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)

        (requireActivity() as AppCompatActivity).run {
            setSupportActionBar(toolbar)
        }

        val appBarConfiguration = AppBarConfiguration.Builder().build()
        toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        toolbar.title = requireActivity().getString(R.string.fragment_segments_pppoe_passthrougth_title)
        // Replaces the up-click handling installed by setupWithNavController, so unsaved edits
        // prompt before leaving.
        toolbar.setNavigationOnClickListener {
            when (isDataChanged) {
                true -> showDataNotSavedAlert()
                else -> findNavController().navigateUp()
            }
        }

        // Tied to this fragment's lifecycle, so system back follows the same rule as the toolbar
        // arrow only while this screen is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            when (isDataChanged) {
                true -> showDataNotSavedAlert()
                else -> findNavController().navigateUp()
            }
        }

        swPPPoEEnable = view.findViewById(R.id.sw_pppoe_enabled)
        llConnectionContainer = view.findViewById(R.id.ll_connection_container)
        tvIface = view.findViewById(R.id.tvIface)
        tvWarning = view.findViewById(R.id.tvWarning)

        tvIface.setOnClickListener {
            presenter.onIfaceClick()
        }

        swPPPoEEnable.setOnCheckedChangeListener { _, checked ->
            // Only user-initiated toggles are reported to the presenter
            if (swPPPoEEnable.isPressed) presenter.onPPPoEEnableChanged(checked)

            // Runs for presenter-driven changes too, so setPppoeEnabled also shows or hides the
            // connection container.
            llConnectionContainer.setVisible(checked)
        }
    }

    override fun onResume() {
        super.onResume()

        // A list dialog still in the fragment manager, for example after recreation, gets the
        // presenter's listener attached again here, found by its SHOW_IFACE_DIALOG tag.
        for (fragment in parentFragmentManager.fragments) {
            if (fragment is SimpleListDialogFragment) {
                when (fragment.tag) {
                    SHOW_IFACE_DIALOG -> {
                        fragment.setOnClickListener(presenter::onIfaceChanged)
                    }
                }
            }
        }
    }

    /**
     * Yes saves but stays on the screen; No drops the edits and navigates up.
     */
    private fun showDataNotSavedAlert() = AlertDialog.Builder(requireContext())
        .setMessage(R.string.dialog_save_settings)
        .setPositiveButton(R.string.yes) { dialog, _ ->
            saveData()
            dialog.dismiss()
        }
        .setNegativeButton(R.string.no) { dialog, _ ->
            dialog.dismiss()
            findNavController().navigateUp()
        }
        .show()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        saveAction = menu.findItem(R.id.action_save)
        // Alpha 255 is fully opaque, and 125 dims the icon to about half so it looks disabled
        // until something changes.
        saveAction?.icon?.alpha = if (isDataChanged) 255 else 125
        saveAction?.isEnabled = isDataChanged
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                saveData()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun saveData() {
        // Only the switch state is passed to saveSettings.
        val isEnabled = swPPPoEEnable.isChecked
        presenter.saveSettings(isEnabled)
    }

    override fun setPppoeEnabled(isEnabled: Boolean) {
        // A programmatic change leaves isPressed false, so it is not reported back to the
        // presenter.
        swPPPoEEnable.isChecked = isEnabled
    }

    /**
     * Nothing in this class sets the flag back to false, so after the first change every exit
     * prompts.
     */
    override fun onDataChanged() {
        isDataChanged = true
        saveAction?.icon?.alpha = 255
        saveAction?.isEnabled = isDataChanged
    }

    override fun showPassThroughWillBeDisabledWarningVisibility(isVisible: Boolean) {
        tvWarning.setVisible(isVisible)
    }

    override fun showPassThroughWillBeDisabledWarningText(text: String) {
        tvWarning.text = text
    }

    override fun showIfaceListDialog(values: List<String>, selectedItem: Int) {
        // The tag must match the one checked in onResume, and selectedItem is the index to
        // preselect.
        SimpleListDialogFragment.show(parentFragmentManager, values.toList(), presenter::onIfaceChanged, SHOW_IFACE_DIALOG, selectedItem)
    }

    override fun setSelectedIface(iFace: String) {
        tvIface.text = iFace
    }

    companion object {
        /**
         * Shared by showIfaceListDialog and onResume; the two must stay identical.
         */
        private const val SHOW_IFACE_DIALOG = "showIfaceListDialog"
    }
}
