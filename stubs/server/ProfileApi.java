// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The profile (GET/POST /api/user/Profile/userInfo), avatar upload and the uploaded avatars (/avatar/...),
 * the portal categories and the user's favourite categories (user map key "categoryFavorites").
 */
public class ProfileApi implements Module {
    /** Uploaded avatars: path ("avatar/<user id>/<name>") to bytes. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @Override
    public void install(StandInServer server) {
        server.route("GET", "/api/user/Profile/userInfo", req -> profile(req, req.requireUser()));
        server.route("POST", "/api/user/Profile/userInfo", req -> {
            Map<String, Object> user = req.requireUser();
            for (String key : new String[]{"user_nickname", "avatar", "birthday", "signature"}) {
                if (req.param(key) != null) user.put(key, req.param(key));
            }
            if (req.param("sex") != null) user.put("sex", req.intParam("sex", 0));
            Map<String, Object> more = more(user);
            for (String key : new String[]{"city", "profession"}) {
                if (req.param("more[" + key + "]") != null) more.put(key, req.param("more[" + key + "]"));
            }
            return profile(req, user);
        });
        server.route("POST", "/api/user/Profile/avatarUpload", req -> {
            Map<String, Object> user = req.requireUser();
            if (req.file == null || req.file.length == 0) throw new ApiError(0, "请选择上传的图片");
            String name = req.fileName == null ? "" : req.fileName;
            String ext = name.matches(".*\\.[A-Za-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')) : "";
            String path = "avatar/" + user.get("id") + "/" + Store.random(12) + ext;
            files.put(path, req.file);
            return path;
        });
        server.raw("GET", "/avatar/", req -> {
            byte[] bytes = files.get(req.path.substring(1));
            return bytes == null ? null : new RawReply(contentType(bytes), bytes);
        });
        server.route("GET", "/api/portal/categories", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : categories(req)) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", e.getAsJsonObject().get("id").getAsInt());
                c.put("name", e.getAsJsonObject().get("name").getAsString());
                list.add(c);
            }
            return list;
        });
        server.route("POST", "/api/user/favorites", req -> {
            Map<String, Object> user = req.requireUser();
            int id = req.intParam("object_id", 0);
            if (category(req, id) == null) throw new ApiError(0, "分类不存在");
            if (Articles.ids(user, "categoryFavorites").contains(id)) throw new ApiError(0, "您已收藏过该分类");
            Articles.record(user, "categoryFavorites", id);
            return null;
        });
        server.route("POST", "/api/user/favorites/unset", req -> {
            Map<String, Object> user = req.requireUser();
            if (!Articles.ids(user, "categoryFavorites").remove(Integer.valueOf(req.intParam("id", 0)))) {
                throw new ApiError(0, "收藏不存在");
            }
            return null;
        });
    }

    private static Map<String, Object> profile(Req req, Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>();
        String avatar = text(user.get("avatar"));
        data.put("avatar", avatar.isEmpty() || avatar.startsWith("http") ? avatar : req.server.baseUrl() + "/" + avatar);
        data.put("user_nickname", text(user.get("user_nickname")));
        data.put("mobile", text(user.get("mobile")));
        data.put("sex", user.get("sex") instanceof Number ? user.get("sex") : 0);
        data.put("birthday", text(user.get("birthday")));
        data.put("signature", text(user.get("signature")));
        Map<String, Object> more = new LinkedHashMap<>();
        more.put("city", text(more(user).get("city")));
        more.put("profession", text(more(user).get("profession")));
        data.put("more", more);
        List<Map<String, Object>> category = new ArrayList<>();
        for (int id : Articles.ids(user, "categoryFavorites")) {
            JsonObject c = category(req, id);
            if (c == null) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("title", c.get("name").getAsString());
            category.add(item);
        }
        data.put("category", category);
        int unread = 0;
        if (req.store.content().has("notices")) {
            List<Integer> read = Articles.ids(user, "noticesRead");
            for (JsonElement n : req.store.content().getAsJsonArray("notices")) {
                if (!read.contains(n.getAsJsonObject().get("id").getAsInt())) unread++;
            }
        }
        data.put("sumUnread", String.valueOf(unread));
        data.put("recommended_address", req.server.baseUrl() + "/download/zcttApp.apk");
        return data;
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, Object> more(Map<String, Object> user) {
        if (!(user.get("more") instanceof Map)) user.put("more", new LinkedHashMap<String, Object>());
        return (Map<String, Object>) user.get("more");
    }

    private static Iterable<JsonElement> categories(Req req) {
        JsonObject content = req.store.content();
        return content.has("categories") ? content.getAsJsonArray("categories") : new ArrayList<JsonElement>();
    }

    private static JsonObject category(Req req, int id) {
        for (JsonElement e : categories(req)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static String contentType(byte[] bytes) {
        try {
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
            return type == null ? "application/octet-stream" : type;
        } catch (IOException e) {
            return "application/octet-stream";
        }
    }
}
