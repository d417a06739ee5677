/*
 * Shows the user's questions in three tabs (all, awaiting an answer, answered), each one a
 * MyProblemFragment made with newInstance(1), (2) or (3). The tabs use the main screen's custom
 * tab layout, and a listener keeps its selected state in step with the pager. When a screen
 * started with request code 1 returns RESULT_OK, the fragment on the current page reloads with
 * type position + 1. initPresenter returns null, so this activity holds no presenter.
 */
package com.lorrobex.zctt.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.MyProblemContact;
import com.lorrobex.zctt.fragment.MyProblemFragment;

import java.util.ArrayList;

public class MyProblemActivity extends BaseActivity<MyProblemContact.presenter> implements MyProblemContact.view {

    @BindView(R.id.view_pager)
    protected ViewPager viewPager;
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    /**
     * Same order as listTitles, and each fragment's newInstance argument is its position + 1.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_problem;
    }

    @Override
    protected void init() {
        setTitle("我的提问");
        initViewPager();
    }

    private void initViewPager() {
        final ArrayList<String> listTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        listTitles.add("全部");
        listTitles.add("待解答");
        listTitles.add("已解答");
        MyProblemFragment fragment0 = MyProblemFragment.newInstance(1);
        MyProblemFragment fragment1 = MyProblemFragment.newInstance(2);
        MyProblemFragment fragment2 = MyProblemFragment.newInstance(3);
        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment2);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitles.get(position);
            }
        };
        // ViewPager raises a limit below 1 to 1, so the pages next to the current one are still
        // kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
        this.tabLayout.setupWithViewPager(viewPager);
        this.tabLayout.setTabsFromPagerAdapter(adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_main_item);
            switch (i) {
                case 0:
                    // Only the first label starts selected, which matches the pager's starting
                    // page 0.
                    tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                    break;
                default:
                    break;
            }
            ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setText(listTitles.get(i));
        }
        // Selecting a tab marks its tabItem view selected and moves the pager there, and
        // unselecting clears the state.
        tabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tabItem).setSelected(true);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tabItem).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK leads to a reload, and any other result is ignored.
        if (resultCode==RESULT_OK&&requestCode==1){
            int currentItem = viewPager.getCurrentItem();
            // The cast holds because every page is a MyProblemFragment. The adapter hands back the
            // fragment that the pager shows, which after a recreation is not the one in fragments.
            MyProblemFragment fragment = (MyProblemFragment) viewPager.getAdapter().instantiateItem(viewPager, currentItem);
            // Uses the position-to-type mapping from newInstance: on the answered tab, currentItem
            // 2 calls getData(3).
            fragment.getData(currentItem+1);

        }
    }

    @Override
    public MyProblemContact.presenter initPresenter() {
        // With no presenter, loading happens through the fragments' own getData.
        return null;
    }
}
