// Stand-in for Glide's GlideAnimation under its shrunk name: a type only; com.a.a.h.b.c_2 hands null.
package com.a.a.h.a;

public interface c_2 {
}
