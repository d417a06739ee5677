/*
 * Binds a list of the user's questions, filling in the title, explanation and creation time. Each
 * row is marked answered or not from its already value. The adapter keeps no state and adds no
 * click handling, so each row depends only on its bean.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.base.BaseRecyclerHolder;
import com.lorrobex.zctt.bean.MyQuestionsBean;

import java.util.List;

public class MyProblemAdapter extends BaseRecyclerAdapter<MyQuestionsBean.ListBean> {

    public MyProblemAdapter(Activity mActivity, List<MyQuestionsBean.ListBean> mData, int mLayoutId) {
        super(mActivity, mData, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MyQuestionsBean.ListBean bean, int position, boolean isScrolling) {
        TextView answerView = (TextView) holder.getView(R.id.answerView);
        TextView titleView = (TextView) holder.getView(R.id.titleView);
        TextView contentView = (TextView) holder.getView(R.id.contentView);
        TextView timeView = (TextView) holder.getView(R.id.timeView);

        String time = bean.getCreate_time();
        String title = bean.getTitle();
        String explain = bean.getExplain();

        titleView.setText(title);
        contentView.setText(explain);
        timeView.setText(time);

        // Only the value 1 counts as answered. Any other value shows the badge unselected, as 未解答.
        int anser = (int)bean.getAlready();
        if(anser == 1){
            // Selected state is set together with the text in both branches, so a reused row never
            // keeps the badge state of its previous bean.
            answerView.setSelected(true);
            answerView.setText("已解答");
        }else{
            answerView.setSelected(false);
            answerView.setText("未解答");
        }

    }
}
