/*
 * Stand-in for the app's real API server: one HTTP answer (status, content type and body).
 */
package com.garvinix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

record Reply(int status, String type, byte[] body) {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static Reply json(int status, JsonElement element) {
        return new Reply(status, "application/json; charset=UTF-8", GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
    }

    static Reply ok(JsonElement element) {
        return json(200, element);
    }

    static Reply error(int status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        o.add("data", data);
        return json(status, o);
    }

    static Reply html(String page) {
        return new Reply(200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static JsonArray listOf(JsonObject item) {
        JsonArray out = new JsonArray();
        out.add(item);
        return out;
    }
}
