/*
 * Shows a segment's ports in an editable list and passes every user action (port clicks,
 * aggregation and VLAN edits, save, back and up navigation) to a Moxy presenter, which calls back
 * through the SegmentPortsEditorScreen methods to fill the list or open dialogs. The presenter
 * comes from Dagger via providePresenter, so injection must happen before Moxy asks for it. The
 * save icon is captured when the options menu is built and dimmed or brightened as the presenter
 * reports changes. Dialog callbacks are function references to the presenter and are reattached in
 * onResume.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentSegmentPortsEditorBinding
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.dialog.PortIncludeTypeDialogFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.PortsListItem
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SegmentPortsEditorFragment : NewBaseFragment(), SegmentPortsEditorScreen {


    private var _binding: FragmentSegmentPortsEditorBinding? = null

    /**
     * Valid only between onCreateView and view destruction, because the getter throws while
     * _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Stays null until onCreateOptionsMenu runs, so setDataChangeStatus does nothing before the
     * menu exists.
     */
    private var saveIcon: Drawable? = null

    @Inject
    lateinit var daggerPresenter: Lazy<SegmentPortsEditorPresenter>

    @InjectPresenter
    lateinit var presenter: SegmentPortsEditorPresenter

    @ProvidePresenter
    fun providePresenter(): SegmentPortsEditorPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that daggerPresenter is set if the presenter is created
        // during that call; otherwise the lateinit access in providePresenter would throw.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start and bound to this fragment's lifecycle, so system back presses go
        // to presenter.close only while the fragment is active.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = presenter.close()
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSegmentPortsEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).run {
            setSupportActionBar(binding.toolbar.myToolbar)
            // The fallback runs only when the NavController cannot navigate up itself: it pops the
            // back stack, finishes the activity if nothing was popped, and reports the event as
            // handled.
            val configuration = AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener {
                    if (!findNavController().popBackStack())
                        requireActivity().finish()
                    true
                }.build()
            binding.toolbar.myToolbar.setupWithNavController(findNavController(), configuration)
            // Set after setupWithNavController so it replaces that call's click handler, and the
            // toolbar up arrow goes through presenter.close like the back button.
            binding.toolbar.myToolbar.setNavigationOnClickListener { presenter.close() }
        }
    }

    override fun onResume() {
        super.onResume()

        binding.toolbar.myToolbar.setTitle(R.string.fragment_segments_details_ports)

        // Назначаем колбэк на диалоги если они есть
        fragmentManager?.let{
            // A dialog the fragment manager restores after recreation has no listener, so each
            // restored PortIncludeTypeDialogFragment is pointed at this presenter again.
            it.fragments?.let {
                it.filterIsInstance<PortIncludeTypeDialogFragment>().forEach { fragment ->
                    fragment.onEditListener = presenter::setPortIncludeType
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        // Kept so the icon's alpha can be changed later without rebuilding the menu.
        saveIcon = menu.findItem(R.id.action_save).icon
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == R.id.action_save) {
            presenter.saveData()
            true
        } else
            super.onOptionsItemSelected(item)

    override fun showSegmentPorts(listItems: List<PortsListItem>) {
        // A new adapter is built on each call, replacing the previous one and its item list.
        binding.rvPorts.adapter = AllSegmentsPortAdapter(listItems,
            presenter::onPortClickListener,
            presenter::onPortAggregationClick,
            presenter::onChangeVlanClick
        )
    }

    override fun showDataChangeDialog() {
        // "Yes" saves and "No" exits without saving.
        ConfirmBottomSheetDialog.show(childFragmentManager,
            positiveButtonText = getString(R.string.yes), onPositiveButtonClickListener = { presenter.saveData() },
            negativeButtonText = getString(R.string.no), onNegativeButtonClickListener = presenter::exitWithoutDataSaveConfirm,
            message = getString(R.string.dialog_save_settings))
    }

    override fun showSaveAlert() {
        // Confirming saves with showSaveAlert = false so the same alert is not raised again;
        // declining has no handler and only closes the dialog.
        ConfirmBottomSheetDialog.show(childFragmentManager,
            positiveButtonText = getString(R.string.yes), onPositiveButtonClickListener = { presenter.saveData(showSaveAlert = false) },
            negativeButtonText = getString(R.string.no),
            message = getString(R.string.fragment_segments_details_ports_saveAlert))
    }

    override fun showVlanChangeDialog(vlan: String, busyVlanList: List<String>) {
        // Input is limited to digits, and the busy VLAN list goes to the dialog together with the
        // current value.
        GetTextBottomSheetDialog.show(childFragmentManager,
            title = getString(R.string.fragment_port_include_type_dialog_vlanId),
            text = vlan,
            busyVlanList = busyVlanList,
            onPositiveButtonClickListener = presenter::changeVlan,
            keys = "0123456789",
            inputType = 2,
            nextTextInputLayoutFlags = 4097
        )
    }

    override fun setDataChangeStatus(isChange: Boolean) {
        // Drawable alpha runs from 0 to 255: unsaved changes show the icon fully opaque at 255,
        // otherwise it is dimmed to 125.
        saveIcon?.alpha = if (isChange) 255 else 125
    }

    override fun showPortIncludeDialog(segment: OneSegment, portName: String, type: Switch.INCLUDE_TYPE, vlanId: Int?, busyVlans: List<String>, vlanEditable: Boolean) {
        // Uses the fragment's own fragment manager rather than childFragmentManager, which is the
        // manager onResume searches when reattaching the listener.
        PortIncludeTypeDialogFragment.show(requireFragmentManager(), segment, portName, type, vlanId, busyVlans, vlanEditable,
            presenter::setPortIncludeType)
    }

    override fun updateList() {
        // Redraws every row from the adapter's current list without replacing it, and does nothing
        // if showSegmentPorts has not set an adapter yet.
        binding.rvPorts.adapter?.notifyDataSetChanged()
    }
}
