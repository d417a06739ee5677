/*
 * Keeps the view passed at construction, so that subclasses can report reply results to it.
 */
package com.lorrobex.zctt.base;

public abstract class BasePresenterImpl<V extends BaseView> implements BasePresenter {
    protected V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }
}
