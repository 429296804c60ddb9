/*
 * Imports a rewards card onto the device and saves its owner's details as setup values. The user
 * enters a card serial. A worker thread sends it to a web service and stores the returned customer
 * and card values in fields. The user then has to retype each nonempty value among CIN, GSM and
 * email, in that order, and each must match the server's value. Once every check passes,
 * validateCard copies the values into util and into the SQLite setup store, sets the setup level
 * to 1 and opens userActivity.
 */
package com.qualador.primerewardsdelivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is held in fields because the click handlers, the network worker and validateCard
 * all read and write the same values. The verify flags record which steps are done so that each
 * step can choose the next one.
 */
public class importCardActivity extends AppCompatActivity {
    Button              cancelCmd;
    TextView            waitTextView;
    ImageView           waitImageView;
    SQLite              oSQL;
    /**
     * Set to true only after the server accepts the serial and neither the account nor the card is
     * blocked.
     */
    boolean             isVerifySerial;
    Button              serialCmd;
    ImageView           serialImageView;
    EditText            serialEditText;
    TextView            serialErrorTextView;
    /**
     * Customer values from the serial lookup. They are reset before each request and filled only
     * when the response contains "Done".
     */
    String              lcCIN, lcFamilyName, lcFirstName, lcDDN, lcGSM, lcEMail;
    int                 lnCustomerId, lnGovId, lnDisable;
    String              lcCode;
    /**
     * Card values from the same response. Type and state default to 1 when the lookup fails or is
     * refused.
     */
    int                 lnCardId, lnCardType, lnCardState, lnPinCode;
    String              lcSerial;
    /**
     * True once the entered CIN matches, or right away when the server sent no CIN.
     */
    boolean             isVerifyCIN;
    LinearLayout        cinLinearLayout;
    Button              cinCmd;
    ImageView           cinImageView;
    EditText            cinEditText;
    TextView            cinErrorTextView;
    /**
     * True once the entered GSM matches, or right away when the server sent no GSM.
     */
    boolean             isVerifyGSM;
    LinearLayout        gsmLinearLayout;
    Button              gsmCmd;
    ImageView           gsmImageView;
    EditText            gsmEditText;
    TextView            gsmErrorTextView;
    /**
     * True once the entered email matches, or right away when the server sent no email.
     */
    boolean             isVerifyMail;
    LinearLayout        emailLinearLayout;
    Button              emailCmd;
    ImageView           emailImageView;
    EditText            emailEditText;
    TextView            emailErrorTextView;
    /**
     * True when the server's is_VMail value is 1. validateCard stores it as "Yes" or "No".
     */
    boolean             is_VMail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_card);
    }

    /**
     * The screen is rebuilt on every resume, so a return to this activity starts the import from
     * the serial step again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        oSQL = new SQLite(this);
        util.Setup_Level = oSQL.intGetSetup("Setup_Level");
        // Any nonzero setup level closes the screen before any view is wired. validateCard stores
        // 1, so after a successful import this screen finishes as soon as the user comes back to
        // it.
        if (util.Setup_Level != 0) {
            this.finish();
            return;
        }
        cancelCmd = findViewById(R.id.cancelCmd);
        cancelCmd.setOnClickListener(v -> finish());

        waitTextView = findViewById(R.id.waitTextView);
        waitImageView = findViewById(R.id.waitImageView);

        // The spinner and its message stay hidden until a lookup is running.
        waitTextView.setVisibility(View.GONE);
        waitImageView.setVisibility(View.GONE);

        Glide.with(this).load(R.drawable.wait_icon).into(waitImageView);

        isVerifyCIN = false;
        serialCmd = findViewById(R.id.serialCmd);
        serialImageView = findViewById(R.id.serialImageView);
        serialEditText = findViewById(R.id.serialEditText);
        serialErrorTextView = findViewById(R.id.serialErrorTextView);

        serialImageView.setVisibility(View.GONE);
        serialErrorTextView.setVisibility(View.GONE);

        serialEditText.setVisibility(View.VISIBLE);

        // A button click and the Enter key both lead to the same handler. The same pattern is used
        // for every step below.
        serialCmd.setOnClickListener(v -> serialCmd_Click(importCardActivity.this));
        serialEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            // Acting only on ACTION_DOWN stops one Enter press from firing twice, once on key down
            // and once on key up.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    serialCmd_Click(importCardActivity.this);
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still gets its
            // default key handling.
            return false;
        });

        isVerifyCIN = false;
        cinLinearLayout = findViewById(R.id.cinLinearLayout);
        cinImageView = findViewById(R.id.cinImageView);
        cinEditText = findViewById(R.id.cinEditText);
        cinErrorTextView = findViewById(R.id.cinErrorTextView);
        cinCmd = findViewById(R.id.cinCmd);

        // The CIN, GSM and email sections stay hidden until a serial lookup succeeds. Each then
        // appears only when the step before it is done.
        cinLinearLayout.setVisibility(View.GONE);
        cinImageView.setVisibility(View.GONE);
        cinErrorTextView.setVisibility(View.GONE);

        cinEditText.setVisibility(View.VISIBLE);

        cinCmd.setOnClickListener(v -> cinCmd_Click(importCardActivity.this));
        cinEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    cinCmd_Click(importCardActivity.this);
                }
            }
            return false;
        });

        isVerifyGSM = false;
        gsmLinearLayout = findViewById(R.id.gsmLinearLayout);
        gsmImageView = findViewById(R.id.gsmImageView);
        gsmEditText = findViewById(R.id.gsmEditText);
        gsmErrorTextView = findViewById(R.id.gsmErrorTextView);
        gsmCmd = findViewById(R.id.gsmCmd);

        gsmLinearLayout.setVisibility(View.GONE);
        gsmImageView.setVisibility(View.GONE);
        gsmErrorTextView.setVisibility(View.GONE);

        gsmEditText.setVisibility(View.VISIBLE);

        gsmCmd.setOnClickListener(v -> gsmCmd_Click(importCardActivity.this));
        gsmEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    gsmCmd_Click(importCardActivity.this);
                }
            }
            return false;
        });

        isVerifyMail = false;
        emailLinearLayout = findViewById(R.id.emailLinearLayout);
        emailImageView = findViewById(R.id.emailImageView);
        emailEditText = findViewById(R.id.emailEditText);
        emailErrorTextView = findViewById(R.id.emailErrorTextView);
        emailCmd = findViewById(R.id.emailCmd);

        emailLinearLayout.setVisibility(View.GONE);
        emailImageView.setVisibility(View.GONE);
        emailErrorTextView.setVisibility(View.GONE);

        emailEditText.setVisibility(View.VISIBLE);

        emailCmd.setOnClickListener(v -> emailCmd_Click(importCardActivity.this));
        emailEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    emailCmd_Click(importCardActivity.this);
                }
            }
            return false;
        });
    }

    /**
     * This is the last check. A match always ends in validateCard, because the CIN and GSM steps
     * open this section only after their own checks are done.
     */
    private void emailCmd_Click(Context context) {
        emailErrorTextView.setVisibility(View.GONE);
        emailCmd.setVisibility(View.GONE);

        String lcEMail = emailEditText.getText().toString().trim().toLowerCase();
        if (lcEMail.isEmpty()) {
            emailErrorTextView.setText(R.string.requiredFields);
            emailErrorTextView.setVisibility(View.VISIBLE);
            emailCmd.setVisibility(View.VISIBLE);
            emailEditText.setVisibility(View.VISIBLE);
            emailEditText.requestFocus();
            System.out.println(">>>>>>>>>> emailEditText.requestFocus()");
            return;
        }

        // The local lcEMail hides the field. The qualified name reaches the value the server
        // returned.
        if (!lcEMail.equals(importCardActivity.this.lcEMail)) {
            emailErrorTextView.setText(R.string.doesNotMatch);
            emailErrorTextView.setVisibility(View.VISIBLE);
            emailCmd.setVisibility(View.VISIBLE);
            emailEditText.setVisibility(View.VISIBLE);
            emailEditText.requestFocus();
            System.out.println(">>>>>>>>>> emailEditText.requestFocus()");
            return;
        }

        // Disabling the input locks a matched value so it cannot be edited before the values are
        // saved.
        emailEditText.setEnabled(false);
        emailImageView.setVisibility(View.VISIBLE);
        emailCmd.setVisibility(View.GONE);

        validateCard(context);
    }

    /**
     * Each value goes into a static util field and into the setup store as a string. Ints are
     * saved through String.valueOf and the email flag as "Yes" or "No". It reads the fields filled
     * by the serial lookup, so it must run only after a successful lookup.
     */
    private void validateCard(Context context) {
        util.Setup_CIN = lcCIN;
        oSQL.PutSetup("Setup_CIN", util.Setup_CIN);
        util.Setup_FamilyName = lcFamilyName;
        oSQL.PutSetup("Setup_FamilyName", util.Setup_FamilyName);
        util.Setup_FirstName = lcFirstName;
        oSQL.PutSetup("Setup_FirstName", util.Setup_FirstName);
        util.Setup_DDN = lcDDN;
        oSQL.PutSetup("Setup_DDN", util.Setup_DDN);
        util.Setup_Mobile = lcGSM;
        oSQL.PutSetup("Setup_Mobile", util.Setup_Mobile);
        util.Setup_Email = lcEMail;
        oSQL.PutSetup("Setup_Email", util.Setup_Email);
        util.Setup_Customer_Id = lnCustomerId;
        oSQL.PutSetup("Setup_Customer_Id", String.valueOf(util.Setup_Customer_Id));
        util.Setup_Gov_Id = lnGovId;
        oSQL.PutSetup("Setup_Gov_Id", String.valueOf(util.Setup_Gov_Id));
        util.Setup_CustomerDisable = lnDisable;
        oSQL.PutSetup("Setup_CustomerDisable", String.valueOf(util.Setup_CustomerDisable));
        util.Setup_Validate_Email = is_VMail;
        oSQL.PutSetup("Setup_Validate_Email", (util.Setup_Validate_Email ? "Yes" : "No"));
        util.Setup_QR_Code = lcCode;
        oSQL.PutSetup("Setup_QR_Code", util.Setup_QR_Code);
        util.Setup_Card_Id = lnCardId;
        oSQL.PutSetup("Setup_Card_Id", String.valueOf(util.Setup_Card_Id));
        util.Setup_Card_Type = lnCardType;
        oSQL.PutSetup("Setup_Card_Type", String.valueOf(util.Setup_Card_Type));
        util.Setup_Card_State = lnCardState;
        oSQL.PutSetup("Setup_Card_State", String.valueOf(util.Setup_Card_State));
        util.Setup_PinCode = lnPinCode;
        oSQL.PutSetup("Setup_PinCode", String.valueOf(util.Setup_PinCode));
        // The level is written last, after all the other values are saved. onResume uses this
        // value to finish the activity.
        util.Setup_Level = 1;
        oSQL.PutSetup("Setup_Level", String.valueOf(util.Setup_Level));

        String lcMessage = getString(R.string.congratulations1);
        String lcTitle = getString(R.string.information);
        // The dialog is built from the context passed in, which is this activity in every caller.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(lcTitle);
        alertDialog.setMessage(lcMessage);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok",
                (dialog, which) -> {
                    dialog.dismiss();
                    // This activity is not finished here. If the user comes back to it, onResume
                    // sees level 1 and closes it.
                    Intent intent = new Intent(importCardActivity.this, userActivity.class);
                    startActivity(intent);
                });
        alertDialog.show();
    }

    /**
     * The local lcCIN holds the typed value. The field holds the server value, which has had its
     * spaces removed.
     */
    private void cinCmd_Click(Context context) {
        cinErrorTextView.setVisibility(View.GONE);
        cinCmd.setVisibility(View.GONE);

        String lcCIN = cinEditText.getText().toString().trim();
        if (lcCIN.isEmpty()) {
            cinErrorTextView.setText(R.string.requiredFields);
            cinErrorTextView.setVisibility(View.VISIBLE);
            cinCmd.setVisibility(View.VISIBLE);
            cinEditText.setVisibility(View.VISIBLE);
            cinEditText.requestFocus();
            System.out.println(">>>>>>>>>> cinEditText.requestFocus()");
            return;
        }

        // Leading zeros are stripped from both sides before comparing. For example, a server value
        // "00123456" and a typed "123456" both become "123456" and match. Spaces inside the typed
        // value are not removed.
        if (!importCardActivity.this.lcCIN.replaceFirst("^0+", "").equals(lcCIN.replaceFirst("^0+", ""))) {
            cinErrorTextView.setText(R.string.doesNotMatch);
            cinErrorTextView.setVisibility(View.VISIBLE);
            cinCmd.setVisibility(View.VISIBLE);
            cinEditText.setVisibility(View.VISIBLE);
            cinEditText.requestFocus();
            System.out.println(">>>>>>>>> cinEditText.requestFocus()");
            return;
        }

        // After a match, the method moves to the first step still unverified: GSM, then email. If
        // the server left both empty, their flags are already true and the card is validated at
        // once.
        isVerifyCIN = true;
        cinEditText.setEnabled(false);
        cinImageView.setVisibility(View.VISIBLE);
        cinCmd.setVisibility(View.GONE);
        if (!isVerifyGSM) {
            gsmLinearLayout.setVisibility(View.VISIBLE);
            gsmEditText.setVisibility(View.VISIBLE);
            gsmEditText.requestFocus();
            System.out.println(">>>>>>>>>> gsmEditText.requestFocus()");
        } else if (!isVerifyMail) {
            emailLinearLayout.setVisibility(View.VISIBLE);
            emailEditText.setVisibility(View.VISIBLE);
            emailEditText.requestFocus();
            System.out.println(">>>>>>>>>> emailEditText.requestFocus()");
        } else {
            validateCard(context);
        }
    }

    /**
     * The check works like the CIN step without zero stripping. The typed value is only trimmed,
     * while the server value had all spaces removed. A typed "06 12" therefore fails against
     * "0612".
     */
    private void gsmCmd_Click(Context context) {
        gsmErrorTextView.setVisibility(View.GONE);
        gsmCmd.setVisibility(View.GONE);

        String lcGSM = gsmEditText.getText().toString().trim();
        if (lcGSM.isEmpty()) {
            gsmErrorTextView.setText(R.string.requiredFields);
            gsmErrorTextView.setVisibility(View.VISIBLE);
            gsmEditText.setVisibility(View.VISIBLE);
            gsmEditText.requestFocus();
            System.out.println(">>>>>>>>>> gsmEditText.requestFocus()");
            // The button is shown again only on failure, so the user can retry.
            gsmCmd.setVisibility(View.VISIBLE);
            return;
        }

        if (!lcGSM.equals(importCardActivity.this.lcGSM)) {
            gsmErrorTextView.setText(R.string.doesNotMatch);
            gsmErrorTextView.setVisibility(View.VISIBLE);
            gsmEditText.setVisibility(View.VISIBLE);
            gsmEditText.requestFocus();
            System.out.println(">>>>>>>>>> gsmEditText.requestFocus()");
            gsmCmd.setVisibility(View.VISIBLE);
            return;
        }

        isVerifyGSM = true;
        gsmEditText.setEnabled(false);
        gsmImageView.setVisibility(View.VISIBLE);
        gsmCmd.setVisibility(View.GONE);
        // GSM may be the last step when the server sent no email, because isVerifyMail was then
        // set to true at lookup time.
        if (!isVerifyMail) {
            emailLinearLayout.setVisibility(View.VISIBLE);
            emailEditText.setVisibility(View.VISIBLE);
            emailEditText.requestFocus();
            System.out.println(">>>>>>>>>> emailEditText.requestFocus()");
        } else {
            validateCard(context);
        }
    }

    /**
     * The spinner is shown before the empty check. The empty branch therefore hides it again and
     * brings the button back.
     */
    private void serialCmd_Click(Context context) {
        serialCmd.setVisibility(View.GONE);
        waitImageView.setVisibility(View.VISIBLE);
        waitTextView.setVisibility(View.VISIBLE);
        // The serial is read untrimmed, so a serial of only spaces passes the empty check and is
        // sent. Spaces are removed from lcSerial only after a successful lookup.
        lcSerial = serialEditText.getText().toString();
        if (lcSerial.isEmpty()) {
            waitTextView.setVisibility(View.GONE);
            waitImageView.setVisibility(View.GONE);
            serialErrorTextView.setText(R.string.requiredFields);
            serialErrorTextView.setVisibility(View.VISIBLE);
            serialEditText.setVisibility(View.VISIBLE);
            serialEditText.requestFocus();
            System.out.println(">>>>>>>>>> serialEditText.requestFocus()");
            serialCmd.setVisibility(View.VISIBLE);
            return;
        }

        // Each click creates a new single-thread executor. The shutdown call at the end lets the
        // submitted task finish and then lets the thread end.
        ExecutorService oExecutorService = Executors.newSingleThreadExecutor();
        oExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                ((Activity)context).runOnUiThread(() -> {
                    serialCmd.setVisibility(View.GONE);
                    waitImageView.setVisibility(View.VISIBLE);
                    waitTextView.setVisibility(View.VISIBLE);
                });

                URL oUrl;
                HttpURLConnection oHttpURLConnection;

                JSONArray jsonArray = null;
                JSONObject jsonItem;
                String lcResponse = "";
                boolean llOk = false;
                // The serial is URL-encoded before it is added as a query parameter.
                String lcUrl = util.wsUrl + "?getSerial&serialCard="
                        + Uri.encode(lcSerial) + "&appVersion=2023.0412";
                System.out.println(">>>>> lcUrl : " + lcUrl);

                // The fields are cleared before the request, so values from an earlier lookup
                // never survive a failed or refused one.
                lcCIN = "";
                lcFamilyName = "";
                lcFirstName = "";
                lcDDN = "";
                lcGSM = "";
                lcEMail = "";
                lnCustomerId = 0;
                lnGovId = 0;
                lnDisable = 0;
                is_VMail = false;
                lcCode = "";
                lnCardId = 0;
                lnCardType = 1;
                lnCardState = 1;
                lnPinCode = 0;
                try {
                    oUrl = new URL(lcUrl);
                    oHttpURLConnection = (HttpURLConnection) oUrl.openConnection();
                    StringBuilder stringBuilder = new StringBuilder();
                    String string_Json;
                    // The whole body is read line by line into one string. The finally block
                    // disconnects even when reading throws.
                    try (BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(
                                    oHttpURLConnection.getInputStream()))) {
                        while ((string_Json = bufferedReader.readLine()) != null) {
                            string_Json += "\n";
                            stringBuilder.append(string_Json);
                        }
                    } finally {
                        oHttpURLConnection.disconnect();
                    }
                    string_Json = stringBuilder.toString().trim();
                    // The body must be a JSON array whose first object holds a "Response" string.
                    // An empty array or a non-array body throws JSONException.
                    jsonArray = new JSONArray(string_Json);

                    jsonItem = jsonArray.getJSONObject(0);
                    lcResponse = jsonItem.getString("Response");
                    // A response without "Done" still counts as a reached server: llOk becomes
                    // true, and the Response text later becomes the message shown to the user. Any
                    // missing key inside the "Done" branch throws and is treated as a failure.
                    if (lcResponse.contains("Done")) {
                        lcCIN = jsonItem.getString("CIN");
                        lcFamilyName = jsonItem.getString("FamilyName");
                        lcFirstName = jsonItem.getString("FirstName");
                        lcDDN = jsonItem.getString("DDN");
                        lcGSM = jsonItem.getString("GSM");
                        lcEMail = jsonItem.getString("EMail");
                        lnCustomerId = jsonItem.getInt("CustomerId");
                        lnGovId = jsonItem.getInt("GovId");
                        lnDisable = jsonItem.getInt("Disable");
                        is_VMail = (jsonItem.getInt("is_VMail") == 1);
                        lcCode = jsonItem.getString("Code");
                        lnCardId = jsonItem.getInt("CardId");
                        lnCardType = jsonItem.getInt("CardType");
                        lnCardState = jsonItem.getInt("CardState");
                        lnPinCode = jsonItem.getInt("PinCode");
                    }
                    llOk = true;
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    lcResponse = e.getMessage();
                }

                // These are effectively final copies, so the UI lambda can capture the local
                // results.
                String finalLcResponse = lcResponse;
                boolean finalLlOk = llOk;
                ((Activity)context).runOnUiThread(() -> {
                    // On failure the spinner is hidden, but the wait text stays visible. It shows
                    // the message in red next to a toast, and the serial button returns so the
                    // user can retry.
                    if (!finalLlOk || !finalLcResponse.contains("Done")) {
                        serialCmd.setVisibility(View.VISIBLE);
                        waitTextView.setVisibility(View.VISIBLE);
                        waitImageView.setVisibility(View.GONE);
                        String lcMessage = finalLcResponse;
                        if (!finalLlOk) {
                            lcMessage = getString(R.string.unableToConnectOnDatabase);
                        }
                        Toast.makeText(context, lcMessage, Toast.LENGTH_SHORT).show();
                        waitTextView.setText(lcMessage);
                        waitTextView.setTextColor(Color.RED);
                        serialEditText.setVisibility(View.VISIBLE);
                        serialEditText.requestFocus();
                        System.out.println(">>>>>>>>>> serialEditText.requestFocus()");
                        return;
                    }

                    waitImageView.setVisibility(View.GONE);
                    // Server values are normalised once on the UI thread, before any check
                    // compares against them. Spaces are removed from CIN, GSM, code and serial,
                    // email is trimmed and lowercased, and dashes in DDN become slashes.
                    lcCIN           = lcCIN.replace(" ", "").trim();
                    lcGSM           = lcGSM.replace(" ", "").trim();
                    lcCode          = lcCode.replace(" ", "").trim();
                    lcSerial        = lcSerial.replace(" ", "").trim();
                    lcEMail         = lcEMail.trim().toLowerCase();
                    lcDDN           = lcDDN.replace("-", "/");

                    // A disabled account is checked before the card state. Both checks stop the
                    // import at the serial step, and nothing is saved.
                    if (lnDisable == 1) {
                        waitTextView.setTextColor(Color.RED);
                        waitTextView.setText(R.string.disableAccount);
                        waitTextView.setVisibility(View.VISIBLE);

                        serialCmd.setVisibility(View.VISIBLE);
                        serialEditText.setVisibility(View.VISIBLE);
                        serialEditText.requestFocus();
                        System.out.println(">>>>>>>>>> serialEditText.requestFocus()");
                        return;
                    }

                    // Card state 3 shows the suspended-card message, and the import stops here.
                    if (lnCardState == 3) {
                        waitTextView.setTextColor(Color.RED);
                        waitTextView.setText(R.string.suspendedCard);
                        waitTextView.setVisibility(View.VISIBLE);
                        serialCmd.setVisibility(View.VISIBLE);
                        serialEditText.setVisibility(View.VISIBLE);
                        serialEditText.requestFocus();
                        System.out.println(">>>>>>>>>> serialEditText.requestFocus()");
                        return;
                    }

                    serialCmd.setVisibility(View.GONE);
                    serialErrorTextView.setVisibility(View.GONE);
                    serialEditText.setEnabled(false);
                    serialImageView.setVisibility(View.VISIBLE);
                    waitTextView.setVisibility(View.GONE);
                    // From here on the serial is locked, and the first unverified step is opened.
                    isVerifySerial = true;
                    // A field the server left empty needs no check by the user
                    isVerifyCIN = lcCIN.isEmpty();
                    isVerifyGSM = lcGSM.isEmpty();
                    isVerifyMail = lcEMail.isEmpty();
                    if (!isVerifyCIN) {
                        // The length is checked after spaces are removed. A serial typed as "1234
                        // 5678" becomes "12345678", eight characters, and is put into the CIN box
                        // as a suggested value.
                        if (lcSerial.length() == 8) {
                            cinEditText.setText(lcSerial);
                        }
                        cinLinearLayout.setVisibility(View.VISIBLE);
                        cinEditText.setVisibility(View.VISIBLE);
                        cinEditText.requestFocus();
                        System.out.println(">>>>>>>>>> cinEditText.requestFocus()");
                    } else if (!isVerifyGSM) {
                        gsmLinearLayout.setVisibility(View.VISIBLE);
                        gsmEditText.setVisibility(View.VISIBLE);
                        gsmEditText.requestFocus();
                        System.out.println(">>>>>>>>>> gsmEditText.requestFocus()");
                    } else if (!isVerifyMail) {
                        emailLinearLayout.setVisibility(View.VISIBLE);
                        emailEditText.setVisibility(View.VISIBLE);
                        emailEditText.requestFocus();
                        System.out.println(">>>>>>>>>> emailEditText.requestFocus()");
                    } else {
                        // When the server sent no CIN, GSM or email, no retyping is asked for, and
                        // the card is saved straight away.
                        validateCard(context);
                    }
                });
            }
        });
        // shutdown does not wait for the task to finish. It only stops the executor from taking
        // more work, so the lookup still completes.
        oExecutorService.shutdown();
    }
}
