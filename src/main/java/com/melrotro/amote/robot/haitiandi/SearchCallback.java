/*
 * Parses search responses into SearchActivity's list and manages paging. The activity's hasMore
 * flag tells a first page (false) from a later page (true). A first page sets the adapter or shows
 * an error; a later page appends results or sets the list's load state.
 */
package com.melrotro.amote.robot.haitiandi;

import com.google.gson.Gson;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.melrotro.amote.robot.ef.haitiandi.entity.MyAudioContents;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class SearchCallback extends AjaxCallBack {
	
	final SearchActivity activity ;

	SearchCallback(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public void onFailure(Throwable error, int errorNo, String ostrMsg) {
		super.onFailure(error, errorNo, ostrMsg);
		// A failed first page shows an error message, while a failed later page sets load state 3.
		if(!activity.hasMore)
			activity.showError("抱歉 搜索内容失败");
		else
			activity.listView.setLoadState(3);
		Logger.info("ostrMsg="+ostrMsg);
	}

	@Override
	public void onSuccess(Object result) {
		super.onSuccess(result);

		// Loading stops before parsing, so even an error response ends the spinner.
		activity.listView.stopLoading();

		Logger.info("result"+result.toString());

		try {
			JSONObject jObject = new JSONObject(result.toString());
			int statusCode = Integer.valueOf(jObject.getString("retcode"));
			switch(statusCode){
			//success:
			case 0:
				JSONObject  jObject0 = jObject.getJSONObject("audioinfos");
				JSONArray jsonArray = jObject0.getJSONArray("contents");
				// SearchResultType gives Gson the List<MyAudioContents> element type.
				List<MyAudioContents> contentsList = new Gson().fromJson(jsonArray.toString(),new SearchResultType(this).getType());

				Logger.info("contentsList="+contentsList.size());
				if(contentsList.size() < 1){
					// An empty later page means the results are complete: paging ends.
					if(!activity.hasMore)
						activity.showError("抱歉 没有相关内容");					
					else
						activity.listView.setPullLoadEnable(false);
				}else{
					activity.showList();
					// Results are appended to the shared list, so an earlier page stays visible.
					activity.audioContents.addAll(contentsList);
					activity.adapter.setAudioList(activity.audioContents);
					if(!activity.hasMore)
						activity.listView.setAdapter(activity.adapter);
					else
						activity.adapter.notifyDataSetChanged();
					// A short page means no more results. With pageSize 20, a full page of 20
					// moves pageIndex from 0 to 20, and a later page of 7 turns pull loading off.
					if(contentsList.size() < activity.pageSize){
						activity.listView.setPullLoadEnable(false);		
					}else{
						activity.pageIndex =activity.pageIndex + activity.pageSize;
						Logger.info("offset="+activity.pageIndex);
						activity.hasMore =true;
					}
				}
				break;
			// Retcodes 1 and 2 log the server msg and set load state 3; other codes change
			// nothing.
			case 1:
				Logger.info("errorStr"+jObject.getString("msg"));
				activity.listView.setLoadState(3);
				break;
			case 2:
				Logger.info("errorStr"+jObject.getString("msg"));
				activity.listView.setLoadState(3);
				break;
			default:
				break;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("JSONException="+e.getMessage());
			activity.listView.setLoadState(3);
		}
	}

}
