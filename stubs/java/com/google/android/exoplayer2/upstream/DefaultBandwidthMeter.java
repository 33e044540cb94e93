/*
 * Stand-in for ExoPlayer 2 (the versions served lack the API the call screen calls): measures
 * download bandwidth; the stand-in downloads nothing.
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
