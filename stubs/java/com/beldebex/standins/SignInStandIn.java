package com.beldebex.standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for the identity server (OpenID Connect) the app signs in with, plain HTTP on
 * loopback: its discovery document (which the app also fetches to see that sign-in is
 * available) and its authorization page, which signs the user in at once and redirects to the
 * app's redirect_uri with an authorization code from the cloud stand-in and the request's state.
 */
public final class SignInStandIn {

    static final String REALM = "/auth/realms/users";

    private final HttpServer server;
    private final Supplier<String> codes;

    /** codes hands out the authorization codes the account service will accept. */
    public SignInStandIn(int port, Supplier<String> codes) throws IOException {
        this.codes = codes;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(REALM + "/.well-known/openid-configuration", this::discovery);
        server.createContext(REALM + "/protocol/openid-connect/auth", this::authorize);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The scheme and host of the server, as the app's "main address" of the identity server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The address the app checks and reads the discovery document from. */
    public String accountUrl() {
        return baseUrl() + REALM + "/.well-known/openid-configuration";
    }

    private void discovery(HttpExchange exchange) throws IOException {
        String issuer = baseUrl() + REALM;
        JsonObject document = new JsonObject();
        document.addProperty("issuer", issuer);
        document.addProperty("authorization_endpoint", issuer + "/protocol/openid-connect/auth");
        document.addProperty("token_endpoint", issuer + "/protocol/openid-connect/token");
        document.addProperty("jwks_uri", issuer + "/protocol/openid-connect/certs");
        document.add("response_types_supported", list("code"));
        document.add("subject_types_supported", list("public"));
        document.add("id_token_signing_alg_values_supported", list("RS256"));
        document.add("scopes_supported", list("openid", "profile", "offline_access"));
        byte[] body = document.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void authorize(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String redirect = query.get("redirect_uri");
        if (redirect == null || !"code".equals(query.get("response_type")) || query.get("client_id") == null) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + URLEncoder.encode(codes.get(), StandardCharsets.UTF_8)
                + (query.containsKey("state") ? "&state=" + URLEncoder.encode(query.get("state"), StandardCharsets.UTF_8) : "");
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private static JsonArray list(String... values) {
        JsonArray array = new JsonArray();
        for (String v : values) array.add(v);
        return array;
    }
}
