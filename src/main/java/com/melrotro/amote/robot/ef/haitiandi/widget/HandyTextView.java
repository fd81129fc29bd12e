package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Plain TextView used by the dialog layouts.
 */
public class HandyTextView extends TextView {

    public HandyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
