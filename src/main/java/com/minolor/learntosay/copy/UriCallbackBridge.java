/*
 * Routes a finished copy's result from the runner's listener to the owning task's package-private
 * onUriResult.
 */
package com.minolor.learntosay.copy;

import android.net.Uri;

class UriCallbackBridge implements UriResultListener {
    final UriTaskBase base;

    UriCallbackBridge(UriTaskBase base) {
        this.base = base;
    }

    @Override
    public void onUriResult(Uri selectedUri) {
        base.onUriResult(selectedUri);
    }
}
