/*
 * Pager adapter over the call-page fragments that CallViewPagerFragment owns. Before the owner
 * clears its list, updateFragments removes the old page fragments from the child FragmentManager.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

class CallPagerAdapter extends FragmentPagerAdapter {
    final CallViewPagerFragment fragment;
    FragmentTransaction transaction;
    FragmentManager fragmentManager;
	
	public List<Fragment> fragments;

	public CallPagerAdapter(CallViewPagerFragment fragment1, FragmentManager fm, List fragments) {
		super(fm);
        fragment=fragment1;
		this.fragments = fragments;
        fragmentManager=fm;
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		return fragments.get(arg0);
	}


    @Override
    public int getItemPosition(Object object) {
        // Reports every page as gone, so notifyDataSetChanged makes ViewPager rebuild all pages
        // from the current list.
        return POSITION_NONE;
    }

    /**
     * Removes each given fragment in one transaction and runs it at once with
     * executePendingTransactions, so the removal is complete before the list is cleared or
     * replaced. It then re-reads the owner's fragments list.
     */
    public void updateFragments(List<Fragment> fragments1) {
        if (this.fragments != null) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            for (Fragment fragment : fragments1) {
                this.transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
            // A committed transaction can't be reused, so the field is cleared and the next update
            // begins a new one.
            transaction = null;
            fragmentManager.executePendingTransactions();
        }

        this.fragments = fragment.fragments;
    }

}
