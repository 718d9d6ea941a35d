package com.elmerio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The store's read-only data, read once from the JSON files in stubs/server/data (the class path
 * resources under store/), and the JSON views the API answers with, in the request's language.
 *
 * <p>In the data files a text in both languages is an object {"ar": "...", "en": "..."}; it is
 * replaced by the text of the request's language. A string starting with "images/" is a picture
 * the server itself serves, and becomes an absolute URL on the server's base URL.
 */
final class Catalog {

    private static final String DATA_DIR = "stubs/server/data";

    final JsonObject schema;
    final JsonObject store;
    private final JsonArray categories;
    private final JsonObject classifications;
    private final JsonArray brands;
    private final JsonArray homepage;
    private final JsonArray advertisements;
    private final JsonArray versions;
    private final Map<Long, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> translations = new LinkedHashMap<>();

    /** The ISO codes of the store's languages, the default first. */
    final List<String> languages = new ArrayList<>();
    /** The codes of the currencies whose status is not "disabled", the default first. */
    final List<String> currencies = new ArrayList<>();

    private Catalog() {
        schema = read("schema.json").getAsJsonObject();
        store = read("store.json").getAsJsonObject();
        categories = read("categories.json").getAsJsonArray();
        classifications = read("classifications.json").getAsJsonObject();
        brands = read("brands.json").getAsJsonArray();
        homepage = read("homepage.json").getAsJsonArray();
        advertisements = read("advertisements.json").getAsJsonArray();
        versions = read("version.json").getAsJsonArray();
        for (JsonElement p : read("products.json").getAsJsonArray()) {
            products.put(p.getAsJsonObject().get("id").getAsLong(), p.getAsJsonObject());
        }
        languages.add(schema.getAsJsonObject("appData").getAsJsonObject("defaultLanguage").get("isoCode").getAsString());
        for (JsonElement l : schema.getAsJsonObject("languages").getAsJsonArray("supported")) {
            String code = l.getAsJsonObject().get("isoCode").getAsString();
            if (!languages.contains(code)) languages.add(code);
        }
        for (String code : languages) {
            translations.put(code, read("translations/" + code + ".json").getAsJsonObject());
        }
        for (JsonElement c : schema.getAsJsonArray("currencies")) {
            JsonObject currency = c.getAsJsonObject();
            if (!"disabled".equals(string(currency, "status"))) currencies.add(currency.get("code").getAsString());
        }
    }

    static Catalog load() {
        return new Catalog();
    }

    /** A data file from the class path (store/NAME), or from stubs/server/data when run from the checkout. */
    static JsonElement read(String name) {
        try {
            InputStream in = Catalog.class.getResourceAsStream("/store/" + name);
            if (in == null) {
                Path file = Paths.get(DATA_DIR, name);
                if (!Files.exists(file)) throw new IllegalStateException("missing store data file " + name);
                in = Files.newInputStream(file);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- rendering -------------------------------------------------------------------------

    /** A copy of [element] with its texts in the request's language and its picture paths absolute. */
    JsonElement render(JsonElement element, StoreServer.Request r) {
        if (element == null || element.isJsonNull()) return JsonNull.INSTANCE;
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (isText(object)) return new JsonPrimitive(text(object, r.lang));
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) copy.add(e.getKey(), render(e.getValue(), r));
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) copy.add(render(e, r));
            return copy;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isString() && primitive.getAsString().startsWith("images/")) {
            return new JsonPrimitive(r.base + primitive.getAsString());
        }
        return primitive;
    }

