/*
 * Shows the items of one category in a three-column grid and loads them with a signed POST
 * request. onCreate runs initToolbar first, which copies the category id and name from myCats into
 * extraKey and selectedName. It then runs initViews, shows the loading state and calls
 * loadCategories, which needs extraKey for its cat_ids parameter. The response goes to the
 * CatsCallBack in callback, and showListView and showEmptyView switch which of the loading, grid
 * and error views is visible.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.adapter.CategoryAdapter;
import com.melrotro.amote.robot.ef.smallink.base.BaseResActivity;

import java.security.NoSuchAlgorithmException;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class SecondActivity extends BaseResActivity{
    RecyclerView recyclerView;
    CategoryAdapter adapter5;
    /**
     * Receives the loadCategories response and is created with this activity when the activity
     * object is constructed.
     */
    protected AjaxCallBack callback =new CatsCallBack(this);


    final void loadCategories() {
        // When the local check fails, no request is made and only the delayed error is scheduled.
        if (!checkLocalState()) {
            showErrorDelayed(getString(R.string.Network_err));
        } else {
            long timestamp = com.melrotro.amote.robot.ef.smallink.util.TimeUtil.currentTimeSeconds();
            // Signed the same way as the search request: appId, appSecret and the seconds
            // timestamp are joined with no separator, then digested and lowercased.
            String s = com.melrotro.amote.robot.ef.smallink.util.ApiConfig.appId + com.melrotro.amote.robot.ef.smallink.util.ApiConfig.appSecret + timestamp;

            String signature = null;


            try {

                signature = com.melrotro.amote.robot.ef.smallink.util.SignatureUtil.digest(s).toLowerCase();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            AjaxParams params = new AjaxParams();

            // The category id is wrapped in brackets as a one-element list. For example, extraKey
            // 12 gives cat_ids "[12]".
            params.put("cat_ids", "[" + extraKey + "]");
            params.put("signature", signature);
            params.put("nonce", com.melrotro.amote.robot.ef.smallink.util.RandomUtil.randomString(30));
            params.put("timestamp", "" + timestamp);
            params.put("device_id", com.melrotro.amote.robot.ef.smallink.util.DeviceInfo.getDeviceModel());
            params.put("app_id", com.melrotro.amote.robot.ef.smallink.util.ApiConfig.appId);

            FinalHttp finalHttp = new FinalHttp();
            finalHttp.post(com.melrotro.amote.robot.ef.smallink.util.ApiConfig.audioListUrl, params, this.callback);
        }
    }


    @Override
    protected void showErrorDelayed(String errorMessage) {
        // Each call creates a new handler, which receives message code 100 after 200 milliseconds
        // together with the error text.
        new SecondActivityHandler(this, errorMessage).sendEmptyMessageDelayed(100, 200);
    }

    @Override
    protected void showEmptyView() {
        // Shows the loading view and hides both the grid and the error view; onCreate calls this
        // before the first request.
        loadingView.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    public void initToolbar() {
        // If myCats is null, extraKey and selectedName keep the values they already hold, and the
        // title uses that selectedName.
        if (myCats != null) {
            extraKey = myCats.getCatId();
            com.melrotro.amote.robot.ef.smallink.util.Logger.info("cat_id=" + extraKey);
            selectedName = myCats.getCatName();
            com.melrotro.amote.robot.ef.smallink.util.Logger.info("cat_name=" + selectedName);
        }
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setTitle(selectedName);
        a(toolbar);
        a().a(true);
        toolbar.setNavigationOnClickListener(new SecondBackListener(this));
        toolbar.setOnMenuItemClickListener(new SecondMenuListener(this));
    }

    @Override
    protected void showListView() {
        // This is the reverse of showEmptyView: the grid is visible, and the loading and error
        // views are hidden.
        recyclerView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    public void initViews() {
        loadingView = findViewById(R.id.refreshbut);
        errorView = findViewById(R.id.btn_record_video);
        refreshButton = findViewById(R.id.seekbar_y_detal);
        errorTextView = (TextView) findViewById(R.id.btn_switch_camera);
        refreshButton.setOnClickListener(new SecondRefreshListener(this));
        // The adapter starts with null data, and its item clicks go to CatClickListener.
        adapter5 = new CategoryAdapter(SecondActivity.this, null);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // setHasFixedSize(true) tells RecyclerView that adapter content changes do not alter its
        // own size.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter5.setOnItemClickListener(new CatClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.robot_list_item);
        initToolbar();
        initViews();
        // The grid stays hidden from here until showListView is called.
        showEmptyView();
        loadCategories();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        // Returning true makes the inflated menu show; the base class implementation is not
        // called.
        return true;
    }


}
