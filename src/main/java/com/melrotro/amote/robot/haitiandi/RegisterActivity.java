package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.melrotro.amote.robot.haitiandi.base.BaseActivity;
import com.melrotro.amote.robot.ef.haitiandi.util.ActivityAnimUtil;

/**
 * Registration screen. The layout is set in onCreate before initToolbar and initViews, which look
 * up views in it.
 */
public class RegisterActivity extends BaseActivity {

    EditText usernameField;
    EditText passwordField;
    EditText confirmPasswordField;


    /**
     * runOnUiThread lets this be called from any thread. The dialog is always built on the UI
     * thread.
     */
    void showMessage(String msg) {
        runOnUiThread(new ShowFailureDialogRunnable(this, msg));
    }

    public void initToolbar() {

        toolbar = (Toolbar) findViewById(R.id.id_toolbar);

        // As we're using a Toolbar, we should retrieve it and set it
        // to be our ActionBar
        toolbar.setTitle(this.getString(R.string.Register));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This is called when the Home (Up) button is pressed
        // in the Action Bar.
        toolbar.setNavigationOnClickListener(new RegisterBackListener(this));
    }


    public void initViews() {

        usernameField = (EditText) findViewById(R.id.username);
        passwordField = (EditText) findViewById(R.id.userpassword);
        confirmPasswordField = (EditText) findViewById(R.id.confirmpassword);

        // add click event on login button
        findViewById(R.id.login).setOnClickListener(new RegisterCloseListener(this));

        findViewById(R.id.register).setOnClickListener(new RegisterSubmitListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initToolbar and initViews, because findViewById returns null until the
        // layout is set.
        setContentView(R.layout.activity_register);

        initToolbar();

        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including when the user returns to this screen, not just the first
        // one.
        ActivityAnimUtil.animateBack(this);

    }
}
