package com.melrotro.amote.robot.haitiandi;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.RobotPeer;
import com.hyphenate.exceptions.HyphenateException;
import com.melrotro.amote.robot.ef.haitiandi.chat.ContactManager;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPreferences;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;
import com.melrotro.amote.robot.haitiandi.base.GenericDialog;
import com.melrotro.stub.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Test setup shared by the tests that need a user logged in with a bound default robot. */
final class Session {
    static final String USER = "user1";
    static final String PASSWORD = "pass1";
    static final String ROBOT = "robot1";

    private Session() {
    }

    /**
     * A new process (Screens.newProcess) with the user's account and the robot on the chat service,
     * and the stub server up.
     * Call it in @Before of a class marked @LazyApplication(LazyLoad.ON).
     */
    static RobotPeer fresh() throws HyphenateException {
        StubServer.start();
        Screens.newProcess();
        EMClient.getInstance().createAccount(USER, PASSWORD);
        return RobotPeer.register(ROBOT);
    }

    /** Types the account and password on the login screen, submits, and opens the screen it leads to. */
    static Activity login(Activity loginScreen) {
        ((EditText) loginScreen.findViewById(R.id.username)).setText(USER);
        ((EditText) loginScreen.findViewById(R.id.userpassword)).setText(PASSWORD);
        loginScreen.findViewById(R.id.login).performClick();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Screens.follow();
    }

    /**
     * Logs in as the login screen does, binds the robot as the add-robot screen does (it accepts,
     * the app stores the contact) and makes it the default as the robot picker does.
     */
    static void bound() throws HyphenateException {
        RuntimeEnvironment.getApplication();
        ChatHelper.getInstance().setCurrentUsername(USER);
        EMClient.getInstance().login(USER, PASSWORD, new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            public void onProgress(int progress, String status) {
            }
        });
        until(() -> EMClient.getInstance().isConnected());
        // The user binds after the login's contact sync, whose saves rewrite the robot table.
        until(() -> AppPreferences.getInstance().isContactsSynced());
        Screens.idle(100);
        awaitProfiles();
        EMClient.getInstance().contactManager().addContact(ROBOT, "请求关联");
        until(() -> ChatHelper.getInstance().getContacts().containsKey(ROBOT));
        Screens.idle(100);
        AppPrefs.getInstance().setDefaultRobot(ROBOT);
    }

    /**
     * Login's contact sync ends with a fetch of the robots' profiles (Parse) whose answer rewrites
     * the local robot table; the test lets it finish before the user goes on, as a user would.
     */
    static void awaitProfiles() {
        try {
            Field loading = ContactManager.class.getDeclaredField("loading");
            loading.setAccessible(true);
            ContactManager profiles = ChatHelper.getInstance().getCurrentUserInfo();
            for (int i = 0; i < 200 && loading.getBoolean(profiles); i++) {
                Screens.idle(100);
            }
            assertFalse("profiles not fetched", loading.getBoolean(profiles));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first command of this action that the robot received; fails when it got none. */
    static EMMessage received(RobotPeer robot, String action) {
        for (EMMessage message : robot.getReceivedMessages()) {
            if (message.getBody() instanceof EMCmdMessageBody
                    && ((EMCmdMessageBody) message.getBody()).action().equals(action)) {
                return message;
            }
        }
        throw new AssertionError("robot got no " + action + ": " + robot.getReceivedActions());
    }

    /** Lets the app and the chat service run until the condition holds (10 s at most). */
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Screens.idle(100);
        }
    }

    /** The last shown dialog of the program's own kind (an update offer may come up meanwhile). */
    static GenericDialog dialog() {
        GenericDialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof GenericDialog && dialog.isShowing()) {
                last = (GenericDialog) dialog;
            }
        }
        return last;
    }

    /** The main screen, as the app opens it. */
    static MainActivity main() {
        return (MainActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Opens the main screen's content tab, taps one of its tiles and waits until the list it opened is filled. */
    static Activity contentTile(int tileId) {
        MainActivity main = main();
        main.findViewById(R.id.table_mune_item2).performClick();
        Screens.idle(300);
        main.findViewById(tileId).performClick();
        Activity opened = Screens.follow();
        ListView list = (ListView) opened.findViewById(R.id.listview);
        until(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        Screens.idle(300);
        return opened;
    }
}
