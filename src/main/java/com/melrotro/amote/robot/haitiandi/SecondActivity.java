package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import com.melrotro.amote.robot.ef.haitiandi.adapter.CategoryAdapter;
import com.melrotro.amote.robot.ef.haitiandi.api.VodApi;
import com.melrotro.amote.robot.haitiandi.base.BaseResActivity;

/**
 * Shows the subclasses of classId in a three-column grid. Loading starts as soon as the screen is
 * created.
 */
public class SecondActivity extends BaseResActivity {

    RecyclerView recyclerView;

    /**
     * These overrides go through runOnUiThread, so the load callback can call them from any
     * thread.
     */
    @Override
    public void showError(String err) {
        runOnUiThread(new ShowErrorViewRunnable(this,err));
    }

    @Override
    public void showLoading() {
        runOnUiThread(new ShowLoadingViewRunnable(this));
    }

    @Override
    public void showList() {
        runOnUiThread(new ShowContentViewRunnable(this));
    }

    public void initToolbar() {

        toolbar = (Toolbar) findViewById(R.id.id_toolbar);

// As we're using a Toolbar, we should retrieve it and set it
// to be our ActionBar
        toolbar.setTitle(classTitle);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This is called when the Home (Up) button is pressed
        // in the Action Bar.
        toolbar.setNavigationOnClickListener(new SecondBackListener(this));
    }
    public void initViews() {

        loadingView = findViewById(R.id.refresh_progress);
        errorView = findViewById(R.id.refreshview);
        emptyView = findViewById(R.id.refreshbut);
        errorText = (TextView) findViewById(R.id.error);
        emptyView.setOnClickListener(new SecondRefreshListener(this));

        // The adapter starts with no data (null list).
        listAdapter = new CategoryAdapter(this, null);

        recyclerView = (RecyclerView) this.findViewById(R.id.my_recycler_view);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a grid layout manager with three columns
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mLayoutManager);


        listAdapter.setListener(new SubClassClickListener(this));
    }

    protected CategoryAdapter listAdapter;

    protected void loadClassList() {

        VodApi.getInstance().queryAllClasses(classId,new ResourceLoadCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_activity);
        initToolbar();
        initViews();
        // Runs after initViews, so the views and adapter the callback uses already exist.
        loadClassList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.search_menu, menu);
        // Returning true shows the menu. Unlike SearchActivity, this does not call the superclass.
        return true;
    }
}
