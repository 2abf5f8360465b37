/*
 * View model for the profile screen: a progress flag plus ordered rows, marked not loggable.
 */
package com.beldebex.knext.ui.refactored.userprofile.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIModel

data class UserProfilePresentationModel(
    val showProgress: Boolean,
    val item: List<UserProfileItem>
): MVIUIModel {
    override fun isLoggable(): Boolean = false
}
