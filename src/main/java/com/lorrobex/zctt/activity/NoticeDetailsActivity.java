/*
 * Shows a notice's title, time and content, all taken from the launching intent's "BUNDEL" bundle.
 * It then asks the presenter to mark that notice as read by its id. When the presenter reports
 * readSuccess, the result is set to RESULT_OK so the calling screen can tell that the notice was
 * read.
 */
package com.lorrobex.zctt.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.NoticeDetailsContact;
import com.lorrobex.zctt.presenter.NoticeDetailsPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知公告详情
 */
public class NoticeDetailsActivity extends BaseActivity<NoticeDetailsContact.presenter> implements NoticeDetailsContact.view {

    @BindView(R.id.titleView)
    protected TextView titleView;
    @BindView(R.id.timeView)
    protected TextView timeView;
    @BindView(R.id.contentView)
    protected TextView contentView;

    @Override
    public NoticeDetailsContact.presenter initPresenter() {
        return new NoticeDetailsPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_notice_details;
    }

    @Override
    protected void init() {
        setTitle("通知详情");
        Bundle bundel = getIntent().getBundleExtra("BUNDEL");
        // The bundle is used without a null check, so the caller must always supply it; a missing
        // "id" reads as 0.
        String title = bundel.getString("title");
        int id = bundel.getInt("id");
        String time = bundel.getString("time");
        String content = bundel.getString("content");
        timeView.setText(time);
        titleView.setText(title);
        contentView.setText(content);
        Map<String, String> params = new HashMap<>();
        params.put("1", String.valueOf(id));
        presenter.readNotice(mActivity, params);
    }

    @Override
    public void readSuccess() {
        // Only the result is set here; the screen stays open until the user leaves it.
        setResult(RESULT_OK);
    }
}
