/*
 * Wraps a CoAPClient so that outgoing messages go through one fixed proxy address. Each send
 * variant writes that address onto the message and then hands the message to the wrapped client,
 * which does the real sending.
 */
package com.beldebex.api.proxy;

import com.beldebex.coala.CoAPClient;
import com.beldebex.coala.CoAPHandler;
import com.beldebex.coala.layers.response.ResponseData;
import com.beldebex.coala.message.CoAPMessage;

import io.reactivex.Observable;

import java.net.InetSocketAddress;

public class ProxyService implements CoAPClient {
    protected InetSocketAddress address;
    protected CoAPClient client;

    public ProxyService(CoAPClient client, InetSocketAddress address) {
        this.address = address;
        this.client = client;
    }

    @Override
    public void send(CoAPMessage msg, CoAPHandler handler) {
        // The proxy is set on the caller's own message before delegating, so the wrapped client
        // sees it. The message still carries this address after the call returns.
        msg.setProxy(address);
        client.send(msg, handler);
    }

    @Override
    public void send(CoAPMessage msg, CoAPHandler handler, boolean isMulticast) {
        msg.setProxy(address);
        client.send(msg, handler, isMulticast);
    }

    @Override
    public Observable<CoAPMessage> send(CoAPMessage msg) {
        // The wrapped client returns the observable unchanged, so subscribers get exactly what the
        // wrapped client emits.
        msg.setProxy(address);
        return client.send(msg);
    }

    @Override
    public Observable<ResponseData> sendRequest(CoAPMessage msg) {
        msg.setProxy(address);
        return client.sendRequest(msg);
    }

    @Override
    public void cancel(CoAPMessage msg) {
        // Cancel passes the message straight through and does not stamp the proxy onto it.
        client.cancel(msg);
    }
}
