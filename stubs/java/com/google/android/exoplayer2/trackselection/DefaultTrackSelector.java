/*
 * Stand-in for ExoPlayer 2 (the versions served lack the API the call screen calls): picks
 * the tracks to play; the stand-in has none.
 */
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
