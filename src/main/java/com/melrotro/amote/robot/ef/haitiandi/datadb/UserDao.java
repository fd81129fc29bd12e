/*
 * Gives callers one entry point for contacts, their events, robot profiles and disabled group and
 * id lists. Each method passes its arguments unchanged to the matching DemoDBManager method and
 * returns that method's result.
 */
package com.melrotro.amote.robot.ef.haitiandi.datadb;

import android.content.Context;

import com.melrotro.amote.robot.ef.haitiandi.domain.RobotUser;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;
import java.util.Map;

/**
 * Thin wrapper over the DemoDBManager singleton. The context is not kept, and each call fetches the
 * current instance, so it still works after DemoDBManager.closeDB().
 */
public class UserDao {

    public UserDao(Context context) {
        super();
    }

    public void saveContact(EaseUser user) {
        DemoDBManager.getInstance().saveContact(user);

    }

    public void deleteContact(String username) {

        DemoDBManager.getInstance().deleteContact(username);
    }

    /**
     * Returns rows changed, 0 for an unknown userId. The next saveContact for that user overwrites
     * birthday with the current date.
     */
    public int updataBirthday(String userId,String birthday) {
        return DemoDBManager.getInstance().updateBirthday(userId,birthday);

    }
    public Map<String, EaseUser> getContactList() {


        return DemoDBManager.getInstance().getContacts();
    }
    /**
     * May return null instead of an empty map when there are no robots, or when the database is
     * not open.
     */
    public Map<String, RobotUser> getRobotUser() {


        return DemoDBManager.getInstance().getRobots();
    }

    public void saveContactList(List<EaseUser> contactList) {
        DemoDBManager.getInstance().saveContactList(contactList);
    }


    /**
     * Null, not an empty list, when nothing is stored.
     */
    public List<String> getDisabledGroups() {

        return DemoDBManager.getInstance().getDisabledGroups();

    }

    public List<String> getDisabledIds() {

        return DemoDBManager.getInstance().getDisabledIds();
    }

    public int updataAge(String userId,String age) {
        return DemoDBManager.getInstance().updateAge(userId,age);
    }




    /**
     * Empty list, never null, when the user has no events.
     */
    public List<Eventdb> getEventList(String userId) {
        return DemoDBManager.getInstance().getEvents(userId);
    }

    public void saveEvent(Eventdb event) {
        DemoDBManager.getInstance().saveEvent(event);
    }

    /**
     * Matches on both userId and id, so both must be set on eventdb.
     */
    public void deletEvent(Eventdb eventdb) {
        DemoDBManager.getInstance().deleteEvent(eventdb);
    }

    public void updatEvent(Eventdb eventdb) {
        DemoDBManager.getInstance().updateEvent(eventdb);
    }


    public int updataNick(String userId,String nick) {
        return DemoDBManager.getInstance().updateNick(userId,nick);
    }

    public int updataRelation(String userId,String relationShip) {
        return DemoDBManager.getInstance().updateRelation(userId,relationShip);
    }

    /**
     * Null for a null or empty username and for an unknown contact.
     */
    public EaseUser getContact(String username) {

        return DemoDBManager.getInstance().getContact(username);
    }

    public int updataStatistical(String userId, String statistical) {
        return DemoDBManager.getInstance().updateStatistical(userId, statistical);
    }

    public int updataIp(String userId, String ip) {
        return DemoDBManager.getInstance().updateIp(userId, ip);
    }
}
