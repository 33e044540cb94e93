/*
 * Stand-in for ExoPlayer 2 (the versions served lack the API the call screen calls): the media
 * at a URI, read over a data source.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public final class ExtractorMediaSource {
    public interface EventListener {
    }

    public ExtractorMediaSource(Uri uri, DefaultHttpDataSourceFactory dataSourceFactory, DefaultExtractorsFactory extractorsFactory, Handler eventHandler, EventListener eventListener) {
    }
}
