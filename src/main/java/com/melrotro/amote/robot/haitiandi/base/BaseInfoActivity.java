/*
 * After BaseUserActivity.onCreate has run, onCreate assigns fresh MyinfoStore and IbaodbStore
 * instances in place of the ones created there.
 */
package com.melrotro.amote.robot.haitiandi.base;

import android.os.Bundle;

import com.melrotro.amote.robot.ef.haitiandi.util.IbaodbStore;
import com.melrotro.amote.robot.ef.haitiandi.util.MyinfoStore;

public abstract class BaseInfoActivity extends BaseUserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        infoHelper = new MyinfoStore(this);
        userHelper = new IbaodbStore(this);
    }

}
