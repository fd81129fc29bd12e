// Stand-in for the Hyphenate chat SDK's EMCallManager (com.hyphenate.chat), which no registry
// serves. One call at a time for the logged-in account, with a RobotPeer on the other side; the
// state listeners hear it on the service thread:
//   make*Call: CONNECTING, then as the robot answers: CONNECTED + ACCEPTED (accept),
//     CONNECTED + DISCONNNECTED/REJECTED (refuse), CONNECTED + DISCONNNECTED/ERROR_NORESPONSE (no
//     answer), DISCONNNECTED/ERROR_BUSY (busy or in another call), DISCONNNECTED/ERROR_INAVAILABLE
//     (robot offline, or not a robot).
//   an incoming call (RobotPeer.ringUser): the broadcast getIncomingCallBroadcastAction() with
//     extras "from" (the robot) and "type" ("video"/"voice") through the app context; then
//     answerCall -> ACCEPTED, rejectCall -> DISCONNNECTED/ERROR_NONE.
//   endCall, or the robot hanging up -> DISCONNNECTED/ERROR_NONE.
// There is no camera or media: the surface views, camera-data processor, mute/pause flags and
// camera side are kept as set, and a video recording is an empty file in the folder given.
package com.hyphenate.chat;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.exceptions.EMServiceNotReadyException;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMLocalSurfaceView;
import com.hyphenate.media.EMOppositeSurfaceView;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {

    /** Sees each camera frame (YUV, luma plane first) before it is sent; may change it in place. */
    public interface EMCameraDataProcessor {
        void onProcessData(byte[] data, Camera camera, int width, int height);
    }

    public static class EMVideoCallHelper {
        public enum EMVideoOrientation {
            EMLandscape
        }

        private EMVideoOrientation orientation;
        private File recordFile;

        EMVideoCallHelper() {
        }

        public void setVideoOrientation(EMVideoOrientation orientation) {
            this.orientation = orientation;
        }

        /** Starts a recording file in the folder; stopVideoRecord returns its path. */
        public synchronized void startVideoRecord(String dirPath) {
            File dir = new File(dirPath);
            dir.mkdirs();
            File file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
            try {
                file.createNewFile();
                recordFile = file;
            } catch (IOException e) {
                e.printStackTrace();
                recordFile = null;
            }
        }

        /** The recorded file's path, or null when no recording was running. */
        public synchronized String stopVideoRecord() {
            if (recordFile == null) {
                return null;
            }
            String path = recordFile.getAbsolutePath();
            recordFile = null;
            return path;
        }
    }

    private static final String INCOMING_CALL_ACTION = "com.hyphenate.chat.action.INCOMING_CALL";

    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final EMVideoCallHelper videoCallHelper = new EMVideoCallHelper();
    private EMLocalSurfaceView localView;
    private EMOppositeSurfaceView oppositeView;
    private EMCameraDataProcessor cameraDataProcessor;
    private boolean frontCamera = true;

    // The current call; peer == null when there is none.
    private String peer;
    private boolean video;
    private boolean incoming;
    private boolean accepted;
    private boolean voicePaused;
    private boolean videoPaused;
    private int callId;

    EMCallManager() {
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener on the service thread. */
    private void report(final CallState state, final CallError error) {
        ChatServer.post(new Runnable() {
            @Override
            public void run() {
                for (EMCallStateChangeListener listener : listeners) {
                    listener.onCallStateChanged(state, error);
                }
            }
        });
    }

    public void makeVideoCall(String username) throws EMServiceNotReadyException {
        makeCall(username, true);
    }

    public void makeVoiceCall(String username) throws EMServiceNotReadyException {
        makeCall(username, false);
    }

    private void makeCall(final String username, final boolean isVideo) throws EMServiceNotReadyException {
        final String user = EMClient.getInstance().getCurrentUser();
        if (!EMClient.getInstance().isConnected()) {
            throw new EMServiceNotReadyException("not connected to the chat service");
        }
        final int id;
        synchronized (this) {
            if (peer != null) {
                throw new EMServiceNotReadyException("a call with " + peer + " is under way");
            }
            startCall(username, isVideo, false);
            id = callId;
        }
        report(CallState.CONNECTING, null);
        ChatServer.post(new Runnable() {
            @Override
            public void run() {
                RobotPeer robot = RobotPeer.get(username);
                CallError refusal = robot == null ? CallError.ERROR_INAVAILABLE : robot.takeCall(user);
                boolean hungUp;
                synchronized (EMCallManager.this) {
                    hungUp = callId != id || peer == null;
                    if (!hungUp) {
                        if (refusal != CallError.ERROR_INAVAILABLE && refusal != CallError.ERROR_BUSY) {
                            report(CallState.CONNECTED, null);
                        }
                        if (refusal == null) {
                            accepted = true;
                            report(CallState.ACCEPTED, null);
                        } else {
                            clearCall();
                            report(CallState.DISCONNNECTED, refusal);
                        }
                    }
                }
                if (hungUp && robot != null && refusal == null) {
                    // hung up before the robot answered: the robot leaves the call too
                    robot.callEnded(user);
                }
            }
        });
    }

    private void startCall(String username, boolean isVideo, boolean isIncoming) {
        peer = username;
        video = isVideo;
        incoming = isIncoming;
        accepted = false;
        voicePaused = false;
        videoPaused = false;
        callId++;
    }

    private void clearCall() {
        peer = null;
        accepted = false;
    }

    public void answerCall() throws HyphenateException {
        synchronized (this) {
            if (peer == null || !incoming || accepted) {
                throw new HyphenateException(1, "no incoming call to answer");
            }
            accepted = true;
        }
        report(CallState.ACCEPTED, null);
    }

    public void rejectCall() throws HyphenateException {
        String robotId;
        synchronized (this) {
            if (peer == null || !incoming || accepted) {
                throw new HyphenateException(1, "no incoming call to reject");
            }
            robotId = peer;
            clearCall();
        }
        endAtRobot(robotId);
        report(CallState.DISCONNNECTED, CallError.ERROR_NONE);
    }

    /** Hangs up the current call, if any. */
    public void endCall() {
        String robotId;
        synchronized (this) {
            if (peer == null) {
                return;
            }
            robotId = peer;
            clearCall();
        }
        endAtRobot(robotId);
        report(CallState.DISCONNNECTED, CallError.ERROR_NONE);
    }

    private static void endAtRobot(String robotId) {
        RobotPeer robot = RobotPeer.get(robotId);
        if (robot != null) {
            robot.callEnded(EMClient.getInstance().getCurrentUser());
        }
    }

    /** The robot rings the logged-in account; false when it is busy with a call. */
    boolean ring(String robotId, boolean isVideo) {
        synchronized (this) {
            if (peer != null) {
                return false;
            }
            startCall(robotId, isVideo, true);
        }
        final Intent intent = new Intent(getIncomingCallBroadcastAction());
        intent.putExtra("from", robotId);
        intent.putExtra("type", isVideo ? "video" : "voice");
        ChatServer.post(new Runnable() {
            @Override
            public void run() {
                Context context = EMClient.getInstance().getContext();
                if (context != null) {
                    context.sendBroadcast(intent);
                }
            }
        });
        return true;
    }

    /** The robot hung up (or stopped ringing). */
    void peerEnded(String robotId) {
        synchronized (this) {
            if (peer == null || !peer.equals(robotId)) {
                return;
            }
            clearCall();
        }
        report(CallState.DISCONNNECTED, CallError.ERROR_NONE);
    }

    public synchronized void switchCamera() {
        frontCamera = !frontCamera;
    }

    public synchronized void pauseVoiceTransfer() {
        voicePaused = true;
    }

    public synchronized void resumeVoiceTransfer() {
        voicePaused = false;
    }

    public synchronized void pauseVideoTransfer() {
        videoPaused = true;
    }

    public synchronized void resumeVideoTransfer() {
        videoPaused = false;
    }

    public synchronized void setSurfaceView(EMLocalSurfaceView local, EMOppositeSurfaceView opposite) {
        localView = local;
        oppositeView = opposite;
    }

    public EMVideoCallHelper getVideoCallHelper() {
        return videoCallHelper;
    }

    public synchronized void setCameraDataProcessor(EMCameraDataProcessor processor) {
        cameraDataProcessor = processor;
    }

    public String getIncomingCallBroadcastAction() {
        return INCOMING_CALL_ACTION;
    }

    synchronized void reset() {
        listeners.clear();
        clearCall();
        localView = null;
        oppositeView = null;
        cameraDataProcessor = null;
        frontCamera = true;
    }
}
