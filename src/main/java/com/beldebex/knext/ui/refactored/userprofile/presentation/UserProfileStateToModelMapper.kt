/*
 * Turns profile state into the view model, passing progress through and building the row list.
 * Rows come in this order: user details, devices, app version, logout, then account delete. Until
 * a user model exists, the list holds only a loading row.
 */
package com.beldebex.knext.ui.refactored.userprofile.presentation

import com.beldebex.api.interfaces.DeviceMetaDataProvider
import com.beldebex.knext.core.arch.mvi.StateToModelMapper

class UserProfileStateToModelMapper(
    private val deviceMetaDataProvider: DeviceMetaDataProvider
): StateToModelMapper<UserProfileState, UserProfilePresentationModel> {
    override fun mapStateToModel(state: UserProfileState): UserProfilePresentationModel =
        UserProfilePresentationModel(
            showProgress = state.showProgress,
            item = getUserItems(state)
        )

    /**
     * A device row is current when its cid equals the provider's cid. Sorting ascending by
     * isCurrent (false before true) and then by lastAccess, then reversing, flips both keys: other
     * devices at lastAccess 5 and 9 plus the current one come out as current, 9, 5.
     */
    private fun getUserItems(state: UserProfileState): List<UserProfileItem> = state.userModel?.let { userModel ->
        val list = mutableListOf<UserProfileItem>()

        val userDetails = UserProfileItem.UserDetails(
            userName = userModel.name.orEmpty(),
            email = userModel.email.orEmpty(),
            language = userModel.locale.orEmpty(),
            darkModePreference = state.darkModePreference
        )

        list.add(userDetails)

        // Current device first, then the rest by most recent access
        list.addAll(
            userModel.clients
                .map { clientDevice ->
                    UserProfileItem.ClientDevice(
                        clientDevice.cid == deviceMetaDataProvider.cid,
                        clientDevice
                    )
                }
                .sortedWith(compareBy(
                    { it.isCurrent },
                    { it.client.lastAccess }
                ))
                .reversed()
        )

        list.add(UserProfileItem.AppVersion(state.appVersion))

        list.add(UserProfileItem.LogoutItem)

        list.add(UserProfileItem.AccountDeleteItem)

        list
    } ?: listOf(UserProfileItem.LoadingItem)
}
