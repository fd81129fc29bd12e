/*
 * Runs the video-call screen, which also steers a robot during the call. onCreate sets window
 * flags, wires the views and registers JKCallStateListener with the Hyphenate call manager. It
 * then branches on the "isComingCall" extra: an outgoing call loads the outgoing sound, binds the
 * surfaces, forces landscape and posts message 0 to callHandler, while an incoming call rings
 * through the speaker and waits for onClick. Body moves use touch listeners and head moves use
 * click listeners, all built around one CommandSender. The flags muted, speakerOn, answered and
 * hangingUp are flipped in onClick and read by the package-visible helpers.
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
import android.widget.TextView;

import com.melrotro.amote.robot.ef.haitiandi.util.CommandSender;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.media.EMLocalSurfaceView;
import com.hyphenate.media.EMOppositeSurfaceView;

import java.util.UUID;

/**
 * 一直按住 方向键 控制机器人方向
 * 一次点击 方向键 控制 头部方向
 */
public class VideoJKActivity extends CallActivity implements View.OnClickListener {

	private LinearLayout comingCallLayout;
	RelativeLayout rootLayout;
	private RelativeLayout buttonsLayout;
	private LinearLayout topContainer;
	private LinearLayout bottomContainer;
	private Button refuseButton;
	private Button answerButton;
	private Button hangupButton;
	private ImageView muteIcon;
	ImageView handsfreeIcon;
	TextView callStateText;
	TextView nickText;
	Chronometer timer;
	private LinearLayout voiceControlLayout;
	private RelativeLayout moveControlLayout;
	private TextView openMoveView;
	private TextView handsfreeText;

	Handler handler;
	private boolean muted;
	boolean speakerOn;
	// 是否接听
	boolean answered;
	// 正在挂断
	boolean hangingUp = false;
	// 是否第一次打开页面
	boolean initialCall = true;

	/** 前后左右 */
	public CommandSender helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A restored instance finishes at once, so it never re-registers the call listener or
		// starts ringing a second time.
		if (savedInstanceState != null) {
			this.finish();
			return;
		}

		setContentView(R.layout.activity_video_jk_call);

		// Set true here and reset to false in onDestroy, so the flag in ChatHelper tracks whether
		// this screen is alive.
		ChatHelper.getInstance().videoCallActive = true;
		// 1 here, while VoiceCallActivity sets 0.
		callType = 1;
		// These flags keep the screen on, dismiss the keyguard, show over the lock screen and wake
		// the display, so a call can be seen on a locked device.
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		handler = new Handler();

		callStateText = (TextView) findViewById(R.id.tv_call_state);
		comingCallLayout = (LinearLayout) findViewById(R.id.ll_coming_call);
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		refuseButton = (Button) findViewById(R.id.btn_refuse_call);
		answerButton = (Button) findViewById(R.id.btn_answer_call);
		hangupButton = (Button) findViewById(R.id.btn_hangup_call);
		muteIcon = (ImageView) findViewById(R.id.iv_mute);
		handsfreeIcon = (ImageView) findViewById(R.id.iv_handsfree);
		callStateText = (TextView) findViewById(R.id.tv_call_state);
		nickText = (TextView) findViewById(R.id.tv_nick);
		timer = (Chronometer) findViewById(R.id.chronometer);
		voiceControlLayout = (LinearLayout) findViewById(R.id.ll_voice_control);
		buttonsLayout = (RelativeLayout) findViewById(R.id.ll_btns);
		topContainer = (LinearLayout) findViewById(R.id.ll_top_container);
		bottomContainer = (LinearLayout) findViewById(R.id.ll_bottom_container);
		// 移动 区域
		moveControlLayout = (RelativeLayout) findViewById(R.id.move_control);
		// 是否显示 移动区域 按钮
		openMoveView = (TextView) findViewById(R.id.open_move);
		// 语音开关按钮
		handsfreeText = (TextView) findViewById(R.id.iv_handsfree_txt);

		// The move-panel toggle and the handsfree text both go through onClick, like the buttons
		// below.
		openMoveView.setOnClickListener(this);
		handsfreeText.setOnClickListener(this);

		refuseButton.setOnClickListener(this);
		answerButton.setOnClickListener(this);
		hangupButton.setOnClickListener(this);
		muteIcon.setOnClickListener(this);
		handsfreeIcon.setOnClickListener(this);
		// Background taps toggle the bars; open_move turns this clickability off while the move
		// panel is open.
		rootLayout.setOnClickListener(this);

