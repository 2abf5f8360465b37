/*
 * Pairs a CoAP resource URI with its handler, plus a registration flag that starts false and the
 * latest data string.
 */
package com.beldebex.knext.models;

import com.beldebex.coala.CoAPHandler;

public class ObservableResourceData {
    public String uri;
    public CoAPHandler handler;

    public Boolean isRegister = false;
    public String currentData;

    public ObservableResourceData(String uri, CoAPHandler handler) {
        this.uri = uri;
        this.handler = handler;
    }
}
