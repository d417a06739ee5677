/*
 * Exercises the news page at pager index 3 of MainActivity. One tab is built per category, and
 * each tab is a child fragment that lists, refreshes, pages and opens articles. The tests also
 * show that a tab whose first load failed can still load more, and that replacing the pager's
 * fragments removes the old pages.
 */
package com.lorrobex.zctt.fragment;

import static com.lorrobex.zctt.Rows.count;
import static com.lorrobex.zctt.Rows.row;
import static com.lorrobex.zctt.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.activity.ArticleDetailsActivity;
import com.lorrobex.zctt.activity.ClassificationActivity;
import com.lorrobex.zctt.activity.MainActivity;
import com.lorrobex.zctt.adapter.TabFragmentPagerAdapter;
import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.bean.PortalCategoriesBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class InformationFragmentTest extends AppTestCase {

    @Test
    public void aTabPerCategoryListsItsArticlesRefreshesLoadsMoreAndOpensOne() {
        MainActivity main = mainOnPage(3);
        InformationFragment news = (InformationFragment) main.getSupportFragmentManager().getFragments().get(3);
        // Tabs come from the categories reply, so the test waits for all four.
        await(() -> news.tabLayout.getTabCount() == 4);
        assertEquals("行业动态", news.tabLayout.getTabAt(1).getText().toString());

        news.tabLayout.getTabAt(1).select();
        idle();
        InformationTabFragment tab = (InformationTabFragment) news.getChildFragmentManager().getFragments().get(1);
        // The selected tab's fragment is child index 1 and shows 8 articles. Loading more adds
        // none, and a refresh keeps 8, so the first page holds them all.
        await(() -> count(tab.mRecyclerView) == 8);
        assertEquals("合肥市拆迁测绘服务询价公告", text(tab.mRecyclerView, 0, R.id.itemTitleView));
        assertEquals("合肥市征地补偿评估服务中标公告", text(tab.mRecyclerView, 7, R.id.itemTitleView));
        tab.mRefreshLayout.autoLoadMore();
        await(() -> !tab.mRefreshLayout.isLoading());
        assertEquals(8, count(tab.mRecyclerView));
        tab.mRefreshLayout.autoRefresh();
        await(() -> !tab.mRefreshLayout.isRefreshing());
        assertEquals(8, count(tab.mRecyclerView));

        row(tab.mRecyclerView, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), open.getComponent().getClassName());
        // Article details receive a bundle under "BUNDEL" that holds the id and the details URL
        // built from the server base.
        Bundle bundle = open.getBundleExtra("BUNDEL");
        assertEquals(2, bundle.getInt("id"));
        assertEquals(server.baseUrl() + "/portal/article/getdetails?id=2", bundle.getString("url"));

        click(news.addView);
        assertEquals(ClassificationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTabWhoseFirstPageFailedStillLoadsMore() {
        MainActivity main = mainOnPage(3);
        InformationFragment news = (InformationFragment) main.getSupportFragmentManager().getFragments().get(3);
        await(() -> news.tabLayout.getTabCount() == 4);
        // BASE_URL is a shared static; pointing it at a closed port makes the tab's first load
        // fail with the network toast.
        UrlConfigs.BASE_URL = "http://127.0.0.1:1";
        news.tabLayout.getTabAt(1).select();
        await(() -> "网络连接失败,请稍后重试".equals(latestToast()));
        // Restored before loading more, so the next request reaches the server.
        UrlConfigs.BASE_URL = server.baseUrl();
        InformationTabFragment tab = (InformationTabFragment) news.getChildFragmentManager().getFragments().get(1);
        tab.mRefreshLayout.autoLoadMore();
        await(() -> !tab.mRefreshLayout.isLoading());
        // The load-more request finishes and leaves the loading state, but adds no rows.
        assertEquals(0, count(tab.mRecyclerView));
    }

    @Test
    public void newFragmentsTakeThePlaceOfTheOldPages() {
        MainActivity main = mainOnPage(3);
        InformationFragment news = (InformationFragment) main.getSupportFragmentManager().getFragments().get(3);
        // the old pages have had their replies, which removed pages could not take
        await(() -> news.tabLayout.getTabCount() == 4 && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        Fragment old = news.getChildFragmentManager().getFragments().get(0);
        List<Fragment> pages = new ArrayList<>();
        // Builds a fresh tab fragment for each category the page has already loaded.
        for (PortalCategoriesBean menu : news.menus) pages.add(InformationTabFragment.newInstance((int) menu.getId()));
        ((TabFragmentPagerAdapter) news.viewPager.getAdapter()).setNewFragments(pages);
        idle();
        assertTrue(pages.get(0).isAdded());
        // After idle the new first page is attached and the old one is detached.
        assertFalse(old.isAdded());
    }
}
