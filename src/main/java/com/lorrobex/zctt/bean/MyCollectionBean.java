/*
 * Collection entry: a double object_id and hit count, title, image, creation time and url strings,
 * plus a selected flag that is used only in the app.
 */
package com.lorrobex.zctt.bean;

public class MyCollectionBean {
    private double object_id;
    private String title;
    private String image;
    private String create_time;
    private double post_hits;
    private String url;
    /**
     * transient keeps selected out of Java serialization and out of Gson's default field handling.
     * It starts false on every new object and changes only through setSelected.
     */
    private transient boolean selected;

    public double getObject_id() {
        return object_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public double getPost_hits() {
        return post_hits;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
