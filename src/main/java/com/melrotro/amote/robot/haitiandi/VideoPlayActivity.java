/*
 * Plays a video file set received as the "fileSet" parcelable extra. It can also ask a robot to
 * play or download the same set. onCreate runs initPlayer, which reads the set, stores it as Gson
 * JSON and wires the player and controller listeners. It then asks VodApi for play URLs, and
 * PlayInfoCallback is expected to hand the list to playItem. playNext and playPrevious step
 * currentIndex inside the list, while the two send methods put the stored JSON into Hyphenate CMD
 * messages.
 */
package com.melrotro.amote.robot.haitiandi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melrotro.amote.robot.ef.haitiandi.api.VodApi;
import com.melrotro.amote.robot.haitiandi.base.BaseUserActivity;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDplaysetinfo;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvideofileSet;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.widget.VideoControllerView;
import com.melrotro.amote.robot.ef.haitiandi.widget.VideoViewa;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public class VideoPlayActivity extends BaseUserActivity {
	private int currentIndex;
	VideoViewa videoView;
	VideoControllerView controller = null;
	private String playUrl;
	private String fileId;
	private String playTitle;
	private List<HTDplaysetinfo> playList;
	private HTDvideofileSet fileSet;
	private String jsonData;
	private int lastIndex = 0;
	int savedPosition = 0;
	View loadingPlan;
	private TextView loadingText;

	MediaPlayer.OnPreparedListener onPreparedListener = new PlayerPreparedListener(
			this);
	private MediaPlayer.OnCompletionListener onCompletionListener = new PlayerCompletionListener(
			this);
	private MediaPlayer.OnErrorListener onErrorListener = new PlayerErrorListener(
			this);
	private MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener = new PlayerBufferingListener(
			this);
	private MediaPlayer.OnInfoListener onInfoListener = new PlayerInfoListener(
			this);

	/**
	 * On any exception the error is logged and jsonData keeps its old value, which is null on
	 * first use; the send methods then carry that value.
	 */
	private void saveFileSetJson(HTDvideofileSet fileSet) {

		try {
			Gson gson = new Gson();
			jsonData = gson.toJson(fileSet);
			Logger.info("jsonData=" + jsonData);

		} catch (Exception e) {
			e.printStackTrace();
			Logger.error("Exception e" + e.getMessage());
		}
	}

	/**
	 * Stores the list for next and previous moves but does not change currentIndex; callers do
	 * that. An index outside the list makes get throw, a null entry shows a toast, and an empty
	 * URL leaves the player unchanged.
	 */
	void playItem(List<HTDplaysetinfo> playfileurlV2APIResult,
			int index) {
		Logger.info("playSize : " + playfileurlV2APIResult.size());
		playList = playfileurlV2APIResult;
		HTDplaysetinfo info = playfileurlV2APIResult.get(index);
		if (null != info) {
			playUrl = info.getUrl();

			if (!TextUtils.isEmpty(playUrl)) {
				Logger.info("playUrl:" + playUrl);
				videoView.setVideoPath(playUrl);

			}
		} else {
			showToast3("无法播放此视频，视频资源不存在!");
		}
	}

	void setLoaded(boolean loaded) {

		// Posting to the UI thread lets player and network callbacks call this from any thread.
		runOnUiThread(new VisibilityTask(this, loaded));
	}

	private void fetchPlayInfo(String fileId) {
		// The query is asynchronous; results arrive in PlayInfoCallback, which holds this
		// activity.
		VodApi.getInstance().queryPlayUrls(fileId,
				new PlayInfoCallback(this));
	}


	final void playNext() {
		// The bound stops at the last item: with three entries, currentIndex goes 0 to 1 to 2, and
		// then 2 < 2 fails. The title set afterwards is the set's name, so it is the same for
		// every item.
		if (videoView != null && playList != null && currentIndex < playList.size() - 1) {
			currentIndex++;
			Logger.error("currentIndex=" + currentIndex);
			playItem(playList, currentIndex);
			controller.setTitle(playTitle);
			videoView.toggleMediaControls(false);
		}
	}

	final void showToast3(String message) {
		// Shows the message through DownloadConfirmTask on the UI thread.
		runOnUiThread(new DownloadConfirmTask(this, message));
	}



	final void playPrevious() {

		// Stops at index 0. Unlike playNext, this also records lastIndex.
		if (videoView != null && playList != null && currentIndex > 0) {
			currentIndex--;
			Logger.debug("currentIndex=" + currentIndex);
			lastIndex = currentIndex;

			playItem(playList, currentIndex);
			controller.setTitle(playTitle);
			videoView.toggleMediaControls(false);
		}
	}

	private String getJsonData() {
		return jsonData;
	}

	public void sendPlayCommand(String targetId, String userName) {

		// The progress dialog goes up before sending; PlayCallback2 receives the send result.
		showProgressDialog("请稍等...");

		// A CMD message with action "robot_play_media", sent to userName; the target goes in
		// "userid" and the set's JSON in "command".
		EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
		String action = "robot_play_media";
		EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
		cmdMsg.setReceipt(userName);
		cmdMsg.setAttribute("userid", targetId);
		cmdMsg.setAttribute("command", getJsonData());
		cmdMsg.addBody(cmdBody);
		// 透传消息发送结果回调监听
		cmdMsg.setMessageStatusCallback(new PlayCallback2(this));
		EMClient.getInstance().chatManager().sendMessage(cmdMsg);

	}

	/**
	 * Same message layout as sendPlayCommand, with action "robot_download" and DownloadCallback
	 * for the result.
	 */
	public void sendDownloadCommand(String targetId, String userName) {

		showProgressDialog("请稍等 正在分享下载...");

		EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
		String action = "robot_download";
		EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
		cmdMsg.setReceipt(userName);
		cmdMsg.setAttribute("userid", targetId);
		cmdMsg.setAttribute("command", getJsonData());
		cmdMsg.addBody(cmdBody);

		// 透传消息发送结果回调监听
		cmdMsg.setMessageStatusCallback(new DownloadCallback(this));
		EMClient.getInstance().chatManager().sendMessage(cmdMsg);

	}

	public void initPlayer() {

		// Requires the "fileSet" extra; the calls on fileSet below read it without a null check.
		fileSet = getIntent().getParcelableExtra("fileSet");

		saveFileSetJson(fileSet);
		playTitle = fileSet.getFileName();
		fileId = fileSet.getFileId();
		Logger.info("fileId:" + fileId + ",playTitle:" + playTitle);

		controller = new VideoControllerView(this);

		// 加载提示UI
		loadingPlan = findViewById(R.id.loging_plan);
		loadingText = (TextView) findViewById(R.id.loging);

		// The view lookups need setContentView to have run first, which onCreate does.
		videoView = (VideoViewa) findViewById(R.id.video);
		videoView.setOnPreparedListener(onPreparedListener);
		videoView.setOnCompletionListener(onCompletionListener);
		videoView.setOnErrorListener(onErrorListener);
		videoView.setOnInfoListener(onInfoListener);
		videoView.setOnBufferingUpdateListener(onBufferingUpdateListener);
		videoView.setTitle(playTitle);
		videoView.setMediaController(controller);

		// Each controller setter takes a pair of listeners, and every listener holds this
		// activity.
		controller.setCloseListeners(new PlayerCloseClickListener(
						this), new EmptyClickListener(this));
		controller.setToggleListeners(new PlayerToggleClickListener(
						this), new PlayerRefreshClickListener(
						this));
		controller.setShareListeners(new DownloadClickListener(this), new PlayClickListener(
						this));

	}



	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed runs before the controller is hidden, and finish is still called
		// explicitly afterwards.
		if (controller.isShowing()) {
			controller.hide();
		}
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_play);
		initPlayer();

		// Must follow initPlayer, which sets fileId.
		fetchPlayInfo(fileId);

	}



	@Override
	protected void onPause() {
		super.onPause();
		// The position is saved in a package-visible field before pausing.
		savedPosition = videoView.getCurrentPosition();
		videoView.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		videoView.start();
	}
}
