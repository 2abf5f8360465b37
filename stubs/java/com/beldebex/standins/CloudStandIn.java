/*
 * The constructor shifts the seed's sample times and registers every GUM and account handler on
 * the CoAP endpoint, so the object answers as soon as it exists; startMaster adds the HTTP
 * balancer separately, and stop shuts both down. Handlers registered through account() first check
 * the request's token against the set that issueToken fills. They then run while holding the lock
 * on state, and a thrown Failure becomes a 4.00 reply with its code; signIn issues a token only
 * after it consumes a one-time code from issueCode. The keep-alive handler fills peers and keys,
 * which session, status, get and withAddresses read, and a changed key marks the device's metadata
 * until device/approve_pk clears the mark. Per-network entries (events, hosts, profiles, notifies,
 * stat) are created empty on first access. Host traffic passes through window and within before
 * series, total or totals add it up.
 */
package com.beldebex.standins;

import com.beldebex.coala.message.CoAPMessageCode;
import com.beldebex.coala.message.CoAPRequestMethod;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the cloud the app signs in to, on loopback: the master balancer (plain HTTP,
 * answers the rendezvous server's address), the rendezvous server GUM (keep-alive, service and
 * peer address lookups, sessions, online status) and the account service (sign-in with an
 * authorization code, profile, networks, devices, connected devices, events, notifications,
 * family profiles, statistics, warranty), the last two as one CoAP endpoint on the project's
 * CoAP core. Every reply is computed from one JSON state, seeded from stubs/data/cloud.json,
 * that the app's writes change; traffic statistics are sums of the hosts' samples it holds, within
 * the time a request asks. The routers it serves are linked to it (link), so that it knows the
 * hosts each router knows and whether the password the account holds still opens the router.
 */
public final class CloudStandIn extends CoapEndpoint {


    private final JsonObject state;
    /** cid to "ip:port" of the peers that sent a keep-alive. */
    private final Map<String, String> peers = new ConcurrentHashMap<>();
    /** cid to the public key each peer showed at its keep-alive. */
    private final Map<String, byte[]> keys = new ConcurrentHashMap<>();
    private final Set<String> codes = ConcurrentHashMap.newKeySet();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** The linked routers, by cid. */
    private final Map<String, RouterStandIn> routers = new ConcurrentHashMap<>();
    private HttpServer master;

    public CloudStandIn(String host, int port, JsonObject seed) {
        super(host, port);
        state = seed;
        // the seed's samples were taken up to its "recordedAt": they move to the stand-in's start
        age(state.get("stat"), System.currentTimeMillis() - state.remove("recordedAt").getAsLong());
        serveGum();
        serveAccount();
    }

