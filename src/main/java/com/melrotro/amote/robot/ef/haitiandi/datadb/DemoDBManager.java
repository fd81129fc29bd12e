/*
 * Maps rows of the SQLite tables uers, event, new_friends_msgs, robots and pref to EaseUser,
 * Eventdb, InviteMessage, RobotUser and string lists, through one shared DbOpenHelper. Each method
 * fetches the readable or writable database from the helper and, in most methods, checks isOpen
 * first. It then runs one query or write and closes any cursor it opened. When nothing is read,
 * methods return an empty collection, null, 0 or -1 instead of throwing. The database methods are
 * synchronized on the instance, so calls through one instance run one at a time. closeDB() closes
 * the helper and clears the singleton, which is why UserDao and InviteMessgeDao call getInstance()
 * on every call instead of keeping a reference.
 */
package com.melrotro.amote.robot.ef.haitiandi.datadb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.melrotro.amote.robot.haitiandi.MyApplication;
import com.melrotro.amote.robot.ef.haitiandi.domain.InviteMessage;
import com.melrotro.amote.robot.ef.haitiandi.domain.InviteMessage.InviteMesageStatus;
import com.melrotro.amote.robot.ef.haitiandi.domain.RobotUser;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.TimeUtil;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class DemoDBManager {


    /**
     * Created eagerly when the class loads. closeDB() can set it back to null.
     */
    private static DemoDBManager instance = new DemoDBManager();
    /**
     * Shared helper from DbOpenHelper.getInstance; no SQLiteDatabase is kept in a field, each
     * method asks the helper for one, and closeDB() closes it.
     */
    private DbOpenHelper dbHelper;

    /**
     * The null check is what rebuilds the instance after closeDB() has closed the database.
     */
    public synchronized static DemoDBManager getInstance() {
        if (instance == null) {
            instance = new DemoDBManager();
        }
        return instance;
    }

    /**
     * Runs while the class loads, through the eager instance field, so MyApplication.getInstance()
     * must already return the application the first time DemoDBManager is used.
     */
    private DemoDBManager() {
        dbHelper = DbOpenHelper.getInstance(MyApplication.getInstance().getApplicationContext());
    }

    /**
     * 获取联系人列表
     */
    public synchronized Map<String, EaseUser> getContacts() {
        // Keyed by username: if two rows share a username, the later row replaces the earlier one.
        // The map comes back empty when the database is not open or the table has no rows.
        Map<String, EaseUser> users = new Hashtable<String, EaseUser>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {

            String sql = "select * from uers";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {


                // Columns are looked up by name on every row, so their order in the table does not
                // matter; a column stored as NULL comes back as a null String on the EaseUser.
                String username = cursor.getString(cursor.getColumnIndex("username"));
                String nick = cursor.getString(cursor.getColumnIndex("nick"));
                String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                String birthday = cursor.getString(cursor.getColumnIndex("birthday"));
                String relation = cursor.getString(cursor.getColumnIndex("relation"));
                String ip = cursor.getString(cursor.getColumnIndex("ip"));
                String age = cursor.getString(cursor.getColumnIndex("age"));
                String sex = cursor.getString(cursor.getColumnIndex("sex"));
                String statistical = cursor.getString(cursor.getColumnIndex("statistical"));
                EaseUser user = new EaseUser(username);

                user.setNick(nick);
                user.setAvatar(avatar);
                user.setBirthday(birthday);
                user.setAge(age);
                user.setSex(sex);
                user.setRelation(relation);
                user.setStatistical(statistical);
                user.setIp(ip);
                // These four list-entry usernames get an empty initial letter; every other contact
                // gets its letter from EaseCommonUtils.setUserInitialLetter.
                if (username.equals("item_new_friends")
                        || username.equals("item_groups")
                        || username.equals("item_chatroom")
                        || username.equals("item_robots")) {
                    user.setInitialLetter("");
                } else {
                    EaseCommonUtils.setUserInitialLetter(user);
                }

                users.put(username, user);
            }
            cursor.close();
        }
        return users;
    }

    /**
     * 保存Contact
     */
    public synchronized void saveContact(EaseUser user) {
        // The writable database is fetched before the values are built, but the write only happens
        // if it is open; otherwise the call returns without saving and without reporting it.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        // Null profile fields are left out of the values instead of being stored as NULL.
        if (user.getNick() != null)
            values.put("nick", user.getNick());
        if (user.getAvatar() != null)
            values.put("avatar", user.getAvatar());
        if (user.getRelation() != null)
            values.put("relation", user.getRelation());
        if (user.getIp() != null)
            values.put("ip", user.getIp());
        if (user.getSex() != null)
            values.put("sex", user.getSex());
        if (user.getAge() != null)
            values.put("age", user.getAge());
        // Every save resets statistical to "0" and writes the current date from TimeUtil into
        // birthday, whatever the EaseUser holds for them.
        values.put("statistical", "0");
        values.put("birthday", TimeUtil.currentDate());

        if (db.isOpen()) {
            // replace inserts the row, or first deletes any existing row it collides with on a
            // unique key. The new row then takes column defaults for the fields left out above,
            // not the old row's values.
            db.replace("uers", null, values);
        }


    }

    /**
     * Removes every uers row whose username equals the argument; an unknown username deletes
     * nothing and is not reported.
     */
    public synchronized void deleteContact(String username) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            db.delete("uers", "username = ?", new String[]{username});
        }

    }

    public synchronized void saveContactList(List<EaseUser> contactList) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // The whole table is emptied first, so afterwards it holds only the rows built from
            // contactList, and an empty list leaves it empty. Each row gets the same null
            // handling, statistical "0" and current-date birthday as saveContact.
            db.delete("uers", null, null);
            for (EaseUser user : contactList) {

                ContentValues values = new ContentValues();

                values.put("username", user.getUsername());
                if (user.getNick() != null)
                    values.put("nick", user.getNick());
                if (user.getAvatar() != null)
                    values.put("avatar", user.getAvatar());
                if (user.getRelation() != null)
                    values.put("relation", user.getRelation());
                if (user.getIp() != null)
                    values.put("ip", user.getIp());
                if (user.getSex() != null)
                    values.put("sex", user.getSex());
                if (user.getAge() != null)
                    values.put("age", user.getAge());

                values.put("statistical", "0");
                values.put("birthday", TimeUtil.currentDate());

                db.replace("uers", null, values);
            }


        }

    }


    /**
     * The event's userId goes into the name column, which getEvents, updateEvent and deleteEvent
     * filter on.
     */
    public synchronized void saveEvent(Eventdb event) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {

            ContentValues values = new ContentValues();

            String username = event.getUserId();
            String title = event.getEventTitle();
            String time = event.getEventTime();
            String date = event.getEventDate();
            String remark = event.getEventRemark();

            values.put("name", username);
            values.put("title", title);
            values.put("time", time);
            values.put("date", date);
            values.put("remark", remark);
            Logger.info("username " + username);
            Logger.info("title " + title);
            // insert returns the new row id, or -1 on error; the value is only logged and the
            // caller gets nothing back.
            long index = db.insert("event", null, values);

            Logger.info("insert result index " + index);
        }
    }

    public synchronized List<Eventdb> getEvents(String username) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<Eventdb> eventdbList = new ArrayList<Eventdb>();
        if (db.isOpen()) {

            // Only events whose name equals username are returned, with username bound as a
            // parameter. The list is empty, never null, when nothing matches or the database is
            // not open.
            String sql = "select * from event where name = ?";
            Cursor cursor = db.rawQuery(sql, new String[]{username});

            Logger.info("cursor " + cursor.getCount());

            String name, title, time, date, id, remark;
            while (cursor.moveToNext()) {

                // The row id is read as a String and kept on the Eventdb, because updateEvent and
                // deleteEvent find the row by name and id together.
                id = cursor.getString(cursor
                        .getColumnIndex("id"));

                name = cursor.getString(cursor
                        .getColumnIndex("name"));

                time = cursor.getString(cursor
                        .getColumnIndex("time"));

                date = cursor.getString(cursor
                        .getColumnIndex("date"));

                remark = cursor.getString(cursor
                        .getColumnIndex("remark"));

                title = cursor.getString(cursor
                        .getColumnIndex("title"));

                Eventdb eventDb = new Eventdb();

                eventDb.setId(id);
                eventDb.setUserId(name);
                eventDb.setEventTitle(title);
                eventDb.setEventTime(time);
                eventDb.setEventDate(date);
                eventDb.setEventRemark(remark);
                Logger.info("time " + time);

                eventdbList.add(eventDb);

            }

            cursor.close();
            Logger.info("eventdbList " + eventdbList.size());

        }

        return eventdbList;
    }

    public synchronized void updateEvent(Eventdb eventdb) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();

            String name = eventdb.getUserId();
            String title = eventdb.getEventTitle();
            String time = eventdb.getEventTime();
            String date = eventdb.getEventDate();
            String remark = eventdb.getEventRemark();

            values.put("name", name);
            values.put("title", title);
            values.put("time", time);
            values.put("date", date);
            values.put("remark", remark);

            // The row is found by the same Eventdb's userId and id. All five columns are
            // overwritten with its current values, nulls included. The count of updated rows is
            // discarded, so an unknown id changes nothing and reports nothing.
            db.update("event", values, "name=? and id=?",

                    new String[]{eventdb.getUserId(), eventdb.getId()});
        }
    }

    public synchronized void deleteEvent(Eventdb eventdb) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Only rows matching both the owner name and the id are removed, so an Eventdb whose
            // userId differs from the stored name deletes nothing.
            db.delete("event", "name = ? and id = ?",
                    new String[]{eventdb.getUserId(), eventdb.getId()});
        }
    }


    public synchronized EaseUser getContact(String username) {
        // A null or empty username returns null without touching the database. Otherwise every
        // contact is loaded through getContacts, which is allowed inside this synchronized method
        // because Java locks are reentrant, and the one asked for is returned, or null when
        // absent.
        if (!TextUtils.isEmpty(username)) {
            Map<String, EaseUser> users = getContacts();
            if (users.containsKey(username)) {
                return users.get(username);
            }
        }
        return null;
    }

    /**
     * Not synchronized itself; the lock is taken inside getPrefList.
     */
    public List<String> getDisabledGroups() {
        return getPrefList("disabled_groups");
    }

    public List<String> getDisabledIds() {
        return getPrefList("disabled_ids");
    }

    private synchronized List<String> getPrefList(String key) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // key is put straight into the SQL as a column name; since this method is private, the
        // only keys are the two fixed names passed by getDisabledGroups and getDisabledIds.
        String sql = "select " + key + " from pref";
        Cursor cursor = db.rawQuery(sql, null);
        // Only the first row of pref is read. Null, not an empty list, is returned when there is
        // no row or the column is null or empty.
        if (cursor.moveToFirst() == false) {
            cursor.close();
            return null;
        }
        String groupIdsStr = cursor.getString(0);
        if (groupIdsStr == null || groupIdsStr.equals("")) {
            cursor.close();
            return null;
        }
        cursor.close();
        // The stored value is one string of ids joined by '$'. split takes a regex, so '$' must be
        // escaped. Example: "g1$g2$g3" gives [g1, g2, g3]; trailing empty pieces are dropped, so
        // "g1$g2$" gives [g1, g2], while "$g1" gives ["", g1].
        String[] idArray = groupIdsStr.split("\\$");
        // A value of only "$" splits into zero pieces, so null is returned for it as well.
        if (idArray != null && idArray.length > 0) {
            List<String> ids = new ArrayList<String>();
            for (String id : idArray) {
                ids.add(id);
            }
            return ids;
        }
        return null;
    }

    /**
     * Status is stored as the InviteMesageStatus ordinal. If the enum constants are reordered, existing
     * rows will map to different statuses.
     */
    public synchronized List<InviteMessage> getInviteMessages() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        List<InviteMessage> messages = new ArrayList<InviteMessage>();
        if (db.isOpen()) {
            String sql = "select * from new_friends_msgs desc";
            Cursor cursor = db.rawQuery(sql, null);
            // Each row becomes one InviteMessage in cursor order. An empty table or a closed
            // database yields an empty list.
            while (cursor.moveToNext()) {

                InviteMessage msg = new InviteMessage();

                int _id = cursor.getInt(cursor.getColumnIndex("id"));
                String from = cursor.getString(cursor
                        .getColumnIndex("username"));
                String groupId = cursor.getString(cursor
                        .getColumnIndex("groupid"));
                String groupName = cursor.getString(cursor.getColumnIndex("groupname"));
                String reason = cursor.getString(cursor.getColumnIndex("reason"));

                long time = cursor.getLong(cursor.getColumnIndex("time"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                String groupInviter = cursor.getString(cursor.getColumnIndex("groupinviter"));
                msg.setId(_id);

                msg.setFrom(from);
                msg.setGroupId(groupId);
                msg.setGroupName(groupName);
                msg.setReason(reason);
                msg.setTime(time);
                msg.setGroupInviter(groupInviter);

                // A stored status that matches none of the nine ordinals below leaves the message
                // with the status it got from the InviteMessage constructor.
                if (status == InviteMesageStatus.BEINVITEED.ordinal()) {
                    msg.setStatus(InviteMesageStatus.BEINVITEED);
                } else if (status == InviteMesageStatus.BEAGREED.ordinal()) {
                    msg.setStatus(InviteMesageStatus.BEAGREED);
                } else if (status == InviteMesageStatus.BEREFUSED.ordinal()) {
                    msg.setStatus(InviteMesageStatus.BEREFUSED);
                } else if (status == InviteMesageStatus.AGREED.ordinal()) {
                    msg.setStatus(InviteMesageStatus.AGREED);
                } else if (status == InviteMesageStatus.REFUSED.ordinal()) {
                    msg.setStatus(InviteMesageStatus.REFUSED);
                } else if (status == InviteMesageStatus.BEAPPLYED.ordinal()) {
                    msg.setStatus(InviteMesageStatus.BEAPPLYED);
                } else if (status == InviteMesageStatus.GROUPINVITATION.ordinal()) {
                    msg.setStatus(InviteMesageStatus.GROUPINVITATION);
                } else if (status == InviteMesageStatus.GROUPINVITATION_ACCEPTED.ordinal()) {
                    msg.setStatus(InviteMesageStatus.GROUPINVITATION_ACCEPTED);
                } else if (status == InviteMesageStatus.GROUPINVITATION_DECLINED.ordinal()) {
                    msg.setStatus(InviteMesageStatus.GROUPINVITATION_DECLINED);
                }
                messages.add(msg);
            }
            cursor.close();
        }
        return messages;
    }


    public synchronized Integer saveInviteMessage(InviteMessage message) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        //从Message类转到ContentValues类
        int id = -1;

        // Returns -1 when the database is not open. The status is written as its ordinal, the form
        // getInviteMessages reads back.
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("username", message.getFrom());
            values.put("groupid", message.getGroupId());
            values.put("groupname", message.getGroupName());
            values.put("reason", message.getReason());
            values.put("time", message.getTime());
            values.put("status", message.getStatus().ordinal());
            values.put("groupinviter", message.getGroupInviter());

            db.insert("new_friends_msgs", null, values);

            // last_insert_rowid() gives the rowid of the latest insert on this connection, so it
            // must run right after the insert. The query yields that same value once per table
            // row, so reading the first row is enough.
            Cursor cursor = db.rawQuery("select last_insert_rowid() from new_friends_msgs", null);
            if (cursor.moveToFirst()) {
                id = cursor.getInt(0);
            }

            cursor.close();

        }
        return id;
    }

    public synchronized void deleteInviteMessage(String from) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Deletes every invite row whose username equals from, whatever group it belongs to.
            db.delete("new_friends_msgs", "username = ?", new String[]{from});
        }
    }

    synchronized void updateUnreadMsgCount(int count) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("unreadMsgCount", count);

            // With no where clause, every row in new_friends_msgs gets the same unreadMsgCount,
            // and an empty table updates nothing. Package-private; it is reached through
            // InviteMessgeDao.saveUnreadMessageCount.
            db.update("new_friends_msgs", values, null, null);
        }
    }

    /**
     * Closes the helper's database and drops the singleton. The next getInstance() builds a new
     * DemoDBManager.
     */
    synchronized public void closeDB() {
        if (dbHelper != null) {
            dbHelper.closeDB();
        }
        instance = null;
    }

    /**
     * Sets only the nick column of the contact with that username. Returns the number of rows
     * changed, which is 0 when no contact has that username or the database is not open.
     */
    synchronized public int updateNick(String username, String nick) {
        int i = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("nick", nick);

            i = db.update("uers", values, "username=?", new String[]{username});
        }
        return i;
    }

    /**
     * Same pattern as updateNick, for birthday. The next saveContact or saveContactList for this
     * user overwrites birthday with the current date.
     */
    synchronized public int updateBirthday(String username, String birthday) {
        int i = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("birthday", birthday);

            i = db.update("uers", values, "username=?", new String[]{username});
        }
        return i;
    }

    /**
     * Same pattern as updateNick, for the age column; returns 0 for an unknown username.
     */
    synchronized public int updateAge(String username, String age) {
        int i = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("age", age);

            i = db.update("uers", values, "username=?", new String[]{username});
        }
        return i;
    }

    /**
     * Same pattern as updateNick, for the relation column; returns 0 for an unknown username.
     */
    synchronized public int updateRelation(String username, String relation) {
        int i = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("relation", relation);

            i = db.update("uers", values, "username=?", new String[]{username});
        }
        return i;
    }

    /**
     * Same pattern as updateNick, for the ip column; returns 0 for an unknown username.
     */
    synchronized public int updateIp(String username, String ip) {
        int i = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("ip", ip);

            i = db.update("uers", values, "username = ?", new String[]{username});
        }
        return i;
    }

    /**
     * Every contact save writes statistical as "0"; this is the only method here that stores
     * another value.
     */
    synchronized public int updateStatistical(String username, String statistical) {
        int i = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("statistical", statistical);

            i = db.update("uers", values, "username=?", new String[]{username});
        }
        return i;
    }

    /**
     * Returns null, not an empty map, when the robots table has no rows or the database is not
     * open, so callers must check for null.
     */
    public synchronized Map<String, RobotUser> getRobots() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Map<String, RobotUser> users = null;
        if (db.isOpen()) {


            String sql = "select * from robots";
            Cursor cursor = db.rawQuery(sql, null);
            int c = cursor.getCount();
            // The map is created only when there is at least one row. With zero rows the loop body
            // never runs, so put is never reached on a null map.
            if (c > 0)
                users = new Hashtable<String, RobotUser>();
            while (cursor.moveToNext()) {

                String username = cursor.getString(cursor.getColumnIndex("username"));
                String nick = cursor.getString(cursor.getColumnIndex("nick"));
                String avatar = cursor.getString(cursor.getColumnIndex("avatar"));

                RobotUser user = new RobotUser(username);
                user.setNick(nick);
                user.setAvatar(avatar);

                // initial letter from the nick (or username), "#" for digits and non-latin letters
                String headerName = null;
                // A non-empty nick takes precedence over the username as the source of the initial
                // letter.
                if (!TextUtils.isEmpty(user.getNick())) {
                    headerName = user.getNick();
                } else {
                    headerName = user.getUsername();
                }
                // A leading digit gives "#"; for example, a nick of "7bot" gives "#".
                if (Character.isDigit(headerName.charAt(0))) {
                    user.setInitialLetter("#");
                } else {
                    // Otherwise the first character goes through HanziToPinyin, and the first
                    // letter of the first token's target, upper-cased, becomes the initial.
                    user.setInitialLetter(HanziToPinyin.getInstance()
                            .get(headerName.substring(0, 1))
                            .get(0).target.substring(0, 1).toUpperCase());
                    // The initial is lower-cased only for the range check, so any first letter
                    // outside a to z, in either case, is replaced by "#".
                    char header = user.getInitialLetter().toLowerCase().charAt(0);
                    if (header < 'a' || header > 'z') {
                        user.setInitialLetter("#");
                    }
                }

                // Keyed by username; a later row with the same username replaces the earlier one.
                users.put(username, user);
            }
            cursor.close();
        }
        return users;
    }


}
