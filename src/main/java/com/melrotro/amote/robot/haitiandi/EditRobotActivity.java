/*
 * Shows and edits one robot contact's settings: nickname, relation, statistics period, birthday,
 * bound IP and cover image, and deletes the contact. onStart fetches the contact and fills the
 * rows through loadUserInfo. Each row gets a click listener from initViews, and results from other
 * screens come back to onActivityResult, which routes them by request code into the text views.
 * The bound IP is written to UserDao here, the cover goes through a pick-then-crop chain (111 or
 * 222, then 333), and deletion runs on a background thread after a confirm dialog.
 */
package com.melrotro.amote.robot.haitiandi;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.adapter.StringArrayAdapter;
import com.melrotro.amote.robot.haitiandi.base.BaseUserActivity;
import com.melrotro.amote.robot.haitiandi.base.GenericDialog;
import com.melrotro.amote.robot.haitiandi.contact.SimpleListDialog;
import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;
import com.melrotro.amote.robot.ef.haitiandi.widget.RoundedImageView;
import com.hyphenate.chat.EMClient;

public class EditRobotActivity extends BaseUserActivity {

	protected RoundedImageView icon;
	protected TextView id;
	protected TextView nick;
	protected TextView relation;
	protected TextView walkIp;
	protected Button deleteButton;
	protected View nickView;
	protected View coverView;

	protected View statisticalView;
	protected TextView statistical;

	protected View relationView;
	protected View walkIpView;

	String birthdayDate;
	
	protected TextView birthday;
	
	protected View birthdayView;
	
	int year;

	int month;

	int day;

	/**
	 * One listener instance is shared by every birthday dialog this activity opens.
	 */
	DatePickerDialog.OnDateSetListener birthdayListener = new BirthdaySetListener(EditRobotActivity.this);

	/**
	 * 显示生日对话框
	 */
	final void showBirthdayDialog(int year,int month,int day) {
		// The month goes straight to DatePickerDialog, which counts months from 0, so callers pass
		// 0 for January; setCancelable(false) keeps the back key and outside taps from closing the
		// dialog.
		DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, birthdayListener, year, month, day);
		dialog.setTitle("生日");
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 删除好友对话框
	 */
	final void showDeleteConfirm(final String userId) {
		final GenericDialog dialog = new GenericDialog(EditRobotActivity.this);
		dialog.setTitle(getString(R.string.dialog_title));
		dialog.setCancelable(false);
		dialog.setMessage(getString(R.string.Dissociated_dialog_mess));
		// Button1 only dismisses; button2 carries userId so the confirm listener gets the contact
		// to remove together with the dialog.
		dialog.setButton1(getString(R.string.Cancel), new DismissDialogListener(EditRobotActivity.this,dialog));
		dialog.setButton2(getString(R.string.Ok), new DeleteFriendConfirmListener(EditRobotActivity.this,userId, dialog));
		dialog.show();
	}

	
	/**
	 * 显示封面对话框
	 */
	final void showCoverDialog() {
		// currentUserId is refreshed from the chat client's logged-in user each time this dialog
		// opens; loadUserInfo uses the same field to build the cover cache path.
		currentUserId = EMClient.getInstance().getCurrentUser();
		Logger.error("myId=" + currentUserId);
		String[] items = getResources().getStringArray(R.array.select_camera_gallery);
		final SimpleListDialog coverDialog = new SimpleListDialog(EditRobotActivity.this);
		coverDialog.setTitle(getString(R.string.Editor_cover));
		coverDialog.setAdapter(new StringArrayAdapter(EditRobotActivity.this, items));
		coverDialog.show();
		coverDialog.setListener(new AvatarPickListener(EditRobotActivity.this,coverDialog));
	}

	/**
	 * 设置封面
	 * 
	 * @param bitmap
	 */
	protected void setIconBitmap(Bitmap bitmap) {
		// A null bitmap is ignored, so a crop result without a "data" bitmap leaves the current
		// image in place.
		if (bitmap != null) {
			icon.setImageBitmap(bitmap);
		}
	}

