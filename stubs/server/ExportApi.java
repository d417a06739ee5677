// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据导出: an export query is the set of articles matching the filters of DataExportScreenFragment; it
 * is kept by id for the payment step (count), the preview (sample rows) and the order (unpaid; see
 * WxPayOrders).
 */
public class ExportApi implements Module {
    static final int PREVIEW_ROWS = 5;
    private static final Pattern REGION = Pattern.compile("([^\\s{]+)(?:\\{([^}]*)\\})?");
    private static final String[][] SUB_TYPES = {{"拟建项目"}, {"招标预告"},
            {"招标公告", "招标", "邀标", "询价", "竞谈", "单一", "竞价", "变更", "其他"},
            {"招标结果", "中标", "成交", "废标", "流标"}, {"招标信用信息", "合同", "验收", "违规"}};

    private static final Map<Store, Map<Integer, Map<String, Object>>> QUERIES = new WeakHashMap<>();

    @Override
    public void install(StandInServer server) {
        server.route("GET", "/api/portal/Exp/search", this::search);
        server.route("GET", "/api/portal/Exp/dataExport", req -> {
            Map<String, Object> q = query(req);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", q.get("id"));
            data.put("sum", ids(q).size());
            return data;
        });
        server.route("GET", "/api/portal/Exp/toPreview", this::preview);
        server.route("GET", "/api/portal/Exp/subType", req -> subTypes());
        server.route("GET", "/api/portal/Exp/payOrder", this::payOrder);
    }

    /**
     * The export queries kept for the store's server, by id: the filters as sent, "id" and "ids" (the
     * matching article ids, newest first). Lock the map to use it.
     */
    public static synchronized Map<Integer, Map<String, Object>> queries(Store store) {
        Map<Integer, Map<String, Object>> queries = QUERIES.get(store);
        if (queries == null) QUERIES.put(store, queries = new LinkedHashMap<>());
        return queries;
    }

    /** The article's HTML content as plain text, a line per paragraph. */
    static String text(Object html) {
        return html == null ? "" : html.toString().replaceAll("(?i)</p>|<br\\s*/?>", "\n")
                .replaceAll("<[^>]*>", "").trim();
    }

