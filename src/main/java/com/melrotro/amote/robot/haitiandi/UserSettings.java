/*
 * Holds per-user settings and contact data. Simple flags read and write straight through to the
 * AppPreferences singleton, while contacts, robot users and disabled lists come from UserDao. The
 * constructor calls AppPreferences.init with the given context. Several getters keep their first
 * non-null read in valueCache and return it afterwards, so later changes in AppPreferences or the
 * database are not seen through this object.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Context;

import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;
import com.melrotro.amote.robot.ef.haitiandi.domain.RobotUser;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPreferences;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 记录用户设置属性
 *
 */
public class UserSettings {
    /**
     * Created lazily by getDisabledGroups or getDisabledIds and then reused; the other methods
     * build a new UserDao on each call.
     */
    UserDao userDao = null;
    protected Context context = null;
    /**
     * Holds the first value read for each key. Nothing in this class removes or updates an entry,
     * so a cached value lasts as long as the instance.
     */
    protected Map<PreferenceKey, Object> valueCache = new HashMap<>();

    public UserSettings(Context context) {
        this.context = context;
        AppPreferences.init(this.context);
    }

    /**
     * get contact for the login user
     */
    public EaseUser getContact2(String username) {
        return new UserDao(context).getContact(username);
    }

    /**
     * get Contacts for the login user
     */
    public Map<String, EaseUser> getContactList2() {
        return new UserDao(context).getContactList();
    }

    public void setSyncStatus(boolean syncStatus) {
        AppPreferences.getInstance().setSyncStatus(syncStatus);
    }
    /**
     * save Contacts for the login user
     */
    public boolean saveContactList2(List<EaseUser> contactList) {
        new UserDao(context).saveContactList(contactList);
        // Always returns true; a failure inside saveContactList shows up only if it throws.
        return true;
    }

    /**
     * get current user's id
     */
    public String getCurrentUsername() {
        return AppPreferences.getInstance().getCurrentUsername();
    }

    /**
     * 设置当前用户
     *
     */
    public void setCurrentUsername(String username) {
        AppPreferences.getInstance().setCurrentUsername(username);
    }

    public void setContactsSynced(boolean synced){
        AppPreferences.getInstance().setContactsSynced(synced);
    }
    /**
     * 获取缓存的机器人信息
     */
    public Map<String, RobotUser> getRobotUsers(){
        return new UserDao(context).getRobotUser();
    }

    /**
     * 设置机器人是否缓存成功
     * @param synced
     */
    public void setRobotsSynced(boolean synced){
        AppPreferences.getInstance().setRobotsSynced(synced);
    }

    /**
     * 振动或者铃声 默认true
     */
    public boolean isVibrateAndPlayToneOn() {
        Object val = valueCache.get(PreferenceKey.VibrateAndPlayToneOn);
        if(val == null) {
            val = AppPreferences.getInstance().isVibrateAndPlayToneOn();
            valueCache.put(PreferenceKey.VibrateAndPlayToneOn, val);
        }
        // If the read yields null, null is cached, so the next call reads again; true is returned
        // in the meantime.
        return (Boolean) ((val == null) ? true : val);
    }

    /**
     * 铃声 默认true
     */
    public boolean isPlayToneOn() {
        Object val = valueCache.get(PreferenceKey.PlayToneOn);
        if(val == null) {
            val = AppPreferences.getInstance().isPlayToneOn();
            valueCache.put(PreferenceKey.PlayToneOn, val);
        }
        // Same caching as isVibrateAndPlayToneOn, keyed by PlayToneOn and defaulting to true.
        return (Boolean) ((val == null) ? true : val);
    }

    /**
     * 开启振动 默认true
     */
    public boolean isVibrateOn() {
        Object val = valueCache.get(PreferenceKey.VibrateOn);
        if(val == null) {
            val = AppPreferences.getInstance().isVibrateOn();
            valueCache.put(PreferenceKey.VibrateOn, val);
        }
        // Same caching, keyed by VibrateOn and defaulting to true.
        return (Boolean) ((val == null) ? true : val);
    }

    /**
     * 开启扬声器 默认true
     */
    public boolean isSpeakerOn() {
        Object val = valueCache.get(PreferenceKey.SpakerOn);
        if(val == null) {
            val = AppPreferences.getInstance().isSpeakerOn();
            valueCache.put(PreferenceKey.SpakerOn, val);
        }
        // Uses SpakerOn as the cache key for the speaker flag, with the same default of true.
        return (Boolean) ((val == null) ? true : val);
    }

    public List<String> getDisabledGroups() {
        Object val = valueCache.get(PreferenceKey.DisabledGroups);
        // The DAO is created on first need and kept in userDao for both disabled-list lookups.
        if(userDao == null) {
            userDao = new UserDao(context);
        }
        if(val == null) {
            val = userDao.getDisabledGroups();
            valueCache.put(PreferenceKey.DisabledGroups, val);
        }
        // Unchecked cast of the cached object. Callers get the same list instance on every call,
        // so changes made to it are seen by later callers.
        return (List<String>)val;
    }

    public List<String> getDisabledIds() {
        Object val = valueCache.get(PreferenceKey.DisabledIds);
        if(userDao == null) {
            userDao = new UserDao(context);
        }
        if(val == null) {
            val = userDao.getDisabledIds();
            valueCache.put(PreferenceKey.DisabledIds, val);
        }
        // Same caching as getDisabledGroups under DisabledIds; a null result is not kept and is
        // fetched again on the next call.
        return (List<String>)val;
    }

    /**
     * Unlike the sound and vibrate getters above, these flags skip valueCache and are read from
     * AppPreferences on every call.
     */
    public boolean isNotifyEnabled() {
        return AppPreferences.getInstance().isNotifyEnabled();
    }

    public boolean isSoundEnabled() {
        return AppPreferences.getInstance().isSoundEnabled();
    }

    public boolean isVibrateEnabled() {
        return AppPreferences.getInstance().isVibrateEnabled();
    }

    public boolean isFriendRequestNotifyEnabled() {
        return AppPreferences.getInstance().isFriendRequestNotifyEnabled();
    }

    public boolean isContactsSynced() {
        return AppPreferences.getInstance().isContactsSynced();
    }

    public boolean isRobotsSynchronized(){
        return AppPreferences.getInstance().isRobotsSynchronized();
    }
}
