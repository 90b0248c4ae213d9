/*
 * Stand-in for ExoPlayer 1's TransferListener (not served by the registry).
 */
package com.google.android.exoplayer.upstream;

public interface TransferListener {
}
