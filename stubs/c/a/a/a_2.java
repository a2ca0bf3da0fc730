// Stand-in for Retrofit's GsonConverterFactory under its shrunk name: hands on to the real one.
package c.a.a;

import com.b.a.f;
import retrofit2.converter.gson.GsonConverterFactory;

public class a_2 {
    public static GsonConverterFactory a(f gson) {
        return GsonConverterFactory.create(gson.gson);
    }
}
