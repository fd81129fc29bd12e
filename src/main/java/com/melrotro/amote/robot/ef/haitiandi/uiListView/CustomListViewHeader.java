/*
 * Header row for CustomListView whose visible part is an inner container; the container's height
 * starts at 0 and changes as the user pulls. setState switches between an arrow with hint text and
 * a progress bar. It also rotates the arrow when entering or leaving the ready state.
 * CustomListView reads the height back through getVisiableHeight to decide whether a release
 * should refresh.
 */
package com.melrotro.amote.robot.ef.haitiandi.uiListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;

/**
 * 加载头
 */
public class CustomListViewHeader extends LinearLayout {
    // 头布局
    private LinearLayout container;
    // 状态
    private int state = STATE_NORMAL;
    // 旋转动画时长（毫秒）
    private final int rotateDuration = 180;
    private Animation rotateUp;//向上旋转
    private Animation rotateDown;//向下旋转
    private ImageView arrowView;//图标
    private TextView hintView;//文字
    private ProgressBar progressView;//进度条
    // 表示状态
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_REFRESHING = 2;

    public CustomListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public CustomListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The container starts at height 0, so the header takes no space until it is pulled.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        container = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.layout_tab_icon, null);
        addView(container, lp);
        setGravity(Gravity.BOTTOM);
        arrowView = (ImageView) findViewById(R.id.htd_video_list_item_size);
        hintView = (TextView) findViewById(R.id.htd_video_list_item_class_name);
        progressView = (ProgressBar) findViewById(R.id.layout_header);
        // Both animations turn the arrow half a turn around its centre over rotateDuration ms;
        // fillAfter keeps the arrow in its end position after the animation stops.
        rotateUp = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration((long) rotateDuration);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration((long) rotateDuration);
        rotateDown.setFillAfter(true);
    }

    public int getVisiableHeight() {
        // Returns the laid-out height, so a value just set with setVisiableHeight shows up only
        // after the next layout pass.
        return container.getHeight();
    }

    public void setState(int state) {
        // Repeating the current state does nothing, so the arrow animation does not restart on
        // every touch move.
        if (state == this.state)
            return;
        // The progress bar replaces the arrow only while refreshing; every other state shows the
        // arrow.
        if (state == STATE_REFRESHING) {
            arrowView.clearAnimation();
            arrowView.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.INVISIBLE);
        }
        switch (state) {
            case STATE_NORMAL:
                // The arrow turns back down only when leaving READY; after a refresh its animation
                // is cleared instead.
                if (this.state == STATE_READY) {
                    arrowView.startAnimation(rotateDown);
                }
                if (this.state == STATE_REFRESHING) {
                    arrowView.clearAnimation();
                }
                hintView.setText(R.string.xlistview_header_hint_loading);
                break;
            case STATE_READY:
                if (this.state != STATE_READY) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateUp);
                    hintView.setText(R.string.xlistview_header_hint_normal);
                }
                break;
            case STATE_REFRESHING:
                hintView.setText(R.string.xlistview_footer_hint_ready);
                break;
            default:
        }
        // The previous state is read above to pick the animation, so it is updated only at the
        // end.
        this.state = state;
    }

    public void setVisiableHeight(int height) {
        // Negative heights from an upward drag are clamped to 0.
        if (height < 0)
            height = 0;
        LayoutParams lp = (LayoutParams) container
                .getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }
}
