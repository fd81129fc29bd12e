/*
 * Audio player screen for one item passed in as the "MyContents" extra. onCreate builds the views,
 * loads the cover and posts a signed query for the item's tracks; the reply goes to
 * ContentsLoadCallback. playTrack sets the title and URL, rebuilds jsonData and starts an
 * asynchronous MediaPlayer. playNext and playPrevious move through playlist by currentIndex.
 * Methods such as updateSeekBar, updateTimeLabels and togglePlayPause are not private, so the
 * listener, handler and runnable helpers built with this activity can call them. The share buttons
 * send jsonData to the chosen robot as a chat command message.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.adapter.PlayListAdapter;
import com.melrotro.amote.robot.ef.smallink.base.BaseUserActivity;
import com.melrotro.amote.robot.ef.smallink.entity.MyAudioContents;
import com.melrotro.amote.robot.ef.smallink.util.ApiConfig;
import com.melrotro.amote.robot.ef.smallink.util.AppPrefs;
import com.melrotro.amote.robot.ef.smallink.util.DeviceInfo;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.melrotro.amote.robot.ef.smallink.util.NetworkUtils;
import com.melrotro.amote.robot.ef.smallink.util.RandomUtil;
import com.melrotro.amote.robot.ef.smallink.util.SignatureUtil;
import com.melrotro.amote.robot.ef.smallink.util.TimeUtil;
import com.melrotro.amote.robot.ef.smallink.widget.RoundedImageView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.squareup.picasso.Picasso;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayActivity extends BaseUserActivity {
	/**
	 * Static, and replaced in each onCreate; onDestroy removes it from progressHandler and clears
	 * it.
	 */
	static PlayProgressRunnable playerHelper;
	/**
	 * Static, and assigned only after onCreate has confirmed the audio extra is present, which is
	 * why abandonAudioFocus checks it for null.
	 */
	private static AudioManager audioManager;
	private MediaPlayer mediaPlayer;// 播放器
	private TextView titleView;
	private TextView totalTimeView;
	private TextView currentTimeView;
	private SeekBar seekBar;

	private ImageView prevButton;// 上一首
	private ImageView nextButton;// 下一首
	private ImageView playButton;// 播放/暂停

	private TextView cmPlayButton;// 分享点播
	private TextView downloadButton;// 分享下载

	View indicatorView;
	ListView listView4;
	PlayListAdapter adapter4;

	String fileSize;
	private RoundedImageView coverView;

	/**
	 * playNext and playPrevious keep currentIndex within 0 to length-1 of this array.
	 */
	JSONArray playlist;
	int currentIndex;
	private String playUrl;
	private ViewPager viewPager;
	private List<View> pageViews;

	/**
	 * Built by buildJsonData for the current track and sent unchanged as the "command" attribute
	 * of both share messages; it is null until the first build succeeds.
	 */
	private String jsonData;

	protected AjaxCallBack callback = new ContentsLoadCallback(this);

	private MediaPlayer.OnErrorListener errorListener = new PlayerErrorListener(this);

	private MediaPlayer.OnPreparedListener preparedListener = new PlayerPreparedListener(this);

	private SeekBar.OnSeekBarChangeListener seekBarListener = new ProgressSeekListener(this);

	private MediaPlayer.OnCompletionListener completionListener = new PlayerCompletionListener(this);

	Handler progressHandler = new PlayHandler(this);

	private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(this);

	private void startPlayback() {
		// Releasing first means only one MediaPlayer exists; every track change builds a new
		// player.
		releasePlayer();
		if (currentAudio == null) {
			return;
		}
		try {
			Logger.info("path = " + currentAudio.getPath());
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(getPlayUrl());
			mediaPlayer.setOnErrorListener(errorListener);
			mediaPlayer.setOnCompletionListener(completionListener);
			mediaPlayer.setOnPreparedListener(preparedListener);
			// prepareAsync returns at once; what happens after preparation, failure or completion
			// is left to the three listeners set above.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String getPlayUrl() {
		return playUrl;
	}

	final void updateSeekBar() {
		if (mediaPlayer == null) {
			seekBar.setProgress(0);
			return;
		}
		// A paused player leaves the bar where it is; only a missing player resets it to 0.
		if (mediaPlayer.isPlaying()) {
			try {
				int position = mediaPlayer.getCurrentPosition();
				int duration = mediaPlayer.getDuration();
				int max = seekBar.getMax();
				// Scales the position to the bar's range, e.g. 30000 ms of 120000 ms with max 100
				// gives 30000*100/120000 = 25.
				int progress = position * max / duration;
				seekBar.setProgress(progress);
			} catch (Exception e) {
				e.printStackTrace();
				startPlayback();
			}
		}
	}

	final void updateTimeLabels() {
		// The labels change only while playing, so pausing freezes them at their last values.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			int total = mediaPlayer.getDuration();
			int current = mediaPlayer.getCurrentPosition();
			totalTimeView.setText(TimeUtil.formatDuration(total));
			currentTimeView.setText(TimeUtil.formatDuration(current));
		}
	}

	private void releasePlayer() {
		Logger.debug("release....");
		if (mediaPlayer != null) {
			// A released player cannot be reused, so the field is nulled and other methods treat
			// the player as absent.
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	private boolean requestAudioFocus() {
		int request = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN);
		Logger.info("requestMyAudioFocus..." + request);
		// Only AUDIOFOCUS_REQUEST_GRANTED counts; any other result returns false.
		if (request == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			return true;
		} else {
			return false;
		}
	}

	final void abandonAudioFocus() {
		Logger.info("unregisterMyAudioFocus...");
		if (audioManager != null) {
			audioManager.abandonAudioFocus(audioFocusListener);
		}
	}

	private void handleActionClick(int which) {
		// The inherited fallbackUserId is the chosen robot and becomes the message receipt;
		// without it, or without a network, nothing is sent.
		if (TextUtils.isEmpty(fallbackUserId)) {
			showToast("还没有选择机器人!");
		} else if (!NetworkUtils.isNetworkAvailable(this)) {
			String string = getString(R.string.Network_err);
			showToast(string);
		} else {
			// which is the clicked view's id, so only btnCmPlay and btnDwon lead to a send.
			switch (which) {
			case R.id.btnCmPlay:// 点播
				sharePlay(currentUserId, fallbackUserId);
				break;
			case R.id.btnDwon:// 下载
				shareDownload(currentUserId, fallbackUserId);
				break;
			default:
				break;
			}

		}
	}

	private void buildJsonData(JSONObject object) {
		// A missing key or any other exception is logged, and jsonData keeps its previous value.
		try {
			fileSize = object.getString("filesize");
			JSONObject jo = new JSONObject();
			jo.put("categroy1", selectedName);// 一级目录
			jo.put("categroy2", tag);// 二级目录
			jo.put("chapter", currentAudio.getChapter());// 节目所在的章节
			jo.put("title", titleView.getText().toString());// 节目的名称
			jo.put("filesize", fileSize);// 节目的文件大小
			jo.put("displayName", titleView.getText().toString());// 节目的名称
			// path holds the same play_url that playTrack passes to setPlayUrl.
			jo.put("path", object.getString("play_url"));// 节目的文件路径
			// albumName comes from the toolbar title, which updateToolbarTitle set from
			// currentAudio.
			jo.put("albumName", toolbar.getTitle().toString());// 专辑的名称
			jo.put("trackCover", getCoverUrl());// 专辑的封面url

			jsonData = jo.toString();
			Logger.info("jsonData=" + jsonData);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.error("Exception e" + e.getMessage());
		}
	}

	private void playTrack(JSONObject object) {
		try {
			// Resets the button to the not-playing icon; togglePlayPause sets the playing icon
			// when it starts the player.
			setPlayModeIcon(false);
			// The title is set before buildJsonData because that method copies title and
			// displayName from titleView.
			setTitleText(object.getString("name"));
			setPlayUrl(object.getString("play_url"));
			buildJsonData(object);
			startPlayback();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void setPlayModeIcon(boolean mode) {
		playButton.setImageResource(mode ? R.drawable.play_mode_list_on : R.drawable.play_mode_single_on);
	}

	private void setTitleText(String name) {
		titleView.setText(name);
	}

	private void setPlayUrl(String url) {
		playUrl = url;
	}

	final void playNext() {
		try {
			if (playlist != null) {
				// At the last index only a toast appears; otherwise, e.g. index 2 of 5,
				// currentIndex becomes 3 and that entry plays.
				if (currentIndex == playlist.length() - 1) {
					showToast("最后一首");
				} else {
					currentIndex++;
					playTrack((JSONObject) playlist.get(currentIndex));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	final void playPrevious() {
		try {
			if (playlist != null) {
				// Mirrors playNext: at index 0 only a toast appears.
				if (currentIndex == 0) {
					showToast("第一首");
				} else {
					currentIndex--;
					playTrack((JSONObject) playlist.get(currentIndex));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	final void togglePlayPause() {
		if (mediaPlayer != null) {
			// Pausing gives up audio focus; resuming starts only if focus is granted again,
			// otherwise the player and icon stay as they are.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				abandonAudioFocus();
				// 更改播放按钮的图标
				setPlayModeIcon(false);
			} else {
				if (requestAudioFocus()) {
					mediaPlayer.start();
					setPlayModeIcon(true);
				}
			}
		}
	}

	private String getJsonData() {
		return jsonData;
	}

	final boolean hasChapter() {
		// 根据chapter的大小判断此音频是否有章节
		boolean result = false;
		if (currentAudio != null) {
			// The chapter string is parsed, e.g. "3" gives true and "0" gives false; a non-numeric
			// value throws NumberFormatException to the caller.
			int chapter = Integer.valueOf(currentAudio.getChapter());
			Logger.info("chapter=" + chapter);
			if (chapter > 0) {
				result = true;
			}
		}
		return result;
	}

	private void updateToolbarTitle() {
		if (currentAudio != null) {
			toolbar.setTitle(currentAudio.getTitle());
		}
	}

	private void loadCover() {
		if (currentAudio != null) {
			Picasso.with(this).load(currentAudio.getCoverUrl()).into(coverView);
		}
	}

	private String getCoverUrl() {
		String url = null;
		if (currentAudio != null) {
			url = currentAudio.getCoverUrl();
		}
		return url;
	}

	final void requestContentList() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			showErrorDelayed(getString(R.string.Network_err));
			return;
		}
		if (currentAudio != null) {
			// The category id is stored in the inherited extraKey and sent as a one-element JSON
			// array, e.g. 42 gives ["42"].
			extraKey = currentAudio.getCatId();
			Logger.info("cat_id = " + extraKey);

			long timeSeconds = TimeUtil.currentTimeSeconds();
			// 签名原文含有密钥，不写入日志
			String temp = ApiConfig.appId + ApiConfig.appSecret + timeSeconds;
			String signature = null;
			try {
				// Signs appId, appSecret and the timestamp, then lowercases the result; if the
				// algorithm is unavailable, signature stays null and is still sent.
				signature = SignatureUtil.sign(temp).toLowerCase();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			Logger.info("signature=" + signature);

			AjaxParams params = new AjaxParams();
			params.put("verbose", "1");
			params.put("content_ids", "[\"" + extraKey + "\"]");
			params.put("signature", signature);
			// Each request carries a fresh 30-character nonce and the same timeSeconds value that
			// was signed.
			params.put("nonce", RandomUtil.randomString(30));
			params.put("timestamp", "" + timeSeconds);
			params.put("limit", "");
			params.put("offset", "");
			params.put("device_id", DeviceInfo.getDeviceModel());
			params.put("app_id", ApiConfig.appId);

			FinalHttp finalHttp = new FinalHttp();
			finalHttp.post(ApiConfig.audioQueryUrl, params, callback);
		}
	}

	public void shareDownload(String userid, String receipt) {
		// Opens the progress dialog before sending; DownloadCallback receives the send status.
		createProgressDialog("请稍等 正在分享下载...");
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
		EMCmdMessageBody body = new EMCmdMessageBody("robot_download");
		// The receipt is the robot's id; "robot_download" is the CMD action, and the command
		// attribute carries jsonData for the current track.
		message.setReceipt(receipt);
		message.setAttribute("userid", userid);
		message.setAttribute("command", getJsonData());
		message.addBody(body);
		message.setMessageStatusCallback(new DownloadCallback(this));
		EMClient.getInstance().chatManager().sendMessage(message);
	}

	public void sharePlay(String userid, String receipt) {
		createProgressDialog("请稍等 正在分享点播...");
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
		EMCmdMessageBody body = new EMCmdMessageBody("robot_play_media");
		// Same as shareDownload, but with the "robot_play_media" action and PlayCallback.
		message.setReceipt(receipt);
		message.setAttribute("userid", userid);
		message.setAttribute("command", getJsonData());
		message.addBody(body);
		message.setMessageStatusCallback(new PlayCallback(this));
		EMClient.getInstance().chatManager().sendMessage(message);
	}

	@Override
	protected void showErrorDelayed(String message) {
		// Delivers message 100 to a PlayStatusHandler holding the text after 200 ms, not
		// immediately.
		new PlayStatusHandler(this, message).sendEmptyMessageDelayed(100, 200);
	}

	@Override
	protected void showEmptyView() {
		// showEmptyView and showListView each make exactly one of the list, empty and loading
		// views visible.
		listView4.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
	}

	public void initToolbar() {
		toolbar = (Toolbar) findViewById(R.id.id_toolbar);
		toolbar.setBackgroundResource(R.color.play_bg_color);
		updateToolbarTitle();
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new PlayBackClickListener(this));
	}

	@Override
	protected void showListView() {
		listView4.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
	}

	public void initViews() {
		indicatorView = findViewById(R.id.indicatorView);
		// The indicator overlay is hidden when AppPrefs says so; otherwise CloseClickListener
		// handles taps on it.
		if (!AppPrefs.getInstance().isIndicatorVisible()) {
			indicatorView.setVisibility(View.GONE);
		}
		indicatorView.setOnClickListener(new CloseClickListener(this));

		titleView = (TextView) findViewById(R.id.title);
		currentTimeView = (TextView) findViewById(R.id.currentTime);
		totalTimeView = (TextView) findViewById(R.id.totalTime);
		seekBar = (SeekBar) findViewById(R.id.seekbar);

		prevButton = (ImageView) findViewById(R.id.btnPre);
		playButton = (ImageView) findViewById(R.id.btnPlay);
		nextButton = (ImageView) findViewById(R.id.btnNext);
		cmPlayButton = (TextView) findViewById(R.id.btnCmPlay);
		downloadButton = (TextView) findViewById(R.id.btnDwon);

		seekBar.setOnSeekBarChangeListener(seekBarListener);

		viewPager = (ViewPager) findViewById(R.id.vPager);
		// 存放控件的集合
		pageViews = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		pageViews.add(inflater.inflate(R.layout.pop_main_menu, null));
		View view3 = inflater.inflate(R.layout.choose_dialog_view, null);
		pageViews.add(view3);
		PlayPagerAdapter pagerAdapter = new PlayPagerAdapter(PlayActivity.this, pageViews);
		viewPager.setAdapter(pagerAdapter);
		// The pager opens on page 1, the cover.
		viewPager.setCurrentItem(1);

		listView4 = (ListView) pageViews.get(0).findViewById(R.id.alert_message);
		listView4.setOnItemClickListener(new PlayItemClickListener(this));
		emptyView = pageViews.get(0).findViewById(R.id.xlistview_footer_progressbar);
		loadingView = pageViews.get(0).findViewById(R.id.btn_record_video);

		footerView = pageViews.get(0).findViewById(R.id.seekbar_y_detal);
		errorView = (TextView) pageViews.get(0).findViewById(R.id.btn_switch_camera);
		coverView = (RoundedImageView) pageViews.get(1).findViewById(R.id.button1);

		footerView.setOnClickListener(new PlayRestartClickListener(this));
		playButton.setOnClickListener(new PlayForwardClickListener(this));
		prevButton.setOnClickListener(new PlayPreviousClickListener(this));
		nextButton.setOnClickListener(new PlayNextClickListener(this));
		cmPlayButton.setOnClickListener(new PlayButtonClickListener(this));
		downloadButton.setOnClickListener(new PlayControlClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_play);

		selectedName = getIntent().getStringExtra(ExtraKeys.catGroup1);
		tag = getIntent().getStringExtra(ExtraKeys.catGroup2);
		// selectedName and tag later fill the categroy1 and categroy2 fields in buildJsonData.
		currentAudio = (MyAudioContents) getIntent().getParcelableExtra("MyContents");

		// 如果没有audio对象，直接退出此界面
		if (currentAudio == null) {
			// Returning right after finish() skips all setup, so neither audioManager nor
			// playerHelper is assigned for this launch.
			finish();
			return;
		}

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		playerHelper = new PlayProgressRunnable(this);

		initToolbar();
		initViews();
		loadCover();
		showEmptyView();
		// Runs after initViews because it can show an error through views found there.
		requestContentList();
		// Focus is requested when the screen opens, before any track plays; the result is ignored.
		requestAudioFocus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// abandonAudioFocus and releasePlayer both handle a null audioManager or player, so this
		// also works after onCreate returned early.
		abandonAudioFocus();
		releasePlayer();
		if (playerHelper != null) {
			// Removes any pending posts of the runnable from progressHandler, then clears the
			// static reference.
			progressHandler.removeCallbacks(playerHelper);
			playerHelper = null;
		}
	}
}
