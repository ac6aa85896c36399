/*
 * Stand-in for the app's real API server: the app catalog, read from the data file
 * stub-catalog.json, with the queries the endpoints run on it.
 */
package com.garvinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Catalog {

    static final class App {
        final int devId;
        final int parentId;
        final int subCatId;
        final String slug;
        final String name;
        final String type;
        final String sub;
        final String pageUrl;
        final List<JsonObject> older = new ArrayList<>();
        JsonObject current;

        App(int devId, int parentId, int subCatId, String slug, String name, String type, String sub,
                String pageUrl) {
            this.devId = devId;
            this.parentId = parentId;
            this.subCatId = subCatId;
            this.slug = slug;
            this.name = name;
            this.type = type;
            this.sub = sub;
            this.pageUrl = pageUrl;
        }

        int postId() {
            return current.get("id").getAsInt();
        }
    }

    private final List<App> apps = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JsonObject urls;
    private final JsonObject defaults;
    final JsonArray ads;
    final JsonArray banners;
    final JsonArray users;
    final JsonArray comments;

    Catalog(JsonObject root) {
        urls = root.getAsJsonObject("urls");
        defaults = root.getAsJsonObject("defaults");
        ads = root.getAsJsonArray("ads");
        banners = root.getAsJsonArray("banners");
        users = root.getAsJsonArray("users");
        comments = root.getAsJsonArray("comments");
        JsonObject subs = root.getAsJsonObject("sub_categories");
        JsonObject developers = root.getAsJsonObject("developers");
        int frequency = ads.get(0).getAsJsonObject().get("android_app_interstitial_ad_frequency").getAsInt();
        Map<String, Integer> appsPerDeveloper = new HashMap<>();
        for (JsonElement e : root.getAsJsonArray("apps")) {
            appsPerDeveloper.merge(e.getAsJsonObject().get("by").getAsString(), 1, Integer::sum);
        }
        for (JsonElement e : root.getAsJsonArray("apps")) {
            JsonObject a = e.getAsJsonObject();
            String slug = a.get("slug").getAsString();
            String developer = a.get("by").getAsString();
            JsonObject sub = subs.getAsJsonObject(a.get("sub").getAsString());
            App app = new App(a.get("dev_id").getAsInt(), developers.get(developer).getAsInt(),
                    sub.get("id").getAsInt(), slug, a.get("name").getAsString(), sub.get("type").getAsString(),
                    a.get("sub").getAsString(), String.format(urls.get("page").getAsString(), slug));
            boolean more = appsPerDeveloper.get(developer) > 1;
            app.current = apkData(app, a, a, more, frequency);
            List<JsonObject> older = new ArrayList<>();
            if (a.has("older")) {
                a.getAsJsonArray("older").forEach(v -> older.add(v.getAsJsonObject()));
            }
            older.sort(Comparator.comparingInt((JsonObject v) -> v.get("code").getAsInt()).reversed());
            for (JsonObject v : older) {
                app.older.add(apkData(app, a, v, more, frequency));
            }
            apps.add(app);
        }
    }

    private JsonObject apkData(App app, JsonObject a, JsonObject v, boolean more, int frequency) {
        String version = v.get("ver").getAsString();
        String link = String.format(urls.get("file").getAsString(), app.slug, version);
        // The download is this text line repeated until it fills kb times 1024 bytes (for example,
        // 20 kb gives 20480 bytes), so the file served here is not an installable APK, unlike the
        // files a real app store serves; file_size and both digests are computed from these bytes.
        byte[] bytes = fileBytes(app.name + " " + version + " (" + a.get("pkg").getAsString() + ")\n",
                v.get("kb").getAsInt() * 1024);
        files.put(URI.create(link).getPath(), bytes);

        JsonObject details = new JsonObject();
        details.addProperty("packagename", a.get("pkg").getAsString());
        details.addProperty("version_name", version);
        details.addProperty("version_code", v.get("code").getAsString());
        details.addProperty("file_size", String.valueOf(bytes.length));
        details.addProperty("date_updated", v.get("date").getAsString());
        details.addProperty("api_level", setting(a, "api").getAsInt());
        details.addProperty("architecture", setting(a, "arch").getAsString());
        details.addProperty("dpi_info", setting(a, "dpi").getAsString());
        details.addProperty("file_md5", digest("MD5", bytes));
        details.addProperty("file_sha1", digest("SHA-1", bytes));

        JsonObject o = new JsonObject();
        o.addProperty("id", v.get("id").getAsInt());
        o.addProperty("dev_id", app.devId);
        o.addProperty("apk_url", app.pageUrl);
        o.addProperty("title", app.name + " " + version);
        o.addProperty("img", String.format(urls.get("icon").getAsString(), app.slug));
        o.addProperty("json", details.toString());
        o.addProperty("whats_new", v.has("whats_new") ? v.get("whats_new").getAsString()
                : String.format(defaults.get("whats_new").getAsString(), version));
        o.addProperty("app_description_v2", "<p>" + a.get("about").getAsString() + "</p>");
        o.addProperty("download_link_for_apk_new", link);
        o.addProperty("developer", a.get("by").getAsString());
        o.addProperty("appname", app.name);
        o.addProperty("dev_parent_id", app.parentId);
        o.addProperty("app_type", app.type);
        o.addProperty("app_sub_type", app.sub);
        o.addProperty("app_sub_cat_id", app.subCatId);
        o.addProperty("status", setting(a, "status").getAsInt());
        o.addProperty("android_app_interstitial_ad_frequency", frequency);
        o.addProperty("more_apps_available", more);
        o.addProperty("average_rating", a.get("rating").getAsString());
        o.addProperty("total_ratings", a.get("votes").getAsInt());
        return o;
    }

    private JsonElement setting(JsonObject app, String key) {
        return app.has(key) ? app.get(key) : defaults.get(key);
    }

    private static byte[] fileBytes(String line, int size) {
        byte[] unit = line.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[size];
        for (int i = 0; i < size; i++) {
            out[i] = unit[i % unit.length];
        }
        return out;
    }

    private static String digest(String algorithm, byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    byte[] file(String path) {
        return files.get(path);
    }

    App bySlug(String slug) {
        for (App app : apps) {
            if (app.slug.equals(slug)) {
                return app;
            }
        }
        return null;
    }

    boolean hasPage(String pageUrl) {
        for (App app : apps) {
            if (app.pageUrl.equals(pageUrl)) {
                return true;
            }
        }
        return false;
    }

    JsonArray developers() {
        JsonArray names = new JsonArray();
        for (App app : apps) {
            JsonObject pair = new JsonObject();
            pair.addProperty(app.name, String.valueOf(app.devId));
            names.add(pair);
        }
        JsonObject first = new JsonObject();
        first.addProperty("allapps", names.toString());
        return Reply.listOf(first);
    }

    JsonArray byDevIds(List<String> devIds) {
        JsonArray out = new JsonArray();
        for (String id : devIds) {
            for (App app : apps) {
                if (String.valueOf(app.devId).equals(id.trim())) {
                    out.add(app.current);
                }
            }
        }
        return out;
    }

    JsonArray page(String subType, int offset) {
        List<JsonObject> found = new ArrayList<>();
        for (App app : apps) {
            if (subType == null || subType.isEmpty() || app.sub.equals(subType)) {
                found.add(app.current);
            }
        }
        return slice(found, offset);
    }

    JsonArray related(int parentId, int postId, int subCatId, int offset) {
        List<JsonObject> found = new ArrayList<>();
        for (App app : apps) {
            if (app.postId() != postId && (app.parentId == parentId || app.subCatId == subCatId)) {
                found.add(app.current);
            }
        }
        return slice(found, offset);
    }

    JsonArray olderVersions(int postId) {
        JsonArray out = new JsonArray();
        for (App app : apps) {
            if (app.postId() == postId) {
                app.older.forEach(out::add);
            }
        }
        return out;
    }

    JsonArray subCategories(String type) {
        Set<String> subs = new LinkedHashSet<>();
        for (App app : apps) {
            if (app.type.equals(type)) {
                subs.add(app.sub);
            }
        }
        JsonArray out = new JsonArray();
        for (String sub : subs) {
            JsonObject item = new JsonObject();
            item.addProperty("sub_cat", sub);
            out.add(item);
        }
        return out;
    }

    static JsonArray slice(List<JsonObject> items, int offset) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(offset, 0); i < items.size() && i < offset + StubServer.PAGE; i++) {
            out.add(items.get(i));
        }
        return out;
    }
}
