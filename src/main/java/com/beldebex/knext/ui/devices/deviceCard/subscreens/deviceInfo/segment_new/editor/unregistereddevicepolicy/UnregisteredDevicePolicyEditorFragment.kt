/*
 * Screen for choosing how a segment treats unregistered devices, wired to its presenter through
 * the Moxy library. The presenter pushes the current policy and each connection's on/off state
 * into showCurrentPolicy. Tapping the policy text asks the presenter, which may answer with
 * showPolicyChooseDialog, and the picked index goes back to onSelectedPolicyChanged. The
 * onDataChanged view callback sets isDataChanged. That flag enables the save item and makes up and
 * back ask whether to save first. Both the menu item and the dialog save through
 * presenter.saveData.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.widgets.listDialog.SimpleListDialogFragment
import dagger.Lazy
import javax.inject.Inject

class UnregisteredDevicePolicyEditorFragment : NewBaseFragment(), UnregisteredDevicePolicyEditorView {
    override val layoutRes = R.layout.fragment_segment_unregisted_device_policy_editor
    private var saveAction: MenuItem? = null
    private var isDataChanged = false

    private lateinit var toolbar: Toolbar
    private lateinit var tvSelectedPolicy: TextView
    private lateinit var llPolicyConnections: LinearLayout

    @Inject
    lateinit var daggerPresenter: Lazy<UnregisteredDevicePolicyEditorPresenter>

    @ProvidePresenter
    fun providePresenter(): UnregisteredDevicePolicyEditorPresenter = daggerPresenter.get()

    @InjectPresenter
    lateinit var presenter: UnregisteredDevicePolicyEditorPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so daggerPresenter is set before any base-class
        // setup that may ask providePresenter for the presenter.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)

        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)

        (requireActivity() as AppCompatActivity).let {
            it.setSupportActionBar(toolbar)

            // Built with no top-level destinations, so the toolbar shows an up arrow here.
            AppBarConfiguration
                .Builder()
                .build()
                .also {
                    toolbar.setupWithNavController(findNavController(), it)
                }

            toolbar.title = it.getString(R.string.fragment_segments_unregistered_device_policy_title)
        }

        // This replaces the click listener set by setupWithNavController, so the up arrow checks
        // for unsaved changes instead of navigating at once.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }

        // Registered with this fragment as lifecycle owner. While it is active, a system back
        // press no longer leaves on its own, hence the explicit navigateUp.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }

        tvSelectedPolicy = view.findViewById(R.id.tv_current_policy)
        llPolicyConnections = view.findViewById(R.id.ll_policy_connections)

        tvSelectedPolicy.setOnClickListener {
            presenter.onChooseConnectionPolicy()
        }
    }

    override fun onResume() {
        super.onResume()

        // A list dialog restored by the fragment manager, for example after a configuration
        // change, lacks the callback passed to show. It is found by its tag and reconnected to the
        // presenter.
        parentFragmentManager
            .fragments
            .forEach {
                when (it) {
                    is SimpleListDialogFragment -> {
                        when (it.tag) {
                            "showPolicyChooseDialog" -> {
                                it.setOnClickListener(presenter::onSelectedPolicyChanged)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Yes saves and closes only the dialog, staying on this screen. No navigates up without
     * saving.
     */
    private fun showDataNotSavedAlert() {
        AlertDialog
            .Builder(requireContext())
            .setMessage(R.string.dialog_save_settings)
            .setPositiveButton(R.string.yes, { dialog, _ ->
                saveData()
                dialog.dismiss()
            })
            .setNegativeButton(R.string.no, { dialog, _ ->
                dialog.dismiss()
                findNavController().navigateUp()
            })
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)

        saveAction = menu.findItem(R.id.action_save)

        // Before any change the icon alpha is 125 of 255 and the item is disabled; after
        // onDataChanged it is 255 and enabled. saveAction is null until the menu is inflated, so
        // an earlier change reaches the item only through this method.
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

    override fun onDataChanged() {
        isDataChanged = true
        saveAction?.icon?.alpha = 255
        saveAction?.isEnabled = isDataChanged
    }

    private fun saveData() {
        presenter.saveData()
    }

    override fun showCurrentPolicy(
        policy: String,
        policyConnections: List<UnregisteredDevicePolicyEditorView.ReadablePolicyConnections>
    ) {
        tvSelectedPolicy.text = policy

        // Cleared first, so each call replaces the rows instead of appending them; an empty list
        // leaves the container empty.
        llPolicyConnections.removeAllViews()
        // The inflate parent only supplies layout parameters, since attachToRoot is false, and it
        // is null when the view or container is absent. Each row is added to llPolicyConnections
        // instead.
        policyConnections.forEach { connection ->
            val connectionView = layoutInflater.inflate(
                R.layout.item_unregistered_device_policy_connection,
                view?.findViewById(R.id.parametersContainer),
                false
            )

            connectionView.findViewById<TextView>(R.id.tv_name).let {
                it.text = connection.connectionName
            }

            connectionView.findViewById<ImageView>(R.id.tv_status).let {
                it.setImageResource(
                    if (connection.isEnabled) R.drawable.green_circle else R.drawable.red_circle
                )
            }

            llPolicyConnections.addView(connectionView)
        }
    }

    /**
     * The tag must match the one onResume looks for, or a restored dialog would keep no listener.
     */
    override fun showPolicyChooseDialog(items: Array<String>, preselected: Int) {
        SimpleListDialogFragment.show(
            parentFragmentManager,
            items.toList(),
            presenter::onSelectedPolicyChanged,
            "showPolicyChooseDialog",
            preselected
        )
    }
}
