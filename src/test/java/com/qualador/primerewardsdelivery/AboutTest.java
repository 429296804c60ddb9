/*
 * Checks that the about screen shows the app's version and the contact e-mail that MainActivity's
 * start-up call copies from the stub's setup data, and that close finishes it.
 */
package com.qualador.primerewardsdelivery;

import static com.qualador.primerewardsdelivery.ImportCardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutTest extends AppTest {
    @Test
    public void showsTheVersionAndTheSyncedEmailAndCloses() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for that background sync before opening the screen, which reads util.appEmail.
        waitFor(() -> util.appEmail.equals(stub.setup.get("appEmail")));
        Activity activity = Robolectric.buildActivity(aboutActivity.class).setup().get();
        assertEquals("Version " + BuildConfig.VERSION_NAME, text(activity, R.id.versionTextView));
        assertEquals("e-mail : contact@primerewards.example", text(activity, R.id.emailTextView));
        activity.findViewById(R.id.closeCmd).performClick();
        assertTrue(activity.isFinishing());
    }
}
