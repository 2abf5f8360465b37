/*
 * Immutable profile screen state. A null userModel means user data has not arrived, and
 * currentCountry defaults to null.
 */
package com.beldebex.knext.ui.refactored.userprofile.presentation

import com.beldebex.knext.core.arch.mvi.MVIState
import com.beldebex.knext.models.userAccount.UserModel

data class UserProfileState(
    val showProgress: Boolean,
    val darkModePreference: Int,
    val userModel: UserModel?,
    val appVersion: String,
    val currentCountry: String? = null,
): MVIState
