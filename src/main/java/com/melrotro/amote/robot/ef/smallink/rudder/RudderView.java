/*
 * Draws an on-screen joystick and reports its direction. Both surface callbacks put the wheel
 * centre in the middle of the view and park the knob there. onTouchEvent then moves or clamps the
 * knob, turns the finger's angle from GeometryUtils into a direction through toDirection, notifies
 * the RudderListener and redraws via draw. Both radii stay 0 until their setters run. A touch
 * arriving before the surface exists ends in the swallowed catch, as wheelCenter is still null.
 */
package com.melrotro.amote.robot.ef.smallink.rudder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class RudderView extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder holder;
    private Paint paint;

    private int wheelRadius;
    private Point wheelCenter;

    public Point knobPosition; // 摇杆位置
    private int rudderRadius; // 摇杆半径

    int touchDistance;

    /**
     * Any non-zero value makes onTouchEvent skip input and sleep 100 ms per event.
     */
    int paused = 0;

    private RudderListener listener;

    protected RudderView(Context context) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
        paint = new Paint();
    }

    // 将弧度转换为度数
    private int toDirection(float radius) {
        // Maps angleBetween's signed radians, which are negative above the centre, to
        // counter-clockwise degrees with up as 90. Up is -90 → 90, left 180 → 180, down 90 → 270
        // and right 0 → 360. Results lie in 1..360 and are never 0, which stays reserved for
        // release.
        int degree = (int) Math.round((radius / Math.PI) * 180);

        if (degree >= 0)
            return 180 - degree + 180;
        else
            return -degree;
    }

    public void draw() {
        Canvas canvas = null;
        try {
            // lockCanvas can return null before the surface is ready; the exception is caught and
            // printed, and finally posts only a canvas that was really locked.
            canvas = holder.lockCanvas();
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // 绘制白色外圈
            paint.setColor(Color.rgb(251, 251, 251));
            canvas.drawCircle(wheelCenter.x, wheelCenter.y, wheelRadius, paint);

            // 绘制深色内圈
            paint.setColor(Color.rgb(42, 44, 56));
            // Drawn 5 px smaller over the white disc, so the white shows as a 5 px ring.
            canvas.drawCircle(wheelCenter.x, wheelCenter.y,
                    wheelRadius - 5, paint);

            // 绘制旋钮
            paint.setColor(Color.rgb(51, 153, 153));
            paint.setAlpha(100); // 半透明
            canvas.drawCircle(knobPosition.x, knobPosition.y, rudderRadius, paint);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    // 接收触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (paused == 0) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 如果触碰半径大于摇杆活动半径wheelRadius，认为手指落在了摇杆区域外
                        touchDistance = GeometryUtils.distance(wheelCenter.x, wheelCenter.y,
                                event.getX(), event.getY());
                        if (touchDistance > wheelRadius)
                            return true;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        touchDistance = GeometryUtils.distance(wheelCenter.x, wheelCenter.y,
                                event.getX(), event.getY());

                        // For example, with wheel 200 and knob 50 the knob centre follows the
                        // finger within 150 px, so the knob stays within the wheel. Farther out it
                        // sits at 150 px on the ray towards the finger.
                        if (touchDistance <= wheelRadius - rudderRadius) {// 在活动范围内，摇杆跟随手指
                            knobPosition.set((int) event.getX(), (int) event.getY());
                        } else {
                            // 不能离开活动区域
                            knobPosition = GeometryUtils.pointAtDistance(wheelCenter,
                                    new Point((int) event.getX(), (int) event.getY()),
                                    (wheelRadius - rudderRadius));
                        }

                        if (listener != null) {

                            // 获得移动角度
                            float angle = GeometryUtils.angleBetween(wheelCenter,
                                    new Point((int) event.getX(), (int) event.getY()));

                            // Uses integer halves: with wheel 200 and knob 50 the finger must be
                            // over 125 px out. The angle uses the raw finger point, which has the
                            // same direction as the clamped knob.
                            if (touchDistance > wheelRadius / 2 + rudderRadius / 2) { // 当方向在中心点附近时，也不发送
                                // 角度转换为度数(方向)
                                int direction = toDirection(angle);

                                listener.onDirectionChanged(1, direction);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // A fresh copy, so later set calls on knobPosition never move wheelCenter.
                        knobPosition = new Point(wheelCenter);

                        if (listener != null)
                            listener.onDirectionChanged(2, 0);
                        break;
                }
                draw();
                Thread.sleep(0);
            } else {
                Thread.sleep(100);
            }
        } catch (Exception e) {
        }

        // Every path, paused or failed, consumes the event.
        return true;
    }

    public void setRudderRadius(int rudderRadius) {
        this.rudderRadius = rudderRadius;
    }

    public void setSingleRudderListener(RudderListener listener) {
        this.listener = listener;
    }

    public void setWheelRadius(int wheelRadius) {
        this.wheelRadius = wheelRadius;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        wheelCenter = new Point(width / 2, height / 2);
        knobPosition = new Point(wheelCenter);
        draw();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        wheelCenter = new Point(getWidth() / 2, getHeight() / 2);
        knobPosition = new Point(wheelCenter);
        draw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
}
