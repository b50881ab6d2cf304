/*
 * Screen that shows one card box's cards for editing. Cards can be added from a camera photo or
 * from gallery files, and they can be edited or deleted through the recorder screen. It launches
 * three screens and tells their results apart by request code in onActivityResult: 100 for the
 * camera, 200 for the recorder and 300 for the gallery. Each result goes to a handler that changes
 * the shared CardAdapter. On close, the box position it was started with goes back to the caller.
 */
package com.minolor.learntosay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.TextView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.photo.PhotoCapture;
import com.minolor.learntosay.cardbox.CardAdapter;
import com.minolor.learntosay.common.ImageActivity;
import com.minolor.learntosay.copy.MultiFileTask;
import com.minolor.learntosay.gallery.GalleryActivity;
import com.minolor.learntosay.model.entry.Card;
import com.minolor.learntosay.model.entry.CardBox;

public class EditContentActivity extends ImageActivity {
    private CardAdapter cardAdapter;
    private RecyclerView recyclerView;
    /**
     * Position of the box in the caller's list. It is read from the launching intent and returned
     * unchanged by finishWithResult.
     */
    private int position;
    /**
     * A new PhotoCapture replaces this on each camera request. Its photoUri is saved and restored
     * across recreation, so the camera result can still find the file.
     */
    private PhotoCapture photoPicker;

    void startPhotoPicker(Activity activity) {
        photoPicker = new PhotoCapture(activity);
        photoPicker.takePhoto();
    }

    void openGallery(Activity activity) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        // Request code 300 is the one onActivityResult routes to handleGalleryResult.
        startActivityForResult(intent, 300);
    }

    private void handleRecorderResult(Intent data) {
        String returnType = data.getStringExtra("RETURN_TYPE");
        Card returnEntry = data.getParcelableExtra("RETURN_ENTRY");
        // Any type other than DELETE or UPDATE leaves the list unchanged.
        if (returnType.equals("DELETE")) {
            cardAdapter.removeCard(returnEntry);
        } else if (returnType.equals("UPDATE")) {
            // Falls back to position 0 if the recorder sent no position.
            int returnPosition = data.getIntExtra("RETURN_POSITION", 0);
            cardAdapter.updateCard(returnPosition, returnEntry);
        }
    }

    private void handleGalleryResult(Intent data) {
        // Starts one asynchronous copy per selected path. Each finished copy adds one card through
        // the adapter.
        MultiFileTask task = new MultiFileTask(this, cardAdapter);
        String[] files = data.getStringArrayExtra("SELECT_URI");
        task.copyFiles(files);

    }

    private void handleCameraResult() {
        // Relies on the photoUri held by photoPicker, which onCreate restores if the activity was
        // recreated while the camera was open.
        photoPicker.showImage(cardAdapter);
    }

    /**
     * Only sets the result and does not finish. Both callers call finish() right after, so the
     * result is in place before the activity closes.
     */
    final void finishWithResult() {
        Bundle bundle = new Bundle();
        bundle.putInt("RETURN_POSITION", position);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // These are three separate checks, not a chain. A cancelled or failed result (not
        // RESULT_OK) is ignored for every code.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            handleCameraResult();
        }
        if (requestCode == 200 && resultCode == RESULT_OK) {
            handleRecorderResult(data);
        }
        if (requestCode == 300 && resultCode == RESULT_OK) {
            handleGalleryResult(data);
        }
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_edit);
        Intent intent = getIntent();
        CardBox cardBox = intent.getParcelableExtra("ENTRY");
        // Defaults to 0 if the caller passed no position.
        position = intent.getIntExtra("POSITION", 0);

        /** Set tool bar */
        Toolbar toolbar = (Toolbar) findViewById(R.id.tb_main);
        toolbar.setNavigationIcon(R.drawable.ic_editor_cover);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new EditCloseListener(this));
        toolbar.setOnMenuItemClickListener(new EditMenuListener(this, this));

        /** Set head view */
        TextView boxTitle = (TextView) findViewById(R.id.list_title);
        boxTitle.setText(cardBox.name);

        /** Set card number */
        TextView textView = (TextView) findViewById(R.id.details);
        // The adapter is built from the parcelled box. Every later add, update or remove goes
        // through this one instance.
        cardAdapter = new CardAdapter(this, imageLoader, cardBox);
        // The listener keeps the count text current and opens the recorder with request code 200
        // when a card is tapped.
        cardAdapter.setListener(new EditContentListener(this, textView));

        /** Bind list view */
        recyclerView = (RecyclerView) findViewById(R.id.rv_cards);
        RecyclerView.LayoutManager cardLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(cardLayoutManager);
        recyclerView.setAdapter(cardAdapter);

        // The camera app may be in front while this activity is recreated; its file is kept.
        photoPicker = new PhotoCapture(this);
        // On a fresh start savedInstanceState is null, and photoUri keeps whatever PhotoCapture
        // set.
        if (savedInstanceState != null) photoPicker.photoUri = savedInstanceState.getParcelable("PHOTO_URI");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so handleCameraResult can still show the captured file after the activity is
        // recreated.
        outState.putParcelable("PHOTO_URI", photoPicker.photoUri);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_edit_content, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            finish();
        }
        // Back is always consumed here, so the default back handling never runs. Other keys go to
        // the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
