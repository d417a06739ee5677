/*
 * Base list adapter. Every row inflates the same layout into a BaseRecyclerHolder, and the
 * subclass fills it in convert() with the item at that position. A scroll listener added on attach
 * tracks whether the list is moving and passes this to convert as isScrolling. An optional click
 * listener receives the holder's current adapter position. A null list counts as empty.
 */
package com.lorrobex.zctt.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list of rows of one layout. refresh and Refresh keep the list that they are given, so a
 * caller may change that list and refresh it again.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    protected Activity mActivity;
    protected List<T> mData;
    protected int mLayoutId;
    private RecyclerView recyclerView;
    private boolean isScrolling;
    private OnItemClickListener listener;

    public BaseRecyclerAdapter(Activity mActivity, List<T> mData, int mLayoutId) {
        this.mActivity = mActivity;
        this.mData = mData;
        this.mLayoutId = mLayoutId;
    }

    public abstract void convert(BaseRecyclerHolder holder, T bean, int position, boolean isScrolling);

    /**
     * notifyDataSetChanged rebinds every visible row, and no diff is computed.
     */
    public void refresh(List<T> list) {
        mData = list;
        notifyDataSetChanged();
    }

    public void Refresh(List<T> list) {
        refresh(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Dragging and settling both count as scrolling; only the idle state clears the
                // flag.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(LayoutInflater.from(mActivity).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerHolder holder, int position) {
        if (listener != null) {
            // Each bind sets a new listener that captures this holder. getAdapterPosition is read
            // at click time, so the position stays right after inserts, where the bound position
            // could be stale.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(recyclerView, v, holder.getAdapterPosition());
                }
            });
        }
        // The bound position indexes mData directly, so mData must not change size without a
        // refresh.
        convert(holder, mData.get(position), position, isScrolling);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so convert is never reached with a null list.
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }
}
