/*
 * Drives the content screens under Robolectric: each test signs in through Session, reaches a
 * class list from a content tile or a class grid, and takes the screen each tap starts through
 * Screens. A test may rewrite the served data with MoreStubData.serve before the screen loads, and
 * tearDown restores it for the next test. setUp installs a media provider that records every
 * source a player is given, so a test can check which URL was played. Sending a video to the robot
 * is checked through what the RobotPeer from Session.fresh received.
 */
package com.melrotro.amote.robot.haitiandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.RobotPeer;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvideofileSet;
import com.melrotro.amote.robot.ef.haitiandi.uiListView.CustomListView;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;
import com.melrotro.amote.robot.ef.haitiandi.widget.VideoViewa;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Video content: the content tab's tiles, video lists, playback, play on the robot. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoContentTest {
    /**
     * Peer returned by Session.fresh; the play-on-robot tests read the actions it received.
     */
    private RobotPeer robot;
    /** The media the app's players were given, in order. */
    private final List<DataSource> sources = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        robot = Session.fresh();
        Session.bound();
        // Every player the app prepares asks this provider for its media info, so each DataSource
        // lands in sources in order and gets a 30000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(30000, 0);
        });
    }

    @After
    public void tearDown() {
        // Restores the plain served data after tests that rewrote it with MoreStubData.serve.
        MoreStubData.plain();
    }

    /** The content tab's story tile (class 103) opens its class list. */
    private static ListView storyTile() {
        return (ListView) Session.contentTile(R.id.grid_item_1).findViewById(R.id.listview);
    }

    /** Taps a list row (row 0 is the list's header) and opens the screen it starts. */
    private static Activity tap(ListView list, int row) {
        // The row index is passed as both position and id, with no view; Screens.follow then
        // returns the screen the click started.
        list.performItemClick(null, row, row);
        return Screens.follow();
    }

    /** The video screen's surface comes up, as the system makes it when the view shows. */
    private static VideoViewa surfaceReady(Activity player) {
        VideoViewa video = (VideoViewa) player.findViewById(R.id.video);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(video).getFakeSurfaceHolder();
        // Calls surfaceCreated on each callback the video view registered on its fake holder,
        // which is what the tests then rely on to see playback start; idle(500) lets that work
        // run.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Screens.idle(500);
        return video;
    }

    @Test
    public void tileListsItsSubclassesAndVideos_aSubclassListPagesWithLoadMore() throws Exception {
        // Runs before the tile loads: copies the entry at index 6 of vod.files 21 times with new
        // ids and names, so the class has enough videos to need a second page.
        MoreStubData.serve(data -> {
            JsonArray files = data.getAsJsonObject("vod").getAsJsonArray("files");
            for (int i = 1; i <= 21; i++) {
                JsonObject file = files.get(6).getAsJsonObject().deepCopy();
                // Ids are zero-padded to two digits, e.g. i = 5 gives "146510010319005" and i = 21
                // gives "146510010319021".
                file.addProperty("fileId", "1465100103190" + (i < 10 ? "0" : "") + i);
                file.addProperty("fileName", "童话 " + i);
                files.add(file);
            }
        });
        ListView list = storyTile();
        List<String> rows = Screens.texts((Activity) list.getContext());
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("故事", "童话故事", "寓言故事", "睡前故事")));
        assertEquals(2 + 1 + 2, list.getCount()); // two subclasses and the class's own video, header and footer

        CustomListView videos = (CustomListView) tap(list, 1).findViewById(R.id.listview);
        // Waits for the first page; the count includes header and footer, hence the test for more
        // than 2.
        Session.until(() -> videos.getCount() > 2);
        assertEquals(20 + 2, videos.getCount()); // 23 videos below 童话故事, 20 a page
        // Clicking the footer asks for the next page; the wait lasts until the count grows past
        // the first page's 22.
        videos.footer.performClick();
        Session.until(() -> videos.getCount() > 20 + 2);
        assertEquals(23 + 2, videos.getCount());
        // Position 0 is the header, so position 23 is the last of the 23 videos, the last of the
        // 21 copies added above.
        assertEquals("童话 21", ((HTDvideofileSet) videos.getItemAtPosition(23)).getFileName());
    }

    @Test
    public void videoPlaysItsUrl_andPlayOnRobotSendsIt() throws Exception {
        VideoPlayActivity player = (VideoPlayActivity) tap(storyTile(), 3); // 睡前故事
        VideoViewa video = surfaceReady(player);
        assertTrue(video.isPlaying());
        // The URL is looked up among all recorded sources, so other media opened earlier do not
        // break the check.
        assertTrue(sources.contains(DataSource.toDataSource("http://vod.example/files/media/14651000103001.mp4")));

        player.controller.findViewById(R.id.video_play_robot).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("机器人点播？", shadowOf(confirm).getTitle());
        // Confirming the dialog sends the video; idle(500) gives the send time to reach the robot
        // peer before it is read.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(500);
        // The command attribute carries the media as JSON, parsed to check its fileId and
        // fileName.
        JsonObject sent = JsonParser.parseString(Session.received(robot, "robot_play_media").getStringAttribute("command")).getAsJsonObject();
        assertEquals("14651000103001", sent.get("fileId").getAsString());
        assertEquals("睡前故事", sent.get("fileName").getAsString());
        assertEquals(player.getString(R.string.Remote_play_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playOnRobotWithoutDefaultRobotIsRefused() throws Exception {
        // With an empty default robot the send is refused: the test expects a toast and no
        // robot_play_media at the peer.
        AppPrefs.getInstance().setDefaultRobot("");
        VideoPlayActivity player = (VideoPlayActivity) tap(storyTile(), 3);
        surfaceReady(player);
        player.controller.findViewById(R.id.video_play_robot).performClick();
        Screens.idle(100);
        assertEquals("还没有选择机器人!", ShadowToast.getTextOfLatestToast());
        assertFalse(robot.getReceivedActions().contains("robot_play_media"));
    }

    /** SecondActivity (no screen of the app opens it): the class grid of DescribeAllClass. */
    @Test
    public void classGridOpensAClassOrItsVideos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondActivity.class);
        intent.putExtra("classId", "0");
        RecyclerView classes = (RecyclerView) Screens.open(intent).findViewById(R.id.my_recycler_view);
        // The adapter may appear only once loading ends, so the wait checks it for null before
        // counting; idle(100) then lets the grid lay out its holders so
        // findViewHolderForAdapterPosition finds them.
        Session.until(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() > 0);
        Screens.idle(100);
        assertEquals(6, classes.getAdapter().getItemCount());

        classes.findViewHolderForAdapterPosition(1).itemView.performClick(); // 儿歌, with a subclass
        List<String> songs = Arrays.asList("儿歌", "中文儿歌", "拔萝卜");
        Activity songList = Screens.follow();
        Session.until(() -> Screens.texts(songList).containsAll(songs));
        assertTrue(Screens.texts(songList).containsAll(songs));

        // The same grid is tapped again, and the second follow returns the screen started for
        // position 0.
        classes.findViewHolderForAdapterPosition(0).itemView.performClick(); // 科普, no subclass
        List<String> science = Arrays.asList("科普", "恐龙世界", "太阳系");
        Activity scienceList = Screens.follow();
        Session.until(() -> Screens.texts(scienceList).containsAll(science));
        assertTrue(Screens.texts(scienceList).containsAll(science));
    }
}
