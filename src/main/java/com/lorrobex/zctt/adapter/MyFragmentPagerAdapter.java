package com.lorrobex.zctt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Pager over a list of fragments with one title per page. setNewFragments swaps the list.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> titles;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment>mFragments, List<String> titles) {
        super(fm);
        this.fragmentManager = fm;
        this.titles=titles;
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

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void setNewFragments(List<Fragment> fragments) {
        // The old pages are removed as they are, since the pager tags them with tags of its own.
        // The removals run at once, before the list is replaced. Clearing titles also empties the
        // list the caller passed in.
        if(titles != null){
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for(int i=0;i<mFragments.size();i++){
                ft.remove(mFragments.get(i));
            }
            ft.commit();
            fragmentManager.executePendingTransactions();
            titles.clear();
        }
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
    private FragmentManager fragmentManager;
}
