/*
 * Edits the user's nick in one text field. Each onStart loads infoDb for currentUserId from
 * infoHelper and fills the field, so the value is fresh whenever the screen comes back. saveInput
 * writes the given text as the nick, saves infoDb and closes the screen.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.BaseUserActivity;

public class EditInputActivity extends BaseUserActivity {

    protected EditText inputView;
    protected String inputText;

    protected void saveInput(String text) {
        // When infoDb is null nothing is saved and the screen stays open.
        if (infoDb != null) {
            infoDb.setNick(text);
            infoDb.save();
            finish();
        }
    }

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle(toolbarTitle);
        a(toolbar);
        a().a(true);
        toolbar.setNavigationOnClickListener(new InputBackClickListener(this));
    }

    public void initViews() {
        inputView = (EditText) findViewById(R.id.title_left_view);
        findViewById(R.id.submit).setOnClickListener(new InputSaveClickListener(this));
    }

    protected void loadCurrentValue() {
        if (infoDb != null) {
            // A null or empty nick shows as an empty field.
            String theText = TextUtils.isEmpty(infoDb.getNick()) ? "" : infoDb.getNick();
            inputView.setText(theText);
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_edit_input);
        initToolbar();
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate's initViews, so inputView is bound by the time loadCurrentValue uses
        // it.
        infoDb = infoHelper.getInfo(currentUserId);
        loadCurrentValue();
    }
}
