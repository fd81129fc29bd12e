package com.melrotro.amote.robot.haitiandi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper: follows the app from screen to screen as a user would, and reads what a screen shows. */
public final class Screens {
    private Screens() {
    }

    /** Builds the activity an intent names and takes it to resumed, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(component.getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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

    /** Every visible text of a screen, in layout order. */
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
