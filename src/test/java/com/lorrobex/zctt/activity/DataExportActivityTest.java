/*
 * Walks the export flow from the search screen through the filter form, payment step, preview and
 * result page, then calls the export endpoints directly. Each filter screen is opened by clicking
 * its form row, with the launching intent kept in request. The test drives that screen and hands
 * its result back with returnTo, then checks the row text. Confirming the form posts a search, and
 * the server's last recorded query and match count are asserted. Payment tests cover price, the
 * inputs that gate confirm, the unpaid order and the reply codes from weChatReplies; server tests
 * count matches per filter and check error messages.
 */
package com.lorrobex.zctt.activity;

import static com.lorrobex.zctt.StandInCalls.call;
import static com.lorrobex.zctt.activity.Steps.expand;
import static com.lorrobex.zctt.activity.Steps.pick;
import static com.lorrobex.zctt.activity.Steps.returnTo;
import static com.lorrobex.zctt.activity.Steps.tick;
import static com.lorrobex.zctt.activity.Steps.weChatReplies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.bean.PreviewDataBean;
import com.lorrobex.zctt.fragment.DataExportPaymentFragment;
import com.lorrobex.zctt.fragment.DataExportResultFragment;
import com.lorrobex.zctt.fragment.DataExportScreenFragment;
import com.lorrobex.zctt.utils.ConvertUtil;
import com.lorrobex.zctt.utils.TimeUtil;
import com.lorrobex.zctt.weight.ItemTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.ExportApi;

public class DataExportActivityTest extends AppTestCase {
    /**
     * Intent of the screen most recently opened by open(); returnTo needs it to route that
     * screen's result back to the export activity.
     */
    private Intent request;

