/*
 * Shows cartoon albums fetched from a partner video API and lets the user play one, either in an
 * external player app on this phone or on the selected robot. Each time the screen starts, onStart
 * reloads the robot record and contact, shows the loading view, and calls requestVideoInfo, which
 * builds a GET URL from device ids and the contact's birthday and queues a Volley request handled
 * by the IQYAlbumListener and IQYErrorListener objects. buildCategories groups album JSON by the
 * server's id lists. The robot path reads the shared infoJson field and sends a CMD chat message
 * through EMClient, whose status goes to IQYPlayCallback.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melrotro.amote.robot.ef.haitiandi.adapter.CategoryAdapter2;
import com.melrotro.amote.robot.ef.haitiandi.adapter.StringArrayAdapter;
import com.melrotro.amote.robot.haitiandi.base.BaseUserActivity;
import com.melrotro.amote.robot.haitiandi.contact.SimpleListDialog;
import com.melrotro.amote.robot.ef.haitiandi.entity.Category;
import com.melrotro.amote.robot.ef.haitiandi.entity.IQYjson;
import com.melrotro.amote.robot.ef.haitiandi.entity.QYJSONAlbumIdList;
import com.melrotro.amote.robot.ef.haitiandi.partner.PartnerUrlBuilder;
import com.melrotro.amote.robot.ef.haitiandi.uiListView.CustomListView;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.NetworkUtil;
import com.melrotro.amote.robot.ef.haitiandi.util.TimeUtil;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IQYActivity extends BaseUserActivity {

    /**
     * Static, so it is shared by every instance; each queued request carries it, which lets the
     * Volley queue cancel them as a group by this tag.
     */
    private static String requestTag = "iqy";
    boolean loading = false;
    CategoryAdapter2 adapter2;
    ArrayList<Category> categories = null;
    /**
     * Holds the album that playOnRobot reads; no method in this class assigns it.
     */
    JSONObject infoJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iqy);
        adapter2 = new CategoryAdapter2(this, null);
        initToolbar();
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The contact lookup comes before requestVideoInfo, which shows an error and sends nothing
        // if currentContact is still null.
        this.ibaoDb = userHelper.findIbaodb(currentUserId, loginUserId);
        getContact(userId);
        showLoading();
        requestVideoInfo();
    }

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle("动画片");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true); //设置返回键可用
        toolbar.setNavigationOnClickListener(new IQYBackClickListener(this));
    }

    public void initViews() {
        loadingView = findViewById(R.id.refresh_progress);
        errorView = findViewById(R.id.refreshview);
        emptyView = findViewById(R.id.refreshbut);
        errorText = (TextView) findViewById(R.id.error);
        listView = (CustomListView) findViewById(R.id.listview);
        // Pull-to-refresh is off and load-more is on; the empty view's click listener serves as
        // the retry control.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new IQYListViewListener(this));
        listView.setOnItemClickListener(new IQYItemClickListener(this));
        emptyView.setOnClickListener(new IQYRefreshClickListener(this));
    }

    /**
     * Builds one Category per id list, in the order the server sent them. Each list name must
     * contain '~': the title is the trimmed text before the first one, e.g. "Songs ~ 2" gives
     * "Songs". Every id must be a key of albumData; otherwise the error view shows.
     */
    final ArrayList<Category> buildCategories(List<QYJSONAlbumIdList> albumIdLists, JSONObject albumData) {
        ArrayList<Category> categories = new ArrayList<>();
        try {
            for (QYJSONAlbumIdList albumIdList : albumIdLists) {
                List<String> idlist = albumIdList.getIdlist();
                Category category = new Category(albumIdList.getName().substring(0, albumIdList.getName().indexOf("~", 0)).trim());
                for (String albumId : idlist) {
                    JSONObject albumJson = albumData.getJSONObject(albumId);
                    category.addItem(albumJson);
                }
                categories.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showError("资源加载失败");
        }
        return categories;
    }

    final void requestVideoInfo() {
        // Checks run in order, network first and then contact; either failure shows the error view
        // and returns before any request is built.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showError(getString(R.string.Network_err));
            return;
        }
        if (currentContact == null) {
            showError("加载资源失败");
            return;
        }
        Logger.error("OpenUDID=" + MyApplication.getOpenUdid());
        PartnerUrlBuilder qYhttpUtils = new PartnerUrlBuilder(this);
        String birthday = currentContact.getBirthday();

        // With no birthday on the contact, today's date from TimeUtil is sent instead.
        if (TextUtils.isEmpty(birthday)) {
            birthday = TimeUtil.currentDate();
        }
        String deviceId = qYhttpUtils.deviceId();
        // TextUtils.isEmpty is true for null as well as for "", so these three blocks send "" in
        // place of a null id.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "";
        }
        String mACAddress = qYhttpUtils.macAddress();
        if (TextUtils.isEmpty(mACAddress)) {
            mACAddress = "";
        }
        String openUdid = MyApplication.getOpenUdid();
        if (TextUtils.isEmpty(openUdid)) {
            openUdid = "";
        }
        // Any exception while adding parameters or building the URL shows the error view and
        // returns, so nothing is queued.
        try {
            qYhttpUtils.addParam("key", "YOUR_IQIYI_API_KEY");
            qYhttpUtils.addParam("version", "2.2");
            // Build.VERSION.SDK is the API level as a string.
            qYhttpUtils.addParam("os", Build.VERSION.SDK);
            qYhttpUtils.addParam("us", Build.MODEL);
            qYhttpUtils.addParam("platform", "GPhone_comic");
            qYhttpUtils.addParam("id", deviceId);
            qYhttpUtils.addParam("mac_md5", mACAddress);
            qYhttpUtils.addParam("openduid", openUdid);
            qYhttpUtils.addParam("birthday", birthday);
            Logger.info("qYhttpUtils=" + qYhttpUtils.buildUrl());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("Exception");
            showError("资源加载失败");
            return;
        }
        // buildUrl runs again here on the same parameters, so the URL that was logged is the one
        // requested.
        JsonObjectRequest request = new IQYJsonRequest(this, Request.Method.GET,
                qYhttpUtils.buildUrl(), null, new IQYAlbumListener(this), new IQYErrorListener(this));
        request.setTag(requestTag);
        // The response may be served from Volley's cache, and the retry policy uses Volley's
        // default timeout and retry count.
        request.setShouldCache(true);
        request.setRetryPolicy(new DefaultRetryPolicy());
        MyApplication.getInstance().getRequestQueue().add(request);
    }

    /**
     * Scans every installed package name and returns true only if the child player package that
     * startQiyiPlayer targets is present; a null list counts as not installed.
     */
    public boolean isQiyiInstalled() {
        PackageManager pm = getPackageManager();
        List<PackageInfo> appinfo = pm.getInstalledPackages(0);
        List pName = new ArrayList();
        if (appinfo != null) {
            for (int i = 0; i < appinfo.size(); i++) {
                pName.add(appinfo.get(i).packageName);
            }
        }
        if (pName.contains("com.qiyi.video.child")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a deep-link URI, e.g. albumid "a1", tvId "t1" and empty types give
     * "...?aid=a1&tvid=t1&identifier=qymobile&from_type=&from_sub_type=&to=2&rotation=2&other=#Intent;...;end".
     * The explicit class name on the Intent picks the component, and startActivity throws
     * ActivityNotFoundException if it is absent. isQiyiInstalled checks for its package.
     */
    public void startQiyiPlayer(String albumid, String tvId, String from_type, String from_sub_type) {
        StringBuffer sb = new StringBuffer();
        sb.append("qiyimobile://self/res.made");
        sb.append("?");
        sb.append("aid=" + albumid);
        sb.append("&");
        sb.append("tvid=" + tvId);
        sb.append("&");
        sb.append("identifier=" + "qymobile");
        sb.append("&");
        sb.append("from_type=" + from_type);
        sb.append("&");
        sb.append("from_sub_type=" + from_sub_type);
        sb.append("&");
        sb.append("to=" + 2);
        sb.append("&");
        sb.append("rotation=" + 2);
        sb.append("&");
        sb.append("other=");
        sb.append("#Intent");
        sb.append(";");
        sb.append("action=" + "android.intent.action.qiyivideo.player");
        sb.append(";");
        sb.append("package=" + "com.qiyi.video");
        sb.append(";");
        sb.append("end");
        Intent intent = new Intent();
        intent.setClassName("com.qiyi.video.child", "org.iqiyi.video.activity.PlayerActivity");
        intent.setData(Uri.parse(sb.toString()));
        intent.setAction("android.intent.action.qiyivideo.player");
        // Required when starting an activity in another app's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The choices come from the select_local_iqy array, and the listener gets both the dialog and
     * the album data so it can act on the row picked.
     */
    void showPlayModeDialog(JSONObject data) {
        String[] loc_playMode = getResources().getStringArray(R.array.select_local_iqy);
        SimpleListDialog dialog = new SimpleListDialog(this);
        dialog.setTitle("选择播放方式");
        dialog.setAdapter(new StringArrayAdapter(this, loc_playMode));
        dialog.setListener(new IQYPlayModeListener(this, dialog, data));
        dialog.show();
    }

    /**
     * Needs a selected robot and a network. infoJson must already hold the chosen album with "_id"
     * and "tv_id"; otherwise "播放失败" is shown and no command is sent.
     */
    final void playOnRobot() {
        if (TextUtils.isEmpty(this.loginUserId)) {
            showToast("还没有选择机器人!");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showToast(getString(R.string.Network_err));
            return;
        }
        try {
            String albumId = this.infoJson.getString("_id");
            String tvId = this.infoJson.getString("tv_id");
            // The from_type and from_sub_type fields are sent empty on this path.
            sendPlayCommand(this.loginUserId, albumId, tvId, "", "");
        } catch (JSONException e) {
            e.printStackTrace();
            showToast("播放失败");
        }

    }

    /**
     * Shows the progress dialog before sending. The message carries the action
     * "robot_iqy_play_media", goes to toUser, and has a "userid" attribute with the current user
     * plus a "command" attribute holding IQYjson serialized by Gson. IQYPlayCallback receives the
     * send status.
     */
    public void sendPlayCommand(String toUser, String albumId, String tvId, String from_type, String from_sub_type) {
        showProgressDialog("请等待...");
        showProgress();
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody body = new EMCmdMessageBody("robot_iqy_play_media");
        message.setReceipt(toUser);
        message.setAttribute("userid", this.currentUserId);
        IQYjson iqYjson = new IQYjson();
        iqYjson.setAlbumid(albumId);
        iqYjson.setTvID(tvId);
        iqYjson.setFrom_type(from_type);
        iqYjson.setFrom_sub_type(from_sub_type);
        Gson gson = new Gson();
        Logger.error("gson =" + gson.toJson(iqYjson));
        message.setAttribute("command", gson.toJson(iqYjson));
        message.addBody(body);
        message.setMessageStatusCallback(new IQYPlayCallback(this));
        EMClient.getInstance().chatManager().sendMessage(message); //发送消息
    }
}
