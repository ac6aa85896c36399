/*
 * Stand-in for the app's real API server: user accounts, sign-up, login and the bearer tokens
 * it hands out. Held in memory for one server run.
 */
package com.garvinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

final class Accounts {

    record User(int id, String name, String email, String password) {
    }

    private final List<User> users = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Accounts(JsonArray seed) {
        for (JsonElement e : seed) {
            JsonObject u = e.getAsJsonObject();
            add(u.get("name").getAsString(), u.get("email").getAsString(), u.get("password").getAsString());
        }
    }

    private User add(String name, String email, String password) {
        User user = new User(users.size() + 1, name, email, password);
        users.add(user);
        return user;
    }

    private User find(String login) {
        for (User user : users) {
            if (user.name().equalsIgnoreCase(login) || user.email().equalsIgnoreCase(login)) {
                return user;
            }
        }
        return null;
    }

    synchronized User byId(int id) {
        return id >= 1 && id <= users.size() ? users.get(id - 1) : null;
    }

    synchronized User byName(String name) {
        return find(name);
    }

    synchronized Reply signUp(Params p) {
        String name = p.text("name");
        String email = p.text("email");
        String password = p.text("password");
        JsonObject o = new JsonObject();
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            o.addProperty("user_created", "Name, email and password are required.");
            o.addProperty("succ", 0);
        } else if (find(name) != null || find(email) != null) {
            o.addProperty("user_created", "Username or email already exists.");
            o.addProperty("succ", 0);
        } else {
            o.addProperty("user_id", add(name, email, password).id());
            o.addProperty("user_created", "Account created successfully.");
            o.addProperty("succ", 1);
        }
        return Reply.ok(Reply.listOf(o));
    }

    synchronized Reply login(Params p) {
        User user = find(p.text("username"));
        if (user == null) {
            return Reply.error(403, "[jwt_auth] invalid_username",
                    "Unknown username. Check again or try your email address.");
        }
        if (!user.password().equals(p.text("password"))) {
            return Reply.error(403, "[jwt_auth] incorrect_password",
                    "The password you entered for the username " + user.name() + " is incorrect.");
        }
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, user.id());
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user.id());
        o.addProperty("token", token);
        o.addProperty("user_email", user.email());
        o.addProperty("user_nicename", user.name());
        o.addProperty("user_display_name", user.name());
        return Reply.ok(o);
    }

    synchronized boolean authorized(String header, int userId) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return false;
        }
        Integer owner = tokens.get(header.substring(7).trim());
        return owner != null && owner == userId;
    }
}
