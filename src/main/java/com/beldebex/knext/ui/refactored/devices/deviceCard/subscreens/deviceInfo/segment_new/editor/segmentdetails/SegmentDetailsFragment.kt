/*
 * Shows a swipe-to-refresh list of details for one segment and routes every user action to
 * SegmentDetailsPresenter, which answers through the SegmentDetailsView methods that fill the
 * list, toggle the spinner, open dialogs or navigate to editor screens. Dagger injection in
 * onCreate must come first, because the presenter is built from the injected provider. The view
 * binding exists from onCreateView on, and the adapter is created lazily when onViewCreated first
 * attaches it. Each navigation method runs only while the navigation controller sits at its
 * graph's start destination.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentSegmentDetailsBinding
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentAdapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SegmentDetailsFragment: NewBaseFragment(), SegmentDetailsView{
    /**
     * Provider that Moxy draws on, through providePresenter, to build the presenter assigned to
     * the field below.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SegmentDetailsPresenter>
    @InjectPresenter
    lateinit var presenter: SegmentDetailsPresenter

    /**
     * Set in onCreateView; reading binding before that throws, because of the non-null assertion.
     */
    private var _binding: FragmentSegmentDetailsBinding? = null
    private val binding get() = _binding!!

    /**
     * Built on first use, which is normally in onViewCreated when it becomes the RecyclerView
     * adapter; its callbacks forward taps from the list rows to the presenter.
     */
    private val segmentAdapter by lazy {
        SegmentAdapter.newInstanceForDetail(
            { wifiType, isChecked ->
                presenter.onNetworkClick(isChecked)
            },
            {
                // This roaming callback and the BANDSTEERING button both reach
                // onRoamingSettingsClick.
                presenter.onRoamingSettingsClick()
            },
            {
                presenter.onRenameClick()
            },
            {
                processButtonClick(it)
            },
            {
                presenter.onDeleteClick()
            }
        )
    }

    /**
     * Maps each settings button of the list to its presenter handler; the presenter then picks the
     * screen through one of the open methods below.
     */
    private fun processButtonClick(it: SegmentItemWrapper.ButtonType) {
        when(it){
            SegmentItemWrapper.ButtonType.BANDSTEERING -> presenter.onRoamingSettingsClick()
            SegmentItemWrapper.ButtonType.PORTS -> presenter.onPortsEditorClick()
            SegmentItemWrapper.ButtonType.IGMP -> presenter.onIgmpClick()
            SegmentItemWrapper.ButtonType.IP -> presenter.onIpSettingsClick()
            SegmentItemWrapper.ButtonType.RESTRICTIONS -> presenter.onRestrictionsClick()
            SegmentItemWrapper.ButtonType.UNREG_POLICY -> presenter.onUnregDevicesPolicyClick()
            SegmentItemWrapper.ButtonType.PPPOE -> presenter.onPPPoEClick()
        }
    }

    @ProvidePresenter
    fun providePresenter(): SegmentDetailsPresenter {
        // Returns the Dagger-built presenter, so Moxy uses it instead of a no-argument
        // constructor.
        return daggerPresenter.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that daggerPresenter is already injected when the
        // presenter is requested; reading an uninjected lateinit throws.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSegmentDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Called on every return to this screen, for example after leaving one of the editors,
        // which lets the presenter reload the data.
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity)
            .apply {
                // Makes the fragment's toolbar the activity's action bar before the navigation
                // setup below configures it.
                setSupportActionBar(binding.toolbar)
                val configuration = AppBarConfiguration.Builder()
                    .setFallbackOnNavigateUpListener{
                        Navigation.findNavController(requireActivity(), android.R.id.content).navigateUp()
                        true
                    }.build()
                this@SegmentDetailsFragment.binding.toolbar.setupWithNavController(findNavController(),configuration)
                // Set after the navigation setup, so that this title replaces any destination
                // label the setup wrote.
                title = getString(R.string.fragment_segments_details_title)
            }.also {
                binding.srlData.setColorSchemeResources(
                    R.color.base_blue,
                    R.color.base_green,
                    R.color.base_yellow,
                    R.color.base_red
                )
                // A pull gesture asks the presenter for fresh segment data; the presenter stops
                // the spinner through showProgress or hideSrlLoading.
                binding.srlData.setOnRefreshListener {
                    presenter.updateSegment()
                }
                binding.rvSegmentData.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = segmentAdapter
                }
            }
    }

    override fun showProgress(isNeedShow: Boolean) {
        binding.srlData.isRefreshing = isNeedShow
    }

    override fun showItems(items: List<SegmentItemWrapper>) {
        segmentAdapter.setData(items)
    }

    /**
     * The dialog gets busyNameList so it can reject a name already in use with the given error
     * text; only a confirmed name reaches renameConfirmed.
     */
    override fun openRenameDialog(currentSegmentName: String, busyNameList: List<String>) {
        GetTextBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.fragment_segments_rename_title),
            text = currentSegmentName,
            onPositiveButtonClickListener = presenter::renameConfirmed,
            posBtnText = getString(R.string.action_save_data),
            inputType = 81920,
            maxLength = 257,
            busyIpList = busyNameList,
            busyIpListError = R.string.fragment_segments_create_createNewSegementDialog_busyNameError
        )
    }

    override fun openWifiSettings(wifiType: WifiType) {
        // Navigates only while the current destination is the graph's start destination. Once the
        // first tap has navigated, the current destination is another one, so a second quick tap
        // is ignored and does not navigate again.
        findNavController().currentDestination?.let {
            if (it.id == findNavController().graph.startDestination) {
                val action = R.id.action_segmentDetailsFragment_to_wiFiEditorFragment
                // The chosen WifiType travels in the arguments bundle that WiFiEditorFragment
                // builds.
                val bundle = WiFiEditorFragment.getStartBundle(wifiType)
                findNavController().navigate(action, bundle)
            }
        }
    }

    /**
     * removeSegment runs only on the positive button; cancelling leaves the segment untouched.
     */
    override fun openDeleteSegmentDialog() {
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            message = getString(R.string.activity_segment_edit_delete_are_you_sure),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::removeSegment,
            negativeButtonText = getString(R.string.cancel)
        )
    }

    override fun openIpSettings() {
        // Same start-destination guard as openWifiSettings.
        findNavController().currentDestination?.let {
            if (it.id == findNavController().graph.startDestination) {
                val action = R.id.action_segmentDetailsFragment_to_segemntIpSettings
                findNavController().navigate(action)
            }
        }
    }

    /**
     * A separate action from openIpSettings; the presenter decides which of the two to call.
     */
    override fun openIpSettingsAdditionalMode() {
        // Same start-destination guard as openWifiSettings.
        findNavController().currentDestination?.let {
            if (it.id == findNavController().graph.startDestination) {
                val action = R.id.action_segmentDetailsFragment_to_segemntIpSettingsAdditionalMode
                findNavController().navigate(action)
            }
        }
    }

    override fun openUnregDevicesConnectionPolicy() {
        // Same start-destination guard as openWifiSettings.
        findNavController().currentDestination?.let {
            if (it.id == findNavController().graph.startDestination) {
                val action = R.id.action_segmentDetailsFragment_to_segmentUnregisteredDevicesConnectionPolicy
                findNavController().navigate(action)
            }
        }
    }

    override fun openPPPoEConfigEditor() {
        // Same start-destination guard as openWifiSettings.
        findNavController().currentDestination?.let {
            if (it.id == findNavController().graph.startDestination) {
                val action = R.id.action_segmentDetailsFragment_to_segemntPPPoEditor
                findNavController().navigate(action)
            }
        }
    }

    override fun openPortsEditor() {
        // Same start-destination guard as openWifiSettings.
        findNavController().currentDestination?.let {
            if (it.id == findNavController().graph.startDestination) {
                val action = R.id.action_segmentDetailsFragment_to_segmentPortsEditor
                findNavController().navigate(action)
            }
        }
    }

    override fun openIgmpConfigEditor() {
        // Same start-destination guard as openWifiSettings.
        findNavController().currentDestination?.let {
            if (it.id == findNavController().graph.startDestination) {
                val action = R.id.action_segmentDetailsFragment_to_segmentIgmpEditor
                findNavController().navigate(action)
            }
        }
    }

    override fun openRoamingConfigEditor() {
        // Same start-destination guard as openWifiSettings, here used for the roaming editor.
        findNavController().currentDestination?.let {
            if (it.id == findNavController().graph.startDestination) {
                val action = R.id.action_segmentDetailsFragment_to_roamingEditorFragment
                findNavController().navigate(action)
            }
        }

    }

    override fun openRestrictionsEditor() {
        // Same start-destination guard as openWifiSettings.
        findNavController().currentDestination?.let {
            if (it.id == findNavController().graph.startDestination) {
                val action = R.id.action_segmentDetailsFragment_to_segmentRestrictionsEditor
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Leaves the screen through the controller reached from the activity's content view, the same
     * path the toolbar fallback uses.
     */
    override fun onSegmentDeleted() {
        Navigation.findNavController(requireActivity(), android.R.id.content).navigateUp()
    }

    /**
     * Stops the refresh spinner without a flag; it has the same effect as showProgress(false).
     */
    override fun hideSrlLoading() {
        binding.srlData.isRefreshing = false
    }
}
