/*
 * Tree node: a double id, a name, and cc, a list of child nodes of the same type, which stays null
 * unless filled.
 */
package com.lorrobex.zctt.bean;

import java.util.List;

public class DataExportSubBean {
    private double id;
    private String name;
    private List<DataExportSubBean> cc;

    public double getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DataExportSubBean> getCc() {
        return cc;
    }
}
