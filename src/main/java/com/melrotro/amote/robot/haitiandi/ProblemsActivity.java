/*
 * Shows the common-problems screen: onCreate sets its layout, then initToolbar titles the toolbar
 * and enables the up arrow, whose clicks go to ProblemsBackListener.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.melrotro.amote.robot.haitiandi.base.BaseActivity;

/*
 * 常见问题
 */
public class ProblemsActivity extends BaseActivity {

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle("常见问题");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ProblemsBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        // Must follow setContentView because initToolbar looks up the toolbar in that layout.
        initToolbar();
    }
}
