/*
 * Shows a simple About screen with the app's build version name and the contact address from
 * util.appEmail. Its button closes the activity.
 */
package com.qualador.primerewardsdelivery;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class aboutActivity extends AppCompatActivity
    {
        TextView  versionTextView;
        TextView  emailTextView;
        Button  closeCmd;


        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_about);

            versionTextView = (TextView)findViewById(R.id.versionTextView);
            versionTextView.setText("Version ".concat(BuildConfig.VERSION_NAME));

            emailTextView = (TextView)findViewById(R.id.emailTextView);
            emailTextView.setText("e-mail : ".concat(util.appEmail));

            closeCmd = (Button)findViewById(R.id.closeCmd);
            // Calling finish() returns the user to whichever activity opened this screen.
            closeCmd.setOnClickListener( v -> finish() );
        }
    }
