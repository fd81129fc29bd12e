/*
 * Shows a search screen whose query is sent as a signed POST request. onCreateOptionsMenu builds
 * the SearchView and attaches the query and close listeners. search reads the query from it, signs
 * the request with the app id, app secret and current time, and posts it to
 * ApiConfig.audioQueryUrl, with the response going to the SearchResultCallBack in callback. Paging
 * uses pageSize and pageIndex from BaseResActivity, and further pages are requested through the
 * list's pull-to-load listener.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.BaseResActivity;
import com.melrotro.amote.robot.ef.smallink.uiListView.CustomListView;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class SearchActivity extends BaseResActivity {
    /**
     * Assigned only in onCreateOptionsMenu, so search must not run before the options menu has
     * been created.
     */
    private SearchView searchView;
    protected AjaxCallBack callback = new SearchResultCallBack(this);

    final void search() {
        // When the local check fails, nothing is sent and only the delayed network error message
        // is shown.
        if (!checkLocalState()) {
            showErrorDelayed(getString(R.string.Network_err));
        } else {
            String content = searchView.getQuery().toString().trim();
            long timestamp = com.melrotro.amote.robot.ef.smallink.util.TimeUtil.currentTimeSeconds();
            com.melrotro.amote.robot.ef.smallink.util.Logger.info("timestamp=" + timestamp);
            // The signed input is appId, appSecret and timestamp joined with no separator; the
            // same timestamp value is sent below as its own parameter.
            String s = com.melrotro.amote.robot.ef.smallink.util.ApiConfig.appId + com.melrotro.amote.robot.ef.smallink.util.ApiConfig.appSecret + timestamp;

            String signature = null;


            try {

                // If the digest algorithm is unavailable, the exception is only printed and
                // signature is still null when it is put into the params.
                signature = com.melrotro.amote.robot.ef.smallink.util.SignatureUtil.digest(s).toLowerCase();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            AjaxParams params = new AjaxParams();
            params.put("content", content);
            // limit and offset come from the inherited paging fields. For example, pageSize 20 and
            // pageIndex 2 give limit "20" and offset "2".
            params.put("limit", "" + pageSize);
            params.put("offset", "" + pageIndex);
            params.put("signature", signature);
            // Every request gets a fresh 30-character random nonce.
            params.put("nonce", com.melrotro.amote.robot.ef.smallink.util.RandomUtil.randomString(30));
            params.put("timestamp", "" + timestamp);
            params.put("device_id", com.melrotro.amote.robot.ef.smallink.util.DeviceInfo.getDeviceModel());
            params.put("app_id", com.melrotro.amote.robot.ef.smallink.util.ApiConfig.appId);
            FinalHttp finalHttp = new FinalHttp();
            finalHttp.post(com.melrotro.amote.robot.ef.smallink.util.ApiConfig.audioQueryUrl, params, callback);
        }
    }

    public void initToolbar() {
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setTitle("搜索");
        a(toolbar);
        a().a(true);
        toolbar.setNavigationOnClickListener(new SearchBackListener(this));
    }

    public void initViews() {
        loadingView = findViewById(R.id.refreshbut);
        errorView = findViewById(R.id.btn_record_video);
        refreshButton = findViewById(R.id.seekbar_y_detal);
        errorTextView = (TextView) findViewById(R.id.btn_switch_camera);
        refreshButton.setOnClickListener(new SearchRefreshListener(this));

        listView = (CustomListView) findViewById(R.id.buttonsContainer);
        // Only pull-to-load is enabled, so the list grows by loading further pages rather than
        // being refreshed by pulling down.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new SearchLoadMoreListener(this));
        listView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initToolbar();
        // The result list and adapter are created before initViews attaches the list listeners.
        audioContents = new ArrayList<>();
        adapter = new com.melrotro.amote.robot.ef.smallink.adapter.ResultAdapter(SearchActivity.this, audioContents);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu1, menu);

        MenuItem searchItem = menu.findItem(R.id.img_notifyNext);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("搜索");
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnCloseListener(new SearchCloseListener(this));

        return super.onCreateOptionsMenu(menu);
    }


}
