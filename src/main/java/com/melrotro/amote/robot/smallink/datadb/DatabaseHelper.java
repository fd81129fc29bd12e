/*
 * Opens a per-robot SQLite database, named after the current robot id, through one shared helper.
 * getInstance creates the helper on first use with the application context. closeDatabase closes
 * it and clears the instance, so the next getInstance opens the file for whichever robot is
 * current at that point. onCreate builds the version 8 schema for a new file, and onUpgrade brings
 * older files forward step by step.
 */
package com.melrotro.amote.robot.smallink.datadb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melrotro.amote.robot.control.smallink.ChatHelper;

/**
 * 数据库帮助类
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Raising this makes onUpgrade run on existing files. A schema change needs both the onCreate
	 * statement and a new oldVersion block, so that new and upgraded databases end up with the
	 * same tables.
	 */
	private static final int VERSION = 8;

	private static DatabaseHelper instance;

	private DatabaseHelper(Context context) {
		super(context, getDbName(), null, VERSION);
	}

	public static DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Read only when the helper is constructed, so switching robots needs closeDatabase before
	 * getInstance to reach the other file.
	 */
	private static String getDbName() {
		String currentRobot = ChatHelper.getInstance()
				.getCurrentRobotId();
		return currentRobot + ".db";
	}

	public void closeDatabase() {
		if (instance != null) {
			try {
				// getWritableDatabase opens the database if it is not already open, and it is then
				// closed; any exception is printed and the instance is still cleared.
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
		String usersTables = "CREATE TABLE uers (username TEXT PRIMARY KEY,nick TEXT, avatar TEXT, sex TEXT, birthday TEXT, age TEXT, relation TEXT, statistical TEXT, ip TEXT );";

		String friendsTbl = "CREATE TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, unreadMsgCount INTEGER, time TEXT, groupinviter TEXT); ";
		String prefTbl = "CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT);";
		String robotsTable = "CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);";
		String eventsTable = "CREATE TABLE event (id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,title TEXT,date TEXT,time TEXT,remark TEXT);";
		db.execSQL(usersTables);
		db.execSQL(friendsTbl);
		db.execSQL(prefTbl);
		db.execSQL(robotsTable);
		db.execSQL(eventsTable);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each block runs when oldVersion is below its step, and the blocks are cumulative. For
		// example, upgrading from version 5 runs the 6, 7 and 8 steps in that order.
		if (oldVersion < 2) {
			String sql = "ALTER TABLE uers ADD COLUMN avatar TEXT ;";
			db.execSQL(sql);
		}
		if (oldVersion < 3) {
			String prefTbl = "CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT);";
			db.execSQL(prefTbl);
		}
		if (oldVersion < 4) {
			String robotsTable = "CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);";
			db.execSQL(robotsTable);
		}
		if (oldVersion < 5) {
			String sql = "ALTER TABLE new_friends_msgs ADD COLUMN unreadMsgCount INTEGER ;";
			db.execSQL(sql);
		}
		if(oldVersion < 6) {
			String sql = "ALTER TABLE new_friends_msgs ADD COLUMN groupinviter TEXT;";
			db.execSQL(sql);
		}
		if(oldVersion < 7) {
			// SQLite adds only one column per ALTER TABLE statement
			String[] columns = {"birthday", "relation", "ip", "sex", "age", "statistical"};
			for (String column : columns) {
				db.execSQL("ALTER TABLE uers ADD COLUMN " + column + " TEXT ;");
			}
		}
		if(oldVersion < 8) {
			String sql = "CREATE TABLE event (id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,title TEXT,date TEXT,time TEXT,remark TEXT);";
			db.execSQL(sql);
		}
	}
}
