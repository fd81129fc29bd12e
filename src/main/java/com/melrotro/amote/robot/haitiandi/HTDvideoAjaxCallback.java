package com.melrotro.amote.robot.haitiandi;

import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvideoDataJsonObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvideoJsonObject;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.google.gson.Gson;

import net.tsz.afinal.http.AjaxCallBack;

class HTDvideoAjaxCallback extends AjaxCallBack<Object> {
  HTDvideoAjaxCallback(HTDvideoListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean isProgress() {
      activity.showList();
    return super.isProgress();
  }

  @Override
  public void onFailure(Throwable t, int errorCode, String errorMsg) {
    super.onFailure(t, errorCode, errorMsg);
    Logger.error("strMsg:" + errorMsg);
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
      dataObject.getFileSet();
    }
  }

  final HTDvideoListActivity activity;
}
