package com.beldebex.standins;

import com.beldebex.coala.message.CoAPMessageCode;
import com.beldebex.coala.message.CoAPRequestMethod;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for a home router's CoAP agent, on a loopback UDP port (both schemes): GET /info
 * answers its peer info (local discovery finds it the same way), POST /ndm/login gives a token
 * for the credentials of a user in its configuration (whoami answers that user), and /ndm/ci evaluates the app's commands
 * against its state tree (RouterTree); what it reports under "show" follows its configuration
 * (reportConfiguration), and a few commands act rather than configure (password validation, USB
 * eject, the mesh controller's revisit/acquire/member). It announces itself to the cloud stand-in
 * with a keep-alive. Its web interface answers on a loopback HTTP port, the peer info's http_port:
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
    /** Session tokens to the user each was given to. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final String host;
    private HttpServer web;
    /** The rendezvous server the router last sent its keep-alive to. */
    private InetSocketAddress gum;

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
                reply = text(tree, "user", "admin", "password").isEmpty() ? console("POST", "/rci/", body) : null;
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

    /** The router's answer to a read of req (a GET as /ndm/ci answers it), for checking its state. */
    public String read(String req) {
        return rci.evaluate("GET", req, null);
    }

    /**
     * Sends the keep-alive a router online in the cloud sends to the rendezvous server, so that
     * it hands out this router's address; returns the address the server saw.
     */
    public String keepAlive(InetSocketAddress gum) {
        this.gum = gum;
        return keepAlive(gum, cid());
    }

    /**
     * Renews the router's key pair, as its owner can at the router (or a reset does): its sessions
     * use the new key from then on, and it announces itself to the cloud again with it.
     */
    @Override
    public void renewKey() {
        super.renewKey();
        if (gum != null) keepAlive(gum);
    }

    /** The peer info the router reports: fixed fields from "info", the rest read from the tree. */
    private JsonObject peerInfo() {
        synchronized (rci) {
            JsonObject peer = info.deepCopy();
            if (web != null) peer.addProperty("http_port", web.getAddress().getPort());
            peer.addProperty("version", text(tree, "show", "version", "release"));
            // a router whose admin has no password (fresh from the box, or reset) does not report the field
            if (!text(tree, "user", "admin", "password").isEmpty()) peer.addProperty("password", true);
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
        tokens.put(token, login);
        return Reply.ok(token);
    }

    private Reply command(String method, Request request) {
        if (!tokens.containsKey(request.query("t"))) {
            return Reply.error(CoAPMessageCode.CoapCodeUnauthorized, "Unauthorized");
        }
        String req = request.query("req");
        if (req.equals("/rci/whoami")) {
            // who the session is: the user it signed in as, and where it comes from
            JsonObject whoami = new JsonObject();
            whoami.addProperty("user", tokens.get(request.query("t")));
            whoami.addProperty("host", request.sender().getAddress().getHostAddress());
            whoami.addProperty("agent", "coala");
            return Reply.ok(whoami.toString());
        }
        if (req.startsWith("/ci/")) {
            String file = file(req.substring(4));
            return file == null
                    ? Reply.error(CoAPMessageCode.CoapCodeNotFound, "Not found")
                    : new Reply(CoAPMessageCode.CoapCodeContent, file.getBytes(StandardCharsets.UTF_8));
        }
        return Reply.ok(console(method, req, request.text()));
    }

    /**
     * A file the router offers under /ci/: its self-test, its startup configuration (one setting a line, without
     * its secrets) and a DSL line test's report (the line's values) are drawn up from its state, the others as seeded.
     */
    private String file(String name) {
        synchronized (rci) {
            for (Map.Entry<String, JsonElement> line : path(tree, "show", "interface").getAsJsonObject().entrySet()) {
                if (!name.equals(text(line.getValue().getAsJsonObject(), "dsl", "diagnostics", "file"))) continue;
                StringBuilder report = new StringBuilder("! line test of " + line.getKey() + "\n");
                for (String key : Arrays.asList("standard", "line", "ds_fast_rate", "us_fast_rate", "ds_attain", "us_attain",
                        "ds_noise", "us_noise", "ds_power", "us_power", "ds_atten", "us_atten")) {
                    report.append(key).append(": ").append(text(line.getValue().getAsJsonObject(), key)).append('\n');
                }
                return report.toString();
            }
            if (name.equals("self-test")) {
                return "! self-test of " + info.get("name").getAsString() + "\nrelease: " + text(tree, "show", "version", "release")
                        + "\nuptime: " + text(tree, "show", "system", "uptime") + "\n";
            }
            if (!name.equals("startup-config")) return files.has(name) ? files.get(name).getAsString() : null;
            StringBuilder config = new StringBuilder("! startup configuration\n");
            for (Map.Entry<String, JsonElement> part : tree.entrySet()) if (!part.getKey().equals("show")) setting(config, part.getKey(), part.getValue());
            return config.toString();
        }
    }

    private static void setting(StringBuilder config, String path, JsonElement node) {
        if (node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : node.getAsJsonObject().entrySet()) {
                if (!e.getKey().equals("password") && !e.getKey().equals("psk")) setting(config, path + " " + e.getKey(), e.getValue());
            }
        } else if (node.isJsonArray()) {
            for (JsonElement e : node.getAsJsonArray()) setting(config, path, e);
        } else {
            config.append(path).append(' ').append(node.getAsString()).append('\n');
        }
    }

    /** Evaluates one command as /ndm/ci does, as at the router's own console. */
    public String console(String method, String req, String body) {
        synchronized (rci) {
            if (req.startsWith("/rci/system/eject")) return eject(JsonParser.parseString(body).getAsJsonObject());
            if (req.matches("/rci/mws/(revisit|acquire|member).*")) return meshSystem(req.substring("/rci/mws/".length()), JsonParser.parseString(body).getAsJsonObject());
            if (req.equals("/rci/ls") && body.contains("\"flash:\"")) return flash();
            reportConfiguration();
            String reply = rci.evaluate(method, req, hostOfTrafficShape(body));
            keepPlainPasswords();
            return reply;
        }
    }

    /** The router's own storage, as ls lists "flash:": the files it offers for download (see file), each with its size. */
    private String flash() {
        JsonObject entries = new JsonObject();
        List<String> names = new ArrayList<>(files.keySet());
        names.addAll(Arrays.asList("self-test", "startup-config"));
        for (String name : names) {
            JsonObject entry = new JsonObject();
            entry.addProperty("type", "R");
            entry.addProperty("size", file(name).getBytes(StandardCharsets.UTF_8).length);
            entries.add(name, entry);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("rel", "flash:");
        reply.add("entry", entries);
        return reply.toString();
    }

    /** Safe removal of a USB drive: it leaves the router's lists of drives, and its partitions their mounts. */
    private String eject(JsonObject params) {
        String name = params.get("name").getAsString();
        JsonElement media = path(tree, "show", "media", name);
        if (media == null) return rci.evaluate("GET", "/rci/show/media/" + name, null);
        JsonElement partitions = path(media.getAsJsonObject(), "partition");
        for (JsonElement partition : partitions != null && partitions.isJsonArray() ? partitions.getAsJsonArray() : new JsonArray()) {
            JsonObject unmount = new JsonObject();
            unmount.addProperty("filesystem", partition.getAsJsonObject().get("uuid").getAsString() + ":");
            unmount.addProperty("no", true);
            JsonObject system = new JsonObject();
            system.add("mount", unmount);
            JsonObject command = new JsonObject();
            command.add("system", system);
            rci.evaluate("POST", "/rci/", command.toString());
        }
        path(tree, "show", "media").getAsJsonObject().remove(name);
        path(tree, "show", "usb", "device").getAsJsonObject().remove(name);
        return new JsonObject().toString();
    }

    /**
     * The traffic shaper takes the MAC of the host whose limit it sets beside its host command
     * ({"traffic-shape":{"host":{"rate":5000},"mac":"..."}}): that is the host entry's MAC.
     */
    private static String hostOfTrafficShape(String body) {
        if (body == null || body.trim().isEmpty()) return body;
        JsonElement request = JsonParser.parseString(body);
        JsonArray commands = new JsonArray();
        if (request.isJsonArray()) commands = request.getAsJsonArray();
        else commands.add(request);
        for (JsonElement command : commands) {
            JsonElement shape = command.isJsonObject() ? path(command.getAsJsonObject(), "ip", "traffic-shape") : null;
            if (shape == null || !shape.isJsonObject()) continue;
            JsonObject shaper = shape.getAsJsonObject();
            if (shaper.has("mac") && shaper.has("host") && shaper.get("host").isJsonObject()) {
                shaper.getAsJsonObject("host").add("mac", shaper.remove("mac"));
            }
        }
        return request.toString();
    }

    /**
     * The mesh controller's commands: "revisit" asks a candidate for its state (it then reports its own
     * firmware, its seeded "release"); "acquire" makes a candidate a member; "member" with "no" releases a
     * member back among the candidates, where it reports no mesh link, mode or clients of its own.
     */
    private String meshSystem(String command, JsonObject params) {
        JsonObject mws = path(tree, "show", "mws").getAsJsonObject();
        JsonArray members = mws.getAsJsonArray("member"), candidates = mws.getAsJsonArray("candidate");
        JsonElement mac = params.has("candidate") ? params.get("candidate") : params.get("member");
        if (command.startsWith("revisit") && entry(candidates, mac) != null) {
            JsonObject candidate = entry(candidates, mac);
            if (candidate.has("release")) candidate.add("fw", candidate.get("release"));
        } else if (command.startsWith("acquire") && entry(candidates, mac) != null) {
            JsonObject candidate = entry(candidates, mac);
            candidates.remove(candidate);
            candidate.addProperty("mode", "member");
            members.add(candidate);
        } else if (command.startsWith("member") && entry(members, mac) != null) {
            JsonObject member = entry(members, mac);
            members.remove(member);
            for (String key : Arrays.asList("backhaul", "mode", "associations")) member.remove(key);
            candidates.add(member);
        }
        return new JsonObject().toString();
    }

    /** Passwords shorter than this are too short; the router asks for it and recommends the longer one. */
    private static final int REQUIRED_LENGTH = 8, RECOMMENDED_LENGTH = 12;
    private static final List<String> COMMON_PASSWORDS = Arrays.asList("password", "12345678", "admin123", "qwertyui");

    /** How strong a password would be for the user named: low (with the reason), fair, or good from the recommended length on. */
    static JsonObject passwordStrength(JsonObject params) {
        String value = params.has("value") ? params.get("value").getAsString() : "";
        String reason = weakness(value, params.has("name") ? params.get("name").getAsString() : null);
        JsonObject result = new JsonObject();
        result.addProperty("strength", reason != null ? "low" : value.length() < RECOMMENDED_LENGTH ? "fair" : "good");
        if (reason != null) result.addProperty("reason", reason);
        JsonObject length = new JsonObject();
        length.addProperty("required", REQUIRED_LENGTH);
        length.addProperty("recommended", RECOMMENDED_LENGTH);
        result.add("length", length);
        return result;
    }

    /** Why a password is weak for the user named ("blocklist", "too-short", "user-name"), or null. */
    private static String weakness(String value, String user) {
        return COMMON_PASSWORDS.contains(value.toLowerCase()) ? "blocklist"
                : value.length() < REQUIRED_LENGTH ? "too-short"
                : value.equalsIgnoreCase(user) ? "user-name" : null;
    }

    static boolean isWeakPassword(String value, String user) {
        return weakness(value, user) != null;
    }

    /** A password set in its plain form ({"password":{"plain":{"password":"x"}}}) is the user's password. */
    private void keepPlainPasswords() {
        JsonElement users = tree.get("user");
        if (users == null || !users.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> user : users.getAsJsonObject().entrySet()) {
            JsonElement plain = user.getValue().isJsonObject() ? path(user.getValue().getAsJsonObject(), "password", "plain", "password") : null;
            if (plain != null) user.getValue().getAsJsonObject().add("password", plain);
        }
    }

    /**
     * What the router reports follows its configuration: each host it sees is listed with the name
     * and registration of its "known host" entry, the access of its "ip hotspot host" entry and the
     * limit of its "ip traffic-shape host" entry, its Wi-Fi access from each segment's MAC access list
     * ("mac-access"); each schedule runs the actions it is configured
     * with; a USB partition is mounted while a "system mount" names it; the last change tells which
     * legal documents wait to be accepted (eula-status while the EULA is not, dpn-status with the
     * version accepted).
     */
    private void reportConfiguration() {
        JsonObject show = tree.getAsJsonObject("show");
        JsonElement hosts = path(show, "ip", "hotspot", "host");
        if (hosts != null && hosts.isJsonArray()) {
            for (JsonElement h : hosts.getAsJsonArray()) {
                JsonObject host = h.getAsJsonObject();
                JsonObject known = entry(path(tree, "known", "host"), host.get("mac"));
                JsonObject policy = entry(path(tree, "ip", "hotspot", "host"), host.get("mac"));
                host.addProperty("registered", known != null);
                host.add("name", known != null && known.has("name") ? known.get("name") : host.get("hostname"));
                host.addProperty("access", policy != null && policy.has("deny") ? "deny" : "permit");
                // "schedule": false is none
                JsonElement schedule = policy == null ? null : policy.get("schedule");
                if (schedule != null && schedule.isJsonPrimitive() && schedule.getAsJsonPrimitive().isString()) host.add("schedule", schedule);
                else host.remove("schedule");
                // its limit: "rate" downstream (tx), "upstream-rate" (rx) when it differs, in kbit/s; 0 for none
                JsonObject shape = entry(path(tree, "ip", "traffic-shape", "host"), host.get("mac"));
                JsonObject limit = new JsonObject();
                long rate = shape != null && shape.has("rate") ? shape.get("rate").getAsLong() : 0;
                limit.addProperty("tx", rate);
                limit.addProperty("rx", shape != null && shape.has("upstream-rate") ? shape.get("upstream-rate").getAsLong() : rate);
                limit.addProperty("mode", "mac");
                if (shape != null && shape.has("schedule")) limit.add("schedule", shape.get("schedule"));
                host.add("traffic-shape", limit);
                // its Wi-Fi access in each segment with an access list: "permit" where it is in a permit list or not in a deny list
                JsonObject access = new JsonObject();
                for (Map.Entry<String, JsonElement> segment : tree.getAsJsonObject("interface").entrySet()) {
                    String type = text(tree, "interface", segment.getKey(), "mac", "access-list", "type");
                    JsonElement listed = path(tree, "interface", segment.getKey(), "mac", "access-list", "address");
                    boolean in = listed instanceof JsonArray && listed.getAsJsonArray().contains(host.get("mac"));
                    if (type.equals("permit") || type.equals("deny")) access.addProperty(segment.getKey(), in == type.equals("permit") ? "permit" : "deny");
                }
                host.add("mac-access", access);
            }
        }
        JsonElement media = show.get("media");
        JsonElement mounts = path(tree, "system", "mount");
        if (media != null && media.isJsonObject()) {
            for (Map.Entry<String, JsonElement> drive : media.getAsJsonObject().entrySet()) {
                JsonElement partitions = path(drive.getValue().getAsJsonObject(), "partition");
                if (partitions == null || !partitions.isJsonArray()) continue;
                for (JsonElement p : partitions.getAsJsonArray()) {
                    JsonObject partition = p.getAsJsonObject();
                    boolean mounted = false;
                    if (mounts != null && mounts.isJsonArray()) {
                        // "system mount" names a filesystem by its UUID and a colon: "1234-ABCD:"
                        for (JsonElement mount : mounts.getAsJsonArray()) mounted |= (partition.get("uuid").getAsString() + ":").equals(text(mount.getAsJsonObject(), "filesystem"));
                    }
                    partition.addProperty("state", mounted ? "MOUNTED" : "UNMOUNTED");
                }
            }
        }
        JsonElement schedules = tree.get("schedule");
        if (schedules != null && schedules.isJsonObject()) {
            JsonObject state = new JsonObject();
            for (Map.Entry<String, JsonElement> schedule : schedules.getAsJsonObject().entrySet()) {
                JsonObject actions = new JsonObject();
                JsonElement action = schedule.getValue().isJsonObject() ? schedule.getValue().getAsJsonObject().get("action") : null;
                actions.add("action", action == null ? new JsonArray() : action.deepCopy());
                state.add(schedule.getKey(), actions);
            }
            show.add("schedule", state);
        }
        JsonObject lastChange = show.getAsJsonObject("last-change");
        if (lastChange == null) return;
        for (String document : new String[]{"eula", "dpn"}) {
            JsonElement version = path(show, document, "list", document);
            long current = version != null && version.isJsonArray() && version.getAsJsonArray().size() > 0
                    ? version.getAsJsonArray().get(0).getAsJsonObject().get("version").getAsLong() : 0;
            boolean accepted = "true".equals(text(tree, document, "accept"));
            JsonObject status = new JsonObject();
            status.addProperty("version", current);
            if (document.equals("dpn")) {
                status.addProperty("accepted", accepted ? current : 0);
                lastChange.add("dpn-status", status);
            } else if (accepted) {
                lastChange.remove("eula-status");
            } else {
                lastChange.add("eula-status", status);
            }
        }
    }

    /** The entry of a list for the host with that MAC address, or null. */
    private static JsonObject entry(JsonElement list, JsonElement mac) {
        if (list == null || !list.isJsonArray()) return null;
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.isJsonObject() && mac != null && mac.equals(e.getAsJsonObject().get("mac"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonElement path(JsonObject object, String... keys) {
        JsonElement node = object;
        for (String key : keys) {
            if (node == null || !node.isJsonObject()) return null;
            node = node.getAsJsonObject().get(key);
        }
        return node;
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

    /** The text at the path under object, or "" (also for RouterTree). */
    static String text(JsonObject object, String... path) {
        JsonElement node = path(object, path);
        return node == null || !node.isJsonPrimitive() ? "" : node.getAsString();
    }
}
