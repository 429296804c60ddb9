/*
 * Tests the QR code screen for a registered card. open() builds it and waits for the wait image to
 * hide. The drawn bitmap must decode back to the card code with ZXing, and the balance, operation
 * count and title must match the service. The other two tests walk the mobile and e-mail checks.
 * One sends an SMS code that lands in stub.outbox and is then typed on the screen. The other opens
 * the mailed link over HTTP before the e-mail check. Both end with the panel hidden and the flag
 * saved as Yes.
 */
package com.qualador.primerewardsdelivery;

import static com.qualador.primerewardsdelivery.ImportCardTest.shown;
import static com.qualador.primerewardsdelivery.ImportCardTest.text;
import static com.qualador.primerewardsdelivery.ImportCardTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class QrCodeTest extends AppTest {
    private static Activity open() {
        Activity activity = Robolectric.buildActivity(qrCodeActivity.class).setup().get();
        waitFor(() -> !shown(activity, R.id.waitImageView));
        return activity;
    }

    @Test
    public void drawsTheCardCodeAsQrAndShowsTheBalance() throws Exception {
        registerCard1();
        Activity activity = open();
        // The ImageView's drawable is read back as a bitmap and decoded, so the test checks the
        // code the image actually encodes, not merely that an image is set.
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qrCodeImageView)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Offset 0 and a stride equal to the width copy the rows back to back into one array of
        // width times height pixels.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("PRD00000001", new QRCodeReader().decode(image).getText());
        // The balance has three decimals followed by the currency, as in 562.690 TND.
        assertEquals("562.690 TND", text(activity, R.id.balanceTextView));
        assertEquals("12 operation(s).", text(activity, R.id.nbrOpBalanceTextView));
        // The title is the serialNumber string, a space, then the card code.
        assertEquals(activity.getString(R.string.serialNumber) + " PRD00000001", activity.getTitle().toString());
    }

    @Test
    public void verifiesTheMobileWithTheSmsCode() {
        registerCard1();
        // The PIN is fixed before the screen opens, so the SMS sent and the check below both use
        // 4321.
        util.Setup_smsPinCode = 4321;
        Activity activity = open();
        // Card 1's e-mail is already validated, so only the mobile button shows in the panel.
        assertTrue(shown(activity, R.id.missingGsmEmailLinearLayout));
        assertFalse(shown(activity, R.id.notVerifiedEmailCmd));
        activity.findViewById(R.id.notVerifiedGSMCmd).performClick();
        activity.findViewById(R.id.sendSmsCmd).performClick();
        // The SMS goes out off the main thread, so the test polls until outbox has an entry.
        waitFor(() -> !stub.outbox.isEmpty());
        assertEquals("SMS to 98765432: your verification code is 4321", stub.outbox.get(0));

        // A wrong code must set an error on the field and leave the flag false.
        type(activity, R.id.smsEditText, "1234", R.id.verifySmsCmd);
        assertEquals(activity.getString(R.string.incorrectSMScode),
                ((EditText) activity.findViewById(R.id.smsEditText)).getError().toString());
        assertFalse(util.Setup_Validate_Mobile);
        type(activity, R.id.smsEditText, "4321", R.id.verifySmsCmd);
        assertTrue(util.Setup_Validate_Mobile);
        assertEquals("Yes", new SQLite(RuntimeEnvironment.getApplication()).GetSetup("Setup_Validate_Mobile"));
        assertFalse(shown(activity, R.id.missingGsmEmailLinearLayout));
        // The customer's vGsm flag on the service side is polled because it is set after the local
        // flag.
        waitFor(() -> stub.customers.get(1).vGsm == 1);
    }

    @Test
    public void verifiesTheEmailOnceTheMailsLinkWasOpened() throws Exception {
        registerCard1();
        // The service, util and screen are put in the state of a verified mobile and an unverified
        // e-mail before the screen opens.
        stub.customers.get(1).vMail = 0;
        util.Setup_Validate_Email = false;
        util.Setup_Validate_Mobile = true;
        Activity activity = open();
        assertTrue(shown(activity, R.id.missingGsmEmailLinearLayout));
        assertFalse(shown(activity, R.id.notVerifiedGSMCmd));
        activity.findViewById(R.id.notVerifiedEmailCmd).performClick();
        activity.findViewById(R.id.verifyEmailCmd).performClick();
        // Checking before the link is opened must give the emailNonVerified toast.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.emailNonVerified), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.sendEmailCmd).performClick();
        waitFor(() -> !stub.outbox.isEmpty());
        String link = stub.outbox.get(0).substring(stub.outbox.get(0).indexOf("http://"));
        // Reading the whole response completes the request, which the test relies on to mark the
        // e-mail as verified on the service.
        try (InputStream in = new URL(link).openStream()) {
            in.readAllBytes();
        }
        activity.findViewById(R.id.verifyEmailCmd).performClick();
        // waitFor polls until the answer to the second check sets the flag.
        waitFor(() -> util.Setup_Validate_Email);
        assertEquals("Yes", new SQLite(RuntimeEnvironment.getApplication()).GetSetup("Setup_Validate_Email"));
        assertFalse(shown(activity, R.id.missingGsmEmailLinearLayout));
    }
}
