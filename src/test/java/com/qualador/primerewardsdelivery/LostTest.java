/*
 * Tests recovering a card by ID card number (CIN). cin() opens the lost screen, submits a CIN and
 * waits for the wait image to hide; the mobile and e-mail steps follow. A match must save the
 * card's setup locally and, after the dialog's neutral button, start the user screen. An unknown
 * CIN or a wrong mobile must stop the flow.
 */
package com.qualador.primerewardsdelivery;

import static com.qualador.primerewardsdelivery.ImportCardTest.shown;
import static com.qualador.primerewardsdelivery.ImportCardTest.text;
import static com.qualador.primerewardsdelivery.ImportCardTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LostTest extends AppTest {
    private static Activity cin(String cin) {
        Activity activity = Robolectric.buildActivity(lostActivity.class).setup().get();
        type(activity, R.id.cinEditText, cin, R.id.cinButton);
        waitFor(() -> !shown(activity, R.id.waitImageView));
        return activity;
    }

    @Test
    public void recoversTheCardByCin() {
        // CIN 07654321 is expected to lead to card PRD00000002 and customer 2, as the setup checks
        // below show.
        Activity activity = cin("07654321");
        type(activity, R.id.gsmEditText, "22334455", R.id.gsmButton);
        type(activity, R.id.emailEditText, "karim@mail.example", R.id.emailButton);

        SQLite oSQL = new SQLite(RuntimeEnvironment.getApplication());
        assertEquals(1, oSQL.intGetSetup("Setup_Level"));
        assertEquals("PRD00000002", oSQL.GetSetup("Setup_QR_Code"));
        assertEquals(2, oSQL.intGetSetup("Setup_Customer_Id"));
        assertEquals("02/11/1990", oSQL.GetSetup("Setup_DDN"));
        // Unlike card 1 in the import test, this customer's e-mail is stored as not validated.
        assertEquals("No", oSQL.GetSetup("Setup_Validate_Email"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(userActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesAnUnknownCinAndAWrongMobile() {
        // An unknown CIN ends in waitTextView with the same literal message as the import screen.
        assertEquals("Unknown card or ID card number.", text(cin("05555555"), R.id.waitTextView));
        Activity activity = cin("07654321");
        // 22334456 differs from the expected 22334455 only in the last digit.
        type(activity, R.id.gsmEditText, "22334456", R.id.gsmButton);
        assertEquals(activity.getString(R.string.doesNotMatch), text(activity, R.id.gsmErrorTextView));
        // After a wrong mobile the e-mail step must stay hidden.
        assertFalse(shown(activity, R.id.emailLinearLayout));
    }
}
