package com.beldebex.standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the identity server (OpenID Connect) the app signs in with, HTTPS on loopback
 * with a certificate of its own (stubs/data/signin-tls.pem, for 127.0.0.1; trustStore() is
 * what a client that trusts it loads): its discovery document (which the app also fetches to see that sign-in is
 * available) and its authorization page, which signs the user in at once and redirects to the
 * app's redirect_uri with an authorization code from the cloud stand-in and the request's state.
 */
public final class SignInStandIn {

    static final String REALM = "/auth/realms/users";

    private final HttpsServer server;
    private final Supplier<String> codes;
    private final Certificate certificate;

    /**
     * codes hands out the authorization codes the account service will accept; tls is the PEM
     * file with the server's certificate and private key.
     */
    public SignInStandIn(int port, Supplier<String> codes, Path tls) throws IOException, GeneralSecurityException {
        this.codes = codes;
        String pem = Files.readString(tls);
        certificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(pemBlock(pem, "CERTIFICATE")));
        PrivateKey key = KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(pemBlock(pem, "PRIVATE KEY")));
        KeyStore keys = KeyStore.getInstance(KeyStore.getDefaultType());
        keys.load(null, null);
        keys.setKeyEntry("signin", key, new char[0], new Certificate[]{certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, new char[0]);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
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
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A PKCS12 trust store that holds this server's certificate, as a client that has installed it. */
    public KeyStore trustStore() throws GeneralSecurityException, IOException {
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("signin", certificate);
        return trusted;
    }

    /** A TLS context that trusts this server's certificate. */
    public SSLContext trustContext() throws GeneralSecurityException, IOException {
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trustStore());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trustManagers.getTrustManagers(), null);
        return context;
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

    private static byte[] pemBlock(String pem, String type) {
        Matcher block = Pattern.compile("-----BEGIN " + type + "-----(.*?)-----END " + type + "-----", Pattern.DOTALL).matcher(pem);
        if (!block.find()) throw new IllegalArgumentException("no " + type + " in the PEM file");
        return Base64.getMimeDecoder().decode(block.group(1));
    }

    private static JsonArray list(String... values) {
        JsonArray array = new JsonArray();
        for (String v : values) array.add(v);
        return array;
    }
}
