/*
 * Plays the tracks of one selected content item. onCreate reads the item and two category keys
 * from the intent, shows the loading state and posts a signed query whose response goes to
 * requestCallback. Tracks are JSON objects in playlist, indexed by currentIndex. playItem stores
 * the title and URL, builds the share payload and starts async preparation of a fresh MediaPlayer
 * with its error, completion and prepared listeners attached. The static mediaHelper runnable is
 * posted on handler and removed in onDestroy. The share buttons send the payload as a chat command
 * message to loginUserId.
 */
package com.melrotro.amote.robot.haitiandi;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.base.BaseUserActivity;
import com.melrotro.amote.robot.ef.haitiandi.adapter.JsonListAdapter;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPreferences;
import com.melrotro.amote.robot.ef.haitiandi.util.Config;
import com.melrotro.amote.robot.ef.haitiandi.util.DeviceInfo;
import com.melrotro.amote.robot.ef.haitiandi.util.DigestUtil;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.NetworkUtil;
import com.melrotro.amote.robot.ef.haitiandi.util.RandomStringUtil;
import com.melrotro.amote.robot.ef.haitiandi.util.TimeUtil;
import com.melrotro.amote.robot.ef.haitiandi.widget.RoundedImageView;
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
     * Receives the response of the query posted in loadClassInfo.
     */
    protected AjaxCallBack requestCallback = new PlayListHttpCallback(this);
    View indicatorView;
    JsonListAdapter listAdapter;
    /**
     * Index into playlist of the loaded track; playNext and playPrevious keep it between 0 and
     * playlist.length() - 1.
     */
    int currentIndex;
    JSONArray playlist;
    MediaPlayer mediaPlayer;
    String fileSize;
    ListView listView2;
    static ProgressTickRunnable mediaHelper;
    private String playUrl;
    private static AudioManager audioManager;
    private RoundedImageView coverImage;
    private ViewPager viewPager;
    private List<View> pages;
    private TextView totalTimeView, currentTimeView, titleView;
    private SeekBar seekBar;
    private ImageView prevButton, playButton, nextButton;
    private TextView cmPlayButton;
    private TextView downloadButton;
    private MediaPlayer.OnErrorListener errorListener = new PlayErrorListener(this);
    private MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
    /**
     * Payload built by saveJsonData and sent as the "command" attribute by both share methods; it
     * stays null until saveJsonData first succeeds.
     */
    private String jsonData;
    Handler handler = new PlayHandler(this);

    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener(this);

    /**
     * 准备调用播放MediaPlayer
     */
    private void preparePlayer() {
        //把以前的停止
        releasePlayer();
        // Because the old player is released first, at most one player exists. With no current
        // content, the old player is released and no new one is created.
        if (currentAudio != null) {
            try {
                Logger.info("path = " + currentAudio.getPlay_url());

                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //设置要播放的路径
                mediaPlayer.setDataSource(getPlayUrl());
                //设置报错事件
                mediaPlayer.setOnErrorListener(errorListener);
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.setOnPreparedListener(preparedListener);
                // Returns at once; the player can play only after preparedListener is notified,
                // not when this method returns.
                mediaPlayer.prepareAsync();

            } catch (Exception e) {
                e.printStackTrace();
                // When a setup step throws, the partly built player is released and cleared so
                // later null checks treat playback as absent.
                mediaPlayer.release();
                mediaPlayer = null;
                showToast("播放地址无效");
            }
        }
    }

    private String getPlayUrl() {
        return playUrl;
    }

    /**
     * 更新进度条
     */
    final void updateSeekBar() {
        // With no player the bar resets to 0 instead of keeping an old position.
        if (mediaPlayer == null) {
            seekBar.setProgress(0);
            return;
        }

        if (mediaPlayer.isPlaying()) {
            try {
                int currentPosition = mediaPlayer.getCurrentPosition();
                int duration = mediaPlayer.getDuration();
                int maxProgress = seekBar.getMax();

                // Scales milliseconds to the bar's range. At 30000 ms of 120000 ms with a max of
                // 100, progress is 30000 * 100 / 120000 = 25. A paused player keeps its last
                // progress because this runs only while playing.
                seekBar.setProgress(currentPosition * maxProgress / duration);
            } catch (Exception e) {
                // Any exception in the block above, including integer division by a zero duration,
                // rebuilds the player through preparePlayer.
                e.printStackTrace();

                //从新加载
                preparePlayer();
            }
        }
    }

    /**
     * 更新时间标签
     */
    final void updateTimeLabels() {

        // The labels change only while playing; when paused or with no player, they keep their
        // last text.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                long duration = mediaPlayer.getDuration();
                totalTimeView.setText(TimeUtil.formatMillisDuration(duration));

                long currentPos = mediaPlayer.getCurrentPosition();
                currentTimeView.setText(TimeUtil.formatMillisDuration(currentPos));
            }
        }

    }

    /**
     * 释放播放资源
     */
    private void releasePlayer() {
        Logger.debug("release....");
        // Setting the field to null after stop, reset and release is what every null check on
        // mediaPlayer elsewhere relies on.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    /**
     * 请求音频焦点
     */
    private boolean requestAudioFocus() {
        // Asks for focus of unbounded length on the music stream, the same stream set on the
        // player; later focus changes are reported to focusListener.
        int result = audioManager.requestAudioFocus(focusListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        Logger.info("requestMyAudioFocus..." + result);
        // Only a granted request counts. togglePlayPause starts playback only on true, while
        // onCreate ignores the result.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    final void abandonAudioFocus() {
        Logger.info("unregisterMyAudioFocus...");
        // audioManager is static and assigned only in onCreate when content is present, so after
        // an early finish it is null here unless an earlier instance set it.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusListener);
        }

    }

    void handleAction(int viewId) {

        // Both share actions need a target in loginUserId and a connection; if either check fails,
        // a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(loginUserId)) {
            showToast("还没有选择机器人!");
        } else if (!NetworkUtil.isConnected(this)) {
            showToast(getString(R.string.Network_err));
        } else {

            // Only the two share button ids act; any other id does nothing.
            switch (viewId) {
                case R.id.btnCmPlay: {
                    sharePlay(currentUserId, loginUserId);
                }
                break;
                case R.id.btnDwon: {
                    shareDownload(currentUserId, loginUserId);
                }
                break;
            }
        }
    }

    private void saveJsonData(JSONObject jb) {
        try {
            // A missing "filesize" or "play_url" makes getString throw before jsonData is
            // replaced, so the previous payload, or null, is kept.
            fileSize = jb.getString("filesize");
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("categroy1", searchKey);
            jsonObject.put("categroy2", extra);
            jsonObject.put("chapter", currentAudio.getIs_multichapter()); //字符串1为true 0为false
            // The title and album name are read from the views, so setTitleText and
            // updateToolbarTitle must run first; playItem calls setTitleText just before this
            // method.
            jsonObject.put("title", titleView.getText().toString());
            jsonObject.put("filesize", fileSize);
            jsonObject.put("displayName", titleView.getText().toString());
            jsonObject.put("path", jb.getString("play_url"));
            jsonObject.put("albumName", toolbar.getTitle().toString());
            jsonObject.put("trackCover", getCoverUrl());

            jsonData = jsonObject.toString();

            Logger.info("jsonData=" + jsonData);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("Exception e" + e.getMessage());
        }
    }


    /**
     * The order matters: reset the icon, store the title and URL, build the payload from them,
     * then rebuild the player. A missing "name" or "play_url" throws JSONException, skips every
     * later step and leaves the current player as it was.
     */
    void playItem(JSONObject jb) {
        try {
            updatePlayIcon(false);
            setTitleText(jb.getString("name"));
            setPlayUrl(jb.getString("play_url"));
            saveJsonData(jb);
            preparePlayer();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void updatePlayIcon(boolean showCover) {
        // True selects play_pause_normal and false selects play_play_normal. togglePlayPause
        // passes true after starting and false after pausing.
        playButton.setImageResource(showCover ? R.drawable.play_pause_normal
                : R.drawable.play_play_normal);
    }

    private void setTitleText(String title) {
        titleView.setText(title);
    }

    private void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    final void playNext() {
        try {
            if (playlist != null) {
                // Stops at the end. With 5 tracks, index 4 shows a toast and stays put, while
                // index 2 moves to 3 and plays that item. A null playlist does nothing.
                if (currentIndex == playlist.length() - 1) { //如果等于最后一首
                    showToast("最后一首");
                } else {
                    currentIndex += 1;
                    playItem((JSONObject) playlist.get(currentIndex));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void playPrevious() {
        try {
            if (playlist != null) {
                // Mirrors playNext: index 0 shows a toast, and any other index drops by one before
                // that item is played.
                if (currentIndex == 0) { //如果等于第一首
                    showToast("第一首");
                } else {
                    currentIndex -= 1;
                    playItem((JSONObject) playlist.get(currentIndex));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void togglePlayPause() {
        // Does nothing when no player object exists, for example before the first playItem or
        // after preparePlayer failed.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // Focus is given up on pause and requested again on resume. If the request is
                // refused, the player stays paused and the icon is unchanged.
                abandonAudioFocus();
                updatePlayIcon(false);
            } else {

                if (requestAudioFocus()) {
                    mediaPlayer.start();
                    updatePlayIcon(true);
                }
            }
        }
    }

    private String getJsonData() {
        return jsonData;
    }

    final boolean isMultiChapter() {
        if (currentAudio != null) {
            // Parses the string flag, so "1" gives true and "0" gives false. A non-numeric value
            // throws NumberFormatException to the caller.
            int chapter = Integer.valueOf(currentAudio.getIs_multichapter());
            Logger.info("chapter=" + chapter); //1为true

            if (chapter > 0) {
                return true;
            }
        }
        return false;
    }

    private void updateToolbarTitle() {
        if (currentAudio != null) {
            toolbar.setTitle(currentAudio.getName());
        }
    }

    private void loadCover() {
        // Picasso loads the icon URL asynchronously into the cover page, so initViews must have
        // found coverImage first.
        if (currentAudio != null) {
            //封面
            Picasso.with(this).load(currentAudio.getIcon()).into(coverImage);
        }
    }

    private String getCoverUrl() {
        // Returns null when no content is set; the value goes into the payload as trackCover.
        String imageUrl = null;
        if (currentAudio != null) {
            imageUrl = currentAudio.getIcon();
        }
        return imageUrl;
    }

    final void loadClassInfo() {
        // When offline, the error path runs and no request is sent.
        if (!NetworkUtil.isConnected(this)) {
            showError(getString(R.string.Network_err));
        } else {
            if (currentAudio != null) {
                //点击的id
                classId = currentAudio.getId();

                Logger.info("classId = " + classId);
                // The same seconds value goes into both the signed string and the timestamp
                // parameter.
                long timeMillis = TimeUtil.currentTimeSeconds();
                // Signs appKey, appSecret and the timestamp joined with no separator, then
                // lowercases the digest.
                String s = Config.appKey + Config.appSecret + timeMillis;
                String signature = null;
                try {
                    signature = DigestUtil.digest(s).toLowerCase();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

                Logger.info("signature=" + signature);

                AjaxParams params = new AjaxParams();
                params.put("verbose", "1");

                // Wraps the id in a one-element JSON array, so an id of 42 becomes ["42"].
                params.put("content_ids", "[\"" + classId + "\"]");
                params.put("signature", signature);
                params.put("nonce", RandomStringUtil.randomString(30));

                params.put("timestamp", timeMillis + "");
                params.put("limit", "");
                params.put("offset", ""); //偏移的数据
                params.put("device_id", DeviceInfo.getDeviceModel());
                params.put("app_id", Config.appKey);

                // A new client is created for each call, and the response is delivered to
                // requestCallback.
                FinalHttp finalHttp = new FinalHttp();
                //进行网络请求
                finalHttp.post(Config.audioQueryUrl, params, requestCallback);
            }
        }
    }

    //分享下载
    public void shareDownload(String sender, String receiver) {
        showProgressDialog("请稍等 正在分享下载...");

        // Sends a CMD message that carries the action name in its body. The receiver is the
        // loginUserId passed by handleAction, userid holds the sender, and command holds the
        // payload from saveJsonData.
        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        String action = "robot_download";//action可以自定义
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
        message.setReceipt(receiver);//消息的接收者

        message.setAttribute("userid", sender); //传自己的id
        message.setAttribute("command", getJsonData());

        message.addBody(cmdBody);

        // Send status goes to PlayDownloadCallback, a different listener from the one sharePlay
        // uses.
        message.setMessageStatusCallback(new PlayDownloadCallback(this));

        //消息发送
        EMClient.getInstance().chatManager().sendMessage(message);

    }

    @Override
    public void showError(String error) {
        // Posts message 100 with a 200 ms delay to a PlayPageHandler that holds the error text,
        // instead of changing views directly.
        new PlayPageHandler(this, error).sendEmptyMessageDelayed(100, 200);
    }

    public void sharePlay(String sender, String receiver) {

        showProgressDialog("请稍等 正在分享点播...");

        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        // Builds the same message as shareDownload; only the action name and the status callback
        // differ.
        String action = "robot_play_media";//action可以自定义
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
        message.setReceipt(receiver);//消息的接收者

        message.setAttribute("userid", sender); //传自己的id
        message.setAttribute("command", getJsonData());

        message.addBody(cmdBody);

        message.setMessageStatusCallback(new PlayCallback(this));

        //消息发送
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    @Override
    public void showLoading() {
        // After either showLoading or showList, exactly one of the list, loading and error views
        // is visible.
        listView2.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showList() {
        listView2.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setBackgroundResource(R.color.play_bg_color); //设置播放页面 的颜色
        // Needs currentAudio, which onCreate sets before calling this method.
        updateToolbarTitle();
        // setSupportActionBar must come before getSupportActionBar, which returns null until then.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //返回键
        toolbar.setNavigationOnClickListener(new PlayBackClickListener(this));
    }

    public void initViews() {
        indicatorView = (View) findViewById(R.id.indicatorView);
        // The indicator starts hidden when the stored preference says so, and its click listener
        // is attached either way.
        if (!AppPreferences.getInstance().isIndicatorVisible()) {
            indicatorView.setVisibility(View.GONE);
        }
        indicatorView.setOnClickListener(new AdCloseListener(this));

        titleView = (TextView) findViewById(R.id.title);
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        totalTimeView = (TextView) findViewById(R.id.totalTime);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        prevButton = (ImageView) findViewById(R.id.btnPre);
        playButton = (ImageView) findViewById(R.id.btnPlay);
        nextButton = (ImageView) findViewById(R.id.btnNext);
        cmPlayButton = (TextView) findViewById(R.id.btnCmPlay);
        downloadButton = (TextView) findViewById(R.id.btnDwon);

        seekBar.setOnSeekBarChangeListener(seekListener);

        viewPager = (ViewPager) findViewById(R.id.vPager);

        pages = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        // Page 0 holds the track list and page 1 holds the cover; setCurrentItem(1) opens on the
        // cover.
        pages.add(inflater.inflate(R.layout.recyclerview1, null));
        pages.add(inflater.inflate(R.layout.coverview, null));
        // 创建ViewPager适配器
        viewPager.setAdapter(new GuidePagerAdapter(this, pages));
        viewPager.setCurrentItem(1);

        // The list, loading, error and cover views live inside the inflated pages, not the
        // activity layout, so they are looked up on each page.
        listView2 = (ListView) pages.get(0).findViewById(R.id.list);
        listView2.setOnItemClickListener(new PlaylistItemListener(this));

        loadingView = pages.get(0).findViewById(R.id.progress);
        errorView = pages.get(0).findViewById(R.id.refreshview);
        emptyView = pages.get(0).findViewById(R.id.refreshbut);
        errorText = (TextView) pages.get(0).findViewById(R.id.error);

        coverImage = (RoundedImageView) pages.get(1).findViewById(R.id.coveriew);

        emptyView.setOnClickListener(new NextClickListener(this));

        playButton.setOnClickListener(new PlayPauseClickListener(this));
        prevButton.setOnClickListener(new StopClickListener(this));
        nextButton.setOnClickListener(new RestartClickListener(this));
        cmPlayButton.setOnClickListener(new ModeClickListener(this));
        downloadButton.setOnClickListener(new ControlClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_play);

        //搜索查询需要的关键字
        searchKey = getIntent().getStringExtra(CategoryKeys.catGroup1Key);
        // Both category keys are later written into the share payload as categroy1 and categroy2.
        extra = getIntent().getStringExtra(CategoryKeys.catGroup2Key);

        currentAudio = getIntent().getParcelableExtra("MyContents");

        // With no content the activity finishes and none of the setup below runs, but onDestroy
        // still runs its cleanup.
        if (currentAudio == null) {
            finish();
        } else {

            // audioManager and mediaHelper are static and are only assigned here; onDestroy clears
            // mediaHelper.
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            mediaHelper = new ProgressTickRunnable(this);

            //初始化各种view
            initToolbar();
            // initViews must run before showLoading, which uses listView2 and the loading and
            // error views found there.
            initViews();
            loadCover();
            //显示的是加载过程
            showLoading();
            loadClassInfo();

            //请求音频输出焦点
            requestAudioFocus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Focus and the player are released even after an early finish. Removing mediaHelper from
        // handler drops any pending runs before the static is cleared.
        abandonAudioFocus();

        releasePlayer();
        if (mediaHelper != null) {
            handler.removeCallbacks(mediaHelper);
            mediaHelper = null;
        }
    }
}
