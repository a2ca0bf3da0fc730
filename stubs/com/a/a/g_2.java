// Stand-in for Glide's entry and request builder under their shrunk names, handing on to Glide 3:
// a(Activity), then a(model) loads a resource id or Uri, d() as a bitmap, a(target) into.
package com.a.a;

import android.app.Activity;
import android.graphics.Bitmap;
import com.a.a.h.b.c_2;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class g_2 {
    private final RequestManager manager;
    private DrawableTypeRequest<?> request;
    private BitmapTypeRequest<?> bitmap;

    private g_2(RequestManager manager) {
        this.manager = manager;
    }

    public static g_2 a(Activity activity) {
        return new g_2(Glide.with(activity));
    }

    public g_2 a(Object model) {
        request = manager.load(model);
        return this;
    }

    public g_2 d() {
        bitmap = request.asBitmap();
        return this;
    }

    public void a(c_2<Bitmap> target) {
        bitmap.into(target);
    }
}