    /** Also answers as the master balancer on an HTTP port; returns its base URL. */
    public String startMaster(int httpPort) throws IOException {
        master = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        master.createContext("/", exchange -> {
            byte[] body = address().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        master.start();
        return "http://127.0.0.1:" + master.getAddress().getPort();
    }

    @Override
    public void stop() {
        if (master != null) master.stop(0);
        super.stop();
    }

    /** Links a router that is in the account's networks: the cloud reads its known hosts and checks its admin password. */
    public void link(RouterStandIn router) {
        routers.put(router.cid(), router);
    }

    /** Records an event of the network at the time now, as its router reports one (the router went online, ...). */
    public void event(String network, String text) {
        synchronized (state) {
            JsonObject event = new JsonObject(), meta = new JsonObject();
            event.addProperty("network", network);
            event.addProperty("ts", System.currentTimeMillis());
            event.addProperty("localized_string", text);
            meta.add("dynamic_link", JsonNull.INSTANCE);
            event.add("meta", meta);
            JsonObject byNetwork = state.getAsJsonObject("events");
            if (!byNetwork.has(network)) byNetwork.add(network, new JsonArray());
            byNetwork.getAsJsonArray(network).add(event);
        }
    }

    /** A one-time authorization code, as the sign-in service hands it to the app. */
    public String issueCode() {
        String code = UUID.randomUUID().toString();
        codes.add(code);
        return code;
    }

    /** An account token as a completed sign-in leaves it with the app. */
    public String issueToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    /** A copy of the part of the state at path (keys, or indexes into lists), as the service holds it now. */
    public JsonElement read(String... path) {
        synchronized (state) {
            JsonElement node = state;
            for (String key : path) {
                node = node == null ? null : node.isJsonArray() ? node.getAsJsonArray().get(Integer.parseInt(key)) : node.getAsJsonObject().get(key);
            }
            return node == null ? null : node.deepCopy();
        }
    }

    // ---------------------------------------------------------------- GUM

    private void serveGum() {
        serve("info", CoAPRequestMethod.GET, r -> Reply.ok("{\"cid\":\"gum\",\"type\":\"server\"}"));
        serve("a", CoAPRequestMethod.POST, r -> {
            String seen = r.sender().getAddress().getHostAddress() + ":" + r.sender().getPort();
            if (!r.query("cid").isEmpty()) peers.put(r.query("cid"), seen);
            byte[] known = r.query("cid").isEmpty() || r.senderKey() == null ? null : keys.put(r.query("cid"), r.senderKey());
            if (known != null && !Arrays.equals(known, r.senderKey())) markKeyChanged(r.query("cid"));
            return Reply.ok(seen);
        });
        serve("get", CoAPRequestMethod.GET, r -> {
            String cid = r.query("peer_cid");
            if (cid.equals("account") || cid.equals("data")) return Reply.ok(address());
            return Reply.ok(peers.getOrDefault(cid, "CID is not found"));
        });
        serve("session", CoAPRequestMethod.GET, r -> {
            String seen = peers.get(r.query("peer_cid"));
            if (seen == null) return Reply.error(CoAPMessageCode.CoapCodeBadRequest, "CID is not found");
            JsonObject session = new JsonObject();
            session.addProperty("proxy", seen);
            session.addProperty("address", seen);
            session.addProperty("online", true);
            return Reply.ok(session.toString());
        });
        serve("status", CoAPRequestMethod.POST, r -> {
            JsonObject online = new JsonObject();
            for (JsonElement cid : JsonParser.parseString(r.text()).getAsJsonArray()) {
                online.addProperty(cid.getAsString(), peers.containsKey(cid.getAsString()));
            }
            return Reply.ok(online.toString());
        });
    }

    // ---------------------------------------------------------------- account

    private interface Call {
        JsonElement handle(Request r);
    }

    /** An account call: refused with 4.01 without a valid token, answered from the state. */
    private void account(CoAPRequestMethod method, String path, Call call) {
        serve(path, method, r -> {
            if (!tokens.contains(r.query("t"))) return Reply.error(CoAPMessageCode.CoapCodeUnauthorized, "Unauthorized");
            try {
                synchronized (state) {
                    // a plain value answers as its text: an uploaded picture's id
                    JsonElement answer = call.handle(r);
                    return Reply.ok(answer.isJsonPrimitive() ? answer.getAsString() : answer.toString());
                }
            } catch (Failure f) {
                return Reply.error(CoAPMessageCode.CoapCodeBadRequest, f.body());
            }
        });
    }

    private void serveAccount() {
        final CoAPRequestMethod GET = CoAPRequestMethod.GET, POST = CoAPRequestMethod.POST, DELETE = CoAPRequestMethod.DELETE;
        serve("user/auth", POST, this::signIn);
        account(POST, "user/logout", r -> {
            tokens.remove(r.query("t"));
            return new JsonObject();
        });
        account(GET, "user/profile", r -> state.get("user"));
        account(POST, "user/profile", r -> merge(state.getAsJsonObject("user"), json(r)));
        account(POST, "client/update", r -> {
            client(r);
            return state.get("region");
        });
        account(DELETE, "client/delete", r -> {
            removeWhere(state.getAsJsonObject("user").getAsJsonArray("clients"), "cid", r.query("cid"));
            return new JsonObject();
        });
        account(DELETE, "account", r -> {
            state.remove("user");
            state.add("networks", new JsonArray());
            tokens.clear();
            return new JsonObject();
        });

        account(GET, "network/pagelist", r -> {
            int size = Integer.parseInt(or(r.query("pageSize"), "10"));
            int page = Integer.parseInt(or(r.query("page"), "0"));
            JsonArray all = networks(), slice = new JsonArray();
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) slice.add(withAddresses(all.get(i)));
            JsonObject reply = new JsonObject();
            reply.add("networks", slice);
            reply.addProperty("has_next_page", (page + 1) * size < all.size());
            return reply;
        });
        account(GET, "network", r -> {
            JsonObject network = network(r.query("uid"));
            return network == null ? failure(2005) : withAddresses(network);
        });
        account(POST, "network/set", r -> {
            JsonObject network = network(r.query("uid"));
            if (network == null) return failure(2005);
            for (String key : new String[]{"name", "note"}) if (r.has(key)) network.addProperty(key, r.query(key)); // an empty value clears the field
            if (r.has("tags")) { // the app joins the tags with commas; none left is an empty value
                JsonArray tags = new JsonArray();
                for (String tag : r.query("tags").split(",")) if (!tag.isEmpty()) tags.add(tag);
                network.add("tags", tags);
            }
            if (!r.query("beginning_month").isEmpty()) network.addProperty("beginning_month", Integer.parseInt(r.query("beginning_month")));
            return new JsonObject();
        });
        account(DELETE, "network/delete", r -> {
            removeWhere(networks(), "uid", r.query("uid"));
            return new JsonObject();
        });
        account(POST, "network/set-order", r -> {
            JsonArray order = JsonParser.parseString(r.text()).getAsJsonArray();
            for (int i = 0; i < order.size(); i++) {
                JsonObject network = network(order.get(i).getAsString());
                if (network != null) network.addProperty("order", i);
            }
            return new JsonObject();
        });
        account(POST, "network/manager", r -> {
            JsonObject network = network(r.query("network"));
            if (network == null || !r.query("email").contains("@")) return failure(2004);
            JsonObject manager = new JsonObject();
            manager.addProperty("email", r.query("email"));
            network.getAsJsonArray("managers").add(manager);
            return new JsonObject();
        });
        account(DELETE, "network/manager", r -> {
            JsonObject network = network(r.query("network"));
            if (network != null) removeWhere(network.getAsJsonArray("managers"), "email", r.query("manager"));
            return new JsonObject();
        });

        account(POST, "device/async", this::addDevice);
        account(GET, "device/async/check", r -> {
            JsonElement job = state.getAsJsonObject("async").get(r.query("async_id"));
            return job == null ? failure(2027) : job;
        });
        account(POST, "device/set", r -> {
            JsonObject device = device(r.query("network"), r.query("cid"));
            if (device == null) return failure(2005);
            JsonObject values = json(r);
            if (values.has("password")) { // the cloud marks a router whose password the router itself would call weak
                boolean weak = RouterStandIn.isWeakPassword(values.get("password").getAsString(), string(values, "login"));
                if (!device.has("metadata")) device.add("metadata", new JsonObject());
                device.getAsJsonObject("metadata").addProperty("password_type", weak ? "compromised" : "strong");
            }
            return merge(device, values);
        });
        account(POST, "device/approve_pk", r -> {
            for (JsonObject metadata : metadata(r.query("cid"))) metadata.remove("is_unauthorized_access");
            return new JsonObject();
        });
        account(DELETE, "device/delete", r -> {
            JsonObject network = network(r.query("network"));
            if (network != null) removeWhere(network.getAsJsonArray("devices"), "cid", r.query("cid"));
            return new JsonObject();
        });

        account(GET, "cd/list", r -> hosts(r));
        account(GET, "cd/archived", r -> {
            JsonArray unknown = new JsonArray();
            Set<String> known = knownHosts(network(r.query("network")));
            for (JsonElement host : perNetwork("archived", r, new JsonArray()).getAsJsonArray()) {
                if (!known.contains(string(host, "mac"))) unknown.add(host);
            }
            return unknown;
        });
        account(DELETE, "cd/archived", r -> {
            removeWhere(perNetwork("archived", r, new JsonArray()).getAsJsonArray(), "mac", r.query("mac"));
            return new JsonObject();
        });
        account(DELETE, "cd/archived/all", r -> {
            state.getAsJsonObject("archived").add(r.query("network"), new JsonArray());
            return new JsonObject();
        });
        account(POST, "cd/track", r -> setHost(r, "is_track", Boolean.parseBoolean(r.query("track"))));
        account(POST, "cd/icon", r -> {
            JsonObject host = hosts(r).getAsJsonObject(r.query("mac"));
            if (host == null) return failure(2005);
            if (!host.has("classif")) host.add("classif", new JsonObject());
            host.getAsJsonObject("classif").addProperty("icon", r.query("icon"));
            return new JsonObject();
        });
        serve("cd/types", GET, r -> Reply.ok(state.get("cdTypes").toString()));

        account(GET, "events", r -> {
            JsonArray events = perNetwork("events", r, new JsonArray()).getAsJsonArray(), chosen = new JsonArray();
            long start = Long.parseLong(or(r.query("start"), "0")), stop = Long.parseLong(or(r.query("stop"), String.valueOf(Long.MAX_VALUE)));
            int limit = Integer.parseInt(or(r.query("limit"), "100"));
            for (JsonElement e : events) {
                long time = e.getAsJsonObject().get("ts").getAsLong();
                if (time >= start && time <= stop && chosen.size() < limit) chosen.add(e);
            }
            return chosen;
        });
        account(DELETE, "events", r -> {
            state.getAsJsonObject("events").add(r.query("network"), new JsonArray());
            return new JsonObject();
        });
        account(GET, "events/count", r -> {
            // the events from start on (the app asks from its last read of them), as "events" chooses them
            long start = Long.parseLong(or(r.query("start"), "0")), since = 0;
            for (JsonElement e : perNetwork("events", r, new JsonArray()).getAsJsonArray()) {
                if (e.getAsJsonObject().get("ts").getAsLong() >= start) since++;
            }
            JsonObject count = new JsonObject();
            count.addProperty("count", since);
            return count;
        });

        account(GET, "notifies", r -> notifies(r));
        account(POST, "notifies/events", r -> {
            if (!isWebhook(string(json(r), "webhook"))) return failure(2029);
            setNotify(notifies(r), json(r));
            return new JsonObject();
        });
        account(POST, "notifies/events/list", r -> {
            JsonArray events = JsonParser.parseString(r.text()).getAsJsonArray();
            for (JsonElement event : events) if (!isWebhook(string(event, "webhook"))) return failure(2029);
            for (JsonElement event : events) setNotify(notifies(r), event.getAsJsonObject());
            return new JsonObject();
        });
        account(GET, "notifies/tgrm/code", r -> {
            JsonObject telegram = notifies(r).getAsJsonObject("bots").getAsJsonObject("telegram");
            telegram.addProperty("code", String.valueOf(100000 + (UUID.randomUUID().hashCode() & 0x7ffff)));
            return telegram;
        });

        for (String series : new String[]{"system", "device/ifaces"}) {
            account(GET, "stat/" + series, r -> {
                // a router's own series (the request names its cid) are kept under its cid, a network's under the network
                JsonElement owner = r.query("cid").isEmpty() ? stat(r) : state.getAsJsonObject("stat").get(r.query("cid"));
                JsonElement stats = owner == null ? null : owner.getAsJsonObject().get(series);
                if (stats == null) return new JsonArray();
                if (!series.equals("device/ifaces") || !stats.isJsonObject()) return stats;
                JsonObject ifaces = stats.deepCopy().getAsJsonObject(); // each interface's traffic within the time asked
                long[] window = window(r);
                for (Map.Entry<String, JsonElement> iface : ifaces.entrySet()) {
                    iface.getValue().getAsJsonObject().add("traffic", within(iface.getValue().getAsJsonObject().getAsJsonArray("traffic"), window));
                }
                return ifaces;
            });
        }
        // the hosts' traffic samples ("cd", by MAC) are what the router carries: its own traffic is their sum
        account(GET, "stat/cd", r -> or(hostTraffic(r).get(r.query("mac")), new JsonArray()));
        account(GET, "stat/cd/top", r -> totals(hostTraffic(r), "mac"));
        account(GET, "stat/fp", r -> {
            JsonObject members = new JsonObject();
            for (Map.Entry<String, JsonElement> host : hostTraffic(r).entrySet()) {
                if (r.query("fp").equals(string(or(hosts(r).get(host.getKey()), new JsonObject()), "fp"))) members.add(host.getKey(), host.getValue());
            }
            return series(members);
        });
        account(GET, "stat/fp/top", r -> {
            JsonObject byProfile = new JsonObject();
            for (Map.Entry<String, JsonElement> host : hostTraffic(r).entrySet()) {
                String fp = string(or(hosts(r).get(host.getKey()), new JsonObject()), "fp");
                if (fp == null) continue;
                if (!byProfile.has(fp)) byProfile.add(fp, new JsonArray());
                byProfile.getAsJsonArray(fp).addAll(host.getValue().getAsJsonArray());
            }
            return totals(byProfile, "fp");
        });
        for (String series : new String[]{"device", "device/all"}) account(GET, "stat/" + series, r -> series(hostTraffic(r)));
        account(GET, "stat/device/sum", r -> {
            JsonArray all = new JsonArray();
            for (Map.Entry<String, JsonElement> host : hostTraffic(r).entrySet()) all.addAll(host.getValue().getAsJsonArray());
            return total(all);
        });

        account(GET, "warranty/register", r -> {
            JsonObject device = deviceByServiceTag(r.query("servicetag"));
            JsonObject reply = new JsonObject();
            reply.addProperty("register", device != null);
            if (device == null) return reply;
            JsonObject entry = new JsonObject();
            entry.addProperty("hwid", device.get("hwid").getAsString());
            entry.addProperty("servicetag", r.query("servicetag"));
            entry.addProperty("model", device.get("model").getAsString());
            entry.addProperty("registered_on", java.time.LocalDate.now().toString());
            entry.addProperty("warranty_till", java.time.LocalDate.now().plusYears(2).toString());
            removeWhere(state.getAsJsonArray("warranty"), "servicetag", r.query("servicetag"));
            state.getAsJsonArray("warranty").add(entry);
            reply.add("warranty_till", entry.get("warranty_till"));
            return reply;
        });
        account(GET, "warranty/list", r -> state.get("warranty"));
        account(GET, "warranty/unregister", r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("unregister", removeWhere(state.getAsJsonArray("warranty"), "servicetag", r.query("servicetag")));
            return reply;
        });

        account(GET, "familyProfile/list", r -> {
            JsonArray profiles = new JsonArray();
            for (JsonElement p : profiles(r)) {
                JsonObject profile = p.getAsJsonObject().deepCopy();
                JsonArray members = new JsonArray();
                for (Map.Entry<String, JsonElement> host : hosts(r).entrySet()) {
                    if (profile.get("uid").getAsString().equals(string(host.getValue(), "fp"))) members.add(host.getValue());
                }
                profile.add("connectedDevices", members);
                profiles.add(profile);
            }
            return profiles;
        });
        account(POST, "familyProfile", r -> {
            JsonObject profile = new JsonObject();
            profile.addProperty("uid", r.query("uid"));
            profile.addProperty("name", r.query("name"));
            profile.addProperty("access", "permit");
            profiles(r).add(profile);
            return new JsonObject();
        });
        account(POST, "familyProfile/set", r -> {
            JsonObject profile = profile(r);
            return profile == null ? failure(2005) : merge(profile, json(r));
        });
        account(DELETE, "familyProfile", r -> {
            removeWhere(profiles(r), "uid", r.query("uid"));
            return new JsonObject();
        });
        account(POST, "familyProfile/assignDevice", r -> setHost(r, "fp", r.query("familyProfile")));
        account(DELETE, "familyProfile/assignDevice", r -> setHost(r, "fp", null));
        account(GET, "familyProfile/unassignedList", r -> {
            JsonArray free = new JsonArray();
            for (Map.Entry<String, JsonElement> host : hosts(r).entrySet()) {
                if (string(host.getValue(), "fp") == null) free.add(host.getValue());
            }
            return free;
        });
        account(POST, "familyProfile/avatar", r -> {
            JsonObject profile = profile(r);
            if (profile == null) return failure(2005);
            String id = UUID.randomUUID().toString();
            state.getAsJsonObject("images").addProperty(id, java.util.Base64.getEncoder().encodeToString(r.bytes()));
            profile.addProperty("avatar", id);
            return new JsonPrimitive(id);
        });
        account(POST, "familyProfile/dnsproxy", r -> {
            JsonObject profile = profile(r);
            if (profile == null) return failure(2005);
            profile.add("dns-proxy", json(r));
            return new JsonObject();
        });
        account(DELETE, "familyProfile/dnsproxy", r -> {
            JsonObject profile = profile(r);
            if (profile != null) profile.remove("dns-proxy");
            return new JsonObject();
        });
        serve("static", GET, r -> {
            synchronized (state) {
                JsonElement image = state.getAsJsonObject("images").get(r.query("img"));
                return image == null ? Reply.error(CoAPMessageCode.CoapCodeNotFound, "Not found")
                        : new Reply(CoAPMessageCode.CoapCodeContent, java.util.Base64.getDecoder().decode(image.getAsString()));
            }
        });
    }

