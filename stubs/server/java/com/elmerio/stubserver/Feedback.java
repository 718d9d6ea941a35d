/*
 * The store server's comments on products and gift orders: the comments of data/comments.json
 * and those customers add, their likes and reports, and the buy-as-gift orders. All kept in memory.
 */
package com.elmerio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A product's comments (com.elmerio.models.Comment), newest first: a customer adds one (a guest
 * only when the schema's guest.canAddFeedback allows it), likes one once (a second like takes it
 * back) and reports one with an optional reason. A gift order (products/{id}/buy-as-gift) names a
 * card text, a sender, a receiver with a mobile, a quantity, an optional delivery date
 * ("yyyy-MM-dd hh:mm am") and the gift's picture (products/buy-as-gift/image).
 */
final class Feedback {

    private static final DateTimeFormatter DELIVER_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm a", Locale.ENGLISH);

    private final Catalog catalog;
    private final Accounts accounts;
    private final Map<Long, List<JsonObject>> comments = new HashMap<>();
    private final Map<Long, Set<String>> likes = new HashMap<>();
    /** The reports made: comment_id, the reporting user and the reason. */
    final JsonArray reports = new JsonArray();
    /** The gift orders taken, oldest first, each with the cart that checks it out. */
    final JsonArray giftOrders = new JsonArray();
    private long nextId = 1;
    /** The store pages' comments (Pages): they share the comments' ids and are reported alike. */
    private final List<JsonObject> pageComments = new ArrayList<>();
    private int giftImages;

