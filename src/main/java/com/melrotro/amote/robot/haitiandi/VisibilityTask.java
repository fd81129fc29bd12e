package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class VisibilityTask implements Runnable {
    final boolean visible;
    final VideoPlayActivity owner;

    VisibilityTask(VideoPlayActivity owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void run() {
        // true hides loadingPlan (GONE) and false shows it, the reverse of the field name.
        owner.loadingPlan.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
