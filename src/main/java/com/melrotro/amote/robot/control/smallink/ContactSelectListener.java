/*
 * Handles a pick in the default-robot list dialog. It closes the dialog, takes the chosen
 * contact's username, filters the adapter to it, saves it as the default robot in AppPrefs2, and
 * then refreshes the robot pager.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.ef.smallink.adapter.UserListAdapter;
import com.melrotro.amote.robot.ef.smallink.dialog.ListDialog;
import com.melrotro.amote.robot.ef.smallink.dialog.OnItemChosenListener;
import com.melrotro.amote.robot.ef.smallink.ui.RobotPagerFragment;
import com.melrotro.amote.robot.ef.smallink.util.AppPrefs2;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.hyphenate.easeui.domain.EaseUser;

class ContactSelectListener implements OnItemChosenListener {
    final ListDialog dialog;
    final UserListAdapter adapter;
    final MainActivity activity;

    ContactSelectListener(MainActivity activity, ListDialog dialog, UserListAdapter adapter) {
        this.activity = activity;
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void onItemChosen(int pos) {
        dialog.dismiss();
        // pos indexes activity.contactList directly, so the dialog rows must be in the same order
        // as that list. An out-of-range pos throws.
        EaseUser easeUser = (EaseUser) activity.contactList.get(pos);
        Logger.info(easeUser.getUsername() + "");
        adapter.setFilter(easeUser.getUsername());
        AppPrefs2 appPrefs = new AppPrefs2(activity);
        // The preference is saved before refreshPages runs, so the refresh happens after the new
        // default is stored.
        appPrefs.setDefaultRobot(easeUser.getUsername());
        //更新viewpager
        ((RobotPagerFragment) activity.callFragment).refreshPages();
    }
}
