/*
 * Shows the about screen: a titled page whose list is stacked vertically and filled by
 * UserAdapter. It takes no presenter and handles no input, so its work ends once init has set the
 * title, the layout manager and the adapter.
 */
package com.lorrobex.zctt.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.UserAdapter;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.UserContact;

/**
 * 关于我们: the site's about page and a details row, as UserAdapter's two rows.
 */
public class AboutWeActivity extends BaseActivity<UserContact.presenter> implements UserContact.view {

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;

    @Override
    public UserContact.presenter initPresenter() {
        // Returns null, since nothing on this screen calls a presenter.
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_about_we;
    }

    @Override
    protected void init() {
        setTitle("关于我们");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(new UserAdapter(mActivity));
    }
}
