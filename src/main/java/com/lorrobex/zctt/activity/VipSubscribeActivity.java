/*
 * VIP subscription screen. init asks the presenter for prices, which getVipSuccess writes into six
 * labels. The user picks a region through RegionSelectorActivity, whose result sets city, and a
 * cycle, first the type and then the count, which sets time. payment checks that both are chosen,
 * sends the order, and paymentSuccess passes the returned WeChat prepay data to WXPayUtils.
 * UrlConfigs.respCode is set to 1 in init and checked in every onResume, where a value of 0 closes
 * the screen.
 */
package com.lorrobex.zctt.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.bean.VipSubscribeBean;
import com.lorrobex.zctt.bean.WXPaymentBean;
import com.lorrobex.zctt.contact.VipSubscribeContact;
import com.lorrobex.zctt.presenter.VipSubscribePresenter;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.SharedPreUtil;
import com.lorrobex.zctt.utils.ShowSelectorUtils;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.weight.ItemTitleView;
import com.lorrobex.zctt.wxapi.WXPayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIP订阅
 */
public class VipSubscribeActivity extends BaseActivity<VipSubscribeContact.presenter> implements VipSubscribeContact.view {
  @BindViews({R.id.month1View, R.id.month2View, R.id.month3View})
  protected TextView[] monthViews;
  @BindViews({R.id.year1View, R.id.year2View, R.id.year3View})
  protected TextView[] yearViews;
  @BindView(R.id.regionView)
  protected ItemTitleView regionView;
  @BindView(R.id.cycleView)
  protected ItemTitleView cycleView;

  /**
   * 0 until a cycle is chosen, 1 for monthly and 2 for yearly, which is the selector index plus
   * one.
   */
  private int type = 0;
  /**
   * Chosen count, 1-based: 1–11 for monthly and 1–5 for yearly; 0 until one is picked.
   */
  private int time = 0;
  /**
   * Region value from the selector result, sent as "pc"; the separate "showCity" text is only
   * displayed.
   */
  private String city;


  @Override
  public VipSubscribeContact.presenter initPresenter() {
    return new VipSubscribePresenter(this);
  }

  @Override
  protected int setLayout() {
    return R.layout.activity_vip;
  }

  @Override
  protected void init() {
    setTitle("VIP订阅");
    // Marks the flag that onResume checks, so the screen is not closed on its first resume.
    UrlConfigs.respCode = 1;
    presenter.getVipsubscribe(mActivity);
  }

  @OnClick({R.id.cycleView, R.id.paymentView, R.id.regionView})
  protected void onClick(View view) {
    switch (view.getId()) {
      case R.id.cycleView:
        ArrayList<String> list = new ArrayList<>();
        list.add("按月订阅");
        list.add("按年订阅");
        ShowSelectorUtils.showSelectorItem(mActivity, list, "订阅周期", new OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // Example: picking "按年订阅" (index 1) sets type to 2 and opens showChild(1) with five
            // choices.
            int pos = options1 + 1;
            type = pos;
            showChild(options1);
          }
        });
        break;
      case R.id.paymentView:
        payment();
        break;
      case R.id.regionView:
        IntentUtil.jumpRusult(mActivity, RegionSelectorActivity.class, 1);
        break;
    }
  }

  private void payment() {
    if (Utils.isEmpty(city)) {
      showToast("请选择区域");
      return;
    }
    if (type == 0 || time == 0) {
      showToast("请选择订阅周期");
      return;
    }
    Map<String, String> map = new HashMap<>();
    JSONObject object = new JSONObject();
    // Request fields: "pc" holds the region, "time" holds a JSON string such as
    // {"type":1,"time":3} for three months, and "open_id" is the stored "OPEN" preference.
    map.put("pc", city);
    try {
      object.put("type", type);
      object.put("time", time);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    map.put("time", object.toString());
    map.put("open_id", SharedPreUtil.getValue(mActivity, "OPEN"));
    presenter.payMent(mActivity, map);
  }

  private void showChild(final int pos) {
    // 可选的月数（按月）或年数（按年）
    final ArrayList<String> itmes = new ArrayList<>();
    itmes.add("1");
    itmes.add("2");
    itmes.add("3");
    itmes.add("4");
    itmes.add("5");
    // Index 0 is monthly and adds 6–11, so months range from 1 to 11 and years from 1 to 5.
    if (pos == 0) {
      itmes.add("6");
      itmes.add("7");
      itmes.add("8");
      itmes.add("9");
      itmes.add("10");
      itmes.add("11");
    }
    ShowSelectorUtils.showSelectorItem(mActivity, itmes, "", new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        int pos1 = options1 + 1;
        time = pos1;
        // Example: monthly with index 2 chosen sets time to 3 and shows "3个月".
        cycleView.setTvContent(itmes.get(options1) + (pos == 0 ? "个月" : "年"));
      }
    });

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The region is taken only when the result is OK and carries data; a cancelled selection keeps
    // the earlier choice.
    if (resultCode == RESULT_OK) {
      if (requestCode == 1) {
        if (data != null) {
          city = data.getStringExtra("city");
          String showCity = data.getStringExtra("showCity");
          regionView.setTvContent(showCity);
        }
      }
    }
  }

  @Override
  public void getVipSuccess(VipSubscribeBean vipSubscribeBean) {
    // Index order in both arrays is city, then province, then national, matching the @BindViews id
    // order.
    monthViews[0].setText(vipSubscribeBean.getM_city_price() + "元 月/市");
    monthViews[1].setText(vipSubscribeBean.getM_province_price() + "元 月/省");
    monthViews[2].setText(vipSubscribeBean.getM_nation_price() + "元 月/全国");
    yearViews[0].setText(vipSubscribeBean.getY_city_price() + "元 年/市");
    yearViews[1].setText(vipSubscribeBean.getY_province_price() + "元 年/省");
    yearViews[2].setText(vipSubscribeBean.getY_nation_price() + "元 年/全国");
  }

  @Override
  public void paymentSuccess(WXPaymentBean wxPaymentBean) {
    // Every builder field comes from the presenter's payment response.
    WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder()
            .setAppId(wxPaymentBean.getAppId())
            .setPartnerId(wxPaymentBean.getPartnerId())
            .setPrepayId(wxPaymentBean.getPrepay_id())
            .setNonceStr(wxPaymentBean.getNonceStr())
            .setTimeStamp(wxPaymentBean.getTimeStamp());
    builder.build().toWXPayAndSign(mActivity, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_PAY_API_KEY");
  }


  @Override
  protected void onResume() {
    super.onResume();
    // Closes this screen when the shared flag reads 0 on return, for example after another screen
    // resets it while this one is in the background.
    if (UrlConfigs.respCode == 0) {
      finishActivity();
    }

  }
}
