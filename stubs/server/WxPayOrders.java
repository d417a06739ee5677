// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders paid through WeChat Pay, kept in the user map under "orders" (newest first). WeChat Pay is a
 * billing service that is not rebuilt: an order is made unpaid, with stand-in prepay data, and nothing
 * here ever marks it paid.
 */
public final class WxPayOrders {
    /** The stand-in has no WeChat merchant account; these name it as such. */
    static final String APP_ID = "wx-standin";
    static final String PARTNER_ID = "standin-merchant";

    private WxPayOrders() {
    }

    /**
     * Adds an unpaid order (kind "vip" or "export", amount in 元, plus the details) to the user and
     * returns the prepay data the app hands to WeChat (the keys of bean/WXPaymentBean).
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> create(Map<String, Object> user, String kind, double amount, Map<String, Object> details) {
        long now = System.currentTimeMillis();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("out_trade_no", kind + now + Store.random(6));
        order.put("kind", kind);
        order.put("amount", amount);
        order.put("paid", false);
        order.put("prepay_id", "wx" + now + Store.random(10));
        order.putAll(details);
        synchronized (WxPayOrders.class) {
            Object list = user.get("orders");
            if (!(list instanceof List)) user.put("orders", list = new ArrayList<Map<String, Object>>());
            ((List<Map<String, Object>>) list).add(0, order);
        }
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("appId", APP_ID);
        pay.put("partnerId", PARTNER_ID);
        pay.put("prepay_id", order.get("prepay_id"));
        pay.put("nonceStr", Store.random(32));
        pay.put("timeStamp", String.valueOf(now / 1000));
        return pay;
    }
}
