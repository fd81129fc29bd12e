/*
 * Drives the start, login and register screens with the Screens and Session helpers, acting as a
 * user would and checking what the screens show. Each test begins with StubServer running and the
 * process reset, so the app object is created only when the test opens its first screen. Account
 * state on EMClient is prepared before that point. For example, boundEarlier leaves a robot bound
 * on the service but no one logged in, so the app has to pick the binding up at login. The
 * assertions read toasts, dialogs, intents the app started and whether screens are finishing.
 */
package com.melrotro.amote.robot.haitiandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.RobotPeer;
import com.melrotro.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The start screen with its version, log in and register. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartLoginTest {

    @Before
    public void setUp() {
        StubServer.start();
        // This runs before any screen opens because the class loads its application lazily. The
        // app created later then sees a reset EMClient and empty singletons, not the ones an
        // earlier test's app left behind.
        Screens.newProcess();
    }

    /** The start screen, then (no session) the login screen it goes on to. */
    private static Activity startToLogin() {
        // The launcher intent comes from the package manager. Opening it is what creates the
        // application here.
        Activity start = Screens.launch();
        assertTrue(Screens.texts(start).contains(MyApplication.getInstance().getVersionName()));
        // Gives the start screen time to close itself and start the next screen. Screens.idle
        // waits this long in real time and then advances the main looper's clock by the same
        // amount.
        Screens.idle(2500);
        assertTrue(start.isFinishing());
        // follow throws an AssertionError when the start screen started nothing. This would be the
        // case if a session had been restored.
        Activity login = Screens.follow();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    private static void logIn(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(account);
        ((EditText) login.findViewById(R.id.userpassword)).setText(password);
        login.findViewById(R.id.login).performClick();
        // The login runs through the chat service and answers later. The second of idling lets its
        // toast, dialog or next screen arrive before the caller asserts.
        Screens.idle(1000);
    }

    private static String string(int id) {
        // Expected messages are read from the app's own resources, so the assertions follow the
        // resource text.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A robot the account bound in an earlier session: the chat service holds the binding. */
    private static void boundEarlier(String account, String password, String robot) throws Exception {
        EMClient.getInstance().createAccount(account, password);
        RobotPeer peer = RobotPeer.register(robot);
        final CountDownLatch in = new CountDownLatch(1);
        EMClient.getInstance().login(account, password, new EMCallBack() {
            public void onSuccess() {
                in.countDown();
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        // onError does nothing, so a failed login shows up only as this five-second wait returning
        // false.
        assertTrue(in.await(5, TimeUnit.SECONDS));
        EMClient.getInstance().contactManager().addContact(robot, "请求关联");
        // Polls for at most 100 rounds of 20 ms, about 2 s, until the robot peer lists the account
        // as a contact. The loop ends either way.
        for (int i = 0; i < 100 && !peer.getContacts().contains(account); i++) {
            Thread.sleep(20);
        }
        // Logging out leaves no session for the app to restore. The binding stays on the service.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void startShowsVersionThenLoginScreen() {
        Activity login = startToLogin();
        List<String> texts = Screens.texts(login);
        // texts also gathers the hints of empty fields, which is how the field labels appear in
        // this list.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("账号", "密码", "登录", "注册")));
    }

    @Test
    public void logInWithBoundRobotReachesMainScreen() throws Exception {
        boundEarlier("bob", "pw", "robot1");
        Activity login = startToLogin();
        logIn(login, "bob", "pw");
        assertTrue(login.isFinishing());
        // Keeping the controller lets followOver and back pause, stop and restart this same
        // main-screen instance.
        ActivityController<? extends Activity> mainScreen = Screens.start(Screens.nextStarted());
        Activity main = mainScreen.get();
        assertTrue(main instanceof MainActivity);

        Session.awaitProfiles(); // the robot's profile (stub server) gives its nick
        // Picks position 0 in the robot picker, which makes the bound robot the default.
        RobotPageCallTest.robotPicker().performItemClick(null, 0, 0);
        ((NavigationView) main.findViewById(R.id.id_nv_menu)).getMenu().performIdentifierAction(R.id.nav_my, 0);
        // followOver pauses the main screen, opens the screen the menu action started, then stops
        // the main screen.
        assertTrue(Screens.followOver(mainScreen) instanceof MyInfoActivity);
        Screens.back(mainScreen); // back from my info: the same main screen still shows the default robot's page
        // The name comes from the robot's profile, fetched during awaitProfiles.
        assertEquals("小墨", ((TextView) main.findViewById(R.id.call_robot_name)).getText().toString());
    }

    @Test
    public void loginScreenOfALoggedInUserGoesOnToMainAndCloses() throws Exception {
        EMClient.getInstance().createAccount(Session.USER, Session.PASSWORD);
        RobotPeer.register(Session.ROBOT);
        // Session.bound logs in and binds the robot without the UI. The login screen opened next
        // therefore finds a logged-in user.
        Session.bound();
        Activity login = Screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Setup ran onCreate through onResume inside open, so the screen has already decided to
        // move on by this point.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void logInWithoutRobotReachesAddRobotScreen() throws Exception {
        EMClient.getInstance().createAccount("alice", "pw");
        Activity login = startToLogin();
        logIn(login, "alice", "pw");
        // With no robot bound, login ends in this toast and the add-robot screen.
        assertEquals("您还未关联机器人!", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.follow() instanceof AddContactActivity);
    }

    @Test
    public void wrongPasswordAndEmptyAccountShowTheirMessageAndStay() throws Exception {
        EMClient.getInstance().createAccount("alice", "pw");
        Activity login = startToLogin();

        // An account made only of spaces is refused like an empty one: a toast, and no dialog.
        logIn(login, "  ", "pw");
        assertEquals(string(R.string.prompt_account_empty), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        logIn(login, "alice", "wrong");
        // The latest dialog is the app's error dialog. Its title and message are read by their
        // view ids.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.ERROR_EXCEPTION_LOGING_FAILED),
                ((TextView) dialog.findViewById(R.id.dialog_generic_htv_title)).getText().toString());
        assertEquals("用户账号或密码错误", ((TextView) dialog.findViewById(R.id.dialog_generic_htv_message)).getText().toString());

        // A failed login changes nothing: the login screen stays, there is no current user and no
        // screen was started.
        assertFalse(login.isFinishing());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void registerRefusesMismatchedPasswordsAndLogsInWithMatchingOnes() {
        Activity login = startToLogin();
        login.findViewById(R.id.register).performClick();
        // The intent is kept because receiveResult below needs the same one the login screen
        // started.
        Intent toRegister = Screens.nextStarted();
        Activity register = Screens.open(toRegister);
        ((EditText) register.findViewById(R.id.username)).setText("carol");
        ((EditText) register.findViewById(R.id.userpassword)).setText("pw1");
        ((EditText) register.findViewById(R.id.confirmpassword)).setText("pw2");
        register.findViewById(R.id.register).performClick();
        Screens.idle(300);
        // Mismatched confirmation shows a toast, and the register screen stays open.
        assertEquals(string(R.string.Two_input_password), ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        ((EditText) register.findViewById(R.id.confirmpassword)).setText("pw1");
        register.findViewById(R.id.register).performClick();
        Screens.idle(500);
        assertTrue(register.isFinishing());
        // Robolectric does not deliver activity results by itself. This passes the register
        // screen's result code and intent to the login screen as the system would on return.
        shadowOf(login).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        Screens.idle(1000);

        assertEquals("carol", EMClient.getInstance().getCurrentUser());
        assertTrue(login.isFinishing());
        // carol has no robot, so the login goes on to the add-robot screen.
        assertTrue(Screens.follow() instanceof AddContactActivity);
    }
}
