/*
 * Handles the HTTP response for one page of audio albums and updates the owning
 * AudioListActivity's list, adapter, paging offset and error views. On success it reads retcode: 0
 * appends the parsed contents and advances paging, while 1, 2 and unparseable JSON all end in
 * showFailure. The activity's hasMore flag separates a first load from later pages. While it is
 * false, failures replace the list with the error text and new data attaches the adapter. Once it
 * is true, failures only change the list footer and new data just notifies the adapter.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.entity.MyAudioContents;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.google.gson.Gson;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AudioListCallback extends AjaxCallBack {
    final AudioListActivity activity;

    AudioListCallback(AudioListActivity activity) {
        this.activity = activity;
    }

    /**
     * hasMore becomes true only after a full page arrives, so until then the whole list is
     * replaced by the error text; after that only the footer is set to load state 3.
     */
    private void showFailure() {
        if (!activity.hasMore) {
            activity.showError("抱歉 没有相关内容");
        } else {
            activity.listView.setLoadState(3);
        }
    }

    @Override
    public void onFailure(Throwable t, int strMsg, String errorStr) {
        super.onFailure(t, strMsg, errorStr);

        showFailure();

        Logger.info("ostrMsg=" + errorStr);
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        activity.listView.stopLoad();

        Logger.info("result" + t.toString());

        try {
            org.json.JSONObject jsonObj = new org.json.JSONObject(t.toString());
            int retCode = Integer.valueOf(jsonObj.getString("retcode"));

            // A retcode other than 0, 1 or 2 matches no case, so the only effect is the stopLoad
            // call above.
            switch (retCode) {
                case 0:
                    activity.showList();
                    JSONObject audioinfos = jsonObj.getJSONObject("audioinfos");

                    // 获取json数组
                    JSONArray jsonArr = audioinfos.getJSONArray("contents");

                    // Gson turns the array's JSON text into MyAudioContents objects, using the
                    // list type captured by AudioContentsTypeToken.
                    List<MyAudioContents> contentsList = new Gson().fromJson(jsonArr.toString(), new AudioContentsTypeToken(this).getType());


                    Logger.info("contentsList=" + contentsList.size());

                    if (contentsList.size() < 1) {
                        // An empty later page means the list is complete: the shown albums stay.
                        if (!activity.hasMore) {
                            activity.showError("抱歉 没有相关内容");
                        } else {
                            activity.listView.setPullLoadEnable(false);
                        }
                    } else {
                        // New items go onto the activity's accumulated list, and the whole list is
                        // handed back to the adapter.
                        activity.audioContents.addAll(contentsList);
                        activity.adapter.setAudioList(activity.audioContents);
                        // On a first load the adapter is attached to the list view; on later pages
                        // it is only told that its data changed.
                        if (!activity.hasMore) {
                            activity.listView.setAdapter(activity.adapter);
                        } else {
                            activity.adapter.notifyDataSetChanged();
                        }
                        // A short page ends paging. With pageSize 20, a page of 12 items turns
                        // pull-to-load off. A page of exactly 20 moves pageIndex from 0 to 20 and
                        // sets hasMore.
                        if (contentsList.size() < activity.pageSize) {
                            activity.listView.setPullLoadEnable(false);
                        } else {
                            activity.pageIndex += activity.pageSize;
                            Logger.info("offset=" + activity.pageIndex);
                            activity.hasMore = true;
                        }

                    }

                    break;

                case 1:
                    Logger.info("errorStr" + jsonObj.getString("msg"));
                    showFailure();

                    break;

                case 2:
                    Logger.info("errorStr" + jsonObj.getString("msg"));
                    showFailure();

                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error("JSONException=" + e.getMessage());
            // Unparseable JSON is treated like a server error code: the error screen on a first
            // load, otherwise footer state 3.
            showFailure();

        }

    }
}
