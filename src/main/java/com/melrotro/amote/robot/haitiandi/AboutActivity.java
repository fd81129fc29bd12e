/*
 * Builds the about screen: a toolbar whose up arrow is handled by BackClickListener, a click
 * handler on one list item, and a text view that shows the app's version name from MyApplication.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.base.BaseActivity;

/**
 * 关于我们
 *
 */
public class AboutActivity extends BaseActivity {
    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle("关于我们");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    public void initListeners() {
        findViewById(R.id.itemContainer2).setOnClickListener(new AboutProblemsListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initToolbar();
        initListeners();
        // Runs after setContentView, since each init step and showVersion look up views in the
        // inflated layout.
        showVersion();
    }

    /**
     * 显示当前的版本号
     */
    private void showVersion() {
        // Any exception here, such as a missing view or a failed version lookup, is printed and
        // leaves the text unchanged instead of stopping onCreate.
        try {
            TextView version = (TextView) findViewById(R.id.about_version);
            version.setText(MyApplication.getInstance().getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
