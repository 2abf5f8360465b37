package com.beldebex.standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the torrent client a home router runs, whose RPC the router relays at
 * torrent/rpc: the request is a JSON string under "request" ({"method", "arguments"}), the reply
 * the client's answer ({"result", "arguments"}). Its torrents are show/torrent/torrents
 * (id, name, totalSize, status, percentDone, rateDownload, rateUpload, error; status 0 stopped,
 * 4 downloading, 6 seeding); it downloads to the configured torrent/directory.
 */
final class TorrentClient {

    private static final int STOPPED = 0;
    private static final int DOWNLOADING = 4;
    private static final int SEEDING = 6;

    private final JsonObject root;

    TorrentClient(JsonObject root) {
        this.root = root;
    }

    JsonObject call(JsonObject params) {
        JsonObject request = JsonParser.parseString(params.get("request").getAsString()).getAsJsonObject();
        String method = request.get("method").getAsString();
        JsonObject arguments = request.has("arguments") ? request.getAsJsonObject("arguments") : new JsonObject();
        JsonObject answer = new JsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "success");
        switch (method) {
            case "torrent-get":
                JsonArray torrents = new JsonArray();
                for (JsonElement torrent : torrents()) torrents.add(fields(torrent.getAsJsonObject(), arguments.getAsJsonArray("fields")));
                answer.add("torrents", torrents);
                break;
            case "torrent-start":
            case "torrent-stop":
                for (JsonElement torrent : torrents()) {
                    JsonObject t = torrent.getAsJsonObject();
                    if (!chosen(t, arguments)) continue;
                    t.addProperty("status", method.equals("torrent-stop") ? STOPPED : t.get("percentDone").getAsDouble() >= 1 ? SEEDING : DOWNLOADING);
                    if (method.equals("torrent-stop")) {
                        t.addProperty("rateDownload", 0);
                        t.addProperty("rateUpload", 0);
                    }
                }
                break;
            case "torrent-remove":
                JsonArray kept = new JsonArray();
                for (JsonElement torrent : torrents()) if (!chosen(torrent.getAsJsonObject(), arguments)) kept.add(torrent);
                torrentState().add("torrents", kept);
                break;
            case "torrent-add":
                answer = add(arguments);
                if (answer == null) {
                    reply.addProperty("result", "invalid or corrupt torrent file");
                    answer = new JsonObject();
                }
                break;
            case "session-get":
                answer.addProperty("download-dir", "/tmp/mnt/" + root.getAsJsonObject("torrent").get("directory").getAsString().replace(":", ""));
                break;
            default:
                reply.addProperty("result", "method name not recognized");
        }
        reply.add("arguments", answer);
        return reply;
    }

    /** Adds the torrent a link or a file names, unless the client has it already (the same info hash); null for a magnet link with no info hash. */
    private JsonObject add(JsonObject arguments) {
        String source = arguments.has("filename") ? arguments.get("filename").getAsString() : arguments.get("metainfo").getAsString();
        if (source.startsWith("magnet:") && !source.matches("(?i)magnet:\\?(.*&)?xt=urn:btih:([0-9a-f]{40}|[a-z2-7]{32})(&.*)?")) return null;
        JsonObject answer = new JsonObject();
        long id = 0;
        for (JsonElement torrent : torrents()) {
            JsonObject t = torrent.getAsJsonObject();
            if (hash(source).equals(hash(text(t, "source")))) {
                answer.add("torrent-duplicate", t);
                return answer;
            }
            id = Math.max(id, t.get("id").getAsLong());
        }
        JsonObject torrent = new JsonObject();
        torrent.addProperty("id", id + 1);
        torrent.addProperty("name", name(source));
        torrent.addProperty("source", source);
        torrent.addProperty("totalSize", 0);
        torrent.addProperty("status", "true".equals(text(arguments, "paused")) ? STOPPED : DOWNLOADING);
        torrent.addProperty("percentDone", 0);
        torrent.addProperty("rateDownload", 0);
        torrent.addProperty("rateUpload", 0);
        torrent.addProperty("error", 0);
        torrents().add(torrent);
        answer.add("torrent-added", torrent);
        return answer;
    }

    /** The info hash a magnet link names, in lower-case hex (its base32 form converted); a file or another link is its own. */
    private static String hash(String source) {
        Matcher link = Pattern.compile("(?i)[?&]xt=urn:btih:([0-9a-z]+)").matcher(source);
        if (!link.find()) return source;
        String hash = link.group(1).toLowerCase();
        if (hash.length() != 32) return hash;
        BigInteger bits = BigInteger.ZERO;
        for (char c : hash.toCharArray()) bits = bits.shiftLeft(5).add(BigInteger.valueOf("abcdefghijklmnopqrstuvwxyz234567".indexOf(c)));
        return String.format("%040x", bits);
    }

    /** A magnet link's display name (dn), else the last part of the link; a file is named by its size. */
    private static String name(String source) {
        if (source.startsWith("magnet:")) {
            for (String pair : source.substring(source.indexOf('?') + 1).split("&")) {
                if (pair.startsWith("dn=")) return URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
            }
        }
        if (source.contains("/")) return source.substring(source.lastIndexOf('/') + 1);
        return "torrent-" + source.length();
    }

    private static boolean chosen(JsonObject torrent, JsonObject arguments) {
        return !arguments.has("ids") || arguments.get("ids").getAsLong() == torrent.get("id").getAsLong();
    }

    private static JsonObject fields(JsonObject torrent, JsonArray fields) {
        if (fields == null) return torrent;
        JsonObject chosen = new JsonObject();
        for (JsonElement field : fields) {
            if (torrent.has(field.getAsString())) chosen.add(field.getAsString(), torrent.get(field.getAsString()));
        }
        return chosen;
    }

    private JsonObject torrentState() {
        return root.getAsJsonObject("show").getAsJsonObject("torrent");
    }

    private JsonArray torrents() {
        return torrentState().getAsJsonArray("torrents");
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
