package com.elmerio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The carts the server has generated, kept in memory, and the cart JSON (com.elmerio.models.CartModel)
 * with its totals computed from the catalogue's prices, the chosen options and the quantities.
 */
final class Carts {

    /** One line of a cart: a product with its chosen options and notes. Its id is the cart item id. */
    static final class Item {
        final long id;
        final long productId;
        int quantity;
        String notes;
        /** The chosen options as [{"id": option id, "value": what was sent}], ordered by option id. */
        JsonArray options;

        Item(long id, long productId) {
            this.id = id;
            this.productId = productId;
        }
    }

    static final class Cart {
        final long id;
        final List<Item> items = new ArrayList<>();
        /** The applied coupon's code, or null. */
        String coupon;
        /** The id of the customer the cart is tied to (cart/{id}/assign), or null. */
        Long owner;
        /** The loyalty prize the points were exchanged for (store.json's loyalty prizes), or null. */
        Long prizeId;
        /** The names of the images uploaded to the cart, in upload order. */
        final List<String> images = new ArrayList<>();
        /** Whether the cart's lines became an order (the cart is then no longer active). */
        boolean ordered;

        Cart(long id) {
            this.id = id;
        }
    }

    private final Catalog catalog;
    /** The customers' points (StoreServer sets it): an exchange spends them, giving the prize back returns them. */
    Loyalty loyalty;
    private final Map<Long, Cart> carts = new LinkedHashMap<>();
    private long nextCartId = 1001;
    private long nextItemId = 1;
    private long nextOrderId = 5001;

    Carts(Catalog catalog) {
        this.catalog = catalog;
    }

    synchronized Cart create() {
        Cart cart = new Cart(nextCartId++);
        carts.put(cart.id, cart);
        return cart;
    }

    synchronized void remove(long id) {
        carts.remove(id);
    }

