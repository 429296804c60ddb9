/*
 * Walks a user without a registered card through recovering it. cinButton_Click looks up the typed
 * CIN through util.callWs. On a usable answer it keeps the server's card and that card's mobile
 * and e-mail. nextStep then asks for each of those still unchecked, mobile first, and
 * gsmButton_Click and emailButton_Click pass the typed value through verifyStep. Once both flags
 * are true, validateCard copies the card into util's Setup_* values and the SQLite setup table,
 * sets the level to 1 and opens userActivity. Because onResume closes the screen whenever the
 * stored level is not 0, returning here after a recovery ends it.
 */
package com.qualador.primerewardsdelivery;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.qualador.primerewardsdelivery.databinding.ActivityLostBinding;

import org.json.JSONObject;

/**
 * Recovers a lost card: the customer's CIN finds the card on the server, then the mobile and the
 * e-mail that the user types must match the server's, as importCardActivity checks them.
 */
public class lostActivity extends AppCompatActivity {
    ActivityLostBinding binding;
    SQLite oSQL;
    /**
     * The server's answer for the CIN, kept for validateCard; it is set only when the card is
     * neither disabled nor suspended.
     */
    JSONObject card;
    /**
     * The expected values are normalised once: the mobile without spaces, the e-mail trimmed and
     * lower-cased, so verifyStep can compare them with its lower-cased input.
     */
    String lcGSM, lcEMail;
    /**
     * Each flag is true once its step is passed, or when the server gave nothing to check for it;
     * nextStep reads them to pick the next step.
     */
    boolean isVerifyGSM, isVerifyMail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        oSQL = new SQLite(this);
        // The level is read from the setup table, so the level 1 that validateCard stores closes
        // this screen when it comes back to the front.
        util.Setup_Level = oSQL.intGetSetup("Setup_Level");
        if (util.Setup_Level != 0) {
            this.finish();
            return;
        }
        binding.cancelButton.setOnClickListener(v -> finish());
        Glide.with(this).load(R.drawable.wait_icon).into(binding.waitImageView);
        // Every step's extra views start hidden; each step shows its own once the one before it
        // succeeds.
        binding.waitImageView.setVisibility(View.GONE);
        binding.waitTextView.setVisibility(View.GONE);
        binding.cinImageView.setVisibility(View.GONE);
        binding.cinErrorTextView.setVisibility(View.GONE);
        binding.gsmLinearLayout.setVisibility(View.GONE);
        binding.gsmImageView.setVisibility(View.GONE);
        binding.gsmErrorTextView.setVisibility(View.GONE);
        binding.emailLinearLayout.setVisibility(View.GONE);
        binding.emailImageView.setVisibility(View.GONE);
        binding.emailErrorTextView.setVisibility(View.GONE);

