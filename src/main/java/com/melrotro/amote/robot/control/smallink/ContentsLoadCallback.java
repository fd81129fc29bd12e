/*
 * Handles the HTTP reply for PlayActivity's content list. A failure shows a delayed error message.
 * On success with retcode 0 it takes audioinfos.contents as the playlist, or the chapters of its
 * first entry when the current audio has chapters. It then binds a PlayListAdapter to listView4
 * and starts playing index 0. Retcodes 1 and 2 only log msg.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.adapter.PlayListAdapter;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.google.gson.Gson;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ContentsLoadCallback extends AjaxCallBack {
    final PlayActivity activity;

    ContentsLoadCallback(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable, int errorNo, String ostrMsg) {
        super.onFailure(throwable, errorNo, ostrMsg);
        // The message text comes from the Error string resource, and showErrorDelayed decides when
        // it appears.
        activity.showErrorDelayed(activity.getString(R.string.Error));
        Logger.info("ostrMsg=" + ostrMsg);
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        Logger.info("result" + result.toString());
        try {

            JSONObject jsonObject = new JSONObject(result.toString());
            String retcode = jsonObject.getString("retcode");
            Logger.info("retcode :" + retcode);

            // retcode arrives as a string and is parsed by Integer.valueOf. For example,
            // {"retcode":"0","audioinfos":{"contents":[...]}} reaches case 0. Only JSONException
            // is caught below, so a NumberFormatException passes up to the caller.
            switch (Integer.valueOf(retcode)) {

                case 0:
                    JSONObject audioinfos = jsonObject.getJSONObject("audioinfos");
                    String playTypeName = "contents";
                    activity.playlist = audioinfos.getJSONArray(playTypeName);
                    // In chapter mode the playlist is replaced by the chapters of entry 0. For
                    // example, contents [{"chapters":[c1,c2]}] becomes [c1,c2]. An empty contents
                    // array makes get(0) throw a JSONException, which is caught below. fileSize is
                    // taken from currentAudio.
                    if (activity.hasChapter()) {
                        JSONObject jsonObject1 = (JSONObject) activity.playlist.get(0);//获取第一个音频的信息

                        activity.playlist = jsonObject1.getJSONArray("chapters");//播放的是章节列表 内的章节
                        activity.fileSize = activity.currentAudio.getFileSize();
                    }
                    Gson gson = new Gson();
                    // Gson reads the playlist's JSON text into a list typed by
                    // ChapterListTypeToken. Only the size of that list is logged.
                    List<JSONObject> contentsList = gson.fromJson(activity.playlist.toString(), new ChapterListTypeToken(this).getType());
                    Logger.info("contentsList=" + contentsList.size());

                    // The adapter receives the JSONArray itself, the same object later indexed by
                    // currentIndex.
                    activity.adapter4 = new PlayListAdapter(activity, activity.playlist);
                    activity.listView4.setAdapter(activity.adapter4);

                    // The index resets to 0 before playTrack. With an empty playlist,
                    // getJSONObject(0) throws a JSONException, which is caught below, so nothing
                    // plays and showListView is not reached.
                    activity.currentIndex = 0;

                    activity.playTrack(activity.playlist.getJSONObject(activity.currentIndex));
                    activity.showListView();
                    break;
                case 1:
                    String errorStr = jsonObject.getString("msg");
                    Logger.info("errorStr" + errorStr);
                    break;
                case 2:

                    String errorStr1 = jsonObject.getString("msg");
                    Logger.info("errorStr" + errorStr1);
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
        }
    }
}
