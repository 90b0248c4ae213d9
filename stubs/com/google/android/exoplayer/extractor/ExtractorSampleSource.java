/*
 * Stand-in for ExoPlayer 1's ExtractorSampleSource (not served by the registry): the stand-in
 * player reads no media, so it keeps nothing.
 */
package com.google.android.exoplayer.extractor;

import android.net.Uri;

import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

public final class ExtractorSampleSource {

    public ExtractorSampleSource(Uri uri, DefaultUriDataSource dataSource,
                                 DefaultAllocator allocator, int requestedBufferSize) {
    }
}
