/*
 * Runs a one-to-one video call screen for both outgoing and incoming calls. onCreate wires every
 * button to onClick and registers a CallStateListener with the EMClient call manager. It then
 * branches on the "isComingCall" extra: outgoing calls load an outgoing sound and send message 0
 * to callHandler, while incoming calls show the answer/refuse layout and play the default
 * ringtone. onClick keeps the flags isAnswered, isSpeakerOn, isMuted, isRecording and isHangingUp
 * in step with the matching icons and the call manager. Camera frames pass through a
 * BrightnessCameraProcessor, tuned by the seek bar. onDestroy stops any recording and clears the
 * surface views.
 */
package com.melrotro.amote.robot.haitiandi;

import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.media.EMLocalSurfaceView;
import com.hyphenate.media.EMOppositeSurfaceView;
import com.hyphenate.util.PathUtil;

import java.util.UUID;

public class VideoCallActivity extends CallActivity implements View.OnClickListener {

    /**
     * True while voice transfer is paused. It flips only in the mute case of onClick and starts
     * false.
     */
    private boolean isMuted;
    /**
     * Tracks speakerphone state for the hands-free toggle. Both the outgoing path and answering
     * set it true together with the speaker-on icon.
     */
    boolean isSpeakerOn;

    /**
     * 是否已经接听，默认为未接听
     */
    boolean isAnswered;
    TextView callStateText;
    private LinearLayout comingCallLayout;
    private Button refuseButton;
    private Button answerButton;
    private Button hangupButton;
    ImageView muteButton;
    private ImageView speakerButton;
    TextView nickText;
    Chronometer chronometer;
    private LinearLayout voiceControlLayout;
    RelativeLayout rootLayout;
    private RelativeLayout buttonsLayout;
    private LinearLayout topContainer;
    private LinearLayout bottomContainer;
    private TextView callMonitorText;
    TextView networkStatusText;
    Handler handler;
    private String nickName;
    private Button recordButton;
    private Button switchCameraButton;
    private SeekBar yDetalSeekBar;
    /**
     * Assigned near the end of onCreate's fresh-start path and used for starting and stopping
     * recordings.
     */
    private EMCallManager.EMVideoCallHelper videoCallHelper;
    /**
     * Keeps the listener in the inherited callStateListener field and registers that same instance
     * with the call manager.
     */
    void initCallListener() {

        callStateListener = new CallStateListener(this);
        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
    }

