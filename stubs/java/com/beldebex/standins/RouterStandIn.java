package com.beldebex.standins;

import com.beldebex.coala.message.CoAPMessage;
import com.beldebex.coala.message.CoAPMessageCode;
import com.beldebex.coala.message.CoAPMessageType;
import com.beldebex.coala.message.CoAPRequestMethod;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for a home router's CoAP agent, on a loopback UDP port (both schemes): GET /info
 * answers its peer info (local discovery finds it the same way), POST /ndm/login gives a token
 * for the credentials of a user in its configuration, and /ndm/ci evaluates the app's commands
 * against its state tree (RouterTree). It announces itself to the cloud stand-in with a
 * keep-alive. Its web interface answers on a loopback HTTP port, the peer info's http_port:
 * /auth checks a user's credentials, and /rci/ evaluates commands against the same tree; with
 * no session support, /rci/ is open only while the admin has no password (a router fresh from
 * the box). Seeded from stubs/data/router.json: "info" holds the
 * peer info that is not part of the tree, "tree" the router's state, "files" what it offers for
 * download under /ci/.
 */
public final class RouterStandIn extends CoapEndpoint {


    private final JsonObject info;
    private final JsonObject tree;
    private final JsonObject files;
    private final RouterTree rci;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final String host;
    private HttpServer web;

    public RouterStandIn(String host, int port, JsonObject data) {
        super(host, port);
        this.host = host;
        info = data.getAsJsonObject("info");
        tree = data.getAsJsonObject("tree");
        files = data.getAsJsonObject("files");
        rci = new RouterTree(tree);
        serve("info", CoAPRequestMethod.GET, request -> Reply.ok(peerInfo().toString()));
        serve("ndm/login", CoAPRequestMethod.POST, this::login);
        for (CoAPRequestMethod method : new CoAPRequestMethod[]{CoAPRequestMethod.GET, CoAPRequestMethod.POST, CoAPRequestMethod.DELETE}) {
            serve("ndm/ci", method, request -> command(method.name(), request));
        }
    }

    @Override
    public void start() {
        super.start();
        try {
            web = HttpServer.create(new InetSocketAddress(host, 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        web.createContext("/auth", exchange -> {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String login = query.getOrDefault("login", "");
            boolean known;
            synchronized (rci) {
                known = tree.has("user") && tree.getAsJsonObject("user").has(login)
                        && text(tree, "user", login, "password").equals(query.getOrDefault("password", ""));
            }
            answer(exchange, known ? 200 : 401, "");
        });
        web.createContext("/rci/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply;
            synchronized (rci) {
                reply = text(tree, "user", "admin", "password").isEmpty() ? rci.evaluate("POST", "/rci/", body) : null;
            }
            answer(exchange, reply == null ? 401 : 200, reply == null ? "" : reply);
        });
        web.start();
    }

    @Override
    public void stop() {
        if (web != null) web.stop(0);
        super.stop();
    }

    /**
     * Sets a node of the router's state as its owner does at the router itself, outside the app
     * (the path's nodes are created as needed): "user/admin/password" to "" is a router fresh from
     * the box, "show/internet/status/internet" its uplink.
     */
    public void set(String path, JsonElement value) {
        synchronized (rci) {
            JsonObject node = tree;
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) {
                if (!node.has(keys[i]) || !node.get(keys[i]).isJsonObject()) node.add(keys[i], new JsonObject());
                node = node.getAsJsonObject(keys[i]);
            }
            node.add(keys[keys.length - 1], value);
        }
    }

    public String cid() {
        return info.get("cid").getAsString();
    }

    /**
     * Sends the keep-alive a router online in the cloud sends to the rendezvous server, so that
     * it hands out this router's address; returns the address the server saw.
     */
    public String keepAlive(InetSocketAddress gum) {
        CoAPMessage message = new CoAPMessage(CoAPMessageType.CON, CoAPMessageCode.POST)
                .setAddress(gum)
                .setURIScheme(CoAPMessage.Scheme.SECURE)
                .setURIPath("/a")
                .addQueryParam("cid", cid());
        return coala.sendRequest(message).blockingFirst().getPayload();
    }

    /** The peer info the router reports: fixed fields from "info", the rest read from the tree. */
    private JsonObject peerInfo() {
        synchronized (rci) {
            JsonObject peer = info.deepCopy();
            if (web != null) peer.addProperty("http_port", web.getAddress().getPort());
            peer.addProperty("version", text(tree, "show", "version", "release"));
            peer.addProperty("password", !text(tree, "user", "admin", "password").isEmpty());
            peer.addProperty("eula", "true".equals(text(tree, "eula", "accept")));
            return peer;
        }
    }

    private Reply login(Request request) {
        String login = request.query("login");
        String pass = request.query("pass");
        if (login.isEmpty() || pass.isEmpty()) {
            return Reply.error(CoAPMessageCode.CoapCodeBadRequest, "Login and password should not be empty");
        }
        String password;
        synchronized (rci) {
            password = tree.has("user") && tree.getAsJsonObject("user").has(login) ? text(tree, "user", login, "password") : null;
        }
        if (!pass.equals(password)) {
            return Reply.error(CoAPMessageCode.CoapCodeForbidden, "Wrong login or password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return Reply.ok(token);
    }

    private Reply command(String method, Request request) {
        if (!tokens.contains(request.query("t"))) {
            return Reply.error(CoAPMessageCode.CoapCodeUnauthorized, "Unauthorized");
        }
        String req = request.query("req");
        if (req.startsWith("/ci/")) {
            JsonElement file = files.get(req.substring(4));
            return file == null
                    ? Reply.error(CoAPMessageCode.CoapCodeNotFound, "Not found")
                    : new Reply(CoAPMessageCode.CoapCodeContent, file.getAsString().getBytes(StandardCharsets.UTF_8));
        }
        return Reply.ok(rci.evaluate(method, req, request.text()));
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static String text(JsonObject object, String... path) {
        JsonElement node = object;
        for (String key : path) {
            if (node == null || !node.isJsonObject()) return "";
            node = node.getAsJsonObject().get(key);
        }
        return node == null || !node.isJsonPrimitive() ? "" : node.getAsString();
    }
}
