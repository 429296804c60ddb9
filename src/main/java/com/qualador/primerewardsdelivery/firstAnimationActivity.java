/*
 * Shows a splash layout, clears the shared first-page flag, then closes itself after a four-second
 * delay.
 */
package com.qualador.primerewardsdelivery;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class firstAnimationActivity extends AppCompatActivity {
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_animation);
        util.firstPage=false;
        handler = new Handler();
        Runnable runnable = () -> finish();
        // The delay is in milliseconds; the Handler runs the finish call on the thread that
        // created it.
        handler.postDelayed(runnable, 4000);
    }
}
