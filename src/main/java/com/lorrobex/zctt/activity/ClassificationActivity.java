/*
 * Favourite-category screen with two label grids: every category, and the ones the user has
 * picked. init() loads all categories, and once they arrive the picked ones are fetched. After
 * each add or remove, only the picked grid is fetched again. Tapping a label in the full grid asks
 * the presenter to add that category, and tapping one in the picked grid asks it to remove it.
 */
package com.lorrobex.zctt.activity;

import android.support.design.internal.FlowLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.bean.PortalCategoriesBean;
import com.lorrobex.zctt.bean.UserInfoBean;
import com.lorrobex.zctt.contact.ClassificationContact;
import com.lorrobex.zctt.presenter.ClassificationPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类
 */

public class ClassificationActivity extends BaseActivity<ClassificationContact.presenter> implements ClassificationContact.view {
    @BindView(R.id.allFlowLayout)
    protected FlowLayout allFlowLayout;//全部标签
    @BindView(R.id.selectedFlowLayout)
    protected FlowLayout selectedFlowLayout;//已选中的标签


    @Override
    public ClassificationContact.presenter initPresenter() {
        return new ClassificationPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_classification;
    }

    @Override
    protected void init() {
        setTitle("喜欢的分类");
        presenter.getAll(mActivity, true);
    }

//      得到全部的分类
    @Override
    public void getAllSuccess(ArrayList<PortalCategoriesBean> list) {
//        添加标签
        initAllLabel(list);
//        得到选中标签
        getLike();
    }

//    得到喜欢的
    private void getLike() {
        Map<String, String> map = new HashMap<>();
        map.put("table_name", "portal_category");
//        得到选中标签
        presenter.getSelected(mActivity, map, false);
    }

    @Override
    public void getSelectdSuccess(UserInfoBean bean) {
//        添加选中标签
        initSelectedTabel(bean.getCategory());
    }

    private void initSelectedTabel(List<UserInfoBean.CategoryBean> beans) {
        // Clearing first keeps a refetch from stacking duplicate labels. A null or empty list
        // leaves the grid empty, for example after the last pick is removed.
        if (selectedFlowLayout != null) {
            selectedFlowLayout.removeAllViews();
        }
        if (beans != null && beans.size() > 0) {

            for (int i = 0; i < beans.size(); i++) {
                String name = beans.get(i).getTitle();
                // Final so that each label's listener removes its own category, not the last one
                // in the loop.
                final int id = (int) beans.get(i).getId();
                View view = View.inflate(mActivity, R.layout.item_label, null);
                TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
                tvContent.setText(name);
                selectedFlowLayout.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> map = new HashMap<>();
                        // Removal sends the picked entry's id under "id", while adding uses
                        // "object_id".
                        map.put("id", String.valueOf(id));
                        presenter.removeTabl(mActivity, map);
                    }
                });
            }
        }

    }

    @Override
    public void addTablSuccess() {
        // Only the picked grid is rebuilt; the full grid stays as first loaded.
        getLike();
    }

    @Override
    public void removeTablSuccess() {
        getLike();
    }

    /**
     * 添加全部标签
     */
    private void initAllLabel(ArrayList<PortalCategoriesBean> beans) {
        if (allFlowLayout != null) {
            // Cleared so that a second getAllSuccess replaces the labels instead of appending to
            // them.
            allFlowLayout.removeAllViews();
        }
        if (beans != null && beans.size() > 0) {

            for (int i = 0; i < beans.size(); i++) {
                String name = beans.get(i).getName();
                // The id is narrowed to int and later sent as text.
                final int id = (int) beans.get(i).getId();
                View view = View.inflate(mActivity, R.layout.item_label, null);
                TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
                tvContent.setText(name);
                allFlowLayout.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> map = new HashMap<>();
                        map.put("object_id", String.valueOf(id));
                        presenter.addTabl(mActivity, map);
                    }
                });
            }
        }

    }
}
