/*
 * Collects and submits a customer's registration data for a card. When util.Setup_CIN is empty,
 * onCreate shows only an ID panel; its button checks the number locally, then asks the verifyCIN
 * web service about it before revealing the main form. Otherwise the form opens filled from util's
 * static Setup fields. The send button copies the form into those fields, validates them, stores
 * them through SQLite.PutSetup and, when every check passes, posts them to the saveCard service;
 * the initialize button empties the setup table and the shared fields. Each network request runs
 * on its own single-thread executor and returns its result to the UI through runOnUiThread.
 */
package com.qualador.primerewardsdelivery;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One screen that switches between panels by visibility. The util class's static Setup_* fields
 * are the state this activity reads at creation and rewrites on submit and on reset.
 */
public class userActivity extends AppCompatActivity {

    /**
     * Local store handle created in onCreate; every persistence step in this class goes through
     * its PutSetup or SqlCmd calls.
     */
    SQLite oSQL;
    /**
     * Panels shown and hidden as the flow moves on: ID entry, main form, wait indicator, command
     * bar, and the reset block.
     */
    LinearLayout cinLinearLayout, mainLinearLayout, waitLinearLayout, cmdLinearLayout, initializeLinearLayout;
    TextView cinLabelTextView, cinInfoTextView,cinSampleTextView, errorCinTextView, waitTextView;
    TextView errorFamilyNameTextView, errorFirstNameTextView, errorDdnTextView, errorMobileTextView, errorEmailTextView, errorGovTextView;
    TextView mobileInfoTextView, mobileSampleTextView, alertMobileTextView, alertEmailTextView;
    EditText cinEditText, familyNameEditText, firstNameEditText, ddnEditText, mobileEditText, eMailEditText;
    Spinner govSpinner;
    Button cinButton, sendCmd, cancelCmd, initializeCmd, continueCinButton, closeCinButton;
    ImageView waitImageView;

    /**
     * ID number read by cinButton_Click; kept as a field so the background Runnable can build the
     * verifyCIN URL from it.
     */
    String lcCIN;

