/*
 * Shows category tabs. On first load it asks the presenter for the portal menu, and getMenuSuccess
 * stores the returned categories, collects their names as tab titles and builds one
 * InformationTabFragment per category inside a ViewPager linked to the TabLayout. The search and
 * add views open SearchLabelActivity and ClassificationActivity.
 */
package com.lorrobex.zctt.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.activity.ClassificationActivity;
import com.lorrobex.zctt.activity.SearchLabelActivity;
import com.lorrobex.zctt.adapter.TabFragmentPagerAdapter;
import com.lorrobex.zctt.base.BaseFragment;
import com.lorrobex.zctt.bean.PortalCategoriesBean;
import com.lorrobex.zctt.contact.InformationContact;
import com.lorrobex.zctt.presenter.InformationPresenter;
import com.lorrobex.zctt.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseFragment<InformationContact.presenter> implements InformationContact.view {


    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.view_pager)
    protected ViewPager viewPager;
    @BindView(R.id.searchView)
    protected LinearLayout searchView;
    @BindView(R.id.addView)
    protected RelativeLayout addView;

    /**
     * Kept from getMenuSuccess so initViewPager can read each category's id at the same index as
     * its title.
     */
    protected List<PortalCategoriesBean> menus;


    @Override
    public InformationContact.presenter initPresenter() {
        return new InformationPresenter(this);
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        presenter.getMenu(mActivity, false);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_main_information;
    }


    @Override
    protected void init() {
        setNoTitle();
    }


    private void initViewPager(ArrayList<String> titles) {
        ArrayList<Fragment> fagments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // titles is built from menus in the same order, so index i gives both a tab's title
            // and its category id; the id is narrowed to int by the cast.
            fagments.add(InformationTabFragment.newInstance((int) menus.get(i).getId()));
        }

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(
                getChildFragmentManager(), fagments, titles);
        // Keeps two pages on each side of the current tab created, so nearby tabs stay loaded
        // while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // setupWithViewPager fills the tabs from the adapter's page titles; the extra
        // setTabsFromPagerAdapter call builds them again from the same adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }


    @OnClick({R.id.searchView, R.id.addView})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchView:
                IntentUtil.jump(mActivity, SearchLabelActivity.class);
                break;
            case R.id.addView:
                IntentUtil.jump(mActivity, ClassificationActivity.class);
                break;
        }
    }

    @Override
    public void getMenuSuccess(List<PortalCategoriesBean> menus) {
        this.menus = menus;
        // An empty menu list yields no titles, no tab fragments and an empty pager.
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < menus.size(); i++) {
            String title = menus.get(i).getName();
            titles.add(title);
        }
        initViewPager(titles);
    }
}
