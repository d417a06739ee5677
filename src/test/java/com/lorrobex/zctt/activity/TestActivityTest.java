/*
 * Checks the region tree on TestActivity, where each tick or untick updates a toast listing the
 * ticked names. Whole provinces are listed by name, and cities are listed for provinces that are
 * only partly ticked.
 */
package com.lorrobex.zctt.activity;

import static com.lorrobex.zctt.activity.Steps.expand;
import static com.lorrobex.zctt.activity.Steps.tick;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TestActivityTest extends AppTestCase {

    @Test
    public void tickedRegionsAreToastedProvincesWholeAndCitiesOfPartlyTickedProvinces() {
        TestActivity test = start(TestActivity.class, new Intent(app, TestActivity.class));
        ListView tree = test.findViewById(R.id.lv_tree);
        // Collapsed, the tree has 34 top-level rows.
        assertEquals(34, tree.getAdapter().getCount());
        tick(tree, "北京");
        assertEquals("北京", latestToast());
        expand(tree, "安徽");
        // Expanding Anhui inserts its 17 city rows beneath it.
        assertEquals(34 + 17, tree.getAdapter().getCount());
        tick(tree, "合肥市");
        assertEquals("合肥市,北京", latestToast());
        tick(tree, "福建");
        assertEquals("合肥市,北京,福建", latestToast());
        int shown = ShadowToast.shownToastCount();
        tick(tree, "北京");
        // Unticking Beijing shows no new toast; the toast count stays the same.
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
