package com.elmerio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The store's blog (data/blogs.json): its tags and categories (blog), its articles newest first
 * (articles), and under articles/{id} either an article or the articles of a tag or category.
 */
final class Blogs {

    private final Catalog catalog;
    private final JsonObject blog = Catalog.read("blogs.json").getAsJsonObject();

    Blogs(Catalog catalog) {
        this.catalog = catalog;
    }

    /** The blog's tags and categories in the request's language. */
    JsonObject blog(StoreServer.Request r) {
        JsonObject answer = new JsonObject();
        answer.add("tags", named(blog.getAsJsonArray("tags"), r));
        answer.add("categories", named(blog.getAsJsonArray("categories"), r));
        return answer;
    }

    private JsonArray named(JsonArray items, StoreServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = new JsonObject();
            item.addProperty("id", e.getAsJsonObject().get("id").getAsString());
            item.addProperty("name", catalog.text(e.getAsJsonObject(), "name", r));
            out.add(item);
        }
        return out;
    }

    /** The articles (of [group], a tag or category id, when not null) as list items, newest first. */
    JsonArray articles(StoreServer.Request r, String group) {
        JsonArray out = new JsonArray();
        JsonArray all = blog.getAsJsonArray("articles");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (group != null && !a.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(group))
                    && !a.getAsJsonArray("categories").contains(new com.google.gson.JsonPrimitive(group))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", a.get("id").getAsString());
            item.addProperty("name", catalog.text(a, "name", r));
            item.addProperty("summary", catalog.text(a, "summary", r));
            item.addProperty("createdAt", a.get("createdAt").getAsString());
            item.addProperty("author", a.get("author").getAsString());
            item.addProperty("image", r.base + a.get("image").getAsString());
            out.add(item);
        }
        return out;
    }

    /** The home page [components] with a blogs component's articleIds answered as its articles (list items). */
    JsonArray withArticles(JsonArray components, StoreServer.Request r) {
        for (JsonElement c : components) {
            JsonObject settings = c.getAsJsonObject().getAsJsonObject("settings");
            if (!settings.has("articleIds")) continue;
            JsonArray all = articles(r, null);
            JsonArray list = new JsonArray();
            for (JsonElement id : settings.remove("articleIds").getAsJsonArray()) {
                for (JsonElement a : all) if (a.getAsJsonObject().get("id").equals(id)) list.add(a);
            }
            settings.add("articles", list);
        }
        return components;
    }

    /** articles/{articleId}: a tag's or category's articles (paged), an article with its content, or 404. */
    Object article(StoreServer.Request r) throws StoreServer.ApiError {
        String id = r.param("articleId");
        for (String kind : new String[]{"tags", "categories"}) {
            for (JsonElement g : blog.getAsJsonArray(kind)) {
                if (g.getAsJsonObject().get("id").getAsString().equals(id)) return StoreServer.page(r, articles(r, id));
            }
        }
        for (JsonElement e : blog.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("id").getAsString().equals(id)) continue;
            JsonObject answer = new JsonObject();
            answer.addProperty("id", id);
            answer.addProperty("name", catalog.text(a, "name", r));
            answer.addProperty("content", catalog.text(a, "content", r));
            answer.addProperty("author", a.get("author").getAsString());
            answer.addProperty("createdAt", a.get("createdAt").getAsString());
            return StoreServer.ok(answer);
        }
        throw new StoreServer.ApiError(404, "article_not_found", catalog.message("page_not_found", r.lang));
    }
}
