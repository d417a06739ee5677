/*
 * Checks the home page at index 0 of MainActivity. Row 0 is a banner pager, and the rows after it
 * are newest notices. A refresh replaces the list rather than adding to it, and tapping a notice
 * opens its details.
 */
package com.lorrobex.zctt.fragment;

import static com.lorrobex.zctt.Rows.count;
import static com.lorrobex.zctt.Rows.row;
import static com.lorrobex.zctt.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.activity.MainActivity;
import com.lorrobex.zctt.activity.SubscriptionDetailsActivity;

import org.junit.Test;

import server.Articles;

public class InvestigationFragmentTest extends AppTestCase {

    @Test
    public void homeShowsTheBannersAndNewestNoticesAndARefreshReplacesTheList() {
        MainActivity main = start(MainActivity.class);
        InvestigationFragment home = (InvestigationFragment) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = home.mRecyclerView;
        // Row 0 is the banner pager with 3 pages, and together with the notice rows the list has
        // 11 rows.
        await(() -> count(list) == 11);
        assertEquals(3, ((ViewPager) row(list, 0)).getAdapter().getCount());
        assertEquals("杭州市棚户区改造项目招标公告", text(list, 1, R.id.itemTitleView));
        // The time row shows a fixed prefix followed by article 1's stored published_time.
        assertEquals("发布时间: " + Articles.byId(server.store(), 1).get("published_time"), text(list, 1, R.id.timeView));
        assertEquals("合肥市拆迁测绘服务询价公告", text(list, 2, R.id.itemTitleView));

        home.mRefreshLayout.autoRefresh();
        await(() -> !home.mRefreshLayout.isRefreshing());
        // After a refresh there are still 11 rows, so the reply replaced the list instead of being
        // appended.
        assertEquals(11, count(list));

        // Row 1 is the first notice, since row 0 is the banner pager.
        row(list, 1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscriptionDetailsActivity.class.getName(), open.getComponent().getClassName());
        Bundle bundle = open.getBundleExtra("BUNDEL");
        assertEquals(server.baseUrl() + "/portal/article/getdetails?id=1", bundle.getString("url"));
        assertEquals(1, bundle.getInt("id"));
    }
}
