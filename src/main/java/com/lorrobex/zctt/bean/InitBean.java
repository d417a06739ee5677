/*
 * Holds two update flags, a cookie string and a url. Because the boolean field is itself named
 * isUpdate, its getter gains a second prefix: isIsUpdate.
 */
package com.lorrobex.zctt.bean;

public class InitBean {
    private boolean isUpdate;
    private boolean forceUpdate;
    private String cookie;
    private String url;

    public boolean isIsUpdate() {
        return isUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getCookie() {
        return cookie;
    }

    public String getUrl() {
        return url;
    }
}
