/*
 * Reuses the robot editing screen for the user's own robot: initViews hides the statistics,
 * relation, birthday, location and delete views and makes the nickname row use EditMyNickListener.
 * onStart loads or creates the user's stored profile, fills the id and nick fields and shows the
 * avatar file when it exists.
 */
package com.melrotro.amote.robot.haitiandi;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

/**
 * 机器人修改自己的资料
 *
 */
public class EditMyInfoActivity extends EditRobotActivity {

    @Override
    public void initViews() {
        super.initViews();
        // 我的机器人，统计不可见
        statisticalView.setVisibility(View.GONE);
        // 我的机器人，主关系机器人不可见
        relationView.setVisibility(View.GONE);
        // 我的机器人，不能改变机器人生日
        birthdayView.setVisibility(View.GONE);
        // 我的机器人，不能删除
        deleteButton.setVisibility(View.GONE);
        // 位置信息不可见
        walkIpView.setVisibility(View.GONE);
        // 机器人昵称可编辑
        findViewById(R.id.nickview).setOnClickListener(new EditMyNickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void loadUserInfo() {
        // 显示id
        if (myinfoDb != null) {
            id.setText(myinfoDb.getUserId());
            // An empty nick shows the placeholder "编辑", so the row still has visible text to tap.
            nick.setText(TextUtils.isEmpty(myinfoDb.getNick()) ? "编辑" : myinfoDb.getNick());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        myinfoDb = infoHelper.findOrCreateMyinfo(currentUserId);
        // cacheDir points to the user's avatar file; it is shown only when the file exists,
        // otherwise the icon is left as it was.
        cacheDir = infoHelper.getUserFile(currentUserId);
        loadUserInfo();
        // 显示头像
        if (cacheDir.exists()) {
            setIconUri(Uri.fromFile(cacheDir));
        }
    }
}
