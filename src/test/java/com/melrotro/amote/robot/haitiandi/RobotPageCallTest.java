/*
 * Tests the robot page on the main screen's call tab, video and voice calls in both directions,
 * and the driving controls of the monitor screen, all against a simulated robot peer.
 * signInWithRobot, followWithin and robotPicker are package-visible statics that build the shared
 * start state. Because login and binding finish asynchronously, started screens are found by
 * polling nextStarted between idle steps. Each call is checked from both ends: the call screen's
 * state text, the peer's call partner, and the record the chat manager saves when the call ends.
 */
package com.melrotro.amote.robot.haitiandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.RobotPeer;
import com.hyphenate.util.PathUtil;
import com.melrotro.amote.robot.ef.haitiandi.fragment.CallFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The call tab's robot page, video and voice calls, and monitoring with driving. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RobotPageCallTest {
    static final String USER = "user1";
    /**
     * The robot id is also the first part of the QR code that signInWithRobot scans.
     */
    static final String ROBOT = "robot1";

    private RobotPeer robot;
    private MainActivity main;

    /**
     * A new process; then as a user: logs in (a new account) on the login screen, binds robot1 by
     * its QR code "robot1@*@ip" on the add-robot screen, picks it as the default robot; returns the
     * main screen.
     */
    static MainActivity signInWithRobot(String ip) throws Exception {
        // A new process comes first, and only then are the peer and the account created in it.
        Screens.newProcess();
        RobotPeer.register(ROBOT);
        EMClient.getInstance().createAccount(USER, "pw");
        // The login screen is opened directly, which skips the start screen and its timer.
        Activity login = Screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.username)).setText(USER);
        ((EditText) login.findViewById(R.id.userpassword)).setText("pw");
        login.findViewById(R.id.login).performClick();
        Activity add = followWithin(5000);
        add.findViewById(R.id.qrcord_submit).performClick();
        Bundle qr = new Bundle();
        qr.putString("resultString", ROBOT + "@*@" + ip);
        // The scanner screen is never opened. Its result goes back to the add-robot screen under
        // the intent that the scan button started.
        shadowOf(add).receiveResult(Screens.nextStarted(), Activity.RESULT_OK, new Intent().putExtra("Bundle", qr));
        MainActivity main = (MainActivity) followWithin(5000);
        // Row 0 of the picker is the only robot bound, robot1.
        robotPicker().performItemClick(null, 0, 0);
        Screens.idle(500);
        return main;
    }

    /** The default-robot picker's list (the update check may show its dialog too). */
    static ListView robotPicker() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The picker is told apart from other shown dialogs by the simple-list view it
            // contains.
            if (dialog.isShowing() && dialog.findViewById(R.id.dialog_simplelist_list) != null) {
                return dialog.findViewById(R.id.dialog_simplelist_list);
            }
        }
        throw new AssertionError("no robot picker");
    }

    /** Opens the next screen the app starts, waiting up to the time given for it. */
    static Activity followWithin(long millis) {
        return Screens.open(startedWithin(millis));
    }

    private static Intent startedWithin(long millis) {
        // Polling with millis 2000 checks at 0, 100, … 2000 ms: 21 checks and 20 idles of 100 ms.
        // It throws once the check at waited 2000 finds nothing.
        for (long waited = 0; ; waited += 100) {
            Intent next = Screens.nextStarted();
            if (next != null) {
                return next;
            }
            if (waited >= millis) {
                throw new AssertionError("no screen was started");
            }
            Screens.idle(100);
        }
    }

    @Before
    public void setUp() throws Exception {
        main = signInWithRobot("127.0.0.1");
        // RobotPeer.get returns the peer that signInWithRobot registered.
        robot = RobotPeer.get(ROBOT);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private EMMessage lastRecord() {
        List<EMMessage> saved = EMClient.getInstance().chatManager().getSavedMessages();
        // The newest saved message, which is the call record. This throws if nothing has been
        // saved.
        return saved.get(saved.size() - 1);
    }

    @Test
    public void pageShowsRobotBatteryAndStatusAfterRefresh() {
        assertEquals(ROBOT, text(main, R.id.call_robot_name));
        assertEquals("剩余电量100%", text(main, R.id.call_robot_battery));
        robot.setBattery("42");
        robot.setStatus("3");
        // Each CallFragment child of the call tab is refreshed, as a swipe would refresh it.
        for (Fragment page : main.callFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof CallFragment) {
                ((CallFragment) page).onRefresh(); // the page's swipe-to-refresh
            }
        }
        Screens.idle(500);
        assertEquals("剩余电量42%", text(main, R.id.call_robot_battery));
        ImageView status = (ImageView) main.findViewById(R.id.call_robot_status);
        // After setStatus("3") and a refresh, the status image comes from robot_online and the
        // signal image is at level 3.
        assertEquals(R.drawable.robot_online, shadowOf(status.getDrawable()).getCreatedFromResId());
        assertEquals(3, ((ImageView) main.findViewById(R.id.call_robot_signal)).getDrawable().getLevel());
    }

    @Test
    public void videoCallConnectsAndHangsUpWithRecord() {
        main.findViewById(R.id.call_video).performClick();
        Activity call = Screens.follow();
        Screens.idle(500);
        assertEquals(string(R.string.In_the_call), text(call, R.id.tv_call_state));
        assertEquals(View.VISIBLE, call.findViewById(R.id.chronometer).getVisibility());
        // Once connected, the screen shows the in-call state with a running chronometer, and the
        // peer's partner is the user.
        assertEquals(USER, robot.getCallWith());
        TextView record = (TextView) call.findViewById(R.id.btn_record_video);
        // The first tap starts recording, and the second stops it and writes a file into the video
        // directory. The toast then names that file's absolute path.
        record.performClick();
        assertEquals(string(R.string.stop_record), record.getText().toString());
        record.performClick();
        File video = PathUtil.getInstance().getVideoPath().listFiles()[0];
        assertEquals(String.format(string(R.string.record_finish_toast), video.getAbsolutePath()),
                ShadowToast.getTextOfLatestToast());

        call.findViewById(R.id.btn_hangup_call).performClick();
        Screens.idle(1500);
        // Hanging up finishes the screen and ends the call at the peer. The saved record starts
        // with the call duration and is marked as a video call.
        assertTrue(call.isFinishing());
        assertNull(robot.getCallWith());
        EMMessage saved = lastRecord();
        assertTrue(((EMTextMessageBody) saved.getBody()).getMessage().startsWith(string(R.string.call_duration)));
        assertTrue(saved.toString().contains("is_video_call=true"));
    }

    @Test
    public void refusedCallShowsRefusal() {
        // With REFUSE set, the state text shows the refusal after 300 ms. The screen then finishes
        // within 1200 ms more, leaving a refusal record.
        robot.setCallAnswer(RobotPeer.CallAnswer.REFUSE);
        main.findViewById(R.id.call_voice).performClick();
        Activity call = Screens.follow();
        Screens.idle(300);
        assertEquals(string(R.string.The_other_party_refused_to_accept), text(call, R.id.tv_call_state));
        Screens.idle(1200);
        assertTrue(call.isFinishing());
        assertEquals(string(R.string.The_other_party_has_refused_to), ((EMTextMessageBody) lastRecord().getBody()).getMessage());
    }

    @Test
    public void incomingVoiceCallOpensVoiceScreenAndIsAnswered() {
        // the phone has a ringtone (Robolectric's media player knows the default ringtone's sound)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo());
        // The peer rings the user; its false argument is taken as a voice call, since the test
        // expects VoiceCallActivity.
        assertTrue(robot.ringUser(USER, false));
        Activity call = followWithin(2000);
        assertTrue(call instanceof VoiceCallActivity);
        // The incoming-call controls are visible before the call is answered.
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_coming_call).getVisibility());
        call.findViewById(R.id.btn_answer_call).performClick();
        Screens.idle(500);
        assertEquals(string(R.string.In_the_call), text(call, R.id.tv_call_state));
        assertEquals(USER, robot.getCallWith());
    }

    @Test
    public void monitoringHoldForwardThenReleaseSendsForwardThenStop() {
        main.findViewById(R.id.call_monitor).performClick();
        // The monitor screen is built through a controller, so it can be destroyed at the end.
        ActivityController<VideoJKActivity> controller =
                Robolectric.buildActivity(VideoJKActivity.class, startedWithin(2000)).setup();
        VideoJKActivity monitor = controller.get();
        Screens.idle(500);
        monitor.findViewById(R.id.open_move).performClick();
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.move_control).getVisibility());

        View forward = monitor.findViewById(R.id.buttonl_forward);
        // A down event then an up event 100 ms later stand for holding the forward button and
        // letting go.
        forward.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        forward.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 0, 0, 0));
        Screens.idle(300);
        List<String> actions = robot.getReceivedActions();
        // Only actions from the surveillance request onward are compared, which skips anything the
        // robot received before. They must arrive in the order surveillance, forward, stop.
        assertEquals(Arrays.asList("request_robot_surveillance", "request_robot_forward", "request_robot_stop"),
                actions.subList(actions.indexOf("request_robot_surveillance"), actions.size()));
        controller.pause().stop().destroy(); // leaving ends the screen's polling thread
    }
}
