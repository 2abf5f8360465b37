/*
 * Runs the user profile screen as an MVI view model that turns UI actions into navigation, one-off
 * events and state changes. State changes come from two places: the long-lived stream built in
 * provideChangesObservable, and publishChange calls made by the action handlers. Both feed the
 * base class, which was given the reducer and mapper. Network work (account, device and locale
 * changes, logout) goes through userManager or authenticationManager as Rx calls. Each
 * subscription is added to disposables, and errors go to onError.
 */
package com.beldebex.knext.ui.refactored.userprofile.presentation

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.os.Build

import com.beldebex.knext.R
import com.beldebex.knext.core.arch.mvi.MVIViewModel
import com.beldebex.knext.helpers.ktExtensions.rx.plusAssign
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.helpers.ktExtensions.rx.toObservable
import com.beldebex.knext.helpers.ktExtensions.versionCode
import com.beldebex.knext.helpers.ktExtensions.versionName
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.UserManager
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.refactored.devices.deviceCard.Locale
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity
import com.beldebex.knext.ui.refactored.userprofile.router.UserProfileRouter

import io.reactivex.Observable

class UserProfileViewModel(
    private val userManager: UserManager,
    private val authenticationManager: AuthenticationManager,
    private val sharedPrefManager: SharedPrefManager,
    private val router: UserProfileRouter,
    // mvi
    schedulers: RxSchedulers,
    reducer: UserProfileReducer,
    modelMapper: UserProfileStateToModelMapper,
    // context & managers
    private val context: Context,
    private val stringManager: AndroidStringManager
) : MVIViewModel<UserProfileAction, UserProfileChange, UserProfileState, UserProfilePresentationModel>(schedulers, reducer, modelMapper) {
    /**
     * The initial state embeds the app version, formatted through a string resource from the
     * context's version name and version code. Because of this, the version is shown without
     * waiting on any stream.
     */
    override var state = UserProfileState(false, 1, null, appVersion = stringManager.getString(R.string.activity_profile_version, context.versionName, context.versionCode))

    /**
     * The stored theme preference becomes one DarkModePreference change. It is merged with
     * UserDataChange items from getUser, which passes through repeatDelayed and retryOnError, so
     * user data keeps refreshing while the theme seeds the state once.
     */
    override fun provideChangesObservable(): Observable<UserProfileChange> =
        sharedPrefManager.getThemePreference().toObservable()
            .map<UserProfileChange> { UserProfileChange.DarkModePreference(preference = it) }
            .mergeWith(
                userManager.getUser().repeatDelayed().retryOnError()
                    .map { UserProfileChange.UserDataChange(userModel = it) }
            )

    override fun handleAction(action: UserProfileAction) {
        when(action) {
            UserProfileAction.ManageAccountClicked -> router.openAccountManagement()
            UserProfileAction.NotificationLanguageClicked -> onNotificationsClicked()
            is UserProfileAction.NotificationLanguageSelected -> onNotificationLocaleSelected(action.localeOrdinal)
            UserProfileAction.DarkModeClicked -> onDarkModePreferenceClicked()
            is UserProfileAction.DarkModeSelected -> onDarkModePreferenceSelected(action.mode)
            UserProfileAction.TermsAndConditionsClicked -> router.openTermsAndConditions()
            UserProfileAction.PrivacyPolicyClicked -> router.openPrivacyPolicy()
            // The test page is opened first, then the profile screen is asked to close.
            UserProfileAction.VersionDoubleClicked -> { router.openTestPage(); publishEvent(UserProfileEvent.CloseScreen) }

            is UserProfileAction.DeleteDeviceClicked -> publishEvent(UserProfileEvent.ConfirmDeviceDeletionEvent(action.item))
            is UserProfileAction.DeleteDeviceConfirmed -> deviceDeleteConfirmed(action.item)
            UserProfileAction.SignOutClicked -> publishEvent(UserProfileEvent.ConfirmLogoutEvent)
            UserProfileAction.SignOutConfirmed -> onSignOutConfirmed()

            UserProfileAction.BackPress -> publishEvent(UserProfileEvent.CloseScreen)
            UserProfileAction.CountryClicked -> publishEvent(UserProfileEvent.ShowLogoutConfirmDialog)
            UserProfileAction.AccountDeleteClicked -> publishEvent(UserProfileEvent.ShowAccountDeleteConfirmDialog)
            UserProfileAction.AccountDeleteConfirmed -> accountDeleteConfirmed()
        }
    }

    /**
     * The progress flag is raised on subscribe and cleared in doFinally, which runs on success,
     * error or disposal. Only a successful deletion restarts StartScreenActivity with CLEAR_TASK
     * plus NEW_TASK, dropping the whole back stack.
     */
    private fun accountDeleteConfirmed() {
        disposables += userManager
            .deleteAccount()
            .doOnSubscribe {
                publishChange(UserProfileChange.ProgressChange(showProgress = true))
            }
            .doFinally {
                publishChange(UserProfileChange.ProgressChange(showProgress = false))
            }.subscribe(
                {
                    Intent(context, StartScreenActivity::class.java)
                        // clear all other activities
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // start in a new task
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .apply(context::startActivity)
                }, ::onError
            )
    }

    private fun onNotificationsClicked() {
        // Before any user model has loaded, the picker opens on the English locale name.
        publishEvent(UserProfileEvent.SelectNotificationLanguage(state.userModel?.locale ?: Locale.ENGLISH.getLocaleName()))
    }

    private fun onDarkModePreferenceClicked() {
        publishEvent(UserProfileEvent.SelectDarkModePreference(sharedPrefManager.getThemePreference()))
    }

    /**
     * The preference is saved first, so a later click on the dark mode row reads the new value.
     */
    private fun onDarkModePreferenceSelected(mode: Int) {
        sharedPrefManager.setThemePreference(mode)

        // On Android 12 and above, the mode is also applied through UiModeManager. On older
        // versions only the saved value and the published change take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // -1 means "follow system"
            uiModeManager.setApplicationNightMode(if (mode == -1) UiModeManager.MODE_NIGHT_AUTO else mode)
        }

        // The change is published after the save, so the screen reflects the selection on every
        // API level.
        publishChange(UserProfileChange.DarkModePreference(mode))
    }

    /**
     * The server receives the locale code looked up from the picker ordinal. The progress flag is
     * wrapped around the call in the same way as the other network actions.
     */
    private fun onNotificationLocaleSelected(localeOrdinal: Int) {
        val localeName = Locale.getLocaleCodeByOrdinal(localeOrdinal)
        disposables += userManager.changeLocale(localeName)
            .doOnSubscribe {
                publishChange(UserProfileChange.ProgressChange(showProgress = true))
            }
            .doFinally {
                publishChange(UserProfileChange.ProgressChange(showProgress = false))
            }
            .subscribe({
                // On success, the loaded user model is updated in place and republished. If no
                // model has loaded yet, nothing is published, even though the server call
                // succeeded.
                state.userModel?.let {
                    it.locale = localeName
                    publishChange(UserProfileChange.UserDataChange(userModel = it))
                }
            }, ::onError)
    }

    /**
     * On success, only the deleted client is reported, leaving the reducer to remove it from the
     * list. Failures go to onError.
     */
    private fun deviceDeleteConfirmed(item: UserProfileItem.ClientDevice) {
        disposables += userManager.deleteClient(item.client)
            .doOnSubscribe { publishChange(UserProfileChange.ProgressChange(showProgress = true)) }
            .doFinally { publishChange(UserProfileChange.ProgressChange(showProgress = false)) }
            .subscribe({
                publishChange(UserProfileChange.DeviceDeleted(clientDevice = item.client))
            }, ::onError)
    }

    private fun onSignOutConfirmed() {
        disposables += authenticationManager.logout()
            .doOnSubscribe {
                // The start screen is launched as soon as logout is subscribed, before it
                // completes and whatever its result. The success callback is empty, and errors
                // only reach onError.
                Intent(context, StartScreenActivity::class.java)
                    // clear all other activities
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    // start in a new task
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .apply(context::startActivity)
            }
            .subscribe({}, ::onError)
    }
}