    private Reply signIn(Request r) {
        if (!codes.remove(r.query("code"))) {
            return Reply.error(CoAPMessageCode.CoapCodeBadRequest, new Failure(1000).body());
        }
        String token = issueToken();
        synchronized (state) {
            if (!state.has("user")) { // the account was deleted: the sign-in opens a new one
                JsonObject user = new JsonObject();
                user.addProperty("uid", UUID.randomUUID().toString());
                user.addProperty("locale", "en");
                user.add("clients", new JsonArray());
                state.add("user", user);
            }
            client(r);
            JsonObject region = state.getAsJsonObject("region");
            JsonObject auth = new JsonObject();
            auth.addProperty("t", token);
            auth.addProperty("migration", false);
            auth.add("country", region.get("country"));
            auth.add("data", region);
            return Reply.ok(auth.toString());
        }
    }

    /** Records the app installation that calls, as the profile's client list shows it. */
    private void client(Request r) {
        JsonArray clients = state.getAsJsonObject("user").getAsJsonArray("clients");
        removeWhere(clients, "cid", r.query("cid"));
        JsonObject client = new JsonObject();
        client.addProperty("cid", r.query("cid"));
        for (String key : new String[]{"os", "version", "model", "locale"}) client.addProperty(key, r.query(key));
        client.addProperty("lastaccess", System.currentTimeMillis() / 1000);
        clients.add(client);
    }

