package com.melrotro.amote.robot.smallink.datadb;

import android.content.Context;

import com.melrotro.amote.robot.ef.smallink.domain.RobotUser;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;
import java.util.Map;

/**
 * Thin wrapper over the ChatDao singleton. The context is not kept, and each call fetches the
 * current instance, so it still works after ChatDao.reset().
 */
public class ContactStore {

    public ContactStore(Context context) {
        super();
    }

    /**
     * Overwrites birthday with today's date and statistical with "0", whatever the user object
     * holds.
     */
    public void saveContact(EaseUser user) {
        ChatDao.getInstance().saveContact(user);

    }

    public void deleteContact(String username) {

        ChatDao.getInstance().deleteContact(username);
    }

    public int updateBirthday(String userId,String birthday) {
        return ChatDao.getInstance().updateBirthday(userId,birthday);

    }
    public Map<String, EaseUser> getContacts() {


        return ChatDao.getInstance().getContacts();
    }
    /**
     * May return null when there are no robots.
     */
    public Map<String, RobotUser> getRobots() {


        return ChatDao.getInstance().getRobots();
    }

    /**
     * Replaces the whole contact table with the given list.
     */
    public void saveContactList(List<EaseUser> contactList) {
        ChatDao.getInstance().saveContactList(contactList);
    }


    /**
     * Both pref lists come back null, not empty, when nothing is stored.
     */
    public List<String> getDisabledGroups() {

        return ChatDao.getInstance().getDisabledGroups();

    }

    public List<String> getDisabledIds() {

        return ChatDao.getInstance().getDisabledIds();
    }

    public int updateAge(String userId,String age) {
        return ChatDao.getInstance().updateAge(userId,age);
    }




    public List<Eventdb> getEvents(String userId) {
        return ChatDao.getInstance().getEvents(userId);
    }

    public void saveEvent(Eventdb event) {
        ChatDao.getInstance().saveEvent(event);
    }

    public void deleteEvent(Eventdb eventdb) {
        ChatDao.getInstance().deleteEvent(eventdb);
    }

    public void updateEvent(Eventdb eventdb) {
        ChatDao.getInstance().updateEvent(eventdb);
    }


    public int updateNick(String userId,String nick) {
        return ChatDao.getInstance().updateNick(userId,nick);
    }

    public int updateRelation(String userId,String relationShip) {
        return ChatDao.getInstance().updateRelation(userId,relationShip);
    }

    /**
     * Returns null for an empty or unknown username.
     */
    public EaseUser getContact(String username) {

        return ChatDao.getInstance().getContact(username);
    }

    public int updateStatistical(String userId, String statistical) {
        return ChatDao.getInstance().updateStatistical(userId, statistical);
    }

    public int updateIp(String userId, String ip) {
        return ChatDao.getInstance().updateIp(userId, ip);
    }
}
