package com.melrotro.amote.robot.ef.haitiandi.datadb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;
import com.melrotro.amote.robot.haitiandi.ChatHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The robots' records and their event reminders, kept in the logged-in user's database. */
@RunWith(RobolectricTestRunner.class)
public class UserDaoTest {
    private Context context;

    @Before
    public void logIn() {
        context = RuntimeEnvironment.getApplication();
        ChatHelper.getInstance().setCurrentUsername("tester");
    }

    @After
    public void closeDatabase() {
        DemoDBManager.getInstance().closeDB();
    }

    @Test
    public void robotRecordIsSavedUpdatedAndReadBack() {
        UserDao dao = new UserDao(context);
        EaseUser robot = new EaseUser("robot1");
        robot.setNick("Ibao");
        dao.saveContact(robot);

        dao.updataNick("robot1", "Xiaobao");
        dao.updataRelation("robot1", "grandpa");
        dao.updataIp("robot1", "127.0.0.1");
        dao.updataBirthday("robot1", "2015/03/07");

        EaseUser saved = new UserDao(context).getContact("robot1");
        assertEquals("Xiaobao", saved.getNick());
        assertEquals("grandpa", saved.getRelation());
        assertEquals("127.0.0.1", saved.getIp());
        assertEquals("2015/03/07", saved.getBirthday());
        assertTrue(dao.getContactList().containsKey("robot1"));
    }

    @Test
    public void eventIsSavedUpdatedListedByRobotAndDeleted() {
        UserDao dao = new UserDao(context);
        dao.saveEvent(event("robot1", "Drink water", "2024-05-01", "9:30"));
        dao.saveEvent(event("robot2", "Story time", "2024-05-02", "20:00"));

        List<Eventdb> events = dao.getEventList("robot1");
        assertEquals(1, events.size());
        Eventdb saved = events.get(0);
        assertEquals("Drink water", saved.getEventTitle());
        assertEquals("2024-05-01", saved.getEventDate());

        saved.setEventTitle("Take a walk");
        saved.setEventTime("10:15");
        dao.updatEvent(saved);
        Eventdb updated = dao.getEventList("robot1").get(0);
        assertEquals(saved.getId(), updated.getId());
        assertEquals("Take a walk", updated.getEventTitle());
        assertEquals("10:15", updated.getEventTime());

        dao.deletEvent(updated);
        assertTrue(dao.getEventList("robot1").isEmpty());
        assertEquals(1, dao.getEventList("robot2").size());
    }

    private static Eventdb event(String robot, String title, String date, String time) {
        Eventdb event = new Eventdb(robot);
        event.setEventTitle(title);
        event.setEventDate(date);
        event.setEventTime(time);
        event.setEventRemark("remark");
        return event;
    }
}
