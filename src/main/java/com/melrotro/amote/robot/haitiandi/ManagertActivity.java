/*
 * Robot management screen that lists the user's contacts in a RecyclerView through
 * RobotListAdapter, with currentUserId passed in. The toolbar has a back listener and an add menu
 * handled by ManagerMenuListener, and row taps go to RobotItemClickListener. The adapter is
 * created once in onCreate, and each onStart hands it the contacts list again and redraws, so
 * changes show on return.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.melrotro.amote.robot.ef.haitiandi.adapter.RobotListAdapter;
import com.melrotro.amote.robot.haitiandi.base.BaseUserActivity;

public class ManagertActivity extends BaseUserActivity {

    private RecyclerView recyclerView;
    private RobotListAdapter robotAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_robot);
        initToolbar();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return true;
    }

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle("机器人管理");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true); //设置返回键可用
        toolbar.setNavigationOnClickListener(new ManagerBackClickListener(this));
        toolbar.setOnMenuItemClickListener(new ManagerMenuListener(this));
    }

    public void initViews() {
        recyclerView = (RecyclerView)
                findViewById(R.id.my_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built from contacts as they stand in onCreate; onStart refreshes it
        // later.
        robotAdapter = new RobotListAdapter(this, contacts, currentUserId);
        recyclerView.setAdapter(robotAdapter);
        robotAdapter.setListener(new RobotItemClickListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart always follows onCreate, so robotAdapter is set by the time this runs.
        robotAdapter.setUsers(contacts);
        robotAdapter.notifyDataSetChanged();
    }
}
