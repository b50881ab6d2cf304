/*
 * Lists device images, newest first, as CardMedia entries holding file paths. The constructor
 * starts a media scan of the app's photo directory so its files can reach MediaStore.
 * loadImagesAsync runs the query on a new thread and delivers the list to the callback through
 * QueryHandler.
 */
package com.minolor.learntosay.photo;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;

import com.minolor.learntosay.model.entry.CardMedia;
import com.minolor.learntosay.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class ImageQuery {
    private Activity activity;

    public ImageQuery(final Activity activity) {
        this.activity = activity;

        final File photoDir = FileUtils.getPhotoDir(this.activity);
        // The scan is started but not awaited; connect returns before scanning finishes, so a
        // query made right away may miss new files.
        if(photoDir != null) {
            MediaScanner scanner = new MediaScanner(this.activity);
            scanner.scanFile(photoDir.getAbsolutePath(), "image/jpeg");
        }
    }

    final ArrayList queryImages() {
        ArrayList mediaList  = new ArrayList();

        final String[] projection = new String[] {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID
        };
        // Sorted by date taken, descending, so a photo taken at 10:00 comes before one taken at
        // 9:00.
        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        ContentResolver contentResolver = this.activity.getContentResolver();
        final Cursor cursor =
                contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,            //default is null returns all coloumns
                        null,
                        null,
                        sortOrder                 //SortBY
                );

        // Only the DATA column, the file path, is read, giving one CardMedia per row in cursor
        // order.
        for(int i = 0; i<cursor.getCount();i++ ) {
            cursor.moveToPosition(i);

            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            final CardMedia cardMedia = new CardMedia();
            cardMedia.setImagePath(cursor.getString(index));
            mediaList.add(cardMedia);

        }

        cursor.close();
        return mediaList;
    }

    public void loadImagesAsync(final QueryCallback callback) {
        // The handler binds to the calling thread's looper, so the callback runs on that thread.
        Handler handler = new QueryHandler(callback);
        QueryTask queryTask = new QueryTask(this, handler);
        new Thread(queryTask).start();
    }
}
