/*
 * Stand-in for the app's real API server: the query string and form body of a request, with
 * repeated keys ("dev_id[]=1&dev_id[]=2") kept in order and values decoded when they are
 * percent-encoded.
 */
package com.garvinix.stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Params {

    private final Map<String, List<String>> values = new HashMap<>();

    Params(String rawQuery, String form) {
        for (String pair : ((rawQuery == null ? "" : rawQuery) + "&" + (form == null ? "" : form)).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (key.endsWith("[]")) {
                key = key.substring(0, key.length() - 2);
            }
            values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    String get(String key) {
        List<String> list = values.get(key);
        // Returns the first value when a key repeats without brackets; PHP, which runs WordPress,
        // keeps the last one, so "a=1&a=2" gives "1" here and "2" there.
        return list == null ? null : list.get(0);
    }

    String text(String key) {
        String value = get(key);
        return value == null ? "" : value.trim();
    }

    List<String> all(String key) {
        return values.getOrDefault(key, List.of());
    }

    int integer(String key, int fallback) {
        try {
            return (int) Math.round(Double.parseDouble(text(key)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
