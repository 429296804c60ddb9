/*
 * Tests the main menu for a registered card. The five buttons must start their screens in order.
 * Close must finish the menu and, once resumed, MainActivity. The update button must show only
 * when util.googlePlayVersion is newer than the build's version name. A menu resumed with
 * util.forceExit set must finish. The util values are set before the resume that reads them.
 */
package com.qualador.primerewardsdelivery;

import static com.qualador.primerewardsdelivery.ImportCardTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainMenuTest extends AppTest {
    @Test
    public void eachButtonOpensItsScreenAndCloseQuits() {
        registerCard1();
        Activity menu = Robolectric.buildActivity(mainMenuActivity.class).setup().get();
        int[] buttons = {R.id.qrCodeCmd, R.id.balanceCmd, R.id.historicalCmd, R.id.accountCmd, R.id.aboutCmd};
        Class<?>[] screens = {qrCodeActivity.class, balanceActivity.class, compteActivity.class, userActivity.class,
                aboutActivity.class};
        // buttons and screens are parallel arrays, so index i pairs a button with the activity it
        // must start; each getNextStartedActivity pops one intent, which keeps the pairs in step.
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // MainActivity is set up and then paused, so that the later resume stands for coming back
        // to it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
        menu.findViewById(R.id.closeCmd).performClick();
        assertTrue(menu.isFinishing());
        main.resume();
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void updateShowsOnlyForANewerVersionAndOpensTheStore() {
        registerCard1();
        // With equal versions the update button must stay hidden.
        util.googlePlayVersion = BuildConfig.VERSION_NAME;
        ActivityController<mainMenuActivity> controller = Robolectric.buildActivity(mainMenuActivity.class).setup();
        Activity menu = controller.get();
        assertFalse(shown(menu, R.id.updateCmd));
        // A far later version must show the button once the menu resumes again, which
        // pause().resume() brings about.
        util.googlePlayVersion = "2099.0101";
        controller.pause().resume();
        assertTrue(shown(menu, R.id.updateCmd));
        menu.findViewById(R.id.updateCmd).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        // The store intent carries a market: URI with the app's package name as id.
        assertEquals("market://details?id=com.qualador.primerewardsdelivery", store.getDataString());
    }

    @Test
    public void comingBackAfterInitializeFinishes() {
        ActivityController<mainMenuActivity> controller = Robolectric.buildActivity(mainMenuActivity.class).setup();
        // forceExit is set after setup, so only the resume sees it.
        util.forceExit = true;
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
