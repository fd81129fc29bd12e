package com.melrotro.amote.robot.ef.smallink.listener;

import android.support.v4.view.ViewPager;

/**
 * viewpager换页监听
 * 
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {

	
	 
}
