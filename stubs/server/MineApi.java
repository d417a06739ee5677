// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The 我的 area: notices (read state in the user's "noticesRead"), browse history and shares, favourites,
 * questions (user map "questions", seeded from data.json's "questions"), the question image upload and its
 * files, clearing the cache (the browse history) and the site's pages (/portal/page/index/id/&lt;id&gt;).
 */
public class MineApi implements Module {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger nextQuestionId = new AtomicInteger(1);

    @Override
    public void install(StandInServer server) {
        if (server.store().content().has("questions")) {
            for (JsonElement q : server.store().content().getAsJsonArray("questions")) {
                nextQuestionId.set(Math.max(nextQuestionId.get(), q.getAsJsonObject().get("id").getAsInt() + 1));
            }
        }
        server.route("GET", "/api/user/notice", req -> {
            List<Integer> read = Articles.ids(req.requireUser(), "noticesRead");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : content(req.store, "notices")) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[]{"id", "title", "content", "create_time"}) row.put(key, n.get(key));
                row.put("isread", read.contains(((Number) n.get("id")).intValue()) ? 1 : 0);
                list.add(row);
            }
            list.sort((x, y) -> ((String) y.get("create_time")).compareTo((String) x.get("create_time")));
            return list;
        });
        server.route("GET", "/api/user/notice/1", req -> {
            Map<String, Object> user = req.requireUser();
            int id = req.intParam("1", -1);
            for (Map<String, Object> n : content(req.store, "notices")) {
                if (((Number) n.get("id")).intValue() == id) {
                    List<Integer> read = Articles.ids(user, "noticesRead");
                    synchronized (Articles.class) {
                        if (!read.contains(id)) read.add(id);
                    }
                    return null;
                }
            }
            throw new ApiError(0, "通知不存在");
        });
        server.route("GET", "/api/home/history", req -> visited(req, "history"));
        server.route("GET", "/api/home/share", req -> visited(req, "shares"));
        server.route("POST", "/api/home/ClearCache", req -> {
            Map<String, Object> user = req.user();
            if (user != null) {
                synchronized (Articles.class) {
                    Articles.ids(user, "history").clear();
                }
            }
            return null;
        });
        server.route("GET", "/api/user/favorites/my", req -> {
            Map<String, Object> user = req.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            if (!"portal_post".equals(req.param("table_name", "portal_post"))) return list;
            for (int id : new ArrayList<>(Articles.ids(user, "favorites"))) {
                Map<String, Object> a = Articles.byId(req.store, id);
                if (a == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("object_id", id);
                row.put("title", a.get("post_title"));
                row.put("image", Articles.image(req, a.get("thumbnail")));
                row.put("create_time", a.get("published_time"));
                row.put("post_hits", a.get("post_hits"));
                row.put("url", Articles.url(req, id));
                list.add(row);
            }
            return list;
        });
        server.route("GET", "/api/home/question", req -> {
            String answer = req.param("answer");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> q : questions(req)) {
                boolean answered = ((Number) q.get("already")).intValue() == 1;
                if (answer == null || answer.isEmpty() || answered == "1".equals(answer)) list.add(q);
            }
            list.sort((x, y) -> Integer.compare(((Number) y.get("id")).intValue(), ((Number) x.get("id")).intValue()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", Articles.page(list, req.intParam("page", 1)));
            return data;
        });
        server.route("POST", "/api/home/question", req -> {
            List<Map<String, Object>> mine = questions(req);
            String title = req.param("title", "").trim();
            if (title.isEmpty()) throw new ApiError(0, "请输入问题");
            Map<String, Object> q = null;
            if (req.param("id") != null) {
                for (Map<String, Object> x : mine) {
                    if (((Number) x.get("id")).intValue() == req.intParam("id", -1)) q = x;
                }
                if (q == null) throw new ApiError(0, "问题不存在");
                if (((Number) q.get("already")).intValue() == 1) throw new ApiError(0, "问题已解答,不能修改");
            } else {
                q = new LinkedHashMap<>();
                q.put("id", nextQuestionId.getAndIncrement());
                q.put("image", "");
                q.put("answer", "");
                q.put("already", 0);
                q.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                synchronized (mine) {
                    mine.add(q);
                }
            }
            q.put("title", title);
            q.put("explain", req.param("explain", ""));
            if (req.param("image") != null) q.put("image", req.param("image"));
            return q;
        });
        server.route("POST", "/api/user/upload/one", req -> {
            req.requireUser();
            if (req.file == null || req.file.length == 0) throw new ApiError(0, "请选择上传文件");
            String name = req.fileName == null ? "" : req.fileName.toLowerCase(Locale.ROOT);
            String ext = name.matches(".*\\.[a-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')) : "";
            name = Store.random(20) + ext;
            files.put(name, req.file);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", req.server.baseUrl() + "/upload/question/" + name);
            return data;
        });
        server.raw("GET", "/upload/question/", req -> {
            String name = req.path.substring(req.path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
            byte[] bytes = files.get(name);
            if (bytes == null) return null;
            String ext = name.substring(name.lastIndexOf('.') + 1);
            String type = ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif"
                    : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "application/octet-stream";
            return new RawReply(type, bytes);
        });
        server.raw("GET", "/portal/page/index/id/", req -> {
            String id = req.path.substring(req.path.lastIndexOf('/') + 1);
            for (Map<String, Object> p : content(req.store, "pages")) {
                if (String.valueOf(p.get("id")).equals(id)) {
                    String title = html(p.get("title")), body = html(p.get("content"));
                    return new RawReply("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                            + "<title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body
                            + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                }
            }
            return null;
        });
    }

    /** The articles under the user's key (history or shares), a page of 10, as MyHistoryBean reads them. */
    private static List<Map<String, Object>> visited(Req req, String key) throws ApiError {
        Map<String, Object> user = req.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : new ArrayList<>(Articles.ids(user, key))) {
            Map<String, Object> a = Articles.byId(req.store, id);
            if (a == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id);
            row.put("post_title", a.get("post_title"));
            row.put("url", Articles.url(req, id));
            list.add(row);
        }
        return Articles.page(list, req.intParam("page", 1));
    }

    /** The logged-in user's questions, first seeded from data.json's "questions" of that user. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> questions(Req req) throws ApiError {
        Map<String, Object> user = req.requireUser();
        synchronized (user) {
            if (!(user.get("questions") instanceof List)) {
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> q : content(req.store, "questions")) {
                    if (user.get("id").equals(q.remove("user_id"))) mine.add(q);
                }
                user.put("questions", mine);
            }
            return (List<Map<String, Object>>) user.get("questions");
        }
    }

    /** A fresh copy of the data file's array under key, as maps (empty if absent). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> content(Store store, String key) {
        Object list = store.content().has(key) ? Store.plain(store.content().get(key)) : null;
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
    }


    private static String html(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
