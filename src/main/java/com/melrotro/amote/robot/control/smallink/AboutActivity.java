/*
 * Shows the about screen: onCreate inflates the layout, sets up the toolbar with a back listener,
 * hands clicks on the second item container to a ProblemsClickListener, and writes the
 * application's version name into a text view.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle("关于我们");
        a(toolbar);
        a().a(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }


    /**
     * Any exception from the view lookup or from MyApplication is printed and swallowed, so a
     * failure leaves the version field as it is instead of ending onCreate.
     */
    private void showVersion() {
        try {
            TextView mVersion = (TextView) findViewById(R.id.about_version);
            mVersion.setText(MyApplication.getInstance().getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initContainerClick() {
        findViewById(R.id.itemContainer2).setOnClickListener(new ProblemsClickListener(this));
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_about);
        initToolbar();
        initContainerClick();

        showVersion();
    }
}
