package com.lorrobex.zctt.base;

/**
 * Where PostApi delivers a reply: the envelope's data as JSON text, or the error message, with the
 * request's type code.
 */
public interface BasePresenter {
    void dataSuccess(String data, int type);

    void dataError(String error, int type);
}
