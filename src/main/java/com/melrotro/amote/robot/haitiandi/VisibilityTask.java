/*
 * Sets VideoPlayActivity's loadingPlan visibility from a loaded flag fixed at construction, so
 * each task applies the value it was created with even if the activity's state changes before it
 * runs.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class VisibilityTask implements Runnable {
    final boolean loaded;
    final VideoPlayActivity owner;

    VisibilityTask(VideoPlayActivity owner, boolean loaded) {
        this.owner = owner;
        this.loaded = loaded;
    }

    @Override
    public void run() {
        // true hides loadingPlan (GONE) and false shows it.
        owner.loadingPlan.setVisibility(loaded ? View.GONE : View.VISIBLE);
    }
}
