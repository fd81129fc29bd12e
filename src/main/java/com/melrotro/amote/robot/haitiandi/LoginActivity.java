/*
 * Sign-in screen for the chat account. If ChatHelper reports an earlier login, onCreate goes
 * straight to MainActivity and finishes. Otherwise it shows the form, pre-fills the last username,
 * and registers a contact-sync listener that onDestroy removes. Logins go through login2, which
 * calls EMClient.login with a LoginCallback. A registration result that comes back with request
 * code 1 fills the fields and logs in at once.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.melrotro.amote.robot.haitiandi.base.BaseActivity;
import com.melrotro.amote.robot.ef.haitiandi.util.ActivityAnimUtil;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.hyphenate.chat.EMClient;

public class LoginActivity extends BaseActivity {
    String account;
    String password;
    EditText usernameField;
    EditText passwordField;
    private boolean loggingIn = false;
    /**
     * One instance, so the object added in onCreate is the same one removed in onDestroy; removal
     * also runs on the early-forward path, where it was never added.
     */
    private SyncStatusListener connectListener = new ContactBindCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In this branch no layout is set and the sync listener is not added: the screen goes on
        // to the main screen and closes. loggingIn records that this branch ran.
        if (ChatHelper.getInstance().isLoggedInBefore2()) {
            loggingIn = true;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            setContentView(R.layout.activity_login);
            initToolbar();
            initViews();
            ChatHelper.getInstance().addSyncContactListener(connectListener);
        }
    }

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle("用户登录");
        setSupportActionBar(toolbar);
    }

    public void initViews() {
        usernameField = (EditText) findViewById(R.id.username);
        passwordField = (EditText) findViewById(R.id.userpassword);
        findViewById(R.id.register).setOnClickListener(new LoginRegisterClickListener(this));
        findViewById(R.id.login).setOnClickListener(new LoginSubmitClickListener(this));
        usernameField.addTextChangedListener(new UsernameTextWatcher(this));
        // Pre-fills the last username ChatHelper holds, if any.
        if (ChatHelper.getInstance().getCurrentUsername() != null) {
            usernameField.setText(ChatHelper.getInstance().getCurrentUsername());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.error("onActivityResult...");
        // Only a successful result for request code 1 counts; its extras hold a Bundle under
        // "Bundle" with "userName" and "password".
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("Bundle");
                String username = bundle.getString("userName");
                String pwd = bundle.getString("password");
                usernameField.setText(username);
                passwordField.setText(pwd);
                showProgressDialog(getString(R.string.Loging_ing));
                showProgress();
                login2(username, pwd);
            }
        }
    }

    /**
     * Goes through runOnUiThread so callers off the main thread can show the message.
     */
    void showToast2(String msg) {
        runOnUiThread(new LoginErrorDialogRunnable(this,msg));
    }

    final void login2(String account, String password) {
        showProgressDialog(getString(R.string.Loging_ing));
        showProgress();
        // The username is stored before the login call, so it is kept even when the login fails.
        ChatHelper.getInstance().setCurrentUsername(account);
        EMClient.getInstance().login(account, password, new LoginCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.loggingIn) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatHelper.getInstance().removeSyncContactListener(connectListener);
        // Dismisses any progress dialog so it does not outlive the activity.
        hideProgress();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityAnimUtil.animateForward(this);
    }
}
