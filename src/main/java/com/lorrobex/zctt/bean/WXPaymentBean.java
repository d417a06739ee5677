/*
 * Read-only holder for five strings read through getters: app id, partner id, prepay id, nonce and
 * timestamp. The timestamp is text here, not a number.
 */
package com.lorrobex.zctt.bean;

public class WXPaymentBean {
    private String appId;
    private String partnerId;
    private String prepay_id;
    private String nonceStr;
    private String timeStamp;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
