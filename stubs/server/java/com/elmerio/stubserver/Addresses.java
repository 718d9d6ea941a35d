/*
 * The store server's addresses and branches (AddressApi, MiscApi's scopes): a signed-in customer's
 * saved addresses, kept in memory, and the branches of data/branches.json with their availability.
 */
package com.elmerio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A customer's addresses in the shape of com.elmerio.models.Branch (id, name, lat, lng and
 * location); add and edit need a name and both coordinates. The branches and the scopes the store
 * sells from are data/branches.json's.
 */
final class Addresses {

    private final Catalog catalog;
    private final Accounts accounts;
    private final JsonArray branches = Catalog.read("branches.json").getAsJsonArray();
    /** The addresses of each customer (by id), oldest first. */
    private final Map<Long, List<JsonObject>> addresses = new HashMap<>();
    /** The scope each customer (the Authorization header's value, "guest" for none) and each cart shops from. */
    private final Map<String, Long> userScopes = new HashMap<>();
    private final Map<Long, Long> cartScopes = new HashMap<>();
    private long nextId = 1;

    Addresses(Catalog catalog, Accounts accounts) {
        this.catalog = catalog;
        this.accounts = accounts;
    }

    synchronized JsonArray list(StoreServer.Request r) throws StoreServer.ApiError {
        JsonArray list = new JsonArray();
        for (JsonObject a : of(r)) list.add(a.deepCopy());
        return list;
    }

    synchronized JsonObject add(StoreServer.Request r) throws StoreServer.ApiError {
        List<JsonObject> own = of(r);
        JsonObject address = new JsonObject();
        address.addProperty("id", nextId++);
        fill(address, r.body(), r);
        own.add(address);
        return address.deepCopy();
    }

    synchronized JsonObject update(String id, StoreServer.Request r) throws StoreServer.ApiError {
        JsonObject address = find(id, r);
        fill(address, r.body(), r);
        return address.deepCopy();
    }

    /** Removes the address; the answer is the customer's remaining addresses. */
    synchronized JsonArray remove(String id, StoreServer.Request r) throws StoreServer.ApiError {
        of(r).remove(find(id, r));
        return list(r);
    }

    /** The branches, texts in the request's language. */
    JsonArray branches(StoreServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement b : branches) {
            JsonObject branch = catalog.render(b, r).getAsJsonObject();
            branch.remove("unavailableProducts");
            list.add(branch);
        }
        return list;
    }

    /**
     * The branches as the scopes the store sells from (StoreScope: id, name, isOpen), the one the
     * request's customer chose (POST scopes) selected.
     */
    synchronized JsonArray scopes(StoreServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement b : branches(r)) {
            JsonObject branch = b.getAsJsonObject();
            JsonObject scope = new JsonObject();
            scope.add("id", branch.get("id"));
            scope.add("name", branch.get("name"));
            scope.add("isOpen", branch.get("isOpen"));
            scope.addProperty("selected", branch.get("id").getAsLong() == userScopes.getOrDefault(r.user, -1L));
            list.add(scope);
        }
        return list;
    }

    /**
     * POST scopes: the customer shops from the scope scope_id (one of the branches) from now on,
     * and so does the cart cart_id when the body names one.
     */
    synchronized void choose(StoreServer.Request r) throws StoreServer.ApiError {
        JsonObject body = r.body();
        long id = body.has("scope_id") ? body.get("scope_id").getAsLong() : -1;
        boolean known = false;
        for (JsonElement b : branches) known |= b.getAsJsonObject().get("id").getAsLong() == id;
        if (!known) throw new StoreServer.ApiError(404, "scope_not_found", catalog.message("scope_not_found", r.lang));
        userScopes.put(r.user, id);
        if (body.has("cart_id") && body.get("cart_id").getAsLong() != 0) cartScopes.put(body.get("cart_id").getAsLong(), id);
    }

    /** The scope the cart [cartId] shops from, null while none was chosen for it. */
    synchronized Long cartScope(long cartId) {
        return cartScopes.get(cartId);
    }

    /** The scopes with the product's availability in each: a branch that lists it as unavailable has none. */
    JsonArray availability(long productId, StoreServer.Request r) {
        JsonArray list = scopes(r);
        for (int i = 0; i < list.size(); i++) {
            boolean unavailable = false;
            JsonObject source = branches.get(i).getAsJsonObject();
            if (source.has("unavailableProducts")) {
                for (JsonElement id : source.getAsJsonArray("unavailableProducts")) unavailable |= id.getAsLong() == productId;
            }
            JsonObject availability = new JsonObject();
            availability.addProperty("label", catalog.message(unavailable ? "unavailable" : "available", r.lang));
            availability.addProperty("color", unavailable ? "#D32F2F" : "#388E3C");
            list.get(i).getAsJsonObject().add("availability", availability);
        }
        return list;
    }

    /** The addresses of the customer [customerId], as the store keeps them. */
    synchronized JsonArray listOf(long customerId) {
        JsonArray list = new JsonArray();
        for (JsonObject a : addresses.getOrDefault(customerId, new ArrayList<>())) list.add(a.deepCopy());
        return list;
    }

    private List<JsonObject> of(StoreServer.Request r) throws StoreServer.ApiError {
        long customer = accounts.customer(r).get("id").getAsLong();
        return addresses.computeIfAbsent(customer, c -> new ArrayList<>());
    }

    private JsonObject find(String id, StoreServer.Request r) throws StoreServer.ApiError {
        for (JsonObject a : of(r)) {
            if (a.get("id").getAsString().equals(id)) return a;
        }
        throw new StoreServer.ApiError(404, "address_not_found", catalog.message("address_not_found", r.lang));
    }

    /** The name and the coordinates of [body]: each is required. */
    private void fill(JsonObject address, JsonObject body, StoreServer.Request r) throws StoreServer.ApiError {
        String name = body.has("name") && body.get("name").isJsonPrimitive() ? body.get("name").getAsString().trim() : "";
        if (name.isEmpty()) throw new StoreServer.ApiError(422, "name_required", catalog.message("address_name_required", r.lang), "name");
        double[] point = new double[2];
        String[] fields = {"lat", "lng"};
        for (int i = 0; i < 2; i++) {
            try {
                point[i] = Double.parseDouble(body.get(fields[i]).getAsString());
            } catch (RuntimeException e) {
                throw new StoreServer.ApiError(422, "location_required", catalog.message("address_location_required", r.lang), fields[i]);
            }
        }
        address.addProperty("name", name);
        address.addProperty("lat", point[0]);
        address.addProperty("lng", point[1]);
        JsonObject location = new JsonObject();
        location.addProperty("lat", point[0]);
        location.addProperty("lng", point[1]);
        address.add("location", location);
    }
}
