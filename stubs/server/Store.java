// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's state, in memory: users (generic maps; "id" is an Integer, "password" a salted hash),
 * tokens, sessions, verification codes, settings, and the content of the data file.
 */
public class Store {
    public static final String SESSION_COOKIE = "PHPSESSID";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject content;
    private final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private int nextUserId = 1;
    private volatile String latestVersion = "3.0.0";
    private volatile boolean forceUpdate;

    public Store(File dataFile) throws IOException {
        content = dataFile != null && dataFile.isFile()
                ? JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject() : new JsonObject();
        JsonObject app = content.has("app") ? content.getAsJsonObject("app") : new JsonObject();
        if (app.has("latestVersion")) latestVersion = app.get("latestVersion").getAsString();
        if (app.has("forceUpdate")) forceUpdate = app.get("forceUpdate").getAsBoolean();
        if (content.has("users")) {
            for (JsonElement e : content.getAsJsonArray("users")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> user = (Map<String, Object>) plain(e);
                addUser(user);
            }
        }
    }

    /** The data file (articles, categories, banners, ...), as loaded. */
    public JsonObject content() {
        return content;
    }

    public String latestVersion() {
        return latestVersion;
    }

    public boolean forceUpdate() {
        return forceUpdate;
    }

    public void setLatestVersion(String version, boolean force) {
        latestVersion = version;
        forceUpdate = force;
    }

    public synchronized Collection<Map<String, Object>> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized Map<String, Object> user(int id) {
        return users.get(id);
    }

    /** The user whose username, mobile or email equals the given name, or null. */
    public synchronized Map<String, Object> findUser(String name) {
        if (name == null || name.isEmpty()) return null;
        for (Map<String, Object> u : users.values()) {
            if (name.equals(u.get("username")) || name.equals(u.get("mobile")) || name.equals(u.get("email"))) {
                return u;
            }
        }
        return null;
    }

    /** Adds the user: sets "id" (unless given) and hashes a plain "password". */
    public synchronized Map<String, Object> addUser(Map<String, Object> user) {
        Object id = user.get("id");
        int n = id instanceof Number ? ((Number) id).intValue() : nextUserId;
        nextUserId = Math.max(nextUserId, n + 1);
        user.put("id", n);
        if (user.get("password") != null) setPassword(user, String.valueOf(user.get("password")));
        users.put(n, user);
        return user;
    }

    public static void setPassword(Map<String, Object> user, String password) {
        String salt = random(8);
        user.put("password", salt + "$" + sha256(salt + password));
    }

    public static boolean checkPassword(Map<String, Object> user, String password) {
        Object stored = user.get("password");
        if (stored == null || password == null) return false;
        String[] parts = String.valueOf(stored).split("\\$", 2);
        return parts.length == 2 && parts[1].equals(sha256(parts[0] + password));
    }

    public synchronized String newToken(int userId) {
        String token = random(32);
        tokens.put(token, userId);
        return token;
    }

    /** The user of a live token, or null. */
    public synchronized Map<String, Object> tokenUser(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized void dropToken(String token) {
        if (token != null) tokens.remove(token);
    }

    /** Opens a new session; returns its id. */
    public synchronized String newSession() {
        String id = random(26);
        sessions.put(id, new HashMap<String, Object>());
        return id;
    }

    /** The session's data (created if the id is new). */
    public synchronized Map<String, Object> session(String id) {
        Map<String, Object> s = sessions.get(id);
        if (s == null) sessions.put(id, s = new HashMap<>());
        return s;
    }

    /** Makes a 6-digit code for the username and logs it (stands in for the SMS/mail). */
    public synchronized String newCode(String username) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        codes.put(username, code);
        System.out.println("verification code for " + username + ": " + code);
        return code;
    }

    public synchronized boolean checkCode(String username, String code) {
        return code != null && username != null && code.equals(codes.get(username));
    }

    /** The last code made for the username (as the log shows it), or null. */
    public synchronized String code(String username) {
        return codes.get(username);
    }

    /** A JsonElement as plain Java: Map, List, String, Boolean, Integer/Long/Double, null. */
    public static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                map.put(m.getKey(), plain(m.getValue()));
            }
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) list.add(plain(x));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (!p.isNumber()) return p.getAsString();
        double d = p.getAsDouble();
        if (d != Math.rint(d) || Math.abs(d) > 9e15) return d;
        long l = (long) d;
        return l == (int) l ? (Object) (int) l : (Object) l;
    }

    static String random(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
