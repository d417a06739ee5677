/*
 * Drives the article details screen against the in-process server. The first test opens it with a
 * "BUNDEL" extra holding id, title and url. It then checks that the body and publish time load and
 * that the open is logged in user 1's history. It also checks that the collect label toggles a
 * favourite on and off on the server, and that sharing through the dialog is recorded. The second
 * test needs no login: it checks that a long title lays out on one ellipsized line between the
 * back button and the right edge of its parent.
 */
package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.Articles;

public class ArticleDetailsActivityTest extends AppTestCase {

    /**
     * Reads the article ids the server store keeps for user 1 under key, such as "history",
     * "favorites" or "shares"; the assertions compare whole lists, so order and duplicates count.
     */
    private List<Integer> ids(String key) {
        return Articles.ids(server.store().user(1), key);
    }

    @Test
    public void theArticleLoadsIsFavouritedAndUnfavouritedAndItsShareIsRecorded() {
        loginAsDemo();
        Bundle bundle = new Bundle();
        bundle.putInt("id", 2);
        bundle.putString("title", "合肥市拆迁测绘服务询价公告");
        bundle.putString("url", server.baseUrl() + "/portal/article/getdetails?id=2");
        ArticleDetailsActivity details = start(ArticleDetailsActivity.class,
                new Intent(app, ArticleDetailsActivity.class).putExtra("BUNDEL", bundle));
        // The body arrives asynchronously, so the test waits for non-empty text before checking
        // its start.
        await(() -> details.articleContentView.length() > 0);
        assertTrue(details.articleContentView.getText().toString().startsWith("合肥市城市建设投资集团有限公司就拆迁测绘服务进行询价"));
        assertEquals("发布时间: " + Articles.byId(server.store(), 2).get("published_time"), details.articleTimeView.getText().toString());
        assertEquals(Arrays.asList(2), ids("history"));

        TextView collect = details.articleCollectView;
        // Each click flips the state: the label, the toast and the server's favourites list must
        // move together, first to [2] and then back to an empty list.
        click(collect);
        await(() -> "已收藏".equals(collect.getText().toString()));
        assertEquals("收藏成功", latestToast());
        assertEquals(Arrays.asList(2), ids("favorites"));
        click(collect);
        await(() -> "收藏".equals(collect.getText().toString()));
        assertEquals("已取消收藏", latestToast());
        assertEquals(Collections.emptyList(), ids("favorites"));

        // The package is installed before sharing, and the dialog's weixin target is clicked; the
        // share reaches the store asynchronously, hence the await on the list rather than a direct
        // assert.
        install("com.tencent.mm");
        click(details.findViewById(R.id.articleShareView));
        click(latestDialog().findViewById(R.id.weixin));
        await(() -> ids("shares").equals(Arrays.asList(2)));
    }

    /**
     * Native graphics mode gives real text measurement, so line count, bounds and ellipsis count
     * reflect an actual layout of the long title.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongTitleStaysOnOneLineBetweenBackAndTheRightView() {
        String title = "合肥市城市建设投资集团有限公司拆迁测绘服务及配套地形图修测项目询价采购公告";
        Bundle bundle = new Bundle();
        bundle.putInt("id", 2);
        bundle.putString("title", title);
        ArticleDetailsActivity details = start(ArticleDetailsActivity.class,
                new Intent(app, ArticleDetailsActivity.class).putExtra("BUNDEL", bundle));
        TextView titleText = details.findViewById(R.id.baseTitleText);
        assertEquals(title, titleText.getText().toString());
        assertTrue(titleText.getLeft() >= details.findViewById(R.id.ivBack).getRight());
        assertTrue(titleText.getRight() <= ((View) titleText.getParent()).getWidth());
        assertEquals(1, titleText.getLineCount());
        assertTrue(titleText.getLayout().getEllipsisCount(0) > 0);
    }
}
