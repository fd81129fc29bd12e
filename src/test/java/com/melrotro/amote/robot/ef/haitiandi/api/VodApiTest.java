package com.melrotro.amote.robot.ef.haitiandi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDdata;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDdata1JsonObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDdata2JsonObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDdataObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvideoJsonObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvidoplayObject;
import com.melrotro.amote.robot.ef.haitiandi.listener.ResultCallback;
import com.melrotro.amote.robot.ef.haitiandi.util.ApkUpdater;
import com.melrotro.amote.robot.haitiandi.Screens;
import com.melrotro.stub.StubServer;

import net.tsz.afinal.http.AjaxCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** VodApi's signed requests, answered by the video server and read into the entity classes. */
@RunWith(RobolectricTestRunner.class)
public class VodApiTest {

    /** Keeps what a request was answered with. */
    static class Answer extends AjaxCallBack<Object> {
        String json;
        int errorNo;
        String error;

        @Override
        public void onSuccess(Object o) {
            json = (String) o;
        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            this.errorNo = errorNo;
            error = strMsg;
        }

        <T> T as(Class<T> type) {
            for (int i = 0; i < 50 && json == null && error == null; i++) {
                Screens.idle(100);
            }
            assertNull(error, error);
            return new Gson().fromJson(json, type);
        }
    }

    @Before
    public void setUp() {
        StubServer.start();
    }

    @Test
    public void signedRequestsAreAnsweredAndReadIntoTheEntities() {
        VodApi api = VodApi.getInstance();
        Answer vodClass = new Answer();
        api.queryVodClass("103", vodClass);
        HTDdataObject story = vodClass.as(HTDdataObject.class);
        assertEquals("童话故事", story.getSubclass().get(0).getName());
        assertEquals("睡前故事", story.getFileSet().get(0).getFileName());
        assertEquals("故事", story.getFileSet().get(0).getClassName());

        Answer allClasses = new Answer();
        api.queryAllClasses("0", allClasses);
        HTDdata2JsonObject songs = allClasses.as(HTDdata1JsonObject.class).getData().get(1);
        assertEquals("儿歌", songs.getInfo().getName());
        assertEquals("1021", songs.getSubclass().get(0).getInfo().getId());

        Answer vodInfo = new Answer();
        api.queryVodInfo("103", "1", "2", "2", vodInfo);
        HTDvideoJsonObject page2 = vodInfo.as(HTDvideoJsonObject.class);
        assertEquals("5", page2.getData().getTotalCount());
        assertEquals("白雪公主", page2.getData().getFileSet().get(0).getFileName());

        Answer playUrls = new Answer();
        api.queryPlayUrls("14651000103001", playUrls);
        HTDvidoplayObject play = playUrls.as(HTDvidoplayObject.class);
        assertEquals("1", play.getStatus());
        assertEquals("http://vod.example/files/media/14651000103001.mp4", play.getData().getPlaySet().get(0).getUrl());

        final HTDdata[] update = new HTDdata[1];
        new ApkUpdater(RuntimeEnvironment.getApplication(), (ResultCallback) null) {
            @Override
            protected void showUpdateDialog(HTDdata data) {
                update[0] = data;
            }
        }.checkUpdate();
        for (int i = 0; i < 50 && update[0] == null; i++) {
            Screens.idle(100);
        }
        assertEquals("1.1", update[0].getLast_version());
        assertEquals("http://vod.example/files/apk/haitiandi-1.1.apk", update[0].getDownload_url());
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Answer answer = new Answer();
        VodApi.getInstance().queryVodClass("103", answer);
        assertEquals(-1, answer.errorNo);
        assertEquals("网络异常，请检查网络!", answer.error);
    }
}
