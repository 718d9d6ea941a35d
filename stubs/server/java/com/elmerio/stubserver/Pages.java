/*
 * Serves pages.json's pages and keeps each page's comments in memory, keyed by page id; the
 * constructor seeds them from the file, and both those and new comments pass through
 * feedback.keepPageComment before they are stored. codeOf and decode are each other's inverse: a
 * code is the unpadded URL-safe Base64 of "type:id", and decode answers 404 for any code that does
 * not split that way or whose id the data lacks.
 */
package com.elmerio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * The store's pages (data/pages.json) with the comments customers add to them (kept in memory),
 * and the codes the app reads (decode-id): a hashed code stands for a product, a category or a
 * page of the data, as its QR codes and links carry it.
 */
final class Pages {

    private final Catalog catalog;
    private final Accounts accounts;
    private final JsonArray pages = Catalog.read("pages.json").getAsJsonArray();
    private final Map<String, JsonArray> comments = new HashMap<>();

    private final Feedback feedback;

    Pages(Catalog catalog, Accounts accounts, Feedback feedback) {
        this.feedback = feedback;
        this.catalog = catalog;
        this.accounts = accounts;
        for (JsonElement p : pages) {
            JsonObject page = p.getAsJsonObject();
            JsonArray kept = new JsonArray();
            if (page.has("comments")) {
                for (JsonElement c : page.getAsJsonArray("comments")) {
                    JsonObject comment = c.getAsJsonObject().deepCopy();
                    feedback.keepPageComment(comment);
                    kept.add(comment);
                }
            }
            comments.put(page.get("id").getAsString(), kept);
        }
    }

    private JsonObject find(String id) {
        for (JsonElement p : pages) {
            if (p.getAsJsonObject().get("id").getAsString().equals(id)) return p.getAsJsonObject();
        }
        return null;
    }

    /** A page's name and content in the request's language; an unknown page is 404. */
    JsonObject page(StoreServer.Request r) throws StoreServer.ApiError {
        JsonObject page = find(r.param("page_id"));
        if (page == null) throw new StoreServer.ApiError(404, "page_not_found", catalog.message("page_not_found", r.lang));
        JsonObject answer = new JsonObject();
        answer.addProperty("id", page.get("id").getAsString());
        answer.addProperty("name", catalog.text(page, "name", r));
        answer.addProperty("content", catalog.text(page, "content", r));
        return answer;
    }

    /** A page's comments, oldest first. */
    synchronized JsonArray comments(StoreServer.Request r) throws StoreServer.ApiError {
        page(r);
        return comments.get(r.param("page_id")).deepCopy();
    }

    /**
     * Adds the body's "content" as a comment of the page, named by the signed-in customer (a
     * guest's is named as a guest); an empty comment is refused.
     */
    synchronized JsonObject addComment(StoreServer.Request r) throws StoreServer.ApiError {
        page(r);
        JsonElement content = r.body().get("content");
        if (content == null || !content.isJsonPrimitive() || content.getAsString().isBlank()) {
            throw new StoreServer.ApiError(422, "comment_required", catalog.message("comment_required", r.lang), "content");
        }
        String name;
        try {
            name = accounts.customer(r).get("firstName").getAsString();
        } catch (StoreServer.ApiError guest) {
            name = catalog.message("guest", r.lang);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("name", name);
        comment.addProperty("content", content.getAsString().trim());
        feedback.keepPageComment(comment);
        comments.get(r.param("page_id")).add(comment);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", catalog.message("comment_added", r.lang));
        return answer;
    }

    /** The code that stands for [type] ("product", "category" or "page") [id]. */
    static String codeOf(String type, String id) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString((type + ":" + id).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * What the body's code "id" stands for: {"data": the id, "type": its kind}, when the data has
     * that product, category or page; any other code is 404.
     */
    JsonObject decode(StoreServer.Request r) throws StoreServer.ApiError {
        JsonElement code = r.body().get("id");
        String decoded = "";
        try {
            if (code != null && code.isJsonPrimitive()) decoded = new String(Base64.getUrlDecoder().decode(code.getAsString().trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notACode) {
            decoded = "";
        }
        int colon = decoded.indexOf(':');
        String type = colon < 0 ? "" : decoded.substring(0, colon);
        String id = colon < 0 ? "" : decoded.substring(colon + 1);
        boolean known;
        switch (type) {
            case "product":
                known = id.matches("\\d+") && catalog.product(Long.parseLong(id)) != null;
                break;
            case "category":
                known = catalog.category(id) != null;
                break;
            case "page":
                known = find(id) != null;
                break;
            default:
                known = false;
        }
        if (!known) throw new StoreServer.ApiError(404, "code_not_found", catalog.message("code_not_found", r.lang));
        JsonObject answer = StoreServer.ok(new JsonPrimitive(id));
        answer.addProperty("type", type);
        return answer;
    }
}
