/*
 * Adds a robot contact from a scanned code. onActivityResult takes the result for request 101,
 * splits it into account and token at the "@*@" marker and passes them to addContact. addContact
 * checks the network and the existing contact map, registers a local broadcast receiver for the
 * contact changed and refused actions, shows a loading dialog and starts AddContactRunnable on a
 * new thread. The receiver is unregistered in onDestroy, and leaving by back logs the user out
 * unless the screen was opened with the from_add action.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.melrotro.amote.robot.haitiandi.base.BaseActivity;
import com.melrotro.amote.robot.haitiandi.contact.LoadingDialog;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.NetworkUtil;

/**
 * 扫描添加
 *
 */
public class AddContactActivity extends BaseActivity {
    protected String account;
    protected String token;
    /**
     * Created at field initialisation, so it exists and is bound to this activity before onCreate
     * runs.
     */
    protected Handler handler = new ContactHandler(this);

    protected BroadcastReceiver contactReceiver;
    protected LocalBroadcastManager broadcastManager;

    /**
     * Held in a field rather than a local so it stays reachable after addContact returns while the
     * worker thread runs.
     */
    protected LoadingDialog loadingDialog;

    /**
     * 添加好友
     *
     * @param userId
     * @param token
     */
    protected void addContact(String userId, final String token) {
        // Both checks return before the receiver is registered and the dialog is shown, so a
        // rejected request leaves neither behind.
        if (!NetworkUtil.isNetworkConnected(AddContactActivity.this)) {
            showToast(getString(R.string.Network_err));
            return;
        }

        // A userId already in the contacts map is refused here, so the same robot never starts a
        // second add request.
        if (ChatHelper.getInstance().getContacts().containsKey(userId)) {
            showToast("你已关联过!");
            return;
        }

        // 注册添加好友的广播
        registerContactReceiver();

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTitle("温馨提示");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("正在获取二维码...");
        loadingDialog.show();

        // The receiver was registered just before this thread starts, so it is already listening
        // for the two contact actions while the work runs.
        new Thread(new AddContactRunnable(AddContactActivity.this, userId)).start();
    }

    public void initToolbar() {
        // 初始化Toolbar
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle("添加机器人");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AddContactBackClickListener(this));
    }

    public void initViews() {
        findViewById(R.id.qrcord_submit).setOnClickListener(new AddContactScanClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A null result, as when the scan is backed out of, is ignored; results with any request
        // code other than 101 fall through the switch.
        if (result == null) {
            return;
        }
        switch (requestCode) {
            case 101:
                Bundle bundle = result.getBundleExtra("Bundle");
                String resultString = bundle.getString("resultString").trim();
                Logger.info("result " + resultString);

                // Example: "abc_1@*@ab cd" splits into "abc_1" and "ab cd"; the account passes the
                // character check and the token becomes "abcd" once spaces are removed.
                if (resultString.contains("@*@")) {
                    String[] ss = resultString.split("@\\*@", -1);
                    account = ss[0].trim();
                    // matches() must cover the whole string, so any character outside letters,
                    // digits, underscore and hyphen rejects the account before the token is read.
                    if (!account.matches("^[a-zA-Z0-9_-]*")) {
                        showToast(getString(R.string.Invalid_account));
                    } else {
                        token = ss[1].trim();
                        token = token.replaceAll(" ", "");
                        addContact(account, token);
                    }
                } else {
                    showToast(getString(R.string.Invalid_account));
                }

                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitToLogin();
    }

    private void exitToLogin() {
        String action = getIntent().getAction();
        Logger.info("action " + action);
        // Only the action from_add skips the logout; a null, empty or any other action calls
        // logout2(true, null).
        if (TextUtils.isEmpty(action) || !TextUtils.equals(action, "from_add")) {
            Logger.info("退出登录，便于可以再次进入到登录页面");
            ChatHelper.getInstance().logout2(true, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qrcord);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        initToolbar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterContactReceiver();
    }

    protected void unregisterContactReceiver() {
        // Does nothing when no receiver was registered, which is the case when addContact never
        // got past its checks.
        if (contactReceiver != null) {
            Logger.info("unregisterContactChangeReceiver");
            broadcastManager.unregisterReceiver(contactReceiver);
            broadcastManager = null;
        }
    }

    private void registerContactReceiver() {
        //添加通知跟消息变化通知
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_contact_changed");
        intentFilter.addAction("action_contact_refused");
        // Registers only once per activity; later addContact calls reuse the first receiver and
        // the filter built above goes unused.
        if (contactReceiver == null) {
            Logger.info("registerContactChangeReceiver");
            contactReceiver = new ContactChangedReceiver2(AddContactActivity.this);
            broadcastManager.registerReceiver(contactReceiver, intentFilter);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to onBackPressed, which closes the screen and then runs the logout
        // check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
