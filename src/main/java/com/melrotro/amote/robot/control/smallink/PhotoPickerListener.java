/*
 * Handles the choice in the photo source list. After closing the dialog, item 0 starts the camera
 * with request code 111 and item 1 starts the gallery with request code 222; any other index does
 * nothing.
 */
package com.melrotro.amote.robot.control.smallink;

import java.io.File;

import com.melrotro.amote.robot.ef.smallink.dialog.ListDialog;
import com.melrotro.amote.robot.ef.smallink.dialog.OnItemChosenListener;

class PhotoPickerListener implements OnItemChosenListener {
	final EditRobotActivity activity;
	final ListDialog dialog;
	
	PhotoPickerListener(EditRobotActivity activity, ListDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onItemChosen(int which) {
		dialog.dismiss();
		switch (which) {
		case 0: {
			// The file is stored in publicFile before the camera intent is built from it, so the
			// same path is still on the activity when result 111 arrives. It gets a new image name
			// inside the current user's image directory.
			activity.publicFile =  new File(activity.fileHelperUser.getImageDir(activity, activity.currentUserId),
                    activity.fileHelperUser.newImageName());
			activity.startActivityForResult(activity.fileHelperUser.getCameraIntent(activity.publicFile), 111);
			break;
		}
		case 1: {
			activity.startActivityForResult(activity.fileHelperUser.getGalleryIntent(), 222);
			break;
		}
		}
	}

}
