/*
 * Runs an editor screen for a segment's IGMP settings using the arellomobile MVP library. The
 * fragment takes its presenter from a Dagger-injected lazy provider, forwards switch and picker
 * clicks to it, and renders what the presenter pushes back through SegmentIgmpEditorView. Pickers
 * open as tagged list dialogs whose choices go to presenter callbacks. Once the presenter reports
 * a change, the save action is enabled, and leaving by toolbar or back first asks whether to save.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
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

class SegmentIgmpEditorFragment : NewBaseFragment(), SegmentIgmpEditorView {

    override val layoutRes: Int = R.layout.fragment_segment_igmp_editor

    @InjectPresenter
    lateinit var presenter: SegmentIgmpEditorPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<SegmentIgmpEditorPresenter>

    @ProvidePresenter
    fun providePresenter(): SegmentIgmpEditorPresenter {
        return daggerPresenter.get()
    }

    private lateinit var toolbar: Toolbar
    private lateinit var swIgmpEnabled: SwitchCompat
    private lateinit var llIgmpContainer: View

    private lateinit var tvIgmpConnection: AppCompatTextView
    private lateinit var tvIgmpProtocol: AppCompatTextView

    private var saveAction: MenuItem? = null

    private var isDataChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so daggerPresenter is set before providePresenter
        // can be asked for a presenter.
        KNextApplication.componentManager.getSegmentEditorComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called, which supplies the save action.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)

        val activity: AppCompatActivity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        val configuration = AppBarConfiguration.Builder().build()
        toolbar.setupWithNavController(findNavController(), configuration)
        toolbar.title = activity.getString(R.string.fragment_segments_igmp_title)
        // Set after setupWithNavController, so this listener replaces the one it installed and
        // unsaved changes are checked before navigating up.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }

        // Applies the same unsaved-changes check to system back, bound to this fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }

        swIgmpEnabled = view.findViewById(R.id.sw_igmp_enabled)
        llIgmpContainer = view.findViewById(R.id.ll_igmp_container)
        tvIgmpConnection = view.findViewById(R.id.tv_igmp_connection)
        tvIgmpProtocol = view.findViewById(R.id.tv_igmp_protocol)

        // A click listener fires only on user taps, so setting isChecked in showIgmpIsEnabled does
        // not report back to the presenter.
        swIgmpEnabled.setOnClickListener { presenter.onIgmpChanged(swIgmpEnabled.isChecked) }
        tvIgmpConnection.setOnClickListener { presenter.onChooseIgmpConnection() }
        tvIgmpProtocol.setOnClickListener { presenter.onChooseIgmpProtocol() }
    }

    override fun onResume() {
        super.onResume()

        // Re-attach selection listeners to list dialogs that are still shown
        parentFragmentManager.fragments.forEach {
            // The tags must match the strings passed to SimpleListDialogFragment.show below;
            // dialogs with any other tag are left untouched.
            if (it is com.beldebex.knext.ui.widgets.listDialog.SimpleListDialogFragment)
                when (it.tag) {
                    "showAvailableConnections" -> it.onClickListener = presenter::onSelectedConnection
                    "showAvailableIgmpProtocols" -> it.onClickListener = presenter::onSelectedProtocol
                }
        }
    }

    /**
     * Yes only saves and dismisses, keeping the user on this screen; No drops the edits by
     * navigating up without saving.
     */
    private fun showDataNotSavedAlert() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.dialog_save_settings)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                saveData()
                dialog.dismiss()
            }.setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
                findNavController().navigateUp()
            }
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        saveAction = menu.findItem(R.id.action_save)
        // The menu can be inflated after a change has already been reported, so its state comes
        // from isDataChanged: 255 is fully opaque, and 125 dims the icon while saving is disabled.
        saveAction?.icon?.alpha = if (isDataChanged) 255 else 125
        saveAction?.isEnabled = isDataChanged
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_save) {
            saveData()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun saveData() {
        presenter.saveSettings()
    }

    /**
     * isDataChanged is never reset in this class, so after the first change it stays true. If the
     * menu is not yet inflated, saveAction is null and onCreateOptionsMenu picks the state up
     * later.
     */
    override fun onDataChanged() {
        isDataChanged = true
        saveAction?.icon?.alpha = 255
        saveAction?.isEnabled = isDataChanged
    }

    override fun showIgmpIsEnabled(isEnabled: Boolean) {
        swIgmpEnabled.isChecked = isEnabled
        // The connection and protocol pickers are hidden while IGMP is off.
        llIgmpContainer.setVisible(isEnabled)
    }

    override fun showCurrentConnection(connection: String) {
        tvIgmpConnection.text = connection
    }

    override fun showCurrentIgmpProtocol(igmpProtocol: String) {
        tvIgmpProtocol.text = igmpProtocol
    }

    /**
     * preselected is the index in items to highlight; the tag lets onResume find this dialog
     * again.
     */
    override fun showAvailableConnections(items: Array<String>, preselected: Int) {
        SimpleListDialogFragment.show(
            parentFragmentManager,
            items.toList(),
            presenter::onSelectedConnection,
            "showAvailableConnections",
            preselected
        )
    }

    override fun showAvailableIgmpProtocols(items: Array<String>, preselected: Int) {
        SimpleListDialogFragment.show(
            parentFragmentManager,
            items.toList(),
            presenter::onSelectedProtocol,
            "showAvailableIgmpProtocols",
            preselected
        )
    }
}