    /** Adds a device to the network named, or to a new one; the job is done at once. */
    private JsonElement addDevice(Request r) {
        String uid = r.query("network");
        JsonObject network = network(uid);
        if (network == null) {
            network = new JsonObject();
            uid = UUID.randomUUID().toString();
            network.addProperty("uid", uid);
            network.addProperty("name", or(r.query("name"), r.query("cid")));
            network.addProperty("type", "global");
            network.addProperty("order", networks().size());
            network.addProperty("note", "");
            network.add("owner", state.getAsJsonObject("user").get("uid"));
            network.add("tags", new JsonArray());
            network.add("managers", new JsonArray());
            network.addProperty("beginning_month", 1);
            network.add("devices", new JsonArray());
            networks().add(network);
        }
        removeWhere(network.getAsJsonArray("devices"), "cid", r.query("cid"));
        JsonObject device = new JsonObject();
        device.addProperty("cid", r.query("cid"));
        device.addProperty("name", r.query("name"));
        device.addProperty("type", r.query("type"));
        device.addProperty("network", uid);
        device.addProperty("login", or(r.query("login"), "admin"));
        device.addProperty("password", r.query("password"));
        device.add("metadata", new JsonObject());
        network.getAsJsonArray("devices").add(device);
        String asyncId = UUID.randomUUID().toString();
        JsonObject done = new JsonObject();
        done.addProperty("network", uid);
        state.getAsJsonObject("async").add(asyncId, done);
        JsonObject reply = new JsonObject();
        reply.addProperty("async_id", asyncId);
        return reply;
    }

