/*
 * The closed set of user intents the profile screen dispatches as MVI actions; because the class
 * is sealed, a `when` over it can be exhaustive. Account deletion, device deletion and sign-out
 * each have a Clicked action and a separate Confirmed action, while dark mode and notification
 * language each pair a Clicked action with a Selected action that carries an Int.
 */
package com.beldebex.knext.ui.refactored.userprofile.presentation

import com.beldebex.knext.core.arch.mvi.MVIAction

sealed class UserProfileAction : MVIAction {
    object AccountDeleteConfirmed : UserProfileAction()
    /**
     * Carries the chosen device item so the Confirmed step knows which device it applies to.
     */
    data class DeleteDeviceConfirmed(val item: UserProfileItem.ClientDevice) : UserProfileAction()
    object SignOutConfirmed : UserProfileAction()
    object AccountDeleteClicked : UserProfileAction()
    data class DeleteDeviceClicked(val item: UserProfileItem.ClientDevice) : UserProfileAction()
    object SignOutClicked : UserProfileAction()
    object ManageAccountClicked : UserProfileAction()
    object PrivacyPolicyClicked : UserProfileAction()
    object TermsAndConditionsClicked : UserProfileAction()
    object CountryClicked : UserProfileAction()
    object VersionDoubleClicked : UserProfileAction()
    object BackPress : UserProfileAction()
    object DarkModeClicked : UserProfileAction()
    data class DarkModeSelected(val mode: Int) : UserProfileAction()
    object NotificationLanguageClicked : UserProfileAction()
    data class NotificationLanguageSelected(val localeOrdinal: Int) : UserProfileAction()
}
