/*
 * Stand-in for ExoPlayer 2 (the versions served lack the API the call screen calls): the
 * errors of an HTTP data source.
 */
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface HttpDataSource {
    class HttpDataSourceException extends IOException {
        public final DataSpec dataSpec;

        public HttpDataSourceException(DataSpec dataSpec) {
            this.dataSpec = dataSpec;
        }
    }

    final class InvalidResponseCodeException extends HttpDataSourceException {
        public InvalidResponseCodeException(DataSpec dataSpec) {
            super(dataSpec);
        }
    }
}
