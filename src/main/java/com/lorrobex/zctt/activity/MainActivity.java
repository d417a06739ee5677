/*
 * Shows the app's main screen: a ViewPager of four fragments linked to a TabLayout whose tabs use
 * a custom layout with a selector icon and a text label. init builds the pager and the tabs, and a
 * tab listener keeps each custom view's selected state in step with the page shown. Every activity
 * result is passed on to UMShareAPI. The back key needs two presses within 3000 ms to exit through
 * RootApp.
 */
package com.lorrobex.zctt.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.RootApp;
import com.lorrobex.zctt.adapter.MyFragmentPagerAdapter;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.MainContact;
import com.lorrobex.zctt.fragment.AboutWeFragment;
import com.lorrobex.zctt.fragment.InformationFragment;
import com.lorrobex.zctt.fragment.InvestigationFragment;
import com.lorrobex.zctt.fragment.SubscriptionCenterFragment;
import com.lorrobex.zctt.presenter.MainPresenter;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

/**
 * 主页面
 */

public class MainActivity extends BaseActivity<MainContact.presenter> implements MainContact.view {
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.view_pager)
    protected ViewPager viewPager;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the first press always shows the toast.
     */
    private long firsTime = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        setNoTitle();
        initViewPager();
    }

    private void initViewPager() {
        // titles and fragments are parallel lists: index i of one belongs to index i of the other.
        // The tab loop below also picks each icon by that same index.
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        titles.add("首页");
        titles.add("我的订阅");
        titles.add("我的");
        titles.add("资讯");
        InvestigationFragment investigationFragment = new InvestigationFragment();
        SubscriptionCenterFragment subscriptionCenterFragment = new SubscriptionCenterFragment();
        AboutWeFragment aboutWeFragment = new AboutWeFragment();
        fragments.add(investigationFragment);
        fragments.add(subscriptionCenterFragment);
        fragments.add(aboutWeFragment);
        fragments.add(new InformationFragment());
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // The limit equals the page count (4), so all four fragments stay alive and switching
        // tabs never recreates them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);

        // This loop must run after the tabs exist, or getTabAt(i) returns null and setCustomView
        // throws. Each tab gets tab_main_item, which holds an imageView and a tab_text label.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_main_item);
            // Icons are chosen by position, so reordering the fragments means reordering these
            // cases too.
            switch (i) {
                case 0:
                    tab.getCustomView().findViewById(R.id.imageView).setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.tab_main_investigation_selector));
                    // Only the first label is marked selected up front, which matches the pager's
                    // starting page 0.
                    tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                    break;
                case 1:
                    tab.getCustomView().findViewById(R.id.imageView).setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.tab_main_information_selector));
                    break;
                case 2:
                    tab.getCustomView().findViewById(R.id.imageView).setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.tab_main_user_selector));
                    break;
                case 3:
                    tab.getCustomView().findViewById(R.id.imageView).setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.tab_main_news_selector));
                    break;
                default:
                    break;
            }
            ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setText(titles.get(i));
        }
        // Selecting a tab marks the tabItem view in its custom layout as selected, so the
        // selectors switch state, and moves the pager to that position. Unselecting clears that
        // state, and reselecting does nothing.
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
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes on to UMShareAPI after the base handling, so the share SDK can finish
        // flows that return through this activity.
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public MainContact.presenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If more than 3000 ms have passed since the recorded press, the toast is shown, the time
        // is stored and the event is consumed. Example: a press at t=10000 shows the toast, and a
        // press at t=12000 gives 2000, which is not over 3000, so the app exits. Even then the
        // call falls through to super, as do all other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - firsTime > 3000) {
                showToast(mActivity.getResources().getString(R.string.exit));
                firsTime = System.currentTimeMillis();
                return true;
            }
            RootApp.getInstance().exit();
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }


}
