/*
 * Handles the HTTP reply to AudioListActivity's audio list request and writes results straight
 * into that activity's fields. The activity's loading flag separates the first page from later
 * ones. On the first page, failures and empty replies show the delayed error. On later pages they
 * only set the list view's load state or turn off load-more. A successful page is parsed with
 * Gson, appended to audioContents and pushed to the adapter. A full page advances pageIndex by
 * pageSize for the next request.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.ef.smallink.entity.MyAudioContents;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.google.gson.Gson;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AudioListCallback extends AjaxCallBack {
        final AudioListActivity activity;

        AudioListCallback(AudioListActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onFailure(Throwable t, int strMsg,String s) {
            super.onFailure(t, strMsg,s);
            // When loading is false the first page failed, so the whole screen shows the error.
            // Otherwise items already loaded stay, and only the list view's load state is set to
            // 3.
            if (!activity.loading) {
                activity.showErrorDelayed("抱歉 没有相关内容");
            }
            else
            {
                activity.listView.setLoadState(3);
            }
            Logger.info("ostrMsg=" + s);
        }

        @Override
        public void onSuccess(Object o) {
            super.onSuccess(o);
            // Loading stops before parsing, so the indicator is cleared even when the body is
            // malformed or carries an error code.
            activity.listView.stopLoading();
            Logger.info("result" + o.toString());
            try
            {
                JSONObject j = new JSONObject(o.toString());
                // retcode arrives as a string and is parsed to an int. Code 0 takes the success
                // path, codes 1 and 2 log msg and set load state 3, and any other code leaves the
                // list untouched.
                int code = Integer.valueOf(j.getString("retcode"));
                switch (code)
                {

                    case 0://成功
                        //解析得到contents
                        activity.showListView();
                        JSONArray array = j.getJSONObject("audioinfos").getJSONArray("contents");
                        Gson gson = new Gson();
                        // The TypeToken subclass keeps the List<MyAudioContents> element type,
                        // which Gson needs to build typed objects instead of generic maps.
                        List<MyAudioContents> contentsList = gson.fromJson(array.toString(),new AudioListTypeToken(this).getType());
                        Logger.info("contentsList=" + contentsList.size());
                        // An empty first page shows the error, an empty later page only turns off
                        // load-more; both return before the adapter or paging state is touched.
                        if (contentsList.size() < 1)
                        {
                            if (activity.loading)
                            {
                                activity.listView.setPullLoadEnable(false);
                                return;
                            }
                            activity.showErrorDelayed("抱歉 没有相关内容");
                            return;
                        }
                        // Pages are appended, not replaced, and the adapter always receives the
                        // whole accumulated list. For example, after two pages of 20 it holds 40
                        // items.
                        activity.audioContents.addAll(contentsList);
                        activity.adapter.setData(activity.audioContents);
                        // The first page installs the adapter on the list view; later pages only
                        // notify the adapter it already has.
                        if (!activity.loading)
                        {
                            activity.listView.setAdapter(activity.adapter);
                        }
                        else
                        {
                            activity.adapter.notifyDataSetChanged();
                        }
                        //判断是否需要加载更多
                        if (contentsList.size()<activity.pageSize)
                        {
                            // A short page means the server has no more items. With pageSize 20, a
                            // page of 7 turns load-more off and leaves pageIndex unchanged.
                            activity.listView.setPullLoadEnable(false);
                        }
                        else
                        {
                            // A full page moves the offset forward. With pageSize 20, pageIndex
                            // goes from 0 to 20, and loading is set so the next reply is treated
                            // as an appended page.
                            activity.pageIndex = activity.pageIndex + activity.pageSize;
                            Logger.info("offset=" + activity.pageIndex);
                            activity.loading = true;
                        }
                        break;

                    case 1:
                        String  errorStr = j.getString("msg");
                        Logger.info("errorStr" + errorStr);
                        activity.listView.setLoadState(3);
                        break;

                    case 2:
                        String  errorStr2 = j.getString("msg");
                        Logger.info("errorStr" + errorStr2);
                        activity.listView.setLoadState(3);
                        break;

                    default:
                        break;
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                Logger.error("JSONException=" + e.getMessage());
                // Malformed JSON is handled like an error code: load state 3, with the list
                // contents unchanged.
                activity.listView.setLoadState(3);
            }
        }
    }
