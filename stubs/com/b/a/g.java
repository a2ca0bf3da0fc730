// Stand-in for GsonBuilder under its shrunk name: hands on to the real GsonBuilder, reading the
// shrunk annotations com.b.a.a.c_2 (JSON name) and com.b.a.a.a_2 (expose).
package com.b.a;

import com.b.a.a.a_2;
import com.b.a.a.c_2;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

public class g {
    private final GsonBuilder builder = new GsonBuilder().setFieldNamingStrategy(
            field -> field.isAnnotationPresent(c_2.class) ? field.getAnnotation(c_2.class).a() : field.getName());

    /** Keeps only the fields marked with a_2. */
    public g a() {
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes field) {
                return field.getAnnotation(a_2.class) == null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> type) {
                return false;
            }
        });
        return this;
    }

    public f b() {
        return new f(builder.create());
    }
}