    /**
     * Reply values parsed on the worker thread in sendUserData and read later in its UI-thread
     * callback. They are reset to defaults before each request, so values from an earlier call are
     * not reused.
     */
    int lnCardId, lnCustomerId,lnCardState,lnCardType,lnPinCode;
    String lcOp,lcCode;
    /**
     * Builds the screen in one of two modes, chosen by whether util.Setup_CIN is empty. It then
     * fills the form from the shared Setup fields, wires the buttons and the governorate spinner,
     * and attaches a date picker to the birth-date field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);

        // Created before any handler is wired, since initialize, send and the reply handling all
        // use it.
        oSQL = new SQLite(this);

        cinLinearLayout=findViewById(R.id.cinLinearLayout);
        mainLinearLayout=findViewById(R.id.mainLinearLayout);
        waitLinearLayout=findViewById(R.id.waitLinearLayout);
        cmdLinearLayout=findViewById(R.id.cmdLinearLayout);
        initializeLinearLayout=findViewById(R.id.initializeLinearLayout);

        cinLabelTextView = findViewById(R.id.cinLabelTextView);
        cinEditText = findViewById(R.id.cinEditText);
        cinInfoTextView = findViewById(R.id.cinInfoTextView);
        cinSampleTextView = findViewById(R.id.cinSampleTextView);
        errorCinTextView = findViewById(R.id.errorCinTextView);
        cinButton = findViewById(R.id.cinButton);
        continueCinButton=findViewById(R.id.continueCinButton);
        closeCinButton=findViewById(R.id.closeCinButton);

        // The error line and the continue and close buttons start hidden; cinButton_Click is what
        // shows them again.
        errorCinTextView.setVisibility(View.GONE);

        continueCinButton.setVisibility(View.GONE);
        closeCinButton.setVisibility(View.GONE);

        // An empty ID means a first-time registration: only the ID panel shows, and the form stays
        // hidden until verifyCIN answers. Otherwise an existing record is being edited, so the
        // form opens directly, titled with the stored serial code.
        if (util.Setup_CIN.isEmpty())
            {
                setTitle(getString(R.string.newCustomer));
                cinLinearLayout.setVisibility(View.VISIBLE);
                mainLinearLayout.setVisibility(View.GONE);
                cmdLinearLayout.setVisibility(View.GONE);
                // The close button on the ID panel only ends the activity; nothing has been
                // written at that point.
                cinButton.setOnClickListener(view -> cinButton_Click(this));

                closeCinButton.setOnClickListener(view -> finish());
            }
        else
            {
                setTitle(getString(R.string.serialNumber) + " "+util.Setup_QR_Code);
                cinLinearLayout.setVisibility(View.GONE);
                mainLinearLayout.setVisibility(View.VISIBLE);
                cmdLinearLayout.setVisibility(View.VISIBLE);
            }

        familyNameEditText=findViewById(R.id.familyNameEditText);
        firstNameEditText=findViewById(R.id.firstNameEditText);
        ddnEditText=findViewById(R.id.ddnEditText);
        mobileEditText=findViewById(R.id.mobileEditText);
        mobileInfoTextView=findViewById(R.id.mobileInfoTextView);
        mobileSampleTextView=findViewById(R.id.mobileSampleTextView);
        alertMobileTextView=findViewById(R.id.alertMobileTextView);
        eMailEditText=findViewById(R.id.eMailEditText);
        alertEmailTextView = findViewById(R.id.alertMailTextView);
        govSpinner=findViewById(R.id.govSpinner);

        waitLinearLayout.setVisibility(View.GONE);
        waitTextView=findViewById(R.id.waitTextView);
        waitImageView=findViewById(R.id.waitImageView);
        Glide.with(this).load(R.drawable.wait_icon).into(waitImageView);

        sendCmd = findViewById(R.id.sendCmd);
        cancelCmd = findViewById(R.id.cancelCmd);
        initializeCmd= findViewById(R.id.initializeCmd);

        // The reset block is offered only for an existing record, matching the mode chosen above.
        if (util.Setup_CIN.isEmpty())
            {
                initializeLinearLayout.setVisibility(View.GONE);
            }
        else
            {
                initializeLinearLayout.setVisibility(View.VISIBLE);
            }

        // Prefill from the shared fields; after initializeCmd_Click these are all empty strings.
        cinEditText.setText(util.Setup_CIN);
        familyNameEditText.setText(util.Setup_FamilyName);
        firstNameEditText.setText(util.Setup_FirstName);
        ddnEditText.setText(util.Setup_DDN);
        mobileEditText.setText(util.Setup_Mobile);
        eMailEditText.setText(util.Setup_Email);

        // The email note shows either the verified text or a notice that a confirmation mail will
        // follow, each in its own color.
        if (util.Setup_Validate_Email)
            {
                alertEmailTextView.setTextColor(Color.rgb(0, 128, 64));
                alertEmailTextView.setText(R.string.verified);
            }
        else
            {
                alertEmailTextView.setTextColor(Color.rgb(170, 119, 0));
                alertEmailTextView.setText(R.string.you_will_receive_a_confirmation_e_mail);
            }

        // A verified mobile gets a note about changing it, and its input hint and sample lines are
        // hidden.
        if (util.Setup_Validate_Mobile)
            {
                alertMobileTextView.setTextColor(Color.rgb(0, 128, 64));
                alertMobileTextView.setText(R.string.alertChangeMobile);

                mobileInfoTextView.setVisibility(View.GONE);
                mobileSampleTextView.setVisibility(View.GONE);
            }
        else
            {
                alertMobileTextView.setTextColor(Color.rgb(170, 119, 0));
                alertMobileTextView.setText(R.string.you_will_receive_a_confirmation_sms);
            }

        // The 25 slots match indexes 0 to 24 filled by govSpinnerInit. The listener captures this
        // array, so a spinner position maps back to a stored id.
        int[] tGov_Id = new int[25];
        govSpinnerInit(govSpinner,tGov_Id,util.Setup_Gov_Id);
        govSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // tGov_Id holds i at index i, so the stored id equals the position. Position 0 is
                // the prompt row and yields 0, which sendCmd_Click rejects as missing.
                util.Setup_Gov_Id=tGov_Id[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sendCmd.setOnClickListener(view -> sendCmd_Click(this));
        cancelCmd.setOnClickListener(view -> finish());

        initializeCmd.setOnClickListener(view -> initializeCmd_Click(this));

        //-----------------------------------------------------------------------------------------------------------------------------------------------
        // Birth date picker
        //-----------------------------------------------------------------------------------------------------------------------------------------------
        final Calendar calendar = Calendar.getInstance();
        // The calendar is shared by this listener and the click handler below; it starts at today
        // and keeps the last picked date, so reopening the picker starts from that date.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, like Calendar.MONTH, so no conversion is
                // needed.
                calendar.set(Calendar.YEAR,year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateCalendar();
            }

            private void updateCalendar()
            {
                // Writes dd/MM/yyyy; sendUserData strips the slashes from this text before sending
                // it.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
                ddnEditText.setText(sdf.format(calendar.getTime()));
            }
        };

        // Each tap opens a new dialog seeded from the shared calendar.
        ddnEditText.setOnClickListener(view -> new DatePickerDialog(this, date, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());

    }
    /**
     * Asks for confirmation first. On yes it clears the two verification flags through util,
     * deletes the setup rows, resets every shared Setup field to empty, zero or false, raises
     * util.forceExit and closes the activity. On no it only logs.
     */
    private void initializeCmd_Click(Context context)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(R.string.initializeAsk);

        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
            util.update_Is_VGsm(context,false);
            util.update_Is_VMail(context,false);

            // WHERE 1 is true for each row, so the whole setup table is emptied; the in-memory
            // fields are cleared below to match.
            oSQL.SqlCmd("DELETE FROM setup WHERE 1");

            util.Setup_Card_Id=0;
            util.Setup_Customer_Id=0;
            util.Setup_QR_Code="";

