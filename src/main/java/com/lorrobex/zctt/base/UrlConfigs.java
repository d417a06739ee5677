package com.lorrobex.zctt.base;

public class UrlConfigs {
    /**
     * Scheme and host of the backend. Set by the system property "zctt.baseUrl"; by default the
     * stand-in backend on this machine (stubs/server).
     */
    public static String BASE_URL = System.getProperty("zctt.baseUrl", "http://127.0.0.1:8360");

    /**
     * The last WeChat Pay result: 1 while nothing has come back, else BaseResp.errCode
     * (0 paid, -1 error, -2 cancelled). Written by wxapi.WXPayEntryActivity.
     */
    public static int respCode = 1;
}
