package com.melrotro.amote.robot.haitiandi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.melrotro.amote.robot.ef.haitiandi.datadb.DbOpenHelper;
import com.melrotro.amote.robot.ef.haitiandi.datadb.DemoDBManager;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPreferences;
import com.melrotro.amote.robot.ef.haitiandi.util.AppPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper: follows the app from screen to screen as a user would, and reads what a screen shows. */
public final class Screens {
    private Screens() {
    }

    /**
     * Starts afresh, as a new process would: forgets the chat service (stand-in) and the app's
     * singletons that an earlier test's app left in static fields. Call it in @Before of a class
     * marked @LazyApplication(LazyLoad.ON), so the app is created after it (when the test opens its
     * first screen) and registers its listeners with the fresh service.
     */
    public static void newProcess() {
        EMClient.getInstance().reset();
        if (MyApplication.getInstance() != null) {
            DemoDBManager.getInstance().closeDB();
            for (Class<?> type : new Class<?>[]{ChatHelper.class, AppPreferences.class, AppPrefs.class, DbOpenHelper.class,
                    LocalBroadcastManager.class}) {
                try {
                    Field instance = type.getDeclaredField(type == LocalBroadcastManager.class ? "mInstance" : "instance");
                    instance.setAccessible(true);
                    instance.set(null, null);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** Builds the activity an intent names and takes it to resumed, as the system would. */
    public static Activity open(Intent intent) {
        return start(intent).get();
    }

    /** As open, keeping the activity's controller for a screen the user comes back to. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(component.getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the next screen the app started over the one below, which the system pauses, then stops. */
    public static Activity followOver(ActivityController<?> below) {
        below.pause();
        Activity next = follow();
        below.stop();
        return next;
    }

    /** The user goes back to a stopped screen: it is restarted (onRestart, onStart) and resumed, not built anew. */
    public static void back(ActivityController<?> below) {
        below.restart().resume();
        idle(300);
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(intent);
    }

    /** Lets the main looper run for the given time, and the chat service's thread deliver meanwhile. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + Math.max(millis, 50);
        do {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app started (from anywhere), or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the next activity the app started; fails when none was. */
    public static Activity follow() {
        Intent intent = nextStarted();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        return open(intent);
    }

    /** Every visible text of a screen, in layout order (an empty field shows its hint). */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
