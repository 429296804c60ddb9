/*
 * Tests the account screen in its two roles: creating a customer and card from a CIN, and editing
 * or resetting the registered one. newCustomer submits a CIN and waits until either the form or
 * the CIN error shows. fill sets the form fields, picks governorate index 5 and idles the looper.
 * Saves reach the service in the background, so the tests wait for the screen to finish or for
 * stub's maps and outbox to change. Bad input must show in the field's error view and leave the
 * customer count unchanged.
 */
package com.qualador.primerewardsdelivery;

import static com.qualador.primerewardsdelivery.ImportCardTest.shown;
import static com.qualador.primerewardsdelivery.ImportCardTest.text;
import static com.qualador.primerewardsdelivery.ImportCardTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import webservice.ApiStub;

public class UserTest extends AppTest {
    private static void fill(Activity activity, String ddn, String mobile, String email) {
        ((EditText) activity.findViewById(R.id.familyNameEditText)).setText("Doe");
        ((EditText) activity.findViewById(R.id.firstNameEditText)).setText("Jane");
        ((EditText) activity.findViewById(R.id.ddnEditText)).setText(ddn);
        ((EditText) activity.findViewById(R.id.mobileEditText)).setText(mobile);
        ((EditText) activity.findViewById(R.id.eMailEditText)).setText(email);
        ((Spinner) activity.findViewById(R.id.govSpinner)).setSelection(5);
        // idleFor(0) runs pending main-thread work, so callbacks queued by these changes, such as
        // the spinner's, arrive before the send.
        idleFor(0);
    }

    private static Activity newCustomer(String cin) {
        Activity activity = Robolectric.buildActivity(userActivity.class).setup().get();
        type(activity, R.id.cinEditText, cin, R.id.cinButton);
        // Either view ends the wait: the form for a free CIN, or the error for one that is
        // refused.
        waitFor(() -> shown(activity, R.id.mainLinearLayout) || shown(activity, R.id.errorCinTextView));
        return activity;
    }

    @Test
    public void createsTheCustomerAndCardAndSendsTheConfirmationMail() {
        Activity activity = newCustomer("05555555");
        // The e-mail is typed in mixed case to check that the service receives it in lower case.
        fill(activity, "01/01/1990", "12 345 678", "Jane@Mail.example");
        activity.findViewById(R.id.sendCmd).performClick();
        waitFor(activity::isFinishing);

        ApiStub.Customer customer = stub.customers.lastEntry().getValue();
        assertEquals("05555555", customer.cin);
        // The birth date typed as 01/01/1990 reaches the service as 01-01-1990.
        assertEquals("01-01-1990", customer.ddn);
        assertEquals("jane@mail.example", customer.email);
        // govId 5 matches the spinner index that fill selects.
        assertEquals(5, customer.govId);
        SQLite oSQL = new SQLite(RuntimeEnvironment.getApplication());
        assertEquals(1, oSQL.intGetSetup("Setup_Level"));
        // The newest card the service holds must be the one saved locally.
        assertEquals(stub.cards.lastEntry().getValue().code, oSQL.GetSetup("Setup_QR_Code"));
        waitFor(() -> !stub.outbox.isEmpty());
        assertTrue(stub.outbox.get(0).startsWith("Mail to jane@mail.example"));
    }

    @Test
    public void aCinThatACustomerHoldsShowsTheServiceText() {
        // CIN 1234567 is expected to belong to an existing customer, and the service's own text is
        // shown.
        Activity activity = newCustomer("1234567");
        assertEquals("Votre compte existe déjà !", text(activity, R.id.errorCinTextView));
        assertFalse(shown(activity, R.id.mainLinearLayout));
        // continueCinButton lets the user go on to the form anyway.
        activity.findViewById(R.id.continueCinButton).performClick();
        assertTrue(shown(activity, R.id.mainLinearLayout));
    }

    @Test
    public void aFailedSaveLetsTheUserSendAgain() {
        Activity activity = newCustomer("05555555");
        fill(activity, "01/01/1990", "12345678", "jane@mail.example");
        // The service goes down after the CIN step, so only the save fails.
        serviceDown();
        activity.findViewById(R.id.sendCmd).performClick();
        waitFor(() -> !shown(activity, R.id.waitImageView));
        assertEquals(activity.getString(R.string.unableToConnectOnDatabase), text(activity, R.id.waitTextView));
        // The send button shows again so the save can be retried.
        assertTrue(shown(activity, R.id.sendCmd));
    }

