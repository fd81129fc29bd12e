/*
 * Tests the walk screen's LAN link: walk() signs in with robot1 bound at an IP, reports Wi-Fi as
 * connected, presses the robot page's walk button and builds the started WalkActivity2. When a
 * LanRobot listens on port 12345 of the local host, the test reads back the lines the screen sent;
 * without it the connection fails and the failure dialog shows. Each test that started a listener
 * has it closed in tearDown.
 */
package com.melrotro.amote.robot.haitiandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melrotro.stub.LanRobot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Driving the robot over the LAN: the walk screen from the robot page, against the LAN stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalkTest {
    /**
     * Set only by tests that start a listener; null otherwise, so tearDown skips closing.
     */
    private LanRobot lan;

    @After
    public void tearDown() throws Exception {
        if (lan != null) {
            lan.close();
        }
    }

    /**
     * Signs in with robot1 bound at the IP, Wi-Fi on and connected (as the system reports it: the
     * sticky network-state broadcast), and opens the walk screen from the robot page's walk button.
     */
    private static ActivityController<WalkActivity2> walk(String ip) throws Exception {
        MainActivity main = RobotPageCallTest.signInWithRobot(ip);
        Context app = RuntimeEnvironment.getApplication();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // Arguments are detailed state, type TYPE_WIFI, subtype 0, available true and state
        // CONNECTED.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
        main.findViewById(R.id.call_walk).performClick();
        // Under Robolectric the click only records the started intent, so the activity is built
        // from it and taken through setup; idle(500) lets the connection attempt finish and its
        // toast or dialog appear.
        ActivityController<WalkActivity2> walk = Robolectric.buildActivity(WalkActivity2.class, Screens.nextStarted()).setup();
        Screens.idle(500);
        return walk;
    }

    /** Presses a button and ends the gesture with the given action: up, or cancel when a parent takes it. */
    private static void hold(Activity screen, int button, int end) {
        View view = screen.findViewById(button);
        // Down at time 0 and the end event at 100 ms, both at (0,0), dispatched to the view itself
        // so its touch handler sees the whole gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, end, 0, 0, 0));
    }

    @Test
    public void walkSessionSendsEachCommandAsALine() throws Exception {
        lan = LanRobot.start(12345);
        ActivityController<WalkActivity2> controller = walk("127.0.0.1");
        WalkActivity2 screen = controller.get();
        assertEquals(screen.getString(R.string.dialog_socket_init_succed), ShadowToast.getTextOfLatestToast());

        // The six expected lines pair each command with a stop: the up ends forward, the cancel
        // ends turn_left, and head_back's request_robot_up is followed by the last stop.
        hold(screen, R.id.buttonl_forward, MotionEvent.ACTION_UP);
        hold(screen, R.id.buttonl_turn_left, MotionEvent.ACTION_CANCEL);
        screen.findViewById(R.id.head_back).performClick();
        screen.onBackPressed(); // leave
        // After the lifecycle is ended, awaitLines waits up to 2000 ms for exactly six lines.
        controller.pause().stop().destroy();

        assertEquals(Arrays.asList("request_robot_forward", "request_robot_stop", "request_robot_turn_left",
                "request_robot_stop", "request_robot_up", "request_robot_stop"), lan.awaitLines(6, 2000));
    }

    @Test
    public void unreachableRobotShowsTheFailureDialog() throws Exception {
        // No listener was started here, so the connection fails and the latest dialog must be the
        // failure dialog.
        WalkActivity2 screen = walk("127.0.0.1").get(); // nothing listens there
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("抱歉无法使用", ((TextView) dialog.findViewById(R.id.dialog_generic_htv_title)).getText().toString());
        assertEquals(screen.getString(R.string.dialog_socket_init_failed),
                ((TextView) dialog.findViewById(R.id.dialog_generic_htv_message)).getText().toString());
    }

    @Test
    public void qrCodeOfAnotherRobotIsRefused() throws Exception {
        WalkActivity2 screen = walk("127.0.0.1").get();
        ((Toolbar) screen.findViewById(R.id.id_toolbar)).getMenu().performIdentifierAction(1, 0); // "绑定IP地址"
        Bundle qr = new Bundle();
        // The scanned string names robot2 with the same IP, while walk() bound robot1 there, so
        // the bind is refused with a mismatch toast.
        qr.putString("resultString", "robot2@*@127.0.0.1");
        // Answers the intent the menu action started with RESULT_OK, the Bundle under extra
        // "Bundle"; idle(200) lets the screen handle it.
        shadowOf(screen).receiveResult(Screens.nextStarted(), Activity.RESULT_OK, new Intent().putExtra("Bundle", qr));
        Screens.idle(200);
        assertEquals("绑定失败,IP地址与机器人不匹配!", ShadowToast.getTextOfLatestToast());
    }
}
