/*
 * Handles a choice from a simple list dialog. It closes the dialog, then starts either a camera
 * capture or a gallery pick for EditRobotActivity, whose onActivityResult receives request code
 * 111 or 222.
 */
package com.melrotro.amote.robot.haitiandi;

import java.io.File;

import com.melrotro.amote.robot.haitiandi.contact.ItemSelectListener;
import com.melrotro.amote.robot.haitiandi.contact.SimpleListDialog;

class AvatarPickListener implements ItemSelectListener {
    final EditRobotActivity activity;
    final SimpleListDialog dialog;

    AvatarPickListener(EditRobotActivity activity, SimpleListDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(int position) {
        dialog.dismiss();
        // Positions other than 0 and 1 only dismiss the dialog.
        switch (position) {
            case 0:
                // from Camera
                activity.userDir = new File(activity.fileHelper.getUserDirectory(activity, activity.currentUserId), activity.fileHelper.getImageFileName());
                // The camera intent is built from activity.userDir, the file just placed in the
                // directory for activity.currentUserId, which stays on the activity after this
                // call returns.
                activity.startActivityForResult(activity.fileHelper.createCameraIntent(activity.userDir), 111);
                break;
            case 1:
                // from Gallery
                activity.startActivityForResult(activity.fileHelper.createGalleryIntent(), 222);
                break;
        }
    }
}
