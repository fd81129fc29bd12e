/*
 * Runnable that removes a contact from the chat server, the local contact table and ChatHelper's
 * in-memory map, in that order, then finishes EditRobotActivity. An exception stops the sequence
 * at the failing step and shows a toast, so a server failure leaves local data untouched.
 */
package com.melrotro.amote.robot.haitiandi;

import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.hyphenate.chat.EMClient;

class DeleteFriendTask implements Runnable{
    final EditRobotActivity activity;
    final String username;
    DeleteFriendTask(EditRobotActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void run() {
        try {
            EMClient.getInstance().contactManager().deleteContact(username);
            UserDao dao = new UserDao(activity);
            dao.deleteContact(username);
            ChatHelper.getInstance().getContacts().remove(username);
            activity.hideProgress();
            // The default robot preference is reset only when the deleted name is non-empty and
            // equals activity.loginUserId.
            if(!TextUtils.isEmpty(activity.loginUserId) && TextUtils.equals(username,activity.loginUserId)){
                AppPrefs.getInstance().setDefaultRobot("");
            }
            Logger.error("解除成功");
            // Finishes only on success. On failure it logs, tells the user and stays, and finally
            // hides the progress on both paths.
            activity.finish();
        } catch (Exception e) {
            Logger.error("解除失败 Exception="+e.getMessage());
            activity.showToast("解除失败");
        }finally {
            activity.hideProgress();
        }
    }
}
