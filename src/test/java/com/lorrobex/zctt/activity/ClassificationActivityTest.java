/*
 * Checks category selection on the classification screen. Tapping a category in the "all" layout
 * copies it into the chosen layout and stores it in user 1's categoryFavorites. Tapping an already
 * chosen one only shows a toast, and tapping a chosen one removes it. After the token is dropped
 * on the server, a tap shows the not-logged-in toast and leaves the stored list as it was.
 */
package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Articles;

public class ClassificationActivityTest extends AppTestCase {

    /**
     * Reads each child's tvContent label in child order, so list equality also checks ordering.
     */
    private static List<String> labels(ViewGroup layout) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            names.add(((TextView) layout.getChildAt(i).findViewById(R.id.tvContent)).getText().toString());
        }
        return names;
    }

    @Test
    public void tappingCategoriesChoosesAndDropsThemOnTheServer() {
        String token = loginAsDemo();
        ClassificationActivity screen = start(ClassificationActivity.class);
        ViewGroup all = screen.findViewById(R.id.allFlowLayout), chosen = screen.findViewById(R.id.selectedFlowLayout);
        await(() -> all.getChildCount() == 4);
        assertEquals(Arrays.asList("政策法规", "行业动态", "征地拆迁", "案例解读"), labels(all));
        assertEquals(0, chosen.getChildCount());
        click(all.getChildAt(1));
        await(() -> chosen.getChildCount() == 1);
        click(all.getChildAt(3));
        await(() -> chosen.getChildCount() == 2);
        // The later pick (child 3) is listed before the earlier one (child 1).
        assertEquals(Arrays.asList("案例解读", "行业动态"), labels(chosen));
        click(all.getChildAt(1));
        await(() -> "您已收藏过该分类".equals(latestToast()));
        // Removing chosen child 0 drops 案例解读, which leaves 行业动态, stored on the server as category
        // id 2.
        click(chosen.getChildAt(0));
        await(() -> chosen.getChildCount() == 1);
        assertEquals(Arrays.asList("行业动态"), labels(chosen));
        assertEquals(Arrays.asList(2), Articles.ids(server.store().user(1), "categoryFavorites"));

        // With the token gone the next request is unauthenticated, so the stored favourites must
        // stay [2].
        server.store().dropToken(token);
        click(all.getChildAt(0));
        await(() -> "您尚未登录".equals(latestToast()));
        assertEquals(Arrays.asList(2), Articles.ids(server.store().user(1), "categoryFavorites"));
    }
}
