/*
 * Tests the operations history screen against the service. open() builds the screen and polls
 * until the wait image is hidden. The loader's rows must reach the list only once the UI thread
 * has run. When the service is down, the unable-to-connect text must show in place of the list.
 */
package com.qualador.primerewardsdelivery;

import static com.qualador.primerewardsdelivery.ImportCardTest.shown;
import static com.qualador.primerewardsdelivery.ImportCardTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CompteTest extends AppTest {
    private static Activity open() {
        Activity activity = Robolectric.buildActivity(compteActivity.class).setup().get();
        waitFor(() -> !shown(activity, R.id.waitImageView));
        return activity;
    }

    @Test
    public void showsTheLastTenOperationsNewestFirst() throws InterruptedException {
        registerCard1();
        Activity activity;
        synchronized (stub) { // holds the service's answer until the screen is up
            activity = Robolectric.buildActivity(compteActivity.class).setup().get();
        }
        ListView list = activity.findViewById(R.id.compteListView);
        Thread.sleep(500);
        // The loader has had its answer; its rows reach the attached adapter on the UI thread only.
        assertEquals(0, list.getAdapter().getCount());
        // waitFor returns once the wait image is gone, which the test takes as the point where the
        // rows are in the adapter.
        waitFor(() -> !shown(activity, R.id.waitImageView));
        // Card 1 has 12 operations (the QR screen shows "12 operation(s)."), so a count of 10
        // shows the list is capped at the last ten.
        assertEquals(10, list.getAdapter().getCount());
        // Row 0 is the newest operation; getView with a null convertView builds a fresh row from
        // the adapter.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("2023-04-19", ((TextView) first.findViewById(R.id.dateTextView)).getText().toString());
        // Amounts have three decimals and a leading minus sign for a debit, as in -25.000.
        assertEquals("-25.000", ((TextView) first.findViewById(R.id.montantTextView)).getText().toString());
        assertEquals("Tunis Centre", ((TextView) first.findViewById(R.id.pdvNameTextView)).getText().toString());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("99.990", ((TextView) second.findViewById(R.id.montantTextView)).getText().toString());
    }

    @Test
    public void serviceDownShowsUnableToConnect() {
        registerCard1();
        serviceDown();
        // open() also returns when the load fails, because the wait image hides then too, so the
        // error text can be read at once.
        Activity activity = open();
        assertEquals(activity.getString(R.string.unableToConnectOnDatabase), text(activity, R.id.waitTextView));
    }
}
