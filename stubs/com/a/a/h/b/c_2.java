// Stand-in for Glide's SimpleTarget under its shrunk name: extends the real one.
package com.a.a.h.b;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public abstract class c_2<Z> extends SimpleTarget<Z> {
    public abstract void a(Z resource, com.a.a.h.a.c_2 animation);

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> animation) {
        a(resource, null);
    }
}
