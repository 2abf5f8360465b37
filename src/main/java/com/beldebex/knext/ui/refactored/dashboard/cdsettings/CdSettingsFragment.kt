/*
 * Shows connected-device list settings in a bottom sheet and sends user interactions to
 * CdSettingsViewModel as CdSettingsAction values. The view model answers through two LiveData
 * streams. One is a presentation model whose items feed CdSettingsAdapter. The other carries
 * one-off events that open a group, display or sort mode picker, open a speed-limit sheet, or
 * close the screen. Each picker reports the choice back as another action, so the fragment keeps
 * no settings state of its own. Injection in onCreate must happen before viewModel is first read,
 * because the lazy view model needs the injected factory.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.R
import com.beldebex.knext.core.arch.mvi.MVIUIEvent
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentCdSettingsNewBinding
import com.beldebex.knext.helpers.ktExtensions.getStringArray
import com.beldebex.knext.ui.refactored.connectedDevices.card.dialog.speedLimit.SpeedLimitBottomSheet
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter.CdSettingsAdapter
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.di.CdSettingsComponent
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.di.CdSettingsComponentProvider
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsAction
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsEvent
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsPresentationModel
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsViewModel
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsViewModelFactory
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceDisplayMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceGroupMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceSortMode
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import javax.inject.Inject

class CdSettingsFragment : BaseBottomSheetFragment(), OnBackPressListener {

    companion object {
        fun create(): CdSettingsFragment {
            return CdSettingsFragment()
        }
    }

    /**
     * Backing field for the view binding, non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentCdSettingsNewBinding? = null

    // Looks for the component provider among the parent fragments first, then in the host context.
    val component: CdSettingsComponent by lazy {
        // Collects each parent fragment that was checked without providing the component, and is
        // used only in the error message.
        val hosts = mutableListOf<Fragment>()
        var current: Fragment = this
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is CdSettingsComponentProvider) {
                // The nearest providing parent wins, so a closer provider shadows any further up
                // the hierarchy.
                return@lazy current.provideCdSettingsComponent()
            }
            hosts.add(current)
        }
        // Reached only when no parent fragment provides the component; if the fragment is
        // detached, context is null and the check below throws.
        val hostContext = context
        if (hostContext !is CdSettingsComponentProvider) {
            throw IllegalStateException(
                "Host ($hosts or $hostContext) must implement ${CdSettingsComponentProvider::class.java}!"
            )
        }
        hostContext.provideCdSettingsComponent()
    }

    /**
     * Set by component.inject in onCreate; reading viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: CdSettingsViewModelFactory

    /**
     * Built on first use and scoped to this fragment, so it survives configuration changes while
     * the fragment itself is kept.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CdSettingsViewModel::class.java)
    }

    /**
     * Created once per fragment instance and kept across view recreations. Each callback only
     * dispatches an action; the view model decides the response, usually by emitting an event.
     */
    private val cdSettingsItemAdapter by lazy {
        CdSettingsAdapter(
            onSelectGroupModeClicked = {
                viewModel.dispatch(CdSettingsAction.OnSelectGroupModeClick)
            }, onSelectDisplayModeClicked = {
                viewModel.dispatch(CdSettingsAction.OnSelectDisplayModeClick)
            }, onSelectSortModeClicked = {
                viewModel.dispatch(CdSettingsAction.OnSelectSortModeClick)
            }, onSpeedLimitClick = {
                viewModel.dispatch(CdSettingsAction.OnSpeedLimitClick)
            }, onAutoRegisterClicked = {
                viewModel.dispatch(CdSettingsAction.OnAutoRegisterNewClientsClick)
            },
        )
    }

    /**
     * Throws a NullPointerException if used outside the view lifecycle, for example after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onViewCreated, which is the first place viewModel is touched.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCdSettingsNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so no model or event is rendered after the view is
        // destroyed and the binding is null.
        viewModel.observableModel.observe(viewLifecycleOwner) { renderModel(it) }
        viewModel.observableEvent.observe(viewLifecycleOwner) { renderEvent(it) }

        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-lived adapter so it no longer references this destroyed
        // RecyclerView.
        binding.rvCdSettingsContent.adapter = null
        _binding = null
    }

    override fun onBackPress(): Boolean {
        // Returning true consumes the back press. Closing is left to the view model, which can
        // reply with CloseScreen.
        viewModel.dispatch(CdSettingsAction.BackPress)
        return true
    }

    private fun renderModel(model: CdSettingsPresentationModel) {
        // Each model update hands the adapter the complete item list.
        cdSettingsItemAdapter.submitList(model.items)
    }

    /**
     * Events outside CdSettingsEvent are passed to processCommonEvent.
     */
    private fun renderEvent(event: MVIUIEvent) {
        when (event) {
            is CdSettingsEvent -> when (event) {
                is CdSettingsEvent.CloseScreen -> {
                    this.dismiss()
                }

                is CdSettingsEvent.SelectGroupMode -> selectGroupMode(event.currentMode)

                is CdSettingsEvent.SelectDisplayMode -> selectDisplayMode(event.currentMode)

                is CdSettingsEvent.SelectSortMode -> selectSortMode(event.currentMode)

                is CdSettingsEvent.SelectSpeedLimit -> selectSpeedLimit(event)
            }

            else -> processCommonEvent(event)
        }
    }

    private fun selectSpeedLimit(
        event: CdSettingsEvent.SelectSpeedLimit
    ) {
        // The speed bounds come straight from the event. The schedule selector is hidden, but the
        // result listener still forwards whatever scheduleId the sheet reports.
        val bottomSheet = SpeedLimitBottomSheet.create(
            trafficShape = event.trafficShape,
            minSpeedInBitsPerSecond = event.minSpeedInBitsPerSecond,
            maxSpeedInBitsPerSecond = event.maxSpeedInBitsPerSecond,
            onResultListener = { direction, speedLimit, minSpeed, maxSpeed, scheduleId ->
                viewModel.dispatch(
                    CdSettingsAction.OnSpeedLimitSelected(
                        direction, speedLimit, minSpeed, maxSpeed, scheduleId
                    )
                )
            },
            onResetSpeedLimitListener = {
                viewModel.dispatch(CdSettingsAction.OnSpeedLimitResetClick)
            },
            scheduleSelectorIsVisible = false,
        )
        // Shown through childFragmentManager, so the sheet is tied to this fragment, and it has no
        // tag.
        bottomSheet.show(childFragmentManager, null)
    }

    /**
     * Labels are looked up by enum ordinal, so the string array must list them in
     * ConnectedDeviceGroupMode order and have at least one per entry. For example, the entry with
     * ordinal 2 shows array item 2. The picked position maps back through entries[position], which
     * relies on list index and ordinal being equal.
     */
    private fun selectGroupMode(currentMode: ConnectedDeviceGroupMode) {
        val groupModeElements =
            ConnectedDeviceGroupMode.entries.map { getStringArray(R.array.cd_settings_group_modes).get(it.ordinal) }
                .toList()
        ListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            tag = "groupModeSelect",
            title = getString(R.string.cd_settings_group_mode),
            list = groupModeElements,
            selectedItem = currentMode.ordinal,
            selectListener = { position ->
                viewModel.dispatch(CdSettingsAction.OnGroupModeSelected(ConnectedDeviceGroupMode.entries[position]))
            },
        )
    }

    /**
     * Follows the same ordinal rule as selectGroupMode, using the display-mode string array and
     * ConnectedDeviceDisplayMode entries.
     */
    private fun selectDisplayMode(currentMode: ConnectedDeviceDisplayMode) {
        val displayModeElements =
            ConnectedDeviceDisplayMode.entries.map { getStringArray(R.array.cd_settings_display_modes).get(it.ordinal) }
                .toList()
        ListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            tag = "displayModeSelect",
            title = getString(R.string.cd_settings_display_mode),
            list = displayModeElements,
            selectedItem = currentMode.ordinal,
            selectListener = { position ->
                viewModel.dispatch(CdSettingsAction.OnDisplayModeSelected(ConnectedDeviceDisplayMode.entries[position]))
            },
        )
    }

    /**
     * Follows the same ordinal rule as selectGroupMode, using the sort-mode string array and
     * ConnectedDeviceSortMode entries.
     */
    private fun selectSortMode(currentMode: ConnectedDeviceSortMode) {
        val sortModeElements =
            ConnectedDeviceSortMode.entries.map { getStringArray(R.array.cd_settings_sort_modes).get(it.ordinal) }
                .toList()
        ListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            tag = "sortModeSelect",
            title = getString(R.string.cd_settings_sort_mode),
            list = sortModeElements,
            selectedItem = currentMode.ordinal,
            selectListener = { position ->
                viewModel.dispatch(CdSettingsAction.OnSortModeSelected(ConnectedDeviceSortMode.entries[position]))
            },
        )
    }

    private fun setupViews() {
        with(binding) {
            rvCdSettingsContent.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = cdSettingsItemAdapter
                // Disables item animations, so resubmitted lists update without animated changes.
                itemAnimator = null
            }
            btnClose.setOnClickListener {
                // The close button dispatches the same action as a system back press, so both
                // paths are handled identically by the view model.
                viewModel.dispatch(CdSettingsAction.BackPress)
            }
        }
    }
}
