/*
 * Calls the backend's search, article, favourite and list endpoints directly over HTTP and checks
 * the ids in the order they come back. ids unwraps a reply after checking that its code is 1.
 * notices runs the title search for 公告 with extra filter pairs. user reads the lists the store
 * keeps for user 1, so a test can compare a call's reply with the data it left behind.
 */
package com.lorrobex.zctt;

import static com.lorrobex.zctt.StandInCalls.call;
import static com.lorrobex.zctt.StandInCalls.fetch;
import static com.lorrobex.zctt.StandInCalls.status;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Articles;

/** The stand-in's rules behind the search, article and list screens. */
public class PortalRulesTest extends AppTestCase {
    private static List<Integer> ids(JsonObject reply) {
        // The whole reply is the failure message, so when code is not 1 the failure shows the
        // envelope's msg.
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : reply.getAsJsonArray("data")) ids.add(e.getAsJsonObject().get("id").getAsInt());
        return ids;
    }

    /** Ids of page 1 of the title search for "公告" (every notice) with the filter params. */
    private List<Integer> notices(String... filter) throws IOException {
        // Filter pairs are appended after the base pairs, and each pair becomes one query
        // parameter.
        List<String> params = new ArrayList<>(Arrays.asList("selectType", "title", "searchvalue", "公告", "pageNum", "1"));
        params.addAll(Arrays.asList(filter));
        return ids(call(server, "GET", "/api/portal/home/search", null, params.toArray(new String[0])));
    }

    private List<Integer> user(String key) {
        return Articles.ids(server.store().user(1), key);
    }

    @Test
    public void searchPagesByPageNumAndMatchesTitlesOrFullTextMarkingTheWord() throws IOException {
        // Page 3 holds ten matches and page 4 none, so pageNum selects successive pages rather
        // than repeating the first.
        assertEquals(10, ids(call(server, "GET", "/api/portal/home/search", null, "selectType", "title", "searchvalue", "公告", "pageNum", "3")).size());
        assertEquals(0, ids(call(server, "GET", "/api/portal/home/search", null, "selectType", "title", "searchvalue", "公告", "pageNum", "4")).size());
        // 住房 appears in no title, but selectType all also searches the text. The eight matches
        // come back in this order, not sorted by id.
        assertEquals(0, ids(call(server, "GET", "/api/portal/home/search", null, "selectType", "title", "searchvalue", "住房")).size());
        assertEquals(Arrays.asList(1, 5, 9, 21, 29, 17, 25, 13),
                ids(call(server, "GET", "/api/portal/home/search", null, "selectType", "all", "searchvalue", "住房")));
        JsonObject row = call(server, "GET", "/api/portal/home/search", null, "selectType", "title", "searchvalue", "棚户区")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // post_title wraps the matched word in a red font tag for display, while title keeps the
        // plain text.
        assertEquals("杭州市<font color=\"#E53935\">棚户区</font>改造项目招标公告", row.get("post_title").getAsString());
        assertEquals("杭州市棚户区改造项目招标公告", row.get("title").getAsString());
        // A searchvalue of only a space counts as empty.
        assertEquals("请输入搜索内容", call(server, "GET", "/api/portal/home/search", null, "searchvalue", " ").get("msg").getAsString());
    }

    @Test
    public void searchFiltersOfBudgetTimeRegionAndTypeNarrowTheResults() throws IOException {
        // Equal bounds keep the budgets of exactly 120, so both ends are inclusive. An empty
        // minprice on the next line leaves the range open at the bottom.
        assertEquals(Arrays.asList(3, 9, 21, 27, 15), notices("minprice", "120", "maxprice", "120"));
        assertEquals(Arrays.asList(18, 6, 30, 24, 12), notices("minprice", "", "maxprice", "8"));
        // The second character is the letter O, so a non-numeric budget is refused with a message
        // instead of being ignored.
        assertEquals("请输入正确的预算金额", call(server, "GET", "/api/portal/home/search", null, "searchvalue", "公告", "minprice", "1O").get("msg").getAsString());

        // The relative ranges nest: week finds 2 notices, month 3 and year 5.
        assertEquals(Arrays.asList(1, 2), notices("publishtime", "week"));
        assertEquals(Arrays.asList(1, 2, 3), notices("publishtime", "month"));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), notices("publishtime", "year"));
        // A custom range is start_end in the 年月日 form. With the start left empty, only the end
        // bound applies, and a dashed date is refused.
        assertEquals(Arrays.asList(19, 7, 18, 6, 30, 29, 17), notices("publishtime", "2020年01月01日_2020年06月30日"));
        assertEquals(Arrays.asList(24, 12), notices("publishtime", "_2018年05月12日"));
        assertEquals("发布时间格式不正确", call(server, "GET", "/api/portal/home/search", null, "searchvalue", "公告", "publishtime", "2020-01-01").get("msg").getAsString());

        // 全国 and 全部 act as no filter and leave a full page of ten. Comma lists match any of their
        // regions or subtypes.
        assertEquals(10, notices("scope", "全国").size());
        assertEquals(Arrays.asList(1, 3, 27, 15, 25, 13), notices("scope", "浙江,北京"));
        assertEquals(10, notices("subtype", "全部").size());
        assertEquals(Arrays.asList(4, 5, 15, 14, 25, 24), notices("subtype", "中标,成交"));

        // The winner search matches part of the winning company's name and returns the full name
        // in keyword. scope narrows the result to one region.
        JsonObject bid = call(server, "GET", "/api/portal/home/searchBidSuccess", null, "searchname", "润泰");
        assertEquals(Arrays.asList(4, 10), ids(bid));
        assertEquals("江苏润泰建设有限公司", bid.getAsJsonArray("data").get(0).getAsJsonObject().get("keyword").getAsString());
        assertEquals(Arrays.asList(10), ids(call(server, "GET", "/api/portal/home/searchBidSuccess", null, "searchname", "润泰", "scope", "天津")));
    }

    @Test
    public void anArticleAndItsWebPageRecordTheVisitOnlyForALiveToken() throws IOException {
        // History is written only when the token names a live user. The anonymous fetch and the
        // request with a dead token add nothing, and the newest visit comes first.
        String token = loginAsDemo();
        assertEquals("北京市学校扩建工程竞谈公告", call(server, "GET", "/api/portal/articles/3", null).getAsJsonObject("data").get("post_title").getAsString());
        assertEquals(0, user("history").size());
        call(server, "GET", "/api/portal/articles/3", token);
        assertEquals(Arrays.asList(3), user("history"));
        assertEquals(200, status(server, "GET", "/portal/article/getdetails", "dead", "id", "4"));
        assertEquals(Arrays.asList(3), user("history"));
        // The path with a trailing slash reaches the same page.
        assertEquals(200, status(server, "GET", "/portal/article/getdetails/", token, "id", "4"));
        assertEquals(Arrays.asList(4, 3), user("history"));
        // A missing article gives a msg from the JSON API but a 404 from the web page route.
        assertEquals("文章不存在", call(server, "GET", "/api/portal/articles/99", token).get("msg").getAsString());
        assertEquals(404, status(server, "GET", "/portal/article/getdetails", token, "id", "99"));
    }

    @Test
    public void favouritesAndSharesNeedALoginAndCancelTakesSeveralIds() throws IOException {
        // Both endpoints answer code 10001 when no token is sent.
        assertEquals(10001, call(server, "POST", "/api/portal/articles/favorites", null, "id", "1").get("code").getAsInt());
        assertEquals(10001, call(server, "POST", "/api/home/share", null, "id", "1").get("code").getAsInt());
        String token = loginAsDemo();
        // Favouriting 1 a second time moves it to the front instead of adding a duplicate, which
        // gives 1, 3, 2.
        for (String id : new String[]{"1", "2", "3", "1"}) call(server, "POST", "/api/portal/articles/favorites", token, "id", id);
        assertEquals(Arrays.asList(1, 3, 2), user("favorites"));
        assertEquals("文章不存在", call(server, "POST", "/api/portal/articles/favorites", token, "id", "99").get("msg").getAsString());
        // cancelFavorite takes comma-separated ids in one call, and an empty id list is answered
        // with code 0.
        call(server, "POST", "/api/portal/articles/cancelFavorite", token, "id", "1,3");
        assertEquals(Arrays.asList(2), user("favorites"));
        assertEquals(0, call(server, "POST", "/api/portal/articles/cancelFavorite", token, "id", "").get("code").getAsInt());
        call(server, "POST", "/api/home/share", token, "id", "5");
        assertEquals(Arrays.asList(5), user("shares"));
    }

    @Test
    public void listsPageTheirArticlesAndImagesArePngs() throws IOException {
        // Page 1 starts with id 27 and page 4 is empty; the category and tag lists page the same
        // way.
        assertEquals(27, (int) ids(call(server, "GET", "/api/portal/articles", null, "page", "1")).get(0));
        assertEquals(0, ids(call(server, "GET", "/api/portal/articles", null, "page", "4")).size());
        assertEquals(0, ids(call(server, "GET", "/api/portal/lists/getCategoryPostLists", null, "category_id", "2", "page", "2")).size());
        assertEquals(6, call(server, "GET", "/api/portal/search", null).getAsJsonArray("data").size());
        assertEquals(Arrays.asList(25, 12), ids(call(server, "GET", "/api/portal/tags", null, "id", "2", "page", "2")));
        assertEquals("标签不存在", call(server, "GET", "/api/portal/tags", null, "id", "99").get("msg").getAsString());
        // Keyword search rows carry a url built from the server's base URL, the getdetails route
        // and the article id.
        JsonArray found = call(server, "POST", "/api/portal/search", null, "keyword", "杭州", "page", "1").getAsJsonArray("data");
        assertEquals(3, found.size());
        assertEquals(server.baseUrl() + "/portal/article/getdetails?id=1", found.get(0).getAsJsonObject().get("url").getAsString());

        String banner = call(server, "GET", "/api/portal/home/getBannerList", null).getAsJsonArray("data").get(0).getAsJsonObject().get("image").getAsString();
        assertEquals(server.baseUrl() + "/upload/banner/1.png", banner);
        byte[] png = fetch(banner);
        // The first four bytes are the PNG signature, and the length check makes sure the server
        // returns more than the bare signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        assertTrue(png.length > 40);
    }
}
