/*
 * Runs a paid data export in steps: a filter screen, then a payment screen, then a result screen.
 * Confirming the filters calls presenter.next. Its nextSuccess callback calls
 * presenter.commitPayment, and commitSuccess then swaps in the payment fragment and stores the
 * order sum and id. Confirming payment sends the payment fragment's map through
 * presenter.WXpayment, and paymentSuccess passes the returned fields to WXPayUtils. The static
 * UrlConfigs.respCode is shared state: init sets it to 1, and onResume reads it to choose between
 * the result screen and a rebuilt payment step.
 */
package com.lorrobex.zctt.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.bean.DataExportPaymentBean;
import com.lorrobex.zctt.bean.WXPaymentBean;
import com.lorrobex.zctt.contact.DataExportContact;
import com.lorrobex.zctt.fragment.DataExportPaymentFragment;
import com.lorrobex.zctt.fragment.DataExportResultFragment;
import com.lorrobex.zctt.fragment.DataExportScreenFragment;
import com.lorrobex.zctt.listener.ItemClickListener;
import com.lorrobex.zctt.presenter.DataExportPresenter;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.SharedPreUtil;
import com.lorrobex.zctt.wxapi.WXPayUtils;

import java.util.Map;

public class DataExportActivity extends BaseActivity<DataExportContact.presenter> implements DataExportContact.view {

    @BindView(R.id.screenView)
    protected TextView screenView;

    @BindView(R.id.paymentView)
    protected TextView paymentView;

    @BindView(R.id.exportView)
    protected TextView exportView;

    @BindView(R.id.concelView)
    protected TextView concelView;

    @BindView(R.id.confirmView)
    protected TextView confirmView;

    /**
     * Current step: 0 while the filter fragment is active, 1 once commitSuccess has switched to
     * payment. onClick routes both buttons by it.
     */
    private int current = 0;

    /**
     * switchFragment hides this fragment before showing the next one, so it must always point at
     * the visible fragment.
     */
    private Fragment currentFragment;
    private DataExportScreenFragment screenFragment;
    private DataExportPaymentFragment paymentFragment;
    private DataExportResultFragment resultFragment;
    private int sum;
    private int id;

    @Override
    public DataExportContact.presenter initPresenter() {
        return new DataExportPresenter(this);
    }

    @Override
    protected void init() {
        setTitle("数据导出");
        // Setting 1 here makes the first onResume, which runs after init, leave the screen alone.
        // Only a different value written later changes what onResume shows.
        UrlConfigs.respCode = 1;
        initFragment();
        confirmView.setEnabled(true);
        screenView.setSelected(true);
    }


    @OnClick({R.id.concelView, R.id.confirmView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.concelView:
                // In step 0 the left button resets the filters. In step 1 it has been relabelled
                // and opens DataPreviewActivity for the stored order id.
                if (current == 0)
                    screenFragment.reset();
                else {
                    IntentUtil.jump(mActivity, DataPreviewActivity.class, id);
                }
                break;
            case R.id.confirmView:
                if (current == 0) {
                    next();
                } else {
                    payment();
                }
                break;
        }
    }

    private void payment() {
        // The payment fragment's map gets the order id, as a string, and the stored open id added
        // before it is sent.
        Map map = paymentFragment.getMap();
        map.put("id", "" + id);
        map.put("open_id", SharedPreUtil.getValue(mActivity, "OPEN"));
        presenter.WXpayment(mActivity, map);
    }

    private void next() {
        Map<String, String> map = screenFragment.getMap();
        presenter.next(mActivity, map);
    }

    @Override
    public void nextSuccess(int id) {
        presenter.commitPayment(mActivity, id);
    }

    @Override
    public void commitSuccess(DataExportPaymentBean bean) {
        current = 1;
        // The (int) cast truncates toward zero, so a fractional sum such as 12.9 becomes 12.
        sum = (int) bean.getSum();
        changePayment();

        paymentView.setSelected(true);
        concelView.setText("预览数据");
        // Payment stays disabled until the payment fragment reports position 0 through its click
        // listener.
        confirmView.setEnabled(false);
        confirmView.setText("确认支付");
        id = (int) bean.getId();
    }

    @Override
    public void paymentSuccess(WXPaymentBean bean) {
        new WXPayUtils.WXPayBuilder()
                .setAppId(bean.getAppId())
                .setPartnerId(bean.getPartnerId())
                .setPrepayId(bean.getPrepay_id())
                .setNonceStr(bean.getNonceStr())
                .setTimeStamp(bean.getTimeStamp())
                .build().toWXPayAndSign(mActivity, "YOUR_WX_APP_ID", "YOUR_WX_API_KEY");
    }


    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        screenFragment = new DataExportScreenFragment();
        currentFragment = screenFragment;
        transaction.add(R.id.fragmentExport, currentFragment);
        transaction.commit();
    }

    private void changePayment() {
        // A new instance is built on each call, so switchFragment always takes its add branch for
        // it.
        paymentFragment = DataExportPaymentFragment.newInstance(sum);
        paymentFragment.setClickListener(new ItemClickListener() {
            @Override
            public void ItemChildClick(int position, int action) {
                // Position 0 enables payment and 1 disables it. Position 2 returns to the filter
                // step and restores the step-0 labels and button state.
                switch (position) {
                    case 0:
                        confirmView.setEnabled(true);
                        break;
                    case 1:
                        confirmView.setEnabled(false);
                        break;
                    case 2:
                        current = 0;
                        switchFragment(screenFragment);
                        paymentView.setSelected(false);
                        concelView.setText("重置");
                        confirmView.setEnabled(true);
                        confirmView.setText("确认");
                        break;
                }
            }
        });
        switchFragment(paymentFragment);
    }

    /**
     * Hides whatever currentFragment holds, then adds the target on first use or shows it if it
     * was already added, and records it as current.
     */
    private void switchFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (!fragment.isAdded()) { // 先判断是否被add过
            transaction.hide(currentFragment).add(R.id.fragmentExport, fragment).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }
        currentFragment = fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_export_data;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // respCode 为 1 时不处理，为 0 时显示导出结果，其余情况回到支付页
        if (UrlConfigs.respCode == 0) {
            concelView.setVisibility(View.GONE);
            confirmView.setVisibility(View.GONE);
            exportView.setSelected(true);
            resultFragment = DataExportResultFragment.newInstance(UrlConfigs.respCode);
            switchFragment(resultFragment);
        } else if (UrlConfigs.respCode != 1) {
            // Any value other than 0 or 1 rebuilds the payment step, with payment disabled until
            // the fragment re-enables it.
            confirmView.setEnabled(false);
            changePayment();
        }
    }
}
