/*
 * Lists what the user follows, either projects or enterprises depending on the "INT" intent extra,
 * and opens a detail screen for a tapped item or for adding a new one. The presenter loads the
 * list and hands it back through getFollowSuccess, which swaps it into the adapter. Detail screens
 * are started for a result with request code 1 for projects and 2 for enterprises.
 * onActivityResult uses that code to reload the matching list when the detail screen ended with
 * RESULT_OK.
 */
package com.lorrobex.zctt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.FollowListAdapter;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.bean.FollowBean;
import com.lorrobex.zctt.contact.FollowProjectContact;
import com.lorrobex.zctt.presenter.FollowProjectPresenter;
import com.lorrobex.zctt.utils.IntentUtil;

import java.util.ArrayList;

public class FollowProjectActivity extends BaseActivity<FollowProjectContact.presenter> implements FollowProjectContact.view{

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.addView)
    protected TextView addView;

    private FollowListAdapter adapter;
    private ArrayList<FollowBean> datas;
    /**
     * Defaults to 1 when the extra is absent; any value other than 1 behaves as enterprises.
     */
    private int type;//1 项目 2 企业信息

    @Override
    public FollowProjectContact.presenter initPresenter() {
        return new FollowProjectPresenter(this);
    }

    @Override
    protected void init() {
        type = getIntent().getIntExtra("INT",1);
        // The adapter must exist before any getFollowSuccess callback, so this step comes before
        // the load.
        initRecyclerView();
        if(type == 1){
            setTitle("关注的项目");
            addView.setText("添加关注项目");
            // The first load passes true and reloads in onActivityResult pass false; the presenter
            // decides what the flag means.
            presenter.getFollowProjects(mActivity,true);
        }else {
            setTitle("关注的企业");
            addView.setText("添加关注企业");
            presenter.getFollowEnterprise(mActivity,true);
        }
    }

    private void initRecyclerView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        datas = new ArrayList<>();
        // The adapter starts on the same empty list object that datas points to.
        adapter = new FollowListAdapter(mActivity,datas,R.layout.item_follow);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Reads from datas, which getFollowSuccess sets to the same list it gives the
                // adapter, so a position maps to the row that was tapped.
                FollowBean bean = datas.get(position);
                // Mode 2 opens the detail view for this item; the id is cast to int before it goes
                // into the bundle under "INT".
                intentDetails(2,(int)bean.getId());
            }
        });
    }

    @OnClick(R.id.addView)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.addView:
                // Mode 3 with id 0 opens the add form. FollowEnterpriseDetailsActivity treats
                // every mode other than 2 as add.
                intentDetails(3,0);
                break;
        }
    }

    /**
     * The parameter type is the detail mode, while this.type is the list kind that picks the
     * target screen and its request code.
     */
    private void intentDetails(int type,int id){
        Bundle bundle = new Bundle();
        bundle.putInt("extras.type",type);
        bundle.putInt("INT",id);
        if(this.type == 1){
            // Request code 1 is matched in onActivityResult to reload projects, and 2 below to
            // reload enterprises.
            IntentUtil.jumpRusult(mActivity,FollowDetailsActivity.class,bundle,1);
        }else {
            IntentUtil.jumpRusult(mActivity,FollowEnterpriseDetailsActivity.class,bundle,2);
        }
    }

    @Override
    public void getFollowSuccess(ArrayList<FollowBean> datas) {
        // Keeps the new list so that item clicks index into the same rows the adapter now shows.
        this.datas = datas;
        adapter.refresh(this.datas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled detail screen, or one with any other result, leaves the list as it is.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 1:
                    presenter.getFollowProjects(mActivity,false);
                    break;
                case 2:
                    presenter.getFollowEnterprise(mActivity,false);
                    break;
            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_follow_project;
    }
}
