/*
 * Acts as the app's launch screen. On creation it starts an animation activity, copies the stored
 * customer and card settings from the local SQLite store into static fields on util, and starts
 * two background requests to util.wsUrl. The first request refreshes the app's contact details
 * and, when the server answers "Done", writes them back to the store on the UI thread. The second
 * request keeps the latest published version in util.googlePlayVersion. On each resume the
 * activity either finishes (when util.forceExit is set) or moves to the next screen, waiting three
 * seconds first while util.firstPage is true.
 */
package com.qualador.primerewardsdelivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds this activity so the anonymous background runnables can cast it and call
     * runOnUiThread.
     */
    Context context;
    SQLite oSQL;
    /**
     * Kept as a field so onPause can cancel the delayed navigation posted in onResume.
     */
    Handler handler;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // With every check permitted, StrictMode does not report the disk reads below or other
        // blocking work done on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // startActivity only queues the animation screen, so the rest of onCreate still runs in
        // this activity.
        intent = new Intent(this, firstAnimationActivity.class);
        startActivity(intent);

        context = this;
        oSQL = new SQLite(this);
        // Numeric settings go through intGetSetup and text settings through GetSetup, each looked
        // up by its key string.
        util.Setup_Customer_Id = oSQL.intGetSetup("Setup_Customer_Id");
        util.Setup_CustomerDisable = oSQL.intGetSetup("Setup_CustomerDisable");
        util.Setup_CIN = oSQL.GetSetup("Setup_CIN");
        util.Setup_FamilyName = oSQL.GetSetup("Setup_FamilyName");
        util.Setup_FirstName = oSQL.GetSetup("Setup_FirstName");
        util.Setup_DDN = oSQL.GetSetup("Setup_DDN");
        util.Setup_Mobile = oSQL.GetSetup("Setup_Mobile");
        util.Setup_Email = oSQL.GetSetup("Setup_Email");
        util.Setup_Gov_Id = oSQL.intGetSetup("Setup_Gov_Id");
        // The flag is stored as text and becomes true only for the exact string "Yes"; any other
        // value, including empty, gives false.
        util.Setup_Validate_Email = (oSQL.GetSetup("Setup_Validate_Email").equals("Yes"));
        util.Setup_Card_Id = oSQL.intGetSetup("Setup_Card_Id");
        util.Setup_QR_Code = oSQL.GetSetup("Setup_QR_Code");
        util.Setup_Card_Type = oSQL.intGetSetup("Setup_Card_Type");
        util.Setup_Card_State = oSQL.intGetSetup("Setup_Card_State");
        util.Setup_PinCode = oSQL.intGetSetup("Setup_PinCode");
        util.Setup_Validate_Mobile = (oSQL.GetSetup("Setup_Validate_Mobile").equals("Yes"));
        util.Setup_smsPinCode = oSQL.intGetSetup("Setup_smsPinCode");
        util.Setup_Level = oSQL.intGetSetup("Setup_Level");

        System.out.println(">>>>>>>>>> Setup_Customer_Id = " + util.Setup_Customer_Id);
        System.out.println(">>>>>>>>>> Setup_Card_Id = " + util.Setup_Card_Id);
        System.out.println(">>>>>>>>>> Setup_QR_Code = " + util.C2C(util.Setup_QR_Code));

        // Only when the stored sms pin code is 0 is a new one generated and saved, so later
        // launches read the saved pin instead of making another.
        if(util.Setup_smsPinCode == 0){
            generateSmsPinCode();
        }
        // The stored contact values fill util first, so they are in use until getAppSetup's reply
        // may replace them; the two network calls run on separate threads in no fixed order.
        loadAppSetup();
        getAppSetup();
        getLastAppVersion();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume replaces the layout set in onCreate with activity_compte.
        setContentView(R.layout.activity_compte);

        System.out.println("forceExist = " + util.forceExit);
        // forceExit acts once: firstPage goes back to true and the flag is cleared before
        // finishing, so the next launch waits three seconds again.
        if (util.forceExit) {
            util.firstPage = true;
            util.forceExit = false;
            finish();
        } else if (!util.firstPage) {
            System.out.println(">>>>>>>>>> 1. Run next activity");
            runNextActivity();
        } else {
            // The handler posts to the main thread after 3000 ms; if onPause runs before then, the
            // post is removed and no navigation happens.
            handler = new Handler();
            handler.postDelayed(() -> {
                System.out.println(">>>>>>>>>> 2. Run next activity");
                    runNextActivity();
                }, 3000L
            );
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void runNextActivity() {
        System.out.println(">>>>>>>>>> Run next activity");
        // Level 0 opens firstPageActivity; any other level, for example 2, opens mainMenuActivity.
        if (util.Setup_Level == 0) {
            intent = new Intent(this, firstPageActivity.class);
        } else {
            intent = new Intent(this, mainMenuActivity.class);
        }
        startActivity(intent);
    }

    private void generateSmsPinCode(){
        Random rand = new SecureRandom(); //instance of random class
        // nextInt(9000) gives 0 to 8999, so adding 1000 yields a four-digit pin from 1000 to 9999;
        // a draw of 4321 becomes 5321.
        util.Setup_smsPinCode = rand.nextInt(9000) + 1000;
        // Saved as text under the same key that intGetSetup reads back at startup.
        oSQL.PutSetup("Setup_smsPinCode", String.valueOf(util.Setup_smsPinCode));
    }

    private void loadAppSetup() {
        String lcValue;
        lcValue = oSQL.GetSetup("appName");
        // An empty stored value keeps util's current value for that field; only a non-empty value
        // replaces it.
        util.appName = lcValue.isEmpty() ? util.appName : lcValue;
        lcValue = oSQL.GetSetup("appFB");
        util.appFB = lcValue.isEmpty() ? util.appFB : lcValue;
        lcValue = oSQL.GetSetup("appWeb");
        util.appWeb = lcValue.isEmpty() ? util.appWeb : lcValue;
        lcValue = oSQL.GetSetup("appEmail");
        util.appEmail = lcValue.isEmpty() ? util.appEmail : lcValue;
        lcValue = oSQL.GetSetup("appPhone");
        util.appPhone = lcValue.isEmpty() ? util.appPhone : lcValue;
    }

    private void getAppSetup() {
        // Each call gets its own single-thread executor; shutdown after execute lets the queued
        // task finish and the thread end without blocking the caller.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            // These are fields of the runnable rather than locals, so the lambda posted at the end
            // can read them after the try block sets them.
            String lcResponse, lcUrl;
            JSONArray jsonArray = null;
            boolean llOk = false;
            @Override
            public void run() {
                //Background work here
                ((Activity) context).runOnUiThread(() -> {
                });
                lcResponse = "";
                lcUrl = util.wsUrl + "?getAllSetup";
                System.out.println(">>>>> lcUrl : " + lcUrl);
                try {
                    URL url = new URL(lcUrl);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    StringBuilder stringBuilder = new StringBuilder();
                    String string_Json;
                    // Lines are joined with newlines and trimmed, then parsed as a JSON array
                    // whose first object carries a "Response" key.
                    try (BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                        while ((string_Json = br.readLine()) != null) {
                            stringBuilder.append(string_Json + "\n");
                        }
                    } finally {
                        con.disconnect();
                    }
                    String lcResult = stringBuilder.toString().trim();
                    jsonArray = new JSONArray(lcResult);
                    // An empty array makes getJSONObject(0) throw JSONException, which the handler
                    // below catches.
                    JSONObject obj = jsonArray.getJSONObject(0);
                    lcResponse = obj.getString("Response");
                    // Values are copied into util only for "Done"; appUpdate stays in util and is
                    // not saved to the local store.
                    if (lcResponse.equals("Done")) {
                        util.appName = obj.getString("appName");
                        util.appFB = obj.getString("appFB");
                        util.appWeb = obj.getString("appWeb");
                        util.appEmail = obj.getString("appEmail");
                        util.appPhone = obj.getString("appPhone");
                        util.appUpdate = obj.getInt("androidUpdate");
                    }
                    // llOk is set whenever the reply parsed, even when Response was not "Done", so
                    // the UI step tests both.
                    llOk = true;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    lcResponse = e.getMessage();
                    System.out.println(">>>>>>>>>> catch (MalformedURLException e) : " + lcResponse);
                } catch (IOException e) {
                    e.printStackTrace();
                    lcResponse = e.getMessage();
                    System.out.println(">>>>>>>>>> catch (IOException e) : " + lcResponse);
                } catch (JSONException e) {
                    e.printStackTrace();
                    lcResponse = e.getMessage();
                    System.out.println(">>>>>>>>>> catch (JSONException e)) : " + lcResponse);
                }
                ((Activity) context).runOnUiThread(() -> {
                    if (llOk && lcResponse.contains("Done")) {
                        oSQL.PutSetup("appName", util.appName);
                        oSQL.PutSetup("appFB", util.appFB);
                        oSQL.PutSetup("appWeb", util.appWeb);
                        oSQL.PutSetup("appEmail", util.appEmail);
                        oSQL.PutSetup("appPhone", util.appPhone);
                    }
                });
            }
        });
        executor.shutdown();
    }

    private void getLastAppVersion() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            String lcResponse, lcUrl;
            JSONArray jsonArray = null;
            boolean llOk = false;
            @Override
            public void run() {
                //Background work here
                ((Activity) context).runOnUiThread(() -> {
                });
                lcResponse = "";
                // Same request and parse steps as getAppSetup, but against the getLastAppVersion
                // query.
                lcUrl = util.wsUrl + "?getLastAppVersion";
                System.out.println(">>>>> lcUrl : " + lcUrl);
                try {
                    URL url = new URL(lcUrl);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    StringBuilder stringBuilder = new StringBuilder();
                    String string_Json;
                    try (BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                        while ((string_Json = br.readLine()) != null) {
                            stringBuilder.append(string_Json + "\n");
                        }
                    } finally {
                        con.disconnect();
                    }
                    String lcResult = stringBuilder.toString().trim();
                    jsonArray = new JSONArray(lcResult);
                    JSONObject obj = jsonArray.getJSONObject(0);
                    lcResponse = obj.getString("Response");
                    if (lcResponse.equals("Done")) {
                        // The version text is kept only in util.googlePlayVersion and is not
                        // written to the local store.
                        util.googlePlayVersion = obj.getString("LastAppVersion");
                        System.out.println(">>>>>>>>>> googlePlayVersion " + util.googlePlayVersion);

                    }
                    llOk = true;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    lcResponse = e.getMessage();
                    System.out.println(">>>>>>>>>> catch (MalformedURLException e) : " + lcResponse);
                } catch (IOException e) {
                    e.printStackTrace();
                    lcResponse = e.getMessage();
                    System.out.println(">>>>>>>>>> catch (IOException e) : " + lcResponse);
                } catch (JSONException e) {
                    e.printStackTrace();
                    lcResponse = e.getMessage();
                    System.out.println(">>>>>>>>>> catch (JSONException e)) : " + lcResponse);
                }
                ((Activity) context).runOnUiThread(() -> {
                    if (llOk && lcResponse.contains("Done")) {

                    }
                });
            }
        });
        // Same shutdown as in getAppSetup: the queued request still runs to completion.
        executor.shutdown();
    }
}
