/*
 * Runs account events against a session set up by Session.fresh and Session.bound, in that order,
 * before Screens starts MainActivity. The tests cover the about screen and its link to problems, a
 * forced logout reported by the chat client, the robot unbinding the user, and an invitation plus
 * a text message arriving from robots. Asynchronous effects are awaited with Session.until polling
 * a condition, and each next screen is found from the intent the previous one started.
 */
package com.melrotro.amote.robot.haitiandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.RobotPeer;
import com.melrotro.amote.robot.ef.haitiandi.datadb.InviteMessgeDao;
import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;
import com.melrotro.amote.robot.ef.haitiandi.domain.InviteMessage;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Issue 19: about and problems, forced logout, and what the robot does to the account. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountEventsTest {
    /**
     * The peer on the robot's side: tests make it unbind or send text, and read what it received
     * or whom it is calling.
     */
    private RobotPeer robot;
    /**
     * Kept so Screens can follow activities opened over main and come back to this same instance.
     */
    private ActivityController<? extends Activity> mainScreen;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        robot = Session.fresh();
        Session.bound();
        mainScreen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main = (MainActivity) mainScreen.get();
    }

    @Test
    public void aboutShowsTheVersionAndOpensProblems() throws Exception {
        ((NavigationView) main.findViewById(R.id.id_nv_menu)).getMenu().performIdentifierAction(R.id.nav_about, 0);
        // followOver takes the activity started from the main screen, with main left beneath it,
        // not replaced.
        Activity about = Screens.followOver(mainScreen);
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertEquals(version, ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        about.findViewById(R.id.itemContainer2).performClick();
        assertTrue(Screens.follow() instanceof ProblemsActivity);

        // Going back returns to the original main instance, so its robot name view must still hold
        // Session.ROBOT.
        Screens.back(mainScreen); // back from about: the same main screen still shows the default robot's page
        assertEquals(Session.ROBOT, ((TextView) main.findViewById(R.id.call_robot_name)).getText().toString());
    }

    @Test
    public void loggedInElsewhereShowsTheConflictDialogThenLogin() {
        // The test relies on the app answering code 206 by starting MainActivity with the conflict
        // extra set.
        EMClient.getInstance().reportDisconnected(206);
        Session.until(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent conflict = Screens.nextStarted();
        assertTrue(conflict.getBooleanExtra("conflict", false));
        MainActivity flagged = (MainActivity) Screens.open(conflict);
        Dialog dialog = Session.dialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_generic_htv_message)).getText().toString()
                .contains("账号已在其他设备登录"));
        // The logout happens asynchronously, so the current user is null only after polling.
        Session.until(() -> EMClient.getInstance().getCurrentUser() == null);
        assertNull(EMClient.getInstance().getCurrentUser());

        // The dialog's second button finishes the flagged main screen and starts login, and
        // logging in again from there reaches MainActivity once more.
        dialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
        assertTrue(flagged.isFinishing());
        Activity login = Screens.follow();
        assertTrue(login instanceof LoginActivity);
        assertTrue(Session.login(login) instanceof MainActivity); // the next login syncs again and goes on
    }

    @Test
    public void theRobotUnbindingRemovesItWithAToast() {
        // One page before unbinding: the single bound robot.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount());
        // Counted first so the wait below ends on the toast this unbinding shows, not on an
        // earlier one.
        int toasts = ShadowToast.shownToastCount();
        robot.unbind(Session.USER);
        Session.until(() -> ShadowToast.shownToastCount() > toasts);

        assertEquals("你与\"robot1\" 解除了关联!", ShadowToast.getTextOfLatestToast());
        // Unbinding removes the contact from the local user table, clears the default robot to an
        // empty string and leaves the pager with no pages.
        assertFalse(new UserDao(main).getContactList().containsKey(Session.ROBOT));
        assertEquals("", AppPrefs.getInstance().getDefaultRobot());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void aBindRequestIsStoredAndATextMessageNotifies() {
        // robot2 is not bound. Its invite is stored as a received invitation, while the bound
        // robot's text produces the single notification counted below.
        RobotPeer.register("robot2").invite(Session.USER, "请求关联");
        robot.sendText(Session.USER, "你好");
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Session.until(() -> shadowOf(notifications).getAllNotifications().size() > 0);

        InviteMessage invite = null;
        // Scans the whole list and keeps the last message from robot2. If none matches, invite
        // stays null and getStatus below throws.
        for (InviteMessage message : new InviteMessgeDao(main).getMessagesList()) {
            invite = "robot2".equals(message.getFrom()) ? message : invite;
        }
        assertEquals(InviteMessage.InviteMesageStatus.BEINVITEED, invite.getStatus());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // tapping the notification opens a call to the robot that sent the message
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertTrue(Screens.open(tap) instanceof VoiceCallActivity);
        // The call is placed asynchronously, and the robot peer records the user once the call
        // reaches it.
        Session.until(() -> Session.USER.equals(robot.getCallWith()));
        assertEquals(Session.USER, robot.getCallWith());
    }
}
