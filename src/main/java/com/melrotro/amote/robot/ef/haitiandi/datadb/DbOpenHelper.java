/*
 * Opens the app's per-user SQLite database and keeps its schema at version 8. The file is named
 * after the user ChatHelper reports as current when the single helper is first built. Switching
 * users therefore needs closeDB, which drops that helper, before the next getInstance. onCreate
 * builds all five tables directly in their latest form, while onUpgrade brings an older file
 * forward one version step at a time.
 */
package com.melrotro.amote.robot.ef.haitiandi.datadb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melrotro.amote.robot.haitiandi.ChatHelper;

public class DbOpenHelper extends SQLiteOpenHelper {

    /**
     * Raising this requires both a new oldVersion < 9 step in onUpgrade and the matching change to
     * the onCreate statements, since fresh installs never run onUpgrade.
     */
    private static final int DATABASE_VERSION = 8;
    private static DbOpenHelper instance;

    private static final String INIVTE_MESSAGE_TABLE_CREATE = "CREATE TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, unreadMsgCount INTEGER, time TEXT, groupinviter TEXT); ";


    private static final String CREATE_PREF_TABLE = "CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT);";

    private static final String ROBOT_TABLE_CREATE = "CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);";

    private static final String USERNAME_TABLE_CREATE = "CREATE TABLE uers (username TEXT PRIMARY KEY,nick TEXT, avatar TEXT, sex TEXT, birthday TEXT, age TEXT, relation TEXT, statistical TEXT, ip TEXT );";

    private static final String CREATE_EVENT_TABLE = "CREATE TABLE event (id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,title TEXT,date TEXT,time TEXT,remark TEXT);";

    private DbOpenHelper(Context context) {
        super(context, getUserDatabaseName(), null, DATABASE_VERSION);
    }

    public static DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            // Stores the application context, so the cached helper does not hold on to the
            // caller's activity or service.
            instance = new DbOpenHelper(context.getApplicationContext());
        }

        return instance;
    }

    private static String getUserDatabaseName() {
        // Read only in the constructor, so a later change of user does not rename an already built
        // helper's file.
        return ChatHelper.getInstance().getCurrentUsername() + ".db";
    }

    /**
     * Acts on the static instance rather than this, and clears it even if closing throws, so the
     * next getInstance builds a fresh helper with the then-current username.
     */
    public void closeDB() {
        if (instance != null) {
            try {
                SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            instance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(USERNAME_TABLE_CREATE);
        db.execSQL(INIVTE_MESSAGE_TABLE_CREATE);
        db.execSQL(CREATE_PREF_TABLE);
        db.execSQL(ROBOT_TABLE_CREATE);
        db.execSQL(CREATE_EVENT_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE uers ADD COLUMN avatar TEXT ;");
        }
        if (oldVersion < 3) {
            db.execSQL(CREATE_PREF_TABLE);
        }
        if (oldVersion < 4) {
            db.execSQL(ROBOT_TABLE_CREATE);
        }
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE new_friends_msgs ADD COLUMN unreadMsgCount INTEGER ;");
        }
        if (oldVersion < 6) {
            db.execSQL("ALTER TABLE new_friends_msgs ADD COLUMN groupinviter TEXT;");
        }
        if (oldVersion < 7) {
            // SQLite adds only one column per ALTER TABLE statement
            db.execSQL("ALTER TABLE uers ADD COLUMN birthday TEXT ;");
            db.execSQL("ALTER TABLE uers ADD COLUMN relation TEXT ;");
            db.execSQL("ALTER TABLE uers ADD COLUMN ip TEXT ;");
            db.execSQL("ALTER TABLE uers ADD COLUMN sex TEXT ;");
            db.execSQL("ALTER TABLE uers ADD COLUMN age TEXT ;");
            db.execSQL("ALTER TABLE uers ADD COLUMN statistical TEXT ;");
        }
        if (oldVersion < 8) {
            db.execSQL(CREATE_EVENT_TABLE);
        }
    }

}
