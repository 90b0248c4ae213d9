/*
 * Stand-in for ExoPlayer 1's DefaultUriDataSource (not served by the registry): the stand-in
 * player reads no media.
 */
package com.google.android.exoplayer.upstream;

import android.content.Context;

public final class DefaultUriDataSource {

    public DefaultUriDataSource(Context context, TransferListener listener, String userAgent) {
    }
}
