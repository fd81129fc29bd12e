/*
 * Handles a pick in the default-robot dialog. The chosen contact's username becomes the adapter's
 * filter and is saved as the default robot in AppPrefs, and then the call tab is refreshed.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.adapter.UserListAdapter;
import com.melrotro.amote.robot.haitiandi.contact.ItemSelectListener;
import com.melrotro.amote.robot.haitiandi.contact.SimpleListDialog;
import com.melrotro.amote.robot.ef.haitiandi.fragment.CallViewPagerFragment;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.hyphenate.easeui.domain.EaseUser;

class ContactSelectListener implements ItemSelectListener {
	final MainActivity activity;
	final SimpleListDialog dialog;
	final UserListAdapter adapter;

	ContactSelectListener(MainActivity paramMainActivity, SimpleListDialog paramListDialog, UserListAdapter paramUserListAdapter) {
		this.activity = paramMainActivity;
		this.dialog = paramListDialog;
		this.adapter = paramUserListAdapter;
	}

	public void onItemSelected(int which) {
		// The dialog is closed before any lookup, so it is gone even if a later step throws.
		this.dialog.dismiss();
		// which is the row index in the dialog and is used directly as an index into
		// activity.contacts. The dialog rows must therefore be in the same order as that list.
		// Example: a tap on the third row reads contacts.get(2).
		EaseUser user = (EaseUser) this.activity.contacts.get(which);
		Logger.info("" + user.getUsername());
		this.adapter.setFilter(user.getUsername());
		AppPrefs.getInstance().setDefaultRobot(user.getUsername());
		((CallViewPagerFragment) this.activity.callFragment).refresh();
	}
}
