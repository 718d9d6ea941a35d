/*
 * The store server's loyalty program: store.json's "loyalty" settings (its name, the ways to earn
 * points, the prizes and the points a customer starts with) and the points each customer holds,
 * kept in memory and lowered when they are exchanged for a prize (the cart's exchange).
 */
package com.elmerio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** A customer is the Authorization header's value, as for the cart and the wishlist; guests hold no points. */
final class Loyalty {

    private final Catalog catalog;
    private final Map<String, Long> points = new HashMap<>();

    Loyalty(Catalog catalog) {
        this.catalog = catalog;
    }

    private JsonObject settings() {
        return catalog.store.getAsJsonObject("loyalty");
    }

    /** The points the request's customer holds (store.json's loyalty points until they spend some). */
    synchronized long points(StoreServer.Request r) {
        if ("guest".equals(r.user)) return 0;
        return points.getOrDefault(r.user, settings().get("points").getAsLong());
    }

    /** Takes [amount] points from the customer (a negative amount gives them back). */
    synchronized void spend(StoreServer.Request r, long amount) {
        points.put(r.user, points(r) - amount);
    }

    /** The prize [id] of store.json's loyalty settings, or null. */
    JsonObject prize(Long id) {
        if (id == null) return null;
        for (JsonElement p : settings().getAsJsonArray("prizes")) {
            if (p.getAsJsonObject().get("id").getAsLong() == id) return p.getAsJsonObject();
        }
        return null;
    }

    /** profile/loyalty/points: {"points": N} of the customer (com.elmerio.models.LoyaltyPoints). */
    JsonObject pointsReply(StoreServer.Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("points", points(r));
        return data;
    }

    /**
     * The program (com.elmerio.models.LoyaltyProgram): its name and description, the customer's
     * points (none for a guest), the ways to earn points and the prizes grouped by their key (each
     * with the products, brands and categories it does or does not apply to, where store.json names them).
     */
    JsonObject program(StoreServer.Request r) {
        JsonObject s = settings();
        JsonObject data = new JsonObject();
        data.addProperty("name", catalog.text(s, "name", r));
        data.addProperty("description", catalog.text(s, "description", r));
        data.add("image", JsonNull.INSTANCE);
        if ("guest".equals(r.user)) {
            data.add("customer", JsonNull.INSTANCE);
        } else {
            JsonObject customer = new JsonObject();
            customer.addProperty("loyaltyProgramPoints", points(r));
            data.add("customer", customer);
        }
        data.add("points", catalog.render(s.get("ways"), r));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : s.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            String key = p.get("key").getAsString();
            JsonObject group = groups.computeIfAbsent(key, k -> {
                JsonObject g = new JsonObject();
                g.addProperty("id", groups.size() + 1);
                g.addProperty("title", catalog.text(p, "name", r));
                g.addProperty("type", k);
                g.add("items", new JsonArray());
                return g;
            });
            JsonObject item = new JsonObject();
            item.add("id", p.get("id"));
            item.addProperty("name", catalog.text(p, "name", r));
            item.addProperty("description", catalog.text(p, "description", r));
            item.addProperty("key", key);
            item.add("costPoints", p.get("points"));
            for (String ids : new String[] {"includedProductIds", "excludedProductIds", "includedBrandIds", "excludedBrandIds", "includedCategoryIds", "excludedCategoryIds"}) {
                if (p.has(ids)) item.add(ids, p.get(ids));
            }
            group.getAsJsonArray("items").add(item);
        }
        JsonArray prizes = new JsonArray();
        groups.values().forEach(prizes::add);
        data.add("prizes", prizes);
        return data;
    }
}
