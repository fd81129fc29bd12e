// Stand-in for the Hyphenate chat SDK's PathUtil (com.hyphenate.util), which no registry serves.
// Gives the folder where video call recordings go: <app files>/<current user>/video (made on
// demand), or under java.io.tmpdir before the SDK has been given a context.
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getVideoPath() {
        Context context = EMClient.getInstance().getContext();
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"), "hyphenate");
        String user = EMClient.getInstance().getCurrentUser();
        File dir = new File(new File(base, user != null ? user : "anonymous"), "video");
        dir.mkdirs();
        return dir;
    }
}
