/*
 * Entry with a double id and a title stored in the field titile.
 */
package com.lorrobex.zctt.bean;

public class FollowBean {
    private double id;
    private String titile;

    public double getId() {
        return id;
    }

    public String getTitile() {
        return titile;
    }
}
