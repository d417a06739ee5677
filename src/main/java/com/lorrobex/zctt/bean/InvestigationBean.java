/*
 * Article list entry: id and hit count as doubles, plus title, publication time and thumbnail
 * strings. A count of 12 prints as 12.0 unless it is cast to an integer first.
 */
package com.lorrobex.zctt.bean;

public class InvestigationBean {
    private double id;
    private String post_title;
    private double post_hits;
    private String published_time;
    private String thumbnail;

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

    public String getThumbnail() {
        return thumbnail;
    }
}
