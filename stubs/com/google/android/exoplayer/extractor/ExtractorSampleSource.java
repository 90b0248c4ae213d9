/*
 * Stand-in for ExoPlayer 1's ExtractorSampleSource (not served by the registry): it only holds
 * what the media would be read from.
 */
package com.google.android.exoplayer.extractor;

import android.net.Uri;

import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

public final class ExtractorSampleSource {

    private final Uri uri;
    private final DefaultUriDataSource dataSource;
    private final DefaultAllocator allocator;
    private final int requestedBufferSize;

    public ExtractorSampleSource(Uri uri, DefaultUriDataSource dataSource,
                                 DefaultAllocator allocator, int requestedBufferSize) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.allocator = allocator;
        this.requestedBufferSize = requestedBufferSize;
    }
}
