/*
 * Supplies the default display options: images are cached in memory only, never on disk, and
 * decoded as RGB_565.
 */
package com.minolor.learntosay.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class DefaultImageLoader extends ImageLoaderBase{
    public DefaultImageLoader(Context context) {
        super(context);
    }

    @Override
    DisplayImageOptions createOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
