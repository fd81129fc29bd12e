package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.entity.HTDdataObject;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.google.gson.Gson;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Answer of DescribeVodClass for SubClassFragment: the subclasses and video sets of one class,
 * shown in the fragment's list.
 */
class ResourceCallback extends AjaxCallBack {
    final SubClassFragment fragment;

    ResourceCallback(SubClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        Logger.error("errorNo:" + errorNo + ",strMsg:" + strMsg);
        fragment.hideLoading();
        fragment.showToast(TextUtils.isEmpty(strMsg) ? "资源加载失败" : strMsg);
    }

    @Override
    public void onSuccess(Object o) {
        super.onSuccess(o);
        fragment.listView.stopLoading();
        String resultJson = (String) o;
        Logger.info("resultJson>>>>" + resultJson);
        HTDdataObject dataObject = TextUtils.isEmpty(resultJson) ? null
                : new Gson().fromJson(resultJson, HTDdataObject.class);
        fragment.hideLoading();
        // An empty answer shows the error view; an answer keeps the list.
        if (dataObject == null) {
            fragment.showToast("资源加载失败");
            return;
        }
        fragment.fillItems(dataObject);
        fragment.showItems();
        fragment.loaded = true;
    }
}
