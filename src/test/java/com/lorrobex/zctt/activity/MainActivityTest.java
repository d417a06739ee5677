package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.fragment.AboutWeFragment;
import com.lorrobex.zctt.fragment.InformationFragment;
import com.lorrobex.zctt.fragment.InvestigationFragment;
import com.lorrobex.zctt.fragment.SubscriptionCenterFragment;

import org.junit.Test;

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
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_text)).getText().toString());
            assertNotNull(tabs.getTabAt(i).getCustomView().findViewById(R.id.imageView).getBackground());
            assertEquals(pages[i], main.getSupportFragmentManager().getFragments().get(i).getClass());
        }
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getTabAt(2).getCustomView().findViewById(R.id.tabItem).isSelected());
        assertFalse(tabs.getTabAt(0).getCustomView().findViewById(R.id.tabItem).isSelected());
    }

    @Test
    public void backTwiceWithinThreeSecondsEndsTheApp() {
        LoginActivity other = start(LoginActivity.class);
        MainActivity main = start(MainActivity.class);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(main.getString(R.string.exit), latestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }
}
