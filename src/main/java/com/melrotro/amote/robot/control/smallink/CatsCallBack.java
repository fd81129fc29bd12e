/*
 * Handles the HTTP reply for the category list. The body is parsed as JSON, and its retcode, read
 * as a string and parsed to an int, picks the branch. Code 0 turns audioinfos.cats into a List of
 * MyCats through Gson, puts it in catsAdapter and shows the list. Codes 1 and 2, request failures
 * and JSON parse errors each pass a text to showErrorDelayed.
 */
package com.melrotro.amote.robot.control.smallink;

import com.google.gson.Gson;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

class CatsCallBack extends AjaxCallBack<Object> {
	final SecondActivity activity;

	CatsCallBack(SecondActivity secondActivity) {
		super();
		activity = secondActivity;
	}

	@Override
	public void onFailure(Throwable throwable, int i, String s) {
		super.onFailure(throwable, i, s);
		Logger.info((new StringBuilder()).append("ostrMsg=").append(s)
				.toString());
		// The failure text s from the HTTP layer is what the user sees.
		activity.showErrorDelayed(s);
	}

	@Override
	public void onSuccess(Object obj) {
		super.onSuccess(obj);
		Logger.info((new StringBuilder()).append("result").append(obj.toString())
				.toString());
		try {
			JSONObject jsonobject = new JSONObject(obj.toString());
			// Codes other than 0, 1 and 2 match no case and leave the views unchanged.
			switch (Integer.valueOf(jsonobject.getString("retcode"))) {
			case 0:
				JSONArray jsonarray = jsonobject.getJSONObject("audioinfos")
						.getJSONArray("cats");
				Logger.info((new StringBuilder()).append("castArray=")
						.append(jsonarray.length()).toString());
				// The TypeToken subclass carries the full List<MyCats> type, which a plain
				// List.class would lose to erasure, so Gson builds MyCats elements.
				List list = (List) (new Gson()).fromJson(
						jsonarray.toString(),
						new CatsTypeToken(this).getType());
				activity.catsAdapter.setData(list);
				// The adapter is attached again after setData, so the RecyclerView shows the new
				// list.
				activity.recyclerView.setAdapter(activity.catsAdapter);
				activity.showListView();
				break;

			case 2:
				// For code 2 the server's msg field becomes the error text.
				String s = jsonobject.getString("msg");
				Logger.info((new StringBuilder()).append("json").append(s)
						.toString());
				activity.showErrorDelayed(s);
				break;

			case 1:
				Logger.info((new StringBuilder()).append("json")
						.append(jsonobject.toString()).toString());
				// For code 1 the whole JSON reply is shown as the error text.
				activity.showErrorDelayed(jsonobject.toString());
				break;
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
			Logger.error(jsonexception.getMessage());
			activity.showErrorDelayed(jsonexception.getMessage());
		}
	}
}