        binding.cinButton.setOnClickListener(v -> cinButton_Click());
        binding.gsmButton.setOnClickListener(v -> gsmButton_Click());
        binding.emailButton.setOnClickListener(v -> emailButton_Click());
    }

    private void cinButton_Click() {
        binding.cinErrorTextView.setVisibility(View.GONE);
        // Spaces anywhere are dropped, so "012 345 67" is sent as "01234567"; the value is
        // URI-encoded for the query.
        String lcCIN = binding.cinEditText.getText().toString().replace(" ", "").trim();
        if (lcCIN.isEmpty()) {
            binding.cinErrorTextView.setText(R.string.requiredFields);
            binding.cinErrorTextView.setVisibility(View.VISIBLE);
            return;
        }
        // The button hides while the call runs so it can't be pressed again; the callback shows it
        // again before it looks at the answer.
        binding.cinButton.setVisibility(View.GONE);
        binding.waitImageView.setVisibility(View.VISIBLE);
        binding.waitTextView.setVisibility(View.VISIBLE);
        binding.waitTextView.setTextColor(Color.BLACK);
        binding.waitTextView.setText(R.string.pleaseWait);

        util.callWs(this, "?getSerial&serialCard=" + Uri.encode(lcCIN) + "&appVersion=2023.0412", obj -> {
            binding.waitImageView.setVisibility(View.GONE);
            binding.cinButton.setVisibility(View.VISIBLE);
            String lcMessage = obj == null ? getString(R.string.unableToConnectOnDatabase) : obj.optString("Response");
            // Success is any Response containing "Done". A disabled account or a suspended card
            // (state 3) still ends as a failure with its own message, shown in red below without a
            // toast.
            if (obj != null && lcMessage.contains("Done")) {
                if (obj.optInt("Disable") == 1) {
                    lcMessage = getString(R.string.disableAccount);
                } else if (obj.optInt("CardState") == 3) {
                    lcMessage = getString(R.string.suspendedCard);
                } else {
                    card = obj;
                    lcGSM = obj.optString("GSM").replace(" ", "").trim();
                    lcEMail = obj.optString("EMail").trim().toLowerCase();
                    // A field the server left empty needs no check by the user
                    isVerifyGSM = lcGSM.isEmpty();
                    isVerifyMail = lcEMail.isEmpty();
                    binding.waitTextView.setVisibility(View.GONE);
                    binding.cinButton.setVisibility(View.GONE);
                    // The CIN field is locked and its button stays hidden, so the card kept in
                    // card stays the one that was checked.
                    binding.cinEditText.setEnabled(false);
                    binding.cinImageView.setVisibility(View.VISIBLE);
                    nextStep();
                    return;
                }
            } else {
                Toast.makeText(this, lcMessage, Toast.LENGTH_SHORT).show();
            }
            // Reached on every failure: the server's text, the disabled or suspended message, or
            // the unreachable one, shown in red where the waiting text was.
            binding.waitTextView.setText(lcMessage);
            binding.waitTextView.setTextColor(Color.RED);
        });
    }

    /**
     * Each call opens at most one new step. When the server gave neither a mobile nor an e-mail,
     * both flags start true and the card is stored right after the CIN check.
     */
    private void nextStep() {
        if (!isVerifyGSM) {
            binding.gsmLinearLayout.setVisibility(View.VISIBLE);
            binding.gsmEditText.requestFocus();
        } else if (!isVerifyMail) {
            binding.emailLinearLayout.setVisibility(View.VISIBLE);
            binding.emailEditText.requestFocus();
        } else {
            validateCard();
        }
    }

    private void gsmButton_Click() {
        if (verifyStep(binding.gsmEditText, binding.gsmButton, binding.gsmImageView, binding.gsmErrorTextView, lcGSM)) {
            isVerifyGSM = true;
            nextStep();
        }
    }

    private void emailButton_Click() {
        if (verifyStep(binding.emailEditText, binding.emailButton, binding.emailImageView, binding.emailErrorTextView,
                lcEMail)) {
            isVerifyMail = true;
            nextStep();
        }
    }

    // True when the typed value matches the server's, else the step shows why.
    private boolean verifyStep(EditText editText, View button, View checkImageView, TextView errorTextView,
                               String lcExpected) {
        String lcInput = editText.getText().toString().trim().toLowerCase();
        // The error line is shown up front and hidden again only when the value matches.
        errorTextView.setVisibility(View.VISIBLE);
        if (lcInput.isEmpty()) {
            errorTextView.setText(R.string.requiredFields);
            return false;
        }
        if (!lcInput.equals(lcExpected)) {
            errorTextView.setText(R.string.doesNotMatch);
            return false;
        }
        errorTextView.setVisibility(View.GONE);
        // A passed step is locked: its field is disabled, its button hidden and the check mark
        // shown instead.
        editText.setEnabled(false);
        button.setVisibility(View.GONE);
        checkImageView.setVisibility(View.VISIBLE);
        return true;
    }

    // Stores the card as importCardActivity.validateCard does.
    private void validateCard() {
        util.Setup_CIN = card.optString("CIN").replace(" ", "").trim();
        oSQL.PutSetup("Setup_CIN", util.Setup_CIN);
        util.Setup_FamilyName = card.optString("FamilyName");
        oSQL.PutSetup("Setup_FamilyName", util.Setup_FamilyName);
        util.Setup_FirstName = card.optString("FirstName");
        oSQL.PutSetup("Setup_FirstName", util.Setup_FirstName);
        // Dashes in the birth date become slashes, e.g. "15-03-1985" gives "15/03/1985".
        util.Setup_DDN = card.optString("DDN").replace("-", "/");
        oSQL.PutSetup("Setup_DDN", util.Setup_DDN);
        util.Setup_Mobile = lcGSM;
        oSQL.PutSetup("Setup_Mobile", util.Setup_Mobile);
        util.Setup_Email = lcEMail;
        oSQL.PutSetup("Setup_Email", util.Setup_Email);
        util.Setup_Customer_Id = card.optInt("CustomerId");
        oSQL.PutSetup("Setup_Customer_Id", String.valueOf(util.Setup_Customer_Id));
        util.Setup_Gov_Id = card.optInt("GovId");
        oSQL.PutSetup("Setup_Gov_Id", String.valueOf(util.Setup_Gov_Id));
        util.Setup_CustomerDisable = card.optInt("Disable");
        oSQL.PutSetup("Setup_CustomerDisable", String.valueOf(util.Setup_CustomerDisable));
        util.Setup_Validate_Email = card.optInt("is_VMail") == 1;
        oSQL.PutSetup("Setup_Validate_Email", (util.Setup_Validate_Email ? "Yes" : "No"));
        util.Setup_QR_Code = card.optString("Code").replace(" ", "").trim();
        oSQL.PutSetup("Setup_QR_Code", util.Setup_QR_Code);
        util.Setup_Card_Id = card.optInt("CardId");
        oSQL.PutSetup("Setup_Card_Id", String.valueOf(util.Setup_Card_Id));
        // A missing CardType or CardState defaults to 1, while the other missing ints give 0.
        util.Setup_Card_Type = card.optInt("CardType", 1);
        oSQL.PutSetup("Setup_Card_Type", String.valueOf(util.Setup_Card_Type));
        util.Setup_Card_State = card.optInt("CardState", 1);
        oSQL.PutSetup("Setup_Card_State", String.valueOf(util.Setup_Card_State));
        util.Setup_PinCode = card.optInt("PinCode");
        oSQL.PutSetup("Setup_PinCode", String.valueOf(util.Setup_PinCode));
        // Level 1 marks the card as registered; onResume reads it and closes this screen when it
        // is shown again.
        util.Setup_Level = 1;
        oSQL.PutSetup("Setup_Level", String.valueOf(util.Setup_Level));

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.information));
        alertDialog.setMessage(getString(R.string.congratulations1));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", (dialog, which) -> {
            dialog.dismiss();
            // This screen is not finished here; onResume does that when the user comes back, since
            // the stored level is now 1.
            startActivity(new Intent(this, userActivity.class));
        });
        alertDialog.show();
    }
}
