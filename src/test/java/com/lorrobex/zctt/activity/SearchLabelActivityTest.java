/*
 * Tests the label search screen. Hot labels load into a flow layout, and tapping a label or typing
 * lists the matching articles. The delete button returns to the labels and empties the list. A row
 * opens the article details only when its data carries a URL.
 */
package com.lorrobex.zctt.activity;

import static com.lorrobex.zctt.Rows.count;
import static com.lorrobex.zctt.Rows.row;
import static com.lorrobex.zctt.Rows.text;
import static com.lorrobex.zctt.Rows.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.bean.LabelDataBean;
import com.lorrobex.zctt.utils.ConvertUtil;

import org.junit.Test;

public class SearchLabelActivityTest extends AppTestCase {

    @Test
    public void hotLabelsListTheirArticlesTypingSearchesAndClearReturnsToTheLabels() {
        MainActivity main = start(MainActivity.class);
        // Fragment 3 of MainActivity holds this screen's search entry.
        click(main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.searchView));
        SearchLabelActivity labels = next(main, SearchLabelActivity.class);
        // The server supplies six hot labels.
        await(() -> labels.flowLayout.getChildCount() == 6);

        // Tapping a label hides the label area and lists 10 matching articles.
        click((View) withText(labels.flowLayout, "拆迁").getParent());
        await(() -> count(labels.mRecyclerView) == 10);
        assertEquals(View.GONE, labels.labelView.getVisibility());
        assertEquals("合肥市拆迁测绘服务询价公告", text(labels.mRecyclerView, 0, R.id.itemTitleView));
        click(labels.deletView);
        assertEquals(View.VISIBLE, labels.labelView.getVisibility());
        assertEquals(View.GONE, labels.mRefreshLayout.getVisibility());

        // Typing alone starts the search, with no confirm tap, and finds 3 articles.
        labels.editView.setText("杭州");
        await(() -> count(labels.mRecyclerView) == 3);
        assertEquals(View.VISIBLE, labels.mRefreshLayout.getVisibility());
        assertEquals("杭州市棚户区改造项目招标公告", text(labels.mRecyclerView, 0, R.id.itemTitleView));
        row(labels.mRecyclerView, 0).findViewById(R.id.itemView).performClick();
        ArticleDetailsActivity article = next(labels, ArticleDetailsActivity.class);
        // The title is checked only after the body has loaded from the server.
        await(() -> article.articleContentView.length() > 0);
        assertEquals("杭州市棚户区改造项目招标公告", article.articleTitleView.getText().toString());

        click(labels.deletView);
        assertEquals(View.VISIBLE, labels.labelView.getVisibility());
        // Going back to the labels also empties the list.
        assertEquals(0, count(labels.mRecyclerView));
    }

    @Test
    public void aRowWithoutAUrlOpensNothingThoughItsViewOpenedAnArticleBefore() {
        SearchLabelActivity labels = start(SearchLabelActivity.class);
        labels.editView.setText("杭州");
        await(() -> count(labels.mRecyclerView) == 3);
        // Replaces the list with a single row that has only an id and a title. Tapping the rebound
        // row must start no activity.
        labels.getLabelDataSuccess(ConvertUtil.jsonToArrayList("[{\"id\":9,\"post_title\":\"无链接\"}]", LabelDataBean.class));
        click(row(labels.mRecyclerView, 0).findViewById(R.id.itemView));
        assertNull(shadowOf(labels).getNextStartedActivity());
    }
}
