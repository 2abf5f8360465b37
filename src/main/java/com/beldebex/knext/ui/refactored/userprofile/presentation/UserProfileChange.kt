/*
 * The sealed set of MVI state changes for the profile screen: showing or hiding progress,
 * replacing the user data, removing one client device and setting the dark-mode preference as an
 * Int.
 */
package com.beldebex.knext.ui.refactored.userprofile.presentation

import com.beldebex.knext.core.arch.mvi.MVIStateChange
import com.beldebex.knext.models.userAccount.ClientDeviceModel
import com.beldebex.knext.models.userAccount.UserModel

sealed class UserProfileChange : MVIStateChange {
    data class ProgressChange(val showProgress: Boolean) : UserProfileChange()
    data class UserDataChange(val userModel: UserModel) : UserProfileChange()
    data class DeviceDeleted(val clientDevice: ClientDeviceModel) : UserProfileChange()
    data class DarkModePreference(val preference: Int) : UserProfileChange()
}
