/*
 * An interface that adds nothing to the support library's ViewPager.OnPageChangeListener.
 */
package com.melrotro.amote.robot.ef.haitiandi.listener;

import android.support.v4.view.ViewPager;

public interface  PageChangeListener extends ViewPager.OnPageChangeListener {

}
