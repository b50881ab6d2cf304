/*
 * Starts the camera app writing to a new file in the app's photo location and keeps that file's
 * Uri. Later it hands the Uri to SingleUriTask for display in a CardAdapter.
 */
package com.minolor.learntosay.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.minolor.learntosay.cardbox.CardAdapter;
import com.minolor.learntosay.copy.SingleUriTask;
import com.minolor.learntosay.utils.FileUtils;

import java.io.File;

public class PhotoCapture {

    public Uri photoUri;
    private Activity activity;

    public PhotoCapture(final Activity activity) {
        this.activity = activity;
    }

    public void takePhoto() {

        final File photoFile = FileUtils.getPhotoFile(this.activity);

        if(photoFile != null) {
            this.photoUri = Uri.fromFile(photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, this.photoUri);
            // Request code 100 comes back with the activity's result for this capture.
            activity.startActivityForResult(intent, 100);
        }
    }

    public void showImage(final CardAdapter adapter) {
        SingleUriTask selectTask = new SingleUriTask(this.activity, adapter);

        // photoUri stays null unless takePhoto found a photo file.
        selectTask.processUri(this.photoUri);
    }
}
