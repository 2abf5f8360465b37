/*
 * Hands out one ProxyService per proxy address, all sharing the same client. A service is created
 * the first time its address is asked for, and the cached instance is returned after that.
 */
package com.beldebex.api.proxy;

import com.beldebex.coala.CoAPClient;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class ProxyServiceProvider {
    protected Map<InetSocketAddress, ProxyService> proxyServices = new HashMap<>();
    private CoAPClient client;

    public ProxyServiceProvider(CoAPClient client) {
        this.client = client;
    }

    /**
     * Synchronized so that two threads asking for the same new address get a single instance.
     * Lookup relies on InetSocketAddress equality, and nothing here removes entries.
     */
    public synchronized ProxyService get(InetSocketAddress address) {
        ProxyService result = proxyServices.get(address);
        if (result == null) {
            result = new ProxyService(client, address);
            proxyServices.put(address, result);
        }

        return result;
    }

}
