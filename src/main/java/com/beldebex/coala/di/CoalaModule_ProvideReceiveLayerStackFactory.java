/*
 * Assembles a LayersStack from eight layer objects: proxy, security, ARQ, log, reliability,
 * observe, request and response. The constructor stores the module and eight providers. get asks
 * each provider for one layer and passes all eight, in declaration order, to
 * CoalaModule.provideReceiveLayerStack through the static provideReceiveLayerStack. This class
 * fixes only the argument list; how the layers are ordered or linked inside the stack is decided
 * by the module. A null stack from the module becomes a NullPointerException.
 */
package com.beldebex.coala.di;

import com.beldebex.coala.LayersStack;
import com.beldebex.coala.layers.LogLayer;
import com.beldebex.coala.layers.ObserveLayer;
import com.beldebex.coala.layers.ProxyLayer;
import com.beldebex.coala.layers.ReliabilityLayer;
import com.beldebex.coala.layers.RequestLayer;
import com.beldebex.coala.layers.arq.ArqLayer;
import com.beldebex.coala.layers.response.ResponseLayer;
import com.beldebex.coala.layers.security.SecurityLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoalaModule_ProvideReceiveLayerStackFactory implements Factory<LayersStack> {
    private final CoalaModule module;

    private final Provider<ProxyLayer> proxyLayerProvider;

    private final Provider<SecurityLayer> securityLayerProvider;

    private final Provider<ArqLayer> arqLayerProvider;

    private final Provider<LogLayer> logLayerProvider;

    private final Provider<ReliabilityLayer> reliabilityLayerProvider;

    private final Provider<ObserveLayer> observeLayerProvider;

    private final Provider<RequestLayer> requestLayerProvider;

    private final Provider<ResponseLayer> responseLayerProvider;

    /**
     * Providers are held unresolved, so a layer such as SecurityLayer is first created or looked
     * up only when get runs.
     */
    public CoalaModule_ProvideReceiveLayerStackFactory(CoalaModule module, Provider<ProxyLayer> proxyLayerProvider, Provider<SecurityLayer> securityLayerProvider, Provider<ArqLayer> arqLayerProvider, Provider<LogLayer> logLayerProvider, Provider<ReliabilityLayer> reliabilityLayerProvider, Provider<ObserveLayer> observeLayerProvider, Provider<RequestLayer> requestLayerProvider, Provider<ResponseLayer> responseLayerProvider) {
        this.module = module;
        this.proxyLayerProvider = proxyLayerProvider;
        this.securityLayerProvider = securityLayerProvider;
        this.arqLayerProvider = arqLayerProvider;
        this.logLayerProvider = logLayerProvider;
        this.reliabilityLayerProvider = reliabilityLayerProvider;
        this.observeLayerProvider = observeLayerProvider;
        this.requestLayerProvider = requestLayerProvider;
        this.responseLayerProvider = responseLayerProvider;
    }

    @Override
    public LayersStack get() {
        // All eight layers are requested on every get call, left to right. If any provider throws,
        // no stack is built and the layers already obtained in that call are dropped.
        return provideReceiveLayerStack(module, proxyLayerProvider.get(), securityLayerProvider.get(), arqLayerProvider.get(), logLayerProvider.get(), reliabilityLayerProvider.get(), observeLayerProvider.get(), requestLayerProvider.get(), responseLayerProvider.get());
    }

    public static CoalaModule_ProvideReceiveLayerStackFactory create(CoalaModule module, Provider<ProxyLayer> proxyLayerProvider, Provider<SecurityLayer> securityLayerProvider, Provider<ArqLayer> arqLayerProvider, Provider<LogLayer> logLayerProvider, Provider<ReliabilityLayer> reliabilityLayerProvider, Provider<ObserveLayer> observeLayerProvider, Provider<RequestLayer> requestLayerProvider, Provider<ResponseLayer> responseLayerProvider) {
        return new CoalaModule_ProvideReceiveLayerStackFactory(module, proxyLayerProvider, securityLayerProvider, arqLayerProvider, logLayerProvider, reliabilityLayerProvider, observeLayerProvider, requestLayerProvider, responseLayerProvider);
    }

    /**
     * Can be called directly with layers already in hand. It adds nothing beyond the null check on
     * the module's result.
     */
    public static LayersStack provideReceiveLayerStack(CoalaModule module, ProxyLayer proxyLayer, SecurityLayer securityLayer, ArqLayer arqLayer, LogLayer logLayer, ReliabilityLayer reliabilityLayer, ObserveLayer observeLayer, RequestLayer requestLayer, ResponseLayer responseLayer) {
        return Preconditions.checkNotNullFromProvides(module.provideReceiveLayerStack(proxyLayer, securityLayer, arqLayer, logLayer, reliabilityLayer, observeLayer, requestLayer, responseLayer));
    }
}
