/*
 * Holds one url string, returned by its getter.
 */
package com.lorrobex.zctt.bean;

public class FileSaveBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
