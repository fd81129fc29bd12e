/*
 * Logs a stub chat account in, then asks the current-user-info helper for the profiles of two
 * robots and one unknown name, and checks what each returned EaseUser carries. The stub server and
 * a fresh process come before the account is created, and the fetch runs only after the login has
 * had looper time. Results arrive asynchronously, so the test polls the main looper until the map
 * fills.
 */
package com.melrotro.amote.robot.ef.haitiandi.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.melrotro.amote.robot.haitiandi.ChatHelper;
import com.melrotro.amote.robot.haitiandi.Screens;
import com.melrotro.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The robots' profiles: ContactManager asks UserRepository, which queries the Parse users. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ContactProfileTest {

    @Test
    public void profileLookupFillsNickAndAvatar() throws Exception {
        // Started first so the account and profile requests below have something to answer them.
        StubServer.start();
        Screens.newProcess();
        EMClient.getInstance().createAccount("user1", "pass1");
        // With lazy application loading on, this call makes sure the application exists before
        // login runs.
        RuntimeEnvironment.getApplication();
        // The callbacks are empty: the login's outcome is not checked, only given 300 ms of looper
        // time below.
        EMClient.getInstance().login("user1", "pass1", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        Screens.idle(300);

        final Map<String, EaseUser> found = new HashMap<>();
        ChatHelper.getInstance().getCurrentUserInfo().fetchUsers(Arrays.asList("robot1", "robot3", "nobody"),
                new EMValueCallBack<List<EaseUser>>() {
                    public void onSuccess(List<EaseUser> users) {
                        for (EaseUser user : users) {
                            found.put(user.getUsername(), user);
                        }
                    }

                    public void onError(int code, String error) {
                        // Any error fails the test from inside the callback, instead of just
                        // leaving the map empty.
                        throw new AssertionError(code + " " + error);
                    }
                });
        // Polls at most 50 times 100 ms, 5 s of looper time in all, and stops as soon as onSuccess
        // has filled the map.
        for (int i = 0; i < 50 && found.isEmpty(); i++) {
            Screens.idle(100);
        }
        // The name nobody has no profile, so only two of the three names come back.
        assertEquals(2, found.size());
        assertEquals("小墨", found.get("robot1").getNick());
        assertEquals("http://parse.example/parse/files/haitiandi-parse/robot1.png", found.get("robot1").getAvatar());
        assertEquals("小地", found.get("robot3").getNick());
        // robot3 has a nick but no avatar, so getAvatar is null, not a URL.
        assertNull(found.get("robot3").getAvatar());
    }
}
