/*
 * Shows a pull-to-refresh list of segments with a toolbar add action, and acts as the view half of
 * a Moxy presenter/view pair. Every user gesture (row tap, band-steering tap, Wi-Fi toggle, Wi-Fi
 * settings tap, add, pull) is forwarded to SegmentsListPresenter. The presenter calls back through
 * the SegmentsListView methods to show items and progress, set the add button state, open a
 * name-entry sheet or navigate to an editor. The presenter comes from a Dagger Lazy injected in
 * onCreate before super.onCreate. Add-button state is cached in fields so it survives the menu
 * being built after the presenter sets it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentAdapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.SegmentEditorNavHostFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog

import dagger.Lazy

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SegmentsListFragment : NewBaseFragment(), SegmentsListView {

    /**
     * Wrapped in Lazy so the Dagger-built presenter is created only when providePresenter first
     * calls get.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SegmentsListPresenter>

    /**
     * Written by the presenter binder's bind method; as a lateinit it throws if read before that.
     */
    @InjectPresenter
    lateinit var presenter: SegmentsListPresenter

    private lateinit var toolbar: Toolbar

    private lateinit var swipeToRefreshSegments: SwipeRefreshLayout
    private lateinit var rvSegments: RecyclerView

    /**
     * Null until onPrepareOptionsMenu runs, so the setters below use safe calls and also store the
     * state in the two flags.
     */
    private var addMenuButton: MenuItem? = null
    /**
     * Both flags start false, so add stays hidden and disabled until the presenter enables it;
     * onPrepareOptionsMenu applies them once the item exists.
     */
    private var addMenuEnabled: Boolean = false
    private var addMenuVisibility: Boolean = false

    /**
     * Built on first access and kept afterwards; each callback only forwards to the presenter,
     * passing the segment's inner name and, for the toggle, the isActive flag and the Wi-Fi
     * interface name.
     */
    private val segmentsAdapter: SegmentAdapter by lazy {
        SegmentAdapter.newInstanceForSegmentsList(
            { segmentInnerName -> presenter.onSegmentBandSteeringClick(segmentInnerName) },
            { segmentInnerName -> presenter.onSegmentClick(segmentInnerName) },
            { isActive, segmentInnerName, wifiInterfaceName ->
                presenter.onSegmentWifiIsActiveClicked(isActive, segmentInnerName, wifiInterfaceName)
            },
            { wifiType -> presenter.onWifiSettingsClick(wifiType) }
        )
    }

    /**
     * Called by the presenter binder to obtain the presenter, so daggerPresenter must already be
     * injected.
     */
    @ProvidePresenter
    fun providePresenter(): SegmentsListPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so daggerPresenter is ready before any base-class setup that
        // might request the presenter.
        KNextApplication.componentManager.segmentsComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Without this, the fragment's options-menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override val layoutRes: Int = R.layout.fragments_segments

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)

        // When the nav controller cannot handle Up itself, pop the back stack; if nothing was
        // popped, finish the activity. Returning true marks Up as handled either way.
        val builder = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener {
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
                true
            }

        toolbar.setupWithNavController(findNavController(), builder.build())
        activity.title = ""

        swipeToRefreshSegments = view.findViewById(R.id.srl_segments)
        rvSegments = view.findViewById(R.id.rv_segments)

        // SwipeRefreshLayout keeps spinning until showProgress(false) is called.
        swipeToRefreshSegments.setOnRefreshListener { presenter.loadSegments() }

        rvSegments.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = segmentsAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.activity_internet_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Runs each time the menu is prepared; it re-finds the add item and applies the cached flags,
     * so state set while the menu was absent is not lost.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        addMenuButton = menu.findItem(R.id.action_add)
        addMenuButton?.isEnabled = addMenuEnabled
        addMenuButton?.isVisible = addMenuVisibility

        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            presenter.onAddSegmentClick()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Updates both the cache and the live item, so the state holds whether or not the menu exists
     * yet.
     */
    override fun enableAddMenuButton(isEnabled: Boolean) {
        addMenuEnabled = isEnabled
        addMenuButton?.isEnabled = isEnabled
    }

    override fun setAddMenuButtonVisibility(isVisible: Boolean) {
        addMenuVisibility = isVisible
        addMenuButton?.isVisible = isVisible
    }

    override fun showItems(items: List<SegmentItemWrapper>) {
        segmentsAdapter.setData(items)
    }

    /**
     * Navigates only while the current destination is the graph's start destination, so a repeated
     * request after navigation has already left it does nothing.
     */
    override fun openSegmentEditor(segmentInnerName: String, isRunBandSteeringAtStart: Boolean) {
        val navController = findNavController()
        val currentNavControllerDestination = navController.currentDestination
        if (currentNavControllerDestination != null && currentNavControllerDestination.id == navController.graph.startDestination) {
            navController.navigate(
                R.id.action_segmentsLists_to_segmentEditor,
                SegmentEditorNavHostFragment.getStartBundle(segmentInnerName, isRunBandSteeringAtStart)
            )
        }
    }

    /**
     * Same start-destination guard as openSegmentEditor.
     */
    override fun openGeneralWifiSettings(wifiType: WifiType) {
        val navController = findNavController()
        val currentNavControllerDestination = navController.currentDestination
        if (currentNavControllerDestination != null && currentNavControllerDestination.id == navController.graph.startDestination) {
            navController.navigate(
                R.id.action_segmentsLists_to_segmentsWifiGeneralEditor,
                WiFiGeneralEditorFragment.getStartBundle(wifiType)
            )
        }
    }

    /**
     * The sheet's positive button passes the entered text to presenter.createConfirmed.
     * busyNameList goes in as the busy list, so names already taken can be flagged with the
     * busy-name error string.
     */
    override fun createSegmentDialogFragment(busyNameList: List<String>) {
        GetTextBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.fragment_segments_create_title),
            onPositiveButtonClickListener = presenter::createConfirmed,
            posBtnText = getString(R.string.add),
            inputType = 81920,
            maxLength = 257,
            busyIpList = busyNameList,
            busyIpListError = R.string.fragment_segments_create_createNewSegementDialog_busyNameError
        )
    }

    /**
     * Drives the pull-to-refresh spinner, so loads the presenter starts show the same indicator as
     * a manual pull.
     */
    override fun showProgress(isNeedShow: Boolean) {
        swipeToRefreshSegments.isRefreshing = isNeedShow
    }

}
