/*
 * Checks that VodApi's queryVodClass reports a failure through its callback, instead of sending,
 * when the emulated ConnectivityManager has no active network. The Answer callback records the
 * error number and message from onFailure, and the test compares them with -1 and the app's
 * network-error text.
 */
package com.melrotro.amote.robot.ef.haitiandi.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import net.tsz.afinal.http.AjaxCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** VodApi sends no request without a network, and says so. */
@RunWith(RobolectricTestRunner.class)
public class VodApiTest {

    /** Keeps what a request failed with. */
    static class Answer extends AjaxCallBack<Object> {
        /**
         * Stays 0 until onFailure runs, so if the callback never fails, the assertion against -1
         * fails.
         */
        int errorNo;
        String error;

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            this.errorNo = errorNo;
            error = strMsg;
        }
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the connectivity shadow now returns to the app, meaning no
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Answer answer = new Answer();
        // The failure must arrive synchronously: the assertions follow with no looper idling, so
        // the callback has to run inside this call.
        VodApi.getInstance().queryVodClass("103", answer);
        assertEquals(-1, answer.errorNo);
        assertEquals("网络异常，请检查网络!", answer.error);
    }
}
