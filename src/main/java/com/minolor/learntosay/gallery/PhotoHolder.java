package com.minolor.learntosay.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.minolor.learntosay.R;

/**
 * Class that holds the necessary fields for a photo view.
 */
class PhotoHolder extends RecyclerView.ViewHolder {
    View view;
    ImageView thumbnail;
    CheckBox checkBox;
    final PhotoAdapter adapter;

    /**
     * Look up the ImageView and CheckBox children of the {@code View} and size the thumbnail to a third of the
     * {@code RecyclerView}'s width. The view is kept as a class variable.
     *
     * @param adapter the adapter this holder belongs to
     * @param view    the {@code View} whose children represent the <code>ImageView</code> and <code>CheckBox</code> for this
     *                {@code PhotoHolder}
     */
    public PhotoHolder(PhotoAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        this.view = view;
        thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        checkBox = (CheckBox) view.findViewById(R.id.checkbox_selected);

        // A third of the width per cell, matching the three-column grid; a width of 1080 gives
        // 360.
        int size = adapter.recyclerView.getMeasuredWidth() / 3;
        ViewGroup.LayoutParams params = thumbnail.getLayoutParams();
        params.width = size;
        // Width and height are equal, so each thumbnail is square.
        params.height = size;
    }

}
