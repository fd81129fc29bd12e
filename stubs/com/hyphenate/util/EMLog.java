// Stand-in for the Hyphenate chat SDK's EMLog (com.hyphenate.util), which no registry serves.
// Debug log lines go to android.util.Log.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
