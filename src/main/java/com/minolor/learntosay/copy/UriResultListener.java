/*
 * Callback that receives the URI of a finished copy.
 */
package com.minolor.learntosay.copy;

import android.net.Uri;

public interface UriResultListener {

    void onUriResult(Uri selectedUri);

}
