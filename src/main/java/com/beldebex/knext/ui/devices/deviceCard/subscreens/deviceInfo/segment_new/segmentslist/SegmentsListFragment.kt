/*
 * Shows a pull-to-refresh list of segments with a toolbar add button, passes every user action to
 * SegmentsListPresenter and carries out the list updates, progress changes and navigation that
 * arrive through the SegmentsListView callbacks. onCreate injects the Dagger Lazy before the base
 * class is created, so providePresenter can supply the presenter. onViewCreated wires the toolbar,
 * refresh layout and adapter, and the adapter's click lambdas call back into the presenter. The
 * add button's state is kept in fields so it can be set before the menu exists, and navigation
 * only happens while this screen is the graph's start destination.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist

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
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentAdapter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.SegmentEditorNavHostFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorFragment
import dagger.Lazy
import javax.inject.Inject

class SegmentsListFragment : NewBaseFragment(), SegmentsListView {

    @InjectPresenter
    lateinit var presenter: SegmentsListPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<SegmentsListPresenter>

    @ProvidePresenter
    fun providePresenter(): SegmentsListPresenter = daggerPresenter.get()

    override val layoutRes: Int = R.layout.fragments_segments

    private lateinit var toolbar: Toolbar
    private lateinit var swipeToRefreshSegments: SwipeRefreshLayout
    private lateinit var rvSegments: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that daggerPresenter is already set whenever
        // providePresenter is called.
        KNextApplication.componentManager.segmentsComponent.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        val act = requireActivity() as AppCompatActivity
        act.setSupportActionBar(toolbar)
        // If popBackStack finds nothing to pop, the activity is finished instead. Returning true
        // marks the up action as handled in both cases.
        val config = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener {
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
                true
            }
            .build()
        toolbar.setupWithNavController(
            navController = findNavController(),
            configuration = config
        )
        act.title = act.getString(R.string.fragment_segments_list_title)

        swipeToRefreshSegments = view.findViewById(R.id.srl_segments)
        rvSegments = view.findViewById(R.id.rv_segments)

        // The spinner stays visible until showProgress(false) is called.
        swipeToRefreshSegments.setOnRefreshListener {
            presenter.loadSegments()
        }

        rvSegments.layoutManager = LinearLayoutManager(requireContext())
        rvSegments.adapter = segmentsAdapter
    }

    private val segmentsAdapter: SegmentAdapter by lazy {
        SegmentAdapter.newInstanceForSegmentsList(
            segmentBandSteeringClick = { presenter.onSegmentBandSteeringClick(it) },
            segmentClick = { presenter.onSegmentClick(it) },
            segmentWifiIsActiveClick = { isActive, segmentId, settingsType ->
                presenter.onSegmentWifiIsActiveClicked(
                    isActive,
                    segmentId,
                    settingsType
                )
            },
            segmentWifiSettingsClick = { presenter.onWifiSettingsClick(it) }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.activity_internet_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * This is null until onPrepareOptionsMenu runs. Until then, the setters below only record the
     * wanted state.
     */
    private var addMenuButton: MenuItem? = null

    /**
     * Both flags start false, so the add button is hidden and disabled until the presenter enables
     * it.
     */
    private var addMenuEnabled: Boolean = false
    private var addMenuVisibility: Boolean = false

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The item is looked up again on every prepare, and the cached flags are applied to it.
        // This way, a state set before the menu existed still takes effect.
        addMenuButton = menu.findItem(R.id.action_add)
        addMenuButton?.isEnabled = addMenuEnabled
        addMenuButton?.isVisible = addMenuVisibility
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * The add action is consumed by returning true, and other items fall through to the base
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_add -> {
            presenter.onAddSegmentClick()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Updates the flag and the live item together, so the state survives the menu being prepared
     * again.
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

    override fun openSegmentEditor(segmentInnerName: String, isRunBandSteeringAtStart: Boolean) {
        // Navigate only while this screen is the graph's start destination
        if (findNavController().currentDestination?.id == findNavController().graph.startDestination) {
            findNavController().navigate(
                R.id.action_segmentsLists_to_segmentEditor,
                SegmentEditorNavHostFragment.getStartBundle(segmentInnerName, isRunBandSteeringAtStart)
            )
        }
    }

    override fun openGeneralWifiSettings(wifiType: WifiType) {
        // This uses the same start-destination check as openSegmentEditor, so the call is ignored
        // once another screen is showing.
        if (findNavController().currentDestination?.id == findNavController().graph.startDestination) {
            findNavController().navigate(
                R.id.action_segmentsLists_to_segmentsWifiGeneralEditor,
                WiFiGeneralEditorFragment.getStartBundle(wifiType)
            )
        }
    }

    override fun createSegmentDialogFragment() {
        if (findNavController().currentDestination?.id == findNavController().graph.startDestination) {
            // The create screen is opened without arguments, under the same start-destination
            // check.
            findNavController().navigate(R.id.action_segmentsListFragment_to_segmentCreateFragment)
        }
    }

    /**
     * This needs onViewCreated to have run first, because swipeToRefreshSegments is lateinit.
     */
    override fun showProgress(isNeedShow: Boolean) {
        swipeToRefreshSegments.isRefreshing = isNeedShow
    }
}
