/*
 * Runs the screen that edits a segment's restrictions: a speed limit text field, a peer isolation
 * switch and a network app access switch. User input goes to the presenter, and the presenter
 * drives the screen back through the view methods, which set visibility, values and errors. The
 * presenter's onDataChanged call sets a dirty flag. That flag enables the save menu item and makes
 * the toolbar up button and the system back button ask about saving before leaving. The presenter
 * comes from a Dagger Lazy through providePresenter, so injection has to happen before anything
 * asks for it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.textChangeListener
import com.beldebex.knext.ui.base.NewBaseFragment
import dagger.Lazy
import javax.inject.Inject

class SegmentRestrictionEditorFragment : NewBaseFragment(), SegmentRestrictionEditorView {

    private val layoutRes: Int = R.layout.fragment_segment_restrictions_editor
    /**
     * Set to true by onDataChanged; it decides whether the save item is enabled and whether
     * leaving the screen asks for confirmation.
     */
    private var isDataChanged: Boolean = false
    /**
     * Null until the options menu is created, so the safe calls in onDataChanged only update the
     * flag, and onCreateOptionsMenu applies the flag later.
     */
    private var saveAction: MenuItem? = null


    override fun getLayoutRes(): Int = layoutRes

    @InjectPresenter
    lateinit var presenter: SegmentRestrictionEditorPresenter

    private lateinit var toolbar: Toolbar
    private lateinit var tilTrafficShape: TextInputLayout
    private lateinit var etTrafficShape: TextInputEditText
    private lateinit var swPeerIsolation: SwitchCompat
    private lateinit var swNetworkAppAccess: SwitchCompat

    @Inject
    lateinit var daggerPresenter: Lazy<SegmentRestrictionEditorPresenter>

    @ProvidePresenter
    fun providePresenter(): SegmentRestrictionEditorPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that daggerPresenter is already filled if
        // presenter creation calls providePresenter during base creation.
        KNextApplication.componentManager
            .segmentEditorComponent
            .inject(this)

        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)

        val activity = requireActivity() as AppCompatActivity

        activity.setSupportActionBar(toolbar)

        val navController = findNavController()
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        toolbar.setupWithNavController(navController, appBarConfiguration)
        toolbar.title = activity.getString(R.string.fragment_segments_restrictions_title)

        // Set after setupWithNavController so it replaces the up handling that call installed,
        // letting unsaved changes be checked first.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }

        // Registered with this fragment as lifecycle owner, so system back follows the same rule
        // while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }

        tilTrafficShape = view.findViewById(R.id.til_traffic_shape)
        etTrafficShape = view.findViewById(R.id.et_traffic_shape)
        swPeerIsolation = view.findViewById(R.id.sw_peer_isolation)
        swNetworkAppAccess = view.findViewById(R.id.sw_network_app_access)

        // Only the third callback is supplied, and it passes the current text to the presenter.
        etTrafficShape.textChangeListener(
            {},
            {},
            { text -> presenter.onTrafficShape(text) }
        )

        // A click listener fires only on user taps, so setting isChecked from
        // isPeerIsolationEnabled does not echo back to the presenter.
        swPeerIsolation.setOnClickListener {
            presenter.onPeerIsolation(swPeerIsolation.isChecked)
        }


        swNetworkAppAccess.setOnClickListener {
            presenter.onNetworkAppAccess(swNetworkAppAccess.isChecked)
        }
    }

    /**
     * "Yes" saves and dismisses but stays on this screen; "No" discards the edits by navigating
     * up.
     */
    private fun showDataNotSavedAlert() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.dialog_save_settings)
            .setPositiveButton(R.string.yes) { dialog: DialogInterface, which: Int ->
                saveData()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                findNavController().navigateUp()
            }
            .show()
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        saveAction = menu.findItem(R.id.action_save)
        // The icon is fully opaque (255) when there are changes and about half transparent (125)
        // when there are none.
        saveAction?.icon?.alpha = if (isDataChanged) 255 else 125
        saveAction?.isEnabled = isDataChanged
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returns true to mark the click as consumed; other items go to the default handling.
            R.id.action_save -> {
                saveData()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun saveData() {
        presenter.saveSettings()
    }

    /**
     * Called by the presenter after an edit.
     */
    override fun onDataChanged() {
        isDataChanged = true
        saveAction?.icon?.alpha = 255
        saveAction?.isEnabled = isDataChanged
    }

    override fun isShowSpeedLimitActive(isActive: Boolean) {
        tilTrafficShape.setVisible(isActive)
    }

    override fun showSpeedLimitValue(speedLimit: String) {
        etTrafficShape.setText(speedLimit)
    }

    /**
     * Passing null clears the error shown under the field.
     */
    override fun showSpeedLimitValueError(speedLimitError: String?) {
        tilTrafficShape.error = speedLimitError
    }

    override fun isPeerIsolationActive(isActive: Boolean) {
        swPeerIsolation.setVisible(isActive)
    }

    override fun isPeerIsolationEnabled(isEnabled: Boolean) {
        // Setting isChecked here does not trigger the click listener.
        swPeerIsolation.isChecked = isEnabled
    }

    override fun isAccessToHomeAppsActive(isActive: Boolean) {
        swNetworkAppAccess.setVisible(isActive)
    }

    override fun isAccessToHomeAppsEnabled(isEnabled: Boolean) {
        swNetworkAppAccess.isChecked = isEnabled
    }
}
