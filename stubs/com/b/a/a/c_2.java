// Stand-in for Gson's SerializedName under its shrunk name: a() is the field's JSON name.
package com.b.a.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface c_2 {
    String a();
}
