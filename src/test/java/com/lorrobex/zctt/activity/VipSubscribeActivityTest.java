/*
 * Exercises subscription purchase on both sides. On the screen, prices fill their labels, regions
 * are chosen in RegionSelectorActivity and returned, a cycle is picked, and payment creates an
 * order. The server is also called directly to show how it prices an order and which orders it
 * refuses. The orders() helper reads user 1's orders straight from the store, so the tests can
 * check amounts without going through the UI.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.UrlConfigs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VipSubscribeActivityTest extends AppTestCase {

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> orders() {
        return (List<Map<String, Object>>) server.store().user(1).get("orders");
    }

    @Test
    public void pricesFillTheirOwnLabelsRegionAndCycleAreCheckedAndPayMakesAnUnpaidOrder() {
        loginAsDemo();
        VipSubscribeActivity vip = start(VipSubscribeActivity.class);
        // Prices arrive asynchronously; this waits until the first month label has text.
        await(() -> vip.monthViews[0].getText().length() > 0);
        // Month prices go to monthViews and year prices to yearViews, in city, province,
        // nationwide order.
        String[] labels = {"30元 月/市", "100元 月/省", "300元 月/全国", "300元 年/市", "1000元 年/省", "3000元 年/全国"};
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], vip.monthViews[i].getText().toString());
            assertEquals(labels[3 + i], vip.yearViews[i].getText().toString());
        }
        click(vip.findViewById(R.id.paymentView));
        assertEquals("请选择区域", latestToast());

        click(vip.regionView);
        // Keeps the request intent without consuming it, so returnTo can deliver the selector's
        // result against that same request.
        Intent request = shadowOf(vip).peekNextStartedActivity();
        RegionSelectorActivity region = next(vip, RegionSelectorActivity.class);
        ListView tree = region.findViewById(R.id.lv_tree);
        tick(tree, "北京");
        expand(tree, "福建");
        tick(tree, "福州市");
        click(region.findViewById(R.id.confirmView));
        // "city" is a JSON object that maps each province to a JSON-encoded array of its chosen
        // cities. An empty array means the whole province.
        assertEquals("{\"北京\":\"[]\",\"福建\":\"[\\\"福州市\\\"]\"}", shadowOf(region).getResultIntent().getStringExtra("city"));
        returnTo(vip, request, region);
        assertEquals("北京,福州市", vip.regionView.getContent());
        click(vip.findViewById(R.id.paymentView));
        assertEquals("请选择订阅周期", latestToast());

        click(vip.cycleView);
        pick(1);
        pick(1);
        // Two picks in the cycle picker leave it on "2年".
        assertEquals("2年", vip.cycleView.getContent());
        click(vip.findViewById(R.id.paymentView));
        Dialog loading = latestDialog();
        await(() -> !loading.isShowing());
        Map<String, Object> order = orders().get(0);
        assertEquals("vip", order.get("kind"));
        // Beijing counts as a whole province at the 1000 yearly rate, and Fuzhou as one city at
        // the 300 yearly rate. Over 2 years that is (1000 + 300) × 2 = 2600.
        assertEquals((1000 + 300) * 2.0, order.get("amount"));
        Map<String, Object> regions = new LinkedHashMap<>();
        regions.put("北京", Collections.emptyList());
        regions.put("福建", Arrays.asList("福州市"));
        assertEquals(regions, order.get("regions"));
        assertEquals(false, order.get("paid"));
        assertEquals(1, UrlConfigs.respCode);
        // The order exists but is unpaid, so the screen stays open.
        assertFalse(vip.isFinishing());
    }

    @Test
    public void threeCitiesOfAProvinceStandForTheWholeProvince() {
        RegionSelectorActivity region = start(RegionSelectorActivity.class);
        ListView tree = region.findViewById(R.id.lv_tree);
        expand(tree, "福建");
        for (String city : new String[]{"福州市", "厦门市", "莆田市"}) tick(tree, city);
        click(region.findViewById(R.id.confirmView));
        // Ticking three Fujian cities collapses the result to the whole province "[]", while
        // showCity still lists the three names.
        assertEquals("{\"福建\":\"[]\"}", shadowOf(region).getResultIntent().getStringExtra("city"));
        assertEquals("福州市,厦门市,莆田市", shadowOf(region).getResultIntent().getStringExtra("showCity"));
    }

    @Test
    public void onlyAPaidWeChatReplyClosesTheScreen() {
        // Pausing and resuming the activity mirrors a trip out to WeChat and back. weChatReplies
        // sets the reply that the screen sees on resume.
        ActivityController<VipSubscribeActivity> controller = Robolectric.buildActivity(VipSubscribeActivity.class).setup();
        controller.pause();
        weChatReplies(-2);
        controller.resume();
        assertFalse(controller.get().isFinishing());
        controller.pause();
        weChatReplies(0);
        controller.resume();
        // Reply -2 leaves the screen open; only reply 0 finishes it.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void serverPricesTheOrderByRegionAndCycleAndRefusesBadOnes() throws Exception {
        String token = loginAsDemo();
        String path = "/api/portal/Subscribe/pay";
        call(server, "GET", path, token, "pc", "{\"全国\":\"[]\"}", "time", "{\"type\":1,\"time\":3}");
        call(server, "GET", path, token, "pc", "{\"浙江\":\"[\\\"杭州市\\\",\\\"宁波市\\\"]\",\"安徽\":\"[]\"}", "time", "{\"type\":1,\"time\":1}");
        // Nationwide at the type-1 (monthly) rate of 300 for 3 periods gives 900.
        assertEquals(300 * 3.0, orders().get(1).get("amount"));
        // Two Zhejiang cities at 30 each plus all of Anhui at 100, for one period, gives 160.
        assertEquals(30 * 2 + 100.0, orders().get(0).get("amount"));
        // Without a token the call is refused with code 10001.
        assertEquals(10001, call(server, "GET", path, null, "pc", "{\"全国\":\"[]\"}", "time", "{\"type\":1,\"time\":1}").get("code").getAsInt());
        assertEquals("请选择区域", call(server, "GET", path, token, "pc", "{}", "time", "{\"type\":1,\"time\":1}").get("msg").getAsString());
        JsonObject reply = call(server, "GET", path, token, "pc", "{\"全国\":\"[]\"}", "time", "{\"type\":3,\"time\":1}");
        assertEquals("请选择订阅周期", reply.get("msg").getAsString());
        // The refused calls created no orders, so only the two priced orders exist, and both are
        // unpaid.
        assertEquals(2, orders().size());
        for (Map<String, Object> order : orders()) assertEquals(false, order.get("paid"));
    }
}
