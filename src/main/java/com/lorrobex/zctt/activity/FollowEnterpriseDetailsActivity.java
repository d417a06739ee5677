/*
 * Screen with two modes chosen by the "extras.type" value in the launching bundle. Mode 2 loads an
 * existing followed enterprise by id and offers unfollowing; any other value shows a name field,
 * where each text change triggers a presenter search and the next button saves a new follow.
 * Clicks reach onClick, and the presenter reports back through saveSuccess and getInfoSuccess.
 */
package com.lorrobex.zctt.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.FollowEnterpriseDetailsContact;
import com.lorrobex.zctt.listener.EditTextChanged;
import com.lorrobex.zctt.presenter.FollowEnterpriseDetailsPresenter;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.weight.EditTextView;
import com.lorrobex.zctt.weight.GeneralDialog;

public class FollowEnterpriseDetailsActivity extends BaseActivity<FollowEnterpriseDetailsContact.presenter> implements FollowEnterpriseDetailsContact.view{

    @BindView(R.id.addView)
    protected LinearLayout addView;
    @BindView(R.id.editView)
    protected LinearLayout editView;

    @BindView(R.id.editNameView)
    protected EditTextView editNameView;
    @BindView(R.id.nameView)
    protected TextView nameView;
    @BindView(R.id.nullView)
    protected TextView nullView;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;

    /**
     * Mode read from the bundle: 2 means view and unfollow, anything else means add.
     * FollowProjectActivity sends 2 for a tapped item and 3 for its add button.
     */
    private int startType;
    /**
     * Read from the bundle only in mode 2; in add mode it keeps its default of 0.
     */
    private int id;

    @Override
    public FollowEnterpriseDetailsContact.presenter initPresenter() {
        return new FollowEnterpriseDetailsPresenter(this);
    }

    @Override
    protected void init() {
        // The caller must put the bundle under this exact key, because the next line reads from it
        // without a check.
        Bundle bundle = getIntent().getBundleExtra("BUNDEL");
        startType = bundle.getInt("extras.type");
        if(startType == 2){
            id = bundle.getInt("INT");
            setTitle("企业招标信息");
            editView.setVisibility(View.VISIBLE);
            addView.setVisibility(View.GONE);
            // This only requests the data; the empty-state and list visibility is set later in
            // getInfoSuccess.
            presenter.getEnterpriseInfo(mActivity,id);
        }else {
            setTitle("添加关注企业");
            editView.setVisibility(View.GONE);
            addView.setVisibility(View.VISIBLE);
            // The watcher is attached only in add mode, so typing never triggers a search in mode
            // 2.
            setWatch();
        }
    }

    @OnClick({R.id.nextView,R.id.followView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.nextView:
                String name = editNameView.getText().toString();
                // A blank name is ignored with no message. The text is read again for the call and
                // gives the same string.
                if(!Utils.isEmpty(name)){
                    presenter.saveAttention(mActivity,editNameView.getText().toString());
                }
                break;
            case R.id.followView:
                showGeneralDialog("是否取消关注?", new GeneralDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        // Runs only after the user confirms the dialog, and uses the id read from
                        // the bundle in init.
                        presenter.deletAttention(mActivity,id);
                    }
                });
                break;
        }
    }

    private void setWatch(){
        editNameView.setTextWatcher(new EditTextChanged() {
            @Override
            public void TextChanged(String textString) {
                presenter.searchData(mActivity,textString);
            }
        });
    }

    @Override
    public void saveSuccess() {
        // The caller, FollowProjectActivity, reloads its list only when the result code is
        // RESULT_OK.
        finishResultActivity();
    }

    @Override
    public void getInfoSuccess() {
        // This always shows the empty-state text and hides the list; no data is passed in, so the
        // RecyclerView is not filled here.
        nullView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_follow_enterprise;
    }
}
