/*
 * Lists cartoon albums fetched over HTTP for the selected user, and sends a chosen video to a
 * robot as a chat command message. onStart loads the users, shows the empty view and calls
 * loadMediaList, which builds a GET request from device and user parameters and queues it with
 * Volley; the response goes to an IqyAlbumListener and failures go to an IqyErrorListener.
 * buildMediaGroups turns an album list and its JSON into titled groups for the sectioned list. On
 * a pick, showPlayModeDialog offers play modes; playSelectedMedia reads the stored mediaInfo and
 * sendPlayCommand posts a CMD message whose send status reaches an IqyPlayCallback. Other helpers
 * check for, download or directly launch an external child-video app.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.adapter.PlayModeAdapter;
import com.melrotro.amote.robot.ef.smallink.adapter.SectionedAdapter;
import com.melrotro.amote.robot.ef.smallink.base.BaseUserActivity;
import com.melrotro.amote.robot.ef.smallink.dialog.ListDialog;
import com.melrotro.amote.robot.ef.smallink.http.ApiParams;
import com.melrotro.amote.robot.ef.smallink.entity.AlbumItem;
import com.melrotro.amote.robot.ef.smallink.entity.ItemGroup;
import com.melrotro.amote.robot.ef.smallink.entity.PlayCommand;
import com.melrotro.amote.robot.ef.smallink.service.DownloadAiqiyiApkService;
import com.melrotro.amote.robot.ef.smallink.uiListView.CustomListView;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.melrotro.amote.robot.ef.smallink.util.NetworkUtils;
import com.melrotro.amote.robot.ef.smallink.util.TimeUtil;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 爱奇艺资源列表
 */
public class IQYActivity extends BaseUserActivity {

    boolean initialized2 = false;

    /**
     * Tag put on every album request, so Volley can find or cancel them together by tag; it is
     * static, so all instances share the same tag.
     */
    private static String requestTag = "iqy";

    /**
     * 适配器
     */
    SectionedAdapter mediaAdapter;



    /**
     * The picked media entry; playSelectedMedia reads its "_id" and "tv_id" strings, and shows a
     * failure toast if either is missing.
     */
    JSONObject mediaInfo;

    ArrayList<ItemGroup> mediaGroups = null;



    /**
     * Builds one ItemGroup per album, in album order. The group title is the album title cut
     * before its first "~" and trimmed, and each item id is looked up as a key in albumJson.
     * Example: title "Cartoon A ~ 12" with ids ["a1","a2"] gives group "Cartoon A" holding
     * albumJson's "a1" and "a2" objects. A missing key throws JSONException, which ends the loop,
     * shows the load error and returns only the groups finished so far. An empty albumList gives
     * an empty list.
     */
    final ArrayList<ItemGroup> buildMediaGroups(List<AlbumItem> albumList, JSONObject albumJson) {
        ArrayList<ItemGroup> newList = new ArrayList();
        try {
            for (AlbumItem ai : albumList) {
                List<String> items = ai.getItemIds();
                ItemGroup group = new ItemGroup(ai.getTitle().substring(0, ai.getTitle().indexOf("~", 0)).trim());
                for (String item : items) {
                    group.addItem(albumJson.getJSONObject(item));
                }
                newList.add(group);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showLoadError("资源加载失败");
        }
        return newList;
    }



    /**
     * Shows a list dialog with the play modes from the select_local_iqy string array. The
     * IqyPlayOptionListener receives both the dialog and the selected media, so the chosen mode is
     * handled for that entry.
     */
    private void showPlayModeDialog(final JSONObject selectMedia) {
        String[] modes = getResources().getStringArray(R.array.select_local_iqy);
        final ListDialog dialog = new ListDialog(this);
        dialog.setTitle("选择播放方式");
        dialog.setAdapter(new PlayModeAdapter(this, modes));
        dialog.setOnItemClickListener(new IqyPlayOptionListener(this, dialog, selectMedia));
        dialog.show();
    }

    /**
     * Static accessor that lets other classes call the private showPlayModeDialog on a given
     * activity.
     */
    static void access$3800(IQYActivity activity, JSONObject object) {
        activity.showPlayModeDialog(object);
    }



    /**
     * Checks preconditions, builds the album request and queues it; the result arrives later
     * through IqyAlbumListener or IqyErrorListener. It returns early with an error view and sends
     * no request when there is no network or when selectedUser is null.
     */
    final void loadMediaList() {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            showLoadError(getString(R.string.Network_err));
            return;
        }

        if (selectedUser == null) {
            showLoadError("加载资源失败");
            return;
        }

        Logger.info("OpenUDID=" + MyApplication.getOpenUDID());

        ApiParams iqyHttpUtils = new ApiParams(this);

        // A user with no birthday gets TimeUtil's default birthday in its place.
        String birthday = selectedUser.getBirthday();
        if (TextUtils.isEmpty(birthday)) {
            birthday = TimeUtil.getDefaultBirthday() ;
        }

        // A null or empty device ID becomes "" before it is added as a parameter. mac_md5 and the
        // open UDID below get the same treatment.
        String userId = iqyHttpUtils.getDeviceId();
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }

