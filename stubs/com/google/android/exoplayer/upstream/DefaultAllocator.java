/*
 * Stand-in for ExoPlayer 1's DefaultAllocator (not served by the registry): it only holds its
 * segment size.
 */
package com.google.android.exoplayer.upstream;

public final class DefaultAllocator {

    private final int individualAllocationSize;

    public DefaultAllocator(int individualAllocationSize) {
        this.individualAllocationSize = individualAllocationSize;
    }
}
