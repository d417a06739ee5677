/*
 * Shows the export result screen without a title and, when the confirm view is tapped, calls
 * finishActivity. It creates no presenter. Its only input is the position that newInstance stores
 * in the arguments bundle.
 */
package com.lorrobex.zctt.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseFragment;
import com.lorrobex.zctt.contact.DataExportResultContact;

public class DataExportResultFragment extends BaseFragment<DataExportResultContact.presenter> implements DataExportResultContact.view {

    /**
     * Creates the fragment and passes position through its arguments under the key "INT", so the
     * value survives the fragment being recreated.
     */
    public static DataExportResultFragment newInstance(int position){
        Bundle mBundle = new Bundle();
        mBundle.putInt("INT" , position);
        DataExportResultFragment mDataExportResultFragment = new DataExportResultFragment();
        mDataExportResultFragment.setArguments(mBundle);
        return mDataExportResultFragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_export_result;
    }

    @Override
    protected void init() {
        setNoTitle();
    }

    @Override
    public DataExportResultContact.presenter initPresenter() {
        // Returns no presenter, so nothing here talks to a presenter.
        return null;
    }

    @OnClick(R.id.confirmView)
    protected void onClick(View v){
        // confirmView is the only id bound to this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.confirmView:
                finishActivity();
                break;
        }
    }

}
