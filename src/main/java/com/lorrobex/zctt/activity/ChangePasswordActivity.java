/*
 * Password change screen. save() checks the three typed passwords locally and passes them to the
 * presenter, and changeSuccess() answers a successful change by asking the user to sign in again.
 * The checks run in a fixed order and stop at the first failure, each showing its own toast.
 */
package com.lorrobex.zctt.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.RootApp;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.ChangePasswordContact;
import com.lorrobex.zctt.presenter.ChangePasswordPresenter;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.UiUtils;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.weight.GeneralDialog;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordContact.presenter> implements ChangePasswordContact.view {
    @BindView(R.id.oldPassWordView)
    protected EditText oldPassWordView;
    @BindView(R.id.newPassWordView)
    protected EditText newPassWordView;
    @BindView(R.id.againPassWordView)
    protected EditText againPassWordView;

    @Override
    public ChangePasswordContact.presenter initPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void init() {
        setTitle("修改密码");
    }


    /**
     * Only saveView is bound to this handler; the default branch ignores any other view.
     */
    @OnClick(R.id.saveView)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveView:
                save();
                break;
            default:
                break;
        }
    }

    /**
     *  修改密码
     */
    private void save() {
        String oldPassWord = oldPassWordView.getText().toString();
        String newPassWord = newPassWordView.getText().toString();
        String againPassWord = againPassWordView.getText().toString();
        // The old password is only checked for emptiness; its correctness is left to the request.
        if(Utils.isEmpty(oldPassWord)){
            showToast("请输入旧密码");
            return;
        }

        if(Utils.isEmpty(newPassWord)){
            showToast("请输入新密码");
            return;
        }

        // The new password may be 6 up to 20 characters long; more is rejected.
        if(newPassWord.length()<6||newPassWord.length()>20){
            showToast("请输入6到20位数字或字母");
            return;
        }

        // Checked after the length rule, so a four-character new password is reported as too short
        // even when the repeat entry is blank.
        if(Utils.isEmpty(againPassWord)){
            showToast("请再次输入新密码");
            return;
        }
        Map<String,String> map=new HashMap<>();
        map.put("old_password",oldPassWord);
        map.put("password",newPassWord);
        map.put("confirm_password",againPassWord);
        presenter.change(mActivity,map);
    }

    //修改密码成功
    @Override
    public void changeSuccess() {
        // The dialog has a single confirm button, and nothing navigates until it is pressed, so
        // the screen stays open until then.
        UiUtils.showSingleGeneralDialog(mActivity, "修改密码成功,请您重新登录", new GeneralDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                IntentUtil.jump(mActivity, LoginActivity.class);
                RootApp.getInstance().exit();
            }
        });


    }
}
