/*
 * Wraps AndroidApiModule.provideEventLogger as a Factory<EventLogger> so the component can obtain
 * an EventLogger; get() and the static helper both delegate to the module and refuse a null
 * result.
 */
package com.beldebex.api.di;

import com.beldebex.api.interfaces.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidApiModule_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final AndroidApiModule module;

  public AndroidApiModule_ProvideEventLoggerFactory(AndroidApiModule module) {
    this.module = module;
  }

  @Override
  public EventLogger get() {
    return provideEventLogger(module);
  }

  public static AndroidApiModule_ProvideEventLoggerFactory create(AndroidApiModule module) {
    return new AndroidApiModule_ProvideEventLoggerFactory(module);
  }

  public static EventLogger provideEventLogger(AndroidApiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventLogger());
  }
}
