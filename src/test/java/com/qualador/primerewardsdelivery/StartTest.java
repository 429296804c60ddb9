/*
 * Tests the launch path. MainActivity first starts firstAnimationActivity, then after a delay
 * starts the first page for a new user, or the main menu when Setup_Level is 1. routeAfterSplash
 * sets the activity up, pops the splash intent and idles the main looper for three seconds of fake
 * time to reach the delayed start. Meanwhile the server's setup values are fetched and stored. A
 * resume before the delay ends must not start a second screen, and a down service must still reach
 * the first page.
 */
package com.qualador.primerewardsdelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class StartTest extends AppTest {
    /** Starts the app as its launcher does and gives the screen it routes to after the splash. */
    private String routeAfterSplash(ActivityController<MainActivity> main) {
        main.setup();
        ShadowActivity shadow = shadowOf(main.get());
        assertEquals(firstAnimationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // idleFor moves the looper's clock forward, so the delayed start runs without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newUserLandsOnFirstPageAndServerSetupIsStored() {
        SQLite oSQL = new SQLite(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        assertEquals(firstPageActivity.class.getName(), routeAfterSplash(main));
        // The setup fetch finishes in its own time, so the test polls for appEmail before
        // comparing.
        waitFor(() -> !oSQL.GetSetup("appEmail").isEmpty());
        assertEquals(stub.setup.get("appEmail"), oSQL.GetSetup("appEmail"));
        assertEquals(stub.setup.get("appName"), oSQL.GetSetup("appName"));
        // LastAppVersion from the service becomes util.googlePlayVersion, which the menu's update
        // check reads.
        assertEquals(stub.setup.get("LastAppVersion"), util.googlePlayVersion);
        // The SMS PIN is set at start and is at least 1000, so it has four or more digits.
        assertTrue(oSQL.intGetSetup("Setup_smsPinCode") >= 1000);
    }

    @Test
    public void registeredUserLandsOnMainMenu() {
        new SQLite(RuntimeEnvironment.getApplication()).PutSetup("Setup_Level", "1");
        assertEquals(mainMenuActivity.class.getName(), routeAfterSplash(Robolectric.buildActivity(MainActivity.class)));
    }

    @Test
    public void aResumeBeforeTheSplashEndsStartsTheNextScreenOnce() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowActivity shadow = shadowOf(main.get());
        assertEquals(firstAnimationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming before the delay must not schedule a second start.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(firstPageActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Only one screen is started: once it is popped, the queue is empty.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void serviceDownStillReachesFirstPage() {
        serviceDown();
        SQLite oSQL = new SQLite(RuntimeEnvironment.getApplication());
        assertEquals(firstPageActivity.class.getName(), routeAfterSplash(Robolectric.buildActivity(MainActivity.class)));
        // A short idle gives any failing fetch time to finish, after which appEmail must still be
        // empty.
        idleFor(300);
        assertEquals("", oSQL.GetSetup("appEmail"));
    }
}
