/*
 * Checks the main screen's tab bar and pager, read through the activity's tabLayout and viewPager
 * fields. The first test checks four custom tab views, each with a title, an icon and a fragment
 * class in order, and that selecting a tab moves the pager. Another test checks that a second back
 * press finishes both the main screen and an earlier started activity. The last test checks that
 * the adapter swaps in new fragments and detaches the old ones.
 */
package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.MyFragmentPagerAdapter;
import com.lorrobex.zctt.fragment.AboutWeFragment;
import com.lorrobex.zctt.fragment.InformationFragment;
import com.lorrobex.zctt.fragment.InvestigationFragment;
import com.lorrobex.zctt.fragment.SubscriptionCenterFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends AppTestCase {

    @Test
    public void fourTabsWithTheirPagesAndSelectingATabMovesThePager() {
        MainActivity main = start(MainActivity.class);
        TabLayout tabs = main.tabLayout;
        ViewPager pager = main.viewPager;
        String[] titles = {"首页", "我的订阅", "我的", "资讯"};
        Class<?>[] pages = {InvestigationFragment.class, SubscriptionCenterFragment.class, AboutWeFragment.class,
                InformationFragment.class};
        assertEquals(4, tabs.getTabCount());
        // For index i, the tab title, the icon background and the i-th fragment held by the
        // fragment manager must all match, so the manager's fragment order follows the page order.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_text)).getText().toString());
            assertNotNull(tabs.getTabAt(i).getCustomView().findViewById(R.id.imageView).getBackground());
            assertEquals(pages[i], main.getSupportFragmentManager().getFragments().get(i).getClass());
        }
        tabs.getTabAt(2).select();
        // The pager's current item and the tab views' selection are read only after idle.
        idle();
        assertEquals(2, pager.getCurrentItem());
        // The custom tab view's tabItem mirrors the selection: the chosen tab reads as selected
        // and the first tab, chosen before, no longer does.
        assertTrue(tabs.getTabAt(2).getCustomView().findViewById(R.id.tabItem).isSelected());
        assertFalse(tabs.getTabAt(0).getCustomView().findViewById(R.id.tabItem).isSelected());
    }

    @Test
    public void backTwiceWithinThreeSecondsEndsTheApp() {
        // This LoginActivity, started first, shows that leaving finishes other open activities
        // too, not only main.
        LoginActivity other = start(LoginActivity.class);
        MainActivity main = start(MainActivity.class);
        // The first press is consumed (onKeyDown returns true) and only shows the exit string as a
        // toast; main stays open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(main.getString(R.string.exit), latestToast());
        assertFalse(main.isFinishing());
        // The second press follows at once, so both main and the earlier login screen are
        // finishing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void newFragmentsTakeThePlaceOfTheOldPages() {
        MainActivity main = start(MainActivity.class);
        // the old pages have had their replies, which removed pages could not take
        await(() -> "尚未登录".equals(textOf(main, R.id.nameView)) && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // The page at position 0 before the swap must end up detached.
        Fragment old = main.getSupportFragmentManager().getFragments().get(0);
        List<Fragment> pages = Arrays.asList(new InvestigationFragment(), new SubscriptionCenterFragment(),
                new AboutWeFragment(), new InformationFragment());
        ((MyFragmentPagerAdapter) main.viewPager.getAdapter()).setNewFragments(pages);
        idle();
        assertTrue(main.getSupportFragmentManager().getFragments().containsAll(pages));
        assertFalse(old.isAdded());
    }
}
