/*
 * An empty view and presenter pair adding nothing to BaseView or BasePresenter.
 */
package com.lorrobex.zctt.contact;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;

public interface DataKeyListContact {

	interface view extends BaseView {
	}

	interface presenter extends BasePresenter {
	}
}
