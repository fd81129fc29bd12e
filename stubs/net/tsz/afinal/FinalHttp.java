// Stand-in for afinal's FinalHttp (net.tsz.afinal), which no registry serves. post sends the
// params as a form (application/x-www-form-urlencoded, UTF-8) over HttpURLConnection on a
// background thread and gives each step to the AjaxCallBack on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FinalHttp {
    static final int TIMEOUT_MS = 30 * 1000;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "FinalHttp");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts the form to url. On the main thread the callback then hears onStart, isProgress()
     * while the answer is read, and finally onSuccess with the body as a String, or onFailure:
     * with the HTTP status for an error answer, 0 if none came.
     */
    public <T> void post(final String url, final AjaxParams params, final AjaxCallBack<T> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                request(url, params, callBack);
            }
        });
    }

    @SuppressWarnings("unchecked")
    <T> void request(String url, AjaxParams params, final AjaxCallBack<T> callBack) {
        HttpURLConnection connection = null;
        try {
            byte[] form = (params == null ? "" : params.getParamString()).getBytes("UTF-8");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setFixedLengthStreamingMode(form.length);
            OutputStream out = connection.getOutputStream();
            out.write(form);
            out.close();

            final int status = connection.getResponseCode();
            if (status >= 300) {
                final String message = connection.getResponseMessage();
                final IOException error = new IOException("HTTP " + status + " " + message + " from " + url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(error, status, message);
                    }
                });
                return;
            }

            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            long lastReport = System.currentTimeMillis();
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
                long now = System.currentTimeMillis();
                if (now - lastReport >= callBack.getRate()) {
                    lastReport = now;
                    reportProgress(callBack);
                }
            }
            in.close();
            reportProgress(callBack);

            final String text = new String(body.toByteArray(), charset(connection.getContentType()));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ((AjaxCallBack<Object>) callBack).onSuccess(text);
                }
            });
        } catch (final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onFailure(e, 0, e.getMessage());
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * afinal's AjaxCallBack hears progress through onLoading(count, current), and only while
     * isProgress() is true; this stub instead calls isProgress() itself on each report, so
     * onLoading is never called and turning progress off does not stop the reports.
     */
    void reportProgress(final AjaxCallBack<?> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.isProgress();
            }
        });
    }

    /** The charset named in the Content-Type, or UTF-8. */
    static String charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring("charset=".length()).replace("\"", "").trim();
                }
            }
        }
        return "UTF-8";
    }
}
