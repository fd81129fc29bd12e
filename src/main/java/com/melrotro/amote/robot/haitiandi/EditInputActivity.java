/*
 * Edits the user's nickname: onStart loads or creates the stored profile for currentUserId and
 * fills the text field, and saveNick writes a new nick back and closes the screen. The save button
 * is wired to EditInputSaveListener and the up arrow to EditInputBackListener.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import com.melrotro.amote.robot.haitiandi.base.BaseUserActivity;

/**
 *编辑输入
 *
 */
public class EditInputActivity extends BaseUserActivity {

    protected String inputValue;
    protected EditText editText;

    public void initToolbarWithTitle() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new EditInputBackListener(this));
    }

    public void initViews(){
        editText = (EditText) findViewById(R.id.edittext);
        findViewById(R.id.submit).setOnClickListener(new EditInputSaveListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_input);
        initToolbarWithTitle();
        initViews();
    }

    protected void fillInput() {
        if (myinfoDb != null) {
            // A null or empty nick shows as an empty field.
            editText.setText(TextUtils.isEmpty(myinfoDb.getNick()) ? "" : myinfoDb.getNick());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the field is refilled from storage whenever the screen comes
        // back, replacing any text typed before leaving.
        myinfoDb = infoHelper.findOrCreateMyinfo(currentUserId);
        fillInput();
    }

    protected void saveNick(String nick) {
        // With no loaded profile nothing is saved and the screen stays open.
        if (myinfoDb != null) {
            myinfoDb.setNick(nick);
            // The save happens before finish, so the change is already stored when the previous
            // screen resumes.
            myinfoDb.save();
            finish();
        }
    }
}
