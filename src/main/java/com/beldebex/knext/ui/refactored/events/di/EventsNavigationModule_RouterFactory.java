/*
 * Supplies EventsCiceroneRouter by passing an AuthorizedFlowRouter to
 * EventsNavigationModule.router. Each get() asks the injected provider for the flow router and
 * calls the module again, with no caching here.
 */
package com.beldebex.knext.ui.refactored.events.di;

import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;
import com.beldebex.knext.ui.refactored.events.router.EventsCiceroneRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsNavigationModule_RouterFactory implements Factory<EventsCiceroneRouter> {
    private final EventsNavigationModule module;

    private final Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider;

    public EventsNavigationModule_RouterFactory(EventsNavigationModule module,
            Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider) {
        this.module = module;
        this.authorizedFlowRouterProvider = authorizedFlowRouterProvider;
    }

    @Override
    public EventsCiceroneRouter get() {
        // The flow router is resolved lazily, only when a router is actually requested.
        return router(module, authorizedFlowRouterProvider.get());
    }

    public static EventsNavigationModule_RouterFactory create(EventsNavigationModule module,
            Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider) {
        return new EventsNavigationModule_RouterFactory(module, authorizedFlowRouterProvider);
    }

    public static EventsCiceroneRouter router(EventsNavigationModule instance,
            AuthorizedFlowRouter authorizedFlowRouter) {
        // Throws a NullPointerException with this message if the module returns null instead of a
        // router.
        return Preconditions.checkNotNull(instance.router(authorizedFlowRouter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
