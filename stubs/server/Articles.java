// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The articles (notices) of data.json, newest first, as maps; an article with "days_ago" is dated that
 * many days before today. Also pages of lists, and the per-user id lists that the modules share:
 * "favorites", "history", "shares" (article ids, newest first), "categoryFavorites", "noticesRead".
 */
public final class Articles {
    private Articles() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized List<Map<String, Object>> all(Store store) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (!store.content().has("articles")) return list;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 09:00:00", Locale.CHINA);
        for (JsonElement e : store.content().getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("days_ago") && !a.has("published_time")) {
                long days = a.get("days_ago").getAsLong();
                a.addProperty("published_time", format.format(new Date(System.currentTimeMillis() - days * 86400000L)));
            }
            list.add((Map<String, Object>) Store.plain(a));
        }
        list.sort((x, y) -> ((String) y.get("published_time")).compareTo((String) x.get("published_time")));
        return list;
    }

    public static Map<String, Object> byId(Store store, int id) {
        for (Map<String, Object> a : all(store)) {
            if (((Number) a.get("id")).intValue() == id) return a;
        }
        return null;
    }

    /** The article's web page on this server. */
    public static String url(Req req, Object id) {
        return req.server.baseUrl() + "/portal/article/getdetails?id=" + id;
    }

    /** An image path of data.json as a URL on this server; "" stays "". */
    public static String image(Req req, Object path) {
        return path == null || "".equals(path) ? "" : req.server.baseUrl() + "/upload/" + path;
    }

    /** Page n (1-based) of 10 rows; an empty list past the end. */
    public static <T> List<T> page(List<T> list, int n) {
        int from = (Math.max(n, 1) - 1) * 10;
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + 10)));
    }

    /** The user's id list under key, made on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized List<Integer> ids(Map<String, Object> user, String key) {
        Object list = user.get(key);
        if (!(list instanceof List)) {
            list = new ArrayList<Integer>();
            user.put(key, list);
        }
        return (List<Integer>) list;
    }

    /** Puts id first in the user's list under key (each id once). */
    public static synchronized void record(Map<String, Object> user, String key, int id) {
        List<Integer> list = ids(user, key);
        list.remove(Integer.valueOf(id));
        list.add(0, id);
    }
}
