/*
 * PagerAdapter over a list of Views that are built in advance. The key object for each page is the
 * View itself, so isViewFromObject only checks identity. instantiateItem adds the View at position
 * i to the ViewPager, destroyItem removes it, and the list's size is the page count.
 */
package com.melrotro.amote.robot.control.smallink;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	public List<View> items;
	final PlayActivity activity;

	/**
	 * Keeps the caller's list itself, so later changes to that list change the pages this adapter
	 * reports.
	 */
	public ViewPagerAdapter(PlayActivity playActivity, List list) {
		super();
		activity = playActivity;
		items = list;
	}

	@Override
	public void destroyItem(View view, int i, Object obj) {
		((ViewPager) view).removeView(items.get(i));
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(View view, int i) {
		((ViewPager) view).addView(items.get(i), 0);
		return items.get(i);
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}
}
