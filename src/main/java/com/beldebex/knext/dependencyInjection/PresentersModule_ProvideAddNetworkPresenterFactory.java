/*
 * Dagger factory that builds an AddNetworkPresenter. On each call, get() pulls a NetworksManager
 * from its provider and passes it, together with the module, to the module's provide method.
 * Instances are made through create(). The static provide method rejects a null presenter, and
 * this factory caches nothing.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.ui.networks.add.AddNetworkPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideAddNetworkPresenterFactory implements Factory<AddNetworkPresenter> {
  private final PresentersModule module;

  /**
   * The provider is held instead of its value, so the manager is resolved when get() runs, not
   * when the factory is built.
   */
  private final Provider<NetworksManager> managerProvider;

  public PresentersModule_ProvideAddNetworkPresenterFactory(PresentersModule module, Provider<NetworksManager> managerProvider) {  
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public AddNetworkPresenter get() {  
    return provideAddNetworkPresenter(this.module, this.managerProvider.get());
  }

  public static PresentersModule_ProvideAddNetworkPresenterFactory create(PresentersModule module, Provider<NetworksManager> managerProvider) {  
    return new PresentersModule_ProvideAddNetworkPresenterFactory(module, managerProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with the given message, because
   * the binding is not marked nullable.
   */
  public static AddNetworkPresenter provideAddNetworkPresenter(PresentersModule instance, NetworksManager manager) {  
    return Preconditions.checkNotNull(
        instance.provideAddNetworkPresenter(manager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
