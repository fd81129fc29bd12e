/*
 * Base screen for a voice or video call over the Hyphenate EMClient. A HandlerThread started in
 * the constructor runs CallHandler, which is sent message 4 on back press and message 5 on
 * destroy. Ringtone playback, speakerphone switching and the return to communication mode go
 * through the AudioManager fetched in onCreate. saveCallRecord stores a text message in the local
 * chat history that tells how the call ended, chosen by callState.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.BaseCallActivity;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.media.EMLocalSurfaceView;
import com.hyphenate.media.EMOppositeSurfaceView;

public class CallActivity extends BaseCallActivity {

    /**
     * Sets the direction of the saved record: for outgoing calls remoteUser is the receiver, for
     * incoming ones the sender.
     */
    protected boolean isIncoming;
    protected String callDuration;
    protected Ringtone ringtone;
    protected AudioManager audioManager;
    protected String remoteUser;
    protected EMOppositeSurfaceView remoteVideoView;
    protected EMLocalSurfaceView localVideoView;

    protected SoundPool soundPool;
    protected int soundId;

    protected EMCallStateChangeListener callStateListener;
    /**
     * Starts as CANCED, so a call whose state never changes is recorded with the cancelled text.
     */
    protected CallStatus callState = CallStatus.CANCED;

    protected final int stateNormal = 0;
    protected final int stateRefused = 1;
    protected final int stateBeRefused = 2;
    protected final int stateOffline = 3;
    protected final int stateBusy = 4;
    protected final int stateNoResponse = 5;
    protected final int stateUnanswered = 6;


    protected boolean isConnected = false;

    protected String callMessageId;
    protected int pendingStreamId = -1;
    /**
     * 0 marks the saved record as a voice call; any other value marks it as video.
     */
    protected int callType = 0;

    Runnable timeoutRunnable = new CallEndRunnable(CallActivity.this);
    HandlerThread callHandlerThread = new HandlerThread("callHandlerThread");
    protected Handler callHandler;

    /**
     * getLooper waits until the new thread's looper is ready, so callHandler can take messages as
     * soon as the object exists, and CallHandler's work runs off the UI thread.
     */
    public CallActivity() {
        callHandlerThread.start();
        callHandler = new CallHandler(this, callHandlerThread.getLooper());
    }


    void sendHangupMessage() {
        callHandler.sendEmptyMessage(5);
    }


    /**
     * 外放播放铃声
     *
     * @return 播放的 streamID，失败时为 -1
     */
    protected int playRingtoneWithSpeaker() {
        // Any exception, a null soundPool or audioManager included, is swallowed and leaves
        // streamID at -1.
        int streamID = -1;
        try {
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            audioManager.setSpeakerphoneOn(true);
            // Volume 0.3 on both channels, priority 1, loop -1 (repeat until stopped) and normal
            // rate 1.
            streamID = soundPool.play(soundId, 0.3f, 0.3f, 1, -1, 1f);

        } catch (Exception e) {
        }
        return streamID;
    }

    protected void enableSpeakerphone() {
        try {

            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
            audioManager.setMode(AudioManager.MODE_RINGTONE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void restoreAudioSettings() {
        try {
            if (audioManager != null) {
                // The current voice-call volume is read first and written back with no flags after
                // the speaker is turned off, then the mode becomes MODE_IN_COMMUNICATION.
                int vol = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                }
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, vol, 0);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void saveCallRecord() {
        EMMessage message;
        if (!isIncoming) {
            message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.setReceipt(remoteUser);
        } else {
            message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.setFrom(remoteUser);
        }
        String s1 = getResources().getString(R.string.call_duration);
        String s2 = getResources().getString(R.string.Refused);
        String s3 = getResources().getString(R.string.The_other_party_has_refused_to);
        String s4 = getResources().getString(R.string.The_other_is_not_online);
        String s5 = getResources().getString(R.string.The_other_is_on_the_phone);
        String s6 = getResources().getString(R.string.The_other_party_did_not_answer);
        String s7 = getResources().getString(R.string.did_not_answer);
        String s8 = getResources().getString(R.string.Has_been_cancelled);
        EMTextMessageBody txtBody;
        // NORMAL appends callDuration to the call_duration text; CANCED and any state not listed
        // fall through to the cancelled text.
        switch (callState) {
            case NORMAL:
                txtBody = new EMTextMessageBody(s1 + callDuration);
                break;
            case REFUESD:
                txtBody = new EMTextMessageBody(s2);
                break;
            case BEREFUESD:
                txtBody = new EMTextMessageBody(s3);
                break;
            case OFFLINE:
                txtBody = new EMTextMessageBody(s4);
                break;
            case BUSY:
                txtBody = new EMTextMessageBody(s5);
                break;
            case NORESPONSE:
                txtBody = new EMTextMessageBody(s6);
                break;
            case UNANSWERED:
                txtBody = new EMTextMessageBody(s7);
                break;

            default:
                txtBody = new EMTextMessageBody(s8);
                break;

        }
        if (callType == 0) {
            message.setAttribute("is_voice_call", true);
        } else {
            message.setAttribute("is_video_call", true);
        }
        message.addBody(txtBody);
        // The record takes callMessageId as its id and is marked SUCCESS before saveMessage stores
        // it locally.
        message.setMsgId(callMessageId);
        message.setStatus(EMMessage.Status.SUCCESS);
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    /**
     * caller hang up
     */
    @Override
    public void onBackPressed() {
        // saveCallRecord runs here on the UI thread with the current callState, while message 4 is
        // handled separately on callHandlerThread.
        callHandler.sendEmptyMessage(4);
        saveCallRecord();
        finish();
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The audio helpers and onDestroy all read this field.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

    }

    @Override
    protected void onDestroy() {

        if (soundPool != null)
            soundPool.release();

        if (ringtone != null && ringtone.isPlaying())
            ringtone.stop();

        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setMicrophoneMute(false);

        // Removing the listener stops EMClient from calling back into this finished activity.
        if (callStateListener != null)
            EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        // Hang-up work for message 5 runs on callHandlerThread, after this method may already have
        // returned.
        sendHangupMessage();
        super.onDestroy();
    }

}
