/*
 * Shows a fixed list of two rows: row 0 is a ProgressWebView loading a server page, and row 1 is a
 * details row. The view type is taken from the position. So onCreateViewHolder and
 * onBindViewHolder both split on 0 versus any other value to pick the layout and the holder class.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.weight.ProgressWebView;

public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;

    public UserAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Here i is the view type; getItemViewType gives 0 for position 0 and 1 for position 1.
        if (i == 0) {
            View view = View.inflate(mActivity, R.layout.item_user_progress, null);
            return new ProgresViewHolder(view);
        } else {
            View view = View.inflate(mActivity, R.layout.item_user_details, null);
            return new DetailsViewHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // Here i is the position, and the casts hold because position 0 always receives the type-0
        // holder.
        if (i == 0) {
            ProgresViewHolder holder = (ProgresViewHolder) viewHolder;
            // The page address is BASE_URL plus a fixed path, and it is loaded again each time
            // this row is bound.
            String mUrl = UrlConfigs.BASE_URL + "/portal/page/index/id/4";
            holder.webView.loadUrl(mUrl);

        } else {
            DetailsViewHolder holder = (DetailsViewHolder) viewHolder;
            holder.detailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // The count is fixed at 2, matching the two row kinds.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;

        return position;
    }


    /**
     * Holder for row 0 that keeps the web view found in the inflated layout.
     */
    class ProgresViewHolder extends RecyclerView.ViewHolder {

        public ProgressWebView webView;

        public ProgresViewHolder(@NonNull View itemView) {
            super(itemView);
            webView = (ProgressWebView) itemView.findViewById(R.id.webView);
        }
    }

    class DetailsViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout detailsView;

        public DetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            detailsView = (RelativeLayout) itemView.findViewById(R.id.detailsView);

        }
    }
}
