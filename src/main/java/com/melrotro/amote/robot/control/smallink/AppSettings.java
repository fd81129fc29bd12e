/*
 * Gives the app one object for reading and writing settings and contact data, backed by two
 * stores: AppPrefs for flags and ContactStore for contacts, robot users and disabled lists. The
 * constructor initializes AppPrefs with the context, so it must run before any method that calls
 * AppPrefs.getInstance(). Four boolean flags and the two disabled lists are read from storage once
 * and then served from the in-memory cache keyed by SettingKey. The other getters go to the store
 * on every call.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Context;

import com.melrotro.amote.robot.smallink.datadb.ContactStore;
import com.melrotro.amote.robot.ef.smallink.domain.RobotUser;
import com.melrotro.amote.robot.ef.smallink.util.AppPrefs;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppSettings {

	/**
	 * Created by the first call to getDisabledGroups or getDisabledIds and reused after that; the
	 * other contact methods open a fresh ContactStore on each call.
	 */
	ContactStore dbHelper = null;
	protected Context context = null;
	/**
	 * Holds values already read from storage, one per SettingKey. No method of this class clears
	 * or updates it, so a change written straight through AppPrefs is not seen by the cached
	 * getters of this instance.
	 */
	protected Map<SettingKey, Object> cache = new HashMap<SettingKey, Object>();

	public AppSettings(Context context) {
		this.context = context;
		AppPrefs.init(this.context);
	}
	
	public EaseUser getUser(String username) {
		return new ContactStore(context).getContact(username);
	}

	public Map<String, EaseUser> getAllUsers() {
		return new ContactStore(context).getContactList();
	}

	public void setSyncEnabled(boolean isSync) {
		AppPrefs.getInstance().setSyncEnabled(isSync);
	}

	/**
	 * Always returns true; the result does not reflect whether ContactStore saved anything.
	 */
	public boolean saveUsers(List<EaseUser> users) {
		new ContactStore(context).saveContactList(users);
		return true;
	}

	public String getCurrentUserId() {
		return AppPrefs.getInstance().getCurrentUserId();
	}
	
	public void setCurrentUserId(String id) {
		AppPrefs.getInstance().setCurrentUserId(id);
	}
	
	public void setNotificationsEnabled(boolean isEnabled) {
		AppPrefs.getInstance().setNotificationsEnabled(isEnabled);
	}

	public Map<String, RobotUser> getRobotUsers() {
		return new ContactStore(context).getRobotUserList();
	}
	
	public void setSpeakerEnabled(boolean enabled) {
		AppPrefs.getInstance().setSpeakerEnabled(enabled);
	}

	/**
	 * Reads the stored flag on the first call and caches it. A cache miss triggers a fresh read.
	 * If the value is still null after that read, the method returns true, so a missing value
	 * counts as on. The three getters below follow the same pattern.
	 */
	public boolean isVibrateAndPlayToneOn() {
		Object val = cache.get(SettingKey.VibrateAndPlayToneOn);
		if (val == null) {
			val = AppPrefs.getInstance().isVibrateAndPlayToneOn();
			cache.put(SettingKey.VibrateAndPlayToneOn, val);
		}

		return (Boolean) (val == null ? true : val);
	}

	public boolean isPlayToneOn() {
		Object val = cache.get(SettingKey.PlayToneOn);
		if (val == null) {
			val = AppPrefs.getInstance().isPlayToneOn();
			cache.put(SettingKey.PlayToneOn, val);
		}
		return (Boolean) (val == null ? true : val);

	}

	public boolean isVibrateOn() {
		Object val = cache.get(SettingKey.VibrateOn);
		if (val == null) {
			val = AppPrefs.getInstance().isVibrateOn();
			cache.put(SettingKey.VibrateOn, val);
		}
		return (Boolean) (val == null ? true : val);
	}

	public boolean isSpeakerOn() {
		Object val = cache.get(SettingKey.SpakerOn);
		if (val == null) {
			val = AppPrefs.getInstance().isSpeakerOn();
			cache.put(SettingKey.SpakerOn, val);
		}
		return (Boolean) (val == null ? true : val);
	}

	/**
	 * Opens the shared dbHelper if needed, then loads the list only when the cache has no entry. A
	 * null list from the store is put in the cache, but the next call still reads it as a miss and
	 * queries again.
	 */
	public List<String> getDisabledGroups() {
		Object val = cache.get(SettingKey.DisabledGroups);
		if (dbHelper == null) {
			dbHelper = new ContactStore(context);
		}
		if (val == null) {
			val = dbHelper.getDisabledGroups();
			cache.put(SettingKey.DisabledGroups, val);
		}

		return (List<String>) val;
	}

	public List<String> getDisabledIds() {
		Object val = cache.get(SettingKey.DisabledIds);
		if (dbHelper == null) {
			dbHelper = new ContactStore(context);
		}
		if (val == null) {
			val = dbHelper.getDisabledIds();
			cache.put(SettingKey.DisabledIds, val);
		}

		return (List<String>) val;
	}

	public boolean isMessageSoundOn() {
		return AppPrefs.getInstance().isMessageSoundOn();
	}

	public boolean isAutoAcceptOn() {
		return AppPrefs.getInstance().isAutoAcceptOn();
	}

	public boolean isRoamingOn() {
		return AppPrefs.getInstance().isRoamingOn();
	}

	public boolean isNotifyOn() {
		return AppPrefs.getInstance().isNotifyOn();
	}

	public boolean isShowNotifyDetailOn() {
		return AppPrefs.getInstance().isShowNotifyDetailOn();
	}

	public boolean isBackgroundOn() {
		return AppPrefs.getInstance().isBackgroundOn();
	}

}
