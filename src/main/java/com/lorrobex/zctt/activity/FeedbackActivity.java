/*
 * Collects a feedback message together with an account name and a verification code. init loads
 * the code image. The save button builds a form map from the three text fields and passes it to
 * the presenter. saveFeedbackSuccess then shows a toast and closes the screen.
 */
package com.lorrobex.zctt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.FeedbackContact;
import com.lorrobex.zctt.presenter.FeedbackPresenter;
import com.lorrobex.zctt.utils.ImageLoadUtil;
import com.lorrobex.zctt.utils.SharedPreUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity<FeedbackContact.presenter> implements FeedbackContact.view {//意见反馈

    @BindView(R.id.etAccount)
    protected EditText etAccount;
    @BindView(R.id.etCode)
    protected EditText etCode;
    @BindView(R.id.etfeedback)
    protected EditText etfeedback;
    @BindView(R.id.ivCode)
    protected ImageView ivCode;

    @Override
    public FeedbackContact.presenter initPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void init() {
        setTitle("意见反馈");
        getCode();
    }

    @OnClick({R.id.saveView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveView:
                save();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The image size and font are fixed in the query string: width 150, height 70 and font
        // size 20.
        String url = UrlConfigs.BASE_URL + "/api/home/verify?height=70&width=150&font_size=20";
        // The image loads into ivCode along with the saved "COOKIE" value; the user types what it
        // shows into etCode, and save sends that text as "verify".
        ImageLoadUtil.loadCookieBitmap(mActivity, ivCode, url, SharedPreUtil.getValue(mActivity, "COOKIE"));
    }

    /**
     * 提交反馈
     */
    private void save() {
        Map<String, String> map = new HashMap<>();
        String name = etAccount.getText().toString();
        String codeString = etCode.getText().toString();
        // Fields are sent as typed, with no empty check here, so an empty field becomes an empty
        // string in the map.
        String feedback = etfeedback.getText().toString();
        map.put("name", name);
        map.put("content", feedback);
        map.put("verify", codeString);
        presenter.saveFeedback(mActivity, map, true);
    }

    @Override
    public void saveFeedbackSuccess() {
        showToast("反馈成功");
        finishActivity();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_feedback;
    }
}
