/*
 * Post preview: title, content, creation time, and city and province names, all strings read
 * through getters. A field stays null when it is never filled.
 */
package com.lorrobex.zctt.bean;

public class PreviewDataBean {
    private String post_title;
    private String post_content;
    private String create_time;
    private String city_name;
    private String province_name;

    public String getPost_title() {
        return post_title;
    }

    public String getPost_content() {
        return post_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getProvince_name() {
        return province_name;
    }
}
