/*
 * Runs the video-call screen, including ringing, answering, refusing and hanging up, and overlays
 * robot drive and head controls on the video. onCreate picks an outgoing or incoming setup from
 * the intent extras, binds both video surfaces to the call manager and registers a call-state
 * listener. Button taps mostly update the UI and then post a numeric message to callHandler. The
 * call lifecycle is driven through state inherited from CallActivity: callingState, audioManager,
 * ringtone and the surfaces. The ChatHelper inCall flag is set here and cleared in onDestroy.
 */
package com.melrotro.amote.robot.control.smallink;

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
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.melrotro.amote.robot.ef.smallink.util.RobotCommander;
import com.hyphenate.chat.EMCallManager.EMVideoCallHelper.EMVideoOrientation;
import com.hyphenate.chat.EMClient;
import com.hyphenate.media.EMLocalSurfaceView;
import com.hyphenate.media.EMOppositeSurfaceView;

import java.util.UUID;

/**
 * Buttons, the chronometer and call-state views are looked up once in onCreate, and every click is
 * routed through the single onClick switch.
 */
public class VideoJKActivity extends CallActivity implements View.OnClickListener {

	private LinearLayout incomingLayout;
	private Button refuseButton;
	private Button answerButton;
	private Button hangupButton;
	private ImageView muteIcon;
	private RelativeLayout buttonsLayout;

	private LinearLayout topContainer;
	private LinearLayout bottomContainer;

	private LinearLayout handsfreeText;

	private TextView handsfreeTextView;

	private boolean muted;
	boolean handsfreeOn;
	boolean answered;
	boolean hangingUp = false;

	ImageView handsfreeIcon;

	TextView stateText;
	TextView nickText;

	Chronometer chronometer;

	private RelativeLayout moveControlLayout;
	private TextView openMoveView;
	RelativeLayout rootLayout;

	Handler handler;

	RobotCommander callHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A restored instance closes immediately instead of rebuilding the call screen on top of a
		// saved state.
		if (savedInstanceState != null) {
			finish();
			return;
		}

		setContentView(R.layout.activity_video_jk_call);
		// This stays true for the whole life of the activity and is reset in onDestroy.
		ChatHelper.getInstance().inCall = true;
        callType = 1;
        // These flags wake the screen, keep it on and let the call show over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

		handler = new Handler();
		stateText = (TextView) findViewById(R.id.tv_call_state);
		incomingLayout = (LinearLayout) findViewById(R.id.ll_coming_call);
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		refuseButton = (Button) findViewById(R.id.btn_refuse_call);
		answerButton = (Button) findViewById(R.id.btn_answer_call);
		hangupButton = (Button) findViewById(R.id.btn_hangup_call);
		muteIcon = (ImageView) findViewById(R.id.iv_mute);
		handsfreeIcon = (ImageView) findViewById(R.id.iv_handsfree);
		stateText = (TextView) findViewById(R.id.tv_call_state);
		nickText = (TextView) findViewById(R.id.tv_nick);
		chronometer = (Chronometer) findViewById(R.id.chronometer);
		handsfreeText = (LinearLayout) findViewById(R.id.ll_voice_control);
		buttonsLayout = (RelativeLayout) findViewById(R.id.ll_btns);
		topContainer = (LinearLayout) findViewById(R.id.ll_top_container);
		bottomContainer = (LinearLayout) findViewById(R.id.ll_bottom_container);

		moveControlLayout = (RelativeLayout) findViewById(R.id.move_control);
		openMoveView = (TextView) findViewById(R.id.open_move);
		handsfreeTextView = (TextView) findViewById(R.id.iv_handsfree_txt);
		openMoveView.setOnClickListener(this);
		handsfreeTextView.setOnClickListener(this);
		refuseButton.setOnClickListener(this);
		answerButton.setOnClickListener(this);
		hangupButton.setOnClickListener(this);
		muteIcon.setOnClickListener(this);
		handsfreeIcon.setOnClickListener(this);
		rootLayout.setOnClickListener(this);

		// A new random id is generated for each activity instance.
		callMessageId = UUID.randomUUID().toString();
		// When the extra is absent, the default of false treats the call as outgoing.
		isIncoming = getIntent().getBooleanExtra("isComingCall", false);
		remoteUser = getIntent().getStringExtra("username");
		nickText.setText(remoteUser);