    private boolean isText(JsonObject object) {
        if (object.size() == 0) return false;
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (!languages.contains(e.getKey()) || !e.getValue().isJsonPrimitive()) return false;
        }
        return true;
    }

    /** The text of a two-language object in [lang], else in the default language, else any. */
    private String text(JsonObject texts, String lang) {
        if (texts.has(lang)) return texts.get(lang).getAsString();
        if (texts.has(languages.get(0))) return texts.get(languages.get(0)).getAsString();
        return texts.entrySet().iterator().next().getValue().getAsString();
    }

    /** A field of the data as text in the request's language (two-language object or plain string). */
    String text(JsonObject item, String field, StoreServer.Request r) {
        JsonElement e = render(item.get(field), r);
        return e.isJsonNull() ? null : e.getAsString();
    }

    /** A message of store.json's "messages" in [lang], with ":name" placeholders replaced. */
    String message(String key, String lang, String... args) {
        JsonObject texts = store.getAsJsonObject("messages").getAsJsonObject(key);
        String message = texts == null ? key : text(texts, lang);
        for (int i = 0; i + 1 < args.length; i += 2) message = message.replace(":" + args[i], args[i + 1]);
        return message;
    }

    JsonObject price(double amount, StoreServer.Request r) {
        JsonObject price = new JsonObject();
        // The data's amounts are in the default currency; another currency's price is at its exchange rate.
        JsonObject rates = store.getAsJsonObject("exchangeRates");
        double rate = rates != null && rates.has(r.currency) ? rates.get(r.currency).getAsDouble() : 1;
        price.addProperty("amount", Math.round(amount * rate * 100) / 100.0);
        price.addProperty("currency", r.currency);
        return price;
    }

    // ---- store shell -----------------------------------------------------------------------

    synchronized void setTab(int order, String type) {
        for (JsonElement t : schema.getAsJsonObject("appData").getAsJsonObject("tabBar").getAsJsonArray("tabs")) {
            if (t.getAsJsonObject().get("order").getAsInt() == order) t.getAsJsonObject().addProperty("type", type);
        }
    }

    JsonObject schema(StoreServer.Request r) {
        return render(schema, r).getAsJsonObject();
    }

    /** The words of one language exactly as its file holds them, or null for an unknown language. */
    JsonObject translations(String lang) {
        return translations.get(lang);
    }

    JsonArray versions(String platform) {
        JsonArray list = new JsonArray();
        for (JsonElement v : versions) {
            if (platform == null || platform.equalsIgnoreCase(string(v.getAsJsonObject(), "platform"))) list.add(v);
        }
        return list;
    }

    JsonArray advertisements(StoreServer.Request r) {
        return render(advertisements, r).getAsJsonArray();
    }

    /** The store's about data (store/about): its contact links, pages, social links and documents, as sections of items. */
    JsonArray about(StoreServer.Request r) {
        return render(read("about.json"), r).getAsJsonArray();
    }

    // ---- categories and brands -------------------------------------------------------------

    JsonArray categories(StoreServer.Request r) {
        return render(categories, r).getAsJsonArray();
    }

    /** The custom design of the categories screen: its design and its categories in three levels. */
    JsonObject classifications(StoreServer.Request r) {
        return render(classifications, r).getAsJsonObject();
    }

    /** The merchant's choice of the categories screen's design ("default" or "custom"), which the schema then serves. */
    void setCategoriesDesign(String design) {
        schema.getAsJsonObject("appData").addProperty("categoriesDesign", design);
    }

    /** Whether the store makes its customers sign in (the login screen then offers guest login). */
    void setTheme(String theme) {
        schema.getAsJsonObject("appData").addProperty("themeType", theme);
    }

    /** The merchant's stock management: customers browse the products of a [scope] ("branch", "city" or "country"), chosen in a popup. */
    void setStockManagement(String scope) {
        JsonObject stock = new JsonObject();
        stock.addProperty("isEnabled", true);
        stock.addProperty("browseProductsScope", scope);
        stock.addProperty("browseProductScopeMethod", "popup");
        schema.getAsJsonObject("settings").add("stockManagement", stock);
    }

    boolean isStockManaged() {
        JsonObject stock = schema.getAsJsonObject("settings").getAsJsonObject("stockManagement");
        return stock != null && stock.has("isEnabled") && stock.get("isEnabled").getAsBoolean();
    }

    boolean isMenu() {
        return "menu".equals(string(schema.getAsJsonObject("appData"), "themeType"));
    }

    void setAuthForced(boolean forced) {
        schema.getAsJsonObject("settings").getAsJsonObject("auth").addProperty("forced", forced);
    }

    /** Whether the store takes payments now (the app shows a notice when it does not). */
    void setAdPages(long adId, String... pages) {
        for (JsonElement ad : advertisements) {
            if (ad.getAsJsonObject().get("id").getAsLong() != adId) continue;
            JsonArray list = new JsonArray();
            for (String page : pages) list.add(page);
            ad.getAsJsonObject().add("pages", list);
        }
    }

    void addAd(JsonObject ad) {
        advertisements.add(ad);
    }

    void addHomeComponent(JsonObject component) {
        homepage.add(component);
    }

    void setPaymentEnabled(boolean enabled) {
        schema.getAsJsonObject("settings").addProperty("isPaymentEnabled", enabled);
    }

    /** The lowest app build of [platform] that the store serves ("version"). */
    void setMinimumBuild(String platform, long build) {
        for (JsonElement v : versions) {
            if (platform.equalsIgnoreCase(string(v.getAsJsonObject(), "platform"))) v.getAsJsonObject().addProperty("minBuild", build);
        }
    }

    /** The store closed for maintenance (settings.storeStatus, availability) with its notice's [title] and [message]. */
    void setMaintenance(String title, String message) {
        JsonObject settings = schema.getAsJsonObject("settings");
        settings.addProperty("storeStatus", "maintenance");
        settings.addProperty("availability", false);
        JsonObject notice = new JsonObject();
        notice.addProperty("title", title);
        notice.addProperty("message", message);
        settings.add("maintenance", notice);
    }

    void setFeedbackReportingEnabled(boolean enabled) {
        schema.getAsJsonObject("settings").addProperty("isFeedbackReportingEnabled", enabled);
    }

    /** The category (at any level) whose numId or text id is [id], or null. */
    JsonObject category(String id) {
        return findCategory(categories, id);
    }

    private static JsonObject findCategory(JsonArray list, String id) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(string(c, "id")) || id.equals(string(c, "numId"))) return c;
            JsonObject found = c.has("items") ? findCategory(c.getAsJsonArray("items"), id) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The numIds of [category] and of all categories below it. */
    private static Set<Long> categoryTree(JsonObject category) {
        Set<Long> ids = new LinkedHashSet<>();
        ids.add(category.get("numId").getAsLong());
        if (category.has("items")) {
            for (JsonElement child : category.getAsJsonArray("items")) ids.addAll(categoryTree(child.getAsJsonObject()));
        }
        return ids;
    }

    JsonArray brands() {
        return brands;
    }

    JsonObject brand(long id) {
        for (JsonElement b : brands) {
            if (b.getAsJsonObject().get("id").getAsLong() == id) return b.getAsJsonObject();
        }
        return null;
    }

    // ---- products --------------------------------------------------------------------------

    List<JsonObject> products() {
        return new ArrayList<>(products.values());
    }

    JsonObject product(long id) {
        return products.get(id);
    }

    List<JsonObject> productsOfCategory(JsonObject category) {
        Set<Long> tree = categoryTree(category);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) if (tree.contains(p.get("categoryId").getAsLong())) list.add(p);
        return list;
    }

    List<JsonObject> productsOfBrand(long brandId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) if (p.get("brandId").getAsLong() == brandId) list.add(p);
        return list;
    }

    /** The products carrying the tag [tag], in either language. */
    List<JsonObject> productsOfTag(String tag) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (!p.has("tags") || !p.get("tags").isJsonArray()) continue;
            for (com.google.gson.JsonElement t : p.getAsJsonArray("tags")) {
                if (t.getAsJsonObject().entrySet().stream().anyMatch(e -> e.getValue().getAsString().equals(tag))) {
                    list.add(p);
                    break;
                }
            }
        }
        return list;
    }

    List<JsonObject> offers() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) if (hasSpecialPrice(p)) list.add(p);
        return list;
    }

    /** Products whose name in the language [lang] (the request's) or SKU contains [query], ignoring case. */
    List<JsonObject> search(String query, String lang) {
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) {
            JsonElement name = p.getAsJsonObject("name").get(lang);
            String haystack = string(p, "sku") + ' ' + (name == null ? "" : name.getAsString());
            if (haystack.toLowerCase(Locale.ROOT).contains(needle)) list.add(p);
        }
        return list;
    }

    /** Sorts by a sort option id of store.json ("latest", "most_sales", "price_asc", "price_desc"). */
    void sort(List<JsonObject> list, String sortBy) {
        Comparator<JsonObject> order;
        switch (sortBy == null ? "" : sortBy) {
            case "most_sales":
                order = Comparator.comparingLong((JsonObject p) -> p.get("sold").getAsLong()).reversed();
                break;
            case "price_asc":
                order = Comparator.comparingDouble(Catalog::effectivePrice);
                break;
            case "price_desc":
                order = Comparator.comparingDouble(Catalog::effectivePrice).reversed();
                break;
            case "latest":
                order = Comparator.comparing((JsonObject p) -> string(p, "createdAt")).reversed();
                break;
            default:
                return;
        }
        list.sort(order);
    }

    JsonArray sortOptions(StoreServer.Request r) {
        return render(store.getAsJsonArray("sortOptions"), r).getAsJsonArray();
    }

    static boolean hasSpecialPrice(JsonObject p) {
        return p.has("salePrice") && p.get("salePrice").getAsDouble() < p.get("price").getAsDouble();
    }

    /** The price a customer pays for one piece without options: the sale price when there is one. */
    static double effectivePrice(JsonObject p) {
        return hasSpecialPrice(p) ? p.get("salePrice").getAsDouble() : p.get("price").getAsDouble();
    }

    static int stock(JsonObject p) {
        return p.get("stock").getAsInt();
    }

    /**
     * The product's pictures: a path is a plain image; an object gives its own type (a 3D model's
     * "image3D") and url.
     */
    private JsonArray images(JsonObject p, StoreServer.Request r) {
        JsonArray images = new JsonArray();
        for (JsonElement given : p.getAsJsonArray("images")) {
            JsonObject image = new JsonObject();
            image.addProperty("type", given.isJsonObject() ? given.getAsJsonObject().get("type").getAsString() : "image");
            image.add("url", render(given.isJsonObject() ? given.getAsJsonObject().get("url") : given, r));
            images.add(image);
        }
        return images;
    }

    private JsonObject features(JsonObject p) {
        // how the customer may be told of the product's return: by e-mail unless its data say otherwise
        JsonObject notify = new JsonObject();
        JsonObject given = p.has("notify") ? p.getAsJsonObject("notify") : new JsonObject();
        notify.addProperty("email", !given.has("email") || given.get("email").getAsBoolean());
        notify.addProperty("sms", given.has("sms") && given.get("sms").getAsBoolean());
        JsonObject features = new JsonObject();
        features.add("availabilityNotify", notify);
        // a product sold as a gift shows its own gift button, which the page shows without quick buy;
        // with quick buy too ("quickBuy"), the gift's entry is a row of the page
        boolean gift = p.has("buyAsGift") && p.get("buyAsGift").getAsBoolean();
        features.addProperty("quickBuy", !gift || p.has("quickBuy") && p.get("quickBuy").getAsBoolean());
        features.addProperty("buyAsGift", gift);
        features.addProperty("showYouMayLike", true);
        features.addProperty("note", true);
        features.addProperty("uploadFile", p.has("uploadFile") && p.get("uploadFile").getAsBoolean());
        return features;
    }

    /** The loyalty prize of store.json's loyalty settings that the product names by loyaltyPrizeId, or null. */
    JsonElement loyaltyPrize(JsonObject p) {
        if (!p.has("loyaltyPrizeId")) return JsonNull.INSTANCE;
        for (JsonElement prize : store.getAsJsonObject("loyalty").getAsJsonArray("prizes")) {
            if (prize.getAsJsonObject().get("id").getAsLong() == p.get("loyaltyPrizeId").getAsLong()) return prize.deepCopy();
        }
        return JsonNull.INSTANCE;
    }

    private static JsonObject favorite(boolean status) {
        JsonObject favorite = new JsonObject();
        favorite.addProperty("status", status);
        return favorite;
    }

    /** A product as lists show it (com.elmerio.models.Product). */
    JsonObject productCell(JsonObject p, StoreServer.Request r, Set<Long> favorites) {
        long id = p.get("id").getAsLong();
        JsonArray images = images(p, r);
        JsonObject cell = new JsonObject();
        cell.addProperty("id", id);
        cell.addProperty("name", text(p, "name", r));
        cell.addProperty("type", "product");
        cell.add("thumbnail", images.size() > 0 ? images.get(0).getAsJsonObject().get("url") : JsonNull.INSTANCE);
        cell.add("images", images);
        cell.add("regularPrice", price(p.get("price").getAsDouble(), r));
        cell.add("salePrice", price(effectivePrice(p), r));
        cell.addProperty("hasSpecialPrice", hasSpecialPrice(p));
        if (hasSpecialPrice(p)) {
            long percent = Math.round(100 * (1 - effectivePrice(p) / p.get("price").getAsDouble()));
            cell.addProperty("discountPercent", percent + "%");
        }
        if (p.has("options")) cell.add("startingPrice", price(effectivePrice(p), r));
        JsonObject rating = new JsonObject();
        rating.add("rate", p.get("rating"));
        cell.add("rating", rating);
        cell.add("favorite", favorite(favorites.contains(id)));
        cell.add("features", features(p));
        cell.addProperty("isAvailable", stock(p) > 0);
        // A card shows a product out of stock (and its notify me) when neither is true.
        cell.addProperty("isAvailableForProductDetails", stock(p) > 0);
        return cell;
    }

    JsonArray productCells(List<JsonObject> list, StoreServer.Request r, Set<Long> favorites) {
        JsonArray cells = new JsonArray();
        for (JsonObject p : list) cells.add(productCell(p, r, favorites));
        return cells;
    }

    /** A product as the details screen shows it (com.elmerio.models.ProductDetails). */
    JsonObject productDetails(JsonObject p, StoreServer.Request r, Set<Long> favorites) {
        long id = p.get("id").getAsLong();
        JsonArray images = images(p, r);
        JsonObject details = new JsonObject();
        details.addProperty("id", id);
        details.addProperty("name", text(p, "name", r));
        details.addProperty("type", "product");
        details.addProperty("description", text(p, "description", r));
        details.addProperty("sku", string(p, "sku"));
        if (p.has("weight")) details.addProperty("weightLabel", text(p, "weight", r));
        details.add("image", images.size() > 0 ? images.get(0).getAsJsonObject().get("url") : JsonNull.INSTANCE);
        details.add("images", images);
        details.add("price", price(effectivePrice(p), r));
        details.add("regularPrice", price(p.get("price").getAsDouble(), r));
        details.addProperty("hasSpecialPrice", hasSpecialPrice(p));
        details.addProperty("hasOffer", false);
        JsonObject brand = brand(p.get("brandId").getAsLong());
        details.add("brand", brand == null ? JsonNull.INSTANCE : render(brand, r));
        details.add("favorite", favorite(favorites.contains(id)));
        details.add("features", features(p));
        details.addProperty("isAvailableForProductDetails", stock(p) > 0);
        details.addProperty("availableQuantity", stock(p));
        details.addProperty("quantity", stock(p));
        details.addProperty("unlimitedQunatity", false);
        details.addProperty("hideQuantity", false);
        details.add("options", p.has("options") ? options(p, r) : new JsonArray());
        details.addProperty("hasSizeGuide", p.has("sizeGuideIds") && p.getAsJsonArray("sizeGuideIds").size() > 0);
        details.add("tags", p.has("tags") ? render(p.get("tags"), r) : new JsonArray());
        details.add("customFields", p.has("customFields") ? render(p.get("customFields"), r) : new JsonArray());
        List<JsonObject> group = new ArrayList<>();
        if (p.has("consistedProductIds")) {
            for (JsonElement member : p.getAsJsonArray("consistedProductIds")) group.add(product(member.getAsLong()));
        }
        details.add("consistedProducts", productCells(group, r, favorites));
        JsonObject services = new JsonObject();
        services.add("installments", render(store.get("installments"), r));
        details.add("servicesBlocks", services);
        return details;
    }

    /** The size guides of store.json that the product names by sizeGuideIds (com.elmerio.models.ProductDetails.SizeGuides). */
    JsonArray sizeGuides(JsonObject p, StoreServer.Request r) {
        JsonArray guides = new JsonArray();
        if (!p.has("sizeGuideIds")) return guides;
        for (JsonElement id : p.getAsJsonArray("sizeGuideIds")) {
            for (JsonElement g : store.getAsJsonArray("sizeGuides")) {
                if (g.getAsJsonObject().get("id").getAsLong() == id.getAsLong()) guides.add(render(g, r));
            }
        }
        return guides;
    }

    /** The store's bank offers that hold for every product (com.elmerio.models.OfferModel). */
    JsonArray productOffers(StoreServer.Request r) {
        return productOffers(r, null);
    }

    /**
     * The offers the product [id] takes part in: the store's offers that name it (their details,
     * such as a conditional offer's free product and its end, as the store gives them), then the
     * bank offers that hold for every product or name it. A null [id] is none of the named ones.
     */
    JsonArray productOffers(StoreServer.Request r, Long id) {
        JsonArray offers = new JsonArray();
        for (String list : new String[] {"offers", "bankOffers"}) {
            for (JsonElement o : store.getAsJsonArray(list)) {
                JsonArray named = o.getAsJsonObject().getAsJsonArray("productIds");
                if (named == null ? list.equals("offers") : id == null || !named.contains(new JsonPrimitive(id))) continue;
                JsonObject offer = render(o, r).getAsJsonObject();
                offer.remove("productIds");
                offers.add(offer);
            }
        }
        return offers;
    }

    /** Sets the design of the product page (the schema's componentsStyle.productDetails.type: "default", "new" or "digitalCards"). */
    void setProductDetailsStyle(String type) {
        schema.getAsJsonObject("appData").getAsJsonObject("componentsStyle").getAsJsonObject("productDetails").addProperty("type", type);
    }

    /** The product's options (com.elmerio.models.ProductOption), value prices as Price objects. */
    private JsonArray options(JsonObject p, StoreServer.Request r) {
        JsonArray options = new JsonArray();
        for (JsonElement o : p.getAsJsonArray("options")) {
            JsonObject option = render(o, r).getAsJsonObject();
            // A text option has no values: what the customer types is its value.
            if (!option.has("values")) option.add("values", new JsonArray());
            for (JsonElement v : option.getAsJsonArray("values")) {
                JsonObject value = v.getAsJsonObject();
                value.add("price", price(value.has("price") ? value.get("price").getAsDouble() : 0, r));
                if (!value.has("isOutOfStock")) value.addProperty("isOutOfStock", false);
            }
            options.add(option);
        }
        return options;
    }

    // ---- product list filters --------------------------------------------------------------

    /**
     * The filters of a product list (com.elmerio.models.BaseModel.Filter), computed from [list]:
     * its brands (key brand_id), its price range (key price) with three preset ranges, the last
     * without a top ("*"), and each option's values (no key: a variant filter named by the
     * option), each value with how many products of [list] have it. Labels of the brand and price
     * filters are store.json's filterLabels.
     */
    JsonArray filters(List<JsonObject> list, StoreServer.Request r) {
        JsonArray filters = new JsonArray();
        if (list.isEmpty()) return filters;
        Map<Long, Integer> brandCounts = new LinkedHashMap<>();
        for (JsonObject p : list) brandCounts.merge(p.get("brandId").getAsLong(), 1, Integer::sum);
        JsonArray brandValues = new JsonArray();
        for (Map.Entry<Long, Integer> b : brandCounts.entrySet()) {
            JsonObject brand = brand(b.getKey());
            brandValues.add(filterValue(String.valueOf(b.getKey()), brand == null ? "" : text(brand, "name", r), b.getValue()));
        }
        filters.add(filter("brand_id", filterLabel("brand", r), "values", brandValues));

        double lowest = Double.MAX_VALUE;
        double highest = 0;
        for (JsonObject p : list) {
            lowest = Math.min(lowest, effectivePrice(p));
            highest = Math.max(highest, effectivePrice(p));
        }
        int min = (int) Math.floor(lowest);
        int max = (int) Math.ceil(highest);
        JsonArray ranges = new JsonArray();
        int third = roundUpTen(min + (max - min) / 3.0);
        int twoThirds = roundUpTen(min + 2 * (max - min) / 3.0);
        if (min < max && third < twoThirds) {
            ranges.add(priceRange(list, 0, String.valueOf(third)));
            ranges.add(priceRange(list, third, String.valueOf(twoThirds)));
            ranges.add(priceRange(list, twoThirds, "*"));
        }
        JsonObject price = filter("price", filterLabel("price", r), "range", ranges);
        price.addProperty("min", min);
        price.addProperty("max", max);
        filters.add(price);

        Map<String, Map<String, Integer>> optionCounts = new LinkedHashMap<>();
        for (JsonObject p : list) {
            if (!p.has("options")) continue;
            for (JsonElement o : p.getAsJsonArray("options")) {
                if (!o.getAsJsonObject().has("values")) continue;
                Map<String, Integer> counts = optionCounts.computeIfAbsent(text(o.getAsJsonObject(), "name", r), k -> new LinkedHashMap<>());
                for (JsonElement v : o.getAsJsonObject().getAsJsonArray("values")) counts.merge(text(v.getAsJsonObject(), "name", r), 1, Integer::sum);
            }
        }
        for (Map.Entry<String, Map<String, Integer>> option : optionCounts.entrySet()) {
            JsonArray values = new JsonArray();
            for (Map.Entry<String, Integer> v : option.getValue().entrySet()) values.add(filterValue(v.getKey(), v.getKey(), v.getValue()));
            filters.add(filter(null, option.getKey(), "variants", values));
        }
        return filters;
    }

    /**
     * [list] narrowed to what the request's filters[...] queries choose: filters[category_id] a
     * category (and those below it), filters[brand_id] a brand, filters[price][min] and [max] a
     * price range (ends included, an empty end open), filters[variants][OPTION] an option's value
     * (both named in the request's language).
     */
    List<JsonObject> applyFilters(List<JsonObject> list, StoreServer.Request r) {
        List<JsonObject> kept = new ArrayList<>(list);
        String categoryId = r.query("filters[category_id]");
        if (categoryId != null && !categoryId.isEmpty()) {
            JsonObject category = category(categoryId);
            kept.retainAll(category == null ? new ArrayList<>() : productsOfCategory(category));
        }
        String brandId = r.query("filters[brand_id]");
        if (brandId != null && !brandId.isEmpty()) kept.removeIf(p -> !p.get("brandId").getAsString().equals(brandId.trim()));
        Double min = number(r.query("filters[price][min]"));
        Double max = number(r.query("filters[price][max]"));
        if (min != null) kept.removeIf(p -> effectivePrice(p) < min);
        if (max != null) kept.removeIf(p -> effectivePrice(p) > max);
        for (Map.Entry<String, List<String>> q : r.query.entrySet()) {
            if (!q.getKey().startsWith("filters[variants][") || !q.getKey().endsWith("]")) continue;
            String option = q.getKey().substring("filters[variants][".length(), q.getKey().length() - 1);
            String value = q.getValue().get(0);
            if (value.isEmpty()) continue;
            kept.removeIf(p -> !hasOptionValue(p, option, value, r));
        }
        return kept;
    }

    private boolean hasOptionValue(JsonObject p, String option, String value, StoreServer.Request r) {
        if (!p.has("options")) return false;
        for (JsonElement o : p.getAsJsonArray("options")) {
            if (!option.equals(text(o.getAsJsonObject(), "name", r)) || !o.getAsJsonObject().has("values")) continue;
            for (JsonElement v : o.getAsJsonObject().getAsJsonArray("values")) {
                if (value.equals(text(v.getAsJsonObject(), "name", r))) return true;
            }
        }
        return false;
    }

    private static Double number(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int roundUpTen(double amount) {
        return (int) (Math.ceil(amount / 10) * 10);
    }

    private JsonObject priceRange(List<JsonObject> list, int from, String to) {
        int count = 0;
        for (JsonObject p : list) {
            double price = effectivePrice(p);
            if (price >= from && ("*".equals(to) || price <= Double.parseDouble(to))) count++;
        }
        JsonObject range = new JsonObject();
        range.addProperty("from", from);
        range.addProperty("to", to);
        range.addProperty("count", count);
        return range;
    }

    private static JsonObject filterValue(String key, String value, int count) {
        JsonObject v = new JsonObject();
        v.addProperty("key", key);
        v.addProperty("value", value);
        v.addProperty("count", count);
        return v;
    }

    private static JsonObject filter(String key, String label, String type, JsonArray values) {
        JsonObject filter = new JsonObject();
        if (key == null) filter.add("key", JsonNull.INSTANCE);
        else filter.addProperty("key", key);
        filter.addProperty("label", label);
        filter.addProperty("type", type);
        filter.add("values", values);
        return filter;
    }

    private String filterLabel(String name, StoreServer.Request r) {
        return text(store.getAsJsonObject("filterLabels"), name, r);
    }

    // ---- home page -------------------------------------------------------------------------

    /**
     * The home page components. A component's settings name its products, categories and brands
     * by id (productIds, categoryIds, brandIds); they are answered as the full objects under
     * products, categories and brands.
     */
    JsonArray homepage(StoreServer.Request r, Set<Long> favorites) {
        JsonArray components = new JsonArray();
        for (JsonElement c : homepage) {
            JsonObject component = render(c, r).getAsJsonObject();
            JsonObject settings = component.getAsJsonObject("settings");
            if (settings.has("productIds")) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement id : settings.remove("productIds").getAsJsonArray()) list.add(product(id.getAsLong()));
                settings.add("products", productCells(list, r, favorites));
            }
            if (settings.has("categoryIds")) {
                JsonArray list = new JsonArray();
                for (JsonElement id : settings.remove("categoryIds").getAsJsonArray()) {
                    list.add(render(category(id.getAsString()), r));
                }
                settings.add("categories", list);
            }
            if (settings.has("brandIds")) {
                JsonArray list = new JsonArray();
                for (JsonElement id : settings.remove("brandIds").getAsJsonArray()) list.add(render(brand(id.getAsLong()), r));
                settings.add("brands", list);
            }
            components.add(component);
        }
        return components;
    }

    static String string(JsonObject object, String field) {
        JsonElement e = object.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