    /** 首页 → search (INT 1, as the home tab opens it) → exportView. */
    private Intent exportIntent() {
        // INT 1 is the extra the home tab passes; the export button's started intent is checked
        // and returned, so each test starts a fresh DataExportActivity from it.
        SearchKeywordActivity search = start(SearchKeywordActivity.class,
                new Intent(app, SearchKeywordActivity.class).putExtra("INT", 1));
        click(search.findViewById(R.id.exportView));
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(DataExportActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T open(Activity from, View button, Class<T> type) {
        click(button);
        // Peeking leaves the started intent queued while a copy is kept for returnTo.
        request = shadowOf(from).peekNextStartedActivity();
        return next(from, type);
    }

    /**
     * Returns the first non-hidden fragment of the type, or null, so a hidden earlier step is
     * never mistaken for the current one.
     */
    private static <T extends Fragment> T shown(DataExportActivity export, Class<T> type) {
        for (Fragment f : export.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return type.cast(f);
        }
        return null;
    }

    private static String text(View root, int id) {
        View view = root.findViewById(id);
        // Form rows are ItemTitleView and are read through getContent; any other id is cast to
        // TextView.
        return view instanceof ItemTitleView ? ((ItemTitleView) view).getContent() : ((TextView) view).getText().toString();
    }

    private static <T> T last(Iterable<T> items) {
        // Returns the last element in iteration order, or null when there are none.
        T last = null;
        for (T item : items) last = item;
        return last;
    }

    /**
     * Adds one term through the entry dialog; cancelConfirm is the button that keeps the typed
     * term, as the later list assertions show.
     */
    private static void add(DataKeyListActivity list, String term) {
        click(list.findViewById(R.id.addView));
        ((EditText) list.findViewById(R.id.editView)).setText(term);
        click(list.findViewById(R.id.cancelConfirm));
    }

    /** Confirms the form as it stands and waits for the payment step. */
    private static View toPayment(DataExportActivity export) {
        click(export.confirmView);
        // The payment fragment appears after the server answers, so the test waits before looking
        // it up again.
        await(() -> shown(export, DataExportPaymentFragment.class) != null);
        return shown(export, DataExportPaymentFragment.class).getView();
    }

    @Test
    public void filtersChosenOnTheirScreensAreCountedOnTheServerAndOpenThePaymentStep() {
        DataExportActivity export = start(DataExportActivity.class, exportIntent());
        View form = shown(export, DataExportScreenFragment.class).getView();

        RegionSelectorActivity region = open(export, form.findViewById(R.id.regionView), RegionSelectorActivity.class);
        ListView tree = region.findViewById(R.id.lv_tree);
        // 广州市 only becomes tickable after 广东 is expanded; the row text then lists cities in braces
        // after their province, with provinces joined by spaces.
        tick(tree, "上海");
        expand(tree, "广东");
        tick(tree, "广州市");
        click(region.findViewById(R.id.confirmView));
        returnTo(export, request, region);
        assertEquals("广东{广州市} 上海", text(form, R.id.regionView));

        // The lately3 option sets exp_time, which the query later shows as 2019-01-01 to today's
        // date.
        click(form.findViewById(R.id.lately3View));

        DataKeyListActivity keys = open(export, form.findViewById(R.id.keyView), DataKeyListActivity.class);
        add(keys, "旧城区");
        add(keys, "道路");
        add(keys, "城市更新");
        // Deleting child 1 removes 道路, so the row shows 旧城区 and 城市更新, each followed by a space.
        click(((RecyclerView) keys.findViewById(R.id.mRecyclerView)).getChildAt(1).findViewById(R.id.keyDeleteView));
        click(keys.findViewById(R.id.confirmView));
        returnTo(export, request, keys);
        assertEquals("旧城区 城市更新 ", text(form, R.id.keyView));

        click(form.findViewById(R.id.matchingView));
        // pick(1) takes the second option, shown as 按标题匹配 and sent as keyword_type "title".
        pick(1);
        assertEquals("按标题匹配", text(form, R.id.matchingView));

        DataKeyListActivity units = open(export, form.findViewById(R.id.companyView), DataKeyListActivity.class);
        add(units, "测绘");
        // concelView empties the list, so 测绘 is dropped and only 住房 comes back.
        click(units.findViewById(R.id.concelView));
        add(units, "住房");
        click(units.findViewById(R.id.confirmView));
        returnTo(export, request, units);
        assertEquals("住房 ", text(form, R.id.companyView));

        DataExportOtherActivity money = open(export, form.findViewById(R.id.moneyView), DataExportOtherActivity.class);
        ((EditText) money.findViewById(R.id.startPriceView)).setText("100");
        ((EditText) money.findViewById(R.id.endPriceView)).setText("1000");
        // Waits out the delay after typing before priceSelectView is checked; the row shows 万元
        // units while the query sends 100 and 1000 as typed.
        idleFor(600);
        assertTrue(money.findViewById(R.id.priceSelectView).isSelected());
        click(money.findViewById(R.id.confirmView));
        returnTo(export, request, money);
        assertEquals("100万元 - 1000万元", text(form, R.id.moneyView));

        DataExportOtherActivity types = open(export, form.findViewById(R.id.typeView), DataExportOtherActivity.class);
        RecyclerView groups = types.findViewById(R.id.mRecyclerView);
        // Five type groups load from the server; group 0's title is tapped first.
        await(() -> groups.getAdapter().getItemCount() == 5);
        idle();
        click(groups.getChildAt(0).findViewById(R.id.titleView));
        // Group 4 may have no bound holder until it is scrolled into view and laid out, so scroll
        // and idle come before findViewHolderForAdapterPosition.
        groups.scrollToPosition(4);
        idle();
        click(((ViewGroup) groups.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.flowLayout)).getChildAt(0));
        click(types.findViewById(R.id.confirmView));
        returnTo(export, request, types);
        assertEquals("拟建项目,合同", text(form, R.id.typeView));

        View payment = toPayment(export);
        // The newest stored query is the one sent by toPayment; keyword goes as a JSON array of
        // keyWord objects, and the successful bidder left blank goes as an empty string.
        Map<String, Object> query = last(ExportApi.queries(server.store()).values());
        assertEquals("广东{广州市} 上海", query.get("region"));
        assertEquals("2019-01-01_" + TimeUtil.getDate(System.currentTimeMillis()), query.get("exp_time"));
        assertEquals("[{\"keyWord\":\"旧城区\"},{\"keyWord\":\"城市更新\"}]", query.get("keyword"));
        assertEquals("title", query.get("keyword_type"));
        assertEquals("100", query.get("price_min"));
        assertEquals("1000", query.get("price_max"));
        assertEquals("拟建项目,合同", query.get("type_str"));
        assertEquals("住房 ", query.get("purchasing_unit"));
        assertEquals("", query.get("successful_bidder"));
        assertEquals(Arrays.asList(29, 17), query.get("ids"));
        // Two ids matched, so the payment step reports 2 records.
        assertEquals("已为您筛选 2 条数据", text(payment, R.id.numView));
        assertTrue(export.paymentView.isSelected());
        assertEquals("确认支付", export.confirmView.getText().toString());
        // Confirm stays disabled until contact details and the checkbox are filled, as the next
        // test shows.
        assertFalse(export.confirmView.isEnabled());
    }
    @Test
    public void theTypeScreenAnswersAllWhenAllIsTappedAfterATypeWasChosen() {
        DataExportActivity export = start(DataExportActivity.class, exportIntent());
        View form = shown(export, DataExportScreenFragment.class).getView();
        DataExportOtherActivity types = open(export, form.findViewById(R.id.typeView), DataExportOtherActivity.class);
        RecyclerView groups = types.findViewById(R.id.mRecyclerView);
        await(() -> groups.getAdapter().getItemCount() == 5);
        idle();
        click(groups.getChildAt(0).findViewById(R.id.titleView));
        click(types.findViewById(R.id.allView));
        click(types.findViewById(R.id.confirmView));
        // Tapping allView after a type was chosen makes the returned subString "全部" rather than
        // the chosen type.
        assertEquals("全部", shadowOf(types).getResultIntent().getStringExtra("subString"));
    }

    @Test
    public void paymentStepPricesItsChecksEnableConfirmPreviewAndPayMakesAnUnpaidOrder() {
        loginAsDemo();
        DataExportActivity export = start(DataExportActivity.class, exportIntent());
        View payment = toPayment(export);
        TextView confirm = export.confirmView;
        assertEquals("已为您筛选 11 条数据", text(payment, R.id.numView));
        // With no filters 11 records match: 5.5 on the default tier and 11 after seniorView, which
        // is 0.5 and 1.0 per record.
        assertEquals("￥ 5.5", text(payment, R.id.priceView));
        click(payment.findViewById(R.id.seniorView));
        assertEquals("￥ 11", text(payment, R.id.priceView));
        EditText phone = payment.findViewById(R.id.itemPhone), email = payment.findViewById(R.id.etName);
        phone.setText("13900000000");
        email.setText("buyer@example.com");
        assertFalse(confirm.isEnabled());
        click(payment.findViewById(R.id.checkbox));
        assertTrue(confirm.isEnabled());
        // Confirm needs the checkbox, an 11-digit phone and a full e-mail; a 7-digit phone or
        // "buyer@" disables it again.
        phone.setText("1390000");
        assertFalse(confirm.isEnabled());
        phone.setText("13900000000");
        email.setText("buyer@");
        assertFalse(confirm.isEnabled());
        email.setText("buyer@example.com");
        assertTrue(confirm.isEnabled());

        // On the payment step concelView opens the preview, which shows five numbered rows.
        DataPreviewActivity preview = open(export, export.concelView, DataPreviewActivity.class);
        RecyclerView rows = preview.findViewById(R.id.mRecyclerView);
        await(() -> rows.getAdapter().getItemCount() == 5);
        idle();
        View first = rows.getChildAt(0);
        assertEquals("1、成都市城市更新项目公告", text(first, R.id.titleView));
        assertEquals("四川", text(first, R.id.provinceView));
        assertEquals("成都市", text(first, R.id.cityView));
        assertEquals("2020-11-25 17:30:00", text(first, R.id.timeView));
        // Feeds a row with empty post_content straight into the preview to check that contentView
        // then shows an empty string.
        preview.getDataSuccess(ConvertUtil.jsonToArrayList("[{\"post_title\":\"无正文\",\"post_content\":\"\"}]", PreviewDataBean.class));
        idle();
        assertEquals("", text(rows.getChildAt(0), R.id.contentView));

        click(confirm);
        // Paying shows a loading dialog; once it closes, the server holds an unpaid order of 11.0
        // with dataType 2 for the senior tier, and the phone is saved under export_phone. The same
        // payment view stays shown.
        Dialog loading = latestDialog();
        await(() -> !loading.isShowing());
        @SuppressWarnings("unchecked")
        Map<String, Object> order = ((List<Map<String, Object>>) server.store().user(1).get("orders")).get(0);
        assertEquals("export", order.get("kind"));
        assertEquals(11.0, order.get("amount"));
        assertEquals(2, order.get("dataType"));
        assertEquals("buyer@example.com", order.get("e_mail"));
        assertEquals(false, order.get("paid"));
        assertEquals("13900000000", pref("export_phone"));
        assertEquals(1, UrlConfigs.respCode);
        assertFalse(export.isFinishing());
        assertEquals(payment, shown(export, DataExportPaymentFragment.class).getView());
    }

    @Test
    public void weChatReplyCancelledRebuildsThePaymentStepAndPaidShowsTheResultPage() {
        // A controller is used so a reply can be set while the activity is paused and read back on
        // resume.
        ActivityController<DataExportActivity> controller = Robolectric.buildActivity(DataExportActivity.class, exportIntent()).setup();
        DataExportActivity export = controller.get();
        idle();
        View payment = toPayment(export);
        controller.pause();
        // Reply -2 rebuilds the payment step with a new view and disabled confirm; reply 0 below
        // hides both buttons and shows the result page, whose confirm finishes the activity.
        weChatReplies(-2);
        controller.resume();
        idle();
        View rebuilt = shown(export, DataExportPaymentFragment.class).getView();
        assertNotSame(payment, rebuilt);
        assertEquals("已为您筛选 11 条数据", text(rebuilt, R.id.numView));
        assertFalse(export.confirmView.isEnabled());

        controller.pause();
        weChatReplies(0);
        controller.resume();
        idle();
        assertEquals(View.GONE, export.confirmView.getVisibility());
        assertEquals(View.GONE, export.concelView.getVisibility());
        assertTrue(export.exportView.isSelected());
        click(shown(export, DataExportResultFragment.class).getView().findViewById(R.id.confirmView));
        assertTrue(export.isFinishing());
    }

    private int count(String... filters) throws Exception {
        // Searches with the given filters, then reads the export record by the returned id and
        // yields its sum; the echoed id must match.
        JsonObject found = call(server, "GET", "/api/portal/Exp/search", null, filters);
        int id = found.getAsJsonObject("data").get("id").getAsInt();
        JsonObject export = call(server, "GET", "/api/portal/Exp/dataExport?id=" + id, null).getAsJsonObject("data");
        assertEquals(id, export.get("id").getAsInt());
        return export.get("sum").getAsInt();
    }

    @Test
    public void serverFiltersQueriesPreviewsThemAndOrdersThemUnpaid() throws Exception {
        // Neutral values for every filter give all 30 records; each later line changes one filter
        // from the defaults.
        assertEquals(30, count("region", "全国", "exp_time", "_", "keyword", "", "price_min", "全部", "type_str", "全部"));
        assertEquals(6, count("region", "浙江 安徽{合肥市}"));
        assertEquals(4, count("exp_time", "_2018-12-31"));
        assertEquals(6, count("keyword", "[{\"keyWord\":\"拆迁\"}]", "keyword_type", "title"));
        // Keyword "拆迁" matches 6 records by title and 11 with keyword_type "all".
        assertEquals(11, count("keyword", "[{\"keyWord\":\"拆迁\"}]", "keyword_type", "all"));
        assertEquals(5, count("price_min", "850"));
        assertEquals(6, count("type_str", "招标预告,中标"));
        assertEquals(7, count("purchasing_unit", "事务所 水利 "));
        assertEquals(2, count("successful_bidder", "江苏润泰 "));
        // A keyword that is not a JSON array of keyWord objects is rejected.
        assertEquals("关键词格式错误", call(server, "GET", "/api/portal/Exp/search", null, "keyword", "拆迁").get("msg").getAsString());
        assertEquals("导出记录不存在", call(server, "GET", "/api/portal/Exp/toPreview", null, "id", "99").get("msg").getAsString());

        String all = call(server, "GET", "/api/portal/Exp/search", null).getAsJsonObject("data").get("id").getAsString();
        // A search with no filters is previewed: at most five rows come back, with HTML tags
        // stripped from post_content.
        JsonObject row = call(server, "GET", "/api/portal/Exp/toPreview", null, "id", all).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(5, call(server, "GET", "/api/portal/Exp/toPreview", null, "id", all).getAsJsonArray("data").size());
        assertFalse(row.get("post_content").getAsString().contains("<"));
        String none = call(server, "GET", "/api/portal/Exp/search", null, "region", "西藏").getAsJsonObject("data").get("id").getAsString();
        String token = loginAsDemo();
        // Without a token payOrder answers code 10001; dataType 3 is refused, and an export with
        // no matches is refused.
        assertEquals(10001, call(server, "GET", "/api/portal/Exp/payOrder", null, "id", all, "dataType", "1").get("code").getAsInt());
        assertEquals("请选择数据类型", call(server, "GET", "/api/portal/Exp/payOrder", token, "id", all, "dataType", "3").get("msg").getAsString());
        assertEquals("没有可导出的数据", call(server, "GET", "/api/portal/Exp/payOrder", token, "id", none, "dataType", "1").get("msg").getAsString());
        JsonObject pay = call(server, "GET", "/api/portal/Exp/payOrder", token, "id", all, "dataType", "1").getAsJsonObject("data");
        for (String key : new String[]{"appId", "partnerId", "prepay_id", "nonceStr", "timeStamp"}) {
            assertFalse(pay.get(key).getAsString().isEmpty());
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> orders = (List<Map<String, Object>>) server.store().user(1).get("orders");
        assertEquals(1, orders.size());
        // 15.0 is 30 records at the 0.5 per record rate the payment step shows for 11 records and
        // 5.5.
        assertEquals(15.0, orders.get(0).get("amount"));
        assertEquals(pay.get("prepay_id").getAsString(), orders.get(0).get("prepay_id"));
        assertEquals(false, orders.get(0).get("paid"));
    }
}
