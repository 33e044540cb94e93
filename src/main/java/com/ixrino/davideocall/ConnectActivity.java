package com.ixrino.davideocall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the caller's name while the call connects, then opens the call screen.
 */
public class ConnectActivity extends AppCompatActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);

        TextView name = findViewById(R.id.name);
        name.setText(getIntent().getStringExtra("name"));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ConnectActivity.this, CallingScreenActivity.class));
                // Back from the call returns past this screen.
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Leaving before the delay ends does not open the call screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
