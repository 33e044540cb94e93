package com.ixrino.davideocall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The web screen that both push handlers open: shows the page at R.string.web_url.
 */
public class WebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.webkit.WebView webView = new android.webkit.WebView(this);
        setContentView(webView);
        webView.loadUrl(getString(R.string.web_url));
    }
}
