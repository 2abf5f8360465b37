/*
 * Supplies a CurveRepository from CoalaModule.provideCurveRepository, which takes no arguments.
 * get delegates to the static provideCurveRepository. That method passes the module's result
 * through checkNotNullFromProvides, so a null surfaces as a NullPointerException.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.crypto.CurveRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoalaModule_ProvideCurveRepositoryFactory implements Factory<CurveRepository> {
    private final CoalaModule module;

    public CoalaModule_ProvideCurveRepositoryFactory(CoalaModule module) {
        this.module = module;
    }

    @Override
    public CurveRepository get() {
        return provideCurveRepository(module);
    }

    public static CoalaModule_ProvideCurveRepositoryFactory create(CoalaModule module) {
        return new CoalaModule_ProvideCurveRepositoryFactory(module);
    }

    public static CurveRepository provideCurveRepository(CoalaModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCurveRepository());
    }
}
