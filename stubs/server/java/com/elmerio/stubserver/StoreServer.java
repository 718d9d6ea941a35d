/*
 * The stand-in for the store's server API: the paths the app's Retrofit interfaces (app.api.*Api)
 * call, answered over HTTP on 127.0.0.1 from the small store in stubs/server/data. The tests and
 * the app's start run point the app's Retrofit base URL at baseUrl(); nothing here has a fixed
 * address. What a user changes (carts, wishlists) is kept in memory and computed from the requests.
 */
package com.elmerio.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * The store server: its life cycle, the route table (method and path template of each API call)
 * and one small handler per call. Answers are JSON in the app's envelope (com.elmerio.models
 * BaseModel, ResponseModel, ResponseListModel):
 * <pre>
 *   {"success": true, "message": optional text, "data": object or list, "cursor": paging of lists}
 *   {"success": false, "message": text, "error": {"code": ..., "message": ..., "fields": {...}}}
 * </pre>
 * Errors use HTTP status codes (404 unknown path or entity, 405 wrong method, 422 a request the
 * store refuses, 400 unreadable body). Only translations/{lang}.json answers bare, without the
 * envelope, as a static file would. The language of texts comes from the Accept-Language header
 * (else the store's default language), prices carry the currency of the Currency header when the
 * store sells in it, and a wishlist belongs to the Authorization header's value (or to guests).
 */
public final class StoreServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Catalog catalog;
    private final Carts carts;
    private final Accounts accounts;
    /** The customers' orders and their ratings (orders/*, reorder/*, rating/*). */
    private final Orders orders;
    /** The customer who asked for each checkout page handed out (checkout/mini): token to customer id. */
    private final Map<String, Long> checkoutCustomers = new HashMap<>();
    private final Loyalty loyalty;
    private final Notifications notifications;
    private final Pages pages;
    private final Feedback feedback;
    private final Addresses addresses;
    private final Blogs blogs;
    private final Map<String, Set<Long>> wishlists = new HashMap<>();
    /** The availability notices asked for, by product id (products/{id}/availability-notify). */
    private final Map<Long, JsonArray> availabilityRequests = new HashMap<>();
    /** The price quotes asked for (cart/{cart_id}/price-quote), oldest first. */
    private final JsonArray priceQuotes = new JsonArray();
    /** The checkout pages handed out (checkout/mini): token to cart id. */
    private final Map<String, Long> checkouts = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    /** The quick orders placed (checkout/quick-checkout), oldest first. */
    private final JsonArray quickOrders = new JsonArray();
    /** How many option pictures were uploaded, which names the next one. */
    private int uploads;

    private StoreServer(HttpServer http, Catalog catalog) {
        this.http = http;
        this.catalog = catalog;
        this.carts = new Carts(catalog);
        this.accounts = new Accounts(catalog);
        this.orders = new Orders(catalog);
        this.loyalty = new Loyalty(catalog);
        this.carts.loyalty = loyalty;
        this.notifications = new Notifications(catalog);
        this.feedback = new Feedback(catalog, accounts);
        this.pages = new Pages(catalog, accounts, feedback);
        this.addresses = new Addresses(catalog, accounts);
        this.blogs = new Blogs(catalog);
        registerRoutes();
        http.createContext("/", this::handle);
    }

    /** Starts the server on a free port of 127.0.0.1. */
    public static StoreServer start() throws IOException {
        return start(0);
    }

    /** Starts the server on [port] of 127.0.0.1 (0 for a free one). */
    public static StoreServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StoreServer server = new StoreServer(http, Catalog.load());
        http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT/", the base URL every API path is relative to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Sets the categories screen's design that the schema serves, as the merchant would: "default" or "custom". */
    public void setCategoriesDesign(String design) {
        catalog.setCategoriesDesign(design);
    }

    /** The push registration the app sent for the device [playerId] (onesignal), or null. */
    public JsonObject pushDevice(String playerId) {
        return notifications.device(playerId);
    }

    /** Makes the tab bar's tab of [order] show the [type] screen ("blogs", ...), as the merchant would. */
    public void setTab(int order, String type) {
        catalog.setTab(order, type);
    }

    /** Sets whether the store makes its customers sign in (settings.auth.forced), as the merchant would. */
    public void setAuthForced(boolean forced) {
        catalog.setAuthForced(forced);
    }

    /** Moves the order [orderId] to [status] (a slug of data/orders.json's statuses), as the merchant would. */
    public void setOrderStatus(long orderId, String status) {
        orders.setStatus(orderId, status);
    }

    /** The order's status slug. */
    public String orderStatus(long orderId) {
        return orders.status(orderId);
    }

    /** The reason the order was cancelled with, or null. */
    public String cancelReason(long orderId) {
        return orders.cancelReason(orderId);
    }

    /** The ratings kept for the order: {"store", "shipping": {comment, rating} or null, "products": {id: {comment, rating}}}. */
    public JsonObject orderRatings(long orderId) {
        return orders.keptRatings(orderId);
    }

    /** The code a QR code or link carries for [type] ("product", "category" or "page") [id], which decode-id resolves. */
    public static String codeOf(String type, Object id) {
        return Pages.codeOf(type, String.valueOf(id));
    }

    /** Sets the pages ("home", "product", "category", "all") that the ad [adId] shows on, as the merchant would. */
    public void setAdPages(long adId, String... pages) {
        catalog.setAdPages(adId, pages);
    }

    /** Adds an ad after the store's own, [title] in both languages, opening the product [productId] on [pages], as the merchant would. */
    public void addAd(String title, long productId, String... pages) {
        JsonObject titles = new JsonObject();
        titles.addProperty("ar", title);
        titles.addProperty("en", title);
        JsonObject type = new JsonObject();
        type.addProperty("name", "product");
        type.addProperty("id", productId);
        JsonArray list = new JsonArray();
        for (String page : pages) list.add(page);
        JsonObject ad = new JsonObject();
        ad.addProperty("image", "images/ad-1.png");
        ad.add("title", titles);
        ad.add("type", type);
        ad.add("pages", list);
        catalog.addAd(ad);
    }

    /** Adds a blogs section of these articles (data/blogs.json) at the end of the home page, as the merchant would. */
    public void addHomeBlogsSection(String... articleIds) {
        JsonObject title = new JsonObject();
        title.addProperty("ar", "من المدونة");
        title.addProperty("en", "From the blog");
        JsonArray ids = new JsonArray();
        for (String id : articleIds) ids.add(id);
        JsonObject settings = new JsonObject();
        settings.add("title", title);
        settings.add("articleIds", ids);
        JsonObject component = new JsonObject();
        component.addProperty("type", "blogs");
        component.add("settings", settings);
        catalog.addHomeComponent(component);
    }

    /** Sets whether the store takes payments now (settings.isPaymentEnabled), as the merchant would. */
    public void setPaymentEnabled(boolean enabled) {
        catalog.setPaymentEnabled(enabled);
    }

    /** Sets the lowest Android app build the store serves (version's minBuild), as the merchant would. */
    public void setMinimumAppBuild(long build) {
        catalog.setMinimumBuild("android", build);
    }

    /** Sets whether customers may report comments (settings.isFeedbackReportingEnabled), as the merchant would. */
    public void setFeedbackReportingEnabled(boolean enabled) {
        catalog.setFeedbackReportingEnabled(enabled);
    }

    /** Closes the store for maintenance with the notice's [title] and [message], as the merchant would. */
    public void setMaintenance(String title, String message) {
        catalog.setMaintenance(title, message);
    }

    /** Makes the store's theme the restaurant menu ("menu") or the store with tabs ("default"), as the merchant would; the menu store sells from its branches. */
    public void setTheme(String theme) {
        catalog.setTheme(theme);
    }

    /** Sets the product page's design ("default", "new" or "digitalCards"), as the merchant would. */
    public void setProductDetailsStyle(String type) {
        catalog.setProductDetailsStyle(type);
    }

    /** Turns on the store's stock management, as the merchant would: customers choose the [scope] ("branch", ...) they browse in a popup. */
    public void setStockManagement(String scope) {
        catalog.setStockManagement(scope);
    }

    /** The store's app id ("source"), which its own build carries as AppThemeConfig.appBuildNumber. */
    public String appSource() {
        return catalog.store.getAsJsonObject("appPreview").get("source").getAsString();
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server by hand: the port is the first argument (default 8099). */
    public static void main(String[] args) throws IOException {
        StoreServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println(server.baseUrl());
    }

    // ---- routes ----------------------------------------------------------------------------

    private void registerRoutes() {
        // start and store shell (MiscApi, AppVersionApi)
        route("GET", "mobile-app/schema", r -> ok(catalog.schema(r)));
        // the app preview: a code the store hands out to preview its app; the answer names the
        // store's app ("source", what its own build carries)
        route("GET", "mobile-app/preview/verify/{code}", r -> {
            JsonObject preview = catalog.store.getAsJsonObject("appPreview");
            if (!preview.getAsJsonArray("codes").contains(new JsonPrimitive(r.param("code")))) throw notFound("preview_code_not_found", r);
            JsonObject data = new JsonObject();
            data.add("source", preview.get("source"));
            return ok(data);
        });
        route("GET", "translations/{lang}.json", this::translations);
        route("GET", "version", r -> ok(catalog.versions(r.query("platform"))));
        route("GET", "advertisements", r -> ok(catalog.advertisements(r)));
        route("GET", "products/categories", r -> ok(catalog.categories(r)));
        route("GET", "component/classifications", r -> ok(catalog.classifications(r)));
        route("GET", "component/homepage", r -> ok(blogs.withArticles(catalog.homepage(r, favorites(r)), r)));
        route("GET", "scopes", r -> {
            // the store with tabs sells from one place while its stockManagement is off: no
            // branches, cities or countries; the menu store, or one with stock management, sells
            // from its branches
            JsonObject data = new JsonObject();
            data.add("scopes", catalog.isMenu() || catalog.isStockManaged() ? addresses.scopes(r) : new JsonArray());
            return ok(data);
        });
        // the branch a customer shops from (the branches sheet's confirm): GET scopes marks it selected
        route("POST", "scopes", r -> {
            addresses.choose(r);
            JsonObject data = new JsonObject();
            data.add("scopes", addresses.scopes(r));
            return ok(data);
        });
        route("GET", "scopes/availability", r -> {
            JsonObject data = new JsonObject();
            data.add("scopes", addresses.availability(product(r, r.query("product_id")).get("id").getAsLong(), r));
            return ok(data);
        });

        // catalogue (ProductsApi)
        route("GET", "products/category/{category_id}", this::categoryProducts);
        route("GET", "products/latest", r -> productPage(r, catalog.products(), "latest", null));
        route("GET", "products/most-sales", r -> productPage(r, catalog.products(), "most_sales", null));
        route("GET", "products/offers", r -> productPage(r, catalog.offers(), "latest", null));
        route("GET", "products/search", r -> productPage(r, catalog.search(r.query("query"), r.lang), "latest", null));
        route("GET", "products", this::products);
        route("GET", "products/{product_id}/details", this::productDetails);
        route("GET", "products/maybe-you-like/{product_id}", this::similarProducts);
        route("GET", "products/{product_id}/size-guides", r -> ok(catalog.sizeGuides(product(r), r)));
        // a product's custom fields (the product page's custom fields request; entities[] is the product)
        route("GET", "metadata/values", r -> {
            JsonObject product = product(r, r.query("entities[]"));
            return ok(product.has("customFields") ? catalog.render(product.get("customFields"), r) : new JsonArray());
        });
        route("GET", "offers/product/{product_id}", r -> ok(catalog.productOffers(r, product(r).get("id").getAsLong())));
        route("GET", "brands", this::brands);
        route("GET", "brands/{brand_id}", this::brandProducts);

        // wishlist (ProductsApi)
        route("GET", "products/favorites", this::wishlist);
        route("POST", "products/favorites/{product_id}", r -> setFavorite(r, true));
        route("DELETE", "products/favorites/{product_id}", r -> setFavorite(r, false));

        // a product's availability notice (ProductsApi)
        route("POST", "products/{product_id}/availability-notify", this::availabilityNotify);

        // cart (CartApi)
        route("GET", "cart/generate", this::generateCart);
        route("GET", "cart/{cart}", r -> cartReply(r, carts.get(r.param("cart"), r), null));
        route("GET", "cart/{cart}/status", this::cartStatus);
        route("POST", "cart/{cart_id}/item/{product_id}/add", r -> addItem(r, r.param("cart_id")));
        route("POST", "cart/{cart}/item/{product_id}/quick-add", r -> addItem(r, r.param("cart")));
        route("PUT", "cart/{cart_id}/item/{item_id}", this::updateItem);
        route("DELETE", "cart/{cart_id}/item/{item_id}", this::removeItem);
        route("POST", "cart/{cart_id}/coupon", this::applyCoupon);
        route("PUT", "cart/{cart_id}/coupon", this::resetCoupon);
        route("GET", "offers/cart/{cart_id}", this::cartOffers);
        route("POST", "cart/{cart_id}/price-quote", this::priceQuote);
        route("POST", "cart/{cart}/image", this::uploadImage);
        route("POST", "cart/{cart_id}/exchange_loyalty_point", r -> loyaltyPrize(r, true));
        route("PUT", "cart/{cart_id}/exchange_loyalty_point", r -> loyaltyPrize(r, false));

        // checkout (CartApi.checkoutMini) and the checkout page it names
        route("POST", "checkout/mini", this::checkoutMini);
        route("GET", "checkout/success", r -> page(200, "<p>" + catalog.message("order_paid", r.lang) + "</p>"));
        route("GET", "checkout/failed", r -> page(200, "<p>" + catalog.message("payment_failed", r.lang) + "</p>"));
        route("GET", "checkout/{token}", this::checkoutPage);
        route("POST", "checkout/{token}/pay", this::pay);

        // sign-in (AuthApi) and the cart of the signed-in customer (CartApi)
        route("POST", "auth/{type}/send_verification", this::sendVerification);
        route("POST", "auth/resend_verification", r -> sendCode(r, r.body().has("email") ? "email" : "mobile"));
        route("POST", "auth/{type}/verify", this::verify);
        route("POST", "auth/register", r -> ok(accounts.register(r.body(), r)));
        route("GET", "auth/user", r -> ok(accounts.customer(r)));
        route("POST", "auth/refresh", r -> ok(accounts.refresh(r)));
        route("GET", "cart/{cart_id}/assign", this::assignCart);
        route("POST", "cart/{cart}/option-image", this::optionImage);
        route("POST", "checkout/quick-checkout", this::quickCheckout);

        // orders (OrdersApi) and ratings (MiscApi) of the signed-in customer
        route("GET", "orders", r -> ok(orders.list(customerId(r), r.query("status"), r)));
        route("GET", "orders/{order_id}", r -> ok(orders.details(order(r), r)));
        route("POST", "orders/cancel/{order_id}", this::cancelOrder);
        route("GET", "reorder/{order_id}", this::reorder);
        route("GET", "orders/{order_id}/invoice", r -> page(200, orders.invoice(order(r), r)));
        route("GET", "orders/{order_id}/tracking", r -> page(200, orders.tracking(order(r), r)));
        route("GET", "rating", r -> ok(orders.ratings(customerId(r))));
        route("GET", "rating/{order_id}", r -> ok(orders.rating(order(r), catalog.schema.getAsJsonObject("settings").getAsJsonObject("rating"), r)));
        route("POST", "rating/{part}", this::rate);

        // the signed-in customer's profile (AuthApi) and the store's about data for the settings (MiscApi)
        route("POST", "profile/update", r -> ok(accounts.updateProfile(r.form(), r)));
        route("POST", "profile/contacts/update", r -> ok(accounts.updateContact(r.body(), r)));
        route("POST", "customers/delete_account", r -> {
            accounts.deleteAccount(r);
            return ok(new JsonObject());
        });
        route("GET", "store/about", r -> ok(catalog.about(r)));

        // loyalty program and wallet (CartApi.getLoyaltyPoints, MiscApi.getProfileLoyaltyPoints, WalletApi)
        route("GET", "loyalty", r -> ok(loyalty.program(r)));
        route("GET", "profile/loyalty/points", r -> ok(loyalty.pointsReply(r)));
        route("GET", "wallet", r -> ok(catalog.render(accounts.customer(r).get("wallet"), r)));

        // notifications and push registration (MiscApi)
        route("GET", "notifications", r -> page(r, notifications.of(accounts.customer(r).get("id").getAsLong(), r)));
        route("POST", "notifications", r -> ok(notifications.markRead(
                accounts.customer(r).get("id").getAsLong(), parseLong(String.valueOf(r.query("id"))), r)));
        route("POST", "onesignal", r -> {
            Long customer = "guest".equals(r.user) ? null : accounts.customer(r).get("id").getAsLong();
            return ok(notifications.register(r.body(), customer, r));
        });
        // pages and QR codes: a page and its comments, what a code stands for
        route("GET", "store/pages/{page_id}", r -> ok(pages.page(r)));
        route("GET", "store/pages/{page_id}/comments", r -> page(r, pages.comments(r)));
        route("POST", "store/pages/{page_id}/comments", r -> ok(pages.addComment(r)));
        route("POST", "decode-id", pages::decode);
        // a product's comments, their likes and reports, and buy-as-gift orders (ProductsApi, MiscApi)
        route("GET", "products/{product_id}/comments", r -> page(r, feedback.list(product(r).get("id").getAsLong(), r)));
        route("POST", "products/{product_id}/comments", r -> {
            JsonObject reply = ok(feedback.add(product(r).get("id").getAsLong(), r.body(), r));
            reply.addProperty("message", catalog.message("comment_added", r.lang));
            return reply;
        });
        route("POST", "feedback/{comment_id}/like", r -> ok(feedback.like(parseLong(r.param("comment_id")), r)));
        route("POST", "feedback/{comment_id}/report", r -> {
            feedback.report(parseLong(r.param("comment_id")), r.body(), r);
            JsonObject reply = ok(new JsonObject());
            reply.addProperty("message", catalog.message("comment_reported", r.lang));
            return reply;
        });
        route("GET", "products/{product_id}/buy-as-gift", r -> {
            product(r);
            return ok(feedback.giftChoices(r));
        });
        route("POST", "products/buy-as-gift/image", r -> ok(feedback.giftImage(r)));
        route("POST", "products/{product_id}/buy-as-gift", this::giftOrder);
        // a customer's addresses and the store's branches (AddressApi)
        route("GET", "branches", r -> ok(addresses.branches(r)));
        route("GET", "address", r -> ok(addresses.list(r)));
        route("POST", "address/location", r -> ok(addresses.add(r)));
        route("PUT", "address/location/{location_id}", r -> ok(addresses.update(r.param("location_id"), r)));
        route("DELETE", "address/{location_id}", r -> ok(addresses.remove(r.param("location_id"), r)));
        route("GET", "blog", r -> ok(blogs.blog(r)));
        route("GET", "articles", r -> page(r, blogs.articles(r, null)));
        route("GET", "articles/{articleId}", blogs::article);

        // the pictures the data names as images/...
        route("GET", "images/{name}", this::image);
    }

    // ---- handlers: store shell -------------------------------------------------------------

    private Object translations(Request r) throws ApiError {
        JsonObject words = catalog.translations(r.param("lang"));
        if (words == null) throw notFound("language_not_found", r);
        return words;
    }

    // ---- handlers: catalogue ---------------------------------------------------------------

    private Object categoryProducts(Request r) throws ApiError {
        String id = r.param("category_id");
        if ("offers".equals(id)) return productPage(r, catalog.offers(), "latest", null);
        JsonObject category = catalog.category(id);
        if (category == null) throw notFound("category_not_found", r);
        return productPage(r, catalog.productsOfCategory(category), "latest", catalog.text(category, "name", r), true);
    }

    /**
     * The products endpoint of product sections and offers: source "selected" takes the ids in
     * source_value[N], "category" and "brand" the id in source_value[0], "tag" the products with
     * the tag source_value[0], "offers" the products on
     * sale, anything else all products. limit caps the list, otherwise it is paged.
     */
    private Object products(Request r) throws ApiError {
        String source = r.query("source") == null ? "" : r.query("source");
        List<String> values = sourceValues(r);
        List<JsonObject> list = new ArrayList<>();
        switch (source) {
            case "selected":
                for (String id : values) {
                    JsonObject p = catalog.product(parseLong(id));
                    if (p != null) list.add(p);
                }
                break;
            case "category":
                // A category chosen among the filters may come without source_value.
                String categoryId = values.isEmpty() ? r.query("filters[category_id]") : values.get(0);
                JsonObject category = categoryId == null || categoryId.isEmpty() ? null : catalog.category(categoryId);
                if (category != null) list = catalog.productsOfCategory(category);
                break;
            case "brand":
                if (!values.isEmpty()) list = catalog.productsOfBrand(parseLong(values.get(0)));
                break;
            case "tag":
                if (!values.isEmpty()) list = catalog.productsOfTag(values.get(0));
                break;
            case "offers":
                list = catalog.offers();
                break;
            case "most_sales":
                list = catalog.products();
                catalog.sort(list, "most_sales");
                break;
            default:
                list = catalog.products();
                catalog.sort(list, "latest");
        }
        boolean ofCategory = "category".equals(source);
        if (r.query("limit") == null) return productPage(r, list, ofCategory ? "latest" : null, null, ofCategory);
        int limit = Math.min(Math.max(r.intQuery("limit", list.size()), 0), list.size());
        return ok(catalog.productCells(list.subList(0, limit), r, favorites(r)));
    }

    private JsonObject productPage(Request r, List<JsonObject> list, String defaultSort, String pageTitle) {
        return productPage(r, list, defaultSort, pageTitle, false);
    }

    /**
     * One page of products in the shape of com.elmerio.models.ProductsCategory: data, cursor,
     * sortOptions and, for a category or brand, category.pageTitle. sort_by picks a sort option;
     * category_id and brand_id queries narrow the list. [withFilters] (a category's list) also
     * answers the list's filters and narrows it by the filters[...] queries the app sends.
     */
    private JsonObject productPage(Request r, List<JsonObject> list, String defaultSort, String pageTitle, boolean withFilters) {
        List<JsonObject> products = new ArrayList<>(list);
        String categoryId = r.query("category_id");
        if (categoryId != null) {
            JsonObject category = catalog.category(categoryId);
            products.retainAll(category == null ? Collections.emptyList() : catalog.productsOfCategory(category));
        }
        String brandId = r.query("brand_id");
        if (brandId != null) products.retainAll(catalog.productsOfBrand(parseLong(brandId)));
        JsonArray filters = withFilters ? catalog.filters(products, r) : new JsonArray();
        if (withFilters) products = catalog.applyFilters(products, r);
        catalog.sort(products, r.query("sort_by") != null ? r.query("sort_by") : defaultSort);
        JsonObject reply = page(r, catalog.productCells(products, r, favorites(r)));
        reply.add("sortOptions", catalog.sortOptions(r));
        if (pageTitle != null) {
            JsonObject category = new JsonObject();
            category.addProperty("pageTitle", pageTitle);
            reply.add("category", category);
        }
        reply.add("filters", filters);
        return reply;
    }

    private Object productDetails(Request r) throws ApiError {
        JsonObject product = product(r);
        JsonObject details = catalog.productDetails(product, r, favorites(r));
        // the newest comments show on the page; products/{id}/comments has them all
        JsonArray comments = feedback.list(product.get("id").getAsLong(), r);
        JsonArray newest = new JsonArray();
        for (int i = 0; i < Math.min(3, comments.size()); i++) newest.add(comments.get(i));
        details.add("comments", newest);
        JsonElement prize = catalog.loyaltyPrize(product);
        details.add("loyaltyPrize", prize);
        JsonObject reply = ok(details);
        reply.add("loyaltyPrize", prize);
        return reply;
    }

    /** A gift order of the product: checked and kept, in a cart of its own whose checkout page the answer names. */
    private Object giftOrder(Request r) throws ApiError {
        JsonObject product = product(r);
        JsonObject body = r.body();
        Carts.Cart cart = carts.create();
        JsonObject order = feedback.giftOrder(product.get("id").getAsLong(), body, cart.id, r);
        JsonObject line = new JsonObject();
        line.add("quantity", body.has("quantity") ? body.get("quantity") : new com.google.gson.JsonPrimitive(1));
        if (body.has("options")) line.add("options", body.get("options"));
        carts.add(cart, product, line, r);
        feedback.keepGiftOrder(order);
        String token = UUID.randomUUID().toString();
        synchronized (checkouts) {
            checkouts.put(token, cart.id);
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", r.base + "checkout/" + token);
        return ok(data);
    }

    /** The gift orders taken (products/{id}/buy-as-gift), oldest first. */
    public JsonArray giftOrders() {
        return feedback.giftOrders;
    }

    /** The comment reports made (feedback/{comment_id}/report), oldest first. */
    public JsonArray commentReports() {
        return feedback.reports;
    }

    /** Other products of the product's top-level category. */
    private Object similarProducts(Request r) throws ApiError {
        JsonObject product = product(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement top : catalog.categories(r)) {
            JsonObject category = catalog.category(top.getAsJsonObject().get("id").getAsString());
            List<JsonObject> members = catalog.productsOfCategory(category);
            if (members.contains(product)) list.addAll(members);
        }
        list.remove(product);
        return ok(catalog.productCells(list, r, favorites(r)));
    }

    /**
     * The brands, narrowed by keyword, or with source "selected" to the ids in source_value[N];
     * limit caps the list, otherwise it is paged.
     */
    private Object brands(Request r) {
        String keyword = r.query("keyword") == null ? "" : r.query("keyword").trim().toLowerCase(Locale.ROOT);
        List<String> selected = "selected".equals(r.query("source")) ? sourceValues(r) : null;
        JsonArray list = new JsonArray();
        for (JsonElement b : catalog.brands()) {
            JsonObject brand = b.getAsJsonObject();
            boolean matches = keyword.isEmpty();
            for (Map.Entry<String, JsonElement> name : brand.getAsJsonObject("name").entrySet()) {
                matches |= name.getValue().getAsString().toLowerCase(Locale.ROOT).contains(keyword);
            }
            if (selected != null) matches &= selected.contains(brand.get("id").getAsString());
            if (matches) list.add(catalog.render(brand, r));
        }
        if (r.query("limit") != null) {
            JsonArray capped = new JsonArray();
            for (int i = 0; i < Math.min(r.intQuery("limit", list.size()), list.size()); i++) capped.add(list.get(i));
            return ok(capped);
        }
        return page(r, list);
    }

    private Object brandProducts(Request r) throws ApiError {
        JsonObject brand = catalog.brand(parseLong(r.param("brand_id")));
        if (brand == null) throw notFound("brand_not_found", r);
        JsonObject reply = productPage(r, catalog.productsOfBrand(brand.get("id").getAsLong()), "latest",
                catalog.text(brand, "name", r));
        reply.add("brand", catalog.render(brand, r));
        return reply;
    }

    // ---- handlers: wishlist ----------------------------------------------------------------

    /** The wishlist, newest first, as [{"status": true, "product": Product}]. */
    private Object wishlist(Request r) {
        List<Long> ids = new ArrayList<>(favorites(r));
        Collections.reverse(ids);
        JsonArray list = new JsonArray();
        for (long id : ids) {
            JsonObject entry = new JsonObject();
            entry.addProperty("status", true);
            entry.add("product", catalog.productCell(catalog.product(id), r, favorites(r)));
            list.add(entry);
        }
        return page(r, list);
    }

    private Object setFavorite(Request r, boolean add) throws ApiError {
        JsonObject product = product(r);
        Set<Long> favorites = favorites(r);
        synchronized (wishlists) {
            if (add) favorites.add(product.get("id").getAsLong());
            else favorites.remove(product.get("id").getAsLong());
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", add);
        JsonObject reply = ok(data);
        reply.addProperty("message", catalog.message(add ? "added_to_wishlist" : "removed_from_wishlist", r.lang));
        return reply;
    }

    private Set<Long> favorites(Request r) {
        synchronized (wishlists) {
            return wishlists.computeIfAbsent(r.user, u -> Collections.synchronizedSet(new LinkedHashSet<>()));
        }
    }

    // ---- handlers: availability notices ----------------------------------------------------

    /**
     * Keeps a request to be told when the product is available again: the body's email, mobile
     * and country_code (a guest must give an email or a mobile; a signed-in customer is known by
     * the Authorization header) and option_id, with the customer it came from.
     */
    private Object availabilityNotify(Request r) throws ApiError {
        JsonObject product = product(r);
        JsonObject body = r.body();
        JsonObject notice = new JsonObject();
        notice.addProperty("user", r.user);
        for (String field : new String[] {"email", "mobile", "country_code", "option_id"}) {
            if (body.has(field) && body.get(field).isJsonPrimitive() && !body.get(field).getAsString().isBlank()) {
                notice.addProperty(field, body.get(field).getAsString().trim());
            }
        }
        if ("guest".equals(r.user) && !notice.has("email") && !notice.has("mobile")) {
            throw new ApiError(422, "contact_required", catalog.message("contact_required", r.lang), "email");
        }
        synchronized (availabilityRequests) {
            availabilityRequests.computeIfAbsent(product.get("id").getAsLong(), id -> new JsonArray()).add(notice);
        }
        JsonObject reply = ok(new JsonObject());
        reply.addProperty("message", catalog.message("availability_notice_saved", r.lang));
        return reply;
    }

    /** The availability notices kept for the product [productId], oldest first (a copy). */
    public JsonArray availabilityRequests(long productId) {
        synchronized (availabilityRequests) {
            JsonArray kept = availabilityRequests.get(productId);
            return kept == null ? new JsonArray() : kept.deepCopy();
        }
    }

    // ---- handlers: cart --------------------------------------------------------------------

    /** A new empty cart; data is {"id": the new cart id}. */
    private Object generateCart(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("id", carts.create().id);
        return ok(data);
    }

    /** Whether the cart is still active: one whose lines became an order is not. */
    private Object cartStatus(Request r) throws ApiError {
        Carts.Cart cart = carts.get(r.param("cart"), r);
        JsonObject data = new JsonObject();
        data.addProperty("active", !cart.ordered);
        return ok(data);
    }

    private Object addItem(Request r, String cartId) throws ApiError {
        Carts.Cart cart = carts.get(cartId, r);
        carts.add(cart, product(r), r.body(), r);
        return cartReply(r, cart, "added_to_cart");
    }

    private Object updateItem(Request r) throws ApiError {
        Carts.Cart cart = carts.get(r.param("cart_id"), r);
        carts.update(cart, carts.item(cart, r.param("item_id"), r), r.body(), r);
        return cartReply(r, cart, "cart_updated");
    }

    private Object removeItem(Request r) throws ApiError {
        Carts.Cart cart = carts.get(r.param("cart_id"), r);
        carts.remove(cart, carts.item(cart, r.param("item_id"), r));
        return cartReply(r, cart, "removed_from_cart");
    }

    /** The code is the body's "coupon" (or "code", or its only text). */
    private Object applyCoupon(Request r) throws ApiError {
        Carts.Cart cart = carts.get(r.param("cart_id"), r);
        JsonObject body = r.body();
        String code = null;
        for (String key : new String[] {"coupon", "code", "coupon_code"}) {
            if (code == null && body.has(key) && body.get(key).isJsonPrimitive()) code = body.get(key).getAsString();
        }
        if (code == null && body.size() == 1 && body.entrySet().iterator().next().getValue().isJsonPrimitive()) {
            code = body.entrySet().iterator().next().getValue().getAsString();
        }
        carts.applyCoupon(cart, code, r);
        return cartReply(r, cart, "coupon_applied");
    }

    private Object resetCoupon(Request r) throws ApiError {
        Carts.Cart cart = carts.get(r.param("cart_id"), r);
        carts.resetCoupon(cart);
        return cartReply(r, cart, "coupon_removed");
    }

    /**
     * The offers of store.json that name a product of the cart (com.elmerio.models.OfferModel),
     * in the request's language.
     */
    private Object cartOffers(Request r) throws ApiError {
        Carts.Cart cart = carts.get(r.param("cart_id"), r);
        JsonArray offers = new JsonArray();
        for (JsonElement o : catalog.store.getAsJsonArray("offers")) {
            JsonObject offer = o.getAsJsonObject();
            boolean applies = false;
            for (JsonElement id : offer.getAsJsonArray("productIds")) {
                for (Carts.Item item : cart.items) applies |= item.productId == id.getAsLong();
            }
            if (!applies) continue;
            JsonObject shown = new JsonObject();
            shown.add("type", offer.get("type"));
            shown.addProperty("title", catalog.text(offer, "title", r));
            shown.addProperty("description", catalog.text(offer, "description", r));
            offers.add(shown);
        }
        // the store's bank offers hold for every product, so for any cart with lines
        if (!cart.items.isEmpty()) offers.addAll(catalog.productOffers(r));
        return ok(offers);
    }

    /**
     * A special price asked for the cart: the store keeps the cart's lines as a quote (an order
     * it prices later) and answers its number with a message; an empty cart is a 422.
     */
    private Object priceQuote(Request r) throws ApiError {
        Carts.Cart cart = carts.get(r.param("cart_id"), r);
        if (cart.items.isEmpty()) throw new ApiError(422, "cart_empty", catalog.message("cart_empty", r.lang));
        JsonObject quote = carts.json(cart, r, favorites(r));
        long orderId = carts.placeOrder(cart);
        quote.addProperty("orderId", orderId);
        synchronized (priceQuotes) {
            priceQuotes.add(quote);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.addProperty("message", catalog.message("price_quote_sent", r.lang, "order", String.valueOf(orderId)));
        return ok(data);
    }

    /** The price quotes asked for, oldest first: each the cart it priced and its orderId (a copy). */
    public JsonArray priceQuotes() {
        synchronized (priceQuotes) {
            return priceQuotes.deepCopy();
        }
    }

    /** The images of a multipart body (each part with a file name) are kept on the cart. */
    private Object uploadImage(Request r) throws ApiError {
        Carts.Cart cart = carts.get(r.param("cart"), r);
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(r.rawBody);
        int found = 0;
        while (m.find()) {
            carts.addImage(cart, m.group(1));
            found++;
        }
        if (found == 0) throw new ApiError(422, "image_required", catalog.message("image_required", r.lang), "image");
        return cartReply(r, cart, "images_uploaded");
    }

    /** POST exchanges the customer's points for the body's loyalty_prize_id; PUT gives it back. */
    private Object loyaltyPrize(Request r, boolean exchange) throws ApiError {
        Carts.Cart cart = carts.get(r.param("cart_id"), r);
        JsonElement id = r.body().get("loyalty_prize_id");
        long prizeId = id == null || id.isJsonNull() ? -1 : parseLong(id.getAsString());
        if (exchange) carts.exchangePoints(cart, prizeId, r);
        else carts.cancelPrize(cart, prizeId, r);
        return cartReply(r, cart, exchange ? "points_exchanged" : "prize_cancelled");
    }

    /**
     * The checkout of a cart (the body's cart_id): data.url is the store's checkout page for it.
     * An empty cart is a 422.
     */
    private Object checkoutMini(Request r) throws ApiError {
        JsonElement cartId = r.body().get("cart_id");
        Carts.Cart cart = carts.get(cartId == null || cartId.isJsonNull() ? "" : cartId.getAsString(), r);
        if (cart.items.isEmpty()) throw new ApiError(422, "cart_empty", catalog.message("cart_empty", r.lang));
        String token = UUID.randomUUID().toString();
        synchronized (checkouts) {
            checkouts.put(token, cart.id);
            try {
                checkoutCustomers.put(token, accounts.customer(r).get("id").getAsLong());
            } catch (ApiError guest) {
                // a guest's checkout: the order is the cart owner's, if any
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", r.base + "checkout/" + token);
        return ok(data);
    }

    private Carts.Cart checkoutCart(Request r) throws ApiError {
        Long cartId;
        synchronized (checkouts) {
            cartId = checkouts.get(r.param("token"));
        }
        if (cartId == null) throw notFound("not_found", r);
        return carts.get(String.valueOf(cartId), r);
    }

    /** The checkout page: the cart's lines and totals (tax included, shipping added) and a pay button. */
    private Object checkoutPage(Request r) throws ApiError {
        JsonObject cart = carts.json(checkoutCart(r), r, favorites(r));
        StringBuilder html = new StringBuilder("<h1>").append(catalog.message("checkout", r.lang)).append("</h1><ul>");
        for (JsonElement line : cart.getAsJsonArray("items")) {
            JsonObject item = line.getAsJsonObject();
            html.append("<li>").append(escape(item.get("name").getAsString())).append(" x ").append(item.get("quantity").getAsInt())
                    .append(": ").append(amount(item.getAsJsonObject("totalPrice"))).append("</li>");
        }
        html.append("</ul><p>").append(catalog.message("tax_included", r.lang)).append(": ").append(amount(cart.getAsJsonObject("tax")))
                .append("</p><p>").append(catalog.message("shipping", r.lang)).append(": ").append(amount(cart.getAsJsonObject("shippingCost")))
                .append("</p><p>").append(catalog.message("total", r.lang)).append(": ").append(amount(cart.getAsJsonObject("totalWithShipping")))
                .append("</p><form method=\"post\" action=\"").append(r.base).append("checkout/").append(r.param("token"))
                .append("/pay\"><button type=\"submit\">").append(catalog.message("pay", r.lang)).append("</button></form>");
        return page(200, html.toString());
    }

    /**
     * Paying places the order: the cart's lines and totals become an order of the customer who
     * checked out (else of the cart's owner), the cart is emptied, and the page goes to
     * checkout/success?order_id=N.
     */
    private Object pay(Request r) throws ApiError {
        Carts.Cart cart = checkoutCart(r);
        if (cart.items.isEmpty()) return redirect(r.base + "checkout/failed");
        Long customer;
        synchronized (checkouts) {
            checkouts.remove(r.param("token"));
            customer = checkoutCustomers.remove(r.param("token"));
        }
        if (customer == null) customer = cart.owner;
        List<Carts.Item> lines = new ArrayList<>(cart.items);
        JsonObject totals = carts.json(cart, r, favorites(r));
        long orderId = carts.placeOrder(cart);
        if (customer != null) orders.place(orderId, customer, lines, totals);
        return redirect(r.base + "checkout/success?order_id=" + orderId);
    }

    private static String amount(JsonObject price) {
        return price.get("amount").getAsString() + " " + price.get("currency").getAsString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An HTML page (or a redirect, when [location] is set) as a handler's answer. */
    static final class Page {
        final int status;
        final String html;
        final String location;

        Page(int status, String html, String location) {
            this.status = status;
            this.html = html;
            this.location = location;
        }
    }

    private static Page page(int status, String body) {
        return new Page(status, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>", null);
    }

    private static Page redirect(String location) {
        return new Page(302, "", location);
    }

    /**
     * A picture for an image option of a cart item (multipart): kept under a new name, which the
     * answer's data.url gives for the item's option value.
     */
    private Object optionImage(Request r) throws ApiError {
        carts.get(r.param("cart"), r);
        if (r.rawBody.isEmpty()) throw new ApiError(422, "invalid_file", catalog.message("invalid_file", r.lang), "image");
        JsonObject data = new JsonObject();
        synchronized (this) {
            data.addProperty("url", r.base + "images/option-upload-" + (++uploads) + ".png");
        }
        return ok(data);
    }

    /**
     * A quick order of one product without a cart, from the body: product_id, quantity (default
     * 1), the customer's mobile (required: a number, not its country's code alone) and email (required when the store's
     * quickCheckout.data.emailRequired is 1). The total is the product's price for the quantity;
     * data is the order: its id, product, quantity, mobile, email and total.
     */
    private Object quickCheckout(Request r) throws ApiError {
        JsonObject body = r.body();
        JsonObject product = catalog.product(parseLong(body.has("product_id") ? body.get("product_id").getAsString() : null));
        if (product == null) throw notFound("product_not_found", r);
        String mobile = body.has("mobile") && !body.get("mobile").isJsonNull() ? body.get("mobile").getAsString().trim() : "";
        String email = body.has("email") && !body.get("email").isJsonNull() ? body.get("email").getAsString().trim() : "";
        // "+966" is a country's calling code (one to three digits) with no number after it
        if (mobile.isEmpty() || mobile.matches("\\+\\d{1,3}")) throw new ApiError(422, "mobile_required", catalog.message("mobile_required", r.lang), "mobile");
        JsonObject settings = catalog.schema.getAsJsonObject("settings").getAsJsonObject("quickCheckout");
        boolean emailRequired = settings.has("data") && settings.getAsJsonObject("data").get("emailRequired").getAsInt() == 1;
        if (emailRequired && email.isEmpty()) throw new ApiError(422, "email_required", catalog.message("email_required", r.lang), "email");
        int quantity = r.intQuery("quantity", body.has("quantity") ? body.get("quantity").getAsInt() : 1);
        if (quantity < 1 || quantity > Catalog.stock(product)) throw new ApiError(422, "out_of_stock", catalog.message("out_of_stock", r.lang), "quantity");
        JsonObject order = new JsonObject();
        synchronized (quickOrders) {
            order.addProperty("id", 5001 + quickOrders.size());
            order.addProperty("productId", product.get("id").getAsLong());
            order.addProperty("quantity", quantity);
            order.addProperty("mobile", mobile);
            order.addProperty("email", email);
            order.add("total", catalog.price(Catalog.effectivePrice(product) * quantity, r));
            quickOrders.add(order);
        }
        JsonObject reply = ok(order);
        reply.addProperty("message", catalog.message("order_placed", r.lang));
        return reply;
    }

    /** The quick orders placed so far, oldest first (a copy). */
    public JsonArray quickOrders() {
        synchronized (quickOrders) {
            return quickOrders.deepCopy();
        }
    }

    /** The cart (com.elmerio.models.CartModel) as data, with an optional message. */
    private JsonObject cartReply(Request r, Carts.Cart cart, String messageKey) {
        JsonObject reply = ok(carts.json(cart, r, favorites(r)));
        if (messageKey != null) reply.addProperty("message", catalog.message(messageKey, r.lang));
        return reply;
    }

    // ---- handlers: sign-in ---------------------------------------------------------------

    /** Sends a code to the body's mobile (type "mobile") or e-mail (type "email"). */
    private Object sendVerification(Request r) throws ApiError {
        String type = r.param("type");
        if (!"mobile".equals(type) && !"email".equals(type)) throw notFound("not_found", r);
        return sendCode(r, type);
    }

    private Object sendCode(Request r, String type) throws ApiError {
        accounts.sendCode(accounts.contact(type, r.body(), r));
        JsonObject reply = ok(new JsonObject());
        reply.addProperty("message", catalog.message("verification_sent", r.lang));
        return reply;
    }

    /** A mobile or e-mail code (the body's code), or a social provider's account (type google, apple, facebook). */
    private Object verify(Request r) throws ApiError {
        String type = r.param("type");
        JsonObject body = r.body();
        if ("mobile".equals(type) || "email".equals(type)) {
            return ok(accounts.verify(accounts.contact(type, body, r), body.has("code") ? body.get("code").getAsString() : null, r));
        }
        if ("google".equals(type) || "apple".equals(type) || "facebook".equals(type)) return ok(accounts.socialSignIn(body, r));
        throw notFound("not_found", r);
    }

    /**
     * Ties the cart to the signed-in customer: a cart the store does not know is not found (404); a
     * known cart is refused (403) to a guest and to any customer but the one it is tied to.
     */
    private Object assignCart(Request r) throws ApiError {
        Long customer;
        try {
            customer = customerId(r);
        } catch (ApiError guest) {
            customer = null;
        }
        Carts.Cart cart = carts.get(r.param("cart_id"), r);
        if (customer == null || (cart.owner != null && !cart.owner.equals(customer)))
            throw new ApiError(403, "cart_not_yours", catalog.message("cart_not_yours", r.lang));
        cart.owner = customer;
        return cartReply(r, cart, null);
    }

    /** The verification code last sent to [contact] ("+966501234567", or an e-mail) and not used yet, as the customer reads it. */
    public String verificationCode(String contact) {
        return accounts.code(contact);
    }

    /** The customer with this mobile ("+966501234567") or e-mail, or null. */
    public JsonObject customer(String contact) {
        JsonObject customer = accounts.find(contact);
        return customer == null ? null : customer.deepCopy();
    }

    /** Renames the customer with this mobile or e-mail, as the merchant would. */
    public void setCustomerFirstName(String contact, String firstName) {
        accounts.find(contact).addProperty("firstName", firstName);
    }

    /** The addresses that the customer with this mobile ("+CODE" + number) or e-mail keeps on the store. */
    public JsonArray addresses(String contact) {
        return addresses.listOf(accounts.find(contact).get("id").getAsLong());
    }

    /** The store forgets the cart [cartId], as it does when a cart expires. */
    public void expireCart(long cartId) {
        carts.remove(cartId);
    }

    /** The id of the customer the cart is tied to (cart/{id}/assign), or null. */
    public Long cartOwner(long cartId) throws ApiError {
        return carts.get(String.valueOf(cartId), null).owner;
    }

    /** The code of the coupon applied to the cart, or null. */
    public String cartCoupon(long cartId) throws ApiError {
        return carts.get(String.valueOf(cartId), null).coupon;
    }

    /** The scope (branch id) the cart [cartId] shops from, as the branches sheet sent it; null while none. */
    public Long cartScope(long cartId) {
        return addresses.cartScope(cartId);
    }

    // ---- handlers: orders and ratings -------------------------------------------------------

    private long customerId(Request r) throws ApiError {
        return accounts.customer(r).get("id").getAsLong();
    }

    private Orders.Order order(Request r) throws ApiError {
        return orders.get(customerId(r), r.param("order_id"), r);
    }

    /** Cancels the order while its status allows it; the body's reason, if any, is kept with it. */
    private Object cancelOrder(Request r) throws ApiError {
        JsonElement reason = r.body().get("reason");
        orders.cancel(order(r), reason == null || reason.isJsonNull() ? null : reason.getAsString(), r);
        JsonObject reply = ok(new JsonObject());
        reply.addProperty("message", orders.message("order_cancelled", r));
        return reply;
    }

    /** Puts the order's lines back into the customer's cart (the last one tied to them); data is the cart. */
    private Object reorder(Request r) throws ApiError {
        Orders.Order order = order(r);
        Carts.Cart cart = carts.lastOwnedBy(order.customer);
        if (cart == null) throw notFound("cart_not_found", r);
        for (Carts.Item line : order.lines) {
            JsonObject body = new JsonObject();
            body.addProperty("quantity", line.quantity);
            body.addProperty("notes", line.notes);
            body.add("options", line.options);
            carts.add(cart, catalog.product(line.productId), body, r);
        }
        JsonObject reply = ok(carts.json(cart, r, favorites(r)));
        reply.addProperty("message", orders.message("reordered", r));
        return reply;
    }

    /** rating/store, rating/shipping or rating/products of the body's order_id. */
    private Object rate(Request r) throws ApiError {
        String part = r.param("part");
        if (!"store".equals(part) && !"shipping".equals(part) && !"products".equals(part)) throw notFound("not_found", r);
        JsonObject body = r.body();
        JsonElement orderId = body.get("order_id");
        orders.rate(orders.get(customerId(r), orderId == null ? "" : orderId.getAsString(), r), part, body, r);
        JsonObject reply = ok(new JsonObject());
        reply.addProperty("message", orders.message("rating_saved", r));
        return reply;
    }

    // ---- handlers: pictures ----------------------------------------------------------------

    /** A plain PNG in a colour taken from its name, so every picture the data names exists. */
    private Object image(Request r) throws ApiError {
        String name = r.param("name");
        if (!name.endsWith(".png")) throw notFound("not_found", r);
        int size = name.contains("large") || name.startsWith("slide") || name.startsWith("banner") ? 96 : 48;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    // ---- shared helpers --------------------------------------------------------------------

    /** The values of the source_value[N] queries of product and brand sections, in query order. */
    private static List<String> sourceValues(Request r) {
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, List<String>> q : r.query.entrySet()) {
            if (q.getKey().startsWith("source_value")) values.addAll(q.getValue());
        }
        return values;
    }

    private JsonObject product(Request r) throws ApiError {
        return product(r, r.param("product_id"));
    }

    private JsonObject product(Request r, String id) throws ApiError {
        JsonObject product = id == null ? null : catalog.product(parseLong(id));
        if (product == null) throw notFound("product_not_found", r);
        return product;
    }

    private ApiError notFound(String key, Request r) {
        return new ApiError(404, key, catalog.message(key, r.lang));
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("data", data);
        return reply;
    }

    /**
     * One page of [all] (page and per_page queries, default 1 and 20) with its cursor: count (the
     * page size), current, total, and next (the URL of the next page, null on the last).
     */
    static JsonObject page(Request r, JsonArray all) {
        int perPage = Math.max(1, Math.min(100, r.intQuery("per_page", 20)));
        int page = Math.max(1, r.intQuery("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) data.add(all.get(i));
        JsonObject cursor = new JsonObject();
        cursor.addProperty("count", perPage);
        cursor.addProperty("current", page);
        cursor.addProperty("total", all.size());
        cursor.addProperty("next", page * perPage < all.size() ? r.urlWithQuery("page", String.valueOf(page + 1)) : null);
        JsonObject reply = ok(data);
        reply.add("cursor", cursor);
        return reply;
    }

    // ---- plumbing --------------------------------------------------------------------------

    /** What one API call answers: a JSON tree (status 200) or the bytes of a PNG. */
    @FunctionalInterface
    interface Handler {
        Object handle(Request r) throws ApiError;
    }

    /** A method and a path template such as "cart/{cart_id}/item/{item_id}". */
    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder regex = new StringBuilder();
            Matcher m = Pattern.compile("\\{([^}]+)}").matcher(template);
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+?)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    private void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    /** An answer other than success: the HTTP status, an error code and a message for the user. */
    static final class ApiError extends Exception {
        final int status;
        final String code;
        final String field;

        ApiError(int status, String code, String message) {
            this(status, code, message, null);
        }

        /** [field] names the request field the message is about, for error.fields. */
        ApiError(int status, String code, String message, String field) {
            super(message);
            this.status = status;
            this.code = code;
            this.field = field;
        }

        JsonObject json() {
            JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("message", getMessage());
            if (field != null) {
                JsonObject fields = new JsonObject();
                JsonArray messages = new JsonArray();
                messages.add(getMessage());
                fields.add(field, messages);
                error.add("fields", fields);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("success", false);
            reply.addProperty("message", getMessage());
            reply.add("error", error);
            return reply;
        }
    }

    /** One request as the handlers see it. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> query;
        final String rawBody;
        final String contentType;
        /** The language of texts, the currency code of prices, the owner of the wishlist. */
        final String lang;
        final String currency;
        final String user;
        /** The server's base URL, ending in "/". */
        final String base;

        Request(HttpExchange exchange, String path, String rawBody, Catalog catalog, String base) {
            Headers headers = exchange.getRequestHeaders();
            this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            this.path = path;
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.rawBody = rawBody;
            this.contentType = headers.getFirst("Content-Type");
            this.base = base;
            this.lang = pick(headers.getFirst("Accept-Language"), catalog.languages);
            String currency = headers.getFirst("Currency");
            this.currency = currency != null && catalog.currencies.contains(currency.trim().toUpperCase(Locale.ROOT))
                    ? currency.trim().toUpperCase(Locale.ROOT) : catalog.currencies.get(0);
            String authorization = headers.getFirst("Authorization");
            this.user = authorization == null || authorization.isBlank() ? "guest" : authorization.trim();
        }

        /** The first language of the header the store has, else the store's default. */
        private static String pick(String acceptLanguage, List<String> languages) {
            if (acceptLanguage != null) {
                for (String part : acceptLanguage.split(",")) {
                    String code = part.split(";")[0].trim().toLowerCase(Locale.ROOT);
                    code = code.split("[-_]")[0];
                    if (languages.contains(code)) return code;
                }
            }
            return languages.get(0);
        }

        private static Map<String, List<String>> parseQuery(String raw) {
            Map<String, List<String>> query = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return query;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
            return query;
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        int intQuery(String name, int fallback) {
            try {
                return query(name) == null ? fallback : Integer.parseInt(query(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The JSON object body; an empty body, or one that is not a JSON object (multipart), reads as {}. */
        JsonObject body() throws ApiError {
            boolean multipart = contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/");
            if (multipart || !rawBody.trim().startsWith("{")) return new JsonObject();
            try {
                JsonElement body = JsonParser.parseString(rawBody);
                return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            } catch (JsonParseException e) {
                throw new ApiError(400, "bad_request", "The body is not JSON: " + e.getMessage());
            }
        }

        /**
         * The fields of a form body: the text parts of a multipart body (file parts are left out),
         * else the JSON body's values as text.
         */
        Map<String, String> form() throws ApiError {
            Map<String, String> form = new LinkedHashMap<>();
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
            if (!boundary.find()) {
                for (Map.Entry<String, JsonElement> e : body().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) form.put(e.getKey(), e.getValue().getAsString());
                }
                return form;
            }
            for (String part : rawBody.split("--" + Pattern.quote(boundary.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (!name.find() || part.substring(0, split).contains("filename=")) continue;
                form.put(name.group(1), part.substring(split + 4).replaceFirst("\r\n$", ""));
            }
            return form;
        }

        /** This request's URL with one query parameter set. */
        String urlWithQuery(String name, String value) {
            Map<String, List<String>> changed = new LinkedHashMap<>(query);
            changed.put(name, List.of(value));
            StringBuilder url = new StringBuilder(base).append(path);
            String separator = "?";
            for (Map.Entry<String, List<String>> q : changed.entrySet()) {
                for (String v : q.getValue()) {
                    url.append(separator).append(URLEncoder.encode(q.getKey(), StandardCharsets.UTF_8))
                            .append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8));
                    separator = "&";
                }
            }
            return url.toString();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String rawBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
            Request r = new Request(exchange, path, rawBody, catalog, baseUrl());
            Object reply;
            try {
                reply = dispatch(r);
            } catch (ApiError e) {
                send(exchange, e.status, e.json());
                return;
            } catch (RuntimeException e) {
                send(exchange, 500, new ApiError(500, "server_error", String.valueOf(e)).json());
                return;
            }
            if (reply instanceof Page) {
                Page page = (Page) reply;
                byte[] bytes = page.html.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                if (page.location != null) exchange.getResponseHeaders().set("Location", page.location);
                exchange.sendResponseHeaders(page.status, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else if (reply instanceof byte[]) {
                byte[] bytes = (byte[]) reply;
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else {
                send(exchange, 200, (JsonElement) reply);
            }
        } finally {
            exchange.close();
        }
    }

    /** Runs the first route whose template matches the path and whose method is the request's. */
    private Object dispatch(Request r) throws ApiError {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.params.clear();
            for (int i = 0; i < route.names.size(); i++) {
                r.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            return route.handler.handle(r);
        }
        if (pathKnown) throw new ApiError(405, "method_not_allowed", catalog.message("method_not_allowed", r.lang));
        throw new ApiError(404, "not_found", catalog.message("not_found", r.lang));
    }

    private static void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
