/*
 * Stand-in for ExoPlayer 1's DefaultUriDataSource (not served by the registry): it only holds what
 * it is given.
 */
package com.google.android.exoplayer.upstream;

import android.content.Context;

public final class DefaultUriDataSource {

    private final Context context;
    private final TransferListener listener;
    private final String userAgent;

    public DefaultUriDataSource(Context context, TransferListener listener, String userAgent) {
        this.context = context;
        this.listener = listener;
        this.userAgent = userAgent;
    }
}
