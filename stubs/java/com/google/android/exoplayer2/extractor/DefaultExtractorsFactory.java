/*
 * Stand-in for ExoPlayer 2 (the versions served lack the API the call screen calls): the
 * container formats to read; the stand-in reads none.
 */
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
