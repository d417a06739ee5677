/*
 * Category with a double id and a name.
 */
package com.lorrobex.zctt.bean;

public class PortalCategoriesBean {
    private double id;
    private String name;

    public double getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
