/*
 * Dagger subcomponent for the profile screen that merges the view-model and navigation modules
 * under ScreenScope and injects UserProfileFragment; each create() call yields a new scope.
 */
package com.beldebex.knext.ui.refactored.userprofile.di

import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.ui.refactored.userprofile.UserProfileFragment

import dagger.Subcomponent

@Subcomponent(
    modules = [
        UserProfileModule::class,
        UserProfileNavigationModule::class
    ]
)
@ScreenScope
interface UserProfileComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): UserProfileComponent
    }

    fun inject(target: UserProfileFragment)

}
