/*
 * Adds a robot contact from a scanned QR code. The scan result arrives in onActivityResult under
 * request code 101 and is split into an account and a code. The account goes to addContact, which
 * checks the network and the contact cache, registers a local receiver for the changed and refused
 * broadcasts, shows a progress dialog and starts an AddContactRunnable on a new thread. Leaving by
 * back logs the user out unless the launching action is "from_add".
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.BaseActivity;
import com.melrotro.amote.robot.ef.smallink.dialog.EditTextDialog;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.melrotro.amote.robot.ef.smallink.util.NetworkUtils;

public class AddContactActivity extends BaseActivity {

	protected String contactCode;
	protected String contactAccount;
	protected EditTextDialog progressDialog3;

	protected Handler handler = new AddContactHandler(this);
	protected BroadcastReceiver contactReceiver;
	protected LocalBroadcastManager localBroadcastManager;

	/**
	 * The null check on contactReceiver keeps repeated addContact calls from registering a second
	 * receiver.
	 */
	private void registerContactReceiver() {
		IntentFilter contactChangeFilter = new IntentFilter();
		contactChangeFilter.addAction("action_contact_changed");
		contactChangeFilter.addAction("action_contact_refused");
		if (contactReceiver == null) {
			Logger.info("registerContactChangeReceiver");
			contactReceiver = new ContactChangeReceiver(this);
			localBroadcastManager.registerReceiver(contactReceiver, contactChangeFilter);
		}
	}

	private void handleBackExit() {
		Intent myIntent = getIntent();
		String action = myIntent.getAction();
		Logger.info("action " + action);
		// Any action other than exactly "from_add", null and empty included, leads to
		// logout3(true, null).
		if (TextUtils.isEmpty(action) || !TextUtils.equals(action, "from_add")) {
			Logger.info("退出登录，便于可以再次进入到登录页面");
			ChatHelper.getInstance().logout3(true, null);
		}
	}

	/**
	 * Returns early with a toast when there is no network, or when username is already a key in
	 * the contact cache.
	 */
	protected void addContact(String username, String reason) {
		if (!NetworkUtils.isNetworkConnected(AddContactActivity.this)) {
			showToast(getString(R.string.Network_err));
			return;
		} else if (ChatHelper.getInstance().getContactCache().containsKey(username)) {
			// 提示已在好友列表中，无需添加
			showToast("你已关联过!");
			return;
		}

		// The receiver is registered before the thread starts, so it is already listening while
		// the request runs.
		registerContactReceiver();
		progressDialog3 = new EditTextDialog(this);
		progressDialog3.setTitle("温馨提示");
		progressDialog3.setCanceledOnTouchOutside(false);
		progressDialog3.setMessage("正在获取二维码...");
		progressDialog3.show();
		new Thread(new AddContactRunnable(this, username)).start();
	}

	public void initToolbar() {
		toolbar = (Toolbar) findViewById(R.id.id_toolbar);
		toolbar.setTitle("添加机器人");
		a(toolbar);
		a().a(true);
		toolbar.setNavigationOnClickListener(new AddContactBackListener(this));
	}

	public void initSubmitButton() {
		findViewById(R.id.qrcord_submit).setOnClickListener(new ScanQrClickListener(this));
	}

	protected void unregisterContactReceiver() {
		if (contactReceiver != null) {
			Logger.info("unregisterContactChangeReceiver");
			localBroadcastManager.unregisterReceiver(contactReceiver);
			localBroadcastManager = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// results from decode
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			if (requestCode == 101) {
				Bundle bundle = data.getBundleExtra("Bundle");
				String result = bundle.getString("resultString").trim();
				Logger.info("result "+result);
				// Example: "robot_01@*@ ab 12" gives account "robot_01" and code "ab12", since the
				// code is trimmed and its spaces removed. The -1 limit keeps trailing empty
				// pieces, so "robot_01@*@" still yields two elements.
				if (result.contains("@*@")) {
					String[] resultArrays = result.split("@\\*@", -1);
					contactAccount = resultArrays[0].trim();
					// matches() needs the whole string to fit, so the account may hold only
					// letters, digits, underscore and hyphen; an empty account also passes,
					// because of the *.
					if(!contactAccount.matches("^[a-zA-Z0-9_-]*")){
						showToast(getString(R.string.Invalid_account));
						return;
					}
					contactCode = resultArrays[1].trim().replaceAll(" ", "");
					addContact(contactAccount, contactCode);
				} else {
					showToast(getString(R.string.Invalid_account));
				}
			}

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		handleBackExit();
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_qrcord);

		localBroadcastManager = LocalBroadcastManager.getInstance(this);

		initToolbar();
		initSubmitButton();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterContactReceiver();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is sent through onBackPressed so that hardware back presses also get the
		// logout check.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