		// A fresh random id for each call screen.
		msgId = UUID.randomUUID().toString();
		// 判断是否接听
		incoming = getIntent().getBooleanExtra("isComingCall", false);
		peerName = getIntent().getStringExtra("username");
		nickText.setText(peerName);

		// 显示本地图像的surfaceview
		localSurfaceView = (EMLocalSurfaceView) findViewById(R.id.local_surface);
		// Both calls keep the local preview drawn above the full-size remote surface.
		localSurfaceView.setZOrderMediaOverlay(true);
		localSurfaceView.setZOrderOnTop(true);

		// 显示对方图像的surfaceview
		oppositeSurfaceView = (EMOppositeSurfaceView) findViewById(R.id.opposite_surface);

		// 设置通话监听
		registerCallStateListener();

		// 这里表示 打电话
		if (!incoming) {
			// 体现 拨号
			soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
			// SoundPool loads asynchronously, so soundId is usable only once loading completes.
			soundId = soundPool.load(this, R.raw.outgoing, 1);

			comingCallLayout.setVisibility(View.INVISIBLE);
			hangupButton.setVisibility(View.VISIBLE);
			callStateText.setText(getResources().getString(R.string.Are_connected_to_each_other));
			handsfreeIcon.setImageResource(R.drawable.icon_speaker_on);
			handsfreeText.setBackgroundResource(R.drawable.btn_videojk_circle_down);
			// Set true so speakerOn matches the speaker-on icon just shown; toggleSpeaker relies
			// on the two agreeing.
			speakerOn = true;
			// 绑定视频数据
			EMClient.getInstance().callManager().setSurfaceView(localSurfaceView, oppositeSurfaceView);
			// 设置显示横屏
			EMClient.getInstance().callManager().getVideoCallHelper()
					.setVideoOrientation(EMCallManager.EMVideoCallHelper.EMVideoOrientation.EMLandscape);
			// Surfaces and orientation are set before this message, so the outgoing video call
			// starts with them in place; voice calls post 1 instead.
			callHandler.sendEmptyMessage(0);
		}
		else {
			// Controls and the local preview stay hidden until the answer branch in onClick makes
			// them visible.
			voiceControlLayout.setVisibility(View.INVISIBLE);
			// 来电时先隐藏本地视频
			localSurfaceView.setVisibility(View.INVISIBLE);
			Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			// Ringtone mode with speakerphone on makes the ring audible while the device is away
			// from the ear.
			audioManager.setMode(AudioManager.MODE_RINGTONE);
			audioManager.setSpeakerphoneOn(true);
			ringtone = RingtoneManager.getRingtone(this, ringUri);
			ringtone.play();
			// Surfaces are bound while ringing, so remote video can render as soon as the call is
			// answered.
			EMClient.getInstance().callManager().setSurfaceView(localSurfaceView, oppositeSurfaceView);
		}

		// 为方向移动做准备
		if (helper == null)
			helper = new CommandSender(this);

