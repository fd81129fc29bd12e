/*
 * Login screen that signs in to the chat service through EMClient. If a session already exists, it
 * goes straight to MainActivity instead. Typed or registered credentials go to doLogin, which
 * stores the username as the current robot ID, shows a progress dialog and leaves the result to
 * LoginCallback. Error messages reach the UI thread through showMessage. A sync listener is added
 * when the form is shown and removed in onDestroy.
 */
package com.melrotro.amote.robot.control.smallink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.BaseActivity;
import com.melrotro.amote.robot.ef.smallink.util.ActivityTransitions;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.hyphenate.chat.EMClient;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {


    EditText usernameView;
    EditText passwordView;

    String username;
    String password;

    /**
     * Set when onCreate redirected to MainActivity; in that case no layout, views or listener were
     * set up.
     */
    private boolean loggedIn = false;

    private SyncStatusListener loginStateListener = new LoginResultListener(this);


    /**
     * Static accessor so other classes can call showMessage on a given activity.
     */
    static void access$3200(LoginActivity activity, String s) {
        activity.showMessage(s);
    }

    /**
     * Posts a LoginErrorTask carrying the message to the UI thread, so this can be called from any
     * thread, including SDK callback threads.
     */
    void showMessage(String errorMsg) {
        LoginErrorTask task = new LoginErrorTask(this, errorMsg);
        runOnUiThread(task);
    }

    /**
     * 登录方法
     * @param username
     * @param password
     */
    final void doLogin(String username, String password) {

        //登录等待
        createProgressDialog(getString(R.string.Loging_ing));
        showProgressDialog();

        // The username is stored as the current robot ID before the login attempt, so initViews
        // can prefill it next time even if this login fails.
        ChatHelper.getInstance().setCurrentRobotId(username);
        // 登录环信即时通信
        EMClient.getInstance().login(username, password, new LoginCallback(this));
    }



    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle("用户登录");
        a(toolbar);
    }



    public void initViews() {
        usernameView = (EditText) findViewById(R.id.title_view);
        passwordView = (EditText) findViewById(R.id.icon2);
        findViewById(R.id.register).setOnClickListener(new LoginRegisterListener(this));
        findViewById(R.id.login).setOnClickListener(new LoginSubmitListener(this));
        usernameView.addTextChangedListener(new UsernameWatcher(this));
        // Prefills the username from the last login attempt.
        if (ChatHelper.getInstance().getCurrentRobotId() != null) {
            usernameView.setText(ChatHelper.getInstance().getCurrentRobotId());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("onActivityResult...");
        // Request code 1 with RESULT_OK returns a "Bundle" extra holding userName and password.
        // Both are put into the fields and a login starts right away.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("Bundle");
                String username = bundle.getString("userName");
                String password = bundle.getString("password");
                usernameView.setText(username);
                passwordView.setText(password);
                //登录等待
                createProgressDialog(getString(R.string.Loging_ing));
                showProgressDialog();
                doLogin(username, password);
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With an existing session, the activity starts MainActivity and finishes; no layout is
        // set and no sync listener is added.
        if (ChatHelper.getInstance().isLoggedIn()) {
            loggedIn = true;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else {
            setContentView(R.layout.activity_login);
            initToolbar();
            initViews();
            ChatHelper.getInstance().addSyncContactListener(loginStateListener);
        }

    }



    @Override
    protected void onStart() {
        super.onStart();
        ActivityTransitions.pushTransition(this);
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Removes the listener that onCreate added when it showed the form.
        ChatHelper.getInstance().removeSyncContactListener(loginStateListener);
        //关闭进度对话框
        dismissProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(loggedIn){
            return;
        }

    }



}
