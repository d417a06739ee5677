/*
 * Collects contact details and a data tier for a paid data export, and reports readiness to a host
 * via ItemClickListener. newInstance stores the record count, and init reads it back to show the
 * count and the price. Watchers on phone, email and the agreement checkbox run condition, which
 * sends code 0 when all inputs are valid and 1 otherwise. The return button sends 2. The host is
 * expected to call getMap to collect the request fields, and that call also saves phone and email
 * for next time.
 */
package com.lorrobex.zctt.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseFragment;
import com.lorrobex.zctt.contact.DataExportPaymentContact;
import com.lorrobex.zctt.listener.ItemClickListener;
import com.lorrobex.zctt.listener.TextWatcherInterface;
import com.lorrobex.zctt.utils.IdCardUtil;
import com.lorrobex.zctt.utils.SharedPreUtil;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.weight.ItemIdCardPhoneView;
import com.lorrobex.zctt.weight.ItemInputView;

import java.util.HashMap;
import java.util.Map;

public class DataExportPaymentFragment extends BaseFragment<DataExportPaymentContact.presenter> implements DataExportPaymentContact.view {
    /**
     * The count travels in the arguments bundle under "INT", so it survives fragment recreation.
     * init reads it with a default of 0.
     */
    public static DataExportPaymentFragment newInstance(int sum) {
        Bundle args = new Bundle();
        args.putInt("INT", sum);
        DataExportPaymentFragment fragment = new DataExportPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.phoneView)
    protected ItemIdCardPhoneView phoneView;
    @BindView(R.id.emailView)
    protected ItemInputView emailView;
    @BindView(R.id.checkbox)
    protected CheckBox checkbox;
    @BindView(R.id.standardView)
    protected ImageView standardView;
    @BindView(R.id.seniorView)
    protected ImageView seniorView;
    @BindView(R.id.numView)
    protected TextView numView;
    @BindView(R.id.priceView)
    protected TextView priceView;

    private ItemClickListener clickListener;

    /**
     * Changed only by the standard/senior taps, and sent as "dataType" by getMap.
     */
    private int dataType = 1;//1标准2高级
    private int sum = 0;//结果总条数

    @Override
    protected void init() {
        setNoTitle();
        // Must run before setSum, which uses this count for both the text and the price.
        sum = getArguments().getInt("INT", 0);
        setSum();
        // The standard tier is highlighted at start to match the default dataType of 1.
        standardView.setSelected(true);
        // The phone and email saved by the last getMap call are filled back in here.
        phoneView.setLableText(SharedPreUtil.getValue(mActivity, "export_phone"));
        emailView.setText(SharedPreUtil.getValue(mActivity, "export_email"));
        setWatch();
    }

    /**
     * Standard costs half the count and senior costs the full count. For example, with sum 7,
     * standard shows "￥ 3.5" and senior shows "￥ 7.0" because price is a double.
     */
    public void setSum() {
        numView.setText("已为您筛选 " + sum + " 条数据");
        double price;
        if (dataType == 1) {
            price = sum * 0.5;
        } else {
            price = sum;
        }
        priceView.setText("￥ " + price);
    }

    /**
     * 添加监听
     */
    private void setWatch() {
        // All three watchers re-run the same full check, so any edit or checkbox change recomputes
        // readiness.
        phoneView.addTextWatch(new TextWatcherInterface() {
            @Override
            public void TextChanged(boolean isNO, String msg) {
                condition();
            }
        });
        emailView.addTextWatch(new TextWatcherInterface() {
            @Override
            public void TextChanged(boolean isNO, String msg) {
                condition();
            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                condition();
            }
        });
    }

    /**
     * 判断数据
     */
    private void condition() {
        // The fields are read before the null-listener check. Without a host listener, the method
        // returns without reporting anything.
        String phone = phoneView.getContent();//手机
        String email = emailView.getContent();//邮箱
        if (clickListener == null) return;
        // Code 1 (not ready) is sent when the phone is empty or not a mobile number, when the
        // email is empty or malformed, or when the box is unchecked. Otherwise code 0 is sent.
        if (Utils.isEmpty(phone) || !IdCardUtil.isMobile(phone) || Utils.isEmpty(email) || !Utils.isEmail(email) || !checkbox.isChecked()) {
            clickListener.ItemChildClick(1, 0);
        } else {
            clickListener.ItemChildClick(0, 0);
        }
    }

    /**
     * 传递给主页请求
     */
    public Map<String, String> getMap() {
        // The values are read from the fields at call time. Both contacts are also persisted under
        // "export_phone" and "export_email" for the next init.
        Map<String, String> map = new HashMap<>();
        map.put("dataType", "" + dataType);
        map.put("phone", phoneView.getContent());
        map.put("e_mail", emailView.getContent());
        SharedPreUtil.setValue(mActivity, "export_phone", phoneView.getContent());
        SharedPreUtil.setValue(mActivity, "export_email", emailView.getContent());
        return map;
    }

    @OnClick({R.id.standardView, R.id.seniorView, R.id.returnView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.standardView:
                // This recomputes the price inline instead of through setSum. With sum 7, it shows
                // "￥ 3.5".
                dataType = 1;
                standardView.setSelected(true);
                seniorView.setSelected(false);
                priceView.setText("￥ " + (sum * 0.5));
                break;
            case R.id.seniorView:
                dataType = 2;
                standardView.setSelected(false);
                seniorView.setSelected(true);
                // sum is an int here, so with sum 7 the text is "￥ 7", with no decimal part.
                priceView.setText("￥ " + sum);
                break;
            case R.id.returnView:
                // Code 2 tells the host to go back. It is skipped when no listener was set.
                if (clickListener != null) clickListener.ItemChildClick(2, 0);
                break;
        }
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public DataExportPaymentContact.presenter initPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_export_payment;
    }
}
