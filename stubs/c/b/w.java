// Stand-in for Retrofit's Url under its shrunk name: c.m requests the argument it marks.
package c.b;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface w {
}
