/*
 * Shows a tree list of region nodes from InitCityDataUtil through SimpleTreeAdapter. Whenever a
 * node becomes checked, it toasts a comma-separated list of the checked names. It supplies no
 * presenter, and its three view callbacks are empty.
 */
package com.lorrobex.zctt.activity;

import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.SimpleTreeAdapter;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.bean.BannerBean;
import com.lorrobex.zctt.bean.InvestigationBean;
import com.lorrobex.zctt.contact.InvestigationContact;
import com.lorrobex.zctt.listener.CheckedInterface;
import com.lorrobex.zctt.utils.InitCityDataUtil;
import com.multilevel.treelist.Node;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity<InvestigationContact.presenter> implements InvestigationContact.view {
  @BindView(R.id.lv_tree)
  protected ListView mTree;

  private SimpleTreeAdapter mAdapter;
  private ArrayList<Node> mDatas;

  @Override
  public InvestigationContact.presenter initPresenter() {
    return null;
  }

  @Override
  protected int setLayout() {
    return R.layout.activity_test;
  }

  @Override
  protected void init() {
    mDatas = InitCityDataUtil.initDatas();
    initListView();
  }

  private void initListView() {
    mAdapter = new SimpleTreeAdapter( mTree, mActivity, mDatas, 0, R.mipmap.tree_ex, R.mipmap.tree_ec);
    mTree.setAdapter(mAdapter);
    // Only check events rebuild the list; unchecking a node shows nothing.
    mAdapter.setCheckedInterface(new CheckedInterface() {
      @Override
      public void setCheckedInfo(int position, boolean isChecked) {
        if(isChecked) {
          cityShow();
        }
      }
    });
  }

  /**
   * A checked node is listed when it is a root or when its direct parent is unchecked, so a
   * checked parent stands in for its children. Example: province P and its cities A and B all
   * checked gives "P"; P unchecked with only A checked gives "A".
   */
  public void cityShow(){
    String citys = "";
    StringBuilder sb = new StringBuilder();
    List<Node> nodes = mAdapter.getAllNodes();
    for(int i=0; i<nodes.size(); ++i){
      Node node = nodes.get(i);
      Node parento = node.getParent();
      if(parento == null) {
        if (node.isChecked()) {
          sb.append(node.getName());
          sb.append(",");
        }
      }else if(!parento.isChecked()){
        if (node.isChecked()) {
          sb.append(node.getName());
          sb.append(",");
        }
      }
    }
    citys = sb.toString();
    // An empty string means nothing qualified, so no toast is shown; otherwise the trailing comma
    // is removed first.
    if(!TextUtils.isEmpty(citys)) {
      citys = citys.substring(0, citys.length() - 1);
      showToast(citys);
    }
  }

  @Override
  public void getDataSuccess(ArrayList<InvestigationBean> list) {

  }

  @Override
  public void getBannerDataSuccess(ArrayList<BannerBean> list) {

  }

  @Override
  public void getPopularDataSuccess(ArrayList<InvestigationBean> list) {

  }
}
