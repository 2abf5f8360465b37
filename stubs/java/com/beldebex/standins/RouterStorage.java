package com.beldebex.standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the storage a home router lists with its ls command: the partitions of the drives
 * it reports under show/media, each with its files under "directory" (a folder is an object of
 * its entries, a file its size). Without a directory ls lists the volumes ("LABEL:"), with one
 * ("LABEL:/a/b") that folder's entries.
 */
final class RouterStorage {

    private final JsonObject root;

    RouterStorage(JsonObject root) {
        this.root = root;
    }

    JsonObject list(JsonElement directory) {
        String path = directory == null || directory.isJsonNull() ? "" : directory.getAsString();
        JsonObject entries = new JsonObject();
        if (path.isEmpty()) {
            for (JsonObject partition : partitions()) {
                entries.add(partition.get("label").getAsString() + ":", volume(partition));
            }
        } else {
            JsonElement folder = folder(path);
            if (folder == null) return failed(path);
            for (Map.Entry<String, JsonElement> entry : folder.getAsJsonObject().entrySet()) {
                JsonObject file = new JsonObject();
                file.addProperty("type", entry.getValue().isJsonObject() ? "D" : "R");
                if (!entry.getValue().isJsonObject()) file.add("size", entry.getValue());
                entries.add(entry.getKey(), file);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("rel", path);
        reply.add("entry", entries);
        return reply;
    }

    /** Whether the drive of the folder that "LABEL:/a/b" names is mounted, and the folder found on it. */
    JsonObject state(String path) {
        JsonObject partition = partition(path.split("/")[0]);
        JsonObject state = new JsonObject();
        state.addProperty("mounted", partition != null && "MOUNTED".equals(text(partition, "state")));
        state.addProperty("found", folder(path) != null);
        return state;
    }

    /** The folder that "LABEL:/a/b" names, or null. */
    private JsonElement folder(String path) {
        String[] parts = path.split("/");
        JsonObject partition = partition(parts[0]);
        if (partition == null) return null;
        JsonElement folder = partition.get("directory");
        for (int i = 1; i < parts.length && folder != null; i++) {
            if (parts[i].isEmpty()) continue;
            folder = folder.isJsonObject() ? folder.getAsJsonObject().get(parts[i]) : null;
        }
        return folder != null && folder.isJsonObject() ? folder : null;
    }

    /** The partition of a volume ("LABEL:" or "UUID:"), or null. */
    private JsonObject partition(String volume) {
        String name = volume.endsWith(":") ? volume.substring(0, volume.length() - 1) : volume;
        for (JsonObject partition : partitions()) {
            if (name.equals(partition.get("label").getAsString()) || name.equals(text(partition, "uuid"))) return partition;
        }
        return null;
    }

    private static JsonObject volume(JsonObject partition) {
        JsonObject volume = new JsonObject();
        volume.addProperty("type", "V");
        volume.addProperty("subsystem", "usb");
        volume.add("label", partition.get("label"));
        volume.addProperty("uuid", text(partition, "uuid"));
        volume.addProperty("fstype", text(partition, "fstype"));
        volume.addProperty("size", text(partition, "total"));
        volume.addProperty("mounted", "MOUNTED".equals(text(partition, "state")) ? "yes" : "no");
        return volume;
    }

    /** The partitions of every drive under show/media (a list or an object of them). */
    private List<JsonObject> partitions() {
        List<JsonObject> partitions = new ArrayList<>();
        JsonElement media = root.getAsJsonObject("show").get("media");
        if (media == null || !media.isJsonObject()) return partitions;
        for (Map.Entry<String, JsonElement> drive : media.getAsJsonObject().entrySet()) {
            JsonElement list = drive.getValue().getAsJsonObject().get("partition");
            Iterable<JsonElement> each = list == null ? new JsonArray()
                    : list.isJsonArray() ? list.getAsJsonArray() : list.getAsJsonObject().asMap().values();
            for (JsonElement partition : each) {
                if (partition.isJsonObject() && partition.getAsJsonObject().has("label")) partitions.add(partition.getAsJsonObject());
            }
        }
        return partitions;
    }

    private static JsonObject failed(String path) {
        JsonObject status = new JsonObject();
        status.addProperty("status", "error");
        status.addProperty("code", "1179781");
        status.addProperty("ident", "Ls");
        status.addProperty("message", path + ": failed to get a file list.");
        JsonArray list = new JsonArray();
        list.add(status);
        JsonObject reply = new JsonObject();
        reply.add("status", list);
        return reply;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
