/*
 * Article detail record: title, publication time and body content, all strings exposed through
 * getters only.
 */
package com.lorrobex.zctt.bean;

public class ArticleDetailsBean {
    private String post_title;
    private String published_time;
    private String post_content;

    public String getPost_title() {
        return post_title;
    }

    public String getPublished_time() {
        return published_time;
    }

    public String getPost_content() {
        return post_content;
    }
}
