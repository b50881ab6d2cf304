/*
 * Background step of a file copy. It takes a source URI and a target URI, copies between their
 * paths with FileCipher, and hands the target URI to the runner's listener on the main thread.
 */
package com.minolor.learntosay.copy;

import android.net.Uri;
import android.os.AsyncTask;

import com.minolor.learntosay.image.FileCipher;

class UriCopyTask extends AsyncTask {
    final UriTaskRunner taskRunner;

    UriCopyTask(UriTaskRunner taskRunner) {
        super();
        this.taskRunner = taskRunner;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Parameters come in the order given to copyAsync: source first, target second.
        final Uri selectedUri = (Uri) params[0];
        final Uri targetUri = (Uri) params[1];
        if (taskRunner.windowManager != null || selectedUri != null || targetUri != null) {
            FileCipher.copyFile(selectedUri.getPath(), targetUri.getPath(), taskRunner.windowManager);
            // The target URI is the task's result and becomes the argument of onPostExecute.
            return targetUri;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object selectedUri) {
        try {
            if (selectedUri != null) {
                // The listener is the bridge set up in the UriTaskBase constructor.
                taskRunner.listener.onUriResult((Uri) selectedUri);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
