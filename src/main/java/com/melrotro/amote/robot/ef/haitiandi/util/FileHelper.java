package com.melrotro.amote.robot.ef.haitiandi.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Per-user directories and file names for avatars, covers and photos, and the camera, gallery
 * and crop intents that fill them.
 */
public class FileHelper {

    /**
     * The directory of one user (account or robot id) under the app's external files; created when
     * missing.
     */
    public File getUserDir(Context context, String id) {
        File dir = new File(context.getExternalFilesDir(null), id);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public File getUserDirectory(Context context, String id) {
        return getUserDir(context, id);
    }

    public File getDirectory(Context context, String id) {
        return getUserDir(context, id);
    }

    /**
     * The image file kept for a name, e.g. "robot1" gives "robot1.jpg".
     */
    public String getFileName(String name) {
        return name + ".jpg";
    }

    /**
     * A new file name for a camera shot.
     */
    public String getImageFileName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    public Intent createCameraIntent(File output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        return intent;
    }

    public Intent createGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * Crops uri to a size x size square, written to output and also returned as the "data" bitmap
     * of the result.
     */
    public void startCrop(Activity activity, Uri uri, int size, File output, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        activity.startActivityForResult(intent, requestCode);
    }
}
