/*
 * Shows the details of one network segment as a pull-to-refresh list and routes the user's actions
 * to the presenter. Adapter callbacks and the refresh listener forward clicks and refreshes to the
 * presenter. The presenter answers through the view methods here: showItems fills the list,
 * hideSrlLoading stops the spinner, and the open methods either navigate to an editor or dialog or
 * show the delete confirmation. Dependency injection runs in onCreate before super, so the
 * presenter factory is ready before anything downstream can ask for a presenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentAdapter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorFragment
import dagger.Lazy
import javax.inject.Inject

class SegmentDetailsFragment : NewBaseFragment(), SegmentDetailsView {

    private val layoutRes = R.layout.fragment_segment_details

    override fun getLayoutRes(): Int = layoutRes

    @InjectPresenter
    lateinit var presenter: SegmentDetailsPresenter

    /**
     * Wrapped in Lazy so the presenter is built only when providePresenter is called, not at
     * injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SegmentDetailsPresenter>

    /**
     * Called through the presenters binder whenever the MVP layer needs a new presenter instance.
     */
    @ProvidePresenter
    fun providePresenter(): SegmentDetailsPresenter = daggerPresenter.get()

    private lateinit var srlData: SwipeRefreshLayout
    private lateinit var rvSegment: RecyclerView
    private lateinit var toolbar: Toolbar
    /**
     * Built on first access in onViewCreated. Each lambda reads presenter only when clicked, so a
     * presenter rebound later is still the one used. The five callbacks are, in order: network tap
     * with its WifiType, roaming settings, rename, generic section button, and delete.
     */
    private val segmentAdapter : SegmentAdapter by lazy {
        SegmentAdapter.newInstanceForDetail(
                { wifiType -> presenter.onNetworkClick(wifiType) },
                { presenter.onRoamingSettingsClick() },
                { presenter.onRenameClick() },
                { buttonType -> processButtonClick(buttonType) },
                { presenter.onDeleteClick() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate; otherwise daggerPresenter is still uninitialised if the
        // presenter is requested there, and access throws UninitializedPropertyAccessException.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs after super each time the screen returns to the foreground, including on return
        // from any editor it opened.
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        toolbar = view.findViewById(R.id.toolbar)
        with (requireActivity() as AppCompatActivity) {
            setSupportActionBar(toolbar)
            // When the fragment's own controller cannot go up, the fallback navigates up in the
            // activity-level controller hosted at android.R.id.content. Returning true marks the
            // up action as handled.
            val configuration = AppBarConfiguration.Builder()
                    .setFallbackOnNavigateUpListener {
                        Navigation.findNavController(this, android.R.id.content).navigateUp()
                        true
                    }.build()
            toolbar.setupWithNavController(findNavController(), configuration)
            setTitle(getString(R.string.fragment_segments_details_title))
        }

        srlData = view.findViewById(R.id.srlData)
        rvSegment = view.findViewById(R.id.rvSegmentData)
        srlData.setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.base_yellow, R.color.base_red)
        // The spinner keeps spinning until the presenter calls hideSrlLoading.
        srlData.setOnRefreshListener { presenter.updateSegment() }

        rvSegment.layoutManager = LinearLayoutManager(requireContext())
        rvSegment.adapter = segmentAdapter
    }

    override fun showItems(items: List<SegmentItemWrapper>) {
        // Replaces the adapter's contents with the presenter's freshly built item list.
        segmentAdapter.setData(items)
    }

    override fun openRenameDialog() {
        findNavController().run {
            // Navigates only while this screen is the graph's start destination. After a first tap
            // moves to the dialog, a second quick tap is ignored instead of firing an action that
            // is not valid from the new destination, which would throw IllegalArgumentException.
            // Each open method below uses the same guard.
            if (currentDestination?.id == graph.startDestination) {
                navigate(R.id.action_segmentDetailsFragment_to_segmentRenameDialog)
            }
        }
    }

    override fun openWifiSettings(wifiType: WifiType) {
        findNavController().run {
            if (currentDestination?.id == graph.startDestination) {
                // The start bundle carries the WifiType so the editor knows which network it is
                // editing.
                navigate(R.id.action_segmentDetailsFragment_to_wiFiEditorFragment,
                        WiFiEditorFragment.getStartBundle(wifiType))
            }
        }
    }

    override fun openDeleteSegmentDialog() {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.activity_segment_edit_delete_are_you_sure)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.yes) { di, i -> presenter.removeSegment()}
                .show()
    }

    override fun openIpSettings() {
        findNavController().run {
            if (currentDestination?.id == graph.startDestination) {
                navigate(R.id.action_segmentDetailsFragment_to_segemntIpSettings)
            }
        }
    }

    override fun openIpSettingsAdditionalMode() {
        findNavController().run {
            if (currentDestination?.id == graph.startDestination) {
                navigate(R.id.action_segmentDetailsFragment_to_segemntIpSettingsAdditionalMode)
            }
        }
    }

    override fun openUnregDevicesConnectionPolicy() {
        findNavController().run {
            if (currentDestination?.id == graph.startDestination) {
                navigate(R.id.action_segmentDetailsFragment_to_segmentUnregisteredDevicesConnectionPolicy)
            }
        }
    }

    override fun openPPPoEConfigEditor() {
        findNavController().run {
            if (currentDestination?.id == graph.startDestination) {
                navigate(R.id.action_segmentDetailsFragment_to_segemntPPPoEditor)
            }
        }
    }

    override fun openPortsEditor() {
        findNavController().run {
            if (currentDestination?.id == graph.startDestination) {
                navigate(R.id.action_segmentDetailsFragment_to_segmentPortsEditor)
            }
        }
    }

    override fun openIgmpConfigEditor() {
        findNavController().run {
            if (currentDestination?.id == graph.startDestination) {
                navigate(R.id.action_segmentDetailsFragment_to_segmentIgmpEditor)
            }
        }
    }

    override fun openRoamingConfigEditor() {
        findNavController().run {
            if (currentDestination?.id == graph.startDestination) {
                navigate(R.id.action_segmentDetailsFragment_to_roamingEditorFragment)
            }
        }
    }

    override fun openRestrictionsEditor() {
        findNavController().run {
            if (currentDestination?.id == graph.startDestination) {
                navigate(R.id.action_segmentDetailsFragment_to_segmentRestrictionsEditor)
            }
        }
    }

    override fun onSegmentDeleted() {
        // Goes up in the activity-level controller, the same one the toolbar fallback uses, rather
        // than in this fragment's own graph.
        Navigation.findNavController(requireActivity(), android.R.id.content).navigateUp()
    }

    override fun hideSrlLoading() {
        // Called by the presenter once a refresh started by the swipe listener has finished.
        srlData.isRefreshing = false
    }

    /**
     * Maps a section button from the list to its presenter handler. BANDSTEERING shares the
     * roaming handler with the dedicated roaming callback. Any other ButtonType value falls
     * through to the empty branch and is ignored.
     */
    private fun processButtonClick(buttonType: SegmentItemWrapper.ButtonType) {
        when (buttonType) {
            SegmentItemWrapper.ButtonType.BANDSTEERING -> presenter.onRoamingSettingsClick()
            SegmentItemWrapper.ButtonType.PORTS -> presenter.onPortsEditorClick()
            SegmentItemWrapper.ButtonType.IGMP -> presenter.onIgmpClick()
            SegmentItemWrapper.ButtonType.IP -> presenter.onIpSettingsClick()
            SegmentItemWrapper.ButtonType.RESTRICTIONS -> presenter.onRestrictionsClick()
            SegmentItemWrapper.ButtonType.UNREG_POLICY -> presenter.onUnregDevicesPolicyClick()
            SegmentItemWrapper.ButtonType.PPPOE -> presenter.onPPPoEClick()
            else -> {}
        }
    }

}
