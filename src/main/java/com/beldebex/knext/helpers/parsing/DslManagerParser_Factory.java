/*
 * Builds DslManagerParser objects by taking a Gson from its provider on each get call and passing
 * it to the parser's constructor; newInstance does the same for a caller that already holds a
 * Gson.
 */
package com.beldebex.knext.helpers.parsing;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DslManagerParser_Factory implements Factory<DslManagerParser> {
  private final Provider<Gson> gsonProvider;

  public DslManagerParser_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DslManagerParser get() {
    return newInstance(gsonProvider.get());
  }

  public static DslManagerParser_Factory create(Provider<Gson> gsonProvider) {
    return new DslManagerParser_Factory(gsonProvider);
  }

  public static DslManagerParser newInstance(Gson gson) {
    return new DslManagerParser(gson);
  }
}
