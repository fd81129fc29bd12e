/*
 * Base call screen that manages audio routing, the ring sound and the stored record of a finished
 * call. A HandlerThread is started in the constructor and callHandler runs CallActivityHolder on
 * its looper, so messages sent by postCallEvent and onBackPressed are handled off the UI thread.
 * When a call ends, saveCallRecord turns endReason, the call direction and callType into a text
 * message saved in local chat history. onDestroy releases the sound pool and ringtone, resets the
 * audio mode, removes the call state listener and posts a final event.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.melrotro.amote.robot.haitiandi.base.BaseCallActivity;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.media.EMLocalSurfaceView;
import com.hyphenate.media.EMOppositeSurfaceView;

/**
 * 通话界面
 *
 */
public class CallActivity extends BaseCallActivity {

    HandlerThread handlerThread;
    protected Handler callHandler;

    protected boolean incoming;
    protected EMLocalSurfaceView localSurfaceView;
    protected EMOppositeSurfaceView oppositeSurfaceView;

    protected EMCallStateChangeListener callStateListener;
    /**
     * Starts as CANCED, so unless other code changes it, saveCallRecord stores the cancelled text.
     */
    protected CallStatus endReason = CallStatus.CANCED;

    // 0 语音通话，其他为视频通话
    protected int callType = 0;

    Runnable callTimeoutTask = new CallTimeoutTask(this);

    protected AudioManager audioManager;
    protected Ringtone ringtone;
    protected SoundPool soundPool;
    protected int soundId;
    /**
     * -1 marks that no ring stream is playing yet.
     */
    protected int streamId = -1;

    /**
     * Message 5 is handled on callHandler's background looper; onDestroy sends it as its last step
     * before super.onDestroy.
     */
    void postCallEvent() {
        callHandler.sendEmptyMessage(5);
    }

    protected String peerName;
    protected String msgId;
    protected String duration;
    protected boolean connected = false;

    /**
     * Integer codes 0 to 6, one per outcome that saveCallRecord names in CallStatus, apart from
     * the cancelled case.
     */
    final protected int stateNormal = 0;
    final protected int stateRefused = 1;
    final protected int stateBeRefused = 2;
    final protected int stateOffline = 3;
    final protected int stateBusy = 4;
    final protected int stateNoResponse = 5;
    final protected int stateUnanswered = 6;

    /**
     * 开打铃声
     */
    protected int playSound() {
        // Stays -1 if any audio call throws, so callers get the same value as when no stream was
        // started.
        int streamID = -1;
        try {
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            audioManager.setSpeakerphoneOn(true);
            // Plays soundId at volume 0.3 on both channels with priority 1, looping without end
            // because of -1, at normal rate.
            streamID = soundPool.play(soundId, 0.3f, 0.3f, 1, -1, 1.0f);
        } catch (Exception e) {
        }
        return streamID;
    }

    /**
     * 开外放
     */
    protected void enableSpeakerphone() {
        try {
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void restoreAudio() {
        try {
            if (audioManager != null) {
                // The voice call volume is read before the speaker is turned off and written back
                // afterwards, so that level is kept across the change.
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                }
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存通话记录
     */
    protected void saveCallRecord() {
        EMMessage message = null;
        // An outgoing call is stored as a message sent to peerName, an incoming one as a message
        // received from peerName.
        if (!incoming) { // 去电
            message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.setReceipt(peerName);
        } else {// 来电
            message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.setFrom(peerName);
        }
        EMTextMessageBody txtBody;
        String str_call_duration = getResources().getString(R.string.call_duration);
        String str_refused = getResources().getString(R.string.Refused);
        String str_beRefused = getResources().getString(R.string.The_other_party_has_refused_to);
        String str_offline = getResources().getString(R.string.The_other_is_not_online);
        String str_busy = getResources().getString(R.string.The_other_is_on_the_phone);
        String str_NoResponse = getResources().getString(R.string.The_other_party_did_not_answer);
        String str_unanswered = getResources().getString(R.string.did_not_answer);
        String str_cancel = getResources().getString(R.string.Has_been_cancelled);

        // Only NORMAL adds a value, the call duration label followed by duration; CANCED and any
        // case not listed fall to the cancelled text.
        switch (endReason) {
            case NORMAL:
                txtBody = new EMTextMessageBody(str_call_duration + duration);
                break;
            case REFUESD:
                txtBody = new EMTextMessageBody(str_refused);
                break;
            case BEREFUESD:
                txtBody = new EMTextMessageBody(str_beRefused);
                break;
            case OFFLINE:
                txtBody = new EMTextMessageBody(str_offline);
                break;
            case BUSY:
                txtBody = new EMTextMessageBody(str_busy);
                break;
            case NORESPONSE:
                txtBody = new EMTextMessageBody(str_NoResponse);
                break;
            case UNANSWERED:
                txtBody = new EMTextMessageBody(str_unanswered);
                break;
            default:
                txtBody = new EMTextMessageBody(str_cancel);
                break;
        }
        // callType 0 marks the record as a voice call; every other value marks it as a video call.
        if (callType == 0) {
            message.setAttribute("is_voice_call", true);
        } else {
            message.setAttribute("is_video_call", true);
        }
        message.addBody(txtBody);// 设置消息body
        message.setMsgId(msgId);
        // Status SUCCESS stores the record as a completed message under the known msgId.
        message.setStatus(EMMessage.Status.SUCCESS);
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    /**
     * Runs before onCreate, so callHandler and its looper are ready for any code that sends to
     * them during creation.
     */
    public CallActivity() {
        handlerThread = new HandlerThread("callHandlerThread");
        handlerThread.start();
        callHandler = new CallActivityHolder(this, handlerThread.getLooper());
    }

    @Override
    public void onBackPressed() {
        // Message 4 is queued on the background thread, then the record is saved on the UI thread
        // before the screen closes.
        callHandler.sendEmptyMessage(4);
        saveCallRecord();
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected void onDestroy() {
        // Sounds stop first, then the audio mode returns to normal with the microphone unmuted,
        // the listener is removed and the last event is posted while the activity still exists.
        if (soundPool != null) {
            soundPool.release();
        }
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        // audioManager is set in onCreate, so this step needs onCreate to have run.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setMicrophoneMute(false);

        if (callStateListener != null) {
            EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        }

        postCallEvent();
        super.onDestroy();
    }
}