    Feedback(Catalog catalog, Accounts accounts) {
        this.catalog = catalog;
        this.accounts = accounts;
        for (Map.Entry<String, JsonElement> e : Catalog.read("comments.json").getAsJsonObject().entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : e.getValue().getAsJsonArray()) {
                JsonObject comment = c.getAsJsonObject();
                nextId = Math.max(nextId, comment.get("id").getAsLong() + 1);
                list.add(comment);
            }
            comments.put(Long.parseLong(e.getKey()), list);
        }
    }

    /** The product's comments, newest first, as the request's user sees them (liked or not). */
    synchronized JsonArray list(long productId, StoreServer.Request r) {
        JsonArray all = new JsonArray();
        for (JsonObject comment : comments.getOrDefault(productId, List.of())) all.add(shown(comment, r.user));
        return all;
    }

    /** Adds the body's comment (and rating 1 to 5, default 5) on the product, by the signed-in customer. */
    synchronized JsonObject add(long productId, JsonObject body, StoreServer.Request r) throws StoreServer.ApiError {
        JsonObject customer = null;
        JsonObject guest = catalog.schema.getAsJsonObject("settings").getAsJsonObject("guest");
        if ("guest".equals(r.user)) {
            if (guest == null || !guest.get("canAddFeedback").getAsBoolean()) throw new StoreServer.ApiError(401, "must_login", catalog.message("must_login", r.lang));
        } else customer = accounts.customer(r);
        String text = body.has("comment") && !body.get("comment").isJsonNull() ? body.get("comment").getAsString().trim() : "";
        if (text.isEmpty()) throw refused("comment_required", "comment", r);
        int rating = 5;
        try {
            if (body.has("rating")) rating = Integer.parseInt(body.get("rating").getAsString().trim());
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (rating < 1 || rating > 5) throw refused("invalid_rating", "rating", r);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId++);
        comment.addProperty("name", customer == null ? catalog.message("guest", r.lang)
                : customer.get("firstName").getAsString() + " " + customer.get("lastName").getAsString());
        comment.addProperty("comment", text);
        comment.addProperty("rating", rating);
        comment.addProperty("createdAt", LocalDate.now().toString());
        comment.addProperty("likes", 0);
        comments.computeIfAbsent(productId, k -> new ArrayList<>()).add(0, comment);
        return shown(comment, r.user);
    }

    /** A like of the comment by the request's user, or its taking back when they liked it already. */
    synchronized JsonObject like(long commentId, StoreServer.Request r) throws StoreServer.ApiError {
        JsonObject comment = find(commentId, r);
        if ("guest".equals(r.user)) throw new StoreServer.ApiError(401, "must_login", catalog.message("must_login", r.lang));
        Set<String> by = likes.computeIfAbsent(commentId, k -> new HashSet<>());
        int likesNow = comment.get("likes").getAsInt() + (by.remove(r.user) ? -1 : 1);
        if (likesNow > comment.get("likes").getAsInt()) by.add(r.user);
        comment.addProperty("likes", likesNow);
        return shown(comment, r.user);
    }

    /** Gives a store page's comment the next comment id and keeps it, to be found by its id. */
    synchronized void keepPageComment(JsonObject comment) {
        comment.addProperty("id", nextId++);
        pageComments.add(comment);
    }

    /** Keeps a report of the comment, with the body's reason if it has one. */
    synchronized void report(long commentId, JsonObject body, StoreServer.Request r) throws StoreServer.ApiError {
        find(commentId, r);
        JsonObject report = new JsonObject();
        report.addProperty("comment_id", commentId);
        report.addProperty("user", r.user);
        report.add("reason", body.get("reason"));
        reports.add(report);
    }

    /** The gift card texts the store offers and the pictures a customer may choose from. */
    JsonObject giftChoices(StoreServer.Request r) {
        JsonObject gift = catalog.store.getAsJsonObject("gift");
        JsonObject data = new JsonObject();
        data.add("texts", catalog.render(gift.get("texts"), r));
        JsonArray images = new JsonArray();
        for (JsonElement image : gift.getAsJsonArray("images")) {
            JsonObject shown = image.getAsJsonObject().deepCopy();
            shown.addProperty("url", r.base + shown.get("url").getAsString());
            images.add(shown);
        }
        data.add("images", images);
        return data;
    }

    /** The address of an uploaded gift picture. */
    synchronized JsonObject giftImage(StoreServer.Request r) throws StoreServer.ApiError {
        if (!r.rawBody.contains("filename=")) throw refused("image_required", "image", r);
        JsonObject data = new JsonObject();
        data.addProperty("url", r.base + "images/gift-upload-" + (++giftImages) + ".png");
        return data;
    }

    /** Checks a gift order's fields; [cartId] is the cart that checks it out. */
    synchronized JsonObject giftOrder(long productId, JsonObject body, long cartId, StoreServer.Request r) throws StoreServer.ApiError {
        accounts.customer(r);
        if (blank(body, "text")) throw refused("gift_text_required", "text", r);
        if (blank(body, "sender_name")) throw refused("sender_name_required", "sender_name", r);
        JsonObject receiver = body.has("receiver") && body.get("receiver").isJsonObject() ? body.getAsJsonObject("receiver") : new JsonObject();
        if (blank(receiver, "name")) throw refused("receiver_name_required", "receiver.name", r);
        if (blank(receiver, "mobile") || !receiver.get("mobile").getAsString().replaceAll("[^0-9]", "").matches("[0-9]{8,15}"))
            throw refused("receiver_mobile_invalid", "receiver.mobile", r);
        if (blank(body, "image_url")) throw refused("image_required", "image_url", r);
        if (!blank(body, "deliver_at")) {
            try {
                LocalDateTime at = LocalDateTime.parse(body.get("deliver_at").getAsString().trim().toUpperCase(Locale.ROOT), DELIVER_AT);
                if (at.isBefore(LocalDateTime.now())) throw refused("invalid_delivery_date", "deliver_at", r);
            } catch (DateTimeParseException e) {
                throw refused("invalid_delivery_date", "deliver_at", r);
            }
        }
        JsonObject order = body.deepCopy();
        order.addProperty("product_id", productId);
        order.addProperty("cart_id", cartId);
        return order;
    }

    /** Keeps a gift order whose cart took the product. */
    synchronized void keepGiftOrder(JsonObject order) {
        giftOrders.add(order);
    }

    private JsonObject find(long commentId, StoreServer.Request r) throws StoreServer.ApiError {
        for (List<JsonObject> list : comments.values()) {
            for (JsonObject comment : list) if (comment.get("id").getAsLong() == commentId) return comment;
        }
        for (JsonObject comment : pageComments) if (comment.get("id").getAsLong() == commentId) return comment;
        throw new StoreServer.ApiError(404, "comment_not_found", catalog.message("comment_not_found", r.lang));
    }

    private JsonObject shown(JsonObject comment, String user) {
        JsonObject shown = comment.deepCopy();
        shown.addProperty("isLiked", likes.getOrDefault(comment.get("id").getAsLong(), Set.of()).contains(user));
        return shown;
    }

    private StoreServer.ApiError refused(String key, String field, StoreServer.Request r) {
        return new StoreServer.ApiError(422, key, catalog.message(key, r.lang), field);
    }

    private static boolean blank(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || !value.isJsonPrimitive() || value.getAsString().isBlank();
    }
}
