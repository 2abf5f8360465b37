/*
 * Creates NotificationsParser objects, each built around the Gson obtained from the stored
 * provider at the moment get() is called; newInstance lets callers skip the provider and pass a
 * Gson directly.
 */
package com.beldebex.knext.helpers.parsing;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsParser_Factory implements Factory<NotificationsParser> {
  private final Provider<Gson> gsonProvider;

  public NotificationsParser_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NotificationsParser get() {
    return newInstance(gsonProvider.get());
  }

  public static NotificationsParser_Factory create(Provider<Gson> gsonProvider) {
    return new NotificationsParser_Factory(gsonProvider);
  }

  public static NotificationsParser newInstance(Gson gson) {
    return new NotificationsParser(gson);
  }
}