    synchronized Cart get(String id, StoreServer.Request r) throws StoreServer.ApiError {
        Cart cart = null;
        try {
            cart = carts.get(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
            // not one of ours
        }
        if (cart == null) throw new StoreServer.ApiError(404, "cart_not_found", catalog.message("cart_not_found", r.lang));
        return cart;
    }

    synchronized Item item(Cart cart, String itemId, StoreServer.Request r) throws StoreServer.ApiError {
        for (Item item : cart.items) if (String.valueOf(item.id).equals(itemId)) return item;
        throw new StoreServer.ApiError(404, "item_not_found", catalog.message("item_not_found", r.lang));
    }

    /**
     * Adds the body's quantity (default 1) of [product]: to the line with the same options and
     * notes when there is one, else as a new line.
     */
    synchronized void add(Cart cart, JsonObject product, JsonObject body, StoreServer.Request r) throws StoreServer.ApiError {
        int quantity = quantity(body, 1, r);
        if (quantity < 1) throw invalid("invalid_quantity", "quantity", r);
        long productId = product.get("id").getAsLong();
        String notes = notes(body);
        JsonArray options = chosenOptions(product, body.get("options"), r);
        checkStock(cart, product, null, quantity, r);
        for (Item item : cart.items) {
            if (item.productId == productId && item.options.equals(options) && Objects.equals(item.notes, notes)) {
                item.quantity += quantity;
                return;
            }
        }
        Item item = new Item(nextItemId++, productId);
        item.quantity = quantity;
        item.notes = notes;
        item.options = options;
        cart.items.add(item);
    }

    /** Sets what the body names: quantity (0 or less removes the line), notes, options. */
    synchronized void update(Cart cart, Item item, JsonObject body, StoreServer.Request r) throws StoreServer.ApiError {
        JsonObject product = catalog.product(item.productId);
        JsonArray options = body.has("options") ? chosenOptions(product, body.get("options"), r) : item.options;
        if (body.has("quantity")) {
            int quantity = quantity(body, item.quantity, r);
            if (quantity <= 0) {
                cart.items.remove(item);
                return;
            }
            checkStock(cart, product, item, quantity, r);
            item.quantity = quantity;
        }
        if (body.has("notes")) item.notes = notes(body);
        item.options = options;
    }

    synchronized void remove(Cart cart, Item item) {
        cart.items.remove(item);
    }

    /**
     * Applies a coupon of store.json by its code (any case); an unknown code, or one whose
     * expiresAt (yyyy-MM-dd) is past, is a 422.
     */
    synchronized void applyCoupon(Cart cart, String code, StoreServer.Request r) throws StoreServer.ApiError {
        JsonObject coupon = coupon(code);
        if (coupon == null) throw invalid("coupon_invalid", "coupon", r);
        String expiresAt = Catalog.string(coupon, "expiresAt");
        if (expiresAt != null && java.time.LocalDate.parse(expiresAt).isBefore(java.time.LocalDate.now())) {
            throw invalid("coupon_expired", "coupon", r);
        }
        cart.coupon = coupon.get("code").getAsString();
    }

    /**
     * Exchanges the signed-in customer's points for the prize [prizeId] of store.json's loyalty
     * settings; a guest, an unknown prize or too few points is a 422.
     */
    synchronized void exchangePoints(Cart cart, long prizeId, StoreServer.Request r) throws StoreServer.ApiError {
        JsonObject prize = prize(prizeId);
        if ("guest".equals(r.user)) throw invalid("must_login", "loyalty_prize_id", r);
        if (prize == null) throw invalid("prize_not_found", "loyalty_prize_id", r);
        // A prize already exchanged on this cart is given back first.
        JsonObject before = prize(cart.prizeId);
        long held = loyalty.points(r) + (before == null ? 0 : before.get("points").getAsLong());
        if (prize.get("points").getAsLong() > held) throw invalid("points_not_enough", "loyalty_prize_id", r);
        if (before != null) loyalty.spend(r, -before.get("points").getAsLong());
        loyalty.spend(r, prize.get("points").getAsLong());
        cart.prizeId = prizeId;
    }

    /** Gives the exchanged prize [prizeId] back; another id is a 422. */
    synchronized void cancelPrize(Cart cart, long prizeId, StoreServer.Request r) throws StoreServer.ApiError {
        if (cart.prizeId == null || cart.prizeId != prizeId) throw invalid("prize_not_found", "loyalty_prize_id", r);
        loyalty.spend(r, -prize(prizeId).get("points").getAsLong());
        cart.prizeId = null;
    }

    /** The last cart tied to the customer [customer] (cart/{id}/assign), or null. */
    synchronized Cart lastOwnedBy(long customer) {
        Cart last = null;
        for (Cart cart : carts.values()) if (cart.owner != null && cart.owner == customer) last = cart;
        return last;
    }

    synchronized void addImage(Cart cart, String name) {
        cart.images.add(name);
    }

    /** The cart's lines become an order (its number is returned) and the cart is left empty. */
    synchronized long placeOrder(Cart cart) {
        long orderId = nextOrderId++;
        cart.ordered = true;
        cart.items.clear();
        cart.coupon = null;
        cart.prizeId = null;
        cart.images.clear();
        return orderId;
    }

    /** Whether one of the store's offers (store.json's offers; the bank offers are not the line's) names the product [id]. */
    private boolean hasOffer(long id) {
        for (JsonElement o : catalog.store.getAsJsonArray("offers")) {
            if (o.getAsJsonObject().getAsJsonArray("productIds").contains(new JsonPrimitive(id))) return true;
        }
        return false;
    }

    private JsonObject prize(Long id) {
        return loyalty.prize(id);
    }

    synchronized void resetCoupon(Cart cart) {
        cart.coupon = null;
    }

    private JsonObject coupon(String code) {
        if (code == null) return null;
        for (JsonElement c : catalog.store.getAsJsonArray("coupons")) {
            if (c.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) return c.getAsJsonObject();
        }
        return null;
    }

    // ---- JSON ------------------------------------------------------------------------------

    /** The cart as com.elmerio.models.CartModel, plus its id and item count. */
    synchronized JsonObject json(Cart cart, StoreServer.Request r, Set<Long> favorites) {
        JsonArray items = new JsonArray();
        double total = 0;
        double regularTotal = 0;
        int count = 0;
        boolean outOfStock = false;
        for (Item item : cart.items) {
            JsonObject product = catalog.product(item.productId);
            double extra = optionsPrice(product, item.options);
            double unit = Catalog.effectivePrice(product) + extra;
            double regularUnit = product.get("price").getAsDouble() + extra;
            total += unit * item.quantity;
            regularTotal += regularUnit * item.quantity;
            count += item.quantity;
            outOfStock |= item.quantity > Catalog.stock(product);

            JsonObject cell = catalog.productCell(product, r, favorites);
            JsonObject line = new JsonObject();
            line.addProperty("id", item.id);
            line.addProperty("productId", item.productId);
            line.add("name", cell.get("name"));
            line.addProperty("type", "product");
            line.addProperty("sku", Catalog.string(product, "sku"));
            line.add("image", cell.get("thumbnail"));
            line.add("images", cell.get("images"));
            line.add("price", catalog.price(unit, r));
            line.add("regularPrice", catalog.price(regularUnit, r));
            line.addProperty("hasSpecialPrice", Catalog.hasSpecialPrice(product));
            line.addProperty("hasOffer", hasOffer(item.productId));
            line.addProperty("quantity", item.quantity);
            line.addProperty("availableQuantity", Catalog.stock(product));
            // The store shows each line's quantity stepper (the app hides it unless told false).
            line.addProperty("hideQuantity", false);
            line.add("selectedOptions", selectedOptions(product, item.options, r));
            line.add("notes", item.notes == null ? JsonNull.INSTANCE : new JsonPrimitive(item.notes));
            line.add("favorite", cell.get("favorite"));
            line.add("features", cell.get("features"));
            // A product made of others (a product group) names them: the line's sub-products.
            JsonArray group = new JsonArray();
            if (product.has("consistedProductIds")) for (JsonElement member : product.getAsJsonArray("consistedProductIds")) group.add(catalog.productCell(catalog.product(member.getAsLong()), r, favorites));
            line.add("consistedProducts", group);
            line.add("totalPrice", catalog.price(unit * item.quantity, r));
            items.add(line);
        }
        double discount = 0;
        JsonObject coupon = coupon(cart.coupon);
        if (coupon != null) {
            double value = coupon.get("value").getAsDouble();
            discount = "percentage".equals(Catalog.string(coupon, "type")) ? total * value / 100 : Math.min(value, total);
        }
        JsonObject prize = prize(cart.prizeId);
        double prizeDiscount = prize == null ? 0 : Math.min(prize.get("value").getAsDouble(), total - discount);
        double finalTotal = total - discount - prizeDiscount;
        double minimum = catalog.store.get("freeShippingMinimum").getAsDouble();
        // Prices include the tax at store.json's rate; shipping is free from the minimum on.
        double taxRate = catalog.store.getAsJsonObject("tax").get("rate").getAsDouble();
        double shipping = items.size() == 0 || finalTotal >= minimum ? 0 : catalog.store.get("shippingCost").getAsDouble();

        JsonObject json = new JsonObject();
        json.addProperty("id", cart.id);
        json.add("items", items);
        json.addProperty("count", count);
        json.add("cartTotal", catalog.price(finalTotal, r));
        json.add("cartTotalBeforeDiscount", catalog.price(regularTotal, r));
        json.add("couponDiscount", catalog.price(discount, r));
        json.add("tax", catalog.price(finalTotal * taxRate / (100 + taxRate), r));
        json.add("shippingCost", catalog.price(shipping, r));
        json.add("totalWithShipping", catalog.price(finalTotal + shipping, r));
        JsonArray images = new JsonArray();
        cart.images.forEach(images::add);
        json.add("images", images);
        JsonObject freeShipping = new JsonObject();
        freeShipping.add("remainingToFreeShipping", catalog.price(Math.max(0, minimum - finalTotal), r));
        json.add("freeShipping", freeShipping);
        if ("guest".equals(r.user)) {
            json.add("loyaltyProgram", JsonNull.INSTANCE);
        } else {
            JsonObject loyalty = new JsonObject();
            loyalty.addProperty("points", this.loyalty.points(r));
            if (prize != null) {
                JsonObject exchanged = new JsonObject();
                exchanged.add("id", prize.get("id"));
                exchanged.add("type", prize.get("type"));
                exchanged.add("points", prize.get("points"));
                loyalty.add("prize", exchanged);
            }
            json.add("loyaltyProgram", loyalty);
        }
        if (coupon != null) {
            JsonObject applied = new JsonObject();
            applied.addProperty("name", coupon.get("code").getAsString());
            json.add("coupon", applied);
        } else {
            json.add("coupon", JsonNull.INSTANCE);
        }
        json.addProperty("hasOutOfStockItem", outOfStock);
        return json;
    }

    /** The chosen options as com.elmerio.models.SelectedOption, named in the request's language. */
    private JsonArray selectedOptions(JsonObject product, JsonArray chosen, StoreServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement c : chosen) {
            JsonObject choice = c.getAsJsonObject();
            JsonObject option = option(product, choice.get("id").getAsLong());
            boolean color = "color".equals(Catalog.string(option, "displayType"));
            List<String> names = new ArrayList<>();
            List<String> secondary = new ArrayList<>();
            List<JsonObject> values = values(option, choice.get("value"));
            for (JsonObject value : values) {
                String name = catalog.text(value, "name", r);
                names.add(color ? Catalog.string(value, "displayValue") : name);
                secondary.add(name);
            }
            JsonObject selected = new JsonObject();
            selected.addProperty("id", option.get("id").getAsLong());
            selected.add("value", choice.get("value"));
            selected.addProperty("name", catalog.text(option, "name", r));
            boolean place = "map".equals(Catalog.string(option, "type"));
            selected.addProperty("valueName", place ? Catalog.string(choice, "mapDescription") : values.isEmpty() ? choice.get("value").getAsString() : String.join(" , ", names));
            if (place) {
                selected.addProperty("isMap", true);
                selected.add("mapDescription", choice.get("mapDescription"));
            }
            selected.addProperty("isOutOfStock", false);
            selected.addProperty("isColor", color);
            if (color) selected.addProperty("secondaryValue", String.join(" , ", secondary));
            list.add(selected);
        }
        return list;
    }

