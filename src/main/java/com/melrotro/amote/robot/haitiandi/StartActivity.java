/*
 * Shows the start screen with the app's version. Two seconds after creation, it posts a
 * LaunchNextScreenRunnable through its StartHandler.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.base.BaseActivity;

public class StartActivity extends BaseActivity {


    private Handler handler = new StartHandler(this);


    /**
     * 显示版本号
     */
    private void showVersion() {
        // Any failure while looking up or showing the version is caught and printed, so the
        // delayed launch posted in onCreate still goes ahead.
        try {
            TextView versionTV = (TextView) findViewById(R.id.version);
            versionTV.setText(MyApplication.getInstance().getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        Log.i("",getExternalCacheDir().getAbsolutePath());


        // Posted before showVersion, so the two-second delay starts whether or not the version
        // shows.
        handler.postDelayed(new LaunchNextScreenRunnable(this), 2000L);
        showVersion();
    }
}