	/**
	 * 设置封面
	 * 
	 * @param uri
	 */
	protected void setIconUri(Uri uri) {
		// A null Uri is ignored the same way, keeping the current image.
		if (uri != null) {
			icon.setImageURI(uri);
		}
	}

	public void deleteContact(String username) {
		Logger.error("deletContast");
		// The progress UI is shown before the thread starts, so it is visible while
		// DeleteFriendTask runs off the UI thread.
		showProgressDialog(getString(R.string.Delete));
		showProgress();
		new Thread(new DeleteFriendTask(EditRobotActivity.this,username)).start();
	}

	protected void bindIp(String id, String Ip) {
		Logger.info("id=" + id);
		// The scanned id must equal this screen's robot id; a code scanned for another robot stops
		// here with a mismatch toast, and nothing is stored.
		if (!TextUtils.equals(id, userId)) {
			showToast("绑定失败,IP地址与机器人不匹配!");
			return;
		}
		Logger.info("addContact...");
		// With no loaded contact there is no username to key the update, so the bind fails with a
		// toast; an empty Ip is still stored, and the row falls back to the "编辑" placeholder.
		if (currentContact != null) {
			new UserDao(EditRobotActivity.this).updataIp(currentContact.getUsername(),Ip);
			walkIp.setText(TextUtils.isEmpty(Ip) ? "编辑" : Ip);
		} else {
			showToast("IP地址绑定失败!");
		}
	}

