/*
 * Supplies a fixed list of views as the pages of a ViewPager.
 */
package com.melrotro.amote.robot.haitiandi;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

	final PlayActivity activity ;
	public List<View> views;

	/**
	 * The list is raw, so each element must be a View or later reads will fail with a cast error.
	 */
	public GuidePagerAdapter(PlayActivity playActivity , List views) {
		this.activity = playActivity;
		this.views = views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	/**
	 * Returns the page view itself as its key, which is why isViewFromObject can compare by
	 * identity.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View container, Object object) {
		return (container == object);
	}

}
