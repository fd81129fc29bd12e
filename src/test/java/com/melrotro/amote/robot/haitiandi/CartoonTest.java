/*
 * Tests the content tab's cartoon tile against the stub data: its list of category headings and
 * albums, and the play-mode dialog each album opens. Local play is checked with the partner app
 * absent, which queues a download of that app's package through the app's DownloadManager helper.
 * Robot play is checked through the command message the robot peer receives. Each test starts from
 * a freshly bound session.
 */
package com.melrotro.amote.robot.haitiandi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.RobotPeer;
import com.melrotro.amote.robot.ef.haitiandi.download.DownloadManagerHelper;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;
import com.melrotro.amote.robot.haitiandi.contact.SimpleListDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Cartoons: the partner's albums under their categories, played locally or on the robot. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CartoonTest {
    /**
     * The peer on the robot's side, which records the command messages sent to it.
     */
    private RobotPeer robot;

    @Before
    public void setUp() throws Exception {
        robot = Session.fresh();
        Session.bound();
    }

    /** The content tab's cartoon tile opens the album list. */
    private static IQYActivity cartoonTile() {
        return (IQYActivity) Session.contentTile(R.id.grid_item_7);
    }

    /** Taps an album row and picks a play mode in the dialog that opens. */
    private static void play(IQYActivity cartoons, int row, int mode) {
        // Row indexes count the list's header as row 0, so row 1 is the first category heading.
        ListView list = (ListView) cartoons.findViewById(R.id.listview);
        list.performItemClick(null, row, row);
        // The tap opens the mode dialog, read here as the latest dialog shown. Mode 0 plays on the
        // phone and mode 1 on the robot, as the callers use them.
        SimpleListDialog modes = (SimpleListDialog) ShadowDialog.getLatestDialog();
        ListView items = (ListView) modes.findViewById(R.id.dialog_simplelist_list);
        items.performItemClick(null, mode, mode);
        // Gives the chosen mode's download or message time to run before the caller checks the
        // result.
        Screens.idle(500);
    }

    @Test
    public void tileListsTheAlbumsUnderTheirCategories() {
        ListView list = (ListView) cartoonTile().findViewById(R.id.listview);
        List<String> rows = Arrays.asList("热播动画", "小猪佩奇 第一季", "汪汪队立大功", "超级飞侠",
                "益智早教", "巧虎学数字", "宝宝巴士 认颜色");
        // Seven rows: two category headings, each followed by its albums, plus header and footer.
        assertEquals(rows.size() + 2, list.getCount()); // with the list's header and footer
        for (int row = 1; row <= rows.size(); row++) {
            Object item = list.getItemAtPosition(row);
            // Headings are plain items, while album rows are JSONObjects whose title is in the _t
            // field.
            assertEquals(rows.get(row - 1), item instanceof JSONObject ? ((JSONObject) item).optString("_t") : item);
        }
    }

    @Test
    public void localPlayWithoutThePartnerAppDownloadsIt() {
        // Row 2 is the first album under the first heading.
        play(cartoonTile(), 2, 0); // 小猪佩奇 第一季, play here
        DownloadManager manager = DownloadManagerHelper.getInstance(RuntimeEnvironment.getApplication())
                .getDownloadManager();
        ShadowDownloadManager downloads = shadowOf(manager);
        assertEquals(1, downloads.getRequestCount());
        // The download id is stored in preferences under a key made of a prefix and the package's
        // file name, and the shadow looks the request up by that id.
        long id = AppPrefs.getInstance().getDownloadId("DOWNLOAD_IDiQIYICartoonVideoTuTu.apk");
        DownloadManager.Request request = downloads.getRequest(id);
        assertEquals("http://mbdapp.iqiyi.com/j/ot/iQIYICartoonVideoTuTu.apk", shadowOf(request).getUri().toString());
        // A count of one means only the partner app's package was queued.
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playOnRobotSendsTheAlbumIds() throws Exception {
        // Row 6 is the first album under the second heading.
        play(cartoonTile(), 6, 1); // 巧虎学数字, on the robot
        EMMessage command = Session.received(robot, "robot_iqy_play_media");
        JsonObject album = JsonParser.parseString(command.getStringAttribute("command")).getAsJsonObject();
        // The command carries the album id and the tv id as strings.
        assertEquals("200312801", album.get("albumid").getAsString());
        assertEquals("321550600", album.get("tvID").getAsString());
    }
}
