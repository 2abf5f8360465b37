/*
 * Applies each profile change to the state and returns a new state. Progress, user data and dark
 * mode changes replace their fields, and new user data also clears progress.
 */
package com.beldebex.knext.ui.refactored.userprofile.presentation

import com.beldebex.knext.core.arch.mvi.MVIReducer
import com.beldebex.knext.models.userAccount.ClientDeviceModel

class UserProfileReducer: MVIReducer<UserProfileState, UserProfileChange> {
    override fun reduce(state: UserProfileState, change: UserProfileChange): UserProfileState = when (change) {
        is UserProfileChange.ProgressChange -> state.copy(showProgress = change.showProgress)
        is UserProfileChange.UserDataChange -> state.copy(showProgress = false, userModel = change.userModel)
        is UserProfileChange.DeviceDeleted -> state.removeDeviceFromStateUserModel(change.clientDevice)
        is UserProfileChange.DarkModePreference -> state.copy(darkModePreference = change.preference)
    }

    /**
     * Removes the device from the existing user model's clients collection, then copies state with
     * that same model. A null user model leaves the state as it was.
     */
    private fun UserProfileState.removeDeviceFromStateUserModel(clientDevice: ClientDeviceModel): UserProfileState {
        val newUserModel = userModel

        newUserModel?.clients?.remove(clientDevice)

        return copy(userModel = newUserModel)
    }
}
