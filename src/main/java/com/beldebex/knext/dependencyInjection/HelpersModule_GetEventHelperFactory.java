/*
 * Provides EventHelper by delegating to HelpersModule.getEventHelper. Each get() goes through the
 * static helper, which performs the module call and rejects null.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.EventHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpersModule_GetEventHelperFactory implements Factory<EventHelper> {
  private final HelpersModule module;

  public HelpersModule_GetEventHelperFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public EventHelper get() {
    return getEventHelper(module);
  }

  public static HelpersModule_GetEventHelperFactory create(HelpersModule module) {
    return new HelpersModule_GetEventHelperFactory(module);
  }

  public static EventHelper getEventHelper(HelpersModule instance) {
    // NullPointerException is thrown when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getEventHelper());
  }
}
