/*
 * Supplies UserProfileViewModel to the lifecycle ViewModelProvider from injected managers, the
 * router, schedulers and context. Each create call builds a new UserProfileReducer and a new
 * UserProfileStateToModelMapper. The mapper receives deviceMetaDataProvider, which the view model
 * itself never takes.
 */
package com.beldebex.knext.ui.refactored.userprofile.presentation

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.beldebex.api.interfaces.DeviceMetaDataProvider
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.UserManager
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.refactored.userprofile.router.UserProfileRouter

class UserProfileViewModelFactory(
    private val userManager: UserManager,
    private val authenticationManager: AuthenticationManager,
    private val sharedPrefManager: SharedPrefManager,
    private val deviceMetaDataProvider: DeviceMetaDataProvider,
    private val router: UserProfileRouter,
    private val rxSchedulers: RxSchedulers,
    private val context: Context,
    private val stringManager: AndroidStringManager
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the result is cast unchecked to T. This factory therefore suits
     * only requests for UserProfileViewModel or one of its supertypes.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        UserProfileViewModel(
            userManager = userManager,
            authenticationManager = authenticationManager,
            sharedPrefManager = sharedPrefManager,
            router = router,
            schedulers = rxSchedulers,
            reducer = UserProfileReducer(),
            modelMapper = UserProfileStateToModelMapper(deviceMetaDataProvider),
            context = context,
            stringManager = stringManager
        ) as T
}
