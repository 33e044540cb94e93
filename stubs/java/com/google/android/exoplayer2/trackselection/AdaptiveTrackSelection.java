/*
 * Stand-in for ExoPlayer 2 (the versions served lack the API the call screen calls): track
 * selection that follows the measured bandwidth; the stand-in has no tracks to select.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public final class AdaptiveTrackSelection {
    public static final class Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
