/*
 * Shows photos from an ImageQuery in a three-column grid and lets the user pick some for the
 * calling activity. onCreate builds the toolbar and grid, then starts an asynchronous query whose
 * callback hands the photos to showPhotos, which creates the adapter. Tapping a thumbnail opens a
 * preview dialog whose confirm toggles that photo's selection, and the done menu item returns the
 * selected paths.
 */
package com.minolor.learntosay.gallery;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.minolor.learntosay.R;
import com.minolor.learntosay.common.ImageActivity;
import com.minolor.learntosay.model.entry.CardMedia;
import com.minolor.learntosay.photo.ImageQuery;

import java.util.ArrayList;

/**
 * Activity that provides a gallery view of image selections.
 */
public class GalleryActivity extends ImageActivity implements PreviewListener {

    private RecyclerView recyclerView;

    /**
     * Null until photos load; read by DoneMenuListener and by the preview callbacks.
     */
    PhotoAdapter adapter;

    /**
     * Trigger a dialog showing a preview of the image.
     * @param path  String representation of the image's Uri
     */
    @Override
    public void showPreview(String path) {
        PhotoDialogFragment fragment = new PhotoDialogFragment();
        // The callback is set in code, not kept in the arguments; a dialog recreated by the system
        // has none and closes itself in onCreate.
        fragment.setCallback(new ActivityCallbacks(this));

        Bundle args = new Bundle();
        args.putString("IMAGE_URI", path);
        fragment.setArguments(args);

        fragment.show(getSupportFragmentManager(), "SELECT_PHOTO_DIALOG");
    }

    /**
     * Show the photo thumbnails on the {@code Activity}.
     * @param entries the photos to show
     */
    void showPhotos(ArrayList<CardMedia> entries) {
        adapter = new PhotoAdapter(recyclerView, entries, imageLoader);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery);
        setupViews();

        // Photos arrive later through PhotoListCallback, which skips a null or empty list, leaving
        // the grid without an adapter.
        new ImageQuery(this).loadImagesAsync(new PhotoListCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_gallery, menu);
        return true;
    }

    private void setupViews() {
        Toolbar appBar = (Toolbar) findViewById(R.id.app_bar);
        appBar.setNavigationIcon(R.mipmap.ic_toolbar_arrow_back_white);
        setSupportActionBar(appBar);
        appBar.setNavigationOnClickListener(new FinishClickListener(this));
        appBar.setOnMenuItemClickListener(new DoneMenuListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
    }
}
