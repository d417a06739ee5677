/*
 * Edits up to three subscription keywords held in three text fields. init asks the presenter for
 * the saved keywords, and getKeySuccess splits the comma-separated reply and fills the fields in
 * order through setKey. Save joins the non-empty fields with commas and hands the result to the
 * presenter. Each delete button sends its field's text with a type code, and deletKeySuccess uses
 * the same code to clear the matching field. Both the back icon and system back leave through
 * finishResultActivity.
 */
package com.lorrobex.zctt.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.SubscriptionKeyWordContact;
import com.lorrobex.zctt.presenter.SubscriptionKeyWordPresenter;
import com.lorrobex.zctt.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class SubscriptionKeyWordActivity extends BaseActivity<SubscriptionKeyWordContact.presenter> implements SubscriptionKeyWordContact.view{
    @Override
    protected int setLayout() {
        return R.layout.activity_subscription_key;
    }

    @Override
    public SubscriptionKeyWordContact.presenter initPresenter() {
        return new SubscriptionKeyWordPresenter(this);
    }

    @BindView(R.id.key1View)
    protected EditText key1View;
    @BindView(R.id.key2View)
    protected EditText key2View;
    @BindView(R.id.key3View)
    protected EditText key3View;

    @Override
    protected void init() {
        setTitle("订阅关键词管理");

        presenter.getKey(mActivity);
    }

    @OnClick({R.id.saveView, R.id.ivBack, R.id.delet1View, R.id.delet2View, R.id.delet3View})
    protected void onClick(View view){
        switch (view.getId()){
            case R.id.saveView:
                save();
                break;
            case R.id.ivBack:
                finishResultActivity();
                break;
            case R.id.delet1View:
                // Type codes 3, 4 and 5 stand for fields 1, 2 and 3 and come back unchanged in
                // deletKeySuccess, so the two switches must stay in step.
                delet(3, key1View.getText().toString());
                break;
            case R.id.delet2View:
                delet(4,key2View.getText().toString());
                break;
            case R.id.delet3View:
                delet(5, key3View.getText().toString());
                break;
        }
    }

    private void save(){
        Map<String, String> params = new HashMap<>();
        // Each non-empty field adds its text plus a trailing comma, and the last step cuts the
        // final comma. For example, fields "a", "" and "c" build "a,c," and then "a,c".
        String key = Utils.isEmpty(key1View.getText().toString())?"":key1View.getText().toString()+",";
        key = key + (Utils.isEmpty(key2View.getText().toString())?"":key2View.getText().toString()+",");
        key = key + (Utils.isEmpty(key3View.getText().toString())?"":key3View.getText().toString()+",");
        key = Utils.isEmpty(key)?"":key.substring(0, key.length()-1);
        params.put("keyword",key);
        this.presenter.setKey(mActivity, params);
    }

    private void delet(int  type, String key){
        Map<String, String> params = new HashMap<>();
        params.put("keyword", key);
        this.presenter.deletKey(mActivity, params, type);
    }

    /**
     * The reply is split on commas. For example, the reply ["a","b"] splits into ["a" and "b"],
     * which setKey cleans to a and b. Blank pieces are skipped.
     */
    @Override
    public void getKeySuccess(String result) {
        String[] keys = result.split(",");
        for(int i=0;i<keys.length;i++){
            String key = keys[i];
            if(!Utils.isEmpty(key)){
                setKey(key);
            }
        }
    }

    /**
     * Puts the key into the first empty field, so text already in a field is kept. When all three
     * fields hold text the key is dropped, which caps the display at three keywords.
     */
    private void setKey(String key){
        key = key.replace("\"","").replace("[","").replace("]","");
        if(Utils.isEmpty(key1View.getText().toString())){
            key1View.setText(key);
        }else if(Utils.isEmpty(key2View.getText().toString())){
            key2View.setText(key);
        }else if(Utils.isEmpty(key3View.getText().toString())){
            key3View.setText(key);
        }
    }

    /**
     * A successful save closes the screen through finishResultActivity.
     */
    @Override
    public void setKeySuccess() {
        showToast("操作成功");
        finishResultActivity();
    }

    @Override
    public void deletKeySuccess(int type) {
        switch (type){
            case 3:
                key1View.setText("");
                break;
            case 4:
                key2View.setText("");
                break;
            case 5:
                key3View.setText("");
                break;
        }
    }

    /**
     * System back also goes through finishResultActivity instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        finishResultActivity();
    }
}