	protected void handleCropResult(Intent data) {
		// A result without extras changes nothing.
		Bundle extras = data.getExtras();
		if (extras != null) {
			setIconBitmap((Bitmap) extras.getParcelable("data"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_robot);
		// Both init methods look up views in the layout, so they must run after setContentView.
		initToolbar();
		initViews();
	}

	public void initToolbar() {
		toolbar = (Toolbar) findViewById(R.id.id_toolbar);
		toolbar.setTitle(title);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new EditRobotBackListener(EditRobotActivity.this));
	}

	public void initViews() {
		nickView = findViewById(R.id.nickview);
		coverView = findViewById(R.id.coverview);
		statisticalView = findViewById(R.id.statisticalview);
		relationView = findViewById(R.id.relationview);
		walkIpView = findViewById(R.id.walk_ip_view);
		birthdayView = findViewById(R.id.birthdayview);
		icon = (RoundedImageView) findViewById(R.id.icon);
		id = (TextView) findViewById(R.id.id);
		nick = (TextView) findViewById(R.id.nick);
		relation = (TextView) findViewById(R.id.relation);
		statistical = (TextView) findViewById(R.id.statistical);
		walkIp = (TextView) findViewById(R.id.walk_ip);
		birthday = (TextView) findViewById(R.id.birthday);
		deleteButton = (Button) findViewById(R.id.delet);
		coverView.setOnClickListener(new EditRobotSaveListener(EditRobotActivity.this));
		nickView.setOnClickListener(new EditRobotNickListener(EditRobotActivity.this));
		
		birthdayView.setOnClickListener(new EditBirthdayClickListener(EditRobotActivity.this));
		
		statisticalView.setOnClickListener(new EditRobotStatisticsListener(EditRobotActivity.this));
		relationView.setOnClickListener(new EditRobotRelationListener(EditRobotActivity.this));
		walkIpView.setOnClickListener(new EditRobotScanListener(EditRobotActivity.this));
		findViewById(R.id.delet).setOnClickListener(new EditRobotNetworkListener(EditRobotActivity.this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// getContact(userId) runs before loadUserInfo, which does nothing while currentContact is
		// null.
		getContact(userId);
		loadUserInfo();
	}

	protected void loadUserInfo() {
		if (currentContact != null) {
			// userId is reset to the contact's username, so later checks such as the one in bindIp
			// compare against the stored name.
			userId = currentContact.getUsername();
			String username = userId;
			String nickname = currentContact.getNick();
			String relationnick = currentContact.getRelation();
			String ip = currentContact.getIp();
			String birthdayData = currentContact.getBirthday();
			String statisticalItem = currentContact.getStatistical();
			id.setText(username);
			// Null or empty values show the placeholder "编辑", so each row still reads as editable.
			nick.setText(TextUtils.isEmpty(nickname) ? "编辑" : nickname);
			relation.setText(TextUtils.isEmpty(relationnick) ? "编辑" : relationnick);
			walkIp.setText(TextUtils.isEmpty(ip) ? "编辑" : ip);
			birthday.setText(TextUtils.isEmpty(birthdayData) ? "编辑" : birthdayData);
			// Codes "0", "1" and "2" map to one week, 15 days and one month; any other value
			// leaves the text as the layout set it.
			if (TextUtils.equals(statisticalItem, "0")) {
				statistical.setText("一周");
			} else if (TextUtils.equals(statisticalItem, "1")) {
				statistical.setText("15天");
			} else if (TextUtils.equals(statisticalItem, "2")) {
				statistical.setText("一个月");
			}

			deleteButton.setText((getString(R.string.Delete_b)));
			// The cover cache file is keyed by both the logged-in user and the robot; when it
			// exists, it becomes the icon.
			cacheDir = userHelper.getCacheFile(currentUserId,username);
			if (cacheDir.exists()) {
				Uri uri = Uri.fromFile(cacheDir);
				setIconUri(uri);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.info("onActivityResult " + data + " requestCode = " + requestCode);
		switch (requestCode) {
		// Cases 1 and 2 take the "nick" and "relation" extras that EditRobotNickActivity and
		// EditRobotRelationActivity return; resultCode is not checked, only that data is present.
		case 1:
			if (data != null) {
				String nickname = data.getStringExtra("nick");
				Logger.info("nick====" + nickname);
				nick.setText(nickname);
			}
			break;
		case 2:
			if (data != null) {
				String relationnick = data.getStringExtra("relation");
				Logger.info("relation " + relationnick);
				relation.setText(relationnick);
			}
			break;
		case 3:
			if (data != null) {
				// Uses the same code-to-label mapping as loadUserInfo; for example, "1" shows 15
				// days.
				String phone2 = data.getStringExtra("statistical");
				Logger.info("statistical " + phone2);
				if (TextUtils.equals(phone2, "0")) {
					statistical.setText("一周");
				} else if (TextUtils.equals(phone2, "1")) {
					statistical.setText("15天");
				} else if (TextUtils.equals(phone2, "2")) {
					statistical.setText("一个月");
				}
			}
			break;
		case 101:
			if (data != null) {
				Bundle bundle = data.getBundleExtra("Bundle");
				String resultString = bundle.getString("resultString");
				// 扫码结果格式: 机器人ID@*@IP
				if (resultString.trim().contains("@*@")) {
					String[] code = resultString.trim().split("@\\*@", -1);
					String ibaoId = code[0].trim();
					// matches() needs the whole id to be letters, digits, "_" or "-"; the * also
					// accepts an empty id, which is then left to the comparison in bindIp.
					boolean id = ibaoId.matches("^[a-zA-Z0-9_-]*");
					if (!id) {
						showToast(getString(R.string.Invalid_account));
						return;
					} else {
						String ibaoIp = code[1].trim().replaceAll(" ", "");
						Logger.info("ibaoIp===" + ibaoIp);
						bindIp(ibaoId, ibaoIp);
					}
				} else {
					showToast(getString(R.string.Invalid_account));
				}
			}
			break;
		case 111:

			// Case 111 crops the file at userDir, and only on RESULT_OK; case 222 crops the Uri
			// the result carries. Both pass cacheDir and 333 to startCrop, and case 333 handles
			// the crop's returned data.
			if (resultCode == RESULT_OK) {
				fileHelper.startCrop(EditRobotActivity.this, Uri.fromFile(userDir), 180, cacheDir, 333);
			}
			break;

		case 222:
			if (resultCode == RESULT_OK && data != null && data.getData() != null) {
				fileHelper.startCrop(EditRobotActivity.this, data.getData(), 180, cacheDir, 333);
			}
			break;

		case 333:
			if (data != null) {
				handleCropResult(data);
			}
			break;
		default:
			break;
		}
	}
}
