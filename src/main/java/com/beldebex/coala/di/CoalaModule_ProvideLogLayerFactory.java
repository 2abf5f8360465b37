/*
 * Supplies a LogLayer from CoalaModule.provideLogLayer, which takes no arguments. get and the
 * static provideLogLayer both route through checkNotNullFromProvides, so a null result surfaces as
 * a NullPointerException.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.layers.LogLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoalaModule_ProvideLogLayerFactory implements Factory<LogLayer> {
    private final CoalaModule module;

    public CoalaModule_ProvideLogLayerFactory(CoalaModule module) {
        this.module = module;
    }

    @Override
    public LogLayer get() {
        return provideLogLayer(module);
    }

    public static CoalaModule_ProvideLogLayerFactory create(CoalaModule module) {
        return new CoalaModule_ProvideLogLayerFactory(module);
    }

    public static LogLayer provideLogLayer(CoalaModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideLogLayer());
    }
}
