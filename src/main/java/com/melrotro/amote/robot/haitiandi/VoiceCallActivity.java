/*
 * Runs the voice-call screen on the same CallActivity base as the video screen. onCreate registers
 * VoiceCallStateListener and branches on the "isComingCall" extra: an outgoing call loads the
 * outgoing sound and posts message 1 to callHandler, while an incoming call rings on the speaker
 * until onClick answers or refuses. The peer's avatar is loaded with Picasso from a per-user file
 * when one exists. Mute pauses Hyphenate voice transfer instead of the microphone. The
 * voiceCallActive flag in ChatHelper is set in onCreate and cleared in onDestroy.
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
import android.widget.TextView;

import com.melrotro.amote.robot.ef.haitiandi.util.FileHelper;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.widget.RoundedImageView;
import com.hyphenate.chat.EMClient;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.UUID;

public class VoiceCallActivity extends CallActivity implements View.OnClickListener {

	private LinearLayout comingCallLayout;
	private Button refuseButton;
	private Button answerButton;
	private Button hangupButton;
	ImageView muteIcon;
	private ImageView handsfreeIcon;
	TextView callStateText;
	private TextView nickText;
	private TextView durationText;
	Chronometer timer;
	private LinearLayout voiceControlLayout;
	TextView networkStatusText;
	private String nick;
	private RoundedImageView avatarImage;
	Handler handler;
	String stateText;
	private boolean muted;
	boolean speakerOn;
	// 正在挂断
	boolean hangingUp = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A restored instance finishes immediately, so listeners and ringing are never set up
		// twice.
		if (savedInstanceState != null) {
			finish();
			return;
		}

		setContentView(R.layout.em_activity_voice_call);

		ChatHelper.getInstance().voiceCallActive = true;
		// 0 here; the video screen uses 1.
		callType = 0;

		comingCallLayout = (LinearLayout) findViewById(R.id.ll_coming_call);
		refuseButton = (Button) findViewById(R.id.btn_refuse_call);
		answerButton = (Button) findViewById(R.id.btn_answer_call);
		hangupButton = (Button) findViewById(R.id.btn_hangup_call);
		muteIcon = (ImageView) findViewById(R.id.iv_mute);
		handsfreeIcon = (ImageView) findViewById(R.id.iv_handsfree);
		callStateText = (TextView) findViewById(R.id.tv_call_state);
		nickText = (TextView) findViewById(R.id.tv_nick);
		durationText = (TextView) findViewById(R.id.tv_calling_duration);
		timer = (Chronometer) findViewById(R.id.chronometer);
		voiceControlLayout = (LinearLayout) findViewById(R.id.ll_voice_control);
		networkStatusText = (TextView) findViewById(R.id.tv_network_status);
		avatarImage = (RoundedImageView) findViewById(R.id.swing_card);

		refuseButton.setOnClickListener(this);
		answerButton.setOnClickListener(this);
		hangupButton.setOnClickListener(this);
		muteIcon.setOnClickListener(this);
		handsfreeIcon.setOnClickListener(this);

		// These flags keep the screen on, dismiss the keyguard, show over the lock screen and wake
		// the display for the call.
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		handler = new Handler();

		msgId = UUID.randomUUID().toString();
		peerName = getIntent().getStringExtra("username");
		nick = getIntent().getStringExtra("nick");
		// Defaults to false, so a missing extra is handled as an outgoing call.
		incoming = getIntent().getBooleanExtra("isComingCall", false);
		nickText.setText(nick);

		registerCallStateListener();
		if (!incoming) {
			// Uses STREAM_VOICE_CALL, where the video screen uses STREAM_RING; loading is
			// asynchronous.
			soundPool = new SoundPool(1, AudioManager.STREAM_VOICE_CALL, 0);
			soundId = soundPool.load(this, R.raw.outgoing, 1);
			comingCallLayout.setVisibility(View.INVISIBLE);
			hangupButton.setVisibility(View.VISIBLE);
			stateText = getResources().getString(R.string.Are_connected_to_each_other);
			callStateText.setText(stateText);

			// Outgoing calls start with the mute control disabled.
			muteIcon.setEnabled(false);
			// Voice calls post message 1, where the video screen posts 0; speakerOn is set true to
			// match the speaker-on icon.
			callHandler.sendEmptyMessage(1);
			handsfreeIcon.setImageResource(R.drawable.ic_toolbar_speaker_on);
			speakerOn = true;

		}
		else {
			voiceControlLayout.setVisibility(View.INVISIBLE);
			Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			// Ringtone mode with the speaker on makes the incoming ring audible.
			audioManager.setMode(AudioManager.MODE_RINGTONE);
			audioManager.setSpeakerphoneOn(true);
			ringtone = RingtoneManager.getRingtone(this, ringUri);
			ringtone.play();
		}

		try {
			// The file is named from peerName inside the current user's directory and is loaded
			// only if it exists. A NullPointerException from any of these lookups is logged, so
			// onCreate still completes.
			FileHelper fileHelper = new FileHelper();
			File file = new File(fileHelper.getUserDirectory(this,
					EMClient.getInstance().getCurrentUser()), fileHelper.getFileName(peerName));
			if (file.exists()) {
				Picasso.with(this).load(file).into(avatarImage);
			}
		} catch (NullPointerException e) {
			Logger.error("NullPointerException " + e.getMessage());
		}
	}

	/**
	 * Pauses or resumes Hyphenate voice transfer rather than muting the device microphone; muted
	 * starts false, so the first tap pauses.
	 */
	private void toggleMute() {
		if (muted) {
			muteIcon.setImageResource(R.drawable.ic_toolbar_mic_off);
			EMClient.getInstance().callManager().resumeVoiceTransfer();
			muted = false;
		} else {
			muteIcon.setImageResource(R.drawable.ic_toolbar_mic_on);
			EMClient.getInstance().callManager().pauseVoiceTransfer();
			muted = true;
		}
	}

	/**
	 * Depends on speakerOn matching the real route; onCreate sets it true only for outgoing calls,
	 * so an incoming call starts with it false.
	 */
	private void toggleSpeaker() {
		if (speakerOn) {
			handsfreeIcon.setImageResource(R.drawable.ic_toolbar_speaker_off);
			restoreAudio();
			speakerOn = false;
		} else {
			handsfreeIcon.setImageResource(R.drawable.ic_toolbar_speaker_on);
			enableSpeakerphone();
			speakerOn = true;
		}
	}

	void registerCallStateListener() {
		// 新建一个callstateListener
		callStateListener = new VoiceCallStateListener(this);
		// 绑定通话状态
		EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so Back only records the chronometer text in duration and leaves
		// the screen open.
		duration = timer.getText().toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_mute:
				toggleMute();
				break;

			case R.id.btn_hangup_call:
				// Disabled before posting message 4, so repeated taps cannot queue another
				// hang-up.
				hangupButton.setEnabled(false);
				timer.stop();
				hangingUp = true;
				callStateText.setText(getResources().getString(R.string.hanging_up));
				callHandler.sendEmptyMessage(4);
				Logger.error("btn_hangup_call");
				break;

			case R.id.iv_handsfree:
				toggleSpeaker();
				break;

			case R.id.btn_refuse_call:
				// Disabled first, so message 3 is posted once.
				refuseButton.setEnabled(false);
				callHandler.sendEmptyMessage(3);
				break;

			case R.id.btn_answer_call:
				answerButton.setEnabled(false);
				// Answering calls restoreAudio, where the video screen enables the speakerphone,
				// and speakerOn is left unchanged.
				restoreAudio();
				callStateText.setText("正在接听...");
				comingCallLayout.setVisibility(View.INVISIBLE);
				hangupButton.setVisibility(View.VISIBLE);
				voiceControlLayout.setVisibility(View.VISIBLE);
				callHandler.sendEmptyMessage(2);

				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Clears the flag set in onCreate after the superclass teardown.
		super.onDestroy();
		ChatHelper.getInstance().voiceCallActive = false;
	}

}
