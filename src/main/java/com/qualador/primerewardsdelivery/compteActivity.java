/*
 * Lists a card's account operations. onResume re-inflates the layout each time the activity comes
 * to the front, binds an empty list to a compteCustomAdapter and hands both to compteWebLoadData.
 * That method fetches a JSON array from the getCompte service on a background thread and turns
 * each element into a compteClass row. On the UI thread it then appends the rows to the adapter's
 * list or shows an error in red. The adapter shares its list with the caller and renders each
 * row's date, time, amount (debit minus credit) and pdvName.
 */
package com.qualador.primerewardsdelivery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class compteActivity extends AppCompatActivity {

    ImageView waitImageView;
    TextView waitTextView;
    TextView dateTextView;
    TextView heureTextView;
    TextView montantTextView;
    TextView pdvNameTextView;
    Button closeCmd;
    ListView compteListView;

    /**
     * Reused by the background task as the element currently being parsed.
     */
    JSONObject jsonObject;
    /**
     * Set in onResume before the fetch; the task casts it to Activity to post its results on the
     * UI thread.
     */
    Context context;
    /**
     * These row fields are overwritten by getView on every call and hold only the last rendered
     * row.
     */
    int lnId;

    String lcDate,lcHeure;
    Double lnDebit,lnCredit,lnMontant;
    String lcPdvName;
    int lnPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compte);
        setTitle(R.string.tenLastOperation);

    } // END => onCreate

    @Override
    public void onResume() {
        super.onResume();

        // Set again on each resume, so every return to the activity rebuilds the views and starts
        // a new fetch with an empty list.
        setContentView(R.layout.activity_compte);
        waitImageView = (ImageView) findViewById(R.id.waitImageView);
        waitTextView = (TextView) findViewById(R.id.waitTextView);

        closeCmd = (Button) findViewById(R.id.closeCmd);
        compteListView = (ListView) findViewById(R.id.compteListView);

        // This one list object is given to both the adapter and the loader, which fills it on the
        // UI thread.
        final ArrayList<compteClass> compteArrayList=new ArrayList<compteClass>();

        context = compteActivity.this;

        waitImageView.setVisibility(View.VISIBLE);
        waitTextView.setVisibility(View.VISIBLE);
        waitTextView.setText(getString(R.string.pleaseWait));
        // Green text marks the waiting message; the error branch later turns it red.
        waitTextView.setTextColor(Color.rgb(0,168,64));

        Glide.with(compteActivity.this).load(R.drawable.wait_icon).into(waitImageView); // Start Wait icon

        compteCustomAdapter compteAdapter = new compteCustomAdapter(compteArrayList);
        compteListView.setAdapter(compteAdapter);

        compteWebLoadData(compteListView,compteAdapter,compteArrayList); // Load web data to listview

        closeCmd.setOnClickListener(view -> {
            finish();
        });

    } // END => onResume

    /**
     * Fills compteArrayList from the getCompte service off the UI thread, then shows the list or
     * an error; context must already be set.
     */
    private void compteWebLoadData(@NonNull ListView compteListView,compteCustomAdapter compteAdapter,@NonNull ArrayList<compteClass> compteArrayList) {
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {

            boolean llOk=false;
            JSONArray jsonArray=null;
            String lcResponse="Unable to load data !";
            final ArrayList<compteClass> loadedArrayList=new ArrayList<compteClass>();

            @Override
            public void run() {

                ((Activity) context).runOnUiThread(() -> {

                });

                //
                // Connect to web server
                //
                lcResponse="";
                // The query is a bare getCompte flag, then the card id and the app version.
                String lcUrl=util.wsUrl + "?getCompte&cardId=" + util.Setup_Card_Id + "&appVersion=2023.0412";

                URL url;
                int i=0;

                try {
                    // Array Json data
                    System.out.println(">>>>> lcUrl : " + lcUrl);

                    url = new URL(lcUrl);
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
                    // The first element decides the reply type: an object whose text contains
                    // Response is a status message, and any other is taken as the first data row.
                    jsonObject = jsonArray.getJSONObject(i);

                    //
                    // When get data error
                    //
                    if (jsonObject.toString().contains("Response")){
                        lcResponse = jsonObject.getString("Response");
                        // A Response without Error counts as success but adds no rows, so the list
                        // stays empty; one containing Error leads to the error branch.
                        if (!lcResponse.contains("Error")){
                            llOk=true;
                        }
                    } else {
                        //
                        // When get data are ok
                        //
                        int lnMax = jsonArray.length();
                        while (i < lnMax) {
                            jsonObject = jsonArray.getJSONObject(i);

                            int lnId= jsonObject.getInt("Id");
                            String lcDate= jsonObject.getString("Date");
                            String lcHeure= jsonObject.getString("Heure");
                            Double lnDebit= jsonObject.getDouble("Debit");
                            Double lnCredit= jsonObject.getDouble("Credit");
                            String lcPdvName= jsonObject.getString("PdvName");

                            compteClass compte= new compteClass(
                                    lnId,lcDate,lcHeure,lnDebit,lnCredit,lcPdvName);

                            // Rows are gathered in a task-local list and copied into the adapter's
                            // list only on the UI thread.
                            loadedArrayList.add(compte);
                            i++;
                        }
                        llOk=true;
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    // The message is shown in the toast, while the screen text uses the fixed
                    // connection error.
                    lcResponse = e.getMessage();
                }

                //
                // Display data
                //
                ((Activity) context).runOnUiThread(() -> {
                    // Success needs a parsed reply whose Response, if any, lacks Error.
                    if ((llOk)&&!(lcResponse.contains("Error"))) {

                        compteArrayList.addAll(loadedArrayList);
                        // Setting the adapter again makes the ListView re-read the list it now
                        // holds.
                        compteListView.setAdapter(compteAdapter);
                        waitTextView.setVisibility(View.GONE);
                        compteListView.setVisibility(View.VISIBLE);

                    } else {
                        Toast.makeText(context, lcResponse, Toast.LENGTH_SHORT).show();

                        waitTextView.setText(R.string.unableToConnectOnDatabase);
                        waitTextView.setTextColor(Color.RED);

                    }
                    // The spinner is hidden in both outcomes.
                    waitImageView.setVisibility(View.GONE);
                });

            } // public void run()
        }); // executor.execute(new Runnable()
        // Stops the executor's thread once its single task ends.
        executor.shutdown();
    } // private void compteWebLoadData(ListView compteListView,)


    /**
     * Adapter over the shared list: getItem returns a row's id and getItemId its position.
     */
    class compteCustomAdapter extends BaseAdapter{
        ArrayList<compteClass> compteArrayList;

        public compteCustomAdapter(ArrayList<compteClass> compte_ArrayList) {
            compteArrayList=compte_ArrayList;

        }

        public int getCount() {
            return compteArrayList.size();
        }

        public Object getItem(int position) {
            return compteArrayList.get(position).id;
        }

        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n") // Bypass setText
        public View getView(int position, View view, ViewGroup viewGroup) {

            LayoutInflater inflater = getLayoutInflater();

            // Inflates a row layout only when no recycled view is passed in.
            if (view == null) {
                view = inflater.inflate(R.layout.compte_row_layout, viewGroup, false);
            }

            dateTextView = (TextView) view.findViewById(R.id.dateTextView);
            heureTextView = (TextView) view.findViewById(R.id.heureTextView);
            montantTextView = (TextView) view.findViewById(R.id.montantTextView);
            pdvNameTextView = (TextView) view.findViewById(R.id.pdvNameTextView);

            lnPosition=position;
            lnId = compteArrayList.get(position).id;
            lcDate = compteArrayList.get(position).date;
            lcHeure = compteArrayList.get(position).heure;
            lnDebit = compteArrayList.get(position).debit;
            lnCredit = compteArrayList.get(position).credit;
            lcPdvName = compteArrayList.get(position).pdvName;

            // Amount is debit minus credit, e.g. debit 0.0 and credit 25.5 show -25.5 through
            // util.M2A.
            lnMontant=lnDebit-lnCredit;

            dateTextView.setText(lcDate);
            heureTextView.setText(lcHeure);
            montantTextView.setText(util.M2A(lnMontant));
            pdvNameTextView.setText(lcPdvName);

            return view;
        } // getView
    } // class compteCustomAdapter extends BaseAdapter

    /**
     * Holder for one operation row as parsed from the reply.
     */
    public static class compteClass {

        int id;
        String date;
        String heure;
        Double debit;
        Double credit;
        String pdvName;

        public compteClass(int id,String date, String heure, Double debit, Double credit, String pdvName) {
            this.id = id;
            this.date = date;
            this.heure = heure;
            this.debit = debit;
            this.credit = credit;
            this.pdvName = pdvName;

            // Prints an empty line to standard output for each row built.
            System.out.println();

        }

    }  // END => class compteClass

} // END => compteActivity
