/*
 * Base for copy jobs. Its constructor builds a runner and wires the runner's results back to the
 * subclass's onUriResult through a bridge. execute starts one asynchronous copy.
 */
package com.minolor.learntosay.copy;

import android.net.Uri;
import android.view.WindowManager;

public abstract class UriTaskBase {
    private UriTaskRunner runner;

    public UriTaskBase(WindowManager windowManager) {
        runner = new UriTaskRunner(windowManager);
        // Registers the listener before any execute call, so every copy result reaches
        // onUriResult.
        runner.setListener(new UriCallbackBridge(this));

    }

    abstract void onUriResult(Uri selectedUri);

    public void execute(Uri uriFrom, Uri uriTo) {
        runner.copyAsync(uriFrom, uriTo);
    }

}
