// Stand-in for the Hyphenate chat SDK's EMLocalSurfaceView (com.hyphenate.media), which no
// registry serves. The local camera preview of a video call: a plain SurfaceView declared in the
// call layouts and handed to EMCallManager.setSurfaceView.
package com.hyphenate.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class EMLocalSurfaceView extends SurfaceView {
    public EMLocalSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
