/*
 * Assembles the LayersStack used for sending from six layer instances: response, ARQ, log,
 * security, observe and proxy. get() resolves each layer provider and passes the results
 * positionally to CoalaModule.provideSendLayerStack. The static provideSendLayerStack serves
 * callers that already hold the layers. How the layers are arranged inside the stack is up to the
 * module method, not this class.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.LayersStack;
import com.beldebex.coala.layers.LogLayer;
import com.beldebex.coala.layers.ObserveLayer;
import com.beldebex.coala.layers.ProxyLayer;
import com.beldebex.coala.layers.arq.ArqLayer;
import com.beldebex.coala.layers.response.ResponseLayer;
import com.beldebex.coala.layers.security.SecurityLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideSendLayerStackFactory implements Factory<LayersStack> {
  private final CoalaModule module;

  private final Provider<ResponseLayer> responseLayerProvider;

  private final Provider<ArqLayer> arqLayerProvider;

  private final Provider<LogLayer> logLayerProvider;

  private final Provider<SecurityLayer> securityLayerProvider;

  private final Provider<ObserveLayer> observeLayerProvider;

  private final Provider<ProxyLayer> proxyLayerProvider;

  /**
   * Storing providers instead of layers means none of the six layers is built until get() is first
   * called.
   */
  public CoalaModule_ProvideSendLayerStackFactory(CoalaModule module,
      Provider<ResponseLayer> responseLayerProvider, Provider<ArqLayer> arqLayerProvider,
      Provider<LogLayer> logLayerProvider, Provider<SecurityLayer> securityLayerProvider,
      Provider<ObserveLayer> observeLayerProvider, Provider<ProxyLayer> proxyLayerProvider) {
    this.module = module;
    this.responseLayerProvider = responseLayerProvider;
    this.arqLayerProvider = arqLayerProvider;
    this.logLayerProvider = logLayerProvider;
    this.securityLayerProvider = securityLayerProvider;
    this.observeLayerProvider = observeLayerProvider;
    this.proxyLayerProvider = proxyLayerProvider;
  }

  @Override
  public LayersStack get() {
    // The six providers are resolved left to right (response, ARQ, log, security, observe, proxy),
    // so any first-time layer construction runs in that order. All six layers exist before the
    // module method is entered.
    return provideSendLayerStack(module, responseLayerProvider.get(), arqLayerProvider.get(), logLayerProvider.get(), securityLayerProvider.get(), observeLayerProvider.get(), proxyLayerProvider.get());
  }

  public static CoalaModule_ProvideSendLayerStackFactory create(CoalaModule module,
      Provider<ResponseLayer> responseLayerProvider, Provider<ArqLayer> arqLayerProvider,
      Provider<LogLayer> logLayerProvider, Provider<SecurityLayer> securityLayerProvider,
      Provider<ObserveLayer> observeLayerProvider, Provider<ProxyLayer> proxyLayerProvider) {
    return new CoalaModule_ProvideSendLayerStackFactory(module, responseLayerProvider, arqLayerProvider, logLayerProvider, securityLayerProvider, observeLayerProvider, proxyLayerProvider);
  }

  public static LayersStack provideSendLayerStack(CoalaModule instance,
      ResponseLayer responseLayer, ArqLayer arqLayer, LogLayer logLayer, SecurityLayer securityLayer,
      ObserveLayer observeLayer, ProxyLayer proxyLayer) {
    // The layer arguments are all of different types, so a reordering here would fail to compile
    // rather than silently swap layers. A null stack from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSendLayerStack(responseLayer, arqLayer, logLayer, securityLayer, observeLayer, proxyLayer));
  }
}
