/*
 * Sets up the single shared ImageLoader instance and wraps its pause, resume and display calls,
 * while subclasses only supply the default display options. The constructor builds the
 * configuration and passes it to init, so creating any subclass configures the shared loader that
 * all instances then use.
 */
package com.minolor.learntosay.image;

import android.content.Context;
import android.widget.ImageView;

import com.minolor.learntosay.R;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public abstract class ImageLoaderBase {
    private Context context;

    public ImageLoaderBase(final Context context) {
        this.context = context;
        // createOptions is called from this constructor before any subclass fields are set, so
        // overrides must not rely on their own fields.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this.context)
                .memoryCache(new WeakMemoryCache())
                .defaultDisplayImageOptions(createOptions())
                .denyCacheImageMultipleSizesInMemory()
                .build();

        ImageLoader.getInstance().init(config);
    }

    abstract DisplayImageOptions createOptions();

    public void pause(){
        ImageLoader.getInstance().pause();
    }

    public void resume(){
        // Called from ImageActivity.onResume; the loader is shared, so a pause would hold every screen's images.
        ImageLoader.getInstance().resume();
    }

    public void displayImage(final String imagePath, final ImageView iv){
        // Only null takes the fallback image. An empty string is passed to the loader unchanged.
        if (imagePath != null){
            ImageLoader.getInstance().displayImage(imagePath, iv);
        }else{
            // no path: show the bundled default image
            ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.default_image,iv);
        }

    }

}
