/*
 * Profile screen for the signed-in user. Each onStart reloads the stored record and avatar file
 * for currentUserId, so changes appear whenever the screen returns. Camera results (request 111)
 * and gallery results (222) both go to fileHelperUser.crop with size 180, target avatarFile and
 * request code 333. The 333 result's "data" bitmap then replaces the shown avatar. The logout
 * button opens a confirmation dialog whose buttons are handled by separate listener classes.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.BaseUserActivity;
import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;
import com.melrotro.amote.robot.smallink.datadb.Myinfodb;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.melrotro.amote.robot.ef.smallink.widget.RoundedImageView;

import java.io.File;

public class MyInfoActivity extends BaseUserActivity {

	private TextView accountView;
	private RoundedImageView avatarView;
	private TextView nickView;

	/**
	 * 设置头像
	 */
	private void setAvatarBitmap(Bitmap bm) {
		avatarView.setImageBitmap(bm);
	}
	private void setAvatarUri(Uri uri) {
		avatarView.setImageURI(uri);
	}

	/**
	 * 更新用户的昵称和账号
	 */
	private void showUserInfo(Myinfodb info) {
		// A null record leaves the views unchanged; an empty nickname shows the placeholder
		// instead of a blank.
		if (info != null) {
			accountView.setText(info.getAccount());
			String nick = info.getNickname();
			nickView.setText(TextUtils.isEmpty(nick) ? "未知昵称" : nick);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.info("onActivityResult " + data + " requestCode = "
				+ requestCode);
		switch (requestCode) {
		case 111:// 拍照
			if (resultCode == RESULT_OK) {
				// The camera result's Intent is not read; cropping starts from the inherited
				// publicFile instead.
				File temp = publicFile;
				fileHelperUser.crop(this, Uri.fromFile(temp), 180, avatarFile,
						333);
			}

			break;
		case 222:// 相册
			if (resultCode == RESULT_OK) {
				// A gallery result must carry a URI in data; a result without one is ignored.
				if (data != null && data.getData() != null) {
					Uri photoUri = data.getData();// 获得照片的uri
					fileHelperUser.crop(this, photoUri, 180, avatarFile, 333);
				}
			}
			break;
		case 333:// 裁剪结果
			// Unlike the other cases, this one does not check resultCode, only that data is
			// present; handleCropResult then reads the bitmap from the "data" extra.
			if (data != null) {
				handleCropResult(data);
			}
			break;

		default:
			break;
		}
	}
	private void handleCropResult(Intent data) {
		Bundle extras = data.getExtras();
		if (null != extras) {
			Bitmap bitmap = extras.getParcelable("data");
			setAvatarBitmap(bitmap);
		}
	}

	/**
	 * 显示退出登陆的提示框
	 */
	final void showLogoutDialog() {
		final GenericDialog dialog = new GenericDialog(this);
		dialog.setTitle(getString(R.string.dialog_title));
		// Because the dialog is non-cancelable, back presses and outside touches leave it open, so
		// one of its two buttons must be pressed.
		dialog.setCancelable(false);
		dialog.setMessage(getString(R.string.Exit_logout_));
		dialog.setPositiveButton(getString(R.string.Cancel),
				new LogoutCancelListener(this, dialog));
		dialog.setNegativeButton(getString(R.string.Ok),
				new LogoutConfirmListener(this, dialog));
		dialog.show();
	}

	public void initToolbar() {
		toolbar = (Toolbar) findViewById(R.id.id_toolbar);
		toolbar.setTitle("我的资料");
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new MyInfoBackListener(this));
		toolbar.setOnMenuItemClickListener(new MyInfoMenuListener(this));
	}

	public void initViews() {
		avatarView = (RoundedImageView) findViewById(R.id.myicon);
		accountView = (TextView) findViewById(R.id.myaccount);
		nickView = (TextView) findViewById(R.id.mynick);

		findViewById(R.id.logout).setOnClickListener(
				new LogoutClickListener(this));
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
		getMenuInflater().inflate(R.menu.edit_menu, menu);
		return true;
	}
	@Override
	protected void onStart() {
		super.onStart();
		// 加载用户的信息
		infoDb = infoHelper.queryByUserId(currentUserId);
		avatarFile = infoHelper.getAvatarFile(currentUserId);
		showUserInfo(infoDb);
		// If no avatar file exists, the view keeps the image from its layout.
		if (avatarFile.exists()) {
			setAvatarUri(Uri.fromFile(avatarFile));
		}
	}

}
