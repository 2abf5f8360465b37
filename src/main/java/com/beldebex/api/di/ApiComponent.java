/*
 * Dagger component joining ApiModule, InnerApiModule and CoalaModule as singletons, exposing the
 * gum service, proxy service provider and session storage to callers.
 */
package com.beldebex.api.di;

import com.beldebex.api.gum.GumService;
import com.beldebex.api.proxy.ProxyServiceProvider;
import com.beldebex.api.session.SessionStorage;
import com.beldebex.coala.di.CoalaModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApiModule.class,
        InnerApiModule.class,
        CoalaModule.class})
public interface ApiComponent {
    GumService getGumService();

    ProxyServiceProvider getProxyServiceProvider();

    SessionStorage getSessionStorage();
}
