/*
 * Detail record: a title in titile, an open status held as a double, and open and remind times as
 * strings.
 */
package com.lorrobex.zctt.bean;

public class FollowDetailsBean {
    private String titile;
    private double open_status;
    private String open_time;
    private String remind_time;

    public String getTitile() {
        return titile;
    }

    public double getOpen_status() {
        return open_status;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getRemind_time() {
        return remind_time;
    }
}
