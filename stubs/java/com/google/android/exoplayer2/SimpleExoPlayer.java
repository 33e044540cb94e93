/*
 * Stand-in for ExoPlayer 2 (the versions served lack the API the call screen calls): a player
 * that keeps play-when-ready, volume and playback state and tells its listeners of state changes
 * on the main looper, as a player would. It fetches and decodes nothing: a prepared source
 * buffers, then is ready, and stays so until released.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private float volume = 1f;
    private int playbackState = STATE_IDLE;

    SimpleExoPlayer() {
    }

    public void prepare(ExtractorMediaSource mediaSource) {
        setPlaybackState(STATE_BUFFERING);
        // Nothing is loaded, so buffering ends on the main looper's next turn.
        handler.post(() -> setPlaybackState(STATE_READY));
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        notifyListeners();
    }

    /** Tells the listeners the current state on the main looper, as the player's thread would. */
    private void notifyListeners() {
        final boolean ready = playWhenReady;
        final int state = playbackState;
        handler.post(() -> {
            for (EventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerStateChanged(ready, state);
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyListeners();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        playbackState = STATE_IDLE;
    }
}
