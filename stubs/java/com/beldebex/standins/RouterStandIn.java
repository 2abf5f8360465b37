package com.beldebex.standins;

import com.beldebex.coala.message.CoAPMessage;
import com.beldebex.coala.message.CoAPMessageCode;
import com.beldebex.coala.message.CoAPMessageType;
import com.beldebex.coala.message.CoAPRequestMethod;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for a home router's CoAP agent, on a loopback UDP port (both schemes): GET /info
 * answers its peer info (local discovery finds it the same way), POST /ndm/login gives a token
 * for the credentials of a user in its configuration, and /ndm/ci evaluates the app's commands
 * against its state tree (RouterTree). It announces itself to the cloud stand-in with a
 * keep-alive. Seeded from stubs/data/router.json: "info" holds the
 * peer info that is not part of the tree, "tree" the router's state, "files" what it offers for
 * download under /ci/.
 */
public final class RouterStandIn extends CoapEndpoint {


    private final JsonObject info;
    private final JsonObject tree;
    private final JsonObject files;
    private final RouterTree rci;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    public RouterStandIn(String host, int port, JsonObject data) {
        super(host, port);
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

    public String cid() {
        return info.get("cid").getAsString();
    }

    /** The router's answer to a read of req (a GET as /ndm/ci answers it), for checking its state. */
    public String read(String req) {
        return rci.evaluate("GET", req, null);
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
            // a password set as "password plain X" is kept in that form
            password = tree.has("user") && tree.getAsJsonObject("user").has(login)
                    ? text(tree, "user", login, "password") + text(tree, "user", login, "password", "plain", "password") : null;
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

    private static String text(JsonObject object, String... path) {
        JsonElement node = object;
        for (String key : path) {
            if (node == null || !node.isJsonObject()) return "";
            node = node.getAsJsonObject().get(key);
        }
        return node == null || !node.isJsonPrimitive() ? "" : node.getAsString();
    }
}
