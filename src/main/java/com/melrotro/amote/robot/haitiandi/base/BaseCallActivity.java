/*
 * Call-screen base whose onCreate reads the signed-in chat user and the username extra. It then
 * builds the File named for that username inside the current user's directory. It extends Activity
 * directly, so none of BaseActivity's helpers are available here.
 */
package com.melrotro.amote.robot.haitiandi.base;

import android.app.Activity;
import android.os.Bundle;

import com.melrotro.amote.robot.ef.haitiandi.util.FileHelper;
import com.hyphenate.chat.EMClient;

import java.io.File;

public class BaseCallActivity extends Activity {
    protected String username;
    protected String currentUser;
    protected FileHelper fileHelper;
    protected File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentUser = EMClient.getInstance().getCurrentUser();
        if (fileHelper == null){
            fileHelper = new FileHelper();
        }

        username = getIntent().getStringExtra("username");
        file = new File(fileHelper.getUserDir(this, currentUser), fileHelper.getFileName(username));
    }

}
