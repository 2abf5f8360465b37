/*
 * Supplies ConnectionProvider objects from CoalaModule.provideConnectionProvider, which takes no
 * other inputs. get and the static provideConnectionProvider do the same work. Both throw a
 * NullPointerException rather than return null when the module method yields null.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.ConnectionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoalaModule_ProvideConnectionProviderFactory implements Factory<ConnectionProvider> {
    private final CoalaModule module;

    public CoalaModule_ProvideConnectionProviderFactory(CoalaModule module) {
        this.module = module;
    }

    @Override
    public ConnectionProvider get() {
        return provideConnectionProvider(module);
    }

    public static CoalaModule_ProvideConnectionProviderFactory create(CoalaModule module) {
        return new CoalaModule_ProvideConnectionProviderFactory(module);
    }

    public static ConnectionProvider provideConnectionProvider(CoalaModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideConnectionProvider());
    }
}