		localVideoView = (EMLocalSurfaceView) findViewById(R.id.local_surface);
		// The local preview is forced above the remote surface so that the two overlapping
		// surfaces draw in a fixed order.
		localVideoView.setZOrderMediaOverlay(true);
		localVideoView.setZOrderOnTop(true);
		remoteVideoView = (EMOppositeSurfaceView) findViewById(R.id.opposite_surface);

		registerCallStateListener();

		if (!isIncoming) {
			// The SoundPool allows at most one stream on the ring stream, and outgoing holds the
			// sound id returned by load.
			soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
			outgoing = soundPool.load(this, R.raw.outgoing, 1);

			incomingLayout.setVisibility(View.INVISIBLE);
			hangupButton.setVisibility(View.VISIBLE);
			String st = getResources().getString(R.string.Are_connected_to_each_other);
			stateText.setText(st);
			handsfreeIcon.setImageResource(R.drawable.icon_res);
			handsfreeTextView.setBackgroundResource(R.drawable.btn_videojk_circle_down);
			// The outgoing call starts in hands-free, so handsfreeOn and the icon and background
			// set just above begin in the "on" state.
			handsfreeOn = true;

			EMClient.getInstance().callManager().setSurfaceView(localVideoView, remoteVideoView);
			EMClient.getInstance().callManager().getVideoCallHelper().setVideoOrientation(EMVideoOrientation.EMLandscape);
			// Message 0 is posted only on the outgoing path, after the surfaces and landscape
			// orientation are set.
			callHandler.sendEmptyMessage(0);
		} else {// 电话呼入
			// For an incoming call, the hands-free control and the local preview stay hidden until
			// Answer is pressed. The ringtone plays through the speakerphone in ringtone mode.
			handsfreeText.setVisibility(View.INVISIBLE);
			localVideoView.setVisibility(View.INVISIBLE);
			Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			audioManager.setMode(AudioManager.MODE_RINGTONE);
			audioManager.setSpeakerphoneOn(true);
			ringtone = RingtoneManager.getRingtone(this, ringUri);
			ringtone.play();

			// The surfaces are bound on the incoming path too, so video can render once the call
			// is answered.
			EMClient.getInstance().callManager().setSurfaceView(localVideoView, remoteVideoView);
		}

		if (callHelper == null) {
			callHelper = new RobotCommander(this);
		}

		callHelper.setDelayEnabled(true);

