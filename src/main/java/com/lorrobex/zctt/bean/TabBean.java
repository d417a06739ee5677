/*
 * Read-only holder for one listed post: numeric id and hit count as doubles, plus title, publish
 * time, image and url as strings, read only through getters.
 */
package com.lorrobex.zctt.bean;

public class TabBean {
    private double id;
    private String post_title;
    private double post_hits;
    private String published_time;
    private String image;
    private String url;

    public double getId() {
        return id;
    }

    public String getPost_title() {
        return post_title;
    }

    public double getPost_hits() {
        return post_hits;
    }

    public String getPublished_time() {
        return published_time;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
