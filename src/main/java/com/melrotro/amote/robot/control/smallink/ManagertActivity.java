/*
 * Robot management screen that lists contacts as cards in a vertical RecyclerView. initToolbar
 * wires back navigation and the add menu. initRecyclerView binds a UserCardAdapter built from
 * contactList and currentUserId, and card taps go to RobotItemClickListener. onStart hands the
 * adapter the current contactList and refreshes it, so the list is rebuilt each time the screen
 * returns.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.adapter.UserCardAdapter;
import com.melrotro.amote.robot.ef.smallink.base.BaseUserActivity;

public class ManagertActivity extends BaseUserActivity {

    private RecyclerView robotList;

    private UserCardAdapter robotAdapter;


    public void initToolbar() {
        //toolbar
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle("机器人管理");

        a(toolbar);
        //显示返回按钮
        a().a(true);

        toolbar.setNavigationOnClickListener(new ManagerBackClickListener(this));
        toolbar.setOnMenuItemClickListener(new AddContactMenuListener(this));
    }


    public void initRecyclerView(){
        robotList = (RecyclerView) findViewById(R.id.my_recycler_view);
        // 用于设置item的布局，这里可以实现ListView和GridView的效果(线性布局管理器)
        robotList.setLayoutManager(new LinearLayoutManager(this));

        robotAdapter = new UserCardAdapter(this, contactList, currentUserId);

        robotList.setAdapter(robotAdapter);
        robotAdapter.setOnItemClickListener(new RobotItemClickListener(this));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar and RecyclerView are looked up.
        setContentView(R.layout.activity_manager_robot);

        initToolbar();

        initRecyclerView();
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return true;
    }




    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs after onCreate, so robotAdapter already exists. Resetting the users picks
        // up any change to contactList since the screen was last shown.
        robotAdapter.setUsers(contactList);
        robotAdapter.refresh();
    }

}
