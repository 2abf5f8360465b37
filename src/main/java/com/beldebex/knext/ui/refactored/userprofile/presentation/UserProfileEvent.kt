/*
 * Defines the user profile screen's UI events, such as closing, confirming logout or device
 * deletion, and selecting dark mode or notification language, each carrying the value its handler
 * needs.
 */
package com.beldebex.knext.ui.refactored.userprofile.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIEvent

sealed class UserProfileEvent : MVIUIEvent {
    data class SelectDarkModePreference(val currentMode: Int) : UserProfileEvent()
    object CloseScreen : UserProfileEvent()
    object ShowLogoutConfirmDialog : UserProfileEvent()
    object ShowAccountDeleteConfirmDialog : UserProfileEvent()
    data class SelectNotificationLanguage(val currentLocale: String) : UserProfileEvent()
    object ConfirmLogoutEvent : UserProfileEvent()
    /**
     * Carries the device entry chosen for deletion.
     */
    data class ConfirmDeviceDeletionEvent(val item: UserProfileItem.ClientDevice) : UserProfileEvent()
}
