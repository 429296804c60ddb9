/*
 * Shows the registered card's code as a QR image with its current balance, and lets the user
 * verify the mobile and the e-mail. onCreate draws the QR code, wires the buttons and starts
 * readBalance. The verification panels stay hidden until a not-verified button opens one, and
 * showMissing, run after each panel change, shows those buttons from util's Setup_Validate_*
 * flags. A passed check sets its flag in util and in the SQLite setup table, then hides its panel.
 */
package com.qualador.primerewardsdelivery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qualador.primerewardsdelivery.databinding.ActivityQrCodeBinding;

/**
 * The card's code as a QR image with the balance, and the verification of the mobile (by an SMS
 * code) and of the e-mail (by the link of the confirmation mail).
 */
public class qrCodeActivity extends AppCompatActivity {
    ActivityQrCodeBinding binding;
    SQLite oSQL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.serialNumber) + " " + util.Setup_QR_Code);
        oSQL = new SQLite(this);

        try {
            // The matrix is 300 by 300 and copied pixel by pixel, dark modules black and the rest
            // white; if encoding fails, the image view is left without a bitmap.
            BitMatrix matrix = new QRCodeWriter().encode(util.Setup_QR_Code, BarcodeFormat.QR_CODE, 300, 300);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            binding.qrCodeImageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        Glide.with(this).load(R.drawable.wait_icon).into(binding.waitImageView);
        binding.balanceCmd.setOnClickListener(v -> startActivity(new Intent(this, balanceActivity.class)));
        binding.closeCmd.setOnClickListener(v -> finish());
        binding.notVerifiedGSMCmd.setOnClickListener(v -> showSms(true));
        binding.notVerifiedEmailCmd.setOnClickListener(v -> showEmail(true));
        // The service sends the code held in Setup_smsPinCode to the mobile; verifySmsCmd_Click
        // later compares the typed code with that same value on the device.
        binding.sendSmsCmd.setOnClickListener(v -> util.callWs(this, "?sendSms&mobile=" + util.Setup_Mobile
                + "&code=" + util.Setup_smsPinCode, this::toastResponse));
        binding.verifySmsCmd.setOnClickListener(v -> verifySmsCmd_Click());
        binding.sendEmailCmd.setOnClickListener(v -> util.callWs(this, "?sendConfirmationMail&customerId="
                + util.Setup_Customer_Id + "&serialNumber=" + util.Setup_QR_Code, this::toastResponse));
        // The e-mail is verified by the link in the mail, on the server's side, so this button
        // reads the card again and sets the flag only when is_VMail is 1.
        binding.verifyEmailCmd.setOnClickListener(v -> util.callWs(this, "?getSerial&serialCard="
                + util.urlBuild(util.Setup_QR_Code), obj -> {
            if (obj != null && obj.optInt("is_VMail") == 1) {
                util.Setup_Validate_Email = true;
                oSQL.PutSetup("Setup_Validate_Email", "Yes");
                Toast.makeText(this, R.string.verified, Toast.LENGTH_SHORT).show();
                showEmail(false);
            } else {
                Toast.makeText(this, obj == null ? R.string.unableToConnectOnDatabase : R.string.emailNonVerified,
                        Toast.LENGTH_SHORT).show();
            }
        }));

        // Both panels start hidden; these calls also run showMissing, which sets the first state
        // of the not-verified buttons.
        showSms(false);
        showEmail(false);
        readBalance();
    }

    private void showSms(boolean llShow) {
        int lnVisibility = llShow ? View.VISIBLE : View.GONE;
        binding.smsTextView.setVisibility(lnVisibility);
        binding.sendSmsCmd.setVisibility(lnVisibility);
        binding.smsEditText.setVisibility(lnVisibility);
        binding.verifySmsCmd.setVisibility(lnVisibility);
        binding.smsSpace.setVisibility(lnVisibility);
        showMissing();
    }

    private void showEmail(boolean llShow) {
        int lnVisibility = llShow ? View.VISIBLE : View.GONE;
        binding.emailTextView.setVisibility(lnVisibility);
        binding.sendEmailCmd.setVisibility(lnVisibility);
        binding.verifyEmailCmd.setVisibility(lnVisibility);
        showMissing();
    }

    private void showMissing() {
        // The whole missing-verification block hides only when both flags are true; each button
        // hides on its own flag.
        binding.missingGsmEmailLinearLayout.setVisibility(
                util.Setup_Validate_Mobile && util.Setup_Validate_Email ? View.GONE : View.VISIBLE);
        binding.notVerifiedGSMCmd.setVisibility(util.Setup_Validate_Mobile ? View.GONE : View.VISIBLE);
        binding.notVerifiedEmailCmd.setVisibility(util.Setup_Validate_Email ? View.GONE : View.VISIBLE);
    }

    private void verifySmsCmd_Click() {
        String lcCode = binding.smsEditText.getText().toString().trim();
        if (lcCode.isEmpty()) {
            binding.smsEditText.setError(getString(R.string.requiredFields));
        } else if (!lcCode.equals(String.valueOf(util.Setup_smsPinCode))) {
            binding.smsEditText.setError(getString(R.string.incorrectSMScode));
        } else {
            util.Setup_Validate_Mobile = true;
            oSQL.PutSetup("Setup_Validate_Mobile", "Yes");
            // The server is told too; that call has no callback, so its result is neither awaited
            // nor shown.
            util.update_Is_VGsm(this, true);
            Toast.makeText(this, R.string.verified, Toast.LENGTH_SHORT).show();
            showSms(false);
        }
    }

    private void toastResponse(org.json.JSONObject obj) {
        String lcMessage = obj == null ? getString(R.string.unableToConnectOnDatabase) : obj.optString("Response");
        Toast.makeText(this, lcMessage, Toast.LENGTH_SHORT).show();
    }

    private void readBalance() {
        binding.waitImageView.setVisibility(View.VISIBLE);
        binding.waitTextView.setVisibility(View.VISIBLE);
        util.callWs(this, "?getSolde&cardId=" + util.Setup_Card_Id + "&appVersion=2023.0412", obj -> {
            binding.waitImageView.setVisibility(View.GONE);
            if (obj != null && obj.optString("Response").contains("Done")) {
                // The balance is debit minus credit, e.g. 667.690 - 105.000 = 562.690, shown with
                // three decimals and the currency.
                double lnBalance = obj.optDouble("debit") - obj.optDouble("credit");
                binding.balanceTextView.setText(util.M2A(lnBalance) + " " + util.Setup_Currency);
                // The operation count is the sum of both sides, e.g. 8 + 4 = 12.
                binding.nbrOpBalanceTextView.setText((obj.optInt("nbrOpDebit") + obj.optInt("nbrOpCredit")) + " operation(s).");
                binding.waitTextView.setVisibility(View.GONE);
            } else {
                // On failure the spinner stops and the waiting text turns red, showing the
                // server's text or the unreachable message.
                binding.waitTextView.setText(obj == null ? getString(R.string.unableToConnectOnDatabase) : obj.optString("Response"));
                binding.waitTextView.setTextColor(Color.RED);
            }
        });
    }
}
