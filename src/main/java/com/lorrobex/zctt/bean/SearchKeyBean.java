/*
 * Search result entry: a double id, separate title and post_title strings, publication time,
 * keyword and province. Either title field may be the filled one, so callers should check both.
 */
package com.lorrobex.zctt.bean;

public class SearchKeyBean {
    private double id;
    private String title;
    private String post_title;
    private String published_time;
    private String keyword;
    private String province;

    public double getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getPublished_time() {
        return published_time;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getProvince() {
        return province;
    }
}
