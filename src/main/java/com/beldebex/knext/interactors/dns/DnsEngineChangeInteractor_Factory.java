/*
 * Supplies DnsEngineChangeInteractor objects, which need no dependencies; create hands out one
 * shared factory held in a nested class, while get and newInstance build a new interactor on every
 * call.
 */
package com.beldebex.knext.interactors.dns;

import dagger.internal.Factory;

public final class DnsEngineChangeInteractor_Factory implements Factory<DnsEngineChangeInteractor> {
  @Override
  public DnsEngineChangeInteractor get() {
    return newInstance();
  }

  public static DnsEngineChangeInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DnsEngineChangeInteractor newInstance() {
    return new DnsEngineChangeInteractor();
  }

  private static final class InstanceHolder {
    private static final DnsEngineChangeInteractor_Factory INSTANCE = new DnsEngineChangeInteractor_Factory();
  }
}
