/*
 * Builds a CoAPMessagePool from an AckHandlersPool by calling CoalaModule.provideMessagePool. get
 * draws one AckHandlersPool from its provider per call and forwards it to the static
 * provideMessagePool. That method throws a NullPointerException if the module returns null.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.AckHandlersPool;
import com.beldebex.coala.CoAPMessagePool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideMessagePoolFactory implements Factory<CoAPMessagePool> {
    private final CoalaModule module;

    /**
     * The pool handed to the module comes from this provider. Whether it is the same
     * AckHandlersPool that Coala receives depends on how both providers are bound.
     */
    private final Provider<AckHandlersPool> ackHandlersPoolProvider;

    public CoalaModule_ProvideMessagePoolFactory(CoalaModule module, Provider<AckHandlersPool> ackHandlersPoolProvider) {
        this.module = module;
        this.ackHandlersPoolProvider = ackHandlersPoolProvider;
    }

    @Override
    public CoAPMessagePool get() {
        return provideMessagePool(module, ackHandlersPoolProvider.get());
    }

    public static CoalaModule_ProvideMessagePoolFactory create(CoalaModule module, Provider<AckHandlersPool> ackHandlersPoolProvider) {
        return new CoalaModule_ProvideMessagePoolFactory(module, ackHandlersPoolProvider);
    }

    public static CoAPMessagePool provideMessagePool(CoalaModule module, AckHandlersPool pool) {
        return Preconditions.checkNotNullFromProvides(module.provideMessagePool(pool));
    }
}
