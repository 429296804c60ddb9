/*
 * Entry screen for users with no stored setup. On every resume it reads the setup level from
 * SQLite and closes itself if the level is nonzero. Otherwise it wires four buttons: three open
 * the import, lost and user screens, and the last sets a forced-exit flag before closing.
 */
package com.qualador.primerewardsdelivery;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class firstPageActivity extends AppCompatActivity {
   Button importCmd;
   Button lostButton;
   Button createCmd;
   Button cancelCmd;
   SQLite oSQL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // check if existing user
        oSQL = new SQLite(this);
        // The check repeats on every resume, so a nonzero level stored while a screen opened here
        // was in front closes this page on return.
        util.Setup_Level = oSQL.intGetSetup("Setup_Level");
        // Any nonzero level counts as existing setup; the return skips binding views for an
        // activity that is finishing.
        if (util.Setup_Level!=0) {
            this.finish();
            return;
        }

        importCmd = (Button) findViewById(R.id.importCmd);
        lostButton = (Button) findViewById(R.id.lostButton);
        createCmd = (Button) findViewById(R.id.createCmd);
        cancelCmd = (Button) findViewById(R.id.cancelCmd);
        importCmd.setOnClickListener(v -> {
            Intent intent = new Intent(this, importCardActivity.class);
            this.startActivity(intent);
        });
        lostButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, lostActivity.class);
            this.startActivity(intent);
        });
        createCmd.setOnClickListener(v -> {
            Intent intent = new Intent(this, userActivity.class);
            this.startActivity(intent);
        });
        cancelCmd.setOnClickListener(v -> {
            // The exit request goes into shared state rather than an activity result, set before
            // this page finishes.
            util.forceExit=true;
            finish();
        });
    }
}
