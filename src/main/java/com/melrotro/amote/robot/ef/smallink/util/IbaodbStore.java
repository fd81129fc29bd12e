/*
 * Looks up stored Ibaodb records through LitePal DataSupport and derives per-robot storage files.
 * findIbaodb queries every row whose currentId matches, then scans them in order for the one whose
 * id equals the given id. No match, or any query exception (which is logged), yields null.
 * getStorageFile joins PathHelper's user directory for the robot with PathHelper's file name for
 * the id.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import android.content.Context;
import android.text.TextUtils;

import com.melrotro.amote.robot.smallink.datadb.Ibaodb;

import java.io.File;
import java.util.List;

import org.litepal.crud.DataSupport;

public class IbaodbStore {
    private Context context;

    private PathHelper pathHelper;

    public IbaodbStore(Context context) {
        this.context = context;

        pathHelper = new PathHelper();
    }

    public synchronized Ibaodb findIbaodb(String currentId, String id) {
        try {
            List<Ibaodb> ibaodbs = DataSupport.where("currentId=?", currentId).find(Ibaodb.class);
            Logger.info("ibaodbs=" + ibaodbs);
            if (ibaodbs.size() > 0) {
                for (Ibaodb baodb : ibaodbs) {
                    Logger.info(" " + baodb.getId());

                    if (TextUtils.equals(baodb.getId(), id))
                        return baodb;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("Exception " + e.getMessage());
        }
        return null;
    }

    public File getStorageFile(String currentRobotId, String id) {
        return new File(pathHelper.getUserDir(context,
                currentRobotId), pathHelper.getFileName(id));
    }
}
