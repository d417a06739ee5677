// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订阅 and VIP: the user's keywords ("keywords" in the user map, at most three), the articles that
 * match them, the VIP price table and the VIP order (unpaid; see WxPayOrders).
 */
public class SubscriptionApi implements Module {
    static final int MAX_KEYWORDS = 3;

    @Override
    public void install(StandInServer server) {
        server.route("GET", "/api/portal/keyword/subscribe", this::subscribe);
        server.route("GET", "/api/portal/keyword/keyword", req -> new ArrayList<>(keywords(req.requireUser())));
        server.route("GET", "/api/portal/keyword/setKeyword", this::setKeyword);
        server.route("GET", "/api/portal/keyword/deleteKeyword", req -> {
            keywords(req.requireUser()).remove(req.param("keyword", "").trim());
            return null;
        });
        server.route("GET", "/api/portal/subscribe/vipsubscribe", req -> Store.plain(prices(req)));
        server.route("GET", "/api/portal/Subscribe/pay", this::pay);
    }

    /** The user's keywords, made on first use. */
    @SuppressWarnings("unchecked")
    static synchronized List<String> keywords(Map<String, Object> user) {
        Object list = user.get("keywords");
        if (!(list instanceof List)) user.put("keywords", list = new ArrayList<String>());
        return (List<String>) list;
    }

    private Object setKeyword(Req req) throws ApiError {
        Map<String, Object> user = req.requireUser();
        List<String> list = new ArrayList<>();
        for (String k : req.param("keyword", "").split(",")) {
            k = k.trim();
            if (!k.isEmpty() && !list.contains(k)) list.add(k);
        }
        if (list.size() > MAX_KEYWORDS) throw new ApiError(0, "最多订阅" + MAX_KEYWORDS + "个关键词");
        synchronized (SubscriptionApi.class) {
            List<String> keywords = keywords(user);
            keywords.clear();
            keywords.addAll(list);
        }
        return null;
    }

    /** Articles whose title or text holds one of the user's keywords, published on or after "time". */
    private Object subscribe(Req req) throws ApiError {
        List<String> keywords = new ArrayList<>(keywords(req.requireUser()));
        String from = req.param("time", "").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : Articles.all(req.store)) {
            String title = (String) a.get("post_title"), text = ExportApi.text(a.get("post_content"));
            String matched = null;
            for (String k : keywords) {
                if (title.contains(k) || text.contains(k)) {
                    matched = k;
                    break;
                }
            }
            if (matched == null || (!from.isEmpty() && ((String) a.get("published_time")).substring(0, 10).compareTo(from) < 0)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", a.get("id"));
            row.put("title", title);
            row.put("post_title", title);
            row.put("post_hits", a.get("post_hits"));
            row.put("published_time", a.get("published_time"));
            row.put("name", matched);
            row.put("thumbnail", Articles.image(req, a.get("thumbnail")));
            rows.add(row);
        }
        return Articles.page(rows, req.intParam("page", 1));
    }


    private static JsonObject prices(Req req) {
        return req.store.content().getAsJsonObject("vipPrices");
    }

    /**
     * A VIP order. pc = {"全国":"[]"} or {"<province>":"[]" (whole province) or "[\"<city>\",…]"};
     * time = {"type":1 (months) | 2 (years), "time":n}. The price is the region's monthly or yearly price
     * (nation, province, or city times the number of cities), times n.
     */
    private Object pay(Req req) throws ApiError {
        Map<String, Object> user = req.requireUser();
        JsonObject pc, time;
        try {
            pc = JsonParser.parseString(req.param("pc", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(0, "请选择区域");
        }
        if (pc.size() == 0) throw new ApiError(0, "请选择区域");
        int type, count;
        try {
            time = JsonParser.parseString(req.param("time", "")).getAsJsonObject();
            type = time.get("type").getAsInt();
            count = time.get("time").getAsInt();
        } catch (RuntimeException e) {
            throw new ApiError(0, "请选择订阅周期");
        }
        if ((type != 1 && type != 2) || count < 1) throw new ApiError(0, "请选择订阅周期");
        String cycle = type == 1 ? "m_" : "y_";
        JsonObject prices = prices(req);
        double perCycle = 0;
        Map<String, Object> regions = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : pc.entrySet()) {
            List<String> cities = new ArrayList<>();
            try {
                for (JsonElement c : JsonParser.parseString(e.getValue().getAsString()).getAsJsonArray()) {
                    cities.add(c.getAsString());
                }
            } catch (RuntimeException ex) {
                throw new ApiError(0, "请选择区域");
            }
            String level = "全国".equals(e.getKey()) ? "nation" : cities.isEmpty() ? "province" : "city";
            perCycle += prices.get(cycle + level + "_price").getAsDouble() * Math.max(1, cities.size());
            regions.put(e.getKey(), cities);
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("regions", regions);
        details.put("type", type);
        details.put("time", count);
        details.put("open_id", req.param("open_id", ""));
        return WxPayOrders.create(user, "vip", perCycle * count, details);
    }
}
