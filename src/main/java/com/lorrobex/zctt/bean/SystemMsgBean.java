/*
 * Read-only holder for one system message: numeric id and read flag, plus title, content and
 * creation time as text; no setter or constructor in the class assigns the fields.
 */
package com.lorrobex.zctt.bean;

public class SystemMsgBean {
    private double id;
    private double isread;
    private String title;
    private String content;
    private String create_time;

    public double getId() {
        return id;
    }

    public double getIsread() {
        return isread;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
