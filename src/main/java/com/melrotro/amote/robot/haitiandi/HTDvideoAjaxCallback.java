/*
 * Receives one page of the video list over HTTP and appends it to HTDvideoListActivity's list;
 * onStart shows loading, and a failure stops the loading indicator and shows the list.
 */
package com.melrotro.amote.robot.haitiandi;

import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvideoDataJsonObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvideoJsonObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvideofileSet;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.google.gson.Gson;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

class HTDvideoAjaxCallback extends AjaxCallBack<Object> {
  HTDvideoAjaxCallback(HTDvideoListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean isProgress() {
      // The list view is shown whenever the library asks about progress, before the default answer
      // is returned.
      activity.showList();
    return super.isProgress();
  }

  @Override
  public void onFailure(Throwable t, int errorCode, String errorMsg) {
    super.onFailure(t, errorCode, errorMsg);
    Logger.error("strMsg:" + errorMsg);
      activity.listView.stopLoading();
      activity.showList();
  }

  @Override
  public void onStart() {
    super.onStart();
      activity.showLoading();
  }

  @Override
  public void onSuccess(Object o) {
    super.onSuccess(o);
      activity.listView.stopLoading();
    // The body is cast to String, and an empty one only stops the loading indicator.
    String resultStr = (String) o;
    Logger.info("resultStr>>>>" + resultStr);
    if (!TextUtils.isEmpty(resultStr)) {
      Gson gson = new Gson();
      HTDvideoJsonObject jsonObject = gson.fromJson(resultStr,
    		  HTDvideoJsonObject.class);
      if (jsonObject == null)
        return;
      Logger.info("Message:" + jsonObject.getMessage());
      HTDvideoDataJsonObject dataObject = jsonObject.getData();
      if (dataObject == null)
        return;
      List<HTDvideofileSet> fileSet = dataObject.getFileSet();
      // Pages accumulate: videos keeps every earlier page, and the adapter is handed the whole
      // list.
      activity.videos.addAll(fileSet);
      activity.videoAdapter.setItems(activity.videos);
      // The first page attaches the adapter; later pages only notify it.
      if (activity.pageIndex == 0) {
        activity.listView.setAdapter(activity.videoAdapter);
      } else {
        activity.videoAdapter.notifyDataSetChanged();
      }
      // A page shorter than 20 is the last one.
      if (fileSet.size() < 20) {
        activity.listView.setPullLoadEnable(false);
      } else {
        // Example: page 0 with 20 items moves pageIndex to 1. If page 1 then holds 7 items, they
        // are appended, pull-to-load is turned off and pageIndex stays 1.
        activity.pageIndex++;
      }
    }
  }

  final HTDvideoListActivity activity;
}
