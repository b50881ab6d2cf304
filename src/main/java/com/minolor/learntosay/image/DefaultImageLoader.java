package com.minolor.learntosay.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.a.a.b.d_2;
import com.a.a.b.f_2;

public class DefaultImageLoader extends ImageLoaderBase{
    public DefaultImageLoader(Context context) {
        super(context);
    }

    @Override
    d_2 createOptions() {
        return new f_2()
                .a(true)
                .b(false)
                .a(Bitmap.Config.RGB_565)
                .a();
    }
}
