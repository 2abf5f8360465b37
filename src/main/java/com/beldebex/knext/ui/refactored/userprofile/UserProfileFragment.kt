/*
 * Shows the user profile as a bottom sheet: a list of profile items whose clicks become
 * UserProfileAction values sent to UserProfileViewModel. The view model answers through two
 * LiveData streams. One is a presentation model that drives the progress overlay and the list. The
 * other carries one-shot events that open confirmation or choice dialogs in the child fragment
 * manager, or close the sheet. Dialog callbacks send the user's answer back as further actions, so
 * the view model decides each outcome. The component must inject the factory in onCreate before
 * the lazy view model is first read.
 */
package com.beldebex.knext.ui.refactored.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.R
import com.beldebex.knext.core.arch.mvi.MVIUIEvent
import com.beldebex.knext.core.base.BaseBottomSheetFragment
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentUserProfileBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.refactored.devices.deviceCard.Locale
import com.beldebex.knext.ui.refactored.userprofile.adapter.UserProfileAdapter
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileComponent
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileComponentProvider
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileAction
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileDeleteConfirmBottomSheetDialog
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileEvent
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileItem
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfilePresentationModel
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileViewModel
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileViewModelFactory
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import javax.inject.Inject

class UserProfileFragment : BaseBottomSheetFragment(), OnBackPressListener {
    /**
     * Set by component.inject in onCreate; because it is lateinit, reading viewModel before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userProfileViewModelFactory: UserProfileViewModelFactory

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentUserProfileBinding? = null
    private val binding get() = _binding!!

    /**
     * Created on first access, which must come after injection, and scoped to this fragment
     * through ViewModelProvider.
     */
    private val viewModel: UserProfileViewModel by lazy {
        ViewModelProvider(this, userProfileViewModelFactory).get(UserProfileViewModel::class.java)
    }

