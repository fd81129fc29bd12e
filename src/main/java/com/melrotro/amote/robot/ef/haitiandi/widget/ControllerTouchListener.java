/*
 * Touch handler for the controller view that reads both bars' current edges on every event and
 * hides the controller when a finger lifts strictly between them.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.view.MotionEvent;
import android.view.View;

class ControllerTouchListener implements View.OnTouchListener {
   final VideoControllerView controller;

   ControllerTouchListener(VideoControllerView videocontroller) {
       controller = videocontroller;
   }

   @Override
   public boolean onTouch(View view, MotionEvent motionevent) {
       int bottomBarTop = controller.bottomBar.getTop();
       int topBarBottom = controller.topBar.getBottom();
       int y = (int) motionevent.getY();
       // A tap between the top and bottom bars hides the controller
       if (motionevent.getAction() == MotionEvent.ACTION_UP
               && y < bottomBarTop && y > topBarBottom) {
           controller.hide();
       }
       // Returning true marks every event as consumed, whatever its action or position.
       return true;
   }
}
