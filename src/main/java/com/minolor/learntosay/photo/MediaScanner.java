/*
 * Holds a media scanner connection along with the path and MIME type to scan. The connection's
 * listener reads these package-private fields after connecting.
 */
package com.minolor.learntosay.photo;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaScanner {
    MediaScannerConnection connection = null;
    private MediaScanListener listener = null;
    String path = null;
    String mimeType = null;
    String[] extraPaths= null;

    public MediaScanner(Context targetContext) {
        if (this.listener == null)
            this.listener = new MediaScanListener(this);

        if (this.connection == null)
            this.connection = new MediaScannerConnection(targetContext, this.listener);
    }

    public void scanFile(String path, String mimeType) {
        // Stored before connect, because the listener reads them in its connected callback.
        this.path = path;
        this.mimeType = mimeType;

        this.connection.connect();
    }
}
