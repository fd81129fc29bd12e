/*
 * Drives the SecondActivity category screen through one HTTP load made with the afinal library.
 * onStart shows the loading view and onFailure shows an error. onSuccess parses the JSON body with
 * Gson into a CategoryAdapter, sets that adapter on the recycler view and routes item clicks to
 * SubClassClickListener.
 */
package com.melrotro.amote.robot.haitiandi;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.melrotro.amote.robot.ef.haitiandi.adapter.CategoryAdapter;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDdata1JsonObject;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

import net.tsz.afinal.http.AjaxCallBack;

class ResourceLoadCallback extends AjaxCallBack {
    final SecondActivity activity;

    ResourceLoadCallback(SecondActivity sencondActivity) {
        this.activity = sencondActivity;
    }


    @Override
    public boolean isProgress() {
        // isProgress serves as a hook that calls showList each time the library asks it; the
        // answer returned is still the superclass's.
        this.activity.showList();
        return super.isProgress();
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        Logger.error("errorNo:" + errorNo + ",strMsg:" + strMsg);
        // A null or empty message falls back to a fixed failure text; otherwise the library's own
        // message is shown.
        String errorHint = TextUtils.isEmpty(strMsg) ? "资源加载失败,未知错误" : strMsg;
        this.activity.showError(errorHint);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.showLoading();
    }

    @Override
    public void onSuccess(Object o) {
        super.onSuccess(o);
        // A null or empty result shows an error; otherwise the grid shows the classes below classId.
        if (o != null) {
            // The body is cast to String, so any other result type throws ClassCastException.
            String resultJson = (String) o;
            Logger.info("resultJson>>>>" + resultJson);
            if (TextUtils.isEmpty(resultJson)) {
                this.activity.showError("资源加载失败");
            } else {
                // Gson throws if the body is not JSON of this shape, and this method does not
                // catch it.
                HTDdata1JsonObject data = new Gson().fromJson(resultJson, HTDdata1JsonObject.class);
                // The adapter is rebuilt on every success, so the click listener is attached to
                // each new adapter.
                this.activity.listAdapter = new CategoryAdapter(this.activity, data.getData());
                this.activity.listAdapter.setListener(new SubClassClickListener(this.activity));
                this.activity.recyclerView.setAdapter(this.activity.listAdapter);
            }
        } else {
            this.activity.showError("资源加载失败");
        }
    }


    @Override
    public AjaxCallBack progress(boolean progress, int rate) {
        // Only logs the values: progress true with rate 40 prints progress:truerate:40.
        Logger.info("progress:" + progress + "rate:" + rate);
        return super.progress(progress, rate);
    }
}
