package com.minolor.learntosay.gallery;

/** Interface to trigger an image preview. */
public interface PreviewListener {
    /**
     * uri is a file URI as built in PhotoAdapter.bindItem.
     */
    void showPreview(String uri);
}