    @Override
    public void onBackPressed() {
        // Captures the chronometer's shown text as the call duration before the superclass handles
        // back.
        duration = chronometer.getText().toString();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refuse_call:
                // Disabling the button first keeps repeated taps from sending message 3 more than
                // once.
                refuseButton.setEnabled(false);
                callHandler.sendEmptyMessage(3);
                break;

            case R.id.btn_answer_call:
                answerButton.setEnabled(false);
                enableSpeakerphone();
                // ringtone is set only on the incoming path, so the null check covers a call that
                // never rang.
                if (ringtone != null) {
                    ringtone.stop();
                }
                callStateText.setText("正在接听...");
                callHandler.sendEmptyMessage(2);
                speakerButton.setImageResource(R.drawable.ic_toolbar_speaker_on);
                // Answering turns the speaker on, sets isAnswered and isSpeakerOn, and swaps the
                // incoming layout for the hang-up and voice controls. It also reveals the local
                // preview that the incoming path hid.
                isAnswered = true;
                isSpeakerOn = true;
                comingCallLayout.setVisibility(View.GONE);

                hangupButton.setVisibility(View.VISIBLE);
                voiceControlLayout.setVisibility(View.VISIBLE);

                localSurfaceView.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_hangup_call:
                hangupButton.setEnabled(false);
                chronometer.stop();
                // isHangingUp is set and any recording is stopped before message 4 is sent, so the
                // recording ends ahead of the hang-up message.
                isHangingUp = true;
                String st1 = getResources().getString(R.string.hanging_up);
                callStateText.setText(st1);
                if(isRecording){
                    videoCallHelper.stopVideoRecord();
                    isRecording = false;
                }
                callHandler.sendEmptyMessage(4);
                break;
            case R.id.iv_mute:
                // Each tap inverts isMuted, swaps the icon and pauses or resumes voice transfer to
                // match.
                if (isMuted) {
                    muteButton.setImageResource(R.drawable.ic_toolbar_mic_off);
                    EMClient.getInstance().callManager().resumeVoiceTransfer();
                    isMuted = false;
                } else {
                    muteButton.setImageResource(R.drawable.ic_toolbar_mic_on);
                    EMClient.getInstance().callManager().pauseVoiceTransfer();
                    isMuted = true;
                }
                break;
            case R.id.iv_handsfree:
                // Switches between enableSpeakerphone and restoreAudio, keeping isSpeakerOn and
                // the icon in agreement.
                if (isSpeakerOn) {
                    speakerButton.setImageResource(R.drawable.ic_toolbar_speaker_off);
                    restoreAudio();
                    isSpeakerOn = false;
                } else {
                    speakerButton.setImageResource(R.drawable.ic_toolbar_speaker_on);
                    enableSpeakerphone();
                    isSpeakerOn = true;
                }
                break;
            case R.id.root_layout:
                // Tapping the video area toggles the top and bottom bars together, and only while
                // endReason is NORMAL. The bottom bar's visibility decides which way both go.
                if (endReason == CallStatus.NORMAL) {
                    if (bottomContainer.getVisibility() == View.VISIBLE) {
                        bottomContainer.setVisibility(View.GONE);
                        topContainer.setVisibility(View.GONE);
                    } else {
                        bottomContainer.setVisibility(View.VISIBLE);
                        topContainer.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.btn_record_video:
                if (!isRecording) {
                    // Recording starts into the PathUtil video path. Stopping returns the file
                    // path, which is formatted into the toast text.
                    videoCallHelper.startVideoRecord(PathUtil.getInstance().getVideoPath().getAbsolutePath());
                    isRecording = true;
                    recordButton.setText(R.string.stop_record);
                } else {
                    String recordFilePath = videoCallHelper.stopVideoRecord();
                    isRecording = false;
                    recordButton.setText(R.string.recording_video);
                    Toast.makeText(getApplicationContext(), String.format(getString(R.string.record_finish_toast), recordFilePath), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_switch_camera:
                callHandler.sendEmptyMessage(6);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is finished right away instead of rebuilt, so a recreated activity
        // never re-runs the setup below.
        if(savedInstanceState != null){
            finish();
        }else {
            setContentView(R.layout.em_activity_video_call);
            // Raised here and lowered again in onDestroy, so the flag covers the whole life of
            // this screen.
            ChatHelper.getInstance().groupSyncing = true;
            callType = 1;
            // These window flags let the call screen show over the lock screen and wake the
            // display.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            handler = new Handler();
            callStateText = (TextView) findViewById(R.id.tv_call_state);
            comingCallLayout = (LinearLayout) findViewById(R.id.ll_coming_call);
            rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
            refuseButton = (Button) findViewById(R.id.btn_refuse_call);
            answerButton = (Button) findViewById(R.id.btn_answer_call);
            hangupButton = (Button) findViewById(R.id.btn_hangup_call);
            muteButton = (ImageView) findViewById(R.id.iv_mute);
            speakerButton = (ImageView) findViewById(R.id.iv_handsfree);
            callStateText = (TextView) findViewById(R.id.tv_call_state);
            nickText = (TextView) findViewById(R.id.tv_nick);
            chronometer = (Chronometer) findViewById(R.id.chronometer);
            voiceControlLayout = (LinearLayout) findViewById(R.id.ll_voice_control);
            buttonsLayout = (RelativeLayout) findViewById(R.id.ll_btns);
            topContainer = (LinearLayout) findViewById(R.id.ll_top_container);
            bottomContainer = (LinearLayout) findViewById(R.id.ll_bottom_container);
            callMonitorText = (TextView) findViewById(R.id.tv_call_monitor);
            networkStatusText = (TextView) findViewById(R.id.tv_network_status);
            recordButton = (Button) findViewById(R.id.btn_record_video);
            switchCameraButton = (Button) findViewById(R.id.btn_switch_camera);
            yDetalSeekBar = (SeekBar) findViewById(R.id.seekbar_y_detal);

            refuseButton.setOnClickListener(this);
            answerButton.setOnClickListener(this);
            hangupButton.setOnClickListener(this);
            muteButton.setOnClickListener(this);
            speakerButton.setOnClickListener(this);
            rootLayout.setOnClickListener(this);
            switchCameraButton.setOnClickListener(this);
            recordButton.setOnClickListener(this);
            yDetalSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
            msgId = UUID.randomUUID().toString();
            // Without the extra the default is false, which takes the outgoing branch below.
            incoming = getIntent().getBooleanExtra("isComingCall", false);

            peerName = getIntent().getStringExtra("username");
            nickName = getIntent().getStringExtra("nick");

            nickText.setText(nickName);


            // 显示本地图像的surfaceview
            localSurfaceView = (EMLocalSurfaceView) findViewById(R.id.local_surface);
            // Keeps the local preview drawn above the remote video surface.
            localSurfaceView.setZOrderMediaOverlay(true);
            localSurfaceView.setZOrderOnTop(true);
            oppositeSurfaceView = (EMOppositeSurfaceView) findViewById(R.id.opposite_surface);

            initCallListener();

            if (!incoming) { // outgoing call
                // A single stream on the voice-call channel. soundId holds the id of the loaded
                // sound.
                soundPool = new SoundPool(1, AudioManager.STREAM_VOICE_CALL, 0);
                soundId = soundPool.load(this, R.raw.outgoing, 1);

                comingCallLayout.setVisibility(View.GONE);
                hangupButton.setVisibility(View.VISIBLE);
                String st = getResources().getString(R.string.Are_connected_to_each_other);
                callStateText.setText(st);
                //		 要显示的远程图像的surfaceview

                EMClient.getInstance().callManager().setSurfaceView(localSurfaceView, oppositeSurfaceView);
                // Message 0 is sent only after both surfaces have been handed to the call manager.
                callHandler.sendEmptyMessage(0);
                speakerButton.setImageResource(R.drawable.ic_toolbar_speaker_on);
                isSpeakerOn = true;

                EMCallManager.EMVideoCallHelper videoCallHelper = EMClient.getInstance().callManager().getVideoCallHelper();
                videoCallHelper.setVideoOrientation(EMCallManager.EMVideoCallHelper.EMVideoOrientation.EMLandscape);

                // On the outgoing path the mute button starts disabled; only the code shown here
                // reads or sets isMuted.
                muteButton.setEnabled(false);
            } else { // incoming call
                // Controls and the local preview stay hidden until the answer case in onClick
                // makes them visible.
                voiceControlLayout.setVisibility(View.INVISIBLE);
                localSurfaceView.setVisibility(View.INVISIBLE);
                comingCallLayout.setVisibility(View.VISIBLE);
                Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                // Ringtone mode with the speaker on makes the ring audible before any answer.
                audioManager.setMode(AudioManager.MODE_RINGTONE);
                audioManager.setSpeakerphoneOn(true);
                ringtone = RingtoneManager.getRingtone(this, ringUri);
                ringtone.play();

                EMClient.getInstance().callManager().setSurfaceView(localSurfaceView, oppositeSurfaceView);
                EMClient.getInstance().callManager().getVideoCallHelper().setVideoOrientation(EMCallManager.EMVideoCallHelper.EMVideoOrientation.EMLandscape);
            }

            // Assigned after both branches, so recording works for outgoing and incoming calls
            // alike.
            videoCallHelper = EMClient.getInstance().callManager().getVideoCallHelper();

            // Every camera frame is routed through cameraDataProcessor, whose adjustment the seek
            // bar listener feeds.
            EMClient.getInstance().callManager().setCameraDataProcessor(cameraDataProcessor);
        }
    }

    /**
     * Built at construction, so it already exists when onCreate registers it.
     */
    BrightnessCameraProcessor cameraDataProcessor = new BrightnessCameraProcessor(this);
    @Override
    protected void onDestroy() {
        ChatHelper.getInstance().groupSyncing = false;
        // Stops a recording still running when the screen is destroyed, so it does not outlive the
        // activity.
        if(isRecording){
            videoCallHelper.stopVideoRecord();
            isRecording = false;
        }
        localSurfaceView = null;
        oppositeSurfaceView = null;
        super.onDestroy();
    }

    /**
     * Only read in this class: onResume resumes video transfer and onUserLeaveHint pauses it, both
     * just while this flag is true.
     */
    boolean isVideoPaused;
    @Override
    protected void onResume() {
        super.onResume();
        if(isVideoPaused){
            EMClient.getInstance().callManager().resumeVideoTransfer();
        }
    }


    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if(isVideoPaused){
            EMClient.getInstance().callManager().pauseVideoTransfer();
        }
    }

    private boolean controlsVisible = true;
    /**
     * Set when hang-up is pressed, before message 4 is sent.
     */
    boolean isHangingUp = false;
    /**
     * Guards every stopVideoRecord call here, so a stop happens only after a start.
     */
    boolean isRecording = false;
}
