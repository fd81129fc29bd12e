/*
 * Cancel button of the logout dialog. It only dismisses the stored GenericDialog; the
 * DialogInterface argument and which are ignored, and no other state changes.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.DialogInterface;

import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;

/**
 * 退出账号取消
 */
class MyInfoCancelListener implements DialogInterface.OnClickListener {
    final GenericDialog dialog;
    final MyInfoActivity activity;

    MyInfoCancelListener(MyInfoActivity activity, GenericDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
