package com.minolor.learntosay.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Copies a picture as a JPEG no larger than the display. Nothing is encrypted.
 */
public class FileCipher {

    /**
     * The picture is decoded whole before toPath is opened, so equal paths rewrite the file in
     * place. A file that does not decode is left alone.
     */
    public static void copyFile(String fromPath, String toPath, WindowManager windowManager) {
        DisplayMetrics display = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(display);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fromPath, options);
        // Halve while the halved picture still covers the display, then scale the rest exactly.
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= display.widthPixels
                && options.outHeight / (options.inSampleSize * 2) >= display.heightPixels) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(fromPath, options);
        if (bitmap == null) return;

        float scale = Math.min((float) display.widthPixels / bitmap.getWidth(),
                (float) display.heightPixels / bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        try (FileOutputStream out = new FileOutputStream(toPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
