/*
 * Supplies ServicesUrlProvider objects that receive RegionsManager through a dagger Lazy rather
 * than directly. As a result, the regions manager is not resolved when the provider object is
 * built.
 */
package com.beldebex.knext.managers;

import com.beldebex.knext.managers.account.RegionsManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicesUrlProvider_Factory implements Factory<ServicesUrlProvider> {
  private final Provider<RegionsManager> injectedRegionsManagerProvider;

  public ServicesUrlProvider_Factory(Provider<RegionsManager> injectedRegionsManagerProvider) {
    this.injectedRegionsManagerProvider = injectedRegionsManagerProvider;
  }

  @Override
  public ServicesUrlProvider get() {
    // DoubleCheck.lazy wraps the provider so that RegionsManager is obtained on the first
    // Lazy.get() and reused for later calls on that same Lazy. A new Lazy is made for each
    // ServicesUrlProvider built here.
    return newInstance(DoubleCheck.lazy(injectedRegionsManagerProvider));
  }

  public static ServicesUrlProvider_Factory create(
      Provider<RegionsManager> injectedRegionsManagerProvider) {
    return new ServicesUrlProvider_Factory(injectedRegionsManagerProvider);
  }

  /**
   * Accepts any Lazy, so a caller can pass one it already holds and control when RegionsManager is
   * created.
   */
  public static ServicesUrlProvider newInstance(Lazy<RegionsManager> injectedRegionsManager) {
    return new ServicesUrlProvider(injectedRegionsManager);
  }
}
