/*
 * Builds a CustomListView in a bare activity with a three-row adapter and pull-load enabled, taps
 * its footer to start a load, then sets the failure state and checks that the footer's error view
 * shows the network message.
 */
package com.melrotro.amote.robot.ef.haitiandi.uiListView;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A failed load shows in the list's footer. */
@RunWith(RobolectricTestRunner.class)
public class CustomListViewTest {

    @Test
    public void footerShowsAFailedLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomListView listView = new CustomListView(activity, null);
        activity.setContentView(listView);
        listView.setPullLoadEnable(true);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[]{"a", "b", "c"}));
        // The click starts a load as a user would, before the failure is reported.
        listView.footer.performClick();

        // the callers' failure path: footer state 3
        listView.setLoadState(3);
        TextView error = (TextView) listView.footer.findViewById(R.id.error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The expected text is read from the string resource, so the check follows the resource,
        // not a fixed copy.
        assertEquals(activity.getString(R.string.wlan_move_control), error.getText().toString());
    }
}
