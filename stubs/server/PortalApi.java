// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Articles: the popular list, one article (records "history"), favourites, the 资讯 category lists,
 * hot labels and label/keyword search, the article web page (records "history" for a live XX-Token)
 * and the images under /upload/ (a small PNG made from the path).
 */
public class PortalApi implements Module {

    @Override
    public void install(StandInServer server) {
        server.route("GET", "/api/portal/articles", req -> {
            List<Map<String, Object>> list = Articles.all(req.store);
            list.sort((a, b) -> Integer.compare(hits(b), hits(a)));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : Articles.page(list, req.intParam("page", 1))) rows.add(feedRow(req, a));
            return rows;
        });
        server.route("GET", "/api/portal/articles/", req -> {
            Map<String, Object> a = article(req, req.path.substring(req.path.lastIndexOf('/') + 1));
            Map<String, Object> user = req.user();
            if (user != null) Articles.record(user, "history", id(a));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("post_title", a.get("post_title"));
            data.put("published_time", a.get("published_time"));
            data.put("post_content", a.get("post_content"));
            return data;
        });
        server.route("POST", "/api/portal/articles/favorites", req -> {
            Map<String, Object> user = req.requireUser();
            Articles.record(user, "favorites", id(article(req, req.param("id"))));
            return null;
        });
        server.route("POST", "/api/portal/articles/cancelFavorite", req -> {
            Map<String, Object> user = req.requireUser();
            List<Integer> ids = new ArrayList<>();
            for (String part : req.param("id", "").split(",")) {
                try {
                    ids.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException e) {
                    // not an id: skipped
                }
            }
            if (ids.isEmpty()) throw new ApiError(0, "请选择需要取消收藏的文章");
            synchronized (Articles.class) {
                Articles.ids(user, "favorites").removeAll(ids);
            }
            return null;
        });
        server.route("GET", "/api/portal/lists/getCategoryPostLists", req -> {
            int category = req.intParam("category_id", -1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : Articles.all(req.store)) {
                if (((Number) a.get("category_id")).intValue() == category) list.add(a);
            }
            return newsRows(req, Articles.page(list, req.intParam("page", 1)));
        });
        server.route("GET", "/api/portal/search", req -> {
            List<Object> tags = new ArrayList<>();
            for (JsonElement t : req.store.content().getAsJsonArray("tags")) tags.add(Store.plain(t));
            return tags;
        });
        server.route("POST", "/api/portal/search", req -> {
            String keyword = req.param("keyword", "").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : Articles.all(req.store)) {
                if (!keyword.isEmpty() && ((String) a.get("post_title")).contains(keyword)) list.add(a);
            }
            return newsRows(req, Articles.page(list, req.intParam("page", 1)));
        });
        server.route("GET", "/api/portal/tags", req -> {
            String name = null;
            for (JsonElement t : req.store.content().getAsJsonArray("tags")) {
                JsonObject tag = t.getAsJsonObject();
                if (tag.get("id").getAsInt() == req.intParam("id", -1)) name = tag.get("name").getAsString();
            }
            if (name == null) throw new ApiError(0, "标签不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : Articles.all(req.store)) {
                if (((List<?>) a.get("tags")).contains(name)) list.add(a);
            }
            return newsRows(req, Articles.page(list, req.intParam("page", 1)));
        });
        server.raw("GET", "/portal/article/getdetails", req -> {
            Map<String, Object> a = Articles.byId(req.store, req.intParam("id", -1));
            if (a == null) return null;
            Map<String, Object> user = req.user();
            if (user != null) Articles.record(user, "history", id(a));
            return new RawReply("text/html; charset=utf-8", webPage(req, a).getBytes(StandardCharsets.UTF_8));
        });
        server.raw("GET", "/upload/", req -> new RawReply("image/png", png(req.path.hashCode())));
    }

    /** The article named by the id text, or code 0 "文章不存在". */
    static Map<String, Object> article(Req req, String id) throws ApiError {
        Map<String, Object> a = null;
        try {
            a = Articles.byId(req.store, Integer.parseInt(id == null ? "" : id.trim()));
        } catch (NumberFormatException e) {
            // no such article
        }
        if (a == null) throw new ApiError(0, "文章不存在");
        return a;
    }

    static int id(Map<String, Object> a) {
        return ((Number) a.get("id")).intValue();
    }

    private static int hits(Map<String, Object> a) {
        return ((Number) a.get("post_hits")).intValue();
    }

    /** A row of the home feed (InvestigationBean). */
    static Map<String, Object> feedRow(Req req, Map<String, Object> a) {
        return row(req, a, "thumbnail");
    }

    /** The columns that the home feed and the news lists share, with the picture under the given key. */
    private static Map<String, Object> row(Req req, Map<String, Object> a, String imageKey) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", a.get("id"));
        row.put("post_title", a.get("post_title"));
        row.put("post_hits", a.get("post_hits"));
        row.put("published_time", a.get("published_time"));
        row.put(imageKey, Articles.image(req, a.get("thumbnail")));
        return row;
    }

    /** Rows of the 资讯 and label lists (TabBean, LabelDataBean). */
    private static List<Object> newsRows(Req req, List<Map<String, Object>> list) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> a : list) {
            Map<String, Object> row = row(req, a, "image");
            row.put("url", Articles.url(req, a.get("id")));
            rows.add(row);
        }
        return rows;
    }

    /** The article's web page; its links to other notices of the province carry a title, as the app expects. */
    private static String webPage(Req req, Map<String, Object> a) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(a.get("post_title"))).append("</title></head><body><h3>").append(escape(a.get("post_title")))
                .append("</h3><p>发布时间: ").append(a.get("published_time")).append(" 浏览: ").append(a.get("post_hits"))
                .append("</p>").append(a.get("post_content")).append("<h4>相关公告</h4><ul>");
        for (Map<String, Object> other : Articles.all(req.store)) {
            if (id(other) != id(a) && other.get("province").equals(a.get("province"))) {
                html.append("<li><a href=\"").append(Articles.url(req, other.get("id"))).append("&amp;title=")
                        .append(encode(other.get("post_title"))).append("\">").append(escape(other.get("post_title")))
                        .append("</a></li>");
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    private static String escape(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String encode(Object text) {
        try {
            return URLEncoder.encode(String.valueOf(text), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 48x32 PNG of one colour taken from seed. */
    static byte[] png(int seed) {
        byte[] row = new byte[48 * 3];
        for (int x = 0; x < row.length; x += 3) {
            row[x] = (byte) (seed >> 16 | 0x40);
            row[x + 1] = (byte) (seed >> 8 | 0x40);
            row[x + 2] = (byte) (seed | 0x40);
        }
        byte[][] rows = new byte[32][];
        java.util.Arrays.fill(rows, row);
        return Png.encode(48, 32, 2, rows);
    }
}
