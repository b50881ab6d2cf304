/*
 * Once the connection is up, scans the scanner's path and any extra paths, and disconnects as soon
 * as a scan reports completion.
 */
package com.minolor.learntosay.photo;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {

    final MediaScanner scanner;

    MediaScanListener(final MediaScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onMediaScannerConnected() {
        // Each path is scanned with the same MIME type, and a null path or null list is skipped.
        if(this.scanner.path != null)
            this.scanner.connection.scanFile(this.scanner.path, this.scanner.mimeType);

        if(this.scanner.extraPaths != null)
            for(String mPath : this.scanner.extraPaths)
                this.scanner.connection.scanFile(mPath, this.scanner.mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        this.scanner.connection.disconnect();
    }
}
