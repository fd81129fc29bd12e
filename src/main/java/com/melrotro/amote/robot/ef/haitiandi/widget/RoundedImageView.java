/*
 * Clips everything the image view draws to a rounded rectangle the size of the view, rebuilt on
 * each draw so that it follows size changes.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose content is clipped to a rectangle with round corners. Being an ImageView, it
 * takes setImageResource/setImageBitmap/setImageURI and Picasso's into().
 */
public class RoundedImageView extends ImageView {
    /**
     * Reused on every draw, so onDraw allocates no new objects.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 10dp corners
        cornerRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Saving before the clip and restoring to that count afterwards confines the clip to this
        // view's own drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