    // Looks up the component provider among parent fragments first, then the host context
    val component: UserProfileComponent by lazy {
        // Collects each parent visited that is not a provider; it is used only in the exception
        // message.
        val hierarchy = mutableListOf<Fragment>()
        // The walk starts at the nearest parent, so this fragment itself is never checked, and the
        // first provider found going upward wins.
        var current: Fragment = this
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is UserProfileComponentProvider) {
                return@lazy current.provideUserProfileComponent()
            }
            hierarchy.add(current)
        }
        // Reached only when no parent is a provider; context is null before attach, so the
        // exception is thrown in that case too.
        val hostContext = context
        if (hostContext !is UserProfileComponentProvider) {
            throw IllegalStateException(
                "Host ($hierarchy or $hostContext) must implement ${UserProfileComponentProvider::class.java}!"
            )
        }
        hostContext.provideUserProfileComponent()
    }

    /**
     * Each callback dispatches its matching action when clicked, so viewModel is only read at
     * click time; only device deletion passes the clicked item along.
     */
    private val profileItemsAdapter by lazy {
        UserProfileAdapter(
            onManageAccountClicked = { viewModel.dispatch(UserProfileAction.ManageAccountClicked) },
            onNotificationLanguageClicked = { viewModel.dispatch(UserProfileAction.NotificationLanguageClicked) },
            onDarkModeClicked = { viewModel.dispatch(UserProfileAction.DarkModeClicked) },
            onTermsAndConditionsClicked = { viewModel.dispatch(UserProfileAction.TermsAndConditionsClicked) },
            onPrivacyPolicyClicked = { viewModel.dispatch(UserProfileAction.PrivacyPolicyClicked) },
            onVersionDoubleClicked = { viewModel.dispatch(UserProfileAction.VersionDoubleClicked) },
            onDeleteDeviceClicked = { viewModel.dispatch(UserProfileAction.DeleteDeviceClicked(it)) },
            onDeleteAccountClicked = { viewModel.dispatch(UserProfileAction.AccountDeleteClicked) },
            onLogoutClicked = { viewModel.dispatch(UserProfileAction.SignOutClicked) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here so the factory exists before onViewCreated reads viewModel.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so no model or event is rendered after onDestroyView has
        // cleared the binding.
        viewModel.observableModel.observe(viewLifecycleOwner, ::renderModel)
        viewModel.observableEvent.observe(viewLifecycleOwner, ::renderEvent)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view tree is not kept alive by the fragment.
        _binding = null
    }

    override fun onBackPress(): Boolean {
        viewModel.dispatch(UserProfileAction.BackPress)
        // Always reports the press as handled; the sheet closes only if the view model later emits
        // CloseScreen.
        return true
    }

    private fun renderModel(model: UserProfilePresentationModel) {
        // Shows the progress overlay while the model asks for it, and hands the item list to the
        // adapter.
        binding.layoutProgress.root.setVisible(model.showProgress)
        profileItemsAdapter.submitList(model.item)
    }

    private fun renderEvent(mviUiEvent: MVIUIEvent) {
        // Events that are not UserProfileEvent fall through to the base class's
        // processCommonEvent.
        when (mviUiEvent) {
            is UserProfileEvent -> when (mviUiEvent) {
                is UserProfileEvent.ShowLogoutConfirmDialog -> showLogoutConfirmDialog()
                is UserProfileEvent.ConfirmLogoutEvent -> confirmLogout()
                is UserProfileEvent.SelectNotificationLanguage -> selectNotificationLanguage(mviUiEvent.currentLocale)
                is UserProfileEvent.SelectDarkModePreference -> selectDarkModePreference(mviUiEvent.currentMode)
                is UserProfileEvent.ConfirmDeviceDeletionEvent -> confirmDeviceDeletion(mviUiEvent.item)
                is UserProfileEvent.CloseScreen -> dismiss()
                is UserProfileEvent.ShowAccountDeleteConfirmDialog -> showAccountDeleteConfirmDialog()
            }

            else -> processCommonEvent(mviUiEvent)
        }
    }

    private fun showAccountDeleteConfirmDialog() {
        // The dialog's URL link dispatches ManageAccountClicked, the same action as the
        // manage-account row.
        UserProfileDeleteConfirmBottomSheetDialog.show(
            childFragmentManager,
            onDeleteConfirmClickListener = {
                viewModel.dispatch(UserProfileAction.AccountDeleteConfirmed)
            },
            onOpenUrlClickListener = {
                viewModel.dispatch(UserProfileAction.ManageAccountClicked)
            }
        )
    }

    private fun showLogoutConfirmDialog() {
        // Uses different texts from confirmLogout, but both positive buttons dispatch
        // SignOutConfirmed.
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            title = getString(R.string.activity_profile_dialog_changeCountry_title),
            message = getString(R.string.activity_profile_change_country_logout_confirm),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = { viewModel.dispatch(UserProfileAction.SignOutConfirmed) },
            negativeButtonText = getString(R.string.no),
        )
    }

    private fun confirmLogout() {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            title = getString(R.string.activity_profile_dialog_logout_title),
            message = getString(R.string.activity_profile_are_you_sure),
            positiveButtonText = getString(R.string.activity_profile_yes),
            onPositiveButtonClickListener = { viewModel.dispatch(UserProfileAction.SignOutConfirmed) },
            negativeButtonText = getString(R.string.activity_profile_cancel)
        )
    }

    private fun selectNotificationLanguage(currentLanguage: String) {
        // Locale here is the app's own enum. The list is built in entries order, so list position
        // equals ordinal. For example, the entry with ordinal 2 is preselected as index 2, and
        // picking it dispatches NotificationLanguageSelected(2).
        val currentLocale = Locale.getLocaleByCode(currentLanguage)
        ListBottomSheetDialog.show(
            childFragmentManager,
            title = getString(R.string.activity_profile_change_changeLocale),
            list = Locale.entries.map { it.getLocaleName() }.toList(),
            selectedItem = currentLocale.ordinal,
            selectListener = { index ->
                viewModel.dispatch(UserProfileAction.NotificationLanguageSelected(index))
            }
        )
    }

    private fun selectDarkModePreference(currentMode: Int) {
        // Maps the mode to a list position. MODE_NIGHT_NO gives 0 and MODE_NIGHT_YES gives 1. Any
        // other value, such as MODE_NIGHT_FOLLOW_SYSTEM, preselects "system" at 2.
        val selected = when (currentMode) {
            AppCompatDelegate.MODE_NIGHT_NO -> 0
            AppCompatDelegate.MODE_NIGHT_YES -> 1
            else -> 2
        }
        ListBottomSheetDialog.show(
            childFragmentManager,
            title = getString(R.string.activity_profile_dialog_change_theme_title),
            list = listOf(
                getString(R.string.activity_profile_theme_light),
                getString(R.string.activity_profile_theme_dark),
                getString(R.string.activity_profile_theme_system)
            ),
            selectedItem = selected,
            selectListener = { index ->
                val mode = when (index) {
                    // Inverse of the mapping above. Index 1 becomes MODE_NIGHT_YES, and anything
                    // past 1 becomes MODE_NIGHT_FOLLOW_SYSTEM.
                    0 -> AppCompatDelegate.MODE_NIGHT_NO
                    1 -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
                viewModel.dispatch(UserProfileAction.DarkModeSelected(mode))
                AppCompatDelegate.setDefaultNightMode(mode)
                (requireActivity() as AppCompatActivity).delegate.applyDayNight()
            }
        )
    }

    private fun confirmDeviceDeletion(item: UserProfileItem.ClientDevice) {
        // The item is captured by the callback and returned unchanged in DeleteDeviceConfirmed.
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            title = getString(R.string.activity_profile_dialog_delete_device_title),
            message = getString(R.string.activity_profile_are_you_sure),
            positiveButtonText = getString(R.string.activity_profile_yes),
            onPositiveButtonClickListener = { viewModel.dispatch(UserProfileAction.DeleteDeviceConfirmed(item)) },
            negativeButtonText = getString(R.string.activity_profile_cancel)
        )
    }

    private fun setupViews() {
        with(binding) {
            rvProfileContent.layoutManager = LinearLayoutManager(requireContext())
            rvProfileContent.adapter = profileItemsAdapter
            // With no animator, list updates from submitList appear without item animations.
            rvProfileContent.itemAnimator = null

            // The close button sends the same action as the system back press.
            btnClose.setOnClickListener { viewModel.dispatch(UserProfileAction.BackPress) }
        }
    }

    companion object {
        /**
         * Takes no arguments; everything the screen shows comes from the view model.
         */
        fun create(): UserProfileFragment = UserProfileFragment()
    }
}
