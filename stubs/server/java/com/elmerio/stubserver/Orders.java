/*
 * The store server's orders and their ratings (OrdersApi, MiscApi rating/*): a paid checkout
 * becomes an order of the customer who checked out, with the cart's lines and totals; the merchant
 * moves it on (setOrderStatus), the customer may cancel it while its status allows, put its lines
 * back into the cart and, once it is delivered, rate the store, the shipping and the products. All
 * kept in memory; the statuses, the shipping company and the messages are data/orders.json's.
 */
package com.elmerio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Orders {

    /** One order: its lines as the cart held them, its totals (in the store's currency) and its ratings. */
    static final class Order {
        final long id;
        final long customer;
        final String date;
        final List<Carts.Item> lines;
        final double subTotal, discount, tax, shipping, total;
        String status = "new";
        String cancelReason;
        JsonObject storeRating, shippingRating;
        final Map<Long, JsonObject> productRatings = new LinkedHashMap<>();

        Order(long id, long customer, List<Carts.Item> lines, JsonObject cart) {
            this.id = id;
            this.customer = customer;
            this.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            this.lines = lines;
            this.subTotal = amount(cart, "cartTotalBeforeDiscount");
            this.discount = amount(cart, "couponDiscount");
            this.tax = amount(cart, "tax");
            this.shipping = amount(cart, "shippingCost");
            this.total = amount(cart, "totalWithShipping");
        }

        private static double amount(JsonObject cart, String field) {
            return cart.getAsJsonObject(field).get("amount").getAsDouble();
        }
    }

    private final Catalog catalog;
    private final JsonObject data = Catalog.read("orders.json").getAsJsonObject();
    private final Map<Long, Order> orders = new LinkedHashMap<>();

    Orders(Catalog catalog) {
        this.catalog = catalog;
    }

    /** Keeps the paid cart's lines (copies) and totals ([cart], its JSON) as the order [id] of [customer]. */
    synchronized void place(long id, long customer, List<Carts.Item> items, JsonObject cart) {
        List<Carts.Item> lines = new ArrayList<>();
        for (Carts.Item item : items) {
            Carts.Item line = new Carts.Item(item.id, item.productId);
            line.quantity = item.quantity;
            line.notes = item.notes;
            line.options = item.options.deepCopy();
            lines.add(line);
        }
        orders.put(id, new Order(id, customer, lines, cart));
    }

    /** The merchant moves the order on: [status] is a slug of orders.json's statuses. */
    synchronized void setStatus(long id, String status) {
        if (!data.getAsJsonObject("statuses").has(status)) throw new IllegalArgumentException(status);
        orders.get(id).status = status;
    }

    /** The order [id] of the request's customer; another's or an unknown one is a 404. */
    synchronized Order get(long customer, String id, StoreServer.Request r) throws StoreServer.ApiError {
        Order order = null;
        try {
            order = orders.get(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
            // not an order number
        }
        if (order == null || order.customer != customer) throw refused(404, "order_not_found", r);
        return order;
    }

    /**
     * The customer's orders, newest first (com.elmerio.models.Order); [status] "pending" keeps the
     * orders still open (orders.json's openStatuses), another status the orders in it.
     */
    synchronized JsonArray list(long customer, String status, StoreServer.Request r) {
        JsonArray list = new JsonArray();
        List<Order> mine = new ArrayList<>();
        for (Order order : orders.values()) if (order.customer == customer) mine.add(0, order);
        for (Order order : mine) {
            if (status != null && !("pending".equals(status) ? isOpen(order) : status.equals(order.status))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", order.id);
            row.add("status", status(order, r));
            row.add("date", date(order));
            row.add("total", catalog.price(order.total, r));
            int count = 0;
            for (Carts.Item line : order.lines) count += line.quantity;
            row.addProperty("itemsCount", count);
            list.add(row);
        }
        return list;
    }

    /** The order's details (com.elmerio.models.OrderDetails): lines, totals, its shipment and its invoice. */
    synchronized JsonObject details(Order order, StoreServer.Request r) {
        JsonObject json = new JsonObject();
        json.addProperty("referenceId", order.id);
        json.add("status", status(order, r));
        json.add("date", date(order));
        json.addProperty("source", "store");
        JsonArray items = new JsonArray();
        // The order's options: each line that has chosen options, with them (none: null).
        JsonArray options = new JsonArray();
        for (Carts.Item line : order.lines) {
            JsonObject shown = line(line, r);
            items.add(shown);
            if (shown.getAsJsonArray("options").size() > 0) options.add(shown);
        }
        json.add("items", items);
        json.add("options", options.size() > 0 ? options : JsonNull.INSTANCE);
        JsonObject shipment = new JsonObject();
        shipment.addProperty("type", "delivery");
        shipment.add("shipTo", catalog.render(data.get("shipTo"), r));
        shipment.addProperty("courierName", catalog.text(data, "courier", r));
        shipment.addProperty("shippingNumber", "SH" + order.id);
        shipment.addProperty("elmerioTrackingUrl", r.base + "orders/" + order.id + "/tracking");
        JsonArray shipments = new JsonArray();
        shipments.add(shipment);
        json.add("shipments", shipments);
        JsonObject amounts = new JsonObject();
        amounts.add("subTotal", catalog.price(order.subTotal, r));
        amounts.add("shippingCost", catalog.price(order.shipping, r));
        JsonObject tax = new JsonObject();
        tax.add("amount", catalog.price(order.tax, r));
        amounts.add("tax", tax);
        JsonArray discounts = new JsonArray();
        if (order.discount > 0) {
            JsonObject discount = new JsonObject();
            discount.addProperty("discount", order.discount);
            discounts.add(discount);
        }
        amounts.add("discounts", discounts);
        amounts.add("total", catalog.price(order.total, r));
        json.add("amounts", amounts);
        json.addProperty("isPriceQuote", false);
        json.addProperty("isPendingPayment", false);
        json.addProperty("canReorder", true);
        json.addProperty("canCancel", isCancellable(order));
        json.addProperty("invoiceUrl", r.base + "orders/" + order.id + "/invoice");
        return json;
    }

    /** A line as com.elmerio.models.OrderProduct: the product, quantity, unit price and chosen options (a place's with its coordinates and name). */
    private JsonObject line(Carts.Item item, StoreServer.Request r) {
        JsonObject product = catalog.product(item.productId);
        JsonObject line = new JsonObject();
        line.addProperty("id", item.id);
        line.add("product", catalog.productCell(product, r, java.util.Collections.emptySet()));
        line.addProperty("quantity", item.quantity);
        double unit = Catalog.effectivePrice(product);
        JsonArray options = new JsonArray();
        for (JsonElement c : item.options) {
            JsonObject choice = c.getAsJsonObject();
            JsonObject option = Carts.option(product, choice.get("id").getAsLong());
            List<JsonObject> values = Carts.values(option, choice.get("value"));
            JsonArray names = new JsonArray();
            for (JsonObject value : values) {
                JsonObject name = new JsonObject();
                name.addProperty("name", catalog.text(value, "name", r));
                names.add(name);
                if (value.has("price")) unit += value.get("price").getAsDouble();
            }
            JsonObject shown = new JsonObject();
            shown.addProperty("id", option.get("id").getAsLong());
            shown.addProperty("name", catalog.text(option, "name", r));
            shown.addProperty("type", option.get("type").getAsString());
            String type = option.get("type").getAsString();
            shown.add("value", values.isEmpty() ? choice.get("value") : "checkbox".equals(type) ? names : names.get(0));
            if ("map".equals(type)) {
                // A place: its coordinates as "latitude,longitude", and the place's name.
                JsonArray at = choice.getAsJsonArray("value");
                shown.addProperty("value", at.get(0).getAsString() + "," + at.get(1).getAsString());
                shown.add("mapDescription", choice.get("mapDescription"));
            }
            options.add(shown);
        }
        line.add("options", options);
        JsonObject amounts = new JsonObject();
        amounts.add("priceWithoutTax", catalog.price(unit, r));
        line.add("amounts", amounts);
        return line;
    }

    /** Cancels the order while its status allows it (orders.json's cancellable), keeping the reason given, if any. */
    synchronized void cancel(Order order, String reason, StoreServer.Request r) throws StoreServer.ApiError {
        if (!isCancellable(order)) throw refused(422, "order_cannot_cancel", r);
        order.status = "canceled";
        order.cancelReason = reason;
    }

    /** The reason the order was cancelled with, or null. */
    synchronized String cancelReason(long id) {
        return orders.get(id).cancelReason;
    }

    /** The order's status slug. */
    synchronized String status(long id) {
        return orders.get(id).status;
    }

    // ---- ratings ---------------------------------------------------------------------------

    /**
     * The order's rating form (com.elmerio.models.OrderDetailsRating), its parts as the store's
     * settings.rating enables them; only a delivered order is rated.
     */
    synchronized JsonObject rating(Order order, JsonObject enabled, StoreServer.Request r) throws StoreServer.ApiError {
        rateable(order, r);
        JsonObject json = enabled.deepCopy();
        JsonObject store = new JsonObject();
        store.add("feedback", order.storeRating == null ? JsonNull.INSTANCE : order.storeRating);
        json.add("store", store);
        JsonObject shipping = new JsonObject();
        JsonObject company = new JsonObject();
        company.addProperty("id", 1);
        company.addProperty("name", catalog.text(data, "courier", r));
        shipping.add("company", company);
        shipping.add("feedback", order.shippingRating == null ? JsonNull.INSTANCE : order.shippingRating);
        json.add("shipping", shipping);
        JsonArray products = new JsonArray();
        for (long productId : productIds(order)) {
            JsonObject row = new JsonObject();
            row.add("product", catalog.productCell(catalog.product(productId), r, java.util.Collections.emptySet()));
            JsonObject feedback = order.productRatings.get(productId);
            row.add("feedback", feedback == null ? JsonNull.INSTANCE : feedback);
            products.add(row);
        }
        json.add("products", products);
        json.addProperty("thanksMessage", catalog.text(data, "thanks", r));
        return json;
    }

    /**
     * Keeps a rating of the order: [part] "store" or "shipping" from the body's rating and comment,
     * "products" from the body's products ([{product_id, rating, comment}], each a product of the
     * order). A rating outside 1 to 5, a comment under 4 characters, a part rated already or an
     * order not delivered is a 422.
     */
    synchronized void rate(Order order, String part, JsonObject body, StoreServer.Request r) throws StoreServer.ApiError {
        rateable(order, r);
        if ("products".equals(part)) {
            JsonElement sent = body.get("products");
            if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) throw refused(422, "rating_invalid", r);
            Map<Long, JsonObject> ratings = new LinkedHashMap<>();
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                long productId = row.has("product_id") ? row.get("product_id").getAsLong() : -1;
                if (!productIds(order).contains(productId)) throw refused(422, "rating_invalid", r);
                if (order.productRatings.containsKey(productId)) throw refused(422, "already_rated", r);
                ratings.put(productId, feedback(row, r));
            }
            order.productRatings.putAll(ratings);
            return;
        }
        if ("store".equals(part) ? order.storeRating != null : order.shippingRating != null) throw refused(422, "already_rated", r);
        JsonObject feedback = feedback(body, r);
        if ("store".equals(part)) order.storeRating = feedback;
        else order.shippingRating = feedback;
    }

    /**
     * The customer's delivered orders (com.elmerio.models.OrderRating), newest first: feedbackStatus
     * "waiting" while a part is still to rate, else "done" with the store's rating.
     */
    synchronized JsonArray ratings(long customer) {
        List<Order> mine = new ArrayList<>();
        for (Order order : orders.values()) if (order.customer == customer && isDelivered(order)) mine.add(0, order);
        JsonArray list = new JsonArray();
        for (Order order : mine) {
            boolean done = order.storeRating != null && order.shippingRating != null
                    && order.productRatings.keySet().containsAll(productIds(order));
            JsonObject row = new JsonObject();
            row.addProperty("id", order.id);
            row.addProperty("feedbackStatus", done ? "done" : "waiting");
            row.add("rating", order.storeRating == null ? JsonNull.INSTANCE : order.storeRating.get("rating"));
            list.add(row);
        }
        return list;
    }

    /** The store's, the shipping's and each product's rating of the order [id], as kept ({comment, rating}). */
    synchronized JsonObject keptRatings(long id) {
        Order order = orders.get(id);
        JsonObject json = new JsonObject();
        json.add("store", order.storeRating == null ? JsonNull.INSTANCE : order.storeRating.deepCopy());
        json.add("shipping", order.shippingRating == null ? JsonNull.INSTANCE : order.shippingRating.deepCopy());
        JsonObject products = new JsonObject();
        order.productRatings.forEach((productId, feedback) -> products.add(String.valueOf(productId), feedback.deepCopy()));
        json.add("products", products);
        return json;
    }

    // ---- pages -----------------------------------------------------------------------------

    /** The invoice page's body: the lines with their prices and the totals. */
    synchronized String invoice(Order order, StoreServer.Request r) {
        StringBuilder html = new StringBuilder("<h1>").append(catalog.text(data, "invoice", r)).append(" #").append(order.id).append("</h1><ul>");
        for (Carts.Item line : order.lines) {
            JsonObject shown = line(line, r);
            html.append("<li>").append(shown.getAsJsonObject("product").get("name").getAsString()).append(" x ").append(line.quantity)
                    .append(": ").append(shown.getAsJsonObject("amounts").getAsJsonObject("priceWithoutTax").get("amount").getAsString()).append("</li>");
        }
        return html.append("</ul><p>").append(catalog.message("total", r.lang)).append(": ")
                .append(catalog.price(order.total, r).get("amount").getAsString()).append("</p>").toString();
    }

    /** The tracking page's body: the shipment's number and the order's status. */
    synchronized String tracking(Order order, StoreServer.Request r) {
        return "<h1>SH" + order.id + "</h1><p>" + status(order, r).get("name").getAsString() + "</p>";
    }

    // ---- helpers ---------------------------------------------------------------------------

    private JsonObject feedback(JsonObject body, StoreServer.Request r) throws StoreServer.ApiError {
        double rating;
        try {
            rating = body.get("rating").getAsDouble();
        } catch (RuntimeException e) {
            throw refused(422, "rating_invalid", r);
        }
        if (rating < 1 || rating > 5) throw refused(422, "rating_invalid", r);
        String comment = body.has("comment") && !body.get("comment").isJsonNull() ? body.get("comment").getAsString().trim() : "";
        if (comment.length() < 4) throw refused(422, "comment_too_short", r);
        JsonObject feedback = new JsonObject();
        feedback.addProperty("comment", comment);
        feedback.addProperty("rating", rating);
        return feedback;
    }

    private List<Long> productIds(Order order) {
        List<Long> ids = new ArrayList<>();
        for (Carts.Item line : order.lines) if (!ids.contains(line.productId)) ids.add(line.productId);
        return ids;
    }

    private void rateable(Order order, StoreServer.Request r) throws StoreServer.ApiError {
        if (!isDelivered(order)) throw refused(422, "order_not_delivered", r);
    }

    private static boolean isDelivered(Order order) {
        return "delivered".equals(order.status) || "completed".equals(order.status);
    }

    private boolean isOpen(Order order) {
        return contains(data.getAsJsonArray("openStatuses"), order.status);
    }

    private boolean isCancellable(Order order) {
        return contains(data.getAsJsonArray("cancellable"), order.status);
    }

    private static boolean contains(JsonArray list, String value) {
        for (JsonElement e : list) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private JsonObject status(Order order, StoreServer.Request r) {
        JsonObject status = new JsonObject();
        status.addProperty("name", catalog.text(data.getAsJsonObject("statuses"), order.status, r));
        status.addProperty("slug", order.status);
        return status;
    }

    private static JsonObject date(Order order) {
        JsonObject date = new JsonObject();
        date.addProperty("date", order.date);
        return date;
    }

    /** An answer other than success with orders.json's message [key]. */
    StoreServer.ApiError refused(int status, String key, StoreServer.Request r) {
        return new StoreServer.ApiError(status, key, catalog.text(data.getAsJsonObject("messages"), key, r));
    }

    /** orders.json's message [key] in the request's language. */
    String message(String key, StoreServer.Request r) {
        return catalog.text(data.getAsJsonObject("messages"), key, r);
    }
}
