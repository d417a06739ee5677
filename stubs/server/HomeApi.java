// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 首页: banners, the newest notices, the keyword search with its filters, the winning-bidder search,
 * and the share record (POST /api/home/share, "shares").
 */
public class HomeApi implements Module {
    private static final long DAY = 86400000L;

    @Override
    public void install(StandInServer server) {
        server.route("GET", "/api/portal/home/getBannerList", req -> {
            List<Object> banners = new ArrayList<>();
            for (JsonElement b : req.store.content().getAsJsonArray("banners")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("image", Articles.image(req, b.getAsJsonObject().get("image").getAsString()));
                banners.add(row);
            }
            return banners;
        });
        server.route("GET", "/api/portal/home/newSubscribe", req -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : Articles.page(Articles.all(req.store), 1)) rows.add(PortalApi.feedRow(req, a));
            return rows;
        });
        server.route("GET", "/api/portal/home/search", req -> {
            String value = req.param("searchvalue", "").trim();
            if (value.isEmpty()) throw new ApiError(0, "请输入搜索内容");
            boolean all = "all".equals(req.param("selectType"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : Articles.page(filter(req, value, all, null), req.intParam("pageNum", 1))) {
                rows.add(row(a, value, value));
            }
            return rows;
        });
        server.route("GET", "/api/portal/home/searchBidSuccess", req -> {
            String name = req.param("searchname", "").trim();
            if (name.isEmpty()) throw new ApiError(0, "请输入中标企业名称");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : Articles.page(filter(req, null, false, name), req.intParam("page", 1))) {
                rows.add(row(a, null, (String) a.get("winner")));
            }
            return rows;
        });
        server.route("POST", "/api/home/share", req -> {
            Map<String, Object> user = req.requireUser();
            Articles.record(user, "shares", PortalApi.id(PortalApi.article(req, req.param("id"))));
            return null;
        });
    }

    /**
     * The articles (newest first) whose title (or, with all, title or text) holds value, or whose winner
     * holds winner, narrowed by the filters that the request carries: minprice/maxprice (万元),
     * publishtime (week, month, year, or "yyyy年MM月dd日_yyyy年MM月dd日" with both days included and
     * either side open), scope ("全国" or provinces joined by ","), subtype ("全部" or a "," list).
     */
    static List<Map<String, Object>> filter(Req req, String value, boolean all, String winner) throws ApiError {
        Double min = price(req.param("minprice")), max = price(req.param("maxprice"));
        long[] period = period(req.param("publishtime", ""));
        Set<String> scope = set(req.param("scope"), "全国"), subtype = set(req.param("subtype"), "全部");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : Articles.all(req.store)) {
            String title = (String) a.get("post_title");
            double budget = ((Number) a.get("budget")).doubleValue();
            long time;
            try {
                time = format.parse((String) a.get("published_time")).getTime();
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
            boolean match = winner != null ? ((String) a.get("winner")).contains(winner)
                    : title.contains(value) || all && ((String) a.get("post_content")).replaceAll("<[^>]*>", "").contains(value);
            if (match && (min == null || budget >= min) && (max == null || budget <= max)
                    && (period == null || time >= period[0] && time < period[1])
                    && (scope == null || scope.contains(a.get("province")))
                    && (subtype == null || subtype.contains(a.get("subtype")))) {
                list.add(a);
            }
        }
        return list;
    }

    /** A result row (SearchKeyBean); the searched text is marked in the title. */
    private static Map<String, Object> row(Map<String, Object> a, String mark, String keyword) {
        String title = (String) a.get("post_title");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", a.get("id"));
        row.put("title", title);
        row.put("post_title", mark == null ? title : title.replace(mark, "<font color=\"#E53935\">" + mark + "</font>"));
        row.put("published_time", a.get("published_time"));
        row.put("keyword", keyword);
        row.put("province", a.get("province"));
        return row;
    }

    private static Double price(String text) throws ApiError {
        if (text == null || text.trim().isEmpty()) return null;
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(0, "请输入正确的预算金额");
        }
    }

    /** [from, to) in ms, or null for no limit. */
    private static long[] period(String text) throws ApiError {
        long now = System.currentTimeMillis();
        switch (text) {
            case "":
                return null;
            case "week":
                return new long[]{now - 7 * DAY, Long.MAX_VALUE};
            case "month":
                return new long[]{now - 30 * DAY, Long.MAX_VALUE};
            case "year":
                return new long[]{now - 365 * DAY, Long.MAX_VALUE};
        }
        String[] ends = text.split("_", -1);
        if (ends.length != 2) throw new ApiError(0, "发布时间格式不正确");
        SimpleDateFormat day = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        day.setLenient(false);
        try {
            return new long[]{ends[0].isEmpty() ? Long.MIN_VALUE : day.parse(ends[0]).getTime(),
                    ends[1].isEmpty() ? Long.MAX_VALUE : day.parse(ends[1]).getTime() + DAY};
        } catch (ParseException e) {
            throw new ApiError(0, "发布时间格式不正确");
        }
    }

    /** The ","-joined names, or null (no limit) when empty or the catch-all name. */
    private static Set<String> set(String text, String any) {
        if (text == null || text.trim().isEmpty() || text.trim().equals(any)) return null;
        Set<String> set = new HashSet<>();
        for (String s : Arrays.asList(text.split(","))) set.add(s.trim());
        return set;
    }
}
