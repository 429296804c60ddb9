/*
 * Tests the first page a new user sees: each of its three buttons must start the matching screen,
 * and cancel must finish the page and make MainActivity finish once resumed. clickAndGetStarted
 * clicks a view and pops the next started intent from the shadow, so each call consumes exactly
 * one intent.
 */
package com.qualador.primerewardsdelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FirstPageTest extends AppTest {
    private static String clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenImportLostAndCreate() {
        Activity page = Robolectric.buildActivity(firstPageActivity.class).setup().get();
        assertEquals(importCardActivity.class.getName(), clickAndGetStarted(page, R.id.importCmd));
        assertEquals(lostActivity.class.getName(), clickAndGetStarted(page, R.id.lostButton));
        assertEquals(userActivity.class.getName(), clickAndGetStarted(page, R.id.createCmd));
    }

    @Test
    public void cancelQuitsTheApp() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Activity page = Robolectric.buildActivity(firstPageActivity.class).setup().get();
        // MainActivity is paused first so that the later resume stands for returning to it after
        // the page closes.
        main.pause();
        page.findViewById(R.id.cancelCmd).performClick();
        assertTrue(page.isFinishing());
        // MainActivity's finish is checked only after it resumes, so the quit is expected to be
        // acted on in its resume path.
        main.resume();
        assertTrue(main.get().isFinishing());
    }
}
