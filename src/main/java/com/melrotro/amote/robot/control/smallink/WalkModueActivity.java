/*
 * Shows the activity_voice_call layout under a toolbar whose navigation button goes through
 * WalkModuleBackClickListener.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.BaseActivity;

public class WalkModueActivity extends BaseActivity {

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle("控制模式");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new WalkModuleBackClickListener(this));
    }

    public void initContainerClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because initToolbar looks up the toolbar in this layout
        // and would get null otherwise.
        setContentView(R.layout.activity_voice_call);
        initToolbar();
        initContainerClick();
    }
}
