package com.qualador.primerewardsdelivery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qualador.primerewardsdelivery.databinding.ActivityMainMenuBinding;

/**
 * The registered user's menu: each button opens its screen; close quits the app.
 */
public class mainMenuActivity extends AppCompatActivity {
    ActivityMainMenuBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.qrCodeCmd.setOnClickListener(v -> startActivity(new Intent(this, qrCodeActivity.class)));
        binding.balanceCmd.setOnClickListener(v -> startActivity(new Intent(this, balanceActivity.class)));
        binding.historicalCmd.setOnClickListener(v -> startActivity(new Intent(this, compteActivity.class)));
        binding.accountCmd.setOnClickListener(v -> startActivity(new Intent(this, userActivity.class)));
        binding.aboutCmd.setOnClickListener(v -> startActivity(new Intent(this, aboutActivity.class)));
        binding.updateCmd.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID))));
        binding.closeCmd.setOnClickListener(v -> {
            // MainActivity finishes too when it sees the flag.
            util.forceExit = true;
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set by userActivity's initialize, which quits the app.
        if (util.forceExit) {
            finish();
            return;
        }
        // Versions are written yyyy.MMdd, so a newer one sorts after.
        boolean llNewer = util.googlePlayVersion.compareTo(BuildConfig.VERSION_NAME) > 0;
        binding.updateCmd.setVisibility(llNewer ? View.VISIBLE : View.GONE);
    }
}
