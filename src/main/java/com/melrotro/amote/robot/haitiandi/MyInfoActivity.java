/*
 * Shows the signed-in user's profile. Each onStart loads or creates that user's Myinfodb record,
 * fills the account and nickname labels, and shows a saved avatar file if one exists. Image
 * results arrive in onActivityResult, where two request codes start a crop and a third reads the
 * cropped bitmap into the avatar view. Logout goes through a confirmation dialog with a listener
 * on each of its two buttons.
 */
package com.melrotro.amote.robot.haitiandi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.base.BaseUserActivity;
import com.melrotro.amote.robot.haitiandi.base.GenericDialog;
import com.melrotro.amote.robot.ef.haitiandi.datadb.Myinfodb;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.widget.RoundedImageView;

/**
 * 个人信息设置页面
 */
public class MyInfoActivity extends BaseUserActivity {
    private TextView accountView;
    private TextView nickView;
    private RoundedImageView avatarView;

    /**
     * 设置要显示的头像
     */
    private void setAvatarBitmap(Bitmap bitmap) {
        avatarView.setImageBitmap(bitmap);
    }


    /**
     * 设置要显示的头像
     */
    private void setAvatarUri(Uri imageUri) {
        avatarView.setImageURI(imageUri);
    }

    /**
     * A null record leaves both labels unchanged, and an empty nickname shows the fallback text
     * instead of a blank.
     */
    private void showUserInfo(Myinfodb userInfo) {
        if (userInfo != null) {
            accountView.setText(userInfo.getUserId());
            nickView.setText(TextUtils.isEmpty(userInfo.getNick()) ? "未知昵称" : userInfo.getNick());
        }

    }

    /**
     * To read bitmap from cropping.
     */
    private void readCropResult(Intent data) {
        // Reads the Bitmap stored under the "data" extra; with no extras the avatar keeps its
        // current image.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bitmap = extras.getParcelable("data");
            setAvatarBitmap(bitmap);
        }
    }

    /**
     * 显示登出对话框
     */
    final void showLogoutDialog() {
        GenericDialog logoutDialog = new GenericDialog(this);
        logoutDialog.setTitle(getString(R.string.dialog_title));
        logoutDialog.setCancelable(false);
        logoutDialog.setMessage(getString(R.string.Exit_logout_));
        logoutDialog.setButton1(getString(R.string.Cancel),
                new MyInfoDismissListener(this,logoutDialog));

        logoutDialog.setButton2(getString(R.string.Ok),
                new MyInfoLogoutListener(this,logoutDialog));

        logoutDialog.show();
    }

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle("我的资料");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MyInfoBackClickListener(this));
        toolbar.setOnMenuItemClickListener(new MyInfoMenuListener(this));
    }

    public void initViews() {
        avatarView = (RoundedImageView) findViewById(R.id.myicon);
        accountView = (TextView) findViewById(R.id.myaccount); //账号
        nickView = (TextView) findViewById(R.id.mynick); //昵称
        // The views are looked up after setContentView in onCreate, and the logout row is the only
        // click target wired here.
        findViewById(R.id.logout).setOnClickListener(new MyInfoClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("onActivityResult " + data + " requestCode = " + requestCode);
        // Codes 111 and 222 both call startCrop with 333 as the last argument, which matches the
        // third case below. Code 111 crops the userDir file. Code 222 crops the Uri returned with
        // the result and is skipped when the data or its Uri is null.
        switch (requestCode) {
            case 111:
                if (resultCode == Activity.RESULT_OK) {
                    fileHelper.startCrop(this, Uri.fromFile(userDir), 180, cacheDir, 333);
                }
                break;
            case 222:
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    fileHelper.startCrop(this, data.getData(), 180, cacheDir, 333);
                }
                break;
            // Unlike the other cases, resultCode is not checked here; only a null Intent is
            // skipped.
            case 333:
                if (data != null) {
                    readCropResult(data);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinfo);

        initToolbar();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.edit_menu, menu);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on each start, so the record and the avatar file are reloaded every time the screen
        // becomes visible again.
        myinfoDb = infoHelper.findOrCreateMyinfo(currentUserId);
        // cacheDir is also what onActivityResult passes to startCrop, so its value comes from the
        // most recent onStart.
        cacheDir = infoHelper.getUserFile(currentUserId);
        showUserInfo(myinfoDb);
        if (cacheDir.exists()) { //如果存在，说明以前有保存过用户图像
            setAvatarUri(Uri.fromFile(cacheDir));
        }
    }
}
