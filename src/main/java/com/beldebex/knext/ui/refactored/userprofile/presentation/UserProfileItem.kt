/*
 * Defines the closed set of rows a user profile list can hold: user details, one row per client
 * device, app version, a loading placeholder, and account delete and logout actions. Type gives
 * each kind a fixed integer code.
 */
package com.beldebex.knext.ui.refactored.userprofile.presentation

import com.beldebex.knext.models.userAccount.ClientDeviceModel

sealed class UserProfileItem {
    data class UserDetails(
        val userName: String,
        val email: String,
        val language: String,
        val darkModePreference: Int
    ) : UserProfileItem()

    data class ClientDevice(
        val isCurrent: Boolean,
        val client: ClientDeviceModel
    ) : UserProfileItem()

    data class AppVersion(
        val version: String
    ) : UserProfileItem()

    data object LoadingItem : UserProfileItem()

    data object AccountDeleteItem : UserProfileItem()

    data object LogoutItem : UserProfileItem()

    companion object {
        /**
         * Codes are fixed per kind and do not follow display order.
         */
        enum class Type(val code: Int) {
            UserDetails(0),
            ClientDevice(1),
            LoadingItem(2),
            AccountDeleteItem(3),
            AppVersion(4),
            LogoutItem(5)
        }
    }
}
