/*
 * Export payment record: a sum and an id, both doubles.
 */
package com.lorrobex.zctt.bean;

public class DataExportPaymentBean {
    private double sum;
    private double id;

    public double getSum() {
        return sum;
    }

    public double getId() {
        return id;
    }
}
