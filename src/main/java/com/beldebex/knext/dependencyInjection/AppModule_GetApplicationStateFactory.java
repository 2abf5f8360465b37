/*
 * Hands out the ApplicationState produced by AppModule, calling the module again on each get with
 * no caching of its own. A null from the module is turned into a NullPointerException by the
 * Preconditions check.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.ApplicationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetApplicationStateFactory implements Factory<ApplicationState> {
  private final AppModule module;

  public AppModule_GetApplicationStateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApplicationState get() {
    return getApplicationState(module);
  }

  /**
   * Static entry point that only wraps the module; no ApplicationState is created until get is
   * called.
   */
  public static AppModule_GetApplicationStateFactory create(AppModule module) {
    return new AppModule_GetApplicationStateFactory(module);
  }

  public static ApplicationState getApplicationState(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApplicationState());
  }
}
