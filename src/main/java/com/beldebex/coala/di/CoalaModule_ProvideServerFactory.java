package com.beldebex.coala.di;

import com.beldebex.coala.CoAPServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CoAPServer, which is the Coala the module was made for. It needs nothing but the module.
 */
public final class CoalaModule_ProvideServerFactory implements Factory<CoAPServer> {
    private final CoalaModule module;

    public CoalaModule_ProvideServerFactory(CoalaModule module) {
        this.module = module;
    }

    @Override
    public CoAPServer get() {
        return provideServer(module);
    }

    public static CoalaModule_ProvideServerFactory create(CoalaModule module) {
        return new CoalaModule_ProvideServerFactory(module);
    }

    /**
     * A null from the module becomes NullPointerException.
     */
    public static CoAPServer provideServer(CoalaModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideServer());
    }
}
