/*
 * Lets the user choose a time filter, either one of four preset views or a custom start and end
 * date, and reports it through getTime. ViewChange keeps the type field and the views' selection
 * in step. A preset index selects that preset, clears both dates and deselects timeView. -1
 * switches to the custom range only once both dates are filled. The two date pickers write a
 * formatted date into their text view and then call ViewChange(-1).
 */
package com.lorrobex.zctt.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseFragment;
import com.lorrobex.zctt.contact.SearchMoneyContact;
import com.lorrobex.zctt.listener.ShowWindowInterface;
import com.lorrobex.zctt.utils.ShowSelectorUtils;
import com.lorrobex.zctt.utils.TimeUtil;
import com.lorrobex.zctt.utils.Utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择时间
 */

public class SearchTimeFragment extends BaseFragment<SearchMoneyContact.presenter> implements SearchMoneyContact.view {
    /**
     * latelyViews[i] is selected exactly when type equals i, so the four views stand for types 0
     * to 3.
     */
    @BindViews(value = {R.id.lately1View, R.id.lately2View, R.id.lately3View, R.id.lately4View})
    protected TextView[] latelyViews;
    @BindView(R.id.startTimeView)
    protected TextView startTimeView;
    @BindView(R.id.endTimeView)
    protected TextView endTimeView;
    @BindView(R.id.timeView)
    protected LinearLayout timeView;

    private int type; // -1 自定义起止时间 // 0 默认 // 1 近一周 // 2 近一个月 // 3 近一年

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_time;
    }

    @Override
    protected void init() {
        setNoTitle();
        // Matches type's initial value of 0, the first preset.
        latelyViews[0].setSelected(true);
    }

    @Override
    public SearchMoneyContact.presenter initPresenter() {
        return null;
    }

    /**
     * Passing 0 makes ViewChange select the first preset and deselect timeView. ViewChange also
     * clears the date texts again.
     */
    public void resetData() {
        type = 0;
        startTimeView.setText("");
        endTimeView.setText("");
        ViewChange(type);
    }

    @OnClick({R.id.lately1View, R.id.lately2View, R.id.lately3View, R.id.lately4View, R.id.endTimeView, R.id.startTimeView})
    protected void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.endTimeView:
                showTime();
                break;
            case R.id.startTimeView:
                // The start date uses showTimeSelector without explicit bounds, while the end date
                // goes through showTime with fixed bounds.
                ShowSelectorUtils.showTimeSelector(mActivity, new ShowWindowInterface() {
                    @Override
                    public void ShowSelectorData(Date date, View v) {
                        String dateString = TimeUtil.getCurrentTime(date.getTime());
                        startTimeView.setText(dateString);
                        ViewChange(-1);
                    }
                });
                break;
        }
    }

    private void showTime() {
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so the earliest choice is 1 January 2020 at 00:00.
        startCalendar.set(2020, 0, 1, 00, 00);

        Calendar endCalendar = Calendar.getInstance();
        // Month 11 is December, so the latest choice is 30 December of the current year at 23:23.
        endCalendar.set(endCalendar.get(Calendar.YEAR), 11, 30, 23, 23);

        // Of the six flags, only the first three picker fields are turned on.
        ShowSelectorUtils.showTipSelector(mActivity, startCalendar, endCalendar, new boolean[]{true, true, true, false, false, false}, new ShowWindowInterface() {
            @Override
            public void ShowSelectorData(Date date, View v) {
                String dateString = TimeUtil.getCurrentTime(date.getTime());
                endTimeView.setText(dateString);
                ViewChange(-1);
            }
        });
    }


    private void ViewChange(int type) {
        // A custom range takes effect only when both texts are non-empty. Picking just one date
        // leaves type and the preset selection unchanged.
        if (type == -1) {
            String startTimeString = startTimeView.getText().toString();
            String endTimeString = endTimeView.getText().toString();
            if (!Utils.isEmpty(startTimeString) && !Utils.isEmpty(endTimeString)) {
                this.type = type;
                for (int i = 0; i < latelyViews.length; i++)
                    latelyViews[i].setSelected(false);
                timeView.setSelected(true);
            }
        } else {
            // Any preset clears the custom dates, so getTime never combines a preset with leftover
            // dates.
            this.type = type;
            timeView.setSelected(false);
            startTimeView.setText("");
            endTimeView.setText("");
            for (int i = 0; i < latelyViews.length; i++)
                latelyViews[i].setSelected(type == i);
        }
    }

    /**
     * Example: with both dates picked, type is -1 and the result is the start text, "_", then the
     * end text. The first preset gives "", the others give "week", "month" and "year", and any
     * other type gives "".
     */
    public String getTime() {
        String time = "";
        switch (type) {
            case -1:
                time = startTimeView.getText().toString() + "_" + endTimeView.getText().toString();
                break;
            case 0:
                time = "";
                break;
            case 1:
                time = "week";
                break;
            case 2:
                time = "month";
                break;
            case 3:
                time = "year";
                break;
        }
        return time;
    }
}
