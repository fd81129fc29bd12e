/*
 * Pager adapter whose page list can be swapped. getItem and getCount read the fragments list.
 * getItemPosition always reports POSITION_NONE, so notifyDataSetChanged recreates every page
 * instead of reusing cached ones. updateFragments removes the given old fragments from the child
 * FragmentManager and then points fragments at RobotPagerFragment's list.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * 可动态修改Fragment列表的适配器
 */
class RobotPagerAdapter extends FragmentPagerAdapter {
    final RobotPagerFragment pagerHost;
    public List<Fragment> fragments;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;

    public RobotPagerAdapter(RobotPagerFragment pagerHost, FragmentManager fm, List fragments) {
        super(fm);
        this.pagerHost = pagerHost;
        this.fragments = fragments;
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 动态修改Fragment列表
     */
    public void updateFragments(List<Fragment> list) {
        if (fragments != null) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            for (Fragment fragment : list) {
                transaction.remove(fragment);
            }
            // Committing with state loss allowed and then executing pending transactions runs the
            // removals synchronously, so the old fragments are gone before the pager asks getItem
            // for new ones.
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
        fragments = pagerHost.fragments;
    }
}
