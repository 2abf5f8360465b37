/*
 * Dagger subcomponent graph for the application statistics bottom sheet. Its factory binds a
 * device model and an application as instances, and inject fills the sheet's fields from that
 * graph under ApplicationStatScope.
 */
package com.beldebex.knext.ui.applications.subscreens.statistic.di

import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.statistic.ApplicationStatBottomSheet
import dagger.BindsInstance
import dagger.Subcomponent

@ApplicationStatScope
@Subcomponent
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
