package com.lorrobex.zctt.base;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {
    void showToast(String msg);
}
