/*
 * Covers the browse list screen in its two modes, chosen by the INT extra: 1 lists history and 2
 * lists shares. Both lists come from entries that Articles.record seeds for the demo user in the
 * server's store. The history test checks ordering, a first page of 10 and a load-more to 12. It
 * also checks that tapping a row starts ArticleDetailsActivity with a bundle holding the id, the
 * title and the detail url. The empty test checks the empty view, then calls the API directly for
 * a page past the end and without a token.
 */
package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.StandInCalls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Map;

import server.Articles;

public class MyBrowseActivityTest extends AppTestCase {

    /**
     * Mode goes in the INT extra; 1 and 2 give the titles checked in the tests.
     */
    private MyBrowseActivity open(int mode) {
        return start(MyBrowseActivity.class, new Intent(app, MyBrowseActivity.class).putExtra("INT", mode));
    }

    /**
     * Scrolls first so a holder exists for the position. A RecyclerView binds only rows near the
     * screen, and findViewHolderForAdapterPosition returns null for a row that is not bound.
     */
    private static String title(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemTitleView))
                .getText().toString();
    }

    @Test
    public void historyAndSharesListTheArticlesPageByPageAndARowOpensTheArticle() {
        loginAsDemo();
        Map<String, Object> demo = server.store().user(1);
        // Twelve history entries, ids 1 to 12, so the first page shows 10 and one more page adds
        // the last 2.
        for (int id = 1; id <= 12; id++) Articles.record(demo, "history", id);
        Articles.record(demo, "shares", 5);
        MyBrowseActivity browse = open(1);
        assertEquals("我的浏览", ((TextView) browse.findViewById(R.id.baseTitleText)).getText().toString());
        RecyclerView list = browse.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 10);
        // Position 0 holds id 12, the last one recorded, and position 11 later holds id 1: the
        // list runs newest first.
        assertEquals(Articles.byId(server.store(), 12).get("post_title"), title(list, 0));
        ((SmartRefreshLayout) browse.findViewById(R.id.refreshView)).autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(Articles.byId(server.store(), 1).get("post_title"), title(list, 11));

        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        // BUNDEL is the extra key as spelled by the activities.
        Bundle article = next(browse, ArticleDetailsActivity.class).getIntent().getBundleExtra("BUNDEL");
        assertEquals(1, article.getInt("id"));
        assertEquals(Articles.byId(server.store(), 1).get("post_title"), article.getString("title"));
        assertEquals(server.baseUrl() + "/portal/article/getdetails?id=1", article.getString("url"));

        MyBrowseActivity shares = open(2);
        assertEquals("我的分享", ((TextView) shares.findViewById(R.id.baseTitleText)).getText().toString());
        RecyclerView shared = shares.findViewById(R.id.mRecyclerView);
        await(() -> shared.getAdapter().getItemCount() == 1);
        assertEquals(Articles.byId(server.store(), 5).get("post_title"), title(shared, 0));
    }

    @Test
    public void anEmptyListShowsTheEmptyViewAndPagesPastTheEndAreEmptyArrays() throws Exception {
        loginAsDemo();
        MyBrowseActivity browse = open(1);
        // With no records the empty view shows and the list is hidden.
        await(() -> browse.findViewById(R.id.tvNull).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, browse.findViewById(R.id.mRecyclerView).getVisibility());
        String token = pref("TOKEN");
        // This share is recorded after the screen has loaded, so it only matters for the direct
        // call: with one shared item, page 2 comes back as an empty JSON array.
        Articles.record(server.store().user(1), "shares", 3);
        assertEquals("[]", StandInCalls.data(server, "GET", "/api/home/share", token, "page", "2"));
        // Without a token the history call answers with a not-logged-in message instead of data.
        assertEquals("您尚未登录", StandInCalls.msg(server, "GET", "/api/home/history", null));
    }
}
