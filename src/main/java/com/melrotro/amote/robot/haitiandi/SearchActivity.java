/*
 * Runs a keyword search over audio items and hands the server's answer to a SearchCallback. The
 * SearchView exists only after onCreateOptionsMenu has inflated the menu, so performSearch, which
 * reads its query, depends on that having happened. performSearch builds a signed POST request
 * whose paging comes from the inherited pageSize and pageIndex, while PagingListener and the
 * query, close and click listeners are all built with this activity. onCreate fills audioContents
 * and the adapter before initViews runs.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.melrotro.amote.robot.ef.haitiandi.adapter.AudioListAdapter;
import com.melrotro.amote.robot.haitiandi.base.BaseResActivity;
import com.melrotro.amote.robot.ef.haitiandi.uiListView.CustomListView;
import com.melrotro.amote.robot.ef.haitiandi.util.Config;
import com.melrotro.amote.robot.ef.haitiandi.util.DeviceInfo;
import com.melrotro.amote.robot.ef.haitiandi.util.DigestUtil;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.RandomStringUtil;
import com.melrotro.amote.robot.ef.haitiandi.util.TimeUtil;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class SearchActivity extends BaseResActivity {

    /**
     * Set only in onCreateOptionsMenu; it stays null until the options menu has been created.
     */
    private SearchView searchView;

    /**
     * Stops with a network error when checkSession fails, before anything is read or sent.
     */
    final void performSearch() {
        if (!checkSession()) {
            showError(getString(R.string.Network_err));
            return;
        }
        String content = searchView.getQuery().toString().trim();

        // The timestamp is in seconds and is used twice: inside the signed string and as its own
        // request field, so both carry the same value.
        long timestamp = TimeUtil.currentTimeSeconds();
        Logger.info("timestamp=" + timestamp );
        // the signature is built from the app key, the app secret and the timestamp
        String s = Config.appKey + Config.appSecret + timestamp;
        String signature = null;
        try {
            // Lower-cases the digest text before sending it. For timestamp 1000, the digested
            // string is the app key, then the app secret, then "1000", with no separators.
            signature = DigestUtil.digest(s).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        FinalHttp h = new FinalHttp();

        AjaxParams params = new AjaxParams();
        params.put("content", content);
        // limit and offset come from the inherited pageSize and pageIndex, so the page the paging
        // listener has reached decides which slice is asked for.
        params.put("limit", "" + pageSize);
        params.put("offset", "" + pageIndex);
        params.put("signature", signature);
        // A fresh 30-character random nonce is generated for each call.
        params.put("nonce", RandomStringUtil.randomString(30));
        params.put("timestamp", "" + timestamp);
        params.put("device_id", DeviceInfo.getDeviceModel());

        params.put("app_id", Config.appKey);

        // The response is handled asynchronously by resultCallback, not on this call's path.
        h.post(Config.audioQueryUrl, params, resultCallback);
    }


    /**
     * Created when the instance is constructed, so it exists before performSearch can first run.
     */
    protected AjaxCallBack resultCallback = new SearchCallback(this);


    public void initToolbar() {

        toolbar = (Toolbar) findViewById(R.id.id_toolbar);

        // As we're using a Toolbar, we should retrieve it and set it
        // to be our ActionBar
        toolbar.setTitle("搜索");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This is called when the Home (Up) button is pressed
        // in the Action Bar.
        toolbar.setNavigationOnClickListener(new SearchBackListener(this));
    }

    public void initViews() {
        loadingView = findViewById(R.id.refresh_progress);
        errorView = findViewById(R.id.refreshview);
        emptyView = findViewById(R.id.refreshbut);
        errorText = (TextView) findViewById(R.id.error);
        emptyView.setOnClickListener(new SearchClickListener(this));
        listView = (CustomListView) findViewById(R.id.listview);
        // Loading more on pull is on and pull-to-refresh is off, so the list only grows page by
        // page through PagingListener.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new PagingListener(this));
        listView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        initToolbar();

        audioContents = new ArrayList<>();

        adapter = new AudioListAdapter(this,audioContents);

        initViews();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.search_menu1, menu);

        final MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setQueryHint("搜索");
        searchView.setIconifiedByDefault(false);

        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        searchView.setOnCloseListener(new SearchCloseListener(this));

        return super.onCreateOptionsMenu(menu);
    }


}
