/*
 * Stand-in for ExoPlayer 2 (the versions served lack the API the call screen calls): a type
 * that player events name; the stand-in's events never carry one.
 */
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
