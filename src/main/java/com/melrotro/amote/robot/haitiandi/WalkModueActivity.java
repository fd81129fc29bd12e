/*
 * Shows the control-mode layout with a titled toolbar whose up arrow is handled by
 * WalkModuleBackClickListener.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.melrotro.amote.robot.haitiandi.base.BaseActivity;

public class WalkModueActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walk_modu);

        initToolbar();
        initViews();
    }

    public void initToolbar() {
        // The toolbar is looked up after setContentView, because findViewById needs the layout to
        // be inflated first.
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle("控制模式");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new WalkModuleBackClickListener(this));
    }

    public void initViews() {}
}
