/*
 * Collects export filter choices and turns them into request parameters through getMap. Some
 * choices are made in place: the four time-preset buttons, the two date pickers and the match-mode
 * picker. Others come from child activities started for result with request codes 1 to 4, whose
 * replies update both the shown text and private state in onActivityResult. getMap reads that
 * state (type, keyDatas, price_min, price_max, keyword_type) together with the text of several
 * views, and reset clears both back to the defaults. No presenter is created.
 */
package com.lorrobex.zctt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.activity.DataExportOtherActivity;
import com.lorrobex.zctt.activity.DataKeyListActivity;
import com.lorrobex.zctt.activity.RegionSelectorActivity;
import com.lorrobex.zctt.base.BaseFragment;
import com.lorrobex.zctt.contact.DataExportScreenContact;
import com.lorrobex.zctt.listener.ShowWindowInterface;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.ShowSelectorUtils;
import com.lorrobex.zctt.utils.TimeUtil;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.weight.ItemTitleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DataExportScreenFragment extends BaseFragment<DataExportScreenContact.presenter> implements DataExportScreenContact.view {

    @BindView(R.id.regionView)
    protected ItemTitleView regionView;
    @BindViews({R.id.lately1View, R.id.lately2View, R.id.lately3View, R.id.lately4View})
    protected TextView [] latelyViews;
    @BindView(R.id.startTimeView)
    protected TextView startTimeView;
    @BindView(R.id.endTimeView)
    protected TextView endTimeView;
    @BindView(R.id.timeView)
    protected LinearLayout timeView;
    @BindView(R.id.keyView)
    protected ItemTitleView keyView;
    @BindView(R.id.matchingView)
    protected ItemTitleView matchingView;
    @BindView(R.id.moneyView)
    protected ItemTitleView moneyView;
    @BindView(R.id.typeView)
    protected ItemTitleView typeView;
    @BindView(R.id.companyView)
    protected ItemTitleView companyView;
    @BindView(R.id.bidView)
    protected ItemTitleView bidView;

    /**
     * Lists returned by DataKeyListActivity; each stays null until a reply arrives and is sent
     * back to that activity on the next open. getMap turns only keyDatas into a parameter, while
     * company and bidder are read from their views' text.
     */
    private ArrayList<String> keyDatas;
    private ArrayList<String> companyDatas;
    private ArrayList<String> bidDatas;
    //时间选项 0 1 2 3，-1 为自定义时间
    private int type = 0;
    //价格匹配金额
    private String price_min = "";
    private String price_max = "";
    //关键词匹配方式
    private String keyword_type = "";


    @Override
    protected int setLayout() {
        return R.layout.fragment_export_screen;
    }

    @Override
    protected void init() {
        setNoTitle();
        // Matches the default type 0, so the first preset is highlighted from the start.
        latelyViews[0].setSelected(true);
    }

    @Override
    public DataExportScreenContact.presenter initPresenter() {
        return null;
    }

    /**
     * exp_time is the "start_end" string from getTime and keyword is the JSON-style array from
     * getkeyword; the remaining values are state fields or the views' shown text.
     */
    public Map<String , String> getMap(){
        Map<String , String> mMap = new HashMap<>();
        String keyword = getkeyword();
        mMap.put("exp_time" , getTime());//变化字段
        mMap.put("region" , regionView.getContent());
        mMap.put("keyword" , keyword);
        mMap.put("keyword_type" , keyword_type);
        // price_min is always sent; price_max is added only when non-empty, which is the case
        // onActivityResult shows with the catch-all money label.
        if(Utils.isEmpty(price_max)){
            mMap.put("price_min" , price_min);
        }else{
            mMap.put("price_min" , price_min);
            mMap.put("price_max" , price_max);
        }
        // These come from shown text; for companyView and bidView that is the list joined with
        // spaces, with a trailing space.
        mMap.put("type_str" , typeView.getContent());
        mMap.put("purchasing_unit" , companyView.getContent());
        mMap.put("successful_bidder" , bidView.getContent());
        return mMap;
    }

    //解析关键字
    private String getkeyword(){
        // Example: keyDatas ["a","b"] builds {"keyWord":"a"},{"keyWord":"b"}, and then the
        // substring drops the last comma to give [{"keyWord":"a"},{"keyWord":"b"}].
        StringBuffer content = new StringBuffer();
        StringBuffer contentNew = new StringBuffer();
        // The early return is needed because on an empty buffer substring(0, length - 1) would get
        // -1 and throw.
        if(null==keyDatas || keyDatas.isEmpty()){
            return "";
        }
        for (int i=0;i<keyDatas.size();i++){
            content.append("{\"keyWord\":\"" + keyDatas.get(i) +"\"},");
        }
        contentNew.append( "[" + content.toString().substring(0,content.length() - 1) + "]");
        return contentNew.toString();
    }

    private String getTime(){
        String startTime = "" , endTime = "";
        // type is only ever set by ViewChange, to -1 or 0 to 3. Presets 0 and 1 use two fixed
        // dates, while 2 and 3 run from a fixed start date to TimeUtil.getCurrentTime(). An
        // unmatched type would leave both parts empty and return "_".
        switch (type){
            //自定义时间
            case -1:
                // Type -1 is only set once both date texts are non-empty, so both dates are filled
                // in when this case runs.
                String start = startTimeView.getText().toString();
                String end = endTimeView.getText().toString();
                startTime = TimeUtil.formatData(start);
                endTime = TimeUtil.formatData(end);
                break;
            case 0:
                startTime = TimeUtil.formatData("2020年01月01日");
                endTime = TimeUtil.formatData("2020年12月30日");
                break;
            case 1:
                startTime = TimeUtil.formatData("2019年01月01日");
                endTime = TimeUtil.formatData("2019年12月30日");
                break;
            case 2:
                startTime = TimeUtil.formatData("2019年01月01日");
                endTime = TimeUtil.formatData(TimeUtil.getCurrentTime());
                break;
            case 3:
                startTime = TimeUtil.formatData("2018年01月01日");
                endTime = TimeUtil.formatData(TimeUtil.getCurrentTime());
                break;
        }
        return startTime + "_" + endTime;
    }

    //重置
    public void reset(){
        // ViewChange(0) already clears both date texts and selects the first preset; the lines
        // after it clear the shown text and state so that getMap gives default values.
        ViewChange(0);
        startTimeView.setText("");
        endTimeView.setText("");
        regionView.setTvContent("");
        keyView.setTvContent("");
        matchingView.setTvContent("");
        moneyView.setTvContent("");
        typeView.setTvContent("");
        companyView.setTvContent("");
        bidView.setTvContent("");
        keyDatas = null;
        companyDatas = null;
        bidDatas = null;
        price_min = "";
        price_max = "";
        keyword_type = "";
    }

    @OnClick({R.id.regionView , R.id.lately1View , R.id.lately2View , R.id.lately3View , R.id.lately4View
    , R.id.startTimeView , R.id.endTimeView , R.id.keyView , R.id.matchingView , R.id.moneyView
    , R.id.typeView , R.id.companyView , R.id.bidView})
    protected void onClick(View v){
        Bundle mBundle = new Bundle();
        // Request codes tell the replies apart in onActivityResult: 1 region, 2 any of the three
        // key lists, 3 money, 4 type.
        switch (v.getId()){
            case R.id.regionView:
                IntentUtil.jumpFragmentRusult(mActivity , this , RegionSelectorActivity.class , mBundle , 1);
                break;
            case R.id.lately1View:
                ViewChange(0);
                break;
            case R.id.lately2View:
                ViewChange(1);
                break;
            case R.id.lately3View:
                ViewChange(2);
                break;
            case R.id.lately4View:
                ViewChange(3);
                break;
            case R.id.startTimeView:
                showTime(startTimeView);
                break;
            case R.id.endTimeView:
                showTime(endTimeView);
                break;
            case R.id.keyView:
                intentKey(1);
                break;
            case R.id.matchingView:
                showMatching();
                break;
            case R.id.moneyView:
                // The same activity is opened for money and type: FLAG 1 or 2 tells it which, and
                // the request code, 3 or 4, tells onActivityResult how to read the reply.
                mBundle.putInt("FLAG" , 1);
                IntentUtil.jumpFragmentRusult(mActivity , this , DataExportOtherActivity.class , mBundle , 3);
                break;
            case R.id.typeView:
                mBundle.putInt("FLAG" , 2);
                IntentUtil.jumpFragmentRusult(mActivity , this , DataExportOtherActivity.class , mBundle , 4);
                break;
            case R.id.companyView:
                intentKey(2);
                break;
            case R.id.bidView:
                intentKey(3);
                break;
        }
    }

    /**
     * All three lists share request code 2. FLAG 1, 2 or 3 is read back from the reply's "FLAG"
     * extra to decide which list and view to update. The current list, possibly null, is passed in
     * "datas".
     */
    private void intentKey(int flag){
        Bundle mBundle = new Bundle();
        mBundle.putInt("FLAG" , flag);
        mBundle.putInt("extras.type" , 3);
        switch (flag){
            case 1:
                mBundle.putStringArrayList("datas", keyDatas);
                break;
            case 2:
                mBundle.putStringArrayList("datas", companyDatas);
                break;
            case 3:
                mBundle.putStringArrayList("datas", bidDatas);
                break;
        }
        IntentUtil.jumpFragmentRusult(mActivity , this , DataKeyListActivity.class
                , mBundle ,2);
    }

    //选择关键字匹配方式
    private void showMatching(){
        ArrayList<String> items = new ArrayList<>();
        items.add("按全文匹配");
        items.add("按标题匹配");
        ShowSelectorUtils.showSelectorItem(mActivity, items, "关键词匹配方式", new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes items: 0 (full text) maps to "all", and any other index maps to
                // "title".
                matchingView.setTvContent(items.get(options1));
                if(options1==0){
                    keyword_type = "all";
                }else{
                    keyword_type="title";
                }
            }
        });
    }

    private void showTime(TextView textView){
        // Calendar months are zero-based, so the picker runs from January 1, 1920 to December 30
        // of the current year. The boolean array shows only the year, month and day columns.
        Calendar minCalendar = Calendar.getInstance(), maxCalendar = Calendar.getInstance();
        minCalendar.set(1920, 0, 1, 0, 0);
        maxCalendar.set(maxCalendar.get(Calendar.YEAR), 11, 30, 23, 23);
        ShowSelectorUtils.showTipSelector(mActivity, minCalendar, maxCalendar, new boolean[]{true, true, true, false, false, false}, new ShowWindowInterface() {
            @Override
            public void ShowSelectorData(Date date, View v) {
                textView.setText(TimeUtil.getCurrentTime(date.getTime()));
                // The custom range, type -1, is taken and highlighted only once both dates are
                // filled.
                ViewChange(-1);
            }
        });
    }

    private void ViewChange(int i){
        // Picking only one date leaves type and the highlights unchanged, so getTime keeps using
        // the earlier preset until the other date is also set.
        if(i==-1){
            String startTime = startTimeView.getText().toString();
            String endTime = endTimeView.getText().toString();
            if(!Utils.isEmpty(startTime) && !Utils.isEmpty(endTime)){
                type = i;
                for (int u=0;u<latelyViews.length;u++){
                    latelyViews[u].setSelected(false);
                }
                timeView.setSelected(true);
            }
        }else{
            type = i;
            timeView.setSelected(false);
            // Clearing both dates when a preset is chosen means a later single-date pick can't
            // pair up with an old date to switch back to the custom range.
            startTimeView.setText("");
            endTimeView.setText("");
            for (int u=0;u<latelyViews.length;u++){
                // Exactly one preset is highlighted: for example i = 2 selects lately3View and
                // clears the other three.
                latelyViews[u].setSelected(i==u);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or null data leaves all state and text unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (null != data){
                switch (requestCode) {
                    case 1:
                        String showCity = data.getStringExtra("showCity");
                        regionView.setTvContent(showCity);
                        break;
                    case 2:
                        // FLAG defaults to 1, so a reply without it updates keywords. Example:
                        // datas ["x","y"] gives content "x y ", with a trailing space.
                        int flag = data.getIntExtra("FLAG" , 1);
                        ArrayList<String> datas = data.getStringArrayListExtra("datas");
                        String content = "";
                        for (int s =0;s<datas.size();s++){
                            content += datas.get(s) + " ";
                        }
                        switch (flag){
                            case 1:
                                keyDatas = datas;
                                keyView.setTvContent(content);
                                break;
                            case 2:
                                companyDatas = datas;
                                companyView.setTvContent(content);
                                break;
                            case 3:
                                bidDatas = datas;
                                bidView.setTvContent(content);
                                break;
                        }
                        break;
                    case 3:
                        // Both values are stored as returned. For example min "10" and max "50"
                        // show "10万元 - 50万元", and an empty max shows the catch-all label.
                        price_min = data.getStringExtra("price_min");
                        price_max = data.getStringExtra("price_max");
                        if(Utils.isEmpty(price_max)){
                            moneyView.setTvContent("全部");
                        }else{
                            moneyView.setTvContent(price_min + "万元 - " + price_max + "万元");
                        }
                        break;
                    case 4:
                        // Only the view is updated; getMap later sends this text as type_str.
                        String subString = data.getStringExtra("subString");
                        typeView.setTvContent(subString);
                        break;
                }
            }
        }
    }

}
