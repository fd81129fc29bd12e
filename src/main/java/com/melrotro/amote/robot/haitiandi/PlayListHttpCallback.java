/*
 * Handles the HTTP reply for PlayActivity's playlist. A failure shows an error message. A success
 * parses the JSON and, on retcode 0, builds the track list, binds it to the list view and starts
 * playing the first item. Retcodes 1 and 2 only log the server's msg, and any other retcode does
 * nothing. A JSONException is logged and leaves whatever activity fields were already set.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.adapter.JsonListAdapter;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class PlayListHttpCallback extends AjaxCallBack {
	final PlayActivity activity;

	PlayListHttpCallback(PlayActivity paramPlayActivity) {
		this.activity = paramPlayActivity;
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		this.activity.showError(this.activity.getString(R.string.Error));
		String error = "ostrMsg=" + strMsg;
		Logger.info(error);
	}

	public void onSuccess(Object result) {
		super.onSuccess(result);
		String playListResult = "result" + result.toString();
		Logger.info(playListResult);
		try {
			JSONObject resultObject = new JSONObject(result.toString());
			String retcode = resultObject.getString("retcode");
			Logger.info("retcode :" + retcode);
			// retcode arrives as a string and is parsed to an int. Example: "0" takes the playlist
			// branch.
			switch (Integer.valueOf(retcode).intValue()) {
			case 0:
				JSONObject contentsObj = resultObject.getJSONObject("audioinfos");
				this.activity.playlist = contentsObj.getJSONArray("contents");
				// For a multi-chapter item the tracks are the chapters of the first content entry.
				// Example: contents [{chapters:[a,b]}] becomes playlist [a,b]. In that case
				// fileSize comes from currentAudio, not from the JSON.
				if (this.activity.isMultiChapter()) {
					JSONObject oriResult = (JSONObject) (this.activity.playlist.get(0));
					this.activity.playlist = oriResult.getJSONArray("chapters");
					this.activity.fileSize = this.activity.currentAudio.getFilesize();
				}
				// The Gson parse here only feeds the logged count. The adapter and playback below
				// read the JSONArray directly.
				Type listType = new ChapterListTypeToken(this).getType();
				Gson gson = new Gson();
				List contentsList = (List) gson.fromJson(this.activity.playlist.toString(), listType);
				Logger.info("contentsList=" + contentsList.size());
				this.activity.listAdapter = new JsonListAdapter(this.activity, this.activity.playlist);
				this.activity.listView2.setAdapter(this.activity.listAdapter);
				// Playback always starts at index 0. An empty playlist makes getJSONObject throw a
				// JSONException, which is caught below after the adapter has been set.
				this.activity.currentIndex = 0;
				this.activity.playItem(this.activity.playlist.getJSONObject(this.activity.currentIndex));
				this.activity.showList();
				break;
			case 1:
				String errorStr1 = resultObject.getString("msg");
				Logger.info("errorStr" + errorStr1);
				break;
			case 2:
				String errorStr = resultObject.getString("msg");
				Logger.info("errorStr" + errorStr);
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			String parseError = e.getMessage();
			Logger.error(parseError);
		}
	}
}
