/*
 * Drives one screen used both for registering and for resetting a forgotten password, chosen by
 * the "INT" intent extra; 1, the default, means registration. Taps go through onClick, which hides
 * the keyboard and then toggles the agreement box, asks the presenter to send a code, or submits
 * the form. The presenter reports back through sendCodeSuccess, which starts a 60-second resend
 * countdown on codeView. It also calls registerSuccess or forgetSuccess, which close the screen.
 * The countdown timer is created once, reused on later sends and cancelled in onDestroy.
 */
package com.lorrobex.zctt.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.RegisterContact;
import com.lorrobex.zctt.presenter.RegisterPresenter;
import com.lorrobex.zctt.utils.UiUtils;
import com.lorrobex.zctt.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity<RegisterContact.presenter> implements RegisterContact.view {

    @BindView(R.id.etPhone)
    protected EditText etPhone;
    @BindView(R.id.etCode)
    protected EditText etCode;
    @BindView(R.id.etPassword)
    protected EditText etPassword;
    @BindView(R.id.checked)
    protected LinearLayout checked;
    @BindView(R.id.saveView)
    protected TextView saveView;
    @BindView(R.id.codeView)
    protected TextView codeView;
    /**
     * Seconds shown on codeView; decremented on each tick and reset to 60 when the countdown ends.
     */
    private int time = 60;
    private CountDownTimer timer;
    /**
     * 1 for registration, any other value for password reset.
     */
    private int type;

    @Override
    protected int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterContact.presenter initPresenter() {
        return new RegisterPresenter(this);
    }


    @Override
    protected void init() {
        type = getIntent().getIntExtra("INT", 1);
        if (type == 1) {
            setTitle("注册");
            // Registration starts with the agreement box already selected; the reset flow hides
            // it.
            checked.setSelected(true);
        } else {
            setTitle("忘记密码");
            checked.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.checked, R.id.codeView, R.id.saveView})
    protected void onClick(View view) {
        UiUtils.hideKeyboard(mActivity, view);
        switch (view.getId()) {
            case R.id.checked:
                // The selected state of this layout is the only record of agreement; save reads
                // it.
                checked.setSelected(!checked.isSelected());
                break;
            case R.id.codeView:
                sendCode();
                break;
            case R.id.saveView:
                if (type == 1) {
                    save();
                } else {
                    change();
                }

                break;
        }
    }

    /**
     * Reset flow: sends the three fields as typed, under the same keys as registration, without
     * the checks save runs.
     */
    private void change() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String password = etPassword.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", password);
        map.put("verification_code", code);

        presenter.forgetPassword(mActivity, map);
    }

    private void sendCode() {
        String phone = etPhone.getText().toString();
        // Only the phone or email is needed to request a code.
        if (Utils.isEmpty(phone)) {
            showToast("请输入手机号码或邮箱");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("username", phone);

        presenter.sendCode(mActivity, map);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and stops: phone,
     * agreement box, code, password present, password at least 6 characters.
     */
    private void save() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String password = etPassword.getText().toString();
        if (Utils.isEmpty(phone)) {
            showToast("请输入手机号码或邮箱");
            return;
        }
        if (!checked.isSelected()) {
            showToast("请勾选用户协议");
            return;
        }
        if (Utils.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        }
        if (Utils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (password.length() < 6) {
            showToast("密码不能小于6位数");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", password);
        map.put("verification_code", code);

        presenter.register(mActivity, map);
    }


    @Override
    public void sendCodeSuccess() {
        showToast("发送验证码成功");
        CountDown();
    }

    /**
     * Counts down 60000 ms in 1000 ms steps. The first tick shows 59, and codeView stays disabled
     * until onFinish restores its text and enables it. A later successful send restarts the same
     * timer.
     */
    private void CountDown() {
        if (timer == null) {
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    time -= 1;
                    codeView.setEnabled(false);
                    codeView.setText(time + "秒后可重新发送");
                    codeView.setSelected(true);
                }

                @Override
                public void onFinish() {
                    codeView.setText("发送验证码");
                    time = 60;
                    codeView.setEnabled(true);
                    codeView.setSelected(false);
                }
            };
            timer.start();
        } else {
            timer.start();
        }
    }

    @Override
    public void registerSuccess() {
        showToast("注册成功");
        finishActivity();
    }

    @Override
    public void forgetSuccess() {
        showToast("修改密码成功");
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views of a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
    }
}
