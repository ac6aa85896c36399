/*
 * Stand-in for the app's real API server: comments, replies and votes on the catalog's apps,
 * held in memory for one server run.
 */
package com.garvinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Reviews {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Comparator<Comment> NEWEST_FIRST =
            Comparator.comparing((Comment c) -> c.date).thenComparingInt(c -> c.id).reversed();

    private static final class Comment {
        final int id;
        final int userId;
        final int parent;
        final String url;
        final String date;
        final Map<Integer, Integer> votes = new HashMap<>();
        String content;
        int rating;

        Comment(int id, int userId, int parent, String url, String date, String content, int rating) {
            this.id = id;
            this.userId = userId;
            this.parent = parent;
            this.url = url;
            this.date = date;
            this.content = content;
            this.rating = rating;
        }
    }

    private final List<Comment> comments = new ArrayList<>();
    private final Catalog catalog;
    private final Accounts accounts;

    Reviews(Catalog catalog, Accounts accounts) {
        this.catalog = catalog;
        this.accounts = accounts;
        for (JsonElement e : catalog.comments) {
            JsonObject c = e.getAsJsonObject();
            comments.add(new Comment(comments.size() + 1, accounts.byName(c.get("user").getAsString()).id(),
                    c.has("reply_to") ? c.get("reply_to").getAsInt() : 0,
                    catalog.bySlug(c.get("app").getAsString()).pageUrl, c.get("date").getAsString(),
                    c.get("content").getAsString(), c.has("rating") ? c.get("rating").getAsInt() : 0));
        }
    }

    private JsonObject json(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", 1);
        o.addProperty("comment_id", c.id);
        o.addProperty("comment_author", accounts.byId(c.userId).name());
        o.addProperty("comment_content", c.content);
        o.addProperty("comment_date", c.date);
        o.addProperty("parent", c.parent);
        o.addProperty("user_id", c.userId);
        o.addProperty("rating", c.rating);
        o.addProperty("url", c.url);
        o.addProperty("comment_vote_value", String.valueOf(c.votes.values().stream().mapToInt(Integer::intValue).sum()));
        return o;
    }

    private Reply listing(Predicate<Comment> filter, Comparator<Comment> order, int offset) {
        List<JsonObject> found = comments.stream().filter(filter).sorted(order).map(this::json).toList();
        JsonArray page = Catalog.slice(found, offset);
        if (page.isEmpty() && offset == 0) {
            JsonObject none = new JsonObject();
            none.addProperty("flag", 0);
            none.addProperty("parent", 0);
            page.add(none);
        }
        return Reply.ok(page);
    }

    private Comment byId(int id) {
        return id >= 1 && id <= comments.size() ? comments.get(id - 1) : null;
    }

    synchronized Reply ofApp(Params p) {
        String url = p.text("apk_url");
        return listing(c -> c.url.equals(url), NEWEST_FIRST, p.integer("offset", 0));
    }

    synchronized Reply ofUser(Params p) {
        String url = p.text("apk_url");
        int userId = p.integer("user_id", -1);
        return listing(c -> c.url.equals(url) && c.userId == userId && c.parent == 0, NEWEST_FIRST, 0);
    }

    synchronized Reply children(Params p) {
        String url = p.text("apk_url");
        int parent = p.integer("parent_comment_id", -1);
        return listing(c -> c.url.equals(url) && c.parent == parent, NEWEST_FIRST.reversed(), 0);
    }

    synchronized Reply post(Params p, String auth) {
        int userId = p.integer("user_id", -1);
        if (!accounts.authorized(auth, userId)) {
            return forbidden();
        }
        String url = p.text("url");
        String content = p.text("content");
        int parent = p.integer("parent", 0);
        Comment parentComment = byId(parent);
        if (!catalog.hasPage(url)) {
            return Reply.error(400, "rest_invalid_param", "Unknown app url.");
        }
        if (content.isEmpty()) {
            return Reply.error(400, "rest_comment_content_invalid", "Comment content is empty.");
        }
        if (parent != 0 && (parentComment == null || !parentComment.url.equals(url))) {
            return Reply.error(400, "rest_comment_invalid_parent", "Unknown parent comment.");
        }
        int rating = parent == 0 ? clamp(p.integer("rating", 0)) : 0;
        comments.add(new Comment(comments.size() + 1, userId, parent, url, LocalDateTime.now().format(DATE),
                content, rating));
        JsonObject o = new JsonObject();
        o.addProperty("msg", "Comment posted successfully.");
        return Reply.ok(o);
    }

    synchronized Reply edit(Params p, String auth) {
        int userId = p.integer("user_id", -1);
        if (!accounts.authorized(auth, userId)) {
            return forbidden();
        }
        Comment c = byId(p.integer("comment_id", -1));
        boolean owner = c != null && c.userId == userId;
        if (owner) {
            if (!p.text("content").isEmpty()) {
                c.content = p.text("content");
            }
            if (c.parent == 0) {
                c.rating = clamp(p.integer("rating", c.rating));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("msg", owner ? 1 : 0);
        return Reply.ok(Reply.listOf(o));
    }

    synchronized Reply vote(Params p, String auth) {
        int userId = p.integer("user_id", -1);
        if (!accounts.authorized(auth, userId)) {
            return forbidden();
        }
        Comment c = byId(p.integer("comment_id", -1));
        int vote = p.integer("vote", 0);
        if (c == null) {
            return Reply.error(404, "rest_comment_invalid_id", "Unknown comment.");
        }
        if (vote != 1 && vote != -1) {
            return Reply.error(400, "rest_invalid_param", "vote must be 1 or -1.");
        }
        c.votes.put(userId, vote);
        JsonObject o = new JsonObject();
        o.addProperty("msg", "Vote recorded.");
        return Reply.ok(o);
    }

    private static int clamp(int rating) {
        return Math.max(0, Math.min(5, rating));
    }

    private static Reply forbidden() {
        return Reply.error(401, "rest_forbidden", "Sorry, you are not allowed to do that.");
    }
}
