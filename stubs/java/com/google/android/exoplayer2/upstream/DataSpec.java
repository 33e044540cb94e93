/*
 * Stand-in for ExoPlayer 2 (the versions served lack the API the call screen calls): the
 * request a data source failed on.
 */
package com.google.android.exoplayer2.upstream;

public final class DataSpec {
}
