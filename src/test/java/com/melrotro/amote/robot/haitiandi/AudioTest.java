/*
 * Tests the audio screens against the stub server: a category's album list and its paging, the
 * player, a download command sent to the robot, and search. setUp binds a fresh session and
 * installs a media-info provider that records each data source the app's players open. tearDown
 * returns the stub data to plain so albums added by moreAlbums do not reach later tests. The
 * helpers open screens through the content tab, the toolbar menus and the list footer, and wait
 * with Session.until for results that arrive asynchronously.
 */
package com.melrotro.amote.robot.haitiandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.RobotPeer;
import com.melrotro.amote.robot.ef.haitiandi.entity.MyAudioContents;
import com.melrotro.amote.robot.ef.haitiandi.uiListView.CustomListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Audio: a category's albums, playback, download on the robot, search. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AudioTest {
    /**
     * Base of every track URL the player and the download command are expected to use.
     */
    private static final String MEDIA = "http://open.idaddy.cn/files/media/";

    private RobotPeer robot;
    /** The media the app's players were given, in order. */
    private final List<DataSource> sources = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        robot = Session.fresh();
        Session.bound();
        // Every MediaPlayer gets the same 20000 ms duration and 0 ms prepare delay, so playback
        // can start without idling for preparation.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(20000, 0);
        });
    }

    @After
    public void tearDown() {
        // Runs after every test, including tests that never called moreAlbums.
        MoreStubData.plain();
    }

    /** The content tab's audio tile opens its category's album list. */
    private static AudioListActivity audioTile() {
        return (AudioListActivity) Session.contentTile(R.id.grid_item_8);
    }

    private static String name(ListView list, int row) {
        // Rows are offset by one for the list's header, so row 1 is the first album.
        return ((MyAudioContents) list.getItemAtPosition(row)).getName();
    }

    /** The stub server serves, besides its own, count albums of category 2001 for each name: name 1 to name count. */
    private static void moreAlbums(int count, String... names) throws Exception {
        // Edits the stub's data before it is served: each added album copies the second entry of
        // audio.contents and gets a new id and name. Ids are 31000 + 100*n + i, so the second
        // name's third album is 31103, and with up to 99 albums per name the added ids stay
        // distinct from each other.
        MoreStubData.serve(data -> {
            JsonArray contents = data.getAsJsonObject("audio").getAsJsonArray("contents");
            for (int n = 0; n < names.length; n++) {
                for (int i = 1; i <= count; i++) {
                    JsonObject album = contents.get(1).getAsJsonObject().deepCopy();
                    album.addProperty("id", String.valueOf(31000 + 100 * n + i));
                    album.addProperty("name", names[n] + " " + i);
                    contents.add(album);
                }
            }
        });
    }

    /** Opens the search screen from the album list's menu. */
    private static Activity search(AudioListActivity albums) {
        ((Toolbar) albums.findViewById(R.id.id_toolbar)).getMenu().performIdentifierAction(R.id.ab_search, 0);
        Activity search = Screens.follow();
        Screens.idle(300);
        return search;
    }

    /** The search screen's query field, in its toolbar. */
    private static SearchView queryField(Activity search) {
        Toolbar toolbar = (Toolbar) search.findViewById(R.id.id_toolbar);
        // The query field is the action view of the search menu item, so it exists only once the
        // toolbar menu holds that item.
        return (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_search));
    }

    /** Taps the list's footer ("load more") and waits for the list to pass the count given. */
    private static void loadMore(CustomListView list, int count) {
        // The wait needs strict growth past count, so a page that adds no rows never meets the
        // condition.
        list.footer.performClick();
        Session.until(() -> list.getCount() > count);
        Screens.idle(300);
    }

    @Test
    public void categoryListsItsAlbumsInPagesOf30() throws Exception {
        moreAlbums(30, "故事");
        AudioListActivity albums = audioTile();
        assertEquals("故事", ((Toolbar) albums.findViewById(R.id.id_toolbar)).getTitle());
        CustomListView list = (CustomListView) albums.findViewById(R.id.listview);
        // The first page holds 30 of the 34 albums, the stub's own 4 plus the 30 added; with
        // header and footer the count is 32.
        assertEquals(30 + 2, list.getCount()); // 34 albums in category 2001, with header and footer
        assertEquals("小猪佩奇的故事", name(list, 1));

        // The second page brings the remaining 4, so 34 albums plus header and footer give 36,
        // with the 30th added album last at row 34.
        loadMore(list, 30 + 2);
        assertEquals(34 + 2, list.getCount());
        assertEquals("故事 30", name(list, 34));
        // A page shorter than 30 ends paging, so this tap loads nothing.
        list.footer.performClick(); // the short page was the last: load-more is off
        Screens.idle(500);
        assertEquals(34 + 2, list.getCount());
    }

    @Test
    public void aCategoryOfExactlyOnePageKeepsItsAlbumsAfterLoadMore() throws Exception {
        // 26 added albums plus the stub's 4 make exactly 30, one full page, so the list only
        // learns it is complete when it asks for the next page.
        moreAlbums(26, "故事");
        CustomListView list = (CustomListView) audioTile().findViewById(R.id.listview);
        assertEquals(30 + 2, list.getCount());
        list.footer.performClick(); // the next page is empty: the list is complete
        // loadingMore turns false once the empty page has been handled, and the list must then
        // still be visible with its 30 albums.
        Session.until(() -> !list.loadingMore);
        Screens.idle(300);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(30 + 2, list.getCount());
        assertEquals("故事 26", name(list, 30));
    }

    @Test
    public void albumPlaysItsChapters_downloadOnRobotSendsTheTrack() throws Exception {
        ListView list = (ListView) audioTile().findViewById(R.id.listview);
        // Row 1 is the first album after the header, and the same value is passed as position and
        // id.
        list.performItemClick(null, 1, 1); // 小猪佩奇的故事, three chapters
        PlayActivity player = (PlayActivity) Screens.follow();
        List<String> chapters = Arrays.asList("第1集 泥坑", "第2集 野餐", "第3集 雨天");
        Session.until(() -> Screens.texts(player).containsAll(chapters));
        assertTrue(Screens.texts(player).containsAll(chapters));
        // The last data source opened is the first chapter's track, so opening the album starts
        // its first chapter.
        assertEquals(DataSource.toDataSource(MEDIA + "30001-1.mp3"), sources.get(sources.size() - 1));
        assertTrue(player.mediaPlayer.isPlaying());

        // On the first chapter, the previous button only shows a toast and opens no new source.
        player.findViewById(R.id.btnPre).performClick();
        assertEquals("第一首", lastToast());
        player.findViewById(R.id.btnNext).performClick();
        Screens.idle(500);
        assertEquals(DataSource.toDataSource(MEDIA + "30001-2.mp3"), sources.get(sources.size() - 1));
        assertTrue(player.mediaPlayer.isPlaying());

        // The download button sends the current track to the robot as a robot_download message,
        // whose command attribute is JSON with the track's path, title and album name.
        player.findViewById(R.id.btnDwon).performClick();
        Screens.idle(500);
        EMMessage download = Session.received(robot, "robot_download");
        JsonObject track = JsonParser.parseString(download.getStringAttribute("command")).getAsJsonObject();
        assertEquals(MEDIA + "30001-2.mp3", track.get("path").getAsString());
        assertEquals("第2集 野餐", track.get("title").getAsString());
        assertEquals("小猪佩奇的故事", track.get("albumName").getAsString());
        assertEquals(player.getString(R.string.Remote_download_success), lastToast());
    }

    @Test
    public void searchListsMatches_anUnmatchedSearchFindsNone() throws Exception {
        Activity search = search(audioTile());
        SearchView field = queryField(search);

        // The spaces around the query are ignored: two albums match, giving 4 rows with header and
        // footer.
        field.setQuery(" 小猪 ", true);
        ListView results = (ListView) search.findViewById(R.id.listview);
        Session.until(() -> results.getCount() > 2);
        assertEquals(2 + 2, results.getCount());
        assertEquals("小猪佩奇的故事", name(results, 1));
        assertEquals("三只小猪", name(results, 2));

        field.setQuery("没有这个", true);
        Session.until(() -> Screens.texts(search).contains("抱歉 没有相关内容"));
        // With no match the list is hidden, and an empty-result message shows in its place.
        assertEquals(View.GONE, results.getVisibility());
        assertTrue(Screens.texts(search).contains("抱歉 没有相关内容"));
    }

    @Test
    public void eachSearchStartsFromItsFirstPage() throws Exception {
        // Adds 33 albums for each of two names, so each search gives a full first page of 30 and a
        // second page of 3.
        moreAlbums(33, "月亮", "鲸鱼");
        Activity search = search(audioTile());
        SearchView field = queryField(search);
        CustomListView results = (CustomListView) search.findViewById(R.id.listview);

        // Runs in sequence, so the second query starts after the first has paged, and its first
        // row must still be album 1.
        for (String query : new String[]{"月亮", "鲸鱼"}) { // the second search comes after a paged one
            field.setQuery(query, true);
            // Waits for both the 32-row count and visibility, since an earlier state may have left
            // the list hidden.
            Session.until(() -> results.getCount() == 30 + 2 && results.getVisibility() == View.VISIBLE);
            assertEquals(query + " 1", name(results, 1));
            loadMore(results, 30 + 2);
            assertEquals(33 + 2, results.getCount());
            assertEquals(query + " 33", name(results, 33));
        }
    }

    private static String lastToast() {
        // Idles first, so a toast posted to the looper is shown before its text is read.
        Screens.idle(100);
        return ShadowToast.getTextOfLatestToast();
    }
}
