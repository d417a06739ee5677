/*
 * Pairs an empty view contract with an empty presenter contract under one name.
 */
package com.lorrobex.zctt.contact;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;

public interface UserContact {
    interface view extends BaseView{
    }

    interface presenter extends BasePresenter {

    }
}
