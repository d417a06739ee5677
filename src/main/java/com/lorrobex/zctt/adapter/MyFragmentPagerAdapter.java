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
        // Fragments are looked up using their title as the tag. The removals run at once, before
        // the list is replaced. Clearing titles also empties the list the caller passed in.
        if(titles != null){
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for(int i=0;i<titles.size();i++){
                ft.remove(fragmentManager.findFragmentByTag(titles.get(i)));
            }
            ft.commit();
            fragmentManager.executePendingTransactions();
            titles.clear();
        }
        mFragments = fragments;
        notifyDataSetChanged();
    }
    private FragmentManager fragmentManager;
}