    // ---------------------------------------------------------------- state helpers

    private JsonArray networks() {
        return state.getAsJsonArray("networks");
    }

    /** The metadata of the account's devices with the cid, made where missing. */
    private List<JsonObject> metadata(String cid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement network : networks()) {
            for (JsonElement d : network.getAsJsonObject().getAsJsonArray("devices")) {
                if (!cid.equals(string(d, "cid"))) continue;
                if (!d.getAsJsonObject().has("metadata")) d.getAsJsonObject().add("metadata", new JsonObject());
                found.add(d.getAsJsonObject().getAsJsonObject("metadata"));
            }
        }
        return found;
    }

    /** A router that came back with another key is marked until the account approves its new key. */
    private void markKeyChanged(String cid) {
        synchronized (state) {
            for (JsonObject metadata : metadata(cid)) metadata.addProperty("is_unauthorized_access", true);
        }
    }

    private JsonObject network(String uid) {
        for (JsonElement n : networks()) if (n.getAsJsonObject().get("uid").getAsString().equals(uid)) return n.getAsJsonObject();
        return null;
    }

    private JsonObject device(String networkUid, String cid) {
        JsonObject network = network(networkUid);
        if (network == null) return null;
        for (JsonElement d : network.getAsJsonArray("devices")) if (d.getAsJsonObject().get("cid").getAsString().equals(cid)) return d.getAsJsonObject();
        return null;
    }

    private JsonObject deviceByServiceTag(String serviceTag) {
        for (JsonElement n : networks()) {
            for (JsonElement d : n.getAsJsonObject().getAsJsonArray("devices")) {
                if (serviceTag.equals(string(d, "serviceTag"))) return d.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A network as the app gets it: each device with the address its last keep-alive came from, and a linked
     * router marked when its admin password is set and is not the one the account holds.
     */
    private JsonObject withAddresses(JsonElement network) {
        JsonObject copy = network.getAsJsonObject().deepCopy();
        for (JsonElement d : copy.getAsJsonArray("devices")) {
            String seen = peers.get(d.getAsJsonObject().get("cid").getAsString());
            if (seen != null) d.getAsJsonObject().addProperty("ip:port", seen);
            RouterStandIn router = routers.get(string(d, "cid"));
            if (router == null) continue;
            String password = JsonParser.parseString(router.read("/rci/show/rc/user")).getAsJsonObject().getAsJsonObject("admin").get("password").getAsString();
            if (!d.getAsJsonObject().has("metadata")) d.getAsJsonObject().add("metadata", new JsonObject());
            d.getAsJsonObject().getAsJsonObject("metadata").addProperty("is_invalid_pass", !password.isEmpty() && !password.equals(string(d, "password")));
        }
        return copy;
    }

    /** The MACs of the hosts that the network's linked routers know. */
    private Set<String> knownHosts(JsonObject network) {
        Set<String> known = new java.util.HashSet<>();
        for (JsonElement d : network == null ? new JsonArray() : network.getAsJsonArray("devices")) {
            RouterStandIn router = routers.get(string(d, "cid"));
            if (router == null) continue;
            for (JsonElement host : JsonParser.parseString(router.read("/rci/known/host")).getAsJsonArray()) known.add(string(host, "mac"));
        }
        return known;
    }

    /** An empty webhook, or an http(s) URL with a host. */
    private static boolean isWebhook(String webhook) {
        try {
            return webhook == null || webhook.isEmpty() || webhook.matches("https?://.+") && new java.net.URI(webhook).getHost() != null;
        } catch (java.net.URISyntaxException e) {
            return false;
        }
    }

    /** The state's entry for the request's network under key, created from empty when missing. */
    private JsonElement perNetwork(String key, Request r, JsonElement empty) {
        JsonObject byNetwork = state.getAsJsonObject(key);
        if (!byNetwork.has(r.query("network"))) byNetwork.add(r.query("network"), empty);
        return byNetwork.get(r.query("network"));
    }

    /** The statistics of the request's network, named by "network" or by the "cid" of one of its devices. */
    private JsonObject stat(Request r) {
        String uid = r.query("network");
        for (JsonElement n : networks()) {
            for (JsonElement d : n.getAsJsonObject().getAsJsonArray("devices")) {
                if (uid.isEmpty() && r.query("cid").equals(string(d, "cid"))) uid = string(n, "uid");
            }
        }
        JsonObject byNetwork = state.getAsJsonObject("stat");
        if (!byNetwork.has(uid)) byNetwork.add(uid, new JsonObject());
        JsonObject stat = byNetwork.getAsJsonObject(uid);
        if (!stat.has("cd")) stat.add("cd", new JsonObject());
        return stat;
    }

    /** Each host's traffic samples ({ts, rx, tx}) in the request's network, within the time the request asks. */
    private JsonObject hostTraffic(Request r) {
        JsonObject inWindow = new JsonObject();
        long[] window = window(r);
        for (Map.Entry<String, JsonElement> host : stat(r).getAsJsonObject("cd").entrySet()) {
            inWindow.add(host.getKey(), within(host.getValue().getAsJsonArray(), window));
        }
        return inWindow;
    }

    /**
     * The time [from, to] in ms that a statistics request asks: its period ("60min", "24h", "7d", "1m", "12m") up
     * to ts_now (or now); a month with a start_day is the billing month running now, from that day's midnight.
     * Days and months are counted in the request's tz (hours from UTC).
     */
    private static long[] window(Request r) {
        long to = Long.parseLong(or(r.query("ts_now"), String.valueOf(System.currentTimeMillis())));
        java.time.ZonedDateTime end = java.time.Instant.ofEpochMilli(to + 1).atZone(java.time.ZoneOffset.ofHours(Integer.parseInt(or(r.query("tz"), "0"))));
        java.time.ZonedDateTime from;
        switch (r.query("period")) {
            case "60min": from = end.minusHours(1); break;
            case "24h": from = end.minusDays(1); break;
            case "7d": from = end.minusWeeks(1); break;
            case "1m":
                if (!r.query("start_day").matches("\\d+")) {
                    from = end.minusMonths(1);
                    break;
                }
                from = end.minusMonths(1).truncatedTo(java.time.temporal.ChronoUnit.DAYS);
                from = from.withDayOfMonth(Math.min(Integer.parseInt(r.query("start_day")), from.toLocalDate().lengthOfMonth()));
                while (!from.plusMonths(1).isAfter(end)) from = from.plusMonths(1);
                break;
            default: from = end.minusYears(1);
        }
        return new long[]{from.toInstant().toEpochMilli(), to};
    }

    /** The samples taken within the window. */
    private static JsonArray within(JsonArray samples, long[] window) {
        JsonArray chosen = new JsonArray();
        for (JsonElement sample : samples) {
            long ts = sample.getAsJsonObject().get("ts").getAsLong();
            if (ts >= window[0] && ts <= window[1]) chosen.add(sample);
        }
        return chosen;
    }

    /** Moves the time of every sample under node by ms. */
    private static void age(JsonElement node, long ms) {
        if (node.isJsonArray()) node.getAsJsonArray().forEach(one -> age(one, ms));
        if (!node.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : node.getAsJsonObject().entrySet()) {
            if (e.getKey().equals("ts")) e.setValue(new com.google.gson.JsonPrimitive(e.getValue().getAsLong() + ms));
            else age(e.getValue(), ms);
        }
    }

    /** The samples of several series added up per ts, in time order. */
    private static JsonArray series(JsonObject bySeries) {
        java.util.TreeMap<Long, long[]> sums = new java.util.TreeMap<>();
        for (Map.Entry<String, JsonElement> one : bySeries.entrySet()) {
            for (JsonElement sample : one.getValue().getAsJsonArray()) {
                long[] sum = sums.computeIfAbsent(sample.getAsJsonObject().get("ts").getAsLong(), ts -> new long[2]);
                sum[0] += sample.getAsJsonObject().get("rx").getAsLong();
                sum[1] += sample.getAsJsonObject().get("tx").getAsLong();
            }
        }
        JsonArray samples = new JsonArray();
        for (Map.Entry<Long, long[]> sum : sums.entrySet()) {
            JsonObject sample = new JsonObject();
            sample.addProperty("ts", sum.getKey());
            sample.addProperty("rx", sum.getValue()[0]);
            sample.addProperty("tx", sum.getValue()[1]);
            samples.add(sample);
        }
        return samples;
    }

    /** The rx and tx of the samples added up. */
    private static JsonObject total(JsonArray samples) {
        long rx = 0, tx = 0;
        for (JsonElement sample : samples) {
            rx += sample.getAsJsonObject().get("rx").getAsLong();
            tx += sample.getAsJsonObject().get("tx").getAsLong();
        }
        JsonObject total = new JsonObject();
        total.addProperty("rx", rx);
        total.addProperty("tx", tx);
        return total;
    }

    /** Each series' total, named under key, largest download first. */
    private static JsonArray totals(JsonObject bySeries, String key) {
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<String, JsonElement> one : bySeries.entrySet()) {
            JsonObject total = total(one.getValue().getAsJsonArray());
            total.addProperty(key, one.getKey());
            all.add(total);
        }
        all.sort((a, b) -> Long.compare(b.get("rx").getAsLong(), a.get("rx").getAsLong()));
        JsonArray top = new JsonArray();
        all.forEach(top::add);
        return top;
    }

    private JsonObject hosts(Request r) {
        return perNetwork("connectedDevices", r, new JsonObject()).getAsJsonObject();
    }

    private JsonElement setHost(Request r, String key, Object value) {
        JsonObject host = hosts(r).getAsJsonObject(r.query("mac"));
        if (host == null) return failure(2005);
        if (value == null) host.remove(key);
        else if (value instanceof Boolean) host.addProperty(key, (Boolean) value);
        else host.addProperty(key, value.toString());
        return new JsonObject();
    }

    private JsonArray profiles(Request r) {
        return perNetwork("familyProfiles", r, new JsonArray()).getAsJsonArray();
    }

    private JsonObject profile(Request r) {
        for (JsonElement p : profiles(r)) if (p.getAsJsonObject().get("uid").getAsString().equals(r.query("uid"))) return p.getAsJsonObject();
        return null;
    }

    private JsonObject notifies(Request r) {
        JsonObject empty = new JsonObject();
        empty.add("events", new JsonArray());
        JsonObject bots = new JsonObject();
        bots.add("telegram", new JsonObject());
        empty.add("bots", bots);
        return perNetwork("notifies", r, empty).getAsJsonObject();
    }

    /** An event's settings replace those of the same id, in place. */
    private static void setNotify(JsonObject notifies, JsonObject event) {
        JsonArray events = notifies.getAsJsonArray("events");
        for (int i = 0; i < events.size(); i++) {
            if (string(event, "id").equals(string(events.get(i), "id"))) {
                events.set(i, event);
                return;
            }
        }
        events.add(event);
    }

    private static JsonObject json(Request r) {
        return r.text().isEmpty() ? new JsonObject() : JsonParser.parseString(r.text()).getAsJsonObject();
    }

    private static JsonObject merge(JsonObject target, JsonObject values) {
        for (Map.Entry<String, JsonElement> e : values.entrySet()) target.add(e.getKey(), e.getValue());
        return new JsonObject();
    }

    private static boolean removeWhere(JsonArray array, String key, String value) {
        for (int i = 0; i < array.size(); i++) {
            if (value != null && value.equals(string(array.get(i), key))) {
                array.remove(i);
                return true;
            }
        }
        return false;
    }

    private static String string(JsonElement object, String key) {
        JsonElement value = object.isJsonObject() ? object.getAsJsonObject().get(key) : null;
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String or(String value, String fallback) {
        return value.isEmpty() ? fallback : value;
    }

    private static JsonElement or(JsonElement value, JsonElement fallback) {
        return value == null ? fallback : value;
    }

    /** Fails an account call with 4.00 and a body carrying a code the app maps to its PayloadError. */
    private static JsonElement failure(int code) {
        throw new Failure(code);
    }

    private static final class Failure extends RuntimeException {
        private final int code;

        Failure(int code) {
            this.code = code;
        }

        String body() {
            return "{\"code\":" + code + "}";
        }
    }
}
