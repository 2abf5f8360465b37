/*
 * Fills the coala field of a CmdTestActivity. Each injectMembers call takes one Coala from the
 * provider and hands it to injectCoala, which only assigns the field.
 */
package com.beldebex.knext.ui.test.cmd;

import com.beldebex.coala.Coala;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CmdTestActivity_MembersInjector implements MembersInjector<CmdTestActivity> {
  private final Provider<Coala> coalaProvider;

  public CmdTestActivity_MembersInjector(Provider<Coala> coalaProvider) {
    this.coalaProvider = coalaProvider;
  }

  public static MembersInjector<CmdTestActivity> create(Provider<Coala> coalaProvider) {
    return new CmdTestActivity_MembersInjector(coalaProvider);
  }

  @Override
  public void injectMembers(CmdTestActivity instance) {
    // This calls get() again on every injection, so whether two activities share one Coala depends
    // only on the provider.
    injectCoala(instance, coalaProvider.get());
  }

  public static void injectCoala(CmdTestActivity instance, Coala coala) {
    instance.coala = coala;
  }
}
