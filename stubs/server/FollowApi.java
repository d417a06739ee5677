// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Followed projects (/api/portal/Follow/*, user map "followProjects": id, titile, open_status 1 off / 2 on,
 * open_time, remind_time) and followed enterprises (/api/portal/attention/*, user map "followEnterprises":
 * id, titile), newest first; enterprise suggestions from data.json's "enterprises".
 */
public class FollowApi implements Module {
    private final AtomicInteger nextId = new AtomicInteger(1);

    @Override
    public void install(StandInServer server) {
        server.route("GET", "/api/portal/Follow/getFollowProjects", req -> titles(list(req, "followProjects")));
        server.route("GET", "/api/portal/Follow/FollowAdd", req -> {
            Map<String, Object> project = add(req, "followProjects", "请输入项目名称");
            project.put("open_status", 1);
            project.put("open_time", "");
            project.put("remind_time", "");
            return project.get("id");
        });
        server.route("GET", "/api/portal/Follow/attentionSetting", req -> {
            Map<String, Object> p = find(req, "followProjects", "项目不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"titile", "open_status", "open_time", "remind_time"}) data.put(key, p.get(key));
            return data;
        });
        server.route("GET", "/api/portal/Follow/FollowUpdate", req -> {
            Map<String, Object> p = find(req, "followProjects", "项目不存在");
            int status = req.intParam("open_status", 1);
            if (status != 1 && status != 2) throw new ApiError(0, "提醒状态错误");
            synchronized (p) {
                p.put("open_status", status);
                p.put("open_time", req.param("open_time", ""));
                p.put("remind_time", req.param("remind_time", ""));
            }
            return null;
        });
        server.route("GET", "/api/portal/Follow/FollowDelete", req -> remove(req, "followProjects", "项目不存在"));
        server.route("GET", "/api/portal/attention/getAttentionEnterprise", req -> titles(list(req, "followEnterprises")));
        server.route("GET", "/api/portal/attention/getEnterpriseList", req -> {
            String name = req.param("entName", "").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            if (name.isEmpty()) return found;
            for (Map<String, Object> e : MineApi.content(req.store, "enterprises")) {
                if (String.valueOf(e.get("name")).contains(name)) found.add(e);
            }
            return found;
        });
        server.route("GET", "/api/portal/attention/saveAttention", req -> add(req, "followEnterprises", "请输入企业名称").get("id"));
        server.route("GET", "/api/portal/attention/enterpriseInfo", req -> {
            Map<String, Object> e = find(req, "followEnterprises", "企业不存在");
            List<Map<String, Object>> won = new ArrayList<>();
            for (Map<String, Object> a : Articles.all(req.store)) {
                if (e.get("titile").equals(a.get("winner"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", a.get("id"));
                    row.put("post_title", a.get("post_title"));
                    row.put("published_time", a.get("published_time"));
                    row.put("url", Articles.url(req, a.get("id")));
                    won.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>(e);
            data.put("list", won);
            return data;
        });
        server.route("GET", "/api/portal/attention/delAttention", req -> remove(req, "followEnterprises", "企业不存在"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Req req, String key) throws ApiError {
        Map<String, Object> user = req.requireUser();
        synchronized (user) {
            if (!(user.get(key) instanceof List)) user.put(key, new ArrayList<Map<String, Object>>());
            return (List<Map<String, Object>>) user.get(key);
        }
    }

    private static List<Map<String, Object>> titles(List<Map<String, Object>> list) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (list) {
            for (Map<String, Object> x : list) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", x.get("id"));
                row.put("titile", x.get("titile"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds {id, titile} (titile from the query, required) first in the user's list. */
    private Map<String, Object> add(Req req, String key, String emptyMessage) throws ApiError {
        List<Map<String, Object>> list = list(req, key);
        String title = req.param("titile", "").trim();
        if (title.isEmpty()) throw new ApiError(0, emptyMessage);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", nextId.getAndIncrement());
        item.put("titile", title);
        synchronized (list) {
            list.add(0, item);
        }
        return item;
    }

    private static Map<String, Object> find(Req req, String key, String missing) throws ApiError {
        List<Map<String, Object>> list = list(req, key);
        int id = req.intParam("id", -1);
        synchronized (list) {
            for (Map<String, Object> x : list) {
                if (((Number) x.get("id")).intValue() == id) return x;
            }
        }
        throw new ApiError(0, missing);
    }

    private static Object remove(Req req, String key, String missing) throws ApiError {
        Map<String, Object> item = find(req, key, missing);
        List<Map<String, Object>> list = list(req, key);
        synchronized (list) {
            list.remove(item);
        }
        return null;
    }
}
