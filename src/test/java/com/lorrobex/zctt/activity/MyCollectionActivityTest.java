/*
 * Checks the favourites screen. It shows three seeded favourites newest first, and rightView
 * toggles an edit mode that shows the delete bar and a tick mark on rows. Delete with nothing
 * ticked gives a refusal toast; delete with ticked rows removes them on the server and leaves edit
 * mode. Afterwards a row tap opens the article instead of ticking it.
 */
package com.lorrobex.zctt.activity;

import static com.lorrobex.zctt.Rows.row;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

import server.Articles;

public class MyCollectionActivityTest extends AppTestCase {

    @Test
    public void favouritesListEditTickAndDeleteThenARowOpensTheArticle() throws Exception {
        loginAsDemo();
        Map<String, Object> demo = server.store().user(1);
        // Ids 3, 7 and 9, recorded in that order. Row 0 shows id 9, so the last recorded comes
        // first.
        for (int id : new int[]{3, 7, 9}) Articles.record(demo, "favorites", id);
        MyCollectionActivity collection = start(MyCollectionActivity.class);
        RecyclerView list = collection.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 3);
        idle();
        Map<String, Object> nine = Articles.byId(server.store(), 9);
        assertEquals(nine.get("post_title"), ((TextView) row(list, 0).findViewById(R.id.itemTitleView)).getText().toString());
        // The count view shows the article's post_hits as text.
        assertEquals(String.valueOf(nine.get("post_hits")), ((TextView) row(list, 0).findViewById(R.id.countView)).getText().toString());

        View delete = collection.findViewById(R.id.deletView);
        click(collection.findViewById(R.id.rightView));
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.imageChecked).getVisibility());
        click(delete);
        assertEquals("请选择需要取消收藏的文章", latestToast());
        // Ticking rows 0 and 2 selects ids 9 and 3, leaving only 7 on the server and in the list.
        click(row(list, 0).findViewById(R.id.itemView));
        click(row(list, 2).findViewById(R.id.itemView));
        click(delete);
        // The list shrinking to one row and the delete bar hiding together show that the delete
        // answered and edit mode ended.
        await(() -> list.getAdapter().getItemCount() == 1 && delete.getVisibility() == View.GONE);
        assertEquals("删除成功", latestToast());
        assertEquals(Collections.singletonList(7), Articles.ids(demo, "favorites"));

        idle();
        // Id 7 is now at row 0. With edit mode off, the tap opens the article with that id in the
        // BUNDEL bundle.
        click(row(list, 0).findViewById(R.id.itemView));
        assertEquals(7, next(collection, ArticleDetailsActivity.class).getIntent().getBundleExtra("BUNDEL").getInt("id"));
    }
}
