/*
 * History entry: a double id, the post title that MyBrowseAdapter shows, and a url.
 */
package com.lorrobex.zctt.bean;

public class MyHistoryBean {
    private double id;
    private String post_title;
    private String url;

    public double getId() {
        return id;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getUrl() {
        return url;
    }
}
