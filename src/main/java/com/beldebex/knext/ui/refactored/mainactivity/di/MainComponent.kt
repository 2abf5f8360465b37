/*
 * Declares the activity-scoped Dagger subcomponent built from the navigation and main modules; it
 * injects the main activity and creates the authorized-flow child component.
 */
package com.beldebex.knext.ui.refactored.mainactivity.di

import com.beldebex.knext.core.di.ActivityScope
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowComponent
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [MainNavigationModule::class, MainModule::class])
interface MainComponent {

    fun inject(activity: MainActivity)

    fun plusAuthorizedFlow(): AuthorizedFlowComponent.Factory

    @Subcomponent.Factory
    interface Factory {
        fun create(): MainComponent
    }
}
