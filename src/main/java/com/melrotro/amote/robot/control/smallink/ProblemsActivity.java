/*
 * Static help screen that shows the common-problems layout under a titled toolbar, with up
 * navigation handled by ProblemsBackListener.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.BaseActivity;

public class ProblemsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        initToolbar();
    }

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle("常见问题");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Taps on the back arrow enabled above are handled by ProblemsBackListener, which is built
        // with this activity.
        toolbar.setNavigationOnClickListener(new ProblemsBackListener(this));
    }
}
