/*
 * Handles the choice made in the play mode dialog for one media item. Index 1 plays the selected
 * media through playSelectedMedia. Index 0 calls launchIqiyiPlayer with the item's ids, or calls
 * startApkDownload instead when isIqiyiInstalled is false. Any other index does nothing and leaves
 * the dialog open.
 */
package com.melrotro.amote.robot.control.smallink;

import org.json.JSONException;
import org.json.JSONObject;

import com.melrotro.amote.robot.ef.smallink.dialog.ListDialog;
import com.melrotro.amote.robot.ef.smallink.dialog.OnItemChosenListener;

class IqyPlayOptionListener implements OnItemChosenListener {
    final IQYActivity activity;
    final ListDialog dialog;
    final JSONObject data;

    IqyPlayOptionListener(IQYActivity activity, ListDialog dialog, JSONObject data) {
        this.activity = activity;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public void onItemChosen(int index) {
        switch (index) {
            case 1:
                //播放当前选中的视频
                dialog.dismiss();
                activity.playSelectedMedia();
                break;
            case 0:
                //使用爱奇艺播放
                dialog.dismiss();
                if (!activity.isIqiyiInstalled()) {
                    activity.startApkDownload();
                } else {
                    try {
                        // Both _id and tv_id must be in the item JSON. If either is missing, the
                        // JSONException is printed and nothing is launched.
                        String id = data.getString("_id");
                        String tvId = data.getString("tv_id");
                        activity.launchIqiyiPlayer(id, tvId, "", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
