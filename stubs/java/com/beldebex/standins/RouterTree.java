package com.beldebex.standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.beldebex.standins.RouterStandIn.text;

/**
 * Stand-in for a home router's configuration tree, the one its /ndm/ci resource serves.
 * The state is one JSON tree: "show" holds what the router reports, every other root key its
 * configuration, which "show/rc" and "show/sc" also read. A request is either a tree at req "/rci/" (an
 * object, or an array of objects answered one by one in order) or the parameters of the node
 * that req names. Reads return the nodes asked for; writes merge into the tree (into a host list or a
 * segment's band list, into the entry of the same "mac" or a new one; into another list, an entry it lacks, as its own commands
 * leave it, or the entry it names (see writeList); into a list kept by
 * name, even an empty one, the entry a "name" parameter names), "no":true removes a node (from a list, the
 * entries that carry the other parameters; from another node its value, leaving the switches given on),
 * "no":false alone turns a switch on, a list's entries apply in order (see writeList), a node's
 * sub-commands in order (see subCommands), as do a list command's for a setting held as one (see heldAsOne), a plain value of a
 * command kept under its name is its argument (see keptAs), and later reads show the change. Commands that answer data (ls, torrent/rpc, ...,
 * see answer) are not writes; rc/... reads the configuration, and show/NAME that the status lacks
 * is the configured service NAME (see serviceStatus). A name that a list kept by name lacks reads that
 * child of each entry. A node the tree lacks answers with an error status, the form the app's
 * error parsing reads from the payload. "system reboot" is an action: the router starts again (its uptime from 0);
 * so are "system configuration factory-reset" (the configuration it came with comes back), "system log clear",
 * the component manager's commands (see components), a DSL line's test (see lineTest), webhelp/release-notes
 * (see releaseNotes), "wps button" and "dlna rescan" (a WPS session, see wpsButton; a scan of the media folders: neither is
 * configuration). A "no" on a number the router came with (a port, a priority) brings it back.
 * Forms a command does not tell are named: switches held only while on (HELD_WHILE_ON), lists that keep entries as written (LISTS_OF_ENTRIES),
 * settings held as a list of values (VALUE_LISTS), which take each command's value in once, or with "no":true out, settings held as
 * one (HELD_AS_ONE), commands kept under their name (KEPT_UNDER_NAME) and lists whose entries their key names (KEYED_LISTS).
 * So are switches kept as false when turned off (KEPT_WHEN_OFF), switches one node of a name holds at a time (HELD_BY_ONE)
 * and commands whose arguments each write gives anew (GIVEN_ANEW).
 * The router reports its configured interfaces under show/interface (see reportInterfaces), a WireGuard interface's keys
 * and peers among them (see reportPublicKeys); "interface
 * ipoe" answers the interface it runs the connection on (see ipoe). Port forwardings ("ip static") and
 * firewall rules ("access-list") are kept as lists addressed by index (see staticRule, accessList);
 * "show rc known host" answers the known hosts by name. A server's users that mirror a user tag (oc-server's, vpn-oc) have
 * access while they hold it, and a save giving one access true or false puts it on or takes it off (see USERS_BY_TAG).
 */
public final class RouterTree {

    static final String NO_SUCH_COMMAND = "7405600";

    /** The query argument that keeps the entries of the interfaces under one: interface/ipvc?parent=Dsl0 reads Dsl0/Pvc0's. */
    private static final String PARENT = "parent";

    private final JsonObject root;
    private final RouterStorage storage;
    private final TorrentClient torrents;

    /** The DSL lines whose line test runs, to the time it started. */
    private final Map<String, Long> lineTests = new HashMap<>();

    /** The interfaces whose WPS session runs, to the time the button started it. */
    private final Map<String, Long> wpsSessions = new HashMap<>();

    /** The configuration the router came with (every root key but "show", its admin without a password), which a factory reset brings back. */
    private final JsonObject factory;

    /** The interfaces as the router first reports them: each port's line, the address a lease gave, the traffic while linked. */
    private final JsonObject seeded;

    public RouterTree(JsonObject root) {
        this.root = root;
        factory = root.deepCopy();
        factory.remove("show");
        factory.getAsJsonObject("user").getAsJsonObject("admin").addProperty("password", "");
        seeded = root.getAsJsonObject("show").getAsJsonObject("interface").deepCopy();
        storage = new RouterStorage(root);
        torrents = new TorrentClient(root);
    }

