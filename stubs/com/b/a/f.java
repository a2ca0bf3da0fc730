// Stand-in for Gson under its shrunk name: holds the real Gson that com.b.a.g creates.
package com.b.a;

import com.google.gson.Gson;

public class f {
    public final Gson gson;

    f(Gson gson) {
        this.gson = gson;
    }
}
