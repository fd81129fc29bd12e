/*
 * Drives the user's own profile screens under Robolectric, from the drawer's "my" item to the nick
 * editor and the avatar picker. Each test starts from a fresh, bound session, opens the info
 * screen and, through its toolbar edit item, the edit screen. The info controller is paused and
 * stopped before the edit screen is built, and later brought back with restart and resume, so the
 * screens get lifecycle calls in the order a device would send them. The tests then check that a
 * saved nick survives a new login, that a blank nick is refused, and that a cropped avatar is
 * written and shown.
 */
package com.melrotro.amote.robot.haitiandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Issue 17: my info (nick, avatar) from the drawer's "my" item. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyInfoTest {
    /**
     * Kept across the test so the info screen can be restarted and resumed after the edit screen
     * is destroyed; the assertions made after that restart read the new nick and avatar.
     */
    private ActivityController<MyInfoActivity> info;
    private ActivityController<EditMyInfoActivity> edit;

    @Before
    public void setUp() throws Exception {
        Session.fresh();
        Session.bound();
        info = myInfo(Session.main());
        ((Toolbar) info.get().findViewById(R.id.id_toolbar)).getMenu().performIdentifierAction(R.id.action_edit_menu, 0);
        // The info screen must be stopped here, because the tests later call restart on it, and
        // restart expects a stopped screen.
        info.pause().stop();
        // nextStarted yields the intent that the edit menu item started; setup takes the edit
        // screen through create, start and resume.
        edit = Robolectric.buildActivity(EditMyInfoActivity.class, Screens.nextStarted()).setup();
    }

    /**
     * Runs the drawer's menu action directly, without opening the drawer, then builds whichever
     * screen that action started.
     */
    private static ActivityController<MyInfoActivity> myInfo(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.id_nv_menu)).getMenu().performIdentifierAction(R.id.nav_my, 0);
        return Robolectric.buildActivity(MyInfoActivity.class, Screens.nextStarted()).setup();
    }

    private static String nick(Activity info) {
        return ((TextView) info.findViewById(R.id.mynick)).getText().toString();
    }

    /** Types a nick in the nick editor and submits it; returns the editor. */
    private Activity submitNick(String nick) {
        // Tapping the nick row starts the nick editor, and follow opens it.
        edit.get().findViewById(R.id.nickview).performClick();
        Activity input = Screens.follow();
        ((EditText) input.findViewById(R.id.edittext)).setText(nick);
        // The editor is returned so that callers can check isFinishing, because a finishing editor
        // means the nick was accepted.
        input.findViewById(R.id.submit).performClick();
        return input;
    }

    @Test
    public void aNickIsShownOnReturnAndAfterANewLogin() throws Exception {
        // Before any edit, the info screen shows the app's default nick text.
        assertEquals("未知昵称", nick(info.get()));
        // The edit screen is stopped while the nick editor is in front, so that the restart call
        // below is valid.
        edit.pause().stop();
        assertTrue(submitNick("小明").isFinishing());
        edit.restart().resume();
        assertEquals("小明", ((TextView) edit.get().findViewById(R.id.nick)).getText().toString());
        // The nick is shown on the info screen after that screen is restarted, next to the account
        // name.
        edit.pause().stop().destroy();
        info.restart().resume();
        assertEquals("小明", nick(info.get()));
        assertEquals(Session.USER, ((TextView) info.get().findViewById(R.id.myaccount)).getText().toString());

        // Logout asks for confirmation first, and button2 is the choice that logs out.
        info.get().findViewById(R.id.logout).performClick();
        Session.dialog().findViewById(R.id.dialog_generic_btn_button2).performClick();
        // Logout ends asynchronously, so the test waits until the chat client has no current user.
        Session.until(() -> EMClient.getInstance().getCurrentUser() == null);
        assertNull(EMClient.getInstance().getCurrentUser());
        // Logout leads to the login screen; Session.login logs in there and returns the next
        // screen, which is the main screen.
        Activity main = Session.login(Screens.follow());
        assertEquals(Session.USER, EMClient.getInstance().getCurrentUser());
        // The nick set before logout is still shown after the new login, so it is kept beyond one
        // session.
        assertEquals("小明", nick(myInfo((MainActivity) main).get()));
    }

    @Test
    public void anEmptyNickIsRefused() {
        // A nick made of spaces only is refused with the same toast as an empty one.
        Activity input = submitNick("  ");
        assertEquals("昵称为空", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
    }

    /**
     * NATIVE graphics give real pixel data, which the final pixel check needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAvatarPickedFromTheGalleryIsSavedAndShown() throws Exception {
        // Tapping the cover row shows a list dialog, and position 1 in that list starts the
        // gallery, as the ACTION_PICK check confirms.
        edit.get().findViewById(R.id.coverview).performClick();
        ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_simplelist_list);
        items.performItemClick(null, 1, 1);
        ShadowActivity screen = shadowOf(edit.get());
        Intent gallery = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // After the gallery returns a content URI, the screen starts a crop screen for a result.
        screen.receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        // The crop app writes the cropped picture where it is asked to and returns it.
        Intent crop = screen.getNextStartedActivityForResult().intent;
        Bitmap picture = Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // EXTRA_OUTPUT on the crop intent is a file URI that names where the crop app must write
        // its picture.
        File saved = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(saved)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // The output file is user1/user1.jpg under the app's external files directory.
        assertEquals(new File(edit.get().getExternalFilesDir(null), "user1/user1.jpg"), saved);

        edit.pause().stop().destroy();
        info.restart().resume();
        // Once the info screen is restarted, its avatar is the saved picture: 180 pixels wide with
        // a red centre.
        Bitmap shown = ((BitmapDrawable) ((ImageView) info.get().findViewById(R.id.myicon)).getDrawable()).getBitmap();
        assertEquals(180, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(90, 90));
    }
}
