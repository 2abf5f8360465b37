/*
 * Runs the dashboard screen: taps become DashboardAction dispatches on a DashboardViewModel, and
 * the view model's presentation model and events are rendered back. Dependencies come from a
 * DashboardComponent that is found lazily and injected in onCreate, so the view model factory is
 * set before any view exists. Model updates set the network name and feed the list adapter.
 * Dashboard events open sheets, dialogs, links or an in-app update, and other events go to the
 * base class. The fragment also provides components to its child settings and change-password
 * sheets; the latter depends on a device field that is saved and restored with instance state.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.core.arch.mvi.MVIUIEvent
import com.beldebex.knext.core.base.BaseFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentDashboardBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.CdSettingsFragment
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.di.CdSettingsComponent
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.di.CdSettingsComponentProvider
import com.beldebex.knext.ui.refactored.dashboard.screen.adapter.DashboardAdapter
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardComponent
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardComponentProvider
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardAction
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardEvent
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardPresentationModel
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardViewModel
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardViewModelFactory
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordBottomSheet
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.di.ChangeUserPasswordComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.di.ChangeUserPasswordComponentProvider
import com.beldebex.knext.ui.refactored.userprofile.UserProfileFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import javax.inject.Inject

class DashboardFragment: BaseFragment(), OnBackPressListener, CdSettingsComponentProvider, ChangeUserPasswordComponentProvider {

    companion object {
        fun create(): DashboardFragment = DashboardFragment()
    }

    /**
     * Set by component.inject(this) in onCreate; reading viewModel before that throws
     * UninitializedPropertyAccessException, because this property is lateinit.
     */
    @Inject
    lateinit var dashboardViewModelFactory: DashboardViewModelFactory

    /**
     * Lazy, so the lookup first runs from onCreate, once the fragment is attached. Only fragments
     * that do not provide the component are added to checkedFragments, for the error message. For
     * example, with this fragment inside A inside B, where only B provides it, A is recorded and
     * B's component is returned.
     */
    val component: DashboardComponent by lazy {
        // Nearest parent fragment providing the component, otherwise the host context
        val checkedFragments = mutableListOf<Fragment>()
        var current: Fragment = this
        // The loop stops at the first fragment with no parent, so at most every ancestor is
        // visited once.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is DashboardComponentProvider) {
                return@lazy current.provideDashboardComponent()
            }
            checkedFragments.add(current)
        }
        // context is null when the fragment is detached; null fails the is-check, so that case
        // also throws.
        val host = context
        if (host !is DashboardComponentProvider) {
            throw IllegalStateException("Host ($checkedFragments or $host) must implement ${DashboardComponentProvider::class.java}!")
        }
        host.provideDashboardComponent()
    }

    private var _binding: FragmentDashboardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment through ViewModelProvider, so the same view model is returned on
     * each lookup within the fragment's scope, including across configuration changes.
     */
    private val viewModel: DashboardViewModel by lazy {
        ViewModelProvider(this, dashboardViewModelFactory).get(DashboardViewModel::class.java)
    }

    /**
     * The adapter lives as long as the fragment, not the view: onDestroyView only detaches it, and
     * setupViews attaches the same instance to each new RecyclerView. Each callback forwards a
     * click as a single action, with the clicked item passed where the action takes one.
     */
    private val dashboardAdapter by lazy {
        DashboardAdapter(
            onTrafficClick = {
                viewModel.dispatch(DashboardAction.OpenTrafficDetailsClick)
            },
            onDeviceClick = {
                viewModel.dispatch(DashboardAction.OpenDeviceCardClick(it))
            },

            onWifiSystemSettingsClick = {
                viewModel.dispatch(DashboardAction.OpenWifiSystemSettingsClick)
            },
            onMwsAlertClick = {},

            onCloseMwsAlertClick = {
                viewModel.dispatch(DashboardAction.CloseMwsAlertClick)
            },
            onFpClick = {
                viewModel.dispatch(DashboardAction.OpenFamilyProfilesClick)
            },
            onAppsClick = {
                viewModel.dispatch(DashboardAction.OpenAppsClick)
            },
            onEventsClick = {
                LogHelper.d("handleAction, fragment $this $component")
                viewModel.dispatch(DashboardAction.OpenEventsClick)
            },
            onUsbClick = {
                viewModel.dispatch(DashboardAction.OpenUsbClick)
            },
            onConnectedDevicesSettingsClick = {
                viewModel.dispatch(DashboardAction.OpenConnectedDevicesSettingsClick)
            },
            onConnectedDeviceClick = { viewModel.dispatch(DashboardAction.OpenConnectedDeviceCardClick(it)) },
            onConnectedDevicesArchiveClick = { viewModel.dispatch(DashboardAction.OpenConnectedDevicesArchiveClick) },
            onGroupClickListener = { viewModel.dispatch(DashboardAction.CdGroupClick(it)) },
            onSearchTextChanged = { viewModel.dispatch(DashboardAction.CDSearchTextChanged(it)) },

            onWeakPasswordLearnMoreClick = {
                viewModel.dispatch(DashboardAction.WeakPasswordLearnMoreClick)
            },
            onWeakPasswordChangeClick = {
                viewModel.dispatch(DashboardAction.WeakPasswordChangeClick(it))
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read back before super.onCreate, which restores an open change-password sheet that asks
        // provide() for this device.
        changePasswordDeviceModel = savedInstanceState?.getSerializable("changePasswordDeviceModel") as DeviceModel?
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, and it is the first access to component, which triggers the
        // provider lookup above.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they end with the view and a recreated
        // view does not get a second set.
        subscribeToObservables()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not just once at creation.
        setStatusBarColor(R.color.statusBar)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored after super; a null device is saved as null and read back as null by the nullable
        // cast in onCreate.
        outState.putSerializable("changePasswordDeviceModel", changePasswordDeviceModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching the adapter first drops the RecyclerView's hold on the adapter, which outlives
        // this view, before the binding is released.
        binding.rvDashboardContent.adapter = null
        _binding = null
    }

    override fun onBackPress(): Boolean {
        viewModel.dispatch(DashboardAction.BackPress)
        // Always reports the press as consumed; what back does is left to the view model.
        return true
    }

    private fun subscribeToObservables() {
        viewModel.observableModel.observe(viewLifecycleOwner, ::renderModel)
        viewModel.observableEvent.observe(viewLifecycleOwner, ::renderEvent)
    }

    private fun renderModel(model: DashboardPresentationModel) {
        binding.tvNetworkName.text = model.networkName

        dashboardAdapter.submitList(model.items)
    }

    private fun renderEvent(event: MVIUIEvent) {
        // Anything that is not a DashboardEvent goes to processCommonEvent.
        if (event is DashboardEvent) {
            when(event) {
                is DashboardEvent.InAppUpdateEvent -> {
                    event.inAppUpdateManager.checkAndStartUpdate(requireActivity())
                }
                DashboardEvent.OpenProfileScreenEvent -> {
                    // The profile screen goes on the parent's fragment manager, while
                    // CdSettingsFragment goes on childFragmentManager, which makes this fragment,
                    // the one offering provideCdSettingsComponent, its parent fragment.
                    UserProfileFragment.create().show(parentFragmentManager, null)
                }
                DashboardEvent.OpenConnectedDevicesPreferenceScreenEvent -> {
                    CdSettingsFragment.create().show(childFragmentManager, null)
                }
                is DashboardEvent.OpenEmptyAdminPasswordNotLocalDialog -> {
                    // The confirm action is empty, so the dialog only informs the user.
                    showEmptyAdminPasswordConfirmDialog(R.string.ndm_error_routerPasswordIsEmpty) {
                    }
                }
                is DashboardEvent.OpenEmptyAdminPasswordSetDialog -> {
                    // The password prompt opens only after the user confirms. The entered text is
                    // dispatched together with the device carried by the event.
                    showEmptyAdminPasswordConfirmDialog(R.string.activity_device_card_dialog_emptyAdminPsw_title) {
                        GetTextBottomSheetDialog.show(
                            childFragmentManager,
                            title = getString(R.string.activity_device_card_dialog_adminPsw_title),
                            onPositiveButtonClickListener = {
                                viewModel.dispatch(DashboardAction.NewAdminPasswordConfirmed(event.device, it))
                            },
                            inputType = 1,
                            nextTextInputLayoutFlags = 1
                        )
                    }
                }
                is DashboardEvent.OpenLink -> {
                    openLink(event.link)
                }
                is DashboardEvent.OpenChangePasswordDialog -> {
                    // Kept for provide(), which builds the password component for this device
                    changePasswordDeviceModel = event.device
                    // The callback reads the field rather than the event, dispatches only if a
                    // device is still set, and then clears the field in every case. That way
                    // neither provide() nor the saved state keeps the device after the sheet has
                    // finished.
                    ChangeUserPasswordBottomSheet.create("admin", "", false) { newPassword ->
                        changePasswordDeviceModel?.let {
                            viewModel.dispatch(DashboardAction.AdminPasswordChanged(it, newPassword))
                        }
                        this.changePasswordDeviceModel = null
                    }.show(childFragmentManager, "ChangeUserPasswordBottomSheet")
                }
            }
        } else {
            processCommonEvent(event)
        }
    }

    /**
     * Shared by both empty-password cases; the dialog is hosted on childFragmentManager.
     */
    private fun showEmptyAdminPasswordConfirmDialog(titleResId: Int, confirmListener: () -> Unit) {
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(titleResId),
            positiveButtonText = getString(R.string.ok),
            onPositiveButtonClickListener = confirmListener,
        )
    }

    private fun setupViews() {
        binding.rvDashboardContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDashboardContent.adapter = dashboardAdapter
        // With the item animator removed, list changes from submitList are applied without
        // animation.
        binding.rvDashboardContent.itemAnimator = null

        // Tapping the network name sends the same BackPress action as the system back button.
        binding.tvNetworkName.setOnClickListener {
            viewModel.dispatch(DashboardAction.BackPress)
        }
        binding.ivNetworkSettings.setOnClickListener {
            viewModel.dispatch(DashboardAction.OnNetworkSettingsClick)
        }
        binding.btnProfile.setOnClickListener {
            viewModel.dispatch(DashboardAction.OpenProfileClick)
        }
    }

    override fun provideCdSettingsComponent(): CdSettingsComponent {
        // Each call builds a new settings subcomponent from this screen's component.
        return component.plusCdSettings().create()
    }

    /**
     * Declared here but set in onCreate from saved state and in the OpenChangePasswordDialog
     * branch; it is null whenever no change-password sheet is pending.
     */
    private var changePasswordDeviceModel: DeviceModel? = null

    /**
     * Reads the device stored just before the password sheet is shown, kept in the saved state while
     * the sheet is open. It must only run while changePasswordDeviceModel is set, between showing
     * the sheet and its callback.
     */
    override fun provide(): ChangeUserPasswordComponent {
        // Uses the application-wide graph, not this screen's component; the non-null assertion
        // throws NullPointerException if the field is null.
        return KNextApplication.dependencyGraph.changeUserPasswordComponent
            .deviceModel(changePasswordDeviceModel!!)
            .build()
    }

    private fun openLink(link: String) {
        // The link is parsed into a URI and opened through an ACTION_VIEW intent started from this
        // fragment.
        Intent(Intent.ACTION_VIEW).run {
            data = Uri.parse(link)
            startActivity(this)
        }
    }
}
