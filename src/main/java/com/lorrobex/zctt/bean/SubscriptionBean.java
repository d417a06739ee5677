/*
 * Subscription list entry: id and hit count as doubles, plus title, post title, publication time,
 * name and thumbnail strings. A hit count of 1500 reads back as 1500.0, so cast it to long before
 * showing it.
 */
package com.lorrobex.zctt.bean;

public class SubscriptionBean {
    private double id;
    private String title;
    private String post_title;
    private double post_hits;
    private String published_time;
    private String name;
    private String thumbnail;

    public double getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
