package com.melrotro.amote.robot.ef.haitiandi.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Laid over the camera preview: dims the screen around a centred square to aim at, and marks the
 * points the decoder reports as possibly belonging to a code.
 */
public final class ViewfinderView extends View {
    private static final int MAX_POINTS = 20;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();
    /**
     * Size of the camera frames the points refer to. The frames are landscape and the preview is
     * turned by 90 degrees, so frame x runs down the view and frame y runs right to left.
     */
    int frameWidth;
    int frameHeight;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
            if (possibleResultPoints.size() > MAX_POINTS) {
                possibleResultPoints.remove(0);
            }
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int side = Math.min(width, height) * 5 / 8;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xff00cc66);
        canvas.drawRect(frame, paint);

        if (frameWidth > 0 && frameHeight > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xc0ffff00);
            synchronized (possibleResultPoints) {
                for (ResultPoint point : possibleResultPoints) {
                    float x = (frameHeight - point.getY()) * width / frameHeight;
                    float y = point.getX() * height / frameWidth;
                    canvas.drawCircle(x, y, 6, paint);
                }
            }
        }
    }
}
