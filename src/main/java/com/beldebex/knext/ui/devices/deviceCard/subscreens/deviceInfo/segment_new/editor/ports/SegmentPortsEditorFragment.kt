/*
 * Shows a segment's ports and link aggregations as two lists and forwards every user action to the
 * presenter: port clicks, aggregation clicks, save, back press and toolbar up. The presenter
 * answers through the screen interface by handing over data, dimming the save icon or asking for
 * one of three dialogs. Dagger injection in onCreate must happen before the presenter is first
 * requested, because providePresenter reads the injected Lazy. Back press and the toolbar arrow
 * both go to presenter.close(), so the presenter alone decides whether to prompt about unsaved
 * changes.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.SegmentPortsEditorPresenter.LinkAggregationForShown
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.dialog.PortIncludeTypeDialogFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SegmentPortsModel
import dagger.Lazy
import javax.inject.Inject

class SegmentPortsEditorFragment : NewBaseFragment(), SegmentPortsEditorScreen {

    @BindView(R.id.my_toolbar)
    lateinit var myToolbar: Toolbar

    @BindView(R.id.rvPorts)
    lateinit var rvPorts: RecyclerView

    @BindView(R.id.rvLinkAggregations)
    lateinit var rvLinkAggregations: RecyclerView

    /**
     * Lazy, so the presenter instance is only built when providePresenter asks for it.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SegmentPortsEditorPresenter>

    @InjectPresenter
    lateinit var presenter: SegmentPortsEditorPresenter

    @ProvidePresenter
    fun providePresenter(): SegmentPortsEditorPresenter {
        return daggerPresenter.get()
    }

    override val layoutRes = R.layout.fragment_segment_ports_editor
    /**
     * Taken from the inflated menu; it stays null until onCreateOptionsMenu runs, so
     * setDataChangeStatus has no visible effect before then.
     */
    private var saveIcon: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs ahead of super.onCreate so daggerPresenter is set before any presenter creation in
        // the base class's setup calls providePresenter.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the dispatcher only uses it while
        // the fragment is started and drops it when the fragment is destroyed.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    presenter.close()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            callback,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        (requireActivity() as AppCompatActivity).setSupportActionBar(myToolbar)
        // Used when the NavController cannot navigate up: the screen pops the back stack, and if
        // nothing was popped it finishes the activity.
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener {
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
                true
            }
            .build()
        myToolbar.setupWithNavController(findNavController(), appBarConfiguration)
        // Must follow setupWithNavController, which installs its own navigation click listener;
        // this replaces it so the arrow acts like back press.
        myToolbar.setNavigationOnClickListener { presenter.close() }
    }

    override fun onResume() {
        super.onResume()
        myToolbar.setTitle(R.string.fragment_segments_details_ports)

        // Reassigns the callback on any include-type dialog already held by the fragment manager,
        // such as one restored after recreation, so its result reaches the current presenter.
        fragmentManager?.fragments?.filterIsInstance<PortIncludeTypeDialogFragment>()?.forEach {
            it.onEditListener = presenter::setPortIncludeType
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        saveIcon = menu.findItem(R.id.action_save).icon
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu save goes to saveData with its default arguments, and the event is consumed.
        return if (item.itemId == R.id.action_save) {
            presenter.saveData()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showSegmentPorts(
        segmentPortList: List<SegmentPortsModel>,
        linkAggregationForShown: List<LinkAggregationForShown>,
    ) {
        // A new adapter is built on each call, and port clicks go to the presenter.
        rvPorts.adapter = AllSegmentsPortAdapter(
            segmentPortList,
            linkAggregationForShown,
            presenter::onPortClickListener,
        )
    }

    override fun showLinkAggregations(linkAggregationForShown: List<LinkAggregationForShown>) {
        // The list becomes visible only here; until the first call it keeps whatever visibility
        // the layout gives it.
        rvLinkAggregations.visibility = View.VISIBLE
        rvLinkAggregations.adapter =
            AllLinkAggregationPortAdapter(linkAggregationForShown, presenter::onPortAggregationClick)
    }

    override fun setDataChangeStatus(isChange: Boolean) {
        // Alpha runs from 0 to 255: 255 draws the save icon fully opaque when there are changes,
        // and 125 draws it about half transparent when there are none.
        saveIcon?.alpha = if (isChange) 255 else 125
    }

    override fun showSaveAlert() {
        // Yes repeats the save with the aggregation check skipped and isVlanIdValidated false; No
        // only dismisses the dialog.
        AlertDialog.Builder(context)
            .setMessage(R.string.fragment_segments_details_ports_saveAlert)
            .setPositiveButton(R.string.yes) { _, _ ->
                presenter.saveData(isSkipCheckLinkAggregation = true, isVlanIdValidated = false)
            }
            .setNegativeButton(R.string.no, { _, _ -> })
            .show()
    }

    override fun showDataChangeDialog() {
        // Yes saves with true as the first argument; No tells the presenter to leave without
        // saving.
        AlertDialog.Builder(context)
            .setMessage(R.string.dialog_save_settings)
            .setPositiveButton(R.string.yes) { _, _ -> presenter.saveData(true) }
            .setNegativeButton(R.string.no) { _, _ -> presenter.exitWithoutDataSaveConfirm() }
            .show()
    }

    override fun showPortIncludeDialog(
        segment: OneSegment,
        portName: String,
        type: Switch.INCLUDE_TYPE,
        vlanId: Int?,
        busyVlans: List<String>,
        vlanEditable: Boolean,
    ) {
        // Shown in the same fragment manager that onResume scans, so the listener can be
        // reattached after recreation.
        PortIncludeTypeDialogFragment.show(
            requireFragmentManager(),
            segment,
            portName,
            type,
            vlanId,
            busyVlans,
            vlanEditable,
            presenter::setPortIncludeType,
        )

    }

    override fun updateList() {
        // Redraws every row after changes to the lists given to showSegmentPorts; does nothing if
        // no adapter has been set yet.
        rvPorts.adapter?.notifyDataSetChanged()
    }
}