        String mac_md5 = iqyHttpUtils.getMacMd5();
        if (TextUtils.isEmpty(mac_md5)) {
            mac_md5 = "";
        }

        String openudid = MyApplication.getOpenUDID();
        if (TextUtils.isEmpty(openudid)) {
            openudid = "";
        }
        // Any exception while adding parameters aborts the load with an error view, so a request
        // is never sent with a partial parameter set.
        try {
            iqyHttpUtils.addParam("key", "YOUR_IQIYI_API_KEY");
            iqyHttpUtils.addParam("version", "2.2");
            // "os" carries the platform SDK version string and "us" carries the device model.
            iqyHttpUtils.addParam("os", android.os.Build.VERSION.SDK);
            iqyHttpUtils.addParam("us", android.os.Build.MODEL);
            iqyHttpUtils.addParam("platform", "GPhone_comic");
            iqyHttpUtils.addParam("id", userId);
            iqyHttpUtils.addParam("mac_md5", mac_md5);
            iqyHttpUtils.addParam("openduid", openudid);
            iqyHttpUtils.addParam("birthday", birthday);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("Exception");
            showLoadError("资源加载失败");
            return;
        }

        // 请求资源列表
        JsonObjectRequest jsObjRequest = new IqyAlbumRequest(this,Request.Method.GET, iqyHttpUtils.getUrl(),null, new IqyAlbumListener(this), new IqyErrorListener(this));
        // Caching lets Volley answer from a stored response. DefaultRetryPolicy uses Volley's
        // default timeout and retry count.
        jsObjRequest.setTag(requestTag);
        jsObjRequest.setShouldCache(true);
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy());
        //发出请求
        MyApplication.getInstance().getRequestQueue().add(jsObjRequest);
    }



    /**
     * Sends the stored mediaInfo to the default robot. It needs fallbackUserId (without it the
     * user gets a "no robot chosen" toast) and a network connection. The from type and sub type
     * are sent as empty strings.
     */
    final void playSelectedMedia(){

        if (TextUtils.isEmpty(fallbackUserId)) {
            showToast("还没有选择机器人!");
            return;
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            try {
                String entityid = mediaInfo.getString("_id");
                String tvid = mediaInfo.getString("tv_id");
                sendPlayCommand(fallbackUserId, entityid,tvid,"","");
            } catch (JSONException e) {
                e.printStackTrace();
                showToast("播放失败");
            }

        } else {
            showToast(getString(R.string.Network_err));
        }
    }


    /**
     * Starts DownloadAiqiyiApkService, which does the download. The intent carries the APK url, a
     * file name, an icon resource and the package name that the installed app uses.
     */
    final void startApkDownload() {
        Intent intent = new Intent(this, DownloadAiqiyiApkService.class);
        String url = "http://mbdapp.iqiyi.com/j/ot/iQIYICartoonVideoTuTu.apk";
        intent.putExtra("url", url);
        intent.putExtra("apkName", "iQIYICartoonVideoTuTu");
        intent.putExtra("icon", R.drawable.ic_grild_7);
        intent.putExtra("package", "com.qiyi.video.child");
        startService(intent);
    }


    /**
     * 调起爱奇艺儿童版播放器播放指定视频
     *
     * @param aid 专辑id
     * @param tvId 视频id
     * @param fromType 来源类型
     * @param fromSubType 来源子类型
     */
    public void launchIqiyiPlayer(String aid, String tvId, String fromType, String fromSubType) {
        // Builds an intent-style URI. It has query parameters aid, tvid, from_type and
        // from_sub_type, plus the fixed identifier, to, rotation and an empty other, and then an
        // #Intent section naming an action and package, closed by "end". Values are appended as
        // they are, without URL encoding. Example: aid "1", tvId "2" and empty types give
        // "...?aid=1&tvid=2&identifier=qymobile&from_type=&from_sub_type=&to=2&rotation=2&other=#Intent;action=...;package=...;end".
        String uri = new StringBuffer("qiyimobile://self/res.made")
                .append("?")
                .append("aid=" + aid)
                .append("&")
                .append("tvid=" + tvId)
                .append("&")
                .append("identifier=" + "qymobile")
                .append("&")
                .append("from_type=" + fromType)
                .append("&")
                .append("from_sub_type=" + fromSubType)
                .append("&")
                .append("to=" + "2")
                .append("&")
                .append("rotation=" + 2)
                .append("&")
                .append("other=")
                .append("#Intent")
                .append(";")
                .append("action=")
                .append("android.intent.action.qiyivideo.player")
                .append(";")
                .append("package=")
                .append("com.qiyi.video")
                .append(";")
                .append("end")
                .toString();

        //调起爱奇艺小视频的播放器
        Intent intent = new Intent();
        // The explicit class name targets the player activity inside the child-video package. If
        // that package is not installed, startActivity throws ActivityNotFoundException;
        // isIqiyiInstalled checks for that package.
        intent.setClassName("com.qiyi.video.child", "org.iqiyi.video.activity.PlayerActivity");
        intent.setData(Uri.parse(uri));
        intent.setAction("android.intent.action.qiyivideo.player");
        // setFlags replaces any existing flags; NEW_TASK opens the player in its own task.
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * 发送播放视频通知
     *
     * @param userId  机器人id
     * @param entityid  资源id
     * @param tvid     视频id
     * @param fromType     来源类型
     * @param fromSubType  来源子类型
     */
    public void sendPlayCommand(String userId, String entityid,String tvid, String fromType, String fromSubType) {

        // The waiting dialog goes up before the send, which is asynchronous; IqyPlayCallback
        // receives the send status.
        createProgressDialog("请等待...");
        showProgressDialog();

        // 创建一条透传消息
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        // A CMD message shows no text, only this action name and the attributes set below. The
        // receiver is the robot ID, "userid" carries the sender's currentUserId, and "command"
        // holds the PlayCommand as JSON.
        String action = "robot_iqy_play_media";
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
        // 设置接收方
        cmdMsg.setReceipt(userId);
        //附加属性
        cmdMsg.setAttribute("userid", currentUserId);

        //构造命令对象
        PlayCommand command = new PlayCommand();
        command.setEntityId(entityid);
        command.setTvId(tvid);
        command.setFromType(fromType);
        command.setFromSubType(fromSubType);
        //转换成jsong字符串
        Gson gson = new Gson();
        // The PlayCommand is serialized twice, once for the log and once for the attribute; both
        // strings hold the same entity ID, TV ID and the two from types.
        Logger.info("gson ="+gson.toJson(command));
        //添加内容
        cmdMsg.setAttribute("command",gson.toJson(command));
        //封装消息
        cmdMsg.addBody(cmdBody);

        //注册消息发送回调
        cmdMsg.setMessageStatusCallback(new IqyPlayCallback(this));
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }

    /**
     * 初始化toolbar
     */
    public void initToolbar() {
        //获取toolbar
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        //设置标题
        toolbar.setTitle("动画片");
        //将toolbar与ActionBar关联
        a(toolbar);

        a().a(true);
        toolbar.setNavigationOnClickListener(new IqyBackListener(this));
    }



    /**
     * Binds the inherited state views (empty, loading, footer, error) and the list.
     * Pull-to-refresh is off and load-more is on, and both go to IqyRefreshListener. Row taps go
     * to IqyItemClickListener, and taps on the footer reload through IqyReloadListener.
     */
    public void initViews() {

        emptyView = this.findViewById(R.id.refreshbut);
        loadingView = this.findViewById(R.id.btn_record_video);

        footerView = this.findViewById(R.id.seekbar_y_detal);   //底部显示区域

        errorView = (TextView) this.findViewById(R.id.btn_switch_camera);   //显示失败

        listView = (CustomListView) this.findViewById(R.id.buttonsContainer);   //显示列表

        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new IqyRefreshListener(this));
        listView.setOnItemClickListener(new IqyItemClickListener(this));

        //重新加载
        footerView.setOnClickListener(new IqyReloadListener(this));
    }


    /**
     * Collects every installed package name and checks the list for the child-video package. A
     * null list from the package manager counts as not installed.
     */
    public boolean isIqiyiInstalled() {
        List<PackageInfo> packageInfoList = getPackageManager().getInstalledPackages(0);
        List<String> packageList = new ArrayList<>(); //用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String pName = packageInfoList.get(i).packageName;
                packageList.add(pName);
            }
        }
        return packageList.contains("com.qiyi.video.child");
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter starts with no data. initToolbar and initViews must run after setContentView
        // because they look up views by ID.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iqy);
        mediaAdapter = new SectionedAdapter(IQYActivity.this, null);

        initToolbar();
        initViews();
    }

    @Override
    protected void onStart() {
        // Runs on every start, so the screen reloads its data each time it comes back to the
        // foreground. robotUser is queried for the current and fallback IDs. loadUser runs before
        // loadMediaList, which needs selectedUser, and the empty view shows until results arrive.
        super.onStart();

        robotUser = userDao.queryUser(currentUserId, fallbackUserId);

        loadUser(targetUserId);

        showEmptyView();

        loadMediaList();
    }


}
