package com.qualador.primerewardsdelivery;

import android.app.Activity;
import android.content.Context;
import android.util.Patterns;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings shared by every screen (the Setup_* values that SQLite's setup table keeps, and the
 * app's contact details that the web service sends), and the helpers that the screens call.
 */
public class util {
    // The web service; the JVM system property "primerewardsdelivery.api" points it elsewhere.
    public static String wsUrl = System.getProperty("primerewardsdelivery.api",
            "https://203.0.113.10/prd/2022.1222/api.php");

    public static int     Setup_Level = 0;
    public static int     Setup_Customer_Id = 0;
    public static int     Setup_CustomerDisable = 0;
    public static String  Setup_CIN = "";
    public static String  Setup_FamilyName = "";
    public static String  Setup_FirstName = "";
    public static String  Setup_DDN = "";
    public static String  Setup_Mobile = "";
    public static String  Setup_Email = "";
    public static int     Setup_Gov_Id = 0;
    public static boolean Setup_Validate_Email = false;
    public static boolean Setup_Validate_Mobile = false;
    public static int     Setup_Card_Id = 0;
    public static String  Setup_QR_Code = "";
    public static int     Setup_Card_Type = 0;
    public static int     Setup_Card_State = 0;
    public static int     Setup_PinCode = 0;
    public static int     Setup_smsPinCode = 0;
    public static String  Setup_Currency = "TND";
    public static boolean Setup_Activate_Log = false;

    public static String  appName = "Prime Rewards Delivery";
    public static String  appFB = "";
    public static String  appWeb = "";
    public static String  appEmail = "";
    public static String  appPhone = "";
    public static int     appUpdate = 0;
    public static String  googlePlayVersion = "";

    public static boolean forceExit = false;
    public static boolean firstPage = true;

    /** The text as an SQL string literal. */
    public static String C2C(String lcText) {
        return "'" + lcText.replace("'", "''") + "'";
    }

    /** "dd/MM/yyyy" to a Date, or null when it can't be read. */
    public static Date CTOD(String lcDate) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).parse(lcDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd", with or without a time after it, to a Date, or null. */
    public static Date C2D(String lcDate) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).parse(lcDate, new ParsePosition(0));
    }

    public static String DTOC(Date ldDate) {
        return ldDate == null ? "" : new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(ldDate);
    }

    public static String M2A(Double lnAmount) {
        return String.format(Locale.US, "%.3f", lnAmount);
    }

    public static String DATETIME() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.FRANCE).format(new Date());
    }

    public static String leftZero(String lcText, int lnLength) {
        StringBuilder lcResult = new StringBuilder(lcText);
        while (lcResult.length() < lnLength) {
            lcResult.insert(0, '0');
        }
        return lcResult.toString();
    }

    public static boolean isNumeric(String lcText) {
        return lcText.matches("\\d+");
    }

    public static boolean isEmailValid(String lcEmail) {
        return Patterns.EMAIL_ADDRESS.matcher(lcEmail).matches();
    }

    /** A real calendar date written "dd/MM/yyyy". */
    public static boolean isDateValid(String lcDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
        sdf.setLenient(false);
        return lcDate.matches("\\d{2}/\\d{2}/\\d{4}") && sdf.parse(lcDate, new ParsePosition(0)) != null;
    }

    /** Whole years from a "dd/MM/yyyy" birth date to today; 0 when the date can't be read. */
    public static int getAge(String lcDate) {
        Date ldBirth = CTOD(lcDate);
        if (ldBirth == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(ldBirth);
        Calendar today = Calendar.getInstance();
        int lnAge = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            lnAge--;
        }
        return lnAge;
    }

    public static String urlBuild(String lcText) {
        try {
            return URLEncoder.encode(lcText, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return lcText;
        }
    }

    public static void update_Is_VGsm(Context context, boolean llVerified) {
        callWs(null, "?update_Is_VGsm&customerId=" + Setup_Customer_Id + "&value=" + (llVerified ? 1 : 0), null);
    }

    public static void update_Is_VMail(Context context, boolean llVerified) {
        callWs(null, "?update_Is_VMail&customerId=" + Setup_Customer_Id + "&value=" + (llVerified ? 1 : 0), null);
    }

    /** Receives the first object of the service's answer, or null when the call failed. */
    public interface WsCallback {
        void done(JSONObject obj);
    }

    /**
     * Sends lcQuery to the web service in the background, then hands its answer to callback on
     * the activity's UI thread. The URL is built on the caller's thread, before the caller changes
     * the settings that it reads.
     */
    public static void callWs(Activity activity, String lcQuery, WsCallback callback) {
        String lcUrl = wsUrl + lcQuery;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            System.out.println(">>>>> lcUrl : " + lcUrl);
            JSONObject obj = null;
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(lcUrl).openConnection();
                StringBuilder stringBuilder = new StringBuilder();
                String string_Json;
                try (BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                    while ((string_Json = br.readLine()) != null) {
                        stringBuilder.append(string_Json).append("\n");
                    }
                } finally {
                    con.disconnect();
                }
                obj = new JSONArray(stringBuilder.toString().trim()).getJSONObject(0);
            } catch (IOException | JSONException e) {
                System.out.println(">>>>>>>>>> catch (Exception e) : " + e.getMessage());
            }
            JSONObject result = obj;
            if (callback != null) {
                activity.runOnUiThread(() -> callback.done(result));
            }
        });
        executor.shutdown();
    }
}
