/*
 * Tests binding robots to a user and managing them through the app's screens, with a stub server
 * and simulated robot peers under Robolectric. Each test starts a new process, creates the account
 * alice and registers robot1 and robot2. logIn walks from launch through login. scan stands in for
 * the QR scanner by returning its result bundle straight to the add-robot screen. Screens started
 * for a result are opened with child, and back then delivers their result code and intent to the
 * caller, because Robolectric does not deliver results by itself. twoRobots sets up the shared
 * state of two bound robots for the list, default-robot, edit and unbind tests.
 */
package com.melrotro.amote.robot.haitiandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.RobotPeer;
import com.hyphenate.easeui.domain.EaseUser;
import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;
import com.melrotro.amote.robot.ef.haitiandi.zxing.CaptureActivity;
import com.melrotro.amote.robot.haitiandi.base.GenericDialog;
import com.melrotro.amote.robot.haitiandi.contact.LoadingDialog;
import com.melrotro.amote.robot.haitiandi.contact.SimpleListDialog;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The robot jobs: bind by QR, robot list, default robot, edit, unbind. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RobotJobsTest {
    /**
     * The account created in setUp and typed on the login screen.
     */
    private static final String USER = "alice";

    private RobotPeer robot1;
    private RobotPeer robot2;
    /**
     * Intent of the last screen that child opened, kept so back can answer that exact request.
     */
    private Intent forResult;

    @Before
    public void setUp() throws Exception {
        Screens.newProcess();
        try {
            StubServer.start();
        } catch (IllegalStateException portTaken) {
            // another run's stub server answers on the port, from the same data
        }
        // The password "pw" is what logIn types, and the two peers are the ones the QR codes name.
        EMClient.getInstance().createAccount(USER, "pw");
        robot1 = RobotPeer.register("robot1");
        robot2 = RobotPeer.register("robot2");
    }

    /** From the start screen through the login screen; returns the screen login leads to. */
    private static Activity logIn() {
        // Idling 2500 ms lets the start screen's timer move on to the login screen, which follow
        // then opens.
        Screens.launch();
        Screens.idle(2500);
        Activity login = Screens.follow();
        ((EditText) login.findViewById(R.id.username)).setText(USER);
        ((EditText) login.findViewById(R.id.userpassword)).setText("pw");
        login.findViewById(R.id.login).performClick();
        // Login ends asynchronously, so the helper waits until the app has started its next screen
        // before opening it.
        Session.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity next = Screens.follow();
        Session.awaitProfiles();
        return next;
    }

    /** Taps "scan" on the add-robot screen; the scanner hands the code it read back to the screen. */
    private static void scan(Activity add, String code) {
        // The scan button starts the scanner, and the assertion checks that the started screen is
        // CaptureActivity.
        add.findViewById(R.id.qrcord_submit).performClick();
        Intent scanner = Screens.nextStarted();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The add-robot screen reads the code as "resultString" inside a Bundle stored under the
        // "Bundle" extra. Valid codes take the form id@*@ip, such as robot1@*@127.0.0.1.
        Bundle bundle = new Bundle();
        bundle.putString("resultString", code);
        shadowOf(add).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("Bundle", bundle));
        // Gives the bind request and its reply 1500 ms of looper time before callers check the
        // outcome.
        Screens.idle(1500);
    }

    /** Taps a toolbar menu item (the app's item listeners answer false, so no result is checked). */
    private static void menu(Activity screen, int itemId) {
        Screens.idle(50);
        ((Toolbar) screen.findViewById(R.id.id_toolbar)).getMenu().performIdentifierAction(itemId, 0);
    }

    /** Drawer → robot management. */
    private static Activity robotList(Activity main) {
        ((NavigationView) main.findViewById(R.id.id_nv_menu)).getMenu().performIdentifierAction(R.id.nav_manager_robot, 0);
        // The robot list is opened from the drawer and given 100 ms before its rows are read.
        Activity list = Screens.follow();
        Screens.idle(100);
        return list;
    }

    /** Logs in, binds robot1 on the add-robot screen, then robot2 from the robot list's add item. */
    private static MainActivity twoRobots() {
        // The first bind is made on the add-robot screen that login leads to, and the second from
        // the list's add item. The second bind leads to the main screen, which the last follow
        // returns.
        scan(logIn(), "robot1@*@127.0.0.1");
        Activity list = robotList(Screens.follow());
        menu(list, R.id.ab_add);
        scan(Screens.follow(), "robot2@*@127.0.0.2");
        return (MainActivity) Screens.follow();
    }

    /** Picks the robot in the default-robot picker on screen. */
    private static void pick(String robotId) {
        SimpleListDialog picker = null;
        // The loop keeps the last SimpleListDialog that is still showing, so dialogs that were
        // shown earlier or are closed are passed over.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SimpleListDialog && dialog.isShowing()) {
                picker = (SimpleListDialog) dialog;
            }
        }
        assertNotNull("no robot picker", picker);
        ListView list = (ListView) picker.findViewById(R.id.dialog_simplelist_list);
        // Adapter items are EaseUser entries matched by username; the click uses position i with
        // id i.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((EaseUser) list.getAdapter().getItem(i)).getUsername().equals(robotId)) {
                list.performItemClick(null, i, i);
                Screens.idle(300);
                return;
            }
        }
        throw new AssertionError(robotId + " not offered");
    }

    /** The robot list's rows, laid out. */
    private static RecyclerView rows(Activity list) {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.my_recycler_view);
        // RecyclerView creates no child views until it is laid out, so it is measured and laid out
        // into fixed 1000×2000 bounds before getChildCount is read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    /** Texts of the robot list's rows: id, nick, relation, statistics period of each. */
    private static List<String> rowTexts(Activity list) {
        RecyclerView rows = rows(list);
        List<String> out = new ArrayList<>();
        // Each row adds four texts in a fixed order, so two robots give 8 entries.
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (int id : new int[]{R.id.robot_item_name, R.id.robot_item_nick, R.id.robot_item_relation, R.id.robot_item_statistical}) {
                out.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
            }
        }
        return out;
    }

    /** Taps the robot's row in the robot list; returns the robot settings screen. */
    private static Activity openRobot(Activity list, String robotId) {
        RecyclerView rows = rows(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = (TextView) rows.getChildAt(i).findViewById(R.id.robot_item_name);
            // Rows are matched on their id text. If no row matches, an AssertionError is thrown.
            if (name.getText().toString().equals(robotId)) {
                rows.getChildAt(i).performClick();
                return Screens.follow();
            }
        }
        throw new AssertionError(robotId + " not listed");
    }

    /** Opens the screen the caller started for a result. */
    private Activity child() {
        // The intent is stored before it is opened, because back needs it later.
        forResult = Screens.nextStarted();
        return Screens.open(forResult);
    }

    /** The child screen has finished: its result goes back to the caller. */
    private void back(Activity caller, Activity child) {
        // The child must have finished. Its result code and intent are then handed to the caller
        // as if the system returned them.
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(forResult, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        // Expected texts come from the app's resources, so the assertions follow its string table.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void bindTwoRobotsByQrCode() {
        Activity add = logIn();
        // After a first login with no robot bound, login leads to the add-robot screen.
        assertTrue(add instanceof AddContactActivity);

        // A code without the id@*@ip form is refused as an invalid account, and nothing gets
        // bound.
        scan(add, "robot1#127.0.0.1");
        assertEquals(string(R.string.Invalid_account), ShadowToast.getTextOfLatestToast());
        assertTrue(robot1.getContacts().isEmpty());

        // A valid code adds the user to the robot's contacts and stores the robot's IP in the
        // local contact database.
        scan(add, "robot1@*@127.0.0.1");
        assertEquals(Arrays.asList(USER), robot1.getContacts());
        assertEquals("127.0.0.1", new UserDao(add).getContact("robot1").getIp());
        assertTrue(add.isFinishing());
        // A controller for the main screen is kept, so it can later get a new intent and be
        // resumed.
        ActivityController<? extends Activity> mainScreen = Screens.start(Screens.nextStarted());
        Activity main = mainScreen.get();
        assertTrue(main instanceof MainActivity);
        // Once a robot is bound, the main screen offers the default-robot picker.
        pick("robot1");

        ((NavigationView) main.findViewById(R.id.id_nv_menu)).getMenu().performIdentifierAction(R.id.nav_manager_robot, 0);
        Activity list = Screens.followOver(mainScreen);
        menu(list, R.id.ab_add);
        Activity add2 = Screens.follow();
        // Scanning a robot that is already bound shows the already-linked toast.
        scan(add2, "robot1@*@127.0.0.1");
        assertEquals("你已关联过!", ShadowToast.getTextOfLatestToast());
        scan(add2, "robot2@*@127.0.0.2");
        assertEquals(Arrays.asList(USER), robot2.getContacts());
        assertEquals("127.0.0.2", new UserDao(add2).getContact("robot2").getIp());
        // the main screen is singleTask: the running one comes back with the intent, still on the default robot's page
        Intent toMain = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The running main screen is restarted, given the new intent and resumed, and it still
        // shows robot1.
        mainScreen.restart().newIntent(toMain).resume();
        Screens.idle(300);
        assertEquals("robot1", text(main, R.id.call_robot_name));
    }

    @Test
    public void backKeyLeavesTheFirstAddRobotScreenAndLogsOut() {
        Activity add = logIn();
        // The Back key on the first add-robot screen finishes it and starts an asynchronous
        // logout.
        add.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(add.isFinishing());
        Session.until(() -> EMClient.getInstance().getCurrentUser() == null);
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void bindRefusedForBadAccountNoNetworkOrTheRobotsRefusal() {
        Activity add = logIn();

        // A slash in the id makes the code invalid, even in the right form.
        scan(add, "robot/1@*@127.0.0.1");
        assertEquals(string(R.string.Invalid_account), ShadowToast.getTextOfLatestToast());

        // Clearing the active network makes the app report a network error before it shows any
        // loading dialog. The old network is restored for the next case.
        ConnectivityManager connectivity = (ConnectivityManager) add.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        scan(add, "robot1@*@127.0.0.1");
        assertEquals(string(R.string.Network_err), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // When robot2 refuses, the loading dialog is shown and then closed, and the toast names
        // the robot that refused.
        robot2.setAcceptBind(false);
        scan(add, "robot2@*@127.0.0.2");
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("\"robot2\" 拒绝了你的好友请求!", ShadowToast.getTextOfLatestToast());

        // After all three refusals nothing is bound, the add-robot screen is still open and no
        // screen was started.
        assertTrue(robot1.getContacts().isEmpty());
        assertTrue(robot2.getContacts().isEmpty());
        assertFalse(add.isFinishing());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void robotListShowsBothRobots() {
        List<String> rows = rowTexts(robotList(twoRobots()));
        // 8 texts come from 2 rows of 4. Freshly bound robots show the default nick and relation
        // labels and the one-week period.
        assertEquals(8, rows.size());
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("robot1", "robot2", "昵称", "关系", "统计天数：一周")));
    }

    @Test
    public void chooseTheDefaultRobot() {
        MainActivity main = twoRobots();
        // Picking robot2 stores it as the default robot, and the main screen shows its id.
        pick("robot2");
        assertEquals("robot2", AppPrefs.getInstance().getDefaultRobot());
        assertTrue(Screens.texts(main).contains("robot2"));

        // The switch-account toolbar item brings the picker back, so the default robot can be
        // changed.
        menu(main, R.id.action_swithc_account_menu);
        pick("robot1");
        assertEquals("robot1", AppPrefs.getInstance().getDefaultRobot());
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("robot1"));
    }

    @Test
    public void editNickRelationBirthdayAndStatisticsPeriod() {
        Activity edit = openRobot(robotList(twoRobots()), "robot1");
        assertEquals("robot1", text(edit, R.id.id));

        edit.findViewById(R.id.nickview).performClick();
        Activity nick = child();
        // Submitting the nick editor with no text is refused, and the editor stays open.
        nick.findViewById(R.id.submit).performClick();
        Screens.idle(50);
        assertEquals("昵称为空", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        ((EditText) nick.findViewById(R.id.edittext)).setText("小白");
        nick.findViewById(R.id.submit).performClick();
        back(edit, nick);
        assertEquals("小白", text(edit, R.id.nick));

        edit.findViewById(R.id.relationview).performClick();
        Activity relation = child();
        ((EditText) relation.findViewById(R.id.edittext)).setText("爸爸");
        relation.findViewById(R.id.submit).performClick();
        back(edit, relation);
        assertEquals("爸爸", text(edit, R.id.relation));

        edit.findViewById(R.id.birthdayview).performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so updateDate(2015, 2, 7) is 7 March, shown as
        // "2015/03/07".
        birthday.updateDate(2015, 2, 7);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(50);
        assertEquals("2015/03/07", text(edit, R.id.birthday));

        edit.findViewById(R.id.statisticalview).performClick();
        Activity period = child();
        // The third period choice is stored as "2" and shown as one month.
        period.findViewById(R.id.statisticaliew3).performClick();
        period.findViewById(R.id.submit).performClick();
        back(edit, period);
        assertEquals("一个月", text(edit, R.id.statistical));

        // All four edits are written to the local contact database.
        EaseUser saved = new UserDao(edit).getContact("robot1");
        assertEquals(Arrays.asList("小白", "爸爸", "2015/03/07", "2"),
                Arrays.asList(saved.getNick(), saved.getRelation(), saved.getBirthday(), saved.getStatistical()));
        // Opening the main screen from the settings screen and then the list shows the edited
        // rows.
        Activity list = robotList(Screens.open(new Intent(edit, MainActivity.class)));
        assertTrue(rowTexts(list).containsAll(Arrays.asList("小白", "爸爸", "统计天数：一个月")));
    }

    @Test
    public void unbindTheDefaultRobot() {
        MainActivity main = twoRobots();
        pick("robot1");
        Activity edit = openRobot(robotList(main), "robot1");

        // The delete row asks for confirmation with the dissociate message, and button2 confirms.
        edit.findViewById(R.id.delet).performClick();
        GenericDialog confirm = (GenericDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.Dissociated_dialog_mess),
                ((TextView) confirm.findViewById(R.id.dialog_generic_htv_message)).getText().toString());
        confirm.findViewById(R.id.dialog_generic_btn_button2).performClick();
        Screens.idle(500);

        // Unbinding robot1 finishes its settings screen, removes the user from robot1's contacts
        // and removes robot1 from the local database. robot2 is kept, and the default robot is
        // reset to "".
        assertTrue(edit.isFinishing());
        assertTrue(robot1.getContacts().isEmpty());
        assertEquals(Arrays.asList(USER), robot2.getContacts());
        assertNull(new UserDao(edit).getContact("robot1"));
        assertNotNull(new UserDao(edit).getContact("robot2"));
        assertEquals("", AppPrefs.getInstance().getDefaultRobot());
    }
}