    private Object search(Req req) throws ApiError {
        String[] time = req.param("exp_time", "").split("_", -1);
        String start = time[0].trim(), end = time.length > 1 ? time[1].trim() : "";
        Map<String, Set<String>> regions = regions(req.param("region", ""));
        List<String> keywords = keywords(req.param("keyword", ""));
        boolean titleOnly = "title".equals(req.param("keyword_type"));
        Double min = number(req.param("price_min")), max = number(req.param("price_max"));
        Set<String> types = terms(req.param("type_str", "").replace("全部", ""), ",");
        Set<String> purchasers = terms(req.param("purchasing_unit", ""), "\\s+");
        Set<String> winners = terms(req.param("successful_bidder", ""), "\\s+");
        List<Integer> ids = new ArrayList<>();
        for (Map<String, Object> a : Articles.all(req.store)) {
            String day = ((String) a.get("published_time")).substring(0, 10);
            Set<String> cities = regions.get((String) a.get("province"));
            double budget = ((Number) a.get("budget")).doubleValue();
            if ((!start.isEmpty() && day.compareTo(start) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)
                    || (!regions.isEmpty() && (cities == null || (!cities.isEmpty() && !cities.contains((String) a.get("city")))))
                    || (!keywords.isEmpty() && !containsAny((String) a.get("post_title")
                    + (titleOnly ? "" : "\n" + text(a.get("post_content"))), keywords))
                    || (min != null && budget < min) || (max != null && budget > max)
                    || (!types.isEmpty() && !types.contains((String) a.get("type")) && !types.contains((String) a.get("subtype")))
                    || (!purchasers.isEmpty() && !containsAny((String) a.get("purchaser"), purchasers))
                    || (!winners.isEmpty() && !containsAny(String.valueOf(a.get("winner")), winners))) {
                continue;
            }
            ids.add(((Number) a.get("id")).intValue());
        }
        Map<String, Object> q = new LinkedHashMap<>(req.params);
        q.put("ids", ids);
        Map<Integer, Map<String, Object>> queries = queries(req.store);
        synchronized (queries) {
            int id = queries.size() + 1;
            q.put("id", id);
            queries.put(id, q);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", q.get("id"));
        return data;
    }

    /** "全国"/"" = everywhere; else "安徽 福建{福州市、厦门市}": province → its chosen cities (empty = all). */
    static Map<String, Set<String>> regions(String text) {
        Map<String, Set<String>> map = new LinkedHashMap<>();
        Matcher m = REGION.matcher(text.replace("全国", ""));
        while (m.find()) {
            map.put(m.group(1), m.group(2) == null ? new HashSet<String>() : terms(m.group(2), "、"));
        }
        return map;
    }

    /** "" or [{"keyWord":"a"},…]. */
    private static List<String> keywords(String json) throws ApiError {
        List<String> list = new ArrayList<>();
        if (json.trim().isEmpty()) return list;
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                String k = e.getAsJsonObject().get("keyWord").getAsString().trim();
                if (!k.isEmpty()) list.add(k);
            }
        } catch (RuntimeException e) {
            throw new ApiError(0, "关键词格式错误");
        }
        return list;
    }

    private static Set<String> terms(String text, String separator) {
        Set<String> set = new HashSet<>(Arrays.asList(text.trim().split(separator)));
        set.remove("");
        return set;
    }

    /** A number (万元), or null for "", "全部" and other text. */
    private static Double number(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean containsAny(String text, Iterable<String> terms) {
        for (String t : terms) {
            if (text.contains(t)) return true;
        }
        return false;
    }

    private Map<String, Object> query(Req req) throws ApiError {
        Map<String, Object> q;
        Map<Integer, Map<String, Object>> queries = queries(req.store);
        synchronized (queries) {
            q = queries.get(req.intParam("id", 0));
        }
        if (q == null) throw new ApiError(0, "导出记录不存在");
        return q;
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> ids(Map<String, Object> q) {
        return (List<Integer>) q.get("ids");
    }

    private Object preview(Req req) throws ApiError {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Integer id : ids(query(req))) {
            if (rows.size() == PREVIEW_ROWS) break;
            Map<String, Object> a = Articles.byId(req.store, id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("post_title", a.get("post_title"));
            row.put("post_content", text(a.get("post_content")));
            row.put("create_time", a.get("published_time"));
            row.put("city_name", a.get("city"));
            row.put("province_name", a.get("province"));
            rows.add(row);
        }
        return rows;
    }

    /** The info types: groups (parent_id 0) with their sub-types in "cc". */
    private static List<Map<String, Object>> subTypes() {
        List<Map<String, Object>> groups = new ArrayList<>();
        int id = SUB_TYPES.length;
        for (int g = 0; g < SUB_TYPES.length; g++) {
            Map<String, Object> group = subType(g + 1, SUB_TYPES[g][0], 0);
            List<Map<String, Object>> cc = new ArrayList<>();
            for (int i = 1; i < SUB_TYPES[g].length; i++) cc.add(subType(++id, SUB_TYPES[g][i], g + 1));
            group.put("cc", cc);
            groups.add(group);
        }
        return groups;
    }

    private static Map<String, Object> subType(int id, String name, int parent) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("parent_id", parent);
        map.put("delete_time", 0);
        return map;
    }

    /** An export order: dataType 1 standard (0.5 元 a record) or 2 senior (1 元), delivered to e_mail. */
    private Object payOrder(Req req) throws ApiError {
        Map<String, Object> user = req.requireUser();
        Map<String, Object> q = query(req);
        String dataType = req.param("dataType", "");
        if (!"1".equals(dataType) && !"2".equals(dataType)) throw new ApiError(0, "请选择数据类型");
        int sum = ids(q).size();
        if (sum == 0) throw new ApiError(0, "没有可导出的数据");
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("export_id", q.get("id"));
        details.put("dataType", Integer.parseInt(dataType));
        details.put("sum", sum);
        details.put("phone", req.param("phone", ""));
        details.put("e_mail", req.param("e_mail", ""));
        details.put("open_id", req.param("open_id", ""));
        return WxPayOrders.create(user, "export", "1".equals(dataType) ? sum * 0.5 : sum, details);
    }
}