    /** Evaluates one /ndm/ci request; method is GET, POST or DELETE, req as the app sends it. */
    public synchronized String evaluate(String method, String req, String body) {
        JsonElement request = body == null || body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        if (request.isJsonNull()) request = new JsonObject();
        String path = req == null ? "" : req;
        String query = "";
        int q = path.indexOf('?');
        if (q >= 0) {
            query = path.substring(q + 1);
            path = path.substring(0, q);
        }
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) segments.add(s);
        if (!segments.isEmpty() && segments.get(0).equals("rci")) segments.remove(0);
        JsonElement reply;
        reportServices();
        if (segments.isEmpty() && request.isJsonArray()) {
            JsonArray replies = new JsonArray();
            for (JsonElement e : request.getAsJsonArray()) {
                replies.add(evaluateTree(e.getAsJsonObject()));
                reportInterfaces();
                reportServices();
            }
            reply = replies;
        } else if (segments.isEmpty()) {
            reply = evaluateTree(request.getAsJsonObject());
        } else {
            reply = evaluatePath(method, segments, parseQuery(query), request.getAsJsonObject());
        }
        reportInterfaces();
        reportPublicKeys();
        return reply.toString();
    }

    /**
     * The router reports each configured interface: its state follows its "up" switch, and one it
     * has just created is reported with the type its name begins with (OpenVPN0 is an OpenVPN) and
     * takes the default security level, public. Its address is the static one configured, else the
     * one its lease gave; its link is up while it is on and the port's line (or, for a connection,
     * the link of the interface it runs over) is up, and only a linked interface has traffic; a radio
     * reports the channel configured (else the one it picked), an access point its configured SSID, a modem the bands
     * its configuration leaves on (see reportBands), a home segment the VLANs it can't take (see reportBusyVlans)
     * and its bridge's members (see members).
     */
    private void reportInterfaces() {
        JsonElement configured = root.get("interface");
        JsonElement shown = root.getAsJsonObject("show").get("interface");
        if (configured == null || !configured.isJsonObject() || shown == null || !shown.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> entry : configured.getAsJsonObject().entrySet()) {
            if (!entry.getValue().isJsonObject()) continue;
            String name = entry.getKey();
            JsonObject reported = shown.getAsJsonObject().getAsJsonObject(name);
            if (reported == null) {
                reported = new JsonObject();
                reported.addProperty("id", name);
                reported.addProperty("interface-name", name);
                reported.addProperty("type", name.substring(name.lastIndexOf('/') + 1).replaceAll("[0-9]+$", ""));
                reported.addProperty("link", "down");
                shown.getAsJsonObject().add(name, reported);
                // a connection the router creates takes the default security level
                if (!entry.getValue().getAsJsonObject().has("security-level")) {
                    JsonObject level = new JsonObject();
                    level.addProperty("public", true);
                    entry.getValue().getAsJsonObject().add("security-level", level);
                }
            }
            JsonObject config = entry.getValue().getAsJsonObject();
            JsonObject seed = seeded.getAsJsonObject(name);
            JsonElement up = config.get("up");
            boolean on = up != null && up.isJsonPrimitive() && up.getAsBoolean();
            reported.addProperty("state", on ? "up" : "down");
            JsonElement address = find(config, Arrays.asList("ip", "address", "address"));
            JsonObject addressed = address != null ? config.getAsJsonObject("ip").getAsJsonObject("address") : seed;
            for (String key : Arrays.asList("address", "mask")) {
                if (addressed != null && addressed.has(key)) reported.add(key, addressed.get(key));
                else reported.remove(key);
            }
            JsonElement via = find(config, Arrays.asList("connect", "via"));
            if (via != null && via.isJsonPrimitive() && !via.getAsString().isEmpty()) reported.add("via", via);
            JsonObject lower = reported.has("via") ? shown.getAsJsonObject().getAsJsonObject(reported.get("via").getAsString()) : null;
            boolean link = on && "up".equals(lower != null ? text(lower, "link") : seed == null ? "" : text(seed, "link"));
            reported.addProperty("link", link ? "up" : "down");
            if (!reported.has("stat")) {
                // an interface that has not linked yet has counted no traffic
                JsonObject none = new JsonObject();
                for (String key : Arrays.asList("rxpackets", "rxbytes", "txpackets", "txbytes")) none.addProperty(key, 0);
                reported.add("stat", none);
            }
            JsonElement stat = reported.get("stat"), seedStat = seed == null ? null : seed.get("stat");
            if (stat instanceof JsonObject && seedStat instanceof JsonObject) {
                for (String key : Arrays.asList("rxspeed", "txspeed")) {
                    if (seedStat.getAsJsonObject().has(key)) stat.getAsJsonObject().add(key, link ? seedStat.getAsJsonObject().get(key) : new JsonPrimitive(0));
                }
            }
            JsonElement channel = find(config, Arrays.asList("channel", "channel"));
            if (channel != null && channel.isJsonPrimitive() && channel.getAsString().matches("[0-9]+")) reported.addProperty("channel", channel.getAsInt());
            else if (seed != null && seed.has("channel")) reported.add("channel", seed.get("channel"));
            if (config.get("ssid") instanceof JsonPrimitive) reported.add("ssid", config.get("ssid"));
            if (reported.get("bands") instanceof JsonObject) reportBands(reported.getAsJsonObject("bands"), config.get("mobile"));
            if (config.get("iseg") instanceof JsonObject) reported.add("bridge", members(text(config, "iseg", "include")));
        }
        reportBusyVlans(configured.getAsJsonObject());
    }

    /** A home segment's bridge reports as its members the interfaces its configuration includes (its iseg's include). */
    private static JsonObject members(String include) {
        JsonArray members = new JsonArray();
        for (String name : include.split(",")) {
            if (name.trim().isEmpty()) continue;
            JsonObject member = new JsonObject();
            member.addProperty("interface", name.trim());
            members.add(member);
        }
        JsonObject bridge = new JsonObject();
        bridge.add("interface", members);
        return bridge;
    }

    /** Each home segment reports the VLANs it can't take (its iseg's busy-vlan): the other segments', the home segment's (Bridge0) being 1. */
    private static void reportBusyVlans(JsonObject interfaces) {
        for (Map.Entry<String, JsonElement> segment : interfaces.entrySet()) {
            if (!(find(segment.getValue(), Arrays.asList("iseg")) instanceof JsonObject)) continue;
            List<String> busy = new ArrayList<>(segment.getKey().equals("Bridge0") ? List.of() : List.of("1"));
            for (Map.Entry<String, JsonElement> other : interfaces.entrySet()) {
                String vlan = other.getValue().isJsonObject() ? text(other.getValue().getAsJsonObject(), "iseg", "vlan") : "";
                if (!other.getKey().equals(segment.getKey()) && !vlan.isEmpty() && !busy.contains(vlan)) busy.add(vlan);
            }
            segment.getValue().getAsJsonObject().getAsJsonObject("iseg").addProperty("busy-vlan", String.join(",", busy));
        }
    }

    /** A modem reports each of its bands enabled unless its configuration disables it (mobile, the band's kind, its disable-band list). */
    private static void reportBands(JsonObject bands, JsonElement mobile) {
        for (Map.Entry<String, JsonElement> kind : bands.entrySet()) {
            JsonElement disabled = find(mobile, Arrays.asList(kind.getKey(), "disable-band"));
            for (JsonElement band : kind.getValue().getAsJsonArray()) {
                boolean off = false;
                for (JsonElement d : disabled instanceof JsonArray ? disabled.getAsJsonArray() : new JsonArray()) off |= d.isJsonObject() && band.getAsJsonObject().get("band").equals(d.getAsJsonObject().get("band"));
                band.getAsJsonObject().addProperty("enabled", !off);
            }
        }
    }

    /** Each WireGuard interface reports the public key of its configured private key, and its configured peers by their keys, none connected yet. */
    private void reportPublicKeys() {
        JsonObject shown = root.getAsJsonObject("show").getAsJsonObject("interface");
        for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("interface").entrySet()) {
            JsonElement key = find(entry.getValue(), Arrays.asList("wireguard", "private-key"));
            JsonElement peers = find(entry.getValue(), Arrays.asList("wireguard", "peer"));
            if (key == null && peers == null || !shown.has(entry.getKey())) continue;
            JsonObject status = shown.getAsJsonObject(entry.getKey());
            if (!(status.get("wireguard") instanceof JsonObject)) status.add("wireguard", new JsonObject());
            if (key != null) status.getAsJsonObject("wireguard").addProperty("public-key", WireguardKeys.publicKey(key.getAsString()));
            JsonArray reported = new JsonArray();
            for (JsonElement peer : peers instanceof JsonArray ? peers.getAsJsonArray() : new JsonArray()) {
                JsonObject one = new JsonObject();
                one.add("public-key", peer.getAsJsonObject().get("key"));
                one.addProperty("online", false);
                for (String counter : Arrays.asList("rxbytes", "txbytes")) one.addProperty(counter, 0);
                reported.add(one);
            }
            status.getAsJsonObject("wireguard").add("peer", reported);
        }
    }

    /**
     * What the router reports of its services follows their configuration: its name and domain (show
     * system), the dynamic DNS name its certificates are for (show acme), its static routes (show ip route), the
     * ports its applications take (show ip service), the media server's folders, each mounted and found or not
     * (show dlna), the torrent client's state (show torrent status: stopped while its service is off, "storage
     * unplugged" while its folder's drive is not mounted), the firmware's update channel (show version's sandbox, as
     * check-update reports it), the switch of a server configured as NAME config enable (service NAME: oc-server), the
     * users of a server that mirror a user tag (see reportServerUsers),
     * the paid DNS filter's account (see reportDnsAccount), the DSL line tests (see
     * reportLineTests), its ping checks (see pingChecks) and its clock (the machine's time now, in the router's zone).
     */
    private void reportServices() {
        JsonObject show = root.getAsJsonObject("show");
        for (String key : Arrays.asList("hostname", "domainname")) {
            JsonElement value = find(root, Arrays.asList("system", key));
            if (value != null) show.getAsJsonObject("system").add(key, value);
        }
        show.getAsJsonObject("ip").add("route", routes());
        show.getAsJsonObject("acme").addProperty("ndns-domain", ndnsName());
        obtainCertificate(show);
        JsonArray services = new JsonArray();
        service(services, "http", "ip", "http", "port");
        service(services, "telnet", "ip", "telnet", "port");
        service(services, "ssh", "ip", "ssh", "port");
        service(services, "ftp", "ip", "ftp", "port");
        service(services, "udpxy", "udpxy", "port");
        service(services, "DLNA", "dlna", "port");
        service(services, "torrent", "torrent", "rpc-port", "port");
        service(services, "torrent", "torrent", "peer-port");
        show.getAsJsonObject("ip").add("service", services);
        for (Map.Entry<String, JsonElement> server : root.entrySet()) {
            // a server switched in its own configuration (oc-server config enable) reports that switch as its service
            JsonElement enable = find(server.getValue(), Arrays.asList("config", "enable"));
            if (enable instanceof JsonPrimitive) root.getAsJsonObject("service").add(server.getKey(), enable);
        }
        reportServerUsers();
        JsonObject dlna = new JsonObject(), folders = new JsonObject();
        JsonElement media = find(root, Arrays.asList("dlna", "directory"));
        for (JsonElement folder : media instanceof JsonArray ? media.getAsJsonArray() : new JsonArray()) {
            String path = folder.isJsonObject() ? text(folder.getAsJsonObject(), "directory") : folder.getAsString();
            folders.add(path, storage.state(path));
        }
        dlna.add("directory", folders);
        JsonElement db = find(root, Arrays.asList("dlna", "db-directory", "directory"));
        if (db != null && db.isJsonPrimitive()) dlna.add("db", storage.state(db.getAsString()));
        show.add("dlna", dlna);
        JsonElement torrent = find(root, Arrays.asList("service", "torrent"));
        JsonElement directory = find(root, Arrays.asList("torrent", "directory"));
        JsonObject status = new JsonObject();
        status.addProperty("state", torrent == null || !torrent.isJsonPrimitive() || !torrent.getAsBoolean() ? "stopped"
                : directory == null || !storage.state(directory.getAsString()).get("mounted").getAsBoolean() ? "storage unplugged" : "running");
        show.getAsJsonObject("torrent").add("status", status);
        JsonElement channel = find(root, Arrays.asList("components", "auto-update", "channel"));
        show.getAsJsonObject("version").add("sandbox", channel instanceof JsonPrimitive ? channel : find(root, Arrays.asList("components", "list", "sandbox")));
        reportDnsAccount(show.getAsJsonObject("skydns"));
        reportLineTests(show);
        reportWps(show);
        show.add("ping-check", pingChecks());
        JsonObject date = show.getAsJsonObject("clock").getAsJsonObject("date");
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(text(date, "tz", "locality")));
        date.addProperty("weekday", now.getDayOfWeek().getValue());
        for (Object[] field : new Object[][]{{"year", now.getYear()}, {"month", now.getMonthValue()}, {"day", now.getDayOfMonth()},
                {"hour", now.getHour()}, {"min", now.getMinute()}, {"sec", now.getSecond()}, {"msec", now.getNano() / 1_000_000}}) {
            date.addProperty((String) field[0], (Integer) field[1]);
        }
    }

    /**
     * The paid DNS filter's user info: the plan of its account (and the account's profiles) while the login and
     * password configured are the account's; else the service's refusal, "no user info" while no login is given.
     */
    private void reportDnsAccount(JsonObject service) {
        JsonObject account = service.getAsJsonObject("account");
        String login = text(root, "skydns", "login");
        boolean known = !login.isEmpty() && login.equals(text(account, "login")) && text(root, "skydns", "password").equals(text(account, "password"));
        JsonObject userinfo = known ? new JsonObject() : error("skydns", login.isEmpty() ? "no user info" : "wrong login or password");
        if (known) userinfo.add("plan", account.get("plan"));
        else userinfo.getAsJsonArray("status").get(0).getAsJsonObject().addProperty("code", login.isEmpty() ? "1572865" : "1572875");
        service.add("userinfo", userinfo);
        JsonObject profiles = new JsonObject(), list = new JsonObject();
        if (known) list.add("profile", account.get("profile"));
        profiles.add("profiles", list);
        service.add("profiles", profiles);
    }

    /**
     * A DSL line's test runs for the seconds its "duration" gives, reporting the seconds left, then stops with its
     * report (the file RouterStandIn draws up from the line's values).
     */
    private void reportLineTests(JsonObject show) {
        for (Iterator<Map.Entry<String, Long>> runs = lineTests.entrySet().iterator(); runs.hasNext(); ) {
            Map.Entry<String, Long> run = runs.next();
            JsonObject test = find(show, Arrays.asList("interface", run.getKey(), "dsl", "diagnostics")).getAsJsonObject();
            long left = test.get("duration").getAsLong() - (System.currentTimeMillis() - run.getValue()) / 1000;
            test.addProperty("left", Math.max(left, 0));
            if (left > 0) continue;
            runs.remove();
            test.addProperty("state", "STOPPED");
            test.addProperty("file", run.getKey().toLowerCase() + "-line-test.txt");
        }
    }

    /**
     * The ping checks (show ping-check): each configured profile with its settings, and the interfaces that use it,
     * each passing while its link is up.
     */
    private JsonObject pingChecks() {
        JsonArray checks = new JsonArray();
        JsonElement profiles = find(root, Arrays.asList("ping-check", "profile"));
        for (Map.Entry<String, JsonElement> profile : (isNamedList(profiles) ? profiles.getAsJsonObject() : new JsonObject()).entrySet()) {
            JsonObject settings = profile.getValue().getAsJsonObject(), check = new JsonObject(), users = new JsonObject();
            check.addProperty("profile", profile.getKey());
            for (String key : Arrays.asList("host", "port", "mode")) if (settings.has(key)) check.add(key, settings.get(key));
            for (String[] counted : new String[][]{{"update-interval", "seconds"}, {"max-fails", "count"}}) {
                JsonElement value = find(settings, Arrays.asList(counted));
                if (value != null) check.add(counted[0], value);
            }
            for (Map.Entry<String, JsonElement> user : root.getAsJsonObject("interface").entrySet()) {
                if (!user.getValue().isJsonObject() || !profile.getKey().equals(text(user.getValue().getAsJsonObject(), "ping-check", "profile"))) continue;
                JsonObject state = new JsonObject();
                state.addProperty("status", "up".equals(text(root, "show", "interface", user.getKey(), "link")) ? "pass" : "fail");
                users.add(user.getKey(), state);
            }
            check.add("interface", users);
            checks.add(check);
        }
        JsonObject reply = new JsonObject();
        reply.add("pingcheck", checks);
        return reply;
    }

    /**
     * An interface's WPS status (show interface wps status): "active" while a session the button started runs, for the
     * seconds its "duration" gives, with the seconds left and its direction; else "enabled" or "disabled" as its WPS is
     * switched. Switching WPS off ends the session (Stop WPS switches it off and on again).
     */
    private void reportWps(JsonObject show) {
        for (Map.Entry<String, JsonElement> entry : show.getAsJsonObject("interface").entrySet()) {
            JsonElement found = find(entry.getValue(), Arrays.asList("wps", "status", "wps"));
            if (!(found instanceof JsonObject)) continue;
            JsonObject status = found.getAsJsonObject();
            JsonElement wps = find(root, Arrays.asList("interface", entry.getKey(), "wps"));
            JsonElement enabled = wps instanceof JsonObject ? wps.getAsJsonObject().get("enabled") : wps;
            boolean on = enabled instanceof JsonPrimitive && enabled.getAsBoolean();
            Long started = wpsSessions.get(entry.getKey());
            long left = !on || started == null ? 0 : status.get("duration").getAsLong() - (System.currentTimeMillis() - started) / 1000;
            status.addProperty("status", left > 0 ? "active" : on ? "enabled" : "disabled");
            if (left > 0) {
                status.addProperty("left", left);
                continue;
            }
            wpsSessions.remove(entry.getKey());
            status.remove("left");
            status.remove("direction");
        }
    }

    /** "interface NAME wps button" starts a WPS session on the interface whose WPS settings are wps, in the direction given (see reportWps). */
    private void wpsButton(JsonObject wps, JsonElement request) {
        for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("interface").entrySet()) {
            JsonElement status = find(root, Arrays.asList("show", "interface", entry.getKey(), "wps", "status", "wps"));
            if (find(entry.getValue(), Arrays.asList("wps")) != wps || !(status instanceof JsonObject)) continue;
            status.getAsJsonObject().add("direction", find(request, Arrays.asList("direction")));
            wpsSessions.put(entry.getKey(), System.currentTimeMillis());
        }
    }

    /** "interface NAME dsl diagnostics" starts the line's test (see reportLineTests); with "no" it stops it, with no report. */
    private JsonObject lineTest(String name, JsonObject params) {
        JsonElement state = find(root, Arrays.asList("show", "interface", name, "dsl", "diagnostics"));
        if (!(state instanceof JsonObject)) return error(name);
        boolean stop = params.has("no") && params.get("no").getAsBoolean();
        state.getAsJsonObject().addProperty("state", stop ? "STOPPED" : "RUNNING");
        state.getAsJsonObject().remove("file");
        if (stop) lineTests.remove(name);
        else lineTests.put(name, System.currentTimeMillis());
        return new JsonObject();
    }

    /** The release notes the router's help offers for the release and update channel asked for; an error where it has none. */
    private JsonObject releaseNotes(JsonObject params) {
        JsonElement notes = find(root, Arrays.asList("show", "webhelp", "release-notes", text(params, "channel"), text(params, "version")));
        JsonObject webhelp = new JsonObject(), reply = new JsonObject();
        if (notes == null) {
            webhelp.addProperty("error", "no release notes for " + text(params, "version"));
        } else {
            JsonArray list = new JsonArray();
            list.add(notes);
            webhelp.add("release-notes", list);
        }
        reply.add("webhelp", webhelp);
        return reply;
    }

    /** The static routes: each to its host (a /32) or network, through its gateway and its interface (else the one whose network holds the gateway). */
    private JsonArray routes() {
        JsonArray table = new JsonArray();
        JsonElement configured = find(root, Arrays.asList("ip", "route"));
        for (JsonElement r : configured instanceof JsonArray ? configured.getAsJsonArray() : new JsonArray()) {
            JsonObject route = r.getAsJsonObject(), entry = new JsonObject();
            String mask = text(route, "mask"), gateway = text(route, "gateway"), via = text(route, "interface");
            entry.addProperty("destination", route.has("host") ? text(route, "host") + "/32"
                    : text(route, "network") + "/" + (mask.contains(".") ? Long.bitCount(ipv4(mask)) : mask));
            entry.addProperty("gateway", gateway.isEmpty() ? "0.0.0.0" : gateway);
            entry.addProperty("interface", via.isEmpty() ? interfaceHolding(gateway) : via);
            entry.addProperty("proto", "static");
            entry.addProperty("metric", 0);
            table.add(entry);
        }
        return table;
    }

    /** The interface whose network holds the address, or "". */
    private String interfaceHolding(String address) {
        if (!address.matches("[0-9.]+")) return "";
        for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("show").getAsJsonObject("interface").entrySet()) {
            JsonObject reported = entry.getValue().getAsJsonObject();
            if (!text(reported, "address").matches("[0-9.]+") || !text(reported, "mask").matches("[0-9.]+")) continue;
            long mask = ipv4(text(reported, "mask"));
            if ((ipv4(text(reported, "address")) & mask) == (ipv4(address) & mask)) return entry.getKey();
        }
        return "";
    }

    private static long ipv4(String address) {
        long value = 0;
        for (String part : address.split("\\.")) value = value << 8 | Long.parseLong(part);
        return value;
    }

    /** Lists the port at path (or its "port") as a TCP service of the name given. */
    private void service(JsonArray services, String name, String... path) {
        JsonElement port = find(root, Arrays.asList(path));
        if (port instanceof JsonObject) port = port.getAsJsonObject().get("port");
        if (port == null || !port.isJsonPrimitive()) return;
        JsonObject service = new JsonObject();
        service.addProperty("service-name", name);
        service.addProperty("family", "ipv4");
        service.addProperty("protocol", "tcp");
        service.addProperty("port", port.getAsInt());
        services.add(service);
    }

    private JsonObject evaluateTree(JsonObject request) {
        JsonObject reply = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : request.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith("@")) continue;
            JsonElement answer = entry.getValue().isJsonObject() ? answerTree(key, entry.getValue().getAsJsonObject()) : null;
            if (answer != null) {
                reply.add(key, answer);
            } else if (key.equals("show")) {
                reply.add(key, read(entry.getValue(), root.get("show"), key, true));
            } else if (key.equals("system") && find(entry.getValue(), Arrays.asList("configuration", "factory-reset")) != null) {
                // a factory reset is an action: the configuration goes back to the one the router came with
                for (String name : new ArrayList<>(root.keySet())) if (!name.equals("show")) root.remove(name);
                for (Map.Entry<String, JsonElement> part : factory.entrySet()) root.add(part.getKey(), part.getValue().deepCopy());
                reply.add(key, new JsonObject());
            } else if (key.equals("system") && entry.getValue().isJsonObject() && entry.getValue().getAsJsonObject().has("reboot")) {
                // a reboot is an action, not configuration: the router starts again, its uptime from 0
                root.getAsJsonObject("show").getAsJsonObject("system").addProperty("uptime", 0);
                reply.add(key, new JsonObject());
            } else if (key.equals("ip") && entry.getValue().isJsonObject() && entry.getValue().getAsJsonObject().has("static")) {
                staticRule(entry.getValue().getAsJsonObject());
                reply.add(key, new JsonObject());
            } else if (key.equals("sms") && entry.getValue().isJsonObject()) {
                reply.add(key, sms(entry.getValue().getAsJsonObject()));
            } else if (key.equals("access-list") && entry.getValue().isJsonObject() && entry.getValue().getAsJsonObject().has("acl")) {
                accessList(entry.getValue().getAsJsonObject());
                reply.add(key, new JsonObject());
            } else {
                write(entry.getValue(), root, key);
                grantAccess(key, entry.getValue());
                reply.add(key, new JsonObject());
            }
        }
        return reply;
    }

    /** A user's access to a server whose configured users mirror a user tag is that tag: oc-server's users hold vpn-oc (the app's OpenConnect tag). */
    private static final Map<String, String> USERS_BY_TAG = Map.of("oc-server", "vpn-oc");

    /** A server's user given access true or false in its config (see USERS_BY_TAG) gets the server's tag, or has it taken off. */
    private void grantAccess(String server, JsonElement request) {
        JsonElement users = find(request, Arrays.asList("config", "users"));
        if (!USERS_BY_TAG.containsKey(server) || !(users instanceof JsonObject)) return;
        for (Map.Entry<String, JsonElement> user : users.getAsJsonObject().entrySet()) {
            JsonElement access = find(user.getValue(), Arrays.asList("access")), held = find(root, Arrays.asList("user", user.getKey()));
            if (!(access instanceof JsonPrimitive) || !(held instanceof JsonObject)) continue;
            JsonArray tags = held.getAsJsonObject().get("tag") instanceof JsonArray ? held.getAsJsonObject().getAsJsonArray("tag") : new JsonArray();
            JsonPrimitive tag = new JsonPrimitive(USERS_BY_TAG.get(server));
            tags.remove(tag);
            if (access.getAsBoolean()) tags.add(tag);
            held.getAsJsonObject().add("tag", tags);
        }
    }

    /** A server's configured users (see USERS_BY_TAG) are the router's users, each with access while it holds the tag and the address kept for it. */
    private void reportServerUsers() {
        for (Map.Entry<String, String> server : USERS_BY_TAG.entrySet()) {
            JsonElement config = find(root, Arrays.asList(server.getKey(), "config"));
            if (!(config instanceof JsonObject)) continue;
            JsonObject users = new JsonObject();
            for (Map.Entry<String, JsonElement> user : root.getAsJsonObject("user").entrySet()) {
                JsonElement tags = find(user.getValue(), Arrays.asList("tag")), address = find(config, Arrays.asList("users", user.getKey(), "address"));
                JsonObject entry = new JsonObject();
                entry.addProperty("access", tags instanceof JsonArray && tags.getAsJsonArray().contains(new JsonPrimitive(server.getValue())));
                entry.add("address", address instanceof JsonPrimitive ? address : new JsonPrimitive(""));
                users.add(user.getKey(), entry);
            }
            config.getAsJsonObject().add("users", users);
        }
    }

    private JsonElement evaluatePath(String method, List<String> segments, Map<String, String> query, JsonObject params) {
        if (segments.size() > 2 && segments.get(0).equals("interface") && root.getAsJsonObject("interface").has(segments.get(1) + "/" + segments.get(2))) {
            // an interface's name may hold a slash: interface/WifiMaster0/AccessPoint0/up is WifiMaster0/AccessPoint0's "up"
            segments = new ArrayList<>(segments);
            segments.set(1, segments.get(1) + "/" + segments.remove(2));
        }
        if (method.equals("POST") && segments.equals(Arrays.asList("interface", "ipoe"))) return ipoe(params);
        if (method.equals("POST") && segments.size() == 4 && segments.get(0).equals("interface") && segments.subList(2, 4).equals(Arrays.asList("dsl", "diagnostics"))) {
            return lineTest(segments.get(1), params);
        }
        if (method.equals("POST") && segments.equals(Arrays.asList("webhelp", "release-notes"))) return releaseNotes(params);
        if (method.equals("POST") && segments.size() == 4 && segments.get(0).equals("interface") && segments.subList(2, 4).equals(Arrays.asList("mac", "access-list"))) {
            // a segment's MAC access list is set whole: its type and the addresses it lists
            JsonObject segment = root.getAsJsonObject("interface").getAsJsonObject(segments.get(1));
            if (!(segment.get("mac") instanceof JsonObject)) segment.add("mac", new JsonObject());
            segment.getAsJsonObject("mac").add("access-list", withoutFlags(params));
            return new JsonObject();
        }
        if (segments.size() == 2 && segments.get(0).equals("components") && COMPONENT_COMMANDS.contains(segments.get(1))) {
            return components(method, segments.get(1), params);
        }
        if (method.equals("POST") && segments.equals(Arrays.asList("system", "log", "clear"))) {
            // the log is the router's record, not configuration: clearing it empties show/log
            root.getAsJsonObject("show").add("log", new JsonObject());
            return new JsonObject();
        }
        String command = segments.get(0);
        for (int i = 1; i <= segments.size(); i++) {
            JsonElement answer = answer(String.join("/", segments.subList(0, i)), params);
            if (answer == null) continue;
            JsonElement part = find(answer, segments.subList(i, segments.size()));
            return part == null ? error(command) : part;
        }
        boolean show = command.equals("show");
        boolean configuration = !show;
        if (show && segments.size() > 1 && isConfiguration(segments.get(1))) {
            segments = segments.subList(2, segments.size());
        } else if (isConfiguration(command)) {
            // rc/... and sc/... read the configuration, as show/rc/... does
            show = true;
            configuration = false;
            segments = segments.subList(1, segments.size());
        } else if (show && segments.size() > 1 && find(root, segments) == null) {
            // the status of a service the router keeps no separate record of is its configuration
            JsonElement configured = find(root, segments.subList(1, segments.size()));
            if (configured != null && configured.isJsonObject()) {
                return serviceStatus(configured.getAsJsonObject(), segments.get(segments.size() - 1));
            }
        }
        if (show && segments.equals(Arrays.asList("known", "host"))) return knownHostsByName();
        JsonObject parent = root;
        JsonElement node = root;
        String last = null;
        String named = null;
        for (String s : segments) {
            if (last != null) {
                if (node == null || !node.isJsonObject()) {
                    if (!method.equals("POST") || show) return error(last);
                    node = new JsonObject();
                    parent.add(last, node);
                }
                parent = node.getAsJsonObject();
            }
            last = s;
            node = parent.get(s);
            if (node == null && (show || method.equals("GET")) && isNamedList(parent)) {
                // a name that a list kept by name lacks reads that child of each entry: show/interface/stat
                JsonObject each = ofEachEntry(parent, s);
                if (each.size() > 0) node = each;
            }
            // a query argument names an entry of the node it follows: interface/authentication?name=X is X's
            named = null;
            for (Map.Entry<String, String> argument : query.entrySet()) {
                String value = argument.getValue();
                if (argument.getKey().equals("name") && method.equals("POST") && !show && isNamedList(node) && !node.getAsJsonObject().has(value)) {
                    // a write naming an entry the list lacks creates it: POST interface?name=PPTP0 makes PPTP0
                    node.getAsJsonObject().add(value, new JsonObject());
                }
                if (!argument.getKey().equals(PARENT) && node != null && node.isJsonObject() && node.getAsJsonObject().has(value)) {
                    parent = node.getAsJsonObject();
                    last = value;
                    node = parent.get(value);
                    named = value;
                }
            }
        }
        if (method.equals("GET") || show) {
            if (node == null) return error(last);
            JsonElement reply = read(params, node, last, false);
            if (query.containsKey(PARENT) && reply.isJsonObject()) reply = childrenOf(reply.getAsJsonObject(), query.get(PARENT));
            if (named == null || !configuration) return reply;
            // a configuration entry read by name answers under its name, as in the whole list
            JsonObject entry = new JsonObject();
            entry.add(named, reply);
            return entry;
        }
        if (method.equals("DELETE")) {
            if (node == null) return error(last);
            remove(params, parent, last);
            return new JsonObject();
        }
        write(params, parent, last);
        return new JsonObject();
    }

    /**
     * "interface ipoe": the router runs an IPoE connection on the interface named (a new VLAN of the wired
     * port when none is), takes its ports and VLANs, and answers the interface's name as "next-name".
     */
    private JsonObject ipoe(JsonObject params) {
        JsonObject interfaces = root.getAsJsonObject("interface");
        JsonObject ports = withoutFlags(params);
        JsonElement named = ports.remove("name");
        String name = named == null ? "" : named.getAsString();
        for (int vlan = 1; name.isEmpty(); vlan++) {
            if (!interfaces.has("GigabitEthernet0/Vlan" + vlan)) name = "GigabitEthernet0/Vlan" + vlan;
        }
        if (!interfaces.has(name)) interfaces.add(name, new JsonObject());
        interfaces.getAsJsonObject(name).add("ipoe", ports);
        JsonObject reply = new JsonObject();
        reply.addProperty("next-name", name);
        return reply;
    }

    /** The configured known hosts as "show rc known host" answers them: each under its name (its MAC when it has none). */
    private JsonObject knownHostsByName() {
        JsonObject hosts = new JsonObject();
        JsonElement list = find(root, Arrays.asList("known", "host"));
        for (JsonElement host : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
            JsonObject entry = host.getAsJsonObject();
            hosts.add((entry.has("name") ? entry.get("name") : entry.get("mac")).getAsString(), entry);
        }
        return hosts;
    }

    /**
     * "ip static" (port forwarding) keeps its rules as a list, each read with its place in the list as its
     * "index": a rule is added at the end, or put in place of the rule at the ip command's "index"; a
     * command of only "disable" and "schedule" sets them on that rule (with no index, on the rule just
     * added); "no" removes the rule of the index given, or every rule.
     */
    private void staticRule(JsonObject ip) {
        JsonObject config = root.getAsJsonObject("ip");
        JsonElement current = config.get("static");
        JsonArray rules = current != null && current.isJsonArray() ? current.getAsJsonArray() : new JsonArray();
        JsonObject rule = withoutFlags(ip.getAsJsonObject("static"));
        JsonElement index = ip.has("index") ? ip.get("index") : rule.get("index");
        rule.remove("index");
        int at = index == null ? -1 : Integer.parseInt(index.getAsString());
        JsonElement no = rule.remove("no");
        if (no != null && no.getAsBoolean()) {
            if (at < 0) rules = new JsonArray();
            else if (at < rules.size()) rules.remove(at);
        } else if (rule.keySet().stream().allMatch(k -> k.equals("disable") || k.equals("schedule"))) {
            int of = at < 0 ? rules.size() - 1 : at;
            if (of >= 0 && of < rules.size()) {
                for (Map.Entry<String, JsonElement> e : rule.entrySet()) write(e.getValue(), rules.get(of).getAsJsonObject(), e.getKey());
            }
        } else if (at >= 0 && at < rules.size()) {
            rules.set(at, rule);
        } else {
            rules.add(rule);
        }
        for (int i = 0; i < rules.size(); i++) rules.get(i).getAsJsonObject().addProperty("index", String.valueOf(i));
        config.add("static", rules);
    }

    /**
     * "access-list" keeps the firewall's rules as one list, each with its "acl" and, as its "index", its
     * place among that acl's rules. A command names the acl and, under the rule's action (permit or
     * deny), parts of rules by index: a part with "protocol" is the rule itself (it replaces the rule of
     * its index, keeping its switches, or is added), other parts set its "disable", "schedule" or
     * "description"; "no" removes the rule. "rule" moves the rule of "index" to "new-index".
     */
    private void accessList(JsonObject command) {
        String acl = command.get("acl").getAsString();
        JsonElement current = root.get("access-list");
        JsonArray others = new JsonArray();
        List<JsonObject> rules = new ArrayList<>();
        for (JsonElement e : current != null && current.isJsonArray() ? current.getAsJsonArray() : new JsonArray()) {
            if (acl.equals(e.getAsJsonObject().get("acl").getAsString())) rules.add(e.getAsJsonObject());
            else others.add(e);
        }
        for (String action : Arrays.asList("permit", "deny")) {
            JsonElement given = command.get(action);
            if (given == null) continue;
            JsonArray parts = new JsonArray();
            if (given.isJsonArray()) parts.addAll(given.getAsJsonArray());
            else parts.add(given);
            for (JsonElement p : parts) {
                JsonObject part = withoutFlags(p.getAsJsonObject());
                int at = Integer.parseInt(part.remove("index").getAsString());
                JsonElement no = part.remove("no");
                if (no != null && no.getAsBoolean()) {
                    if (at < rules.size()) rules.remove(at);
                    continue;
                }
                int of = Math.min(at, rules.size());
                if (of == rules.size()) rules.add(new JsonObject());
                JsonObject rule = rules.get(of);
                if (part.has("protocol")) {
                    JsonObject kept = new JsonObject();
                    for (String key : Arrays.asList("disable", "schedule", "description")) if (rule.has(key)) kept.add(key, rule.get(key));
                    kept.addProperty("action", action);
                    rules.set(of, kept);
                    rule = kept;
                }
                for (Map.Entry<String, JsonElement> e : part.entrySet()) write(e.getValue(), rule, e.getKey());
            }
        }
        JsonElement move = command.get("rule");
        if (move != null && move.isJsonObject()) {
            JsonObject moved = rules.remove(Integer.parseInt(move.getAsJsonObject().get("index").getAsString()));
            rules.add(Math.min(Integer.parseInt(move.getAsJsonObject().get("new-index").getAsString()), rules.size()), moved);
        }
        for (int i = 0; i < rules.size(); i++) {
            rules.get(i).addProperty("acl", acl);
            rules.get(i).addProperty("index", String.valueOf(i));
            others.add(rules.get(i));
        }
        root.add("access-list", others);
    }

    /**
     * A modem's text messages (show/sms/INTERFACE): "list" lists them with their count, "read" marks the
     * messages of the ids given read, "delete" deletes them, freeing their slots.
     */
    private JsonObject sms(JsonObject command) {
        JsonObject box = root.getAsJsonObject("show").getAsJsonObject("sms").getAsJsonObject(command.get("interface").getAsString());
        if (box == null) return error(command.get("interface").getAsString());
        JsonObject messages = box.getAsJsonObject("messages");
        for (String action : Arrays.asList("read", "delete")) {
            JsonElement given = command.get(action);
            JsonArray ids = given == null ? new JsonArray() : given.isJsonArray() ? given.getAsJsonArray() : new JsonArray();
            if (given != null && given.isJsonObject()) ids.add(given);
            for (JsonElement id : ids) {
                String name = id.getAsJsonObject().get("id").getAsString();
                if (!messages.has(name)) continue;
                if (action.equals("read")) messages.getAsJsonObject(name).addProperty("read", true);
                else messages.remove(name);
                if (action.equals("delete")) box.addProperty("nv-free-slots", box.get("nv-free-slots").getAsInt() + 1);
            }
        }
        box.addProperty("messages-count", messages.size());
        JsonObject reply = new JsonObject();
        if (command.has("list")) reply.add("list", box);
        return reply;
    }

    /** What a read of request against state answers; "rc" under "show" reads the configuration. */
    private JsonElement read(JsonElement request, JsonElement state, String name, boolean inShow) {
        if (state == null || state.isJsonNull()) return error(name);
        if (!request.isJsonObject() || !state.isJsonObject()) return state;
        JsonObject stateObject = state.getAsJsonObject();
        JsonObject reply = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : request.getAsJsonObject().entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            if (key.startsWith("@")) continue;
            if (value.isJsonObject()) {
                JsonElement child = inShow && isConfiguration(key) ? root : stateObject.get(key);
                if (child == null && isNamedList(stateObject)) child = ofEachEntry(stateObject, key);
                reply.add(key, read(value, child, key, false));
            } else if (value.isJsonPrimitive() && stateObject.has(value.getAsString())) {
                return stateObject.get(value.getAsString());
            }
        }
        return reply.size() == 0 ? state : reply;
    }

    private void write(JsonElement request, JsonObject parent, String key) {
        if (key.equals("button") || key.equals("rescan")) { // an action (see the class comment), not configuration
            if (key.equals("button")) wpsButton(parent, request);
            return;
        }
        if (request.isJsonArray() && !(parent.get(key) instanceof JsonArray) && onlyRemovals(request.getAsJsonArray())) {
            // a node that holds no list is cleared by a list command of removals: "address":[{"no":true}]
            parent.remove(key);
            return;
        }
        JsonElement node = parent.get(key);
        boolean asOne = request.isJsonArray() && !(node instanceof JsonArray) && heldAsOne(parent, key, request.getAsJsonArray());
        if (request.isJsonArray() && (node == null && (asOne || subCommands(request.getAsJsonArray())) || node != null && node.isJsonObject() && !isNamedList(node))) {
            // sub-commands written to one node apply to it in order: "channel":[{"channel":"11"},{"auto-rescan":{"no":true}},{"width":"20"}];
            // a switch among them turns the node itself on or off: "wps":[{"no":false},{"auto-self-pin":{"no":true}}], but clears a setting
            // held as one (see heldAsOne): "address":[{"no":true},{"address":"10.8.0.2","mask":"255.255.255.0"}] is that one address
            if (node == null) parent.add(key, node = new JsonObject());
            for (JsonElement e : request.getAsJsonArray()) {
                JsonObject command = withoutFlags(e.getAsJsonObject());
                if (asOne && command.size() == 1 && new JsonPrimitive(true).equals(command.get("no"))) {
                    parent.add(key, node = new JsonObject());
                    continue;
                }
                if (command.size() == 1 && command.has("no")) command.addProperty("enabled", !command.remove("no").getAsBoolean());
                for (Map.Entry<String, JsonElement> p : command.entrySet()) write(p.getValue(), node.getAsJsonObject(), p.getKey());
            }
            return;
        }
        if (request.isJsonArray()) {
            writeList(request.getAsJsonArray(), parent, key);
            return;
        }
        if (request.isJsonPrimitive() && request.getAsJsonPrimitive().isBoolean() && parent.get(key) instanceof JsonObject) {
            // a switch given plainly to a node that holds its settings, "wps":true on {"enabled":false,"auto-self-pin":true}, turns it on or off;
            // off, to one that holds no switch, it takes the settings off: "preference":false on {"band":"5"} is no preference
            if (request.getAsBoolean() || parent.getAsJsonObject(key).has("enabled")) parent.getAsJsonObject(key).add("enabled", request);
            else parent.remove(key);
            return;
        }
        if (!request.isJsonObject() && parent.get(key) instanceof JsonObject) {
            // a value given plainly to a node that holds its settings is the node's own: "channel":"6" on {"width":"20"} is {"channel":"6","width":"20"}
            parent.getAsJsonObject(key).add(key, request);
            return;
        }
        if (HELD_BY_ONE.contains(key) && new JsonPrimitive(true).equals(request)) takeOffOthers(parent, key);
        if (!request.isJsonObject()) {
            // an empty private key asks the router for a new key pair; the status reports its public key (see reportPublicKeys)
            parent.add(key, key.equals("private-key") && request.getAsString().isEmpty() ? new JsonPrimitive(WireguardKeys.generate()) : request);
            return;
        }
        if (VALUE_LISTS.contains(key)) {
            // {"vht40":mac,"no":false} puts mac in "vht40":[...] once, "no":true takes it out
            JsonArray one = new JsonArray();
            one.add(request);
            writeList(one, parent, key);
            return;
        }
        JsonObject values = withoutFlags(request.getAsJsonObject());
        JsonElement no = values.remove("no");
        if (GIVEN_ANEW.contains(key) && !(no != null && no.isJsonPrimitive() && no.getAsBoolean())) {
            // {"wpa3":{"enable":true,"suite-b":true}} holds just those; {"wpa3":{"no":false}} alone is plain "wpa3":true
            parent.add(key, values.size() == 0 ? new JsonPrimitive(true) : values);
            return;
        }
        if (values.size() == 0 && no != null && parent.get(key) instanceof JsonObject && parent.getAsJsonObject(key).has("enabled")) {
            // a switch given alone to a node that holds its settings, "wps":{"no":true}, turns it off or on and keeps them
            parent.getAsJsonObject(key).addProperty("enabled", !no.getAsBoolean());
            return;
        }
        if (no != null && no.isJsonPrimitive() && no.getAsBoolean() && values.size() == 0 && KEPT_WHEN_OFF.contains(key)) {
            parent.addProperty(key, false);
            return;
        }
        if (no != null && no.isJsonPrimitive() && no.getAsBoolean()) {
            JsonElement named = values.get("name");
            if (named != null && parent.get(key) instanceof JsonObject && parent.getAsJsonObject(key).has(named.getAsString())) {
                // an entry of a list kept by name goes by its name: {"profile":{"no":true,"name":"p"}}
                parent.getAsJsonObject(key).remove(named.getAsString());
                return;
            }
            if (parent.has(key)) remove(values, parent, key);
            if (parent.get(key) instanceof JsonArray) return;
            JsonElement made = counterpart(root, factory, parent);
            JsonElement preset = made instanceof JsonObject ? made.getAsJsonObject().get(key) : null;
            if (preset != null && preset.isJsonPrimitive() && preset.getAsJsonPrimitive().isNumber()) {
                // a number the router came with comes back: {"category":"gaming","priority":{"no":true}} gives gaming its seeded priority
                parent.add(key, preset.deepCopy());
                return;
            }
            // a node that is no list has its own value taken off and the switches given turned on: "address":{"no":true,"dhcp":true} is DHCP
            JsonObject on = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                if (entry.getValue().equals(new JsonPrimitive(true))) on.add(entry.getKey(), entry.getValue());
            }
            if (on.size() > 0) parent.add(key, on);
            return;
        }
        JsonElement current = parent.get(key);
        if (key.equals("security-level") && values.size() > 0) {
            // a security level is one at a time: {"public":true} replaces {"private":true}
            parent.add(key, values);
            return;
        }
        if (key.equals("compatibility") && values.size() > 0) {
            // a radio keeps its one compatibility setting as a list: {"annex":"bgn"} is "compatibility":[{"annex":"bgn"}]
            JsonArray list = new JsonArray();
            list.add(values);
            parent.add(key, list);
            return;
        }
        if (values.size() == 0 && (current == null ? no != null : current.isJsonPrimitive())) {
            // the positive form of a switch, {"dlna":{"no":false}} or {"accept":{}}, turns it on
            parent.addProperty(key, true);
            return;
        }
        JsonElement own = values.get(key);
        if (values.size() == 1 && own != null && own.isJsonPrimitive() && !own.getAsString().contains("\n") && !KEPT_UNDER_NAME.contains(key)) {
            // a command whose one argument bears its name, {"ssid":{"ssid":"x"}}, keeps "ssid":"x"; a text of several lines
            // (a file's, as an OpenVPN config) or a command kept under its name (see KEPT_UNDER_NAME) stays under its command: "config":{"config":"client\n..."}
            parent.add(key, own);
            return;
        }
        JsonElement name = values.remove("name");
        if (name != null && name.isJsonPrimitive() && (isNamedList(current) || current != null && current.isJsonObject() && current.getAsJsonObject().size() == 0)) {
            // an entry of a list kept by name, {"pool":{"name":"p","enable":true}}, goes to "pool":{"p":{...}}
            write(values, current.getAsJsonObject(), name.getAsString());
            return;
        }
        if (name != null && name.isJsonPrimitive() && current == null && isNamedList(parent) && parent.has(name.getAsString())) {
            // a setting naming an entry of the list it is written to is that entry's: interface ip {name X} is X's ip
            JsonObject setting = new JsonObject();
            setting.add(key, values);
            write(setting, parent, name.getAsString());
            return;
        }
        if (name != null) values.add("name", name);
        if (current != null && current.isJsonArray() && !key.equals("host") && !key.equals("band")) {
            // one entry written to a list joins it, once (a host list's or a segment's band list's entry is the host's: see entry(list, mac)): "access-group":{"acl":"_WEBADMIN_ISP","direction":"in"}
            JsonArray one = new JsonArray();
            one.add(values);
            writeList(one, parent, key);
            return;
        }
        if (current != null && current.isJsonArray()) {
            current = entry(current.getAsJsonArray(), values.get("mac"));
        }
        boolean made = current == null || !current.isJsonObject();
        if (made) {
            JsonElement flag = current;
            current = new JsonObject();
            // a switch given plainly before its settings keeps its node on: "wps":true, then "wps":{"button":{...}}, is {"enabled":true}
            if (flag instanceof JsonPrimitive && flag.getAsJsonPrimitive().isBoolean()) current.getAsJsonObject().add("enabled", flag);
            parent.add(key, current);
        }
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            for (String other : alternativesTo(entry.getKey())) current.getAsJsonObject().remove(other);
            if (HELD_WHILE_ON.contains(key) && new JsonPrimitive(false).equals(entry.getValue())) current.getAsJsonObject().remove(entry.getKey());
            else write(keptAs(entry.getKey(), entry.getValue(), key), current.getAsJsonObject(), entry.getKey());
        }
        // a node made only to have things taken off it is none: "ipv6":{"address":{"no":true}} leaves an interface without IPv6
        if (made && values.size() > 0 && current.getAsJsonObject().size() == 0) parent.remove(key);
    }

    /** A node holds one of these at a time (a host's access, an interface's security level, a segment's hotspot access or connection policy, the mDNS reflector's mode): writing one drops the others. */
    private static final List<List<String>> ALTERNATIVES = Arrays.asList(
            Arrays.asList("permit", "deny"), Arrays.asList("public", "private", "protected"), Arrays.asList("access", "policy"),
            Arrays.asList("enforce", "disable"));

    /** Commands whose switches the router holds only while on: a connection's login methods, "authentication":{"pap":false} is no pap. */
    private static final List<String> HELD_WHILE_ON = Arrays.asList("authentication");

    /** Lists that keep each entry as written, even one whose one parameter bears the list's name: an interface's name servers. */
    private static final List<String> LISTS_OF_ENTRIES = Arrays.asList("name-server");

    /** Settings the router holds as a list of values, which a command names one at a time (a 5 GHz radio's MACs on 40 MHz channels). */
    private static final List<String> VALUE_LISTS = Arrays.asList("vht40");

    /** Settings the router holds as one though the app writes them as a list of sub-commands: a modem's mobile settings, then its PDP type; a segment's band steering, on, then its preferred band. */
    private static final List<String> HELD_AS_ONE = Arrays.asList("mobile", "band-steering");

    /** Commands whose arguments each write gives anew, dropping those it held: an access point's WPA3 and its 192-bit suite. */
    private static final List<String> GIVEN_ANEW = Arrays.asList("wpa3");

    /** Commands the router keeps under their name though given a plain value: a modem's usb "apn":"x" is "apn":{"apn":"x"}. */
    private static final List<String> KEPT_UNDER_NAME = Arrays.asList("apn");

    /** Lists whose entries a parameter names, as a list's own name names others' (see writeList): a WireGuard peer is its public key, a segment's hotspot policy its interface. */
    private static final Map<String, String> KEYED_LISTS = Map.of("peer", "key", "policy", "interface");

    /** Switches the router keeps when turned off, as false: a segment's IGMP downstream, {"downstream":{"no":true}} is "downstream":false. */
    private static final List<String> KEPT_WHEN_OFF = Arrays.asList("downstream");

    /** Switches that one node of their name holds at a time: IGMP's upstream, set on one interface's igmp, goes off the others'. */
    private static final List<String> HELD_BY_ONE = Arrays.asList("upstream");

    /** A switch held by one node at a time (see HELD_BY_ONE), set on parent, is taken off every other node of parent's name. */
    private void takeOffOthers(JsonObject parent, String key) {
        List<Map.Entry<String, JsonElement>> all = nodes("", root, new ArrayList<>());
        String name = null;
        for (Map.Entry<String, JsonElement> e : all) if (e.getValue() == parent) name = e.getKey();
        for (Map.Entry<String, JsonElement> e : all) {
            if (e.getKey().equals(name) && e.getValue() != parent && e.getValue() instanceof JsonObject) e.getValue().getAsJsonObject().remove(key);
        }
    }

    private static List<String> alternativesTo(String key) {
        List<String> others = new ArrayList<>();
        for (List<String> group : ALTERNATIVES) {
            if (group.contains(key)) for (String other : group) if (!other.equals(key)) others.add(other);
        }
        return others;
    }

    /** The value of a command kept under its name (see KEPT_UNDER_NAME) written to another node is its one argument: "apn":"x" is "apn":{"apn":"x"}. */
    private static JsonElement keptAs(String command, JsonElement value, String under) {
        if (!KEPT_UNDER_NAME.contains(command) || command.equals(under) || !value.isJsonPrimitive()) return value;
        JsonObject kept = new JsonObject();
        kept.add(command, value);
        return kept;
    }

    /**
     * A list command's entries apply in order: one with "no":true removes the entries that carry its
     * other parameters (all of them, when it has none), one that names an entry by the list's name,
     * {"category":"gaming","priority":1} in "category" (or by its key, in KEYED_LISTS), changes that entry (one of ALTERNATIVES replacing another), any other is
     * added to the list as its own commands leave it: {"key":K,"preshared-key":{"no":true},"allow-ips":[{"no":true},{...}]}
     * is a peer without a preshared key whose allowed subnets are the one given; one that is a single switch,
     * {"sstp":{"no":true}}, takes "sstp":true out, or with "no":false adds it once. Entries that each carry a priority keep its order.
     */
    private void writeList(JsonArray request, JsonObject parent, String key) {
        JsonElement current = parent.get(key);
        JsonArray list = current != null && current.isJsonArray() ? current.getAsJsonArray() : new JsonArray();
        // entries the command itself adds are not named by later ones: a schedule's pairs each carry "action":"start"
        List<JsonElement> added = new ArrayList<>();
        for (JsonElement e : request) {
            if (!e.isJsonObject()) {
                list.add(e);
                continue;
            }
            JsonObject values = withoutFlags(e.getAsJsonObject());
            JsonElement no = values.remove("no");
            Map.Entry<String, JsonElement> one = values.size() == 1 ? values.entrySet().iterator().next() : null;
            if (no == null && one != null && one.getValue() instanceof JsonObject && one.getValue().getAsJsonObject().size() == 1 && one.getValue().getAsJsonObject().has("no")) {
                // an entry that is one switch, {"sstp":{"no":true}} in "nat", takes its entry out, or puts it in once as "sstp":true
                no = one.getValue().getAsJsonObject().get("no");
                values = new JsonObject();
                values.addProperty(one.getKey(), true);
            }
            // an entry whose one parameter bears the list's name, {"tag":"cli"}, is that value: "tag":["cli"] (not in LISTS_OF_ENTRIES)
            JsonElement own = values.size() == 1 && values.has(key) && values.get(key).isJsonPrimitive() && !LISTS_OF_ENTRIES.contains(key) ? values.get(key) : null;
            if (no == null || !no.isJsonPrimitive() || !no.getAsBoolean()) {
                String by = KEYED_LISTS.getOrDefault(key, key);
                JsonObject named = own == null && values.has(by) ? entry(list, by, values.get(by)) : null;
                if (named != null && !added.contains(named)) {
                    for (Map.Entry<String, JsonElement> v : values.entrySet()) {
                        for (String other : alternativesTo(v.getKey())) named.remove(other);
                        write(v.getValue(), named, v.getKey());
                    }
                    added.add(values);
                    continue;
                }
                JsonObject made = new JsonObject();
                if (own == null) for (Map.Entry<String, JsonElement> v : values.entrySet()) write(v.getValue(), made, v.getKey());
                // an entry whose commands all take things off is none
                if (own == null && made.size() == 0 && values.size() > 0) continue;
                if (!list.contains(own == null ? made : own)) list.add(own == null ? made : own);
                added.add(own == null ? made : own);
                continue;
            }
            JsonArray kept = new JsonArray();
            for (JsonElement old : list) if (!contains(old, values) && !old.equals(own)) kept.add(old);
            list = kept;
        }
        // a list whose entries each carry a priority is held in its order, the first first, as the router reports it:
        // ntce qos's categories written with priorities 1..n, or given back those the router came with
        if (list.size() > 0 && list.asList().stream().allMatch(e -> e.isJsonObject() && e.getAsJsonObject().get("priority") instanceof JsonPrimitive
                && e.getAsJsonObject().getAsJsonPrimitive("priority").isNumber())) {
            list.asList().sort(Comparator.comparingDouble(e -> e.getAsJsonObject().get("priority").getAsDouble()));
        }
        parent.add(key, list);
    }

    /**
     * Whether the router holds key where parent stands as one setting, no list, as the configuration it came with
     * holds it, or a setting of the parameters the entries carry, under a node of parent's name: an interface's ip holds
     * one address, as Bridge0's does, and one remote address, {"address":"10.0.0.1","mask":"255.255.255.255"} as Bridge0's address;
     * or where the setting is named so (see HELD_AS_ONE).
     */
    private boolean heldAsOne(JsonObject parent, String key, JsonArray entries) {
        if (HELD_AS_ONE.contains(key)) return true;
        String name = null;
        for (Map.Entry<String, JsonElement> e : nodes("", root, new ArrayList<>())) if (e.getValue() == parent) name = e.getKey();
        for (Map.Entry<String, JsonElement> e : nodes("", factory, new ArrayList<>())) {
            JsonElement held = e.getKey().equals(name) ? find(e.getValue(), Arrays.asList(key)) : null;
            if (held instanceof JsonObject && !isNamedList(held)) return true;
            if (!e.getKey().equals(name) || !(e.getValue() instanceof JsonObject)) continue;
            for (Map.Entry<String, JsonElement> one : e.getValue().getAsJsonObject().entrySet()) {
                for (JsonElement entry : entries) if (one.getValue() instanceof JsonObject && !isNamedList(one.getValue()) && entry.isJsonObject()
                        && withoutFlags(entry.getAsJsonObject()).keySet().equals(one.getValue().getAsJsonObject().keySet())) return true;
            }
        }
        return false;
    }

    /** Every node of tree with the name it stands under (a list's entries under the list's), tree itself first. */
    private static List<Map.Entry<String, JsonElement>> nodes(String name, JsonElement tree, List<Map.Entry<String, JsonElement>> into) {
        into.add(new AbstractMap.SimpleEntry<>(name, tree));
        if (tree instanceof JsonObject) for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) nodes(e.getKey(), e.getValue(), into);
        if (tree instanceof JsonArray) for (JsonElement e : tree.getAsJsonArray()) nodes(name, e, into);
        return into;
    }

    /** Whether an array holds one node's sub-commands, not list entries: each is a switch ({"no":false}) or a command of its own ({"auto-self-pin":{"no":true}}). */
    private static boolean subCommands(JsonArray request) {
        for (JsonElement e : request) {
            JsonObject command = e.isJsonObject() ? withoutFlags(e.getAsJsonObject()) : null;
            if (command == null || command.size() != 1 || !command.has("no") && !command.entrySet().iterator().next().getValue().isJsonObject()) return false;
        }
        return request.size() > 0;
    }

    private static boolean onlyRemovals(JsonArray request) {
        for (JsonElement e : request) {
            if (!e.isJsonObject() || !withoutFlags(e.getAsJsonObject()).equals(JsonParser.parseString("{\"no\":true}"))) return false;
        }
        return request.size() > 0;
    }

    /** "rc" (the running configuration) and "sc" (the saved one, which a save makes the same) read the configuration. */
    private static boolean isConfiguration(String name) {
        return name.equals("rc") || name.equals("sc");
    }

    /** Whether the node holds its entries by name: a non-empty object of objects. */
    private static boolean isNamedList(JsonElement node) {
        if (node == null || !node.isJsonObject() || node.getAsJsonObject().size() == 0) return false;
        for (Map.Entry<String, JsonElement> entry : node.getAsJsonObject().entrySet()) {
            if (!entry.getValue().isJsonObject()) return false;
        }
        return true;
    }

    /** A name that a list kept by name lacks reads that child of each entry: interface/ipoe is each interface's ipoe. */
    private static JsonObject ofEachEntry(JsonObject list, String key) {
        JsonObject each = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : list.entrySet()) {
            JsonElement child = entry.getValue().getAsJsonObject().get(key);
            if (child != null) each.add(entry.getKey(), child);
        }
        return each;
    }

    /** The entries of interfaces named under parent (Dsl0/Pvc0 is under Dsl0). */
    private static JsonObject childrenOf(JsonObject entries, String parent) {
        JsonObject children = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : entries.entrySet()) {
            if (entry.getKey().startsWith(parent + "/")) children.add(entry.getKey(), entry.getValue());
        }
        return children;
    }

    /** The entry of the list whose parameter key holds value, or null. */
    private static JsonObject entry(JsonArray list, String key, JsonElement value) {
        for (JsonElement e : list) if (e.isJsonObject() && value.equals(e.getAsJsonObject().get(key))) return e.getAsJsonObject();
        return null;
    }

    /** The entry of a list for the host with that MAC address (the key of the router's host lists), else a new entry. */
    private static JsonObject entry(JsonArray list, JsonElement mac) {
        for (JsonElement e : list) {
            if (mac != null && e.isJsonObject() && mac.equals(e.getAsJsonObject().get("mac"))) return e.getAsJsonObject();
        }
        JsonObject added = new JsonObject();
        list.add(added);
        return added;
    }

    /**
     * The node of made (the configuration the router came with) that stands where node stands in tree, or null: a
     * list's entry stands for made's entry whose first parameter is the same, {"category":"gaming",...}.
     */
    private static JsonElement counterpart(JsonElement tree, JsonElement made, JsonElement node) {
        if (tree == node) return made;
        if (tree instanceof JsonObject && made instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> entry : made.getAsJsonObject().entrySet()) {
                JsonElement found = counterpart(tree.getAsJsonObject().get(entry.getKey()), entry.getValue(), node);
                if (found != null) return found;
            }
        } else if (tree instanceof JsonArray && made instanceof JsonArray) {
            for (JsonElement e : tree.getAsJsonArray()) {
                if (!(e instanceof JsonObject) || e.getAsJsonObject().size() == 0) continue;
                Map.Entry<String, JsonElement> first = e.getAsJsonObject().entrySet().iterator().next();
                JsonElement found = counterpart(e, entry(made.getAsJsonArray(), first.getKey(), first.getValue()), node);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Removes the node, or from a list node the entries that carry every given parameter. */
    private void remove(JsonObject params, JsonObject parent, String key) {
        JsonElement node = parent.get(key);
        JsonObject match = withoutFlags(params);
        if (node.isJsonArray() && match.size() > 0) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : node.getAsJsonArray()) if (!contains(e, match)) kept.add(e);
            parent.add(key, kept);
        } else {
            parent.remove(key);
        }
    }

    private static boolean contains(JsonElement element, JsonObject match) {
        if (!element.isJsonObject()) return false;
        for (Map.Entry<String, JsonElement> entry : match.entrySet()) {
            if (!entry.getValue().equals(element.getAsJsonObject().get(entry.getKey()))) return false;
        }
        return true;
    }

    private static JsonObject withoutFlags(JsonObject object) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (!entry.getKey().startsWith("@")) copy.add(entry.getKey(), entry.getValue());
        }
        return copy;
    }

    /** The node at path under node, or null when there is none. */
    private static JsonElement find(JsonElement node, List<String> path) {
        for (String key : path) {
            if (node == null || !node.isJsonObject()) return null;
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }

    private static final List<String> COMPONENT_COMMANDS = Arrays.asList("list", "check-update", "install", "remove", "commit");

    /**
     * The component manager. components/list holds what the update server offers (its "firmware" release and
     * each component's "version") beside what is installed; "queued" marks what the next commit keeps or
     * installs. install/remove queue a component or take it off; a commit installs the queued ones at the
     * offered version, removes the rest, brings the firmware to the offered release (show/version, its
     * ndw component names) and restarts the router. A commit read (GET) reports the last commit done. The list and
     * check-update report the router's update channel ("auto-update channel"), else the seeded one.
     */
    private JsonElement components(String method, String command, JsonObject params) {
        JsonObject list = root.getAsJsonObject("components").getAsJsonObject("list");
        JsonObject offered = list.getAsJsonObject("firmware");
        JsonObject catalogue = list.getAsJsonObject("component");
        JsonObject version = root.getAsJsonObject("show").getAsJsonObject("version");
        JsonObject reply = new JsonObject();
        JsonElement channel = find(root, Arrays.asList("components", "auto-update", "channel"));
        JsonElement sandbox = channel != null && channel.isJsonPrimitive() ? channel : list.get("sandbox");
        switch (command) {
            case "list":
                JsonObject onChannel = list.deepCopy();
                onChannel.add("sandbox", sandbox);
                return onChannel;
            case "check-update":
                // the release offered on the router's update channel, valid while it is not the one installed
                reply.add("release", offered.get("version"));
                reply.add("title", offered.get("title"));
                reply.add("sandbox", sandbox);
                reply.addProperty("valid", !offered.get("version").equals(version.get("release")));
                return reply;
            case "install":
            case "remove":
                JsonObject component = catalogue.getAsJsonObject(params.get("component").getAsString());
                if (component == null) return error(params.get("component").getAsString());
                component.addProperty("queued", command.equals("install"));
                return reply;
            default:
                // a commit read reports the last commit: done, with the size of what it installed; none yet is none begun
                JsonElement done = root.getAsJsonObject("show").get("commit");
                if (method.equals("GET")) return done != null ? done : JsonParser.parseString("{\"progress\":{\"Components::Manager\":\"0\"}}");
                long size = 0;
                for (Map.Entry<String, JsonElement> entry : catalogue.entrySet()) {
                    JsonObject c = entry.getValue().getAsJsonObject();
                    if (c.has("queued") && c.get("queued").getAsBoolean() && c.has("size")) size += c.get("size").getAsLong();
                }
                reply.addProperty("file-size", size);
                JsonObject progress = new JsonObject();
                progress.addProperty("Components::Manager", "100");
                reply.add("progress", progress);
                root.getAsJsonObject("show").add("commit", reply);
                List<String> names = new ArrayList<>(Arrays.asList(version.getAsJsonObject("ndw").get("components").getAsString().split(",")));
                for (Map.Entry<String, JsonElement> entry : catalogue.entrySet()) {
                    JsonObject c = entry.getValue().getAsJsonObject();
                    names.remove(entry.getKey());
                    if (c.has("queued") && c.get("queued").getAsBoolean()) {
                        c.add("installed", c.get("version"));
                        names.add(entry.getKey());
                    } else {
                        c.remove("installed");
                    }
                }
                version.getAsJsonObject("ndw").addProperty("components", String.join(",", names));
                version.add("release", offered.get("version"));
                version.add("title", offered.get("title"));
                root.getAsJsonObject("show").getAsJsonObject("system").addProperty("uptime", 0);
                return new JsonObject();
        }
    }

    /**
     * A service's status: its configuration, "enabled" while its switch (service/NAME) is on; a VPN server reached by
     * the router's dynamic DNS name also reports that name and whether the router holds a certificate for it.
     */
    private JsonObject serviceStatus(JsonObject configured, String name) {
        JsonObject status = configured.deepCopy();
        JsonElement service = find(root, Arrays.asList("service", name));
        status.addProperty("enabled", service != null && service.isJsonPrimitive() && service.getAsBoolean());
        if (name.equals("sstp-server") || name.equals("vpn-server")) {
            String domain = ndnsName();
            boolean certified = false;
            JsonElement certificates = find(root, Arrays.asList("ip", "http", "ssl", "acme", "list", "certificate"));
            for (JsonElement c : certificates instanceof JsonArray ? certificates.getAsJsonArray() : new JsonArray()) {
                certified |= c.isJsonObject() && domain.equalsIgnoreCase(text(c.getAsJsonObject(), "domain"));
            }
            status.addProperty("ndns-name", domain);
            status.addProperty("has-ndns-certificate", certified);
        }
        return status;
    }

    /** The router's dynamic DNS name: its name under its domain (show/ndns), as booked; none once the name is dropped. */
    private String ndnsName() {
        JsonObject ndns = root.getAsJsonObject("show").getAsJsonObject("ndns");
        return ndns.has("name") ? text(ndns, "name") + "." + text(ndns, "domain") : "";
    }

    /** While the ACME service serves the router's dynamic DNS domain (show acme), the router obtains a certificate for the name booked. */
    private void obtainCertificate(JsonObject show) {
        String booked = text(show, "ndns", "booked");
        if (booked.isEmpty() || !"true".equals(text(show, "acme", "ndns-domain-acme"))) return;
        JsonArray certificates = find(root, Arrays.asList("ip", "http", "ssl", "acme", "list", "certificate")).getAsJsonArray();
        for (JsonElement c : certificates) if (booked.equalsIgnoreCase(text(c.getAsJsonObject(), "domain"))) return;
        JsonObject certificate = new JsonObject();
        certificate.addProperty("domain", booked);
        certificate.addProperty("is-ndns", true);
        certificates.add(certificate);
    }

    /** A command given as a tree, {"ip":{"http":{"ssl":{"acme":{"list":{}}}}}}, answers as its path ip/http/ssl/acme/list does. */
    private JsonElement answerTree(String command, JsonObject params) {
        JsonElement answer = answer(command, params);
        if (answer != null || params.size() != 1) return answer;
        Map.Entry<String, JsonElement> only = params.entrySet().iterator().next();
        JsonElement inner = only.getValue().isJsonObject() ? answerTree(command + "/" + only.getKey(), only.getValue().getAsJsonObject()) : null;
        if (inner == null) return null;
        JsonObject reply = new JsonObject();
        reply.add(only.getKey(), inner);
        return reply;
    }

    /**
     * Commands that answer data rather than configure: ls lists the router's storage (see
     * RouterStorage), torrent/rpc relays to its torrent client (TorrentClient),
     * user/password/validate rates a password, ip/http/ssl/acme/list lists the certificates the router
     * holds, ndns/check-name, ndns/book-name, ndns/drop-name and ndns/get-update ask its dynamic DNS service, interface/NAME/mobile/scan
     * has a modem scan for operators. Null for any other command.
     */
    private JsonElement answer(String command, JsonObject params) {
        if (command.equals("ls")) return storage.list(params.get("directory"));
        if (command.equals("torrent/rpc")) return torrents.call(params);
        if (command.equals("user/password/validate")) return RouterStandIn.passwordStrength(params);
        if (command.equals("ip/http/ssl/acme/list")) return find(root, Arrays.asList("ip", "http", "ssl", "acme", "list"));
        if (command.equals("ndns/check-name")) return checkName(params);
        if (command.equals("ndns/book-name")) return bookName(params);
        if (command.equals("ndns/drop-name")) return dropName(params);
        if (command.equals("ndns/get-update")) return accessUpdate(params);
        if (command.matches("interface/[^/]+/mobile/scan")) return scan(command.split("/")[1], params);
        return null;
    }

    /**
     * A modem's scan of the operators in range (its "air"): the result is reported under its status' "operators",
     * complete at once; a scan stopped ("no") is reported aborted.
     */
    private JsonObject scan(String name, JsonObject params) {
        JsonObject modem = root.getAsJsonObject("show").getAsJsonObject("interface").getAsJsonObject(name);
        if (modem == null || !modem.has("air")) return error(name);
        JsonObject operators = new JsonObject();
        boolean stopped = params.has("no") && params.get("no").getAsBoolean();
        operators.addProperty("scanning", stopped ? "aborted" : "complete");
        operators.addProperty("age", 0);
        if (!stopped) operators.add("operator", modem.get("air").deepCopy());
        modem.add("operators", operators);
        return new JsonObject();
    }

    /** The dynamic DNS service's access modes: those given (IPv4 "access", IPv6 "access6") are taken and reported. */
    private JsonObject accessUpdate(JsonObject params) {
        JsonObject ndns = root.getAsJsonObject("show").getAsJsonObject("ndns");
        for (String key : Arrays.asList("access", "access6")) if (params.has(key)) ndns.add(key, params.get(key));
        return message("access " + ndns.get("access").getAsString());
    }

    /**
     * The names the dynamic DNS service offers for a check: the name under the router's domain, free unless the
     * router holds it already (booked, or its own name); a name that is no DNS label is refused.
     */
    private JsonObject checkName(JsonObject params) {
        JsonObject ndns = root.getAsJsonObject("show").getAsJsonObject("ndns");
        JsonObject item = new JsonObject();
        String name = params.has("name") ? params.get("name").getAsString() : "";
        if (!name.matches("(?i)[a-z0-9]([a-z0-9-]{0,61}[a-z0-9])?")) return error("ndns check-name", "invalid name: " + name);
        String domain = ndns.get("domain").getAsString();
        item.addProperty("name", name);
        item.add("domain", ndns.get("domain"));
        String held = ndns.has("booked") ? text(ndns, "booked") : ndnsName();
        item.addProperty("available", !(name + "." + domain).equalsIgnoreCase(held));
        // a certificate for the name is to be had while the ACME service serves the router's dynamic DNS domain
        item.add("acme", root.getAsJsonObject("show").getAsJsonObject("acme").get("ndns-domain-acme"));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject list = new JsonObject();
        list.add("item", items);
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    /** Books the name for the router: its dynamic DNS status then shows the name booked, with the access asked for. */
    private JsonObject bookName(JsonObject params) {
        JsonObject ndns = root.getAsJsonObject("show").getAsJsonObject("ndns");
        for (String key : Arrays.asList("name", "domain", "access")) if (params.has(key)) ndns.add(key, params.get(key));
        ndns.addProperty("booked", ndnsName());
        return message("booked " + ndns.get("booked").getAsString());
    }

    /** Drops the name booked (given by name and domain): the router then holds no booked name, nor its certificate. */
    private JsonObject dropName(JsonObject params) {
        JsonObject ndns = root.getAsJsonObject("show").getAsJsonObject("ndns");
        String booked = text(ndns, "booked");
        String name = text(params, "name") + "." + text(params, "domain");
        if (!booked.equalsIgnoreCase(name)) return error("ndns drop-name", "not booked: " + name);
        ndns.remove("booked");
        ndns.remove("name");
        JsonArray certificates = find(root, Arrays.asList("ip", "http", "ssl", "acme", "list", "certificate")).getAsJsonArray();
        for (int i = certificates.size() - 1; i >= 0; i--) {
            if (booked.equalsIgnoreCase(text(certificates.get(i).getAsJsonObject(), "domain"))) certificates.remove(i);
        }
        return message("dropped " + booked);
    }

    /** The router's answer that a command was done, with its message. */
    private static JsonObject message(String text) {
        JsonObject status = new JsonObject();
        status.addProperty("status", "message");
        status.addProperty("message", text);
        JsonArray list = new JsonArray();
        list.add(status);
        JsonObject reply = new JsonObject();
        reply.add("status", list);
        return reply;
    }

    /** The router's answer to a command it does not know. */
    private static JsonObject error(String name) {
        return error("Command::Base", "no such command: " + name);
    }

    /** The router's error status from the part of it named ident. */
    private static JsonObject error(String ident, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("status", "error");
        status.addProperty("code", NO_SUCH_COMMAND);
        status.addProperty("ident", ident);
        status.addProperty("message", message);
        JsonArray list = new JsonArray();
        list.add(status);
        JsonObject reply = new JsonObject();
        reply.add("status", list);
        return reply;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : Arrays.asList(query.split("&"))) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            values.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        return values;
    }
}
