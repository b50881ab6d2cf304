package com.minolor.learntosay.image;

import android.content.Context;
import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.g_2;
import com.a.a.b.h;
import com.a.a.b.j;

public abstract class ImageLoaderBase {
    private Context context;

    public ImageLoaderBase(final Context context0) {
        this.context = context0;
        // createOptions is called from this constructor, before subclass fields are initialized,
        // so overrides must not rely on them.
        h config = new j(this.context)
                .a(new com.a.a.a.b.a.c())
                .a(createOptions())
                .a()
                .b();

        g_2.a().a(config);
    }

    abstract d_2 createOptions();

    public void pause(){
        // Called from ImageActivity.onPause.
        g_2.a().b();
    }

    public void displayImage(final String imagePath, final ImageView iv){
        if (imagePath != null){
            g_2.a().a(imagePath, iv);
        }else{
            // no path: show the bundled default image
            g_2.a().a("drawable://2130903073",iv);
        }

    }

}
