/*
 * Shows the registration screen. onCreate sets the layout and then runs initToolbar and initViews,
 * which must come after setContentView because both look up views in that layout. Navigation and
 * button clicks go to listener objects that each receive this activity. onStart calls
 * ActivityTransitions.popTransition every time the screen starts.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.BaseActivity;

public class RegisterActivity extends BaseActivity {
    /**
     * These three input fields are bound by initViews and stay null until onCreate has run it.
     */
    EditText titleView;
    EditText iconView;
    EditText chapterTitleView;


    private void showToast4(String message) {
        // Posting through runOnUiThread lets this be called from any thread; the runnable gets
        // both the activity and the message text.
        RegisterActivity.this.runOnUiThread(new ShowRegisterFailedRunnable(this, message));
    }

    public void initToolbar() {
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setTitle(getString(R.string.Register));
        a(toolbar);
        a().a(true);
        toolbar.setNavigationOnClickListener(new RegisterBackListener(this));
    }

    public void initViews() {
        titleView = findViewById(R.id.title_view);
        iconView = findViewById(R.id.icon2);
        chapterTitleView = findViewById(R.id.chapters_item_title);
        findViewById(R.id.login).setOnClickListener(new RegisterCloseListener(this));
        findViewById(R.id.register).setOnClickListener(new RegisterSubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initToolbar();
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        com.melrotro.amote.robot.ef.smallink.util.ActivityTransitions.popTransition(this);
    }


}
