/*
 * Handles the HTTP response to the category request that ControlFragment posts. On success it
 * first reveals the status layout. It then parses the JSON and, based on retcode, either rebuilds
 * the fragment's cats list or reports a failure. Transport failures and JSON parse errors report
 * that same failure message. Entries in cats keep the server's order, and the fragment's click
 * listeners pick entries by position, so that order decides what each button opens.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import com.melrotro.amote.robot.ef.smallink.entity.MyCats;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CatsCallBack extends AjaxCallBack {
    final ControlFragment fragment;

    CatsCallBack(ControlFragment controlfragment) {
        super();
        fragment = controlfragment;
    }

    @Override
    public void onFailure(Throwable throwable, int i, String s) {
        super.onFailure(throwable, i, s);
        Logger.info("ostrMsg=" + s);
        fragment.showError("资源加载失败");
    }


    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onSuccess(Object s) {
        super.onSuccess(s);
        // Called before parsing, so the status layout is visible even when the response turns out
        // to be an error.
        fragment.showStatusLayout();
        Logger.info("result" + s.toString());
        try {
            JSONObject json = new JSONObject(s.toString());
            String result = json.getString("retcode");
            Logger.error("retcode=" + result);
            // retcode arrives as a string and is converted to an int; any code other than 0, 1 and
            // 2 leaves cats and the views as showStatusLayout left them.
            switch (Integer.valueOf(result)) {
                case 0: //成功
                    JSONObject audioInfos = json.getJSONObject("audioinfos");
                    JSONArray cats = audioInfos.getJSONArray("cats");
                    List<MyCats> myCatsList = new Gson().fromJson
                            (cats.toString(),
                                    new CatsListType(this)
                                            .getType());
                    // cats is replaced before filtering, so a success with no matching names
                    // leaves an empty list and every tap is then ignored; the failure codes keep
                    // whatever list was there before.
                    fragment.cats = new ArrayList<>();
                    Logger.info("myCatsList=" + myCatsList.size());
                    for (MyCats myCats : myCatsList) {
                        String catName = myCats.getName();
                        // Only these fixed category names are kept, in server order; every other
                        // name is dropped.
                        if (TextUtils.equals(catName, "儿歌") ||
                                TextUtils.equals(catName, "故事") ||
                                TextUtils.equals(catName, "音乐") ||
                                TextUtils.equals(catName, "英语") ||
                                TextUtils.equals(catName, "国学") ||
                                TextUtils.equals(catName, "科普") ||
                                TextUtils.equals(catName, "名著") ||
                                TextUtils.equals(catName, "绘本")) {
                            fragment.cats.add(myCats);
                        }
                        // This category is shown as the cartoon entry
                        if (TextUtils.equals(catName, "宝贝秀")) {
                            // The renamed name is what openCategory checks in order to launch
                            // IQYActivity instead of SecondActivity.
                            myCats.setName("动画片");
                            fragment.cats.add(myCats);
                        }
                    }

                    break;
                case 1: //失败
                    String msg = json.toString();
                    fragment.showError("资源加载失败");
                    Logger.info("failed " + msg);
                    break;
                case 2: //错误, 返回msg
                    String msg2 = json.getString("msg");
                    fragment.showError("资源加载失败");
                    Logger.info("failed " + msg2);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
            fragment.showError("资源加载失败");
        }
    }
}
