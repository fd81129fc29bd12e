/*
 * Lists the audio items of one category in a paged CustomListView. onCreate takes the category
 * from myCats, sets up the toolbar and its listeners, builds a ResultAdapter over an empty list,
 * shows the empty view and sends the first request. requestAudioList posts a signed form to
 * ApiConfig.audioListUrl, and the reply goes to AudioListCallback. Paging state (pageSize,
 * pageIndex, loading) and the views come from BaseResActivity.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.adapter.ResultAdapter;
import com.melrotro.amote.robot.ef.smallink.base.BaseResActivity;
import com.melrotro.amote.robot.ef.smallink.uiListView.CustomListView;
import com.melrotro.amote.robot.ef.smallink.util.ApiConfig;
import com.melrotro.amote.robot.ef.smallink.util.DeviceInfo;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.melrotro.amote.robot.ef.smallink.util.NetworkUtils;
import com.melrotro.amote.robot.ef.smallink.util.RandomUtil;
import com.melrotro.amote.robot.ef.smallink.util.SignatureUtil;
import com.melrotro.amote.robot.ef.smallink.util.TimeUtil;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 音频列表
 */
public class AudioListActivity extends BaseResActivity {

    /**
     * Created once per activity, so the reply to every page request goes to this same callback
     * instance.
     */
    protected AjaxCallBack ajaxCallback = new AudioListCallback(this);

    final void requestAudioList() {
        // When loading is false a delayed error is shown; when it is true, the list's load-more is
        // stopped with state 5 instead.
        if (!NetworkUtils.isNetworkConnected(this)) {
            if (!loading) {
                showErrorDelayed(getString(R.string.Network_err));
            } else {
                listView.stopLoadMoreWithState(5);
            }
        } else {
            long timestamp = TimeUtil.currentTimeSeconds();
            Logger.info("timestamp=" + timestamp);
            // The signature is the lower-cased digest of appId, appSecret and the timestamp in
            // seconds, joined with no separator. The same timestamp is sent as a parameter, so
            // both must come from this one reading.
            String s = ApiConfig.appId + ApiConfig.appSecret + timestamp;
            String signature = null;
            // If the algorithm is missing, signature stays null and the post still goes ahead.
            try {
                signature = SignatureUtil.digest(s).toLowerCase();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            AjaxParams param = new AjaxParams();
            param.put("chapter", "1");
            param.put("verbose", "1");
            // Sent as a one-element bracketed list, e.g. extraKey 12 becomes "[12]".
            param.put("cat_ids", "[" + extraKey + "]");
            param.put("limit", "" + pageSize);
            param.put("offset", "" + pageIndex);
            param.put("signature", signature);
            // A fresh 30-character nonce is made for each request.
            param.put("nonce", RandomUtil.randomString(30));
            param.put("timestamp", "" + timestamp);
            param.put("device_id", DeviceInfo.getDeviceModel());
            param.put("app_id", ApiConfig.appId);

            FinalHttp httpUtil = new FinalHttp();
            httpUtil.post(ApiConfig.audioListUrl, param, ajaxCallback);
        }

    }

    public void initData() {

        // selectedName comes from the intent, while the cat id and title come from myCats; when
        // myCats is null, extraKey and tag keep their inherited values.
        selectedName = getIntent().getStringExtra(ExtraKeys.catGroup1);

        if (myCats != null) {
            extraKey = myCats.getCatId();
            Logger.info("cat_id=" + extraKey);
            tag = myCats.getCatName();
            Logger.info("cat_name=" + selectedName);
        }

        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle(tag);
        a(toolbar);
        a().a(true);
        toolbar.setNavigationOnClickListener(new AudioListBackListener(this));
        toolbar.setOnMenuItemClickListener(new AudioListMenuListener(this));
    }

    public void initViews() {
        emptyView = findViewById(R.id.refreshbut);
        loadingView = findViewById(R.id.btn_record_video);
        footerView = findViewById(R.id.seekbar_y_detal);
        errorView = (TextView) findViewById(R.id.btn_switch_camera);

        footerView.setOnClickListener(new AudioListRefreshListener(this));

        listView = (CustomListView) findViewById(R.id.buttonsContainer);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new AudioListLoadMoreListener(this));
        // 绑定item的点击事件
        listView.setOnItemClickListener(new AudioItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_audio_list);

        // Must run before requestAudioList, because it sets extraKey, which becomes the cat_ids
        // parameter.
        initData();

        audioContents = new ArrayList<>();
        adapter = new ResultAdapter(this, audioContents);

        initViews();
        showEmptyView();
        requestAudioList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载menu布局
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return true;
    }

}
