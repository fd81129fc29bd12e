/*
 * Looks up Ibaodb rows stored through LitePal and builds cache file locations for them. findIbaodb
 * loads every row whose currentId matches, then returns the first whose userId equals the second
 * argument. It is synchronized, so calls on one instance run one at a time. getCacheFile places a
 * file named from the avatar string inside a per-id directory, both supplied by FileHelper.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.content.Context;
import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.datadb.Ibaodb;

import java.io.File;
import java.util.List;

import org.litepal.crud.DataSupport;

public class IbaodbStore {

    private Context context;
    private FileHelper pathHelper;

    public IbaodbStore(Context context) {
        this.context = context;
        this.pathHelper = new FileHelper();
    }

    public synchronized Ibaodb findIbaodb(String currentId, String mApk) {
        try {
            List<Ibaodb> ibaodbs = DataSupport.where("currentId=?", currentId).find(Ibaodb.class);
            Logger.info("ibaodbs=" + ibaodbs);
            if (ibaodbs.size() > 0) {
                for (Ibaodb ibaodb : ibaodbs) {
                    Logger.info(" " + ibaodb.getUserId());
                    // TextUtils.equals treats two nulls as equal, so a null mApk matches a row
                    // whose userId is null.
                    if(TextUtils.equals(ibaodb.getUserId(),mApk)){
                        return ibaodb;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("Exception " + e.getMessage());
        }
        // Null means either that no row matched or that the query threw; callers cannot tell the
        // two apart.
        return null;
    }



    public File getCacheFile(String ibaodbId, String avatar) {
        File dir = pathHelper.getDirectory(context, ibaodbId);
        File ibaodbFile = new File(dir, pathHelper.getFileName(avatar));
        return ibaodbFile;
    }

}
