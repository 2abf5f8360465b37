/*
 * Provides the AuthorizedFlowViewModelFactory from graph objects: the device and networks
 * managers, the flow router bound by AuthorizedFlowNavigationModule, and the Rx schedulers.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.di

import com.beldebex.knext.core.di.FlowScope
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.ui.refactored.authorizedflow.presentation.AuthorizedFlowViewModelFactory
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import dagger.Module
import dagger.Provides

@Module
class AuthorizedFlowModule {

    /**
     * FlowScope caches the factory, so every injection within one component receives the same
     * instance.
     */
    @FlowScope
    @Provides
    fun authorizedFlowViewModelFactory(
        deviceManager: DeviceManager,
        networksManager: NetworksManager,
        router: AuthorizedFlowRouter,
        schedulers: RxSchedulers,
    ): AuthorizedFlowViewModelFactory =
        AuthorizedFlowViewModelFactory(
            deviceManager = deviceManager,
            networksManager = networksManager,
            router = router,
            rxSchedulers = schedulers,
        )
}
