package com.lorrobex.zctt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages are never destroyed because destroyItem is empty, so every fragment stays in the manager
 * until setNewFragments removes it.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private  List<String> titles;//顶部栏内容
    private  List<Fragment> mFragments;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragments , List<String> titles) {
        super(fm);
        this.fragmentManager = fm;
        // The caller's list is kept by reference. setNewFragments clears it, which also empties
        // the caller's copy.
        this.titles = titles;
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * 重写getPageTitle方法用于显示页卡标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment, or this throws IndexOutOfBoundsException.
        return titles.get(position);
    }

    /**
     * 设置新的fragments列表
     *
     * @param fragments 新的fragments列表
     */
    public void setNewFragments(List<Fragment> fragments) {
        //清除旧的fragments
        if (titles !=null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                // The pager tags the pages it adds with tags of its own, so the old pages are
                // removed as they are.
                Fragment fragment = mFragments.get(i);
                if (fragment != null) {
                    ft.remove(fragment);
                }
            }
            ft.commit();
            // This forces the removals to finish before notifyDataSetChanged rebuilds the pages.
            fragmentManager.executePendingTransactions();
            titles.clear();
        }

        // titles is now empty, so it must be refilled to match before page titles are requested.
        mFragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Every page is built again from the list, so the pages of setNewFragments take the place of
     * the removed ones.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 空实现，页面不被销毁
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //覆写destroyItem并且空实现,这样每个Fragment中的视图就不会被销毁
    }
}
