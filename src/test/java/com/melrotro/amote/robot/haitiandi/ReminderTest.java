/*
 * Exercises the default robot's reminder screens under Robolectric. setUp opens the event list
 * from the main screen's events button, after checking that the started intent carries the robot's
 * id. The edit helper runs one full round. A click starts the editor, the list is stopped, the
 * fields are filled, the editor goes to the background and comes back, save is tapped, and the
 * helper waits for a new toast. The list is resumed only if the editor finished. Tests read the
 * list as Eventdb rows and read the reminders as command messages the robot peer received.
 */
package com.melrotro.amote.robot.haitiandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.RobotPeer;
import com.melrotro.amote.robot.ef.haitiandi.datadb.Eventdb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 16: the default robot's reminders, from the robot page's reminder button. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReminderTest {
    /**
     * The peer that Session.fresh returns; sentReminders reads the messages it received.
     */
    private RobotPeer robot;
    /**
     * The list controller, which edit stops before each editor and restarts after a save that
     * finishes the editor.
     */
    private ActivityController<EventListActivity> list;

    @Before
    public void setUp() throws Exception {
        robot = Session.fresh();
        Session.bound();
        MainActivity main = Session.main();
        main.findViewById(R.id.call_events).performClick();
        Intent started = Screens.nextStarted();
        assertEquals(Session.ROBOT, started.getStringExtra("userid"));
        list = Robolectric.buildActivity(EventListActivity.class, started).setup();
    }

    /**
     * Opens the edit screen the click starts, fills it, leaves the app and comes back to it, saves
     * and comes back to the list.
     */
    private EventEditActivity edit(Runnable click, String title, int hour, String remark) {
        click.run();
        list.pause().stop();
        // Screens.start returns a controller, so the editor can be paused, stopped and brought
        // back before saving.
        ActivityController<? extends Activity> screen = Screens.start(Screens.nextStarted());
        EventEditActivity edit = (EventEditActivity) screen.get();
        ((EditText) edit.findViewById(R.id.event_title_edit)).setText(title);
        // A negative hour skips the time picker. Otherwise the time is set to hour:30, so 8 gives
        // "8:30", which the first test expects.
        if (hour >= 0) {
            edit.findViewById(R.id.event_time_edit).performClick();
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(hour, 30);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ((EditText) edit.findViewById(R.id.event_content)).setText(remark);
        // The editor leaves the foreground and returns before saving, so a save that works shows
        // the filled fields survived that.
        screen.pause().stop();
        Screens.back(screen);
        // The wait below ends on any toast shown after this count, whether it reports success or a
        // refusal.
        int toasts = ShadowToast.shownToastCount();
        edit.findViewById(R.id.save_event).performClick();
        Session.until(() -> ShadowToast.shownToastCount() > toasts);
        // A refused save leaves the editor open and the list stopped, so only a finished editor
        // brings the list back.
        if (edit.isFinishing()) {
            list.restart().resume();
        }
        return edit;
    }

    /**
     * The click that opens a blank editor from the list's new button.
     */
    private Runnable newButton() {
        return new Runnable() {
            public void run() {
                list.get().findViewById(R.id.new_btn).performClick();
            }
        };
    }

    private ListView listView() {
        return (ListView) list.get().findViewById(R.id.history_event_list);
    }

    /**
     * Titles in list order, taken from the adapter's Eventdb items.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < listView().getCount(); i++) {
            titles.add(((Eventdb) listView().getItemAtPosition(i)).getEventTitle());
        }
        return titles;
    }

    /**
     * Only command messages whose action is "event_to_remind" count. The "command" attribute of
     * each holds the reminder as JSON text.
     */
    private List<String> sentReminders() throws Exception {
        List<String> commands = new ArrayList<>();
        for (EMMessage message : robot.getReceivedMessages()) {
            if (message.getBody() instanceof EMCmdMessageBody
                    && ((EMCmdMessageBody) message.getBody()).action().equals("event_to_remind")) {
                commands.add(message.getStringAttribute("command"));
            }
        }
        return commands;
    }

    @Test
    public void twoRemindersReachTheRobotAndListNewestFirst() throws Exception {
        assertTrue(edit(newButton(), "吃药", 8, "饭后").isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        edit(newButton(), "散步", 9, "公园");

        // The list shows the newest reminder first, while the sent commands stay in the order they
        // were saved.
        assertEquals(Arrays.asList("散步", "吃药"), titles());
        List<String> sent = sentReminders();
        assertEquals(2, sent.size());
        assertTrue(sent.get(0).contains("\"eventTitle\":\"吃药\"") && sent.get(0).contains("\"eventTime\":\"8:30\""));
        assertTrue(sent.get(1).contains("\"eventTitle\":\"散步\"") && sent.get(1).contains("\"userId\":\"robot1\""));
    }

    @Test
    public void aReminderIsEditedThenDeleted() throws Exception {
        edit(newButton(), "吃药", -1, "饭后");
        // Clicking row 0 opens the existing reminder. Saving it under a new title leaves one row
        // but sends a second command.
        edit(new Runnable() {
            public void run() {
                listView().performItemClick(null, 0, 0);
            }
        }, "喝水", -1, "一杯");
        assertEquals(Arrays.asList("喝水"), titles());
        assertEquals(2, sentReminders().size());

        // The long-click listener is called directly, and button2 confirms the delete.
        listView().getOnItemLongClickListener().onItemLongClick(listView(), null, 0, 0);
        Session.dialog().findViewById(R.id.dialog_generic_btn_button2).performClick();
        assertEquals(0, listView().getCount());
    }

    @Test
    public void anEmptyTitleIsRefused() throws Exception {
        // A one-space title is refused. The editor stays open and no command reaches the robot.
        EventEditActivity edit = edit(newButton(), " ", -1, "饭后");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing() && sentReminders().isEmpty());
    }
}
