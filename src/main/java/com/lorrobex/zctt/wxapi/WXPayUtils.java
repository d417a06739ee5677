/*
 * Collects the server's order fields in the nested builder. toWXPayAndSign then registers the app
 * with the WeChat SDK, fills a PayReq, computes its sign over the same six fields it sends, and
 * dispatches it. The builder is the only state: build stores it by reference, so setters called
 * after build still change what is sent. sign is static and accepts any map, but its result only
 * matches when the map iterates its keys in ascending order.
 */
package com.lorrobex.zctt.wxapi;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 微信支付: the order fields from the server, signed on the client and sent to WeChat.
 */
public class WXPayUtils {
    /**
     * Fixed package value; it is both sent and signed, so the two stay equal.
     */
    private static final String PACKAGE_VALUE = "Sign=WXPay";
    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * Registers appId, signs the order with apiKey (MD5 over the sorted fields + "&key=", upper
     * case) and sends the PayReq. The builder's appId is sent when set, else appId.
     */
    public void toWXPayAndSign(Activity ctx, String appId, String apiKey) {
        IWXAPI api = WXAPIFactory.createWXAPI(ctx, null);
        api.registerApp(appId);
        PayReq req = new PayReq();
        // The signed appid is this same value, so the signature always covers the appId that is
        // sent.
        req.appId = TextUtils.isEmpty(builder.appId) ? appId : builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = PACKAGE_VALUE;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        // TreeMap orders the keys ascending (appid, noncestr, package, partnerid, prepayid,
        // timestamp), which is the order sign concatenates them in.
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", req.appId);
        fields.put("noncestr", req.nonceStr);
        fields.put("package", req.packageValue);
        fields.put("partnerid", req.partnerId);
        fields.put("prepayid", req.prepayId);
        fields.put("timestamp", req.timeStamp);
        req.sign = sign(fields, apiKey);
        api.sendReq(req);
    }

    /**
     * Builds "appid=A&noncestr=N&…&timestamp=T&key=K" and returns its MD5 as 32 upper-case hex
     * digits. A null field value is appended as the text null.
     */
    static String sign(Map<String, String> sortedFields, String apiKey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sortedFields.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(apiKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a byte such as -1 into 255, so it prints as FF rather
                // than a sign-extended value.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Every Java platform is required to provide MD5 and UTF-8, so this only wraps a
            // checked exception.
            throw new IllegalStateException(e);
        }
    }

    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
