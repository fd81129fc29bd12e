/*
 * Parses the play-info reply for VideoPlayActivity and starts playback from the first entry of the
 * returned play set. A reply is playable only when it is a non-empty JSON string with status
 * exactly "1" and data holding a non-empty play set. Every other reply shows a resource-missing
 * toast, except one whose data has a null or empty play set, which does nothing. Request failures
 * show the error text, or a generic message when that text is empty.
 */
package com.melrotro.amote.robot.haitiandi;

import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.entity.HTDplaySet;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDplaysetinfo;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvidoplayObject;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Handles the play-info reply. onStart sets loaded to false, which shows the loading view; failure
 * sets it back to true, and so does PlayerPreparedListener once playback starts.
 */
class PlayInfoCallback extends AjaxCallBack {
    final VideoPlayActivity activity;

    PlayInfoCallback(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, int errorNo, String strMsg) {
        super.onFailure(error, errorNo, strMsg);
        // An empty or null message is replaced so the toast never ends with a bare comma.
        if (TextUtils.isEmpty(strMsg)) {
            strMsg = "未知错误";
        }
        activity.showToast3("无法播放次视频，" + strMsg);
        activity.setLoaded(true);
        Logger.error("strMsg:" + strMsg);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.setLoaded(false);
    }

    @Override
    public void onSuccess(Object o) {
        super.onSuccess(o);
        if (o != null) {
            // The reply body is expected to be a String at this point.
            String resultJson = (String) o;
            Logger.info("vidoplay resultJson>>>>" + o);
            if (!TextUtils.isEmpty(resultJson)) {
                Gson gson = new Gson();
                // Malformed JSON throws Gson's JsonSyntaxException, which is treated as no response.
                HTDvidoplayObject bookResponse;
                try {
                    bookResponse = gson.fromJson(resultJson, HTDvidoplayObject.class);
                } catch (JsonSyntaxException e) {
                    bookResponse = null;
                }
                if (bookResponse != null) {
                    String mStatus = bookResponse.getStatus();
                    // Only status "1" is accepted, so a null status or any other value takes the
                    // resource-missing branch.
                    if (!TextUtils.isEmpty(mStatus) && TextUtils.equals(mStatus, "1")) {
                        List<HTDplaysetinfo> set = null;
                        HTDplaySet data = bookResponse.getData();
                        if (data != null) {
                            set = data.getPlaySet();
                            // A null or empty play set falls through with no toast and no
                            // playback.
                            if (set != null && set.size() > 0) {
                                // The whole list is passed with start index 0, so the first entry
                                // plays.
                                activity.playItem(set, 0);
                            }
                        } else {
                            activity.showToast3("无法播放次视频，视频资源不存在");
                        }
                    } else {
                        activity.showToast3("无法播放次视频，视频资源不存在");
                    }
                } else {
                    activity.showToast3("无法播放次视频，视频资源不存在");
                }
            } else {
                activity.showToast3("无法播放次视频，视频资源不存在");
            }
        } else {
            activity.showToast3("无法播放次视频，视频资源不存在");
        }
    }
}
