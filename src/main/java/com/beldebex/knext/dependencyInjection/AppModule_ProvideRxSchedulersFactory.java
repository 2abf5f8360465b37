/*
 * Hands out the RxSchedulers instance that AppModule provides, asking the module again on every
 * get without keeping the result. The Preconditions check rejects a null from the module with a
 * NullPointerException.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRxSchedulersFactory implements Factory<RxSchedulers> {
  private final AppModule module;

  public AppModule_ProvideRxSchedulersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxSchedulers get() {
    return provideRxSchedulers(module);
  }

  /**
   * Only stores the module; provideRxSchedulers runs later, on each get.
   */
  public static AppModule_ProvideRxSchedulersFactory create(AppModule module) {
    return new AppModule_ProvideRxSchedulersFactory(module);
  }

  public static RxSchedulers provideRxSchedulers(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxSchedulers());
  }
}
