/*
 * Shows a card's balance summary. onCreate binds the layout's views, starts an animated wait icon
 * with Glide, blanks the text fields and calls readDatatest. That method runs one background task.
 * The task first switches the screen to its wait state on the UI thread, then fetches a JSON array
 * from the web service built from util.wsUrl and util.Setup_Card_Id and stores the totals and
 * dates of its first element in the activity's fields. A second UI-thread step reads those fields
 * back, derives the balance and operation counts, and shows either the figures or a red error
 * message. readData follows the same steps.
 */
package com.qualador.primerewardsdelivery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class balanceActivity extends AppCompatActivity {

    /**
     * The three layouts are switched together to form the screen states: display holds the
     * figures, wait holds the spinner and message, and cmdLinearLayout is hidden while loading and
     * shown again once the request ends, whatever the outcome.
     */
    LinearLayout displayLinearLayout;
    LinearLayout waitLinearLayout,cmdLinearLayout;
    ImageView waitImageView;
    TextView waitTextView;
    TextView nbrOpDebitTextView;
    TextView debitTextView;
    TextView nbrOpCreditTextView;
    TextView creditTextView;
    TextView nbrOpBalanceTextView;
    TextView balanceTextView;
    TextView firstDateTextView;
    TextView lastDateTextView;
    Button closeCmd;

    /**
     * Text forms built on the UI thread from the numeric fields below, each ending in "
     * operation(s)." or in the currency code.
     */
    String lcNbrOpDebit;
    String lcNbrOpCredit;
    String lcNbrOpBalance;

    String lcDebit;
    String lcCredit;
    String lcBalance;

    /**
     * Raw date strings from the server's firstDate and lastDate keys, passed through util.C2D and
     * then util.DTOC before display.
     */
    String lcFirstDate;
    String lcLastDate;

    /**
     * Written by the worker thread only when Response contains Done, then read by the UI-thread
     * step that runs after the request.
     */
    int lnNbrOpDebit;
    int lnNbrOpCredit;

    /**
     * Boxed Doubles that stay null until a Done reply fills all three inputs; the display branch
     * reads them only under that same condition, so the subtraction there has values to unbox.
     */
    Double lnDebit;
    Double lnCredit;
    Double lnBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        // Title is the serial number label followed by util.Setup_QR_Code.
        setTitle(getString(R.string.serialNumber) + " " +util.Setup_QR_Code);

        displayLinearLayout = (LinearLayout) findViewById(R.id.displayLinearLayout);
        waitLinearLayout = (LinearLayout) findViewById(R.id.waitLinearLayout);
        cmdLinearLayout = (LinearLayout) findViewById(R.id.cmdLinearLayout);


        nbrOpDebitTextView = (TextView) findViewById(R.id.nbrOpDebitTextView);
        debitTextView = (TextView) findViewById(R.id.debitTextView);

        nbrOpCreditTextView = (TextView) findViewById(R.id.nbrOpCreditTextView);
        creditTextView = (TextView) findViewById(R.id.creditTextView);

        nbrOpBalanceTextView = (TextView) findViewById(R.id.nbrOpBalanceTextView);
        balanceTextView = (TextView) findViewById(R.id.balanceTextView);

        firstDateTextView = (TextView) findViewById(R.id.firstDateTextView);
        lastDateTextView = (TextView) findViewById(R.id.lastDateTextView);

        waitImageView = (ImageView) findViewById(R.id.waitImageView);
        waitTextView = (TextView) findViewById(R.id.waitTextView);
        closeCmd = (Button) findViewById(R.id.closeCmd);

        // Glide loads the wait_icon drawable once; after this the spinner is shown or hidden only
        // through its visibility.
        Glide.with(balanceActivity.this).load(R.drawable.wait_icon).into(waitImageView); // Start Wait icon

        //
        // Initialize data
        //
        lcNbrOpCredit = "";
        // These empty strings remain until a Done reply replaces them.
        lcNbrOpDebit = "";

        lcCredit = "";
        lcDebit = "";

        lcLastDate = "";
        lcFirstDate = "";

        // Only queues the work and returns, so the close listener below is registered before the
        // posted UI-thread result can run.
        readDatatest(balanceActivity.this);



        closeCmd.setOnClickListener(v -> {
            finish(); // Close form
        });
    }

    /**
     * Fetches the balance for util.Setup_Card_Id on a new single-thread executor and reports it on
     * the UI thread; context is cast to Activity to reach runOnUiThread, so it must be one.
     */
    @SuppressLint("SetTextI18n")
    private void readData(Context context) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {

            // Per-task state: llOk becomes true only when the reply was read and parsed, even if
            // its Response is not Done, and lcResponse carries either the server's Response text
            // or an exception message.
            boolean llOk=false;
            JSONArray jsonArray=null;
            String lcUrl;
            String lcResponse;

            @Override
            public void run() {

                ((Activity) context).runOnUiThread(() -> {
                    // First UI step hides the figures and the command row and shows the spinner
                    // while the request runs.
                    displayLinearLayout.setVisibility(View.GONE);

                    waitLinearLayout.setVisibility(View.VISIBLE);
                    waitImageView.setVisibility(View.VISIBLE);

                    cmdLinearLayout.setVisibility(View.GONE);
                });

                //
                // Connect to web server
                //
                lcResponse="";
                // The query is a bare getSolde flag, then the card id and the app version, all
                // joined as plain text.
                lcUrl=util.wsUrl + "?getSolde&cardId=" + util.Setup_Card_Id + "&appVersion=2023.0412";

                System.out.println(">>>>> lcUrl : " + lcUrl);

                try {
                    // Array Json data
                    URL url = new URL(lcUrl);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    StringBuilder stringBuilder = new StringBuilder();
                    String string_Json;
                    // Reads the body line by line, rejoining lines with a newline; the finally
                    // disconnects even when reading throws, and that exception then reaches the
                    // catch blocks below.
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                        while ((string_Json = bufferedReader.readLine()) != null) {
                            stringBuilder.append(string_Json + "\n");
                        }
                    } finally {
                        con.disconnect();
                    }

                    // trim drops the trailing newline; the body must be a JSON array whose first
                    // element is an object, so an empty array or other text throws JSONException
                    // and leaves llOk false.
                    String lcResult = stringBuilder.toString().trim();
                    jsonArray = new JSONArray(lcResult);

                    JSONObject jsonObject=jsonArray.getJSONObject(0);

                    // A missing Response key also throws JSONException, with the same outcome.
                    lcResponse = jsonObject.getString("Response");

                    //
                    // When get data are ok
                    //
                    if (lcResponse.contains("Done")){
                        // Fields are filled only on a Done reply; otherwise they keep their
                        // earlier values and the UI step shows lcResponse as the error text.
                        lcFirstDate= jsonObject.getString("firstDate");
                        lcLastDate= jsonObject.getString("lastDate");
                        lnDebit= jsonObject.getDouble("debit");
                        lnCredit= jsonObject.getDouble("credit");
                        lnNbrOpDebit= jsonObject.getInt("nbrOpDebit");
                        lnNbrOpCredit= jsonObject.getInt("nbrOpCredit");
                    }
                    // Set whatever the Response value is; a parsed reply without Done gives llOk
                    // true, but the UI step still takes the error branch and shows that Response
                    // text.
                    llOk = true;

                } catch (MalformedURLException e) {
                    e.printStackTrace();

                    // llOk stays false, so this message is only logged; the screen shows the
                    // unableToConnectOnDatabase string instead.
                    lcResponse = e.getMessage();
                    System.out.println(">>>>>>>>>> catch (MalformedURLException e) : " + lcResponse);

                } catch (IOException e) {
                    e.printStackTrace();

                   lcResponse = e.getMessage();
                    System.out.println(">>>>>>>>>> catch (IOException e) : " + lcResponse);

                }  catch (JSONException e) {
                    e.printStackTrace();

                    lcResponse = e.getMessage();
                    System.out.println(">>>>>>>>>> catch (JSONException e)) : " + lcResponse);
                }


                //
                // Update GUI - Display data
                //
                ((Activity) context).runOnUiThread(() -> {

                    // Both must hold: the reply parsed, and its Response contains Done.
                    if ((llOk) && (lcResponse.contains("Done"))) {

                        // Balance is debit minus credit, e.g. debit 150.0 and credit 40.0 give
                        // 110.0, then formatted by util.M2A with util.Setup_Currency appended.
                        lnBalance = lnDebit - lnCredit;

                        lcNbrOpDebit = lnNbrOpDebit+" operation(s).";
                        lcNbrOpCredit = lnNbrOpCredit+" operation(s).";
                        // The balance count is the sum, e.g. 3 debit and 2 credit operations show
                        // "5 operation(s).".
                        lcNbrOpBalance = (lnNbrOpDebit + lnNbrOpCredit) + " operation(s).";

                        lcDebit = util.M2A(lnDebit)+" "+util.Setup_Currency;
                        lcCredit = util.M2A(lnCredit)+" "+util.Setup_Currency;
                        lcBalance = util.M2A(lnBalance)+" "+util.Setup_Currency;

                        nbrOpDebitTextView.setText(lcNbrOpDebit);
                        nbrOpCreditTextView.setText(lcNbrOpCredit);
                        nbrOpBalanceTextView.setText(lcNbrOpBalance);

                        debitTextView.setText(lcDebit);
                        creditTextView.setText(lcCredit);
                        balanceTextView.setText(lcBalance);

                        firstDateTextView.setText(util.DTOC(util.C2D(lcFirstDate)));
                        lastDateTextView.setText(util.DTOC(util.C2D(lcLastDate)));

                        // Success state: figures and command row visible, the whole wait area
                        // hidden.
                        displayLinearLayout.setVisibility(View.VISIBLE);

                        waitLinearLayout.setVisibility(View.GONE);
                        waitImageView.setVisibility(View.GONE);
                        waitTextView.setVisibility(View.GONE);

                        cmdLinearLayout.setVisibility(View.VISIBLE);

                        Toast.makeText(context, getString(R.string.done), Toast.LENGTH_SHORT).show();

                    } else {
                        // Error state keeps the wait area but swaps the spinner for the message
                        // text, and shows the command row again.
                        displayLinearLayout.setVisibility(View.GONE);

                        waitLinearLayout.setVisibility(View.VISIBLE);
                        waitImageView.setVisibility(View.GONE);
                        waitTextView.setVisibility(View.VISIBLE);

                        cmdLinearLayout.setVisibility(View.VISIBLE);

                        //
                        // If not return Ok from web source
                        //
                        if (!llOk) { // When the call to the server failed
                            // A transport or parse failure shows this fixed string; a parsed reply
                            // without Done keeps the server's own Response text.
                            lcResponse = getString(R.string.unableToConnectOnDatabase);
                        }

                        Toast.makeText(context, lcResponse, Toast.LENGTH_SHORT).show();

                        waitTextView.setText(lcResponse);
                        waitTextView.setTextColor(Color.RED);

                    }
                });

            } // public void run()
        }); // executor.execute(new Runnable()
        // shutdown lets the queued task run to its end and then stops the executor's thread; each
        // call creates a fresh executor.
        executor.shutdown();
    } // private void readData(Context context)


    @SuppressLint("SetTextI18n")
    private void readDatatest(Context context) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {

            boolean llOk=false;
            JSONArray jsonArray=null;
            String lcUrl;
            String lcResponse;

            @Override
            public void run() {

                ((Activity) context).runOnUiThread(() -> {
                    displayLinearLayout.setVisibility(View.GONE);

                    waitLinearLayout.setVisibility(View.VISIBLE);
                    waitImageView.setVisibility(View.VISIBLE);

                    cmdLinearLayout.setVisibility(View.GONE);
                });

                //
                // Connect to web server
                //
                lcResponse="";
                // Builds the same getSolde request for util.Setup_Card_Id.
                lcUrl=util.wsUrl + "?getSolde&cardId=" + util.Setup_Card_Id + "&appVersion=2023.0412";

                System.out.println(">>>>> lcUrl : " + lcUrl);

                try {
                    // Array Json data
                    URL url = new URL(lcUrl);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    StringBuilder stringBuilder = new StringBuilder();
                    String string_Json;
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                        while ((string_Json = bufferedReader.readLine()) != null) {
                            stringBuilder.append(string_Json + "\n");
                        }
                    } finally {
                        con.disconnect();
                    }

                    String lcResult = stringBuilder.toString().trim();
                    jsonArray = new JSONArray(lcResult);

                    JSONObject jsonObject=jsonArray.getJSONObject(0);

                    // The Response value selects the branch: Done fills the fields, any other text
                    // becomes the error shown on screen.
                    lcResponse = jsonObject.getString("Response");

                    //
                    // When get data are ok
                    //
                    if (lcResponse.contains("Done")){
                        lcFirstDate= jsonObject.getString("firstDate");
                        lcLastDate= jsonObject.getString("lastDate");
                        lnDebit= jsonObject.getDouble("debit");
                        lnCredit= jsonObject.getDouble("credit");
                        lnNbrOpDebit= jsonObject.getInt("nbrOpDebit");
                        lnNbrOpCredit= jsonObject.getInt("nbrOpCredit");
                    }
                    // Reached only when the read and every parse step succeeded.
                    llOk = true;

                } catch (MalformedURLException e) {
                    e.printStackTrace();

                    lcResponse = e.getMessage();
                    System.out.println(">>>>>>>>>> catch (MalformedURLException e) : " + lcResponse);

                } catch (IOException e) {
                    e.printStackTrace();

                    lcResponse = e.getMessage();
                    System.out.println(">>>>>>>>>> catch (IOException e) : " + lcResponse);

                }  catch (JSONException e) {
                    e.printStackTrace();

                    lcResponse = e.getMessage();
                    System.out.println(">>>>>>>>>> catch (JSONException e)) : " + lcResponse);
                }


                //
                // Update GUI - Display data
                //
                ((Activity) context).runOnUiThread(() -> {

                    // The success branch needs llOk first; the && skips the contains call whenever
                    // the request failed.
                    if ((llOk) && (lcResponse.contains("Done"))) {

                        lnBalance = lnDebit - lnCredit;

                        lcNbrOpDebit = lnNbrOpDebit+" operation(s).";
                        lcNbrOpCredit = lnNbrOpCredit+" operation(s).";
                        lcNbrOpBalance = (lnNbrOpDebit + lnNbrOpCredit) + " operation(s).";

                        lcDebit = util.M2A(lnDebit)+" "+util.Setup_Currency;
                        lcCredit = util.M2A(lnCredit)+" "+util.Setup_Currency;
                        lcBalance = util.M2A(lnBalance)+" "+util.Setup_Currency;

                        nbrOpDebitTextView.setText(lcNbrOpDebit);
                        nbrOpCreditTextView.setText(lcNbrOpCredit);
                        nbrOpBalanceTextView.setText(lcNbrOpBalance);

                        debitTextView.setText(lcDebit);
                        creditTextView.setText(lcCredit);
                        balanceTextView.setText(lcBalance);

                        firstDateTextView.setText(util.DTOC(util.C2D(lcFirstDate)));
                        lastDateTextView.setText(util.DTOC(util.C2D(lcLastDate)));

                        displayLinearLayout.setVisibility(View.VISIBLE);

                        waitLinearLayout.setVisibility(View.GONE);
                        waitImageView.setVisibility(View.GONE);
                        waitTextView.setVisibility(View.GONE);

                        cmdLinearLayout.setVisibility(View.VISIBLE);

                        Toast.makeText(context, getString(R.string.done), Toast.LENGTH_SHORT).show();

                    } else {
                        displayLinearLayout.setVisibility(View.GONE);

                        waitLinearLayout.setVisibility(View.VISIBLE);
                        waitImageView.setVisibility(View.GONE);
                        waitTextView.setVisibility(View.VISIBLE);

                        cmdLinearLayout.setVisibility(View.VISIBLE);

                        //
                        // If not return Ok from web source
                        //
                        if (!llOk) { // When the call to the server failed
                            // Replaces any exception message, so a failure shows the fixed
                            // connection error in red.
                            lcResponse = getString(R.string.unableToConnectOnDatabase);
                        }

                        Toast.makeText(context, lcResponse, Toast.LENGTH_SHORT).show();

                        waitTextView.setText(lcResponse);
                        waitTextView.setTextColor(Color.RED);

                    }
                });

            } // public void run()
        }); // executor.execute(new Runnable()
        // Ends the executor's thread after its single task completes.
        executor.shutdown();
    } // private void readDatatest(Context context)

}
