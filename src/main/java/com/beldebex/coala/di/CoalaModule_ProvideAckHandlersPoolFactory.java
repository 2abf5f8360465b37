/*
 * Supplies AckHandlersPool objects by calling CoalaModule.provideAckHandlersPool and refusing a
 * null result with a NullPointerException. get delegates to the static provideAckHandlersPool,
 * which callers may also use directly with a module. This factory needs no other inputs.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.AckHandlersPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoalaModule_ProvideAckHandlersPoolFactory implements Factory<AckHandlersPool> {
    private final CoalaModule module;

    public CoalaModule_ProvideAckHandlersPoolFactory(CoalaModule module) {
        this.module = module;
    }

    @Override
    public AckHandlersPool get() {
        return provideAckHandlersPool(module);
    }

    public static CoalaModule_ProvideAckHandlersPoolFactory create(CoalaModule module) {
        return new CoalaModule_ProvideAckHandlersPoolFactory(module);
    }

    public static AckHandlersPool provideAckHandlersPool(CoalaModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAckHandlersPool());
    }
}
