// Stand-in for the Hyphenate chat SDK's EMOppositeSurfaceView (com.hyphenate.media), which no
// registry serves. The peer's video of a video call: a plain SurfaceView declared in the call
// layouts and handed to EMCallManager.setSurfaceView.
package com.hyphenate.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class EMOppositeSurfaceView extends SurfaceView {
    public EMOppositeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
