/*
 * Adds or edits a followed project, depending on the "extras.type" value in the intent's "BUNDEL"
 * bundle. Type 2 opens the edit panel for an existing id and loads its details; any other type
 * shows the add panel. Adding a name calls the presenter, and addProjectSuccess then switches to
 * the edit panel with the new id and loads its details. The reminder switch gates two date
 * pickers, and confirm sends the switch state and both time texts back. Update, delete and back
 * all close the screen through finishResultActivity.
 */
package com.lorrobex.zctt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.bean.FollowDetailsBean;
import com.lorrobex.zctt.contact.FollowDetailsContact;
import com.lorrobex.zctt.listener.ShowWindowInterface;
import com.lorrobex.zctt.presenter.FollowDetailsPresenter;
import com.lorrobex.zctt.utils.ConvertUtil;
import com.lorrobex.zctt.utils.ShowSelectorUtils;
import com.lorrobex.zctt.utils.TimeUtil;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.weight.GeneralDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FollowDetailsActivity extends BaseActivity<FollowDetailsContact.presenter> implements FollowDetailsContact.view {

    @BindView(R.id.addView)
    protected LinearLayout addView;
    @BindView(R.id.editView)
    protected LinearLayout editView;
    @BindView(R.id.editNameView)
    protected EditText editNameView;
    @BindView(R.id.nextView)
    protected TextView nextView;
    @BindView(R.id.tipsView)
    protected Switch tipsView;
    @BindView(R.id.nameView)
    protected TextView nameView;
    @BindView(R.id.followView)
    protected TextView followView;
    @BindView(R.id.openTimeView)
    protected TextView openTimeView;
    @BindView(R.id.tipsTimeView)
    protected TextView tipsTimeView;
    private int startType;
    /**
     * Stays 0 in add mode until addProjectSuccess stores the server's id, so any call that uses it
     * before then sends 0.
     */
    private int id;

    @Override
    public FollowDetailsContact.presenter initPresenter() {
        return new FollowDetailsPresenter(this);
    }

    @Override
    protected void init() {
        Bundle bundle = getIntent().getBundleExtra("BUNDEL");
        // If the key is absent, getInt returns 0, which selects add mode.
        startType = bundle.getInt("extras.type");
        if (startType == 2) {
            id = bundle.getInt("INT");
            setTitle("项目设置");
            editView.setVisibility(View.VISIBLE);
            addView.setVisibility(View.GONE);
            presenter.getProjectDetails(mActivity, id);
        } else {
            setTitle("添加关注项目");
            editView.setVisibility(View.GONE);
            addView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ivBack, R.id.nextView, R.id.followView, R.id.confirmView, R.id.openTime, R.id.tipsTime})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack://返回
                finishResultActivity();
                break;
            case R.id.nextView://添加关注后确认
                // When Utils.isEmpty reports the name as empty, the tap does nothing.
                if (!Utils.isEmpty(editNameView.getText().toString())) {
                    presenter.addProject(mActivity, editNameView.getText().toString());
                }
                break;
            case R.id.followView://取消关注
                showGeneralDialog("是否取消关注?", new GeneralDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        presenter.deletFollow(mActivity, id);
                    }
                });
                break;
            case R.id.openTime://设置报名时间提醒
                // Pickers open only while the reminder switch is on; while it is off, taps on the
                // time rows are ignored.
                if (tipsView.isChecked()) {
                    showTime(openTimeView);
                }
                break;
            case R.id.tipsTime://设置提醒时间
                if (tipsView.isChecked()) {
                    showTime(tipsTimeView);
                }
                break;
            case R.id.confirmView://提交设置
                confirm();
                break;
        }
    }

    private void confirm() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("open_status", tipsView.isChecked() ? 2 + "" : 1 + "");      //报名时间提醒  	1：关闭 2：开启
        // Both time texts are sent exactly as shown, whether they came from the picker or from
        // getProjectDetailsSuccess.
        map.put("open_time", openTimeView.getText().toString());     //报名时间
        map.put("remind_time", tipsTimeView.getText().toString());          //提醒时间
        presenter.updateFollow(mActivity, map);
    }

    private void showTime(TextView view) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero based, so the range runs from 1 January 2020 00:00 to 30
        // December 23:23 five years from now.
        startDate.set(2020, 0, 1, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 5, 11, 30, 23, 23);
        // The six flags enable the picker's first four fields and disable the last two.
        ShowSelectorUtils.showTipSelector(mActivity, startDate, endDate, new boolean[]{true, true, true, true, false, false}, new ShowWindowInterface() {
            @Override
            public void ShowSelectorData(Date data, View pView) {
                // The hour-level time text, a space and the weekday name, both formatted by
                // TimeUtil from the picked milliseconds.
                String date = TimeUtil.getCurrentHourTime(data.getTime()) + " " + TimeUtil.getWeekDay(data.getTime());
                // Writes into whichever TextView was passed in, so one picker serves both
                // openTimeView and tipsTimeView.
                view.setText(date);
            }
        });
    }

    @Override
    public void getProjectDetailsSuccess(FollowDetailsBean bean) {
        nameView.setText(bean.getTitile());
        // open_status is cast to int, and any value other than 1 turns the switch on: 2.0 becomes
        // 2 and checks it, while 1.0 leaves it off.
        int openType = (int) bean.getOpen_status();
        tipsView.setChecked(openType != 1);
        openTimeView.setText(bean.getOpen_time());
        tipsTimeView.setText(bean.getRemind_time());
    }

    @Override
    public void addProjectSuccess(String message) {
        addView.setVisibility(View.GONE);
        editView.setVisibility(View.VISIBLE);
        // The reply carries the new id, possibly in quotes: "\"37\"" loses its quotes to become
        // "37", converts to 37.0 and is cast to 37, which is then used to load the details.
        this.id = (int) ConvertUtil.convertToDouble(message.replace("\"", ""), 0);
        presenter.getProjectDetails(mActivity, this.id);
    }

    @Override
    public void updateSuccess() {
        finishResultActivity();
    }

    @Override
    public void deletSuccess() {
        finishResultActivity();
    }

    @Override
    public void onBackPressed() {
        // Takes the same closing path as the back icon before the default back handling runs.
        finishResultActivity();
        super.onBackPressed();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_follow_details;
    }
}
