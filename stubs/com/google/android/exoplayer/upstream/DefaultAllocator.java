/*
 * Stand-in for ExoPlayer 1's DefaultAllocator (not served by the registry): the stand-in player
 * buffers nothing.
 */
package com.google.android.exoplayer.upstream;

public final class DefaultAllocator {

    public DefaultAllocator(int individualAllocationSize) {
    }
}
