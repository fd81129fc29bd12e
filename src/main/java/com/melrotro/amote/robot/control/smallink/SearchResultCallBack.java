/*
 * Handles each search-page reply and keeps the activity's paging state. audioContents collects
 * results, pageIndex is the offset for the next request, and loading marks a follow-up page. On a
 * first page (loading false), the adapter is attached again and errors go to showErrorDelayed. On
 * later pages, the adapter is only notified and errors set footer state 3.
 */
package com.melrotro.amote.robot.control.smallink;

import com.google.gson.Gson;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

class SearchResultCallBack extends AjaxCallBack<Object> {
	final SearchActivity activity;

	SearchResultCallBack(SearchActivity searchActivity) {
		super();
		activity = searchActivity;
	}

	@Override
	public void onFailure(Throwable throwable, int i, String s) {
		super.onFailure(throwable, i, s);
		// A failed first request replaces the screen with a fixed error text. A failed follow-up
		// page only changes the footer.
		if (!activity.loading)
			activity.showErrorDelayed("抱歉 搜索内容失败");
		else
			activity.listView.setFooterState(3);
		Logger.info((new StringBuilder()).append("ostrMsg=").append(s)
				.toString());
	}

	@Override
	public void onSuccess(Object obj) {
		super.onSuccess(obj);
		// The refresh indicator stops before parsing, so it stops on every success reply,
		// including error codes.
		activity.listView.stopRefresh();
		Logger.info((new StringBuilder()).append("result").append(obj.toString())
				.toString());
		try {
			JSONObject jsonobject = new JSONObject(obj.toString());
			// Codes other than 0, 1 and 2 change nothing beyond that stopRefresh call.
			switch (Integer.valueOf(jsonobject.getString("retcode"))
					.intValue()) {
			case 0:
				JSONArray jsonarray = jsonobject.getJSONObject("audioinfos")
						.getJSONArray("contents");
				// The TypeToken subclass keeps the element type MyAudioContents, which erasure
				// would otherwise lose.
				List list = (List) (new Gson()).fromJson(
						jsonarray.toString(),
						new SearchResultTypeToken(this).getType());
				Logger.info((new StringBuilder()).append("contentsList=")
						.append(list.size()).toString());
				// An empty page shows "no content" full-screen on a first search, and only the
				// footer state on later pages.
				if (list.size() < 1) {
					if (!activity.loading) {
						activity.showErrorDelayed("抱歉 没有相关内容");
					} else {
						activity.listView.setFooterState(3);
					}
				} else {
					activity.showListView();
					// The whole accumulated list, not just this page, is handed to the adapter.
					activity.audioContents.addAll(list);
					activity.adapter.setData(activity.audioContents);
					if (!activity.loading) {
						activity.listView.setAdapter(activity.adapter);
					} else {
						activity.adapter.notifyDataSetChanged();
					}
					// A page shorter than pageSize is treated as the last page and turns off
					// load-more. Example: with pageSize 20, a first reply of 20 items moves
					// pageIndex from 0 to 20 and sets loading; a later reply of 7 items then
					// disables load-more and leaves pageIndex at 20.
					if (list.size() < activity.pageSize) {
						activity.listView.setPullLoadEnable(false);
					} else {
						activity.pageIndex += activity.pageSize;
						Logger.info((new StringBuilder()).append("offset=")
								.append(activity.pageIndex).toString());
						// Setting loading here makes the next reply append instead of starting
						// over.
						activity.loading = true;
					}
				}
				break;

			// Codes 2 and 1 both log msg and set footer state 3, even on a first page.
			case 2:
				String s = jsonobject.getString("msg");
				Logger.info((new StringBuilder()).append("errorStr")
						.append(s).toString());
				activity.listView.setFooterState(3);
				break;

			case 1:
				String s1 = jsonobject.getString("msg");
				Logger.info((new StringBuilder()).append("errorStr")
						.append(s1).toString());
				activity.listView.setFooterState(3);
				break;
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
			Logger.error((new StringBuilder()).append("JSONException=")
					.append(jsonexception.getMessage()).toString());
			// A malformed reply is shown only through the footer state.
			activity.listView.setFooterState(3);
		}
	}
}
