/*
 * The store server's notifications (data/notifications.json: each for a customer, naming the
 * screen it opens by type and value), which of them each customer has read, and the devices
 * registered for push messages (onesignal). All kept in memory.
 */
package com.elmerio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class Notifications {

    private final Catalog catalog;
    private final JsonArray all = Catalog.read("notifications.json").getAsJsonArray();
    /** Read notifications, as "customerId:notificationId". */
    private final Set<String> read = new HashSet<>();
    /** The push registrations: player id to the body the app sent (with the customer, if any). */
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();

    Notifications(Catalog catalog) {
        this.catalog = catalog;
    }

    /** The customer's notifications, newest first, in the request's language, each with isRead. */
    synchronized JsonArray of(long customerId, StoreServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : all) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("customerId").getAsLong() != customerId) continue;
            JsonObject copy = catalog.render(n, r).getAsJsonObject();
            copy.remove("customerId");
            copy.addProperty("isRead", read.contains(customerId + ":" + n.get("id").getAsLong()));
            list.add(copy);
        }
        return list;
    }

    /** Marks the customer's notification [id] read; another customer's or an unknown one is a 404. */
    synchronized JsonObject markRead(long customerId, long id, StoreServer.Request r) throws StoreServer.ApiError {
        for (JsonElement e : all) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("id").getAsLong() == id && n.get("customerId").getAsLong() == customerId) {
                read.add(customerId + ":" + id);
                for (JsonElement c : of(customerId, r)) {
                    if (c.getAsJsonObject().get("id").getAsLong() == id) return c.getAsJsonObject();
                }
            }
        }
        throw new StoreServer.ApiError(404, "notification_not_found", catalog.message("notification_not_found", r.lang));
    }

    /** Keeps the device's push registration (player_id required), with the customer when signed in. */
    synchronized JsonObject register(JsonObject body, Long customerId, StoreServer.Request r) throws StoreServer.ApiError {
        JsonElement player = body.get("player_id");
        if (player == null || player.isJsonNull() || player.getAsString().isBlank()) {
            throw new StoreServer.ApiError(422, "player_id_required", catalog.message("player_id_required", r.lang), "player_id");
        }
        JsonObject device = body.deepCopy();
        if (customerId != null) device.addProperty("customerId", customerId);
        devices.put(player.getAsString(), device);
        return device;
    }

    /** The registration kept for [playerId], or null. */
    synchronized JsonObject device(String playerId) {
        return devices.get(playerId);
    }
}
