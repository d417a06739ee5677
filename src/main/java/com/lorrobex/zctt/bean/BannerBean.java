/*
 * Holds one banner's image string, read through its getter.
 */
package com.lorrobex.zctt.bean;

public class BannerBean {
    private String image;

    public String getImage() {
        return image;
    }
}
