/*
 * Screen for either binding a phone number or replacing the current one, each confirmed by an SMS
 * code, with requests going through the presenter and results coming back through the view
 * callbacks. The launching intent picks the mode: an empty "STRINGKEY" extra starts binding at
 * step 3, otherwise a change starts at step 1. In change mode, next() only holds the old number
 * and its code locally; they are sent together with the new number and code in one request at step
 * 2. One countdown timer is built at startup but started only when the presenter reports that a
 * code was sent. It is cancelled when the flow moves to step 2, when a failed change resets it,
 * and when the screen is destroyed.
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
import com.lorrobex.zctt.contact.ChangeMobileContact;
import com.lorrobex.zctt.presenter.ChangeMobilePresenter;
import com.lorrobex.zctt.utils.IdCardUtil;
import com.lorrobex.zctt.utils.SharedPreUtil;
import com.lorrobex.zctt.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class ChangeMobileActivity extends BaseActivity<ChangeMobileContact.presenter> implements ChangeMobileContact.view {
    @BindView(R.id.llTab)
    protected LinearLayout llTab;
    @BindView(R.id.verification)
    protected TextView verification;
    @BindView(R.id.binding)
    protected TextView binding;
    @BindView(R.id.codeView)
    protected TextView codeView;
    @BindView(R.id.saveView)
    protected TextView saveView;
    @BindView(R.id.etMobile)
    protected EditText etMobile;
    @BindView(R.id.etCode)
    protected EditText etCode;


    //    1.验证原手机号，2.修改为新手机号，3.绑定手机号
    private int step = 1;

    /**
     * Built once by CountDown() with a 60-second span fixed at creation; later resets of time
     * change only the label, not this span.
     */
    private CountDownTimer timer;
    /**
     * Seconds shown on codeView. Each tick decrements it, and it goes back to 60 when the
     * countdown finishes or the step changes.
     */
    private int time = 60;

    /**
     * Captured by next() at step 1 and read only by change() at step 2.
     */
    private String oldMobile;
    private String oldCode;

    @Override
    public ChangeMobileContact.presenter initPresenter() {
        return new ChangeMobilePresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_change_mobile;
    }

    @Override
    protected void init() {
        String binding = getIntent().getStringExtra("STRINGKEY");
        // Any non-empty extra value, whatever it holds, selects change mode.
        if (Utils.isEmpty(binding)) {
            setBinding();
        } else {
            changeMobile();
        }
        // Only creates the timer; it is not started until sendCodeSuccess().
        CountDown();
    }

//    修改手机号
    private void changeMobile() {
        setTitle("修改手机");
        verification.setSelected(true);
        binding.setSelected(false);
        step = 1;
        binding.setSelected(false);
        verification.setSelected(true);
    }
//     绑定手机
    private void setBinding() {
        setTitle("绑定手机");
        llTab.setVisibility(View.GONE);
        step = 3;
        etMobile.setHint("请输入绑定手机号");
        etCode.setHint("请输入短信验证码");
    }


    @OnClick({R.id.codeView, R.id.saveView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.codeView:
                sendCode();
                break;
            case R.id.saveView:
                // Step 3, or any value other than 1 and 2, goes to binding.
                if (step == 1) {
                    next();
                } else if (step == 2) {
                    change();
                } else {
                    bindingMobile();
                }
                break;
        }
    }

//    绑定手机
    private void bindingMobile() {
        // The typed number and code are sent as they are, with no local checks in this path.
        String mobile = etMobile.getText().toString();
        String code = etCode.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verification_code", code);
        presenter.bindingMobile(mActivity, map);
    }

//     修改手机号
    private void change() {
        String newMobile = etMobile.getText().toString();
        String newCode = etCode.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("log_mobile", oldMobile);
        map.put("log_mobile_code", oldCode);
        map.put("new_mobile", newMobile);
        map.put("new_mobile_code", newCode);
        presenter.changeMobile(mActivity, map);
    }

//     下一步
    private void next() {
        // Stored before validation, so a rejected attempt still overwrites any previously captured
        // pair.
        oldMobile = etMobile.getText().toString();
        oldCode = etCode.getText().toString();
        if (Utils.isEmpty(oldMobile)) {
            showToast("请输入原手机号码");
            return;
        }
        if (Utils.isEmpty(oldCode)) {
            showToast("请输入原手机号验证码");
            return;
        }
        // Moves to step 2 without a server call; the old code is checked only when change() sends
        // it together with the new pair.
        step = 2;
        etMobile.setText("");
        etCode.setText("");
        etMobile.setHint("请输入绑定手机号");
        saveView.setText("完 成");
        binding.setSelected(true);
        verification.setSelected(false);
        // Stops a countdown started for the old number, so a code for the new number can be
        // requested right away.
        if (timer != null) {
            timer.cancel();
        }
        time = 60;
        codeView.setText("发送验证码");
        codeView.setEnabled(true);
        codeView.setSelected(false);

    }
//     发送验证码
    private void sendCode() {
        String mobile = etMobile.getText().toString();
        if (Utils.isEmpty(mobile)) {
            if (step == 1) {
                showToast("请输入原手机号");
            } else {
                showToast("请输入绑定手机号");
            }
            return;
        }
        if (!IdCardUtil.isMobile(mobile)) {
            showToast("请输入正确的手机号码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The number goes under the "username" key, and the same request serves every step.
        map.put("username", mobile);
        presenter.sendCode(mActivity, map);

    }

//      倒计时
    private void CountDown() {
        if (timer == null) {
            timer = new CountDownTimer(time * 1000, 1000L) {
                @Override
                public void onTick(long l) {
                    // Decrements before display, so starting from 60 the first tick shows 59.
                    time--;
                    codeView.setText(time + "秒后可重新发送");
                    codeView.setEnabled(false);
                    codeView.setSelected(true);
                }

                @Override
                public void onFinish() {
                    time = 60;
                    codeView.setText("发送验证码");
                    codeView.setEnabled(true);
                    codeView.setSelected(false);
                }
            };
        }
    }

//发送验证码 回馈
    @Override
    public void sendCodeSuccess() {
        showToast("发送验证码成功");
        // timer is non-null here because init() always calls CountDown() first.
        timer.start();
    }


//修改成功
    @Override
    public void changeSuccess() {
        finishActivity();
        // Reads etMobile after finishActivity(); in change mode this is the new number typed at
        // step 2.
        SharedPreUtil.setValue(mActivity, "MOBILE", etMobile.getText().toString());
        showToast("修改手机号成功");
    }

//绑定成功
    @Override
    public void bindingSuccess() {
        finishActivity();
        SharedPreUtil.setValue(mActivity, "MOBILE", etMobile.getText().toString());
        showToast("绑定手机号成功");
    }

//绑定失败
    @Override
    public void bindingError(String msg) {
        // Keeps step 3 and the typed fields so the user can try again.
        showToast(msg);
    }

    @Override
    public void changeError(String msg) {
        showToast("绑定失败: " + msg);
        // Resets the whole flow to step 1: fields cleared, old-number hint and tab restored,
        // countdown stopped and the send button enabled again.
        step = 1;
        etMobile.setText("");
        etCode.setText("");
        etMobile.setHint("请输入原手机号");
        saveView.setText("下一步");
        binding.setSelected(false);
        verification.setSelected(true);
        if (timer != null) {
            timer.cancel();
        }
        time = 60;
        codeView.setText("发送验证码");
        codeView.setEnabled(true);
        codeView.setSelected(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls that would otherwise touch the views
        // of a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
    }
}
