/*
 * Dagger factory for ConnectWifiPresenter. get() resolves a WiFiManager and the Android Resources
 * from their providers and hands both, with the module, to the module's provide method. Nothing is
 * cached, so each get() calls the module again.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.res.Resources;

import com.beldebex.knext.managers.WiFiManager;
import com.beldebex.knext.ui.connectWifi.ConnectWifiPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideConnectWifiPresenterFactory implements Factory<ConnectWifiPresenter> {
  private final PresentersModule module;

  private final Provider<WiFiManager> wifiManagerProvider;

  /**
   * Resources is an Android platform type, and the graph supplies it through a provider just like
   * the manager.
   */
  private final Provider<Resources> resourcesProvider;

  public PresentersModule_ProvideConnectWifiPresenterFactory(PresentersModule module, Provider<WiFiManager> wifiManagerProvider, Provider<Resources> resourcesProvider) {  
    this.module = module;
    this.wifiManagerProvider = wifiManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ConnectWifiPresenter get() {  
    return provideConnectWifiPresenter(this.module, this.wifiManagerProvider.get(), this.resourcesProvider.get());
  }

  /**
   * The arguments follow the constructor's order: module first, then the WiFi manager provider,
   * then the resources provider.
   */
  public static PresentersModule_ProvideConnectWifiPresenterFactory create(PresentersModule module, Provider<WiFiManager> wifiManagerProvider, Provider<Resources> resourcesProvider) {  
    return new PresentersModule_ProvideConnectWifiPresenterFactory(module, wifiManagerProvider, resourcesProvider);
  }

  /**
   * The module's result is checked for null, so a null presenter throws NullPointerException with
   * this message instead of being injected.
   */
  public static ConnectWifiPresenter provideConnectWifiPresenter(PresentersModule instance, WiFiManager wifiManager, Resources resources) {  
    return Preconditions.checkNotNull(
        instance.provideConnectWifiPresenter(wifiManager, resources), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
