/*
 * Tests the subscription page at index 1 of MainActivity, which lists articles that match the
 * user's keywords. The first test pages, refreshes and filters by date, then opens a match. The
 * second test shows a logged-out user getting the empty view and no pull gestures. page() must run
 * first, because it also sets the main field that later intent checks read.
 */
package com.lorrobex.zctt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.activity.MainActivity;
import com.lorrobex.zctt.activity.SubscriptionDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class SubscriptionCenterFragmentTest extends AppTestCase {

    /**
     * Set by page(); it is null until page() runs.
     */
    private MainActivity main;

    private View page() {
        main = start(MainActivity.class);
        return main.getSupportFragmentManager().getFragments().get(1).getView();
    }

    /**
     * Uses getChildAt, so row is the position among attached child views, not the adapter
     * position.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.itemTitleView)).getText().toString();
    }

    @Test
    public void matchingArticlesPagedRefreshedFilteredByDateAndOpened() {
        loginAsDemo();
        // With the single keyword "拆迁", only matching articles come back.
        server.store().user(1).put("keywords", new ArrayList<>(Arrays.asList("拆迁")));
        View page = page();
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshView);
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("合肥市拆迁测绘服务询价公告", title(list, 0));
        assertEquals(View.GONE, page.findViewById(R.id.tvNull).getVisibility());
        refresh.autoLoadMore();
        await(() -> !refresh.isLoading());
        // The first page holds 10 matches, and one load-more adds the eleventh.
        assertEquals(11, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        await(() -> !refresh.isLoading());
        // A further load-more adds nothing, so 11 is the whole match set.
        assertEquals(11, list.getAdapter().getItemCount());
        refresh.autoRefresh();
        await(() -> !refresh.isRefreshing());
        // A refresh drops back to the first page of 10.
        assertEquals(10, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        await(() -> !refresh.isLoading());

        click(page.findViewById(R.id.timeView));
        Calendar from = Calendar.getInstance();
        // The start date is five days before today, chosen through the date picker.
        from.add(Calendar.DAY_OF_MONTH, -5);
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        picker.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The date filter leaves a single match, and loading more after it still shows one.
        await(() -> list.getAdapter().getItemCount() == 1);
        refresh.autoLoadMore();
        await(() -> !refresh.isLoading());
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.getChildAt(0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscriptionDetailsActivity.class.getName(), open.getComponent().getClassName());
        Bundle bundle = open.getBundleExtra("BUNDEL");
        assertEquals(server.baseUrl() + "/portal/article/getdetails?id=2", bundle.getString("url"));
        assertEquals(2, bundle.getInt("id"));
        // Besides the id and URL, the details bundle carries the article title.
        assertEquals("合肥市拆迁测绘服务询价公告", bundle.getString("title"));
    }

    @Test
    public void loggedOutTheServerRefusesAndThePageShowsTheEmptyViewWithPullsOff() {
        View page = page();
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshView);
        await(() -> page.findViewById(R.id.tvNull).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.mRecyclerView).getVisibility());
        // The logged-out page turns pulls off, so both auto calls return false instead of
        // starting.
        assertFalse(refresh.autoRefresh());
        assertFalse(refresh.autoLoadMore());
    }
}
