/*
 * Fetches or creates the Myinfodb row for a user through LitePal and resolves avatar files through
 * FileHelper. The current chat user id is read once from EMClient in the constructor and never
 * refreshed, so a store keeps whatever id EMClient reported when it was built.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.content.Context;

import com.melrotro.amote.robot.ef.haitiandi.datadb.Myinfodb;
import com.hyphenate.chat.EMClient;

import java.io.File;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MyinfoStore {
    private FileHelper pathHelper;
    private Context context;
    private String currentUserId;

    public MyinfoStore(Context context) {
        this.context = context;
        this.pathHelper = new FileHelper();

        this.currentUserId = EMClient.getInstance().getCurrentUser();
    }

    public Myinfodb findOrCreateMyinfo(String userId) {
        Myinfodb myinfodb = null;
        try {
            List<Myinfodb> myinfodbs = DataSupport.where("userId=?", userId).find(Myinfodb.class);

            // With several rows for one userId the first returned is used; with none, a new row is
            // saved so later calls find it.
            if (myinfodbs.size() > 0) {
                myinfodb = myinfodbs.get(0);
            } else {
                myinfodb = new Myinfodb();
                myinfodb.setUserId(userId);
                myinfodb.save();

            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        // Null if the query throws; if save throws, the new unsaved object is returned instead.
        return myinfodb;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public File getUserFile(String avatar) {

        // The avatar string is used both to choose the directory and to derive the file name.
        File dir = pathHelper.getDirectory(context, avatar);
        File avatarFile = new File(dir, pathHelper.getFileName(avatar));
        return avatarFile;
    }
}
