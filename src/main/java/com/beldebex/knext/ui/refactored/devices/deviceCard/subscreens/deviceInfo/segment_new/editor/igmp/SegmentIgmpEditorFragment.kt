/*
 * Shows and edits a segment's IGMP settings: an enable switch, a connection and a protocol. Moxy
 * hands this fragment a SegmentIgmpEditorPresenter built by Dagger. User taps go to presenter
 * methods, and the presenter calls the SegmentIgmpEditorView methods to fill the views, open
 * choice lists and report changes. isDataChanged is the shared dirty flag: onDataChanged sets it
 * and resetDataChangedAfterSave clears it. The flag drives both the save menu item and whether
 * leaving the screen first asks to save.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentSegmentIgmpEditorBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SegmentIgmpEditorFragment : NewBaseFragment(), SegmentIgmpEditorView {

    /**
     * onCreateOptionsMenu also reads this flag, because the menu can be built after the presenter
     * has already reported a change.
     */
    private var isDataChanged: Boolean = false
    /**
     * Stays null until the options menu is inflated, which is why every use goes through safe
     * calls.
     */
    private var saveAction: MenuItem? = null
    private var _binding: FragmentSegmentIgmpEditorBinding? = null

    @Inject
    lateinit var daggerPresenter: Lazy<SegmentIgmpEditorPresenter>

    @InjectPresenter
    lateinit var presenter: SegmentIgmpEditorPresenter

    private lateinit var toolbar: Toolbar

    @ProvidePresenter
    fun providePresenter(): SegmentIgmpEditorPresenter =
        daggerPresenter.get()

    /**
     * Throws if used before onCreateView sets _binding.
     */
    private val binding: FragmentSegmentIgmpEditorBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {

        // providePresenter reads daggerPresenter, so injection is done before super.onCreate,
        // where Moxy may ask for the presenter.
        KNextApplication.componentManager
            .segmentEditorComponent.inject(this)

        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSegmentIgmpEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)

        val navController = findNavController()
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        toolbar.setupWithNavController(navController, appBarConfiguration)
        (requireActivity() as AppCompatActivity).title =
            (requireActivity() as AppCompatActivity).getString(R.string.fragment_segments_igmp_title)

        // The toolbar up button and the system back callback below follow the same rule. With
        // unsaved changes they ask first, otherwise they go up.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged) showDataNotSavedAlert()
            else findNavController().navigateUp()
        }

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            if (isDataChanged) showDataNotSavedAlert()
            else findNavController().navigateUp()
        }

        with(binding) {
            // The listener also fires when showIgmpIsEnabled sets the switch from code and the
            // state actually changes, so the presenter hears that change too.
            swIgmpEnabled.setOnCheckedChangeListener { _, isChecked ->
                presenter.onIgmpChanged(isChecked)
            }

            tvIgmpConnection.setOnClickListener {
                presenter.onChooseIgmpConnection()
            }

            tvIgmpProtocol.setOnClickListener {
                presenter.onChooseIgmpProtocol()
            }

        }
    }

    private fun showDataNotSavedAlert() {
        // Yes saves through the presenter, and no drops the changes and goes up.
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            positiveButtonText = getString(R.string.yes),
            title = getString(R.string.dialog_save_settings),
            onPositiveButtonClickListener = { saveData() },
            negativeButtonText = getString(R.string.no),
            onNegativeButtonClickListener = { findNavController().navigateUp() }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        // The alpha values match the enabled state: 255 is the full icon when changes exist, and
        // 125 dims it when there is nothing to save.
        saveAction = menu.findItem(R.id.action_save)
        //set image alpha value
        saveAction?.icon?.alpha = if (isDataChanged) 255 else 125
        //disable or enable action button
        saveAction?.isEnabled = isDataChanged
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.action_save -> {
                saveData()
                true
            }
            else -> super.onOptionsItemSelected(item)

        }
    }

    /**
     * Only asks the presenter to save. The dirty flag stays set until the presenter calls
     * resetDataChangedAfterSave.
     */
    fun saveData() {
        presenter.saveSettings()
    }

    /**
     * Sets the flag even when no menu exists yet, in which case onCreateOptionsMenu applies it
     * later.
     */
    override fun onDataChanged() {
        isDataChanged = true
        saveAction?.icon?.alpha = 255
        saveAction?.isEnabled = isDataChanged
    }

    override fun resetDataChangedAfterSave() {
        isDataChanged = false
        saveAction?.icon?.alpha = 125
        saveAction?.isEnabled = false
    }

    override fun showIgmpIsEnabled(isEnabled: Boolean) {
        binding.swIgmpEnabled.setChecked(isEnabled)
        binding.llIgmpContainer.setVisible(isEnabled)
    }

    override fun showCurrentConnection(connection: String) {
        binding.tvIgmpConnection.setBottomInfoText(connection)
    }

    override fun showCurrentIgmpProtocol(igmpProtocol: String) {
        binding.tvIgmpProtocol.setBottomInfoText(igmpProtocol)
    }

    override fun showAvailableConnections(items: Array<String>, preselected: Int) {
        // Uses parentFragmentManager, unlike the save dialog, which uses childFragmentManager. The
        // tag is this method's name, preselected is the highlighted index, and the chosen item
        // goes to presenter.onSelectedConnection.
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = ::showAvailableConnections.name,
            title = getString(R.string.fragment_segments_igmp_connection),
            list = items.toList(),
            selectedItem = preselected,
            selectListener = presenter::onSelectedConnection
        )
    }

    override fun showAvailableIgmpProtocols(items: Array<String>, preselected: Int) {
        // Same pattern for protocols, with the choice going to presenter.onSelectedProtocol.
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = ::showAvailableIgmpProtocols.name,
            title = getString(R.string.fragment_segments_igmp_protocol),
            list = items.toList(),
            selectedItem = preselected,
            selectListener = presenter::onSelectedProtocol
        )
    }

}
