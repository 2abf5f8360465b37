/*
 * Supplies the profile screen's view-model factory. It is built from account, preference,
 * device-metadata, scheduler, string and context dependencies, plus the router from the navigation
 * module.
 */
package com.beldebex.knext.ui.refactored.userprofile.di

import android.content.Context

import com.beldebex.api.interfaces.DeviceMetaDataProvider
import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.UserManager
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileViewModelFactory
import com.beldebex.knext.ui.refactored.userprofile.router.UserProfileRouter

import dagger.Module
import dagger.Provides

@Module
class UserProfileModule {

    /**
     * ScreenScope keeps one factory per component instance. Arguments are passed by position, with
     * context ahead of stringManager, unlike the parameter order here, so they must follow the
     * constructor order of UserProfileViewModelFactory.
     */
    @ScreenScope
    @Provides
    fun userProfileViewModelFactory(
        userManager: UserManager,
        authenticationManager: AuthenticationManager,
        sharedPrefManager: SharedPrefManager,
        deviceMetaDataProvider: DeviceMetaDataProvider,
        router: UserProfileRouter,
        schedulers: RxSchedulers,
        stringManager: AndroidStringManager,
        context: Context
    ) = UserProfileViewModelFactory(
        userManager,
        authenticationManager,
        sharedPrefManager,
        deviceMetaDataProvider,
        router,
        schedulers,
        context,
        stringManager
    )
}
