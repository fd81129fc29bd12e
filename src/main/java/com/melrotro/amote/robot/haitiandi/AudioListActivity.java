/*
 * Shows one category's audio items in a paged list and loads pages from a remote list service.
 * onCreate reads the category from the intent extras into the inherited classId and title fields,
 * sets up the toolbar and its menu listener, creates the item list and adapter, wires the list's
 * load-more and item click listeners, then shows the loading view and requests the first page.
 * Each request is signed and posted with FinalHttp, and the response goes to the shared
 * AudioListCallback; paging uses the inherited pageSize, pageIndex and hasMore fields.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import com.melrotro.amote.robot.ef.haitiandi.adapter.AudioListAdapter;
import com.melrotro.amote.robot.haitiandi.base.BaseResActivity;
import com.melrotro.amote.robot.ef.haitiandi.util.Config;
import com.melrotro.amote.robot.ef.haitiandi.util.DeviceInfo;
import com.melrotro.amote.robot.ef.haitiandi.util.DigestUtil;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.NetworkUtil;
import com.melrotro.amote.robot.ef.haitiandi.util.RandomStringUtil;
import com.melrotro.amote.robot.ef.haitiandi.util.TimeUtil;
import com.melrotro.amote.robot.ef.haitiandi.uiListView.CustomListView;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 故事列表接口
 *
 */
public class AudioListActivity extends BaseResActivity {
    /**
     * One callback instance is passed to every request that loadAudioList posts.
     */
    protected AjaxCallBack callback = new AudioListCallback(this);

    public void initToolbarAndCategory() {
        searchKey = getIntent().getStringExtra(CategoryKeys.catGroup1Key);
        cats = getIntent().getParcelableExtra("MyCats");
        // Without the parcel, classId and extra keep their inherited values, and the toolbar title
        // is taken from extra as it stands.
        if (cats != null) {
            classId = cats.getCat_id();
            Logger.info("classId=" + classId);
            extra = cats.getCat_name();
            Logger.info("cat_name=" + searchKey);
        }
        // 初始化Toolbar
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle(extra);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AudioListBackClickListener(this));
        toolbar.setOnMenuItemClickListener(new AudioListMenuListener(this));
    }

    public void initListViews() {
        loadingView = findViewById(R.id.refresh_progress);
        errorView = findViewById(R.id.refreshview);
        emptyView = findViewById(R.id.refreshbut);
        errorText = (TextView) findViewById(R.id.error);
        emptyView.setOnClickListener(new AudioRefreshClickListener(this));
        // 网络歌曲列表
        listView = (CustomListView) findViewById(R.id.listview);
        // Only pull-up paging is enabled; pull-down refresh is turned off.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new AudioListRefreshListener(this));
        listView.setOnItemClickListener(new AudioItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_list);
        initToolbarAndCategory();
        audioContents = new ArrayList<>();
        adapter = new AudioListAdapter(this, audioContents);
        initListViews();
        showLoading();
        loadAudioList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return true;
    }

    /**
     * 获取故事列表
     */
    final void loadAudioList() {
        if (!NetworkUtil.isNetworkConnected(AudioListActivity.this)) {
            // When hasMore is false the whole view shows the network error; otherwise only the
            // list footer changes, so rows already loaded stay visible.
            if (!hasMore) {
                showError(getString(R.string.Network_err));
            } else {
                listView.setFooterState(5);
            }
            return;
        }
        // The same timestamp value goes into the signature input and the timestamp parameter, so
        // the two values sent agree.
        long timestamp = TimeUtil.currentTimeSeconds();
        Logger.info("timestamp=" + timestamp);
        String s = Config.appKey + Config.appSecret + timestamp;
        String signature = null;
        try {
            // The signature is the digest of appKey + appSecret + timestamp, lower-cased; if the
            // digest algorithm is missing the error is printed and signature stays null.
            signature = DigestUtil.digest(s);
            signature = signature.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        AjaxParams params = new AjaxParams();
        params.put("chapter", "1");
        params.put("verbose", "1");
        // cat_ids is a one-element bracketed list, e.g. classId 42 is sent as "[42]".
        params.put("cat_ids", "[" + classId + "]");
        params.put("limit", pageSize + "");
        // limit and offset come straight from pageSize and pageIndex, e.g. pageSize 20 and
        // pageIndex 2 send limit=20 and offset=2.
        params.put("offset", pageIndex + "");
        params.put("signature", signature);
        // A fresh 30-character random nonce is generated for each request.
        params.put("nonce", RandomStringUtil.randomString(30));
        params.put("timestamp", timestamp + "");
        params.put("device_id", DeviceInfo.getDeviceModel());
        params.put("app_id", Config.appKey);
        new FinalHttp().post(Config.audioListUrl, params, callback);
    }

}
