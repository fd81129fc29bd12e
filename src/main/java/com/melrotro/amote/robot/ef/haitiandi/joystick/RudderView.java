/*
 * A surface-backed joystick: a circular wheel with a draggable knob. Radii must be set through the
 * setters before the surface is created, since surfaceCreated centers the knob and draws at once.
 * Touches move the knob, keep it inside the wheel, redraw, and notify the RudderListener with type
 * 1 and a degree angle while dragging past a threshold, or type 2 with 0 on release.
 */
package com.melrotro.amote.robot.ef.haitiandi.joystick;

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
	public Point knobPoint;
	private Point center;
	/**
	 * While nonzero, touches are ignored and only delay the thread for 100 ms.
	 */
	int busy;

	private Paint paint;

	private int wheelRadius;
	private int knobRadius;

	private RudderListener listener;
	int distance;

	protected RudderView(Context context) {
		super(context);
		holder = getHolder();
		holder.addCallback(this);
		paint = new Paint();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		center = new Point(getWidth() / 2, getHeight() / 2);
		knobPoint = new Point(center);
		draw();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	public void draw() {
		Canvas canvas = null;
		try {
			canvas = this.holder.lockCanvas();
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

			//绘制angleWheel背景
			int wheelColor = Color.rgb(251, 251, 251);
			paint.setColor(wheelColor);
			canvas.drawCircle(center.x, center.y, wheelRadius, paint);

			paint.setColor(Color.rgb(42, 44, 56));
			// The darker disc is 5 pixels smaller, leaving a light ring as the wheel's border.
			canvas.drawCircle(center.x, center.y, wheelRadius - 5, paint);

			paint.setColor(Color.rgb(51, 153, 153));

			paint.setAlpha(100);
			//绘制knob   也就是表盘中间的点
			canvas.drawCircle(knobPoint.x, knobPoint.y, knobRadius, paint);
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Any drawing error is printed and swallowed; the canvas is posted only if it was
			// locked, so the surface is not left locked.
			if (canvas != null) {
				this.holder.unlockCanvasAndPost(canvas);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 重绘canvas
		try {
			if(busy==0){
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						distance = GeometryUtils.distance(center.x, center.y, event.getX(), event.getY());
						// A press outside the wheel returns before the redraw, so nothing changes.
						if (distance > (wheelRadius))
							return true;
						break;
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						// Release or cancel recenters the knob and reports type 2 with position 0.
						knobPoint = new Point(center);
						if (listener != null)
							listener.onRudderChanged(2, 0);
						break;

					case MotionEvent.ACTION_MOVE:
						distance = GeometryUtils.distance(center.x, center.y, event.getX(), event.getY());

						// Within wheelRadius - knobRadius the knob follows the finger; beyond it
						// the knob is pushed onto that circle so it never crosses the rim.
						if (distance <= wheelRadius - knobRadius)
							knobPoint.set((int) event.getX(), (int) event.getY());
						else	
							knobPoint = GeometryUtils.projectPoint(center, new Point((int) event.getX(), (int) event.getY()), (wheelRadius - knobRadius));
							
						if (listener != null) {
							float angle = GeometryUtils.angleBetween(center, new Point((int) event.getX(), (int) event.getY()));
							
							// Angles are reported only past the midpoint of the two radii, e.g.
							// wheel 100 and knob 30 give 50 + 15 = 65 pixels; the angle uses the
							// raw touch point, not the clamped knob.
							if (distance > (wheelRadius/2 + knobRadius/2) ) {
								listener.onRudderChanged(1, angleToDegrees(angle));
							}
						}
						break;
				}

				draw();
				Thread.sleep(0);
			} else {
				Thread.sleep(100);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	// Converts radians to degrees in the range 0..360, measured counter-clockwise on screen.
	private int angleToDegrees(float angle) {
		int result = (int) Math.round(angle / Math.PI * 180);

		// Worked values: up is -π/2 giving 90, left is π giving 180, down is π/2 giving 270, and
		// exactly right is 0 giving 360.
		if(result < 0)
			result = -result;
		else
			result = 180 - result + 180;

		return result;
	}

	public void setRudderRadius(int d) {
		this.knobRadius = d;
	}

	public void setSingleRudderListener(RudderListener listener) {
		this.listener = listener;
	}
	
	public void setWheelRadius(int wheelRadius2)
	{
		this.wheelRadius = wheelRadius2;
	}
}
