/*
 * Stand-in for ExoPlayer 2 (the versions served lack the API the call screen calls): makes
 * HTTP data sources with a user agent; the stand-in opens none.
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory {
    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
