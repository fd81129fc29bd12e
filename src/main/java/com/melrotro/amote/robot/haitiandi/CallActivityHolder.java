/*
 * Runs CallActivity's call commands on the looper it is given, chosen by msg.what: 0 makes a video
 * call, 1 a voice call, 2 answers, 3 rejects, 4 ends, 5 ends and shuts down, and 6 switches the
 * camera. Each case reads or writes fields of the activity, such as its ringtone, incoming and
 * connected flags, end reason and timeout task. When answering, rejecting or ending fails, the
 * activity saves its call record and finishes. Case 5 clears the pending timeout and commands 0 to
 * 4 from callHandler, then quits the activity's handler thread.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.EMServiceNotReadyException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.NetUtils;

class CallActivityHolder extends Handler{
        final CallActivity activity;
        CallActivityHolder(CallActivity activity,Looper looper)
        {
            super(looper);
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg)
        {
            EMLog.d("EMCallManager " + "CallActivity", "handleMessage ---enter--- msg.what:" + msg.what);
            Logger.error("handleMessage msg " + msg.what);
            switch(msg.what){
                case 0:
                case 1:
                    try {
                        // Scheduled before the call is made, so it still runs if the call throws.
                        activity.callHandler.postDelayed(new ReloadAccountTask(this), 800);
                        if (msg.what == 0)
                            EMClient.getInstance().callManager().makeVideoCall(activity.peerName);
                        else
                            EMClient.getInstance().callManager().makeVoiceCall(activity.peerName);
                        // Removing first keeps one timeout pending, and each dial restarts its
                        // 50,000 ms (50 s) count.
                        activity.callHandler.removeCallbacks(activity.callTimeoutTask);
                        activity.callHandler.postDelayed(activity.callTimeoutTask, 50000);
                    } catch (EMServiceNotReadyException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(new ServerNotConnectedToastTask(this));
                    }
                    break;
                case 2:
                    if(activity.ringtone != null)
                        activity.ringtone.stop();
                    // Only an incoming call is answered; otherwise this case just stops the
                    // ringtone.
                    if(activity.incoming){
                        try {
                            if(!NetUtils.hasDataConnection(activity)){
                                activity.runOnUiThread(new ServerNotConnectedToastRunnable(this));
                                // Throwing reaches the same catch as a failed answer, so having no
                                // data connection also saves the record and finishes. The return
                                // skips the exit log.
                                throw new Exception();
                            }
                            EMClient.getInstance().callManager().answerCall();
                            // Set only after answerCall returns without throwing.
                            activity.connected = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.saveCallRecord();
                            activity.finish();
                            return;
                        }
                    }

                    break;
                case 3:
                    if(activity.ringtone != null)
                        activity.ringtone.stop();
                    try {
                        EMClient.getInstance().callManager().rejectCall();
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.saveCallRecord();
                        activity.finish();
                    }
                    // Set even when rejectCall threw and the activity was finished.
                    activity.endReason = CallStatus.REFUESD;
                    break;
                case 4:
                    if(activity.soundPool != null)
                        activity.soundPool.stop(activity.streamId);
                    try {
                        EMClient.getInstance().callManager().endCall();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.error("endCall Exception  " + e.getMessage());
                        activity.saveCallRecord();
                        activity.finish();
                    }
                    break;
                case 5:
                    try {
                        // Errors are ignored, since teardown goes on either way.
                        EMClient.getInstance().callManager().endCall();
                    } catch (Exception e) {
                    }
                    // Drops the timeout and queued commands 0 to 4, so none of them runs after the
                    // call has ended.
                    activity.callHandler.removeCallbacks(activity.callTimeoutTask);
                    activity.callHandler.removeMessages(0);
                    activity.callHandler.removeMessages(1);
                    activity.callHandler.removeMessages(2);
                    activity.callHandler.removeMessages(3);
                    activity.callHandler.removeMessages(4);
                    activity.handlerThread.quit();
                    break;
                case 6:
                    EMClient.getInstance().callManager().switchCamera();
                    break;
            }
            EMLog.d("EMCallManager " + "CallActivity", "handleMessage ---exit--- msg.what:" + msg.what);
        }
    }
