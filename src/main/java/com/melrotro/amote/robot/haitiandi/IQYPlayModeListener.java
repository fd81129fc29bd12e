/*
 * Acts on the choice made in the play-mode dialog for one album. Item 0 plays the album on the
 * phone, item 1 plays it on the robot, and any other id leaves the dialog open.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.haitiandi.contact.ItemSelectListener;
import com.melrotro.amote.robot.haitiandi.contact.SimpleListDialog;
import com.melrotro.amote.robot.ef.haitiandi.download.ApkDownloader;

import org.json.JSONException;
import org.json.JSONObject;

class IQYPlayModeListener implements ItemSelectListener {
  final IQYActivity activity;

  IQYPlayModeListener(IQYActivity activity, SimpleListDialog dialog,
      JSONObject jsonObject) {
    this.activity = activity;
    this.dialog = dialog;
    this.jsonObject = jsonObject;
  }

  @Override
  public void onItemSelected(int id) {
    switch (id) {
    case 0:// 本地播放
      dialog.dismiss();
      // Without the player app installed, its APK is downloaded and playback is not attempted, so
      // nothing plays until a later choice.
      if (!activity.isQiyiInstalled()) {
        String url = "http://mbdapp.iqiyi.com/j/ot/iQIYICartoonVideoTuTu.apk";
        String filename = "iQIYICartoonVideoTuTu.apk";
        String title = "正在下载爱奇艺...";
        ApkDownloader.downloadApk(activity, url, filename, title);
        return;
      } else
        try {
          // The album's "_id" and "tv_id" are passed along with two empty strings; a missing key
          // shows a play-failure toast instead.
          String id1 = jsonObject
              .getString("_id");
          String tv_id = jsonObject.getString("tv_id");
          activity.startQiyiPlayer(id1, tv_id, "", "");
        } catch (JSONException e) {
          e.printStackTrace();
          activity.showToast("播放失败");
        }
      break;

    case 1:
      dialog.dismiss();
      activity.playOnRobot();
      break;

    default:
      break;
    }
  }

  private final SimpleListDialog dialog;
  private final JSONObject jsonObject;
}
