/*
 * Supplies AuthenticationManagerParser instances by passing a Gson from the injected provider to
 * the module's authenticationManagerParser method. Nothing is cached here, so each get() asks the
 * provider for a Gson again and calls the module again. A null result from the module is turned
 * into a NullPointerException by Preconditions.checkNotNull instead of being handed to the caller.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.knext.helpers.parsing.AuthenticationManagerParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpersModule_AuthenticationManagerParserFactory implements Factory<AuthenticationManagerParser> {
  private final HelpersModule module;

  private final Provider<Gson> gsonProvider;

  public HelpersModule_AuthenticationManagerParserFactory(HelpersModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthenticationManagerParser get() {
    return Preconditions.checkNotNull(
            module.authenticationManagerParser(gsonProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and provider in a new factory; it does no work until
   * get() is called.
   */
  public static Factory<AuthenticationManagerParser> create(
      HelpersModule module, Provider<Gson> gsonProvider) {
    return new HelpersModule_AuthenticationManagerParserFactory(module, gsonProvider);
  }
}
