package com.melrotro.amote.robot.haitiandi;

import android.app.Activity;
import android.content.Intent;

import com.melrotro.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): Robolectric creates the app from the manifest, this launches the manifest's
 * launcher activity, lets its start timer run and prints the screen reached with its visible texts.
 * Not a test (its name keeps it out of the test run): `mvn -B -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        StubServer.start();
        Activity screen = Screens.launch();
        print(screen);
        Screens.idle(2500);
        Intent next;
        while ((next = Screens.nextStarted()) != null) {
            screen = Screens.open(next);
            Screens.idle(500);
        }
        print(screen);
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : Screens.texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
