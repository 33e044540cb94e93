/*
 * Stand-in for ExoPlayer 2 (the versions served lack the API the call screen calls): the
 * player's view, a plain view that layouts can hold. Nothing is decoded, so it shows no picture.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
    }
}
