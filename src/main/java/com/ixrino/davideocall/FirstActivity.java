package com.ixrino.davideocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start of the video chat: a random call, or advice first. Both open SecondActivity; ThirdActivity
 * reads isAdvice to pick the screen after the name.
 */
public class FirstActivity extends AppCompatActivity {
    public static boolean isAdvice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        findViewById(R.id.btnRandomCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSecond(false);
            }
        });
        findViewById(R.id.btnAdvice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSecond(true);
            }
        });
    }

    private void openSecond(boolean advice) {
        isAdvice = advice;
        startActivity(new Intent(FirstActivity.this, SecondActivity.class));
    }
}