		// 启用限制速度
		helper.setUseSpeedLimit(true);
		setupMoveButtons();
		setupHeadButtons();
	}

	/**
	 * 控制前后左右
	 */
	private void setupMoveButtons() {
		// Touch listeners receive both press and release, so body moves can run for as long as a
		// button is held.
		findViewById(R.id.buttonl_forward).setOnTouchListener(
				new RobotMoveTouchListener(this));
		findViewById(R.id.buttonl_back).setOnTouchListener(
				new RobotBackTouchListener(this));
		findViewById(R.id.buttonl_turn_left).setOnTouchListener(
				new RobotTurnLeftTouchListener(this));
		findViewById(R.id.buttonl_turn_right).setOnTouchListener(
				new RobotTurnRightTouchListener(this));
	}

	/**
	 * 控制上下左右
	 */
	private void setupHeadButtons() {
		// Click listeners fire once per tap, so each head command is a single step; head_stop maps
		// to the centre listener.
		findViewById(R.id.head_forward).setOnClickListener(new RobotDownClickListener(this));
		findViewById(R.id.head_back).setOnClickListener(new RobotUpClickListener(this));
		findViewById(R.id.head_turn_left).setOnClickListener(new RobotLeftClickListener(this));
		findViewById(R.id.head_turn_right).setOnClickListener(new RobotRightClickListener(this));
		findViewById(R.id.head_stop).setOnClickListener(new RobotCenterClickListener(this));
	}

	/**
	 * Mutes the device microphone through AudioManager, unlike VoiceCallActivity, which pauses
	 * Hyphenate voice transfer. Since muted starts false, the first call mutes.
	 */
	final void toggleMute() {
		if (muted) {
			// 取消麦克风静音
			muteIcon.setImageResource(R.drawable.icon_mute_normal);
			audioManager.setMicrophoneMute(false);
			muted = false;
		} else {
			// 麦克风静音
			muteIcon.setImageResource(R.drawable.icon_mute_on);
			audioManager.setMicrophoneMute(true);
			muted = true;
		}
	}

	/**
	 * Both iv_handsfree and iv_handsfree_txt route here, so the icon and the text background
	 * always change together with the audio route.
	 */
	final void toggleSpeaker() {
		if (speakerOn) {
			// 切换到电话模式
			handsfreeIcon.setImageResource(R.drawable.icon_speaker_normal);
			handsfreeText.setBackgroundResource(R.drawable.btn_videojk_circle);
			restoreAudio();
			speakerOn = false;
		} else {
			// 切换到免提模式
			handsfreeIcon.setImageResource(R.drawable.icon_speaker_on);
			handsfreeText.setBackgroundResource(R.drawable.btn_videojk_circle_down);
			enableSpeakerphone();
			speakerOn = true;
		}
	}

	/**
	 * The listener holds this activity, and the same reference is kept in callStateListener.
	 */
	void registerCallStateListener() {
		// 新建一个callstateListener
		callStateListener = new JKCallStateListener(this);
		// 绑定通话状态
		EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
	}

	/**
	 * Each call starts a new plain thread, so calling it twice runs two PollCallStateTask
	 * instances.
	 */
	void startWorker() {
		new Thread(new PollCallStateTask(this)).start();
	}

	void clearInitialCall() {
		initialCall = false;
	}

	public String getUsername() {
		return peerName;
	}

	@Override
	public void onBackPressed() {
		// The chronometer text, for example "01:23", is read before super.onBackPressed ends the
		// screen, so duration keeps the elapsed call time.
		duration = timer.getText().toString();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.root_layout:
				// Tapping the background toggles the top and bottom bars only while endReason is
				// CallStatus.NORMAL.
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
			case R.id.iv_mute:
				toggleMute();
				break;
			case R.id.btn_hangup_call:
				// 结束通话状态监听。
				hangupButton.setEnabled(false);
				timer.stop();
				hangingUp = true;
				callStateText.setText(getResources().getString(R.string.hanging_up));
				callHandler.sendEmptyMessage(4);
				break;
			case R.id.btn_refuse_call:
				// Disabled first, so a double tap posts message 3 only once.
				refuseButton.setEnabled(false);
				callHandler.sendEmptyMessage(3);

				break;
			case R.id.btn_answer_call:
				// Answering routes audio to the speaker, silences the ringtone (created only on
				// the incoming path, hence the null check), posts message 2, then swaps the
				// incoming-call layout for the in-call controls and shows the local preview hidden
				// in onCreate.
				answerButton.setEnabled(false);
				// 免提
				enableSpeakerphone();

				if (ringtone != null)
					ringtone.stop();
				callStateText.setText("正在接听...");
				callHandler.sendEmptyMessage(2);
				handsfreeIcon.setImageResource(R.drawable.icon_speaker_on);
				handsfreeText.setBackgroundResource(R.drawable.btn_videojk_circle_down);
				answered = true;
				speakerOn = true;
				comingCallLayout.setVisibility(View.INVISIBLE);
				hangupButton.setVisibility(View.VISIBLE);
				voiceControlLayout.setVisibility(View.VISIBLE);
				localSurfaceView.setVisibility(View.VISIBLE);
				break;
			// Swaps the bottom bar for the move panel and back, but only while endReason is
			// NORMAL. While the panel is open, background taps are disabled, so the bars cannot be
			// toggled underneath it.
			case R.id.open_move:
				Logger.info("callingState=====" + endReason);
				if (endReason == CallStatus.NORMAL) {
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
			case R.id.iv_handsfree:
			case R.id.iv_handsfree_txt:
				toggleSpeaker();
				break;
			default:
				break;
		}

	}

	@Override
	protected void onDestroy() {
		// Clears the flag set in onCreate and drops the surface references before the superclass
		// teardown.
		ChatHelper.getInstance().videoCallActive = false;
		this.clearInitialCall();
		localSurfaceView = null;
		oppositeSurfaceView = null;
		super.onDestroy();
	}

}
