/*
 * Tests importing an existing card step by step: serial, then ID card number (CIN), mobile and
 * e-mail, each typed and confirmed with its own button. The static helpers type, text and shown
 * are also imported by the other screen tests. serial() opens the screen, submits a serial and
 * waits for either outcome. A full import must store the card in the local setup table and, after
 * the dialog's neutral button, start the user screen.
 */
package com.qualador.primerewardsdelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ImportCardTest extends AppTest {
    /**
     * Sets the text before clicking, so the button's handler reads the new value.
     */
    static void type(Activity activity, int editId, String text, int buttonId) {
        ((EditText) activity.findViewById(editId)).setText(text);
        activity.findViewById(buttonId).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Activity serial(String serial) {
        Activity activity = Robolectric.buildActivity(importCardActivity.class).setup().get();
        type(activity, R.id.serialEditText, serial, R.id.serialCmd);
        // Either view ends the wait: a refused serial brings the serial button back, and an
        // accepted one shows the CIN block.
        waitFor(() -> shown(activity, R.id.serialCmd) || shown(activity, R.id.cinLinearLayout));
        return activity;
    }

    @Test
    public void importsACardAndOpensTheAccount() {
        Activity activity = serial("PRD00000001");
        type(activity, R.id.cinEditText, "01234567", R.id.cinCmd);
        type(activity, R.id.gsmEditText, "98765432", R.id.gsmCmd);
        type(activity, R.id.emailEditText, "Amel@Mail.example", R.id.emailCmd);

        SQLite oSQL = new SQLite(RuntimeEnvironment.getApplication());
        // Setup_Level 1 marks a registered card; StartTest shows that level 1 routes to the main
        // menu.
        assertEquals(1, oSQL.intGetSetup("Setup_Level"));
        assertEquals("PRD00000001", oSQL.GetSetup("Setup_QR_Code"));
        assertEquals(1, oSQL.intGetSetup("Setup_Card_Id"));
        // The birth date is stored as day/month/year with slashes, for example 15/03/1985.
        assertEquals("15/03/1985", oSQL.GetSetup("Setup_DDN"));
        assertEquals("Yes", oSQL.GetSetup("Setup_Validate_Email"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The user screen starts after the button in its own time, so the test polls with peek,
        // which does not consume the intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(userActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesEmptyUnknownDisabledAndSuspended() {
        Activity activity = Robolectric.buildActivity(importCardActivity.class).setup().get();
        // Clicking with an empty serial must show requiredFields under the serial field.
        activity.findViewById(R.id.serialCmd).performClick();
        assertEquals(activity.getString(R.string.requiredFields), text(activity, R.id.serialErrorTextView));

        // Each refusal lands in waitTextView; the unknown-card message is compared as a literal,
        // the other two by string resource.
        assertEquals("Unknown card or ID card number.", text(serial("PRD99999999"), R.id.waitTextView));
        assertEquals(activity.getString(R.string.disableAccount), text(serial("PRD00000003"), R.id.waitTextView));
        assertEquals(activity.getString(R.string.suspendedCard), text(serial("PRD00000004"), R.id.waitTextView));
    }

    @Test
    public void refusesAWrongCin() {
        Activity activity = serial("PRD00000001");
        // Three wrong CINs: one digit off, a letter in place of a digit, and twelve digits; each
        // must give doesNotMatch and keep the mobile step hidden.
        for (String cin : new String[] {"01234568", "0123456A", "012345678901"}) {
            type(activity, R.id.cinEditText, cin, R.id.cinCmd);
            // The CIN is the assertion message, so a failure names its case.
            assertEquals(cin, activity.getString(R.string.doesNotMatch), text(activity, R.id.cinErrorTextView));
            assertTrue(!shown(activity, R.id.gsmLinearLayout));
        }
    }
}