		bindTouchListeners();
		bindClickListeners();
	}

	/**
	 * Each of the four body-movement buttons gets its own touch listener, and each listener is
	 * given this activity.
	 */
	private void bindTouchListeners() {
		findViewById(R.id.buttonl_forward).setOnTouchListener(new ForwardTouchListener(this));
		findViewById(R.id.buttonl_back).setOnTouchListener(new BackTouchListener(this));
		findViewById(R.id.buttonl_turn_left).setOnTouchListener(new TurnLeftTouchListener(this));
		findViewById(R.id.buttonl_turn_right).setOnTouchListener(new TurnRightTouchListener(this));

	}

	    private void bindClickListeners() {
        // The mapping is crosswise: head_forward gets DownClickListener and head_back gets
        // UpClickListener.
        findViewById(R.id.head_forward).setOnClickListener(new DownClickListener(this));
        findViewById(R.id.head_back).setOnClickListener(new UpClickListener(this));
        findViewById(R.id.head_turn_left).setOnClickListener(new VideoLeftClickListener(this));
        findViewById(R.id.head_turn_right).setOnClickListener(new VideoRightClickListener(this));
        findViewById(R.id.head_stop).setOnClickListener(new VideoCenterClickListener(this));
    }

	
	/**
	 * toggle mute state
	 * 
	 */
	final void toggleMute() {
		// muted starts false, so the first tap mutes the microphone. The icon is switched in the
		// same branch, so it always matches the field.
		if (muted) {
			muteIcon.setImageResource(R.drawable.icon_call_pr);
			audioManager.setMicrophoneMute(false);
			muted = false;
		} else {
			muteIcon.setImageResource(R.drawable.icon_control);
			audioManager.setMicrophoneMute(true);
			muted = true;
		}
	}

	/**
	 * toggle for hands-free mode
	 * 
	 */
	final void toggleHandsfree() {
		// Turning hands-free off hands the audio back to restoreAudioSettings. Turning it on goes
		// through enableSpeakerphone, so handsfreeOn mirrors the last route chosen.
		if (handsfreeOn) {
			handsfreeIcon.setImageResource(R.drawable.icon_mute_on);
			handsfreeTextView.setBackgroundResource(R.drawable.btn_videojk_circle);
			restoreAudioSettings();
			handsfreeOn = false;
		} else {
			handsfreeIcon.setImageResource(R.drawable.icon_res);
			handsfreeTextView.setBackgroundResource(R.drawable.btn_videojk_circle_down);
			enableSpeakerphone(); // 开启扬声器
			handsfreeOn = true;
		}
	}

	void registerCallStateListener() {
		// This is called in onCreate before any callHandler message is posted, so state changes
		// from those calls reach the listener.
		callStateListener = new CallStateListener2(this);

		EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
	}

	void startWorker() {
		// Every call starts another unjoined thread; nothing here keeps a reference to it.
		final Thread thread = new Thread(new RobotStatusPoller(VideoJKActivity.this));
		thread.start();
	}

	/**
	 * The flag starts true and is only cleared by disableRunning, which onDestroy calls.
	 */
	boolean running = true;

	void disableRunning() {
		this.running = false;
	}

	@Override
	public void onBackPressed() {
		// The elapsed-time text is captured before super.onBackPressed, because the activity may
		// finish in that call.
		this.callDuration = chronometer.getText().toString();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.root_layout:
			// The top and bottom overlays are shown or hidden together, and only in the NORMAL
			// state. In any other state, a tap on the background does nothing.
			if (callingState == CallingState.NORMAL) {
				if (bottomContainer.getVisibility() == View.VISIBLE) {
					bottomContainer.setVisibility(View.GONE);
					topContainer.setVisibility(View.GONE);
				} else {
					bottomContainer.setVisibility(View.VISIBLE);
					topContainer.setVisibility(View.VISIBLE);
				}
			}
			break;

		case R.id.iv_mute: // 静音开关
			toggleMute();
			break;
		case R.id.btn_hangup_call: // 挂断电话
			// Disabling the button first stops a second tap from posting message 4 again. The
			// timer stops and hangingUp is set before the message goes out.
			hangupButton.setEnabled(false);
			chronometer.stop();
			hangingUp = true;
			stateText.setText(getResources().getString(R.string.hanging_up));
			callHandler.sendEmptyMessage(4);
			break;
		case R.id.btn_refuse_call: // 拒绝接听
			// Refuse disables itself and then posts message 3, so it fires once.
			refuseButton.setEnabled(false);
			callHandler.sendEmptyMessage(3);
			break;
		case R.id.btn_answer_call: // 接听电话

			answerButton.setEnabled(false);
			// Answering routes audio to the speaker and stops the ringtone if one exists. It posts
			// message 2 and then reveals the controls hidden on the incoming path. handsfreeOn is
			// set true to match the speakerphone.
			enableSpeakerphone(); // 开启扬声器
			if (ringtone != null)
				ringtone.stop();
			stateText.setText("正在接听...");
			callHandler.sendEmptyMessage(2);

			handsfreeIcon.setImageResource(R.drawable.icon_res);

			answered = true;
			handsfreeOn = true;

			incomingLayout.setVisibility(View.INVISIBLE);
			hangupButton.setVisibility(View.VISIBLE);
			handsfreeText.setVisibility(View.VISIBLE);

			localVideoView.setVisibility(View.VISIBLE);
			break;
		case R.id.open_move:

			Logger.info("callingState=====" + callingState);
			// Opening the move panel swaps it with the bottom container, leaving the top container
			// as it is. While the panel is shown, the root is made non-clickable so background
			// taps cannot toggle the overlays. Closing the panel restores it.
			if (callingState == CallingState.NORMAL) {
				if (bottomContainer.getVisibility() == View.VISIBLE) {
					bottomContainer.setVisibility(View.GONE);
					moveControlLayout.setVisibility(View.VISIBLE);
					rootLayout.setClickable(false);
				} else {
					bottomContainer.setVisibility(View.VISIBLE);
					moveControlLayout.setVisibility(View.GONE);
					rootLayout.setClickable(true);
				}
			}

			break;

		case R.id.iv_handsfree_txt:
			toggleHandsfree();
			break;

		default:
			break;
		}

	}

	    @Override
    protected void onDestroy() {

        // The global in-call flag and running are cleared, and the surface references are dropped,
        // before the superclass teardown runs.
        ChatHelper.getInstance().inCall = false;
        disableRunning();
        localVideoView = null;
        remoteVideoView = null;
        super.onDestroy();
    }
}