            util.Setup_CIN="";
            util.Setup_FamilyName="";
            util.Setup_FirstName="";
            util.Setup_DDN="";
            util.Setup_Mobile="";
            util.Setup_Email="";
            util.Setup_Gov_Id=0;
            util.Setup_Level=0;
            util.Setup_Validate_Email=false;
            util.Setup_Validate_Mobile=false;
            // This class only sets forceExit and never reads it.
            util.forceExit=true;

            finish();
        });

        builder.setNegativeButton(R.string.no, (dialog, which) -> System.out.println("Cancel initialize"));

        AlertDialog alert = builder.create();

        alert.setTitle(R.string.warning);

        alert.show();

    }

    /**
     * Runs on the UI thread. It hides the form behind the wait panel, copies the inputs into the
     * shared fields and validates them, and saves them locally even when some are invalid. Only
     * when every check passes does it start sendUserData. Each failure path restores the form or
     * shows the reset block before returning.
     */
    private void sendCmd_Click(Context context)
    {
        System.out.println(">>>>>>>>>> userActivity.sendCmd_Click().init()");
        mainLinearLayout.setVisibility(View.GONE);
        initializeLinearLayout.setVisibility(View.GONE);
        sendCmd.setVisibility(View.GONE);

        waitLinearLayout.setVisibility(View.VISIBLE);
        waitImageView.setVisibility(View.VISIBLE);

        // The error views are looked up on every click and hidden first, so only errors from this
        // attempt stay visible.
        errorCinTextView = findViewById(R.id.errorCinTextView);
        errorFamilyNameTextView = findViewById(R.id.errorFamilyNameTextView);
        errorFirstNameTextView = findViewById(R.id.errorFirstNameTextView);
        errorDdnTextView = findViewById(R.id.errorDdnTextView);
        errorMobileTextView = findViewById(R.id.errorMobileTextView);
        errorEmailTextView = findViewById(R.id.errorEmailTextView);
        errorGovTextView=findViewById(R.id.errorGovTextView);

        errorCinTextView.setVisibility(View.GONE);
        errorFamilyNameTextView.setVisibility(View.GONE);
        errorFirstNameTextView.setVisibility(View.GONE);
        errorDdnTextView.setVisibility(View.GONE);
        errorMobileTextView.setVisibility(View.GONE);
        errorEmailTextView.setVisibility(View.GONE);
        errorGovTextView.setVisibility(View.GONE);

        // These comparisons must come before the shared fields are overwritten below. A changed
        // mobile or email drops its verified flag both in memory and in the setup table. The email
        // entry is lowercased before comparing, which matches the lowercase value this method
        // stores.
        if (!util.Setup_Mobile.equals(mobileEditText.getText().toString().trim())) {
            util.Setup_Validate_Mobile=false;
            oSQL.PutSetup("Setup_Validate_Mobile","No");
        }

        if (!util.Setup_Email.equals(eMailEditText.getText().toString().trim().toLowerCase())) {
            util.Setup_Validate_Email=false;
            oSQL.PutSetup("Setup_Validate_Email","No");
        }

        // From here on the shared fields hold the raw form values, before any checks, so a failed
        // validation still leaves them updated.
        util.Setup_CIN = cinEditText.getText().toString().trim();
        util.Setup_FamilyName = familyNameEditText.getText().toString().trim();
        util.Setup_FirstName = firstNameEditText.getText().toString().trim();
        util.Setup_DDN = ddnEditText.getText().toString().trim();
        util.Setup_Mobile = mobileEditText.getText().toString().trim();
        util.Setup_Email = eMailEditText.getText().toString().trim().toLowerCase();

        boolean llOk = true;

        //-----------------------------------------------------------------------------------------
        // Validate CIN
        //-----------------------------------------------------------------------------------------
        if (util.Setup_Card_Id == 0)
            {
                // The ID is checked only while no card id is stored, that is, for a first save.
                // validateCIN sets the error line's text, but this path reports through the wait
                // panel and a toast instead: the form stays hidden and the reset block is shown.
                if (!validateCIN(util.Setup_CIN))
                    {
                        waitTextView.setText(getString(R.string.invalidIdCard)
                                .concat(" n° ")
                                .concat(String.valueOf(util.Setup_CIN))
                                .concat(" !"));

                        waitTextView.setTextColor(Color.rgb(128, 0, 0));
                        waitTextView.setVisibility(View.VISIBLE);

                        waitImageView.setVisibility(View.GONE);

                        initializeLinearLayout.setVisibility(View.VISIBLE);

                        Toast.makeText(context, R.string.invalidIdCard, Toast.LENGTH_SHORT).show();

                        return;
                    }
            }

        //-----------------------------------------------------------------------------------------
        // Verification inputs
        //-----------------------------------------------------------------------------------------
        util.Setup_CIN = util.leftZero(util.Setup_CIN, 8);

        // Each check below only clears llOk and shows its own error. Every invalid field is
        // therefore flagged in one pass instead of stopping at the first.
        if (util.Setup_FamilyName.isEmpty())
            {
                llOk = false;
                errorFamilyNameTextView.setText(R.string.requiredFields);
                errorFamilyNameTextView.setVisibility(View.VISIBLE);
            }

        if (util.Setup_FirstName.isEmpty())
            {
                llOk = false;
                errorFirstNameTextView.setText(R.string.requiredFields);
                errorFirstNameTextView.setVisibility(View.VISIBLE);
            }

        if (util.Setup_DDN.isEmpty())
            {
                llOk = false;
                errorDdnTextView.setText(R.string.requiredFields);
                errorDdnTextView.setVisibility(View.VISIBLE);
            } else {
                if (!util.isDateValid(util.Setup_DDN))
                    {
                        llOk = false;
                        errorDdnTextView.setText(R.string.invalidField);
                        errorDdnTextView.setVisibility(View.VISIBLE);
                    }
            }

        // This check runs after the format checks. When it fails, it overwrites their message with
        // the minor warning. An age of 17 fails; 18 passes.
        if (util.getAge(util.Setup_DDN)<18)
            {
                llOk=false;
                errorDdnTextView.setText(R.string.minorWarning);
                errorDdnTextView.setVisibility(View.VISIBLE);
            }

        // Spaces, dashes and dots are stripped before checking. For example, 12-34-56-78 becomes
        // 12345678, passes the 8-character test, and is stored in that compact form.
        util.Setup_Mobile=util.Setup_Mobile.replace(" ","").replace("-","").replace(".","");
        if (util.Setup_Mobile.isEmpty())
            {
                    llOk = false;
                    errorMobileTextView.setText(R.string.requiredFields);
                    errorMobileTextView.setVisibility(View.VISIBLE);
            } else
                {
                    // The number must be exactly 8 characters, all digits by util.isNumeric. A
                    // 9-digit entry or one starting with + fails.
                    if ((util.Setup_Mobile.length() != 8) || (!util.isNumeric(util.Setup_Mobile)))
                        {
                                llOk = false;
                                errorMobileTextView.setText(R.string.invalidField);
                                errorMobileTextView.setVisibility(View.VISIBLE);
                        }
                }

        if (util.Setup_Email.isEmpty())
            {
                    llOk = false;
                    errorEmailTextView.setText(R.string.requiredFields);
                    errorEmailTextView.setVisibility(View.VISIBLE);
            } else
                {
                    if (!util.isEmailValid(util.Setup_Email))
                        {
                            llOk = false;
                            errorEmailTextView.setText(R.string.invalidField);
                            errorEmailTextView.setVisibility(View.VISIBLE);
                        }
                }

        // Id 0 is the spinner's prompt row, so nothing chosen counts as missing.
        if (util.Setup_Gov_Id==0) {
                llOk = false;
                errorGovTextView.setText(R.string.requiredFields);
                errorGovTextView.setVisibility(View.VISIBLE);
            }

        // These values are persisted before the llOk check, so the user's edits survive even when
        // the form is rejected.
        oSQL.PutSetup("Setup_CIN", util.Setup_CIN);
        oSQL.PutSetup("Setup_FamilyName", util.Setup_FamilyName);
        oSQL.PutSetup("Setup_FirstName", util.Setup_FirstName);
        oSQL.PutSetup("Setup_DDN", util.Setup_DDN);
        oSQL.PutSetup("Setup_Mobile", util.Setup_Mobile);
        oSQL.PutSetup("Setup_Email", util.Setup_Email);
        oSQL.PutSetup("Setup_Gov_Id", String.valueOf(util.Setup_Gov_Id));

        // Brings back the form and send button and hides the wait panel, so the user can correct
        // the flagged fields.
        if (!llOk)
            {
                // Return to inputs
                mainLinearLayout.setVisibility(View.VISIBLE);
                waitLinearLayout.setVisibility(View.GONE);
                sendCmd.setVisibility(View.VISIBLE);

                Toast.makeText(context, R.string.verifyInputs, Toast.LENGTH_SHORT).show();
                return;
            }

            //-----------------------------------------------------------------------------------------
            //  WebService saveCard
            //-----------------------------------------------------------------------------------------
        System.out.println(">>>>>>>>>> userActivity.sendCmd_Click() Before sendUserData()");
        // This call returns at once, and the request runs on a worker thread. The log line after
        // it can therefore print before the reply arrives.
        sendUserData(this);
        System.out.println(">>>>>>>>>> userActivity.sendCmd_Click() After sendUserData()");

    }

    /**
     * Posts the form to the saveCard web service on a single-thread executor. The Runnable shows
     * the wait panel, builds a GET URL from the shared Setup fields, reads the whole reply and
     * parses the first element of a JSON array. The card fields are read only when Response
     * contains Done. On the UI thread, success stores the card data and closes the activity;
     * failure restores the form with a message.
     */
    private void sendUserData(Context context)
    {
        System.out.println(">>>>>>>>>> userActivity.sendUserData().init()");

        ExecutorService service = Executors.newSingleThreadExecutor();

        service.execute(new Runnable() {

            // These are fields of the Runnable rather than locals because run() reassigns them and
            // the later runOnUiThread lambda must read them.
            boolean llOk = false;
            String lcResponse, lcUrl;

            JSONArray jsonArray = null;

            boolean is_vMail;

            @Override
            public void run() {

                ((Activity) context).runOnUiThread(() -> {

                    cmdLinearLayout.setVisibility(View.GONE);
                    waitLinearLayout.setVisibility(View.VISIBLE);

                });

                lcResponse = "";

                // Text fields go through util.urlBuild, while the ids, ID number, digits-only
                // mobile and date are appended as they are. The date loses its slashes, so
                // dd/MM/yyyy becomes ddMMyyyy.
                lcUrl = util.wsUrl + "?saveCard&appVersion=" + "2023.0412" + "&cardId=" + util.Setup_Card_Id + "&customerId=" + util.Setup_Customer_Id
                                        + "&cin=" + util.Setup_CIN + "&familyName=" + util.urlBuild(util.Setup_FamilyName) + "&firstName=" + util.urlBuild(util.Setup_FirstName)
                                        + "&ddn=" + util.Setup_DDN.replace("/","") + "&mobile=" + util.Setup_Mobile
                                        + "&email=" + util.urlBuild(util.Setup_Email) + "&gov_Id=" + util.Setup_Gov_Id;

                System.out.println(">>>>>>>>>> Before lcUrl");

                System.out.println(">>>>>>>>>> lcUrl : " + lcUrl);

                System.out.println(">>>>>>>>>> After lcUrl");

                // Defaults for the reply fields: card state and type start at 1, the pin at 0.
                // Only a Done reply replaces them.
                lcOp="";
                lnCardId=0;lnCustomerId=0;
                lcCode="";
                lnCardState=1;lnCardType=1;
                lnPinCode=0;
                is_vMail=false;

                try {
                    URL url = new URL(lcUrl);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    StringBuilder stringBuilder = new StringBuilder();
                    String string_Json;
                    // Calling getInputStream sends the request; an HTTP error status makes it
                    // throw IOException, which the catch below handles.
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                        while ((string_Json = bufferedReader.readLine()) != null) {
                            // Each line gets its newline back, so the text keeps its line breaks;
                            // trim() below removes the trailing one.
                            string_Json += "\n";
                            stringBuilder.append(string_Json);
                        }
                    } finally {
                        // disconnect runs even when reading fails, releasing the connection before
                        // the exception reaches the catch.
                        con.disconnect();
                    }
                    String lcResult = stringBuilder.toString().trim();
                    // The service replies with an array and only its first object is read; an
                    // empty array or a missing key throws JSONException.
                    jsonArray = new JSONArray(lcResult);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    lcResponse = jsonObject.getString("Response");

                    // contains, not equals, so any Response text holding Done counts. Every key
                    // read below must then exist, or the catch treats the whole call as failed.
                    if (lcResponse.contains("Done"))
                    {
                        lcOp = jsonObject.getString("Op");
                        lnCardId = jsonObject.getInt("CardId");
                        lnCustomerId = jsonObject.getInt("CustomerId");
                        lcCode = jsonObject.getString("Code");
                        lnCardState=jsonObject.getInt("CardState");
                        lnCardType=jsonObject.getInt("CardType");
                        lnPinCode=jsonObject.getInt("PinCode");
                        // An Is_vMail value of 1 sets the flag true; any other integer gives
                        // false.
                        is_vMail =(jsonObject.getInt("Is_vMail")==1);
                    }
                    // llOk records that the exchange and parsing succeeded, not that the service
                    // accepted the data; the UI step checks Response separately.
                    llOk=true;

                } catch (JSONException | IOException e) {
                    llOk = false;
                    e.printStackTrace();
                    // The exception message becomes the response text, but the UI step replaces it
                    // with the connection-error string whenever llOk is false.
                    lcResponse = e.getMessage();
                }

                ((Activity) context).runOnUiThread(() -> {

                    // Success needs both a completed exchange and a Response containing Done. A
                    // parsed reply without Done goes to the else branch and shows the service's
                    // own text.
                    if ((llOk) && (lcResponse.contains("Done")))
                                {

                                    // The reply is stored in the shared fields first and each
                                    // value is then persisted, so memory and the setup table agree
                                    // when finish() runs.
                                    util.Setup_Card_Id = lnCardId;
                                    util.Setup_Customer_Id = lnCustomerId;
                                    util.Setup_QR_Code=lcCode;

                                    util.Setup_Card_State=lnCardState;
                                    util.Setup_Card_Type=lnCardType;

                                    util.Setup_PinCode=lnPinCode;
                                    util.Setup_Validate_Email = is_vMail;

                                    // Update Setup
                                    oSQL.PutSetup("Setup_Card_Id",String.valueOf(util.Setup_Card_Id));
                                    oSQL.PutSetup("Setup_Customer_Id",String.valueOf(util.Setup_Customer_Id));
                                    oSQL.PutSetup("Setup_QR_Code",util.Setup_QR_Code);

                                    oSQL.PutSetup("Setup_Card_State",String.valueOf(util.Setup_Card_State));
                                    oSQL.PutSetup("Setup_Card_Type",String.valueOf(util.Setup_Card_Type));

                                    oSQL.PutSetup("Setup_PinCode",String.valueOf(util.Setup_PinCode));
                                    // Booleans are stored as Yes or No strings, matching the No
                                    // written in sendCmd_Click.
                                    oSQL.PutSetup("Setup_Validate_Email",(util.Setup_Validate_Email) ? "Yes" : "No");

                                    // Level 0 marks the first successful save. It is raised to 1
                                    // and, while the email is unverified, a confirmation mail is
                                    // requested. Saves at level 1 or higher skip both.
                                    if (util.Setup_Level==0) {
                                        util.Setup_Level=1;
                                        // Send Confirmation e-Mail
                                        if (!util.Setup_Validate_Email) {
                                            sendConfirmMail(context);
                                        }
                                    }

                                    // Update Level
                                    oSQL.PutSetup("Setup_Level",String.valueOf(util.Setup_Level));

                                    // The Op text from the reply is shown as the success message.
                                    Toast.makeText(context, lcOp, Toast.LENGTH_LONG).show();

                                    finish();

                                }
                    else
                                {
                                    // Brings back the form and buttons. The wait panel stays
                                    // visible without its spinner, so the error text remains on
                                    // screen.
                                    mainLinearLayout.setVisibility(View.VISIBLE);
                                    cmdLinearLayout.setVisibility(View.VISIBLE);
                                    sendCmd.setVisibility(View.VISIBLE);
                                    waitLinearLayout.setVisibility(View.VISIBLE);
                                    waitImageView.setVisibility(View.GONE);
                                    // A network or parse failure shows the localized connection
                                    // error; a reply without Done shows the service's Response
                                    // text.
                                    if (!llOk) {
                                        lcResponse = getString(R.string.unableToConnectOnDatabase);
                                    }
                                    Toast.makeText(context, lcResponse, Toast.LENGTH_SHORT).show();
                                    waitTextView.setText(lcResponse);
                                    waitTextView.setTextColor(Color.RED);

                                }
                });
            }
        });
        // shutdown lets the queued task finish but accepts no new ones; each call creates a fresh
        // executor.
        service.shutdown();
    }

    /**
     * Calls the sendConfirmationMail service for the stored customer id and serial code on its own
     * single-thread executor. It uses the same read-and-parse steps as sendUserData and keeps the
     * reply's Response text and a success flag in Runnable fields.
     */
    private void sendConfirmMail(Context context)
    {
        ExecutorService service = Executors.newSingleThreadExecutor();

        service.execute(new Runnable() {

            boolean llOk = false;
            String lcResponse, lcUrl;

            JSONArray jsonArray = null;

            @Override
            public void run() {

                ((Activity) context).runOnUiThread(() -> {
                });

                lcResponse = "";

                // This URL reads Setup_Customer_Id and Setup_QR_Code, so it must run after
                // sendUserData has stored them from the saveCard reply, as the level-0 branch
                // does.
                lcUrl = util.wsUrl + "?sendConfirmationMail" + "&customerId=" + util.Setup_Customer_Id + "&serialNumber="+ util.Setup_QR_Code
                        + "&appVersion=" + "2023.0412" + "&wsVersion=" + "2022.1222";

                System.out.println(">>>>> lcUrl : " + lcUrl);

                try {
                    URL url = new URL(lcUrl);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    StringBuilder stringBuilder = new StringBuilder();
                    String string_Json;
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                        while ((string_Json = bufferedReader.readLine()) != null) {
                            string_Json += "\n";
                            stringBuilder.append(string_Json);
                        }
                    } finally {
                        con.disconnect();
                    }

                    String lcResult = stringBuilder.toString().trim();
                    // An array reply is expected; only the first object's Response is kept.
                    jsonArray = new JSONArray(lcResult);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    lcResponse = jsonObject.getString("Response");

                    llOk=true;

                } catch (IOException | JSONException e) {
                    // Any read or parse failure stores the exception message and clears llOk.
                    e.printStackTrace();
                    lcResponse = e.getMessage();
                    llOk=false;
                }

                ((Activity) context).runOnUiThread(() -> {

                    if (llOk)
                                {
                                    if (lcResponse.contains("Done"));
                                }
                });
            }
        });
        // As in sendUserData, the executor is shut down after queuing; the caller does not wait
        // for the mail request.
        service.shutdown();
    }

    /**
     * Fills the spinner with a prompt row at index 0, taken from the governorate string, followed
     * by 24 named governorates with ids 1 to 24. Each id is written into the caller's tGov_Id,
     * keeping positions and ids aligned. It then selects the row whose index equals lnGov_Id; for
     * example, 17 selects Sfax. An id outside 0 to 24 matches no row, so the prompt row is
     * selected.
     */
    private void govSpinnerInit(Spinner govSpinner, int[] tGov_Id, int lnGov_Id)
    {
        // Starts as the prompt text, so when no id matches, the selection search below lands on
        // row 0.
        String lcCurrentGov=this.getString(R.string.governorate);
        ArrayList<String> tGov = new ArrayList<>();
        String[] tGov_Name = new String[25];

        tGov_Id[0] = 0;
        tGov_Name[0] = lcCurrentGov;

        tGov_Id[1] = 1;
        tGov_Name[1] = "Ariana";

        tGov_Id[2] = 2;
        tGov_Name[2] = "Béja";

        tGov_Id[3] = 3;
        tGov_Name[3] = "Ben Arous";

        tGov_Id[4] = 4;
        tGov_Name[4] = "Bizerte";

        tGov_Id[5] = 5;
        tGov_Name[5] = "Gabés";

        tGov_Id[6] = 6;
        tGov_Name[6] = "Gafsa";

        tGov_Id[7] = 7;
        tGov_Name[7] = "Jendouba";

        tGov_Id[8] = 8;
        tGov_Name[8] = "Kairouan";

        tGov_Id[9] = 9;
        tGov_Name[9] = "Kasserine";

        tGov_Id[10] = 10;
        tGov_Name[10] = "Kébili";

        tGov_Id[11] = 11;
        tGov_Name[11] = "La Manouba";

        tGov_Id[12] = 12;
        tGov_Name[12] = "Le Kef";

        tGov_Id[13] = 13;
        tGov_Name[13] = "Mahdia";

        tGov_Id[14] = 14;
        tGov_Name[14] = "Medenine";

        tGov_Id[15] = 15;
        tGov_Name[15] = "Monastir";

        tGov_Id[16] = 16;
        tGov_Name[16] = "Nabeul";

        tGov_Id[17] = 17;
        tGov_Name[17] = "Sfax";

        tGov_Id[18] = 18;
        tGov_Name[18] = "Sidi Bouzid";

        tGov_Id[19] = 19;
        tGov_Name[19] = "Siliana";

        tGov_Id[20] = 20;
        tGov_Name[20] = "Sousse";

        tGov_Id[21] = 21;
        tGov_Name[21] = "Tataouine";

        tGov_Id[22] = 22;
        tGov_Name[22] = "Tozeur";

        tGov_Id[23] = 23;
        tGov_Name[23] = "Tunis";

        tGov_Id[24] = 24;
        tGov_Name[24] = "Zaghouan";

        // The inclusive bound 24 covers all 25 slots; the caller's tGov_Id must hold at least 25
        // entries.
        for (int i = 0; i <=24; i++)
        {
            tGov.add(tGov_Name[i]);
            if (i == lnGov_Id)
            {
                lcCurrentGov = tGov_Name[i];
                // A matching id is also written back to the shared field, so the loaded value is
                // kept even before the listener fires.
                util.Setup_Gov_Id=i;
            }
        }

        ArrayAdapter<String>adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, tGov);
        govSpinner.setAdapter(adapter);

        // The row is selected by its text through getSpinnerIndex; the names are all distinct, so
        // the text finds the same row as the id.
        govSpinner.setSelection(getSpinnerIndex(govSpinner, lcCurrentGov));

    }

    /**
     * Searches linearly for the first item whose toString equals lcTitre and returns its position;
     * when none matches it returns 0, the prompt row.
     */
    private int getSpinnerIndex(Spinner spinner, String lcTitre)
    {

        for (int i = 0; i < spinner.getCount(); i++)
        {
            if (spinner.getItemAtPosition(i).toString().equals(lcTitre))
            {
                return i;
            }
        }
        return 0;
    }

    /**
     * Checks an ID number locally. On failure it sets the error line's text but leaves showing it
     * to the caller. An empty value gets the missing message. Fewer than 7 characters or a
     * non-numeric value gets the invalid message. Otherwise the value goes through util.leftZero
     * with width 8, and its first character must then be 0 or 1.
     */
    private Boolean validateCIN(String lcCIN)
    {
        if (lcCIN.isEmpty())
        {
            errorCinTextView.setText(R.string.missingIdCard);
            return false;
        }

        // There is no upper length bound here, so longer numeric strings reach the first-character
        // test.
        if ((lcCIN.length() < 7) || (!util.isNumeric(lcCIN)))
        {
            errorCinTextView.setText(R.string.invalidIdCard);
            return false;
        }

        // Reassigning the parameter affects only this method's copy; cinButton_Click still sends
        // the text as typed.
        lcCIN=util.leftZero(lcCIN,8);

        if ((lcCIN.charAt(0) != '0') && (lcCIN.charAt(0) != '1'))
        {
            errorCinTextView.setText(R.string.invalidIdCard);
            return false;
        }

        return true;
    }

    /**
     * Validates the typed ID locally, then asks the verifyCIN service about it on a worker thread.
     * Done reveals the main form. The account-exists reply keeps the ID panel, locks the field and
     * offers continue or close. Any other reply, or a failure, hides the ID input and shows the
     * message with only a close button.
     */
    private void cinButton_Click(Context context)
    {
        errorCinTextView.setVisibility(View.GONE);
        // The button stays hidden during the check and is shown again only when the local
        // validation fails.
        cinButton.setVisibility(View.GONE);

        lcCIN = cinEditText.getText().toString().trim();

        if (!validateCIN(lcCIN)) {
            errorCinTextView.setVisibility(View.VISIBLE);
            cinButton.setVisibility(View.VISIBLE);
            return;
        }

        ExecutorService service = Executors.newSingleThreadExecutor();

        service.execute(new Runnable() {

            // These are assigned in run() and read in the later UI lambda, so they must be fields
            // of the Runnable.
            boolean llOk = true;

            String lcResponse, lcUrl;

            JSONArray jsonArray = null;

            @Override
            public void run() {

                ((Activity) context).runOnUiThread(() -> {

                    cinLinearLayout.setVisibility(View.GONE);

                    waitLinearLayout.setVisibility(View.VISIBLE);
                    waitImageView.setVisibility(View.VISIBLE);
                });

                lcResponse = "";

                // The trimmed ID is sent as typed; the leftZero step inside validateCIN changed
                // only that method's copy.
                lcUrl = util.wsUrl + "?verifyCIN" + "&cin=" + lcCIN
                        + "&appVersion=" + "2023.0412";

                System.out.println(">>>>> lcUrl : " + lcUrl);

                try {
                    URL url = new URL(lcUrl);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    StringBuilder stringBuilder = new StringBuilder();
                    String string_Json;
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                        while ((string_Json = bufferedReader.readLine()) != null) {
                            string_Json += "\n";
                            stringBuilder.append(string_Json);
                        }
                    } finally {
                        con.disconnect();
                    }

                    String lcResult = stringBuilder.toString().trim();
                    jsonArray = new JSONArray(lcResult);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    lcResponse = jsonObject.getString("Response");

                    llOk=true;

                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    lcResponse = e.getMessage();
                    llOk=false;
                }

                ((Activity) context).runOnUiThread(() -> {

                    waitLinearLayout.setVisibility(View.GONE);

                    // Exact string comparison: only Done and the literal account-exists sentence
                    // count as known replies. Anything else, including an exception message, goes
                    // to the error branch.
                    if (!lcResponse.equals("Done") && !lcResponse.equals("Votre compte existe déjà !"))
                                {
                                    // A failure to connect or parse replaces the message with the
                                    // localized connection error.
                                    if (!llOk) {
                                        lcResponse = getString(R.string.unableToConnectOnDatabase);
                                    }
                                    cinLinearLayout.setVisibility(View.VISIBLE);

                                    cinLabelTextView.setVisibility(View.GONE);
                                    cinEditText.setVisibility(View.GONE);
                                    cinInfoTextView.setVisibility(View.GONE);
                                    cinSampleTextView.setVisibility(View.GONE);

                                    errorCinTextView.setText(lcResponse);
                                    errorCinTextView.setVisibility(View.VISIBLE);
                                    cinEditText.requestFocus();

                                    // The command bar comes back with cancel relabeled as close
                                    // and send hidden, so leaving is the only action left.
                                    cmdLinearLayout.setVisibility(View.VISIBLE);
                                    cancelCmd.setText(R.string.close);
                                    sendCmd.setVisibility(View.GONE);

                                    Toast.makeText(context, lcResponse, Toast.LENGTH_SHORT).show();
                                }
                    else
                                {
                                    // Existing account: the ID stays visible but disabled.
                                    // Continue moves to the main form, and close ends the activity
                                    // through the handler set in onCreate.
                                    if (lcResponse.equals("Votre compte existe déjà !"))
                                                {
                                                    cinLinearLayout.setVisibility(View.VISIBLE);

                                                    cinEditText.setEnabled(false);
                                                    cinInfoTextView.setVisibility(View.GONE);
                                                    cinSampleTextView.setVisibility(View.GONE);

                                                    errorCinTextView.setText(lcResponse);
                                                    errorCinTextView.setVisibility(View.VISIBLE);

                                                    cinButton.setVisibility(View.GONE);
                                                    closeCinButton.setVisibility(View.VISIBLE);
                                                    continueCinButton.setVisibility(View.VISIBLE);
                                                    continueCinButton.setOnClickListener(view -> {
                                                        cinLinearLayout.setVisibility(View.GONE);
                                                        mainLinearLayout.setVisibility(View.VISIBLE);

                                                        cmdLinearLayout.setVisibility(View.VISIBLE);
                                                    });
                                                }
                                    else
                                                {
                                                    // Done: the ID panel gives way to the form and
                                                    // command bar, where sendCmd_Click takes over and
                                                    // reads the ID from cinEditText.
                                                    cinLinearLayout.setVisibility(View.GONE);
                                                    mainLinearLayout.setVisibility(View.VISIBLE);

                                                    cmdLinearLayout.setVisibility(View.VISIBLE);
                                                }
                                }
                });
            }
        });
        // Like the other senders, each click creates and shuts down its own executor.
        service.shutdown();
    }
}
