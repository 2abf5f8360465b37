/*
 * Dagger subcomponent that injects the statistic bottom sheet; its factory puts one device and one
 * application into the graph, and Kotlin callers that omit the application get UNKNOWN bound
 * instead.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.statistic.di

import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.ApplicationStatBottomSheet
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
@ApplicationStatScope
interface ApplicationStatComponent {
    fun inject(fragment: ApplicationStatBottomSheet)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance deviceModel: DeviceModel,
            @BindsInstance application: KeeneticRouterApplications = KeeneticRouterApplications.UNKNOWN
        ): ApplicationStatComponent
    }
}
