package com.melrotro.amote.robot.ef.haitiandi.uiListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Pulling the list down refreshes it, its footer loads more, and a failed load shows in the footer. */
@RunWith(RobolectricTestRunner.class)
public class CustomListViewTest {
    private CustomListView listView;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new CustomListView(activity, null);
        activity.setContentView(listView);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new ListViewListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[]{"a", "b", "c"}));
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
        event.setLocation(50, y);
        listView.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullingDownRefreshes() {
        touch(MotionEvent.ACTION_DOWN, 10);
        // dragged down well past the header's height, a step at a time
        for (int y = 60; y <= 1000; y += 50) {
            touch(MotionEvent.ACTION_MOVE, y);
            idle();
        }
        touch(MotionEvent.ACTION_UP, 1000);
        assertEquals(1, refreshes);
    }

    @Test
    public void footerLoadsMoreAndShowsAFailedLoad() {
        listView.footer.performClick();
        assertEquals(1, loads);
        assertTrue(listView.loadingMore);

        // the callers' failure path: footer state 3
        listView.setLoadState(3);
        TextView error = (TextView) listView.footer.findViewById(R.id.error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(listView.getContext().getString(R.string.wlan_move_control), error.getText().toString());

        // a successful load stops the footer's loading state
        listView.footer.performClick();
        assertEquals(2, loads);
        listView.stopLoading();
        assertTrue(!listView.loadingMore);
    }
}