    private double optionsPrice(JsonObject product, JsonArray chosen) {
        double extra = 0;
        for (JsonElement c : chosen) {
            JsonObject option = option(product, c.getAsJsonObject().get("id").getAsLong());
            for (JsonObject value : values(option, c.getAsJsonObject().get("value"))) {
                if (value.has("price")) extra += value.get("price").getAsDouble();
            }
        }
        return extra;
    }

    // ---- checks ----------------------------------------------------------------------------

    /**
     * The options sent with an item ([{"id": option id, "value": value id, ids or text, or a place's
     * [latitude, longitude] with its "mapDescription"}]) kept for the product's known options,
     * ordered by option id. A required option left out, or a choice naming no value of its option
     * (or a place without its two coordinates), is a 422 naming the option.
     */
    private JsonArray chosenOptions(JsonObject product, JsonElement sent, StoreServer.Request r) throws StoreServer.ApiError {
        Map<Long, JsonElement> byId = new LinkedHashMap<>();
        Map<Long, JsonElement> placeNames = new LinkedHashMap<>();
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                if (!e.isJsonObject() || !e.getAsJsonObject().has("id")) continue;
                JsonElement value = e.getAsJsonObject().get("value");
                if (value == null || value.isJsonNull() || (value.isJsonArray() && value.getAsJsonArray().size() == 0)) continue;
                byId.put(e.getAsJsonObject().get("id").getAsLong(), value);
                placeNames.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject().get("mapDescription"));
            }
        }
        JsonArray chosen = new JsonArray();
        if (!product.has("options")) return chosen;
        List<JsonObject> options = new ArrayList<>();
        for (JsonElement o : product.getAsJsonArray("options")) options.add(o.getAsJsonObject());
        options.sort(Comparator.comparingLong(o -> o.get("id").getAsLong()));
        for (JsonObject option : options) {
            long id = option.get("id").getAsLong();
            JsonElement value = byId.get(id);
            boolean hasValues = option.has("values");
            // A place (a map option) is its two coordinates, [latitude, longitude].
            boolean place = "map".equals(Catalog.string(option, "type"));
            if (value == null || (hasValues && values(option, value).isEmpty()) || (place && !(value.isJsonArray() && value.getAsJsonArray().size() == 2))) {
                if (value != null || (option.has("required") && option.get("required").getAsBoolean())) {
                    String name = catalog.text(option, "name", r);
                    String message = catalog.message("option_required", r.lang, "name", name);
                    throw new StoreServer.ApiError(422, "option_required", message, "options." + id);
                }
                continue;
            }
            JsonObject choice = new JsonObject();
            choice.addProperty("id", id);
            choice.add("value", value);
            if (place && placeNames.get(id) != null) choice.add("mapDescription", placeNames.get(id));
            chosen.add(choice);
        }
        return chosen;
    }

    static JsonObject option(JsonObject product, long id) {
        for (JsonElement o : product.getAsJsonArray("options")) {
            if (o.getAsJsonObject().get("id").getAsLong() == id) return o.getAsJsonObject();
        }
        throw new IllegalStateException("option " + id + " vanished from product " + product.get("id"));
    }

    /** The values of [option] that [value] names: one id, an id as text, or a list of them. */
    static List<JsonObject> values(JsonObject option, JsonElement value) {
        List<JsonObject> found = new ArrayList<>();
        if (!option.has("values") || value == null) return found;
        List<JsonElement> ids = new ArrayList<>();
        if (value.isJsonArray()) value.getAsJsonArray().forEach(ids::add);
        else ids.add(value);
        for (JsonElement id : ids) {
            if (!id.isJsonPrimitive()) continue;
            for (JsonElement v : option.getAsJsonArray("values")) {
                if (v.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) found.add(v.getAsJsonObject());
            }
        }
        return found;
    }

    private void checkStock(Cart cart, JsonObject product, Item changed, int quantity, StoreServer.Request r) throws StoreServer.ApiError {
        long productId = product.get("id").getAsLong();
        int inCart = 0;
        for (Item item : cart.items) if (item.productId == productId && item != changed) inCart += item.quantity;
        if (inCart + quantity > Catalog.stock(product)) throw invalid("out_of_stock", "quantity", r);
    }

    private int quantity(JsonObject body, int fallback, StoreServer.Request r) throws StoreServer.ApiError {
        JsonElement e = body.get("quantity");
        if (e == null || e.isJsonNull()) return fallback;
        try {
            return (int) Math.round(Double.parseDouble(e.getAsString()));
        } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException ex) {
            throw invalid("invalid_quantity", "quantity", r);
        }
    }

    private static String notes(JsonObject body) {
        JsonElement e = body.get("notes");
        if (e == null || e.isJsonNull()) return null;
        String notes = e.getAsString().trim();
        return notes.isEmpty() ? null : notes;
    }

    private StoreServer.ApiError invalid(String key, String field, StoreServer.Request r) {
        return new StoreServer.ApiError(422, key, catalog.message(key, r.lang), field);
    }
}
