/*
 * Opens the balance screen against the stub web service. It checks the totals and dates shown for
 * card 1, and the message shown for a card without operations and for an unreachable service.
 */
package com.qualador.primerewardsdelivery;

import static com.qualador.primerewardsdelivery.ImportCardTest.shown;
import static com.qualador.primerewardsdelivery.ImportCardTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BalanceTest extends AppTest {
    private static Activity open() {
        Activity activity = Robolectric.buildActivity(balanceActivity.class).setup().get();
        // Both tests wait on this row, which shows once the call has ended, whatever its result.
        waitFor(() -> shown(activity, R.id.cmdLinearLayout));
        return activity;
    }

    @Test
    public void showsTheTotalsThatTheServiceComputes() {
        registerCard1();
        Activity activity = open();
        assertEquals("667.690 TND", text(activity, R.id.debitTextView));
        assertEquals("105.000 TND", text(activity, R.id.creditTextView));
        // 562.690 is the 667.690 debit less the 105.000 credit; the 12 operations checked below
        // are 8 plus 4.
        assertEquals("562.690 TND", text(activity, R.id.balanceTextView));
        assertEquals("8 operation(s).", text(activity, R.id.nbrOpDebitTextView));
        assertEquals("4 operation(s).", text(activity, R.id.nbrOpCreditTextView));
        assertEquals("12 operation(s).", text(activity, R.id.nbrOpBalanceTextView));
        assertEquals("05/01/2023", text(activity, R.id.firstDateTextView));
        assertEquals("19/04/2023", text(activity, R.id.lastDateTextView));
    }

    @Test
    public void showsTheServiceTextOrThatItIsUnreachable() {
        util.Setup_Card_Id = 2;
        assertEquals("No operation on this card.", text(open(), R.id.waitTextView));
        serviceDown();
        Activity activity = open();
        assertEquals(activity.getString(R.string.unableToConnectOnDatabase), text(activity, R.id.waitTextView));
    }
}
