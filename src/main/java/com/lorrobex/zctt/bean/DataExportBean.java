/*
 * Export record holding only an id, kept as a double.
 */
package com.lorrobex.zctt.bean;

public class DataExportBean {
    private double id;

    public double getId() {
        return id;
    }
}
