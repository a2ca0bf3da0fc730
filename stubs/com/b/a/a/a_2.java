// Stand-in for Gson's Expose under its shrunk name: com.b.a.g keeps only the fields marked with it.
package com.b.a.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {
}