    @Test
    public void theFormRefusesEachBadFieldWithoutCallingTheService() {
        Activity activity = newCustomer("05555555");
        int customers = stub.customers.size();
        String[][] cases = {
                // ddn, mobile, e-mail, field, message
                {"", "", "", "errorDdnTextView", "minorWarning"},
                {"01/01/2020", "12345678", "jane@mail.example", "errorDdnTextView", "minorWarning"},
                {"31/02/1990", "12345678", "jane@mail.example", "errorDdnTextView", "invalidField"},
                {"01/01/1990", "1234567", "jane@mail.example", "errorMobileTextView", "invalidField"},
                {"01/01/1990", "1234567a", "jane@mail.example", "errorMobileTextView", "invalidField"},
                {"01/01/1990", "", "jane@mail.example", "errorMobileTextView", "requiredFields"},
                {"01/01/1990", "12345678", "jane@mail", "errorEmailTextView", "invalidField"},
                {"01/01/1990", "12345678", "", "errorEmailTextView", "requiredFields"},
        };
        // The same screen serves every case, so each fill overwrites the previous inputs.
        for (String[] c : cases) {
            fill(activity, c[0], c[1], c[2]);
            activity.findViewById(R.id.sendCmd).performClick();
            // The view and string names in each row are turned into ids with getIdentifier.
            int field = activity.getResources().getIdentifier(c[3], "id", activity.getPackageName());
            int message = activity.getResources().getIdentifier(c[4], "string", activity.getPackageName());
            // The three inputs form the failure message, so it names the case: 01/01/2020 must
            // give minorWarning, and 31/02/1990, a date that does not exist, must give
            // invalidField.
            assertEquals(c[0] + " " + c[1] + " " + c[2], activity.getString(message), text(activity, field));
            assertTrue(shown(activity, R.id.mainLinearLayout));
        }
        // A short idle gives any service call that might have started time to land before the
        // count is compared.
        idleFor(200);
        assertEquals(customers, stub.customers.size());
    }

    @Test
    public void refusesABadCin() {
        Activity activity = Robolectric.buildActivity(userActivity.class).setup().get();
        // An empty CIN gives missingIdCard; six digits and 22345678 both give invalidIdCard.
        String[][] cases = {{"", "missingIdCard"}, {"123456", "invalidIdCard"}, {"22345678", "invalidIdCard"}};
        for (String[] c : cases) {
            type(activity, R.id.cinEditText, c[0], R.id.cinButton);
            int message = activity.getResources().getIdentifier(c[1], "string", activity.getPackageName());
            assertEquals(c[0], activity.getString(message), text(activity, R.id.errorCinTextView));
            // The CIN button stays visible, so the form is never reached.
            assertTrue(shown(activity, R.id.cinButton));
        }
    }

    @Test
    public void aChangedEmailIsSavedAndNoLongerVerified() {
        registerCard1();
        Activity activity = Robolectric.buildActivity(userActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.eMailEditText)).setText("amel@new.example");
        // Only the e-mail changes; sending saves it to the service and closes the screen.
        activity.findViewById(R.id.sendCmd).performClick();
        waitFor(activity::isFinishing);

        assertEquals("amel@new.example", stub.customers.get(1).email);
        // A changed e-mail resets its verification on the service, in the local setup and in util.
        assertEquals(0, stub.customers.get(1).vMail);
        assertEquals("No", new SQLite(RuntimeEnvironment.getApplication()).GetSetup("Setup_Validate_Email"));
        assertFalse(util.Setup_Validate_Email);
    }

    @Test
    public void initializeForgetsTheCardResetsTheServerAndQuits() {
        registerCard1();
        stub.customers.get(1).vGsm = 1;
        Activity activity = Robolectric.buildActivity(userActivity.class).setup().get();
        activity.findViewById(R.id.initializeCmd).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm button before the checks below.
        idleFor(0);

        assertTrue(activity.isFinishing());
        // forceExit makes the main menu finish when it resumes, as MainMenuTest checks.
        assertTrue(util.forceExit);
        // The local setup table must be emptied.
        assertEquals(0, new SQLite(RuntimeEnvironment.getApplication()).CountRec("setup", "1"));
        // The service's mobile and e-mail flags are reset in the background, so they are polled.
        waitFor(() -> stub.customers.get(1).vGsm == 0 && stub.customers.get(1).vMail == 0);
    }
}
