/*
 * Binds saved-article rows and switches them between a browse mode and an edit mode. In browse
 * mode a tap opens ArticleDetailsActivity with the row's title, url and id in a Bundle. In edit
 * mode a tap flips the row's selected flag instead. setEdit stores the mode and rebinds every row,
 * so convert shows or hides the check mark from isEdit and from the selection stored on each bean.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.activity.ArticleDetailsActivity;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.base.BaseRecyclerHolder;
import com.lorrobex.zctt.bean.MyCollectionBean;
import com.lorrobex.zctt.utils.ImageLoadUtil;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.Utils;

import java.util.List;

public class MyCollectionAdapter extends BaseRecyclerAdapter<MyCollectionBean> {

    /**
     * One flag for all rows. The listener reads it when the tap happens, not when the row was
     * bound, so a tap follows the current mode.
     */
    private boolean isEdit = false;

    public MyCollectionAdapter(Activity mActivity, List<MyCollectionBean> mData, int mLayoutId) {
        super(mActivity, mData, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final MyCollectionBean bean, int position, boolean isScrolling) {
        final ImageView imageChecked = (ImageView)holder.getView(R.id.imageChecked);
        RelativeLayout imageView = (RelativeLayout) holder.getView(R.id.imageView);
        ImageView ivimage = (ImageView) holder.getView(R.id.image);
        LinearLayout itemView = (LinearLayout) holder.getView(R.id.itemView);
        TextView itemTitleView = (TextView) holder.getView(R.id.itemTitleView);
        TextView countView = (TextView) holder.getView(R.id.countView);
        TextView timeView = (TextView) holder.getView(R.id.timeView);

        String image = bean.getImage();
        // Rows without an image hide the whole image frame. A reused row gets VISIBLE back when
        // its new bean has an image.
        if(Utils.isEmpty(image)){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadImage(mActivity,ivimage,image);
        }
        itemTitleView.setText(bean.getTitle() );
        timeView.setText(bean.getCreate_time());
        countView.setText(""+(int)bean.getPost_hits());

        if(isEdit){
            imageChecked.setVisibility(View.VISIBLE);
        }else{
            imageChecked.setVisibility(View.GONE);
        }

        // Selection is kept on the bean, not on the view, so it survives scrolling and the rebind
        // that setEdit triggers.
        imageChecked.setSelected(bean.isSelected());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isEdit){
                    bean.setSelected(!bean.isSelected());
                    imageChecked.setSelected(bean.isSelected());
                }else{
                    String url = bean.getUrl();
                    String title = bean.getTitle();
                    int id = (int) bean.getObject_id();
                    // Without a URL the tap does nothing, so there is no article to open.
                    if (Utils.isEmpty(url)){
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("title",title);
                    bundle.putString("url",url);
                    bundle.putInt("id",id);
                    IntentUtil.jump(mActivity, ArticleDetailsActivity.class,bundle);
                }

            }
        });
    }

    public void setEdit(boolean edit) {
        this.isEdit = edit;
        // notifyDataSetChanged rebinds all rows so each check mark's visibility follows the new
        // mode. The selections stored on the beans are kept.
        notifyDataSetChanged();

    }

}
