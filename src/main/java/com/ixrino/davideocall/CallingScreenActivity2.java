package com.ixrino.davideocall;

import android.net.Uri;

/**
 * The call screen for a room's video: plays the "URL" extra instead of a random number.
 */
public class CallingScreenActivity2 extends CallingScreenActivity {

    @Override
    Uri videoUri() {
        return Uri.parse(getIntent().getStringExtra("URL"));
    }
}
